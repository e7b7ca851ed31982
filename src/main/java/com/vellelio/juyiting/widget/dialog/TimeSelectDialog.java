/*
 * Shows a cancelable list of selectable times grouped by day, covering up to three days. setData
 * turns each raw time string from ClipTimeListBean into a TimeBean that holds a display time and
 * the raw string, and marks the entry equal to currentSelectTime as selected. It then adds a
 * header for each non-empty day and replaces the adapter data. Selection callbacks live in
 * TimeSelectAdapter, and setSelectListener only forwards them to it. The adapter is created in
 * initView during construction.
 */
package com.vellelio.juyiting.widget.dialog;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.TimeSelectAdapter;
import com.vellelio.juyiting.bean.ClipTimeListBean;
import com.vellelio.juyiting.bean.DateTimeBean;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class TimeSelectDialog {
    private CustomDialog dialog;
    private AppCompatActivity context;
    private RecyclerView recyclerView;
    private TimeSelectAdapter timeSelectAdapter;
    TimeSelectAdapter.TimeSelectListener listener;

    public TimeSelectDialog(AppCompatActivity context) {
        this.context = context;
        View view = View.inflate(context, R.layout.dialog_time_select, null);
        dialog = new CustomDialog(context, view, R.style.dialog,0f,1);
        dialog.setCancelable(true);
        initView(view);
    }

    public void setSelectListener(TimeSelectAdapter.TimeSelectListener listener){
        this.listener = listener;
        // This works only because the constructor already created the adapter in initView, so it
        // can be called at any time after construction.
        timeSelectAdapter.setSelectListener(listener);
    }



    public void setData(ClipTimeListBean bean, String currentSelectTime){
        ArrayList<DateTimeBean.TimeBean> todayTime = new ArrayList<>();
        ArrayList<DateTimeBean.TimeBean> afterOneDayTime = new ArrayList<>();
        ArrayList<DateTimeBean.TimeBean> afterTwoDayTime = new ArrayList<>();
        ArrayList<DateTimeBean> allData = new ArrayList<>();
        // With a null bean the method returns before touching the adapter, so the list shown
        // earlier stays as it was.
        if (bean ==null)
            return;

        // Each day is handled the same way. A null or empty list adds no group, and the original
        // order of the strings is kept.
        List<String> today = bean.getToday();
        if (today != null && today.size() > 0) {
            for (int i = 0; i < today.size(); i++) {
                String log = TimeUtils.UTCStringtOnlyTime(today.get(i));
                DateTimeBean.TimeBean selectTimeBean = new DateTimeBean.TimeBean(log,today.get(i));
                // The match compares raw strings, not display times. A null currentSelectTime
                // marks nothing, because equals(null) is false. If the same string appears in more
                // than one entry, every one of those entries is marked.
                if (today.get(i).equals(currentSelectTime))
                    selectTimeBean.setSelect(true);
                else
                    selectTimeBean.setSelect(false);
                todayTime.add(selectTimeBean);
            }
        }

        List<String> nextOneDay = bean.getNextOneDay();
        if (nextOneDay != null && nextOneDay.size() > 0){
            for (int i = 0; i < nextOneDay.size(); i++) {
                String log = TimeUtils.UTCStringtOnlyTime(nextOneDay.get(i));
                DateTimeBean.TimeBean selectTimeBean = new DateTimeBean.TimeBean(log,nextOneDay.get(i));
                if (nextOneDay.get(i).equals(currentSelectTime))
                    selectTimeBean.setSelect(true);
                else
                    selectTimeBean.setSelect(false);
                afterOneDayTime.add(selectTimeBean);
            }
        }

        List<String> nextTwoDay = bean.getNextTwoDay();
        if (nextTwoDay != null && nextTwoDay.size() > 0){
            for (int i = 0; i < nextTwoDay.size(); i++) {
                String log = TimeUtils.UTCStringtOnlyTime(nextTwoDay.get(i));
                DateTimeBean.TimeBean selectTimeBean = new DateTimeBean.TimeBean(log,nextTwoDay.get(i));
                if (nextTwoDay.get(i).equals(currentSelectTime))
                    selectTimeBean.setSelect(true);
                else
                    selectTimeBean.setSelect(false);
                afterTwoDayTime.add(selectTimeBean);
            }
        }

        if (todayTime.size() >0){
            // The day header is derived from the first entry's raw time and carries a today,
            // tomorrow or day-after label. Groups always keep this order. For example, if today is
            // empty and nextOneDay has two times, the list shows only the tomorrow group, with
            // both times.
            allData.add(new DateTimeBean(TimeUtils.UTCStringtOnlyDay(todayTime.get(0).getUrlTime()),todayTime,"（今天）"));
        }
        if (afterOneDayTime.size() >0){
            allData.add(new DateTimeBean(TimeUtils.UTCStringtOnlyDay(afterOneDayTime.get(0).getUrlTime()),afterOneDayTime,"（明天）"));
        }
        if (afterTwoDayTime.size() >0){
            allData.add(new DateTimeBean(TimeUtils.UTCStringtOnlyDay(afterTwoDayTime.get(0).getUrlTime()),afterTwoDayTime,"（后天）"));
        }
        // setNewData replaces the whole list, so each call rebuilds every group from the bean.
        timeSelectAdapter.setNewData(allData);
    }

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        // The adapter starts with null data and shows nothing until setData supplies groups.
        timeSelectAdapter = new TimeSelectAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(timeSelectAdapter);
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : false;
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setCancelable(boolean cancel) {
        if (dialog != null)
            dialog.setCancelable(cancel);
    }


}
