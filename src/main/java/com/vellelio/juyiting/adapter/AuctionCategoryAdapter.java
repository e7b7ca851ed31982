/*
 * Binds category names into a list and colours one selected row differently. The selection lives
 * only in selectedPosition; setSelectedPosition stores it and rebinds every row, and convert
 * compares it with each row's layout position.
 */
package com.vellelio.juyiting.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.AuctionCatergoryBean;

import java.util.List;

public class AuctionCategoryAdapter extends BaseQuickAdapter<AuctionCatergoryBean, BaseViewHolder> {


    /**
     * -1 matches no row, so nothing is highlighted until a position is set.
     */
    private int selectedPosition = -1;

    public AuctionCategoryAdapter(@Nullable List<AuctionCatergoryBean> data) {
        super(R.layout.catergory_spinner_item, data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Every row is rebound, so the old selection loses its colour and the new one gains it.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, AuctionCatergoryBean item) {
        Context context = helper.itemView.getContext();
        TextView itemView = helper.itemView.findViewById(R.id.spinner_item);
        itemView.setText(item.getName());

        //设置选中和未选中两种状态下的item字体颜色
        if (selectedPosition == helper.getLayoutPosition()) {
            //设置选中状态下的文字颜色
            itemView.setTextColor(context.getResources().getColor(R.color.selected_text_color));
        } else {
            itemView.setTextColor(context.getResources().getColor(R.color.default_text_color));
        }
    }
}
