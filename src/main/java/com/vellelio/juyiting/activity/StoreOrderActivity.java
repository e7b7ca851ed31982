/*
 * Shows a seller's view of one order, looked up by the order id passed in the launching intent.
 * onCreateView binds the views, registers click handlers and creates the StoreOrderPresenter.
 * Every onResume asks that presenter for the order again. requestOrderDetailSuccess stores the
 * result in the data field and fills the header, buyer, goods row, shipping address and logistics
 * line, then a status-specific countdown or refund summary. setViewByStatus and the later status
 * branches toggle some of the same views, and the later code wins where they overlap. onClick
 * reads the stored data to open price change, shipping, chat or logistics, or to copy the order
 * number.
 */
package com.vellelio.juyiting.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.BuyOrderData;
import com.vellelio.juyiting.bean.Imaccount;
import com.vellelio.juyiting.bean.OrderData;
import com.vellelio.juyiting.bean.ShopOrderDetailData;
import com.vellelio.juyiting.im.SessionHelper;
import com.vellelio.juyiting.mvp.shopOrder.StoreOrderPresenter;
import com.vellelio.juyiting.mvp.shopOrder.StoreOrderView;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.widget.DrawableCenterTextView;
import com.vellelio.juyiting.widget.YFToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 订单详情
 */
@Route(path = "/root/order_status_detail", extras = 800)
public class StoreOrderActivity extends BaseMVPActivity implements View.OnClickListener, StoreOrderView {

