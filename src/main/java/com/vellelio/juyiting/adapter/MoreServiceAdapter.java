/*
 * Binds one assurance of a goods detail per row, showing its name and its description.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.GoodsDetailModel;

import java.util.List;

/**
 * This is a single-layout adapter: every row inflates item_more_service, so there is no type
 * dispatch.
 */
public class MoreServiceAdapter extends BaseQuickAdapter<GoodsDetailModel.AssurancesBean, BaseViewHolder> {
    public MoreServiceAdapter(@Nullable List<GoodsDetailModel.AssurancesBean> data) {
        super(R.layout.item_more_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailModel.AssurancesBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_detail, item.getDescription());
    }
}
