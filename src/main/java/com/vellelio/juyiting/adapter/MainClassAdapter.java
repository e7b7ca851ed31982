/*
 * Shows category names in a list where the row at selectPosition is highlighted with dark text, a
 * visible underline and a white background. Other rows are grey on the bar colour.
 * setSelectPosition moves the highlight and rebinds the whole list.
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
import com.vellelio.juyiting.bean.AuctionClass;

import java.util.List;

public class MainClassAdapter extends BaseQuickAdapter<AuctionClass.DataBean, BaseViewHolder> {

    private int selectPosition = 0;
    private int mType = 0;
    public MainClassAdapter(@Nullable List<AuctionClass.DataBean> data) {
        super(R.layout.class_main_item, data);
    }
    public void setType(int type){
        mType = type;
    }
    @Override
    protected void convert(BaseViewHolder helper, AuctionClass.DataBean item) {
        TextView className = helper.getView(R.id.class_name);
        View classLine = helper.getView(R.id.class_line);
        RelativeLayout classRl = helper.getView(R.id.class_rl);

        className.setText(item.getMain());

        // Compares the holder's layout position, which counts any header rows, with
        // selectPosition. The default of 0 highlights the first row.
        if (helper.getLayoutPosition() == selectPosition) {
            className.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            classLine.setVisibility(View.VISIBLE);
            classRl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_white));
        } else {
            className.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            // INVISIBLE rather than GONE keeps the line's space, so selected and unselected rows
            // stay the same height.
            classLine.setVisibility(View.INVISIBLE);
            classRl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bar));
        }

    }


    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Rebinding every row also clears the highlight from the previously selected row.
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPosition;
    }
    public AuctionClass.DataBean getSelectData(){
        // Indexes mData directly with selectPosition. An empty list or an out-of-range position
        // makes get throw.
        return mData.get(selectPosition);
    }
}
