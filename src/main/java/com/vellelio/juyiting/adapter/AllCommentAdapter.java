/*
 * Renders notices about replies, comments and reposts on the reader's posts. Each row shows a post
 * preview, the replier's avatar, nickname and time, and a line naming the action with the quoted
 * text. A topic post shows its title wrapped in # and its first photo, and any other post shows
 * its content as plain text. Tapping the avatar goes through ARouter to a user centre or a
 * professor page, chosen by the replier's type.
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

public class AllCommentAdapter extends BaseQuickAdapter<CommentBean.ObjectsBean, BaseViewHolder> {


    public AllCommentAdapter(@Nullable List<CommentBean.ObjectsBean> data) {
        super(R.layout.item_all_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean.ObjectsBean item) {
        // With no post, the post's views are hidden; the replier, time and comment text are still set.
        CommentBean.ObjectsBean.PostBean post = item.getPost();

        //初始化界面数据
        if (post != null) {
            String type = post.getType();
            // Only the exact string "topic" takes the topic layout. Any other type, null included,
            // falls through to the plain text view.
            if ("topic".equals(type)) {
                //主题文
                helper.getView(R.id.item_comment_notopic_tv).setVisibility(View.GONE);
                helper.getView(R.id.item_comment_topic_rl).setVisibility(View.VISIBLE);

                //显示第一张图片
                if (post.getPhotos().size() > 0) {
                    // An empty photo list hides the image view, so a reused row does not keep an
                    // earlier picture.
                    helper.getView(R.id.item_comment_topic_img).setVisibility(View.VISIBLE);
                    ImageLoaderManager.loadImage(post.getPhotos().get(0), (ImageView) helper.getView(R.id.item_comment_topic_img));
                } else {
                    helper.getView(R.id.item_comment_topic_img).setVisibility(View.GONE);
                }

                //设置内容
                helper.setText(R.id.item_comment_topic_title, "#" + post.getTopic().getTitle() + "#")
                        .setText(R.id.item_comment_topic_content, post.getContent());
            } else {
                //非主题回复
                helper.getView(R.id.item_comment_notopic_tv).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_comment_topic_rl).setVisibility(View.GONE);

                //设置内容
                helper.setText(R.id.item_comment_notopic_tv, post.getContent());
            }
        } else {
            helper.getView(R.id.item_comment_notopic_tv).setVisibility(View.GONE);
            helper.getView(R.id.item_comment_topic_rl).setVisibility(View.GONE);
        }

        //加载头像
        ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getReplyerAvatar()),
                (ImageView) helper.getView(R.id.item_comment_avatar));

        //设置评论昵称
        helper.setText(R.id.item_comment_nickname, item.getReplyerNickname())
                .setText(R.id.item_comment_time, TimeUtils.UTCStringToData(item.getCreatedAt()));

        //设置评论内容
        String type1 = item.getType();
        // "reply" and "comment" quote the post comment's content. Every other type is shown as a
        // repost and quotes the reply post. A missing quoted object shows an empty string.
        if ("reply".equals(type1)) {
            helper.setText(R.id.item_comment_type, "回复了你的评论");
            String content = item.getPostComment() == null ? "" : item.getPostComment().getContent();
            helper.setText(R.id.item_comment_title, content);
        } else if ("comment".equals(type1)) {
            helper.setText(R.id.item_comment_type, "评论了你的帖子");
            String content = item.getPostComment() == null ? "" : item.getPostComment().getContent();
            helper.setText(R.id.item_comment_title, content);
        } else {
            helper.setText(R.id.item_comment_type, "转发了你的帖子");
            String content = item.getReplyPost() == null ? "" : item.getReplyPost().getContent();
            helper.setText(R.id.item_comment_title, content);
        }

        // Read once here so the click listener uses this row's replier.
        CommentBean.ObjectsBean.ReplyerBean replyer = item.getReplyer();
        helper.getView(R.id.item_comment_avatar).setOnClickListener(v -> {
            //点击头像跳转到用户主页或专家主页
            if (replyer != null && !TextUtils.isEmpty(replyer.getType())) {
                // "user" and "shop" open the user centre with the replier's id. Any other
                // non-empty type opens the professor page with the replier's id.
                // A null or empty type makes the tap do nothing.
                if (replyer.getType().equals("user") || replyer.getType().equals("shop")) {
                    ARouter.getInstance()
                            .build("/visitor/userCenter")
                            .withString("user_id", replyer.getId())
                            .navigation();
                } else {
                    ARouter.getInstance().build("/visitor/professor").withString("professorId", replyer.getId()).navigation();
                }
            }
        });
    }
}
