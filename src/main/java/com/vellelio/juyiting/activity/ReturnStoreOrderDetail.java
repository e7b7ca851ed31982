/*
 * Shows a buyer's return request on a store order so the seller can review it and agree or refuse.
 * The order id, request type and a starting status come from the launching intent, and
 * StoreOrderPresenter's detail result fills the goods, refund, address and voucher-image views in
 * requestOrderDetailSuccess. The refuse and agree buttons switch the page into a single-button
 * confirm mode. When the confirm button is tapped, the title text decides whether ReturnPresenter
 * sends an agree or a refuse, and either success closes the screen. The return address starts as
 * the user's default address and can be replaced by a pick from the address list; that pick sets
 * addressBookId for the agree call.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.BuyOrderData;
import com.vellelio.juyiting.bean.OrderData;
import com.vellelio.juyiting.bean.ReturnBean;
import com.vellelio.juyiting.bean.ShopOrderDetailData;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.bean.body.AddAdressBean;
import com.vellelio.juyiting.bean.body.AddressBean;
import com.vellelio.juyiting.mvp.postcart.ImageCardFile;
import com.vellelio.juyiting.mvp.returnGoods.ReturnPresenter;
import com.vellelio.juyiting.mvp.returnGoods.ReturnView;
import com.vellelio.juyiting.mvp.shopOrder.StoreOrderPresenter;
import com.vellelio.juyiting.mvp.shopOrder.StoreOrderView;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.widget.StubImageView;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 退货退款详情  status : 0-待确认 1-同意 2-拒绝    type : 1-仅退款 2-退款退货 3-换货
 */
@Route(path = "/root/order_status_return", extras = 800)
public class ReturnStoreOrderDetail extends BaseMVPActivity implements View.OnClickListener, StoreOrderView, ReturnView {

