/*
 * Binds the current user's message notifications. Each row shows the replier's name, the elapsed
 * time and the avatar. It also shows a thumbnail or a topic label for the related post, and a
 * content line chosen by the notification type: like, comment, reply or forward.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.CommentBean;
import com.vellelio.juyiting.utils.APPTimeUtils;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.widget.imtext.IMTextView;

import java.util.List;

/**
 * 我的留言adapter
 */

public class PostMessageAdapter extends BaseQuickAdapter<CommentBean.ObjectsBean,BaseViewHolder> {

   public PostMessageAdapter (@Nullable List<CommentBean.ObjectsBean> data){
       super(R.layout.item_message_post,data);
   }
    @Override
    protected void convert(BaseViewHolder helper, CommentBean.ObjectsBean item) {

        helper.setText(R.id.message_name,item.getReplyerNickname());
        // The time text uses the same elapsed-time format as post comments, followed by "前".
        helper.setText(R.id.message_date, APPTimeUtils.getFitTimeSpanByNow(APPTimeUtils.getPostDate(item.getCreatedAt()),4)+"前");

        ImageView iv1 = helper.getView(R.id.message_iv);//当前处理用户头像
        // message_image is the same view that the post block below shows or hides. When a post is
        // present, that block runs later and its choice wins over the showPicture check.
        ImageView iv2 = helper.getView(R.id.message_image);//帖子详情 图

        String imgUrl = Contain.getImageUrl(mContext, item.getReplyerAvatar());
        ImageLoaderManager.loadImage(mContext,Contain.getImageUrl(mContext,imgUrl),iv1);

        if (TextUtils.isEmpty(item.getShowPicture())){
            iv2.setVisibility(View.GONE);
        }else {
            iv2.setVisibility(View.VISIBLE);
            ImageLoaderManager.loadImage(mContext,item.getShowPicture(),iv2);
        }

        IMTextView content = helper.getView(R.id.message_content);

        // A post with photos shows its first photo and hides the topic label. A post without
        // photos hides the image and shows the topic as "#title#", so a title "X" gives "#X#". The
        // label gets an empty string when the topic or its title is missing, which clears text
        // left from a recycled row.
        if (item.getPost()!=null){
            if (item.getPost().getPhotoKeys().size()>0){
            helper.getView(R.id.message_image).setVisibility(View.VISIBLE);
            helper.getView(R.id.topic_tv).setVisibility(View.GONE);
            ImageLoaderManager.loadImage(mContext,Contain.getImageUrl(mContext,
                    item.getPost().getPhotoKeys().get(0)), (ImageView) helper.getView(R.id.message_image));
        }else {
                helper.getView(R.id.message_image).setVisibility(View.GONE);
                helper.getView(R.id.topic_tv).setVisibility(View.VISIBLE);
                String tt="";
                if (item.getPost().getTopic()!=null){
                    if (!TextUtils.isEmpty(item.getPost().getTopic().getTitle())){
                    tt="#"+item.getPost().getTopic().getTitle()+"#";
                    helper.setText(R.id.topic_tv,tt);
                   }else {
                    helper.setText(R.id.topic_tv,tt);
                   }
                }else {
                helper.setText(R.id.topic_tv,tt);}
            }
        }

        // Type strings are compared with the literal first, so a null type matches nothing. Any
        // unmatched type leaves the content view as an earlier binding set it.
        String type = item.getType();
        if("like".equals(type)){
            // A like shows only the like icon with empty text.
            content.setSpanTextWithImg(R.mipmap.icon_like_s,"",R.color.text_333333);
        }else if("comment".equals(type)){
            // A comment whose postComment is null shows the deleted placeholder instead. -1 is
            // passed in place of an icon resource.
            String t=item.getPostComment()==null?"该评论已被删除":item.getPostComment().getContent();
            content.setSpanTextWithImg(-1, t,R.color.text_666666);
        }else if("reply".equals(type)){
            // A reply is shown with the prefix "回复说：" before the comment text, or with the same
            // deleted placeholder when postComment is null.
            String t=item.getPostComment()==null?"该评论已被删除":"回复说："+item.getPostComment().getContent();
            content.setSpanTextWithImg(-1,t,R.color.text_666666);
        }else if("forward".equals(type)){
            // A forward falls back to "转发" when the reply post is missing or its content is empty,
            // and it is shown with the share icon.
            String t=item.getReplyPost()==null||TextUtils.isEmpty(item.getReplyPost().getContent())?"转发":item.getReplyPost().getContent();
            content.setSpanTextWithImg(R.mipmap.icon_circle_share, t,R.color.text_333333);
        }
    }



}
