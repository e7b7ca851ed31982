/*
 * Shows Category names in rows with a single-selection marker. Only the row whose layout position
 * equals selectedPosition shows selected_iv, and every other row hides it.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.Category;

import java.util.List;

public class ConstellationAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {
    /**
     * -1 marks no selection, because no layout position is negative.
     */
    private int selectedPosition = -1;

    public ConstellationAdapter(@Nullable List<Category> data) {
        super(R.layout.profession_info_item, data);
    }

    /**
     * This only stores the value. The marker moves when the affected rows are bound again, for
     * example after notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, Category item) {
        TextView tvName = (TextView) helper.getView(R.id.profession_name);
        TextView tvSelectedName = (TextView) helper.getView(R.id.selected_name);
        ImageView valueIv = (ImageView) helper.getView(R.id.selected_iv);

        tvSelectedName.setVisibility(View.GONE);
        tvName.setText(item.getName());

        int position = helper.getLayoutPosition();
        // INVISIBLE rather than GONE keeps the icon's space, so names stay aligned whether a row
        // is selected or not.
        valueIv.setVisibility(selectedPosition ==position ? View.VISIBLE : View.INVISIBLE);

    }
}