    public static final String OBJECTS = "OBJECTS";
    /**
     * Intent extra key read once in initTopBar, so callers must put the order id under this name.
     */
    public static final String ORDER_ID = "orderId";
    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @BindView(R.id.callBuyer_tv)
    DrawableCenterTextView callBuyer;
    @BindView(R.id.tv_copy)
    TextView tvCopy;//复制
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.shop_icon)
    CircleImageView shopIcon;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.order_type)
    TextView orderType;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.edit_price)
    TextView editPriceTv;
    @BindView(R.id.tv_no_address)
    TextView tvNoAddress;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_goods_postage)
    TextView tvGoodsPostage;
    @BindView(R.id.tv_goods_money)
    TextView tvGoodsMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.order_postage_type)
    TextView orderPostageType;
    @BindView(R.id.address_line)
    View addressLine;
    @BindView(R.id.bottom_btn)
    TextView bottomBtn;
    @BindView(R.id.refuse_ll)
    RelativeLayout refuseLl;
    @BindView(R.id.refuse_name)
    TextView refuseName;
    @BindView(R.id.refuse_phone)
    TextView refusePhone;
    @BindView(R.id.refuse_address)
    TextView refuseAddress;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.money_tv1)
    TextView moneyTv1;
    @BindView(R.id.money_tv2)
    TextView moneyTv2;
    @BindView(R.id.money_rl1)
    RelativeLayout moneyRl1;
    @BindView(R.id.money_line)
    View moneyLine;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.reson_title)
    TextView resonTitle;
    @BindView(R.id.rl_sure_address)
    RelativeLayout rlSureAddress;
    @BindView(R.id.refuse_address_ll)
    RelativeLayout refuseAddressLl;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    @BindView(R.id.tv_buy_margin_money)
    TextView mTvBuyMarginMoney;
    @BindView(R.id.rl_buy_margin_money)
    RelativeLayout mRlBuyMarginMoney;
    @BindView(R.id.tv_order_status_time)
    TextView tvOrderStatusTime;
    @BindView(R.id.iv_icon2)
    ImageView mIvIcon2;
    private StoreOrderPresenter storeOrderPresenter;
    /**
     * Read from the intent once and reused for every reload in onResume.
     */
    private String orderId;
    private String goodsName;
    private String goodsIvUrl;
    /**
     * Last order detail received. It stays null until the first successful load, and the price and
     * chat branches of onClick check for that before using it.
     */
    ShopOrderDetailData data;
    /**
     * Attribute name/value pairs from the order. They are stored before addGoodsView runs, because
     * that method reads them.
     */
    private List<BuyOrderData.ObjectsBean.ItemsBean> items;
    private int quantity;
    private String status;
    /**
     * Set only when the order's shipping has an express name, and passed on to the logistics
     * screen. A later load without an express leaves the earlier values in place.
     */
    private String expressNo;
    private String express;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_store_order);
        // Binding has to come before initTopBar, which dereferences the bound fields; calling
        // initTopBar first would throw NullPointerException.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initTopBar();
    }

    /**
     * Sets the title and registers this activity as the listener for the five clickable views. It
     * also creates the presenter that onResume relies on.
     */
    private void initTopBar() {
        TextView titleTv = topbar.findViewById(R.id.title);
        titleTv.setText("订单详情");
        bottomBtn.setOnClickListener(this);
        editPriceTv.setOnClickListener(this);
        callBuyer.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
        orderPostageType.setOnClickListener(this);
        storeOrderPresenter = new StoreOrderPresenter(this);
        orderId = getIntent().getStringExtra(ORDER_ID);
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        // This screen builds its own StoreOrderPresenter in initTopBar instead of returning one
        // here.
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here instead of once at creation fetches the detail again each time the
        // screen returns to the foreground, for example after the change-price screen closes.
        storeOrderPresenter.requestStoreOrderDetail(orderId);
    }


    /**
     * Renders the single goods row. It reads items, quantity and data, so the caller must set all
     * three first; requestOrderDetailSuccess does this before calling.
     */
    private void addGoodsView(final ShopOrderDetailData.GoodsBean bean) {
        // Clearing first keeps repeated loads from stacking duplicate rows in llGoods.
        llGoods.removeAllViews();
        View view = View.inflate(this, R.layout.item_order_message_layout, null);
        TextView tv_goods_name = (TextView) view.findViewById(R.id.tv_goods_name);
        TextView tv_goods_property = (TextView) view.findViewById(R.id.tv_goods_property);
        TextView tv_goods_price = (TextView) view.findViewById(R.id.tv_goods_price);
        ImageView iv_goods_image = (ImageView) view.findViewById(R.id.iv_goods_image);
        TextView tv_goods_num = (TextView) view.findViewById(R.id.tv_goods_num);

        RelativeLayout rl_operate = (RelativeLayout) view.findViewById(R.id.rl_operate);
        RelativeLayout rl_item = (RelativeLayout) view.findViewById(R.id.rl_item);
        //属性
        if (items != null && items.size() > 0) {
            // Joins the pairs as name, full-width colon, value and a space. For example, items
            // (颜色, 红) and (尺寸, L) give "颜色：红 尺寸：L ".
            StringBuffer s = new StringBuffer();
            for (BuyOrderData.ObjectsBean.ItemsBean item : items) {
                s.append(item.getName()).append("：").append(item.getVal()).append(" ");
            }
            tv_goods_property.setText(s.toString());
        } else {
            tv_goods_property.setText("");
        }
        if (bean != null) {
            goodsName = bean.getTitle();
            tv_goods_name.setText(goodsName);
            // The price comes from the order data, not from the goods bean.
            tv_goods_price.setText("￥ " + data.getPrice());
            tv_goods_num.setText("x" + quantity);
            // Only the first photo key is loaded. When it is empty, the image view keeps its
            // layout default.
            if (bean.getPhotoKeys() != null && bean.getPhotoKeys().size() > 0) {
                if (!TextUtils.isEmpty(bean.getPhotoKeys().get(0))) {
                    goodsIvUrl = Contain.getImageUrl(this, bean.getPhotoKeys().get(0));
                    Glide.with(this).load(goodsIvUrl).into(iv_goods_image);
                }
            }
        }
        rl_operate.setVisibility(View.GONE);
        llGoods.addView(view);

        // The type is read when the row is clicked, and types outside the five handled here do
        // nothing. The auction URL appends the current milliseconds, so each open builds a
        // different URL.
        rl_item.setOnClickListener(v -> {
            //点击查看商品详情
            if ("goods".equals(data.getType()) || "groupGoodsList".equals(data.getType()) || "preSellGoods".equals(data.getType())) {
                ARouter.getInstance()
                        .build("/visitor/goodsDetailNew")
                        .withString("goodsID", bean.getId())
                        .navigation();
            } else if ("auctionGoods".equals(data.getType())) {
                ARouter.getInstance().build("/visitor/auction_info_x5webview")
                        .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id=" + bean.getId() + "&time=" + System.currentTimeMillis())
                        .navigation();

            } else if ("artistGoods".equals(data.getType())) {
                ARouter.getInstance()
                        .build("/visitor/artDetail")
                        .withString("id", bean.getId())
                        .navigation();
            }
        });
    }

    /**
     * nopay：待付款
     * wait-shipping：待发货
     * wait-receiving：待收货
     * evaluating：等待买家评价
     * completed：完成交易
     */
    private void setViewByStatus() {

        // The status must be non-null, since a String switch on null throws NullPointerException.
        // Any value other than these five leaves the views unchanged.
        switch (data.getStatus()) {
            case "nopay":
                addressLine.setVisibility(View.GONE);
                orderPostageType.setVisibility(View.GONE);
                bottomBtn.setVisibility(View.GONE);
                bottomLl.setVisibility(View.VISIBLE);
                bottomBtn.setText("修改价格");
                orderStatus.setText("待买家付款");
                refuseLl.setVisibility(View.VISIBLE);
                resonTitle.setText("买家留言：");
                tvOrderStatusTime.setText("待买家付款");
                ivOrderStatus.setImageResource(R.mipmap.mine_icon_payment);
                break;
            // Shows the bottom button. Because the status is not nopay, onClick turns a tap on it
            // into the DeliveryActivity launch.
            case "wait-shipping":
                refuseLl.setVisibility(View.VISIBLE);
                resonTitle.setText("买家留言：");
                addressLine.setVisibility(View.GONE);
                orderPostageType.setVisibility(View.GONE);
                bottomBtn.setVisibility(View.VISIBLE);
                orderStatus.setText("待发货");
                tvOrderStatusTime.setText("待发货");
                refuseLl.setVisibility(View.GONE);
                ivOrderStatus.setImageResource(R.mipmap.order_icon_send);
                break;
            // Shows the logistics row, which requestOrderDetailSuccess hides again when the
            // shipping has no express name.
            case "wait-receiving":
                addressLine.setVisibility(View.VISIBLE);
                orderPostageType.setVisibility(View.VISIBLE);
                bottomBtn.setVisibility(View.GONE);
                //待收货
                orderStatus.setText("待买家确认收货");
                tvOrderStatusTime.setText("待买家确认收货");
                //待收货
                ivOrderStatus.setImageResource(R.mipmap.order_icon_receive);
                break;
            // The evaluating and completed cases clear orderStatus; the refund handling in
            // requestOrderDetailSuccess then decides what the countdown area says.
            case "evaluating":
                refuseLl.setVisibility(View.VISIBLE);
                addressLine.setVisibility(View.VISIBLE);
                orderPostageType.setVisibility(View.VISIBLE);
                bottomBtn.setVisibility(View.GONE);
                orderStatus.setText("");
                //进入评论
                tvOrderStatusTime.setText("待买家评论");
                ivOrderStatus.setImageResource(R.mipmap.order_icon_finish);
                break;
            case "completed"://已完成
                refuseLl.setVisibility(View.GONE);
                refuseAddressLl.setVisibility(View.GONE);
                addressLine.setVisibility(View.VISIBLE);
                orderPostageType.setVisibility(View.VISIBLE);
                bottomBtn.setVisibility(View.GONE);
                orderStatus.setText("");
                //完成
                tvOrderStatusTime.setText("已完成");
                ivOrderStatus.setImageResource(R.mipmap.order_icon_finish);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Branches that navigate return early; the others break with a message for the toast at
        // the end.
        String mes = "";
        switch (v.getId()) {
            // Both views share one action, chosen by status. For nopay, auction, group and
            // pre-sell orders get a refusal message and other types open the change-price route.
            // Any other status opens DeliveryActivity.
            case R.id.bottom_btn:
            case R.id.edit_price:
                //立即改价
                if (data == null) {
                    return;
                }
                if ("nopay".equals(data.getStatus())) {
                    if ("auctionGoods".equals(data.getType())) {
                        mes = "竞拍订单不能修改价格";
                    } else if ("groupGoodsList".equals(data.getType())) {
                        mes = "拼团订单不能修改价格";
                    } else if ("preSellGoods".equals(data.getType())) {
                        mes = "预售订单不能修改价格";
                    } else {
                        ARouter.getInstance().build("/root/change_price")
                                .withString("orderId", data.getId())
                                .navigation();
                        return;
                    }
                } else {
                    // finish() removes this detail screen, so the next open after shipping loads
                    // fresh data.
                    Intent intent = new Intent(this, DeliveryActivity.class);
                    intent.putExtra("no", data.getNo());
                    intent.putExtra("orderId", data.getId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    APP.getInstance().startActivity(intent);
                    finish();
                    return;
                }
                break;
            case R.id.callBuyer_tv:
                //联系买家
                if (!LoginManager.getInstance().isLogin() || LoginManager.getInstance().getUser() == null) {
                    LoginManager.getInstance().toLogin(this);
                    return;
                } else {
                    if (data == null || data.getBuyer() == null) {
                        mes = "数据获取失败";
                    } else if (LoginManager.getInstance().getUser().getId().equals(data.getBuyer().getId())) {
                        mes = "不能与自己交流";
                    } else {
                        Imaccount imaccount = data.getBuyer().getImAccount();
                        if (imaccount != null) {
                            SessionHelper.startP2PSession(getContext(), imaccount.getAccid(), 0);
                            return;
                        }
                        // Reached only when the buyer has no IM account.
                        mes = "该商家尚未开通聊天功能";
                    }
                }
                break;
            case R.id.order_postage_type:
                //物流信息
                ARouter.getInstance().build("/root/my_order_logistics_detail")
                        .withString("number", expressNo)
                        .withString("company", express)
                        .withString("payorder", data.getNo())
                        .withString("type", "0")
                        .withString("image", data.getGoods() != null && data.getGoods().getPhotoKeys() != null && !data.getGoods().getPhotoKeys().isEmpty() ? data.getGoods().getPhotoKeys().get(0) : "")
                        .withString("address", tvPosition.getText().toString())
                        .navigation();
                return;
            case R.id.tv_copy:
                //复制订单号
                copyToClipboard(this, data.getNo());
                return;
            default:
                return;
        }
        // Every path that reaches this line has set mes, so the toast never shows empty text.
        ToastUtils.showShort(mes);
    }

    @Override
    public void requestOrderDetailSuccess(ShopOrderDetailData data) {
        // A null result is ignored, so the screen keeps the previous order's contents.
        if (data == null) {
            return;
        }
        // Stored before anything else, because setViewByStatus, addGoodsView and onClick all read
        // this field.
        this.data = data;
        orderNumber.setText("订单编号：" + data.getNo());
        //用户昵称
        shopName.setText(data.getBuyer() != null ? data.getBuyer().getNickname() : "");
        //邮费
        tvGoodsPostage.setText("" + data.getPostage());
        //商品价格
        String sellAmount = data.getSellAmount();
        // Prefers sellAmount and falls back to amount. For example, an empty sellAmount with
        // amount 99 displays "99".
        tvGoodsMoney.setText(TextUtils.isEmpty(sellAmount) ? data.getAmount() + "" : sellAmount);

        //订单类型
        String typeName = "";
        // Any type other than the four named here is labelled as an artwork order.
        if ("goods".equals(data.getType())) {
            typeName = "店铺订单";
        } else if ("auctionGoods".equals(data.getType())) {
            typeName = "竞拍订单";
        } else if ("groupGoodsList".equals(data.getType())) {
            typeName = "拼团订单";
        } else if ("preSellGoods".equals(data.getType())) {
            typeName = "预售订单";
        } else {
            typeName = "作品订单";
        }
        orderType.setText(typeName);
        //买家头像
        ImageLoaderManager.loadImage(Contain.getImageUrl(this, data.getBuyer() != null ? data.getBuyer().getAvatarKey() : ""), shopIcon);

        // Runs before the status branches further down, which override some of its text and
        // visibility.
        setViewByStatus();

        items = data.getItems();
        quantity = data.getQuantity();
        tvOrderNumber.setText("共" + quantity + "件");
        // Without goods, llGoods keeps whatever row an earlier load added.
        if (data.getGoods() != null) {
            addGoodsView(data.getGoods());
        }
        //收货地址
        if (TextUtils.isEmpty(data.getShippingname())) {
            tvUserName.setVisibility(View.INVISIBLE);
            tvUserPhone.setVisibility(View.INVISIBLE);
            tvPosition.setVisibility(View.INVISIBLE);
            tvNoAddress.setVisibility(View.VISIBLE);
        } else {
            tvUserName.setVisibility(View.VISIBLE);
            tvUserPhone.setVisibility(View.VISIBLE);
            tvPosition.setVisibility(View.VISIBLE);
            tvNoAddress.setVisibility(View.GONE);
        }
        tvUserName.setText(data.getShippingname());
        tvUserPhone.setText(data.getShippingphone());
        ShopOrderDetailData.AddressBean address = data.getAddress();
        this.items = items;
        // Parts are joined with no separators, for example "A省" "B市" "C区" "D路" becomes "A省B市C区D路".
        // With no address, tvPosition keeps its previous text, which the logistics route then
        // sends on.
        if (address != null) {
            tvPosition.setText(address.getProvince() + address.getCity() + address.getRegion() + address.getStreet());
        }
        //物流方式
        if (data.getShipping() == null || TextUtils.isEmpty(data.getShipping().getExpress())) {
            addressLine.setVisibility(View.GONE);
            orderPostageType.setVisibility(View.GONE);
        } else {
            expressNo = data.getShipping().getNo();
            express = data.getShipping().getExpress();
            orderPostageType.setText(data.getShipping().getExpress() + "：" + expressNo);
        }


        // The nopay, wait-shipping, wait-receiving and evaluating branches dereference this
        // without a null check; only completed does not read it.
        ShopOrderDetailData.StatusChangedAtBean statusChangedAt = data.getStatusChangedAt();
        status = data.getStatus();
        // Each branch fills the tvStart, tvTime and tvEnd sentence. The remaining time is computed
        // by TimeUtils from the moment the order entered that status.
        if ("nopay".equals(status)) {//待付款
            //竞拍订单的剩余时间按天计算，其他的按小时
            long UTCTime = TimeUtils.UTCStringToLong(statusChangedAt.getNopay());
            String countTime;
            if ("auctionGoods".equals(data.getType())) {
                countTime = TimeUtils.getDayRemaintime(UTCTime, 3);
            } else {
                countTime = TimeUtils.getHoursRemaintime(UTCTime, 3);
            }
            tvStart.setText("剩余");
            tvTime.setText(countTime);
            tvEnd.setText("，逾时订单将自动关闭。");
            reason.setText(data.getLeaveWord());

            // For auction orders the deposit text is set, but its row is hidden.
            if ("auctionGoods".equals(data.getType())) {
                mTvBuyMarginMoney.setText("￥" + data.getBuyMarginMoney() + "保证金已参与抵扣");
                mRlBuyMarginMoney.setVisibility(View.GONE);
            }
        } else if ("wait-shipping".equals(status)) {

            long UTCTime = TimeUtils.UTCStringToLong(statusChangedAt.getWaitshipping());
            String countdown = TimeUtils.getDayRemaintime(UTCTime, 5);
            tvStart.setText("剩余");
            tvTime.setText(countdown);
            tvEnd.setText("，逾时将自动退款并关闭订单。");
            reason.setText(data.getLeaveWord());

        } else if ("wait-receiving".equals(status)) {

            long UTCTime = TimeUtils.UTCStringToLong(statusChangedAt.getWaitreceiving());
            String countdown = TimeUtils.getDayRemaintime(UTCTime, 10);
            tvStart.setText("");
            tvTime.setText(countdown);
            tvEnd.setText("后自动确认收货。");

        } else if ("evaluating".equals(status)) {
            // A refund with both type and result replaces the countdown with the seller's
            // decision. For example, result "agree" with type "2" reads 卖家同意退款退货. A type other
            // than "1" or "2" is treated as an exchange.
            ShopOrderDetailData.RefundBean refund = data.getRefund();
            long UTCTime = TimeUtils.UTCStringToLong(statusChangedAt.getEvaluating());
            orderStatus.setText("");
            if (refund != null) {

                String type = refund.getType();
                String result = refund.getResult();
                if (type != null && result != null) {
                    String operate = result.equals("agree") ? "同意" : "拒绝";
                    operate += type.equals("1") ? "退款" : (type.equals("2") ? "退款退货" : "换货");

                    tvTime.setText("卖家" + operate);
                    tvStart.setText("");
                    tvEnd.setText("");
                    // Agreement shows the return address block and hides the reason block; a
                    // refusal does the opposite.
                    refuseLl.setVisibility(result.equalsIgnoreCase("agree") ? View.GONE : View.VISIBLE);
                    refuseAddressLl.setVisibility(result.equalsIgnoreCase("agree") ? View.VISIBLE : View.GONE);
                    reason.setText(refund.getReason());
                    refuseName.setText(refund.getRefundname());
                    refusePhone.setText(refund.getRefundphone());
                    // Leaves the refund address text unchanged when the refund has no address.
                    // Nothing else in the method follows this point.
                    if (refund.getAddress() == null) return;
                    refuseAddress.setText(refund.getAddress().getProvince()
                            + refund.getAddress().getCity()
                            + refund.getAddress().getRegion()
                            + refund.getAddress().getStreet());
                } else {
                    // A refund missing its type or result falls back to the same countdown as an
                    // order with no refund.
                    String countdown = TimeUtils.getDayRemaintime(UTCTime, 7);
                    tvStart.setText("");
                    tvTime.setText(countdown);
                    tvEnd.setText("后自动好评。");
                }
            } else {
                String countdown = TimeUtils.getDayRemaintime(UTCTime, 7);
                tvStart.setText("");
                tvTime.setText(countdown);
                tvEnd.setText("后自动好评。");
            }

        } else if ("completed".equals(status)) {
            // A completed order with no refund also shows the money row and its divider. The
            // refund paths leave these two views as they were.
            ShopOrderDetailData.RefundBean refund = data.getRefund();
            orderStatus.setText("");
            if (refund == null) {

                tvStart.setText("本次交易订单已完成");
                tvTime.setText("");
                tvEnd.setText("");
                moneyRl1.setVisibility(View.VISIBLE);
                moneyLine.setVisibility(View.VISIBLE);

            } else {
                String type = refund.getType();
                String result = refund.getResult();
                // Uses the same decision text as the evaluating branch, with the completion note
                // appended.
                if (type != null && result != null) {
                    String operate = result.equals("agree") ? "同意" : "拒绝";
                    operate += type.equals("1") ? "退款" : (type.equals("2") ? "退款退货" : "换货");
                    tvStart.setText("卖家" + operate + "，本次交易订单已完成");
                    tvTime.setText("");
                    tvEnd.setText("");
                } else {
                    tvStart.setText("本次交易订单已完成");
                    tvTime.setText("");
                    tvEnd.setText("");
                }
            }
        }

    }


    /**
     * Failures are ignored, so the screen keeps whatever the last successful load showed.
     */
    @Override
    public void requestDataFail(String msg) {
    }

    /**
     * The list callbacks of StoreOrderView are empty here, because this screen shows only a single
     * order.
     */
    @Override
    public void requestOrderSuccess(OrderData data) {

    }

    @Override
    public void loadMoreOrderSuccess(OrderData data) {

    }

    @Override
    public void loadMoreEnd() {

    }


    /**
     * 将要复制的内容放入剪贴板
     *
     * @param context Context
     * @param text    要复制的内容
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showShort("已复制订单编号");
    }

}
