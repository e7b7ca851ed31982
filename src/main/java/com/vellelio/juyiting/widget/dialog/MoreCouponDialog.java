/*
 * Full-width sheet that lists a shop's coupons and lets the user claim one. It wraps a
 * CustomDialog built around popup_more_coupon and exposes show, dismiss and cancelable controls
 * that check the current state first. A tap on a row's tv_get sends receiveShopCoupon for that
 * coupon and records the row. The response then either marks that row unclaimable and redraws the
 * list, or toasts the server's message.
 */
package com.vellelio.juyiting.widget.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.MoreCouponAdapter;
import com.vellelio.juyiting.api.CouponAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.CouponResultBean;
import com.vellelio.juyiting.bean.ShopCoupon;
import com.vellelio.juyiting.widget.CustomDialog;

import java.util.List;

public class MoreCouponDialog implements BaseQuickAdapter.OnItemChildClickListener {

    private final CustomDialog dialog;
    private MoreCouponAdapter mAdapter;
    private CouponAPI mAPI;
    private List<ShopCoupon.DataBean.ShopCouponBean> datas;
    private int position;

    public MoreCouponDialog(Context context) {
        View view = View.inflate(context, R.layout.popup_more_coupon, null);
        dialog = new CustomDialog(context, view, R.style.dialog, 1.0f);
        dialog.setCancelable(true);
        initView(view, context);
        mAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(CouponAPI.class);

    }

    private void initView(View view, Context context) {
        ImageView ivClose = view.findViewById(R.id.iv_close);
        RelativeLayout rlRoot = view.findViewById(R.id.rl_root);
        RecyclerView rvMoreService = view.findViewById(R.id.rv_more_service);

        ivClose.setOnClickListener((v) -> dismiss());
        // Taps on the root layout, not just the close icon, dismiss the sheet.
        rlRoot.setOnClickListener((v) -> dismiss());
        rvMoreService.setLayoutManager(new LinearLayoutManager(context));
        rvMoreService.setNestedScrollingEnabled(false);
        mAdapter = new MoreCouponAdapter(null);
        mAdapter.bindToRecyclerView(rvMoreService);
        // With null or empty data, the adapter shows layout_empty instead of rows.
        mAdapter.setEmptyView(R.layout.layout_empty);

        rvMoreService.setNestedScrollingEnabled(false);
        mAdapter.setOnItemChildClickListener(this);
    }

    /**
     * The same list goes to the adapter and to datas, so the callback's edit through datas changes
     * what the adapter shows.
     */
    public void setData(List<ShopCoupon.DataBean.ShopCouponBean> assurances) {
        mAdapter.setNewData(assurances);
        datas = assurances;
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : false;
    }

    /**
     * show and dismiss check isShowing first, so a repeated call does nothing.
     */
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

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_get:
                receiveShopCoupon(mAdapter.getItem(position).getId());
                // Row index that the response callback uses to find the coupon to update.
                this.position = position;
                break;
        }
    }

    public void receiveShopCoupon(String id) {

        HttpController.getInstance().getService().setRequsetApi(mAPI.receiveShopCoupon(id))
                .call(new HttpResponseBodyCall<CouponResultBean>() {
                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onSuccessBody(CouponResultBean s) {
                        // When isIsReceive is false, the coupon at the stored position is marked
                        // unclaimable and the whole list is redrawn. When it is true, only the
                        // server message is toasted.
                        if (!s.isIsReceive()) {
                            datas.get(position).setCanReceive(false);
                            mAdapter.setNewData(datas);
                            mAdapter.notifyDataSetChanged();
                            return;
                        }
                        ToastUtils.showShort(s.getMessage());

                    }

                });

    }

}
