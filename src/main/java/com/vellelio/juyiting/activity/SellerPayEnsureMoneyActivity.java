/*
 * Runs the screen where a seller pays the margin for an auction listing and then publishes it.
 * initView reads the listing from the "auctionPostBean" intent extra and fills the goods summary.
 * Tapping pay turns the checked payment row into a channel string and sends the listing to the
 * presenter. The presenter answers through newPublishRequest with the server's pay data. A wallet
 * channel goes through password checks and a password dialog; any other channel goes to Alipay or
 * WeChat Pay through EasyPay. Every successful path ends in publishSuccess, which posts an
 * EventBus event and closes the screen.
 */
package com.vellelio.juyiting.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.AuctionGoodsBean;
import com.vellelio.juyiting.bean.AuctionPostBean;
import com.vellelio.juyiting.bean.ClipTimeListBean;
import com.vellelio.juyiting.bean.PaymentBean;
import com.vellelio.juyiting.bean.PublishWithMarginMoneyBean;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.bean.body.AddAdressBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.uploadAuction.NewUpLoadAuctionPresenter;
import com.vellelio.juyiting.mvp.uploadAuction.NewUpLoadAuctionView;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.widget.MoneyTextView;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.dialog.CheckPhoneCodeDialog;
import com.vellelio.juyiting.widget.dialog.OneBtnDialog;
import com.vellelio.juyiting.widget.dialog.SellerPayMarginMoneyDialog;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;
import com.vellelio.juyiting.widget.pswkeyboard.OnPasswordInputFinish;

import io.github.pridavia.easypay.EasyPay;
import io.github.pridavia.easypay.PayParams;
import io.github.pridavia.easypay.bean.Order;
import io.github.pridavia.easypay.callback.OnPayInfoRequestListener;
import io.github.pridavia.easypay.callback.OnPayResultListener;
import io.github.pridavia.easypay.enums.PayWay;
import io.github.pridavia.easypay.pay.PrePayInfo;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/visitor/seller_pay_ensure_money", extras = 800)
public class SellerPayEnsureMoneyActivity extends BaseMVPActivity implements NewUpLoadAuctionView{

    public static final int NORMAL_TYPE = 0;
    public static final int LIVE_TYPE = 1;
    public static final int BREACH_TYPE=3;
    private int type = NORMAL_TYPE;

