/*
 * Shows the after-sales detail of one order. onResume asks BuyOrderPresenter for the order, using
 * the id read from the intent, and requestOrderDetailSuccess copies the reply into fields. It then
 * builds the goods card, the refund info, the return address and the status banner. Which rows,
 * buttons and labels appear depends on the refund type ("1", "2" or other), the seller's result
 * and the shipping status. The click handler later reads those same labels and fields to decide
 * where to route with ARouter. initView must run before onResume because it creates the presenter
 * and inflates the voucher image stub.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.ArtCoin;
import com.vellelio.juyiting.bean.BuyOrderData;
import com.vellelio.juyiting.bean.Imaccount;
import com.vellelio.juyiting.bean.ShopOrderDetailData;
import com.vellelio.juyiting.im.SessionHelper;
import com.vellelio.juyiting.mvp.myorder.BuyOrderPresenter;
import com.vellelio.juyiting.mvp.myorder.BuyOrderView;
import com.vellelio.juyiting.mvp.postcart.ImageCardFile;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.widget.StubImageView;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后详情
 */
@Route(path = "/root/my_order_return_info", extras = 800)
public class ReturnInfoActivity extends BaseMVPActivity implements BuyOrderView {


    @BindView(R.id.topbar)
    YFToolbar mTopBar;
    @BindView(R.id.info_title)
    TextView infoTitle;
    @BindView(R.id.return_number)
    TextView returnNumber;
    @BindView(R.id.agree_status)
    TextView agreeStatus;
    @BindView(R.id.return_money)
    TextView returnMoney;
    @BindView(R.id.return_des)
    TextView returnDes;
    @BindView(R.id.return_reason)
    TextView returnReason;

