/*
 * Shows one purchase order fetched by the id in the launching intent and offers the buyer the
 * action that fits its status: pay, remind the seller to ship, confirm receipt, review, refund, or
 * share a group buy. The flow starts when onCreate calls init, which asks BuyOrderPresenter for
 * the detail. The reply lands in requestOrderDetailSuccess, which stores the order in fields, runs
 * setViewUI and addGoodsView, and then fills the address, countdown, money and coupon rows. For
 * unpaid orders it also requests the art-coin quote, whose reply calls setAmount to recompute the
 * payable total. Coupon choices come back as EventBus events, and address and message edits come
 * back through onActivityResult. A repeating timer started in onResume and stopped in onPause
 * keeps the group-buy and presale countdowns current.
 */
package com.vellelio.juyiting.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.jalraZo.mvpbasemodule.activity.BaseActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.OrderCommentAdapter;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.ArtCoin;
import com.vellelio.juyiting.bean.BuyOrderData;
import com.vellelio.juyiting.bean.CommonCoupon;
import com.vellelio.juyiting.bean.GroupGoodsListBean;
import com.vellelio.juyiting.bean.Imaccount;
import com.vellelio.juyiting.bean.PayMessageBean;
import com.vellelio.juyiting.bean.PreSellBean;
import com.vellelio.juyiting.bean.ShopOrderDetailData;
import com.vellelio.juyiting.bean.body.AddAdressBean;
import com.vellelio.juyiting.bean.body.AddressBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.im.DemoCache;
import com.vellelio.juyiting.im.SessionHelper;
import com.vellelio.juyiting.mvp.myorder.BuyOrderPresenter;
import com.vellelio.juyiting.mvp.myorder.BuyOrderView;
import com.vellelio.juyiting.utils.DecimalFormatUtils;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.TimeCountUtils;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.widget.MoneyTextView;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.dialog.ShareCollageDialog;
import com.vellelio.juyiting.widget.dialog.ShareSuccessDialog;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;
import com.vellelio.juyiting.widget.share.ShareUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter maps this path to the activity; the extras number is carried on the route so ARouter
 * interceptors can read it.
 */
@Route(path = "/root/my_order_pay_delivery_detail", extras = 800)
public class OrderDetail2Activity extends BaseActivity implements BuyOrderView {
    public static final String FROM_KEY = "form_key";
    /**
     * Intent extra key for the order id; init reads it, and every later presenter call for this
     * order reuses the stored value.
     */
    public static final String ORDER_ID = "order_id";
    public static final String ORDER_TYPE="order_type";
    /**
     * Serves two purposes: request code for the address picker, matched in onActivityResult, and
     * the number written as "type" in the chat payload built by toChat.
     */
    public static final int FROM_NO_PAY = 100;
    /**
     * Request code for the order-message editor; onActivityResult uses the returned text only when
     * the result is RESULT_OK.
     */
    public static final int REQUEST_CODE_LEAVEWORD = 4444;
    @BindView(R.id.topbar)
    YFToolbar topbar;

