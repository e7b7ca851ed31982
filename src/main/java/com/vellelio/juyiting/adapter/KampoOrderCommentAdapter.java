/*
 * Binds each CommentKampoBean into an item_kampo_order_comment row: a name line built from the
 * comment's sender and optional recipient, the formatted creation time, the comment text, the
 * other user's nickname and question, the commenter's avatar and the first photo. Tapping a row
 * routes to "/visitor/kampoDetail" with the comment id, the trade and isPay set to true.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.CommentKampoBean;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.widget.RoundImageView;

import java.util.List;

public class KampoOrderCommentAdapter extends BaseQuickAdapter<CommentKampoBean, BaseViewHolder> {
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.iv_photo)
    RoundImageView ivPhoto;

    public KampoOrderCommentAdapter(@Nullable List<CommentKampoBean> data) {
        super(R.layout.item_kampo_order_comment, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CommentKampoBean item) {
        // An empty getToName() shows the sender alone; otherwise sender, the "回复" label and
        // recipient are joined, so "A" and "B" give "A回复B".
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getComment().getToName()) ? item.getComment().getFromName() : item.getComment().getFromName() + "回复" + item.getComment().getToName());
        helper.setText(R.id.tv_time, TimeUtils.UTCStringToData(item.getComment().getCreatedAt()));
        helper.setText(R.id.tv_comment, item.getComment().getContent());
        helper.setText(R.id.tv_other_name, "@" + item.getUser().getNickname());
        helper.setText(R.id.tv_other_comment, item.getQuestions());
        // The avatar is turned into a full URL through Contain.getImageUrl, while the first photo
        // below is handed to the loader as stored.
        ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getComment().getAvatar()),
                (ImageView) helper.getView(R.id.iv_photo));
        ImageLoaderManager.loadImage(mContext, item.getPhotos().get(0),
                (ImageView) helper.getView(R.id.iv_image));
        // A fresh listener is set on every bind, so a recycled row always navigates with the item
        // it currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/visitor/kampoDetail")
                        .withString("commentOrderId", item.getComment().getCommentId())
                        .withBoolean("isPay", true)
                        .withString("trade", item.getTrade())
                        .navigation(mContext);
            }
        });
    }
}
