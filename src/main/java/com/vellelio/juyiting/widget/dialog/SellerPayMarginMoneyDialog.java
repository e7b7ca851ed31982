/*
 * Shows a bottom-sheet password pad through which a seller pays a margin deposit for orderId from
 * the wallet. Keys on VirtualKeyboardView are added to or removed from PasswordView. When
 * PasswordView reports a complete password, a loading tip appears and the encrypted password is
 * posted with the order id. Success reports the server message to the OnPasswordInputFinish
 * listener and closes both the tip and this dialog. Failure reports the error, closes the tip and
 * clears the typed digits so the user can retry. The listener is optional, but it must be set
 * before the password is completed to receive results.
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
 * 商家保证金支付弹窗
 **/

public class SellerPayMarginMoneyDialog extends Dialog implements View.OnClickListener {

    private View view;
    private PasswordView passwordView;
    private VirtualKeyboardView keyboardView;
    private boolean isFirstInput = true;
    private TextView tvForget;
    private OnPasswordInputFinish onPasswordInputListener;
    private Activity context;
    private final String orderId;
    private  PayModel.API api;

    /**
     * Holds the most recent loading tip; each showImgProgress call replaces it, so dismissLoging
     * only closes the latest one.
     */
    private Dialog mTipDialog;
    private TextView mTipView;


    /**
     * 订单支付
     *
     * @param context
     * @param orderId
     */
    public SellerPayMarginMoneyDialog(Activity context, String orderId) {
        super(context, R.style.transparentWindowStyle);
        this.context = context;
        this.orderId = orderId;
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(PayModel.API.class);

        // Only outside touches are blocked; the back key can still cancel, and that path does not
        // call onDailogClose.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = getLayoutInflater().inflate(R.layout.pay_password_dialog, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 获得dialog的window窗口
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置dialog在屏幕底部
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        // 将属性设置给窗体
        window.setAttributes(lp);
        initViews();
    }

    private void initViews() {
        passwordView = (PasswordView) view.findViewById(R.id.passwordView);
        keyboardView = (VirtualKeyboardView) view.findViewById(R.id.keyboardView);
        tvForget = (TextView) view.findViewById(R.id.tv_forget);

        //获取到用户信息
        UserData user_2 = APP.getInstance().getUser_2();
        if (user_2 != null) {
            user_2.getUser().getId();
        }
        initListener();
    }


    private void initListener() {

        // The close icon notifies the listener before dismissing, which the caller treats as a
        // cancelled payment.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (onPasswordInputListener != null) {
                onPasswordInputListener.onDailogClose();
            }
            dismiss();
        });

        // The forgot-password link opens identity-info entry with type 3, navigating from the
        // owning activity.
        tvForget.setOnClickListener(v -> ARouter.getInstance().build("/root/fill_identity_info")
                .withInt("type", 3)
                .navigation(context));

        passwordView.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void passwordComplete(String psw) {

                // The loading tip is shown before the request starts, and each request callback
                // closes it again.
                showImgProgress("正在支付");

                // Only the output of SafeString.encryptedPassword is sent; the typed digits are
                // never passed to the request.
                requestWalletPay(orderId, SafeString.encryptedPassword(psw));
            }

            @Override
            public void keyEnterPress(String keyEnterPress, boolean isDelete) {
            }

            @Override
            public void passwordChange(String str) {

            }
        });

        keyboardView.setOnKeyboardListener(new VirtualKeyboardView.OnKeyboardListener() {
            @Override
            public void onKeyboardAdd(String value) {
                passwordView.add(value);
            }

            @Override
            public void onKeyboardDelete() {
                passwordView.delete();
            }
        });

    }

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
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

    /**
     * 钱包支付
     */
    public void requestWalletPay(String orderId, String password) {

        // Posts to SellerMarginMoneywalletPay with the order id and the already-encrypted
        // password.
        HttpController.getInstance().getService(false).setRequsetApi(api.SellerMarginMoneywalletPay(orderId, password))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> stringResponseData) {

                        if (onPasswordInputListener != null){
                            // Passes the server's message string to walletPaySuccess, then closes
                            // the tip and the pay dialog.
                            onPasswordInputListener.walletPaySuccess(stringResponseData.getMessage());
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
                        // The dialog stays open with an emptied password field, so the user can
                        // type the password again.
                        passwordView.deleteAll();
                    }
                });
    }

    public void showImgProgress(String tipWord) {

        // Builds a non-cancelable QMUI tip dialog, so the back key cannot hide it while the
        // request runs. It adds a white 32dp spinner and, only for a non-empty tipWord, a centered
        // white 14sp label of at most two lines, ellipsized at the end.
        mTipDialog = new QMUITipDialog(context);
        mTipDialog.setCancelable(false);
        mTipDialog.setContentView(R.layout.qmui_tip_dialog_layout);
        ViewGroup windowContainer = (ViewGroup) mTipDialog.findViewById(R.id.contentWrap);

        QMUILoadingView loadingView = new QMUILoadingView(context);
        loadingView.setColor(Color.WHITE);
        loadingView.setSize(QMUIDisplayHelper.dp2px(context, 32));
        loadingView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        windowContainer.addView(loadingView);
        if (tipWord != null && tipWord.length() > 0) {
            mTipView = new TextView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mTipView.setLayoutParams(layoutParams);
            mTipView.setEllipsize(TextUtils.TruncateAt.END);
            mTipView.setGravity(Gravity.CENTER);
            mTipView.setMaxLines(2);
            mTipView.setTextColor(ContextCompat.getColor(context, R.color.qmui_config_color_white));
            mTipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mTipView.setText(tipWord);
            windowContainer.addView(mTipView);
        }
        mTipDialog.show();
    }

    private void dismissLoging() {
        // Safe to call when no tip was ever shown, since it does nothing while mTipDialog is null.
        if (mTipDialog != null) {
            mTipDialog.dismiss();
        }
    }
}
