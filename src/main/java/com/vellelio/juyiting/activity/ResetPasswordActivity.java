/*
 * Lets a user set or reset the login password. The two fields are checked locally, then both
 * encrypted values are sent with the user id and app channel. On success the user's profile is
 * fetched before the app moves to the main screen. The mode, user id and phone number arrive as
 * intent extras injected through ARouter, and the mode only chooses the title. Control runs
 * toCommit, then commitSetPwd, then getNewUser, with one loading dialog shown in commitSetPwd and
 * dismissed on any failure or on the profile response.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.api.MeAPI;
import com.vellelio.juyiting.api.RegisterAPI;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.NewAPPUser;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.utils.AppUtil;
import com.vellelio.juyiting.utils.SafeString;
import com.vellelio.juyiting.utils.ValidateUtil;
import com.vellelio.juyiting.widget.CleanEditText;
import com.vellelio.juyiting.widget.YFToolbar;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置登陆密码
 */
@Route(path = "/visitor/resetpassword")
public class ResetPasswordActivity extends BaseMVPActivity {

    @BindView(R.id.reset_password_title)
    YFToolbar mToolbar;
    @BindView(R.id.reset_password_psw)
    CleanEditText mPswEdit;
    @BindView(R.id.reset_password_sure_psw)
    CleanEditText mSurePswEdit;
    @BindView(R.id.reset_password_sure)
    TextView mResetPswSure;

    private RegisterAPI mRegisterAPI;

    /**
     * Values of the type extra; only RESET_TYPE changes anything, giving the title 重置密码, while any
     * other value gives 设置密码.
     */
    public static final int SET_TYPE = 0;
    public static final int RESET_TYPE = 1;

    @Autowired(name = "type")
    int type;
    @Autowired(name = "userId")
    String mUserId;
    @Autowired(name = "phonenumber")
    String phoneNumber;

    /**
     * Extra keys for callers opening this route; they match the names in the Autowired annotations
     * above.
     */
    public static final String TYPE = "type";
    public static final String USERID = "userId";
    public static final String PHONENUMBER = "phonenumber";

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Injection must run before the title is chosen below, because type is still 0 until then.
        ARouter.getInstance().inject(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ((TextView) mToolbar.findViewById(R.id.title)).setText(type == RESET_TYPE ? "重置密码"
                : "设置密码");
        mResetPswSure.setOnClickListener(v -> toCommit());
    }

    /**
     * Checks run in a fixed order: either field empty, then the first password's length, then
     * equality. The first failing check shows a toast and returns, so only the first field's
     * length is tested and a differing second field is caught by the equality step.
     */
    private void toCommit() {
        String tip = "";
        String pwd = mPswEdit.getText().toString().trim();
        String surePwd = mSurePswEdit.getText().toString().trim();
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(surePwd)) {
            tip = "密码不能为空";
            ToastUtils.showShort(tip);
            return;
        }
        if (!ValidateUtil.passwordLength(pwd)) {
            tip = getString(R.string.set_password_tip);
            ToastUtils.showShort(tip);
            return;
        }
        if (!pwd.equals(surePwd)) {
            tip = "两次密码不一致";
            ToastUtils.showShort(tip);
            return;
        }
        // Both strings are encrypted only once they are known to be equal, and both are sent so
        // the server also receives the confirmation.
        pwd = SafeString.encryptedPassword(pwd);
        surePwd = SafeString.encryptedPassword(surePwd);
        commitSetPwd(pwd, surePwd);
    }

    /**
     * 提交设置的密码
     */
    private void commitSetPwd(String pwd, String surePwd) {
        // Without a user id this returns silently, with no toast and no loading dialog.
        if (TextUtils.isEmpty(mUserId)) {
            return;
        }

        // The dialog stays up through the follow-up profile request; here it is dismissed only on
        // failure, otherwise in getNewUser.
        showLoding("请稍候", false);
        mRegisterAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(RegisterAPI.class);
        HttpController.getInstance().getService().setRequsetApi(mRegisterAPI.setPswInfo(mUserId,
                pwd, surePwd, AppUtil.getChannel())).call(new
                HttpResponseBodyCall<ResponseData<NewAPPUser>>() {
                    @Override
                    public void onSuccessBody(ResponseData<NewAPPUser> data) {
                        // Stores the phone number from the extras as last_login_number in the KEY
                        // preferences file, then chains to the profile request.
                        SPUtils.getInstance("KEY").put("last_login_number",
                                phoneNumber);
                        getNewUser();
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                        dismissLoging();
                    }
                });
    }

    /**
     * 请求个人信息
     */
    public void getNewUser() {
        // Stores the user on APP, posts LOGIN_REFRENSH on the default EventBus and opens
        // /visitor/main2 before finishing, but only when the body's code is 200. Any other code
        // shows the server message and keeps this screen open.
        MeAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(MeAPI.class);
        HttpController.getInstance().getService().setRequsetApi(api.requestMineData()).call(new HttpResponseBodyCall<ResponseData<UserData>>() {
            @Override
            public void onSuccessBody(ResponseData<UserData> data) {
                // Dismissed first so every response, including a non-200 code, removes the loading
                // dialog.
                dismissLoging();
                if (data.getCode() != 200) {
                    ToastUtils.showShort(data.getMessage());
                    return;
                }
                //登录成功
                APP.getInstance().setUser(data.getData());
                //宣布登陆成功
                EventBus.getDefault().post(new CommonEvent(EventConfig.LOGIN_REFRENSH));
                ARouter.getInstance().build("/visitor/main2").navigation();
                finish();
            }

            @Override
            public void onFailed(HttpException e) {
                dismissLoging();
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }
}
