/*
 * Shows coupons fetched through CouponPresenter with the "used" filter, in a RecyclerView inside a
 * swipe-to-refresh layout. onCreateView binds the views, sets up the adapter, creates the
 * presenter and makes the first request. Each pull-to-refresh repeats that request from page 1.
 * The presenter answers through the CouponView callbacks: success replaces the adapter's whole
 * list and failure shows the error text as a toast, and both stop the refresh spinner.
 */
package com.vellelio.juyiting.fragment.coupon;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.mvpbasemodule.fragment.BaseMVPFragment;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.CouponAdapter;
import com.vellelio.juyiting.bean.Coupon;
import com.vellelio.juyiting.mvp.coupon.CouponPresenter;
import com.vellelio.juyiting.mvp.coupon.CouponView;
import com.vellelio.juyiting.widget.HorizontalItemDecoration;

/**
 * Lists the coupons that have already been used.
 */

public class UsedFragment extends BaseMVPFragment implements CouponView{
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private CouponAdapter couponAdapter;
    private CouponPresenter presenter;
    /**
     * Page number sent with each request; refreshData resets it to 1 and nothing here advances it.
     */
    private int pageIndex = 1;
    public UsedFragment() {
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.fragment_bid_layout);
        ButterKnife.bind(this, getContentView());
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new HorizontalItemDecoration(SizeUtils.dp2px(10f)));
        // The adapter starts with no items; the list arrives later through setNewData, and the
        // empty layout set below covers the time until then.
        couponAdapter = new CouponAdapter(null);
        couponAdapter.bindToRecyclerView(mRecycleView);
        couponAdapter.setEmptyView(R.layout.layout_empty);
        // The presenter must exist before refreshData runs, since refreshData calls it directly.
        presenter = new CouponPresenter(this);
        refreshData();
        swipeRefreshLayout.setOnRefreshListener(()-> refreshData());
        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    private void refreshData() {
        pageIndex = 1;
        // Asks for page 1 with a page size of 100, so at most 100 used coupons are ever listed.
        presenter.requestCouponList(pageIndex,100,"used");
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    @Override
    public void getDataSuccess(Coupon couponBean) {
        // The spinner is stopped even when the response carries no data.
        swipeRefreshLayout.setRefreshing(false);
        // A null response or null data list leaves the previously shown list unchanged.
        if(couponBean != null && couponBean.getData()!= null){
            couponAdapter.setStatus(1);
            // Replaces the whole list rather than appending, which matches the single-page
            // request.
            couponAdapter.setNewData(couponBean.getData());
            // Load-more stays off because only one page is ever requested.
            couponAdapter.setEnableLoadMore(false);
            if(getActivity()==null)return;
            if(getActivity().isFinishing())return;
        }
    }

    @Override
    public void requestDataFail(String err) {
        swipeRefreshLayout.setRefreshing(false);
        // The error text comes from the presenter unchanged and is shown as a short toast.
        ToastUtils.showShort(err);
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }
}
