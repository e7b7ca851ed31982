/*
 * Runs the first step of a shop application: the user enters personal (type 0) or company details,
 * a phone number and identity or licence photos, then moves on to the "/visitor/shopapply2" route.
 * A draft ShopApplyBean is kept through SaveObjectUtils under the key "user" or "shop" for the
 * current user. It is loaded at start, or fetched through ShopApplyPresenter when absent, and
 * written back on navigation, on a successful code check and in onDestroy. Every text change and
 * photo pick re-runs setNextStepEnable, which enables the next button only when the form is
 * complete, and also needs an SMS code unless the phone matches the draft. A changed phone needs a
 * code requested by getAuthCode and checked by the presenter, whose authCodeSuccess callback
 * completes the move to step two.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.ShopApplyBean;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.shopApply.ShopApplyPresenter;
import com.vellelio.juyiting.mvp.shopApply.ShopApplyView;
import com.vellelio.juyiting.utils.CommonUtils;
import com.vellelio.juyiting.utils.GlideImageLoader;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.SaveObjectUtils;
import com.vellelio.juyiting.utils.TimeCountUtils;
import com.vellelio.juyiting.utils.ValidateUtil;
import com.vellelio.juyiting.widget.SelectDialog;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/visitor/shopapply1", extras = 800)
public class ShopApply1Activity extends BaseMVPActivity implements ShopApplyView, TextWatcher {

    /**
     * Set by ARouter.inject from the "type" extra; 0 selects the personal form and the draft key
     * "user", any other value selects the company layout and the key "shop".
     */
    @Autowired(name = "type")
    int type;

    @BindView(R.id.topbar)
    YFToolbar topbar;

    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.identity_et)
    EditText identityEt;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.next_tv)
    TextView nextTv;
    @BindView(R.id.authCode_button)
    TextView authCodeButton;
    @BindView(R.id.base_iv)
    ImageView baseIv;
    @BindView(R.id.base_tv)
    TextView baseTv;
    @BindView(R.id.arrow1_iv)
    ImageView arrow1Iv;
    @BindView(R.id.shop_iv)
    ImageView shopIv;
    @BindView(R.id.shop_tv)
    TextView shopTv;
    @BindView(R.id.arrow2_iv)
    ImageView arrow2Iv;
    @BindView(R.id.audit_iv)
    ImageView auditIv;
    @BindView(R.id.audit_tv)
    TextView auditTv;
    @BindView(R.id.person_base_ll)
    LinearLayout personBaseLl;
    @BindView(R.id.hand_iv)
    ImageView handIv;
    @BindView(R.id.hand_tv)
    TextView handTv;
    @BindView(R.id.indentity_z_iv)
    ImageView indentityZIv;
    @BindView(R.id.indentity_z_tv)
    TextView indentityZTv;
    @BindView(R.id.indentity_f_iv)
    ImageView indentityFIv;
    @BindView(R.id.indentity_f_tv)
    TextView indentityFTv;
    @BindView(R.id.food_iv)
    ImageView foodIv;
    @BindView(R.id.food_tv)
    TextView foodTv;
    @BindView(R.id.company_name_et)
    EditText companyNameEt;
    @BindView(R.id.license_et)
    EditText licenseEt;
    @BindView(R.id.corporation_et)
    EditText corporationEt;
    @BindView(R.id.company_indentity_et)
    EditText companyIndentityEt;
    @BindView(R.id.contact_et)
    EditText contactEt;
    @BindView(R.id.company_base_ll)
    LinearLayout companyBaseLl;
    @BindView(R.id.license_iv)
    ImageView licenseIv;
    @BindView(R.id.license_tv)
    TextView licenseTv;
    @BindView(R.id.license_rl)
    RelativeLayout licenseRl;
    @BindView(R.id.food_rl)
    RelativeLayout foodRl;
    @BindView(R.id.tips_tv)
    TextView tipsTv;
    @BindView(R.id.hand_rl)
    RelativeLayout handRl;


    /**
     * Result list from the last picker return; only its first item is ever read.
     */
    private ArrayList<ImageItem> images;
    private ImagePicker imagePicker;
    /**
     * Request codes handed to take(); onActivityResult switches on them to decide which slot's
     * preview, flag and path the picked image fills.
     */
    public static final int REQUEST_CODE_LICENSE_TYPE = 100;
    public static final int REQUEST_CODE_IDENTITY_Z_TYPE = 101;
    public static final int REQUEST_CODE_IDENTITY_F_TYPE = 102;
    public static final int REQUEST_CODE_IDENTITY_HAND_TYPE = 103;
    public static final int REQUEST_CODE_FOOD_TYPE = 104;

    private String userId;

    private ShopApplyPresenter shopApplyPresenter;

    /**
     * Countdown state for the resend button: 61 means idle, and getCodeSuccess only starts the
     * timer in that state.
     */
    private TimeCountUtils timeCountUtils;
    private int countTime = 61;

    /**
     * True once the matching photo slot holds an image, set from the draft in setData or from a
     * pick in onActivityResult; needVerCode reads these flags, not the paths, and no rule requires
     * food.
     */
    private boolean license = false;
    private boolean identityz = false;
    private boolean identityf = false;
    private boolean identityhand = false;
    private boolean food = false;

    /**
     * Photo keys written to the draft and checked by toNext; after a pick they hold
     * ImageItem.urlPath, not the local path used for the preview.
     */
    private String identityHandPath;
    private String identityZPath;
    private String identityFPath;
    private String licensePath;
    private String foodPath;

    private SaveObjectUtils saveObjectUtils;

    /**
     * Draft being edited: loaded from storage, replaced by server data in getDataSuccess, or null
     * when neither exists; its phone decides whether an SMS code is needed.
     */
    private ShopApplyBean mData;

    /**
     * Value passed as "flag" to step two (0 from the next button or shop icon, 1 from the audit
     * icon); kept in a field because authCodeSuccess navigates later, after the asynchronous code
     * check.
     */
    private int flag;

    /**
     * Phone number confirmed by authCodeSuccess. Only this number, or the one already stored,
     * is written to the draft.
     */
    private String verifiedPhone;


    /**
     * ButterKnife.bind and ARouter.inject must come before initView and initData, which touch
     * bound views and branch on type. The EventBus registration lets an APPLY_SUCCESS event close
     * this screen and is undone in onDestroy.
     */
    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_apply1);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        EventBus.getDefault().register(this);
        initView();
        initData();
        initListener();
    }

    /**
     * Personal mode hides the company block and the licence and food slots; company mode hides the
     * personal block and the hand-held ID slot. Step 1 of the indicator is highlighted.
     */
    private void initView() {
        topbar.setTitleText("基础信息认证");
        setStup(1);
        if (type == 0) {
            tipsTv.setText("请上传真实的个人信息，认证通过后将无法修改");
            personBaseLl.setVisibility(View.VISIBLE);
            companyBaseLl.setVisibility(View.GONE);
            licenseRl.setVisibility(View.GONE);
            foodRl.setVisibility(View.GONE);
        } else {
            personBaseLl.setVisibility(View.GONE);
            companyBaseLl.setVisibility(View.VISIBLE);
            tipsTv.setText("请上传真实的企业信息，认证通过后将无法修改");
            handRl.setVisibility(View.GONE);
        }

        initImagePicker();
    }

    /**
     * Configures the shared ImagePicker instance; with the selection limit at 1, onActivityResult
     * only needs item 0. The focus height is 0.5625 of the screen width, e.g. a 1080 px wide
     * screen gives (int)(1080 * 0.5625) = 607.
     */
    private void initImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setMultiMode(true);
        imagePicker.setCrop(false);           //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(false); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁切框的形状
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        imagePicker.setFocusWidth(dm.widthPixels);
        imagePicker.setFocusHeight((int) (dm.widthPixels * 0.5625));
    }

    /**
     * Colours the three-step indicator (basics, shop, audit): 1 highlights basics and the first
     * arrow, 2 the shop step and first arrow, 3 the audit step and second arrow; any other value
     * changes nothing.
     */
    private void setStup(int i) {
        switch (i) {
            case 1:
                baseIv.setImageResource(R.mipmap.rea_name_icon_basics_s);
                baseTv.setTextColor(ContextCompat.getColor(this, R.color.color_FFE0AB));
                arrow1Iv.setImageResource(R.mipmap.rea_name_icon_arrows_s);
                arrow2Iv.setImageResource(R.mipmap.rea_name_icon_arrows_n);
                shopIv.setImageResource(R.mipmap.rea_name_icon_shop_n);
                shopTv.setTextColor(ContextCompat.getColor(this, R.color.color_8e6a2e));
                auditIv.setImageResource(R.mipmap.rea_name_icon_audit_n);
                auditTv.setTextColor(ContextCompat.getColor(this, R.color.color_8e6a2e));
                break;
            case 2:
                baseIv.setImageResource(R.mipmap.rea_name_icon_basics_n);
                baseTv.setTextColor(ContextCompat.getColor(this, R.color.color_8e6a2e));
                arrow1Iv.setImageResource(R.mipmap.rea_name_icon_arrows_s);
                arrow2Iv.setImageResource(R.mipmap.rea_name_icon_arrows_n);
                shopIv.setImageResource(R.mipmap.rea_name_icon_shop_s);
                shopTv.setTextColor(ContextCompat.getColor(this, R.color.color_A89E8C));
                auditIv.setImageResource(R.mipmap.rea_name_icon_audit_n);
                auditTv.setTextColor(ContextCompat.getColor(this, R.color.color_A89E8C));
                break;
            case 3:
                baseIv.setImageResource(R.mipmap.rea_name_icon_basics_n);
                baseTv.setTextColor(ContextCompat.getColor(this, R.color.color_8e6a2e));
                arrow1Iv.setImageResource(R.mipmap.rea_name_icon_arrows_n);
                arrow2Iv.setImageResource(R.mipmap.rea_name_icon_arrows_s);
                shopIv.setImageResource(R.mipmap.rea_name_icon_shop_n);
                shopTv.setTextColor(ContextCompat.getColor(this, R.color.color_A89E8C));
                auditIv.setImageResource(R.mipmap.rea_name_icon_audit_s);
                auditTv.setTextColor(ContextCompat.getColor(this, R.color.color_A89E8C));
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the draft so mData matches what was last saved under this key; only mData
        // changes, the form keeps its contents. The null check skips this while initData has not
        // yet created the store.
        if (saveObjectUtils != null)
            mData = saveObjectUtils.getObject(type==0?"user":"shop",ShopApplyBean.class);
    }

    /**
     * userId stays null when no user is held by APP, and the store is still created with that
     * value. A stored draft fills the form at once; otherwise the presenter fetches the server
     * record, which arrives in getDataSuccess. The timer is created once, bound to callBack.
     */
    private void initData() {
        UserData mUserData = APP.getInstance().getUser_2();
        if (mUserData != null) {
            userId = mUserData.getUser().getId();
        }

        saveObjectUtils = new SaveObjectUtils(getApplicationContext(), userId);
        mData = saveObjectUtils.getObject(type == 0 ? "user" : "shop", ShopApplyBean.class);
        shopApplyPresenter = new ShopApplyPresenter(this);
        if (mData != null) {
            setData();
        } else {
            shopApplyPresenter.getShopApplyInfo("");
        }
        if (timeCountUtils == null) {
            timeCountUtils = new TimeCountUtils(callBack);
        }
    }

    /**
     * Requires mData non-null. Each non-empty photo key marks its slot filled, loads a preview
     * through getImageUrl and shows the slot's label; empty keys leave the slot untouched.
     * Realname and ID number are shared bean fields: personal mode puts them in nameEt and
     * identityEt, company mode in contactEt and companyIndentityEt. setNextStepEnable is called
     * explicitly because, when run from initData, the text watchers are not attached yet.
     */
    public void setData() {
        identityHandPath = mData.getIdCardHand();
        identityZPath = mData.getIdCardFront();
        identityFPath = mData.getIdCardBack();
        licensePath = mData.getBusinessLicensePhotoKey();
        foodPath = mData.getFoodsPhoto();

        if (!TextUtils.isEmpty(identityHandPath)) {
            identityhand = true;
            ImageLoaderManager.loadImage(getApplicationContext(), getImageUrl(identityHandPath), handIv);
            handTv.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(identityFPath)) {
            ImageLoaderManager.loadImage(getApplicationContext(), getImageUrl(identityFPath), indentityFIv);
            identityf = true;
            indentityFTv.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(identityZPath)) {
            ImageLoaderManager.loadImage(getApplicationContext(), getImageUrl(identityZPath), indentityZIv);
            identityz = true;
            indentityZTv.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(licensePath)) {
            license = true;
            ImageLoaderManager.loadImage(getApplicationContext(), getImageUrl(licensePath), licenseIv);
            licenseTv.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(foodPath)) {
            food = true;
            ImageLoaderManager.loadImage(getApplicationContext(), getImageUrl(foodPath), foodIv);
            foodTv.setVisibility(View.VISIBLE);
        }

        if (type == 0) {
            nameEt.setText(mData.getRealname());
            identityEt.setText(mData.getIdCard());
        } else {
            companyNameEt.setText(mData.getCompanyName());
            corporationEt.setText(mData.getCompanyOwner());
            companyIndentityEt.setText(mData.getIdCard());
            licenseEt.setText(mData.getCreditCode());
            contactEt.setText(mData.getRealname());
        }
        phoneEt.setText(mData.getPhone());
        setNextStepEnable();
    }


    /**
     * All nine fields report to this activity's afterTextChanged, including those of the other
     * mode, which needVerCode simply does not check.
     */
    private void initListener() {
        nameEt.addTextChangedListener(this);
        identityEt.addTextChangedListener(this);
        phoneEt.addTextChangedListener(this);
        codeEt.addTextChangedListener(this);

        companyNameEt.addTextChangedListener(this);
        licenseEt.addTextChangedListener(this);
        corporationEt.addTextChangedListener(this);
        companyIndentityEt.addTextChangedListener(this);
        contactEt.addTextChangedListener(this);
    }

    /**
     * A code is waived only when the draft holds a non-empty phone equal to the trimmed phone
     * field; e.g. draft "12345" and field " 12345 " needs no code, while another number, an empty
     * draft phone or no draft needs one.
     */
    private void setNextStepEnable() {
        if (mData != null) {
            String mNumber = mData.getPhone();

            if (!TextUtils.isEmpty(mNumber) && mNumber.equals(phoneEt.getText().toString().trim())) {
                // 手机号未改变不需要验证码
                needVerCode(false);
            } else {
                needVerCode(true);
            }
        } else {
            needVerCode(true);
        }
    }

    /**
     * b true adds the SMS code field to the required set. Personal mode needs name, ID number,
     * phone and the front, back and hand-held ID photos; company mode needs company name, licence
     * number, legal person, ID number, contact, phone and the licence, front and back photos. Text
     * counts as filled after trimming.
     */
    private void needVerCode(boolean b) {
        if (b) { //要验证码
            if (type == 0) {
                if (!TextUtils.isEmpty(nameEt.getText().toString().trim())
                        && !TextUtils.isEmpty(identityEt.getText().toString().trim())
                        && !TextUtils.isEmpty(phoneEt.getText().toString().trim())
                        && !TextUtils.isEmpty(codeEt.getText().toString().trim())
                        && identityz && identityf && identityhand
                        ) {
                    nextTv.setEnabled(true);
                } else {
                    nextTv.setEnabled(false);
                }
            } else {
                if (!TextUtils.isEmpty(companyNameEt.getText().toString().trim())
                        && !TextUtils.isEmpty(licenseEt.getText().toString().trim())
                        && !TextUtils.isEmpty(corporationEt.getText().toString().trim())
                        && !TextUtils.isEmpty(companyIndentityEt.getText().toString().trim())
                        && !TextUtils.isEmpty(contactEt.getText().toString().trim())
                        && !TextUtils.isEmpty(phoneEt.getText().toString().trim())
                        && !TextUtils.isEmpty(codeEt.getText().toString().trim())
                        && license && identityz && identityf
                        ) {
                    nextTv.setEnabled(true);
                } else {
                    nextTv.setEnabled(false);
                }
            }
        } else {
            if (type == 0) {
                if (!TextUtils.isEmpty(nameEt.getText().toString().trim())
                        && !TextUtils.isEmpty(identityEt.getText().toString().trim())
                        && !TextUtils.isEmpty(phoneEt.getText().toString().trim())
                        && identityz && identityf && identityhand
                        ) {
                    nextTv.setEnabled(true);
                } else {
                    nextTv.setEnabled(false);
                }
            } else {
                if (!TextUtils.isEmpty(companyNameEt.getText().toString().trim())
                        && !TextUtils.isEmpty(licenseEt.getText().toString().trim())
                        && !TextUtils.isEmpty(corporationEt.getText().toString().trim())
                        && !TextUtils.isEmpty(companyIndentityEt.getText().toString().trim())
                        && !TextUtils.isEmpty(contactEt.getText().toString().trim())
                        && !TextUtils.isEmpty(phoneEt.getText().toString().trim())
                        && license && identityz && identityf
                        ) {
                    nextTv.setEnabled(true);
                } else {
                    nextTv.setEnabled(false);
                }
            }
        }
    }


    /*将倒计时间和处理机制进行统一管理*/
    TimeCountUtils.CountCallBack callBack = () -> {
        // Each tick decrements first, so the label runs 60s down to 1s; on reaching 0 the count
        // returns to 61, the timer stops and the button shows the retry text, which lets
        // getCodeSuccess start a fresh countdown.
        countTime--;
        authCodeButton.setText(countTime + "s重新获取");
        if (countTime == 0) {
            countTime = 61;
            timeCountUtils.stopCount();
            authCodeButton.setText("重新获取");
            return;
        }
        phoneEt.setFocusable(true);
    };

    @Override
    protected void onDestroy() {
        // Saves before unregistering, so leaving by back, by the APPLY_SUCCESS finish or any other
        // destroy keeps the entered data; stopping the timer ends ticks that would update this
        // screen's views.
        super.onDestroy();
        saveToNative();
        EventBus.getDefault().unregister(this);
        if (timeCountUtils != null) {
            timeCountUtils.stopCount();
        }
    }

    /**
     * Starts from the stored copy rather than mData, so fields this screen never edits, such as
     * the shop name, keep their stored values. Realname and ID number come from whichever mode is
     * active; the company fields are written from their boxes even in personal mode, where they
     * are normally empty.
     */
    private void saveToNative() {

        mData = saveObjectUtils.getObject(type == 0 ? "user" : "shop", ShopApplyBean.class);

        if (mData == null) {
            // A fresh draft is built with the current time, which the next line also stamps on an
            // existing one.
            mData = new ShopApplyBean(System.currentTimeMillis());
        }
        mData.setTime(System.currentTimeMillis());
        String name = nameEt.getText().toString().trim();
        String identity = identityEt.getText().toString().trim();

        String companyName = companyNameEt.getText().toString().trim();
        String license = licenseEt.getText().toString().trim();
        String corporation = corporationEt.getText().toString().trim();
        String companyIndentity = companyIndentityEt.getText().toString().trim();
        String contact = contactEt.getText().toString().trim();

        String phone = phoneEt.getText().toString().trim();
        codeEt.getText().toString().trim();

        mData.setRealname(type == 0 ? name : contact);
        mData.setCompanyOwner(corporation);
        mData.setCompanyName(companyName);
        mData.setCreditCode(license);
        // An unverified phone is not stored, so the draft keeps the last verified number.
        if (phone.equals(verifiedPhone)) {
            // verifiedPhone is null until authCodeSuccess runs in this instance, so before that
            // the stored phone is never replaced.
            mData.setPhone(phone);
        }
        mData.setIdCardFront(identityZPath);
        mData.setIdCardBack(identityFPath);
        mData.setIdCardHand(identityHandPath);

        mData.setFoodsPhoto(foodPath);
        mData.setBusinessLicensePhotoKey(licensePath);
        mData.setIdCard(type == 0 ? identity : companyIndentity);

        saveObjectUtils.setObject(type == 0 ? "user" : "shop", mData);
    }

    @OnClick({R.id.next_tv, R.id.authCode_button, R.id.indentity_z_iv,
            R.id.indentity_f_iv, R.id.hand_iv, R.id.license_iv, R.id.food_iv, R.id.shop_iv,
            R.id.audit_iv, 2131296502})
    public void onViewClicked(View view) {
        // isFastClick drops rapid repeat taps before any case runs.
        if (CommonUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.next_tv:
                toNext(0);
                break;
            case R.id.authCode_button:
                getAuthCode();
                break;
            case R.id.indentity_z_iv:
                take(REQUEST_CODE_IDENTITY_Z_TYPE);
                break;
            case R.id.indentity_f_iv:
                take(REQUEST_CODE_IDENTITY_F_TYPE);
                break;
            case R.id.hand_iv:
                take(REQUEST_CODE_IDENTITY_HAND_TYPE);
                break;
            case R.id.license_iv:
                take(REQUEST_CODE_LICENSE_TYPE);
                break;
            case R.id.food_iv:
                take(REQUEST_CODE_FOOD_TYPE);

                break;
            case R.id.shop_iv:
                toNext(0);
                break;
            case R.id.audit_iv:
                // The audit icon only proceeds once a draft with a shop name exists, and then
                // passes flag 1 to step two.
                if (mData == null || TextUtils.isEmpty(mData.getShopname())) return;
                if (TextUtils.isEmpty(mData.getShopname())) return;
                toNext(1);
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a dialog: the mode's text fields (ID
     * numbers also through ValidateUtil.isIDCard), phone non-empty, licence photo for type 1,
     * front and back ID, hand-held ID for type 0. With an unchanged phone the draft is saved and
     * step two opens at once; otherwise the presenter checks the code and authCodeSuccess finishes
     * the move, which is why flag is stored first.
     */
    private void toNext(int i) {
        flag = i;
        String name = nameEt.getText().toString().trim();
        String identity = identityEt.getText().toString().trim();

        String companyName = companyNameEt.getText().toString().trim();
        String license = licenseEt.getText().toString().trim();
        String corporation = corporationEt.getText().toString().trim();
        String companyIndentity = companyIndentityEt.getText().toString().trim();
        String contact = contactEt.getText().toString().trim();

        String phone = phoneEt.getText().toString().trim();
        String code = codeEt.getText().toString().trim();


        if (type == 0) {
            if (TextUtils.isEmpty(name)) {
                showMessageDialog("请输入真实姓名");
                return;
            }

            if (TextUtils.isEmpty(identity)) {
                showMessageDialog("请输入身份证号");
                return;
            }

            if (!ValidateUtil.isIDCard(identity)) {
                showMessageDialog("请输入正确身份证号");
                return;
            }
        } else {
            if (TextUtils.isEmpty(companyName)) {
                showMessageDialog("请输入企业名称");
                return;
            }
            if (TextUtils.isEmpty(license)) {
                showMessageDialog("请输入营业执照编号");
                return;
            }
            if (TextUtils.isEmpty(corporation)) {
                showMessageDialog("请输入企业法人姓名");
                return;
            }
            if (TextUtils.isEmpty(companyIndentity)) {
                showMessageDialog("请输入企业法人身份证号");
                return;
            }
            if (!ValidateUtil.isIDCard(companyIndentity)) {
                showMessageDialog("请输入正确身份证号");
                return;
            }
            if (TextUtils.isEmpty(contact)) {
                showMessageDialog("请输入店铺联系人姓名");
                return;
            }

        }


        if (TextUtils.isEmpty(phone)) {
            showMessageDialog("请输入正确的手机号码");
            return;
        }

        if (type == 1) {
            if (TextUtils.isEmpty(licensePath)) {
                showMessageDialog("请上传营业执照");
                return;
            }
        }

        if (TextUtils.isEmpty(identityZPath)) {
            showMessageDialog("请上传身份证正面照片");
            return;
        }
        if (TextUtils.isEmpty(identityFPath)) {
            showMessageDialog("请上传身份证反面照片");
            return;
        }
        if (type == 0) {
            if (TextUtils.isEmpty(identityHandPath)) {
                showMessageDialog("请上传手持身份证照片");
                return;
            }
        }

        // Same waiver rule as setNextStepEnable, so the button state and this final check agree.
        if (mData != null) {
            String mNumber = mData.getPhone();

            if (!TextUtils.isEmpty(mNumber) && mNumber.equals(phoneEt.getText().toString().trim())) {
                saveToNative();
                // 手机号未改变
                ARouter.getInstance().build("/visitor/shopapply2").withInt("type", type).withInt("flag", i).navigation();
            } else {
                if (!TextUtils.isEmpty(code)) {
                    // 手机号改变
                    shopApplyPresenter.authCode(phone, code);
                    return;
                } else {
                    showMessageDialog("请输入短信验证码");
                }
            }

        } else {
            if (!TextUtils.isEmpty(code)) {
                shopApplyPresenter.authCode(phone, code);
                return;
            } else {
                showMessageDialog("请输入短信验证码");
            }

        }
    }


    /**
     * Offers camera or album. Both open NewImageGridActivity, and only the camera choice adds
     * "TAKE" = true. The requestCode routes the result back to the right slot.
     */
    private void take(int requestCode) {

        List<String> list = new ArrayList<>();

        list.add("拍照");
        list.add("相册");

        showDialog(new SelectDialog.SelectDialogListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent;
                // Positions other than 0 and 1 open nothing.
                switch (position) {
                    case 0:
                        intent = new Intent(ShopApply1Activity.this, NewImageGridActivity.class);
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, requestCode);
                        break;
                    case 1:
                        intent = new Intent(ShopApply1Activity.this, NewImageGridActivity.class);
                        startActivityForResult(intent, requestCode);
                        break;
                    default:
                        break;

                }
            }
        }, list);
    }

    /**
     * The dialog is built either way but shown only while the activity is not finishing; the
     * caller gets it back even when it was not shown.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Acts only on a non-null intent carrying RESULT_CODE_ITEMS, so a cancelled pick changes
        // nothing.
        if (intent != null && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (intent != null) {
                images = (ArrayList<ImageItem>) intent.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    ImageItem mItem = images.get(0);
                    switch (requestCode) {
                        case REQUEST_CODE_LICENSE_TYPE:
                            Glide.with(getContext()).load(mItem.path).apply(new RequestOptions().centerInside()).into(licenseIv);
                            license = true;
                            // setNextStepEnable reads the slot flags, not the paths, so calling it
                            // before the path is assigned gives the same result.
                            setNextStepEnable();
                            licenseTv.setVisibility(View.VISIBLE);
                            licensePath = mItem.urlPath;
                            break;
                        case REQUEST_CODE_IDENTITY_Z_TYPE:
                            Glide.with(getContext()).load(mItem.path).apply(new RequestOptions().centerInside()).into(indentityZIv);
                            identityz = true;
                            setNextStepEnable();
                            indentityZTv.setVisibility(View.VISIBLE);
                            identityZPath = mItem.urlPath;
                            break;
                        case REQUEST_CODE_IDENTITY_F_TYPE:
                            Glide.with(getContext()).load(mItem.path).apply(new RequestOptions().centerInside()).into(indentityFIv);
                            identityf = true;
                            setNextStepEnable();
                            indentityFTv.setVisibility(View.VISIBLE);
                            identityFPath = mItem.urlPath;
                            break;
                        case REQUEST_CODE_IDENTITY_HAND_TYPE:
                            Glide.with(getContext()).load(mItem.path).apply(new RequestOptions().centerInside()).into(handIv);
                            identityhand = true;
                            setNextStepEnable();
                            handTv.setVisibility(View.VISIBLE);
                            identityHandPath = mItem.urlPath;
                            break;
                        case REQUEST_CODE_FOOD_TYPE:
                            Glide.with(getContext()).load(mItem.path).apply(new RequestOptions().centerInside()).into(foodIv);
                            food = true;
                            setNextStepEnable();
                            foodTv.setVisibility(View.VISIBLE);
                            foodPath = mItem.urlPath;
                            break;

                    }
                }
            }
        }
    }

    /**
     * Last number passed to getShopApplyCode, taken untrimmed from the field.
     */
    private String phone;

    /**
     * Only emptiness is checked before asking the presenter to send a code; getCodeSuccess then
     * starts the countdown.
     */
    private void getAuthCode() {
        phone = phoneEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入正确手机号");
            return;
        }

        shopApplyPresenter.getShopApplyCode(phone);
    }

    /**
     * Applies the server record only when it matches this screen's mode: isPersonal equal to the
     * string "false" means company and is used only for type 1; any other value, null included,
     * means personal and is used only for type 0. A match fills the form and is saved as the draft
     * under that mode's key; a mismatch or a null body changes nothing.
     */
    @Override
    public void getDataSuccess(ResponseData<ShopApplyBean> data) {
        if (data != null) {
            ShopApplyBean bean = data.getData();
            if (bean != null) {

                if ("false".equals(bean.getIsPersonal())) {
                    //企业申请
                    if (type == 1) {
                        mData = bean;
                        setData();
                        saveObjectUtils.setObject("shop", mData);
                    } else {
                        return;
                    }
                } else {
                    //个人申请
                    if (type == 0) {
                        mData = bean;
                        setData();
                        saveObjectUtils.setObject("user", mData);
                    } else {
                        return;
                    }
                }


            }

        }
    }

    @Override
    public void shopApplyFail(String msg) {

    }

    @Override
    public void shopApplySuccess() {

    }


    @Override
    public void requestDataFail(String errorMsg) {

    }

    /**
     * verifiedPhone must be set before saveToNative, otherwise the changed phone would not be
     * written to the draft; navigation reuses the flag stored by toNext.
     */
    @Override
    public void authCodeSuccess() {
        verifiedPhone = phoneEt.getText().toString().trim();
        saveToNative();
        ARouter.getInstance().build("/visitor/shopapply2").withInt("type", type).withInt("flag", flag).navigation();
    }

    /**
     * The draft is not saved and the screen stays, so the user can correct the code and try again.
     */
    @Override
    public void authCodeFail(String errorMsg) {
        showMessageDialog(errorMsg);
    }

    @Override
    public void getCodeSuccess() {
        // countTime is 61 only when no countdown runs, so a second success during a countdown does
        // not start another timer.
        if (countTime == 61) {
            timeCountUtils.startCount(1);
        }
    }

    @Override
    public void authShopNameFail(String errorMsg) {

    }

    @Override
    public void authShopNameSuccess() {

    }

    /**
     * Runs on the main thread; an APPLY_SUCCESS message finishes this screen, and onDestroy then
     * saves the draft.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        String message = event.getMessage();
        if (EventConfig.APPLY_SUCCESS.equals(message)) {
            finish();
        }
    }

    /**
     * The presenter this screen uses is created directly in initData.
     */
    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Every watched field re-evaluates the next button after each edit, including setText calls
     * from setData once the listeners are attached.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        setNextStepEnable();
    }


}
