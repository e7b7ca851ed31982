/*
 * Shows a bottom-sheet dialog where the user picks wallet, Alipay or WeChat and pays an order
 * again, while a countdown runs in endTime. Tapping continueToPay leads, for wallet, through
 * checkWalletStatus's password checks, and then to refreshPayment, which fetches fresh payment
 * data from the server. refreshOrderPaySuccess then hands the returned order and channel to
 * commonPay. commonPay opens WalletPayDialog for the wallet or runs EasyPay for the other
 * channels, and outcomes go back to the caller through PriorityListener. The views exist only
 * after onCreate, so setAddress and setMoney must be called after show(); setAddress starts the
 * countdown and onDismiss stops it.
 */
package com.vellelio.juyiting.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.ShopOrderDetailData;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.mvp.pay.PayModel;
import com.vellelio.juyiting.utils.CommonUtils;
import com.vellelio.juyiting.utils.DecimalFormatUtils;
import com.vellelio.juyiting.utils.TimeCountUtils;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.widget.pswkeyboard.OnPasswordInputFinish;

import io.github.pridavia.easypay.EasyPay;
import io.github.pridavia.easypay.PayParams;
import io.github.pridavia.easypay.bean.Order;
import io.github.pridavia.easypay.callback.OnPayInfoRequestListener;
import io.github.pridavia.easypay.callback.OnPayResultListener;
import io.github.pridavia.easypay.enums.PayWay;
import io.github.pridavia.easypay.pay.PrePayInfo;

/**
 * 支付
 **/

public class SellectOtherPayWayDialog extends Dialog implements View.OnClickListener , DialogInterface.OnDismissListener{

    private Activity context;
    private View view;
    private TextView address, continueToPay;
    private CheckBox walletCheckbox, zhifubaoCheckbox, weixinCheckbox;


    private RelativeLayout walletRl, zhifubaoRl, weixinRl;
    private String orderId;
    private PayModel.API api;
    private String coupons;

    private TextView endTime;
    /**
     * Countdown value, starting at 3 * 3600 = 10800 and lowered by one on each tick. It is never
     * reset when a new timer is built, so a later setAddress call carries on from the value the
     * last timer reached.
     */
    int time = 3 * 3600;
    private TimeCountUtils timeCountUtils;
    private int yibivalue;

    /**
     * Runs on every TimeCountUtils tick, lowering time and writing its formatted form into
     * endTime; endTime must already be bound by initViews.
     */
    TimeCountUtils.CountCallBack callBack = ()->{

        time--;
        String s = TimeUtils.longToTime(time);
        endTime.setText(s);
    };

