/*
 * Lists the user's coupons with the "timeout" status in a single pull-to-refresh list. refreshData
 * asks CouponPresenter for page 1 with a size of 100. getDataSuccess replaces the adapter rows
 * with the reply and turns load more off, so nothing beyond that first page is fetched. Taps on a
 * row's child views are caught but do nothing.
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

public class InvalidFragment extends BaseMVPFragment implements CouponView{

    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private CouponAdapter couponAdapter;
    private CouponPresenter presenter;
    /**
     * Only ever set to 1 and sent as the page number.
     */
    private int pageIndex = 1;

    @Override
    public void onCreateView(@Nullable Bundle bundle) {
        setContentView(R.layout.fragment_bid_layout);
        ButterKnife.bind(this, getContentView());
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new HorizontalItemDecoration(SizeUtils.dp2px(10)));
        // The adapter starts with no rows and shows the empty layout until data arrives.
        couponAdapter = new CouponAdapter(null);
        couponAdapter.bindToRecyclerView(mRecycleView);
        couponAdapter.setEmptyView(R.layout.layout_empty);
        // The presenter is built by hand with this view, and the first request goes out right
        // after.
        presenter = new CouponPresenter(this);
        refreshData();
        swipeRefreshLayout.setOnRefreshListener(()-> refreshData());
        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }



    @Override
    @NonNull
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    public void refreshData(){
        pageIndex = 1;
        // Asks for page 1, size 100, filter "timeout". Because load more is off, 100 is the most
        // rows this tab can show.
        presenter.requestCouponList(pageIndex, 100, "timeout");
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
    public void getDataSuccess(Coupon coupon) {
        // The spinner stops before the null check, so an empty reply still ends the refresh.
        swipeRefreshLayout.setRefreshing(false);
        if(coupon == null || coupon.getData() == null) return;
        // The adapter status is set to 2 before the rows are bound.
        couponAdapter.setStatus(2);
        couponAdapter.setNewData(coupon.getData());
        couponAdapter.setEnableLoadMore(false);
        if(getActivity()!= null && !getActivity().isFinishing()){

        }
    }

    @Override
    public void requestDataFail(String message) {
        // A failure keeps the current rows and only shows the message.
        swipeRefreshLayout.setRefreshing(false);
        ToastUtils.showShort(message);
    }
}
