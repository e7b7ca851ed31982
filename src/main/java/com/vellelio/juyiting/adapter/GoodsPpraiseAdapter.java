/*
 * Binds a list of image addresses into review-entry rows. Each row loads its string with Glide
 * into the goods image and wires the rating bar and photo picker, with this adapter acting as the
 * picker's click listener.
 */
package com.vellelio.juyiting.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.PicSelectRecycleView;
import com.vellelio.juyiting.widget.RatingBar;

import java.util.List;

/**
 * 藏品评价
 */
public class GoodsPpraiseAdapter   extends BaseQuickAdapter<String, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {


    public GoodsPpraiseAdapter(List<String> data) {
        super(R.layout.item_goods_appraise, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        RatingBar ratingBar = (RatingBar) helper.getView(R.id.rating_star_goods);
         ImageView goodsImage = (ImageView) helper.getView(R.id.iv_goods_image);
         TextView goodsName = (TextView) helper.getView(R.id.tv_goods_name);
        PicSelectRecycleView recycleView = (PicSelectRecycleView) helper.getView(R.id.recycle_view);

        // mContext is cast to Activity here, so this adapter must be shown inside an Activity.
        recycleView.setOnItemClickListener((Activity) mContext, this);

        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float fraction) {
                // Prints only the integer part of the rating; for example 3.7 prints "composite3".
                System.out.println("composite"+(int)fraction);
            }
        });

        // The row's string item is passed to Glide as-is as the image source.
        Glide.with(mContext).load(item).into(goodsImage);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
