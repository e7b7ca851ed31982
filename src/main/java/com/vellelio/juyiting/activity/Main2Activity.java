/*
 * Runs the app's main screen: a bottom bar of five tabs that drives a pager of six routed fragment
 * pages, overlays for a new-user gift and an auction coupon invitation, a publish menu, and the
 * handling of push and IM notification intents. onCreateView either hands off to MainActivity,
 * when the live switch is off on the manufacturer it checks, or binds the views, registers the IM
 * online-status observer and EventBus, and calls initView, which builds the page list, the tab
 * arrays and the presenter. setTabUI is where a tab selection is applied: it recolors the labels,
 * sets icons either from the server config held in mNavIcon or from built-in drawables, and moves
 * the pager. Clicks, push payloads and EventBus messages lead either into setTabUI or into ARouter
 * navigation, and onDestroy undoes the registrations made at creation.
 */
package com.vellelio.juyiting.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.fragment.PageItem;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.HomeMenuAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Constants;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.CheckGiftData;
import com.vellelio.juyiting.bean.GiftData;
import com.vellelio.juyiting.bean.HomeConfigBean;
import com.vellelio.juyiting.bean.PushBean;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.fragment.MFragmentPagerAdapter;
import com.vellelio.juyiting.im.DemoCache;
import com.vellelio.juyiting.im.SessionHelper;
import com.vellelio.juyiting.mvp.main2.Main2Presenter;
import com.vellelio.juyiting.mvp.main2.Main2View;
import com.vellelio.juyiting.mvp.updateApp.UpdateUtils;
import com.vellelio.juyiting.utils.CommonUtils;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.widget.TopicTextView;
import com.vellelio.juyiting.widget.dialog.OneBtnDialog;
import com.vellelio.juyiting.widget.dialog.OneBtnNoRemindDialog;
import com.vellelio.juyiting.widget.dialog.StratifiedTipsDialog;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;
import com.vellelio.juyiting.widget.popwindow.MainMenuPopwindow;
import com.vellelio.juyiting.widget.viewpage.HomeViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter registers this screen under this path, and toTop navigates to the same path when it does
 * not redirect.
 */
@Route(path = "/visitor/main2")
public class Main2Activity extends BaseMVPActivity implements Main2View {

