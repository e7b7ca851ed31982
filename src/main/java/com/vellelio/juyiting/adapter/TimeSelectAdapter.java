/*
 * Lists days, each with its own grid of time slots in a nested TimeItemAdapter, and keeps a single
 * selected slot across all days. A tap on a slot rewrites the select flags in every day's list and
 * reports the chosen date and time to the optional TimeSelectListener. It then rebinds everything,
 * so the nested grids redraw from those flags.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.api.UserInfoAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.DateTimeBean;

import java.util.List;

public class TimeSelectAdapter extends BaseQuickAdapter<DateTimeBean, BaseViewHolder> {
    private UserInfoAPI api;
    public TimeSelectAdapter(@Nullable List<DateTimeBean> data) {
        super(R.layout.item_time_select, data);
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(UserInfoAPI.class);
    }

    @Override
    protected void convert(BaseViewHolder helper, DateTimeBean item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        TextView date_tv = helper.getView(R.id.date_tv);
        // A new nested adapter is made on every bind and reads the flags as they stand; the grid
        // holds three slots per row.
        TimeItemAdapter adapter = new TimeItemAdapter(item.getTimeList());
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);
        date_tv.setText(item.getDate() + item.getDay());
        // Captured at bind time so the click handler knows which day it belongs to.
        final int position = helper.getLayoutPosition();
        boolean visibility = position != mData.size() - 1;
        helper.setVisible(R.id.line, visibility);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                // E.g. tapping the third slot on the second day sets index 2 of day 1 and clears
                // every other flag, leaving exactly one slot selected.
                for (int i = 0; i < mData.size(); i++) {
                    List<DateTimeBean.TimeBean> timeList = mData.get(i).getTimeList();
                    if (i != position) {
                        for (DateTimeBean.TimeBean timeBean : timeList) {
                            timeBean.setSelect(false);
                        }
                    } else {
                        int index = 0;
                        for (DateTimeBean.TimeBean timeBean : timeList) {
                            timeBean.setSelect(index == pos);
                            index++;
                        }
                    }
                }
                // The time string joins the date and the slot time with a space; the second
                // argument is the slot's URL time. With no listener set, the selection still
                // changes.
                if (listener != null)
                    listener.onTimeSelect(item.getDate() + " " + item.getTimeList().get(pos).getTime(), item.getTimeList().get(pos).getUrlTime());
                notifyDataSetChanged();
            }
        });

    }


    TimeSelectListener listener;

    public void setSelectListener(TimeSelectListener selectListener) {
        this.listener = selectListener;
    }

    public interface TimeSelectListener {
        void onTimeSelect(String time, String imteUrl);
    }
}
