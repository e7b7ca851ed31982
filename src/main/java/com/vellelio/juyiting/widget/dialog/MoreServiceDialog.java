/*
 * Full-width sheet that lists a product's assurance entries with MoreServiceAdapter inside a
 * CustomDialog, with no network calls. setData replaces the list. The show and dismiss wrappers
 * check the showing state first, so repeated calls do nothing.
 */
package com.vellelio.juyiting.widget.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.MoreServiceAdapter;
import com.vellelio.juyiting.bean.GoodsDetailModel;
import com.vellelio.juyiting.widget.CustomDialog;

import java.util.List;

public class MoreServiceDialog {

    private final CustomDialog dialog;
    private MoreServiceAdapter mAdapter;

    public MoreServiceDialog(Context context) {
        View view = View.inflate(context, R.layout.popup_more_service, null);
        dialog = new CustomDialog(context, view, R.style.dialog, 1.0f);
        dialog.setCancelable(true);
        initView(view, context);
    }

    private void initView(View view, Context context) {
        ImageView ivClose = view.findViewById(R.id.iv_close);
        RelativeLayout rlRoot = view.findViewById(R.id.rl_root);
        RecyclerView rvMoreService = view.findViewById(R.id.rv_more_service);

        ivClose.setOnClickListener((v) -> dismiss());
        // Tapping the root layout, as well as the close icon, closes the sheet.
        rlRoot.setOnClickListener((v) -> dismiss());
        rvMoreService.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new MoreServiceAdapter(null);
        mAdapter.bindToRecyclerView(rvMoreService);
        // A null or empty list shows layout_empty instead of rows.
        mAdapter.setEmptyView(R.layout.layout_empty);
        // Turns off nested scrolling for the list, so it does not take part in a parent's nested
        // scrolling.
        rvMoreService.setNestedScrollingEnabled(false);
    }

    public void setData(List<GoodsDetailModel.AssurancesBean> assurances) {
        mAdapter.setNewData(assurances);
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

    public void setCancelable(boolean flag) {
        if (dialog != null) {
            dialog.setCancelable(flag);
        }
    }

}
