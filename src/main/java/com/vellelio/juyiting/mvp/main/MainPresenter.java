/*
 * Runs the main screen. onCreate builds the four bottom tabs, and onResume fetches the community
 * unread count when the user is logged in. Identity, shop and user-info requests are passed to
 * MainModel, whose callbacks come back here and are either relayed to the view or acted on
 * directly. The real-name check either shows a dialog pointing to verification or navigates to the
 * pending upload path. A back press moves the app to the home screen.
 */
package com.vellelio.juyiting.mvp.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.mvpbasemodule.dialog.IOSDialogBuilder;
import com.jalraZo.mvpbasemodule.fragment.PageItem;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.MessageNewModel;
import com.vellelio.juyiting.bean.RealnameResponseData;
import com.vellelio.juyiting.bean.ShopStatusBean;
import com.vellelio.juyiting.bean.UserData;

import java.util.ArrayList;
import java.util.List;

public class MainPresenter extends BasePresenter<MainContract.IMainView> implements MainContract.IMainPresenter {
    /**
     * The model is built with this presenter so its callbacks return here; one model is kept for
     * the presenter's lifetime.
     */
    private final MainModel mainModule = new MainModel(this);

    public MainPresenter(MainContract.IMainView pIMainView) {
        super(pIMainView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBottomTab();
    }

    /**
     * The order of the list is the order of the tabs. Each item has a title, a route path and the
     * group "main".
     */
    private void initBottomTab() {
        List<PageItem> pageItems = new ArrayList<>();
        pageItems.add(new PageItem(

                "首页",
                "/main/home",
                "main"
        ));

        pageItems.add(new PageItem(
                "鉴宝",
                "/main/kampo",
                "main"
        ));
        pageItems.add(new PageItem(
                "社区",
                "/main/circle",
                "main"
        ));

        pageItems.add(new PageItem(
                "我的",
                "/main/new_mine_buyer",
                "main"
        ));

        getView().setBottomTabs(pageItems);

    }

    @Override
    public boolean onBackPress() {
        // Starts the launcher home screen as a new task instead of finishing. Returning true
        // reports the back press as handled.
        Intent home = new Intent("android.intent.action.MAIN");
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        home.addCategory("android.intent.category.HOME");
        getContext().startActivity(home);
        return true;
    }

    public void getCommunityUnReadMessageSuccess(MessageNewModel pModel) {
        getView().setCommunityUnReadMessage(pModel);
    }

    public void goDeterminWay() {
        ARouter.getInstance().build("/root/determinWay")
                .navigation(getContext());
    }

    /**
     * 获取认证状态--- 身份认证
     */
    public void getRelaNameStatus(String pUploadPath) {
        mainModule.getRelaNameStatus(pUploadPath);
    }

    /**
     * 身份认证 --  状态查看
     **/
    void relaNameStatusSuccess(RealnameResponseData pRealnameResponseData, String pUploadPath) {
        // A null response does nothing.
        if (pRealnameResponseData != null) {
            // If the user is not verified, a dialog shows the server message with a verify action
            // and a decline action. Tapping outside the dialog does not close it, so the user has
            // to pick one.
            if (!pRealnameResponseData.getRealname()) {
                new IOSDialogBuilder(getContext())
                        .setTitle("温馨提示")
                        .setContent(pRealnameResponseData.getMessage())
                        .addAction("去实名", (dialog, index) -> {
                            ARouter.getInstance().build("/root/authenticationName").navigation(getContext());
                            dialog.dismiss();

                        })
                        .addAction(0, "不了", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) ->
                                dialog.dismiss())
                        .show()
                        .setCanceledOnTouchOutside(false);
            } else {
                // If the user is verified, the app navigates to the upload path only when one is
                // given; an empty path means the call was only a check.
                if (!TextUtils.isEmpty(pUploadPath)) {
                    ARouter.getInstance()
                            .build(pUploadPath)
                            .navigation(getContext());
                }
            }
        }
    }

    void relaNameStatusFailed(HttpException pE) {
        ToastUtils.showShort(pE.getMessage());
    }

    /**
     * 店铺身份检查  -- 商品-- 用户区分
     **/
    public void getApplyShopStatus(String isUpload, String uploadPath) {
        mainModule.getApplyShopStatus(isUpload, uploadPath);
    }

    public void getMyInfo() {
        mainModule.getMyInfo();
    }

    public void getMyInfoSuccess(UserData pUserData) {
        getView().getMyInfoSuccess(pUserData);
    }

    public void getApplyStatusSuccess(ShopStatusBean pShopStatusBean, String pUploadPath) {
        getView().getApplyStatusSuccess(pShopStatusBean, pUploadPath);
    }

    private void goToKampo() {
        // Builds the URL by adding a fixed page path to the HTML host, then opens it in the web
        // view route.
        String kampoUrl = Contain.HTTPCONFIG.HTML_HOST + "yftdwap/my-kampo.html";
        ARouter.getInstance()
                .build("/visitor/x5webview")
                .withString("url", kampoUrl)
                .navigation(getContext());
    }

    public void getMyInfoFail() {
        getView().getMyInfoFail();
    }

    public void showTipDialog(String pMessage) {
        // A null or empty message shows nothing.
        if (!TextUtils.isEmpty(pMessage)) {
            new IOSDialogBuilder(getContext())
                    .setContent(pMessage)
                    .addAction(new QMUIDialogAction(getContext(), R.string.ok, (dialog, index) -> dialog.dismiss()))
                    .show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but only when the user is logged in.
        if (LoginManager.getInstance().isLogin()) mainModule.getCommunityUnReadCount();
    }
}
