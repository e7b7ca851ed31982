/*
 * Shows the seller's personal centre, with the layout, a two-column grid of tiles that depends on
 * the userType extra, and order-status badges. In initView the presenter is created and asked once
 * for "seller" counts. requestCountSuccess feeds those counts to the five badges through
 * setNumView. The order header and the status buttons open the shop order screen through ARouter,
 * with an "index" extra that picks the tab.
 */
package com.vellelio.juyiting.activity;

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
import com.alibaba.android.arouter.launcher.ARouter;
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
 * Description:卖家个人中心
 */
@Route(path = "/root/center_seller", extras = 800)
public class CenterSellerActivity extends BaseActivity implements OrderCountView {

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
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    /**
     * Grid items, filled in initView before the adapter takes the list; it stays empty for the
     * "user" type.
     */
    private List<CenterUserModel> mDatas = new ArrayList<>();
    private OrderCountPresenter orderPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_seller);
        // Must follow setContentView so the views exist when they are bound.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
    }

    private void initView() {
        // A missing extra gives null, which the literal-first equals checks send to the last
        // branch. "user" adds nothing, "shop" adds a tile built with 4, and anything else, null
        // included, adds one built with 3.
        String type = getIntent().getStringExtra("userType");
        if ("user".equals(type)) {
            // ordinary users get no extra entries
        } else if ("shop".equals(type)) {
            mDatas.add(new CenterUserModel(4, R.mipmap.seller_store_manage));
        } else {
            mDatas.add(new CenterUserModel(3, R.mipmap.seller_button_appraiser));
        }

        rvContent.setLayoutManager(new GridLayoutManager(this, 2));
        rvContent.setNestedScrollingEnabled(false);
        // Unlike on the buyer screen, the adapter is not kept in a field, and the count callback
        // here does not touch the grid.
        CenterBuyerAdapter mAdapter = new CenterBuyerAdapter(mDatas);
        rvContent.setAdapter(mAdapter);
        // Counts are requested once, from onCreate through initView, so they reflect the moment
        // the screen opened rather than each return to it.
        orderPresenter = new OrderCountPresenter(this);
        orderPresenter.requestOrderCount("seller");
    }

    @OnClick({R.id.iv_return, R.id.order_title, R.id.mine_order_pay, R.id.mine_order_send,
            R.id.mine_order_receive, R.id.mine_order_change,
            R.id.mine_order_comment})
    public void onViewClicked(View view) {
        // Header, pay, send, receive, change and comment map to tabs 0 to 5 in that order, each
        // through the "/root/shoporder" route. An id that is not listed does nothing.
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.order_title:
                ARouter.getInstance().build("/root/shoporder").withInt("index", 0).navigation();
                break;
            case R.id.mine_order_pay:
                ARouter.getInstance().build("/root/shoporder").withInt("index", 1).navigation();
                break;
            case R.id.mine_order_send:
                ARouter.getInstance().build("/root/shoporder").withInt("index", 2).navigation();
                break;
            case R.id.mine_order_receive:
                ARouter.getInstance().build("/root/shoporder").withInt("index", 3).navigation();
                break;
            case R.id.mine_order_change:
                ARouter.getInstance().build("/root/shoporder").withInt("index", 4).navigation();
                break;
            case R.id.mine_order_comment:
                ARouter.getInstance().build("/root/shoporder").withInt("index", 5).navigation();
                break;
        }
    }

    @Override
    public void requestCountSuccess(OrderCount orderCount) {
        // A null result leaves the badges unchanged; unlike the buyer screen, no bid count is
        // passed on.
        if (orderCount != null) {
            setNumView(payNumTv, orderCount.getNopay());
            setNumView(sendNumTv, orderCount.getWaitshipping());
            setNumView(receiveNumTv, orderCount.getWaitreceiving());
            setNumView(returnNumTv, orderCount.getRefunding());
            setNumView(commentNumTv, orderCount.getEvaluating());
        }
    }

    /**
     * Same rule as the buyer screen: positive counts are shown and capped, so 120 reads "99". Zero
     * or a negative count hides the badge with GONE.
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
