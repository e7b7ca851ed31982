/*
 * Screen for agreeing to a return on one order: it shows the order's goods, buyer and return
 * amount, and lets the user choose the address the goods go back to. initData takes the order
 * detail from the intent's "OBJECTS" extra. If that extra is missing, it fetches the detail by the
 * "orderId" extra through StoreOrderPresenter, and requestOrderDetailSuccess hands it to setData.
 * The return address starts as the logged-in user's default address and can be replaced by a pick
 * from UserAddressListActivity; addressBookId tracks whichever address is shown. Submitting calls
 * ReturnPresenter.agreeReturn, and on success the screen shows the server message and closes.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.OrderData;
import com.vellelio.juyiting.bean.ReturnBean;
import com.vellelio.juyiting.bean.ShopOrderDetailData;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.bean.body.AddAdressBean;
import com.vellelio.juyiting.bean.body.AddressBean;
import com.vellelio.juyiting.mvp.returnGoods.ReturnPresenter;
import com.vellelio.juyiting.mvp.returnGoods.ReturnView;
import com.vellelio.juyiting.mvp.shopOrder.StoreOrderPresenter;
import com.vellelio.juyiting.mvp.shopOrder.StoreOrderView;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.widget.YFToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 同意退货
 */
@Route(path = "/root/agreereturn", extras = 800)
public class AgreeReturnActivity extends BaseMVPActivity implements View.OnClickListener, StoreOrderView, ReturnView {
    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.shop_icon)
    CircleImageView shopIcon;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.shop_commodity_icon)
    ImageView shopCommodityIcon;
    @BindView(R.id.shop_goods_name)
    TextView shopGoodsName;
    @BindView(R.id.shop_commodity_count)
    TextView shopCommodityCount;
    @BindView(R.id.shop_commodity_price)
    TextView shopCommodityPrice;
    @BindView(R.id.order_item_center_contain)
    RelativeLayout orderItemCenterContain;
    @BindView(R.id.amend_address)
    TextView amendAddress;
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
    @BindView(R.id.return_money)
    TextView returnMoney;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.no_address_tv)
    TextView noAddressTv;
    /**
     * Order id read from the "orderId" extra in initData; getStringExtra yields null when the
     * extra is absent, so this can end up null rather than "".
     */
    private String id = "";//订单ID
    /**
     * Order detail; null until taken from the intent or delivered by requestOrderDetailSuccess,
     * and setData expects it set.
     */
    private ShopOrderDetailData data;
    /**
     * Created only when no detail came with the intent, so it stays null otherwise.
     */
    private StoreOrderPresenter storeOrderPresenter;
    private ReturnPresenter returnPresenter;
    /**
     * Id of the address currently shown; set from the default address in setData or from the
     * picked address in onActivityResult, and stays null when neither exists.
     */
    private String addressBookId;//退货地址ID

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_agree_return);
        // Binding must come before initTopBar and initData, since both touch the bound views.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initTopBar();
        initData();
    }

    private void initData() {
        id = getIntent().getStringExtra("orderId");
        // The cast runs only when the extra exists; otherwise data stays null and the detail is
        // fetched by id below.
        if (getIntent().getSerializableExtra("OBJECTS") != null) {
            data = (ShopOrderDetailData) getIntent().getSerializableExtra("OBJECTS");
        }
        if (data != null)
            setData();
        else {
            storeOrderPresenter = new StoreOrderPresenter(this);
            // The answer arrives asynchronously in requestOrderDetailSuccess, which fills the
            // views.
            storeOrderPresenter.requestStoreOrderDetail(id);
        }
    }

    private void setData() {
        // goods is dereferenced without a check, so the detail must carry a goods object.
        final ShopOrderDetailData.GoodsBean goods = data.getGoods();
        orderNumber.setText("订单编号：" + data.getNo());
        ShopOrderDetailData.BuyerBean buyer = data.getBuyer();
        // A missing buyer shows an empty name instead of failing.
        shopName.setText(buyer != null ? buyer.getNickname() : "");
        shopGoodsName.setText(goods.getName());
        orderStatus.setVisibility(View.INVISIBLE);
        shopCommodityCount.setText("x " + data.getQuantity());
        shopCommodityPrice.setText("￥ " + data.getPrice());
        orderItemCenterContain.setBackgroundResource(R.color.app_white);
        // Appending "" turns the amount into text for the TextView.
        returnMoney.setText(data.getAmount() + "");
        UserData user = APP.getInstance().getUser_2();
        // With no user or no default address the prompt is shown and the address block hidden;
        // onClick treats the hidden block as "no address chosen" and blocks submission.
        if (user == null || user.getDefaultAddress() == null) {
            noAddressTv.setVisibility(View.VISIBLE);
            rlSureAddress.setVisibility(View.GONE);
        } else {
            noAddressTv.setVisibility(View.GONE);
            rlSureAddress.setVisibility(View.VISIBLE);
            AddAdressBean defaultAddress = user.getDefaultAddress();
            addressBookId = defaultAddress.getId();
            tvUserName.setText(defaultAddress.getName());
            tvUserPhone.setText(defaultAddress.getPhone());
            AddressBean address = defaultAddress.getAddress();
            // Parts are joined with no separator, e.g. province "A", city "B", region "C", street
            // "D" shows as "ABCD".
            tvPosition.setText(address.getProvince() + address.getCity() + address.getRegion() + address.getStreet());
        }

        //显示用户头像
        ImageLoaderManager.loadImage(Contain.getImageUrl(this, data.getBuyer() != null ? data.getBuyer().getAvatarKey() : ""), shopIcon);
        //商品图片
        Glide.with(this).load(Contain.getImageUrl(this, goods.getPhotoKeys() != null && goods.getPhotoKeys().size() > 0 ? goods.getPhotoKeys().get(0) : "")).into(shopCommodityIcon);
    }

    /**
     * Callback for the fetch started in initData when the intent carried no detail.
     */
    @Override
    public void requestOrderDetailSuccess(ShopOrderDetailData orderDetailData) {
        //获取到订单详情
        data = orderDetailData;
        setData();
    }

    /**
     * Also wires both click listeners and creates returnPresenter, so it must run before the user
     * can tap submit.
     */
    private void initTopBar() {
        TextView title = topbar.findViewById(R.id.title);
        title.setText("同意退换货");
        amendAddress.setOnClickListener(this);
        sure.setOnClickListener(this);
        returnPresenter = new ReturnPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //修改地址
            case R.id.amend_address:
                // Request code 100 is the one onActivityResult checks for.
                startActivityForResult(new Intent(this, UserAddressListActivity.class), 100);
                break;
            //提交
            case R.id.sure:
                // The address block's visibility doubles as the "address chosen" flag.
                if (rlSureAddress.getVisibility() == View.GONE) {
                    ToastUtils.showShort("请先选择退货地址");
                    return;
                }
                // The second argument is always an empty string; a missing or null-like address id
                // is sent as "".
                returnPresenter.agreeReturn(id, "", isAddressBookIdEmtpy() ? "" : addressBookId);
                break;
        }
    }

    /**
     * True for null, "", or the literal texts "null", "(null)" or "<null>" in any letter case,
     * e.g. "NULL" counts as empty.
     */
    private boolean isAddressBookIdEmtpy() {
        return TextUtils.isEmpty(addressBookId) || addressBookId.equalsIgnoreCase("null") || addressBookId.equalsIgnoreCase("(null)") || addressBookId.equalsIgnoreCase("<null>");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with result code 110 and a non-null intent is handled; any other result
        // leaves the current address as is.
        if (requestCode == 100 && resultCode == 110 && data != null) {
            if (data.getSerializableExtra("address") != null) {
                // Replaces both the shown address and addressBookId, then shows the block so
                // submission is allowed.
                AddAdressBean addAdressBean = (AddAdressBean) data.getSerializableExtra("address");
                tvUserName.setText(addAdressBean.getName());
                tvUserPhone.setText(addAdressBean.getPhone());
                AddressBean address = addAdressBean.getAddress();
                addressBookId = addAdressBean.getId();
                tvPosition.setText(address.getProvince() + address.getCity() + address.getRegion() + address.getStreet());
                noAddressTv.setVisibility(View.GONE);
                rlSureAddress.setVisibility(View.VISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        // Presenters on this screen are built by hand in initTopBar and initData, so none is
        // supplied here.
        return null;
    }

    @Override
    public void requestOrderSuccess(OrderData orderData) {

    }

    @Override
    public void loadMoreOrderSuccess(OrderData orderData) {

    }

    @Override
    public void loadMoreEnd() {

    }

    @Override
    public void requestDataFail(String data) {

    }

    @Override
    public void refuseReturnSuccess(ReturnBean data) {

    }

    /**
     * Shows the message from the server's reply and closes the screen.
     */
    @Override
    public void agreeReturnSuccess(ReturnBean data) {
        ToastUtils.showShort(data.getMessage());
        finish();
    }
}
