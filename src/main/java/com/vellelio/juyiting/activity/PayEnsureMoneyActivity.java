/*
 * Lets the user pay an auction deposit (margin) and then place a bid in one screen. Intent extras
 * set up the bid stepper, the amounts and the screen mode, and the user's default address and the
 * goods detail fill in the rest. Pressing pay picks a channel from the checked row, payMarginMoney
 * creates the payment on the server, and toPayMarginMoney runs the wallet password dialog or an
 * EasyPay hand-off. Success then either posts a live-bid event or calls the bid API, and both
 * paths finish the activity. bidMoney, addressBookId and lvsId are shared state: the stepper
 * callback and the address picker change the first two before any of these calls read them.
 */
package com.vellelio.juyiting.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.api.AuctionDetailAPI;
import com.vellelio.juyiting.api.UpLoadAuctionAPI;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.BeanVO.payParmBean;
import com.vellelio.juyiting.bean.MarginMoneyBean;
import com.vellelio.juyiting.bean.PaymentBean;
import com.vellelio.juyiting.bean.SingleAuctionDetailBean;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.bean.body.AddAdressBean;
import com.vellelio.juyiting.bean.body.AddressBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.widget.MoneyTextView;
import com.vellelio.juyiting.widget.SubAddCallback;
import com.vellelio.juyiting.widget.SubBidView;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.dialog.CheckPhoneCodeDialog;
import com.vellelio.juyiting.widget.dialog.OneBtnDialog;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;
import com.vellelio.juyiting.widget.dialog.WalletPayDialog;
import com.vellelio.juyiting.widget.pswkeyboard.OnPasswordInputFinish;

import io.github.pridavia.easypay.EasyPay;
import io.github.pridavia.easypay.PayParams;
import io.github.pridavia.easypay.bean.Order;
import io.github.pridavia.easypay.bean.Payment;
import io.github.pridavia.easypay.callback.OnPayInfoRequestListener;
import io.github.pridavia.easypay.callback.OnPayResultListener;
import io.github.pridavia.easypay.enums.PayWay;
import io.github.pridavia.easypay.pay.PrePayInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/visitor/pay_ensure_money",extras = 800)
public class PayEnsureMoneyActivity extends BaseMVPActivity {

