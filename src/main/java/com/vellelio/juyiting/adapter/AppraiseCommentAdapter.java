/*
 * Renders comment rows with an avatar, a nickname line, the content and a formatted time. A reply
 * shows the author's nickname plus a reply marker in one colour, then the target's nickname in the
 * primary colour; other comments show only the author's nickname. Taps on the comment body go to
 * the item-child click listener with the item's index in the list kept by the constructor. Avatar
 * taps open either a professor page or a user center, depending on the user type.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.pojo.CommentBean;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.SpanUtils;
import com.vellelio.juyiting.utils.TimeUtils;

import java.util.List;

/**
 * 鉴定评论
 */

public class AppraiseCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder>  {
    /**
     * This is the same list given to the base adapter, kept so a clicked item's index can be
     * looked up.
     */
    private List<CommentBean> data;

    public AppraiseCommentAdapter(@Nullable List<CommentBean> data) {
        super(R.layout.item_appraise_comment, data);
        this.data=data;
    }
    @Override
    protected void convert(BaseViewHolder helper, final CommentBean item) {
        ImageView imageView = helper.getView(R.id.avatar_view);
        ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getUser().getAvatar()),imageView);
        final LinearLayout view = helper.getView(R.id.comment_layout);
        view.setVisibility(View.VISIBLE);
        // The position comes from indexOf on the stored list, so an item object that appears twice
        // reports its first index.
        view.setOnClickListener(v -> {
            BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = getOnItemChildClickListener();
            // Nothing is reported when no item-child listener is set or the list is null.
            if (onItemChildClickListener!= null&&data!=null) {
                int position = data.indexOf(item);
                onItemChildClickListener.onItemChildClick(this, view, position);
            }
        });
        // Any exception while building the nickname text is caught and printed, and the view keeps
        // whatever text it had before.
        try{
            final TextView nicknameView = helper.getView(R.id.nickname_view);
            // The reply form needs a reply target that has a user with a non-empty nickname;
            // anything else falls back to the plain nickname.
            if (item.getToReply() != null&&item.getToReply().getUser() != null&&!item.getToReply().getUser().getNickname().isEmpty()) {
                nicknameView.setText(new SpanUtils()
                                .append(item.getUser().getNickname() + "回复").setForegroundColor(mContext.getResources().getColor(R.color.text_black))
                                .append(item.getToReply().getUser().getNickname()).setForegroundColor(mContext.getResources().getColor(R.color.colorPrimary))
                                .create()
                );
            } else {
                nicknameView.setText(item.getUser().getNickname());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // These views are registered with the base adapter's child-click dispatch.
        helper.addOnClickListener(R.id.avatar_view);
        helper.addOnClickListener(R.id.recommenttv);
        helper.addOnClickListener(R.id.recommentiv);

        TextView commentView = helper.getView(R.id.comment_view);
        commentView.setText(item.getContent());
        RatingBar ratingView = helper.getView(R.id.rating_view);
        // The layout includes a rating bar, but comments keep it hidden.
        ratingView.setVisibility(View.GONE);
        TextView timeView = helper.getView(R.id.time_view);
        timeView.setText(TimeUtils.UTCStringToCashTime(item.getCreatedAt()));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a user type equal to "professor" opens the professor page. Any other value,
                // including null, opens the user center, passing the same user id under a
                // different key.
                if ("professor".equals(item.getUser().getType())) {
                    ARouter.getInstance()
                            .build("/visitor/professor")
                            .withString("professorId", item.getUser().getId())
                            .navigation(mContext);

                } else {
                    ARouter.getInstance()
                            .build("/visitor/userCenter")
                            .withString("user_id", item.getUser().getId())
                            .navigation(mContext);

                }
            }
        });

    }

}
