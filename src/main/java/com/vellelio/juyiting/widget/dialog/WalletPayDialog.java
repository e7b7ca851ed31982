/*
 * Collects a wallet payment password in a bottom-anchored dialog and submits it for a given order.
 * The constructor creates the pay API client and makes the dialog non-cancelable; onCreate
 * inflates the layout, sizes the window and wires the listeners, so the listeners exist only once
 * the dialog is first shown. Key presses from the virtual keyboard feed the password view, and
 * when the password is complete a loading tip appears and the encrypted password is posted. The
 * result goes to the OnPasswordInputFinish listener: success closes everything, while a failure or
 * error closes only the tip and clears the input for another attempt.
 */
package com.vellelio.juyiting.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.mvp.pay.PayModel;
import com.vellelio.juyiting.utils.SafeString;
import com.vellelio.juyiting.widget.pswkeyboard.OnPasswordInputFinish;
import com.vellelio.juyiting.widget.pswkeyboard.PasswordView;
import com.vellelio.juyiting.widget.pswkeyboard.VirtualKeyboardView;

public class WalletPayDialog extends Dialog implements View.OnClickListener {
    private PasswordView passwordView;
    private VirtualKeyboardView keyboardView;
    private boolean isFirstInput = true;
    private View view;
    private PayModel.API api;
    private TextView tvForget;
    private OnPasswordInputFinish onPasswordInputListener;
    private Activity context;
    private final String orderId;
    private Dialog mTipDialog;
    private TextView mTipView;

    public WalletPayDialog(Activity context, String orderId) {
        super(context, R.style.transparentWindowStyle);
        this.context = context;
        this.orderId = orderId;
        // The API client is created once per dialog and reused for every payment attempt.
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(PayModel.API.class);
        setCanceledOnTouchOutside(false);
        // Neither an outside touch nor a back press closes it, so the user leaves through the
        // close icon, which also notifies the listener.
        setCancelable(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = getLayoutInflater().inflate(R.layout.pay_password_dialog, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //获得dialog的window窗口
        Window window = getWindow();

        //设置window动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        //设置window的属性
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Full width, content height and bottom gravity make the dialog sit along the bottom edge
        // of the screen.
        wl.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        window.setAttributes(wl);


        // Runs after setContentView because initViews looks up children of the inflated view.
        initViews();
    }

    private void initViews() {
        passwordView = view.findViewById(R.id.passwordView);
        keyboardView = view.findViewById(R.id.keyboardView);
        tvForget = view.findViewById(R.id.tv_forget);
        UserData user = APP.getInstance().getUser_2();
        if (null != user) {

            user.getUser().getId();

        }
        initListener();
    }

    private void initListener() {
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (onPasswordInputListener != null) {
                // Notifies the listener before dismissing so the caller can react to the user
                // closing without paying.
                onPasswordInputListener.onDailogClose();
            }
            dismiss();
        });
        // Opens the routed identity-info screen with type 3, using the activity as the navigation
        // context.
        tvForget.setOnClickListener(v -> ARouter.getInstance().build("/root/fill_identity_info").withInt("type", 3).navigation(context));
        passwordView.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void passwordChange(String password) {

            }

            @Override
            public void passwordComplete(String password) {
                // Shows the non-cancelable loading tip before the request starts; every response
                // path calls dismissLoging to remove it.
                showImgProgress("正在支付");
                // The order id comes from the constructor, and the password is sent in its
                // SafeString-encrypted form.
                requestWalletPay(orderId, SafeString.encryptedPassword(password));
            }

            @Override
            public void keyEnterPress(String password, boolean isXiaoshu) {

            }
        });
//数字键盘
        keyboardView.setOnKeyboardListener(new VirtualKeyboardView.OnKeyboardListener() {
            @Override
            public void onKeyboardAdd(String current) {
                // Each keyboard press is forwarded to the password view; the dialog keeps no copy
                // of the digits itself.
                passwordView.add(current);

            }

            @Override
            public void onKeyboardDelete() {
                passwordView.delete();
            }


        });

    }

    /**
     * dp转px
     */
    public static int dp2px(Context context, float dpVal) {
        // Multiplies by screen density and adds 0.5 before truncating, which rounds to the nearest
        // pixel: at density 2.75, 10dp gives 27.5 + 0.5 = 28 px.
        return (int) (context.getResources().getDisplayMetrics().density * dpVal + 0.5f);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;

        }
    }

    public void setOnPasswordInputListener(OnPasswordInputFinish onPasswordInputListener) {
        this.onPasswordInputListener = onPasswordInputListener;
    }

    public void requestWalletPay(String orderId, String cipher) {
        HttpController.getInstance().getService(false).setRequsetApi(api.walletPay(orderId, cipher)).call(new HttpResponseBodyCall<ResponseData<String>>() {
            @Override
            public void onSuccessBody(ResponseData<String> stringResponseData) {
                // Only code 200 counts as success; any other code in a delivered body is treated
                // as a failure with the server's message.
                if (stringResponseData.getCode() == 200) {
                    if (onPasswordInputListener != null) {
                        onPasswordInputListener.walletPaySuccess(stringResponseData.getMessage());
                    }
                    dismissLoging();
                    // On success both the loading tip and the payment dialog are closed.
                    dismiss();
                } else {
                    if (onPasswordInputListener != null) {
                        onPasswordInputListener.walletPayFail(stringResponseData.getMessage());
                    }
                    dismissLoging();
                    // Clears the entered password so the user can type it again without reopening
                    // the dialog.
                    passwordView.deleteAll();
                }
            }

            @Override
            public void onFailed(HttpException e) {
                if (onPasswordInputListener != null) {
                    // Request errors are reported through the same walletPayFail callback as a
                    // rejected payment, using the exception message.
                    onPasswordInputListener.walletPayFail(e.getMessage());
                }
                dismissLoging();
                passwordView.deleteAll();
            }
        });
    }

    /**
     * 显示加载提示
     */
    public void showImgProgress(String msg) {

        // Each call builds a new tip dialog and replaces mTipDialog, so dismissLoging closes only
        // the most recently shown one.
        mTipDialog = new QMUITipDialog(context);
        mTipDialog.setCancelable(false);
        mTipDialog.setContentView(R.layout.qmui_tip_dialog_layout);
        ViewGroup parent = mTipDialog.findViewById(R.id.contentWrap);
        QMUILoadingView qmuiLoadingView = new QMUILoadingView(context);
        qmuiLoadingView.setColor(Color.WHITE);
        qmuiLoadingView.setSize(QMUIDisplayHelper.dp2px(context, 32));
        LinearLayout.LayoutParams loadingLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        qmuiLoadingView.setLayoutParams(loadingLayoutParams);
        parent.addView(qmuiLoadingView);
        // A null or empty message shows the spinner alone, with no text view.
        if (msg != null && msg.length() > 0) {
            mTipView = new TextView(context);
            LinearLayout.LayoutParams lpTipView = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            mTipView.setLayoutParams(lpTipView);
            mTipView.setEllipsize(TextUtils.TruncateAt.END);
            mTipView.setGravity(Gravity.CENTER);
            // Long messages wrap to at most two lines and end with an ellipsis.
            mTipView.setMaxLines(2);
            mTipView.setTextColor(ContextCompat.getColor(context, R.color.qmui_config_color_white));
            mTipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            mTipView.setText(msg);
            parent.addView(mTipView);
        }
        mTipDialog.show();

    }

    private void dismissLoging() {
        // Null-guarded since requestWalletPay is public and can be called without showImgProgress
        // having run first.
        if (mTipDialog != null) {
            mTipDialog.dismiss();
        }
    }
}
