/*
 * This screen is the second step of a three-step shop application, where the user enters a shop
 * name and a description. The input is checked locally and then by the presenter, and only then
 * does the app route to the third step. ARouter supplies type and flag, and type picks the storage
 * key for the ShopApplyBean draft: "user" when 0, "shop" otherwise. The draft is loaded at start
 * and saved on destroy and before moving on. Text watchers on both fields keep the next button
 * enabled only while both hold non-blank text, and an EventBus subscription closes the screen when
 * either of two apply events arrives.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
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
import com.vellelio.juyiting.utils.SaveObjectUtils;
import com.vellelio.juyiting.utils.ValidateUtil;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.dialog.OneBtnDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/visitor/shopapply2", extras = 800)
public class ShopApply2Activity extends BaseMVPActivity implements ShopApplyView, TextWatcher {

    @BindView(R.id.topbar)
    YFToolbar topbar;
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
    @BindView(R.id.next_tv)
    TextView nextTv;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.des_et)
    EditText desEt;

    /**
     * Filled by ARouter injection from the "type" extra. 0 selects the "user" storage key and any
     * other value the "shop" key, and the value is passed on unchanged to the next step.
     */
    @Autowired(name = "type")
    int type;
    /**
     * When 1, onCreateView opens the next step immediately; any other value leaves this screen as
     * the active step.
     */
    @Autowired(name = "flag")
    int flag;

    private ShopApplyPresenter shopApplyPresenter;

    /**
     * Draft loaded from storage in initData, or null if nothing was saved; saveInfo creates it on
     * the first save.
     */
    private ShopApplyBean mData;

    /**
     * Stays null when no user is logged in, and is then passed to SaveObjectUtils as null.
     */
    private String userId;

    private SaveObjectUtils saveObjectUtils;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_apply2);
        ButterKnife.bind(this);
        // Injection must come before the flag check and initData, since both read the injected
        // fields. ButterKnife binding comes first so that initView and setData can use the views.
        ARouter.getInstance().inject(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        EventBus.getDefault().register(this);

        //flag 为 1 时直接跳转到下一步
        if (flag == 1) {
            // Navigation does not end onCreateView, so this screen is still fully set up and
            // remains beneath the opened step.
            ARouter.getInstance().build("/visitor/shopapply3")
                    .withInt("type", type)
                    .navigation();
        }
        initView();
        initData();
        initListener();

    }

    @Override
    @NonNull
    public BasePresenter initDaggerPresenter() {
        // No Dagger presenter is used; the shop presenter is created directly in initData.
        return null;
    }

    private void initView() {
        topbar.setTitleText("店铺信息认证");
        // Marks step 2 as the current step in the progress header.
        setStup(2);
    }

    /**
     * Each case gives the current step's icon its "_s" image and color_FFE0AB text, and gives the
     * other steps "_n" images and color_8e6a2e text. The arrow images change per case, and values
     * other than 1, 2 or 3 leave the header unchanged.
     */
    private void setStup(int type) {
        switch (type) {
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
                shopTv.setTextColor(ContextCompat.getColor(this, R.color.color_FFE0AB));
                auditIv.setImageResource(R.mipmap.rea_name_icon_audit_n);
                auditTv.setTextColor(ContextCompat.getColor(this, R.color.color_8e6a2e));
                break;
            case 3:
                baseIv.setImageResource(R.mipmap.rea_name_icon_basics_n);
                baseTv.setTextColor(ContextCompat.getColor(this, R.color.color_8e6a2e));
                arrow1Iv.setImageResource(R.mipmap.rea_name_icon_arrows_n);
                arrow2Iv.setImageResource(R.mipmap.rea_name_icon_arrows_s);
                shopIv.setImageResource(R.mipmap.rea_name_icon_shop_n);
                shopTv.setTextColor(ContextCompat.getColor(this, R.color.color_8e6a2e));
                auditIv.setImageResource(R.mipmap.rea_name_icon_audit_s);
                auditTv.setTextColor(ContextCompat.getColor(this, R.color.color_FFE0AB));
                break;
        }
    }

    private void initData() {
        shopApplyPresenter = new ShopApplyPresenter(this);
        // 获取保存的店铺信息
        UserData user = APP.getInstance().getUser_2();
        if (user != null) {
            userId = user.getUser().getId();
        }
        saveObjectUtils = new SaveObjectUtils(getApplicationContext(), userId);
        // For example, type 0 reads the bean stored under "user" and type 2 the one under "shop";
        // saveInfo writes back under the same key.
        mData = saveObjectUtils.getObject(type == 0 ? "user" : "shop", ShopApplyBean.class);
        if (mData != null) {
            setData();
        }
    }

    private void setData() {
        nameEt.setText(mData.getShopname());
        desEt.setText(mData.getShopInfo());
        // Called explicitly because the text watchers are only attached later in initListener, so
        // these setText calls do not update the button on their own.
        setNextStepEnable();
    }

    private void initListener() {
        nameEt.addTextChangedListener(this);
        desEt.addTextChangedListener(this);
    }

    @OnClick({R.id.next_tv, R.id.base_iv, R.id.shop_iv, R.id.audit_iv})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any branch runs.
        if (CommonUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.base_iv:
                // Tapping the first step's icon closes this screen and returns to whatever
                // launched it.
                finish();
                break;
            case R.id.shop_iv:
                // Tapping the current step's icon has no effect.
                break;
            case R.id.audit_iv:
                // Tapping the third step's icon runs the same checks as the next button.
                toNext();
                break;
            case R.id.next_tv:
                toNext();
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure, each showing its own dialog: empty
     * name, then a name rejected by ValidateUtil.isShopName, then an empty description. Only when
     * all pass is the name sent to the presenter, whose answer comes back through
     * authShopNameSuccess or authShopNameFail.
     */
    private void toNext() {
        String shopName = nameEt.getText().toString().trim();
        String shopInfo = desEt.getText().toString().trim();
        if (TextUtils.isEmpty(shopName)) {
            showMessageDialog("请输入店铺名称");
        } else if (!ValidateUtil.isShopName(shopName)) {
            showOneBtnDialog("店铺名称只能包含中文字，英文以及数字");
        } else if (TextUtils.isEmpty(shopInfo)) {
            showMessageDialog("请输入店铺简介");
        } else {
            shopApplyPresenter.authShopName(shopName);
        }
    }

    /**
     * Single-button dialog with no image, showing the message as its title; used for the
     * name-format rule and for presenter errors.
     */
    private void showOneBtnDialog(String msg) {
        OneBtnDialog oneBtnDialog = new OneBtnDialog(this);
        oneBtnDialog.setImageVis(false);
        oneBtnDialog.setTitle(msg);
        oneBtnDialog.setConfirm("知道了");
        oneBtnDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Saving here keeps whatever was typed as a draft, so initData refills the fields the next
        // time this step opens with the same type.
        saveInfo();
    }

    /**
     * 保存店铺信息
     */
    public void saveInfo() {
        String name = nameEt.getText().toString().trim();
        String info = desEt.getText().toString().trim();

        if (mData == null) {
            // Created only on the first save; setTime below then refreshes the timestamp on every
            // save.
            mData = new ShopApplyBean(System.currentTimeMillis());
        }
        mData.setTime(System.currentTimeMillis());
        mData.setShopInfo(info);
        mData.setShopname(name);
        // Trimmed text is stored even when blank, so clearing a field also clears the stored draft
        // value.
        saveObjectUtils.setObject(type == 0 ? "user" : "shop", mData);
    }

    /**
     * The ShopApplyView callbacks from here through shopApplyFail are left empty; this screen only
     * acts on the shop-name check results below.
     */
    @Override
    public void getDataSuccess(ResponseData<ShopApplyBean> data) {

    }

    @Override
    public void requestDataFail(String errMsg) {

    }

    @Override
    public void getCodeSuccess() {

    }

    @Override
    public void authCodeSuccess() {

    }

    @Override
    public void authCodeFail(String errMsg) {

    }

    @Override
    public void shopApplySuccess() {

    }

    @Override
    public void shopApplyFail(String msg) {

    }

    @Override
    public void authShopNameSuccess() {
        //保存店铺信息
        saveInfo();
        // The entered values are saved first, and type is forwarded so the third step receives the
        // same value this one got.
        ARouter.getInstance().build("/visitor/shopapply3")
                .withInt("type", type)
                .navigation();
    }

    @Override
    public void authShopNameFail(String errMsg) {
        // The presenter's error message is shown unchanged.
        showOneBtnDialog(errMsg);
    }


    /**
     * Runs on the main thread, so finish is called on the UI thread whichever thread posted the
     * event; all other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        String stringMessageEvent = event.getMessage();
        // Comparing from the constants means a null message simply fails both checks.
        if (EventConfig.APPLY_DESTORY.equals(stringMessageEvent) || EventConfig.APPLY_SUCCESS.equals(stringMessageEvent)) {
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        setNextStepEnable();
    }

    /**
     * The button is enabled only when both fields hold text after trimming; for example, name
     * "Tea" with description "   " leaves it disabled.
     */
    private void setNextStepEnable() {
        if (TextUtils.isEmpty(desEt.getText().toString().trim())
                || TextUtils.isEmpty(nameEt.getText().toString().trim())) {
            nextTv.setEnabled(false);
        } else {
            nextTv.setEnabled(true);
        }
    }
}
