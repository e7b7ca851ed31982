/*
 * Binds first-level category rows and highlights one row as selected. selectPosition holds the
 * highlighted layout position and starts at 1. setSelectPosition stores a new position and
 * refreshes every row, which clears the old highlight. getSelectData returns the data item at that
 * same position. setType picks which text field each row shows.
 */
package com.vellelio.juyiting.adapter.communityClass;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.CommunityClass;

import java.util.List;

/**
 * 一级类目适配器
 */

public class FirstListAdapter extends BaseQuickAdapter<CommunityClass.DataBean,BaseViewHolder> {
    /**
     * Compared against each row's layout position in convert. Because it starts at 1, the second
     * row is highlighted until setSelectPosition is called.
     */
    private int selectPosition=1;
    public FirstListAdapter(@Nullable List<CommunityClass.DataBean> data) {
        super(R.layout.class_first_item, data);

    }

    /**
     * A value of 1 shows getMain; any other value, including the default 0, shows getName. setType
     * does not notify the adapter, so rows that are already bound keep their old text until they
     * are rebound.
     */
    private int mType=0;

    public void setType( int type){
        mType=type;
    }
    @Override
    protected void convert(BaseViewHolder helper, CommunityClass.DataBean item) {
        TextView title=helper.getView(R.id.class_name);
        View line= helper.getView(R.id.class_line);
        RelativeLayout rl=helper.getView(R.id.class_rl);
        title.setText(mType==1?item.getMain():item.getName());

        // Both branches set the text colour, the underline and the background, so a recycled view
        // never keeps styling from an earlier selection. The unselected underline is INVISIBLE
        // rather than GONE, so it keeps its space in the layout.
        if (helper.getLayoutPosition() == selectPosition) {
            title.setTextColor(ContextCompat.getColor(mContext, R.color.default_text_corlor));
            line.setVisibility(View.VISIBLE);
            rl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_white));
        }else{
            title.setTextColor(ContextCompat.getColor(mContext, R.color.history_button_text_color));
            line.setVisibility(View.INVISIBLE);
            rl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bar));
        }


    }
    public void setSelectPosition(int pos){
        this.selectPosition=pos;
        // A full refresh rebinds both the previously selected row and the newly selected one.
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPosition;
    }
    public CommunityClass.DataBean getSelectData(){
        // Uses the layout position directly as a list index, so selectPosition must be a valid
        // index into mData. With the default of 1, the list needs at least two items.
        return mData.get(selectPosition);
    }
}