    @BindView(R.id.iv_shop_logo)
    CircleImageView ivShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.order_type)
    TextView orderTypeTv;

    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_status_time)
    TextView tvOrderStatusTime;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_end)
    TextView tvEnd;

    @BindView(R.id.ll_goods)
    LinearLayout llGoods;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_no_address)
    TextView tvNoAddress;

    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_chat)
    LinearLayout tvChat;
    @BindView(R.id.et_message)
    TextView etMessage;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_goods_postage)
    TextView tvGoodsPostage;
    @BindView(R.id.tv_yb_deduction)
    TextView tvYbDeduction;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_kuan)
    TextView tvKuan;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tv_operate)
    TextView tvOperate;
    @BindView(R.id.pre_price_tv)
    MoneyTextView prePriceTv;
    @BindView(R.id.pre_secondprice_tv)
    MoneyTextView preSecondpriceTv;
    @BindView(R.id.pre_firstprice_tv)
    MoneyTextView preFirstpriceTv;
    @BindView(R.id.pre_money_ll)
    LinearLayout preMoneyLl;
    @BindView(R.id.normal_money_ll)
    LinearLayout normalMoneyLl;
    @BindView(R.id.status_title_tv)
    TextView statusTitleTv;
    @BindView(R.id.status_tips_tv)
    TextView statusTipsTv;
    @BindView(R.id.person1_iv)
    QMUIRadiusImageView person1Iv;
    @BindView(R.id.person1_des_tv)
    TextView person1DesTv;
    @BindView(R.id.person2_iv)
    QMUIRadiusImageView person2Iv;
    @BindView(R.id.person2_des_tv)
    TextView person2DesTv;
    @BindView(R.id.collage_ll)
    LinearLayout collageLl;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.rl_sure_address)
    RelativeLayout rlSureAddress;

    @BindView(R.id.rl_yb_deduction)
    RelativeLayout rlYbDeduction;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_no_coupon)
    TextView tvNoCoupon;

    @BindView(R.id.tv_coupon_num)
    TextView tvCouponNum;
    @BindView(R.id.iv_go)
    ImageView ivGo;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    //订单留言
    @BindView(R.id.message_tv)
    TextView messageTv;
    @BindView(R.id.message_rl)
    RelativeLayout messageRl;
    @BindView(R.id.bottom_line)
    View bottomLine;
    @BindView(R.id.comment_line)
    View commentLine;
    @BindView(R.id.bottom_title)
    TextView bottomTitle;
    @BindView(R.id.address_line)
    View addressLine;
    @BindView(R.id.logistics_number)
    TextView logisticsNumber;
    @BindView(R.id.yb_rl)
    RelativeLayout ybRl;
    @BindView(R.id.yb_checkbox)
    CheckBox ybCheckbox;
    @BindView(R.id.tv_yb)
    TextView tvYb;
    @BindView(R.id.middle)
    View middle;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    /**
     * Created only in setViewUI's completed branch; requestOrderDetailSuccess fills it afterwards
     * in its own completed branch, which depends on setViewUI running first.
     */
    private OrderCommentAdapter adpter;
    @BindView(R.id.rl_buy_margin_money)
    RelativeLayout mRlBuyMarginMoney;
    @BindView(R.id.tv_buy_margin_money)
    TextView mTvBuyMarginMoney;
    // 关闭订单
    private TextView tvCloseOrder;
    /**
     * Replaced in init by the ORDER_ID extra, which is null when the launcher did not supply one.
     */
    private String orderId = "";
    /**
     * Latest order detail from the server; null until the first reply, which is why the logistics
     * and message click handlers check it before reading it.
     */
    private ShopOrderDetailData mData;
    private String goodsIvUrl;
    private String goodsName;
    /**
     * Item count from the detail; shown as "x" plus the count on the goods row and passed to every
     * refund route and the chat payload.
     */
    private int quantity;
    /**
     * Order amount from the server. It includes postage, since couponMoney is derived as amount
     * minus postage, and it is the base from which setAmount subtracts deductions.
     */
    private double amount;
    private double postage;
    private TextView tvGoodsName, tvGoodsProperty, tvOperate1;

    /**
     * Payable total. It is taken from the payment record when the detail has one and is otherwise
     * recomputed by setAmount after coupon or art-coin changes; the unpaid-order pay button sends
     * it as finalMoney.
     */
    private double money;
    private BuyOrderPresenter buyOrderPresenter;
    /**
     * Goods subtotal (amount minus postage). It is sent as the price to the coupon picker and to
     * the art-coin request, and setAmount tests it against the deductions.
     */
    private double couponMoney;
    /**
     * Copy of dataStatus made in requestOrderDetailSuccess after setViewUI has run. The click
     * handlers and the timer callback branch on this field.
     */
    private String status;
    private String shopId;
    private ShopOrderDetailData.PaymentBean payment;
    /**
     * Index of the chosen coupon from the COUPON_MONEY event, with -1 meaning none. It is sent
     * back to the picker each time the coupon row is opened.
     */
    private int position = 0;
    private CommonCoupon coupons;
    private AddAdressBean addressData;
    private String addressBookId;
    private String sellerId = "";
    private String orderType;
    /**
     * Price of the applied coupon: set from the event for unpaid orders and from the stored coupon
     * for paid ones, and 0 when there is none.
     */
    private double couponDeductionMoney;
    private String no = "";
    private String couponsId;
    /**
     * Money the art coins would deduct; setAmount subtracts it only while the checkbox is ticked.
     * ybArtMoney below is the number of coins behind it.
     */
    private double ybDeductionMoney;
    private double ybArtMoney = 0d;
    private Imaccount imAccount;
    /**
     * Group-buy deadline in milliseconds; it stays 0 unless a sharing order carries group data,
     * and the timer callback skips the group countdown while it is 0.
     */
    private long endTime;
    private String goodsId;
    private PreSellBean preSell;
    /**
     * For completed orders, the after-sale button opens the negotiation history when this is true
     * and the refund-way chooser otherwise.
     */
    private boolean isFinal;
    private ShareUtils.ShareData shareData;
    /**
     * Server status saved before addGoodsView runs; both of addGoodsView's switches and toChat
     * branch on it.
     */
    private String dataStatus;
    private List<BuyOrderData.ObjectsBean.ItemsBean> items;
    /**
     * Number of members still needed for the group buy; shown in the sharing tip by both the
     * detail reply and the timer.
     */
    private int diffNum;
    private TimeCountUtils timeCountUtils;

    /**
     * ButterKnife.bind has to follow setContentView so the bound views exist. The EventBus
     * registration made here is undone in onDestroy.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail2);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        EventBus.getDefault().register(this);
        init();
    }

    /**
     * Starts the detail request, then sets up the toolbar. The close-order link is the toolbar's
     * right text view, and setViewUI later decides whether it is visible.
     */
    private void init() {
        orderId = getIntent().getStringExtra(ORDER_ID);
        buyOrderPresenter = new BuyOrderPresenter(this);
        buyOrderPresenter.requestBuyOrderDetail(orderId);
        topbar.setTitleText("订单详情");
        topbar.setBottomLineVis(true);
        tvCloseOrder = topbar.findViewById(R.id.right_tv);
        tvCloseOrder.setText("关闭订单");
        // Closing needs confirmation in a two-button dialog. Only the right button sends the close
        // request, with position 0, which closeOrderSuccess checks before finishing this screen.
        tvCloseOrder.setOnClickListener(view -> {
            TwoBtnDialog closeOrderDialog = new TwoBtnDialog(OrderDetail2Activity.this);
            closeOrderDialog.show();
            closeOrderDialog.setTitle("温馨提示");
            closeOrderDialog.setContent("确定关闭当前订单?");
            closeOrderDialog.setRight(getString(R.string.sure));
            closeOrderDialog.setImage(R.mipmap.icon_delete_art);
            closeOrderDialog.setOnLeftListent(view1 -> closeOrderDialog.dismiss());
            closeOrderDialog.setOnRightListent(view12 -> {
                closeOrderDialog.dismiss();
                buyOrderPresenter.requestCloseOrder(0, orderId);
            });

        });

    }

    /**
     * First resets the shared rows to a read-only default (coupon row not clickable, art-coin
     * checkbox row hidden, message row not clickable), then changes them per status. Views that
     * are not reset here keep whatever an earlier status set when the detail is reloaded, and an
     * unknown status leaves only the defaults applied.
     */
    private void setViewUI(ShopOrderDetailData data) {
        collageLl.setVisibility(View.GONE);
        rlYbDeduction.setVisibility(View.VISIBLE);
        ybRl.setVisibility(View.GONE);
        rlCoupon.setClickable(false);
        tvCoupon.setVisibility(View.VISIBLE);
        tvNoCoupon.setVisibility(View.GONE);
        tvCouponNum.setVisibility(View.GONE);
        ivGo.setVisibility(View.GONE);
        messageRl.setClickable(false);
        String status = data.getStatus();
        switch (status) {
            case "nopay":
                //订单待支付界面
                messageRl.setClickable(true);
                rlCoupon.setClickable(true);
                tvCoupon.setVisibility(View.GONE);
                tvNoCoupon.setVisibility(View.GONE);
                tvCouponNum.setVisibility(View.VISIBLE);
                ivGo.setVisibility(View.VISIBLE);
                rlYbDeduction.setVisibility(View.GONE);
                ybRl.setVisibility(View.VISIBLE);
                tvOrderStatusTime.setText("待支付");
                tvOrderStatus.setText("待支付");
                tvTime.setText("");
                ivOrderStatus.setImageResource(R.mipmap.mine_icon_payment);
                tvOperate.setText("确认订单");
                // orderType was set by requestOrderDetailSuccess before this method was called, so
                // it refers to the current order. Closing is offered for shop and gift orders
                // only, and gift orders also lose the coupon and art-coin rows.
                if("goods".equals(orderType)){
                    tvCloseOrder.setVisibility(View.VISIBLE);
                }else if("union_gift".equals(orderType)) {
                    //礼包订单不使用优惠券和艺豆
                    tvCloseOrder.setVisibility(View.VISIBLE);
                    rlCoupon.setVisibility(View.GONE);
                    ybRl.setVisibility(View.GONE);
                }else {
                    tvCloseOrder.setVisibility(View.GONE);
                }
                addressLine.setVisibility(View.GONE);
                logisticsNumber.setVisibility(View.GONE);
                break;
            case "preSell":
                messageRl.setClickable(true);
                //订单预售商品，待支付
                tvOrderStatus.setText("待支付");
                tvTime.setText("");
                ivOrderStatus.setImageResource(R.mipmap.mine_icon_payment);
                tvOperate.setText("确认订单");
                tvCloseOrder.setVisibility(View.GONE);
                addressLine.setVisibility(View.GONE);
                logisticsNumber.setVisibility(View.GONE);
                // Presale goods replace the normal money block with the deposit-and-balance block
                // that requestOrderDetailSuccess fills.
                if ("preSellGoods".equals(data.getType())) {
                    normalMoneyLl.setVisibility(View.GONE);
                    preMoneyLl.setVisibility(View.VISIBLE);
                }
                rlCoupon.setVisibility(View.GONE);
                rlYbDeduction.setVisibility(View.GONE);
                break;
            case "wait-shipping":
                //订单待发货页面
                tvOrderStatusTime.setText("待卖家发货");
                tvOrderStatus.setText("待发货");
                tvTime.setText("");
                ivOrderStatus.setImageResource(R.mipmap.order_icon_send);
                tvOperate.setText("提醒卖家发货");
                tvCloseOrder.setVisibility(View.GONE);
                addressLine.setVisibility(View.GONE);
                logisticsNumber.setVisibility(View.GONE);
                rlCoupon.setVisibility(View.GONE);
                break;
            case "wait-receiving":
                //订单待收货界面
                tvOrderStatusTime.setText("待确认收货");
                tvOrderStatus.setText("待确认收货");
                tvTime.setText("");
                ivOrderStatus.setImageResource(R.mipmap.order_icon_receive);
                tvOperate.setText("确认收货");
                tvCloseOrder.setVisibility(View.GONE);
                addressLine.setVisibility(View.VISIBLE);
                logisticsNumber.setVisibility(View.VISIBLE);
                break;
            case "evaluating":
                //订单待评价
                tvOrderStatusTime.setText("待评价");
                tvOrderStatus.setText("");
                tvTime.setText("");
                ivOrderStatus.setImageResource(R.mipmap.order_icon_finish);
                tvOperate.setText("去评价");
                tvCloseOrder.setVisibility(View.GONE);
                addressLine.setVisibility(View.VISIBLE);
                logisticsNumber.setVisibility(View.VISIBLE);
                break;
            case "completed":
                //已完成
                tvOrderStatusTime.setText("已完成");
                tvOrderStatus.setText("");
                tvTime.setText("");

                //-------------------------------------------
                messageRl.setVisibility(View.GONE);
                // Completed orders swap the message row for the review list, and the whole bottom
                // action bar is hidden.
                recyclerview.setVisibility(View.VISIBLE);
                commentLine.setVisibility(View.VISIBLE);
                bottomTitle.setVisibility(View.VISIBLE);
                bottomTitle.setText("您的藏品评价");
                //----------------------------------------------
                ivOrderStatus.setImageResource(R.mipmap.order_icon_finish);
                llBottom.setVisibility(View.GONE);
                bottomLine.setVisibility(View.VISIBLE);
                tvCloseOrder.setVisibility(View.GONE);
                addressLine.setVisibility(View.VISIBLE);
                logisticsNumber.setVisibility(View.VISIBLE);
                // A new adapter is bound on each completed render, with an empty-state layout
                // shown until requestOrderDetailSuccess passes it the review.
                recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerview.setNestedScrollingEnabled(false);
                adpter = new OrderCommentAdapter(null);
                adpter.bindToRecyclerView(recyclerview);
                adpter.setEmptyView(R.layout.goods_commentl_empty);
                break;
            case "closed":
                //已关闭
                tvOrderStatusTime.setText("已关闭");
                // Closed orders show the reorder notice in the start text and hide the main action
                // button.
                tvStart.setText("该订单已经被关闭，请重新下单");
                tvOrderStatus.setText("");
                tvOperate.setVisibility(View.GONE);
                break;
            case "sharing":
                //未分享的团购订单
                tvOrderStatusTime.setText("拼团还未成功");
                tvOrderStatus.setText("待分享");
                tvTime.setText("让小伙伴们都来帮忙拼团吧");

                //-------------------------------------------
                tvOperate.setText("邀请好友拼团");
                ivOrderStatus.setImageResource(R.mipmap.mine_icon_collage);
                collageLl.setVisibility(View.VISIBLE);
                addressLine.setVisibility(View.GONE);
                logisticsNumber.setVisibility(View.GONE);
                rlYbDeduction.setVisibility(View.GONE);
                break;
        }
    }

    //添加商品
    private void addGoodsView(ShopOrderDetailData.GoodsBean goods) {
        // Clearing the container first keeps a reload from stacking a second goods row. The name,
        // property and operate views go into fields because the refund routes and toChat read
        // their text later.
        llGoods.removeAllViews();
        View view = View.inflate(this, R.layout.item_order_message_layout, null);
        tvGoodsName = view.findViewById(R.id.tv_goods_name);
        tvGoodsProperty = view.findViewById(R.id.tv_goods_property);
        TextView tvGoodsPrice = view.findViewById(R.id.tv_goods_price);
        ImageView ivGoodsIv = view.findViewById(R.id.iv_goods_image);
        TextView tvGoodsNum = view.findViewById(R.id.tv_goods_num);
        RelativeLayout rlOperate = view.findViewById(R.id.rl_operate);
        tvOperate1 = view.findViewById(R.id.tv_operate);
        RelativeLayout rlItem = view.findViewById(R.id.rl_item);
        // Builds the spec text from the order's items as "name：value " pairs. For example, items
        // (color, red) and (size, L) give "color：red size：L ", and an empty or missing list gives
        // an empty line.
        if (items != null && items.size()>0) {
            StringBuffer buffer = new StringBuffer();
            for (BuyOrderData.ObjectsBean.ItemsBean itemsBean : items) {
                buffer.append(itemsBean.getName()).append("：").append(itemsBean.getVal()).append(" ");
            }
            tvGoodsProperty.setText(buffer.toString());
        } else {
            tvGoodsProperty.setText("");
        }
        if (goods != null) {
            goodsName = goods.getTitle();
            tvGoodsName.setText(goodsName);
            // The unit price comes from mData, which requestOrderDetailSuccess sets before calling
            // this method.
            tvGoodsPrice.setText("￥ " + mData.getPrice());
            tvGoodsNum.setText("x" + quantity);

            // The image loads only when the first photo key exists and is non-empty; otherwise
            // goodsIvUrl keeps its previous value, which the refund routes and chat send on.
            if (goods.getPhotoKeys() != null && goods.getPhotoKeys().size() > 0 && !TextUtils.isEmpty(goods.getPhotoKeys().get(0))) {
                goodsIvUrl = Contain.getImageUrl(this, goods.getPhotoKeys().get(0));
                ImageLoaderManager.loadImage(Contain.getImageUrl(this, goodsIvUrl), ivGoodsIv);
            }
            //商品详情界面跳转
            rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shop, group and presale goods open the native goods page by goodsId. Auction
                    // goods open a web page whose URL has a time parameter; artwork and gift goods
                    // have their own routes. Any other type does nothing when tapped.
                    if ("goods".equals(mData.getType()) || "groupGoodsList".equals(mData.getType())|| "preSellGoods".equals(mData.getType())) {
                        ARouter.getInstance().build("/visitor/goodsDetailNew").withString("goodsID",goodsId).navigation();
                    } else if ("auctionGoods".equals(mData.getType())) {
                        //拍卖商品详情
                        ARouter.getInstance().build("/visitor/auction_info_x5webview")
                                .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id=" + goods.getId()+"&time="+System.currentTimeMillis()).navigation();
                    } else if ("artistGoods".equals(mData.getType())) {
                        //作品详情
                        ARouter.getInstance().build("/visitor/artDetail").withString("id",goods.getId()).navigation();
                    } else if ("union_gift".equals(mData.getType())) {
                        //礼包商品详情
                        ARouter.getInstance().build("/visitor/goodsDetailNew").withString("goodsID",goodsId).withBoolean("gift_goods_detail",true).navigation();
                    }
                }
            });
        }
        //商品的操作显示：退款、退换货、申请售后
        switch (dataStatus) {
            // Chooses the per-goods after-sale button: refund while waiting for shipment, return
            // or exchange while receiving or evaluating, after-sale once completed, and none for
            // unpaid, presale or sharing orders.
            case "nopay":
                rlOperate.setVisibility(View.GONE);
                break;
            case "wait-shipping":
                //订单待发货页面
                rlOperate.setVisibility(View.VISIBLE);
                tvOperate1.setText("退款");
                break;
            case "wait-receiving":
                //订单待收货界面
                rlOperate.setVisibility(View.VISIBLE);
                tvOperate1.setText("退换货");
                break;
            case "evaluating":
                //订单待评价
                rlOperate.setVisibility(View.VISIBLE);
                tvOperate1.setText("退换货");
                break;
            case "completed":
                //已完成
                rlOperate.setVisibility(View.VISIBLE);
                tvOperate1.setText("申请售后");
                break;
            case "closed":
                //已关闭
                tvOperate1.setVisibility(View.GONE);
                break;
            case "sharing":
                //未分享的团购订单
                rlOperate.setVisibility(View.GONE);
                break;
            case "preSell":
                rlOperate.setVisibility(View.GONE);
                break;
        }
        llGoods.addView(view);
        // The listener reads dataStatus when it is tapped, not when it is built. Every route
        // receives the same goods snapshot; only the waiting-for-shipment refund route also gets
        // type 0. Statuses without a case do nothing.
        tvOperate1.setOnClickListener(view1 -> {
            switch (dataStatus) {
                case "wait-shipping":
                    //订单待发货页面
                    ARouter.getInstance().build("/root/my_order_apply_refund_money")
                            .withString("orderId", orderId)
                            .withString("goodsName", null != tvGoodsName ? tvGoodsName.getText().toString() : "")
                            .withString("goodsDes", null != tvGoodsProperty ? tvGoodsProperty.getText().toString() : "")
                            .withInt("goodsNum", quantity)
                            .withString("goodsIcon", goodsIvUrl)
                            .withDouble("amount", amount)
                            .withDouble("money", money)
                            .withDouble("postage",postage)
                            .withInt("type", 0).navigation();
                    break;
                case "wait-receiving":
                // Receiving and evaluating fall through to the same step that lets the buyer pick
                // a refund way.
                case "evaluating":
                    //订单待收货界面
                    //订单待评价界面跳转(就是退款步骤一，选择退款方式页面
                    ARouter.getInstance().build("/root/my_order_select_refund_way")
                            .withString("orderId", orderId)
                            .withString("goodsName", null != tvGoodsName ? tvGoodsName.getText().toString() : "")
                            .withString("goodsDes", null != tvGoodsProperty ? tvGoodsProperty.getText().toString() : "")
                            .withInt("goodsNum", quantity)
                            .withString("goodsIcon", goodsIvUrl)
                            .withDouble("amount", amount)
                            .withDouble("money", money)
                            .withDouble("postage",postage)
                            .navigation();
                    break;
                case "completed":
                    //已完成
                    if (isFinal) {
                        //跳转到协商历史界面
                        ARouter.getInstance().build("/root/my_order_counsult_history")
                                .withString("orderId", orderId)
                                .withString("goodsName", null != tvGoodsName ? tvGoodsName.getText().toString() : "")
                                .withString("goodsDes", null != tvGoodsProperty ? tvGoodsProperty.getText().toString() : "")
                                .withInt("goodsNum", quantity)
                                .withString("goodsIcon", goodsIvUrl)
                                .withDouble("amount", amount)
                                .withDouble("money", money)
                                .withDouble("postage",postage)
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/root/my_order_select_refund_way")
                                .withString("orderId", orderId)
                                .withString("goodsName", null != tvGoodsName ? tvGoodsName.getText().toString() : "")
                                .withString("goodsDes", null != tvGoodsProperty ? tvGoodsProperty.getText().toString() : "")
                                .withInt("goodsNum", quantity)
                                .withString("goodsIcon", goodsIvUrl)
                                .withDouble("amount", amount)
                                .withDouble("money", money)
                                .withDouble("postage",postage)
                                .navigation();
                    }
                    break;
            }
        });
    }


    @OnClick({R.id.rl_coupon, R.id.rl_sure_address, R.id.tv_chat, R.id.tv_copy, R.id.tv_operate, R.id.message_rl,
            R.id.logistics_number, R.id.yb_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // With the detail loaded, the tracking number, courier, order number, first photo key
            // and the displayed address are passed on; without it, only the type is sent.
            case R.id.logistics_number:
                // The detail route reads the shipping number and the first goods photo ("" when the
                // goods has none). The row is only visible when shipping has an express name, so
                // shipping is present then.
                if (null != mData) {
                    ARouter.getInstance().build("/root/my_order_logistics_detail")
                            .withString("number", mData.getShipping().getNo())
                            .withString("company", mData.getShipping().getExpress() + "")
                            .withString("payorder", mData.getNo())
                            .withString("type", "0")
                            .withString("image", mData.getGoods().getPhotoKeys() != null && mData.getGoods().getPhotoKeys().size() > 0 ? mData.getGoods().getPhotoKeys().get(0) : "")
                            .withString("address", tvPosition.getText().toString())
                            .navigation();
                } else {
                    ARouter.getInstance().build("/root/my_order_logistics_detail").withString("type", "0").navigation();
                }
                break;
            case R.id.message_rl:
                // The editor is given the current text and the order id; its returned text is
                // written back in onActivityResult. setViewUI leaves this row clickable only for
                // unpaid and presale orders.
                Intent intent = new Intent(this, EditActivity.class);
                intent.putExtra("title", "订单留言");
                intent.putExtra("content", etMessage.getText().toString());
                intent.putExtra("id", null != mData ? mData.getId() : "");
                intent.putExtra("status", 101);
                startActivityForResult(intent, REQUEST_CODE_LEAVEWORD);
                break;
            case R.id.rl_coupon:
                // The picker reports its choice through a COUPON_MONEY EventBus event handled in
                // onMessageEvent, not through an activity result. It receives the goods subtotal
                // as the price.
                ARouter.getInstance()
                        .build("/root/select_coupon")
                        .withInt("position", position)
                        .withString("type", "all")
                        .withInt("comeFrom", 1)
                        .withString("price", couponMoney + "")
                        .withString("shopId", shopId)
                        .withSerializable("coupons", coupons)
                        .navigation();

                break;
            case R.id.rl_sure_address:
                // The delivery address can only be changed before payment; the picked address
                // returns through onActivityResult with request code FROM_NO_PAY.
                if ("nopay".equals(status) || "preSell".equals(status)) {
                    Intent intent1 = new Intent(this, UserAddressListActivity.class);
                    startActivityForResult(intent1, FROM_NO_PAY);
                }

                break;
            case R.id.tv_chat:
                toChat();
                break;
            case R.id.tv_copy:
                //复制单号
                copyToClipboard(this, no);
                break;
            case R.id.tv_operate:
                // Payment is blocked while the no-address hint is visible, and that hint is hidden
                // only once an address is known. Presale orders pay the payment record's amount
                // when one exists and the order amount otherwise.
                if ("preSell".equals(status)) {
                    if (tvNoAddress.getVisibility() != View.VISIBLE) {
                        Intent intent1 = new Intent(OrderDetail2Activity.this, PayActivity.class);
                        intent1.putExtra("orderId", orderId);
                        intent1.putExtra("type", "goods_pay");
                        intent1.putExtra("money", payment != null ?  payment.getAmount() : amount);
                        intent1.putExtra("no", no);
                        intent1.putExtra("payment", payment);
                        intent1.putExtra("shopId", shopId);
                        startActivity(intent1);
                    } else {
                        ToastUtils.showShort("请先填写收货地址！");
                    }
                } else if ("nopay".equals(status)) {
                    if (tvNoAddress.getVisibility() != View.VISIBLE) {
                        // Unpaid orders pass the order amount, the recomputed total, the coupon
                        // price and id, the type and order number to PayActivity, so these fields
                        // must reflect the current coupon and checkbox state.
                        Intent intent1 = new Intent(OrderDetail2Activity.this, PayActivity.class);
                        intent1.putExtra("orderId", orderId);
                        intent1.putExtra("type", "goods_pay");
                        intent1.putExtra("money", amount);
                        intent1.putExtra("finalMoney", money);
                        intent1.putExtra("couponMoney", couponDeductionMoney);
                        // Both art-coin extras are Serializable: a Double when the checkbox is
                        // ticked and the string "0" when it is not, so the receiver has to accept
                        // either type.
                        intent1.putExtra("ybMoney", ybCheckbox.isChecked() ? (Serializable) Double.valueOf(ybArtMoney) : "0");
                        intent1.putExtra("ybDeductionMoney", ybCheckbox.isChecked() ? (Serializable) Double.valueOf(ybDeductionMoney) : "0");
                        intent1.putExtra("couponsId", couponsId);
                        intent1.putExtra("orderType", orderType);
                        intent1.putExtra("no", no);
                        intent1.putExtra("payment", payment);
                        intent1.putExtra("shopId", shopId);
                        startActivity(intent1);
                    } else {
                        ToastUtils.showShort("请先填写收货地址！");
                    }
                } else if ("wait-shipping".equals(status)) {
                    //提醒卖家发货
                    buyOrderPresenter.requestTipSend(orderId);
                } else if ("wait-receiving".equals(status)) {
                    //确认收货
                    showConfirmGoods(orderId);
                } else if ("evaluating".equals(status)) {
                    //去评价
                    ARouter.getInstance().build("/root/my_order_publish_comment")
                            .withString("orderId", orderId)
                            .withString("name", goodsName)
                            .withString("url", goodsIvUrl)
                            .navigation();
                } else if ("sharing".equals(status)) {
                    showShareCollageDialog(shareData);
                }
                break;
            case R.id.yb_rl:
                // Tapping the row flips the checkbox and recomputes the total at once.
                // requestArtCoinSuccess turns the row's clickability off when the user has no
                // coins.
                ybCheckbox.setChecked(ybCheckbox.isChecked()?false:true);
                setAmount();
                break;
        }
    }

    //分享拼团
    private void showShareCollageDialog(ShareUtils.ShareData shareData) {
        // Nothing opens when the detail carries no share data. The image key is turned into a full
        // URL and storage permissions are requested before the dialog is shown.
        if (null != shareData) {
            shareData.setImageUrl(Contain.getImageUrl(this, shareData.getImageUrl()));
            requestPermissions("分享需要申请权限", 10010, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
            ShareCollageDialog collageDialog = new ShareCollageDialog(getContext(), shareData);
            collageDialog.show();
            collageDialog.setCloseListent(view -> collageDialog.dismiss());
            collageDialog.setShareListener(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    //分享成功
                    showShareSuccessDialog(shareData);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    ToastUtils.showShort("分享取消");
                }
            });
        }
    }

    //分享成功
    private void showShareSuccessDialog(ShareUtils.ShareData shareData) {
        // Sharing again reopens the share dialog with the same data. The other button opens the
        // group-buy list and finishes this screen.
        ShareSuccessDialog dialog = new ShareSuccessDialog(this);
        dialog.show();
        dialog.setCloseListent(view -> dialog.dismiss());
        dialog.setShareListent(view -> {
            //分享到好友
            dialog.dismiss();
            showShareCollageDialog(shareData);
        });
        dialog.setGoListent(view -> {
            //去开团
            dialog.dismiss();
            ARouter.getInstance().build("/root/fight_to_buy").navigation();
            finish();
        });
    }

    //确认收货对话框
    private void showConfirmGoods(String orderId) {
        // Receipt is confirmed only from the dialog's right button; the left button just dismisses
        // it.
        TwoBtnDialog sureOrder = new TwoBtnDialog(OrderDetail2Activity.this);
        sureOrder.show();
        sureOrder.setTitle(getString(R.string.receive_sure_title));
        sureOrder.setImage(R.mipmap.icon_receive);
        sureOrder.setRight(getString(R.string.sure));
        sureOrder.setOnLeftListent(view -> {
            //放弃
            sureOrder.dismiss();
        });
        sureOrder.setOnRightListent(view -> {
            //确认收货
            buyOrderPresenter.requestSureOrder(orderId);
            sureOrder.dismiss();
        });
    }

    //去聊天
    private void toChat() {
        // Chat needs the seller's IM account from the detail. For unpaid orders a pay message is
        // sent through the presenter first, with a body of the form {"data":{...},"type":100},
        // where the type comes from FROM_NO_PAY. The peer session then opens in every status.
        if (null != imAccount) {
            if ("nopay".equals(dataStatus)) {
                //去聊天（未付款）
                Gson gson = new Gson();
                PayMessageBean bean = new PayMessageBean(amount + "", goodsId, orderId, goodsName, goodsIvUrl, quantity + "", null != tvGoodsProperty ? tvGoodsProperty.getText().toString() : "", "2", imAccount.getAccid());
                String data = "{\"data\":" + gson.toJson(bean) + ",\"type\":" + FROM_NO_PAY + "}";
                buyOrderPresenter.requestPayMessage(imAccount.getAccid(), DemoCache.getAccount(), data);
            }
            SessionHelper.startP2PSession(getContext(), imAccount.getAccid(), 2);
        } else {
            ToastUtils.showShort("该商家尚未开通聊天功能");
        }

    }

    /**
     * These list-screen callbacks from BuyOrderView have nothing to do here.
     */
    @Override
    public void loadMoreOrderSuccess(BuyOrderData data) {

    }

    @Override
    public void loadMoreEnd() {

    }

    /**
     * Position 0 is what init's close dialog sends, so a successful close from this screen
     * finishes it.
     */
    @Override
    public void closeOrderSuccess(int position) {
        if (position == 0) {
            finish();//关闭该界面
        }
    }

    @Override
    public void requestOrderSuccess(BuyOrderData data) {

    }

    /**
     * The order of steps matters. orderType is set before setViewUI reads it. setViewUI runs
     * before the completed branch, which uses the adapter it creates. dataStatus and items are set
     * before addGoodsView reads them. status is copied only after the view is set up.
     */
    @Override
    public void requestOrderDetailSuccess(ShopOrderDetailData shopOrderDetailData) {


        if (null != shopOrderDetailData) {
            isFinal = shopOrderDetailData.isFinal();
            dataStatus = shopOrderDetailData.getStatus();
            mData = shopOrderDetailData;
            ShopOrderDetailData.ShopBean shop = mData.getShop();
            if (null != shop) {
                shopId = shop.getId();
            }
            shareData = shopOrderDetailData.getShared();
            quantity = mData.getQuantity();
            this.payment = shopOrderDetailData.getPayment();
            orderType=shopOrderDetailData.getType();
            // Labels the order type as shop, auction, gift, group or presale; any other value,
            // null included, gets the artwork label.
            orderTypeTv.setText("goods".equals(orderType)?"店铺订单":
                    "auctionGoods".equals(orderType)?"竞拍订单":
                            "union_gift".equals(orderType)?"礼包订单":
                                    "groupGoodsList".equals(orderType)?"拼团订单":
                                            "preSellGoods".equals(orderType)?"预售订单":
                                                    "作品订单");
            setViewUI(mData);
            ShopOrderDetailData.SellerBean seller = shopOrderDetailData.getSeller();
            if (null != seller) {
                imAccount = seller.getImAccount();
                sellerId = seller.getId();
            }
            ShopOrderDetailData.GoodsBean goods = shopOrderDetailData.getGoods();
            goodsId=goods.getId();
            items = shopOrderDetailData.getItems();
            addGoodsView(goods);
            // A non-empty shipping name shows the contact rows and hides the no-address hint; the
            // pay button checks that hint to decide whether an address exists.
            if (!TextUtils.isEmpty(shopOrderDetailData.getShippingname())) {
                tvNoAddress.setVisibility(View.INVISIBLE);
                tvUserName.setVisibility(View.VISIBLE);
                tvPhone.setVisibility(View.VISIBLE);
                tvPosition.setVisibility(View.VISIBLE);
                tvUserName.setText(shopOrderDetailData.getShippingname());
                tvPhone.setText(shopOrderDetailData.getShippingphone());
                ShopOrderDetailData.AddressBean address = shopOrderDetailData.getAddress();
                if (null != address) {
                    tvPosition.setText(address.getProvince() + address.getCity() + address.getRegion() + address.getStreet());
                }
            } else {
                tvNoAddress.setVisibility(View.VISIBLE);
                tvUserName.setVisibility(View.INVISIBLE);
                tvPhone.setVisibility(View.INVISIBLE);
                tvPosition.setVisibility(View.INVISIBLE);
            }
            no = shopOrderDetailData.getNo();
            tvOrderCode.setText("订单编号：" + no);
            ShopOrderDetailData.StatusChangedAtBean statusChangedAt = shopOrderDetailData.getStatusChangedAt();
            status = dataStatus;
            long l;
            String remainTime;
            if ("preSell".equals(status)) {
                if ("preSellGoods".equals(orderType)) {
                    preSell = shopOrderDetailData.getPreSell();
                    if (null != preSell && preSell.isFirstPay()) {
                        // The total shown is the deposit plus the balance; for example, 100 and
                        // 900 display as 1000. This branch runs only after the deposit has been
                        // paid.
                        prePriceTv.setText("" + (preSell.getFirstPrice() + preSell.getSecondPrice()));
                        preFirstpriceTv.setText("" + preSell.getFirstPrice());
                        preSecondpriceTv.setText("" + preSell.getSecondPrice());
                        String secondStartTimes = preSell.getSecondStartTime();
                        String secondEndTimes = preSell.getSecondEndTime();
                        long start = TimeUtils.UTCStringToLong(secondStartTimes);
                        long end = TimeUtils.UTCStringToLong(secondEndTimes);
                        // Once the balance window has opened, the button is enabled and the
                        // countdown runs to the window's end; before that, the button is greyed
                        // and disabled and the countdown runs to the start. The timer callback
                        // repeats this check every tick.
                        if (System.currentTimeMillis() > start) {
                            tvOrderStatusTime.setText("待付款");
                            tvOperate.setText("去付尾款");
                            tvOperate.setBackgroundResource(R.color.btn_color);
                            tvOperate.setEnabled(true);
                            tvStart.setText("距离开售剩余 ");
                            tvStart.setText("剩余");
                            tvTime.setText(TimeUtils.getSecondTime(end));
                            tvEnd.setText("，逾时订单将自动关闭，订金不退");
                        } else {
                            tvOrderStatusTime.setText("预售中");
                            tvOperate.setText("去付尾款");
                            tvOperate.setBackgroundResource(R.color.color_CCCCCC);
                            tvOperate.setEnabled(false);
                            tvStart.setText("距离开售剩余 ");
                            tvTime.setText(TimeUtils.getSecondTime(start));
                            tvEnd.setText("");
                        }
                    }
                }
            } else if ("sharing".equals(status)) {
                // The first slot is styled as the group leader and shows the first member's
                // avatar. The tip reads "still N short, T left", with the deadline also stored in
                // endTime for the timer.
                statusTitleTv.setText("拼团中");
                statusTipsTv.setText("待分享");
                person1Iv.setBorderColor(ContextCompat.getColor(this, R.color.color_FFDB3C));
                person1Iv.setBorderWidth(SizeUtils.dp2px(1));
                person1DesTv.setBackgroundResource(R.drawable.shape_bg_yellow15);
                person1DesTv.setText("团长");
                person1DesTv.setTextColor(ContextCompat.getColor(this, R.color.color_4B3E05));
                GroupGoodsListBean groupGoodsList = shopOrderDetailData.getGroupGoodsList();
                if (null != groupGoodsList) {
                    diffNum = groupGoodsList.getDiffNum();
                    String validTime = groupGoodsList.getValidTime();
                    endTime = TimeUtils.UTCStringToLong(validTime);
                    String secondTime = TimeUtils.getSecondTime(endTime);
                    statusTipsTv.setText("待分享，还差" + diffNum + "人，剩余" + secondTime);
                    List<GroupGoodsListBean.MembersBean> members = groupGoodsList.getMembers();
                    if (members != null && members.size() > 0) {
                        GroupGoodsListBean.MembersBean membersBean = members.get(0);
                        String avatarKey = membersBean.getAvatarKey();
                        Glide.with(this).load(Contain.getImageUrl(this, avatarKey)).into(person1Iv);
                    }
                }
            } else if ("nopay".equals(status)) {
                //待支付
                l = TimeUtils.UTCStringToLong(statusChangedAt.getNopay());
                // The payment deadline counts from when the order became unpaid: 3 days for
                // auction goods and 3 hours for other goods, after which the text says the order
                // closes.
                if ("auctionGoods".equals(orderType)) {
                    //拍卖商品3天
                    remainTime = TimeUtils.getDayRemaintime(l, 3);
                } else {
                    //普通商品3小时
                    remainTime = TimeUtils.getHoursRemaintime(l, 3);
                }
                tvStart.setText("剩余");
                tvTime.setText(remainTime);
                tvEnd.setText("，逾时订单将自动关闭。");
                //拍卖商品有保证金
                if ("auctionGoods".equals(mData.getType())) {
                    // For auction orders, the margin text is filled and its row is then set to
                    // GONE.
                    mTvBuyMarginMoney.setText("￥" + mData.getBuyMarginMoney() + "保证金已参与抵扣");
                    mRlBuyMarginMoney.setVisibility(View.GONE);
                }
            } else if ("wait-shipping".equals(status)) {
                // The shipping deadline counts 5 days from the change to waiting for shipment, and
                // the text says a refund and close follow.
                remainTime = TimeUtils.getDayRemaintime(TimeUtils.UTCStringToLong(statusChangedAt.getWaitshipping()), 5);
                tvStart.setText("剩余");
                tvTime.setText(remainTime);
                tvEnd.setText("，逾时将自动退款并关闭订单。");
            } else if ("wait-receiving".equals(status)) {
                // Receipt is confirmed automatically 10 days after shipping; the start text is
                // cleared so the line begins with the remaining time.
                remainTime = TimeUtils.getDayRemaintime(TimeUtils.UTCStringToLong(statusChangedAt.getWaitreceiving()), 10);
                tvStart.setText("");
                tvTime.setText(remainTime);
                tvEnd.setText("后自动确认收货。");
            } else if ("evaluating".equals(status)) {
                //订单评价
                ShopOrderDetailData.RefundBean refund = shopOrderDetailData.getRefund();
                // The review window is 7 days from the change to evaluating. A refund with both
                // type and result replaces the countdown with the seller's decision.
                l = TimeUtils.UTCStringToLong(statusChangedAt.getEvaluating());
                if (null != refund) {
                    //此时有退款结果
                    String type = refund.getType();
                    String result = refund.getResult();
                    if (null != type && null != result) {
                        String decision = "";
                        String refundKind = "";
                        // The result maps "agree" to the agree word and anything else to refuse;
                        // the type maps "1" to refund, "2" to refund with return, and anything
                        // else to exchange. For example, type "2" with "agree" shows the seller
                        // agreeing to a refund with return.
                        if (result.equals("agree")) {
                            decision = "同意";
                        } else {
                            decision = "拒绝";
                        }
                        if (type.equals("1")) {
                            refundKind = "退款";
                        } else if (type.equals("2")) {
                            refundKind = "退款退货";
                        } else {
                            refundKind = "换货";
                        }
                        tvTime.setText("卖家" + (decision + refundKind));
                        tvStart.setText("");
                        tvEnd.setText("");
                    } else {
                        remainTime = TimeUtils.getDayRemaintime(l, 7);
                        tvStart.setText("");
                        tvTime.setText(remainTime);
                        tvEnd.setText("后自动好评。");
                    }
                } else {
                    remainTime = TimeUtils.getDayRemaintime(l, 7);
                    tvStart.setText("");
                    tvTime.setText(remainTime);
                    tvEnd.setText("后自动好评。");
                }
            } else if ("completed".equals(status)) {
                //订单完成
                ShopOrderDetailData.AccessBean access = shopOrderDetailData.getAccess();
                // The review is passed to the adapter with the order's spec items only when it has
                // text; otherwise the adapter keeps its empty view.
                List<ShopOrderDetailData.AccessBean> listData = new ArrayList<>();
                if (null != access && !TextUtils.isEmpty(access.getContent())) {
                    access.setItems(shopOrderDetailData.getItems());
                    listData.add(access);
                    adpter.setNewData(listData);
                }

                ShopOrderDetailData.RefundBean refund = shopOrderDetailData.getRefund();
                if (null != refund) {
                    //此时有退款结果
                    String type = refund.getType();
                    String result = refund.getResult();
                    if (null != type && null != result) {
                        String decision = "";
                        String refundKind = "";
                        if (result.equals("agree")) {
                            decision = "同意";
                        } else {
                            decision = "拒绝";
                        }
                        if (type.equals("1")) {
                            refundKind = "退款";
                        } else if (type.equals("2")) {
                            refundKind = "退款退货";
                        } else {
                            refundKind = "换货";
                        }
                        tvStart.setText("卖家" + (decision + refundKind) + "，本次交易订单已完成");
                        tvTime.setText("");
                        tvEnd.setText("");
                        // A completed refund-only order (type "1") hides the tracking row.
                        if (type.equals("1")) {
                            logisticsNumber.setVisibility(View.GONE);
                        }
                    } else {
                        tvStart.setText("本次交易订单已完成");
                        tvTime.setText("");
                        tvEnd.setText("");
                    }
                } else {
                    tvStart.setText("本次交易订单已完成");
                    tvTime.setText("");
                    tvEnd.setText("");
                }
            }
            // This runs after the status branches and overrides them: the tracking row appears
            // only when shipping has a courier name and shows "courier：number", and it is hidden
            // otherwise.
            if (mData.getShipping() != null && !TextUtils.isEmpty(mData.getShipping().getExpress()))
                logisticsNumber.setText(mData.getShipping().getExpress() + "：" + mData.getShipping().getNo());
            else {
                addressLine.setVisibility(View.GONE);
                logisticsNumber.setVisibility(View.GONE);
            }
            Glide.with(this)
                    .load(Contain.getImageUrl(this, shopOrderDetailData.getSeller().getAvatarKey()))
                    .apply(new RequestOptions().placeholder(R.drawable.ic_community_default))
                    .into(ivShopLogo);
            tvShopName.setText(shopOrderDetailData.getNickname());
            tvOrderNumber.setText("共" + quantity + "件 合计:");
            // The goods total and postage are formatted by the wallet formatter, while amount and
            // postage are kept raw for later maths.
            tvOrderMoney.setText("￥" + (DecimalFormatUtils.getInstance().getWalletDouble(shopOrderDetailData.getAmount())));
            tvGoodsPostage.setText(DecimalFormatUtils.getInstance().getWalletDouble(shopOrderDetailData.getPostage()));
            amount = shopOrderDetailData.getAmount();

            // When there is no payment record, money keeps its previous value until setAmount
            // recomputes it.
            if (null != shopOrderDetailData.getPayment()) {
                money = shopOrderDetailData.getPayment().getAmount();
                tvTotalAmount.setText(DecimalFormatUtils.getInstance().getWalletDouble(money));
            }

            postage = shopOrderDetailData.getPostage();
            // The fixed art-coin deduction is shown only after payment; unpaid orders use the
            // checkbox row instead.
            if (!"nopay".equals(shopOrderDetailData.getStatus())){
                tvYbDeduction.setText("-￥"+(shopOrderDetailData.getArtCoinMoney()));
            }

            // An empty message shows an input hint on unpaid orders and the word "none" on other
            // statuses.
            if (TextUtils.isEmpty(shopOrderDetailData.getLeaveWord())) {
                if ("nopay".equals(status)) {
                    etMessage.setHint("选填，建议填写和卖家协商好的内容");
                    etMessage.setText("");
                } else {
                    etMessage.setText("无");
                }
            } else {
                etMessage.setText(shopOrderDetailData.getLeaveWord());
            }

            // Goods subtotal used for coupons and art coins. For example, an amount of 120 with
            // postage of 20 gives 100.
            couponMoney = shopOrderDetailData.getAmount() - shopOrderDetailData.getPostage();
            if ("nopay".equals(shopOrderDetailData.getStatus())) {
                //待支付的时候
                if (shopOrderDetailData.getCanPayNum() > 0) {
                    tvCoupon.setVisibility(View.GONE);
                    ivGo.setVisibility(View.VISIBLE);
                    tvCouponNum.setVisibility(View.VISIBLE);
                    tvCouponNum.setText(shopOrderDetailData.getCanPayNum() + "个可用");
                    rlCoupon.setClickable(true);
                } else {
                    tvCoupon.setVisibility(View.VISIBLE);
                    ivGo.setVisibility(View.GONE);
                    tvNoCoupon.setVisibility(View.GONE);
                    tvCouponNum.setVisibility(View.GONE);
                    tvCoupon.setText("暂无优惠券可用");
                    tvCoupon.setTextColor(ContextCompat.getColor(this, R.color.text_999999));
                    rlCoupon.setClickable(false);
                }
                // Requests the art-coin quote for the subtotal with no coupon deduction yet; the
                // reply in requestArtCoinSuccess sets the deduction and calls setAmount.
                buyOrderPresenter.requestArtCoin(couponMoney + "","0");
            } else {
                // Paid orders show the coupon that was used as a fixed, non-tappable deduction,
                // and its id and price are kept in fields.
                coupons = shopOrderDetailData.getCoupons();
                if (null != coupons && null != coupons.getCouponsType()) {
                    couponsId = coupons.getId();
                    couponDeductionMoney = coupons.getCouponsType().getPrice();
                    tvCoupon.setText("-￥" + DecimalFormatUtils.getInstance().getWalletDouble(coupons.getCouponsType().getPrice()));
                    tvNoCoupon.setText("-￥" + DecimalFormatUtils.getInstance().getWalletDouble(coupons.getCouponsType().getPrice()));
                    tvCoupon.setTextColor(ContextCompat.getColor(OrderDetail2Activity.this, R.color.text_666666));
                    tvNoCoupon.setTextColor(ContextCompat.getColor(OrderDetail2Activity.this, R.color.text_666666));
                    ivGo.setVisibility(View.GONE);
                    tvCouponNum.setVisibility(View.GONE);
                    tvNoCoupon.setVisibility(View.GONE);
                    tvCoupon.setVisibility(View.VISIBLE);
                    rlCoupon.setClickable(false);
                } else {
                    //优惠券-0
                    couponDeductionMoney = 0;
                    ivGo.setVisibility(View.GONE);
                    tvCouponNum.setVisibility(View.GONE);
                    tvNoCoupon.setVisibility(View.GONE);
                    tvCoupon.setVisibility(View.VISIBLE);
                    tvCoupon.setText("无");
                    rlCoupon.setClickable(false);
                }

            }
        }

    }

    @Override
    public void requestDataFail(String msg) {
        // Any presenter failure is shown as a short toast with the server's message.
        ToastUtils.showShort(msg);
    }


    @Override
    public void requestDataSuccess() {
        // Opens the order list at tab index 5. CLEAR_TOP with SINGLE_TOP reuses an existing
        // order-list instance on the back stack and drops the screens above it.
        Intent intent = new Intent(this, MyOrderActivity.class);
        intent.putExtra("index", 5);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void getShopImAccountSuccess(Imaccount imAccount) {
    }

    @Override
    public void sureAddressSuccess() {
        // Uses the address saved in onActivityResult before the save request, so the rows show the
        // new address without reloading the detail.
        if (null != addressData) {
            tvUserName.setText(addressData.getName());
            tvPhone.setText(addressData.getPhone());
            AddressBean address = addressData.getAddress();
            tvPosition.setText(address.getProvince() + address.getCity() + address.getRegion() + address.getStreet());
            tvNoAddress.setVisibility(View.INVISIBLE);
            tvUserName.setVisibility(View.VISIBLE);
            tvPhone.setVisibility(View.VISIBLE);
            tvPosition.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void requestArtCoinSuccess(ResponseData<ArtCoin> data) {
        // Makes the art-coin row tappable, then handles two cases. With zero coins it clears both
        // deduction values and dims and locks the row. Otherwise it stores the coin count and
        // money deduction and lists the total coins, the coins usable on this order and their
        // value. Both paths end by recomputing the total.
        ArtCoin artCoin = data.getData();
        ybRl.setClickable(true);
        if (null != artCoin) {
            if (artCoin.getUserArtCoin()==0){
                tvYb.setText("暂无可用艺豆");
                ybDeductionMoney=0;
                ybArtMoney=0;
                ybRl.setClickable(false);
                ybRl.setAlpha(0.6f);
            }else {
                ybRl.setAlpha(1f);
                double artCoinMoney = artCoin.getArtCoinMoney();
                ybDeductionMoney = artCoinMoney;
                ybArtMoney=artCoin.getArtCoin();
                tvYb.setText("总艺豆" + DecimalFormatUtils.getInstance().getDouble(artCoin.getUserArtCoin())
                        + ",本单可用" + DecimalFormatUtils.getInstance().getDouble(artCoin.getArtCoin())
                        + "个抵扣" + DecimalFormatUtils.getInstance().getDouble(ybDeductionMoney) + "元"
                );
            }
            setAmount();
        }
    }

    private void setAmount() {
        // When the deductions exceed the goods subtotal, the total falls back to postage alone.
        // Example with the box ticked: amount 120, postage 20, coupon 30 and art coins 10 give 100
        // - 30 - 10 = 60, which is not negative, so money is 120 - 30 - 10 = 80. A coupon of 110
        // would make it negative, so money would be 20.
        if(ybCheckbox.isChecked()){
            money = (couponMoney - couponDeductionMoney - ybDeductionMoney < 0) ? postage : amount - couponDeductionMoney - ybDeductionMoney;
            tvTotalAmount.setText(DecimalFormatUtils.getInstance().getWalletDouble(money ));
        }else {
            money = (couponMoney - couponDeductionMoney < 0) ? postage : amount - couponDeductionMoney;
            tvTotalAmount.setText(DecimalFormatUtils.getInstance().getWalletDouble(money ));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        // BUGER_CHANGE reloads the whole detail. COUPON_MONEY applies the picker's choice, and
        // both of its branches re-request the art-coin quote with the subtotal and the new coupon
        // deduction so the art-coin value and total are refreshed.
        String msg = event.getMessage();
        if (EventConfig.BUGER_CHANGE.equals(msg)) {
            if (null != buyOrderPresenter) {
                buyOrderPresenter.requestBuyOrderDetail(orderId);
            }

        } else if (EventConfig.COUPON_MONEY.equals(msg)) {
            position = event.getPosition();
            // Position -1 clears the coupon: its id, object and deduction are reset and the
            // usable-count label is shown again.
            if (position == -1) {
                tvCouponNum.setVisibility(View.VISIBLE);
                tvNoCoupon.setVisibility(View.GONE);
                couponDeductionMoney = 0;
                money = amount;
                couponsId = "";
                coupons = null;
                setAmount();
                buyOrderPresenter.requestArtCoin(couponMoney + "",couponDeductionMoney+"");
            } else {
                double price;
                // A chosen coupon with no type counts as a deduction of 0. The total is recomputed
                // before the id is stored, and both happen before the art-coin request.
                if (null != event.getCouponsBean().getCouponsType()) {
                    price = event.getCouponsBean().getCouponsType().getPrice();
                } else {
                    price = 0;
                }
                tvCouponNum.setVisibility(View.GONE);
                tvNoCoupon.setVisibility(View.VISIBLE);
                tvNoCoupon.setText("-￥" + DecimalFormatUtils.getInstance().getWalletDouble(price));
                tvNoCoupon.setTextColor(ContextCompat.getColor(OrderDetail2Activity.this, R.color.text_333333));
                couponDeductionMoney = price;
                setAmount();
                couponsId = event.getCouponsBean().getId();
                buyOrderPresenter.requestArtCoin(couponMoney + "",couponDeductionMoney+"");
            }
        }

    }

    /**
     * 复制订单编号
     */
    public static void copyToClipboard(Context context, String content) {
        // Puts the order number on the clipboard as plain text under the label "text" and confirms
        // with a toast.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", content);
        clipboard.setPrimaryClip(clip);
        ToastUtils.showShort("已复制订单编号");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The timer is created once and started on each resume with a count of 1; onPause stops it
        // so it does not tick while the screen is hidden.
        if (timeCountUtils == null) {
            timeCountUtils = new TimeCountUtils(callBack);
        }
        timeCountUtils.startCount(1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (timeCountUtils != null) {
            timeCountUtils.stopCount();
        }
    }




    /**
     * 定时器回调
     */
    TimeCountUtils.CountCallBack callBack = () -> {
        // The callback does work only for sharing and presale orders; the other statuses have no
        // live countdown.
        if ("sharing".equals(status) || "preSell".equals(status)) {
            if (endTime != 0) {
                // When the deadline passes, the tip shows 00:00:00 and the timer stops; it starts
                // again on the next resume.
                if (System.currentTimeMillis() >= endTime) {
                    statusTipsTv.setText("待分享，还差" + diffNum + "人，剩余"+ "00:00:00");
                    timeCountUtils.stopCount();
                } else {
                    String secondTime = TimeUtils.getSecondTime(endTime);
                    statusTipsTv.setText("待分享，还差" + diffNum + "人，剩余" + secondTime);
                }
            }
            // Repeats requestOrderDetailSuccess's presale check each tick, so the button turns
            // enabled as soon as the balance window opens.
            if (preSell != null && preSell.isFirstPay()) {
                String secondStartTimes = preSell.getSecondStartTime();
                String secondEndTimes = preSell.getSecondEndTime();
                long start = TimeUtils.UTCStringToLong(secondStartTimes);
                long end = TimeUtils.UTCStringToLong(secondEndTimes);
                if (System.currentTimeMillis() > start) {
                    tvOrderStatusTime.setText("待付款");
                    tvOperate.setBackgroundResource(R.color.btn_color);
                    tvOperate.setEnabled(true);
                    tvStart.setText("距离开售剩余 ");
                    tvStart.setText("剩余");
                    tvTime.setText(TimeUtils.getSecondTime(end));
                    tvEnd.setText("，逾时订单将自动关闭，订金不退");
                } else {
                    tvOrderStatusTime.setText("预售中");
                    tvOperate.setBackgroundResource(R.color.color_CCCCCC);
                    tvOperate.setEnabled(false);
                    tvStart.setText("距离开售剩余 ");
                    tvTime.setText(TimeUtils.getSecondTime(start));
                    tvEnd.setText("");
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results are forwarded to the share SDK first, so its callbacks still run whichever
        // request code arrives.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // The address picker signals a choice with result code 110 and an "address" extra. The
        // address is kept for sureAddressSuccess, and its id is sent with the order id to save it.
        if (requestCode == FROM_NO_PAY && resultCode == 110) {
            if (null != data) {
                if (null != data.getSerializableExtra("address")) {
                    addressData = (AddAdressBean) data.getSerializableExtra("address");
                    addressBookId = addressData.getId();
                    buyOrderPresenter.requestSureAddress(orderId, addressBookId);
                }
            }
        }else if(requestCode==REQUEST_CODE_LEAVEWORD&&resultCode==RESULT_OK){
            // The editor's "result" text replaces the message shown on the page.
            if(data!=null){
                String result = data.getStringExtra("result");
                etMessage.setText(result);
            }
        }
    }

}
