/*
 * Shows each photo key as a centre-cropped image in buyer_manager_item_pic after resolving the key
 * to a URL with Contain.getImageUrl. It backs the horizontal picture strip inside
 * BuyerManagerAdapter rows.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;

import java.util.List;

public class BuyerManagerPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BuyerManagerPicAdapter(@Nullable List<String> data) {
        super(R.layout.buyer_manager_item_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        String url = Contain.getImageUrl(mContext,item);
        // The placeholder shows until the image loads, and dontAnimate skips Glide's fade-in when
        // rows rebind.
        Glide.with(mContext).load(url).apply(new RequestOptions().placeholder(R.drawable.ic_banner_default).centerCrop().dontAnimate()).into((ImageView) helper.getView(R.id.auction_iv));
    }
}
