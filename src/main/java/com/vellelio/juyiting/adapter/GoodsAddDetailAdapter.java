/*
 * Binds each goods spec item into an item_goods_add_detail row: the item key with its stock, the
 * price after a yuan sign, and the first photo loaded by Glide. The edit and delete areas are
 * registered as child click targets, so taps on them reach the item-child click listener the
 * hosting screen sets on this adapter.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.GoodsDetailModel;

import java.util.List;

public class GoodsAddDetailAdapter extends BaseQuickAdapter<GoodsDetailModel.ItemsBean, BaseViewHolder> {
    public GoodsAddDetailAdapter(@Nullable List<GoodsDetailModel.ItemsBean> data) {
        super(R.layout.item_goods_add_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailModel.ItemsBean model) {
        helper.addOnClickListener(R.id.ll_edit);
        helper.addOnClickListener(R.id.ll_delete);
        helper.setText(R.id.tv_desc, model.getKey() + "  库存" + model.getStock());
        helper.setText(R.id.tv_price, "￥" + model.getPrice());
        ImageView imageView = helper.getView(R.id.iv_image);
        // Only the first photo key is loaded, and it is handed to Glide as it stands.
        if (model.getPhotosKeys() != null && model.getPhotosKeys().size() > 0) {
            Glide.with(mContext).load(model.getPhotosKeys().get(0)).into(imageView);
        }
    }
}
