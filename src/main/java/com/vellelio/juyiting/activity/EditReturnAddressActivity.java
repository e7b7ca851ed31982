/*
 * Collects a return address (name, phone, a region picked from a three-level picker, and a detail
 * line) and returns it to the caller. onViewClicked sends taps on the region row to showSelect,
 * which fills the address text from AddressUtils' lists. Taps on the confirm button go to toSure,
 * which checks the four fields in order and finishes with result code 110 and four extras.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.utils.AddressUtils;
import com.vellelio.juyiting.widget.YFToolbar;

@Route(path = "/root/editaddress", extras = 800)
public class EditReturnAddressActivity extends BaseMVPActivity {

    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.detail_address)
    EditText detailAddress;
    @BindView(R.id.sure)
    TextView sure;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_return_address);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this); // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initTopBar();
    }

    /**
     * 初始化topBar
     */
    private void initTopBar() {
        // Pan mode shifts the window, rather than resizing the layout, so the focused field stays
        // visible when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        TextView tv_title = topbar.findViewById(R.id.title);
        tv_title.setText("编辑退货地址");
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @OnClick({R.id.address_layout, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_layout:
                showSelect();
                break;
            case R.id.sure:
                toSure();
                break;
        }
    }

    /**
     * 弹出选择地址控件
     */
    private void showSelect() {
        // When any of the three lists is empty, this tap only calls initJsonData and shows no
        // picker; the picker opens on a tap where all three lists are non-empty.
        AddressUtils addressUtils = AddressUtils.getInstance(EditReturnAddressActivity.this);
        if (addressUtils.options1Items.isEmpty() || addressUtils.options2Items.isEmpty() || addressUtils.options3Items.isEmpty()) {
            addressUtils.initJsonData();
        } else {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(EditReturnAddressActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String str_1 = addressUtils.options1Items.get(options1).getPickerViewText();
                    // The second and third lists are indexed by the earlier choices:
                    // options2Items[options1] holds the middle names for the chosen first item,
                    // and options3Items[options1][options2] holds the last names.
                    String str_2 = addressUtils.options2Items.get(options1).get(options2);
                    String str_3 = addressUtils.options3Items.get(options1).get(options2).get(options3);
                    // Example: picks "A", "A", "B" give "AB", while picks "A", "C", "B" give
                    // "ACB".
                    if (str_1.equals(str_2)) {
                        //当第二个和第一个相等时，例如当 北京市-北京市的情况
                        String str = str_2 + str_3;
                        address.setText(str);
                    } else {
                        String str = str_1 + str_2 + str_3;
                        address.setText(str);
                    }
                }
            })
                    .setDividerColor(Color.GRAY)//设置分割线的颜色
                    .setTextColorCenter(ContextCompat.getColor(EditReturnAddressActivity.this, R.color.text_333333))//设置选中项的颜色
                    .setContentTextSize(18)//滚轮文字大小
                    .build();
            // All three lists are passed together so the lower wheels follow the first choice.
            pvOptions.setPicker(addressUtils.options1Items, addressUtils.options2Items, addressUtils.options3Items);//三级选择器
            pvOptions.show();
        }
    }

    /**
     * 确定
     */
    private void toSure() {
        String personName = name.getText().toString().trim();
        String personPhone = phone.getText().toString().trim();
        String personAddress = address.getText().toString().trim();
        String personDetailAddress = detailAddress.getText().toString().trim();
        // The tip stays empty only on the success path, so the toast below fires only for the
        // first missing field.
        String tip = "";
        // Fields are checked in screen order and only the first empty one is reported; for
        // example, a filled name with an empty phone shows the phone tip even if the region is
        // also empty.
        if (TextUtils.isEmpty(personName)) {
            tip = "请输入姓名";
        } else if (TextUtils.isEmpty(personPhone)) {
            tip = "请输入手机号码";
        } else if (TextUtils.isEmpty(personAddress)) {
            tip = "请选择地区";
        } else if (TextUtils.isEmpty(personDetailAddress)) {
            tip = "请输入详细地址";
        } else {
            Intent intent = new Intent();
            intent.putExtra("name", personName);
            intent.putExtra("phone", personPhone);
            intent.putExtra("address", personAddress);
            intent.putExtra("detailAddress", personDetailAddress);
            // Result code 110 is not RESULT_OK, so the caller must match 110 in its result
            // handler.
            setResult(110, intent);
            ToastUtils.showShort("确认");
            finish();
        }
        if (!TextUtils.isEmpty(tip)) {
            ToastUtils.showShort(tip);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
