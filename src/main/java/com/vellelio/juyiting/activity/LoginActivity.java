/*
 * Runs the login screen. A ViewPager switches between a verification-code page at index 0 and a
 * password page at index 1, and the sign-in button asks whichever page is showing to log in. Pages
 * hand their parameters to loginCall, which passes them to LoginPresenter; newLoginSuccess and
 * loginFailed are the view callbacks for the outcome. Success and cancel both go through
 * handlerLogin, which broadcasts the result code locally, saves the phone number, sets the
 * activity result, and then either finishes or opens Main2Activity depending on the injected type.
 * The phoneNumber field is shared state, seeded from the last saved login number and exposed
 * through getPhone, getPhoneNumber and setPhoneNumber.
 */
package com.vellelio.juyiting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.LoginRequestParameters;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.broadcast.LoginInterceptorBroadcats;
import com.vellelio.juyiting.mvp.login.AuthCodeLoginPage;
import com.vellelio.juyiting.mvp.login.ILoginPage;
import com.vellelio.juyiting.mvp.login.LoginContract;
import com.vellelio.juyiting.mvp.login.LoginPageAdapter;
import com.vellelio.juyiting.mvp.login.LoginPresenter;
import com.vellelio.juyiting.mvp.login.PasswordLoginPage;
import com.vellelio.juyiting.widget.dialog.OneBtnDialog;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/visitor/login")
public class LoginActivity extends BaseMVPActivity implements LoginContract.ILoginView {
    /**
     * Extra key that carries one of the LOGINED_* result codes in the intent handlerLogin
     * broadcasts and returns as the result.
     */
    public static final String LOGIN_CODE = "LOGIN_CODE";
    public static final int LOGIN_REQUEST_CODE = 100;
    /**
     * Result codes passed to handlerLogin; only LOGINED_FAILED skips the broadcast, the saved
     * number, the result and the exit, and every other code runs all of them.
     */
    public static final int LOGINED_FAILED = 400;
    public static final int LOGINED_SUCESSE = 200;
    public static final int LOGINED_CANCEL = 500;//点击后退按返回
    /**
     * Boolean extra set by start(); when true, onParseIntent shows the kicked-out dialog as the
     * screen opens.
     */
    public static final String KICK_OUT = "KICK_OUT";
    public static String PHONENUMBER = "phoneNumber";
    public LoginPresenter mPresenter;
    private ViewPager mViewPager;
    private List<ILoginPage> mLoginPageList;
    @BindView(R.id.tv_login_code)
    TextView loginCodeTV;
    @BindView(R.id.tv_login_psw)
    TextView loginPswTv;
    @BindView(R.id.forget_psw)
    TextView forgetpswTv;
    /**
     * Filled by ARouter.inject in onCreateView from the "type" extra; intentMainActivity reads it
     * to choose between only finishing and opening Main2Activity first.
     */
    @Autowired(name = "type")
    String type;
    /**
     * Filled from the "from" extra, and 0 when that extra is absent.
     */
    @Autowired(name = "from")
    int from;

    private AuthCodeLoginPage mAuthCodeLoginPage;
    private PasswordLoginPage mPasswordLoginPage;
    /**
     * Seeded in initLoginTypePage from the saved last login number, replaced through
     * setPhoneNumber, and written back to storage in handlerLogin.
     */
    private String phoneNumber;
    private TwoBtnDialog mTwoBtnDialog;

