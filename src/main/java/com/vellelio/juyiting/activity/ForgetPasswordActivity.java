/*
 * Phone-verification step of a password reset. The user types a phone number, asks for an SMS code
 * with the countdown button, types the code, and confirms with either the toolbar's right text or
 * the bottom button; both check the inputs the same way and call presenter.checkCode. A successful
 * check stops the countdown, opens the set-password route with type 1 and closes this screen. The
 * back button and back press log the user out. Setup runs in onCreateView rather than onCreate.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.bean.NewAPPUser;
import com.vellelio.juyiting.mvp.forgetPassword.ForgetPasswordPresenter;
import com.vellelio.juyiting.mvp.forgetPassword.ForgetPasswordView;
import com.vellelio.juyiting.widget.CleanEditText;
import com.vellelio.juyiting.widget.OnTextChangeListener;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.countdowntime.CountDownTimeManager;
import com.vellelio.juyiting.widget.countdowntime.CountDownTimeView;

/**
 * 验证页面
 * 先验证手机号码
 */
public class ForgetPasswordActivity extends BaseMVPActivity<ForgetPasswordPresenter> implements View.OnClickListener, OnTextChangeListener, ForgetPasswordView, YFToolbar.OnRightListener {
    /**
     * Used both to register the countdown listener and as getKey's result, so countdown callbacks
     * are tied to this screen's key.
     */
    private static final String KEY = ForgetPasswordActivity.class.getSimpleName();
    @BindView(R.id.authCode_edit)
    CleanEditText mAuthCodeEdit;
    @BindView(R.id.register_phone_edit)
    CleanEditText mRegisterPhoneEdit;
    @BindView(R.id.get_auth_button)
    CountDownTimeView mAuthButton;
    @BindView(R.id.verify_phone_title)
    YFToolbar mToolbar;
    @BindView(R.id.login_sing_up)
    TextView loginSingUp;
    private ForgetPasswordPresenter forgetPasswordPresenter;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_verify_phone_layout);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ((TextView) mToolbar.findViewById(R.id.title)).setText("手机号码验证");
        mToolbar.setRightText("确定");
        mToolbar.setOnRightListener(this);
        mToolbar.findViewById(R.id.back_button).setOnClickListener(v -> removeSession());
        mAuthButton.setTagView(mRegisterPhoneEdit);
        mAuthButton.setCountDownListener(KEY, this);
        mAuthButton.setOnClickListener(this);
        mAuthCodeEdit.setOnTextChangListener(this);
        mRegisterPhoneEdit.setOnTextChangListener(this);
        // Created here because initDaggerPresenter returns null.
        forgetPasswordPresenter = new ForgetPasswordPresenter(this);


    }

    /**
     * 清除缓存信息退出
     */
    private void removeSession() {
        LoginManager.getInstance().loginOut();
        finish();
    }


    /**
     * 完成
     */
    @OnClick(R.id.login_sing_up)
    public void register(View view) {
        // The phone is checked before the code, so an invalid phone and an empty code show only
        // the phone message.
        if (!RegexUtils.isMobileSimple(mRegisterPhoneEdit.getText().toString().trim())) {
            ToastUtils.showShort("请输入正确手机号码");
            return;
        }
        if (TextUtils.isEmpty(mAuthCodeEdit.getText().toString().trim())) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        forgetPasswordPresenter.checkCode(mRegisterPhoneEdit.getText().toString().trim(), mAuthCodeEdit.getText().toString().trim());
    }


    @Override
    public void currentTime(long currentTime) {
        // Called with each remaining-time tick and shows it, formatted, as the button's text.
        mAuthButton.setText(CountDownTimeManager.getDefaultTimeString(currentTime));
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
        // Stops the countdown before the activity is torn down.
        mAuthButton.stopCount();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_auth_button:
                if (!RegexUtils.isMobileSimple(mRegisterPhoneEdit.getText().toString().trim())) {
                    ToastUtils.showShort("请输入正确手机号码");
                    return;
                }
                // Only a phone number that passes the simple mobile check leads to a code request.
                forgetPasswordPresenter.getAuthCode(mRegisterPhoneEdit.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, then the session is cleared and finish is called.
        super.onBackPressed();
        removeSession();
    }

    //编辑监听
    @Override
    public void change(CharSequence charSequence) {
        // Only changes the background: the selected drawable appears when both trimmed fields are
        // non-empty; the button's enabled state is not changed.
        loginSingUp.setBackgroundResource(TextUtils.isEmpty(mRegisterPhoneEdit.getText().toString().trim()) || TextUtils.isEmpty(mAuthCodeEdit.getText().toString().trim()) ? R.drawable.bottom_btn_nor : R.drawable.bottom_btn_sel);
    }


    @Override
    public void authCodeSuccess(String msg) {
        ToastUtils.showShort("验证码发送成功");

    }

    @Override
    public void authCodeFail(String msg) {
        ToastUtils.showShort(msg);
        // A failed code request also stops the countdown.
        mAuthButton.stopCount();

    }

    @Override
    public void checkCodeSuccess(NewAPPUser appUser) {
        //验证成功 结束倒计时
        mAuthButton.stopCountSucess();
        //此处跳转到设置密码页面
        ARouter.getInstance().build("/visitor/setpassword").withInt("type", 1).navigation();
        // Closes the verification screen after starting the next route.
        finish();
    }

    @Override
    public void checkCodeFail(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onRightClick() {
        if (!RegexUtils.isMobileSimple(mRegisterPhoneEdit.getText().toString().trim())) {
            ToastUtils.showShort("请输入正确手机号码");
            return;
        }
        if (TextUtils.isEmpty(mAuthCodeEdit.getText().toString().trim())) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        // Same checks and call as register, for the toolbar's right-hand action.
        forgetPasswordPresenter.checkCode(mRegisterPhoneEdit.getText().toString().trim(), mAuthCodeEdit.getText().toString().trim());
    }

    @NonNull
    @Override
    public ForgetPasswordPresenter initDaggerPresenter() {
        // The presenter the screen uses is built directly in onCreateView instead.
        return null;
    }
}
