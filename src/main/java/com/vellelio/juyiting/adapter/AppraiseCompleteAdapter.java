/*
 * Binds finished appraisal orders, showing appraiser name, question, time, amount, comment count,
 * a verdict icon, avatar and first photo. The verdict icon is chosen by matching the result
 * against two literals, and any other result gets a third icon. Tapping a row opens the detail
 * page as paid.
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
import com.vellelio.juyiting.bean.MyKampoBean;
import com.vellelio.juyiting.utils.ImageLoaderManager;

import java.util.List;

public class AppraiseCompleteAdapter extends BaseQuickAdapter<MyKampoBean, BaseViewHolder> {

    public AppraiseCompleteAdapter(@Nullable List<MyKampoBean> data) {
        super(R.layout.item_appraise_complete, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyKampoBean item) {
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_content, item.getQuestions());
        helper.setText(R.id.tv_time, item.getCreatedAt());
        helper.setText(R.id.tv_price, "￥" + item.getAmount());
        // Appending an empty string turns the numeric count into text.
        helper.setText(R.id.tv_comment_num, item.getCommentTotalNum() + "");

        ((ImageView) helper.getView(R.id.iv_true)).setImageResource(item.getResult().equals("看真")
                ? R.mipmap.mine_img_true :
                item.getResult().equals("看假")
                        ? R.mipmap.mine_img_false : R.mipmap.mine_img_other);
        ImageView iv_user_photo = helper.getView(R.id.iv_user_photo);
        // The avatar is loaded only when present. Otherwise the view is cleared.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getAvatar()), iv_user_photo);
        } else {
            // Clearing matters because rows are recycled; otherwise an earlier row's avatar would
            // stay visible.
            iv_user_photo.setImageDrawable(null);
        }

        // Only the first photo is shown. A null or empty list clears the image for the same
        // recycling reason.
        if (item.getPhotos() != null && item.getPhotos().size() > 0) {
            ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getPhotos().get(0)), (ImageView) helper.getView(R.id.iv_image));
        } else {
            ((ImageView) helper.getView(R.id.iv_image)).setImageDrawable(null);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order id is passed twice, once as the comment order id and once as the trade
                // id.
                ARouter.getInstance().build("/visitor/kampoDetail").withString("commentOrderId", item.getOrderId()).withBoolean("isPay", true).withString("trade", item.getOrderId()).navigation(mContext);
            }
        });
    }
}
