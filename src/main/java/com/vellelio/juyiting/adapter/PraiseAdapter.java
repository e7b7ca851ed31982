/*
 * Binds each like notice: the liker's avatar, nickname and formatted time, plus a preview of the
 * liked post. The preview is the post's first photo when it has any, or else its topic title
 * wrapped in "#". Tapping the avatar opens a page chosen by the liker's type.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.CommentBean;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.TimeUtils;

import java.util.List;

/**
 * 赞的适配器
 */
public class PraiseAdapter extends BaseQuickAdapter<CommentBean.ObjectsBean, BaseViewHolder> {
   
    public PraiseAdapter(@Nullable List<CommentBean.ObjectsBean> data) {
        super(R.layout.item_all_like, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CommentBean.ObjectsBean item) {
        ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getReplyerAvatar()), (ImageView) helper.getView(R.id.item_like_avatar));

        helper
                .setText(R.id.item_like_nickname, item.getReplyerNickname())
                .setText(R.id.item_like_time, TimeUtils.UTCStringToData(item.getCreatedAt()));

        // getPost() and its photo key list must not be null; only the first key is shown.
        if (item.getPost().getPhotoKeys().size() > 0) {
            helper.getView(R.id.item_like_topic_img).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_like_topic_text).setVisibility(View.GONE);
            ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getPost().getPhotoKeys().get(0)), (ImageView) helper.getView(R.id.item_like_topic_img));
        } else {
            helper.getView(R.id.item_like_topic_img).setVisibility(View.GONE);
            helper.getView(R.id.item_like_topic_text).setVisibility(View.VISIBLE);
            // The topic text is cleared first so a reused row never keeps an older title; a topic
            // "Jade" then shows "#Jade#", and a missing topic or empty title leaves it blank.
            helper.setText(R.id.item_like_topic_text, "");
            if(item.getPost().getTopic()!=null) {
                if (!TextUtils.isEmpty(item.getPost().getTopic().getTitle())) {
                    helper.setText(R.id.item_like_topic_text, "#" + item.getPost().getTopic().getTitle() + "#");
                }
            }
        }

        // The replyer is read at bind time; a null replyer or empty type makes the avatar tap do
        // nothing.
        CommentBean.ObjectsBean.ReplyerBean replyer = item.getReplyer();
        helper.getView(R.id.item_like_avatar).setOnClickListener(view ->{
             if(replyer!=null) {
                 if (!TextUtils.isEmpty(replyer.getType())) {
                     // The types "user" and "shop" open the user center; any other non-empty type
                     // opens the professor page. Both routes navigate without passing a context.
                     if (replyer.getType().equals("user") || replyer.getType().equals("shop")){
                         ARouter.getInstance().build("/visitor/userCenter").withString("user_id", replyer.getId()).navigation();
                     } else {
                         ARouter.getInstance().build("/visitor/professor").withString("professorId", replyer.getId()).navigation();
                     }
                 }
            }
            }
        );

    }
}
