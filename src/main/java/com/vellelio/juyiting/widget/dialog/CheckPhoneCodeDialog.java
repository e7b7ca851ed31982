/*
 * Sends a password-reset verification code to the logged-in user's phone and checks the code the
 * user types. The constructor binds the views and at once requests a code, showing a masked
 * number. A Handler then counts the resend button down from 60, one second at a time. The button
 * becomes clickable again at zero, or at once on failure. When the code view reports a complete
 * entry, the code is verified with the reset scene. On success the dialog closes and the type
 * string picks the follow-up: a route navigation or one of two optional listeners.
 */
package com.vellelio.juyiting.widget.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.api.AuthCodeAPI;
import com.vellelio.juyiting.api.BindingPhoneAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.view.SecurityCodeView;
import com.vellelio.juyiting.widget.CustomDialog;

public class CheckPhoneCodeDialog {
    private final CustomDialog dialog;
    private Context context;
    private TextView confirmTv;
    private TextView titleTv;
    private TextView contentTv;
    private SecurityCodeView phoneCodeView;
    /**
     * The type values below are compared in the verify-success handler to choose what follows. Any
     * other value only closes the dialog.
     */
    public static final String SAFEMANAGERFORGETPSW = "safe_manager_forget_psw";
    public static final String SAFEMANAGERMODIFYPSW = "safe_manager_modify_psw";
    public static final String MODIFYPSW = "modify_psw";
    private String type;

    /**
     * initView must come before requestCode, which writes to contentTv and confirmTv. The Handler
     * and count fields are already set, because Java runs field initializers before the
     * constructor body.
     */
    public CheckPhoneCodeDialog(Context context, String type) {
        this.context = context;
        this.type = type;
        View view = View.inflate(context, R.layout.dialog_check_phone, null);
        dialog = new CustomDialog(context, view, R.style.dialog);
        dialog.setCancelable(true);
        initView(view);
        requestCode();
    }


    private ModifyPswListener modifyPswListener;

    public interface ModifyPswListener {
        void onModifyPswListner();
    }

    private ForgetPswListener forgetPswListener;

    public interface ForgetPswListener {
        void onForgetPswListner();
    }

    public void setModifyPswListener(ModifyPswListener modifyPswListener) {
        this.modifyPswListener = modifyPswListener;
    }

    public void setForgetPswListener(ForgetPswListener forgetPswListener) {
        this.forgetPswListener = forgetPswListener;
    }

    /**
     * 获取验证码(发送到注册账号绑定的手机中)
     */
    private void requestCode() {
        // Without a logged-in user, or with an empty phone, no request is sent and the button is
        // left as it was.
        UserData user = APP.getInstance().getUser_2();
        String phone = null;
        if (user != null) {
            phone = user.getUser().getPhone();
            if (TextUtils.isEmpty(phone)) {
                return;
            }
            // Masks the number to its first three and last two characters, so 12345678901 becomes
            // 123******01. A phone shorter than three characters makes substring throw.
            String phone1 = phone.substring(0, 3);
            String phone2 = phone.substring(phone.length() - 2);

            String phone_format = phone1 + "******" + phone2;
            contentTv.setText(phone_format);
            // Disabled while the request is out; REQUESTFAIL or the end of the countdown makes it
            // clickable again.
            confirmTv.setClickable(false);
            // Requests with the resetpwd scene, the same scene the verification call below sends.
            AuthCodeAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(AuthCodeAPI.class);
            HttpController.getInstance()
                    .getService()
                    .setRequsetApi(api.getAuthCode(phone, "app", "resetpwd"))
                    .call(new HttpResponseBodyCall() {
                        @Override
                        public void onSuccessBody(Object result) {
                            ToastUtils.showShort("验证码已发送");
                            // restart the countdown for every newly sent code
                            count = 60;
                            // The first tick lands after one second and shows 59s. Until then the
                            // button stays disabled.
                            mHandler.sendEmptyMessageDelayed(REQUESTSUCCESS,1000);
                        }

                        @Override
                        public void onFailed(HttpException e) {
                            // The failure message is toasted and the button switches to its resend
                            // state at once, without any countdown.
                            ToastUtils.showShort(e.getMessage());
                            mHandler.sendEmptyMessage(REQUESTFAIL);
                        }
                    });
        }
    }

