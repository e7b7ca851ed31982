/*
 * Fills a category grid cell with the name and an icon: a bundled icon for the "全部" (all) entry,
 * otherwise the category's icon loaded through Picasso.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.KampoCategory;

import java.util.List;

/**
 * 分类网格的适配器
 */
public class KampoCategoryGridAdapter extends BaseQuickAdapter<KampoCategory, BaseViewHolder> {

    public KampoCategoryGridAdapter(@Nullable List<KampoCategory> mList) {
        super(R.layout.kampo_grid_layout_item, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, KampoCategory item) {
        // Only an exact match of the name text takes the bundled icon; every other name loads from
        // getIcon.
        if(item.getName().equals("全部")){
            helper.setText(R.id.text, item.getName());
            ImageView image = (ImageView) helper.getView(R.id.image);
            image.setImageResource(R.mipmap.icon_all);
        }else{
            helper.setText(R.id.text, item.getName());
            // Picasso shows the placeholder until the icon loads.
            Picasso.with(mContext).load(item.getIcon()).placeholder(R.drawable.ic_community_default).into((ImageView) helper.getView(R.id.image));
        }
    }
}
