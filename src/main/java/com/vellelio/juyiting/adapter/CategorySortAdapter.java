/*
 * Shows each CategorySort as a single text row in simple_spinner_item. The text uses the selected
 * colour or the default colour depending on the item's select flag.
 */
package com.vellelio.juyiting.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.CategorySort;

import java.util.List;

public class CategorySortAdapter extends BaseQuickAdapter<CategorySort, BaseViewHolder> {
    public CategorySortAdapter(@Nullable List<CategorySort> data) {
        super(R.layout.simple_spinner_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategorySort item) {
        // The colours come from the row's own context and are read on every bind, so a changed
        // select flag shows after the next refresh.
        Context context = helper.itemView.getContext();
        TextView textView = helper.itemView.findViewById(R.id.spinner_item);
        textView.setText(item.getTitle());
        //设置字体颜色
        textView.setTextColor(item.isSelect() ? context.getResources().getColor(R.color.selected_text_color) : context.getResources().getColor(R.color.default_text_color));
    }
}
