/*
 * Final step of the shop apply flow: it shows a previously saved personal or company application
 * and submits it. onCreateView binds the views, takes the routed type (0 for personal, any other
 * value for company), highlights step 3 of the progress indicator, then loads the ShopApplyBean
 * stored for the current user under "user" or "shop". Pressing next stamps status, channel and the
 * personal flag onto that bean and passes it to ShopApplyPresenter. On success it posts
 * APPLY_SUCCESS over EventBus and closes; going back posts APPLY_DESTORY instead.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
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
import com.vellelio.juyiting.widget.YFToolbar;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/visitor/shopapply3", extras = 800)
public class ShopApply3Activity extends BaseMVPActivity implements ShopApplyView {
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
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.indentity_tv)
    TextView indentityTv;
    @BindView(R.id.company_name_tv)
    TextView companyNameTv;
    @BindView(R.id.license_tv)
    TextView licenseTv;
    @BindView(R.id.company_indentity_tv)
    TextView companyIndentityTv;
    @BindView(R.id.contact_tv)
    TextView contactTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.shop_name_tv)
    TextView shopNameTv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.person_audit_ll)
    LinearLayout personAuditLl;
    @BindView(R.id.company_audit_ll)
    LinearLayout companyAuditLl;

    /**
     * 0 selects the personal title, layout block and "user" storage key, and any other value
     * selects the company ones. ARouter fills it in onCreateView, so anything that reads it before
     * the inject call sees 0.
     */
    @Autowired(name = "type")
    int type;
    private ShopApplyPresenter shopApplyPresenter;
    /**
     * The application read back from local storage. It is null when nothing was saved, and next_tv
     * then refuses to submit.
     */
    private ShopApplyBean mData;
    private SaveObjectUtils saveObjectUtils;
    /**
     * Stays null when APP has no logged-in user, and is passed to SaveObjectUtils even in that
     * case.
     */
    private String userId;
    private String phone;

    /**
     * Order matters: ButterKnife.bind must come before initView because initView writes to bound
     * views, and ARouter inject must come before initView and initData because both branch on
     * type.
     */
    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_apply3);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        topbar.setTitleText(type == 0 ?
                "提交个人认证申请" : "提交企业认证申请");
        // Step 3 lights the second arrow and the audit icon and dims the basics and shop steps.
        setStup(3);
        if (type == 0) {
            companyAuditLl.setVisibility(View.GONE);
            personAuditLl.setVisibility(View.VISIBLE);
            typeTv.setText("个人实名认证");
        } else {
            companyAuditLl.setVisibility(View.VISIBLE);
            personAuditLl.setVisibility(View.GONE);
            typeTv.setText("企业实名认证");
        }
    }

    // Highlights the given step (1-3) of the apply progress indicator
    private void setStup(int state) {
        // The "_s" icons with color_FFE0AB mark the active step and the "_n" icons with
        // color_8e6a2e mark the others. A value outside 1-3 matches no case and leaves the
        // indicator as the layout drew it.
        switch (state) {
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
        // The presenter gets this activity as its view, so request results come back through the
        // ShopApplyView callbacks below.
        shopApplyPresenter = new ShopApplyPresenter(this);
        UserData user = APP.getInstance().getUser_2();
        if (user != null) {
            userId = user.getUser().getId();
        }
        // Saved objects are scoped by userId, so a different user does not see another user's
        // draft.
        saveObjectUtils = new SaveObjectUtils(getApplicationContext(), userId);
        // The key follows type: for example, type 1 reads the "shop" entry and type 0 reads the
        // "user" entry, which should match where the earlier steps saved it.
        mData = saveObjectUtils.getObject(type == 0 ?
                "user" : "shop", ShopApplyBean.class);
        // With nothing saved, the text fields keep their layout defaults.
        if (mData != null) {
            setData();
        }
    }

    /**
     * Requires mData to be non-null. In company mode the real name is shown as the contact and the
     * ID card number goes into the company identity field. Shop name and phone are shown in both
     * modes.
     */
    public void setData() {
        if (type == 0) {
            nameTv.setText(mData.getRealname());
            indentityTv.setText(mData.getIdCard());
        } else {
            companyNameTv.setText(mData.getCompanyName());
            companyIndentityTv.setText(mData.getIdCard());
            licenseTv.setText(mData.getCreditCode());
            contactTv.setText(mData.getRealname());
        }
        shopNameTv.setText(mData.getShopname());
        phoneTv.setText(mData.getPhone());
    }

    @OnClick({R.id.next_tv, R.id.back_tv, R.id.base_iv, R.id.shop_iv, R.id.audit_iv})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any branch runs, which keeps a double tap on next
        // from sending the application twice.
        if(CommonUtils.isFastClick()){
            return;
        }
        switch (view.getId()) {
            // The back text and the basics step icon behave the same way: they broadcast
            // APPLY_DESTORY on the default EventBus and then close this screen.
            case R.id.back_tv:
            case R.id.base_iv:
                EventBus.getDefault().post(new CommonEvent(EventConfig.APPLY_DESTORY));
                finish();
                break;
            case R.id.next_tv:
                // Without a stored draft there is nothing to submit, so the user is told to fill
                // the form in again.
                if (mData == null) {
                    ToastUtils.showShort("未找到申请信息,请重新填写！");
                    break;
                }
                mData.setStatus("reviewed");
                mData.setApplyChannel("front");
                // The personal flag is "1" for type 0 and an empty string for a company
                // application.
                mData.setIsPersonal(type == 0 ? "1" : "");
                // The outcome arrives asynchronously through shopApplySuccess or shopApplyFail.
                shopApplyPresenter.requestShopApply(mData);
                break;
            // The shop step icon only closes this screen and posts no event.
            case R.id.shop_iv:
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * This callback and the other empty ones below belong to ShopApplyView but are not used on
     * this screen.
     */
    @Override
    public void getDataSuccess(ResponseData<ShopApplyBean> result) {

    }

    @Override
    public void authCodeSuccess() {

    }

    @Override
    public void getCodeSuccess() {

    }

    @Override
    public void shopApplySuccess() {
        // APPLY_SUCCESS also closes ShopCertificationActivity, which subscribes to it and
        // finishes.
        ToastUtils.showShort("已提交申请,请耐心等候！");
        EventBus.getDefault().post(new CommonEvent(EventConfig.APPLY_SUCCESS));
        finish();
    }

    @Override
    public void authShopNameSuccess() {

    }

    @Override
    public void authCodeFail(String msg) {

    }

    @Override
    public void authShopNameFail(String msg) {

    }

    @Override
    public void requestDataFail(String msg) {

    }

    @Override
    public void shopApplyFail(String msg) {
        // The screen stays open after a failure, so the user can read the server message and press
        // next again.
        showMessageDialog(msg);
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        // The presenter this screen uses is the ShopApplyPresenter created in initData, not one
        // returned from this hook.
        return null;
    }

    private void initListener() {
    }
}