    /**
     * 选择其他支付方式Dialog 构造函数
     *
     * @param context
     */
    public SellectOtherPayWayDialog(Activity context, String orderId, String coupons, int yibivalue, PriorityListener listener) {
        // Disabling both cancel paths means neither the back key nor an outside touch closes the
        // dialog; only the close icon or commonPay's dismiss() do.
        super(context, R.style.transparentWindowStyle);
        this.context = context;
        this.orderId = orderId;
        this.coupons = coupons;
        this.yibivalue = yibivalue;
        this.listener = listener;
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(PayModel.API.class);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, so the width and height are set by the LayoutParams passed
        // to setContentView on the next line.
        view = getLayoutInflater().inflate(R.layout.sellect_other_payway_dialog, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 获得dialog的window窗口
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Pins the full-width window to the bottom of the screen so it shows as a bottom sheet.
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        // 将属性设置给窗体
        window.setAttributes(lp);
        initViews();
    }

    private void initViews() {

        address = (TextView) view.findViewById(R.id.user_address);
        continueToPay = (TextView) view.findViewById(R.id.continue_topay);
        endTime = (TextView) view.findViewById(R.id.end_time);

        walletCheckbox = (CheckBox) view.findViewById(R.id.wallet_checkbox);
        zhifubaoCheckbox = (CheckBox) view.findViewById(R.id.zhifubao_checkbox);
        weixinCheckbox = (CheckBox) view.findViewById(R.id.weixin_checkbox);

        walletRl = (RelativeLayout) view.findViewById(R.id.wallet_rl);
        zhifubaoRl = (RelativeLayout) view.findViewById(R.id.zhifubao_rl);
        weixinRl = (RelativeLayout) view.findViewById(R.id.weixin_rl);

        initListener();
    }


    /**
     * Throws on a null address view if called before the dialog has been created. The timer object
     * is reused if it is still alive, and startCount(1) is called each time.
     */
    public void setAddress(String s) {
        address.setText(s);

        if (timeCountUtils == null){
            timeCountUtils = new TimeCountUtils(callBack);
        }

        timeCountUtils.startCount(1);

    }

    public void setMoney(double v) {

        // Prefixes the amount with the continue-to-pay label and the ￥ sign, formatted by
        // getWalletDouble.
        continueToPay.setText("继续支付￥"+DecimalFormatUtils.getInstance().getWalletDouble(v));
    }

    private void initListener() {

        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        // The checkboxes ignore direct taps, so a choice changes only through the row listeners
        // below. Each row checks its own box and clears the other two, so after any row tap
        // exactly one method is checked.
        weixinCheckbox.setClickable(false);
        zhifubaoCheckbox.setClickable(false);
        walletCheckbox.setClickable(false);

        walletRl.setOnClickListener(v -> {
            weixinCheckbox.setChecked(false);
            zhifubaoCheckbox.setChecked(false);
            walletCheckbox.setChecked(true);
        });
        zhifubaoRl.setOnClickListener(v -> {
            weixinCheckbox.setChecked(false);
            zhifubaoCheckbox.setChecked(true);
            walletCheckbox.setChecked(false);
        });
        weixinRl.setOnClickListener(v -> {
            weixinCheckbox.setChecked(true);
            zhifubaoCheckbox.setChecked(false);
            walletCheckbox.setChecked(false);
        });

        // Registering itself as dismiss listener makes onDismiss stop the countdown whichever path
        // closes the dialog.
        this.setOnDismissListener(this);

        continueToPay.setOnClickListener(this);
    }

    /**
     * Converts dp to pixels using the screen density, adding 0.5 so the int cast rounds to
     * nearest; for density 2.0, 10.3dp gives 20.6 + 0.5 = 21.1, which becomes 21.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.continue_topay:
                //防止重复点击
                if (CommonUtils.isFastClick())
                    return;

                // Checks run in the order wallet, Alipay, WeChat, and the first checked box wins;
                // if none is checked only a toast is shown.
                if (walletCheckbox.isChecked()) {
                    checkWalletStatus();
                    return;
                } else if (zhifubaoCheckbox.isChecked()) {
                    refreshPayment("alipay");
                    return;
                }else if (weixinCheckbox.isChecked()){
                    refreshPayment("wechat");
                    return;
                } else {
                    //none choose
                    ToastUtils.showShort("请选择支付方式");
                    return;
                }

            case R.id.tv_close:
                dismiss();
                break;
        }
    }

    private void checkWalletStatus() {

        // Null user data stops here with a toast. Without a pay password, a two-button prompt
        // offers navigation to safety management. When isResetPwd is set, a one-button prompt
        // opens phone-code verification for "modify_psw" and returns without paying.
        UserData u = APP.getInstance().getUser_2();

        if (u != null) {
            if (!u.isPayPassWord()) {
                TwoBtnDialog twoBtnDialog = new TwoBtnDialog(context);
                twoBtnDialog.show();
                twoBtnDialog.setImage(R.mipmap.wall_pay_explain);
                twoBtnDialog.setTitle("身份验证");
                twoBtnDialog.setContent("钱包支付需要先实名认证并设置安全密码");
                twoBtnDialog.setLeft("取消");
                twoBtnDialog.setRight("前往设置");
                twoBtnDialog.setOnLeftListent(v -> twoBtnDialog.dismiss());
                twoBtnDialog.setOnRightListent(v -> {
                    twoBtnDialog.dismiss();
                    ARouter.getInstance().build("/root/safety_management")
                            .navigation();
                });
            } else {
                //升级逻辑
                if (u.getUser().isResetPwd()) {
                    OneBtnDialog oneBtnDialog = new OneBtnDialog(context);
                    oneBtnDialog.setImageVis(false);
                    oneBtnDialog.setTitle("密码系统升级");
                    oneBtnDialog.setContent("为全面提高平台交易安全性，更高效保障用户资金安全，密码系统进行优化升级，请您重新设置安全密码");
                    oneBtnDialog.setConfirm("设置交易密码");
                    oneBtnDialog.setCancelable(true);
                    oneBtnDialog.show();
                    oneBtnDialog.setOnConfirmListener(v -> {
                        oneBtnDialog.dismiss();
                        CheckPhoneCodeDialog checkPhoneCodeDialog = new CheckPhoneCodeDialog(context, "modify_psw");
                        checkPhoneCodeDialog.show();
                    });
                    return;
                }
                // Reached only when a pay password exists and no reset is required.
                refreshPayment("wallet");
            }
        } else {
            ToastUtils.showShort("无法获取用户信息");
        }
    }

    /**
     * Asks the server for fresh payment data for this order, channel, coupons and yibivalue.
     * commonPay then pays through the channel that the response returns.
     */
    public void refreshPayment(String calltype) {

        // Sends the order id, the chosen channel, the coupons, the yibivalue amount and the
        // platform "android" to refreshPaymentData.
        HttpController.getInstance().getService(false).setRequsetApi(api.refreshPaymentData(orderId, calltype, coupons, yibivalue, "android"))
                .call(new HttpResponseBodyCall<ResponseData<ShopOrderDetailData>>() {

                    @Override
                    public void onSuccessBody(ResponseData<ShopOrderDetailData> shopOrderDetailDataResponseData) {

                        // Only response code 200 continues to payment; any other code in a
                        // successful response ends silently with no toast.
                        if (shopOrderDetailDataResponseData.getCode() == 200){

                            refreshOrderPaySuccess(shopOrderDetailDataResponseData.getData());
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    private void refreshOrderPaySuccess(ShopOrderDetailData data) {

        // A missing payment block stops the flow with a toast instead of calling commonPay.
        ShopOrderDetailData.PaymentBean payment = data.getPayment();

        if (payment != null) {

            Order order = payment.getOrder();

            commonPay(order, orderId, payment.getChannel());

        } else {
            ToastUtils.showShort("支付信息获取失败！");
        }
    }

    /**
     * 常用支付集成，需要将处理后的Order对象传入
     *
     * @param order
     */
    public void commonPay(Order order, String orderId, String channel) {

        // The final else branch also covers WeChat, so any channel other than wallet or Alipay
        // is paid through WeChat.
        if ("wallet".equals(channel)){
            // The wallet path opens a separate password dialog on the activity. That dialog
            // reports results through this object's listener even after this dialog is dismissed
            // below.
            showPassWordDialog(context, orderId);
        }else if ("alipay".equals(channel)){

            topay(new PayParams.Builder(context).payWay(PayWay.ALiPay).build(), order);
        }else {
            topay(new PayParams.Builder(context)
                    .payWay(PayWay.WechatPay)
                    .wechatAppID("YOUR_WECHAT_APP_ID").build(), order);
        }

        // Runs after every branch, so this dialog closes as soon as payment starts, which also
        // stops the countdown via onDismiss.
        dismiss();

    }

    //发起支付
    public void topay(PayParams payParams,Order order){

        //调用EasyPay的静态方法 构建EasyPay实例
        EasyPay easyPay = EasyPay.newInstance(payParams);

        //支付结果回调
        easyPay.toPay(new OnPayResultListener() {
            @Override
            public void onPaySuccess(PayWay payWay) {

                if (listener != null){
                    listener.payResult("success");
                }
            }

            @Override
            public void onPayCancel(PayWay payWay) {

                if (listener != null){
                    listener.refreshPriorityUI("",false);
                    listener.payResult("cancel");
                }
            }

            @Override
            public void onPayFailure(PayWay payWay, int i) {
                ToastUtils.showShort("支付失败");
                if (listener != null){
                    listener.refreshPriorityUI("",false);
                    listener.payResult("fail");
                }
            }
        });

        //发起支付
        easyPay.PayInfo(getPrePayInfo(order), new OnPayInfoRequestListener() {
            @Override
            public void onPayInfoRequetStart() {

                if (listener != null){
                    listener.refreshPriorityUI("发起支付",true);
                }

            }

            @Override
            public void onPayInfoRequstSuccess() {

                if (listener != null){
                    listener.refreshPriorityUI("跳转支付平台",true);
                }
            }

            @Override
            public void onPayInfoRequestFailure() {

                if (listener != null){
                    listener.refreshPriorityUI("",false);
                }

            }
        });
    }

    /**
     * 根据Order对象构建PrePayInfo实例
     *
     * @param order 服务端返回的Order对象
     */
    private PrePayInfo getPrePayInfo(Order order) {
        // Wraps the server order in a PaymentBean inside a PrePayInfo. Setting the order after
        // setPayment still works because the bean is the same object reference.
        PrePayInfo prePayInfo = new PrePayInfo();

        PrePayInfo.PaymentBean paymentBean = new PrePayInfo.PaymentBean();

        prePayInfo.setPayment(paymentBean);

        paymentBean.setOrder(order);

        return prePayInfo;
    }

    //钱包支付
    public void showPassWordDialog(Activity context, String orderId) {

        // Showing a dialog on a finishing or destroyed activity fails with a window token error,
        // so the method returns without showing anything.
        if (context.isFinishing() || context.isDestroyed()){
            return;
        }

        WalletPayDialog walletPayDialog = new WalletPayDialog(context, orderId);
        walletPayDialog.show();

        walletPayDialog.setOnPasswordInputListener(new OnPasswordInputFinish() {
            @Override
            public void walletPaySuccess(String s) {
                if (listener != null){
                    listener.payResult("success");
                }
            }

            @Override
            public void walletPayFail(String s) {
                // A failed wallet payment only shows the message; the listener gets no result, so
                // the caller keeps waiting for success or close.
                ToastUtils.showShort(s);
            }

            @Override
            public void onDailogClose() {
                // Closing the password dialog is reported to the caller as "cancel".
                if (listener != null){
                    listener.payResult("cancel");
                }
            }
        });
    }

    //支付结果回调
    private PriorityListener listener;
    /**
     * payResult receives "success", "cancel" or "fail". refreshPriorityUI receives a status text
     * and a flag for whether the progress UI is active.
     */
    public interface PriorityListener{
        void payResult(String result);
        void refreshPriorityUI(String priority,boolean enable);
    }


    @Override
    public void onDismiss(DialogInterface dialog) {

        if (timeCountUtils != null){
            // Nulling the timer makes the next setAddress build a fresh TimeCountUtils instead of
            // restarting the stopped one.
            timeCountUtils.stopCount();
            timeCountUtils = null;
        }

    }
}
