/*
 * Runs the forgot-password phone check. The user first requests an auth code for a phone number,
 * then submits the number and code for verification. Both steps check the number with RegexUtils
 * before calling the presenter built in onCreateView; its callbacks update the countdown button or
 * show toasts. A verified code stops the countdown, opens the reset-password screen with the
 * returned user id and closes this screen. Leaving through the toolbar back button or the system
 * back key logs out the current session.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.countdowntime.CountDownTimeManager;
import com.vellelio.juyiting.widget.countdowntime.CountDownTimeView;

/**
 * 新的验证手机
 */
@Route(path = "/visitor/forgetpassword")
public class NewForgetPasswordActivity
        extends BaseMVPActivity<ForgetPasswordPresenter>
        implements View.OnClickListener, ForgetPasswordView {

    /**
     * The presenter this screen actually calls, created in onCreateView. It is separate from the
     * value initDaggerPresenter returns.
     */
    private ForgetPasswordPresenter forgetPasswordPresenter;
    @BindView(R.id.forgetpsw_phone_edit)
    CleanEditText mRegisterPhoneEdit;
    @BindView(R.id.forgetpsw_get_auth)
    CountDownTimeView mAuthButton;
    @BindView(R.id.forgetpsw_sure)
    TextView loginSingUp;
    @BindView(R.id.forgetpsw_authCode_edit)
    EditText mAuthCodeEdit;
    @BindView(R.id.verify_phone_title)
    YFToolbar mToolbar;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_verify_phone_layout_new);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);//设置全透明
        QMUIStatusBarHelper.setStatusBarLightMode(this);//设置状态栏黑色字体

        //顶部toobar设置
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        TextView title = mToolbar.findViewById(R.id.title);
        title.setText("忘记密码");
        View backBtn = mToolbar.findViewById(R.id.back_button);
        backBtn.setOnClickListener(v ->{
            removeSession();
        });

        mAuthButton.setTagView(mRegisterPhoneEdit);
        // KEY names this screen's countdown, and getKey returns the same value.
        mAuthButton.setCountDownListener(KEY, this);
        mAuthButton.setOnClickListener(this);
        forgetPasswordPresenter = new ForgetPasswordPresenter(this);
    }

    /**
     * 取消当前会话
     */
    private void removeSession() {
        LoginManager.getInstance().loginOut();
        finish();
    }

    @NonNull
    @Override
    public ForgetPasswordPresenter initDaggerPresenter() {
        return null;
    }


    @OnClick(R.id.forgetpsw_sure)
    public void register(View view) {
        // Checks run in order. A phone failing the simple mobile pattern stops first, then an
        // empty trimmed code; only input passing both reaches checkCode.
        if (!RegexUtils.isMobileSimple(mRegisterPhoneEdit.getText().toString().trim())) {
            ToastUtils.showShort("请输入正确手机号码");
        } else if (!TextUtils.isEmpty(mAuthCodeEdit.getText().toString().trim())) {
            forgetPasswordPresenter.checkCode(mRegisterPhoneEdit.getText().toString().trim(), mAuthCodeEdit.getText().toString().trim());
        } else {
            ToastUtils.showShort("请输入验证码");
        }
    }

    @Override
    public void currentTime(long millis) {
        // On each tick, the button text is replaced with the remaining time as formatted by
        // CountDownTimeManager.
        mAuthButton.setText(CountDownTimeManager.getDefaultTimeString(millis));
    }

    @Override
    public void countDownfinish() {

    }

    @Override
    public String getKey() {
        return this.KEY;
    }

    @Override
    protected void onDestroy() {
        // Stopped before super, so the countdown no longer drives this button once the screen is
        // torn down.
        mAuthButton.stopCount();
        super.onDestroy();
    }


    private static final String KEY = "NewForgetPasswordActivity";

    @Override
    public void onClick(View view) {
        // Only the auth-code button is handled here; any other id does nothing.
        switch (view.getId()) {
            case R.id.forgetpsw_get_auth:
                if (!RegexUtils.isMobileSimple(mRegisterPhoneEdit.getText().toString().trim())) {
                    ToastUtils.showShort("请输入正确手机号码");
                    return;
                }
                // Sent only for a number matching the simple mobile pattern. The outcome arrives
                // in authCodeSuccess or authCodeFail.
                forgetPasswordPresenter.getAuthCode(mRegisterPhoneEdit.getText().toString().trim());
                break;
        }
    }

    /**
     * 返回时取消当前会话
     */
    @Override
    public void onBackPressed() {
        // super already finishes the activity, and removeSession then also logs out.
        super.onBackPressed();
        removeSession();
    }

    @Override
    public void authCodeSuccess(String msg) {
        ToastUtils.showShort("验证码发送成功");
    }

    @Override
    public void authCodeFail(String msg) {
        // Shows the returned message and ends any countdown running on the button.
        ToastUtils.showShort(msg);
        mAuthButton.stopCount();
    }

    @Override
    public void checkCodeSuccess(NewAPPUser user) {
        // The reset screen receives type 1 and the id from user.getData(). This screen then
        // finishes, so going back does not return to it.
        mAuthButton.stopCountSucess();

        ARouter.getInstance()
                .build("/visitor/resetpassword")
                .withInt("type", 1)
                .withString("userId", user.getData().getId())
                .navigation();
        finish();
    }

    @Override
    public void checkCodeFail(String msg) {
        // Only a toast is shown. The entered values and the countdown are left as they are.
        ToastUtils.showShort(msg);
    }
}
