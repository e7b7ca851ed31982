/*
 * Runs a six-digit secure password screen whose steps are chosen by the routed type value. Virtual
 * keyboard presses are fed into the password view, and its completion callback stores each
 * finished entry in firstInput, againInput or oldPayPassword, depending on type, while switching
 * prompts between stages. Tapping the finish button compares the stored entries and submits them
 * through the presenter, or, for type 2, hands the password back as a result. The presenter
 * callbacks show a message, post events, navigate onward and close the screen, and setFail clears
 * the stage state so entry starts over.
 */
package com.vellelio.juyiting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.securepsw.SecurePswPresenter;
import com.vellelio.juyiting.mvp.securepsw.SecurePswView;
import com.vellelio.juyiting.utils.SafeString;
import com.vellelio.juyiting.widget.pswkeyboard.PasswordView;
import com.vellelio.juyiting.widget.pswkeyboard.VirtualKeyboardView;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置安全密码
 */
@Route(path = "/root/set_secure_psw")
public class SetSecurePswActivity extends BaseMVPActivity implements SecurePswView {


    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.forget_password)
    TextView mTvForgetPsw;
    @BindView(R.id.passwordView)
    PasswordView mPasswordView;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;
    @BindView(R.id.keyboardView)
    VirtualKeyboardView mKeyboardView;

    @Autowired(name = "type", desc = "1,设置，绑定银行卡；2,提现；3,修改密码；4,忘记密码；5,验证安全密码；6,更换实名验证/修改银行卡信息；7,仅设置，不绑定银行卡；8,解绑银行卡")
    int type;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    private SecurePswPresenter mPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_secure_psw);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // This must run before initViews and before any password callback, because both branch on
        // type. If it ran later, type would still be 0, no branch in initViews would match, and
        // the finish button would stay hidden.
        ARouter.getInstance().inject(this);
        mPresenter = new SecurePswPresenter(this);
        initViews();
        initListener();
        initData();
    }

    /**
     * 界面初始化
     */
    private void initViews(){
        // Only the single-entry types 2, 5, 6 and 8 show the finish button from the start. The
        // two-entry types 1, 3, 4 and 7 reveal it in passwordComplete once the first new password
        // has been entered.
        mTvFinish.setVisibility(type == 2||type == 5||type == 6||type == 8 ? View.VISIBLE : View.GONE);
        if (type == 5) {
            mTvTitle.setText("输入安全密码");
            mTvTip.setText("请输入安全密码，确保是本人操作");
        }else if (type == 3) {
            //修改密码
            mTvTitle.setText("旧密码");
            mTvTip.setText("请输入旧的安全密码，以验证身份");
        }else if (type == 4) {
            //忘记密码
            mTvForgetPsw.setVisibility(View.GONE);
            mTvTitle.setText("新密码");
            mTvTip.setText("请输入新的安全密码，用于支付验证");
        }else if (type == 2) {
            //提现
            mTvTitle.setText("输入安全密码");
            mTvTip.setText("请输入安全密码，用于支付验证");
        }else if (type == 6) {
            //验证安全密码
            mTvTitle.setText("验证安全密码");
            mTvTip.setText("请输入安全密码，用于安全验证");
        }else if (type == 8) {
            mTvTitle.setText("输入安全密码");
            mTvTip.setText("请输入安全密码，确保是本人操作");
        }else if (type == 1 || type == 7) {
            mTvForgetPsw.setVisibility(View.GONE);
        }
    }
    /**
     * This is true while the first of two matching entries is awaited. passwordComplete sets it
     * false, and the mismatch branches and setFail set it back to true.
     */
    private boolean isFirstInput = true;
    /**
     * This holds the first new entry, or the only entry for the single-entry types. againInput
     * holds the confirmation entry.
     */
    private String firstInput = "";
    private String againInput = "";
    //旧支付密码
    private String oldPayPassword = "";
    /**
     * 设置监听
     */
    private void initListener(){
        //密码输入监听
        mPasswordView.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void passwordChange(String content) {
                //六位长度可编辑完成按钮
                mTvFinish.setEnabled(content.length()==6);
            }

            // Each completed entry is stored according to type. The two entries are not compared
            // here; that happens only when finish is tapped.
            @Override
            public void passwordComplete(String content) {
                //布局显示完成按钮
                switch (type){
                    case 1:
                    case 7:
                        //设置，绑定银行卡
                        if (isFirstInput) {
                            //第一次输入
                            isFirstInput = false;
                            mTvFinish.setVisibility(View.VISIBLE);
                            firstInput = content;
                            // Clearing the view lets the same PasswordView collect the
                            // confirmation entry.
                            mPasswordView.deleteAll();
                            mTvTip.setText("请再次填写确认密码");
                        }else {
                            //第二次输入
                            againInput = content;
                        }
                        break;
                    case 2:
                    case 8:
                        //提现
                        firstInput = content;
                        break;
                    // An empty oldPayPassword marks the old-password stage. After it, the same
                    // two-entry flow as type 4 follows. For example, entries 111111, 222222 and
                    // 222222 leave oldPayPassword=111111, firstInput=222222 and againInput=222222.
                    case 3:
                        //修改密码
                        //先验证旧密码
                        if (TextUtils.isEmpty(oldPayPassword)) {
                            oldPayPassword = content;
                            mPasswordView.deleteAll();
                            mTvTitle.setText("新密码");
                            mTvTip.setText("请输入新的安全密码，用于支付验证");
                        }else {
                            //再设置新密码
                            if (isFirstInput) {
                                //第一次输入
                                isFirstInput = false;
                                mTvFinish.setVisibility(View.VISIBLE);
                                firstInput = content;
                                mPasswordView.deleteAll();
                                mTvTip.setText("请再次填写确认密码");
                            }else {
                                //第二次输入
                                againInput = content;
                            }
                        }
                        break;
                    case 4:
                        //忘记密码，直接重填
                        if (isFirstInput) {
                            //第一次输入
                            isFirstInput = false;
                            mTvFinish.setVisibility(View.VISIBLE);
                            firstInput = content;
                            mPasswordView.deleteAll();
                            mTvTip.setText("请再次填写确认密码");
                        }else {
                            //第二次输入
                            againInput = content;
                        }
                        break;
                    case 5:
                        //验证安全密码
                        firstInput = content;
                        break;
                    case 6:
                        //更换身份验证
                        firstInput = content;
                        break;
                }
            }

            // Enter key presses are ignored; all handling happens in passwordComplete and the
            // finish button.
            @Override
            public void keyEnterPress(String content, boolean isPaste) {

            }
        });
        // Routes each virtual keyboard key to the password view, either appending a digit or
        // deleting the last one.
        mKeyboardView.setOnKeyboardListener(new VirtualKeyboardView.OnKeyboardListener() {
            @Override
            public void onKeyboardAdd(String content) {
                mPasswordView.add(content);
            }

            @Override
            public void onKeyboardDelete() {
                mPasswordView.delete();
            }
        });
    }

    /**
     * 请求数据
     */
    private void initData(){

    }
    /**
     * Clicks arrive here through the ButterKnife binding for the three ids listed.
     */
    @OnClick({R.id.tv_cancel, R.id.forget_password, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.forget_password:
                //忘记密码
                ARouter.getInstance().build("/root/fill_identity_info").withInt("type",3).navigation(SetSecurePswActivity.this);
                break;
            case R.id.tv_finish:
                if (type == 1 || type == 7) {
                    // This returns only when both entries are empty. For example, firstInput
                    // "123456" with an empty againInput fails the equals check and falls into the
                    // mismatch reset below.
                    if (TextUtils.isEmpty(firstInput) && TextUtils.isEmpty(againInput)) return;
                    //设置和绑定银行卡
                    if (firstInput.equals(againInput)) {
                        // Both entries are equal here, so sending againInput sends the agreed
                        // password, encrypted by SafeString first.
                        mPresenter.setPayPassWord(SafeString.encryptedPassword(againInput));
                    }else {
                        ToastUtils.showShort("两次输入密码不一致，请重新输入");
                        firstInput = "";
                        againInput = "";
                        mPasswordView.deleteAll();
                        mTvTip.setText("请输入安全密码，用于支付验证");
                        isFirstInput = true;
                        // Hiding and disabling finish forces the user to complete a new first
                        // entry before submitting again.
                        mTvFinish.setVisibility(View.GONE);
                        mTvFinish.setEnabled(false);
                    }
                }else if (type == 5) {
                    //验证安全密码
                    if (TextUtils.isEmpty(firstInput)) return;
                    mPresenter.checkPayPassWord(SafeString.encryptedPassword(firstInput));
                }else if (type == 6) {
                    //验证安全密码
                    if (TextUtils.isEmpty(firstInput)) return;
                    mPresenter.checkPayPassWord(SafeString.encryptedPassword(firstInput));
                }else if (type == 8) {
                    //验证安全密码
                    if (TextUtils.isEmpty(firstInput)) {
                        // Unlike types 5 and 6, which return silently, type 8 shows a toast when
                        // no entry has been completed.
                        ToastUtils.showShort("密码不够");
                        return;
                    }
                    mPresenter.checkPayPassWord(SafeString.encryptedPassword(firstInput));
                }else if (type == 4) {
                    if (TextUtils.isEmpty(firstInput) && TextUtils.isEmpty(againInput)) return;
                    //忘记密码
                    if (firstInput.equals(againInput)) {
                        mPresenter.setPayPassWordByIdNo(SafeString.encryptedPassword(againInput));
                    }else {
                        ToastUtils.showShort("两次输入密码不一致，请重新输入");
                        firstInput = "";
                        againInput = "";
                        mPasswordView.deleteAll();
                        mTvTip.setText("请输入新的安全密码，用于支付验证");
                        isFirstInput = true;
                        mTvFinish.setVisibility(View.GONE);
                        mTvFinish.setEnabled(false);
                    }
                }else if (type == 3) {
                    if (TextUtils.isEmpty(firstInput) && TextUtils.isEmpty(againInput)) return;
                    //修改密码
                    if (firstInput.equals(againInput)) {
                        // The old password from the first stage and the confirmed new one are both
                        // encrypted and sent together.
                        mPresenter.changePayPassWord(SafeString.encryptedPassword(oldPayPassword),SafeString.encryptedPassword(againInput));
                    }else {
                        ToastUtils.showShort("两次输入密码不一致，请重新输入");
                        firstInput = "";
                        againInput = "";
                        // A mismatch also clears the old password, so the flow restarts at the
                        // old-password stage, matching the title and tip reset below.
                        oldPayPassword = "";
                        mPasswordView.deleteAll();
                        mTvTitle.setText("旧密码");
                        mTvTip.setText("请输入旧的安全密码，以验证身份");
                        isFirstInput = true;
                        mTvFinish.setVisibility(View.GONE);
                        mTvFinish.setEnabled(false);
                    }
                }else if (type == 2) {
                    if (TextUtils.isEmpty(firstInput)) return;
                    //提现
                    Intent intent = new Intent();
                    // No presenter call is made for withdrawal. The entry goes back unencrypted to
                    // the launching screen under "payPassword" with RESULT_OK.
                    intent.putExtra("payPassword", firstInput);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
    /**
     * The presenter this screen uses is created directly in onCreate rather than through this
     * method.
     */
    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {

    }

    /**
     * finish runs for type 7, and for type 1 right after the password check has been started. For
     * type 1 with an empty firstInput, the method returns early and the screen stays open.
     */
    @Override
    public void setPayPassWordSuccess(String message) {
        //设置或绑定密码成功
        ToastUtils.showShort(message);
        // Posts LOGIN_REFRENSH so other listeners on the default EventBus can refresh after the
        // password changes.
        EventBus.getDefault().post(new CommonEvent(EventConfig.LOGIN_REFRENSH));
        if (type == 1) {
            //设置密码
            if (TextUtils.isEmpty(firstInput)) return;
            //开始绑定银行卡，验证密码
            mPresenter.checkPayPassWord(SafeString.encryptedPassword(firstInput));
        }
        finish();
    }

    /**
     * Picks the next step by type: types 5 and 1 open bindingcard with type 1, type 6 opens it
     * with type 2, and type 8 posts VERIFICATION_SUCCESS. Each path then closes this screen.
     */
    @Override
    public void checkPayPassWordSuccess(String message) {
        //验证密码成功
        if (type == 5) {
            //验证密码成功
            ToastUtils.showShort(message);
            //验证身份
            ARouter.getInstance().build("/root/bindingcard").withInt("type",1).navigation(SetSecurePswActivity.this);
        }else if (type == 6) {
            //验证密码成功
            ToastUtils.showShort(message);
            //修改身份信息
            ARouter.getInstance().build("/root/bindingcard").withInt("type",2).navigation(SetSecurePswActivity.this);
        }else if (type == 1) {
            //绑定
            ARouter.getInstance().build("/root/bindingcard").withInt("type",1).navigation(SetSecurePswActivity.this);
        }else if (type == 8) {
            //通知验证成功，去做解绑银行卡
            EventBus.getDefault().post(new CommonEvent(EventConfig.VERIFICATION_SUCCESS));
        }
        finish();
    }

    @Override
    public void setPayPassWordByIdNoSuccess(String message) {
        //忘记密码成功
        ToastUtils.showShort(message);
        EventBus.getDefault().post(new CommonEvent(EventConfig.LOGIN_REFRENSH));
        finish();
    }

    @Override
    public void changePayPassWordSuccess(String message) {
        //修改密码成功
        ToastUtils.showShort(message);
        EventBus.getDefault().post(new CommonEvent(EventConfig.LOGIN_REFRENSH));
        finish();
    }

    /**
     * Returns each type to the start of its entry flow, restoring the same prompts that initViews
     * or the mismatch branches set.
     */
    @Override
    public void setFail() {
        switch (type){
            case 1:
            case 7:
                //设置安全密码，绑定银行卡
                firstInput = "";
                againInput = "";
                mPasswordView.deleteAll();
                mTvTip.setText("请输入安全密码，用于支付验证");
                isFirstInput = true;
                mTvFinish.setVisibility(View.GONE);
                mTvFinish.setEnabled(false);
                break;
            // The single-entry types only clear the entry; the finish button stays visible, as
            // initViews left it.
            case 2:
            case 5:
            case 6:
            case 8:
                //提现、验证安全密码
                firstInput = "";
                mPasswordView.deleteAll();
                break;
            // Type 3 restarts from the old-password stage, so oldPayPassword and the title are
            // reset too.
            case 3:
                firstInput = "";
                againInput = "";
                oldPayPassword = "";
                mPasswordView.deleteAll();
                mTvTitle.setText("旧密码");
                mTvTip.setText("请输入旧的安全密码，以验证身份");
                isFirstInput = true;
                mTvFinish.setVisibility(View.GONE);
                mTvFinish.setEnabled(false);
                break;
            case 4:
                firstInput = "";
                againInput = "";
                mPasswordView.deleteAll();
                mTvTip.setText("请输入新的安全密码，用于支付验证");
                isFirstInput = true;
                mTvFinish.setVisibility(View.GONE);
                mTvFinish.setEnabled(false);
                break;
        }
    }
}
