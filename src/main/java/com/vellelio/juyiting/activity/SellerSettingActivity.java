/*
 * Runs a seller's shop settings screen with two status rows, the renzhen row and the xbj row, and
 * a logout action. The xbj row's text, colour and tip visibility are first set from the launching
 * intent's MARGINMONEY extra, then overwritten by the user data that MeFragmentPresenter is asked
 * for on every resume. The renzhen row depends only on the SHOPSTATU extra. Taps on the renzhen
 * row branch on the shop apply status of the user held by APP. A confirmed logout goes through
 * SettingPresenter, and on success logoutSuccess tears down the sessions and closes the screen.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.BindingBean;
import com.vellelio.juyiting.bean.BindingStatusBean;
import com.vellelio.juyiting.bean.CheckInRecordData;
import com.vellelio.juyiting.bean.ShopStatusBean;
import com.vellelio.juyiting.bean.UnionInfoData;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.me.MeFragmentPresenter;
import com.vellelio.juyiting.mvp.me.MeFragmentView;
import com.vellelio.juyiting.mvp.setting.SettingPresenter;
import com.vellelio.juyiting.mvp.setting.SettingView;
import com.vellelio.juyiting.widget.CustomDialog;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.dialog.OneBtnDialog;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/root/seller_setting", extras = 800)
public class SellerSettingActivity extends BaseMVPActivity implements SettingView, MeFragmentView{
    /**
     * Intent extra keys: MARGINMONEY carries a double read with a default of 0, and SHOPSTATU
     * carries a string compared against "shop".
     */
    public static final String MARGINMONEY="marginmoney";
    public static final String SHOPSTATU="shopstatu";
    @BindView(R.id.toolbar)
    YFToolbar toolbar;
    @BindView(R.id.shop_renzhen_tip_tv)
    TextView renzhenTipTv;
    @BindView(R.id.shop_renzhen_status_tv)
    TextView renzhenStatusTv;
    @BindView(R.id.shop_renzhen_go_iv)
    ImageView renzhenGoIv;
    @BindView(R.id.shop_xbj_tip_tv)
    TextView xbjTipTv;
    @BindView(R.id.shopxbj_status_tv)
    TextView xbjStatusTv;
    @BindView(R.id.shop_xbj_go_iv)
    ImageView xbjGoIv;
    @BindView(R.id.shop_renzhen_rl)
    RelativeLayout shopRenZhenRl;
    @BindView(R.id.shop_xbj_rl)
    RelativeLayout shopXbjRl;
    @BindView(R.id.logout)
    TextView logoutTv;
    /**
     * Set once from the SHOPSTATU extra. The literal is the receiver of equals, so a missing extra
     * (null) simply takes the non-"shop" branch.
     */
    private String userType;
    private SettingPresenter  presenter;
    private MeFragmentPresenter meFragmentPresenter;

    /**
     * Defaults to 0 when the extra is absent, so a missing extra shows the xbj tip.
     */
    private double marginMoney;
    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_seller_setting);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Both presenters are built before the listeners are attached, because the logout confirm
        // button and onResume call into them.
        presenter= new SettingPresenter(this);
        meFragmentPresenter=new MeFragmentPresenter(this);
        initView();
        initListener();
    }

    private void initView() {
        toolbar.setTitleText("店铺设置");
        marginMoney = getIntent().getDoubleExtra(MARGINMONEY,0);
        userType = getIntent().getStringExtra(SHOPSTATU);
        // Only the exact value "shop" hides the tip and arrow and uses colour 999999. Any other
        // value, including null, shows both and uses B47A1E.
        if ("shop".equals(userType)) {
            renzhenTipTv.setVisibility(View.GONE);
            renzhenStatusTv.setText("已认证");
            renzhenStatusTv.setTextColor(ContextCompat.getColor(SellerSettingActivity.this, R.color.color_999999));
            renzhenGoIv.setVisibility(View.GONE);
        } else {
            renzhenTipTv.setVisibility(View.VISIBLE);
            renzhenStatusTv.setText("未认证");
            renzhenStatusTv.setTextColor(ContextCompat.getColor(SellerSettingActivity.this, R.color.color_B47A1E));
            renzhenGoIv.setVisibility(View.VISIBLE);
        }
        // The amount must be strictly positive. For 0, a negative value or a missing extra, the
        // tip stays visible. xbjGoIv keeps its layout state either way.
        if (marginMoney > 0) {
            xbjTipTv.setVisibility(View.GONE);
            xbjStatusTv.setText("已缴纳");
            xbjStatusTv.setTextColor(ContextCompat.getColor(SellerSettingActivity.this, R.color.color_999999));
        } else {
            xbjTipTv.setVisibility(View.VISIBLE);
            xbjStatusTv.setText("未缴纳");
            xbjStatusTv.setTextColor(ContextCompat.getColor(SellerSettingActivity.this, R.color.color_B47A1E));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, for example after the xbj web page closes.
        // requestMineDataSuccess then replaces the xbj state that was taken from the intent.
        meFragmentPresenter.requestMineData();
    }

    private void initListener() {
        // Does nothing when userType is "shop", so the row is inert for that status.
        shopRenZhenRl.setOnClickListener(view -> {
            if (!"shop".equals(userType)) {
                String applyStatus = APP.getInstance().getUser_2().getAllApply().getShop();
                // "noapply" and any unrecognised status (the final else) open certification with
                // no extras. "refuse" offers re-application and passes applyStatus=refuse.
                // "reviewed" only shows a one-button notice and does not navigate.
                if ("noapply".equals(applyStatus)) {
                    ARouter.getInstance()
                            .build("/root/shop_certification")
                            .navigation();
                } else if ("refuse".equals(applyStatus)) {
                    TwoBtnDialog dialog = new TwoBtnDialog(SellerSettingActivity.this);
                    dialog.show();
                    dialog.setTitle(getString(R.string.live_refuse_title));
                    dialog.setImage(R.mipmap.login_icon_unregist);
                    dialog.setContent(getString(R.string.live_refuse_tips));
                    dialog.setLeft(getString(R.string.cancel));
                    dialog.setRight(getString(R.string.again_apply));
                    dialog.setOnLeftListent(view1 -> dialog.dismiss());
                    dialog.setOnRightListent(view1 -> {
                        dialog.dismiss();
                        ARouter.getInstance()
                                .build("/root/shop_certification")
                                .withString("applyStatus", "refuse")
                                .navigation();
                    });
                } else if ("reviewed".equals(applyStatus)) {
                    OneBtnDialog dialog = new OneBtnDialog(SellerSettingActivity.this);
                    dialog.show();
                    dialog.setTitle(getString(R.string.applying));
                    dialog.setContent(getString(R.string.live_applying_tips));
                } else {
                    ARouter.getInstance()
                            .build("/root/shop_certification")
                            .navigation();
                }
            }
        });
        // Appending System.currentTimeMillis() as the time parameter makes the URL different on
        // each tap.
        shopXbjRl.setOnClickListener(view -> ARouter.getInstance()
                .build("/visitor/x5webview")
                .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/user/conProtection/conProtection.html?fromApp=true&time=" + System.currentTimeMillis())
                .navigation(getContext()));
        logoutTv.setOnClickListener(view -> logout());
    }

    /**
     * Cancel only dismisses the dialog. Confirm starts the logout request and dismisses at once
     * without waiting, and the outcome arrives later through logoutSuccess or logoutFail.
     */
    private void logout(){
        View inflate = View.inflate(this, R.layout.dialog_delete_post, null);
        CustomDialog customDialog = new CustomDialog(this,inflate,R.style.dialog);
        TextView title = inflate.findViewById(R.id.tv_tip);
        title.setText("是否退出登录?");
        customDialog.show();
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
            }
        });
        inflate.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.logout();
                customDialog.dismiss();
            }
        });

    }

    @Override
    public void logoutSuccess() {
        // Teardown order: local login state, then the NIM session, then the WEIXIN and QQ
        // authorisations through UMShareAPI, then an EventBus event, and finish last.
        LoginManager.getInstance().loginOut();
        // 云信退出登录
        NIMClient.getService(AuthService.class).logout();
        UMShareAPI.get(SellerSettingActivity.this).deleteOauth(SellerSettingActivity.this, SHARE_MEDIA.WEIXIN, null);
        UMShareAPI.get(SellerSettingActivity.this).deleteOauth(SellerSettingActivity.this, SHARE_MEDIA.QQ, null);
        // Posts MESSAGE_COUNT_REFRENSH with arguments 0 and "" so subscribers of that event are
        // notified after logout.
        EventBus.getDefault().post(new CommonEvent(EventConfig.MESSAGE_COUNT_REFRENSH, 0, ""));
        finish();
    }

    @Override
    public void logoutFail(String msg) {
        // Shows the message as a short toast and keeps the screen open, so the user can try again.
        ToastUtils.showShort(msg);
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void requestMineDataSuccess(UserData userData) {
        // A null result leaves the row as it was. Otherwise the same rule as initView applies, but
        // to getCategoryMargin: for example, 0 shows the tip and 50.0 hides it.
        if (userData !=null) {
            if (userData.getCategoryMargin()>0) {
                xbjTipTv.setVisibility(View.GONE);
                xbjStatusTv.setText("已缴纳");
                xbjStatusTv.setTextColor(ContextCompat.getColor(SellerSettingActivity.this, R.color.color_999999));
            } else {
                xbjTipTv.setVisibility(View.VISIBLE);
                xbjStatusTv.setText("未缴纳");
                xbjStatusTv.setTextColor(ContextCompat.getColor(SellerSettingActivity.this, R.color.color_B47A1E));
            }
        }
    }

    /**
     * A failed refresh leaves the xbj row showing whatever it last displayed.
     */
    @Override
    public void requestMineDataFail(String message) {

    }

    @Override
    public void requestContactNumDataSuccess(String num) {

    }

    @Override
    public void requestCheckInDataSuccess(CheckInRecordData checkInRecordData) {

    }

    @Override
    public void requestShopStatusSuccess(ShopStatusBean unionInfoData) {

    }

    @Override
    public void requestUnionInfoDataSuccess(UnionInfoData data) {

    }

    @Override
    public void checkBindingSuccess(BindingStatusBean bindingStatusBean, BindingBean bindingBean) {

    }

    @Override
    public void checkBindingFail(String msg) {

    }

    @Override
    public void bindingSuccess(String shopName,String url) {

    }

    @Override
    public void bindingFail(String code, String msg) {

    }

    @Override
    public void unBindingSuccess(String shopName,String url) {

    }

    @Override
    public void unBindingFail(String code, String msg) {

    }
    @Override
    public void requestArtistStatusSuccess(ShopStatusBean shopStatusBean) {

    }

    @Override
    public void requestArtistStatusFail(String s) {

    }

}
