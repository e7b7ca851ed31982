/*
 * Lets the user choose a password in one of two modes picked by the injected type: setting a first
 * password together with the profile extras (0), or changing an existing one (any other value).
 * onCreateView binds views, injects extras and labels the title and first field for the mode; the
 * toolbar's right button and the sure button both call toCommit. toCommit validates and encrypts
 * both entries, then sends either a profile-plus-password request or a password-change request. On
 * success the set path stores the returned user and opens the main screen, while the change path
 * logs out locally and from the messaging SDK and opens the login route.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.api.RegisterAPI;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.registeUser.RegisterUserPresenter;
import com.vellelio.juyiting.utils.SafeString;
import com.vellelio.juyiting.utils.ValidateUtil;
import com.vellelio.juyiting.widget.CustomEditLayout;
import com.vellelio.juyiting.widget.YFToolbar;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/visitor/setpassword")
public class SetPasswordActivity extends BaseMVPActivity<RegisterUserPresenter> implements TextWatcher, YFToolbar.OnRightListener {

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_password);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Injection must come before the type checks below; until it runs, type holds its default
        // 0 and the screen would always show set-password labels.
        ARouter.getInstance().inject(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ((TextView) topbar.findViewById(R.id.title)).setText(type == SET_TYPE ? "设置密码" : "修改密码");
        topbar.setRightText("确定");
        topbar.setOnRightListener(this);
        registerPassword.setLableText(type == SET_TYPE ? "登录密码：" : "新密码：");
        // One watcher serves both fields, so afterTextChanged re-reads both whenever either one
        // changes.
        registerPassword.setWatcher(this);
        registerRepassword.setWatcher(this);
        sure.setOnClickListener(view -> toCommit());
    }

    public static final String NICKNAME = "nickname";
    public static final String AVATARKEY = "avatarkey";

    public static final String PHONE = "phone";

    public static final String TYPE = "type";
    public static final String GENDER = "gender";
    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.register_password)
    CustomEditLayout registerPassword;
    @BindView(R.id.register_repassword)
    CustomEditLayout registerRepassword;
    @BindView(R.id.sure)
    TextView sure;
    /**
     * These fields are filled by the generated ARouter injector, which reads extras under exactly
     * these key constants; renaming a key here must match the sender.
     */
    @Autowired(name = NICKNAME)
    String nickname;
    @Autowired(name = AVATARKEY)
    String avatarkey;
    @Autowired(name = GENDER)
    String gender;
    @Autowired(name = PHONE)
    String phone;
    private RegisterAPI mRegisterAPI;
    @Autowired(name = TYPE)
    int type;

    /**
     * 0 is also what type gets when the extra is absent, so a bare launch is treated as setting a
     * password.
     */
    public static final int SET_TYPE = 0;
    public static final int AMEND_TYPE = 1;

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: both entries
     * non-empty, length rule on the first entry, then equality. For example "abc123" and "abc124"
     * pass the first two checks but fail equality, and no request is sent. Since the entries must
     * be equal, the length rule on the first also covers the second.
     */
    private void toCommit() {
        try {
            // CustomEditLayout.getText can throw EditTextEmptException; the catch below reports it
            // with the same empty-password toast as the else branch.
            String passwordS = registerPassword.getText().toString().trim();
            String repasswordS = registerRepassword.getText().toString().trim();


            if (!TextUtils.isEmpty(passwordS) && !TextUtils.isEmpty(repasswordS)) {
                if (!ValidateUtil.passwordLength(passwordS)) { //密码不合规拦截
                    ToastUtils.showShort(getString(R.string.set_password_tip));
                    return;
                }

                if (!passwordS.equals(repasswordS)) { //密码不一致拦截
                    ToastUtils.showShort("两次密码不一致");
                    return;
                }

                // Any type other than SET_TYPE, not only AMEND_TYPE, takes the change path.
                if (type == SET_TYPE) {
                    commitSetPwd(SafeString.encryptedPassword(passwordS)
                            , SafeString.encryptedPassword(repasswordS));
                } else {
                    commitAmendPwd(SafeString.encryptedPassword(passwordS)
                            , SafeString.encryptedPassword(repasswordS));
                }

            } else {
                ToastUtils.showShort("密码不能为空");

            }


        } catch (CustomEditLayout.EditTextEmptException e) {
            e.printStackTrace();
            ToastUtils.showShort("密码不能为空");
        }
    }


    /**
     * Sends both encrypted passwords along with the injected nickname, gender, avatarkey and
     * phone, any of which is null if its extra was not supplied. The API object is rebuilt from
     * the configured host on each call.
     */
    private void commitSetPwd(String passwordS, String repasswordS) {
        mRegisterAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(RegisterAPI.class);
        HttpController.getInstance().getService().setRequsetApi(mRegisterAPI.userInfo(
                passwordS,
                repasswordS,
                nickname,
                gender,
                avatarkey, phone)).call(new HttpResponseBodyCall<ResponseData<APPUser>>() {
            @Override
            public void onSuccessBody(ResponseData<APPUser> responseData) {
                ToastUtils.showShort("密码设置成功");
                // The returned user is stored before the login refresh event is posted and before
                // the main screen is opened.
                LoginManager.getInstance().setUser(responseData.getData());
                EventBus.getDefault().post(new CommonEvent(EventConfig.LOGIN_REFRENSH));
                Main2Activity.toTopFromGuide(SetPasswordActivity.this);
                finish();
            }

            @Override
            public void onFailed(HttpException e) {
                // On failure the screen stays open with the entries intact, so the user can retry.
                ToastUtils.showShort(e.getMessage());
            }
        });
    }


    /**
     * Unlike the set path, the response is read as a bare APPUser rather than a ResponseData
     * wrapper, and the third argument is passed as an empty string.
     */
    private void commitAmendPwd(String passwordS, String repasswordS) {
        mRegisterAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(RegisterAPI.class);
        HttpController.getInstance().getService().setRequsetApi(mRegisterAPI.userPassword(
                passwordS,
                repasswordS, "")).call(new HttpResponseBodyCall<APPUser>() {
            @Override
            public void onSuccessBody(APPUser appUser) {
                ToastUtils.showShort("修改密码成功,请重新登录");
                // After the change, the local session and the messaging SDK session are both ended
                // and a logout event is posted, so the user must sign in again with the new
                // password.
                LoginManager.getInstance().loginOut();
                NIMClient.getService(AuthService.class).logout();
                EventBus.getDefault().post(new CommonEvent(EventConfig.LOGOUT_REFRENSH));
                ARouter.getInstance().build("/visitor/login").navigation();
                finish();
            }

            @Override
            public void onFailed(HttpException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }


    @NonNull
    @Override
    public RegisterUserPresenter initDaggerPresenter() {
        // This screen uses no presenter; both requests are made directly through HttpController.
        return null;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Only the sure button's background changes; it stays clickable either way, and toCommit
     * repeats the emptiness checks. Trimming means whitespace-only input counts as empty.
     */
    @Override
    public void afterTextChanged(Editable s) {
        try {
            String pwOne = registerPassword.getText().toString().trim();
            String pwTwo = registerRepassword.getText().toString().trim();
            if (!TextUtils.isEmpty(pwOne) && !TextUtils.isEmpty(pwTwo)) {

                sure.setBackgroundResource(R.drawable.wallet_btn_bg_sel);
            } else {
                sure.setBackgroundResource(R.drawable.wallet_btn_bg_nor);
            }
        } catch (CustomEditLayout.EditTextEmptException e) {
            e.printStackTrace();
            sure.setBackgroundResource(R.drawable.wallet_btn_bg_nor);
        }
    }

    @Override
    public void onRightClick() {
        // The toolbar's confirm action runs the same validation and submit as the sure button.
        toCommit();
    }
}
