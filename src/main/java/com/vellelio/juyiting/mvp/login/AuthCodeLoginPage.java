/*
 * A phone-number and one-time-code login form built as a FrameLayout. Clicking the countdown
 * button requests a code for the typed number: success starts a 60-second countdown on that
 * button, and failure reports to the ILoginCall and stops the countdown. login() checks the phone
 * against a simple mobile pattern and the code for non-emptiness, then hands the ILoginCall either
 * built OTP parameters or null. Phone edits go to the hosting LoginActivity and to an optional
 * listener, while code edits go only to that listener.
 */
package com.vellelio.juyiting.mvp.login;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.LoginActivity;
import com.vellelio.juyiting.api.AuthCodeAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.LoginRequestParameters;
import com.vellelio.juyiting.view.EditChangeListener;
import com.vellelio.juyiting.widget.CleanEditText;
import com.vellelio.juyiting.widget.OnTextChangeListener;
import com.vellelio.juyiting.widget.countdowntime.CountDownTimeManager;
import com.vellelio.juyiting.widget.countdowntime.CountDownTimeView;
import com.vellelio.juyiting.widget.countdowntime.OnCountDownTimeListener;

public class AuthCodeLoginPage extends FrameLayout implements ILoginPage, OnCountDownTimeListener, View.OnClickListener, OnTextChangeListener {
    /**
     * Used both as the key this page registers under on the countdown view and as the value
     * returned by getKey().
     */
    private static final String KEY = AuthCodeLoginPage.class.getSimpleName();
    private EditText mAuthCodeEdit;
    private CleanEditText mEditPhoneView;
    private CountDownTimeView mCountDownTimeView;
    private AuthCodeAPI mAuthCodeAPI;
    private ILoginCall iLoginCall;

    private OnTextChangeListener mOnTextChangListener;
    private LoginActivity mActivity;

    /**
     * The context must be a LoginActivity or the cast throws ClassCastException; this is the only
     * constructor that sets mActivity and iLoginCall.
     */
    public AuthCodeLoginPage(@NonNull Context context, ILoginCall iLoginCall) {
        super(context);
        this.iLoginCall = iLoginCall;
        mActivity = (LoginActivity) context;
        initView();
    }

    /**
     * Leaves iLoginCall and mActivity null, so login() does nothing until setiLoginCall is called,
     * and change() skips the activity.
     */
    public AuthCodeLoginPage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setOnTextChangListener(OnTextChangeListener onTextChangListener) {
        mOnTextChangListener = onTextChangListener;
        // The page stays the phone field's listener and passes phone edits on through change(); the
        // given listener also gets code-field edits.
        mEditPhoneView.setOnTextChangListener(this);
    }

    public void setiLoginCall(ILoginCall iLoginCall) {
        this.iLoginCall = iLoginCall;
    }

