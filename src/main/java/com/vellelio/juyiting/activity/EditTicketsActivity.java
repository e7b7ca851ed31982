/*
 * Lets the user attach a courier company and a tracking number to an order. onCreateView copies
 * the order number, contact name, phone and address from the launching intent into the header,
 * builds the order API and fetches the courier companies. The company names are copied in the same
 * order into options1Items, so one picker position indexes both lists. Tapping the courier row
 * opens the picker, which shows the chosen name and keeps its company code in expressCode. The
 * bottom button checks both inputs, submits them with orderId and no, and returns to
 * MyOrderActivity when the server answers 200.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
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
import com.vellelio.juyiting.bean.ReturnBean;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/root/my_order_edit_tickets", extras = 800)
public class EditTicketsActivity extends BaseMVPActivity implements View.OnClickListener{


    @BindView(R.id.topbar)
    YFToolbar topbar;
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
    private String type;
    private String orderId;
    private String no;
    private String refundname;
    private String refundphone;
    private String address;
    private OrderAPI Api;
    /**
     * Company names in the same order as companyList; the picker shows this list, and its selected
     * position is reused to read companyList.
     */
    private ArrayList<String> options1Items=new ArrayList<>();
    private List<Company> companyList;
    /**
     * Company code of the last picked courier; it stays null until a pick is made and is sent as
     * the express code on submit.
     */
    private String expressCode;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_tickets);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initTopBar();
        // Must be created before requestCompany below, which calls into it.
        Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(OrderAPI.class);
        Intent intent=getIntent();
        type=intent.getStringExtra("type");
        orderId=intent.getStringExtra("orderId");
        no=intent.getStringExtra("no");
        refundname=intent.getStringExtra("refundname");
        refundphone=intent.getStringExtra("refundphone");
        address=intent.getStringExtra("address");
        orderNumber.setText("订单编号："+no);
        tvUserName.setText(refundname);
        tvUserPhone.setText(refundphone);
        tvPosition.setText(address);
        requestCompany();
    }

    private void requestCompany() {
        // On success the returned list replaces companyList and is copied into the picker names;
        // on failure only a toast with the error message appears, and the picker stays empty.
        HttpController.getInstance().getService().setRequsetApi(Api.requestCompany()).call(new HttpResponseBodyCall<ResponseData<List<Company>>>() {
            @Override
            public void onSuccessBody(ResponseData<List<Company>> data) {
                companyList=data.getData();
                initList();
            }

            @Override
            public void onFailed(HttpException e) {
              ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * The deliveryNumber parameter shadows the EditText field of the same name and holds the typed
     * tracking number.
     */
    private void requestDelivery(String orderId, String expressCode, String deliveryNumber, String no) {
        // The final argument is "2" when the type extra is "2" and "1" for any other value, so
        // type "3" sends "1".
        HttpController.getInstance().getService().setRequsetApi(Api.requestDelivery(orderId,expressCode,deliveryNumber,no,type.equals("2")?"2":"1")).call(new HttpResponseBodyCall<ReturnBean>() {
            @Override
            public void onSuccessBody(ReturnBean data) {
                // Only code 200 counts as success; any other code shows the server's message and
                // keeps the user on this screen.
                if (data.getCode()==200){
                    Intent intent=new Intent(EditTicketsActivity.this,MyOrderActivity.class);
                    intent.putExtra("index",4);
                    // With CLEAR_TOP and SINGLE_TOP, an existing MyOrderActivity in the task has
                    // the activities above it, this one included, finished, and it receives the
                    // intent with index 4 instead of being recreated.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }else {
                    ToastUtils.showShort(data.getMessage());
                }
            }

            @Override
            public void onFailed(HttpException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    @Override
    public @NonNull
    BasePresenter initDaggerPresenter() {
        return null;
    }

    private void initTopBar() {
        // ADJUST_PAN pans the window when the keyboard opens, so the focused tracking number field
        // stays visible without resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        topbar.setTitleText("填写单号");
        bottomBtn.setOnClickListener(this);
        deliveryLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.delivery_layout:
                showDeliveryType();
                break;
            case R.id.bottom_btn:
                delivery();
                break;
        }
    }

    private void delivery() {
        String s = deliveryName.getText().toString();
        String s1 = deliveryNumber.getText().toString();
        // The courier check comes first, so with both fields empty only the choose-courier toast
        // appears; a request goes out only when both are non-empty.
        if (TextUtils.isEmpty(s)){
            ToastUtils.showShort("请选择快递公司");
        }else if (!TextUtils.isEmpty(s1)){
            requestDelivery(orderId,expressCode,s1,no);
        }else {
            ToastUtils.showShort("请填写快递单号");
        }
    }

    private void showDeliveryType() {
        // A new picker is built on every tap from the current options1Items; if the companies have
        // not loaded, it opens with no entries.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 < 0 || options1 >= options1Items.size()) {
                    return;
                }
                String tx = options1Items.get(options1);
                deliveryName.setText(tx);
                // Uses the same position in companyList as in options1Items, so position 2 gives
                // the third name and that company's code.
                expressCode=companyList.get(options1).getCompanyCode();
            }
        }).build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    /**
     * Appends each company name in list order; a null or empty list leaves options1Items
     * unchanged.
     */
    private void initList() {
        if (companyList!=null&&companyList.size()>0){
            for (int i = 0; i < companyList.size(); i++) {
                options1Items.add(companyList.get(i).getCompanyName());
            }
        }
    }
}