    @BindView(R.id.consult_layout)
    LinearLayout consultLayout;
    @BindView(R.id.logistics_info)
    TextView logisticsInfo;
    @BindView(R.id.consult)
    TextView consult;
    @BindView(R.id.cancel_return)
    TextView cancelReturn;
    @BindView(R.id.modify_return)
    TextView modifyReturn;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.address_ll)
    LinearLayout addressLl;

    @BindView(R.id.talk_history)
    TextView talkHistory;


    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.return_type)
    TextView returnType;
    @BindView(R.id.return_date)
    TextView returnDate;
    /**
     * Not bound by ButterKnife: initView finds it, sets its layout to viewstub_picbody and
     * inflates it once, and mMultiImageView is the image holder inside that inflated layout.
     */
    ViewStub viewstub;
    private StubImageView mMultiImageView;

    @BindView(R.id.consult_ll)
    LinearLayout consultLl;
    @BindView(R.id.two_btn_ll)
    LinearLayout twoBtnLl;
    @BindView(R.id.three_btn_ll)
    LinearLayout threeBtnLl;
    @BindView(R.id.return_way)
    TextView returnWay;
    @BindView(R.id.amout_tv)
    TextView amoutTv;
    @BindView(R.id.return_money_ll)
    LinearLayout returnMoneyLl;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.image_ll)
    LinearLayout imageLl;

    /**
     * Point into the goods card built by addGoodsView and stay null until the first detail reply,
     * which is why the click routes check them before reading their text.
     */
    private TextView tvGoodsName, tvGoodsProperty;

    private TextView titleTV;
    /**
     * Refund type from the reply: "1" is shown as refund only, "2" as refund with return, and any
     * other value as exchange. It also picks the modify route and is passed on to the
     * tracking-number screen.
     */
    private String type;
    private String no;
    /**
     * Seller chat account, null until a reply carries a seller with one; while null, toChat shows
     * a toast instead of opening a session.
     */
    private Imaccount imAccount;
    private String orderId;
    private String orderType;
    /**
     * Refund's last status: with type "1", the value "wait-shipping" sends the modify button to
     * the refund-money form instead of the refund-apply form.
     */
    private String lastStatus;

    public static final String STATUS = "status";
    public static final String ORDER_ID = "orderId"; //订单Id
    public static final String ORDER_TYPE = "orderType";

    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.rl_sure_address)
    RelativeLayout rlSureAddress;
    @BindView(R.id.tv_sure_address)
    TextView tvSureAddress;

    private BuyOrderPresenter buyOrderPresenter;
    /**
     * Last order detail reply, read later by the goods-card click and goLogisticsInfo.
     */
    private ShopOrderDetailData mData;
    private String sellerId = "";
    private int quantity;
    /**
     * amount is the order amount, money the payment amount and postage the postage, and all three
     * are forwarded to the modify screens. money keeps its earlier value when a reply has no
     * payment.
     */
    private double amount;
    private double money;
    private double postage;
    /**
     * goodsIvUrl starts empty and is replaced only when the goods has a photo key, so Glide and
     * the forwarded routes get an empty string for goods without photos.
     */
    private String goodsName, goodsIvUrl = "";
    private String goodsState;
    private String reason, des;
    /**
     * Spec name/value pairs of the order, turned into the property line of the goods card.
     */
    private List<BuyOrderData.ObjectsBean.ItemsBean> items;


    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        // Views are bound before initTopBar and initView because both use bound fields.
        setContentView(R.layout.activity_return_info);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initTopBar();
        initView();
    }

    private void initTopBar() {
        // The title view lives inside the custom toolbar; requestOrderDetailSuccess later retitles
        // it by refund type.
        titleTV = (TextView) mTopBar.findViewById(R.id.title);
        titleTV.setText("订单详情");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the detail each time the screen comes back to the front, so the page shows the
        // latest refund state after the screens opened from here close.
        buyOrderPresenter.requestBuyOrderDetail(orderId);
    }

    private void initView() {
        // Every request and route on this screen uses this id.
        orderId = getIntent().getStringExtra(ORDER_ID);

        viewstub = (ViewStub) findViewById(R.id.viewStub);
        viewstub.setLayoutResource(R.layout.viewstub_picbody);
        View inflate = viewstub.inflate();
        mMultiImageView = (StubImageView) inflate.findViewById(R.id.community_item_holder_image);

        // Built with this activity as its view, so results come back through the BuyOrderView
        // methods below.
        buyOrderPresenter = new BuyOrderPresenter(this);

    }

    private void addGoodsView(ShopOrderDetailData.GoodsBean bean) {
        // Cleared first because each reply rebuilds the card; without this, cards would stack up
        // on every onResume.
        llGoods.removeAllViews();
        View inflate = View.inflate(this, R.layout.item_order_message_layout, null);
        tvGoodsName = inflate.findViewById(R.id.tv_goods_name);
        tvGoodsProperty = inflate.findViewById(R.id.tv_goods_property);
        TextView tvGoodsPrice = inflate.findViewById(R.id.tv_goods_price);
        ImageView ivGoodsImage = inflate.findViewById(R.id.iv_goods_image);
        TextView tvGoodsNum = inflate.findViewById(R.id.tv_goods_num);
        RelativeLayout rlOperate = inflate.findViewById(R.id.rl_operate);
        RelativeLayout rlItem = inflate.findViewById(R.id.rl_item);

        // Joins each spec as name, full-width colon, value and a space: items 颜色/红 and 尺寸/L give
        // "颜色：红 尺寸：L " with a trailing space. A null or empty list blanks the line.
        if (items != null && items.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (BuyOrderData.ObjectsBean.ItemsBean itemsBean : items) {
                stringBuffer.append(itemsBean.getName()).append("：").append(itemsBean.getVal()).append(" ");
            }
            tvGoodsProperty.setText(stringBuffer.toString());
        } else {
            tvGoodsProperty.setText("");
        }

        if (bean != null) {
            goodsName = bean.getTitle();
            tvGoodsName.setText(goodsName);
            // The price comes from the order rather than the goods bean. quantity was set by
            // requestOrderDetailSuccess before this call.
            tvGoodsPrice.setText("￥ " + mData.getPrice());
            tvGoodsNum.setText("x" + quantity);
            // Only the first photo key is used, turned into a full URL by Contain.getImageUrl.
            if (bean.getPhotoKeys() != null && bean.getPhotoKeys().size() > 0) {
                goodsIvUrl = Contain.getImageUrl(ReturnInfoActivity.this, bean.getPhotoKeys().get(0));
            }
            Glide.with(this).load(goodsIvUrl).into(ivGoodsImage);
        }

        // The card's operation row is hidden on this screen.
        rlOperate.setVisibility(View.GONE);

        llGoods.addView(inflate);


        // Routing depends on the order type in mData. "goods" opens the native goods page.
        // "auctionGoods" opens a web page whose URL carries the goods id and the current time in
        // milliseconds. Any other type does nothing.
        rlItem.setOnClickListener(v -> {
            if (bean == null) {
                return;
            }
            if ("goods".equals(mData.getType())) {
                ARouter.getInstance().build("/visitor/goodsDetailNew").withString("goodsID", bean.getId()).navigation();
            } else if ("auctionGoods".equals(mData.getType())) {
                ARouter.getInstance()
                        .build("/visitor/auction_info_x5webview")
                        .withString("url", Contain.HTTPCONFIG.HTML_HOST
                                + "yftdwap/goods/auctionGoodDetail2.html?id=" + bean.getId() + "&time=" + System.currentTimeMillis()).navigation();
            }
        });


    }

    @OnClick({R.id.consult, R.id.logistics_info, R.id.cancel_return, R.id.modify_return, R.id.agree_status, R.id.talk_history, R.id.consult_ll, R.id.consult_layout})
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            // All three consult views open the seller chat.
            case R.id.consult_ll:
            case R.id.consult_layout:
            case R.id.consult:
                toChat();
                break;
            case R.id.logistics_info: //物流信息
                goLogisticsInfo();
                break;
            case R.id.cancel_return:
                // Asks the presenter to cancel the refund for this order id.
                buyOrderPresenter.requestCancelRefund(orderId);
                break;
            case R.id.modify_return:
                // The button text acts as the state check: requestOrderDetailSuccess sets it to
                // "修改申请" in the pending case, and any other text makes this click do nothing.
                if (modifyReturn.getText().toString().equals("修改申请")) {
                    // Type "1" branches again on lastStatus. Type "2" sends form_key 101, any
                    // other type sends 102, and type "1" outside wait-shipping sends 100.
                    if ("1".equals(type)) {
                        // Refund-only before shipping goes to the refund-money form with type 1.
                        // It sends the card's name text, while the other routes send goodsName.
                        if ("wait-shipping".equals(lastStatus)) {
                            ARouter.getInstance()
                                    .build("/root/my_order_apply_refund_money")
                                    .withString("orderId", orderId)
                                    .withString("goodsName", tvGoodsName != null ? tvGoodsName.getText().toString() : "")
                                    .withString("goodsDes", tvGoodsProperty != null ? tvGoodsProperty.getText().toString() : "")
                                    .withInt("goodsNum", quantity)
                                    .withString("goodsIcon", goodsIvUrl)
                                    .withString("reason", reason)
                                    .withString("des", des)
                                    .withDouble("amount", amount)
                                    .withDouble("money", money)
                                    .withDouble("postage", postage)
                                    .withInt("type", 1)
                                    .navigation();
                        } else {
                            // form_key 100 is sent for type "1" when lastStatus is not
                            // wait-shipping; this is the only route that also forwards goodsState.
                            ARouter.getInstance()
                                    .build("/root/my_order_commit_refund_apply")
                                    .withInt("form_key", 100)
                                    .withString("orderId", orderId)
                                    .withString("goodsName", goodsName)
                                    .withString("goodsDes", tvGoodsProperty != null ? tvGoodsProperty.getText().toString() : "")
                                    .withInt("goodsNum", quantity)
                                    .withString("reason",reason)
                                    .withString("goodsState",goodsState)
                                    .withString("des",des)
                                    .withString("goodsIcon", goodsIvUrl)
                                    .withDouble("amount", amount)
                                    .withDouble("money", money)
                                    .withDouble("postage", postage)
                                    .navigation();
                        }
                    } else if ("2".equals(type)) {
                        ARouter.getInstance()
                                .build("/root/my_order_commit_refund_apply")
                                .withInt("form_key", 101)
                                .withString("orderId", orderId)
                                .withString("goodsName", goodsName)
                                .withString("goodsDes", tvGoodsProperty != null ? tvGoodsProperty.getText().toString() : "")
                                .withInt("goodsNum", quantity)
                                .withString("reason",reason)
                                .withString("des",des)
                                .withString("goodsIcon", goodsIvUrl)
                                .withDouble("amount", amount)
                                .withDouble("money", money)
                                .withDouble("postage", postage)
                                .navigation();
                    } else {
                        // Any type other than "1" or "2", including null, lands here with form_key
                        // 102.
                        ARouter.getInstance()
                                .build("/root/my_order_commit_refund_apply")
                                .withInt("form_key", 102)
                                .withString("orderId", orderId)
                                .withString("goodsName", goodsName)
                                .withString("goodsDes", tvGoodsProperty != null ? tvGoodsProperty.getText().toString() : "")
                                .withInt("goodsNum", quantity)
                                .withString("reason",reason)
                                .withString("des",des)
                                .withString("goodsIcon", goodsIvUrl)
                                .withDouble("amount", amount)
                                .withDouble("money", money)
                                .withDouble("postage", postage)
                                .navigation();
                    }

                }
                break;
            case R.id.agree_status:
                // The label was set from shipStatus: "填写单号" when it was "notwrite", "物流信息"
                // otherwise. Any other text does nothing.
                if (agreeStatus.getText().toString().equals("填写单号")) {
                    // Passes the return contact and address as they appear on screen, so the
                    // tracking-number form starts from them.
                    ARouter.getInstance()
                            .build("/root/my_order_edit_tickets")
                            .withString("type", type)
                            .withString("orderId", orderId)
                            .withString("no", no)
                            .withString("refundname", tvUserName != null ? tvUserName.getText().toString() : "")
                            .withString("refundphone", tvUserPhone != null ? tvUserPhone.getText().toString() : "")
                            .withString("address", tvPosition != null ? tvPosition.getText().toString() : "")
                            .navigation();
                } else if (agreeStatus.getText().toString().equals("物流信息")) {
                    goLogisticsInfo();
                }

                break;

            case R.id.talk_history:
                // Opens the negotiation history with the same goods card data and order amount.
                ARouter.getInstance()
                        .build("/root/my_order_counsult_history")
                        .withString("orderId", orderId)
                        .withString("goodsName", tvGoodsName != null ? tvGoodsName.getText().toString() : "")
                        .withString("goodsDes", tvGoodsProperty != null ? tvGoodsProperty.getText().toString() : "")
                        .withInt("goodsNum", quantity)
                        .withString("goodsIcon", goodsIvUrl)
                        .withDouble("amount", amount)
                        .navigation();
                break;

            default:
                break;
        }
    }

    private void goLogisticsInfo() {
        // Reads the refund's shipping record and return address from mData, so it needs a loaded
        // reply that has a refund. With no shipping record, nothing happens.
        ShopOrderDetailData.ShipPingBean shipPingBean = mData.getRefund().getShipping();
        ShopOrderDetailData.AddressBean addressBean = mData.getRefund().getAddress();
        if (shipPingBean != null) {
            // type is "2" for refund-with-return and "1" for every other refund type. image is the
            // raw first photo key, not the URL built by addGoodsView. The address joins province,
            // city, region and street without separators.
            ARouter.getInstance().build("/root/my_order_logistics_detail")
                    .withString("number", shipPingBean.getNo())
                    .withString("company", shipPingBean.getExpress())
                    .withString("payorder", mData.getNo())
                    .withString("type", mData.getRefund().getType().equals("2") ? "2" : "1")
                    .withString("image", mData.getGoods().getPhotoKeys() != null && mData.getGoods().getPhotoKeys().size() > 0 ? mData.getGoods().getPhotoKeys().get(0) : "")
                    .withString("address", addressBean != null ? addressBean.getProvince() + addressBean.getCity() + addressBean.getRegion() + addressBean.getStreet() : "")
                    .navigation();
        }
    }

    /**
     * 聊天
     */
    private void toChat() {
        // 商家聊天
        if (null != this.imAccount) {
            // imAccount is filled only from the seller in requestOrderDetailSuccess, so before a
            // reply arrives the toast branch runs.
            SessionHelper.startP2PSession(getContext(), this.imAccount.getAccid(), 2);
        } else {
            ToastUtils.showShort("该商家尚未开通聊天功能");
        }
    }

    private void convertImageItem(StubImageView multiImageView, List<String> data) {
        // Returns without touching the view when there are no keys or the first key is empty. Only
        // the first key is checked, so later empty keys are still converted.
        if (data == null || data.size() <= 0) {
            return;
        }
        if (TextUtils.isEmpty(data.get(0))) {
            return;
        }
        List<ImageCardFile> list = new ArrayList<>();
        for (String bean : data) {
            ImageCardFile itemBean = new ImageCardFile();
            // Each voucher key becomes an ImageCardFile with media type 1 and a full URL from
            // Contain.getImageUrl.
            itemBean.setMediaType(1);
            itemBean.setPath(Contain.getImageUrl(this, bean));
            list.add(itemBean);
        }
        multiImageView.setList(list);
    }

    /**
     * This screen reacts only to the order detail reply; the other BuyOrderView callbacks are left
     * empty.
     */
    @Override
    public void requestOrderSuccess(BuyOrderData data) {

    }

    @Override
    public void requestOrderDetailSuccess(ShopOrderDetailData data) {

        // A null reply leaves the page and all cached fields as they were.
        if (null == data) {
            return;
        }
        mData = data;
        // Cached before addGoodsView, which reads quantity and mData, and before any click, since
        // clicks forward quantity, amount, money and postage.
        quantity = mData.getQuantity();
        amount = mData.getAmount();
        if (data.getPayment() != null) {
            money = data.getPayment().getAmount();
        }
        postage = data.getPostage();
        no = data.getNo();
        orderType = data.getType();

        ShopOrderDetailData.SellerBean seller = mData.getSeller();
        if (seller != null) {
            imAccount = seller.getImAccount();
            sellerId = seller.getId();
        }

        ShopOrderDetailData.GoodsBean goodsBeanList = mData.getGoods();

        // items must be set before addGoodsView builds the property line.
        items = data.getItems();

        addGoodsView(goodsBeanList);

        ShopOrderDetailData.RefundBean refund = data.getRefund();
        // Everything below needs a refund; an order without one shows only the goods card.
        if (refund != null) {
            tvUserName.setText(refund.getRefundname());
            tvUserPhone.setText(refund.getRefundphone());
            ShopOrderDetailData.AddressBean address = refund.getAddress();
            if (address != null) {
                tvPosition.setText(address.getProvince() + address.getCity() + address.getRegion() + address.getStreet());
            }
            String orderNum = data.getNo();//订单编号

            goodsState = refund.getGoodsState();//货物状态

            // This row shows the order amount, while the refund money row further down shows
            // refund.getAmount().
            amoutTv.setText("￥ " + data.getAmount());
            returnWay.setText("金额将原路返回");
            List<String> voucherKeys = refund.getVoucherKeys();
            // Voucher images go into the stub inflated in initView; an empty key list leaves it
            // unchanged.
            convertImageItem(mMultiImageView, voucherKeys);
            // type and lastStatus are kept for the modify and tracking-number clicks.
            type = refund.getType();
            lastStatus = refund.getLastStatus();

            reason = refund.getReason();
            des = refund.getDescription();

            // A null result means the seller has not answered. "agree" and any other value, shown
            // as rejected, are the two answered cases. shipStatus matters only for agreed requests
            // whose type is not "1".
            String status = refund.getResult();
            String shipStatus = data.getRefStatus();
            // Example: type "1" shows 仅退款 as the type, uses 退款 in the titles and hides the image
            // row. "2" shows 退款退货 in both places. "3" or any other value shows 换货.
            if (type != null) {
                String typeName = type.equals("1") ? "仅退款" : (type.equals("2") ? "退款退货" : "换货");
                returnType.setText(typeName);
                imageLl.setVisibility(type.equals("1") ? View.GONE : View.VISIBLE);
            }
            if (type != null) {
                String typeName = type.equals("1") ? "退款" : (type.equals("2") ? "退款退货" : "换货");
                titleTV.setText(typeName + "详情");
                infoTitle.setText(typeName + "详情");
                returnNumber.setText(typeName + "编号：" + orderNum);
                returnMoney.setText(typeName + "金额：￥ " + refund.getAmount());
                returnDes.setText(typeName + "说明：" + refund.getDescription());
                returnReason.setText(typeName + "原因：" + refund.getReason());
                // While the request is pending, this date is replaced below by the status-change
                // refunding time.
                returnDate.setText("申请时间：" + TimeUtils.UTCStringtODefaultString(data.getRefunding_at()));

                if (TextUtils.isEmpty(refund.getDescription())) {
                    returnDes.setVisibility(View.GONE);
                }

                // Only "3" hides the money, logistics and refund amount rows; other unknown types
                // still show them.
                if (type.equals("3")) {
                    returnMoneyLl.setVisibility(View.GONE);
                    logisticsInfo.setVisibility(View.GONE);
                    returnMoney.setVisibility(View.GONE);
                }
            }
            if (status != null) {
                if (status.equals("agree")) {

                    // Agreed requests show the two-button row instead of the three-button one.
                    twoBtnLl.setVisibility(View.VISIBLE);
                    threeBtnLl.setVisibility(View.GONE);

                    if (type != null) {
                        if (type.equals("1")) {
                            tvStart.setText("卖家已同意，金额将原路返回");
                            // A refund-only agree shows the money row.
                            returnMoneyLl.setVisibility(View.VISIBLE);
                        } else {
                            // For other types, the banner, button label, address row and logistics
                            // link all follow shipStatus. "notwrite" asks for a tracking number
                            // and shows the return address; any other value shows the logistics
                            // link. With a null shipStatus, none of them change.
                            if (shipStatus != null) {
                                tvStart.setText("notwrite".equals(shipStatus) ?
                                        "卖家已同意，请尽快将藏品寄回并填写单号" : "藏品已寄出,等待卖家确认");
                                agreeStatus.setText("notwrite".equals(shipStatus) ? "填写单号" : "物流信息");
                                addressLl.setVisibility("notwrite".equals(shipStatus) ? View.VISIBLE : View.GONE);
                                logisticsInfo.setVisibility("notwrite".equals(shipStatus) ? View.GONE : View.VISIBLE);
                            }
                        }
                    }

                    tvTime.setText("");
                    tvEnd.setText("");
                } else {
                    // Any non-null result other than "agree" is shown as rejected, with no
                    // countdown.
                    tvStart.setText("卖家已拒绝");
                    tvTime.setText("");
                    tvEnd.setText("");
                }
            } else {
                if (data.getStatusChangedAt() != null) {
                    // For a pending request with a status-change record, TimeUtils computes the
                    // remaining time from the refunding timestamp, with 3 as the second argument.
                    // The banner then reads as waiting, the remaining time, then automatic agree.
                    String remainTimeStr = TimeUtils.getDayRemaintime(TimeUtils.UTCStringToLong(data.getStatusChangedAt().getRefunding()), 3);
                    tvStart.setText("等待卖家确认，剩余");
                    tvTime.setText(remainTimeStr);
                    tvEnd.setText("自动同意");
                    returnDate.setText("申请时间：" + TimeUtils.UTCStringtODefaultString(data.getStatusChangedAt().getRefunding()));
                } else {
                    tvStart.setText("等待卖家确认");
                    tvTime.setText("");
                    tvEnd.setText("");
                }


                // While pending, the money, logistics and address rows stay hidden, and the
                // three-button row with cancel and modify is shown.
                returnMoneyLl.setVisibility(View.GONE);
                logisticsInfo.setVisibility(View.GONE);
                addressLl.setVisibility(View.GONE);
                threeBtnLl.setVisibility(View.VISIBLE);

                // onViewClicked checks for this text before opening a modify form.
                modifyReturn.setText("修改申请");
            }

        }
    }

    @Override
    public void loadMoreOrderSuccess(BuyOrderData data) {

    }

    @Override
    public void loadMoreEnd() {

    }

    @Override
    public void closeOrderSuccess(int position) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        // Returns null; the presenter this screen actually uses is the BuyOrderPresenter built in
        // initView.
        return null;
    }

    @Override
    public void requestDataSuccess() {

    }

    @Override
    public void sureAddressSuccess() {

    }

    @Override
    public void getShopImAccountSuccess(Imaccount imAccount) {

    }

    @Override
    public void requestArtCoinSuccess(ResponseData<ArtCoin> data) {

    }

    @Override
    public void requestDataFail(String message) {

    }
}
