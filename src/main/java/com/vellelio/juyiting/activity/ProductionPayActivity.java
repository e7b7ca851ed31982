/*
 * Shows a custom-production order and takes it through confirmation and payment. initView asks
 * CustomProductionPresenter for the order, and getProductionOrderSuccess stores it, fills the
 * address and goods views and sets status, which every later step branches on. A "no-verify" order
 * needs an address and a payment choice, and the pay button sends both through
 * sureProductionOrder; that reply supplies payment and calls toPay. A "nopay" order instead
 * fetches its existing payment through PayPresenter, which checks the matching channel box, and
 * the pay button goes straight to toPay. toPay hands the order to EasyPay, and on success
 * broadcasts the paid order and closes the screen.
 */
package com.vellelio.juyiting.activity;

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
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.BeanVO.CommentPayVO;
import com.vellelio.juyiting.bean.BeanVO.SendPayBeanVO;
import com.vellelio.juyiting.bean.BeanVO.payParmBean;
import com.vellelio.juyiting.bean.MarginMoneyBean;
import com.vellelio.juyiting.bean.PaymentBean;
import com.vellelio.juyiting.bean.ProductionDraft;
import com.vellelio.juyiting.bean.ProductionOrder;
import com.vellelio.juyiting.bean.ProductionSure;
import com.vellelio.juyiting.bean.ShopOrderDetailData;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.bean.body.AddAdressBean;
import com.vellelio.juyiting.bean.body.AddressBean;
import com.vellelio.juyiting.mvp.customProduction.CustomProductionPresenter;
import com.vellelio.juyiting.mvp.customProduction.CustomProductionView;
import com.vellelio.juyiting.mvp.pay.PayContract;
import com.vellelio.juyiting.mvp.pay.PayPresenter;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.widget.YFToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.pridavia.easypay.EasyPay;
import io.github.pridavia.easypay.PayParams;
import io.github.pridavia.easypay.bean.Order;
import io.github.pridavia.easypay.bean.Payment;
import io.github.pridavia.easypay.callback.OnPayInfoRequestListener;
import io.github.pridavia.easypay.callback.OnPayResultListener;
import io.github.pridavia.easypay.enums.PayWay;
import io.github.pridavia.easypay.pay.PrePayInfo;

