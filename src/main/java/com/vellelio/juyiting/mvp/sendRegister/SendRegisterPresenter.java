/*
 * Presenter for the send-register screen. It uses ARouter to open the user agreement page and the
 * payment page, and shows a toast when permissions are granted. Its other lifecycle overrides only
 * forward to BasePresenter.
 */
package com.vellelio.juyiting.mvp.sendRegister;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.base.Contain;

import java.util.List;

public class SendRegisterPresenter extends BasePresenter<SendRegisterContract.ISendRegisterView>{

    /**
     * This initializer runs after super(view) has completed, and it hands this presenter to the
     * model.
     */
    private final SendRegisterModel sendRegisterModel = new SendRegisterModel(this);

    public SendRegisterPresenter(SendRegisterContract.ISendRegisterView view) {
        super(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * 申请权限的回调方法接收
     * @param requestCode 请求码
     * @param perms 已授予的权限
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        ToastUtils.showShort("权限申请成功");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 跳转至用户协议
     */
    public void toAgreement() {
        // The page address joins HTML_HOST directly to the relative path with no separator added.
        ARouter.getInstance().build("/visitor/x5webview")
                .withString("url", Contain.HTTPCONFIG.HTML_HOST+"yftdwap/newPage/disclaimer.html")
                .navigation(getContext());
    }
    public void toPay(Activity activity,int appraiserType,Double price,String remarkId,String appraserid,String remark) {
        // Navigating with request code 1000 opens the pay page for a result, so its reply reaches
        // the given activity's onActivityResult with requestCode 1000. remarkId travels under the
        // key isAgree. price is unboxed for withDouble, so a null price throws
        // NullPointerException.
        ARouter.getInstance().build("/root/pay")
                .withInt("num", appraiserType)
                .withDouble("money", price)
                .withString("isAgree", remarkId)
                .withString("appraserid",appraserid)
                .withString("remark",remark)
                .withString("type","SendRegisterActivity")
                .navigation(activity, 1000);
    }
}
