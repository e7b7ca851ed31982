/*
 * Collects a phone number and an SMS code in a layout built in code, checks them locally and
 * passes them to the injected presenter, which answers through the view callbacks below. Each
 * request disables the button that sent it, and the matching failure callback enables it again. A
 * sent code starts a TimeCountUtils tick that counts secondsLeft down on the code button until
 * countDownfinish enables it. onClick relies on mPresenter having already been filled in by
 * initDaggerPresenter.
 */
package com.vellelio.juyiting.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalraZo.httpmodule.HttpException;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.mvp.register.DaggerRegisterCompnent;
import com.vellelio.juyiting.mvp.register.RegisterContract;
import com.vellelio.juyiting.mvp.register.RegisterModule;
import com.vellelio.juyiting.mvp.register.RegisterPresenter;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.utils.TimeCountUtils;
import com.vellelio.juyiting.utils.ValidateUtil;

import javax.inject.Inject;

/**
 * First step of signing up: a mobile number and the SMS code sent to it. A successful sign-up
 * goes on to the profile step (/visitor/registerEdit, opened by the presenter) and closes this
 * screen. The code button counts down 60 seconds after a code is sent.
 */
@Route(path = "/visitor/register")
public class RegisterActivity extends BaseMVPActivity<RegisterPresenter> implements RegisterContract.IRegisterView {
    /**
     * Start value of the countdown: "60s" is drawn at once, and the button comes back on the 60th
     * tick, when secondsLeft reaches 0.
     */
    private static final int COUNT_SECONDS = 60;

    /**
     * Kept package-visible because RegisterActivity_MembersInjector writes it directly; the
     * component's injects call in initDaggerPresenter fills it.
     */
    @Inject
    RegisterPresenter mPresenter;

    private EditText etPhone;
    private EditText etCode;
    private TextView tvGetCode;
    private Button btnRegister;
    private TimeCountUtils timeCountUtils;
    /**
     * Remaining seconds, set by authCodeSucess and lowered by one on each tick of timeCountUtils.
     */
    private int secondsLeft;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        // Converts dp to pixels: at density 2.0 the 16 dp padding becomes 32 px and the 48 dp
        // title 96 px; the int cast drops any fraction.
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(this);
        title.setText("注册");
        title.setTextSize(20);
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        etPhone = new EditText(this);
        etPhone.setHint("请输入手机号");
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        root.addView(etPhone);

        LinearLayout codeRow = new LinearLayout(this);
        codeRow.setOrientation(LinearLayout.HORIZONTAL);
        etCode = new EditText(this);
        etCode.setHint("请输入验证码");
        etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Width 0 with weight 1 gives the code field all the row width left after the wrap-content
        // code button.
        codeRow.addView(etCode, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        tvGetCode = new TextView(this);
        tvGetCode.setText("获取验证码");
        tvGetCode.setGravity(Gravity.CENTER);
        tvGetCode.setPadding(padding, 0, 0, 0);
        // Both buttons send clicks to onClick, which tells them apart by comparing the view
        // reference.
        tvGetCode.setOnClickListener(this);
        codeRow.addView(tvGetCode, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        root.addView(codeRow);

        btnRegister = new Button(this);
        btnRegister.setText("注册");
        btnRegister.setOnClickListener(this);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = padding;
        root.addView(btnRegister, buttonParams);
        setContentView(root);

        // Each tick lowers secondsLeft; at 0 it stops the timer and restores the button, otherwise
        // it shows the new count. The lambda reads the timeCountUtils field only when a tick runs,
        // by which time the field is set.
        timeCountUtils = new TimeCountUtils(() -> {
            secondsLeft--;
            if (secondsLeft <= 0) {
                timeCountUtils.stopCount();
                countDownfinish();
            } else {
                currentTime(secondsLeft);
            }
        });
    }

    @NonNull
    @Override
    public RegisterPresenter initDaggerPresenter() {
        // Injection must happen before the return, since mPresenter stays null until the component
        // writes it.
        DaggerRegisterCompnent.builder().registerModule(new RegisterModule(this)).build().injects(this);
        return mPresenter;
    }

    @Override
    public void onClick(View v) {
        // The phone check runs for both buttons, so registering also needs a valid number; trim
        // drops spaces typed around it.
        String phone = etPhone.getText().toString().trim();
        if (!ValidateUtil.isMobile(phone)) {
            T.showShort(this, "请输入正确的手机号");
            return;
        }
        if (v == tvGetCode) {
            // Disabled before the request so repeat taps send no second code; authCodeFailed or
            // countDownfinish enables it again.
            tvGetCode.setEnabled(false);
            mPresenter.getAuthCode(phone);
        } else if (v == btnRegister) {
            String code = etCode.getText().toString().trim();
            // A code made only of spaces is empty after trim and is refused here.
            if (TextUtils.isEmpty(code)) {
                T.showShort(this, "请输入验证码");
                return;
            }
            // Stays disabled on success because registerSuccess closes the screen; only
            // registerFailed enables it again.
            btnRegister.setEnabled(false);
            mPresenter.register(phone, code);
        }
    }

    @Override
    public void authCodeSucess() {
        T.showShort(this, "验证码已发送");
        // The first tick already shows 59, so the starting 60 is drawn here.
        secondsLeft = COUNT_SECONDS;
        currentTime(secondsLeft);
        timeCountUtils.startCount(1);
    }

    @Override
    public void authCodeFailed(HttpException e) {
        tvGetCode.setEnabled(true);
        T.showShort(this, e.getMessage());
    }

    @Override
    public void registerSuccess() {
        finish();
    }

    @Override
    public void registerFailed(HttpException e) {
        btnRegister.setEnabled(true);
        T.showShort(this, e.getMessage());
    }

    @Override
    public void currentTime(long time) {
        // Appends an s to the count, e.g. 45 becomes "45s".
        tvGetCode.setText(time + "s");
    }

    @Override
    public void countDownfinish() {
        // Reached when the count hits 0; the button accepts a new request.
        tvGetCode.setEnabled(true);
        tvGetCode.setText("重新获取");
    }

    @Override
    public String getKey() {
        return RegisterActivity.class.getSimpleName();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so the callback no longer writes to this screen's views; the field is
        // null if onCreateView never ran.
        if (timeCountUtils != null) timeCountUtils.stopCount();
    }
}
