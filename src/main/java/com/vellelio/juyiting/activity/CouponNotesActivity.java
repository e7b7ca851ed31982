/*
 * Shows the coupon notes screen, reached through "/root/coupon_notes" from the coupon list and
 * coupon detail toolbars. It binds the toolbar and sets its title.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.widget.YFToolbar;

@Route(path = "/root/coupon_notes")
public class CouponNotesActivity extends BaseMVPActivity {
    @BindView(R.id.activity_auction_toolbar)
    YFToolbar toolbar;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_coupon_notes);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Must come after setContentView, so the toolbar exists in the tree, and before initViews,
        // which reads toolbar.
        ButterKnife.bind(this);
        initViews();
        initListener();
        initDatas();
    }


    private void initViews() {
        ((TextView) toolbar.findViewById(R.id.title)).setText("优惠券说明");
    }

    private void initDatas() {

    }

    private void initListener() {

    }

    @Override
    @NonNull
    public BasePresenter initDaggerPresenter() {
        return null;
    }
}