    /**
     * Intent extra key under which initTopBar reads the order id.
     */
    public static final String ID = "orderId";
    public static final String OBJECTS = "OBJECTS";
    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.return_type)
    TextView returnType;
    @BindView(R.id.refuse_btn)
    TextView refuseBtn;
    @BindView(R.id.agree_btn)
    TextView agreeBtn;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.logistics_info)
    TextView logisticsInfo;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.return_reason)
    TextView returnReason;
    @BindView(R.id.return_way)
    TextView returnWay;
    @BindView(R.id.return_number)
    TextView returnNumber;
    @BindView(R.id.return_money)
    TextView returnMoney;
    @BindView(R.id.return_des)
    TextView returnDes;
    @BindView(R.id.return_date)
    TextView returnDate;
    @BindView(R.id.sure_btn)
    TextView sureBtn;
    @BindView(R.id.talk_history)
    TextView talkHistory;
    @BindView(R.id.one_btn_ll)
    LinearLayout oneBtnLl;
    @BindView(R.id.two_btn_ll)
    LinearLayout twoBtnLl;
    @BindView(R.id.rl_sure_address)
    RelativeLayout rlSureAddress;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.amout_tv)
    TextView amoutTv;
    @BindView(R.id.image_ll)
    LinearLayout imageLl;
    @BindView(R.id.address_ll)
    LinearLayout addressLl;
    ViewStub viewStub;
    @BindView(R.id.refuse_ll)
    LinearLayout refuseLl;
    @BindView(R.id.refuse_reason)
    TextView refuseReason;
    @BindView(R.id.return_money_ll)
    LinearLayout returnMoneyLl;
    @BindView(R.id.refuse_edit_ll)
    LinearLayout refuseEditLl;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.bottom_title)
    TextView bottomTitle;
    @BindView(R.id.info_title)
    TextView infoTitle;
    @BindView(R.id.tv_sure_address)
    TextView tvSureAddress;
    private ViewStub viewstub;
    private StubImageView mMultiImageView;
    /**
     * Read from the "status" extra with default 0. A value of 1 opens the page in agree mode and 2
     * in refuse mode. Only 0 runs the pending branch of requestOrderDetailSuccess.
     */
    private int status;
    private String orderId;
    /**
     * type holds "1" for refund only, "2" for refund and return, and anything else for exchange.
     * It comes first from the intent and is replaced by the refund's own type once the detail
     * arrives.
     */
    private String type, lastStatus, reason, des;
    private ReturnPresenter returnPresenter;
    /**
     * Address-book id sent with an agree. It is set by initData from the default address, or by
     * onActivityResult from a picked address.
     */
    private String addressBookId;
    private StoreOrderPresenter storeOrderPresenter;
    private TextView titleTV;
    private TextView tvGoodsName;
    private TextView tvGoodsProperty;
    /**
     * Starts as "" so the image load and the consult-history extra get a value even when the goods
     * has no photo.
     */
    private String goodsIvUrl = "";
    private String goodsName;
    private String sellerId;
    /**
     * Spec items of the order, joined by addGoodsView into the property line.
     */
    private List<BuyOrderData.ObjectsBean.ItemsBean> items;
    private int quantity;
    private double amount;
    /**
     * Last order detail received. The goods-row listener and the logistics click read it, so they
     * expect the detail to have arrived.
     */
    private ShopOrderDetailData mData;

    /**
     * ButterKnife binding must come before initTopBar, which uses the bound views.
     */
    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_return_store_order);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initTopBar();
    }

    /**
     * Wires the click listeners, inflates the voucher-image stub, reads the intent extras and
     * requests the order detail. When status asks for it, it also enters agree or refuse mode
     * before any detail arrives.
     */
    private void initTopBar() {
        // ADJUST_PAN moves the window so the focused refuse-reason field stays visible above the
        // keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        titleTV = topbar.findViewById(R.id.title);
        titleTV.setText("订单详情");
        refuseBtn.setOnClickListener(this);
        agreeBtn.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        talkHistory.setOnClickListener(this);
        tvSureAddress.setOnClickListener(this);
        logisticsInfo.setOnClickListener(this);
        storeOrderPresenter = new StoreOrderPresenter(this);
        viewstub = (ViewStub) findViewById(R.id.view_stub);// 导入ViewStub
        viewstub.setLayoutResource(R.layout.viewstub_picbody);
        // A ViewStub replaces itself when inflated, so this inflation happens only once per screen
        // creation; mMultiImageView is taken from the inflated layout.
        View viewImage = viewstub.inflate();
        mMultiImageView = viewImage.findViewById(R.id.community_item_holder_image);
        orderId = getIntent().getStringExtra(ID);
        type = getIntent().getStringExtra("type");
        status = getIntent().getIntExtra("status", 0);
        storeOrderPresenter = new StoreOrderPresenter(this);
        returnPresenter = new ReturnPresenter(this);
        // The detail result comes back through requestOrderDetailSuccess.
        storeOrderPresenter.requestStoreOrderDetail(orderId);
        // These mode setters run before the detail result, so they use the type passed in the
        // intent.
        if (status == 1) {
            setAgree();
        } else if (status == 2) {
            setRefuse();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fills the address block from the logged-in user's default address and records its id.
     * Without one it shows the placeholder "暂无地址信息", and toAgree compares against that text to
     * block agrees that need a return address.
     */
    private void initData() {
        UserData user = APP.getInstance().getUser_2();
        if (user != null && user.getDefaultAddress() != null) {
            AddAdressBean defaultAddress = user.getDefaultAddress();
            addressBookId = defaultAddress.getId();
            tvUserName.setText(defaultAddress.getName());
            tvUserPhone.setText(defaultAddress.getPhone());
            AddressBean address = defaultAddress.getAddress();
            // The parts are joined with no separators, so "P", "C", "R" and "S" show as "PCRS".
            tvPosition.setText(address.getProvince() + address.getCity() + address.getRegion() + address.getStreet());
        } else {
            tvUserName.setText("暂无地址信息");
            tvUserPhone.setText("");
            tvPosition.setText("暂无地址信息");
        }
    }

    /**
     * Replaces the goods container with one inflated row. It relies on mData and quantity, which
     * requestOrderDetailSuccess sets before calling it.
     */
    private void addGoodsView(ShopOrderDetailData.GoodsBean goodsBean) {
        ImageView ivGoodsImage;
        TextView tvGoodsPrice;
        TextView tvGoodsNum;
        llGoods.removeAllViews();
        View view = View.inflate(this, R.layout.item_order_message_layout, null);
        tvGoodsName = view.findViewById(R.id.tv_goods_name);
        tvGoodsProperty = view.findViewById(R.id.tv_goods_property);
        tvGoodsPrice = view.findViewById(R.id.tv_goods_price);
        ivGoodsImage = view.findViewById(R.id.iv_goods_image);
        tvGoodsNum = view.findViewById(R.id.tv_goods_num);
        RelativeLayout rlOperate = view.findViewById(R.id.rl_operate);
        RelativeLayout rlItem = view.findViewById(R.id.rl_item);

        // Each item adds "name：val ", so the items Color/Red and Size/L give "Color：Red Size：L ".
        // With no items the line is empty.
        if (items != null && items.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            Iterator<BuyOrderData.ObjectsBean.ItemsBean> iterator = items.iterator();
            while (iterator.hasNext()) {
                BuyOrderData.ObjectsBean.ItemsBean itemsBean = iterator.next();
                stringBuffer.append(itemsBean.getName());
                stringBuffer.append("：");
                stringBuffer.append(itemsBean.getVal());
                stringBuffer.append(" ");
            }
            tvGoodsProperty.setText(stringBuffer.toString());
        } else {
            tvGoodsProperty.setText("");
        }
        if (goodsBean != null) {
            goodsName = goodsBean.getTitle();
            tvGoodsName.setText(goodsName);
            tvGoodsPrice.setText("￥ " + mData.getPrice());
            tvGoodsNum.setText("x" + quantity);
            // Only the first photo key is used. With no keys, goodsIvUrl keeps its earlier value,
            // which starts as "".
            if (goodsBean.getPhotoKeys() != null && goodsBean.getPhotoKeys().size() > 0)
                goodsIvUrl = Contain.getImageUrl(ReturnStoreOrderDetail.this, goodsBean.getPhotoKeys().get(0));
            Glide.with(this).load(goodsIvUrl).into(ivGoodsImage);
        }
        Glide.with(this).load(goodsIvUrl).into(ivGoodsImage);
        // The row's operate area is hidden because this row is only for display.
        rlOperate.setVisibility(View.GONE);
        llGoods.addView(view);

        // Tapping the row opens the goods by mData's type: "goods" goes to the native detail
        // route, and "auctionGoods" goes to a web page with the goods id and the current millis as
        // a time parameter. Any other type does nothing.
        rlItem.setOnClickListener(v -> {
            if ("goods".equals(mData.getType())) {
                ARouter.getInstance().build("/visitor/goodsDetailNew").withString("goodsID", goodsBean.getId()).navigation();
            } else if ("auctionGoods".equals(mData.getType())) {
                ARouter.getInstance().build("/visitor/auction_info_x5webview")
                        .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id=" + goodsBean.getId() + "&time=" + System.currentTimeMillis())
                        .navigation();
            }
        });

    }

    /**
     * Returns without touching the view when the key list is null, empty or starts with an empty
     * key. Otherwise every key becomes an image entry whose path is the full URL from
     * Contain.getImageUrl.
     */
    private void convertImageItem(StubImageView mMultiImageView, List<String> photoKeys) {
        if (photoKeys == null || photoKeys.size() <= 0 || TextUtils.isEmpty(photoKeys.get(0))) {
            return;
        }

        List<ImageCardFile> list = new ArrayList<>();
        for (String photoKey : photoKeys) {
            ImageCardFile postCartMedia = new ImageCardFile();
            // 1 = image
            postCartMedia.setMediaType(1);
            postCartMedia.setPath(Contain.getImageUrl(ReturnStoreOrderDetail.this, photoKey));
            list.add(postCartMedia);
        }
        mMultiImageView.setList(list);
    }

    /**
     * Dispatches the clicks of the buttons and rows wired in initTopBar.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refuse_btn:
                //拒绝
                setRefuse();
                break;
            case R.id.agree_btn:
                //同意
                setAgree();
                break;
            case R.id.sure_btn:
                // The title acts as the mode flag. The titles set by setAgree all contain "同意", so
                // any other title sends a refusal, and changing those title strings changes which
                // request is sent.
                if (titleTV.getText().toString().contains("同意")) {
                    ToastUtils.showShort("同意");
                    toAgree();
                } else {
                    ToastUtils.showShort("拒绝");
                    toRefuse();
                }
                break;
            // tvGoodsName and tvGoodsProperty exist only after addGoodsView has run, so the extras
            // fall back to "" before that.
            case R.id.talk_history:
                //查看沟通历史
                ARouter.getInstance().build("/root/my_order_counsult_history")
                        .withString("orderId", orderId)
                        .withString("goodsName", tvGoodsName != null ? tvGoodsName.getText().toString() : "")
                        .withString("goodsDes", tvGoodsProperty != null ? tvGoodsProperty.getText().toString() : "")
                        .withInt("goodsNum", quantity)
                        .withString("goodsIcon", goodsIvUrl)
                        .withDouble("amount", amount)
                        .navigation();
                break;
            case R.id.tv_sure_address:
                //设置收货地址
                if (oneBtnLl.getVisibility() == View.VISIBLE) {
                    startActivityForResult(new Intent(this, UserAddressListActivity.class), 100);
                }
                break;
            case R.id.logistics_info://查看下单方的物流信息
                ShopOrderDetailData.ShipPingBean shipping = mData.getShipping();
                ShopOrderDetailData.AddressBean bean = mData.getAddress();
                // Logistics open only when shipping data exists. The type passed is "2" for
                // refund-and-return and "1" otherwise, and the image is the first goods photo key,
                // or "" when the goods has none.
                if (shipping != null) {
                    ARouter.getInstance().build("/root/my_order_logistics_detail")
                            .withString("number", shipping.getNo())
                            .withString("company", shipping.getExpress())
                            .withString("payorder", mData.getNo())
                            .withString("type", mData.getRefund().getType().equals("2") ? "2" : "1")
                            .withString("image", mData.getGoods().getPhotoKeys() != null && mData.getGoods().getPhotoKeys().size() > 0
                                    ? mData.getGoods().getPhotoKeys().get(0) : "")
                            .withString("address", bean != null ? bean.getProvince() + bean.getCity() + bean
                                    .getRegion() + bean.getStreet() : "")
                            .navigation();
                }
                break;
        }
    }

    /**
     * Loads the default return address first through initData, then switches to the single-button
     * confirm mode. For type "1" the address block is hidden, since a refund-only request needs no
     * return shipment.
     */
    private void setAgree() {
        initData();
        String typeName = "";
        // "1" maps to refund only, "2" to refund and return, and every other value, "3" included,
        // to exchange.
        if (type.equals("1")) {
            typeName = "仅退款";
        } else if (type.equals("2")) {
            typeName = "退款退货";
        } else {
            typeName = "换货";
        }
        titleTV.setText(type.equals("1") ? "同意仅退款" : type.equals("2") ? "同意退款退货" : "同意换货");
        twoBtnLl.setVisibility(View.GONE);
        oneBtnLl.setVisibility(View.VISIBLE);
        tvStart.setText("同意买家的" + typeName + "申请");
        addressLl.setVisibility(type.equals("1") ? View.GONE : View.VISIBLE);
        tvTime.setText("");
        tvEnd.setText("");
    }

    /**
     * Works like setAgree, but keeps the address block as it is and shows the refuse-reason editor
     * whose text toRefuse requires.
     */
    private void setRefuse() {
        String typeName = "";
        if (type.equals("1")) {
            typeName = "仅退款";
        } else if (type.equals("2")) {
            typeName = "退款退货";
        } else {
            typeName = "换货";
        }
        titleTV.setText(type.equals("1") ? "拒绝仅退款" : type.equals("2") ? "拒绝退款退货" : "拒绝换货");
        twoBtnLl.setVisibility(View.GONE);
        oneBtnLl.setVisibility(View.VISIBLE);
        tvStart.setText("拒绝买家的" + typeName + "申请");
        tvTime.setText("");
        tvEnd.setText("");
        refuseEditLl.setVisibility(View.VISIBLE);
    }

    /**
     * A refusal needs non-empty reason text; otherwise it only shows a toast and sends nothing.
     * The third argument is always an empty string.
     */
    private void toRefuse() {
        String s = etMessage.getText().toString();
        if (TextUtils.isEmpty(s)) {
            ToastUtils.showShort("请输入拒绝理由");
            return;
        }
        returnPresenter.refuseReturn(orderId, s, "");
    }

    /**
     * For type "1" the agree is sent whatever the address. For the other types it is blocked while
     * the name field still shows the placeholder. addressBookId is sent as "" when it counts as
     * empty.
     */
    private void toAgree() {
        if (type.equals("1")) {
            returnPresenter.agreeReturn(orderId, "", isAddressBookIdEmtpy() ? "" : addressBookId);
        } else {
            if (tvUserName.getText().toString().equals("暂无地址信息")) {
                ToastUtils.showShort("请先填写退货地址");
                return;
            }
            returnPresenter.agreeReturn(orderId, "", isAddressBookIdEmtpy() ? "" : addressBookId);
        }
    }

    /**
     * Empty text and the strings "null", "(null)" and "<null>" in any letter case count as
     * missing, so "NULL" is treated as empty.
     */
    private boolean isAddressBookIdEmtpy() {
        return TextUtils.isEmpty(addressBookId) || addressBookId.equalsIgnoreCase("null")
                || addressBookId.equalsIgnoreCase("(null)") || addressBookId.equalsIgnoreCase("<null>");
    }

    /**
     * No base presenter is supplied here; this screen creates its presenters directly in
     * initTopBar.
     */
    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    /**
     * Stores the totals and draws the goods row first, so that part shows even when the order has
     * no refund. Without a refund it returns early and leaves the refund views as they are.
     */
    @Override
    public void requestOrderDetailSuccess(ShopOrderDetailData data) {
        if (data != null) {
            mData = data;
            quantity = data.getQuantity();
            amount = data.getAmount();
            data.getSeller();
            ShopOrderDetailData.GoodsBean goods = data.getGoods();
            items = data.getItems();
            addGoodsView(goods);
            String no = data.getNo();
            ShopOrderDetailData.RefundBean refund = data.getRefund();
            if (refund == null) {
                return;
            }
            ShopOrderDetailData.AddressBean address = refund.getAddress();
            List<String> voucherKeys = refund.getVoucherKeys();
            convertImageItem(mMultiImageView, voucherKeys);
            // From here on, type is the server's refund type, which setAgree, setRefuse and
            // toAgree then use.
            type = refund.getType();
            lastStatus = refund.getLastStatus();
            reason = refund.getReason();
            des = refund.getDescription();
            String result = refund.getResult();
            amoutTv.setText("￥ " + data.getAmount());
            // Type "1" gives the label prefix "退款" while returnType shows "仅退款", so with type "2"
            // the number line reads "退款退货编号：" followed by the order number.
            String typeName = "";
            if (type != null) {
                if (type.equals("1")) {
                    typeName = "退款";
                } else if (type.equals("2")) {
                    typeName = "退款退货";
                } else {
                    typeName = "换货";
                }
                returnType.setText(type.equals("1") ? "仅退款" : type.equals("2") ? "退款退货" : "换货");
                imageLl.setVisibility(type.equals("1")?View.GONE:View.VISIBLE);
                // The title is replaced only when pending. This keeps the agree or refuse title
                // set in initTopBar, which the confirm button reads as the mode.
                if (status==0){
                    titleTV.setText(typeName + "详情");
                }
                infoTitle.setText(typeName + "详情");
                returnNumber.setText(typeName + "编号：" + no);
                returnMoney.setText(typeName + "金额：" + "￥ " + refund.getAmount());
                returnDes.setText(typeName + "说明：" + refund.getDescription());
                returnReason.setText(typeName + "原因：" + refund.getReason());
                // The application time comes from refunding_at. The pending branch below may
                // overwrite it with statusChangedAt's refunding time.
                returnDate.setText("申请时间：" + TimeUtils.UTCStringtODefaultString(data.getRefunding_at()));
                if (type.equals("1")) {
                    addressLl.setVisibility(View.GONE);
                }
                if (type.equals("3")) {
                    returnMoney.setVisibility(View.GONE);
                }
            }

            // Only the pending status reaches this block. Here the address shown is the refund's
            // own address with its contact name and phone, not the default address.
            if (status == 0) {//待确认
                if (address != null) {
                    tvUserName.setText(refund.getRefundname());
                    tvUserPhone.setText(refund.getRefundphone());
                    tvPosition.setText(address.getProvince() + address.getCity() + address.getRegion() + address.getStreet());
                } else {
                    tvUserName.setText("暂无地址信息");
                    tvUserPhone.setText("");
                    tvPosition.setText("暂无地址信息");
                }
                // A non-null result means the request was already decided, so both button rows are
                // hidden and only a state message is shown.
                if (result != null) {//已经同意/拒绝
                    twoBtnLl.setVisibility(View.GONE);
                    oneBtnLl.setVisibility(View.GONE);
                    if (result.equals("agree")) {//同意
                        String refStatus = data.getRefStatus();
                        if (type != null) {
                            if (type.equals("1")) {
                                tvStart.setText("同意买家的仅退款申请，金额将原路返回给买家");
                                returnMoneyLl.setVisibility(View.VISIBLE);
                                addressLl.setVisibility(View.GONE);
                            } else {
                                // For return or exchange, "notwrite" means the buyer has not
                                // entered a tracking number. Otherwise type "2" waits for the
                                // seller to sign and shows the logistics link, and an exchange
                                // shows that the buyer has shipped.
                                if ("notwrite".equals(refStatus)) {
                                    tvStart.setText("等待买家填写退货物流单号");
                                    addressLl.setVisibility(View.VISIBLE);
                                    // Clearing the compound drawables removes the icon of the
                                    // address row, which together with setClickable(false) below
                                    // marks the address as fixed.
                                    tvSureAddress.setCompoundDrawables(null, null, null, null);
                                } else if ("2".equals(type)) {
                                    tvStart.setText("确认签收后,金额将原路返回给买家");
                                    returnMoneyLl.setVisibility(View.VISIBLE);
                                    logisticsInfo.setVisibility(View.VISIBLE);
                                } else {
                                    tvStart.setText("买家已发货，等待确认签收");
                                    addressLl.setVisibility(View.VISIBLE);
                                    tvSureAddress.setCompoundDrawables(null, null, null, null);
                                }
                            }
                        }
                        tvTime.setText("");
                        tvEnd.setText("");
                        tvSureAddress.setClickable(false);
                    } else {//拒绝
                        tvStart.setText("拒绝买家的" + typeName + "申请");
                        tvTime.setText("");
                        tvEnd.setText("");
                        refuseLl.setVisibility(View.VISIBLE);
                        refuseReason.setText("理由");
                    }
                } else {//未确认
                    // The countdown text comes from TimeUtils.getDayRemaintime with the refunding
                    // change time and 3, shown as "剩余 … 自动同意". Without change times it shows a
                    // plain waiting message.
                    if (data.getStatusChangedAt() != null) {
                        String statusChangedAt = data.getStatusChangedAt().getRefunding();
                        String mRemainStart = TimeUtils.getDayRemaintime(TimeUtils.UTCStringToLong(statusChangedAt), 3);
                        tvStart.setText("剩余");
                        tvTime.setText(mRemainStart);
                        tvEnd.setText("自动同意");
                        returnDate.setText("申请时间：" + TimeUtils.UTCStringtODefaultString(data.getStatusChangedAt().getRefunding()));
                    } else {
                        tvStart.setText("等待确认");
                        tvTime.setText("");
                        tvEnd.setText("");
                    }
                    // The two-button row lets the seller choose agree or refuse, which switches to
                    // confirm mode.
                    twoBtnLl.setVisibility(View.VISIBLE);
                    oneBtnLl.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * This screen does nothing with order-list results.
     */
    @Override
    public void requestOrderSuccess(OrderData data) {

    }

    /**
     * A failed request leaves the screen as it is and shows no message.
     */
    @Override
    public void requestDataFail(String message) {

    }

    @Override
    public void loadMoreEnd() {

    }

    @Override
    public void loadMoreOrderSuccess(OrderData dataDTO) {

    }

    /**
     * The returned bean is ignored; closing the screen ends the flow.
     */
    @Override
    public void agreeReturnSuccess(ReturnBean data) {
        finish();
    }

    @Override
    public void refuseReturnSuccess(ReturnBean data) {
        finish();
    }


    /**
     * Accepts only request 100 with result 110 and a non-null serializable "address" extra. It
     * replaces the shown address and addressBookId, so the next agree uses the picked address.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 110) {
            if (data != null) {
                if (data.getSerializableExtra("address") == null) {
                    return;
                }
                AddAdressBean addAdressData = (AddAdressBean) data.getSerializableExtra("address");
                tvUserName.setText(addAdressData.getName());
                tvUserPhone.setText(addAdressData.getPhone());
                AddressBean address = addAdressData.getAddress();
                addressBookId = addAdressData.getId();
                tvPosition.setText(address.getProvince() + address.getCity() + address.getRegion() + address.getStreet());
            }
        }
    }
}
