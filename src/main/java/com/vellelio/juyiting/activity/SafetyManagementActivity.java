/*
 * Security settings screen. It shows whether the user's real-name check is done and sends the
 * identity, change-password and forgot-password rows to ARouter pages. On each resume it reloads
 * wallet data through WalletPresenter when a user is stored. requestSaleWalletSuccess keeps that
 * data in mWalletData and updates the status label. Clicks do nothing until that data arrives. The
 * two password rows first open a CheckPhoneCodeDialog and route only from its listener. On destroy
 * the screen refetches the user profile into APP.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.api.HomeAPI;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.bean.WalletData;
import com.vellelio.juyiting.mvp.wallet.WalletPresenter;
import com.vellelio.juyiting.mvp.wallet.WalletView;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.dialog.CheckPhoneCodeDialog;

/**
 * 安全管理
 */
@Route(path = "/root/safety_management")
public class SafetyManagementActivity extends BaseMVPActivity<WalletPresenter> implements WalletView {

    @BindView(R.id.toolbar)
    YFToolbar mToolbar;
    @BindView(R.id.rl_identify_info)
    RelativeLayout mRlIdentifyInfo;
    @BindView(R.id.rl_change_psw)
    RelativeLayout mRlChangePsw;
    @BindView(R.id.rl_forget_psw)
    RelativeLayout mRlForgetPsw;
    @BindView(R.id.cb_fingerprint_payment)
    CheckBox mCbFingerprintPayment;
    @BindView(R.id.rl_fingerprint_payment)
    RelativeLayout mRlFingerprintPayment;
    @BindView(R.id.tv_auth_status)
    TextView mTvAuthStatus;

    /**
     * Last wallet data received; it stays null until the first successful request, and while it is
     * null every row click returns early.
     */
    private WalletData mWalletData;

    @NonNull
    @Override
    public WalletPresenter initDaggerPresenter() {
        return new WalletPresenter(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety_management);
        // Binding must follow setContentView, because the ids are looked up in the layout that was
        // just set.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ARouter.getInstance().inject(this);
        initViews();
        initListener();
    }

    private void initViews() {
        mToolbar.setTitleText("安全管理");
    }

    /**
     * Without a stored user (or with a user that has no inner user), no request is made and
     * mWalletData keeps its previous value.
     */
    private void initData() {
        UserData userData = APP.getInstance().getUser_2();
        if(userData == null || userData.getUser() == null) return;
        userData.getUser().getType();
        // The request is repeated on every resume, so the status label picks up a real-name check
        // finished on a page opened from here.
        getPresenter().requestSaleWallet();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initListener() {

    }

    @Override
    public void onCreateView(@Nullable Bundle view) {

    }

    @OnClick({R.id.rl_identify_info, R.id.rl_change_psw, R.id.rl_forget_psw})
    public void onViewClicked(View view) {
        if (mWalletData == null) return;
        switch (view.getId()) {
            case R.id.rl_identify_info:
                // A null real name ignores the click. When the check is done the identity page
                // opens with type 2; otherwise it opens with type 7.
                if(mWalletData.getUserRealAuth().getRealName() == null) return;
                if (mWalletData.getUserRealAuth().getRealName().isDone()) {
                    ARouter.getInstance().build("/root/fill_identity_info").withInt("type" , 2).navigation(this); //审核通过
                } else {
                    ARouter.getInstance().build("/root/fill_identity_info").withInt("type" , 7).navigation(this);
                }
                break;
            case R.id.rl_change_psw:
                CheckPhoneCodeDialog phoneCodeDialog = new CheckPhoneCodeDialog(this, "safe_manager_modify_psw");
                phoneCodeDialog.show();
                phoneCodeDialog.setCancelable(true);
                // This runs after the phone code check passes. If the real name is done and a
                // payment password exists, set_secure_psw opens with type 3. If the real name is
                // done but there is no payment password, set_secure_psw opens with type 7. If the
                // real name is not done, fill_identity_info opens with type 7.
                phoneCodeDialog.setModifyPswListener(() ->{
                    if (mWalletData.getUserRealAuth().getRealName() != null && mWalletData.getUserRealAuth().getRealName().isDone()){
                        if(mWalletData.getUserRealAuth().getPayPassWord()){//true为已经设置无支付密码就去支付页面设置
                            ARouter.getInstance().build("/root/set_secure_psw").withInt("type" , 3).navigation(this); //修改密码
                        }else{
                            ARouter.getInstance().build("/root/set_secure_psw").withInt("type" , 7).navigation(this); //填写支付密码
                        }
                    }else {
                        ARouter.getInstance().build("/root/fill_identity_info").withInt("type", 7).navigation(this); //填写实名认证信息（重置密码）
                    }
                });
                break;
            case R.id.rl_forget_psw:
                CheckPhoneCodeDialog forgetPhoneCode = new CheckPhoneCodeDialog(this, "safe_manager_forget_psw");
                forgetPhoneCode.show();
                forgetPhoneCode.setCancelable(true);
                // The routing here differs from the change-password row in one case: when a
                // payment password exists, it opens fill_identity_info with type 3 instead of
                // set_secure_psw.
                forgetPhoneCode.setForgetPswListener(new CheckPhoneCodeDialog.ForgetPswListener() {
                    @Override
                    public void onForgetPswListner() {
                        if (mWalletData.getUserRealAuth().getRealName() != null && mWalletData.getUserRealAuth().getRealName().isDone()){
                            if(mWalletData.getUserRealAuth().getPayPassWord()){//true为已经设置无支付密码就去支付页面设置
                                ARouter.getInstance().build("/root/fill_identity_info").withInt("type" , 3).navigation(SafetyManagementActivity.this); //忘记密码
                            }else{
                                ARouter.getInstance().build("/root/set_secure_psw").withInt("type" , 7).navigation(SafetyManagementActivity.this); //填写支付密码
                            }
                        }else {
                            ARouter.getInstance().build("/root/fill_identity_info").withInt("type", 7).navigation(SafetyManagementActivity.this); //填写实名认证信息（重置密码）
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void requestSaleWalletSuccess(WalletData data) {
        mWalletData = data;
        // The label shows "已认证" only when a real name is present and done. A null real name shows
        // "未认证".
        mTvAuthStatus.setText(data.getUserRealAuth().getRealName() != null && data.getUserRealAuth().getRealName().isDone() ? "已认证" : "未认证");
    }

    @Override
    public void requestWithDrawSuccess(String success) {

    }

    @Override
    public void requestAppraisalWalletSuccess(WalletData data) {

    }

    @Override
    public void requestDataFail(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The profile request starts after the activity is torn down. Its reply arrives later and
        // only updates APP's user.
        requestMineData();
    }

    public void requestMineData(){
        // A HomeAPI is created on the configured host for each call.
        HomeAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(HomeAPI.class);
        HttpController.getInstance().getService(). setRequsetApi(api.requestMineData()).call(new HttpResponseBodyCall<ResponseData<UserData>>() {
            @Override
            public void onSuccessBody(ResponseData<UserData> data) {
                // Only code 200 replaces the stored user. Other codes and failed requests leave it
                // unchanged.
                if (data.getCode() == 200) {
                    APP.getInstance().setUser(data.getData());
                }
            }
            @Override
            public void onFailed(HttpException e) {
            }
        });
    }

}
