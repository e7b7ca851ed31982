/*
 * Binds artwork items: the name, a two-line intro with the author and the highlights, and a cover
 * image loaded by Glide.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.ArtistGoodsBean;

import java.util.List;

public class ArtGalleryAdapter extends BaseQuickAdapter<ArtistGoodsBean, BaseViewHolder> {

    public ArtGalleryAdapter(@Nullable List<ArtistGoodsBean> data) {
        super(R.layout.item_art_gallery, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArtistGoodsBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // The newline puts the author line and the highlights line on separate lines.
        helper.setText(R.id.tv_intro, "创作者：" + item.getAuthor()+"\n作品亮点：" + item.getDescription());
        // The cover is fitted to the centre of the view, and a banner placeholder shows while it
        // loads.
        Glide.with(mContext).load(item.getCover())
                .apply(new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.ic_banner_default))
                .into((ImageView) helper.getView(R.id.iv_image));
    }
}
