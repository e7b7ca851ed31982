/*
 * Draws the left-hand list of top-level classes and highlights one row, the selection. That row
 * gets dark text, a visible line view and a white background, while the other rows stay grey on
 * the bar colour. Callers move the highlight with setSelectPosition, which redraws every row, and
 * read the selected bean back with getSelectData.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.AllSortDataClass;

import java.util.List;

public class AllSortMainClassAdapter extends BaseQuickAdapter<AllSortDataClass.DataBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted before any selection call.
     */
    private int selectPosition = 0;
    private int mType = 0;

    public AllSortMainClassAdapter(@Nullable List<AllSortDataClass.DataBean> data) {
        super(R.layout.class_main_item, data);
    }

    public void setType(int type) {
        this.mType = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, AllSortDataClass.DataBean item) {
        TextView title = helper.getView(R.id.class_name);
        View view = helper.getView(R.id.class_line);
        RelativeLayout bgRelativeLayout = helper.getView(R.id.class_rl);
        title.setText(item.getName());
        // The highlight is decided by comparing the holder's layout position with selectPosition
        // on each bind.
        if (helper.getLayoutPosition() == selectPosition) {
            title.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            view.setVisibility(View.VISIBLE);
            bgRelativeLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_white));
        } else {
            title.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            view.setVisibility(View.INVISIBLE);
            bgRelativeLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bar));

        }
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }


    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Reads mData directly, so selectPosition must be a valid index into the current data. It is
     * not adjusted when the data changes.
     */
    public AllSortDataClass.DataBean getSelectData() {
        return mData.get(selectPosition);
    }
}
