/*
 * Shows a payment-success screen whose tip text names when the sale starts, taken from the "time"
 * intent extra when it is present. Setup runs in onCreate after super.onCreate, and the views are
 * bound before initView writes to them. onCreateView, initData and initListener have empty bodies.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.activity.BaseMVPActivity;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class PreSellPaySuccessActivity extends BaseMVPActivity {


    @BindView(R.id.toolbar)
    YFToolbar mToolbar;
    @BindView(R.id.tv_tip)
    TextView mTvTip;

    @Override
    public void onCreateView(@Nullable Bundle mSavedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_sell_pay_success);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Views must be bound here, before initView touches the toolbar and the tip.
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mToolbar.setTitleText("付款成功");

        String time;
        // An absent or empty "time" extra falls back to a fixed text, so the tip line is always
        // filled.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("time"))) {
            time = getIntent().getStringExtra("time");
        } else {
            time = "12月26日";
        }
        mTvTip.setText(time + "正式开售，请前往我的订单进行尾款支付");
    }

    private void initData() {

    }

    private void initListener() {

    }

    @Override
    @NonNull
    public BasePresenter initDaggerPresenter() {
        return null;
    }


}
