/*
 * Shows one day's time slots as radio buttons whose checked state mirrors each bean's select flag.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.DateTimeBean;

import java.util.List;

public class TimeItemAdapter extends BaseQuickAdapter<DateTimeBean.TimeBean, BaseViewHolder> {
    private int selectIndex;

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Marks only the slot at index as selected, clears the rest, then rebinds. An index outside
     * 0..size-1 leaves no slot selected but is still returned by getSelectIndex.
     */
    public void setSelectIndex(int index) {
        selectIndex = index;
        int i = 0;
        for (DateTimeBean.TimeBean timeBean : mData) {
            timeBean.setSelect(index == i);
            i++;
        }
        notifyDataSetChanged();
    }

    public TimeItemAdapter(@Nullable List<DateTimeBean.TimeBean> data) {
        super(R.layout.item_time_text, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, DateTimeBean.TimeBean item) {
        RadioButton button = helper.getView(R.id.time_rb);
        button.setText(item.getTime());
        // The checked state comes only from the bean, so selection must be changed through the
        // beans, not through the button.
        button.setChecked(item.isSelect());

    }
}
