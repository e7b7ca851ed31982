/*
 * Presents the home screen's data: it lays out eight fixed item slots in the view, asks the model
 * for the liked and auction sections, and writes each section into its slot by index as results
 * arrive. Each section that arrives is also saved as JSON in a preferences file. When a request
 * fails, the matching failure method reloads that saved JSON and sends it through the same setter.
 * Banner clicks are parsed as URIs and routed through ARouter to web pages or native screens, with
 * a login check. initItemTypeView must run before the setters that read slots by index, and nearly
 * every path ends with onRefreshEnd.
 */
package com.vellelio.juyiting.mvp.home;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.HomeAuction;
import com.vellelio.juyiting.bean.HomeCategories;
import com.vellelio.juyiting.bean.HomeFragmentItemBean;
import com.vellelio.juyiting.bean.HomeLike;
import com.vellelio.juyiting.bean.HomeOperator;
import com.vellelio.juyiting.bean.HomeStore;
import com.vellelio.juyiting.bean.UserData;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.IHomeView> implements HomeContract.IHomePresenter {

    /**
     * The model is built with a reference to this presenter; onRefresh and onResume start its
     * requests.
     */
    private final HomeModel homeModule = new HomeModel(this);
    /**
     * Rebuilt on every setBannerData call, in the same order as the banner list.
     */
    private List<String> mBannerPaths;
    private List<APPBannerData> bannerData;
    /**
     * The preferences file named "KEY" holds the cached JSON for each section, under keys such as
     * home_operator, home_store, home_auction and home_like.
     */
    private final SPUtils spUtils;

    public HomePresenter(HomeContract.IHomeView view) {
        super(view);
        spUtils = SPUtils.getInstance("KEY");
    }


    /**
     * Adds slot beans at positions 0 to 7, and the setters below address them by these same
     * positions: operator 1, store 3, auction title 4, auction 5, like 7. For example, ItemType5
     * is added at index 3, so setHomeStore fills it. Changing this order means changing those
     * indexes too.
     */
    private void initItemTypeView() {
        HomeFragmentItemBean ItemType1 = new HomeFragmentItemBean(2, 1);
        HomeFragmentItemBean ItemType2 = new HomeFragmentItemBean(2, 2);
        HomeFragmentItemBean ItemType3 = new HomeFragmentItemBean(2, 3);

        HomeFragmentItemBean ItemTypeCenterName = new HomeFragmentItemBean(2, 4);
        HomeFragmentItemBean ItemType4Name = new HomeFragmentItemBean(3);
        HomeFragmentItemBean ItemType5 = new HomeFragmentItemBean(4);
        HomeFragmentItemBean ItemType5_1 = new HomeFragmentItemBean(5);
        HomeFragmentItemBean ItemType6 = new HomeFragmentItemBean(0);
        getView().addItemData(ItemType1, 0);
        getView().addItemData(ItemType4Name, 1);
        getView().addItemData(ItemType2, 2);
        getView().addItemData(ItemType5, 3);
        getView().addItemData(ItemTypeCenterName, 4);
        getView().addItemData(ItemType6, 5);
        getView().addItemData(ItemType3, 6);
        getView().addItemData(ItemType5_1, 7);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The slots are laid out before the requests start, so a setter that calls getItemData finds
     * its bean. Only the like and auction sections are requested here.
     */
    public void onRefresh() {
        initItemTypeView();
        homeModule.requestHomeLike();
        homeModule.requestHomeAuction();
    }

    /**
     * Has no cached fallback; it only stops the refresh indicator.
     */
    void onRequestFailed() {
        getView().onRefreshEnd();
    }

    void onRequestCategoriesFailed() {
        // An empty default means nothing was cached, so parsing is skipped. setCategories also
        // calls onRefreshEnd, so when a cache exists this path calls it twice.
        String categories = spUtils.getString("home_categories", "");
        if (!TextUtils.isEmpty(categories)) {
            List<HomeCategories> cat = JSON.parseArray(categories, HomeCategories.class);
            setCategories(cat);
        }
        getView().onRefreshEnd();
    }

    public void onRequestHomeOperatorFailed() {
        // Restores the last saved operator list. Passing it through setHomeOperator fills slot 1
        // and writes the same JSON back to the cache.
        String homeOperator = spUtils.getString("home_operator", "");
        if (!TextUtils.isEmpty(homeOperator)) {
            List<HomeOperator.HomeOperatorBean> operatorBeans = JSON.parseArray(homeOperator, HomeOperator.HomeOperatorBean.class);
            setHomeOperator(operatorBeans);
        }
        getView().onRefreshEnd();
    }

    public void onRequestHomeStoreFailed() {
        // Restores the last saved store list into slot 3 through setHomeStore.
        String store = spUtils.getString("home_store", "");
        if (!TextUtils.isEmpty(store)) {
            List<HomeStore.HomeStoreBean> storeBeans = JSON.parseArray(store, HomeStore.HomeStoreBean.class);
            setHomeStore(storeBeans);
        }
        getView().onRefreshEnd();
    }

    public void onRequestHomeLikeFailed() {
        // Restores the last saved liked list into slot 7 through setHomeLike.
        String homeLike = spUtils.getString("home_like", "");
        if (!TextUtils.isEmpty(homeLike)) {
            List<HomeLike.HomeLikeBean> like = JSON.parseArray(homeLike, HomeLike.HomeLikeBean.class);
            setHomeLike(like);
        }
        getView().onRefreshEnd();
    }

    public void onRequestHomeAuctionFailed() {
        // Restores the last saved auction list. If the parsed list is empty, setHomeAuction hides
        // the auction title instead.
        String homeAuction = spUtils.getString("home_auction", "");
        if (!TextUtils.isEmpty(homeAuction)) {
            List<HomeAuction.HomeAuctionBean> autions = JSON.parseArray(homeAuction, HomeAuction.HomeAuctionBean.class);
            setHomeAuction(autions);
        }
        getView().onRefreshEnd();
    }

    @Override
    public void setBannerData(List<APPBannerData> list) {
        // Each image key becomes a full URL through Contain.getImageUrl, so mBannerPaths.get(i)
        // belongs to list.get(i), the same index bannerClick later receives.
        mBannerPaths = new ArrayList<>();
        bannerData = list;
        for (APPBannerData data : list) {
            String url = Contain.getImageUrl(APP.getContext(), data.getMImgKey());
            mBannerPaths.add(url);
        }
        getView().setBanner(mBannerPaths);
        getView().onRefreshEnd();
    }


    public void getBannerAndOperator() {

    }

    @Override
    public void setAuctionsData(List<HomeFragmentItemBean> list) {
        getView().addItemData(list);
        getView().onRefreshEnd();
    }

    public void setCategories(List<HomeCategories> cat) {
        getView().onRefreshEnd();
    }

    /**
     * Unlike the other setters, this one replaces slot 1 with a new bean of type 1 instead of
     * updating the bean already there. An empty list is still shown and cached.
     */
    public void setHomeOperator(List<HomeOperator.HomeOperatorBean> operator) {
        if (operator != null) {
            HomeFragmentItemBean itemBeanOperator = new HomeFragmentItemBean(1);
            itemBeanOperator.setHomeOperator(operator);
            getView().setItemData(1, itemBeanOperator);
            String beanListString = JSON.toJSONString(operator);
            spUtils.put("home_operator", beanListString);
        }
        getView().onRefreshEnd();
    }

    public void setHomeStore(List<HomeStore.HomeStoreBean> store) {
        if (store != null) {
            // Changes the bean that initItemTypeView placed at index 3, then writes it back so the
            // view refreshes that position.
            HomeFragmentItemBean itemBeanStore = getView().getItemData(3);
            itemBeanStore.setHomeStore(store);
            getView().setItemData(3, itemBeanStore);
            String beanListString = JSON.toJSONString(store);
            spUtils.put("home_store", beanListString);
        }
        getView().onRefreshEnd();
    }

    /**
     * Only a non-empty list fills slot 5 and is cached. With null or an empty list, the title bean
     * at slot 4 is hidden and the previous cache is kept. For example, a result of size 0 hides
     * the title and leaves home_auction unchanged.
     */
    public void setHomeAuction(List<HomeAuction.HomeAuctionBean> auction) {
        if (auction != null && auction.size() > 0) {
            HomeFragmentItemBean itemBeanAuction = getView().getItemData(5);
            itemBeanAuction.setHomeAuction(auction);
            getView().setItemData(5, itemBeanAuction);
            String beanListString = JSON.toJSONString(auction);
            spUtils.put("home_auction", beanListString);
        } else {
            HomeFragmentItemBean itemBeanAuction = getView().getItemData(4);
            itemBeanAuction.setTitleShow(false);
            getView().setItemData(4, itemBeanAuction);
        }
        getView().onRefreshEnd();
    }

    public void setHomeLike(List<HomeLike.HomeLikeBean> like) {
        // Stores the list into slot 7 and caches it as JSON. Null leaves both the slot and the
        // cache unchanged.
        if (like != null) {
            HomeFragmentItemBean itemBeanLike = getView().getItemData(7);
            itemBeanLike.setHomeLike(like);
            getView().setItemData(7, itemBeanLike);
            String beanListString = JSON.toJSONString(like);
            spUtils.put("home_like", beanListString);
        }
        getView().onRefreshEnd();
    }

    /**
     * position must be a valid index into list. A null list or a null entry ends the call without
     * navigating.
     */
    public void bannerClick(int position, List<APPBannerData> list) {
        if (null != list) {
            APPBannerData appBannerData = list.get(position);
            if (null != appBannerData) {
                toShop(appBannerData.getMUri(), appBannerData.isContainTitle());
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        ToastUtils.showShort("权限申请成功");
    }

    /**
     * The gate lets the call through unless the URI has login=1 and the user is logged out. For
     * example, a URI carrying login=1&type=myVip while logged out goes straight to the login
     * screen. The inviteFriends and myVip types are checked before the host, so they work for any
     * host.
     */
    private void toShop(final String url, boolean isContainTitle) {
        final Uri uri = Uri.parse(url);
        if (!"1".equals(uri.getQueryParameter("login")) || LoginManager.getInstance().isLogin()) {
            if ("inviteFriends".equals(uri.getQueryParameter("type"))) {
                ARouter.getInstance()
                        .build("/visitor/x5webview")
                        .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/activity/inviteFriends.html?" + "time=" + System.currentTimeMillis())
                        .navigation(getContext());
                return;
            }
            if ("myVip".equals(uri.getQueryParameter("type"))) {
                // getUser_2 is checked for null before isVip is read. VIP users open one page;
                // everyone else opens the other page, which also gets system=Android.
                if (APP.getInstance().getUser_2() != null && APP.getInstance().getUser_2().getUser().isVip()) {
                    ARouter.getInstance()
                            .build("/visitor/x5webview")
                            .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/user/vip/myVip2.html?" + "time=" + System.currentTimeMillis())
                            .navigation(getContext());
                } else {
                    ARouter.getInstance()
                            .build("/visitor/x5webview")
                            .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/user/vip/myVip.html?" + "system=Android" + "&time=" + System.currentTimeMillis())
                            .navigation(getContext());
                }
                return;
            }
            // A URI with no host, such as a bare path, is opened in the web view exactly as given.
            if (TextUtils.isEmpty(uri.getHost())) {
                ARouter.getInstance()
                        .build("/visitor/x5webview")
                        .withString("url", url)
                        .navigation(getContext());
                return;
            }
            // Links not aimed at the native host open in a web view
            if (!uri.getHost().equals("m.native.com")) {
                // isContainTitle chooses the titled web view. The time parameter is joined with &
                // when the URL already has a query and with ? when it doesn't. For example,
                // page?x=1 becomes page?x=1&time=<millis>.
                String webviewPath = isContainTitle ? "/visitor/yftitle_webview" : "/visitor/x5webview";
                ARouter.getInstance()
                        .build(webviewPath)
                        .withString("url", url + (url.contains("?") ? "&" : "?") + "time=" + System.currentTimeMillis())
                        .navigation(getContext());
                return;
            }
            String type = uri.getQueryParameter("type");
            // A missing type becomes "" because switching on a null String throws a
            // NullPointerException. Unknown types reach default and do nothing.
            switch (type == null ? "" : type) {
                case "goodsDetail":
                    ARouter.getInstance()
                            .build("/visitor/goodsDetailNew")
                            .withString("goodsID", uri.getQueryParameter("goodsId"))
                            .navigation();
                    break;
                case "userCenter":
                    ARouter.getInstance()
                            .build("/visitor/userCenter")
                            .withString("user_id", uri.getQueryParameter("userId"))
                            .navigation(getContext());
                    break;
                case "marketing":
                    // Marketing needs a login even when the URI has no login=1.
                    if (!LoginManager.getInstance().isLogin()) {
                        LoginManager.getInstance().toLogin(getContext());
                        return;
                    }
                    ARouter.getInstance()
                            .build("/root/marketing")
                            .navigation();
                    break;
                case "professor":
                    ARouter.getInstance()
                            .build("/visitor/professor")
                            .withString("professorId", uri.getQueryParameter("professorId"))
                            .navigation(getContext());
                    break;
                case "liveList":
                    ARouter.getInstance()
                            .build("/visitor/liveList")
                            .withString("position", uri.getQueryParameter("index"))
                            .navigation();
                    break;
                case "shopApply":
                    // A missing user object is treated the same as being logged out, and the user
                    // is sent to log in.
                    if (!LoginManager.getInstance().isLogin() || APP.getInstance().getUser_2() == null) {
                        LoginManager.getInstance().toLogin(getContext());
                        return;
                    }
                    UserData user = APP.getInstance().getUser_2();
                    // If there is no application record, the click does nothing and no message is
                    // shown.
                    if (user == null || user.getAllApply() == null) {
                        return;
                    }
                    String shopApplyStatus = user.getAllApply().getShop();
                    // The checks run in order: already an appraiser, already a shop (compared
                    // without case), then an appraiser application that is still "reviewed". Only
                    // when all of them fail does it open shop certification with the current shop
                    // application status.
                    if ("appraiser".equals(user.getUser().getType())) {//已经是鉴定师
                        ToastUtils.showShort("您已经是鉴定师，无法申请店铺");
                    } else if ("shop".equalsIgnoreCase(user.getUser().getType())) {
                        ToastUtils.showShort("您已经是商户了");
                    } else if ("reviewed".equals(user.getAllApply().getAppraiser())) {//鉴定师申请
                        ToastUtils.showShort("鉴定师身份审核中，无法申请店铺");
                    } else {
                        ARouter.getInstance()
                                .build("/root/shop_certification")
                                .withString("applyStatus", shopApplyStatus)
                                .navigation();
                    }
                    break;
                case "auctionInfo":
                    // Builds the auction detail page URL from the auctionId parameter, with a time
                    // parameter added to the URL.
                    ARouter.getInstance()
                            .build("/visitor/auction_info_x5webview")
                            .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?" + "id=" + uri.getQueryParameter("auctionId") + "&time=" + System.currentTimeMillis())
                            .navigation();
                    break;
                case "topicDetail":
                    ARouter.getInstance()
                            .build("/visitor/topic_detail")
                            .withString("id", uri.getQueryParameter("topicId"))
                            .navigation();
                    break;
                default:
                    break;
            }
        } else {
            // Reached only when the URI has login=1 and the user isn't logged in.
            LoginManager.getInstance().toLogin(getContext());
        }

    }

    public void setEnv(boolean isEnv) {
        getView().setEnv(isEnv);
    }

    void setMessageCount(int count) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The unread count is requested again on every resume, not only on the first creation.
        homeModule.getUnReadCount();
    }
}