    public AuthCodeLoginPage(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The Retrofit proxy is created before inflation, so getAuthCode can use it as soon as the
        // button exists.
        mAuthCodeAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(AuthCodeAPI.class);
        inflate(getContext(), R.layout.auth_login_page, this);
        mAuthCodeEdit = (EditText) findViewById(R.id.auth_login_page_auth_code);
        mEditPhoneView = (CleanEditText) findViewById(R.id.auth_login_page_phone);
        mCountDownTimeView = (CountDownTimeView) findViewById(R.id.authCode_button);
        mCountDownTimeView.addToHistroy(false);
        mCountDownTimeView.setTagView(mEditPhoneView);
        // Registers this page under KEY so countdown ticks arrive in currentTime and the end
        // arrives in countDownfinish.
        mCountDownTimeView.setCountDownListener(KEY, this);
        mCountDownTimeView.setOnClickListener(this);
        // Code-field edits reach only mOnTextChangListener; unlike phone edits they are not copied
        // to the activity.
        mAuthCodeEdit.addTextChangedListener(new EditChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mOnTextChangListener != null) {
                    mOnTextChangListener.change(s);
                }
            }

        });
        // Reads from the preference file named by the literal "KEY", not the KEY constant, and
        // prefills the phone only when a saved number exists.
        String phone = SPUtils.getInstance("KEY").getString("last_login_number");
        if (!TextUtils.isEmpty(phone)) {
            mEditPhoneView.setText(phone);
        }
        mEditPhoneView.setOnTextChangListener(this);
    }

    public String getPhone() {
        return mEditPhoneView.getText().toString().trim();
    }

    public String getCode() {
        return mAuthCodeEdit.getText().toString().trim();
    }

    /**
     * Sends the untrimmed field text and checks only for emptiness, so a number that login() would
     * reject can still request a code; "app" and "signin" go as the domain and yard arguments.
     */
    private void getAuthCode() {
        String phoneNumber = mEditPhoneView.getText().toString();
        String domain = "app";
        String yard = "signin";
        if (!TextUtils.isEmpty(phoneNumber)) {
            HttpController.getInstance().getService().setRequsetApi(mAuthCodeAPI.getAuthCode(phoneNumber, domain, yard))
                    .call(new HttpResponseBodyCall() {
                        @Override
                        public void onSuccessBody(Object o) {
                            ToastUtils.showShort("验证码已发送");
                            // 1 * 60 * 1000 = 60000 ms, a one-minute countdown before the button
                            // is reused.
                            mCountDownTimeView.startCount(1 * 60 * 1000);
                        }

                        @Override
                        public void onFailed(HttpException e) {
                            iLoginCall.getCodeFail(e.getMessage());
                            mCountDownTimeView.stopCount();
                        }
                    });
        }
    }

    @Override
    public void currentTime(long millisUntilFinished) {
        // Each tick replaces the button text with the formatted remaining time.
        mCountDownTimeView.setText(CountDownTimeManager.getDefaultTimeString(millisUntilFinished));
    }

    @Override
    public void countDownfinish() {
    }

    @Override
    public String getKey() {
        return KEY;
    }

    @Override
    public void finish() {
        // Stops the countdown so no more ticks reach this page after it is finished.
        mCountDownTimeView.stopCount();
    }

    /**
     * Has three outcomes when iLoginCall is set. A bad phone gives a toast and loginCall(null). A
     * valid phone with a non-empty code gives loginCall with OTP parameters. A valid phone with an
     * empty code gives a toast and loginCall(null). For example, "13800000000" with an empty code
     * field ends in loginCall(null).
     */
    @Override
    public void login() {
        if (iLoginCall != null) {
            if (!RegexUtils.isMobileSimple(mEditPhoneView.getText().toString().trim())) {
                ToastUtils.showShort("请输入正确手机号码");
                if (iLoginCall == null) {
                    return;
                } else {
                    iLoginCall.loginCall(null);
                    return;
                }
            }
            if (!TextUtils.isEmpty(mAuthCodeEdit.getText().toString().trim())) {
                iLoginCall.loginCall(new LoginRequestParameters.OPTLoginBuilder()
                        .setPhone(mEditPhoneView.getText().toString().trim())
                        .setOptCode(mAuthCodeEdit.getText().toString().trim())
                        .builde());
                return;
            } else {
                ToastUtils.showShort("请输入验证码");
            }
            if (iLoginCall == null) {
                return;
            } else {
                iLoginCall.loginCall(null);
                return;
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Only the countdown button is handled; other ids are ignored.
        switch (v.getId()) {
            case R.id.authCode_button:
                getAuthCode();
                break;
        }
    }

    @Override
    public void change(CharSequence s) {
        if (null != mActivity) {
            mActivity.setPhoneNumber(s.toString());
        }
        if (null != mOnTextChangListener) {
            mOnTextChangListener.change(s);
        }
    }

    /**
     * Copies the activity's stored number into the phone field and needs mActivity, which only the
     * two-argument constructor sets.
     */
    public void setPhoneNumber() {
        String number = mActivity.getPhoneNumber();
        mEditPhoneView.setText(number);
    }
}