    @BindView(R.id.sub_bid_view)
    SubBidView subBidView;
    @BindView(R.id.tv_amount)
    MoneyTextView tvAmount;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_goods_price)
    MoneyTextView tvGoodsPrice;
    @BindView(R.id.tv_goods_rate)
    MoneyTextView tvGoodsRate;
    @BindView(R.id.tv_kuan)
    TextView tvKuan;
    @BindView(R.id.money_rl)
    RelativeLayout moneyRl;
    @BindView(R.id.ensure_money)
    MoneyTextView ensureMoney;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_position)
    TextView tvPosition;

    @BindView(R.id.tv_sure_address)
    TextView tvSureAddress;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.weixin_checkbox)
    CheckBox weixinCheckbox;
    @BindView(R.id.iv_zhifubao)
    ImageView ivZhifubao;
    @BindView(R.id.zhifubao_checkbox)
    CheckBox zhifubaoCheckbox;
    @BindView(R.id.wallet_rl)
    RelativeLayout walletRl;
    @BindView(R.id.wallet_checkbox)
    CheckBox walletCheckbox;
    @BindView(R.id.zhifubao_rl)
    RelativeLayout zhifubaoRl;
    @BindView(R.id.weixin_rl)
    RelativeLayout weixinRl;

    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.rl_sure_address)
    RelativeLayout rlSureAddress;
    @BindView(R.id.pay_ll)
    LinearLayout payLl;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.iv_goods_image)
    ImageView ivGoodsImage;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    /**
     * Deposit amount from the "marginMoney" extra. It becomes the payment amount string, and a
     * value of exactly 0 switches to the address-and-bid-only flow.
     */
    private double marginMoney = 0;
    private double minBidPrice = 0;
    private double addPrice = 0;
    private int currentPrice = 0;
    /**
     * Amount sent when bidding. It starts at the truncated minimum price, is raised to
     * currentPrice when that is higher, and is then overwritten by every stepper update.
     */
    private int bidMoney = 0;
    /**
     * Passed unchanged into the payment request body; it may be null when the extra is absent.
     */
    private String mVipMargin;

    /**
     * Auction goods id from the "id" extra, used for the detail request, the payment request and
     * the bid.
     */
    private String id;
    private TextView titleTv;

    //普通类型
    public static final int NORMAL_TYPE = 0;
    //直播类型
    public static final int LIVE_TYPE = 1;
    //违约类型
    public static final int BREACH_TYPE = 3;
    /**
     * A non-empty value routes every successful payment to requestLiveBid instead of the bid API.
     */
    private String lvsId;
    //0 普通竞拍的保证金
    private int type = NORMAL_TYPE;
    /**
     * Address id sent with the payment. It is set from the default address or the picker result,
     * and stays null if neither supplies one.
     */
    private String addressBookId;
    private AddAdressBean addressBook;



    /**
     * setContentView must come before ButterKnife.bind, because binding looks up views in the
     * inflated layout, and initView needs the bound views and injected route fields.
     */
    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_ensure_money);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        // 设置透明statusBar
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        initView();
        initListener();
    }

    /**
     * Supplies no presenter; this screen makes its HTTP calls directly through HttpController.
     */
    @Override
    @NonNull
    public BasePresenter initDaggerPresenter() {
        return null;
    }


    /**
     * Reads all extras, configures the stepper and amount views, shows the default address and
     * starts the goods detail request. Every later handler relies on the fields set here.
     */
    private void initView(){

        id = getIntent().getStringExtra("id");
        titleTv = topbar.findViewById(R.id.title);
        //保证金
        marginMoney = getIntent().getDoubleExtra("marginMoney",0);
        //起拍价
        minBidPrice = getIntent().getDoubleExtra("minPrice",0);
        //加价幅度
        addPrice = getIntent().getDoubleExtra("addPrice",0);
        //当前价格
        currentPrice = getIntent().getIntExtra("currentPrice",0);
        // Only BREACH_TYPE changes behaviour: it switches the payment request type from "2" to
        // "3".
        type = getIntent().getIntExtra("type", NORMAL_TYPE);
        mVipMargin = getIntent().getStringExtra("vipMargin");
        lvsId = getIntent().getStringExtra("lvsId");

        // The cast truncates. For example minPrice 99.5 with addPrice 10.0 gives a stepper minimum
        // of 99 and a step of 10.
        bidMoney = (int)minBidPrice;
        subBidView.setMinValue((int) minBidPrice);
        subBidView.setAddValue((int) addPrice);

        // With minPrice 100.0 and currentPrice 120, the stepper and bidMoney start at 120. With
        // currentPrice 80 both stay at 100.
        if (currentPrice > minBidPrice){
            subBidView.setCurrentValue(currentPrice);
            bidMoney = currentPrice;
        }

        // Concatenating the double yields text such as "500.0", which is what MoneyTextView
        // receives.
        tvAmount.setMoneyText(""+marginMoney);
        ensureMoney.setMoneyText(""+marginMoney);

        setDefaultAddress();
        tvSureAddress.setText("请确认收货地址(用于竞拍成功)");
        //如果保证金为0：不显示支付方式，
        if (marginMoney == 0){
            // INVISIBLE hides the payment rows but keeps their space in the layout.
            payLl.setVisibility(View.INVISIBLE);
            //保证金设置成0的这种保证金不要显示
            tvPay.setText("确定");
            moneyRl.setVisibility(View.GONE);
            moneyRl.setVisibility(View.GONE);
            titleTv.setText("确认地址并出价");
        }else {
            titleTv.setText("缴纳保证金");
        }
        topbar.setBottomLineVis(false);

        //请求竞拍物品详情
        requestAuctionGoodsDetail(id);
    }


    /**
     * The checkboxes are not clickable, so only the row listeners change them. Each row tap checks
     * its own box and clears the other two, leaving at most one checked.
     */
    private void initListener() {
        weixinCheckbox.setClickable(false);
        zhifubaoCheckbox.setClickable(false);
        walletCheckbox.setClickable(false);

        subBidView.setCallback(new SubAddCallback() {
            @Override
            public void numUpdate(int num) {
                // Keeps bidMoney in step with the stepper, so the bid sent after payment is the
                // last value shown.
                bidMoney = num;
            }
        });

        // The wallet, Alipay and WeChat rows follow the same pattern; onViewClicked reads these
        // boxes to pick a channel.
        walletRl.setOnClickListener(view -> {
            weixinCheckbox.setChecked(false);
            zhifubaoCheckbox.setChecked(false);
            walletCheckbox.setChecked(true);
        });
        zhifubaoRl.setOnClickListener(view -> {
            weixinCheckbox.setChecked(false);
            zhifubaoCheckbox.setChecked(true);
            walletCheckbox.setChecked(false);
        });
        weixinRl.setOnClickListener(view -> {
            weixinCheckbox.setChecked(true);
            zhifubaoCheckbox.setChecked(false);
            walletCheckbox.setChecked(false);
        });
    }

    /**
     * Fills the address block from the cached user. The street line is province, city, region and
     * street concatenated with no separators. In the else branch addressBookId is left unchanged.
     */
    public void setDefaultAddress() {
            UserData user = APP.getInstance().getUser_2();
            //有默认地址就显示默认地址
            if (user != null && user.getDefaultAddress() != null) {
                AddAdressBean addAdressBean = user.getDefaultAddress();
                addressBookId = addAdressBean.getId();
                tvUserName.setText(addAdressBean.getName());

                StringBuffer sb = new StringBuffer();
                // Assumes a default address always carries a nested AddressBean; a null one would
                // fail on the next line.
                AddressBean addressBean = addAdressBean.getAddress();
                sb.append(addressBean.getProvince() + addressBean.getCity() + addressBean.getRegion() + addressBean.getStreet());
                tvPosition.setText(sb.toString());

                tvUserPhone.setText(addAdressBean.getPhone());
                tvUserPhone.setVisibility(View.VISIBLE);
            } else {
                tvUserName.setText("暂未填写姓名");
                tvPosition.setText("暂未填写地址");
                tvUserPhone.setVisibility(View.INVISIBLE);
            }
    }

    /**
     * 设置竞拍商品详情页面
     */
    private void setAuctionGoodView(ResponseData<SingleAuctionDetailBean> bean){
        // A response with null data leaves the goods views empty, without any message.
        SingleAuctionDetailBean auctionDetailBean =  bean.getData();
        if (auctionDetailBean != null){
            List<String> imges = auctionDetailBean.getPhotoKeys();
            // Only the first photo key is shown, resolved to a full URL by Contain.getImageUrl.
            if (imges != null && imges.size() > 0){
                ImageLoaderManager.loadImage(this, Contain.getImageUrl(this, imges.get(0)),ivGoodsImage);
            }
            tvGoodsName.setText(auctionDetailBean.getTitle());
            tvGoodsPrice.setMoneyText(auctionDetailBean.getLatestBid());
            tvGoodsRate.setMoneyText(auctionDetailBean.getRaisePriceRange());

        }
    }

    /**
     * The address row and its label open the same picker. For pay, the wallet is checked first,
     * then WeChat, then Alipay, although the row listeners normally allow only one of them to be
     * checked.
     */
    @OnClick({R.id.rl_sure_address, R.id.tv_pay, R.id.tv_sure_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_sure_address:
            case R.id.tv_sure_address:
                // Request code 100 is the one onActivityResult checks for.
                startActivityForResult(new Intent(this, UserAddressListActivity.class), 100);
                break;
            case R.id.tv_pay:
                //付款方式
                if (walletCheckbox.isChecked()){
                    payByWallet();
                }else if (weixinCheckbox.isChecked()){
                    payByWeiXin();
                }else if (zhifubaoCheckbox.isChecked()){
                    payByZhiFuBao();
                }else{
                    T.show(this,"请选择支付方式",Toast.LENGTH_SHORT);
                }
                break;
        }
    }

    /**
     * Updates the address only for request 100 with result code 110 and a non-null "address"
     * extra. Any other result, such as backing out, keeps the current address and id.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 110) {
            if (data != null) {
                  if (data.getSerializableExtra("address") != null){
                      AddAdressBean addAdressBean = (AddAdressBean) data.getSerializableExtra("address");
                      tvUserName.setText(addAdressBean.getName());
                      tvUserPhone.setText(addAdressBean.getPhone());
                      AddressBean addressBean = addAdressBean.getAddress();
                      addressBookId = addAdressBean.getId();
                      tvPosition.setText(addressBean.getProvince()+addressBean.getCity()+addressBean.getRegion()+addressBean.getStreet());
                  }
            }
        }
    }

    //余额支付
    private void payByWallet() {
        // The amount is marginMoney as a string, e.g. "500.0". The Payment is built before the
        // checks, but only the last branch uses it.
        Payment payment = new Payment("wallet", marginMoney + "");
        //一：判断是否要实名认证
        UserData user = APP.getInstance().getUser_2();
        // With no cached user, pressing pay with the wallet selected does nothing.
        if (user != null) {
            //未设置支付密码
            if (!user.isPayPassWord()) {
                // A user without a payment password is only offered the safety management screen,
                // and the payment is not sent.
                TwoBtnDialog twoBtnDialog = new TwoBtnDialog(this);
                twoBtnDialog.show();
                twoBtnDialog.setImage(R.mipmap.wall_pay_explain);
                twoBtnDialog.setTitle("身份验证");
                twoBtnDialog.setContent("钱包支付需要先实名认证并设置安全密码");
                twoBtnDialog.setLeft("取消");
                twoBtnDialog.setRight("前往设置");

                twoBtnDialog.setOnLeftListent(v -> {
                    twoBtnDialog.dismiss();
                });

                twoBtnDialog.setOnRightListent(v -> {
                    twoBtnDialog.dismiss();
                   // Navigates through ARouter by path. The payment does not resume afterwards, so
                   // the user has to press pay again.
                   ARouter.getInstance()
                           .build("/root/safety_management")
                           .navigation();
                });

            } else/*是否需要重置安全密码*/ if (user.getUser().isResetPwd()) {
                // A reset flag on the user blocks wallet payment until the password is set again
                // through the phone-code dialog. Again, nothing here retries the payment.
                OneBtnDialog oneBtnDialog = new OneBtnDialog(this);
                oneBtnDialog.setImageVis(false);
                oneBtnDialog.setTitle("密码系统升级");
                oneBtnDialog.setContent("为全面提高平台交易安全性，更高效保障用户资金安全，密码系统进行优化升级，请您重新设置安全密码");
                oneBtnDialog.setConfirm("设置交易密码");
                oneBtnDialog.setCancelable(true);
                oneBtnDialog.show();
                oneBtnDialog.setOnConfirmListener(v -> {
                    oneBtnDialog.dismiss();
                    CheckPhoneCodeDialog checkPhoneCodeDialog = new CheckPhoneCodeDialog(this, "modify_psw");
                    checkPhoneCodeDialog.show();
                });
            } else {
                    // The only branch of the wallet path that reaches the server.
                    payMarginMoney(id, payment, addressBookId);
            }
        }
    }

    private void payByZhiFuBao() {
        // The "alipay" and "wechat" channel strings match the values toPayMarginMoney compares
        // against the server's reply.
        Payment payment = new Payment("alipay", marginMoney + "");
        payMarginMoney(id, payment, addressBookId);
    }

    private void payByWeiXin() {
        Payment payment = new Payment("wechat", marginMoney+"");
        payMarginMoney(id, payment, addressBookId);
    }

    /**
     * Shows nothing if the activity is finishing or destroyed, since a dialog cannot be attached
     * to it then. payId is the margin record id returned by the payment request.
     */
    public void showPassWordDialog(Activity activity,String payId){
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        WalletPayDialog walletPayDialog = new WalletPayDialog(activity,payId);
        walletPayDialog.show();
        walletPayDialog.setOnPasswordInputListener(new OnPasswordInputFinish() {
            @Override
            public void walletPaySuccess(String order) {
                // The loading dialog is dismissed only while the activity is alive; the bid
                // request still goes out either way.
                if (!isFinishing() && !isDestroyed()) {
                    dismissLoging();
                }
                if (!TextUtils.isEmpty(lvsId)) {
                    //直播竞价
                    requestLiveBid(lvsId, id, bidMoney);
                }else{
                    //出价
                    requestBid(PayEnsureMoneyActivity.this.id,bidMoney);
                }
            }

            @Override
            public void walletPayFail(String order) {
                // The string the dialog passes back is shown as the error text, and no bid is
                // made.
                showErrorDialog(order);
            }

            @Override
            public void onDailogClose() {

            }
        });
    }

    /**
     * Failure only shows a toast; the screen stays usable with empty goods views.
     */
    public void requestAuctionGoodsDetail(String id) {
        AuctionDetailAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(AuctionDetailAPI.class);
        HttpController.getInstance().getService().setRequsetApi(api.requestAuctionGoodsDetail(id))
                .call(new HttpResponseBodyCall<ResponseData<SingleAuctionDetailBean>>() {
                    @Override
                    public void onSuccessBody(ResponseData<SingleAuctionDetailBean> bean) {
                        setAuctionGoodView(bean);
                    }

                    @Override
                    public void onFailed(HttpException httpException) {
                        ToastUtils.showShort(httpException.getMessage());
                    }
                });
    }

    /**
     * 支付保证金
     *
     * @param id  竞拍商品id
     * @param payment 支付方式
     * @param addressBookId 地址id
     */
    public void payMarginMoney(String id, Payment payment, String addressBookId) {
        // Builds the payment body. Type is "3" for BREACH_TYPE and "2" otherwise, so a breach
        // screen with goods id "g1" sends ("3", "g1", addressBookId, payment, mVipMargin).
        UpLoadAuctionAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(UpLoadAuctionAPI.class);
        HttpController.getInstance().getService()
                .setRequsetApi(api.payAuctionMarginMoney(new payParmBean( type == BREACH_TYPE ?"3":"2",id,addressBookId,payment,mVipMargin)))
                .call(new HttpResponseBodyCall<ResponseData<MarginMoneyBean>>() {
                    @Override
                    public void onSuccessBody(ResponseData<MarginMoneyBean> bean) {
                        //保证金为0的情况流转到竞拍当中出价
                        if (PayEnsureMoneyActivity.this.marginMoney == 0 && bean.getCode() == 200){
                            if (!TextUtils.isEmpty(lvsId)) {
                                //直播竞价
                                requestLiveBid(lvsId, PayEnsureMoneyActivity.this.id, bidMoney);
                            }else{
                                //出价
                                requestBid(PayEnsureMoneyActivity.this.id,PayEnsureMoneyActivity.this.bidMoney);
                            }
                            // Without this return, a zero-deposit reply would also start the
                            // payment hand-off.
                            return;
                        }
                        if (bean.getCode() == 200) {
                            // Hands the returned margin record to toPayMarginMoney. The channel it
                            // uses comes from this reply, not from the checkboxes.
                            toPayMarginMoney(bean.getData());
                        }else {
                            ToastUtils.showShort(bean.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(HttpException httpException) {
                        ToastUtils.showShort(httpException.getMessage());
                    }
                });
    }


    /**
     * 竞拍
     *
     */
    public void requestBid(String goodsId, int bidMoney) {
        // The activity finishes in every outcome: on a non-200 code, on success and on network
        // failure. Only success posts LIVE_BID_REFRESH, carrying the bid amount.
        UpLoadAuctionAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(UpLoadAuctionAPI.class);
        HttpController.getInstance().getService().setRequsetApi(api.requestBid(goodsId, bidMoney))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> body) {
                        if (body.getCode() != 200) {
                            ToastUtils.showShort(body.getMessage());
                            finish();
                            return;
                        }
                        ToastUtils.showShort("出价成功");
                        EventBus.getDefault().post(new CommonEvent(EventConfig.LIVE_BID_REFRESH,bidMoney,""));
                        finish();
                    }

                    @Override
                    public void onFailed(HttpException httpException) {
                        ToastUtils.showShort(httpException.getMessage());
                        finish();
                    }
                });
    }

    /**
     * 竞拍
     *
     */
    public void requestLiveBid(String lvsId,String id, int bidPrice) {
        // No HTTP call is made here. The live-stream id, goods id and price go out in the event,
        // and the bid is left to its subscribers before this screen closes.
        EventBus.getDefault().post(new CommonEvent(EventConfig.LIVE_BID_AFTER_PROMI,lvsId, id, bidPrice));
        finish();
    }

    /**
     * Any channel other than "wallet" or "alipay" is handled as WeChat Pay. The result listener is
     * registered with toPay before PayInfo hands over the order.
     */
    public void toPayMarginMoney(MarginMoneyBean marginMoneyBean) {
        PaymentBean paymentBean = marginMoneyBean.getPayment();
        // The returned channel decides. Wallet payment finishes with a password dialog keyed by
        // the margin record id.
        if ("wallet".equals(paymentBean.getChannel())) {
            showPassWordDialog(this,marginMoneyBean.getId());
        } else {
            EasyPay easy = null;
            if ("alipay".equals(paymentBean.getChannel())) {
                easy = EasyPay.newInstance(new PayParams.Builder(this)
                        .payWay(PayWay.ALiPay)
                        .build());
            } else {
                easy = EasyPay.newInstance(new PayParams.Builder(this)
                        .payWay(PayWay.WechatPay)
                        .wechatAppID("YOUR_WECHAT_APP_ID")
                        .build());
            }
            easy.toPay(new OnPayResultListener() {
                @Override
                public void onPaySuccess(PayWay payWay) {
                    // A successful external payment leads to the same bid step as a successful
                    // wallet payment.
                    if (!isFinishing() && !isDestroyed()) {
                        dismissLoging();
                    }
                    if (!TextUtils.isEmpty(lvsId)) {
                        //直播竞价
                        requestLiveBid(lvsId, id, bidMoney);
                    }else{
                        //出价
                        requestBid(PayEnsureMoneyActivity.this.id,PayEnsureMoneyActivity.this.bidMoney);
                    }
                }

                @Override
                public void onPayCancel(PayWay payWay) {
                    // Cancel and failure both show an error dialog and place no bid, so the user
                    // stays on this screen.
                    showErrorDialog("支付取消");
                }

                @Override
                public void onPayFailure(PayWay payWay, int i) {
                    showErrorDialog("支付失败");
                }
            });

            // The loading text moves from starting the payment to jumping to the pay platform. A
            // failed request only dismisses the dialog and shows no message.
            easy.PayInfo(getPayInfo(paymentBean.getOrder()), new OnPayInfoRequestListener() {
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
     * PrePayInfo 包装
     *
     */
    private PrePayInfo getPayInfo(Order order) {
        // Wraps the server's order in the nested PrePayInfo.PaymentBean structure that
        // EasyPay.PayInfo accepts.
        PrePayInfo prePayInfo = new PrePayInfo();
        PrePayInfo.PaymentBean paymentBean = new PrePayInfo.PaymentBean();
        prePayInfo.setPayment(paymentBean);
        paymentBean.setOrder(order);
        return prePayInfo;
    }

}
