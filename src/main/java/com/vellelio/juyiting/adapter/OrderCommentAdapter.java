/*
 * Binds order reviews into list rows. Tapping a row opens the review detail screen with that
 * review's id. Hidden (anonymous) reviews show a fixed placeholder avatar and name, and other
 * reviews show the buyer's nickname and avatar. The review's attribute pairs are joined into one
 * description line, the star value drives the rating bar, and the UTC creation time is converted
 * for display.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.BuyOrderData;
import com.vellelio.juyiting.bean.ShopOrderDetailData;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.TimeUtils;

import java.util.List;

/**
 * 订单评论
 */

public class OrderCommentAdapter extends BaseQuickAdapter<ShopOrderDetailData.AccessBean,BaseViewHolder> {
    public OrderCommentAdapter(@Nullable List<ShopOrderDetailData.AccessBean> data) {
        super(R.layout.item_order_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopOrderDetailData.AccessBean item) {
        // The listener is set again on every bind because rows are recycled, so each tap carries
        // the id of the review bound at that moment.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/root/appraise_detail_activity")
                        .withString("appraiseId",item.getId())
                        .navigation();
            }
        });
        ImageView photoIv = helper.getView(R.id.iv_photo);
        TextView nameTv = helper.getView(R.id.tv_name);
        // Hidden reviews never read the buyer, so an anonymous review with no buyer data still
        // binds.
        if (item.isIsHide()){
            photoIv.setImageResource(R.drawable.ic_community_default);
            nameTv.setText("匿名用户");
        }else{
            ShopOrderDetailData.BuyerBean buyer = item.getBuyer();
            // A null buyer gives an empty name and an empty avatar key rather than a null
            // dereference.
            nameTv.setText(buyer != null ?buyer.getNickname():"");
            ImageLoaderManager.loadImage(Contain.getImageUrl(mContext, buyer != null ?buyer.getAvatarKey():""),photoIv);
        }
        TextView contentTv = helper.getView(R.id.tv_content);
        contentTv.setText(item.getContent());
        TextView desTv = helper.getView(R.id.tv_des);
        List<BuyOrderData.ObjectsBean.ItemsBean> items = item.getItems();
        // Pairs are joined as name:value with a trailing space, e.g. Size/M and Color/Red give
        // "Size:M Color:Red ".
        if (items!=null &&items.size()>0){
            StringBuffer stringBuffer = new StringBuffer();
            for (BuyOrderData.ObjectsBean.ItemsBean itemsBean : items){
                stringBuffer.append(itemsBean.getName());
                stringBuffer.append(":");
                stringBuffer.append(itemsBean.getVal());
                stringBuffer.append(" ");
            }
            desTv.setText(stringBuffer.toString());
            desTv.setVisibility(View.VISIBLE);
        }else{
            // Hiding the line on a null or empty list keeps a recycled row from showing another
            // review's attributes.
            desTv.setVisibility(View.GONE);
        }
        RatingBar satr = helper.getView(R.id.rating_star);
        // The raw star value is used as progress, so the stars it fills depend on the bar's max
        // and step size in the layout.
        satr.setProgress(item.getStar());
        TextView timeTv = helper.getView(R.id.tv_time);
        timeTv.setText(TimeUtils.UTCStringtODefaultString(item.getCreatedAt()));
    }
}