    /**
     * ButterKnife fills these fields through the generated binding class, so they stay
     * package-visible; they are null again after unbind.
     */
    @BindView(R.id.ensure_money)
    MoneyTextView ensureMoney;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.money_rl)
    RelativeLayout moneyRl;
    @BindView(R.id.pay_ll)
    LinearLayout payLl;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.iv_zhifubao)
    ImageView ivZhifubao;
    @BindView(R.id.zhifubao_checkbox)
    CheckBox zhifubaoCheckbox;
    @BindView(R.id.weixin_checkbox)
    CheckBox weixinCheckbox;
    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.zhifubao_rl)
    RelativeLayout zhifubaoRl;
    @BindView(R.id.weixin_rl)
    RelativeLayout weixinRl;
    @BindView(R.id.iv_goods_image)
    ImageView ivGoodsImage;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    MoneyTextView tvGoodsPrice;
    @BindView(R.id.tv_goods_rate)
    MoneyTextView tvGoodsRate;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.wallet_checkbox)
    CheckBox walletCheckbox;
    @BindView(R.id.wallet_rl)
    RelativeLayout walletRl;
    @BindView(R.id.endtime_tv)
    TextView endTimeTv;
    /**
     * The title view inside the custom toolbar, found by id in initView rather than bound.
     */
    private TextView titleTv;

    /**
     * Created by hand in initView with this activity as its view; its results come back through
     * the NewUpLoadAuctionView callbacks below.
     */
    private NewUpLoadAuctionPresenter mNewUpLoadAuctionPresenter;
    /**
     * The listing to publish, read from the intent. When the extra is missing it stays null:
     * initView fills nothing and payMarginMoney returns without sending a request.
     */
    private AuctionPostBean mAuctionPostBean;
    private String mVipMargin;
    /**
     * Copied from the listing in initView; the payment flow below reads its amounts from the
     * server pay data, not from this field.
     */
    private double marginMoney;
    private String addressBookId;
    private AddAdressBean addressBook;
    private double minBidPrice;
    private double addPrice;
    private int bidMoney;
    private String lvsId;
    private String id;
    private int amount;
    private int currentPrice;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_seller_pay_ensure_money);
        ARouter.getInstance().inject(this);
        // Must run after setContentView, because the binding looks up required views in the
        // inflated layout and throws if one is absent. initView and initListener depend on the
        // bound fields.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
        initListener();
    }

    @Override
    @NonNull
    public BasePresenter initDaggerPresenter() {
        // This screen creates its presenter in initView rather than returning one here.
        return null;
    }

    private void initView() {
        mNewUpLoadAuctionPresenter = new NewUpLoadAuctionPresenter(this);
        mAuctionPostBean = (AuctionPostBean) getIntent().getSerializableExtra("auctionPostBean");
        titleTv = topbar.findViewById(R.id.title);
        titleTv.setText("缴纳保证金");
        topbar.setBottomLineVis(false);
        if (mAuctionPostBean != null) {
            // An empty or null isDark value shows the floor price and raise range; any non-empty
            // value hides both.
            if(TextUtils.isEmpty(mAuctionPostBean.getIsDark())){
                tvGoodsPrice.setVisibility(View.VISIBLE);
                tvGoodsRate.setVisibility(View.VISIBLE);
            }else{
                tvGoodsPrice.setVisibility(View.GONE);
                tvGoodsRate.setVisibility(View.GONE);
            }

            marginMoney = mAuctionPostBean.getMarginMoney();
            tvGoodsName.setText(mAuctionPostBean.getTitle());
            tvGoodsPrice.setText("" + mAuctionPostBean.getFloorPrice());
            tvGoodsRate.setText("" + mAuctionPostBean.getRaisePriceRange());
            ensureMoney.setMoneyText("" + mAuctionPostBean.getMarginMoney());
            endTimeTv.setText(TimeUtils.UTCStringToAuctionTime(mAuctionPostBean.getAuctionEndAt()));
            // The first image key is used as the thumbnail, so getKeys() needs at least one entry
            // or the index throws.
            ImageLoaderManager.loadImage(this, Contain.getImageUrl(this,mAuctionPostBean.getKeys()[0]), ivGoodsImage);
        }
    }

    private void initListener() {
        // The boxes ignore direct taps, so every change goes through the row listeners below. Each
        // row checks its own box and clears the other two.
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
    }

    @OnClick({R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                String payChannel;
                // Checked in the order wallet, WeChat, Alipay. The row listeners leave at most one
                // box checked, so in practice only one branch can match.
                if (walletCheckbox.isChecked()) {
                    payChannel = "wallet";
                } else if(weixinCheckbox.isChecked()) {
                    payChannel = "wechat";
                }else if(zhifubaoCheckbox.isChecked()) {
                    payChannel = "alipay";
                }else{
                    // With no box checked, a toast is shown and no publish request is sent.
                    T.show(SellerPayEnsureMoneyActivity.this, "请选择支付方式", Toast.LENGTH_SHORT);
                    return;
                }
                payMarginMoney(payChannel);
                break;
        }
    }

    public void showPassWordDialog(Activity activity, final String payId) {
        // A dialog is shown only while the activity is alive, since a dialog attached to a
        // finishing window cannot be displayed.
        if (activity.isFinishing() || activity.isDestroyed()) {
            // activity销毁，不操作
        } else {
            // The dialog is built with the server payment id. Wallet success publishes, failure
            // shows the error text, and closing the dialog does nothing, so the user stays on this
            // screen and can pay again.
            final SellerPayMarginMoneyDialog TwoBtnDialog = new SellerPayMarginMoneyDialog(activity, payId);
            TwoBtnDialog.show();
            TwoBtnDialog.setOnPasswordInputListener(new OnPasswordInputFinish() {
                @Override
                public void walletPaySuccess(String result) {
                    publishSuccess();
                }

                @Override
                public void walletPayFail(String errResult) {
                    showErrorDialog(errResult);
                }

                @Override
                public void onDailogClose() {
                }
            });
        }
    }

    private void publishSuccess() {
        // The loading indicator is dismissed only while the activity is alive, but the event is
        // posted and finish runs in every case.
        if (!isFinishing() && !isDestroyed()) {
            dismissLoging();
        }
        EventBus.getDefault().post(new CommonEvent(EventConfig.AUCTION_CATEGORY_PUBLISHSUCCESS));
        finish();
    }

    public void payMarginMoney(String payChannel) {
        if (mAuctionPostBean == null) {
            return;
        }
        // The channel is written onto the shared listing object, so a second tap overwrites it and
        // sends the same object again.
        mAuctionPostBean.setPayChannel(payChannel);
        // The answer arrives asynchronously in newPublishRequest, not as a return value.
        mNewUpLoadAuctionPresenter.newPublishSingleAuction(mAuctionPostBean);
    }

    private void payMoneyWithWallet(PublishWithMarginMoneyBean.PayDataBean bean) {
        UserData userData = APP.getInstance().getUser_2();
        // Without cached user data the method returns silently and the user sees no dialog.
        if (userData == null) {
            return;
        }
        // A user flagged for a password reset gets the upgrade dialog. Its confirm button opens
        // phone-code verification in "modify_psw" mode, and the payment does not continue on this
        // path.
        if (userData.getUser().isResetPwd()) {
            final OneBtnDialog dialog = new OneBtnDialog(this);
            dialog.setImageVis(false);
            dialog.setTitle("密码系统升级");
            dialog.setContent("为全面提高平台交易安全性，更高效保障用户资金安全，密码系统进行优化升级，请您重新设置安全密码");
            dialog.setConfirm("设置交易密码");
            dialog.setCancelable(true);
            dialog.show();
            dialog.setOnConfirmListener(v1 -> {
                dialog.dismiss();
                CheckPhoneCodeDialog phoneCodeDialog = new CheckPhoneCodeDialog(SellerPayEnsureMoneyActivity.this, "modify_psw");
                phoneCodeDialog.show();
            });
        } else {
            // Only a user with a payment password reaches the wallet payment; otherwise a dialog
            // offers to open the safety-management route.
            if (userData.isPayPassWord()) {
                toPayMarginMoney(bean);
            } else {
                TwoBtnDialog tBtnDialog = new TwoBtnDialog(this);
                tBtnDialog.show();
                tBtnDialog.setImage(R.mipmap.wall_pay_explain);
                tBtnDialog.setTitle("身份验证");
                tBtnDialog.setContent("钱包支付需要先实名认证并设置安全密码");
                tBtnDialog.setLeft("取消");
                tBtnDialog.setRight("前往设置");
                tBtnDialog.setOnLeftListent(v -> {
                    tBtnDialog.dismiss();
                });
                tBtnDialog.setOnRightListent(v -> {
                    tBtnDialog.dismiss();
                    ARouter.getInstance().build("/root/safety_management").navigation();
                });
            }
        }
    }

    public void toPayMarginMoney(PublishWithMarginMoneyBean.PayDataBean bean) {
        // bean.getPayment() is dereferenced without a null check, so the server reply must carry a
        // payment.
        PaymentBean payment = bean.getPayment();
        // Decides wallet versus third-party by payment.getChannel().
        if ("wallet".equals(payment.getChannel())) {
            showPassWordDialog(SellerPayEnsureMoneyActivity.this, bean.getId());
        } else {
            EasyPay easyPay_alipay = null;
            // Any channel other than "alipay" on this branch is sent to WeChat Pay.
            if ("alipay".equals(payment.getChannel())) {
                PayParams payParams_ali = new PayParams.Builder(this)
                        .payWay(PayWay.ALiPay)
                        .build();
                easyPay_alipay = EasyPay.newInstance(payParams_ali);
            } else {
                PayParams payParams_wx = new PayParams.Builder(this)
                        .payWay(PayWay.WechatPay)
                        .wechatAppID("YOUR_WECHAT_APP_ID").build();
                easyPay_alipay = EasyPay.newInstance(payParams_wx);
            }

            // Success publishes the listing and closes the screen. Cancel and failure only show an
            // error dialog, leaving the screen open so pay can be tapped again.
            easyPay_alipay.toPay(new OnPayResultListener() {

                @Override
                public void onPaySuccess(PayWay payWay) {
                    // 支付成功，payWay 表示支付方式，如 PayWay.WechatPay
                    publishSuccess();
                }

                @Override
                public void onPayCancel(PayWay payWay) {
                    showErrorDialog("支付取消");
                }

                @Override
                public void onPayFailure(PayWay payWay, int errorCode) {
                    showErrorDialog("支付失败");
                }
            });

            // The loading text changes at request start and on success. On failure the loading
            // indicator is dismissed with no error message.
            easyPay_alipay.PayInfo(getPayInfo(payment.getOrder()), new OnPayInfoRequestListener() {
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
     * Wraps the server order in the PrePayInfo structure EasyPay expects; only the order is set.
     */
    private PrePayInfo getPayInfo(Order order) {
        //支付信息对象
        PrePayInfo prePayInfo = new PrePayInfo();
        PrePayInfo.PaymentBean paymentBean = new PrePayInfo.PaymentBean();
        prePayInfo.setPayment(paymentBean);

        //支付订单信息
        paymentBean.setOrder(order);
        return prePayInfo;
    }

    /**
     * Not needed on this screen, so it does nothing.
     */
    @Override
    public void requestClipTimeListSuccess(ClipTimeListBean clipTimeListBean) {

    }

    /**
     * Unrelated to the private no-argument publishSuccess; this interface overload does nothing
     * here.
     */
    @Override
    public void publishSuccess(String message) {
    }

    @Override
    public void newPublishRequest(PublishWithMarginMoneyBean warrantBean) {
        // Posted as soon as the server answers, before and regardless of whether the payment then
        // succeeds.
        EventBus.getDefault().post(new CommonEvent(EventConfig.AUCTION_NO_UPLOAD_DRAF));
        // Branches on the channel the server returns. toPayMarginMoney then branches again on the
        // same channel.
        if ("wallet".equals(warrantBean.getPayData().getPayment().getChannel())) {
            payMoneyWithWallet(warrantBean.getPayData());
        } else {
            toPayMarginMoney(warrantBean.getPayData());
        }
    }

    /**
     * Left empty because this screen loads no single auction.
     */
    @Override
    public void getSingleDataSuccess(AuctionGoodsBean auctionGoodsBean) {

    }

    /**
     * Draft-box results are ignored on this screen.
     */
    @Override
    public void postDraftBoxSuccess() {

    }

    @Override
    public void postDraftBoxFail() {

    }
}
