/*
 * Binds the forgot-password screen's views into the activity's fields and sends clicks on its
 * confirm button to the activity's register method. The constructor finds each view by id in the
 * given root, checks it has the expected type, and fails at once if any is missing. unbind
 * reverses this by nulling the fields and removing the click listener. It may run only once per
 * binding.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.CleanEditText;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.countdowntime.CountDownTimeView;

public class NewForgetPasswordActivity_ViewBinding implements Unbinder {

    private NewForgetPasswordActivity target;

    /**
     * Holds the confirm button so unbind can detach its listener after the activity's own field
     * has been cleared.
     */
    private View sureView;

    @UiThread
    public NewForgetPasswordActivity_ViewBinding(NewForgetPasswordActivity target) {
        // Uses the window's decor view as the root, so the lookup covers the whole content of the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewForgetPasswordActivity_ViewBinding(final NewForgetPasswordActivity target, View source) {
        this.target = target;

        target.mAuthCodeEdit = Utils.findRequiredViewAsType(source, R.id.forgetpsw_authCode_edit, "field 'mAuthCodeEdit'",
                EditText.class);
        target.mRegisterPhoneEdit = Utils.findRequiredViewAsType(source, R.id.forgetpsw_phone_edit, "field 'mRegisterPhoneEdit'",
                CleanEditText.class);
        target.mAuthButton = Utils.findRequiredViewAsType(source, R.id.forgetpsw_get_auth, "field 'mAuthButton'",
                CountDownTimeView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.verify_phone_title, "field 'mToolbar'",
                YFToolbar.class);
        View view;
        // Looks up the view once and then casts it, so the same instance serves both the field and
        // the click handler.
        view = Utils.findRequiredView(source, R.id.forgetpsw_sure, "field 'loginSingUp' and method 'register'");
        target.loginSingUp = Utils.castView(view, R.id.forgetpsw_sure, "field 'loginSingUp'",
                TextView.class);
        sureView = view;
        // The debouncing listener drops repeat taps that arrive in quick succession, so a double
        // tap starts only one register call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.register(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewForgetPasswordActivity target = this.target;
        // A second call to unbind throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its reference first, so the guard above catches any later call.
        this.target = null;

        target.mAuthCodeEdit = null;
        target.mRegisterPhoneEdit = null;
        target.mAuthButton = null;
        target.mToolbar = null;
        target.loginSingUp = null;

        sureView.setOnClickListener(null);
        sureView = null;
    }
}
