/*
 * Shows a bottom-anchored payment-password sheet for one order and pays that order from the wallet
 * once the password is fully entered. The on-screen keyboard feeds digits into the password view.
 * When the password view reports completion, a loading tip appears and the encrypted password is
 * sent with the order id. The result goes to the optional OnPasswordInputFinish listener. On
 * success the sheet closes; on failure the typed digits are cleared and the sheet stays open for
 * another try.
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

/**
 * 密码输入的窗口
 */
public class CategoryWalletPayDialog extends Dialog implements View.OnClickListener {

    private PasswordView passwordView;
    private VirtualKeyboardView keyboardView;

    private View view;
    private OnPasswordInputFinish onPasswordInputListener;

    private boolean isFirstInput = true;
    private TextView tvForget;
    /**
     * Kept as an Activity so that the tip dialog and the forget-password navigation both run
     * against the hosting screen.
     */
    private Activity context;
    /**
     * The order being paid; it is fixed at construction and passed as the first argument of every
     * wallet-pay request.
     */
    private final String orderId;
    private TextView mTipView;//dialog文字

    /**
     * The loading tip from the latest showImgProgress call; each call replaces this reference, so
     * dismissLoging closes only the newest tip.
     */
    private Dialog mTipDialog;
    private PayModel.API api;

    /**
     * Builds the pay API client once per dialog and turns off dismissal by touching outside the
     * sheet.
     */
    public CategoryWalletPayDialog(Activity context, String orderId) {
        super(context, R.style.transparentWindowStyle);
        this.context = context;
        this.orderId = orderId;
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(PayModel.API.class);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, so the layout params passed to setContentView decide its
        // size: full width and content height.
        view = getLayoutInflater().inflate(R.layout.pay_password_dialog, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 获取界面
        Window dialogWindow = getWindow();
        // The window is then sized to full width and pinned to the bottom centre, so the sheet
        // rises from the lower edge of the screen with the menu animation style.
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 高度
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        dialogWindow.setAttributes(lp);
        // Must run after setContentView, because initViews looks up children of the inflated view.
        initViews();
    }

    private void initViews() {
        passwordView = ((PasswordView) view.findViewById(R.id.passwordView));
        keyboardView = ((VirtualKeyboardView) view.findViewById(R.id.keyboardView));
        tvForget = (TextView) view.findViewById(R.id.tv_forget);
        UserData user = APP.getInstance().getUser_2();
        if (user != null) {
            user.getUser().getId();
        }
        initListener();
    }

    private void initListener() {
        // The close icon notifies the listener before dismissing, which lets the host tell an
        // abandoned payment from a finished one.
        view.findViewById(R.id.iv_close).setOnClickListener((v) -> {
            if (onPasswordInputListener != null) {
                onPasswordInputListener.onDailogClose();
            }
            dismiss();
        });
        tvForget.setOnClickListener((v) -> {
            // Opens the identity-info route with type 3, using the Activity as the navigation
            // context.
            ARouter.getInstance()
                    .build("/root/fill_identity_info")
                    .withInt("type", 3)
                    .navigation(context);
        });
        this.passwordView.setPasswordListener(new PasswordView.PasswordListener() {
            public void passwordChange(String password) {
            }

            public void keyEnterPress(String password, boolean isErrorPassword) {
            }

            // Fires when the password view is full; the digits reach the request only after
            // SafeString.encryptedPassword has transformed them.
            @Override
            public void passwordComplete(String password) {
                showImgProgress("正在支付");
                requestWalletPay(orderId, SafeString.encryptedPassword(password));
            }

        });
        // Digit and delete keys go straight into the password view, and a full view triggers
        // passwordComplete above.
        this.keyboardView.setOnKeyboardListener(new VirtualKeyboardView.OnKeyboardListener() {
            public void onKeyboardAdd(String key) {
                CategoryWalletPayDialog.this.passwordView.add(key);
            }

            public void onKeyboardDelete() {
                CategoryWalletPayDialog.this.passwordView.delete();
            }
        });
    }

    /**
     * Scales dp by screen density and adds 0.5 before truncating, which rounds positive values to
     * the nearest pixel: at density 2.0, 16dp gives 32.5 and returns 32; at density 1.5, 15dp
     * gives 23.0 and returns 23.
     */
    public static int dp2px(Context paramContext, float paramFloat) {
        return (int) (0.5F + paramContext.getResources().getDisplayMetrics().density * paramFloat);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Optional: every callback checks for null, so payment still runs without a listener, but the
     * host then sees no result.
     */
    public void setOnPasswordInputListener(OnPasswordInputFinish onPasswordInputListener) {
        this.onPasswordInputListener = onPasswordInputListener;
    }

    /**
     * 请求支付设置的密码
     */
    public void requestWalletPay(String certId, String password) {
        // The certId parameter carries the order id here. Both callbacks hide the loading tip
        // after notifying the listener. Success also closes the sheet, while failure clears the
        // typed password so that the next full entry retries the payment.
        HttpController.getInstance()
                .getService(false)
                .setRequsetApi(api.categoryWalletPay(certId, password))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> result) {
                        if (onPasswordInputListener != null) {
                            onPasswordInputListener.walletPaySuccess(result.getMessage());
                        }
                        dismissLoging();
                        dismiss();
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        if (onPasswordInputListener != null) {
                            onPasswordInputListener.walletPayFail(e.getMessage());
                        }
                        dismissLoging();
                        passwordView.deleteAll();
                    }
                });
    }

    /**
     * Creates a fresh tip dialog each time: a white 32dp spinner, plus a centred white 14sp label
     * of at most two lines ending in an ellipsis when the notice is non-empty. The user can't
     * cancel it, so in this class only dismissLoging closes it.
     */
    public void showImgProgress(String noticeStr) {
        mTipDialog = new QMUITipDialog(context);
        mTipDialog.setCancelable(false);
        mTipDialog.setContentView(R.layout.qmui_tip_dialog_layout);
        // contentWrap from the tip layout is the container that receives the spinner and then the
        // label, in that order.
        ViewGroup parent = (ViewGroup) mTipDialog.findViewById(R.id.contentWrap);

        // loading
        QMUILoadingView loadingView = new QMUILoadingView(context);
        loadingView.setColor(Color.WHITE);
        loadingView.setSize(QMUIDisplayHelper.dp2px(context, 32));
        LinearLayout.LayoutParams layoutParams_progress = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        loadingView.setLayoutParams(layoutParams_progress);
        parent.addView(loadingView);

        if (noticeStr != null && noticeStr.length() > 0) {
            // text
            mTipView = new TextView(context);
            LinearLayout.LayoutParams layoutParams_tv = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            mTipView.setLayoutParams(layoutParams_tv);
            mTipView.setEllipsize(TextUtils.TruncateAt.END);
            mTipView.setGravity(Gravity.CENTER);
            mTipView.setMaxLines(2);
            mTipView.setTextColor(ContextCompat.getColor(context, R.color.qmui_config_color_white));
            mTipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mTipView.setText(noticeStr);
            parent.addView(mTipView);
        }

        mTipDialog.show();
    }

    /**
     * Does nothing if no tip has been created yet.
     */
    private void dismissLoging() {
        if (mTipDialog != null) {
            mTipDialog.dismiss();
        }
    }

}
