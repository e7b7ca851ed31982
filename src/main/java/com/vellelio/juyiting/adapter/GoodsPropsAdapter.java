/*
 * Lists goods properties as title and value rows, one PropsBean per row, with its name as the
 * title and its val as the description.
 */
package com.vellelio.juyiting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.GoodsDetailModel;

import java.util.List;

/**
 * 商品属性
 */
public class GoodsPropsAdapter extends BaseQuickAdapter<GoodsDetailModel.PropsBean, BaseViewHolder> {

    public GoodsPropsAdapter(List<GoodsDetailModel.PropsBean> data) {
        super(R.layout.item_goods_pros, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailModel.PropsBean item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_desc, item.getVal());
    }
}
