/*
 * Runs the checkout screen. It reads amounts and order data from the launching Intent and lets the
 * user pick wallet, Alipay or WeChat Pay through three rows. On the pay button it sends a request
 * to the presenter chosen by the "type" extra. The presenter answers through the IPayView
 * callbacks, which pass the returned order to commonPay; commonPay either opens the wallet
 * password dialog or starts a third-party payment through PayParams. paySuccess, payFail and
 * showCancelDialog then close the screen, open a web result page or show a dialog, and the
 * EventBus registration made in onCreateView is undone in onDestroy.
 */
package com.vellelio.juyiting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.BeanVO.CommentPayVO;
import com.vellelio.juyiting.bean.BeanVO.SendPayBeanVO;
import com.vellelio.juyiting.bean.CommonCoupon;
import com.vellelio.juyiting.bean.MarginMoneyBean;
import com.vellelio.juyiting.bean.ShopOrderDetailData;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.pay.DaggerPayCompnent;
import com.vellelio.juyiting.mvp.pay.PayContract;
import com.vellelio.juyiting.mvp.pay.PayModule;
import com.vellelio.juyiting.mvp.pay.PayPresenter;
import com.vellelio.juyiting.utils.DecimalFormatUtils;
import com.vellelio.juyiting.utils.LogUtil;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.dialog.CheckPhoneCodeDialog;
import com.vellelio.juyiting.widget.dialog.OneBtnDialog;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;
import com.vellelio.juyiting.widget.dialog.WalletPayDialog;
import com.vellelio.juyiting.widget.pswkeyboard.OnPasswordInputFinish;