@Route(path = "/root/sure_productiob_pay", extras = 800)
public class ProductionPayActivity extends BaseMVPActivity implements CustomProductionView, PayContract.IPayView {
    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.tv_sure_address)
    TextView tvSureAddress;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.rl_sure_address)
    RelativeLayout rlSureAddress;
    @BindView(R.id.author_name_tv)
    TextView authorNameTv;
    @BindView(R.id.production_name_tv)
    TextView productionNameTv;
    @BindView(R.id.production_size_tv)
    TextView productionSizeTv;
    @BindView(R.id.material_tv)
    TextView materialTv;
    @BindView(R.id.prices_tv)
    TextView pricesTv;
    @BindView(R.id.postage_tv)
    TextView postageTv;
    @BindView(R.id.explain_tv)
    TextView explainTv;
    @BindView(R.id.zhifubao_checkbox)
    CheckBox zhifubaoCheckbox;
    @BindView(R.id.weixin_checkbox)
    CheckBox weixinCheckbox;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.message_tv)
    TextView messageTv;
    @BindView(R.id.pay_ll)
    LinearLayout payLl;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.bottom_rl)
    RelativeLayout bottomRl;
    @BindView(R.id.author_iv)
    CircleImageView authorIv;
    @BindView(R.id.author_name2)
    TextView authorName2;
    @BindView(R.id.zhifubao_layout)
    RelativeLayout zhifubaoLayout;
    @BindView(R.id.weixin_layout)
    RelativeLayout weixinLayout;

    /**
     * Order id from the loaded order, used only as the key when fetching the existing payment of a
     * "nopay" order.
     */
    private String orderId;
    /**
     * Starts as the "id" intent extra and is replaced by the loaded order's custom id; every
     * reload and the confirmation call use it.
     */
    private String id;
    private CustomProductionPresenter customProductionPresenter;
    /**
     * Order state from the server. It is null until the first load returns, so a pay click before
     * then reaches the "already confirmed" toast.
     */
    private String status;
    private TextView title;
    /**
     * Last loaded order; the pay-success callback reads its goods and custom id for the broadcast,
     * so payment must not finish before a load.
     */
    private ProductionOrder mData;

    /**
     * Id of the chosen delivery address; while empty, confirming a "no-verify" order only prompts
     * for an address.
     */
    private String addressBookId;
    /**
     * Payment returned by confirming a "no-verify" order; toPay reads it whenever status is not
     * "nopay".
     */
    private PaymentBean payment;
    private PayPresenter payPresenter;
    /**
     * Existing payment of a "nopay" order, filled by refreshOrderPaySucceed; toPay reads it only
     * when status is "nopay".
     */
    private ShopOrderDetailData.PaymentBean paymentBean;
    private String amount;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        // The layout must be set and bound before initTopBar and initView, since both read bound
        // views.
        setContentView(R.layout.activity_production_pay);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initTopBar();
        initView();
    }

    /**
     * Starts the order load and makes the two payment rows act as a single choice. The checkboxes
     * are not clickable, so only the surrounding rows change them, and the rows do nothing once
     * the order is "nopay", whose channel comes from the server.
     */
    private void initView() {
        this.id = getIntent().getStringExtra("id");
        this.customProductionPresenter = new CustomProductionPresenter(this);
        this.customProductionPresenter.getProductionOrder(id);

        this.payPresenter = new PayPresenter(this);

        zhifubaoCheckbox.setClickable(false);
        weixinCheckbox.setClickable(false);

        weixinCheckbox.setChecked(false);
        zhifubaoCheckbox.setChecked(false);

        zhifubaoLayout.setOnClickListener(v -> {
            if ("nopay".equalsIgnoreCase(status)) {
                return;
            }
            zhifubaoCheckbox.setChecked(true);
            weixinCheckbox.setChecked(false);
        });
        weixinLayout.setOnClickListener(v -> {
            if ("nopay".equalsIgnoreCase(status)) {
                return;
            }
            zhifubaoCheckbox.setChecked(false);
            weixinCheckbox.setChecked(true);
        });
    }

    /**
     * The title view is kept in a field so setView can retitle the screen after the order loads.
     */
    private void initTopBar() {
        title = (TextView) topbar.findViewById(R.id.title);
        title.setText("定制订单确认");
    }

    /**
     * Fallback when the order carries no address: uses the user's stored default address, or shows
     * placeholders when there is none.
     */
    public void setDefaultAddress() {
        UserData userData = APP.getInstance().getUser_2();
        if (userData != null && userData.getDefaultAddress() != null) {
            setAddress(userData.getDefaultAddress());
        } else {
            setNoAddress();
        }
    }

    /**
     * Shows the address and records its id in addressBookId. The location line joins province,
     * city, region and street with no separators; a null argument behaves like setNoAddress.
     */
    public void setAddress(AddAdressBean defaultAddress) {
        if (defaultAddress != null) {
            addressBookId = defaultAddress.getId();
            tvUserName.setText(defaultAddress.getName());
            StringBuffer tvPositionText = new StringBuffer();
            AddressBean addressBean = defaultAddress.getAddress();
            tvPositionText = tvPositionText
                    .append(addressBean.getProvince() + addressBean.getCity() + addressBean.getRegion()
                            + addressBean.getStreet());
            tvPosition.setText(tvPositionText.toString());
            tvUserPhone.setText(defaultAddress.getPhone());
            tvUserPhone.setVisibility(View.VISIBLE);
        } else {
            setNoAddress();
        }
    }

    /**
     * Shows placeholder name and location and hides the phone; addressBookId keeps whatever value
     * it already had.
     */
    private void setNoAddress() {
        tvUserName.setText("暂未填写姓名");
        tvPosition.setText("暂未填写地址");
        tvUserPhone.setVisibility(View.INVISIBLE);
    }

    /**
     * Titles the screen by status, then fills the goods and seller views. Any status other than
     * "no-verify" or "nopay" hides the pay row, its divider and the bottom bar, leaving a
     * read-only summary.
     */
    private void setView(ProductionOrder mData) {
        switch (status) {
            case "no-verify":
                title.setText("定制订单确认");
                break;
            case "nopay":
                title.setText("定制订单付款");
                break;
            default:
                title.setText("定制订单已确认");
                bottomRl.setVisibility(View.GONE);
                payLl.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                break;
        }

        ProductionOrder.ArtistGoodsBean artistGoods = mData.getArtistGoods();
        if (artistGoods != null) {
            authorNameTv.setText(artistGoods.getAuthor());
            productionNameTv.setText(artistGoods.getName());
            productionSizeTv.setText(artistGoods.getLength() + "cm*" + artistGoods.getWidth() + "cm");
            materialTv.setText(artistGoods.getMaterial());
            explainTv.setText(artistGoods.getDescription());
            pricesTv.setText("￥" + artistGoods.getPrice());
            postageTv.setText("￥" + artistGoods.getPostage());
            // The parentheses make postage and price combine before the currency sign is joined
            // on.
            tvAmount.setText("￥" + (artistGoods.getPostage() + artistGoods.getPrice()));
        }

        if (mData.getSeller() != null) {
            authorName2.setText(mData.getSeller().getNickname());
            // The avatar URL is built by Contain from the seller's avatar key.
            com.bumptech.glide.Glide.with(this)
                    .load(Contain.getImageUrl(this, mData.getSeller().getAvatarKey())).into(authorIv);
        }
    }

    /**
     * Takes the address picked in the list opened with request code 100. Only result code 110 with
     * an "address" extra counts; it updates the views and addressBookId like setAddress but leaves
     * the phone's visibility as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == 110) {
                if (data != null && data.getSerializableExtra("address") != null) {
                    AddAdressBean addressList = (AddAdressBean) data.getSerializableExtra("address");
                    tvUserName.setText(addressList.getName());
                    tvUserPhone.setText(addressList.getPhone());
                    AddressBean address = addressList.getAddress();
                    addressBookId = addressList.getId();
                    tvPosition.setText(address.getProvince() + address.getCity() + address.getRegion() + address.getStreet());
                }
            }
        }
    }

    /**
     * The address row and text open the picker only while the order is "no-verify". The pay button
     * branches on status: "no-verify" needs addressBookId and a checked channel and confirms with
     * sureProductionOrder, whose reply continues in sureProductionOrderSuccess; "nopay" needs a
     * checked channel and pays at once; any other status only shows a toast.
     */
    @OnClick({R.id.rl_sure_address, R.id.tv_sure_address, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.rl_sure_address:
            case R.id.tv_sure_address:
                if ("no-verify".equals(status)) {
                    Intent intent = new Intent(this, UserAddressListActivity.class);
                    startActivityForResult(intent, 100);
                }
                break;
            case R.id.tv_pay:
                if ("no-verify".equals(status)) {
                    if (!TextUtils.isEmpty(addressBookId)) {
                        if (weixinCheckbox.isChecked()) {
                            // The channel strings "wechat" and "alipay" are the values that toPay
                            // and refreshOrderPaySucceed compare against.
                            Payment payment = new Payment("wechat");
                            customProductionPresenter.sureProductionOrder(id, new payParmBean(payment, addressBookId));
                            return;
                        } else if (zhifubaoCheckbox.isChecked()) {
                            Payment payment = new Payment("alipay");
                            customProductionPresenter.sureProductionOrder(id, new payParmBean(payment, addressBookId));
                            return;
                        } else {
                            T.show(this, "请选择支付方式", Toast.LENGTH_SHORT);
                            return;
                        }

                    } else {
                        T.show(this, "请选择收货地址", Toast.LENGTH_SHORT);
                    }
                } else if ("nopay".equals(status)) {
                    if (weixinCheckbox.isChecked() || zhifubaoCheckbox.isChecked()) {
                        toPay();
                    } else {
                        T.show(this, "请选择支付方式", Toast.LENGTH_SHORT);
                    }
                } else {
                    ToastUtils.showShort("该订单已确认付款");
                }
                break;
        }
    }

    /**
     * Picks the payment by status: paymentBean for "nopay", otherwise the payment from
     * confirmation; if that one is missing it stops with a toast. Any channel other than "alipay"
     * is paid through WeChat Pay.
     */
    private void toPay() {
        if ("nopay".equals(status)) {
            if (paymentBean == null) {
                ToastUtils.showShort("支付信息获取失败");
                return;
            }
        } else {
            if (payment == null) {
                ToastUtils.showShort("支付信息获取失败");
                return;
            }
        }

        String payChannel = "nopay".equals(status) ? paymentBean.getChannel() : payment.getChannel();

        boolean isAliPay = "alipay".equals(payChannel);
        PayParams params;
        if (isAliPay) {
            params = new PayParams.Builder(this)
                    .payWay(PayWay.ALiPay)
                    .build();
        } else {
            params = new PayParams.Builder(this)
                    .payWay(PayWay.WechatPay)
                    .wechatAppID("YOUR_WECHAT_APP_ID")
                    .build();
        }
        EasyPay easyPay = EasyPay.newInstance(params);
        // The result listener is set before PayInfo is called. Cancel and failure both reload the
        // order so the screen shows its server state again; success broadcasts the order with
        // status "3" and closes.
        easyPay.toPay(new OnPayResultListener() {
            @Override
            public void onPaySuccess(PayWay payWay) {
                dismissLoging();
                Intent intent = new Intent();
                intent.setAction("com.nim.chat.production.payed.action");
                // Reads the goods of mData, so the order and its goods must already be loaded.
                intent.putExtra("name", mData.getArtistGoods().getName());
                intent.putExtra("des", mData.getArtistGoods().getDescription());
                intent.putExtra("id", mData.getOrderCustomId());
                intent.putExtra("status", "3");
                sendBroadcast(intent);
                finish();
            }

            @Override
            public void onPayCancel(PayWay payWay) {
                showErrorDialog("支付取消");
                customProductionPresenter.getProductionOrder(id);
            }

            @Override
            public void onPayFailure(PayWay payWay, int errCode) {
                showErrorDialog("支付失败");
                customProductionPresenter.getProductionOrder(id);
            }
        });
        // The order comes from the same payment object the channel was read from.
        Order order = "nopay".equals(status) ? paymentBean.getOrder() : this.payment.getOrder();
        // The loading dialog text follows the request's progress; a failed request hides it and
        // reloads the order.
        easyPay.PayInfo(getPayInfo(order), new OnPayInfoRequestListener() {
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
                customProductionPresenter.getProductionOrder(id);
            }
        });
    }

    /**
     * Wraps the order as the payment of a new PrePayInfo; no other field is set.
     */
    private PrePayInfo getPayInfo(Order order) {
        PrePayInfo prePayInfo = new PrePayInfo();
        PrePayInfo.PaymentBean paymentBean = new PrePayInfo.PaymentBean();
        paymentBean.setOrder(order);
        prePayInfo.setPayment(paymentBean);
        return prePayInfo;
    }

    /**
     * Keeps the confirmation's payment and pays at once. Status is still "no-verify" here, so
     * toPay reads this payment rather than paymentBean.
     */
    @Override
    public void sureProductionOrderSuccess(ProductionSure data) {
        if (data != null) {
            this.payment = data.getPayment();
            toPay();
        }
    }

    /**
     * Runs on the first load and again after every cancelled or failed payment. id is replaced by
     * the order's custom id, so later reloads and confirmation use that key.
     */
    @Override
    public void getProductionOrderSuccess(ProductionOrder data) {
        if (data != null) {
            this.mData = data;
            id = data.getOrderCustomId();
            orderId = data.getOrderId();
            if (data.getAddressBook() == null)
                setDefaultAddress();
            else
                setAddress(data.getAddressBook());
            // setView switches on status, so it must be assigned before that call.
            status = data.getStatus();
            setView(data);
            // A confirmed order pays its existing payment: ask for it, with the channel chosen at
            // confirmation (refreshOrderPaySucceed checks that row).
            if ("nopay".equals(status)) {
                payPresenter.refreshPayment(orderId, null, null, 0);
            }
        }
    }

    @Override
    public void customProductionOrderSuccess(ProductionDraft data) {

    }

    /**
     * paySuccess and payFail stay empty; the payment outcome arrives through the EasyPay listener
     * in toPay.
     */
    @Override
    public void paySuccess() {

    }

    @Override
    public void payFail() {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void showCancelDialog() {

    }

    @Override
    public void ongetPayPamentSucceed(SendPayBeanVO data) {

    }

    @Override
    public void ongetPayPmentFailed(String msg) {

    }

    @Override
    public void requestOrderDetailSuccess(ShopOrderDetailData data) {

    }

    /**
     * Stores the existing payment for toPay and checks the box of its channel; any channel other
     * than "wechat" checks Alipay. The rows stay inert because status is "nopay".
     */
    @Override
    public void refreshOrderPaySucceed(ShopOrderDetailData data) {
        this.paymentBean = data.getPayment();
        zhifubaoCheckbox.setClickable(false);
        weixinCheckbox.setClickable(false);
        if (data.getPayment() != null) {
            if (data.getPayment().getChannel().equals("wechat")) {
                zhifubaoCheckbox.setChecked(false);
                weixinCheckbox.setChecked(true);
            } else {
                zhifubaoCheckbox.setChecked(true);
                weixinCheckbox.setChecked(false);
            }
        }
    }

    @Override
    public void getAppraisalParmesSucceed(MarginMoneyBean data) {

    }

    @Override
    public void requestCommentPaySucceed(CommentPayVO data) {

    }

    @Override
    public void getUserSuccess(APPUser data) {

    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }
}
