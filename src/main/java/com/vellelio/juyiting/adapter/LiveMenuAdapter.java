/*
 * Shows each string as the label of a RadioButton whose background and text colour are reset to
 * the same white rounded style and dark text on every bind. No selection is tracked here, so all
 * rows look the same.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;

import java.util.List;

public class LiveMenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LiveMenuAdapter(@Nullable List<String> data) {
        super(R.layout.list_item_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RadioButton buttonRb = helper.getView(R.id.button);
        // Both styles are reapplied on every bind, so a recycled button never keeps a style set
        // elsewhere.
        buttonRb.setBackgroundResource(R.drawable.white_bg_round);
        buttonRb.setTextColor(ContextCompat.getColor(mContext, R.color.text_333333));

        buttonRb.setText(item);
    }
}
