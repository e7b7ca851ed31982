/*
 * Binds goods search results into the live goods item layout, showing the name, price and first
 * photo, with the select and count controls hidden. The divider under a row is hidden only for the
 * last row in the data.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.HomeGoodsSearch;

import java.util.List;

public class SearchGoodsItemAdapter extends BaseQuickAdapter<HomeGoodsSearch.HomeGoodsSearchBean, BaseViewHolder> {
    public SearchGoodsItemAdapter(@Nullable List<HomeGoodsSearch.HomeGoodsSearchBean> data) {
        super(R.layout.item_live_goods_add, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGoodsSearch.HomeGoodsSearchBean item) {
        TextView tv_select_v = helper.getView(R.id.tv_select);
        // This layout is shared with goods selection, so its selection controls are turned off
        // here.
        tv_select_v.setVisibility(View.GONE);
        helper.setVisible(R.id.tv_num, false);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_price, item.getPrice() + "");

        // The first photo key is appended straight to the prefix, so each item must hold at least
        // one photo key.
        String imageUrlPrefix = Contain.getImageUrlPrefix(mContext);
        Glide.with(mContext).load(imageUrlPrefix + item.getPhotoKeys().get(0)).into

                ((ImageView) helper.getView(R.id.iv_image));
        // With 5 items, positions 0 to 3 show the line and position 4 hides it.
        helper.setVisible(R.id.bottom_line, helper.getLayoutPosition() != mData.size() - 1);
    }
}
