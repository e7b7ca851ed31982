/*
 * Shows each coupon of a new-user gift pack as its amount and usage threshold.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.GiftData;

import java.util.List;

/**
 * desc: 新手礼包适配器
 */
public class NewGiftAdapter extends BaseQuickAdapter<GiftData.DataBean.CouponsTypeArrBean, BaseViewHolder> {
    public NewGiftAdapter(@Nullable List<GiftData.DataBean.CouponsTypeArrBean> data) {
        super(R.layout.item_new_gift, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GiftData.DataBean.CouponsTypeArrBean item) {
        // For example, price 10 and doorPrice 100 give "10元" and "满100可用".
        holder.setText(R.id.tv_money, item.getPrice() + "元").setText(R.id.tv_name, "满" + item.getDoorPrice() + "可用");
    }


}
