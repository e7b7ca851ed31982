/*
 * Screen that checks a phone number with an SMS code before password reset. A tap on the get-code
 * view sends the phone number with the "app" and "resetpwd" arguments, and the countdown view
 * reports remaining time to this activity, which formats it back onto that view. Text changes in
 * either field turn the confirm button on or off. Confirm validates the phone, then the code,
 * calls passwordForget, and on success opens the set-password route with type 1 and finishes.
 * onDestroy stops the countdown.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.activity.BaseActivity;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.api.AuthCodeAPI;
import com.vellelio.juyiting.api.RegisterAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.mvp.login.AuthCodeLoginPage;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.widget.CleanEditText;
import com.vellelio.juyiting.widget.OnTextChangeListener;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.countdowntime.CountDownTimeManager;
import com.vellelio.juyiting.widget.countdowntime.CountDownTimeView;
import com.vellelio.juyiting.widget.countdowntime.OnCountDownTimeListener;

/**
 * ARouter opens this activity by this path.
 */
@Route(path = "/visitor/phone_verity")
public class PhoneVerifyActivity extends BaseActivity implements OnCountDownTimeListener, OnTextChangeListener {
    /**
     * The countdown listener is registered under this key, and getKey returns the same value.
     */
    private static final String KEY = AuthCodeLoginPage.class.getSimpleName();
    @BindView(R.id.et_phone)
    CleanEditText etPhone;
    @BindView(R.id.et_core)
    CleanEditText etCore;
    @BindView(R.id.tv_get_code)
    CountDownTimeView tvGetCode;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.toolbar)
    YFToolbar mToolbar;
    /**
     * Both API proxies are created in initView and stay null until onCreate has run.
     */
    private AuthCodeAPI mAuthCodeAPI;
    private RegisterAPI mRegisterAPI;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_verity);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Binding must come after setContentView so the ids resolve in the inflated layout, and
        // initView must come after binding because it uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mToolbar.setTitleText("手机验证");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mAuthCodeAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(AuthCodeAPI.class);
        mRegisterAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(RegisterAPI.class);
        tvGetCode.addToHistroy(false);
        tvGetCode.setTagView(etPhone);
        tvGetCode.setCountDownListener(KEY, this);
        // One listener instance serves both fields, so an edit to either one re-checks both
        // through change.
        OnTextChangeListener changeListener = this;
        etPhone.setOnTextChangListener(changeListener);
        etCore.setOnTextChangListener(changeListener);
    }

    @OnClick({R.id.tv_get_code, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                getAuthCode();
                break;
            case R.id.tv_confirm:
                // Both inputs are trimmed before they are checked and sent.
                String phone = etPhone.getText().toString().trim();
                String code = etCore.getText().toString().trim();
                // The phone is checked first and the code second, so only one toast shows: phone
                // "123" with code "4567" gives the phone-number toast.
                if (!RegexUtils.isMobileSimple(phone)) {
                    ToastUtils.showShort("请输入正确手机号码");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入验证码");
                } else {

                    HttpController.getInstance().getService().setRequsetApi(mRegisterAPI.passwordForget(phone, code)).call(new HttpResponseBodyCall<APPUser>() {
                        @Override
                        public void onSuccessBody(APPUser appUser) {
                            // On success this opens the set-password route with type 1, then
                            // finishes, so Back does not return to this screen.
                            ARouter.getInstance().build("/visitor/setpassword").withInt("type", 1).navigation();
                            finish();
                        }

                        @Override
                        public void onFailed(HttpException he) {
                            // On failure the screen stays open and the server message is shown.
                            T.showShort(PhoneVerifyActivity.this, he.getMessage());
                        }
                    });

                }
                break;
            default:
                break;
        }
    }

    private void getAuthCode() {
        String phone = etPhone.getText().toString();
        // An empty phone field sends nothing. Otherwise the raw text is sent, untrimmed and
        // without the mobile-format check that confirm uses.
        if (!TextUtils.isEmpty(phone)) {

            HttpController.getInstance().getService().setRequsetApi(
                    mAuthCodeAPI.getAuthCode(phone, "app", "resetpwd")
            ).call(new HttpResponseBodyCall() {
                @Override
                public void onSuccessBody(Object o) {
                    ToastUtils.showShort("验证码已发送");
                }

                @Override
                public void onFailed(HttpException he) {
                    T.showShort(PhoneVerifyActivity.this, he.getMessage());
                    // After a failed request the view's countdown is stopped.
                    tvGetCode.stopCount();
                }
            });

        }
    }

    @Override
    public void currentTime(long millisUntilFinished) {
        // Each tick replaces the get-code view's text with the remaining time as formatted by
        // CountDownTimeManager.
        tvGetCode.setText(CountDownTimeManager.getDefaultTimeString(millisUntilFinished));
    }

    @Override
    public void countDownfinish() {
    }

    @Override
    public String getKey() {
        return KEY;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy so the countdown ends together with the screen.
        tvGetCode.stopCountSucess();
    }

    @Override
    public void change(CharSequence s) {
        if (TextUtils.isEmpty(etPhone.getText().toString().trim()) ||
                TextUtils.isEmpty(etCore.getText().toString().trim())) {
            tvConfirm.setEnabled(false);
            tvConfirm.setBackgroundResource(R.drawable.bottom_btn_nor);
        } else {
            tvConfirm.setEnabled(true);
            tvConfirm.setBackgroundResource(R.drawable.bottom_btn_sel);
        }
    }
}
