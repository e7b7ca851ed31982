/*
 * Binds the password-reset screen's code field, phone field, countdown button, toolbar and bottom
 * button from a root view, and sends bottom-button clicks to register. The decor view is the root
 * when only the activity is given. Every lookup is required and typed. The countdown button's
 * click handler is set by the activity itself, so the only listener kept here is the bottom
 * button's. unbind clears all of them and throws if called again.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.CleanEditText;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.countdowntime.CountDownTimeView;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    private ForgetPasswordActivity target;
    /**
     * Kept so unbind can remove the bottom button's listener.
     */
    private View mLoginSingUpView;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        target.mAuthCodeEdit = Utils.findRequiredViewAsType(source, R.id.authCode_edit, "field 'mAuthCodeEdit'", CleanEditText.class);
        target.mRegisterPhoneEdit = Utils.findRequiredViewAsType(source, R.id.register_phone_edit, "field 'mRegisterPhoneEdit'", CleanEditText.class);
        target.mAuthButton = Utils.findRequiredViewAsType(source, R.id.get_auth_button, "field 'mAuthButton'", CountDownTimeView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.verify_phone_title, "field 'mToolbar'", YFToolbar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.login_sing_up, "field 'loginSingUp' and method 'register'");
        target.loginSingUp = Utils.castView(view, R.id.login_sing_up, "field 'loginSingUp'", TextView.class);
        mLoginSingUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through, matching register's View parameter.
                target.register(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // Throws on a second call because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAuthCodeEdit = null;
        target.mRegisterPhoneEdit = null;
        target.mAuthButton = null;
        target.mToolbar = null;
        target.loginSingUp = null;

        // Removes the listener so the view no longer refers to the activity.
        mLoginSingUpView.setOnClickListener(null);
        mLoginSingUpView = null;
    }
}
