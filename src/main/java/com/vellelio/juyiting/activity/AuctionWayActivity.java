/*
 * Shows the publish choice screen. A single-auction entry is open to any logged-in user, while
 * starting a live stream, uploading goods and the special auction are open only to users whose
 * cached type is "shop". On creation the activity binds its views, sets up the toolbar and decides
 * visibility from the intent's "type" extra and the stored user, and when the user is logged in it
 * asks MeFragmentPresenter for fresh profile data. onClick checks the userType field, which
 * initTopbar reads from the stored user and requestMineDataSuccess replaces. Other users get a
 * dialog chosen by their shop application status, which may lead to shop certification.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.bean.CheckInRecordData;
import com.vellelio.juyiting.bean.ShopStatusBean;
import com.vellelio.juyiting.bean.UnionInfoData;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.mvp.me.MeFragmentPresenter;
import com.vellelio.juyiting.mvp.me.MeFragmentView;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.dialog.OneBtnDialog;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;

@Route(path = "/root/auction_select_way", extras = 800)
public class AuctionWayActivity extends BaseMVPActivity implements View.OnClickListener,MeFragmentView {

    /**
     * The fields are package-private so the binding class in this package can assign them when
     * ButterKnife.bind runs.
     */
    @BindView(R.id.live_tv)
    TextView liveTv;
    @BindView(R.id.goods_tv)
    TextView goodsTv;

    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.personal_rl)
    RelativeLayout personalRl;
    @BindView(R.id.specical_rl)
    RelativeLayout specicalRl;
    private MeFragmentPresenter meFragmentPresenter;
    public static int FROM_HOME=0;
    public static int FROM_AUCTION=1;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_auction_way);
        // Must follow setContentView, since binding looks up the @BindView ids in the content that
        // was just set.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);//透明化状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initTopbar();

    }

    private void initTopbar() {
        int typeBean = 0;
        // A missing "type" extra defaults to FROM_HOME (0). For example, an intent with type 1
        // (FROM_AUCTION), or any other non-zero value, hides goodsTv below.
        typeBean = getIntent().getIntExtra("type",FROM_HOME);
        TextView centerTitleTv = topbar.findViewById(R.id.title);
        centerTitleTv.setText("发布");
        personalRl.setOnClickListener(this);
        specicalRl.setOnClickListener(this);
        liveTv.setOnClickListener(this);
        goodsTv.setOnClickListener(this);
        meFragmentPresenter = new MeFragmentPresenter(this);
        // Only logged-in users trigger the request, so for a guest userType stays whatever the
        // stored user provides, possibly null.
        if (LoginManager.getInstance().isLogin()) {
            meFragmentPresenter.requestMineData();
        }
        UserData userData = APP.getInstance().getUser_2();
        if(typeBean==FROM_HOME){
            goodsTv.setVisibility(View.VISIBLE);
        }else{
            goodsTv.setVisibility(View.GONE);
        }
        // The special auction entry is hidden on every creation, regardless of the type extra or
        // the user type.
        specicalRl.setVisibility(View.GONE);
        // The stored user may be absent or may lack a user record. In that case userType stays
        // null and only the type extra decides goodsTv.
        if (userData != null && userData.getUser() != null) {
            // The appraiser check runs last, so it overrides the home case: an appraiser who
            // arrives from home still loses the goods entry.
            userType = userData.getUser().getType();
            if ("appraiser".equals(userType)) {   //鉴定师不能发布商品.
                goodsTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Null until initTopbar or requestMineDataSuccess sets it; the "shop".equals checks in onClick
     * treat null like any other non-shop type.
     */
    private String userType;

    private void setView() {
        if ("appraiser".equals(userType)) {
            liveTv.setVisibility(View.GONE);
            goodsTv.setVisibility(View.GONE);
            specicalRl.setVisibility(View.GONE);
        } else {
            liveTv.setVisibility(View.VISIBLE);
            goodsTv.setVisibility(View.VISIBLE);
            specicalRl.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        // Every click, including the single-auction entry, first requires a login; a guest is sent
        // to login and nothing else happens.
        if (!LoginManager.getInstance().isLogin()) {
            LoginManager.getInstance().toLogin(this);
            return;
        }
        // When the stored user is null, a non-shop click on any of the three gated entries does
        // nothing at all.
        UserData userData = APP.getInstance().getUser_2();
        switch (v.getId()) {
            // The single-auction entry has no type check and opens for any logged-in user.
            case R.id.personal_rl:
                ARouter.getInstance().build("/root/auction_singgle")
                        .withInt(SingleAuctionActivity.TYPE, SingleAuctionActivity.SINGLE_TYPE).navigation();
                break;
            case R.id.specical_rl:
                // This entry and the two below share one rule: type "shop" moves on to the next
                // screen, and anything else shows a dialog chosen from the user's shop application
                // status.
                if ("shop".equals(userType)) {
                    ARouter.getInstance().build("/root/auction_specical")
                            .withInt(SpecialAuctionActivity.TYPE, SpecialAuctionActivity.FIRST_STUP).navigation();
                } else {
                    if (userData != null) {
                        showStatusDialog(userData.getAllApply().getShop(), getString(R.string.indentify_tips));
                    }
                }
                break;
            case R.id.live_tv: //开启直播
                if ("shop".equals(userType)) {
                    ARouter.getInstance().build("/root/liveStart").navigation(getContext());
                } else {
                    if (userData != null) {
                        showStatusDialog(userData.getAllApply().getShop(), getString(R.string.indentify_tips));
                    }
                }
                break;
            case R.id.goods_tv:
                if ("shop".equals(userType)) {
                    ARouter.getInstance().build("/root/uploadgoods").navigation(getContext());
                } else {
                    if (userData != null) {
                        showStatusDialog(userData.getAllApply().getShop(), getString(R.string.indentify_tips));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void requestMineDataSuccess(UserData userData) {
        // Refreshes the cached type that onClick uses and copies the type, artist and personal
        // flags onto LoginManager's user; the visibility set in initTopbar is left as it was.
        if (userData.getUser() != null) {
            userType = userData.getUser().getType();
            APP.getInstance().setUser(userData);
            LoginManager.getInstance().getUser().setType(userData.getUser().getType());
            LoginManager.getInstance().getUser().setArtist(userData.getArtist());
            LoginManager.getInstance().getUser().setPersonal(userData.getUser().isPersonal());
        }
    }

    /**
     * On failure nothing changes, so userType keeps the value read from the stored user.
     */
    @Override
    public void requestMineDataFail(String why) {
    }

    /**
     * These remaining view callbacks are left empty; this screen uses only the mine-data result.
     */
    @Override
    public void requestArtistStatusSuccess(ShopStatusBean statusBean) {

    }

    @Override
    public void requestArtistStatusFail(String why) {

    }

    @Override
    public void requestUnionInfoDataSuccess(UnionInfoData unionInfoData) {

    }

    @Override
    public void requestShopStatusSuccess(ShopStatusBean shopStatusBean) {

    }

    @Override
    public void requestContactNumDataSuccess(String s) {

    }

    @Override
    public void requestCheckInDataSuccess(CheckInRecordData data) {

    }


    /**
     * Chooses a dialog by shop application status, ignoring case. "noapply" offers to start
     * certification, "reviewed" shows a single-button notice, and "refuse" offers to apply again.
     * Any other status, including null, shows nothing.
     */
    private void showStatusDialog(String shopStatus, String tips) {
        if ("noapply".equalsIgnoreCase(shopStatus)) {
            TwoBtnDialog notFillInfoDailog = new TwoBtnDialog(this);
            notFillInfoDailog.show();
            notFillInfoDailog.setTitle(getString(R.string.live_qualification));
            notFillInfoDailog.setImage(R.mipmap.login_icon_unregist);
            notFillInfoDailog.setContent(tips);
            notFillInfoDailog.setLeft(getString(R.string.cancel));
            notFillInfoDailog.setRight(getString(R.string.to_go));

            notFillInfoDailog.setOnLeftListent(v -> notFillInfoDailog.dismiss());
            notFillInfoDailog.setOnRightListent(v -> {
                notFillInfoDailog.dismiss();
                // The certification screen receives the status the user came from: "noapply" here,
                // and "refuse" in the rejected branch below.
                ARouter.getInstance().build("/root/shop_certification").withString("applyStatus", "noapply").navigation();
            });

        } else if ("reviewed".equalsIgnoreCase(shopStatus)) {
            OneBtnDialog applyingDialog = new OneBtnDialog(this);
            applyingDialog.show();
            applyingDialog.setTitle(getString(R.string.applying));
            applyingDialog.setContent(getString(R.string.live_applying_tips));
        } else if ("refuse".equalsIgnoreCase(shopStatus)) {
            TwoBtnDialog refuseDialog = new TwoBtnDialog(this);
            refuseDialog.show();
            refuseDialog.setTitle(getString(R.string.live_refuse_title));
            refuseDialog.setImage(R.mipmap.login_icon_unregist);
            refuseDialog.setContent(getString(R.string.live_refuse_tips));
            refuseDialog.setLeft(getString(R.string.cancel));
            refuseDialog.setRight(getString(R.string.again_apply));

            refuseDialog.setOnLeftListent(v -> refuseDialog.dismiss());
            refuseDialog.setOnRightListent(v -> {
                refuseDialog.dismiss();
                ARouter.getInstance().build("/root/shop_certification").withString("applyStatus", "refuse").navigation();
            });
        }
    }


    /**
     * No injected presenter is supplied; meFragmentPresenter is built by hand in initTopbar
     * instead.
     */
    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }
}
