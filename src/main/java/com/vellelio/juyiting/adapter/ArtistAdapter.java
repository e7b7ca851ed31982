/*
 * Binds artist rows with a nickname, a one-line intro plus works count, and an avatar. Three icon
 * views are registered for item-child clicks, and the business icon is shown only when the type
 * equals "shop".
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.ArtistsBean;

import java.util.List;

public class ArtistAdapter extends BaseQuickAdapter<ArtistsBean,BaseViewHolder> {
    public ArtistAdapter(@Nullable List<ArtistsBean> data) {
        super(R.layout.item_artist, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ArtistsBean item) {
        // Clicks on these icons go to the item-child click listener that the caller sets on the
        // adapter.
        helper.addOnClickListener(R.id.iv_art);
        helper.addOnClickListener(R.id.iv_appraisal);
        helper.addOnClickListener(R.id.iv_business);
        helper.setText(R.id.tv_name,item.getNickname());
        // The intro is followed by a newline, then the artist's goods count with a works suffix.
        helper.setText(R.id.tv_intro,item.getArtist().getOneIntro()+"\n"+item.getArtist().getArtistGoodsCount()+"个作品");
        // The artist profile avatar is preferred. The account avatar is used when it is null or
        // empty, since TextUtils.isEmpty is true for both.
        Glide.with(mContext).load(!TextUtils.isEmpty(item.getArtist().getAvatar())?item.getArtist().getAvatar():item.getAvatar()).apply(new RequestOptions()
                .fitCenter()
                .placeholder(R.mipmap.ic_launcher)).into((ImageView) helper.getView(R.id.iv_image));

        (helper.getView(R.id.iv_business)).setVisibility("shop".equals(item.getType())?View.VISIBLE:View.GONE);
    }
}
