/*
 * Shows a list of photo keys as images. Each key is resolved to a URL by Contain.getImageUrl and
 * loaded by Glide. A placeholder shows until the image loads, the image is center-cropped, and
 * dontAnimate turns off the transition effect. Rows register no clicks here.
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

public class AuctionPicItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AuctionPicItemAdapter(@Nullable List<String> data) {
        super(R.layout.auction_item_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivAuctionImg = helper.getView(R.id.auction_iv);      //拍品照片

        //拍品照片
        Glide.with(mContext)
                .load(Contain.getImageUrl(mContext, item))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_banner_default)
                        .centerCrop()
                        .dontAnimate()
                )
                .into(ivAuctionImg);
    }
}
