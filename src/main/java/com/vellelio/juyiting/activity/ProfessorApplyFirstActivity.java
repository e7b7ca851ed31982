/*
 * First step of an appraiser application: the user picks a cropped photo, types a name and phone
 * number, and chooses province, city and region from a three-level picker. Tapping next validates
 * these and forwards them in an ApplicationAppraisalBean to the second-step route. Clicks on the
 * photo, the address text and the next button all arrive in onViewClicked, which dispatches by
 * view ID. The photo path comes back through onActivityResult and the address through the picker
 * callback. Both land in fields that the next-step branch reads, so validation can pass only after
 * both callbacks have run.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.activity.BaseActivity;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.BeanVO.ApplicationAppraisalBean;
import com.vellelio.juyiting.utils.AddressUtils;
import com.vellelio.juyiting.utils.GlideImageLoader;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.utils.ValidateUtil;
import com.vellelio.juyiting.widget.RoundImageView;
import com.vellelio.juyiting.widget.YFToolbar;

import java.io.File;
import java.util.ArrayList;

@Route(path = "/visitor/professorApplyFirst")
public class ProfessorApplyFirstActivity extends BaseActivity {
    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.iv_photo)
    RoundImageView ivPhoto;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;

    /**
     * Request code that identifies the image picker's result in onActivityResult.
     */
    private static final int REQUEST_CODE_PHOTO_FIRST = 200;
    private ImagePicker mImagePicker;
    /**
     * Null until a picked image returns; the next-step check also requires the file to still exist
     * on disk.
     */
    private File mPhotoFile;
    /**
     * Set only by the address picker callback; an empty province is the test for "no region
     * chosen", and city and region are not checked on their own.
     */
    private String province;
    private String city;
    private String region;

    /**
     * Rebuilt on every successful next tap, so edits made after coming back from step two are
     * carried forward.
     */
    private ApplicationAppraisalBean bean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_professor_first);
        // Binding must follow setContentView, and topbar can only be used after it.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Pans the window instead of resizing it when the keyboard opens, keeping the focused
        // field visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        topbar.setTitleText("申请鉴定师");
        initImagePicker();
    }

    /**
     * Sets up the shared ImagePicker instance for one cropped rectangular image; the settings stay
     * on that instance, so later ImageGridActivity launches see them too.
     */
    private void initImagePicker() {
        mImagePicker = ImagePicker.getInstance();
        mImagePicker.setImageLoader(new GlideImageLoader());
        mImagePicker.setShowCamera(true);//显示拍照按钮
        mImagePicker.setMultiMode(false);
        mImagePicker.setCrop(true); // 允许裁剪（单选才有效）
        mImagePicker.setSaveRectangle(true); // 是否按矩形区域保存
        mImagePicker.setSelectLimit(1);     // 选中数量限制
        mImagePicker.setStyle(CropImageView.Style.RECTANGLE);  // 裁剪框的形状
        mImagePicker.setFocusWidth(800); // 裁剪框的宽度
        mImagePicker.setFocusHeight(800);
    }

    @OnClick({R.id.iv_photo, R.id.btn_next_step, R.id.tv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_photo:
                Intent intent1 = new Intent(this, ImageGridActivity.class);
                // The grid activity reports back through onActivityResult with this request code.
                startActivityForResult(intent1, REQUEST_CODE_PHOTO_FIRST);
                break;
            case R.id.btn_next_step:
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                // Checks run in a fixed order and stop at the first failure, so one message shows
                // per tap: photo, name, empty phone, phone format, then region.
                if (mPhotoFile == null || !mPhotoFile.exists())
                    T.showShort(this, "请上传您的头像");
                else if (TextUtils.isEmpty(name))
                    T.showShort(ProfessorApplyFirstActivity.this, "请填写你的名字");
                else if (TextUtils.isEmpty(phone))
                    T.showShort(ProfessorApplyFirstActivity.this, "请填写你的电话号码");
                else if (!ValidateUtil.isMobile(phone))
                    T.showShort(ProfessorApplyFirstActivity.this, "请输入正确的电话号码");
                else if (TextUtils.isEmpty(province))
                    T.showShort(ProfessorApplyFirstActivity.this, "请选择您的地区");
                else {
                    bean = new ApplicationAppraisalBean();
                    ApplicationAppraisalBean.AddressBean address = new ApplicationAppraisalBean.AddressBean();
                    address.setProvince(province);
                    address.setCity(city);
                    address.setRegion(region);
                    bean.setAddress(address);
                    bean.setName(name);
                    bean.setPhone(phone);
                    // The photo is passed on as its local file path only.
                    bean.setLogo_img(mPhotoFile.getPath());
                    // The next screen reads the bean under the key "bean", so the key must match
                    // on both sides.
                    ARouter.getInstance()
                            .build("/visitor/professorApplySecond")
                            .withSerializable("bean", bean)
                            .navigation();
                }
                break;
            case R.id.tv_address:
                selectAddress();
                break;
        }
    }

    private void selectAddress() {
        AddressUtils addressUtils = AddressUtils.getInstance(this);
        // If any level of address data is empty, this tap only calls initJsonData and shows
        // nothing; the picker opens on a later tap, once the lists are filled.
        if (addressUtils.options1Items.isEmpty() || addressUtils.options2Items.isEmpty() || addressUtils.options3Items.isEmpty()) {
            addressUtils.initJsonData();
        } else {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别
                    province = addressUtils.options1Items.get(options1).getPickerViewText();
                    // The second and third lists are indexed by the chosen province and city, so
                    // the three indices must come from the same selection; options (2, 0, 3) read
                    // options2Items[2][0] and options3Items[2][0][3].
                    city = addressUtils.options2Items.get(options1).get(options2);
                    region = addressUtils.options3Items.get(options1).get(options2).get(options3);
                    // When province and city have the same name, the province is dropped: province
                    // "A", city "A" and region "B" display "AB" instead of "AAB".
                    String address = province.equals(city)
                            ? city + region
                            : province + city + region;
                    tvAddress.setText(address);
                }
            })
                    .setDividerColor(Color.GRAY)
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.text_333333))
                    .setContentTextSize(18)
                    .build();
            //设置数据
            pvOptions.setPicker(addressUtils.options1Items, addressUtils.options2Items, addressUtils.options3Items);
            pvOptions.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data returns early; resultCode is not consulted, so acceptance rests only on data
        // holding a non-empty item list.
        if (data == null) return;
        switch (requestCode) {
            case REQUEST_CODE_PHOTO_FIRST:
                ArrayList<ImageItem> images1 = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                //显示选择的头像，待上传
                if (images1 != null && images1.size() > 0) {
                    // Only the first item is used, matching the one-image select limit.
                    mPhotoFile = new File(images1.get(0).path);
                    // The file is decoded at full size straight into the view.
                    Bitmap bitmap = BitmapFactory.decodeFile(mPhotoFile.getPath());
                    ivPhoto.setImageBitmap(bitmap);
                }
                break;

        }
    }
}
