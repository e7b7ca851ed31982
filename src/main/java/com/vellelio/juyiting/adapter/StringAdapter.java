/*
 * Adapter over plain strings using the item_string layout; convert writes nothing into the row, so
 * each row shows only what the layout itself defines.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;

import java.util.List;

public class StringAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public StringAdapter(@Nullable List<String> data) {
        super(R.layout.item_string, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
