/*
 * Shows the coupon detail screen. It sets the toolbar title and shows the right-hand icon, which
 * opens the coupon notes route.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.widget.YFToolbar;

@Route(path = "/root/coupon_detail")
public class CouponDetailActivity extends BaseMVPActivity {
    @BindView(R.id.activity_auction_toolbar)
    YFToolbar toolbar;
    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_coupon_detail);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // toolbar is non-null only after this call, so it must come before initViews.
        ButterKnife.bind(this);
        initViews();
        initListener();
        initDatas();
    }

    private void initViews() {
        ((TextView) toolbar.findViewById(R.id.title)).setText("优惠券详情");
        ImageView imageView = (ImageView) toolbar.findViewById(R.id.iv_right);
        imageView.setVisibility(View.VISIBLE);
        // Each tap builds a new navigation to "/root/coupon_notes", the route CouponNotesActivity
        // declares.
        imageView.setOnClickListener(view -> ARouter.getInstance().build("/root/coupon_notes").navigation());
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