    @BindView(R.id.main_rl)
    RelativeLayout mainRl;
    @BindView(R.id.rl_me)
    RelativeLayout rlMe;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    @BindView(R.id.tv_me)
    TextView tvMe;
    @BindView(R.id.iv_me)
    ImageView ivMe;
    @BindView(R.id.tv_sort)
    TextView sortTv;
    @BindView(R.id.iv_sort)
    ImageView sortIv;
    @BindView(R.id.message_count_tv)
    TextView messageCountTv;
    @BindView(R.id.sort_view)
    View sortView;
    @BindView(R.id.mine_unread_tv)
    ImageView mineUnreadTv;
    @BindView(R.id.tv_information)
    TextView tvInformation;
    @BindView(R.id.iv_information)
    ImageView ivInformation;
    @BindView(R.id.information_unread_tv)
    TextView informationUnreadTv;
    @BindView(R.id.rl_information)
    RelativeLayout rlInformation;
    @BindView(R.id.tv_mall)
    TextView tvMall;
    @BindView(R.id.iv_mall)
    ImageView ivMall;
    @BindView(R.id.rl_mall)
    RelativeLayout rlMall;
    @BindView(R.id.information_unread_ll)
    LinearLayout informationUnreadLl;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.rl_home)
    RelativeLayout rlHome;
    @BindView(R.id.main_page)
    HomeViewPager mainPage;
    @BindView(R.id.rl_gift)
    RelativeLayout rlGift;
    @BindView(R.id.money_ll)
    LinearLayout moneyLl;
    @BindView(R.id.iv_get)
    ImageView ivGet;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.new_gift_ll)
    LinearLayout newGiftLl;
    @BindView(R.id.iv_gift)
    ImageView ivGift;
    @BindView(R.id.rmb_tv)
    TextView rmbTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.auction_invite_ll)
    LinearLayout auctionInviteLl;
    @BindView(R.id.iv_auction_close)
    ImageView ivAuctionClose;
    @BindView(R.id.tv_see)
    TextView tvSee;
    @BindView(R.id.tv_info)
    TopicTextView tvInfo;
    /**
     * Created in initView, so it stays null when onCreateView takes the redirect branch; kidout
     * checks for null before using it.
     */
    private Main2Presenter main2Presenter;
    /**
     * Makes checkGiftData run once per login: onResume sets it before the request, and a
     * LOGOUT_REFRENSH event clears it so the next login checks again.
     */
    private boolean isShowGet = false;
    /**
     * Coupon amount text from checkGiftDataSuccess; it is shown in the invite overlay only after a
     * NEWGIFT_FINISH event arrives, and an empty value suppresses the overlay.
     */
    private String mAuctionGift;
    private MainMenuPopwindow mainMenuPopwindow;
    private int mOpenMenuCount = 0;
    /**
     * Filled in initView in tab order mall, information, sort, home, me, so an index here equals
     * the position passed to setTabUI; tabTexts uses the same order.
     */
    ArrayList<ImageView> tabIcons = new ArrayList<>();
    ArrayList<TextView> tabTexts = new ArrayList<>();
    /**
     * Holds six drawables: indices 0 to 4 match the tab slots, and index 5 is the release icon
     * that slot 2 shows when mine_tab is non-zero.
     */
    ArrayList<Integer> defaultUnselectTabIcons = new ArrayList<>();
    /**
     * Same layout as the unselected list: five slot icons plus the release icon at index 5.
     */
    ArrayList<Integer> defaultselectTabIcons = new ArrayList<>();

    private MFragmentPagerAdapter mMainActivityPageAdapter;
    /**
     * Six pages built by initBottomTab; pager indices 4 and 5 are two variants of the personal
     * page, and setTabUI picks one of them from mine_tab.
     */
    private List<PageItem> pageItems;

    /**
     * Stays null until getConfigSuccess; while it is null, setTabUI uses the built-in colors and
     * drawables instead of the server's icon URLs.
     */
    private HomeConfigBean.DataBean.NavIconBean mNavIcon;
    /**
     * Last position given to setTabUI; getConfigSuccess reapplies it so that server icons replace
     * the defaults without changing the selected tab.
     */
    private int mCurrentPosition = 0;
    private SPUtils mSpUtils;

    private ComponentName defaultComponent;
    private ComponentName newComponent;
    private PackageManager packageManager;

    /**
     * Runs instead of a direct onCreate body; the early return in the redirect branch skips view
     * binding, observer registration and push handling.
     */
    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        // Turns off edge-swipe dismissal for this screen.
        SwipeBackHelper.getCurrentPage(this)
                .setSwipeBackEnable(false);
        // Pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_main2);
        // Clears the flag that showShopPassDailog uses to show its dialog once, so a new instance
        // of this screen can show it again.
        APP.getInstance().setHasShow(false);
        // With the live switch off on a device from the manufacturer named here, MainActivity
        // replaces this screen and this instance finishes before anything is bound.
        if (!APP.getInstance().isLiveSwitch()&&Build.MANUFACTURER.equalsIgnoreCase("vivo")){

            startActivity(new Intent(this,MainActivity.class));
            finish();
            return;
        }else{
            // Binding has to come before initView, because initView and the tab helpers it calls
            // read the bound views right away.
            ButterKnife.bind(this);
            QMUIStatusBarHelper.translucent(this);
            QMUIStatusBarHelper.setStatusBarLightMode(this);
            // Registered with true here and removed with false in onDestroy; the observer can log
            // the user out when the IM session will not restore itself.
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, true);
            // Opens the same "KEY" preference store that setTabUI and the event handler read
            // mine_tab from.
            mSpUtils = SPUtils.getInstance("KEY");
            // Paired with the unregister in onDestroy; onMessageEvent receives the posted
            // CommonEvents from then on.
            EventBus.getDefault().register(this);

            initView();
        }
        //处理推送跳转
        if (getIntent().hasExtra("yfg_type") || getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            // A push or IM notification that launches the screen is handled here; if
            // CommonUtils.isFastClick reports a repeated trigger, parsing is skipped.
            if (!CommonUtils.isFastClick()) {
                onParseIntent();
            }

            // These component names and the package manager are filled in only when the launching
            // intent carries one of the two push extras.
            defaultComponent = new ComponentName(getBaseContext(),"com.vellelio.juyiting.activity.ADActivity");
            newComponent = new ComponentName(getBaseContext(),"com.vellelio.juyiting.newsLuncherActivity");
            packageManager = getApplicationContext().getPackageManager();
        }

    }


    /**
     * Builds the page list, the parallel tab lists and the pager adapter, then selects tab 0,
     * creates the presenter and starts the config, gift, update and IM login requests.
     */
    private void initView() {



        // Has to run first because it creates pageItems, which the adapter and the offscreen limit
        // below depend on.
        initBottomTab();

        // initNav

        tabIcons.add(ivMall);
        tabIcons.add(ivInformation);
        tabIcons.add(sortIv);
        tabIcons.add(ivHome);
        tabIcons.add(ivMe);

        tabTexts.add(tvMall);
        tabTexts.add(tvInformation);
        tabTexts.add(sortTv);
        tabTexts.add(tvHome);
        tabTexts.add(tvMe);

        defaultUnselectTabIcons.add(R.mipmap.icon_shopping_mall_n);
        defaultUnselectTabIcons.add(R.mipmap.icon_information_n);
        defaultUnselectTabIcons.add(R.mipmap.page_icon_classification_n);
        defaultUnselectTabIcons.add(R.mipmap.page_icon_news_n);
        defaultUnselectTabIcons.add(R.mipmap.icon_me_n);
        // Sixth entry, index 5, used only by slot 2 when mine_tab is non-zero; the selected list
        // below repeats this layout.
        defaultUnselectTabIcons.add(R.mipmap.page_icon_release_n);

        defaultselectTabIcons.add(R.mipmap.icon_shopping_mall_s);
        defaultselectTabIcons.add(R.mipmap.icon_information_s);
        defaultselectTabIcons.add(R.mipmap.page_icon_classification_s);
        defaultselectTabIcons.add(R.mipmap.page_icon_news_s);
        defaultselectTabIcons.add(R.mipmap.icon_me_s);
        defaultselectTabIcons.add(R.mipmap.page_icon_release_s);


        mMainActivityPageAdapter = new MFragmentPagerAdapter(getSupportFragmentManager());
        mainPage.setAdapter(mMainActivityPageAdapter);
        mMainActivityPageAdapter.setList(pageItems);
        // Setting the limit to the page count, 6 here, keeps every page alive, so switching tabs
        // does not recreate fragments.
        mainPage.setOffscreenPageLimit(pageItems.size());
        mMainActivityPageAdapter.notifyDataSetChanged();

        // Runs before any config response, so mNavIcon is still null and the built-in icons and
        // colors are applied.
        setTabUI(0);
        main2Presenter = new Main2Presenter(this);
        //请求首页数据
        main2Presenter.getHomeConfig();

        //第一次启动请求新人红包
        if (APP.getInstance().isFirstCome()) {
            // The new-user gift request is sent with an empty code.
            String code = "";
            main2Presenter.requestGiftData(code);
            // The first-launch flag is cleared right after the request, so the gift is requested
            // on first launch only, whether or not the request succeeds.
            APP.getInstance().setFirstCome(false);
        }
        updateApp();
        APP.getInstance().loginIm();
    }

    /**
     * Calls UpdateUtils.updateApp with mode 0; the update check itself happens in that helper.
     */
    private void updateApp() {
        UpdateUtils.updateApp(this, 0);

    }

    /**
     * Checks for a pending gift at most once per login and refreshes the user's data on each
     * resume while logged in.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (LoginManager.getInstance().isLogin() && !isShowGet) {
            // Set before the request rather than in the callback, so a second resume before the
            // response does not send a duplicate check.
            isShowGet = true;
            main2Presenter.checkGiftData();
        }
        MobclickAgent.onResume(this);
        if (LoginManager.getInstance().isLogin()) {
            main2Presenter.requestMineData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Stores the user data fetched by requestMineData on the application object.
     */
    @Override
    public void requestMineSuccess(UserData userData) {
        APP.getInstance().setUser(userData);
    }

    /**
     * Puts the largest coupon value into the gift overlay text; the overlay opens only for a
     * visitor who is not logged in, and a null data block does nothing.
     */
    @Override
    public void requestNewGiftSuccess(GiftData response) {
        if (response.getData() != null) {
            //设置最大的优惠券数
            moneyTv.setText("" + getTheMostPrice(response.getData().getCouponsTypeArr()));
            //弹出领取红包跳转页面
            if (!LoginManager.getInstance().isLogin()) {
                showNewGiftDialog();
            }
        }

    }

    /**
     * Returns the highest price in the list by a linear scan that starts from 0. For prices 5, 20
     * and 10 the result is 20; a null or empty list gives 0, and a list with only negative prices
     * also gives 0.
     */
    private int getTheMostPrice(List<GiftData.DataBean.CouponsTypeArrBean> list) {
        if (list == null) {
            return 0;
        }
        int thePrice = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPrice() > thePrice) {
                thePrice = list.get(i).getPrice();
            }
        }
        return thePrice;
    }

    /**
     * Failures of the gift request are ignored; no overlay or message appears.
     */
    @Override
    public void requestNewGiftFail(String msg) {

    }

    /**
     * Stores the auction coupon amount. If gifts are pending it opens the gift page with type 1;
     * if not, it shows update tips and posts NEWGIFT_FINISH, which this screen receives in
     * onMessageEvent and uses to show the auction invite.
     */
    @Override
    public void checkGiftDataSuccess(CheckGiftData bean) {
        if (bean != null) {
            mAuctionGift = bean.getAuctionGift();
        }
        if (bean != null && bean.getGiftArr() != null && !bean.getGiftArr().isEmpty()) {
            ARouter.getInstance().build("/root/new_gift")
                    .withInt("type", 1).navigation();
            // Set on both branches, so the check is not repeated for this login whatever the
            // result.
            isShowGet = true;
        } else {
            isShowGet = true;
            UpdateUtils.showTips(this);
            EventBus.getDefault().post(new CommonEvent(EventConfig.NEWGIFT_FINISH));
        }

    }

    /**
     * Stores the server nav icon settings and redraws the current tab; a null config leaves the
     * built-in look in place.
     */
    @Override
    public void getConfigSuccess(HomeConfigBean config) {
        //拿到navIcon 可以设置下边tab 的背景图和底部tab的字符颜色
        if (config != null) {
            mNavIcon = config.getData().getNavIcon();
            setTabUI(mCurrentPosition);
        }

    }

    /**
     * Shows the new-user gift overlay and wires its buttons; the amount text was already set by
     * requestNewGiftSuccess.
     */
    private void showNewGiftDialog() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) moneyLl.getLayoutParams();
        // The gift image has no height until layout runs, so the margin is set in a one-time
        // layout listener.
        ivGift.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Places the amount at 44.5% of the image height; for an 800 px image the top
                // margin becomes 356 px.
                layoutParams.topMargin = (int) (0.445f * ivGift.getHeight());
                // Removed on the first callback, so later layout passes do not recompute the
                // margin.
                ivGift.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        newGiftLl.setVisibility(View.VISIBLE);
        // An empty handler absorbs taps on the overlay background so they do not reach the tabs
        // and pages beneath it.
        newGiftLl.setOnClickListener((view) -> {

        });
        ivClose.setOnClickListener((view) -> {
            newGiftLl.setVisibility(View.GONE);
        });
        // A visitor is sent to login with from set to 1 and the overlay is hidden; a logged-in
        // user goes to the gift page.
        ivGet.setOnClickListener((view) -> {
            if (!LoginManager.getInstance().isLogin()) {
                ARouter.getInstance().build("/visitor/login")
                        .withInt("from", 1).navigation();
                newGiftLl.setVisibility(View.GONE);
                return;
            }
            newGiftLl.setVisibility(View.GONE);
            ARouter.getInstance().build("/root/new_gift").navigation();
        });

    }


    /**
     * Shows the auction invitation overlay with the coupon amount and wires its close and view
     * buttons.
     */
    private void showAuctionInviteDialog(String gift) {
        auctionInviteLl.setVisibility(View.VISIBLE);
        auctionInviteLl.setOnClickListener((view) -> {
        });
        ivAuctionClose.setOnClickListener((view) -> {
            //关闭领取拍机送优惠券的活动
            auctionInviteLl.setVisibility(View.GONE);
        });
        // The message is built from three spans, and the middle one is the amount with the yuan
        // unit attached; for gift "50" it reads "50元".
        tvInfo.setSpanText("恭喜您获得",
                gift + "元",
                "专属优惠券，购买商品时可抵现支付");
        // Like the gift overlay: a logged-out user goes to login, a logged-in user goes to the
        // coupon page, and the overlay hides either way.
        tvSee.setOnClickListener((view) -> {
            if (!LoginManager.getInstance().isLogin()) {
                ARouter.getInstance().build("/visitor/login")
                        .navigation();
                auctionInviteLl.setVisibility(View.GONE);
                return;
            }
            auctionInviteLl.setVisibility(View.GONE);
            ARouter.getInstance().build("/root/coupon").navigation();
        });
    }


    /**
     * Sets up slot 2 according to the stored mine_tab value and builds the six page routes the
     * pager shows.
     */
    private void initBottomTab() {

        //根据mine_tab决定第三个按钮是分类还是发布
        if (SPUtils.getInstance("KEY").getInt("mine_tab", 0) == 0) {
            sortIv.setImageResource(R.mipmap.page_icon_classification_n);
            sortTv.setText("分类");
            sortView.setVisibility(View.GONE);
        } else {
            sortIv.setImageResource(R.mipmap.page_icon_release_n);
            sortTv.setText("发布");
            sortView.setVisibility(View.VISIBLE);
        }
        pageItems = new ArrayList<>();
        pageItems.add(new PageItem("竞拍", "/main/newmall", "main"));
        pageItems.add(new PageItem("圈子", "/main/circle", "main"));
        // Pager index 2 is always the sort route, even when slot 2 is labeled as publish.
        pageItems.add(new PageItem("分类", "/main/sort", "main"));
        pageItems.add(new PageItem("消息", "/main/mine", "main"));
        // Indices 4 and 5 are two personal-page variants; setTabUI chooses 4 when mine_tab is 0
        // and 5 otherwise.
        pageItems.add(new PageItem("我的", "/main/new_mine_buyer", "main"));
        pageItems.add(new PageItem("我的", "/main/mine_seller", "main"));


    }


    /**
     * Handles a push tapped while this screen already exists.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onParseIntent reads getIntent(), so the new intent has to be stored first or the old
        // extras would be parsed.
        setIntent(intent);
        //处理推送跳转
        if (intent.hasExtra("yfg_type") || intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            if (!CommonUtils.isFastClick()) {
                onParseIntent();
            }
        }
    }

    /**
     * Handles two payload kinds: a "yfg_type" push with optional JSON "data", which goes to
     * toPushGo, and an IM notification list. When both extras are present, "yfg_type" wins.
     */
    private void onParseIntent() {
        Intent intent = getIntent();

        if (intent != null) {
            if (intent.hasExtra("yfg_type")) {

                String yfgType = intent.getStringExtra("yfg_type");
                String data = intent.getStringExtra("data");
                // A present but empty type is dropped with no navigation.
                if (TextUtils.isEmpty(yfgType)) {
                    return;
                }
                toPushGo(yfgType, data);
            } else if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                // IM notifications are acted on only when an IM account is cached and the app
                // login is active.
                if (TextUtils.isEmpty(DemoCache.getAccount())||!LoginManager.getInstance().isLogin()) {
                    return;
                }
                ArrayList<IMMessage> messages = (ArrayList<IMMessage>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");

                if (messages != null) { // 点击的是通知栏消息,如果有多条通知，不进行跳转
                    // A tap on a grouped notification that holds several messages does not
                    // navigate.
                    if (messages.size() > 1) {
                        return;
                    } else {
                        // When Constants.IS_BACKGROUD is set, a P2P message opens its chat session
                        // and other session types do nothing; otherwise the screen switches to tab
                        // 3.
                        if (Constants.IS_BACKGROUD) {

                            final IMMessage message = messages.get(0);
                            switch (message.getSessionType()) {
                                case P2P:
                                    SessionHelper.startP2PSession(this, message.getSessionId(), 0);
                                    break;
                                default:
                            }
                        } else {
                            setTabUI(3);
                        }
                    }
                }
            }
        }

    }

    /**
     * Parses "data" into a PushBean with Gson, or uses null when it is empty, and routes on the
     * push type. Any exception, including a JSON parse failure, is caught and logged together with
     * the raw data, so a bad payload causes no navigation.
     */
    private void toPushGo(String yfgType, String data) {
        try {
            PushBean pushBean;
            pushBean = TextUtils.isEmpty(data) ? null : new Gson().fromJson(data,
                    PushBean.class);
            switch (yfgType) {
                // The current time is added to the preview URL as a query value, so each request
                // URL is different.
                case "previewDetail":
                case "previewExpire":
                    //预展结束预展详情
                    ARouter.getInstance()
                            .build("/visitor/x5webview")
                            .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/live/livePreviewDetail.html?fromApp=true" +
                                    "&time=" + System.currentTimeMillis() + "&id=" + pushBean.getLvsId())
                            .navigation(getContext());
                    break;
                case "lvs":
                case "lvsList":
                    // Both live types open the live list at position 1.
                    ARouter.getInstance().build("/visitor/liveList").withInt("position", 1).navigation();
                    break;
                case "auctionGoods":
                    if (pushBean != null) {
                        ARouter.getInstance()
                                .build("/visitor/auction_info_x5webview")
                                .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?" +
                                        "id=" + pushBean.getAuctionGoodsId() +
                                        "&time=" + System.currentTimeMillis())
                                .navigation();
                    }
                    break;
                // Buyer order types open MyOrderActivity at a tab index: buyerAll 0, buyerNopay 1,
                // buyerWaitship 2, buyerReceiveWaitship 3.
                case "buyerWaitship":
                    Intent intent1 = new Intent(this, MyOrderActivity.class);
                    intent1.putExtra("index", 2);
                    startActivity(intent1);
                    break;
                case "buyerReceiveWaitship":
                    Intent intent2 = new Intent(this, MyOrderActivity.class);
                    intent2.putExtra("index", 3);
                    startActivity(intent2);
                    break;
                case "buyerNopay":
                    Intent intent3 = new Intent(this, MyOrderActivity.class);
                    intent3.putExtra("index", 1);
                    startActivity(intent3);
                    break;
                case "buyerAll":
                    Intent intent5 = new Intent(this, MyOrderActivity.class);
                    intent5.putExtra("index", 0);
                    startActivity(intent5);
                    break;
                // The seller's full order list goes through the router, while the seller's unpaid
                // and awaiting-shipment lists below open ShopOrderActivity at indices 1 and 2.
                case "sellerAll":
                    ARouter.getInstance()
                            .build("/root/my_order")
                            .withInt("index", 0)
                            .navigation();
                    break;
                case "sellerNopay":
                    Intent intent6 = new Intent(this, ShopOrderActivity.class);
                    intent6.putExtra("index", 1);
                    startActivity(intent6);
                    break;
                case "sellerWaitship":
                    Intent intent7 = new Intent(this, ShopOrderActivity.class);
                    intent7.putExtra("index", 2);
                    startActivity(intent7);
                    break;
                case "home":
                    setTabUI(0);
                    break;
                // Needs a login and a loaded user with a user record; the user's own id is passed
                // to the user center route.
                case "mainPage":
                    if (!LoginManager.getInstance().isLogin()) {
                        return;
                    }
                    if (APP.getInstance().getUser_2() != null && APP.getInstance().getUser_2().getUser() != null) {

                        ARouter.getInstance().build("/visitor/userCenter")
                                .withString("user_id", APP.getInstance().getUser_2().getUser().getId()).navigation(getContext());
                    }
                    break;
                case "wallet":
                    if (!LoginManager.getInstance().isLogin()) {
                        return;
                    }
                    //我的钱包路由
                    ARouter.getInstance().build("/root/mywallet").navigation();
                    break;
                case "auctionManage":
                    if (!LoginManager.getInstance().isLogin()) {
                        return;
                    }
                    //拍机管理
                    ARouter.getInstance().build("/root/seller_auction_manager_new").navigation();
                    break;
                // A post push navigates only when it carries a non-empty post id.
                case "post":
                    if (pushBean != null) {
                        if (!TextUtils.isEmpty(pushBean.getPostId())) {
                            ARouter.getInstance()
                                    .build("/visitor/post_detail_new")
                                    .withString("id", pushBean.getPostId()).navigation();
                        }
                    }
                    break;
                case "userfanslist":
                    if (!LoginManager.getInstance().isLogin()) {
                        return;
                    }
                    //我的粉丝
                    ARouter.getInstance().build("/root/fans").navigation();
                    break;
                // Apply pushes are recognized but cause no action; types that match no case are
                // ignored as well.
                case "apply":
                    break;
                case "cert":
                    if (!LoginManager.getInstance().isLogin()) {
                        return;
                    }
                    ARouter.getInstance().build("/root/certificate_info")
                            .withString("cert_id", pushBean.getCertId())
                            .navigation();
                    break;
                case "sellerOrderDetail":
                    if (pushBean != null) {
                        ARouter.getInstance().build("/root/order_status_detail")
                                .withString("orderId", pushBean.getId()).navigation();
                    }
                    break;
                case "goodsSoldOut":
                    if (!LoginManager.getInstance().isLogin()) {
                        return;
                    }
                    //商品下架
                    ARouter.getInstance().build("/root/shopmanager").withInt("position", 1).navigation();
                    break;
                case "auctionGoodsSoldOut":
                    if (!LoginManager.getInstance().isLogin()) {
                        return;
                    }
                    //拍品下架
                    ARouter.getInstance().build("/root/seller_auction_manager_new").navigation();
                    break;
                // Buyer and seller types both open tab 4, and only for a logged-in user; setTabUI
                // then picks pager page 4 or 5 from mine_tab.
                case "buyer":
                    if (LoginManager.getInstance().isLogin()) {
                        //我的页面
                        setTabUI(4);
                    }
                    break;
                case "seller":
                    if (LoginManager.getInstance().isLogin()) {
                        setTabUI(4);
                    }
                    break;
                // System messages open their own URI in the web view when one is present.
                case "systemMessage":
                    if (pushBean != null) {
                        if (!TextUtils.isEmpty(pushBean.getUri())) {
                            ARouter.getInstance().build("/visitor/x5webview").withString("url", pushBean.getUri()).navigation();
                        }
                    }

                    break;
                case "h5NewsUser":
                    if (!LoginManager.getInstance().isLogin()) {
                        return;
                    }
                    //邀请有奖
                    ARouter.getInstance().build("/visitor/x5webview")
                            .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/activity/inviteFriends.html?" +
                                    "time=" + System.currentTimeMillis()).navigation(getContext());

                    break;
            }
        } catch (Exception e) {
            Log.e(Main2Activity.class.getSimpleName(), "推送data解析异常:" + data);
        }
    }

    /**
     * Reacts to IM online-status changes: when the SDK reports a state that will not log in again
     * automatically while the app still counts as logged in, the user is logged out.
     */
    Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            if (code.wontAutoLogin()) {
                if (LoginManager.getInstance().isLogin()) {
                    kidout();
                }
            }
        }
    };

    /**
     * Logs the user out everywhere: the local login state, the presenter's session if it exists,
     * the IM service, and the OAuth grants of the two social share platforms, then opens
     * LoginActivity with true.
     */
    private void kidout() {
        LoginManager.getInstance().loginOut();
        if (main2Presenter != null) {
            main2Presenter.loginOut();
        }
        NIMClient.getService(AuthService.class).logout();
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.QQ, null);
        LoginActivity.start(this, true);
    }

    public void reLoadFragView() {
    }


    /**
     * Applies tab selection for positions 0 to 4: colors every label, sets every icon as selected
     * or unselected, moves the pager and sets the status bar mode. mNavIcon decides between the
     * server URLs and the built-in drawables.
     */
    private void setTabUI(int position) {

        mCurrentPosition = position;
        SPUtils instance = SPUtils.getInstance("KEY");


        if (mNavIcon != null) {

            String colorSelect = mNavIcon.getColorSelect();
            String color = mNavIcon.getColor();
            List<HomeConfigBean.DataBean.NavIconBean.NavDataBean> list = mNavIcon.getData();
            for (int i = 0; i < tabTexts.size(); i++) {
                if (i == position) {
                    // The server colors are hex digits without the '#' and are used only when
                    // exactly six characters long; "FF6600" becomes "#FF6600", and anything else
                    // falls back to the built-in dark or grey color.
                    if (TextUtils.isEmpty(colorSelect) || colorSelect.length() != 6) {
                        tabTexts.get(i).setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                    } else {
                        tabTexts.get(i).setTextColor(Color.parseColor("#" + colorSelect));
                    }
                } else {
                    if (TextUtils.isEmpty(color) || color.length() != 6) {
                        tabTexts.get(i).setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                    } else {
                        tabTexts.get(i).setTextColor(Color.parseColor("#" + color));
                    }
                }
            }

            // In server mode, slot i reads list entry i, and slot 2 reads entry 2 or 5 depending
            // on mine_tab, so the server list needs at least six entries.
            for (int i = 0; i < tabIcons.size(); i++) {
                if (i == position) {
                    if (position == 2) {
                        // mine_tab 0 shows the category icon and hides the publish trigger; a
                        // non-zero value shows the release icon and the trigger.
                        if (instance.getInt("mine_tab", 0) == 0) {
                            //分类
                            ImageLoaderManager.loadImage(APP.getContext(), Contain.getImageUrl(APP.getContext(), list.get(2).getNavSelect()), tabIcons.get(i));
                            sortView.setVisibility(View.GONE);
                        } else {
                            ImageLoaderManager.loadImage(APP.getContext(), Contain.getImageUrl(APP.getContext(), list.get(5).getNavSelect()), tabIcons.get(i));
                            sortView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ImageLoaderManager.loadImage(APP.getContext(), Contain.getImageUrl(APP.getContext(), list.get(i).getNavSelect()), tabIcons.get(i));
                    }

                } else {
                    if (i == 2) {
                        if (instance.getInt("mine_tab", 0) == 0) {
                            //分类
                            ImageLoaderManager.loadImage(APP.getContext(), Contain.getImageUrl(APP.getContext(), list.get(2).getNav()), tabIcons.get(i));
                            sortView.setVisibility(View.GONE);
                        } else {
                            ImageLoaderManager.loadImage(APP.getContext(), Contain.getImageUrl(APP.getContext(), list.get(5).getNav()), tabIcons.get(i));
                            sortView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ImageLoaderManager.loadImage(APP.getContext(), Contain.getImageUrl(APP.getContext(), list.get(i).getNav()), tabIcons.get(i));
                    }
                }
            }

        } else {
            // In the fallback path the selected label is dark and the others grey.
            for (int i = 0; i < tabTexts.size(); i++) {
                if (i == position) {
                    tabTexts.get(i).setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                } else {
                    tabTexts.get(i).setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                }
            }

            // Built-in icons use the same index rule as the server path: slot i uses drawable i,
            // and slot 2 uses drawable 2 or 5.
            for (int i = 0; i < tabIcons.size(); i++) {
                if (i == position) {
                    if (position == 2) {
                        if (instance.getInt("mine_tab", 0) == 0) {
                            //分类
                            tabIcons.get(i).setImageResource(defaultselectTabIcons.get(2));
                            sortView.setVisibility(View.GONE);
                        } else {
                            tabIcons.get(i).setImageResource(defaultselectTabIcons.get(5));
                            sortView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tabIcons.get(i).setImageResource(defaultselectTabIcons.get(i));
                    }

                } else {
                    if (i == 2) {
                        if (instance.getInt("mine_tab", 0) == 0) {
                            //分类
                            tabIcons.get(i).setImageResource(defaultUnselectTabIcons.get(2));
                            sortView.setVisibility(View.GONE);
                        } else {
                            tabIcons.get(i).setImageResource(defaultUnselectTabIcons.get(5));
                            sortView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tabIcons.get(i).setImageResource(defaultUnselectTabIcons.get(i));
                    }

                }

            }
        }

        // Tab 4 maps to pager page 4 or 5 according to mine_tab, and choosing it can also show the
        // shop-approval dialog; tabs 0 to 3 map to the same pager index.
        if (position >= 4) {
            mainPage.setCurrentItem(instance.getInt("mine_tab", 0) == 0 ? 4 : 5);
            //显示店铺审核通过
            showShopPassDailog();
        } else {
            mainPage.setCurrentItem(position);
        }

        // Tabs 0 to 2 use a light status bar, and tabs 3 and 4 use a dark one.
        if (position < 3) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }

    }

    /**
     * Shows the shop-approved dialog at most once per flag reset, and only for a user with shop
     * info whose margin status is 0.
     */
    private void showShopPassDailog() {

        if (APP.getInstance().getUser_2() == null) {
            return;
        }

        UserData user_2 = APP.getInstance().getUser_2();

        // Keyed by user id, so each account has its own "do not remind" time; 0 means the user
        // never chose it.
        long timeId = SPUtils.getInstance("KEY").getLong(Constants.SHOW_REMID_ID + user_2.getUser().getId(), 0);
        if (user_2.getShopInfo() != null && !APP.getInstance().isHasShow() && user_2.getShopInfo().getMarginStatus() == 0) {
            // The window is 7*24*60*60*1000 = 604,800,000 ms, which fits in an int. Current time
            // plus the app's time difference must exceed the stored time by more than that, so a
            // stored 0 always passes.
            if (System.currentTimeMillis() + APP.getInstance().getDifferenceTime() - timeId > 7 * 24 * 60 * 60 * 1000) {
                //已经通过
                OneBtnNoRemindDialog oneBtnNoRemindDialog = new OneBtnNoRemindDialog(this);
                oneBtnNoRemindDialog.setTitle("恭喜您，您的店铺已审核通过");
                oneBtnNoRemindDialog.setContent("缴纳消保金的商户可获得在平台展示商品、直播、参加营销活动等权限");
                oneBtnNoRemindDialog.setImage(R.mipmap.icon_authentication);
                oneBtnNoRemindDialog.setOnConfirmListener((v -> {
                    ARouter.getInstance()
                            .build("/visitor/x5webview")
                            .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/user/conProtection/conProtection.html?fromApp=true&time=" + System.currentTimeMillis())
                            .navigation(getContext());
                }));

                oneBtnNoRemindDialog.setOnNoToastListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Saves the adjusted current time, which hides the dialog for this user
                        // for the next seven days.
                        SPUtils.getInstance("KEY").put(Constants.SHOW_REMID_ID + user_2.getUser().getId(), System.currentTimeMillis() + APP.getInstance().getDifferenceTime());
                        oneBtnNoRemindDialog.dismiss();
                    }
                });
                oneBtnNoRemindDialog.setCancelable(true);
                oneBtnNoRemindDialog.show();

                // Set right after showing, so further tab-4 selections do not show it again until
                // the flag is reset at creation, on LOGIN_REFRENSH or in onDestroy.
                APP.getInstance().setHasShow(true);
            }
        }
    }

    /**
     * Maps bottom-bar clicks to tab positions; home and me send a logged-out user to login
     * instead, and the publish trigger opens the menu without changing the tab.
     */
    @OnClick({R.id.rl_mall, R.id.rl_home, R.id.rl_me, R.id.rl_sort, R.id.rl_information, R.id.sort_view})
    public void onViewClicked(View view) {
        int position;
        switch (view.getId()) {
            case R.id.rl_mall:
                position = 0;
                break;
            case R.id.rl_information:
                position = 1;
                break;
            // The home slot maps to position 3, the message page at pager index 3.
            case R.id.rl_home:
                if (!LoginManager.getInstance().isLogin()) {
                    ARouter.getInstance().build("/visitor/login").navigation(this);
                    return;
                }
                position = 3;
                break;
            case R.id.rl_me:
                if (!LoginManager.getInstance().isLogin()) {
                    ARouter.getInstance().build("/visitor/login").navigation(this);
                    return;
                }
                position = 4;
                break;
            case R.id.rl_sort:
                position = 2;
                break;
            case R.id.sort_view:
                openMenu(sortIv);
                return;
            default:
                return;
        }
        setTabUI(position);
    }

    /**
     * Builds a new popup on each call and handles its items: debounce, require a login, then
     * branch on the item's route path.
     */
    private void openMenu(View sortIv) {
        mainMenuPopwindow = new MainMenuPopwindow(this);
        mainMenuPopwindow.showPopupWindow(sortIv);
        mainMenuPopwindow.setCloseClickListener((view) -> {
            mainMenuPopwindow.dismiss();
        });

        mainMenuPopwindow.setItemCliclListener((adapter, view, position) -> {
            if (CommonUtils.isFastClick()) {
                return;
            }
            // Only items from a HomeMenuAdapter are handled; taps from other adapters are ignored.
            if (adapter instanceof HomeMenuAdapter) {

                if(!LoginManager.getInstance().isLogin()){
                    LoginManager.getInstance().toLogin(getContext());
                    return;
                }
                String path = ((HomeMenuAdapter.Menu) adapter.getData().get(position)).getPath();
                UserData user_2 = APP.getInstance().getUser_2();

                switch (path) {
                    case "/root/liveStart":
                        if (!LoginManager.getInstance().isLogin()) {
                            LoginManager.getInstance().toLogin(getContext());
                            return;
                        }
                        // Live start depends on the user type: a shop with no category margin gets
                        // the payment prompt, and any other shop opens live start; a plain user is
                        // either told the appraiser review is pending or shown the application
                        // status; other types get a message.
                        if (user_2 != null) {

                            if ("shop".equals(user_2.getUser().getType())) {
                                // A margin of zero or less blocks live streaming, and the popup
                                // stays open under the dialog.
                                if (user_2.getCategoryMargin() <= 0) {
                                    TwoBtnDialog twoBtnDialog = new TwoBtnDialog(this);
                                    twoBtnDialog.setTitle("缴纳了消保金的认证店铺才有直播权限");
                                    twoBtnDialog.setLeft("取消");
                                    twoBtnDialog.setRight("去缴纳");
                                    twoBtnDialog.setImageVis(false);
                                    twoBtnDialog.setOnLeftListent(v -> {
                                        twoBtnDialog.dismiss();
                                    });
                                    twoBtnDialog.setOnRightListent(v -> {
                                        ARouter.getInstance()
                                                .build("/visitor/x5webview")
                                                .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/user/conProtection/conProtection.html?" +
                                                        "fromApp=true&time=" + System.currentTimeMillis())
                                                .navigation(getContext());
                                        twoBtnDialog.dismiss();
                                    });
                                    twoBtnDialog.show();
                                    return;
                                }
                                ARouter.getInstance().build("/root/liveStart").navigation(getContext());
                                mainMenuPopwindow.dismiss();
                            } else if ("user".equals(user_2.getUser().getType())) {
                                //去认证
                                if (user_2.getAllApply() != null) {
                                    if ("reviewed".equals(user_2.getAllApply().getAppraiser())) {
                                        //报错无法开启直播
                                        ToastUtils.showShort("鉴定师身份审核中，无法发起直播");
                                    } else {
                                        //展示认证界面
                                        showStatusDialog(user_2.getAllApply().getShop(), getString(R.string.indentify_tips));
                                    }
                                }
                            } else {
                                showSuccessDialog("只有商家才能直播");
                            }

                        }
                        break;
                    case "/root/uploadgoods":

                        // Appraisers cannot publish, shops go straight to upload, and other users
                        // with an application record see the status dialog unless the appraiser
                        // review is pending.
                        if (user_2 != null && "appraiser".equals(user_2.getUser().getType())) {
                            //你是鉴定师
                            ToastUtils.showShort("您已是鉴定师，无法发布商品");
                        } else if (user_2 != null && "shop".equals(user_2.getUser().getType())) {
                            //直接去发布商品
                            ARouter.getInstance().build("/root/uploadgoods").navigation(getContext());
                            mainMenuPopwindow.dismiss();
                        } else if (user_2 != null && user_2.getAllApply() != null) {
                            if (!"reviewed".equals(user_2.getAllApply().getAppraiser())) {
                                //去认证
                                showStatusDialog(user_2.getAllApply().getShop(), getString(R.string.indentify_tips));
                            } else {
                                //鉴定师审核中
                                ToastUtils.showShort("鉴定师身份审核中，无法发布商品");
                            }
                        }
                        mainMenuPopwindow.dismiss();
                        break;
                    case "/root/publish_productiob":
                        // Publishing a work needs an artist application equal to "agree", compared
                        // without case; the popup closes either way.
                        if (user_2 != null && user_2.getAllApply() != null
                                && "agree".equalsIgnoreCase(user_2.getAllApply().getArtist())) {
                            ARouter.getInstance().build(path).navigation();
                            mainMenuPopwindow.dismiss();
                        }
                        mainMenuPopwindow.dismiss();
                        break;
                    case "/root/auction_select_way":
                        //点击拍品
                        if (user_2 != null && user_2.getAuctionGoodsDraftCount() > 0) {
                            StratifiedTipsDialog stratifiedTipsDialog = new StratifiedTipsDialog(this, (v) -> {
                                //去草稿箱
                                ARouter.getInstance().build("/root/auction_draft_box").navigation();
                                mainMenuPopwindow.dismiss();
                            }, (v) -> {
                                //去商品库
                                ARouter.getInstance().build("/root/auction_step_one")
                                        .withString("fromType", "newpublish")
                                        .navigation();
                                mainMenuPopwindow.dismiss();
                            });
                            stratifiedTipsDialog.show();
                            stratifiedTipsDialog.setmContent("从草稿箱选取");
                            return;
                        }
                        ARouter.getInstance().build("/root/auction_step_one")
                                .withString("fromType", "newpublish")
                                .navigation();
                        mainMenuPopwindow.dismiss();
                        break;
                    default:
                        // Any other menu path is routed as is when it is not empty.
                        if (!TextUtils.isEmpty(path)) {
                            ARouter.getInstance().build(path).navigation();
                        }
                        mainMenuPopwindow.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * 展示申请状态dialog
     */
    private void showStatusDialog(String param, String content) {

        // Picks a dialog from the application status, compared without case: "noapply" and
        // "refuse" offer a route to shop certification that carries that status, "reviewed" shows
        // a one-button notice, and any other value shows nothing.
        TwoBtnDialog twoBtnDialog;
        if ("noapply".equalsIgnoreCase(param)) {
            twoBtnDialog = new TwoBtnDialog(this);
            twoBtnDialog.show();
            twoBtnDialog.setTitle(getString(R.string.live_qualification));
            twoBtnDialog.setImage(R.mipmap.login_icon_unregist);
            twoBtnDialog.setContent(content);
            twoBtnDialog.setLeft(getString(R.string.cancel));
            twoBtnDialog.setRight(getString(R.string.to_go));
            twoBtnDialog.setOnLeftListent((view -> {
                twoBtnDialog.dismiss();
            }));
            twoBtnDialog.setOnRightListent(view -> {
                twoBtnDialog.dismiss();
                ARouter.getInstance().build("/root/shop_certification")
                        .withString("applyStatus", "noapply")
                        .navigation();
            });
        } else if ("reviewed".equalsIgnoreCase(param)) {
            OneBtnDialog oneBtnDialog = new OneBtnDialog(this);
            oneBtnDialog.show();
            oneBtnDialog.setTitle(getString(R.string.applying));
            oneBtnDialog.setContent(getString(R.string.live_applying_tips));
        } else if ("refuse".equalsIgnoreCase(param)) {
            twoBtnDialog = new TwoBtnDialog(this);
            twoBtnDialog.show();
            twoBtnDialog.setTitle(getString(R.string.live_refuse_title));
            twoBtnDialog.setImage(R.mipmap.login_icon_unregist);
            twoBtnDialog.setContent(getString(R.string.live_refuse_tips));
            twoBtnDialog.setLeft(getString(R.string.cancel));
            twoBtnDialog.setRight(getString(R.string.again_apply));
            twoBtnDialog.setOnLeftListent((view -> {
                twoBtnDialog.dismiss();
            }));
            twoBtnDialog.setOnRightListent(view -> {
                twoBtnDialog.dismiss();
                ARouter.getInstance().build("/root/shop_certification")
                        .withString("applyStatus", "refuse")
                        .navigation();
            });
        }
    }

    /**
     * Returns null; the presenter this screen uses is the Main2Presenter created in initView.
     */
    @Override
    @NonNull
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    /**
     * Applies the same switch and manufacturer check as onCreateView to choose between the two
     * main-screen routes.
     */
    public static void toTop(Context context) {
        if (!APP.getInstance().isLiveSwitch()&&Build.MANUFACTURER.equalsIgnoreCase("vivo")){

            ARouter.getInstance().build("/visitor/main").navigation(context);
        }else{
            ARouter.getInstance().build("/visitor/main2").navigation(context);

        }


    }

    /**
     * The redirect branch starts MainActivity with flags that clear the task and make it the new
     * root, using the app's custom enter and exit animations.
     */
    public static void toTopFromGuide(Activity activity) {
        if (!APP.getInstance().isLiveSwitch()&&Build.MANUFACTURER.equalsIgnoreCase("vivo")){
            Intent intent = new Intent(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.ad_activity_ent_animation, R.anim.ad_activity_exit_animation);

        }else{
            activity.startActivity(new Intent(activity,Main2Activity.class));
        }

    }

    /**
     * Back exits only on a second press within 2000 ms of the first. A press at t shows a toast
     * and records t; another press at t+1500 finishes the screen, while one at t+2500 shows the
     * toast again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - firstTime) > 2000) {
                ToastUtils.showShort("再按一次退出程序");
                firstTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts at 0, so the first back press always shows the toast instead of exiting.
     */
    private long firstTime = 0;

    /**
     * Undoes what onCreateView registered and, when the app icon flag is not -1, applies that flag
     * through CommonUtils.changeLuncher.
     */
    @Override
    protected void onDestroy() {
        APP.getInstance().setHasShow(false);

        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, false);
        EventBus.getDefault().unregister(this);
        if (APP.getInstance().getAppIconFlag() != -1) {
            CommonUtils.changeLuncher(getApplicationContext(), APP.getInstance().getAppIconFlag());
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread, so it can update views and call setTabUI directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        String message = event.getMessage();
        if (EventConfig.LOGOUT_REFRENSH.equals(message)) {
            // Clearing the flag makes the next login's onResume run the gift check again.
            isShowGet = false;
            setTabUI(0);
            setMineUnReadView(event.getPosition());
        } else if (EventConfig.MINE_MESSAGE_REFRENSH.equals(message)) {
            //主要是控制消息红点
            setMineUnReadView(event.getPosition());
        } else if (EventConfig.MESSAGE_COUNT_REFRENSH.equals(message)) {
            //直接根据这个来控制未读数
            setMessageCount(event.getPosition());
        } else if (EventConfig.TO_MALL.equals(message)) {
            setTabUI(0);
        } else if (EventConfig.TO_MINE.equals(message)) {
            setTabUI(4);
        } else if (EventConfig.TO_MESSAGE.equals(message)) {
            setTabUI(3);
        } else if (EventConfig.TO_CIRCLE.equals(message)) {
            //圈子的跳转
            setTabUI(1);
        } else if (EventConfig.LOGIN_REFRENSH.equals(message)) {
            // Resets the shop-dialog flag and refetches user data, so a newly logged-in shop can
            // see the approval dialog.
            APP.getInstance().setHasShow(false);
            main2Presenter.requestMineData();
            reLoadFragView();
        } else if (EventConfig.TO_AUCTION.equals(message)) {
            setTabUI(1);
        } else if (EventConfig.NEWGIFT_FINISH.equals(message)) {
            // Shows the auction invite only if checkGiftDataSuccess stored a non-empty amount.
            if (!TextUtils.isEmpty(mAuctionGift)) {
                showAuctionInviteDialog(mAuctionGift);
            }
        } else if (EventConfig.USER_LEVAL_UPGRAD.equals(message)) {
            ARouter.getInstance().build("/root/upgradeActivity")
                    .navigation(Main2Activity.this);
        } else if (EventConfig.USER_CENTER_SWITCH.equals(message)) {
            // Rereads mine_tab and moves the pager to page 4 or 5 directly, without setTabUI, so
            // label colors and the selected tab are left as they were.
            SPUtils instance = SPUtils.getInstance("KEY");

            mainPage.setCurrentItem(instance.getInt("mine_tab", 0) == 0 ? 4 : 5);
            if (instance.getInt("mine_tab", 0) == 0) {
                //分类
                if (mNavIcon != null && mNavIcon.getData() != null) {
                    // Slot 2 gets the unselected icon, server entry 2 or 5 when the config list
                    // exists, otherwise the built-in drawable, and its label and publish trigger
                    // are updated to match.
                    ImageLoaderManager.loadImage(APP.getContext(), Contain.getImageUrl(APP.getContext(), mNavIcon.getData().get(2).getNav()), tabIcons.get(2));

                } else {
                    sortIv.setImageResource(R.mipmap.page_icon_classification_n);
                }
                sortTv.setText("分类");
                sortView.setVisibility(View.GONE);
            } else {
                //发布
                if (mNavIcon != null && mNavIcon.getData() != null) {
                    ImageLoaderManager.loadImage(APP.getContext(), Contain.getImageUrl(APP.getContext(), mNavIcon.getData().get(5).getNav()), tabIcons.get(2));

                } else {
                    sortIv.setImageResource(R.mipmap.page_icon_release_n);
                }
                sortTv.setText("发布");
                sortView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the unread dot for any positive count and hides it for zero or a negative value.
     */
    public void setMineUnReadView(int unreadCount) {
        mineUnreadTv.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置消息列表未读数
     */
    private void setMessageCount(int count) {
        // Counts from 1 to 99 are shown exactly on a round badge, 100 and above show "99+" on a
        // wider badge, and zero or less hides the badge.
        if (count > 0) {
            messageCountTv.setVisibility(View.VISIBLE);
            if (count < 100) {
                messageCountTv.setText(count + "");
                messageCountTv.setBackgroundResource(R.drawable.red_white_point_num_bg);
            } else {
                messageCountTv.setText("99+");
                messageCountTv.setBackgroundResource(R.drawable.red_white_point_num_landscape_bg);
            }
        } else {
            messageCountTv.setVisibility(View.GONE);
        }
    }

}
