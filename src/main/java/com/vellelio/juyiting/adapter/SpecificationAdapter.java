/*
 * Lists specification entries with editable group and sale price fields, and writes typed values
 * straight back into each CreateItemBean, so the bound list holds the edited prices. Rebinding a
 * row first resets its EditText watchers through AddSpecificationAdapter, then fills in this
 * item's text and attaches new watchers. setEdit toggles editing for all rows by rebinding them.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.CreateItemBean;
import com.vellelio.juyiting.widget.MyWatcher;

import java.util.List;

public class SpecificationAdapter extends BaseQuickAdapter<CreateItemBean, BaseViewHolder> {

    private boolean canEdit = true;

    /**
     * notifyDataSetChanged makes convert run again for each visible row, and convert is where
     * canEdit is applied to the focusable flags.
     */
    public void setEdit(boolean b) {
        canEdit = b;
        notifyDataSetChanged();
    }

    public SpecificationAdapter(@Nullable List<CreateItemBean> data) {
        super(R.layout.item_specification, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CreateItemBean item) {
        TextView tvspecification = helper.getView(R.id.tv_name);
        EditText tvgroup = helper.getView(R.id.edt_price);
        EditText tvsale = helper.getView(R.id.edt_stock);
        View view = helper.getView(R.id.line);
        // The divider is hidden only on the last row, e.g. at position 2 of 3 items.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        AddSpecificationAdapter.resetWatchers(tvgroup);
        AddSpecificationAdapter.resetWatchers(tvsale);
        tvspecification.setText(item.getKey());
        // Text is set before this item's watchers are attached, so filling in the stored price
        // does not fire them back into the bean.
        tvgroup.setText(item.getGroupPrice());//团购价格
        tvsale.setText(item.getSalePrice());//销售价格
        tvgroup.setFocusable(canEdit);
        tvsale.setFocusable(canEdit);
        tvgroup.setFocusableInTouchMode(canEdit);
        tvsale.setFocusableInTouchMode(canEdit);
        AddSpecificationAdapter.watch(tvgroup, new MyWatcher(-1, 2));
        AddSpecificationAdapter.watch(tvgroup, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is never written back: deleting "9.9" one character at a time stores
                // "9." then "9", and the final empty field leaves "9" in the bean.
                if (!TextUtils.isEmpty(s.toString())) {
                    item.setGroupPrice(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        AddSpecificationAdapter.watch(tvsale, new MyWatcher(-1, 2));
        AddSpecificationAdapter.watch(tvsale, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    item.setSalePrice(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }
}
