/*
 * Checkout screen that shows one goods line with its shipping address, coupon, art-coin deduction
 * and payment method, then creates and pays the order. onCreateView fills the launch fields
 * through ARouter, binds views and registers for EventBus. It then either builds a CREATE_TYPE
 * artwork purchase from a serialized ProductionDetail or asks the presenter for order data and
 * lays out the group-buy variant chosen by `from`. Presenter callbacks, the coupon event and user
 * taps all change the shared price fields (couponMoney, couponDeductionMoney, ybDeductionMoney,
 * amount, money), which setAmount turns into the payable total. The first pay tap asks the
 * presenter to create the order. Once requestPaySuccess stores payOrderId, the quantity is locked,
 * later taps only refresh the payment channel of that order, and leaving asks for confirmation.
 */
package com.vellelio.juyiting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.ArtCoin;
import com.vellelio.juyiting.bean.CommonCoupon;
import com.vellelio.juyiting.bean.CouponBean;
import com.vellelio.juyiting.bean.DiscountBean;
import com.vellelio.juyiting.bean.GoodsDetailModel;
import com.vellelio.juyiting.bean.OrderDetail;
import com.vellelio.juyiting.bean.PayOrder;
import com.vellelio.juyiting.bean.ProductionDetail;
import com.vellelio.juyiting.bean.ShopOrderDetailData;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.bean.body.AddAdressBean;
import com.vellelio.juyiting.bean.body.AddressBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.orderDetail.DaggerOrderDetailCompnent;
import com.vellelio.juyiting.mvp.orderDetail.OrderDetailContract;
import com.vellelio.juyiting.mvp.orderDetail.OrderDetailModule;
import com.vellelio.juyiting.mvp.orderDetail.OrderDetailPresenter;
import com.vellelio.juyiting.mvp.pay.PayModel;
import com.vellelio.juyiting.utils.CommonUtils;
import com.vellelio.juyiting.utils.DecimalFormatUtils;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.utils.TimeCountUtils;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.widget.SubAddCallback;
import com.vellelio.juyiting.widget.SubAddView;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.dialog.CheckPhoneCodeDialog;
import com.vellelio.juyiting.widget.dialog.OneBtnDialog;
import com.vellelio.juyiting.widget.dialog.SellectOtherPayWayDialog;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;
import com.vellelio.juyiting.widget.dialog.WalletPayDialog;
import com.vellelio.juyiting.widget.pswkeyboard.OnPasswordInputFinish;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.pridavia.easypay.PayParams;
import io.github.pridavia.easypay.bean.Order;
import io.github.pridavia.easypay.bean.Payment;
import io.github.pridavia.easypay.enums.PayWay;

import java.math.BigDecimal;
import java.text.NumberFormat;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//订单详情页面

@Route(path = "/visitor/orderDetail", extras = 800)