    private void initView(View view) {
        confirmTv = (TextView) view.findViewById(R.id.tv_confirm);
        titleTv = (TextView) view.findViewById(R.id.title_tips);
        contentTv = (TextView) view.findViewById(R.id.content_tips);
        phoneCodeView = (SecurityCodeView) view.findViewById(R.id.phone_code_view);

        // Tapping the confirm text asks for a new code; setOnConfirmListener replaces this
        // behaviour.
        confirmTv.setOnClickListener((v) -> {
            requestCode();
        });
        phoneCodeView.setInputCompleteListener(new SecurityCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Runs when the code view is full. It reads the phone again at that moment instead
                // of keeping the one used when sending.
                UserData user = APP.getInstance().getUser_2();
                String phone = null;
                if (user != null) {
                    phone = user.getUser().getPhone();
                    if (TextUtils.isEmpty(phone)) {
                        return;
                    }
                    // The typed code is sent with the same phone and scene as the request that
                    // delivered it.
                    String code = phoneCodeView.getEditContent();
                    BindingPhoneAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(BindingPhoneAPI.class);
                    HttpController.getInstance()
                            .getService()
                            .setRequsetApi(api.checkVerifyPhone(phone, code, "resetpwd"))
                            .call(new HttpResponseBodyCall<String>() {
                                @Override
                                public void onSuccessBody(String result) {
                                    // Dismissing first also stops the countdown before control
                                    // passes to navigation or to a listener.
                                    dismiss();

                                    // MODIFYPSW opens the identity-info route with type 3 and no
                                    // explicit context. The two safe-manager types only notify
                                    // their listener, and nothing happens if that listener is
                                    // unset.
                                    if (MODIFYPSW.equals(type)) {
                                        ARouter.getInstance()
                                                .build("/root/fill_identity_info")
                                                .withInt("type", 3)
                                                .navigation();
                                    } else if (SAFEMANAGERMODIFYPSW.equals(type)) {
                                        if (modifyPswListener != null) {
                                            modifyPswListener.onModifyPswListner();
                                        }
                                    } else if (SAFEMANAGERFORGETPSW.equals(type)) {
                                        if (forgetPswListener != null) {
                                            forgetPswListener.onForgetPswListner();
                                        }
                                    }
                                }

                                @Override
                                public void onFailed(HttpException e) {
                                    // On failure only the error is toasted; the dialog stays open
                                    // and the entered code remains.
                                    ToastUtils.showShort(e.getMessage());
                                }
                            });
                }
            }

            @Override
            public void deleteContent(boolean isDelete) {

            }
        });
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : false;
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Also removes queued countdown ticks, so the resend label stops updating after the dialog
     * closes.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        if (mHandler != null) {
            mHandler.removeMessages(REQUESTSUCCESS);
        }
    }

    public void setCancelable(boolean flag) {
        if (dialog != null) {
            dialog.setCancelable(flag);
        }
    }


    /**
     * GONE rather than INVISIBLE, so a hidden title gives up its space.
     */
    public void setTitleVis(boolean flag) {
        if (titleTv != null) {
            titleTv.setVisibility(flag ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Also forces the view visible. A later resend tap overwrites this text with the masked phone.
     */
    public void setContent(String content) {
        if (contentTv != null) {
            contentTv.setText(content);
            contentTv.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Seconds left before resend. The success callback resets it to 60 and each REQUESTSUCCESS
     * tick lowers it by one, so the 60th tick reaches 0 and turns the button back into a resend
     * action.
     */
    private int count = 60;
    private static final int REQUESTFAIL = 1;
    private static final int REQUESTSUCCESS = 2;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the dialog, which is
     * where the ticks and their UI updates run.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REQUESTFAIL:
                    confirmTv.setText("重新发送");
                    confirmTv.setTextColor(ContextCompat.getColor(context, R.color.color_EE4747));
                    confirmTv.setClickable(true);
                    break;
                case REQUESTSUCCESS:
                    count--;
                    // While above zero, the tick shows the seconds left in grey, schedules the
                    // next tick one second later and keeps the button disabled.
                    if (count > 0) {
                        confirmTv.setText(count + "s");
                        confirmTv.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                        mHandler.sendEmptyMessageDelayed(REQUESTSUCCESS, 1000);
                        confirmTv.setClickable(false);
                    } else {
                        confirmTv.setText("重新发送");
                        confirmTv.setTextColor(ContextCompat.getColor(context, R.color.color_EE4747));
                        confirmTv.setClickable(true);
                    }
                    break;
            }
        }
    };

    public void setTitle(String title) {
        if (titleTv != null) {
            titleTv.setText(title);
        }

    }

    /**
     * Replaces the label; a running countdown overwrites it on its next tick.
     */
    public void setConfirm(String confirm) {
        if (confirmTv != null) {
            confirmTv.setText(confirm);
        }
    }


    /**
     * Replaces the default resend-on-tap listener set in initView.
     */
    public void setOnConfirmListener(View.OnClickListener listener) {
        if (confirmTv != null) {
            confirmTv.setOnClickListener(listener);
        }
    }
}
