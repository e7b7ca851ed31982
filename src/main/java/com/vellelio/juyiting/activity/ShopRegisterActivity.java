/*
 * Screen for applying to open a shop: a personal form when type is 1 and a company form for any
 * other value. onCreateView binds the views, injects type and shows the matching form section.
 * Taps on the region, the two photo views and submit all go through onViewClicked. Photos picked
 * in the image picker come back in onActivityResult and are stored as mIdCardFile and mCreditFile,
 * which toSubmit checks and sends as paths. toSubmit validates the visible form, builds a
 * ShopRegistBean and hands it to the presenter; the outcome arrives through conmitSuccess or
 * conmitFailed.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.bean.body.ShopRegistBean;
import com.vellelio.juyiting.mvp.shopRegister.ShopRegisterPresenter;
import com.vellelio.juyiting.mvp.shopRegister.ShopRegisterView;
import com.vellelio.juyiting.utils.AddressUtils;
import com.vellelio.juyiting.utils.GlideImageLoader;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.utils.ValidateUtil;
import com.vellelio.juyiting.widget.CleanEditText;
import com.vellelio.juyiting.widget.YFToolbar;

import java.io.File;
import java.util.ArrayList;

@Route(path = "/root/my_shop_regist", extras = 800)
public class ShopRegisterActivity extends BaseMVPActivity<ShopRegisterPresenter> implements ShopRegisterView {

    @BindView(R.id.et_name)
    CleanEditText etName;
    @BindView(R.id.et_phone)
    CleanEditText etPhone;
    @BindView(R.id.et_id_code)
    CleanEditText etIdCode;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.iv_tip)
    ImageView ivTip;
    @BindView(R.id.iv_id_card_image)
    ImageView ivIdCardImage;
    @BindView(R.id.et_shop_name)
    CleanEditText etShopName;
    @BindView(R.id.et_credit_code)
    CleanEditText etCreditCode;
    @BindView(R.id.iv_credit_image)
    ImageView ivCreditImage;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Filled by ARouter injection in onCreateView; 1 selects the personal form, and any other
     * value, including the default 0, selects the company form.
     */
    @Autowired(name = "type",desc = "商户注册类型")
    int type;
    @BindView(R.id.toolbar)
    YFToolbar mToolbar;
    @BindView(R.id.tv_id_tip)
    TextView mTvIdTip;
    @BindView(R.id.ll_license)
    LinearLayout mLlLicense;
    @BindView(R.id.item_shop_personal)
    LinearLayout mItemShopPersonal;
    @BindView(R.id.item_shop_company)
    LinearLayout mItemShopCompany;
    @BindView(R.id.edt_company_name)
    CleanEditText mEdtCompanyName;
    @BindView(R.id.edt_id_name)
    CleanEditText mEdtIdName;
    @BindView(R.id.edt_id_code)
    CleanEditText mEdtIdCode;
    @BindView(R.id.iv_license)
    ImageView mIvLicense;
    /**
     * Request codes that onActivityResult uses to decide which stored file and preview a picked
     * photo belongs to.
     */
    private static final int REQUEST_CODE_ID_CARD = 200;
    private static final int REQUEST_CODE_CREDIT_IMNAGE = 300;
    /**
     * Null until a pick returns; toSubmit rejects the form while a required file is null or no
     * longer exists on disk.
     */
    private File mIdCardFile;
    private File mCreditFile;
    /**
     * Written by the region picker callback and used only to build the region label.
     */
    private String province;
    private String city;
    private String region;
    private ImagePicker mImagePicker;


    /**
     * Views must be bound before any field is touched, and type must be injected before it is
     * read, because both branches below depend on it.
     */
    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_register);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        //输入框触发软键盘时界面跟随上移
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (type == 1) {
            mToolbar.setTitleText("个人实名认证");
        } else {
            mToolbar.setTitleText("企业实名认证");
        }
        mToolbar.setBottomLineVis(true);
        if (type == 1) {
            mTvIdTip.setText("您手持身份证照，注意手指不要挡到文字信息");
            // The personal form hides the licence block and the company fields; the else branch
            // reverses all three.
            mLlLicense.setVisibility(View.GONE);
            mItemShopPersonal.setVisibility(View.VISIBLE);
            mItemShopCompany.setVisibility(View.GONE);
        } else {
            mTvIdTip.setText("法人手持身份证照，注意手指不要挡到文字信息");
            mLlLicense.setVisibility(View.VISIBLE);
            mItemShopPersonal.setVisibility(View.GONE);
            mItemShopCompany.setVisibility(View.VISIBLE);
        }
        initImagePicker();
    }

    /**
     * Settings go on the shared ImagePicker instance; single mode with a limit of 1 means each
     * result holds at most one item.
     */
    private void initImagePicker() {
        mImagePicker = ImagePicker.getInstance();
        ImagePicker.getInstance().setImageLoader(new GlideImageLoader());   //设置图片加载器
        ImagePicker.getInstance().setShowCamera(true);  //显示拍照按钮
        ImagePicker.getInstance().setMultiMode(false);
        ImagePicker.getInstance().setCrop(false);        //允许裁剪（单选才有效）
        ImagePicker.getInstance().setSaveRectangle(true); //是否按矩形区域保存
        ImagePicker.getInstance().setSelectLimit(1);    //选中数量限制
        ImagePicker.getInstance().setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
    }

    /**
     * Supplies the presenter that getPresenter() returns, giving it this activity as its
     * ShopRegisterView.
     */
    @NonNull
    @Override
    public ShopRegisterPresenter initDaggerPresenter() {
        return new ShopRegisterPresenter(this);
    }

    /**
     * Both photo views open the same picker activity. They differ only in request code, which
     * decides where the result is stored.
     */
    @OnClick({R.id.iv_id_card_image, R.id.iv_credit_image, R.id.tv_submit, R.id.tv_region})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_id_card_image:
                Intent intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_CODE_ID_CARD);
                break;
            case R.id.iv_credit_image:
                Intent intent1 = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent1, REQUEST_CODE_CREDIT_IMNAGE);
                break;
            case R.id.tv_region:
                selectAddress();
                break;
            case R.id.tv_submit:
                toSubmit();
                break;
        }
    }

    /**
     * Trims every field regardless of form type, then runs the current form's checks in order. The
     * first failing check sets msg and ends the chain. For example, a personal form with an empty
     * name and a bad phone shows only the name message.
     */
    private void toSubmit() {
        String msg;
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String mIdCard = etIdCode.getText().toString().trim();
        String shopName = etShopName.getText().toString().trim();
        String cmpName = mEdtCompanyName.getText().toString().trim();
        String creditCode = etCreditCode.getText().toString().trim();
        String idName = mEdtIdName.getText().toString().trim();
        String idCode = mEdtIdCode.getText().toString().trim();
        if (type == 1) {
            if (TextUtils.isEmpty(name)) {
                msg = "请填写您的真实名字";
            } else if (TextUtils.isEmpty(phone) || !ValidateUtil.isMobile(phone)) {
                msg = "请填写正确的手机号码";
            } else if (TextUtils.isEmpty(mIdCard) || !ValidateUtil.isIDCard(mIdCard)) {
                msg = "请填写正确的身份证号码";
            } else if (mIdCardFile == null || !mIdCardFile.exists()) {
                msg = "请上传身份证照片";
            } else if (TextUtils.isEmpty(shopName)) {
                msg = "请填写您的店铺名称";
            } else {
                // The photo keys sent are local file paths, not uploaded references.
                ShopRegistBean body = new ShopRegistBean();
                body.setRealname(name);
                body.setPhone(phone);
                body.setIdCard(mIdCard);
                body.setShopname(shopName);
                body.setIdCardPhotoKey(mIdCardFile.getPath());
                body.setApplyChannel("front");
                body.setIsPersonal(type == 1 ? "1" : "");
                // Returning skips the message at the end, which every failing branch falls through
                // to.
                getPresenter().conmitData(body, type);
                return;
            }
        } else {
            // Company checks run in this order: company name, phone, credit code, legal person's
            // name and ID, both photos, then shop name. Phone and shop name come from the same
            // views the personal form uses.
            if (TextUtils.isEmpty(cmpName)) {
                msg = "请填写您的企业名称";
            } else if (TextUtils.isEmpty(phone) || !ValidateUtil.isMobile(phone)) {
                msg = "请填写正确的手机号码";
            } else if (TextUtils.isEmpty(creditCode)) {
                msg = "信用代码不能为空";
            } else if (TextUtils.isEmpty(idName)) {
                msg = "请填写企业法人姓名";
            } else if (TextUtils.isEmpty(idCode) || !ValidateUtil.isIDCard(idCode)) {
                msg = "请填写企业法人的身份证号码";
            } else if (mIdCardFile == null || !mIdCardFile.exists()) {
                msg = "请上传身份证照片";
            } else if (mCreditFile == null || !mCreditFile.exists()) {
                msg = "请上传您的营业执照";
            } else if (TextUtils.isEmpty(shopName)) {
                msg = "请填写您的店铺名称";
            } else {
                ShopRegistBean body = new ShopRegistBean();
                body.setRealname(idName);
                body.setPhone(phone);
                body.setIdCard(idCode);
                body.setCreditCode(creditCode);
                body.setShopname(shopName);
                body.setIdCardPhotoKey(mIdCardFile.getPath());
                body.setBusinessLicensePhotoKey(mCreditFile.getPath());
                body.setApplyChannel("front");
                // Always an empty string here, because this branch runs only when type is not 1.
                body.setIsPersonal(type == 1 ? "1" : "");
                body.setCompanyName(cmpName);
                getPresenter().conmitData(body, type);
                return;
            }
        }
        // Reached only after a failed check, so msg is always assigned.
        T.showShort(this, msg);
    }

    private void selectAddress() {
        final AddressUtils addressUtils = AddressUtils.getInstance(this);
        // If any list is empty, this calls initJsonData and returns without showing the picker.
        // The picker therefore opens only on a call where all three lists already hold data.
        if (addressUtils.options1Items.isEmpty() || addressUtils.options2Items.isEmpty() || addressUtils.options3Items.isEmpty()) {
            addressUtils.initJsonData();
            return;
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = addressUtils.options1Items.get(options1).getPickerViewText();
                // The nested lists are indexed by the parent selections. For example, positions
                // (2, 0, 3) give city 0 of province 2 and region 3 of that city.
                city = addressUtils.options2Items.get(options1).get(options2);
                region = addressUtils.options3Items.get(options1).get(options2).get(options3);
                String tx;
                // A shared province and city name is shown once: province "X", city "X", region
                // "Y" gives "XY" rather than "XXY".
                if (province.equals(city)) {
                    tx = city + region;
                } else {
                    tx = province + city + region;
                }
                tvRegion.setText(tx);
            }
        }).setDividerColor(Color.GRAY)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.text_333333))
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(addressUtils.options1Items, addressUtils.options2Items, addressUtils.options3Items);
        pvOptions.show();
    }


    /**
     * The result code is not read. Only a non-null intent whose result list has at least one item
     * replaces the stored file and preview, so an empty pick keeps the earlier photo.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null){
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_ID_CARD:
                ArrayList<ImageItem> mIdCards = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Only the first item is used, which matches the picker's select limit of 1.
                if (mIdCards != null && mIdCards.size() > 0) {
                    mIdCardFile = new File(mIdCards.get(0).path);
                    Glide.with(this).load(mIdCardFile.getPath()).apply(new RequestOptions().centerCrop()).into(ivIdCardImage);
                }
                break;
            case REQUEST_CODE_CREDIT_IMNAGE:
                ArrayList<ImageItem> mLicenses = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (mLicenses != null && mLicenses.size() > 0) {
                    mCreditFile = new File(mLicenses.get(0).path);
                    Glide.with(this).load(mCreditFile.getPath()).apply(new RequestOptions().centerCrop()).into(ivCreditImage);
                }
                break;

        }
    }

    /**
     * Shows a fixed review-pending notice instead of msg, then calls Main2Activity.toTop.
     */
    @Override
    public void conmitSuccess(String msg) {
        T.showShort(this, "店铺正在审核中，请耐心等待1~3个工作日");
        Main2Activity.toTop(this);
    }

    /**
     * Shows the error text supplied by the presenter.
     */
    @Override
    public void conmitFailed(String errorMsg) {
        T.showShort(this, errorMsg);
    }
}
