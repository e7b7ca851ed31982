/*
 * Collects a recipient's name, phone, region, street and postal code and submits them through
 * AddAddressPresenter, either as a new address or as an edit of the AddAdressBean passed under the
 * "data" extra. The region comes from a three-level picker backed by AddressUtils, which fills the
 * province, city and region fields. Those fields, not the region label, are what gets sent. The
 * presenter reports back through the commit and update callbacks, and each success closes the
 * screen.
 */
package com.vellelio.juyiting.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.bean.body.AddAdressBean;
import com.vellelio.juyiting.mvp.Addaddress.addressList.AddAddressPresenter;
import com.vellelio.juyiting.mvp.Addaddress.addressList.AddAddressView;
import com.vellelio.juyiting.utils.AddressUtils;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.widget.YFToolbar;

/**
 * 添加收货地址的页面
 */

public class AddAddressActivity extends BaseMVPActivity<AddAddressPresenter> implements AddAddressView {

    @BindView(R.id.toolbar)
    YFToolbar mToolbar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_postal_num)
    EditText etPostalNum;
    @BindView(R.id.ll_address)
    RelativeLayout llAddress;
    @BindView(R.id.tv_conmit)
    TextView tvConmit;
    @BindView(R.id.tv_region)
    TextView tvRegion;

    private AddressUtils addressUtils;
    private String province;
    private String city;
    /**
     * province, city and region are set from the edited bean in initView or from the picker; for a
     * new address they stay null until a region is picked.
     */
    private String region;
    /**
     * Non-null means edit mode: submit then calls updateAddress with this bean's id and default
     * flag instead of commitData.
     */
    private AddAdressBean addressData;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initView();
    }

    private void initView() {
        String title = getIntent().getStringExtra("title");
        addressData = (AddAdressBean) getIntent().getSerializableExtra("data");
        mToolbar.setTitleText(title);
        if (addressData != null) {
            etName.setText(addressData.getName());
            // In edit mode getAddress() is used without a null check, so the bean must carry an
            // address; the label joins the three names with no separator.
            String address = addressData.getAddress().getProvince() + addressData.getAddress().getCity() + addressData.getAddress().getRegion();
            tvRegion.setText(address);
            etAddress.setText(addressData.getAddress().getStreet());
            etPhone.setText(addressData.getPhone());
            etPostalNum.setText(addressData.getZipCode());
            province = addressData.getAddress().getProvince();
            city = addressData.getAddress().getCity();
            region = addressData.getAddress().getRegion();
        }
    }

    @Override
    public AddAddressPresenter initDaggerPresenter() {
        return new AddAddressPresenter(this);
    }


    @OnClick({R.id.tv_conmit, R.id.ll_address})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_conmit:
                // Checks run in a fixed order and only the first missing field is reported; the
                // phone is checked only for being empty, and the postal code is optional.
                String name = etName.getText().toString().trim();
                // This local shadows the region field and serves only the emptiness check; the
                // presenter calls below pass this.region from the picker or the bean.
                String region = tvRegion.getText().toString().trim();
                String address = etAddress.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String code = etPostalNum.getText().toString().trim();    //邮政编码
                String errorMsg = "";
                if (TextUtils.isEmpty(name)) {
                    errorMsg = "请输入姓名";
                } else if (TextUtils.isEmpty(phone)) {
                    errorMsg = "请输入正确的手机号码";
                } else if (TextUtils.isEmpty(region)) {
                    errorMsg = "请选择地区";
                } else if (TextUtils.isEmpty(address)) {
                    errorMsg = "请输入详细地址";
                } else {
                    if (addressData == null) {
                        getPresenter().commitData(name, province, city, this.region, address, phone, code);
                    } else {
                        getPresenter().updateAddress(addressData.isDefault(), addressData.getId(), name, province, city, this.region, address, phone, code);
                    }
                }
                // errorMsg stays empty when every check passed, so no toast is shown after a
                // submit.
                if (!TextUtils.isEmpty(errorMsg)) {
                    T.showShort(this, errorMsg);
                }
                break;

            case R.id.ll_address:
                selectRegion();
                break;

            default:
                break;
        }
    }

    private void selectRegion() {
        AddressUtils addressUtils = AddressUtils.getInstance(this);
        // Needs all three lists of the AddressUtils singleton; if any is empty, initJsonData is
        // called and no picker opens on this tap.
        if (!addressUtils.options1Items.isEmpty() && !addressUtils.options2Items.isEmpty() && !addressUtils.options3Items.isEmpty()) {
            OptionsPickerView pView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View optionsView) {
                    //返回的分别是三个级别的选中位置
                    province = addressUtils.options1Items.get(options1).getPickerViewText();
                    // The lists are nested by index: options2Items is indexed by province, and
                    // options3Items by province and then city, so options1 = 2 and options2 = 0
                    // read options2Items.get(2).get(0).
                    city = addressUtils.options2Items.get(options1).get(options2);
                    region = addressUtils.options3Items.get(options1).get(options2).get(options3);

                    String address;
                    // When city equals province the name is shown once: province A, city A and
                    // region B give "AB" rather than "AAB".
                    if (province.equals(city)) {
                        address = city + region;
                    } else {
                        address = province + city + region;
                    }
                    tvRegion.setText(address);
                    // Focus moves to the street field, with the cursor placed after any text
                    // already typed there.
                    etAddress.requestFocus();
                    String text = etAddress.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        etAddress.setSelection(text.length());
                    }
                }
            }).setDividerColor(Color.GRAY).setTextColorCenter(ContextCompat.getColor(this, R.color.text_333333)).setContentTextSize(18).build();
            pView.setPicker(addressUtils.options1Items, addressUtils.options2Items, addressUtils.options3Items);
            pView.show();

        } else {
            //说明json还没被解析
            addressUtils.initJsonData();
        }
    }

    @Override
    public void commitSuccess() {
        // A new address closes the screen with no toast, unlike updateAddressSuccess.
        finish();
    }

    @Override
    public void commitFailed(String msg) {
        T.showShort(this, msg);
    }

    @Override
    public void updateAddressSuccess() {
        T.showShort(this, "修改地址成功");
        finish();
    }

    @Override
    public void updateAddressFailed(String msg) {
        T.showShort(this, msg);
    }

}
