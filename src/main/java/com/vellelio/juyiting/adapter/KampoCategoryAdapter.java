/*
 * Fills each spinner row with a category name and colours the text by whether that category is
 * marked selected.
 */
package com.vellelio.juyiting.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.KampoCategory;

import java.util.List;

/**
 * 分类 spinner 列表的适配器
 */
public class KampoCategoryAdapter extends BaseQuickAdapter<KampoCategory, BaseViewHolder> {

    public KampoCategoryAdapter(@Nullable List<KampoCategory> mList) {
        //修改spinner item的布局
        super(R.layout.simple_spinner_item, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, KampoCategory item) {
        Context mContext = helper.itemView.getContext();
        // The text view is looked up from itemView on every bind.
        TextView mSpinnerItem = helper.itemView.findViewById(R.id.spinner_item);
        mSpinnerItem.setText(item.getName());
        // Both branches set a colour, so a recycled row never keeps another item's highlight.
        int color;
        //修改选中的item的颜色
        if (item.isSelected()) {
            color = mContext.getResources().getColor(R.color.selected_text_color);
        } else {
            color = mContext.getResources().getColor(R.color.default_text_color);
        }
        mSpinnerItem.setTextColor(color);
    }
}