    /**
     * Starts login as the only activity of a fresh task, and NEW_TASK also lets a non-activity
     * Context launch it. The "kidout" type makes both a later login and a cancel continue to
     * Main2Activity, because intentMainActivity handles that value.
     */
    public static void start(Context context, boolean kickOut) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(KICK_OUT, kickOut);
        intent.putExtra("type", "kidout");
        context.startActivity(intent);

    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void loginSuccess(APPUser appUser) {

    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_login);
        // ButterKnife must bind before initLoginTypePage, which touches forgetpswTv. ARouter must
        // inject before any login completes, so that type is set when intentMainActivity reads it.
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        mPresenter = new LoginPresenter(this);
        ARouter.getInstance().inject(this);
        initLoginTypePage();
        onParseIntent();
        // Registered so onMessageEvent receives LOGIN_REFRENSH; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // 清除已有的第三方授权
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.QQ, null);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls LoginManager's loginOut each time this screen comes to the foreground, including
        // its first display.
        LoginManager.getInstance().loginOut();
    }

    @Override
    public void onClick(View v) {
    }

    private void initLoginTypePage() {
        // Starts unclickable because the pager opens on page 0, the code page, which matches the
        // styling setDrawable(1) applies.
        forgetpswTv.setClickable(false);
        mViewPager = (ViewPager) findViewById(R.id.login_main_page);
        //初始化
        mAuthCodeLoginPage = new AuthCodeLoginPage(this.getContext(), this);
        mPasswordLoginPage = new PasswordLoginPage(this.getContext(), this);
        //添加第一项
        mLoginPageList = new ArrayList<>();
        mLoginPageList.add(mAuthCodeLoginPage);
        mLoginPageList.add(mPasswordLoginPage);
        LoginPageAdapter loginPageAdapter = new LoginPageAdapter(mLoginPageList);

        String number = SPUtils.getInstance("KEY").getString("last_login_number");
        // An empty or missing saved number leaves phoneNumber as it was.
        if (!TextUtils.isEmpty(number)) {
            phoneNumber = number;
        }
        mViewPager.setAdapter(loginPageAdapter);
        // 设置栏目改变的监听接口
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Keeps the tab styling in step with swipes: position 0 maps to setDrawable(1), and
            // any other position maps to setDrawable(2).
            @Override
            public void onPageSelected(int position) {
                // set current item
                if (0 == position) {
                    setDrawable(1);
                } else {
                    setDrawable(2);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    private void onParseIntent() {
        Intent intent = getIntent();
        boolean kickOut = intent.getBooleanExtra(KICK_OUT, false);
        // Only an explicit true extra shows the dialog, because a missing extra defaults to false.
        if (kickOut == true) {
            OneBtnDialog dialog = new OneBtnDialog(this);
            dialog.setImage(R.mipmap.login_icon_associate);
            dialog.setTitle(getString(R.string.kickout_notify));
            dialog.setContent(getString(R.string.kickout_content));
            dialog.show();
        }
    }

    @OnClick({R.id.tv_login_code, R.id.tv_login_psw, R.id.forget_psw, R.id.user_agreement, R.id.login_sing_up, R
            .id.wchart_login, R.id.qq_login, R.id.login_back_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_code:
                mViewPager.setCurrentItem(0);
                setDrawable(1);
                break;
            case R.id.tv_login_psw:
                mViewPager.setCurrentItem(1);
                setDrawable(2);
                break;
            case R.id.forget_psw:
                ARouter.getInstance().build("/visitor/forgetpassword")
                        .navigation(this);
                break;
            case R.id.user_agreement:
                ARouter.getInstance().build("/visitor/x5webview").withString("url", Contain.HTTPCONFIG.HTML_HOST +
                        "yftdwap/userAgreement/login.html")
                        .navigation(getContext());
                break;
            // The back button and system back both go through loginCancel, so leaving this screen
            // also runs handlerLogin with LOGINED_CANCEL.
            case R.id.login_back_button:
                loginCancel();
                break;
            case R.id.login_sing_up:
                // The loading dialog is shown before delegating. loginCall closes it when the page
                // returns null parameters, and otherwise loginFailed or handlerLogin close it.
                showLoding("登录中", false);
                mLoginPageList.get(mViewPager.getCurrentItem()).login();
                break;
            case R.id.wchart_login:
                mPresenter.doWXLogin();
                break;
            case R.id.qq_login:
                mPresenter.doQQLogin();
                break;
        }
    }

    @Override
    public void newLoginSuccess() {
        // The result is set first: this screen's own subscriber finishes it on the event, and
        // finish() hands back whatever result is set at that moment.
        handlerLogin(LoginActivity.LOGINED_SUCESSE);
        EventBus.getDefault().post(new CommonEvent(EventConfig.LOGIN_REFRENSH));
    }

    public void handlerLogin(int code) {
        dismissLoging();
        // Example: loginCancel passes 500, so the broadcast, the saved number and setResult(500)
        // all happen before intentMainActivity runs. Passing 400 only dismisses the loading dialog
        // and keeps the screen open.
        if (LoginActivity.LOGINED_FAILED != code) {

            Intent intent = new Intent();
            intent.setClassName(getPackageName(), LoginInterceptorBroadcats.class.toString());
            intent.putExtra(LOGIN_CODE, code);
            intent.setAction("LOGIN_BROADCAST_ACTION");
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
            localBroadcastManager.sendBroadcast(intent);
            //保存本次登录的手机号
            SPUtils.getInstance("KEY").put("last_login_number", phoneNumber);
            // The same intent that was broadcast becomes the result data, so a caller waiting in
            // onActivityResult also receives the LOGIN_CODE extra.
            setResult(code, intent);

            intentMainActivity();
        }
    }

    private void intentMainActivity() {

        // Example outcomes: with no type the screen finishes back to its caller; with "guide" or
        // "kidout" it opens Main2Activity and then finishes; with any other value it does neither
        // here.
        if (TextUtils.isEmpty(type)) {
            finish();
            return;
        }

        if (type.equals("guide") || type.equals("kidout")) {
            startActivity(new Intent(this, Main2Activity.class));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling without calling super, so back presses close the
        // screen only through the handlerLogin path.
        loginCancel();
    }

    @Override
    public void setBackground(String url) {

    }

    @Override
    public void loginFailed(String message) {
        // Dismisses the loading dialog that the sign-in button showed before the message appears.
        dismissLoging();
        ToastUtils.showShort(message);
    }

    @Override
    public void loginCancel() {
        handlerLogin(LoginActivity.LOGINED_CANCEL);
    }

    /**
     * 密码错误切换到验证码登陆
     */
    @Override
    public void switchLoginType() {
        // A new dialog is built on each call and kept in mTwoBtnDialog, so changeLoginType can
        // dismiss the one currently shown.
        mTwoBtnDialog = new TwoBtnDialog(this);
        mTwoBtnDialog.setImageVis(false);
        mTwoBtnDialog.setTitle("");
        mTwoBtnDialog.setTitle("账号和密码不匹配，请核对账号后重试，或选择验证码登陆");
        mTwoBtnDialog.setLeft("取消");
        mTwoBtnDialog.setRight("验证码登录");
        mTwoBtnDialog.setOnLeftListent(view -> mTwoBtnDialog.dismiss());
        mTwoBtnDialog.setOnRightListent(view -> changeLoginType());
        mTwoBtnDialog.show();
    }

    /**
     * 返回用户输入的手机号码
     */
    @Override
    public String getPhone() {
        return phoneNumber;
    }

    private void changeLoginType() {
        // Dismisses the dialog if one exists, then jumps to page 0 and restyles the tabs to match.
        if (mTwoBtnDialog != null) {
            mTwoBtnDialog.dismiss();
        }
        if (mViewPager != null) {
            mViewPager.setCurrentItem(0);
            setDrawable(1);
        }
    }

    @Override
    public void loginCall(LoginRequestParameters parameters) {
        // Null parameters mean no request is sent, so the loading dialog started by the sign-in
        // button is closed here instead.
        if (parameters != null) {
            mPresenter.loginCall(parameters);
            LogUtils.d(parameters.toString());
        } else {
            dismissLoging();
        }
    }

    @Override
    public void getCodeFail(String message) {
        ToastUtils.showShort(message);
    }

    public void setDrawable(int position) {
        // Position 1 highlights the code tab (24sp against 18sp) and turns forgetpswTv into a
        // grey, unclickable hint. Any other value highlights the password tab and makes
        // forgetpswTv a clickable forgot-password link. Each branch also calls setPhoneNumber on
        // the page it selects.
        switch (position) {
            case 1:
                loginCodeTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                loginPswTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                forgetpswTv.setClickable(false);
                forgetpswTv.setText("未注册的手机验证码登录时即自动注册");
                forgetpswTv.setTextColor(ContextCompat.getColor(APP.getContext(), R.color.color_BABABA));
                forgetpswTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                mAuthCodeLoginPage.setPhoneNumber();
                break;
            default:
                loginCodeTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                loginPswTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                forgetpswTv.setClickable(true);
                forgetpswTv.setText("忘记密码");
                forgetpswTv.setTextColor(ContextCompat.getColor(APP.getContext(), R.color.white));
                forgetpswTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                mPasswordLoginPage.setPhoneNumber();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so the Umeng SDK receives third-party authorization
        // results returned to this activity.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Each page's finish runs before EventBus unregisters. mLoginPageList is built in
        // onCreateView, so this step needs onCreateView to have run.
        for (ILoginPage loginPage : mLoginPageList) {
            loginPage.finish();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        // This local shadows the type field and holds the event message, not the routing type.
        // newLoginSuccess posts LOGIN_REFRENSH itself, so a successful login closes this screen
        // even when intentMainActivity left it open.
        String type = event.getMessage();
        if (EventConfig.LOGIN_REFRENSH.equals(type)) {
            finish();
        }
    }

    public void setPhoneNumber(String phoneNumberTmp) {
        this.phoneNumber = phoneNumberTmp;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
