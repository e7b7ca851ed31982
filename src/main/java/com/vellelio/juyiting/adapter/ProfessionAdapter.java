/*
 * Shows a category list with a single selection kept as a position and a text. The row at layout
 * position 0 is a summary row that shows selectedText only while it is the selected position;
 * every other row shows its info line when present and a check icon when selected. Each setter
 * redraws the whole list.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.Category;

import java.util.List;

public class ProfessionAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

    /**
     * -1 means no row is selected; it is compared against each row's layout position.
     */
    private int selectedPosition = -1;
    private String selectedText = "";

    public ProfessionAdapter(@Nullable List<Category> data) {
        super(R.layout.profession_item, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinding every row is needed because the old and new selected rows both change their
        // icon.
        notifyDataSetChanged();
    }

    public void setSelectedText(String selectedText) {
        this.selectedText = selectedText;
        // Setting both the position and the text redraws the list twice.
        notifyDataSetChanged();
    }

    public String getSelectedText() {
        return selectedText;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, Category item) {
        TextView professionNameTv = helper.getView(R.id.profession_name);
        TextView selectedNameTv = helper.getView(R.id.selected_name);
        ImageView selected_iv = helper.getView(R.id.selected_iv);
        TextView info_tv = helper.getView(R.id.info_tv);
        professionNameTv.setText(item.getName());
        int layoutPosition = helper.getLayoutPosition();
        // For example, with position 0 selected and text "Other", row 0 shows "Other"; with
        // position 3 selected, row 0 shows nothing and row 3 shows the check icon.
        if (layoutPosition == 0) {
            selected_iv.setVisibility(View.INVISIBLE);
            selectedNameTv.setVisibility(View.VISIBLE);
            info_tv.setVisibility(View.GONE);
            selectedNameTv.setText(selectedPosition == layoutPosition ? selectedText : "");
            return;
        } else {
            // A category without info hides the info line, so the row loses that space.
            if (TextUtils.isEmpty(item.getInfo())) {
                info_tv.setVisibility(View.GONE);
            } else {
                info_tv.setVisibility(View.VISIBLE);
                info_tv.setText(item.getInfo());
            }
            selectedNameTv.setVisibility(View.INVISIBLE);
            // Only the row whose layout position equals selectedPosition shows the icon; each
            // other row hides it while keeping its space.
            if (selectedPosition == layoutPosition) {
                selected_iv.setVisibility(View.VISIBLE);
            } else {
                selected_iv.setVisibility(View.INVISIBLE);
            }
        }
    }
}
