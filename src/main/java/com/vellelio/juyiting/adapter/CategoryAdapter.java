/*
 * Shows each KampoCategory as a radio button whose label is the item's name and whose checked
 * state mirrors its selected flag. The state is read from the item on every bind, so moving the
 * check means updating the items and refreshing.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.KampoCategory;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<KampoCategory, BaseViewHolder> {

    public CategoryAdapter(@Nullable List<KampoCategory> data) {
        super(R.layout.list_item_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KampoCategory item) {
        RadioButton buttion = helper.getView(R.id.button);
        buttion.setChecked(item.isSelected());
        buttion.setText(item.getName());
    }
}
