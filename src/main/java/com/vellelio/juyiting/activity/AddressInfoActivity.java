/*
 * Collects a postal address from two inputs: an area chosen in a three-level picker and a typed
 * street. The result is posted on the EventBus and the screen closes. initTopBar pre-fills both
 * inputs from a pipe-separated "address" extra. Tapping the area text opens the picker, and the
 * bottom button validates the inputs and sends. addressBean is shared between these steps: it is
 * set from the extra, replaced by each picker choice, and given the street just before posting.
 */
package com.vellelio.juyiting.activity;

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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.body.AddressBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.utils.AddressUtils;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 地址信息
 */
@Route(path = "/root/address_info",extras = 800)
public class AddressInfoActivity extends BaseMVPActivity implements View.OnClickListener{

    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.stree_et)
    EditText streeEt;
    @BindView(R.id.bottom_btn)
    TextView bottomBtn;
    private ArrayList<String> educationList = new ArrayList<>();
    private String address;
    private String content;
    /**
     * Stays null when no extra was restored and no picker choice was made; the posted event then
     * carries null as its bean.
     */
    private AddressBean addressBean;

    @Override
    @NonNull
    public BasePresenter initDaggerPresenter() {
        return null;

    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_address_info);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initTopBar();
    }

    private void initTopBar() {
        topbar.setTitleText(getString(R.string.address_info));


        // The "address" extra is pipe-separated, and the pipe is escaped because split takes a
        // regex. At least four parts are expected: the first three are the area, the fourth is the
        // street. With fewer parts the extra is not restored.
        content = getIntent().getStringExtra("address");
        // The limit of -1 keeps trailing empty parts, so "a|b|c|" still yields four parts, with an
        // empty street.
        if (!TextUtils.isEmpty(content)&&content.split("\\|", -1).length>=4){
            String [] conts = content.split("\\|", -1);
            addressBean = new AddressBean(conts[0],conts[1],conts[2],conts[3]);
            // Equal first and second parts are shown once: "X|X|Y|S" shows "XY", while "X|W|Y|S"
            // shows "XWY".
            if (conts[0].equals(conts[1])){
            addressTv.setText(conts[1] +conts[2]);
            }else {
                addressTv.setText(conts[0] + conts[1] +conts[2]);
            }
            streeEt.setText(conts[3]);
            // Puts the cursor after the pre-filled street text.
            streeEt.setSelection(conts[3].length());
        }
        bottomBtn.setOnClickListener(this);
        addressTv.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.address_tv:
                showAddressDialog();
                break;
            case R.id.bottom_btn:
                toSure();
                break;
        }
    }

    /**
     * 弹出所在地的dialog
     */
    private void showAddressDialog() {
        final AddressUtils addressUtils = AddressUtils.getInstance(this);
        // The first tap on an empty data set only starts loading and returns without a dialog, so
        // the picker appears on a later tap once all three lists are filled.
        if (addressUtils.options1Items.isEmpty()||addressUtils.options2Items.isEmpty()||addressUtils.options3Items.isEmpty()){
            addressUtils.initJsonData();
            return;
        }
        /**
         * 条件选择器
         */
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The picker reports one index per column; the second and third lists are nested
                // under the first, so each level is read through the indexes of the levels above
                // it.
                String city = addressUtils.options1Items.get(options1).getPickerViewText();
                String province = addressUtils.options2Items.get(options1).get(options2);
                String region = addressUtils.options3Items.get(options1).get(options2).get(options3);
                // The three-part bean has no street yet; toSure adds it from the text field.
                addressBean = new AddressBean(city,province,region);
                if (city.equals(province)){
                    addressTv.setText(province +region);
                }else {
                    addressTv.setText(city + province +region);
                }
            }
        }).setDividerColor(Color.GRAY)
                .setTextColorCenter(ContextCompat.getColor(this,R.color.text_333333)) //设置选中项文字颜色
                .setContentTextSize(18)
                .build();
        // The three lists must stay aligned in this nesting, or the picker's linked columns would
        // read the wrong sub-lists.
        pvOptions.setPicker(addressUtils.options1Items, addressUtils.options2Items,addressUtils.options3Items);
        pvOptions.show();
    }

    private void toSure() {
        // The area is read from the displayed text, so a duplicated first part appears once here
        // as well.
        String address = addressTv.getText().toString().trim();
        String stree = streeEt.getText().toString().trim();
        // Both checks run on trimmed text, so whitespace-only input counts as empty and shows a
        // toast instead of sending.
        if (TextUtils.isEmpty(address)){
            ToastUtils.showShort(getString(R.string.aread_tips));
            return;
        }
        if (TextUtils.isEmpty(stree)){
            ToastUtils.showShort(getString(R.string.stree_tips));
            return;
        }
        if(addressBean != null){
            addressBean.setStreet(stree);
        }

        // The event carries the ADDRESS_INFO key, area and street joined with no separator, and
        // the bean; the activity finishes right after posting.
        EventBus.getDefault().post(new CommonEvent(EventConfig.ADDRESS_INFO,address+stree,addressBean));
        finish();
    }
}
