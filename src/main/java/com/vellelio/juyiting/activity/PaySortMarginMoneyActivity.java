/*
 * Lets the user pay a category's consumer-protection margin. On creation it reads the category
 * name and id, the required margin and the user's current margin from the launching intent, shows
 * them, and prefills the minimum amount, which is the difference of the two margins. Tapping the
 * pay text validates the amount, and the checked payment row decides the channel sent to the
 * presenter. The presenter's answer comes back through categoryMarginPaySuccess, which either
 * opens the wallet password dialog or starts an external payment. Every success path posts a
 * payment-success event for the category and closes the screen.
 */
package com.vellelio.juyiting.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.CategoryMarginPayBean;
import com.vellelio.juyiting.bean.ChildrenClass;
import com.vellelio.juyiting.bean.PaymentBean;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.ConsumerProtection.ConsumerProtectionPresenter;
import com.vellelio.juyiting.mvp.ConsumerProtection.ConsumerProtectionView;
import com.vellelio.juyiting.utils.DecimalFormatUtils;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.dialog.CategoryWalletPayDialog;
import com.vellelio.juyiting.widget.dialog.CheckPhoneCodeDialog;
import com.vellelio.juyiting.widget.dialog.OneBtnDialog;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;
import com.vellelio.juyiting.widget.pswkeyboard.OnPasswordInputFinish;

import io.github.pridavia.easypay.EasyPay;
import io.github.pridavia.easypay.PayParams;
import io.github.pridavia.easypay.bean.Order;
import io.github.pridavia.easypay.bean.Payment;
import io.github.pridavia.easypay.callback.OnPayInfoRequestListener;
import io.github.pridavia.easypay.callback.OnPayResultListener;
import io.github.pridavia.easypay.enums.PayWay;
import io.github.pridavia.easypay.pay.PrePayInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * 类目消保金支付页面
 */
