/*
 * Binds a list of plain strings into profession_info_item rows, showing each string as the row's
 * name and marking at most one row with a check image. The selected index lives in the adapter and
 * is compared with each row's layout position while binding. setSelectedPosition does not refresh
 * the list itself, so callers must redraw afterwards for the mark to move.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;

import java.util.List;

public class ProfessionInfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 matches no layout position, so no row is marked until a selection is set.
     */
    private int selectedPosition = -1;

    public ProfessionInfoAdapter(@Nullable List<String> data) {
        super(R.layout.profession_info_item, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {

        TextView profession_nameV = helper.getView(R.id.profession_name);
        TextView selected_nameV = helper.getView(R.id.selected_name);
        ImageView selected_nameIv = helper.getView(R.id.selected_iv);
        // The second name label is hidden on every bind, so only the profession name shows.
        selected_nameV.setVisibility(View.GONE);
        profession_nameV.setText(s);

        int layoutPosition = helper.getLayoutPosition();
        if (selectedPosition == layoutPosition) {
            selected_nameIv.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the image's space, so the row layout does not shift
            // when the mark moves to another row.
            selected_nameIv.setVisibility(View.INVISIBLE);

        }

    }
}