import io.github.pridavia.easypay.PayParams;
import io.github.pridavia.easypay.bean.Order;
import io.github.pridavia.easypay.bean.Payment;
import io.github.pridavia.easypay.enums.PayWay;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/root/pay")
public class PayActivity extends BaseMVPActivity<PayPresenter> implements PayContract.IPayView {
    /**
     * These values, together with GOODS_PAY, are compared with the "type" extra to choose the pay
     * request and how cancel and success are handled.
     */
    public static final String COMMENT_ACTIVITY = "comment_pay";
    public static final String REGISTERKAMPOMPO = "RegisterKampoActivity";
    public static final String KAMPODETAIL = "KampoDetailActivity";
    public static final String SENDREGISTER = "SendRegisterActivity";
    @Inject
    public PayPresenter mPresenter;
    @BindView(R.id.zhifubao_checkbox)
    CheckBox zhifubao;
    @BindView(R.id.weixin_checkbox)
    CheckBox weixin;
    @BindView(R.id.wallet_checkbox)
    CheckBox wallet;
    @BindView(R.id.zhifubao_rl)
    RelativeLayout zhifubaoRl;
    @BindView(R.id.weixin_rl)
    RelativeLayout weixinRl;
    @BindView(R.id.wallet_rl)
    RelativeLayout walletRl;
    @Autowired(name = "isAgree")
    String isAgree;
    @Autowired(name = "remark")
    String remark;
    @Autowired(name = "tradeId")
    String tradeId;
    @Autowired(name = "userId")
    String userId;
    @BindView(R.id.pay_button)
    Button payButton;
    @BindView(R.id.price_view)
    TextView payView;
    @BindView(R.id.price_text)
    TextView priceView;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.order_ll)
    LinearLayout orderLl;
    @BindView(R.id.coupon_line)
    View couponLine;
    @BindView(R.id.coupon_offer_money)
    TextView couponOfferMoney;
    @BindView(R.id.pay_yibi_ll)
    LinearLayout payYiBiLl;
    @BindView(R.id.yibi_line)
    View yibiLine;
    @BindView(R.id.yibi_offer_money)
    TextView yibiOfferMoney;
    @BindView(R.id.pay_ll)
    LinearLayout payLl;
    private double amout;
    @Autowired(name = "no")
    String no;
    @Autowired(name = "num")
    int num;
    @Autowired(name = "category")
    String categoryId;
    @Autowired(name = "appraserid")
    String appraserid;
    @Autowired(name = "questions")
    String questions;
    @Autowired(name = "orderId")
    String orderId;
    @Autowired(name = "type")
    String type;
    /**
     * Image paths from the "imagepath" extra, passed unchanged to onCommit for the two register
     * types.
     */
    ArrayList<String> imagepath;
    Payment payment = null;
    public static final String GOODS_PAY = "goods_pay";
    /**
     * Total before deductions, from the "money" extra, shown in the price line.
     */
    private double mAllMoney;
    /**
     * Amount actually charged. It comes from "finalMoney" for goods orders; for every other type
     * it is overwritten with mAllMoney in onCreateView. It is sent as a string inside Payment.
     */
    private double mFinalMoney;
    private double mCouponMoney;
    private double mYbMoney;
    private WalletPayDialog mWalletPayDialog;
    //优惠券金额
    private double couponMoney;
    //邮费
    private double postage;
    private CommonCoupon coupons;
    private double payCament;
    private ShopOrderDetailData mData;
    private Handler handler = new Handler();
    private int position = 0;
    private String couponsId = "";
    private String shopId;
    private String orderType;
    /**
     * Count from the "ybMoney" extra, sent to refreshPayment as an int.
     */
    private double mYbMoneyCount;
    /**
     * Kept so onDestroy can remove the delayed cancel dialog before it runs.
     */
    private Runnable showCancelRunble;
    /**
     * Starts as the "payment" extra and is replaced by the server reply in refreshOrderPaySucceed.
     */
    private ShopOrderDetailData.PaymentBean paymentBean;

    //初始化注入
    @NonNull
    @Override
    public PayPresenter initDaggerPresenter() {
        // Building the component with PayModule(this) and calling injects is what fills
        // mPresenter, so the value returned below is only set once this chain has run.
        DaggerPayCompnent
                .builder()
                .payModule(new PayModule(this))
                .build()
                .injects(this);
        return mPresenter;
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because bind looks up the @BindView
        // ids in the inflated layout.
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        // Fills the @Autowired fields from the Intent. type and no are read again below from the
        // same keys, so they keep the same values.
        ARouter.getInstance().inject(this);
        // Paired with unregister in onDestroy; onMessageEvent gives EventBus the @Subscribe method
        // it requires on a registered object.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        imagepath = intent.getStringArrayListExtra("imagepath");
        type = intent.getStringExtra("type");
        LogUtil.e(type);
        no = intent.getStringExtra("no");
        shopId = intent.getStringExtra("shopId");
        couponsId = intent.getStringExtra("couponsId");
        // Missing amount extras fall back to 0, so the price lines show zero instead of failing.
        mAllMoney = intent.getDoubleExtra("money", 0);
        mFinalMoney = intent.getDoubleExtra("finalMoney", 0);
        mCouponMoney = intent.getDoubleExtra("couponMoney", 0);
        mYbMoney = intent.getDoubleExtra("ybDeductionMoney", 0);
        mYbMoneyCount = intent.getDoubleExtra("ybMoney", 0);
        paymentBean = (ShopOrderDetailData.PaymentBean) intent.getSerializableExtra("payment");
        YFToolbar toolbar = findViewById(R.id.kampo_comment_toolbar_view);
        TextView title = toolbar.findViewById(R.id.title);
        ImageButton back = toolbar.findViewById(R.id.back_button);
        title.setText(R.string.pay_order);
        back.setOnClickListener(view -> finish());
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        priceView.setText(DecimalFormatUtils.getInstance().getWalletDouble(mAllMoney));
        payView.setText(DecimalFormatUtils.getInstance().getWalletDouble(mFinalMoney));
        // The order number row is shown only for goods orders.
        orderLl.setVisibility(GOODS_PAY.equals(type) ? View.VISIBLE : View.GONE);
        orderNumber.setText(no);
        // Wallet is preselected, so pressing pay without tapping a row takes the wallet path.
        wallet.setChecked(true);
        if (type.equals(GOODS_PAY)) {
            LogUtil.e(orderId);
            zhifubaoRl.setClickable(true);
            weixinRl.setClickable(true);
            walletRl.setClickable(true);
            // The boxes themselves ignore taps, so only the row listeners at the end change the
            // selection.
            zhifubao.setClickable(false);
            weixin.setClickable(false);
            wallet.setClickable(false);
            zhifubao.setChecked(false);
            couponLine.setVisibility(View.VISIBLE);
            payYiBiLl.setVisibility(View.VISIBLE);
            yibiLine.setVisibility(View.VISIBLE);
            // Goods orders show the coupon and yibi deductions as negative amounts under the final
            // price.
            couponOfferMoney.setText("-￥" + DecimalFormatUtils.getInstance().getWalletDouble(mCouponMoney));
            yibiOfferMoney.setText("-￥" + DecimalFormatUtils.getInstance().getWalletDouble(mYbMoney));
        } else {
            //直接支付
            mFinalMoney = mAllMoney;
            // Other types charge the full amount, so the final price equals mAllMoney and the
            // deduction rows are hidden.
            payView.setText(DecimalFormatUtils.getInstance().getWalletDouble(mAllMoney));
            zhifubaoRl.setClickable(true);
            weixinRl.setClickable(true);
            walletRl.setClickable(true);
            zhifubao.setClickable(false);
            weixin.setClickable(false);
            wallet.setClickable(false);
            zhifubao.setChecked(false);
            couponLine.setVisibility(View.GONE);
            payYiBiLl.setVisibility(View.GONE);
            yibiLine.setVisibility(View.GONE);
            couponOfferMoney.setText("暂无优惠券可用");
        }

        // The click first builds a Payment from the checked box, then shows loading and dispatches
        // by type. Every branch that returns early does so before the loading dialog appears.
        payButton.setOnClickListener(view -> {
            if (zhifubao.isChecked()) {//支付宝
                // The amount travels as the double's string form, e.g. 12.5 becomes "12.5" and 10
                // becomes "10.0".
                payment = new Payment("alipay", mFinalMoney + "");
            } else if (weixin.isChecked()) {
                //微信
                payment = new Payment("wechat", mFinalMoney + "");
            } else if (wallet.isChecked()) {
                //余额支付,判断是否已经设置安全密码
                UserData user = APP.getInstance().getUser_2();
                if (user != null) {
                    if (user.isPayPassWord()) {
                        // A password flagged for reset still blocks payment. The dialog leads to
                        // CheckPhoneCodeDialog in "modify_psw" mode, and the click ends without a
                        // request.
                        if (user.getUser().isResetPwd()) {//密码系统升级，需重新设置安全密码
                            OneBtnDialog dialog = new OneBtnDialog(this);
                            dialog.setImageVis(false);
                            dialog.setTitle("密码系统升级");
                            dialog.setContent("为全面提高平台交易安全性，更高效保障用户资金安全，密码系统进行优化升级，请您重新设置安全密码");
                            dialog.setConfirm("设置交易密码");
                            dialog.setCancelable(true);
                            dialog.show();
                            dialog.setOnConfirmListener(v -> {
                                dialog.dismiss();
                                CheckPhoneCodeDialog phoneCodeDialog = new CheckPhoneCodeDialog(PayActivity.this, "modify_psw");
                                phoneCodeDialog.show();
                            });
                            return;
                        }
                        payment = new Payment("wallet", mFinalMoney + "");
                    } else {//未设置安全密码
                        // With no password set, the dialog offers the route to
                        // /root/safety_management and the click ends.
                        TwoBtnDialog dialog = new TwoBtnDialog(this);
                        dialog.show();
                        dialog.setImage(R.mipmap.wall_pay_explain);
                        dialog.setTitle("身份验证");
                        dialog.setContent("钱包支付需要先实名认证并设置安全密码");
                        dialog.setLeft("取消");
                        dialog.setRight("前往设置");
                        dialog.setOnLeftListent(v -> dialog.dismiss());
                        dialog.setOnRightListent(v -> {
                            dialog.dismiss();
                            ARouter.getInstance().build("/root/safety_management").navigation();
                        });
                        return;
                    }
                }
            } else {//未选择支付方式
                ToastUtils.showShort("请选择支付方式");
                return;
            }
            // The loading dialog stays up until a callback dismisses it: ongetPayPmentFailed, a
            // success callback, or the wallet dialog listeners.
            showLoding("请稍候", false);
            // An empty or unmatched type sends no request.
            if (!TextUtils.isEmpty(type)) {
                if (type.equals(GOODS_PAY)) {
                    // intValue truncates toward zero, e.g. 12.9 is sent as 12.
                    int ybMoneyCount = Double.valueOf(mYbMoneyCount).intValue();
                    if (zhifubao.isChecked()) {
                        // The channel strings sent here are the same ones commonPay compares with
                        // the channel returned by the server.
                        mPresenter.refreshPayment(orderId, "alipay", couponsId, ybMoneyCount);
                    } else if (weixin.isChecked()) {
                        mPresenter.refreshPayment(orderId, "wechat", couponsId, ybMoneyCount);
                    } else {
                        mPresenter.refreshPayment(orderId, "wallet", couponsId, ybMoneyCount);
                    }
                } else if (type.equals(REGISTERKAMPOMPO)) {
                    toSure(payment, questions, categoryId, appraserid, imagepath);
                } else if (type.equals(KAMPODETAIL)) {
                    // The detail-page flow sends no appraiser id.
                    toSure(payment, questions, categoryId, null, imagepath);
                } else if (type.equals(SENDREGISTER)) {
                    toSendSure(num, mFinalMoney, "agree", appraserid, remark, payment);
                } else if (type.equals(COMMENT_ACTIVITY)) {
                    mPresenter.toCommentPay(mFinalMoney, tradeId, userId, payment);
                }
            }
        });

        // Each row checks its own box and clears the other two, so one box is checked after any
        // row tap.
        zhifubaoRl.setOnClickListener(view -> {
            weixin.setChecked(false);
            zhifubao.setChecked(true);
            wallet.setChecked(false);
        });

        walletRl.setOnClickListener(view -> {
            weixin.setChecked(false);
            zhifubao.setChecked(false);
            wallet.setChecked(true);
        });

        weixinRl.setOnClickListener(view -> {
            weixin.setChecked(true);
            zhifubao.setChecked(false);
            wallet.setChecked(false);
        });
    }

    /**
     * 提交订单
     */
    public void toSure(Payment payment, String questions, String categoryId, String appraserid, List<String> imagepath) {
        getPresenter().onCommit(payment, questions, categoryId, appraserid, imagepath);
    }


    /**
     * 我寄出
     */
    public void toSendSure(int no, double amount, String isAgree, String
            receiveAppraiserId, String remark, Payment payment) {
        // The agree flag sent is the isAgree field from the Intent extra.
        getPresenter().requestPayment(no, amount, this.isAgree, receiveAppraiserId, remark, payment);
    }

    /**
     * 我寄出支付
     */
    @Override
    public void ongetPayPamentSucceed(SendPayBeanVO data) {
        dismissLoging();
        // No channel is passed, so commonPay chooses the method from the checked box.
        commonPay(data.getData().getPayment().getOrder(), data.getData().getId());
    }

    /**
     * 发起评价方案支付
     */
    @Override
    public void requestCommentPaySucceed(CommentPayVO vo) {
        dismissLoging();
        commonPay(vo.getData().getPayment().getOrder(), vo.getData().getId());
    }

    /**
     * 支付接口
     */
    @Override
    public void getAppraisalParmesSucceed(MarginMoneyBean data) {
        // The channel from the server reply decides the method, overriding the checked box;
        // loading is dismissed only after the wallet dialog is shown or the third-party payment is
        // started.
        commonPay(data.getPayment().getOrder(), data.getId(), data.getPayment().getChannel());
        dismissLoging();
    }

    /**
     * 订单支付刷新支付信息
     */
    @Override
    public void refreshOrderPaySucceed(ShopOrderDetailData data) {
        paymentBean = data.getPayment();
        if (paymentBean != null) {
            // A zero amount needs no charge, so the order status is changed directly. Any other
            // amount goes to commonPay with the server's channel and this screen's orderId.
            if (paymentBean.getAmount() == 0) {
                //金额为0，直接修改订单状态
                mPresenter.modifyOrderStatus(orderId);
            } else {
                commonPay(paymentBean.getOrder(), orderId, paymentBean.getChannel());
            }
        } else {
            // With no payment block in the reply, only a toast is shown.
            ToastUtils.showShort("支付信息获取失败！");
        }
    }

    @Override
    public void ongetPayPmentFailed(String message) {
        ToastUtils.showShort(message);
        dismissLoging();
    }

    /**
     * 订单详情
     */
    @Override
    public void requestOrderDetailSuccess(ShopOrderDetailData data) {
        // Keeps the last detail and its type; a null reply leaves the earlier values in place.
        if (data != null) {
            mData = data;
            orderType = mData.getType();
        }
    }

    @Override
    public void showDialog() {
        // Leave confirmation: the left button finishes the screen and the right one only closes
        // the dialog.
        TwoBtnDialog dialog = new TwoBtnDialog(this);
        dialog.show();
        dialog.setTitle(getString(R.string.leave_title));
        dialog.setImage(R.mipmap.iconlikai);
        dialog.setContent(getString(R.string.leave_content));
        dialog.setRight(getString(R.string.cancel));
        dialog.setLeft(getString(R.string.leave));
        dialog.setOnLeftListent(view -> finish());
        dialog.setOnRightListent(view -> dialog.dismiss());
    }

    @Override
    public void showCancelDialog() {
        // Goods and comment payments show an error dialog at once. Other types show a one-button
        // dialog after 500 ms, whose confirm returns to Main2Activity's top.
        if (type.equals(GOODS_PAY) || type.equals(COMMENT_ACTIVITY)) {
            showErrorDialog("支付取消");
        } else {
            OneBtnDialog mdialog = new OneBtnDialog(this);
            showCancelRunble = new Runnable() {
                @Override
                public void run() {
                    mdialog.show();
                }
            };
            // The delayed show is stored in showCancelRunble so onDestroy can remove it.
            handler.postDelayed(showCancelRunble, 500);
            mdialog.setTitle(getResources().getString(R.string.art_goods_pay_cancel_title));
            mdialog.setContent(getResources().getString(R.string.appraiser_pay_cancel));
            mdialog.setOnConfirmListener(view -> {
                mdialog.dismiss();
                Main2Activity.toTop(getContext());
            });
        }
    }

    /**
     * 支付成功
     */
    @Override
    public void paySuccess() {
        // This guard keeps a late callback, such as the wallet dialog's, from navigating or
        // setting a result on a closing activity.
        if (!isFinishing() && !isDestroyed()) {
            if (type.equals(GOODS_PAY)) {
                // Goods orders notify subscribers with BUGER_CHANGE, open the web result page with
                // result=succ, and finish without a result code.
                EventBus.getDefault().post(new CommonEvent(EventConfig.BUGER_CHANGE, 2, ""));
                ARouter.getInstance().build("/visitor/auction_info_x5webview")
                        .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/payResult.html?result=succ&type=normal")
                        .navigation(getContext());
                finish();
                return;
            }
            // Every other type returns result code 1001 to the caller before finishing.
            setResult(1001, new Intent());
            finish();
        }

    }

    /**
     * Opens the failure result page and does not finish this screen.
     */
    @Override
    public void payFail() {
        //跳转H5支付结果页
        ARouter.getInstance().build("/visitor/auction_info_x5webview")
                .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/payResult.html?result=fail&type=normal")
                .navigation(getContext());
    }


    /**
     * 密码支付dialog
     */
    private void showPassWordDialog(Activity context, String id) {
        // The password dialog opens only on a live activity; on a finishing or destroyed one the
        // verification dialog below is shown instead.
        if (!context.isFinishing() && !context.isDestroyed()) {
            WalletPayDialog dialog = new WalletPayDialog(context, id);
            dialog.show();
            dialog.setOnPasswordInputListener(new OnPasswordInputFinish() {
                @Override
                public void walletPaySuccess(String result) {
                    // Wallet success goes through paySuccess, the same ending as other successes.
                    paySuccess();
                }

                @Override
                public void walletPayFail(String type) {
                    // Both failure and close dismiss the loading dialog opened by the pay button.
                    dismissLoging();
                    showErrorDialog(type);
                }

                @Override
                public void onDailogClose() {
                    dismissLoging();
                }
            });
            return;
        }
        TwoBtnDialog dialog = new TwoBtnDialog(context);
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

    public void commonPay(Order order, String id) {
        // Passes a null channel, so the checked boxes decide the method.
        commonPay(order, id, null);
    }

    /**
     * 按所选支付方式发起支付
     *
     * @param order 支付订单信息
     * @param channel the channel the server returned for the order, or null when its reply has none
     */
    public void commonPay(Order order, String id, String channel) {
        PayParams params;
        // The returned channel decides; without one, the checked box does. Wallet wins, then
        // Alipay, and any other state falls through to WeChat Pay.
        if (channel != null ? "wallet".equals(channel) : wallet.isChecked()) {
            // The wallet path goes on in the password dialog with the order id, and order is not
            // used here.
            showPassWordDialog(this, id);
        } else {
            //根据选项的支付方式来判断是微信还是支付宝
            if (channel != null ? "alipay".equals(channel) : zhifubao.isChecked()) {
                params = new PayParams.Builder(this)
                        .payWay(PayWay.ALiPay)
                        .build();
                // The Alipay order from the server reply goes to the presenter with the Alipay
                // PayParams.
                mPresenter.toPay(params, order);
            } else {
                String id1 = "YOUR_WECHAT_APP_ID";
                params = new PayParams.Builder(this)
                        .payWay(PayWay.WechatPay)
                        .wechatAppID(id1)
                        .build();
                // This branch is also reached when no box is checked and no channel is given.
                mPresenter.toPay(params, order);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreateView; removing the callback keeps the delayed cancel
        // dialog from showing after destroy.
        EventBus.getDefault().unregister(this);
        if (showCancelRunble != null) {
            handler.removeCallbacks(showCancelRunble);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
    }
}