public class OrderDetailActivity extends BaseMVPActivity<OrderDetailPresenter>
        implements OrderDetailContract.IOrderDetailView, SellectOtherPayWayDialog.PriorityListener {
    /**
     * Address picked in the address list after an order already exists. It is kept here so
     * sureAddressSuccess can display it once the presenter's changeAddress call succeeds.
     */
    private AddAdressBean addressData;
    public static final String ID = "orderId";
    @Autowired(name = ID)
    String orderId;
    public static final String SQL_ID = "sqlId";
    @Autowired(name = SQL_ID)
    String sqlId;
    public static final String BUY_NUM = "buy_num";
    @Autowired(name = BUY_NUM)
    String tempBuyNum;
    public static final String PROPERTY = "property";
    @Autowired(name = PROPERTY)
    String property;
    public static final String GROUPGOODSID = "groupgoodsid";
    @Autowired(name = GROUPGOODSID)
    String groupGoodsId;
    public static final String GROUPGOODSLISTID = "groupgoodslistid";
    @Autowired(name = GROUPGOODSLISTID)
    String groupGoodsListId;
    public static final String TYPE = "type";
    /**
     * CREATE_TYPE selects the artwork path, which reads a serialized ProductionDetail and pays
     * with requestArtistGoodsPayOrder. Any other value loads order data through the presenter.
     */
    @Autowired(name = TYPE)
    int type;
    public static final String FROM = "from";
    /**
     * Chooses the layout branch in onCreateView and the order request: 0 (NORMAL_TYPE) goes to
     * requestPayOrder, any other value to requestCollageOrder with `from` sent as a string.
     * CREATE_TYPE and JOIN_TYPE also route payment success to the collage success page.
     */
    @Autowired(name = FROM)
    int from;
    public static final String PRICE = "price";
    /**
     * Unit price. It is a Double, but the injector defaults it to 0.0, so initView can unbox it
     * without a null check.
     */
    @Autowired(name = PRICE)
    Double tempPrice;
    /**
     * These values are compared against both `type` and `from`, so the same numbers mean different
     * screens depending on which field is tested.
     */
    public static final int NORMAL_TYPE = 0;
    public static final int SALE_TYPE = 1;
    public static final int CREATE_TYPE = 2;
    public static final int JOIN_TYPE = 3;
    public static final int NEW_TYPE = 4;
    /**
     * Key of a Serializable extra that onCreateView reads directly from the intent, not through
     * injection.
     */
    public static final String PRODUCTIONDETAIL = "productionDetail";
    public static final String POSTAGE = "postage";
    /**
     * Starts from the launch extra. setOrderDetail overwrites it with the server's postage, and
     * later numUpdate recomputations use that value.
     */
    @Autowired(name = POSTAGE)
    Double goodsPostage;
    /**
     * Retrofit API used only by refreshPayment. It is created in onCreateView against the
     * configured host.
     */
    private PayModel.API api;
    public static final String VALIDTIME = "validtime";
    @Autowired(name = VALIDTIME)
    String validTime;
    public static final String AVATARKEY = "avatarKey";
    @Autowired(name = AVATARKEY)
    String avatarKey;
    /**
     * Deadline in epoch milliseconds parsed from validTime for JOIN_TYPE. While it stays 0, the
     * countdown callback leaves the tip text alone.
     */
    private long endTime;
    /**
     * Created lazily in onResume, only for JOIN_TYPE, and stopped in onPause so the countdown does
     * not run in the background.
     */
    private TimeCountUtils timeCountUtils;
    public final static String FROMLIVE = "from_live";
    @Autowired(name = FROMLIVE)
    boolean isFromLive;
    public static final String DIFFNUM = "diffnum";
    /**
     * Number of people still needed, shown in the group-buy tip text on every countdown tick.
     */
    @Autowired(name = DIFFNUM)
    int diffNum;
    public final static String IS_GIFT_GOODS = "is_gift_goods";
    @Autowired(name = IS_GIFT_GOODS)
    boolean isGiftGoods;//是否是赠品，赠品不能使用优惠券和艺豆
    public final static String STOCK = "stock";
    /**
     * Upper bound given to the quantity stepper in initView.
     */
    @Autowired(name = STOCK)
    int stock;
    public final static String SHOPID = "shopid";
    @Autowired(name = SHOPID)
    String shopId;
    public final static String DISCOUNT = "discount";
    /**
     * Return text shown under the order when non-empty. requestDiscountSuccess replaces it after
     * each quantity change.
     */
    @Autowired(name = DISCOUNT)
    String discount;
    @BindView(R.id.buy_count_rl)
    RelativeLayout buyCountRl;
    /**
     * Null or empty until requestPaySuccess stores the created order's id. Its presence switches
     * the pay tap from creating an order to refreshing its payment, makes address changes go
     * through changeAddress, and makes back show the abandon dialog.
     */
    private String payOrderId;
    /**
     * Goods subtotal without postage (unit price times quantity). It is the amount sent for coupon
     * and art-coin queries and the threshold compared with a coupon's door price.
     */
    private double couponMoney;
    /**
     * Id returned with the created order and passed to the collage success page.
     */
    private String groupGoodsList;
    @BindView(R.id.iv_go)
    ImageView ivGo;
    /**
     * Made visible after the order is created. Its click only explains that the quantity can no
     * longer change.
     */
    @BindView(R.id.view_mask)
    View viewMask;
    @BindView(R.id.status_tips_tv)
    TextView statusTipsTv;
    @BindView(R.id.status_title_tv)
    TextView statusTitleTv;
    @BindView(R.id.person2_des_tv)
    TextView person2DesTv;
    @BindView(R.id.person2_iv)
    QMUIRadiusImageView person2Iv;
    @BindView(R.id.person1_des_tv)
    TextView person1DesTv;
    @BindView(R.id.person1_iv)
    QMUIRadiusImageView person1Iv;
    @BindView(R.id.collage_ll)
    LinearLayout collageLl;
    //折扣返券
    @BindView(R.id.tv_xiadanfan)
    TextView xiadanfan;

    @BindView(R.id.bottom_title)
    TextView bottomTitle;
    /**
     * Delayed task that shows the alternate-payment dialog. onDestroy removes it so it cannot fire
     * after the activity is gone.
     */
    private Runnable showCancelRunble;
    private Handler handler = new Handler();

    /**
     * Filled by the Dagger component inside initDaggerPresenter.
     */
    @Inject
    OrderDetailPresenter mPresenter;
    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.wallet_rl)
    RelativeLayout walletRl;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_get)
    TextView tvGet;

    @BindView(R.id.tv_no_coupon)
    TextView tvNoCoupon;
    @BindView(R.id.iv_goods_image)
    ImageView ivGoodsImage;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_property)
    TextView tvGoodsProperty;

    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_goods_pay)
    TextView tvGoodsPay;
    @BindView(R.id.weixin_rl)
    RelativeLayout weixinRl;
    @BindView(R.id.zhifubao_rl)
    RelativeLayout zhifubaoRl;
    @BindView(R.id.sub_add_view)
    SubAddView subAddView;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.iv_zhifubao)
    ImageView ivZhifubao;
    @BindView(R.id.weixin_checkbox)
    CheckBox weixinCheckbox;
    @BindView(R.id.zhifubao_checkbox)
    CheckBox zhifubaoCheckbox;
    @BindView(R.id.wallet_checkbox)
    CheckBox walletCheckbox;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tv_coupon_num)
    TextView tvCouponNum;
    @BindView(R.id.yb_checkbox)
    CheckBox ybCheckbox;
    @BindView(R.id.tv_sure_address)
    TextView tvSureAddress;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.ll_leave_message)
    LinearLayout llLeaveMessage;
    @BindView(R.id.rl_sure_address)
    RelativeLayout rlSureAddress;
    @BindView(R.id.yb_rl)
    RelativeLayout ybRl;
    @BindView(R.id.tv_yb)
    TextView tvYb;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_kuan)
    TextView tvKuan;
    @BindView(R.id.iv_shop_logo)
    CircleImageView ivShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_goods_postage)
    TextView tvGoodsPostage;

    /**
     * Price of the selected coupon, or 0 when none is selected. Every path that clears the coupon
     * resets it to 0 so setAmount stops subtracting it.
     */
    private double couponDeductionMoney;
    /**
     * No coupon is represented both as "" (cleared through the coupon event) and as null (after a
     * quantity change), and either value is sent as-is with the order.
     */
    private String couponsId = "";
    /**
     * Index returned by the coupon selection page through the COUPON_MONEY event, with -1 meaning
     * cleared. It is sent back to that page so it can mark the current choice.
     */
    private int position = 0;
    /**
     * Final payable total computed by setAmount. The non-artwork pay paths send it formatted as
     * the Payment amount, and the alternate-payment dialog shows it.
     */
    private double money;
    /**
     * Coin reward ratio from the art-coin response. setAmount uses it to compute how many coins
     * this order earns.
     */
    private double ratio;
    /**
     * Subtotal plus postage, before coupon and coin deductions.
     */
    private double amount;
    /**
     * Sent only while ybCheckbox is checked. refreshPayment and showcancelDialog truncate it to an
     * int, and the create-order calls send it as a double.
     */
    private double ybArtCoin;//使用的艺豆个数
    private double ybDeductionMoney;//将艺豆兑换为人民币的金额
    /**
     * Selected coupon's type. Its door price is rechecked whenever the quantity changes.
     */
    private CommonCoupon.CouponsTypeBean couponsType;
    private int buyNum = 1;
    private double goodsPrice;
    private String goodsId;
    /**
     * Address returned with the server's order detail. The non-artwork first pay tap requires it
     * to be non-null.
     */
    private OrderDetail.AddressBookBean addressBook;
    /**
     * Address id sent with every order. It can come from the default address, the server's order
     * detail or the address picker result.
     */
    private String addressBookId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Swipe-back is turned off so the screen can only be left through onKeyDown or the toolbar
        // back action, which both go through showPayTipDailog.
        setSwipeBackEnable(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_detail);
        // Injection must come before initView, which reads tempPrice, tempBuyNum, property, stock,
        // shopId and discount.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Paired with the unregister in onDestroy. Registration is needed to receive the coupon
        // choice in onMessageEvent.
        EventBus.getDefault().register(this);
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(PayModel.API.class);
        initView();
        initListener();

        topbar.setTitleText(getString(R.string.order_detail));
        // Artwork path. The price shown is worked out here: for example, a price of 100, buy_num
        // "2" and postage 10 give 100 * 2 + 10 = 210. This writes the same value into amount that
        // initView already set, and the local money does not touch the money field.
        if (type == CREATE_TYPE) {
            collageLl.setVisibility(View.GONE);
            setDefaultAddress();
            llLeaveMessage.setVisibility(View.GONE);
            subAddView.setAddButtonEnabled(false);
            // getDoubleString keeps large prices out of scientific notation, which "" + double
            // would produce at ten million or more.
            tvGoodsPrice.setText("￥" + getDoubleString(tempPrice));
            tvGoodsPostage.setText("￥" + goodsPostage);
            double money = tempPrice * Integer.parseInt(tempBuyNum) + goodsPostage;
            amount = money;
            tvGoodsPay.setText("￥" + DecimalFormatUtils.getInstance().getWalletDouble(amount));
            //如果是艺术品交易
            ProductionDetail productionDetail = (ProductionDetail) getIntent().getSerializableExtra(PRODUCTIONDETAIL);
            tvShopName.setText(productionDetail.getAuthor());
            tvGoodsName.setText(productionDetail.getName());
            ImageLoaderManager.loadImage(Contain.getImageUrl(APP.getContext(), productionDetail.getCoverKey()), ivGoodsImage);
            ImageLoaderManager.loadImage(Contain.getImageUrl(APP.getContext(), productionDetail.getArtist().getAvatar()), ivShopLogo);
        } else {
            APPUser user = LoginManager.getInstance().getUser();
            llLeaveMessage.setVisibility(View.VISIBLE);
            // The result arrives in setOrderDetail, which fills address, shop and goods views and
            // overwrites goodsPostage.
            mPresenter.getOrderData(orderId);
            // NORMAL_TYPE, SALE_TYPE and NEW_TYPE allow raising the quantity and hide the group
            // section. CREATE_TYPE and JOIN_TYPE lock the add button and show it. Any other value
            // leaves the layout defaults.
            switch (from) {
                case NORMAL_TYPE:
                    subAddView.setAddButtonEnabled(true);
                    collageLl.setVisibility(View.GONE);
                    break;
                case SALE_TYPE:
                    subAddView.setAddButtonEnabled(true);
                    collageLl.setVisibility(View.GONE);
                    break;
                case CREATE_TYPE:
                    //从开团页面进入
                    topbar.setTitleText("开团订单");
                    subAddView.setAddButtonEnabled(false);
                    collageLl.setVisibility(View.VISIBLE);
                    if (user != null) {
                        Glide.with(OrderDetailActivity.this).load(Contain.getImageUrl(this, user.getAvatar()))
                                .into(person1Iv);
                    }
                    break;
                case JOIN_TYPE:
                    //从拼团页面进入
                    topbar.setTitleText("拼团");
                    subAddView.setAddButtonEnabled(false);
                    collageLl.setVisibility(View.VISIBLE);
                    // Joining a group: the first avatar is the leader, loaded from the avatarKey
                    // extra, and the second is the current user, marked as waiting to pay.
                    this.person1Iv.setBorderColor(ContextCompat.getColor(OrderDetailActivity.this, R.color.color_FFDB3C));
                    this.person1Iv.setBorderWidth(SizeUtils.dp2px(1));
                    person1DesTv.setBackgroundResource(R.drawable.shape_bg_yellow15);
                    person1DesTv.setText("团长");
                    person1DesTv.setTextColor(ContextCompat.getColor(OrderDetailActivity.this, R.color.color_4B3E05));
                    person2Iv.setBorderColor(ContextCompat.getColor(OrderDetailActivity.this, R.color.color_CCCCCC));
                    person2Iv.setBorderWidth(SizeUtils.dp2px(1));
                    person2DesTv.setBackgroundResource(R.drawable.shape_bg_ccc15);
                    person2DesTv.setText("待支付");
                    person2DesTv.setTextColor(ContextCompat.getColor(OrderDetailActivity.this, R.color.app_white));
                    person2DesTv.setVisibility(View.VISIBLE);
                    statusTitleTv.setText("【参与拼团】");
                    Glide.with(OrderDetailActivity.this).load(Contain.getImageUrl(OrderDetailActivity.this, avatarKey))
                            .into(person1Iv);
                    // validTime is parsed into an epoch deadline. The text set here is the first
                    // value, and the countdown callback refreshes it each tick after onResume.
                    endTime = TimeUtils.UTCStringToLong(validTime);
                    String secondTime = TimeUtils.getSecondTime(endTime);
                    statusTipsTv.setText("仅剩" + diffNum + "人支付即可发货，剩余" + secondTime);
                    if (user != null) {
                        Glide.with(OrderDetailActivity.this).load(Contain.getImageUrl(this, user.getAvatar()))
                                .into(person2Iv);
                    }
                    //要显示倒计时
                    break;
                case NEW_TYPE:
                    subAddView.setAddButtonEnabled(true);
                    collageLl.setVisibility(View.GONE);
                    break;
            }
        }
        // Gift goods hide the quantity, coupon and coin rows. With the coin row hidden its
        // checkbox cannot be toggled, so no coins are sent, and the coupon row cannot be opened.
        if (isGiftGoods) {
            //赠品不能使用优惠券，艺豆，数量也不能更改
            buyCountRl.setVisibility(View.GONE);
            rlCoupon.setVisibility(View.GONE);
            ybRl.setVisibility(View.GONE);
        } else {
            buyCountRl.setVisibility(View.VISIBLE);
            rlCoupon.setVisibility(View.VISIBLE);
            ybRl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the stored user's default address when both the user and the address exist, and
     * otherwise shows the placeholder texts.
     */
    public void setDefaultAddress() {
        UserData user_2 = APP.getInstance().getUser_2();
        if (user_2 != null) {
            if (user_2.getDefaultAddress() != null) {
                setAddress(user_2.getDefaultAddress());
                return;
            }
        }
        setNoAddress();
    }

    /**
     * A null address falls back to the placeholders. Otherwise the address id becomes the one sent
     * with the order, and province, city, region and street are joined with no separator.
     */
    public void setAddress(AddAdressBean address) {
        if (address != null) {
            addressBookId = address.getId();
            tvUserName.setText(address.getName());
            StringBuffer stringBuffer = new StringBuffer();
            AddressBean bookAddress = address.getAddress();
            String country = bookAddress.getProvince() + bookAddress.getCity()
                    + bookAddress.getRegion() + bookAddress.getStreet();
            stringBuffer.append(country);
            tvPosition.setText(stringBuffer.toString());
            tvUserPhone.setText(address.getPhone());
            tvUserPhone.setVisibility(View.VISIBLE);
        } else {
            setNoAddress();
        }
    }

    private void setNoAddress() {
        tvUserName.setText(R.string.no_name_is_given);
        tvPosition.setText(R.string.no_address_is_given);
        tvUserPhone.setVisibility(View.INVISIBLE);
    }

    @NonNull
    @Override
    public OrderDetailPresenter initDaggerPresenter() {
        // The Dagger component fills mPresenter through injects, and that same instance is
        // returned to the base class.
        DaggerOrderDetailCompnent.builder().orderDetailModule(new OrderDetailModule(this))
                .build().injects(OrderDetailActivity.this);
        return mPresenter;
    }

    /**
     * Seeds all price state from the launch extras. For example, price 50, buy_num "2" and postage
     * 8 give couponMoney 100 and amount = money = 108. tempBuyNum must parse as an int, or
     * Integer.parseInt throws.
     */
    private void initView() {
        goodsPrice = tempPrice;
        buyNum = Integer.parseInt(tempBuyNum);
        tvGoodsProperty.setText(property);
        tvGoodsNum.setText("x" + tempBuyNum);
        couponMoney = goodsPrice * buyNum;
        amount = goodsPrice * buyNum + goodsPostage;
        money = amount;
        tvGoodsPay.setText("￥ " + DecimalFormatUtils.getInstance().getWalletDouble(amount));
        //计算实付
        tvAmount.setText(DecimalFormatUtils.getInstance().getWalletDouble(amount));
        subAddView.setCurrentValue(buyNum);
        subAddView.setMaxValue(stock);
        tvGoodsPrice.setText("￥ " + DecimalFormatUtils.getInstance().getWalletDouble(goodsPrice));
        //查询指定商品所适用的优惠券
        mPresenter.requestCouponData("all", "" + couponMoney, shopId);
        //查询用户艺豆
        mPresenter.requestArtCoin("" + couponMoney, "0");

        // The return text is shown only when the discount extra is non-empty. Later updates from
        // requestDiscountSuccess change its text but never its visibility.
        if (!TextUtils.isEmpty(discount)) {
            xiadanfan.setVisibility(View.VISIBLE);
            xiadanfan.setText("下单可返" + discount);
        } else {
            xiadanfan.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        // The toolbar back action uses the same abandon-payment check as the hardware back key.
        topbar.setOnBackListener(() -> {
            showPayTipDailog();
        });
        // The coupon row stays unclickable until requestCouponSuccess reports at least one usable
        // coupon.
        rlCoupon.setClickable(false);
        // Runs on every stepper change. It recomputes amount and couponMoney, but the payable
        // money is refreshed only when the new art-coin response reaches setAmount.
        subAddView.setCallback(new SubAddCallback() {
            @Override
            public void numUpdate(int newValue) {
                buyNum = newValue;
                amount = goodsPrice * buyNum + goodsPostage;
                couponMoney = goodsPrice * buyNum;
                tvGoodsNum.setText("x" + buyNum);
                // Asks for the return text for the new quantity. The answer lands in
                // requestDiscountSuccess.
                mPresenter.requestDiscount(orderId, buyNum);
                //用户重新选择了件数
                //优惠券
                if (couponsType != null) {
                    // A selected coupon is dropped only when the new subtotal falls below its door
                    // price. For example, with a door price of 100, a price of 60 and the quantity
                    // lowered from 2 to 1, couponMoney 60 < 100 clears it and coupons are
                    // requested again.
                    if (couponsType.getDoorPrice() > couponMoney) {
                        couponsType = null;
                        couponsId = null;
                        couponDeductionMoney = 0;
                        //查询指定商品所适用的优惠券
                        mPresenter.requestCouponData("all", "" + couponMoney, shopId);
                    }
                } else {
                    // With no coupon selected, the usable-coupon count is requested again for the
                    // new subtotal.
                    couponsId = null;
                    //查询指定商品所适用的优惠券
                    mPresenter.requestCouponData("all", "" + couponMoney, shopId);
                }
                // The coin offer is requested with the current coupon deduction. This must follow
                // the coupon reset above so a dropped coupon is sent as 0.
                mPresenter.requestArtCoin("" + couponMoney, "" + couponDeductionMoney);
            }
        });
        // The checkboxes ignore direct taps. Only the row listeners below change them, and each
        // row checks its own box and clears the other two, so at most one method stays checked
        // after any row tap.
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
        // Toggling coin use recomputes the payable total immediately from the stored coin
        // deduction.
        ybRl.setOnClickListener(v -> {
            ybCheckbox.setChecked(!ybCheckbox.isChecked());
            setAmount();
        });
    }

    //设置订单详情数据
    @Override
    public void setOrderDetail(OrderDetail orderDetail) {
        // The server's address replaces whatever was shown and becomes the id sent with the order.
        // Without one, the placeholders appear and the first pay tap is refused.
        this.addressBook = orderDetail.getAddressBook();
        if (addressBook != null) {
            addressBookId = addressBook.getId();
            tvUserName.setText(addressBook.getName());
            StringBuffer stringBuffer = new StringBuffer();
            OrderDetail.AddressBookBean.AddressBean bookAddress = addressBook.getAddress();
            String country = bookAddress.getProvince() + bookAddress.getCity()
                    + bookAddress.getRegion() + bookAddress.getStreet();
            stringBuffer.append(country);
            tvPosition.setText(stringBuffer.toString());
            tvUserPhone.setText(addressBook.getPhone());
            tvUserPhone.setVisibility(View.VISIBLE);
        } else {
            tvUserName.setText(R.string.no_name_is_given);
            tvPosition.setText(R.string.no_address_is_given);
            tvUserPhone.setVisibility(View.INVISIBLE);
        }
        OrderDetail.GoodsBean.UserBean user = orderDetail.getGoods().getUser();
        if (user != null) {
            tvShopName.setText(user.getNickname());
            ImageLoaderManager.loadImage(Contain.getImageUrl(
                    APP.getContext(), user.getAvatarKey()), ivShopLogo);
        }
        // The goods postage from the server overwrites the launch value, and the first photo key
        // becomes the cover.
        OrderDetail.GoodsBean goodsBean = orderDetail.getGoods();
        if (goodsBean != null) {
            goodsId = goodsBean.getId();
            goodsPostage = goodsBean.getPostage();
            tvGoodsName.setText(goodsBean.getName());
            tvGoodsPostage.setText("￥ " + goodsPostage);
            String face = "";
            // The first photo key is used only when the list exists and has at least one entry.
            // Otherwise an empty key is passed to Contain.getImageUrl.
            if (goodsBean.getPhotoKeys() != null && goodsBean.getPhotoKeys().size() > 0){
                face = goodsBean.getPhotoKeys().get(0);
            }
            ImageLoaderManager.loadImage(Contain.getImageUrl(APP.getContext(),face), ivGoodsImage);
        }
    }

    @OnClick({R.id.rl_coupon, R.id.tv_pay, R.id.rl_sure_address, R.id.tv_sure_address, R.id.view_mask})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_sure_address:
            case R.id.tv_sure_address:
                // Request code 110 is matched in onActivityResult, where the picked address is
                // applied.
                startActivityForResult(new Intent(this, UserAddressListActivity.class), 110);
                break;
            case R.id.rl_coupon:
                // Opens coupon selection for the current subtotal and shop. The choice comes back
                // as a COUPON_MONEY event to onMessageEvent, not as an activity result.
                ARouter.getInstance().build("/root/select_coupon")
                        .withInt("position", position)
                        .withString("type", "all")
                        .withString("price", "" + couponMoney)
                        .withString("shopId", shopId)
                        .navigation();
                break;
            case R.id.tv_pay:
                // Repeated taps that CommonUtils.isFastClick reports are dropped, so rapid taps do
                // not send duplicate order requests.
                if (CommonUtils.isFastClick()) {
                    return;
                }

                // No order has been created yet. The address check differs by path: the artwork
                // path needs only an address id, while the others need the server's address
                // object. Payment methods are tried in the order wallet, alipay, wechat.
                if (TextUtils.isEmpty(payOrderId)) {
                    if (type == CREATE_TYPE) {
                        if (TextUtils.isEmpty(addressBookId)) {
                            T.show(this, getString(R.string.please_select_the_shipping_address), 0);
                            return;
                        }
                        if (walletCheckbox.isChecked()) {
                            payByWallet(this);
                        } else if (zhifubaoCheckbox.isChecked()) {
                            payByZhiFuBao();
                        } else if (weixinCheckbox.isChecked()) {
                            payByWeiXin();
                        } else {
                            T.show(this, getString(R.string.please_select_payment_method), 0);
                        }
                    } else {
                        if (addressBook == null) {
                            T.show(this, getString(R.string.please_select_the_shipping_address), 0);
                            return;
                        }
                        if (walletCheckbox.isChecked()) {
                            payByWallet(this);
                        } else if (zhifubaoCheckbox.isChecked()) {
                            payByZhiFuBao();
                        } else if (weixinCheckbox.isChecked()) {
                            payByWeiXin();
                        } else {
                            T.show(this, getString(R.string.please_select_payment_method), 0);
                        }
                    }
                } else {
                    // The order already exists, so only its payment channel is refreshed. Wallet
                    // first requires a set pay password and no pending password reset, otherwise a
                    // dialog leads to the settings instead.
                    if (walletCheckbox.isChecked()) {
                        UserData user_2 = APP.getInstance().getUser_2();
                        if (user_2 != null) {
                            if (!user_2.isPayPassWord()) {
                                TwoBtnDialog alertDialog = new TwoBtnDialog(this);
                                alertDialog.show();
                                alertDialog.setImage(R.mipmap.wall_pay_explain);
                                alertDialog.setTitle("身份验证");
                                alertDialog.setContent("钱包支付需要先实名认证并设置安全密码");
                                alertDialog.setLeft("取消");
                                alertDialog.setRight("前往设置");
                                alertDialog.setOnLeftListent(view -> alertDialog.dismiss());
                                alertDialog.setOnRightListent(view -> {
                                    alertDialog.dismiss();
                                    ARouter.getInstance().build("/root/safety_management").navigation();
                                });

                            } else {
                                if (user_2.getUser().isResetPwd()) {
                                    //设置过支付密码
                                    OneBtnDialog alertDialog = new OneBtnDialog(this);
                                    alertDialog.setImageVis(false);
                                    alertDialog.setTitle("密码系统升级");
                                    alertDialog.setContent("为全面提高平台交易安全性，更高效保障用户资金安全，密码系统进行优化升级，请您重新设置安全密码");
                                    alertDialog.setConfirm("设置交易密码");
                                    alertDialog.setCancelable(true);
                                    alertDialog.show();
                                    alertDialog.setOnConfirmListener(v1 -> {
                                        alertDialog.dismiss();
                                        CheckPhoneCodeDialog checkPhoneCodeDialog = new CheckPhoneCodeDialog(OrderDetailActivity.this, "modify_psw");
                                        checkPhoneCodeDialog.show();
                                    });
                                } else {
                                    refreshPayment("wallet");
                                }
                            }
                        } else {
                            ToastUtils.showShort("无法获取用户信息");
                        }
                    } else if (zhifubaoCheckbox.isChecked()) {
                        refreshPayment("alipay");
                    } else if (weixinCheckbox.isChecked()) {
                        refreshPayment("wechat");
                    } else {
                        T.show(this, getString(R.string.please_select_payment_method), 0);
                    }
                }
                break;
            case R.id.view_mask:
                ToastUtils.showShort("订单已生成，数量不能更改");
                break;
        }
    }

    public void refreshPayment(String paymentString) {
        // Sends the existing order id, channel and coupon id, plus coins truncated to an int (for
        // example 12.7 becomes 12) only while coin use is checked. Only a response code of 200
        // continues to commonPay with the server's payment order, and any other code does nothing.
        HttpController.getInstance().getService(false).setRequsetApi(
                api.refreshPaymentData(payOrderId,
                        paymentString, couponsId,
                        ybCheckbox.isChecked() ? Double.valueOf(ybArtCoin).intValue() : 0, "android"))
                .call(new HttpResponseBodyCall<ResponseData<ShopOrderDetailData>>() {
                    @Override
                    public void onSuccessBody(ResponseData<ShopOrderDetailData> data) {
                        if (data.getCode() == 200) {
                            Order order = data.getData().getPayment().getOrder();
                            commonPay(order, payOrderId);
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // Network or server failures only show the exception message, and the
                        // order stays as it was.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 110 is the address picker request sent from onViewClicked. Other request codes are
        // ignored.
        switch (requestCode) {
            case 110:
                // The artwork path applies the picked address straight to the view and the order
                // id. A missing intent or address leaves the current one.
                if (type == CREATE_TYPE) {
                    if (data == null) {
                        return;
                    }
                    AddAdressBean addadressBean = (AddAdressBean) data.getSerializableExtra("address");
                    if (addadressBean == null) {
                        return;
                    }
                    addressBookId = addadressBean.getId();
                    tvUserName.setText(addadressBean.getName());
                    StringBuffer stringBuffer = new StringBuffer();
                    AddressBean address = addadressBean.getAddress();
                    String country = address.getProvince() + address.getCity()
                            + address.getRegion() + address.getStreet();
                    stringBuffer.append(country);
                    tvPosition.setText(stringBuffer.toString());
                    tvUserPhone.setText(addadressBean.getPhone());
                    tvUserPhone.setVisibility(View.VISIBLE);
                } else {
                    if (data != null && data.getSerializableExtra("address") != null) {
                        addressData = (AddAdressBean) data.getSerializableExtra("address");
                        addressBookId = addressData.getId();
                        // With no order yet, the picked address is shown and the order data is
                        // reloaded. With an order, the presenter is asked to change its address,
                        // and the view is updated in sureAddressSuccess.
                        if (TextUtils.isEmpty(payOrderId)) {
                            if (addressData != null) {
                                tvUserName.setText(addressData.getName());
                                StringBuffer stringBuffer = new StringBuffer();
                                AddressBean address = addressData.getAddress();
                                String country = address.getProvince() + address.getCity()
                                        + address.getRegion() + address.getStreet();
                                stringBuffer.append(country);
                                tvPosition.setText(stringBuffer.toString());
                                tvUserPhone.setText(addressData.getPhone());
                                tvUserPhone.setVisibility(View.VISIBLE);
                                addressBookId = addressData.getId();
                                mPresenter.getOrderData(orderId);
                            } else {
                                tvUserName.setText(R.string.no_name_is_given);
                                tvPosition.setText(R.string.no_address_is_given);
                                tvUserPhone.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            mPresenter.changeAddress(payOrderId, addressBookId);
                        }
                    }
                }
                break;
        }
    }

    //钱包支付
    private void payByWallet(Activity activity) {
        // The artwork path sends only the channel, with no amount, coupon or coins. The wallet
        // password checks for this path are left to the password dialog shown by commonPay.
        if (type == CREATE_TYPE) {
            Payment payment = new Payment("wallet");
            mPresenter.requestArtistGoodsPayOrder(addressBookId, orderId, payment);
        } else {
            // The payable total from setAmount, formatted by getWalletDouble, is sent as the
            // wallet amount.
            String walletDouble = DecimalFormatUtils.getInstance().getWalletDouble(money);
            Payment payment = new Payment("wallet", walletDouble);
            UserData user_2 = APP.getInstance().getUser_2();
            if (user_2 != null) {
                if (!user_2.isPayPassWord()) {
                    TwoBtnDialog alertDialog = new TwoBtnDialog(activity);
                    alertDialog.show();
                    alertDialog.setImage(R.mipmap.wall_pay_explain);
                    alertDialog.setTitle("身份验证");
                    alertDialog.setContent("钱包支付需要先实名认证并设置安全密码");
                    alertDialog.setLeft("取消");
                    alertDialog.setRight("前往设置");
                    alertDialog.setOnLeftListent(view -> alertDialog.dismiss());
                    alertDialog.setOnRightListent(view -> {
                        alertDialog.dismiss();
                        ARouter.getInstance().build("/root/safety_management").navigation();
                    });

                } else {
                    if (user_2.getUser().isResetPwd()) {
                        //设置过支付密码
                        OneBtnDialog alertDialog = new OneBtnDialog(this);
                        alertDialog.setImageVis(false);
                        alertDialog.setTitle("密码系统升级");
                        alertDialog.setContent("为全面提高平台交易安全性，更高效保障用户资金安全，密码系统进行优化升级，请您重新设置安全密码");
                        alertDialog.setConfirm("设置交易密码");
                        alertDialog.setCancelable(true);
                        alertDialog.show();
                        alertDialog.setOnConfirmListener(v -> {
                            alertDialog.dismiss();
                            CheckPhoneCodeDialog checkPhoneCodeDialog = new CheckPhoneCodeDialog(OrderDetailActivity.this, "modify_psw");
                            checkPhoneCodeDialog.show();
                        });
                    } else {
                        // from 0 is a plain order. Every other `from` value creates a group order
                        // with the group ids from the extras.
                        if (from == 0) {
                            mPresenter.requestPayOrder(addressBookId, sqlId, payment, buyNum, property,
                                    etMessage.getText().toString().trim(), couponsId, ybCheckbox.isChecked() ? ybArtCoin : 0);
                        } else {
                            mPresenter.requestCollageOrder(addressBookId, sqlId, payment, buyNum, property,
                                    etMessage.getText().toString().trim(), couponsId, "" + from, groupGoodsId, groupGoodsListId, ybCheckbox.isChecked() ? ybArtCoin : 0);
                        }
                    }
                }
            }
        }
    }

    //支付宝支付
    private void payByZhiFuBao() {
        // Same branching as payByWallet without the password checks. The third-party payment
        // starts in commonPay once requestPaySuccess returns.
        if (type == CREATE_TYPE) {
            Payment payment = new Payment("alipay");
            mPresenter.requestArtistGoodsPayOrder(addressBookId, orderId, payment);
        } else {
            String walletDouble = DecimalFormatUtils.getInstance().getWalletDouble(money);
            Payment payment = new Payment("alipay", walletDouble);
            if (from == 0) {
                mPresenter.requestPayOrder(addressBookId, sqlId, payment, buyNum, property,
                        etMessage.getText().toString().trim(), couponsId, ybCheckbox.isChecked() ? ybArtCoin : 0);
            } else {
                mPresenter.requestCollageOrder(addressBookId, sqlId, payment, buyNum, property,
                        etMessage.getText().toString().trim(), couponsId, "" + from, groupGoodsId, groupGoodsListId, ybCheckbox.isChecked() ? ybArtCoin : 0);
            }
        }
    }

    //微信支付
    private void payByWeiXin() {
        // Same as payByZhiFuBao with the wechat channel. The server response again flows through
        // requestPaySuccess to commonPay.
        if (type == CREATE_TYPE) {
            Payment payment = new Payment("wechat");
            mPresenter.requestArtistGoodsPayOrder(addressBookId, orderId, payment);
        } else {
            String walletDouble = DecimalFormatUtils.getInstance().getWalletDouble(money);
            Payment payment = new Payment("wechat", walletDouble);
            if (from == 0) {
                mPresenter.requestPayOrder(addressBookId, sqlId, payment, buyNum, property,
                        etMessage.getText().toString().trim(), couponsId, ybCheckbox.isChecked() ? ybArtCoin : 0);
            } else {
                mPresenter.requestCollageOrder(addressBookId, sqlId, payment, buyNum, property,
                        etMessage.getText().toString().trim(), couponsId, "" + from, groupGoodsId, groupGoodsListId, ybCheckbox.isChecked() ? ybArtCoin : 0);
            }
        }

    }

    /**
     * Returns early for a finishing or destroyed activity, because showing a dialog then would
     * fail.
     */
    public void showPassWordDialog(Activity activity, String payOrderId) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        WalletPayDialog walletPayDialog = new WalletPayDialog(activity, payOrderId);
        walletPayDialog.show();
        walletPayDialog.setOnPasswordInputListener(new OnPasswordInputFinish() {

            // A successful wallet payment takes the same route as a third-party success, with no
            // pay way.
            @Override
            public void walletPaySuccess(String payOrderId) {
                paySuccess(null);
            }

            @Override
            public void walletPayFail(String message) {
                ToastUtils.showShort(message);
            }

            // Closing the password dialog without paying offers the other payment methods for the
            // same order.
            @Override
            public void onDailogClose() {
                showcancelDialog(payOrderId);
            }

        });
    }

    /*格式化小数*/
    public String formatTwoDecimals(double number) {
        // Uses the default locale, so the decimal separator follows the device setting, for
        // example 1.5 becomes "1.50".
        return String.format("%.2f", number);
    }

    //设置订单详情请求失败
    @Override
    public void setOrderDetailFailed(String message) {
        T.show(this, message, 0);
    }

    //请求预生成订单成功
    @Override
    public void requestPaySuccess(PayOrder payOrder) {
        // Once the server has created the order, the quantity is locked and the mask is shown, and
        // payOrderId switches later pay taps to refreshPayment.
        subAddView.setAddButtonEnabled(false);
        subAddView.setSubBtnEnabled(false);
        viewMask.setVisibility(View.VISIBLE);
        payOrderId = payOrder.getId();
        groupGoodsList = payOrder.getGroupGoodsList();
        // A status of wait-shipping or sharing, or a payment already marked success, needs no
        // further payment, so the code goes straight to the success routing. Otherwise the
        // server's payment order is handed to commonPay.
        if ("wait-shipping".equals(payOrder.getStatus())
                || "sharing".equals(payOrder.getStatus())
                || ("success").equals(payOrder.getPayment().getStatus())) {
            // Group orders go to the collage success page, post a refresh event and close. Other
            // orders open the payment result page.
            if (from == CREATE_TYPE || from == JOIN_TYPE) {
                ARouter.getInstance().build("/root/collagesuccess")
                        .withInt("from", from)
                        .withString("id", groupGoodsList)
                        .navigation();
                EventBus.getDefault().post(new CommonEvent(EventConfig.COLLAGE_SUCCESS_REFRESH));
                finish();
            } else {
                paySuccessResult();
            }

        } else {
            Order order = payOrder.getPayment().getOrder();
            commonPay(order, payOrder.getId());
        }
    }

    @Override
    public void requestPayOrderFail(PayOrder.PaymentBean paymentBean) {

    }

    @Override
    public void requestArtistOrderSuccess(Order order) {

    }

    /**
     * The method is picked by the checked box, in the order wallet, alipay, wechat. Wallet opens
     * the password dialog for the order id, and the other two build PayParams for the presenter's
     * topay. With nothing checked, nothing happens.
     */
    public void commonPay(Order order, String orderId) {
        if (walletCheckbox.isChecked()) {
            showPassWordDialog(this, orderId);
        } else if (zhifubaoCheckbox.isChecked()) {
            PayParams payParams = new PayParams.Builder(this)
                    .payWay(PayWay.ALiPay)
                    .build();
            mPresenter.topay(payParams, order, orderId);
        } else if (weixinCheckbox.isChecked()) {
            PayParams payParams = new PayParams.Builder(this)
                    .payWay(PayWay.WechatPay)
                    .wechatAppID("YOUR_WECHAT_APP_ID")
                    .build();
            mPresenter.topay(payParams, order, orderId);
        }
    }

    //支付成功
    @Override
    public void paySuccess(PayWay payWay) {
        // Routing here matches requestPaySuccess, so an order paid later ends on the same pages as
        // one that needed no payment.
        if (from == CREATE_TYPE || from == JOIN_TYPE) {
            ARouter.getInstance().build("/root/collagesuccess")
                    .withInt("from", from)
                    .withString("id", groupGoodsList)
                    .navigation();
            EventBus.getDefault().post(new CommonEvent(EventConfig.COLLAGE_SUCCESS_REFRESH));
            finish();
        } else {
            paySuccessResult();
        }
    }

    //请求支付失败
    @Override
    public void payFail(String message) {
        // The failure page is shown, the activity stays open, and because payOrderId is already
        // set a retry goes through refreshPayment.
        payFailResult();
    }

    private void paySuccessResult() {
        // Coming from a live stream, an event asks the goods detail screen to close before the
        // result page opens.
        if (isFromLive) {
            EventBus.getDefault().post(new CommonEvent(EventConfig.CLOSE_GOODS_DETAIL));
        }
        // The result page receives payOrderId in its URL. The activity then finishes, so back does
        // not return to checkout.
        ARouter.getInstance().build("/visitor/auction_info_x5webview")
                .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/payResult.html?result=succ" +
                        "&type=normal&orderid=" + payOrderId)
                .navigation(getContext());
        finish();
    }

    public void payFailResult() {
        // The failure page opens only when the order did not start from a live stream. In both
        // cases the activity stays open.
        if (!isFromLive) {
            ARouter.getInstance().build("/visitor/auction_info_x5webview")
                    .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/payResult.html?result=fail&type=normal")
                    .navigation(getContext());
        }
    }

    //请求艺豆成功
    @Override
    public void requestArtCoinSuccess(ResponseData<ArtCoin> response) {
        ArtCoin data = response.getData();
        // The row is made clickable before the check, so a later response with coins re-enables it
        // after an earlier zero response disabled it.
        ybRl.setClickable(true);
        if (data != null) {
            ratio = data.getRatio();
            // With no coins the deduction is reset to 0, so setAmount stops subtracting coins even
            // if the checkbox was left checked.
            if (data.getUserArtCoin() == 0) {
                tvYb.setText("暂无可用艺豆");
                ybDeductionMoney = 0;
                ybArtCoin = 0;
                ybRl.setClickable(false);
                ybRl.setAlpha(0.6f);
            } else {
                ybRl.setAlpha(1f);
                ybDeductionMoney = data.getArtCoinMoney();
                ybArtCoin = data.getArtCoin();
                tvYb.setText("总艺豆" + DecimalFormatUtils.getInstance().getDouble(data.getUserArtCoin()) + "," +
                        "本单可用" + DecimalFormatUtils.getInstance().getDouble(data.getArtCoin()) + "个抵扣" + DecimalFormatUtils.getInstance().getDouble(ybDeductionMoney) + "元");
            }
            // Runs for both branches so the total always reflects the new coin offer. A null data
            // leaves every field and text unchanged.
            setAmount();
        }
    }

    //修改地址成功
    @Override
    public void sureAddressSuccess() {
        // Shows the address cached in onActivityResult after the server accepted it for the
        // existing order.
        if (addressData != null) {
            addressBookId = addressData.getId();
            tvUserName.setText(addressData.getName());
            StringBuffer stringBuffer = new StringBuffer();
            AddressBean address = addressData.getAddress();
            String country = address.getProvince() + address.getCity()
                    + address.getRegion() + address.getStreet();
            stringBuffer.append(country);
            tvPosition.setText(stringBuffer.toString());
            tvUserPhone.setText(addressData.getPhone());
            tvUserPhone.setVisibility(View.VISIBLE);
        } else {
            tvUserName.setText(R.string.no_name_is_given);
            tvPosition.setText(R.string.no_address_is_given);
            tvUserPhone.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void requestDiscountSuccess(DiscountBean data) {
        // Only the text changes. If the initial discount was empty, the view stays hidden.
        xiadanfan.setText("下单可返" + data.getDiscount());
    }

    private void setAmount() {
        // Values go through Double.toString into BigDecimal so the subtractions are exact in
        // decimal. For example, 0.3 - 0.1 gives 0.2, not the binary result 0.19999999999999998.
        BigDecimal b_couponMoney = new BigDecimal(Double.toString(couponMoney));
        BigDecimal b_couponDeductionMoney = new BigDecimal(Double.toString(couponDeductionMoney));
        BigDecimal b_ybDeductionMoney = new BigDecimal(Double.toString(ybDeductionMoney));
        BigDecimal b_amount = new BigDecimal(Double.toString(amount));
        System.out.println(b_couponMoney.add(b_couponDeductionMoney));

        // v is the goods part after the coupon and a1 the total with postage after the coupon. v2
        // and a2 below also subtract coins.
        double v = Double.parseDouble(b_couponMoney.subtract(b_couponDeductionMoney).toString());
        double a1 = Double.parseDouble(b_amount.subtract(b_couponDeductionMoney).toString());
        if (ybCheckbox.isChecked()) {
            double v2 = Double.parseDouble(b_couponMoney.subtract(b_couponDeductionMoney).subtract(b_ybDeductionMoney).toString());
            double a2 = Double.parseDouble(b_amount.subtract(b_couponDeductionMoney).subtract(b_ybDeductionMoney).toString());
            // If the deductions exceed the goods subtotal, only postage is charged. For example,
            // subtotal 100, postage 10, coupon 20 and coins 30 give v2 = 50 and money 60. With
            // coupon 80 and coins 30, v2 = -10, so money falls back to the postage of 10.
            money = v2 < (0)  ? goodsPostage : a2;
            tvAmount.setText(DecimalFormatUtils.getInstance().getWalletDouble(money));
            tvGoodsPay.setText(DecimalFormatUtils.getInstance().getWalletDouble(money));
        } else {

            money = v < (0)  ? goodsPostage : a1;
            tvAmount.setText(DecimalFormatUtils.getInstance().getWalletDouble(money));
            tvGoodsPay.setText(DecimalFormatUtils.getInstance().getWalletDouble(money));
        }

        // A zero total hides the reward line. An exact comparison works here because money is
        // either postage or a BigDecimal-derived value.
        if (money == 0) {
            tvGet.setVisibility(View.GONE);
        } else {
            tvGet.setVisibility(View.VISIBLE);

            BigDecimal abc_money = new BigDecimal(Double.toString(money));
            BigDecimal abc_money100 = new BigDecimal("100");
            BigDecimal abc_ratio = new BigDecimal(Double.toString(ratio));

            // The reward is rounded up to cents: money times 100 times ratio, ceiling, then
            // divided by 100. For example, money 12.34 and ratio 0.1 give 123.4, then 124, then
            // 1.24.
            double money100ratio = Math.ceil(Double.parseDouble(String.valueOf(abc_money.multiply(abc_money100).multiply(abc_ratio)))) / 100;
            tvGet.setText("本单可赠送" + money100ratio + "个艺豆，下次支付时可抵扣订单金额");
        }
    }

    //获取优惠券成功
    @Override
    public void requestCouponSuccess(CouponBean data) {
        // A null response leaves the coupon row as it was. A count of zero disables the row so the
        // selection page cannot be opened.
        if (data != null) {
            int canPayNum = data.getCanPayNum();
            if (canPayNum == 0) {
                tvCouponNum.setVisibility(View.GONE);
                tvNoCoupon.setVisibility(View.VISIBLE);
                tvNoCoupon.setText("暂无优惠券可用");
                rlCoupon.setClickable(false);
                tvNoCoupon.setTextColor(ContextCompat.getColor(this, R.color.text_999999));
            } else {
                rlCoupon.setClickable(true);
                tvCouponNum.setVisibility(View.VISIBLE);
                tvCouponNum.setText(canPayNum + "个可用");
                tvNoCoupon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showDialog() {
        // Confirms leaving. The left button finishes the activity and the right button only closes
        // the dialog.
        TwoBtnDialog twoBtnDialog = new TwoBtnDialog(this);
        twoBtnDialog.show();
        twoBtnDialog.setTitle(getString(R.string.leave_title));
        twoBtnDialog.setImage(R.mipmap.iconlikai);
        twoBtnDialog.setContent(getString(R.string.leave_content));
        twoBtnDialog.setRight(getString(R.string.cancel));
        twoBtnDialog.setLeft(getString(R.string.leave));
        twoBtnDialog.setOnLeftListent(v -> finish());
        twoBtnDialog.setOnRightListent(v -> twoBtnDialog.dismiss());
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops events from reaching a destroyed activity, and removing the delayed
        // task stops it from showing a dialog afterwards.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (showCancelRunble != null) {
            handler.removeCallbacks(showCancelRunble);
        }
    }

    @Override
    public void showcancelDialog(String payOrderId) {
        // Called when the wallet password dialog closes. The alternate-payment dialog gets the
        // same order id, coupon id and truncated coin count that refreshPayment would send.
        dismissLoging();
        SellectOtherPayWayDialog sellectOtherPayWayDialog = new SellectOtherPayWayDialog(this,
                payOrderId, couponsId, ybCheckbox.isChecked() ? Double.valueOf(ybArtCoin).intValue() : 0, this);
        OneBtnDialog oneBtnDialog = new OneBtnDialog(this);
        // The dialog is shown after a 500 ms delay with the current address text and payable
        // total. The task is kept in a field so onDestroy can cancel it.
        showCancelRunble = new Runnable() {
            @Override
            public void run() {
                sellectOtherPayWayDialog.show();
                sellectOtherPayWayDialog.setAddress(tvPosition.getText().toString());
                sellectOtherPayWayDialog.setMoney(money);
            }
        };
        handler.postDelayed(showCancelRunble, 500);
        oneBtnDialog.setTitle(getResources().getString(R.string.art_goods_pay_cancel_title));
        oneBtnDialog.setContent(getResources().getString(R.string.art_goods_pay_cancel));
        oneBtnDialog.setOnConfirmListener(view -> {
            if (type == CREATE_TYPE) {
                Main2Activity.toTop(OrderDetailActivity.this);
                oneBtnDialog.dismiss();
            } else {
                oneBtnDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Grouping is turned off so the digits print plainly. For example, 12345678.0 prints as
     * "12345678", while "" + double would give "1.2345678E7".
     */
    private String getDoubleString(double param) {
        //不让转化成科学计数了
        NumberFormat formatter = NumberFormat.getInstance();
        formatter.setGroupingUsed(false);
        return formatter.format(param);
    }

    /**
     * Delivered on the main thread, so the views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        String message = event.getMessage();
        if (EventConfig.COUPON_MONEY.equals(message)) {
            position = event.getPosition();
            // -1 clears the coupon. The count label shows again with its earlier count text, and
            // the total and coin offer are recomputed without a deduction.
            if (position == -1) {
                tvCouponNum.setVisibility(View.VISIBLE);
                tvNoCoupon.setVisibility(View.GONE);
                couponsId = "";
                couponsType = null;
                couponDeductionMoney = 0;
                setAmount();
                mPresenter.requestArtCoin("" + couponMoney, "" + couponDeductionMoney);
            } else {
                // A coupon without a type deducts 0 but its id is still sent. The deducted amount
                // replaces the count label, and coins are requested again against the new
                // deduction.
                couponsType = event.getCouponsBean().getCouponsType();
                couponDeductionMoney = couponsType != null ? couponsType.getPrice() : 0d;
                couponsId = event.getCouponsBean().getId();
                tvCouponNum.setVisibility(View.GONE);
                tvNoCoupon.setVisibility(View.VISIBLE);
                tvNoCoupon.setText("-￥" + DecimalFormatUtils.getInstance().getWalletDouble(couponDeductionMoney));
                tvNoCoupon.setTextColor(ContextCompat.getColor(this, R.color.text_333333));
                setAmount();
                mPresenter.requestArtCoin("" + couponMoney, "" + couponDeductionMoney);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only group joins count down. The counter is restarted on every resume because onPause
        // stops it.
        if (from == JOIN_TYPE) {
            if (timeCountUtils == null) {
                timeCountUtils = new TimeCountUtils(callBack);
            }
            timeCountUtils.startCount(1);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (timeCountUtils != null) {
            timeCountUtils.stopCount();
        }
    }

    /**
     * On each tick, once the deadline has passed the text shows zeros and the counter stops.
     * Otherwise it shows the remaining time from TimeUtils.
     */
    TimeCountUtils.CountCallBack callBack = () -> {
        if (endTime != 0) {
            long currenTime = System.currentTimeMillis();
            if (currenTime >= endTime) {
                statusTipsTv.setText("仅剩" + diffNum + "人支付即可发货，剩余" + "00:00:00");
                timeCountUtils.stopCount();
            } else {
                String secondTime = TimeUtils.getSecondTime(endTime);
                statusTipsTv.setText("仅剩" + diffNum + "人支付即可发货，剩余" + secondTime);
            }
        }
    };

    @Override
    public void refreshPriorityUI(String content, boolean isRefreshRequest) {
        if (isRefreshRequest) {
            showLoding(content, true);
        } else {
            dismissLoging();
        }
    }

    @Override
    public void payResult(String result) {
        if ("success".equals(result)) {
            paySuccessResult();
        } else if ("cancel".equals(result)) {

        } else if ("fail".equals(result)) {
            payFailResult();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed through the abandon-payment check, so it never
        // closes the screen directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showPayTipDailog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showPayTipDailog() {

        // Before an order exists, leaving is immediate. After that, the dialog's left button
        // finishes the activity and the right button keeps the user on the page.
        if (TextUtils.isEmpty(payOrderId)) {
            finish();
        } else {
            TwoBtnDialog twoBtnDialog = new TwoBtnDialog(this);
            twoBtnDialog.setImageVis(false);
            twoBtnDialog.setTitle("是否确认放弃付款？");
            twoBtnDialog.setContent("未支付订单将在不久后自动关闭，请尽快支付~");
            twoBtnDialog.setLeft("放弃支付");
            twoBtnDialog.setRight("继续支付");
            twoBtnDialog.setOnLeftListent(v -> {
                twoBtnDialog.dismiss();
                finish();
            });
            twoBtnDialog.setOnRightListent(v -> twoBtnDialog.dismiss());//不退出界面
            twoBtnDialog.show();
        }

    }

    @Override
    public void requestGoodsDetailSuccess(GoodsDetailModel data) {

    }


}
