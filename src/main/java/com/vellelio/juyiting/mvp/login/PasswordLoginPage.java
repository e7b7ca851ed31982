/*
 * Shows a phone-and-password login form, lets the user toggle whether the password is visible, and
 * checks the input when login() is called. The result goes to an ILoginCall: a built request if
 * the input is valid, or null if the phone format or password check fails. Edits to the phone
 * field come back through change(), which copies the number to the hosting LoginActivity and then
 * forwards it to an optional listener. Edits to the password field go straight to that listener.
 * Only the ILoginCall constructor sets mActivity.
 */
package com.vellelio.juyiting.mvp.login;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.LoginActivity;
import com.vellelio.juyiting.bean.LoginRequestParameters;
import com.vellelio.juyiting.view.EditChangeListener;
import com.vellelio.juyiting.widget.CleanEditText;
import com.vellelio.juyiting.widget.OnTextChangeListener;

public class PasswordLoginPage extends FrameLayout implements ILoginPage, OnTextChangeListener {
    private CleanEditText mPhone;
    private EditText mPassword;
    private LoginActivity mActivity;
    private ILoginCall iLoginCall;
    private OnTextChangeListener mOnTextChangListener;
    private ImageView showPwd;
    private boolean showPassword = false;

    public PasswordLoginPage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PasswordLoginPage(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The context is cast to LoginActivity, so this constructor throws ClassCastException for any
     * other context.
     */
    public PasswordLoginPage(@NonNull Context context, ILoginCall iLoginCall) {
        super(context);
        this.iLoginCall = iLoginCall;
        this.mActivity = (LoginActivity) context;
        initView();
    }

    /**
     * Re-registers this page on the phone field so that phone edits go through change(), which
     * updates the activity before calling l.
     */
    public void setOnTextChangListener(OnTextChangeListener l) {
        mOnTextChangListener = l;
        mPhone.setOnTextChangListener(this);
    }

    public void setiLoginCall(ILoginCall iLoginCall) {
        this.iLoginCall = iLoginCall;
    }

    private void initView() {
        inflate(getContext(), R.layout.password_login_page, this);
        mPhone = (CleanEditText) findViewById(R.id.login_user_name);
        mPassword = (EditText) findViewById(R.id.login_password);
        showPwd = (ImageView) findViewById(R.id.show_pwd);
        // Each click flips the flag, then setPwdShow() updates both the icon and how the password
        // is drawn.
        showPwd.setOnClickListener(view -> {
            this.showPassword = !this.showPassword;
            setPwdShow();
        });
        mPassword.addTextChangedListener(new EditChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (null != mOnTextChangListener) {
                    mOnTextChangListener.change(s);
                }
            }
        });
        mPhone.setOnTextChangListener(this);
    }

    public String getPhone() {
        return mPhone.getText().toString().trim();
    }

    public String getPassword() {
        return mPassword.getText().toString().trim();
    }

    private void setPwdShow() {
        if (showPassword) {
            showPwd.setImageResource(R.mipmap.newlogin_icon_show);
            mPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            showPwd.setImageResource(R.mipmap.newlogin_icon_hide);
            mPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Places the cursor after the last character once the transformation has changed; for
        // example, a 6-character password gets selection 6.
        mPassword.setSelection(this.mPassword.getText().toString().length());
    }

    @Override
    public void login() {
        // The phone format is checked before the password. If either check fails, a toast is shown
        // and loginCall(null) tells the caller that validation failed. Only input that passes both
        // checks builds a request, using the trimmed values.
        if (!RegexUtils.isMobileSimple(mPhone.getText().toString().trim())) {
            ToastUtils.showShort("请输入正确手机号码");
            if (null == iLoginCall)
                return;
            iLoginCall.loginCall(null);
        } else if (TextUtils.isEmpty(mPassword.getText().toString().trim())) {
            ToastUtils.showShort("请输入密码");
            if (null == iLoginCall)
                return;
            iLoginCall.loginCall(null);
        } else {
            if (null != iLoginCall)
                iLoginCall.loginCall(new LoginRequestParameters.PasswordLoginBuilder().setPhone(mPhone.getText()
                        .toString().trim()).setPassword(mPassword.getText().toString().trim()).builde());
        }
    }

    @Override
    public void finish() {

    }

    /**
     * Called by the phone field on each edit. The activity is updated only when this page was
     * built with the ILoginCall constructor.
     */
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
     * Copies the number held by the activity into the phone field, so mActivity must be set, which
     * only the ILoginCall constructor does.
     */
    public void setPhoneNumber() {
        String phoneNumber = mActivity.getPhoneNumber();
        mPhone.setText(phoneNumber);
    }
}