@Route(path = "/root/activity_pay_sort_margin", extras = 800)
public class PaySortMarginMoneyActivity extends BaseMVPActivity implements ConsumerProtectionView {
    /**
     * ButterKnife.bind in onCreateView fills these views; they are null before that call.
     */
    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.ensure_money)
    TextView userCategoryMarginTv;
    @BindView(R.id.sortMarginMoneyTv)
    TextView sortMarginMoneyTv;
    @BindView(R.id.sortMarginMoney)
    TextView sortMarginMoney;
    @BindView(R.id.zhifubao_checkbox)
    CheckBox zhifubaoCheckbox;
    @BindView(R.id.zhifubao_rl)
    RelativeLayout zhifubaoRl;
    @BindView(R.id.weixin_checkbox)
    CheckBox weixinCheckbox;
    @BindView(R.id.weixin_rl)
    RelativeLayout weixinRl;
    @BindView(R.id.wallet_checkbox)
    CheckBox walletCheckbox;
    @BindView(R.id.wallet_rl)
    RelativeLayout walletRl;
    @BindView(R.id.safe_pay_tv)
    TextView safePayTv;
    @BindView(R.id.minimum_payment)
    TextView miniMumPayment;
    @BindView(R.id.amount_ed)
    EditText amountEd;
    /**
     * Validated amount text. safePay sets it just before a payment method runs, and the wallet,
     * Alipay and WeChat paths read it.
     */
    private String marginMoney;
    /**
     * Created in onCreateView; every margin payment request goes through it.
     */
    private ConsumerProtectionPresenter mConsumerProtectionPresenter;
    /**
     * ARouter.inject sets these four fields from intent extras. The doubles default to 0 when
     * absent, so with no extras the minimum shown is 0.
     */
    @Autowired(name = "CategoryName")
    String categoryName;
    @Autowired(name = "SortCategoryMargin")
    double sortCategoryMargin;
    @Autowired(name = "UserCategoryMargin")
    double userCategoryMargin;
    @Autowired(name = "CategoryId")
    String CategoryId;


    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.activity_pay_sort_margin_money);
        // Pans the window instead of resizing it when the keyboard opens for the amount field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        // Injection must come before initView, which reads the routed name and margins.
        ARouter.getInstance().inject(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Built before the listeners are attached, so a pay tap never finds it unset.
        mConsumerProtectionPresenter = new ConsumerProtectionPresenter(this);

        initView();
        initListener();
    }


    private void initListener() {
        // The boxes cannot be tapped directly; only the row clicks below change them. Each row
        // checks its own box and clears the other two, so after any row tap exactly one box is
        // checked.
        weixinCheckbox.setClickable(false);
        zhifubaoCheckbox.setClickable(false);
        walletCheckbox.setClickable(false);
        walletRl.setOnClickListener((View v) -> {
            weixinCheckbox.setChecked(false);
            zhifubaoCheckbox.setChecked(false);
            walletCheckbox.setChecked(true);
        });
        zhifubaoRl.setOnClickListener((View v) -> {
            weixinCheckbox.setChecked(false);
            zhifubaoCheckbox.setChecked(true);
            walletCheckbox.setChecked(false);
        });

        weixinRl.setOnClickListener((View v) -> {
            weixinCheckbox.setChecked(true);
            zhifubaoCheckbox.setChecked(false);
            walletCheckbox.setChecked(false);
        });

        safePayTv.setOnClickListener((View v) -> {
            safePay();
        });
    }

    private void initView() {
        topbar.setTitleText("支付类目消保金");
        userCategoryMarginTv.setText("" + DecimalFormatUtils.getInstance().getDoubleNoDot(userCategoryMargin));
        sortMarginMoneyTv.setText(categoryName +"类目消保金");
        sortMarginMoney.setText(""+DecimalFormatUtils.getInstance().getDoubleNoDot(sortCategoryMargin));
        // The minimum is the category requirement minus what the user has already paid. With 500
        // required and 200 paid, 300 is shown here and prefilled below.
        miniMumPayment.setText("需最少缴纳￥" +DecimalFormatUtils.getInstance().getDoubleNoDot(sortCategoryMargin-userCategoryMargin));
        amountEd.setText(DecimalFormatUtils.getInstance().getDoubleNoDot(sortCategoryMargin-userCategoryMargin));
    }

    private void safePay() {
        // Whitespace is trimmed so a padded number still parses; an empty field stops here with a
        // prompt.
        String trim = amountEd.getText().toString().trim();
        if(TextUtils.isEmpty(trim)){
            ToastUtils.showShort("请输入缴纳金额");
            return;
        }
        int amount;
        try {
            // Only whole numbers parse. Text such as 300.5, or text with a currency sign, throws
            // and gets the same prompt as an empty field.
            amount = Integer.parseInt(trim);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入缴纳金额");
            return;
        }
        // Compared as doubles. With a minimum of 300, an input of 250 is refused and 300 or more
        // passes. If the user has already paid beyond the requirement, the minimum is negative and
        // the check only refuses amounts below that negative value.
        if ((sortCategoryMargin-userCategoryMargin)>amount) {
            ToastUtils.showShort("需最少缴纳￥" + DecimalFormatUtils.getInstance().getWalletDouble(sortCategoryMargin-userCategoryMargin));
            return;
        }
        // Saved as the trimmed text rather than the parsed int, so the request carries the digits
        // as typed, leading zeros included.
        marginMoney =trim;
        // The wallet is checked before WeChat and Alipay, so it wins if several boxes are checked;
        // with none checked, the user is asked to pick one.
        if (walletCheckbox.isChecked()) {
            payByWallet();
        }else if (weixinCheckbox.isChecked()) {
            payByWeiXin();
        } else if (zhifubaoCheckbox.isChecked()) {
            payByZhiFuBao();
        } else {
            T.show(this, "请选择支付方式", 0);
        }
    }

    private void payByWallet() {
        // Nothing happens when no user is loaded. A user flagged for a password reset is sent to
        // phone-code verification to set a new password. A user with a payment password goes
        // straight to the request; anyone else gets a dialog offering the safety-management
        // screen.
        UserData user = APP.getInstance().getUser_2();
        if (user != null) {
            if (user.getUser().isResetPwd() ) {
                OneBtnDialog oneBtnDialog = new OneBtnDialog(this);
                oneBtnDialog.setImageVis(false);
                oneBtnDialog.setTitle("密码系统升级");
                oneBtnDialog.setContent("为全面提高平台交易安全性，更高效保障用户资金安全，密码系统进行优化升级，请您重新设置安全密码");
                oneBtnDialog.setConfirm("设置交易密码");
                oneBtnDialog.setCancelable(true);
                oneBtnDialog.show();
                oneBtnDialog.setOnConfirmListener(view -> {
                    oneBtnDialog.dismiss();
                    CheckPhoneCodeDialog dialog = new CheckPhoneCodeDialog(PaySortMarginMoneyActivity.this, "modify_psw");
                    dialog.show();
                });
            } else if (user.isPayPassWord()) {
                payMarginMoney(marginMoney,"wallet");
            } else {
                TwoBtnDialog dialog = new TwoBtnDialog(this);
                dialog.show();
                dialog.setImage(R.mipmap.wall_pay_explain);
                dialog.setTitle("身份验证");
                dialog.setContent("钱包支付需要先实名认证并设置安全密码");
                dialog.setLeft("取消");
                dialog.setRight("前往设置");
                dialog.setOnLeftListent(view -> dialog.dismiss());
                dialog.setOnRightListent(view -> {
                    dialog.dismiss();
                    ARouter.getInstance().build("/root/safety_management").navigation();
                });
            }
        }
    }
    /**
     * 获取支付信息  保证金
     */
    private void payMarginMoney(String marginMoney,String channel) {
        // Asynchronous request. Its result comes back through the view callbacks, with
        // categoryMarginPaySuccess on success.
        mConsumerProtectionPresenter.payCategoryMargin(marginMoney,channel,CategoryId);
    }

    private void payByZhiFuBao() {
        new Payment("alipay", "" + marginMoney);
        payMarginMoney(marginMoney,"alipay");
    }

    private void payByWeiXin() {
        new Payment("wechat", "" + marginMoney);
        payMarginMoney(marginMoney,"wechat");
    }


    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }


    @Override
    public void categoryMarginPaySuccess(CategoryMarginPayBean categoryMarginPayBean) {
        // Called by the presenter once the margin payment record is returned.
        toPayMarginMoney(categoryMarginPayBean);
    }
    /**
     * 调起支付  保证金
     */
    private void toPayMarginMoney(CategoryMarginPayBean categoryMarginPayBean) {
        // The server's channel picks the wallet for "wallet", Alipay for "alipay" and WeChat Pay
        // for anything else.
        PaymentBean payment = categoryMarginPayBean.getPayment();
        if ("wallet".equals(payment.getChannel())) {
            showPassWordDialog(this,categoryMarginPayBean.getId());
        } else {
            // The Alipay parameters need only the activity; the WeChat branch also sets the app id
            // used by the WeChat SDK.
            PayParams payParams = "alipay".equals(payment.getChannel()) ?
                    new PayParams.Builder(PaySortMarginMoneyActivity.this)
                            .payWay(PayWay.ALiPay)
                            .build() :
                    new PayParams.Builder(PaySortMarginMoneyActivity.this)
                            .payWay(PayWay.WechatPay)
                            .wechatAppID("YOUR_WECHAT_APP_ID")
                            .build();
            EasyPay easyPay = EasyPay.newInstance(payParams);
            // The result listener is registered with toPay, and the order itself is handed to the
            // same EasyPay instance by PayInfo below.
            easyPay.toPay(new OnPayResultListener() {
                @Override
                public void onPaySuccess(PayWay payWay) {
                    // The loading dialog is dismissed only while the activity is alive, but
                    // toPaySuccess still posts the event and finishes either way.
                    if (isFinishing() || isDestroyed()) {
                    } else {
                        dismissLoging();
                    }
                    toPaySuccess();
                }
                @Override
                public void onPayCancel(PayWay payWay) {
                    showErrorDialog("支付取消");
                }
                @Override
                public void onPayFailure(PayWay payWay, int code) {
                    showErrorDialog("支付失败");
                }
            });

            // The loading text changes when the pay info request starts and when it succeeds, and
            // is dismissed on failure. Success, cancel and failure of the payment itself go to the
            // listener above.
            easyPay.PayInfo(getPayInfo(payment.getOrder()), new OnPayInfoRequestListener() {
                @Override
                public void onPayInfoRequetStart() {
                    showLoding("发起支付", true);
                }

                @Override
                public void onPayInfoRequstSuccess() {
                    showLoding("跳转支付平台", true);
                }

                @Override
                public void onPayInfoRequestFailure() {
                    dismissLoging();
                }
            });
        }
    }
    /**
     * 获取支付参数 保证金
     */
    private PrePayInfo getPayInfo(Order order) {
        // Wraps the server's order as payment.order inside a new PrePayInfo, the form that PayInfo
        // takes.
        PrePayInfo prePayInfo = new PrePayInfo();
        PrePayInfo.PaymentBean paymentBean = new PrePayInfo.PaymentBean();
        prePayInfo.setPayment(paymentBean);
        paymentBean.setOrder(order);
        return prePayInfo;
    }
    /**
     * 支付密码弹出
     */
    public void showPassWordDialog(Activity activity, String payId) {
        // Skips the dialog when the activity is finishing or destroyed, so no dialog is shown on a
        // screen that is going away. payId is the id of the record returned by the presenter.
        if (activity.isFinishing() || activity.isDestroyed()) {
        } else {
            // Password entry and the wallet charge happen inside this dialog, which reports back
            // through the listener set below.
            CategoryWalletPayDialog walletPayDialog = new CategoryWalletPayDialog(activity, payId);
            walletPayDialog.show();

            walletPayDialog.setOnPasswordInputListener(new OnPasswordInputFinish() {
                @Override
                public void walletPaySuccess(String toastMsg) {
                    if (isFinishing() || isDestroyed()) {
                    } else {
                        dismissLoging();
                    }
                    // Same success path as an external payment.
                    toPaySuccess();
                }

                @Override
                public void walletPayFail(String errMsg) {
                    // The failure message from the dialog is shown as given.
                    showErrorDialog( errMsg);
                }

                @Override
                public void onDailogClose() {
                }
            });

        }
    }
    /**支付成功*/
    private void toPaySuccess() {
        // The event carries the category name and id so subscribers can tell which category was
        // paid; the screen then finishes.
        ChildrenClass childrenClass =new ChildrenClass(categoryName,CategoryId);
        EventBus.getDefault().post(new CommonEvent(EventConfig.AUCTION_CATEGORY_PAYSUCCESS,childrenClass));
        finish();

    }


}
