/*
 * Shows the buyer's personal centre: it inflates the layout, binds views, builds a two-column grid
 * of entry tiles and shows order-status badges. OrderCountPresenter is created in onCreate and
 * asked for "buyer" counts on every onResume. Its callback, requestCountSuccess, fills the five
 * badge TextViews through setNumView and hands the bid count to the grid adapter. Tapping the
 * order header or one of the status buttons opens MyOrderActivity with an "index" extra that picks
 * the tab.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.activity.BaseActivity;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.CenterBuyerAdapter;
import com.vellelio.juyiting.bean.CenterUserModel;
import com.vellelio.juyiting.bean.OrderCount;
import com.vellelio.juyiting.mvp.orderCount.OrderCountPresenter;
import com.vellelio.juyiting.mvp.orderCount.OrderCountView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:买家个人中心
 */
@Route(path = "/root/center_buyer", extras = 800)
public class CenterBuyerActivity extends BaseActivity implements OrderCountView {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.comment_num_tv)
    TextView commentNumTv;
    @BindView(R.id.return_num_tv)
    TextView returnNumTv;
    @BindView(R.id.receive_num_tv)
    TextView receiveNumTv;
    @BindView(R.id.send_num_tv)
    TextView sendNumTv;
    @BindView(R.id.pay_num_tv)
    TextView payNumTv;
    @BindView(R.id.mine_order_receive)
    TextView mineOrderReceive;
    @BindView(R.id.order_title)
    TextView orderTitle;
    @BindView(R.id.header_iv)
    ImageView headerIv;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    /**
     * Backing list for the grid; it is filled in initView before the adapter is created, and the
     * adapter is given this same list.
     */
    private List<CenterUserModel> mDatas = new ArrayList<>();
    /**
     * Kept as a field because requestCountSuccess updates it after each count request.
     */
    private CenterBuyerAdapter mAdapter;
    private OrderCountPresenter orderPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_buyer);
        // Binding must follow setContentView, because the lookups search the content that the
        // layout has just inflated; a bound view missing from the layout makes this call throw.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Created here so it already exists when the first onResume uses it.
        orderPresenter = new OrderCountPresenter(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the foreground, so the badges refresh when the user comes back
        // from the order screen.
        orderPresenter.requestOrderCount("buyer");
    }

    private void initView() {
        headerIv.setImageResource(R.mipmap.mine_img_buyer);
        orderTitle.setText("我的订单");
        mineOrderReceive.setText("待确认");
        // The extra may be absent, which gives null; putting the literal first in each equals call
        // keeps that case from throwing and sends it to the final branch. All three branches add
        // the same tile, so the grid holds one entry whatever the type.
        String type = getIntent().getStringExtra("userType");
        if ("user".equals(type)) {
            mDatas.add(new CenterUserModel(6, R.mipmap.buyer_button_identify));
        } else if ("shop".equals(type)) {
            mDatas.add(new CenterUserModel(6, R.mipmap.buyer_button_identify));
        } else {
            mDatas.add(new CenterUserModel(6, R.mipmap.buyer_button_identify));
        }
        // Two columns; nested scrolling is turned off so the list does not take part in nested
        // scrolling with an enclosing scrolling parent.
        rvContent.setLayoutManager(new GridLayoutManager(this, 2));
        rvContent.setNestedScrollingEnabled(false);
        mAdapter = new CenterBuyerAdapter(mDatas);
        rvContent.setAdapter(mAdapter);
    }

    @OnClick({R.id.iv_return, R.id.order_title, R.id.mine_order_pay, R.id.mine_order_send,
            R.id.mine_order_receive, R.id.mine_order_change,
            R.id.mine_order_comment})
    public void onViewClicked(View view) {
        // The order header and the pay button both open tab 0; send, receive, change and comment
        // open tabs 1 to 4 in that order. An id that is not listed does nothing.
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.order_title:
                startMyOrderActivity(0);
                break;
            case R.id.mine_order_pay:
                startMyOrderActivity(0);
                break;
            case R.id.mine_order_send:
                startMyOrderActivity(1);
                break;
            case R.id.mine_order_receive:
                startMyOrderActivity(2);
                break;
            case R.id.mine_order_change:
                startMyOrderActivity(3);
                break;
            case R.id.mine_order_comment:
                startMyOrderActivity(4);
                break;
        }
    }

    /**
     * Opens MyOrderActivity directly with an explicit Intent, not through the router, and passes
     * the tab as the int extra "index".
     */
    private void startMyOrderActivity(int index) {
        Intent intent = new Intent(CenterBuyerActivity.this, MyOrderActivity.class);
        intent.putExtra("index", index);
        startActivity(intent);
    }

    @Override
    public void requestCountSuccess(OrderCount orderCount) {
        // A null result leaves the badges as they were and leaves the adapter untouched.
        if (orderCount != null) {
            setNumView(payNumTv, orderCount.getNopay());
            setNumView(sendNumTv, orderCount.getWaitshipping());
            setNumView(receiveNumTv, orderCount.getWaitreceiving());
            setNumView(returnNumTv, orderCount.getRefunding());
            setNumView(commentNumTv, orderCount.getEvaluating());
            mAdapter.setMyBidCount(orderCount.getMyBid());
        }
    }

    /**
     * Shows a badge only for positive counts and caps its text at two digits: 5 shows "5", 150
     * shows "99", and 0 or a negative number hides the view with GONE so it takes no space.
     */
    public void setNumView(TextView textView, int num) {
        if (num > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(num > 99 ? "99" : num + "");
        } else {
            textView.setVisibility(View.GONE);
        }
    }
}
