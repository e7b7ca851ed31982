/*
 * Ships a store order. The screen reads the order number and id from the launching intent and asks
 * StoreOrderPresenter for the order detail, which fills in the recipient's name, phone and
 * address. It also fetches the courier company list over HTTP and fills a one-column picker with
 * the company names; picking a row shows that name and stores the company's code. Tapping the
 * bottom button checks that both a company and a tracking number are present, then sends order id,
 * company code, tracking number and order number to the presenter.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.api.OrderAPI;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.Company;
import com.vellelio.juyiting.bean.OrderData;
import com.vellelio.juyiting.bean.ShopOrderDetailData;
import com.vellelio.juyiting.mvp.shopOrder.StoreOrderPresenter;
import com.vellelio.juyiting.mvp.shopOrder.StoreOrderView;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/root/delivery_goods",extras = 800)
public class DeliveryActivity extends BaseMVPActivity implements View.OnClickListener, StoreOrderView {
    @BindView(R.id.order_number)
    TextView orderNumber;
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
    @BindView(R.id.delivery_name)
    TextView deliveryName;
    @BindView(R.id.delivery_layout)
    RelativeLayout deliveryLayout;
    @BindView(R.id.delivery_number)
    EditText deliveryNumber;
    @BindView(R.id.bottom_btn)
    TextView bottomBtn;
    @BindView(R.id.topbar)
    YFToolbar topbar;

    /**
     * Order number, read from the "no" extra; shown in the header and sent again with the delivery
     * request.
     */
    private String no;
    /**
     * Order id from the "orderId" extra, used both for the detail request and for the delivery
     * request.
     */
    private String orderId;
    private StoreOrderPresenter storeOrderPresenter;
    /**
     * Set from the company-list response; index i here matches index i in options1Items because
     * initList copies names in list order.
     */
    private List<Company> companyList;
    /**
     * Only set inside the picker callback, so it holds the code of the last company the user
     * picked.
     */
    private String expressCode;//快递公司编号
    /**
     * Must be created before requestCompany runs, since that method calls Api.requestCompany().
     */
    private OrderAPI Api;

    @Override
    public void onCreateView(@Nullable Bundle bundle) {
        // ButterKnife.bind has to follow setContentView and come before initTopBar and initData,
        // because both of those touch the bound views.
        setContentView(R.layout.activity_delivery);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);//设置状态栏黑色


        initTopBar();
        initData();
        Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(OrderAPI.class);
        requestCompany();
    }

    private void initData() {
        no = getIntent().getStringExtra("no");
        orderId = getIntent().getStringExtra("orderId");
        orderNumber.setText("订单编号：" + no);
        bottomBtn.setOnClickListener(this);
        deliveryLayout.setOnClickListener(this);
        // The presenter is built directly with this view here; initDaggerPresenter returns null
        // instead of supplying one.
        storeOrderPresenter = new StoreOrderPresenter(this);
        // The reply comes back through requestOrderDetailSuccess, which fills the recipient
        // fields.
        storeOrderPresenter.requestStoreOrderDetail(orderId);

    }

    private void initTopBar() {
        // ADJUST_PAN shifts the window instead of resizing it, so the tracking-number field stays
        // visible while the keyboard is open.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//键盘
        topbar.setTitleText("立即发货");
    }

    /**
     * The list-paging and order-list callbacks of StoreOrderView are left empty; this screen only
     * reacts to the order detail.
     */
    @Override
    public void loadMoreEnd() {

    }

    /**
     * Failures reported by the presenter show no message on this screen.
     */
    @Override
    public void requestDataFail(String msg) {

    }

    @Override
    public void requestOrderSuccess(OrderData orderData) {

    }

    @Override
    public void loadMoreOrderSuccess(OrderData orderData) {

    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void onClick(View view) {
        // Only the two views registered in initData send clicks here.
        switch (view.getId()) {
            case R.id.bottom_btn://发货
                delivery();
                break;
            case R.id.delivery_layout://点击选择快递公司
                showDeliveryType();
                break;
        }
    }

    //获取快递公司列表
    public void requestCompany(){
        HttpController.getInstance()
                .getService()
                .setRequsetApi(Api.requestCompany())
                .call(new HttpResponseBodyCall<ResponseData<List<Company>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<Company>> listResponseData) {
                         companyList = listResponseData.getData();
                        // The picker has no rows until this response arrives; opening it earlier
                        // shows an empty list.
                        initList();
                    }
                    @Override
                    public void onFailed(HttpException throwable) {
                        // On failure the exception message is shown as a toast and the picker
                        // stays empty.
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }


    /**
     * Checks run in order and only the first problem is shown. With both fields empty the toast
     * asks for a company; with a company picked but no number it asks for the tracking number.
     */
    private void delivery() {
        String name = deliveryName.getText().toString();
        String number = deliveryNumber.getText().toString();
        String msg = "";
        if(TextUtils.isEmpty(name)){
            msg = "请选择快递公司";
        }else if(TextUtils.isEmpty(number)){
            msg = "请填写快递单号";
        }else {
            storeOrderPresenter.requestDelivery(orderId,expressCode,number,no);
            // Returning here skips the toast below, so a valid request shows nothing from this
            // method.
            return;
        }
        ToastUtils.showShort(msg);
    }



    @Override
    public void requestOrderDetailSuccess(ShopOrderDetailData shopOrderDetailData) {
        tvUserName.setText(shopOrderDetailData.getShippingname());
        tvUserPhone.setText(shopOrderDetailData.getShippingphone());
        ShopOrderDetailData.AddressBean address = shopOrderDetailData.getAddress();
        // With no address object the position text keeps whatever the layout set.
        if(address != null){
            // The four parts are joined with no separator between them, province first and street
            // last.
            tvPosition.setText(address.getProvince()+address.getCity()+address.getRegion()+address.getStreet());
        }
    }

    /**
     * Picker row labels, filled by initList in the same order as companyList.
     */
    private  ArrayList<String> options1Items    = new ArrayList<>();
    private void showDeliveryType() {
        //条件选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 < 0 || options1 >= options1Items.size()) {
                    return;
                }
                // Only the first column is used; after the range check above, the same index picks
                // both the label and, from companyList, the company code.
                String tx = options1Items.get(options1);
                deliveryName.setText(tx);
                expressCode =companyList.get(options1).getCompanyCode();
            }
        }).build();

        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    /**
     * Appends each company name in list order and never clears earlier entries.
     */
    private void initList(){

        for (Company c:companyList
             ) {
            options1Items.add(c.getCompanyName());

        }
    }

}
