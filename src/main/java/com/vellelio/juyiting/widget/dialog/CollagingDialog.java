/*
 * Shows a non-cancelable dialog listing the GroupGoodBean entries of a goods item and hands the
 * tapped entry to a GoCollageListener. The constructor inflates the layout, wraps it in a
 * CustomDialog and wires the list in initView. show starts a TimeCountUtils whose callback redraws
 * every row, and dismiss stops it, so the two calls are meant to be paired.
 */
package com.vellelio.juyiting.widget.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.CollagingAdapter;
import com.vellelio.juyiting.bean.GoodsDetailModel;
import com.vellelio.juyiting.utils.TimeCountUtils;
import com.vellelio.juyiting.widget.CustomDialog;

import java.util.List;

public class CollagingDialog {

    private final CustomDialog dialog;
    /**
     * Same list the adapter receives through setNewData; when it is null or empty the RecyclerView
     * gets no adapter at all.
     */
    private List<GoodsDetailModel.GroupGoodBean> groupGoods;
    private RecyclerView recyclerView;
    private CollagingAdapter joingCollageAdapter;
    private ImageView cloaseIv;
    private Context context;
    private LinearLayout listLl;
    /**
     * Created on the first show and reused on later shows.
     */
    private TimeCountUtils timeCountUtils;

    public CollagingDialog(Context context, List<GoodsDetailModel.GroupGoodBean> groupGoods) {
        this.context = context;
        this.groupGoods = groupGoods;
        View dialogView = View.inflate(context, R.layout.dialog_collaging, null);
        // The dialog stays non-cancelable until setCancelable(true) is called, so closing depends
        // on the close icon listener or on dismiss.
        dialog = new CustomDialog(context, dialogView, R.style.dialog, 0.85f);
        dialog.setCancelable(false);
        initView(dialogView);
    }

    private void initView(View dialogView) {
        recyclerView = (RecyclerView) dialogView.findViewById(R.id.recyclerView);
        cloaseIv = (ImageView) dialogView.findViewById(R.id.close_iv);
        listLl = (LinearLayout) dialogView.findViewById(R.id.list_ll);


        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with no data. It is attached to the RecyclerView only when there is
        // at least one entry, but the click listener below is registered either way.
        joingCollageAdapter = new CollagingAdapter(null);

        if (groupGoods != null && groupGoods.size() > 0) {
            // More than five entries cap the list container at 370dp. For example, six entries get
            // the fixed height, while five keep the layout's own height.
            if (groupGoods.size() > 5) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(370));
                listLl.setLayoutParams(layoutParams);
            }

            joingCollageAdapter.setNewData(groupGoods);
            recyclerView.setAdapter(joingCollageAdapter);
        }

        joingCollageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the adapter's current data, which is groupGoods, so the position maps
                // straight to the tapped entry; with no listener set the tap does nothing.
                GoodsDetailModel.GroupGoodBean groupGoodBean = joingCollageAdapter.getData().get(position);
                if (goCollageListener != null) {
                    goCollageListener.goCollage(groupGoodBean);
                }
            }
        });
    }

    /**
     * Runs on each TimeCountUtils callback and redraws every row without changing the data.
     */
    TimeCountUtils.CountCallBack callBack = () -> {
        if (joingCollageAdapter != null) {
            joingCollageAdapter.notifyDataSetChanged();
        }
    };

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : false;
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }

        // startCount is called on every show, even when the dialog was already visible.
        if (timeCountUtils == null) {
            timeCountUtils = new TimeCountUtils(callBack);
        }
        timeCountUtils.startCount(1);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // Stopping the counter ends the per-tick redraws; this happens even if the dialog was
        // already hidden.
        if (timeCountUtils != null) {
            timeCountUtils.stopCount();
        }
    }

    public void setCancelable(boolean bo) {
        if (dialog != null) {
            dialog.setCancelable(bo);
        }
    }

    public void setCloseListent(View.OnClickListener listent) {
        if (cloaseIv != null) {
            cloaseIv.setOnClickListener(listent);
        }
    }

    /**
     * Read at tap time, so it may be set with setGoListent at any point after construction.
     */
    private GoCollageListener goCollageListener;

    public void setGoListent(GoCollageListener listent) {
        this.goCollageListener = listent;
    }

    public interface GoCollageListener {
        void goCollage(GoodsDetailModel.GroupGoodBean bean);
    }
}
