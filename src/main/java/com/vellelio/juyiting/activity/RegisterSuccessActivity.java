/*
 * Offers two choices once it opens: go on to the shop certification route, or skip to the main
 * screen. Views are bound with ButterKnife in onCreateView, and one click handler dispatches on
 * the view id. No presenter is created for this screen.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.widget.MToolbar;

/**
 * desc         ：注册提交成功界面
 */
@Route(path = "/visitor/verifySuccess")
public class RegisterSuccessActivity extends BaseMVPActivity {

    @BindView(R.id.register_success_title)
    MToolbar mRegisterSuccessTitle;
    @BindView(R.id.register_success_button)
    Button mRegisterSuccessButton;
    @BindView(R.id.register_success_skip)
    TextView mRegisterSuccessSkip;

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_register_success_layout);
        ButterKnife.bind(this);
        initToolbar(mRegisterSuccessTitle, R.string.apply_open_shop);
    }

    @OnClick({R.id.register_success_button, R.id.register_success_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_success_button:
                // Opens the certification route with applyStatus set to "noapply", then finishes
                // so that going back does not return here.
                ARouter.getInstance()
                        .build("/root/shop_certification")
                        .withString("applyStatus", "noapply")
                        .navigation(this);
                finish();
                break;
            case R.id.register_success_skip:
                // Skip hands off to Main2Activity.toTop and does not call finish here.
                Main2Activity.toTop(this);
                break;
            default:
        }
    }
}
