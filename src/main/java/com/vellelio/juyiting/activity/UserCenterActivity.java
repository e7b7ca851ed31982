/*
 * Shows the home page of a user or shop. On creation it asks the presenter for the profile, and
 * requestUserDataSuccess then fills the header, counters and follow button. On the first
 * successful load it also builds the tab pages that match the profile type. Pull-to-refresh and a
 * post-refresh event reload the same profile with isRefresh set, so the pages are not built twice.
 * Follow and unfollow go through the presenter, whose callbacks update the button and fan count
 * and broadcast the change over EventBus. Sharing opens a panel built from the loaded share data,
 * and the header's scroll offset switches the compact toolbar and pull-to-refresh.
 */
package com.vellelio.juyiting.activity;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.MyOrderPagerAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.user.AttentionBean;
import com.vellelio.juyiting.bean.user.UserHomeBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.fragment.user.GoodsFrag;
import com.vellelio.juyiting.fragment.user.KampoRecordFrag;
import com.vellelio.juyiting.fragment.user.PersonalFrag;
import com.vellelio.juyiting.fragment.user.PlaybackFrag;
import com.vellelio.juyiting.fragment.user.PostsFrag;
import com.vellelio.juyiting.fragment.user.SpecialFrag;
import com.vellelio.juyiting.fragment.user.WorksFrag;
import com.vellelio.juyiting.mvp.userCenter.DaggerUserCenterCompnent;
import com.vellelio.juyiting.mvp.userCenter.UserCenterContract;
import com.vellelio.juyiting.mvp.userCenter.UserCenterModule;
import com.vellelio.juyiting.mvp.userCenter.UserCenterPresenter;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.L;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.widget.share.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */
@Route(path = "/visitor/userCenter")
public class UserCenterActivity extends BaseMVPActivity<UserCenterPresenter> implements UserCenterContract.IUserCenterView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Intent extra key that carries the id of the profile to show.
     */
    public static final String USER_ID = "user_id";
    private String userId = "";
    /**
     * False only for the first load. Tabs and the pager adapter are built while it is false or no
     * adapter exists yet, so pull-to-refresh and the post-refresh event reload data without adding
     * the tabs again.
     */
    private boolean isRefresh;
    /**
     * Id of the current follow record; an empty value marks the profile as not followed, and it is
     * passed to the presenter on each follow tap.
     */
    private String attentionId;
    /**
     * Profile from the last successful load; it stays null until then, so click handlers check it
     * before use.
     */
    private UserHomeBean.ShowInfoBean userData;
    /**
     * Share content from the last load; showShareUI refuses to open the panel while it is null.
     */
    private UserHomeBean.SharedBean shareData;
    @BindView(R.id.t_iv_share)
    ImageView tIvShare;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ic_photo)
    QMUIRadiusImageView icPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_level)
    ImageView mIvLevel;
    @BindView(R.id.categoryMargin_tv)
    TextView categoryMarginTv;
    /*关注按钮*/
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_attention_num)
    TextView tvAttentionNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.t_tv_title)
    TextView tTvTitle;
    @BindView(R.id.tab_layout)
    QMUITabSegment tabSegment;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.toolbar)
    RelativeLayout toolBar;
    @BindView(R.id.t_iv_turn)
    ImageView tIvTurn;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @Inject
    UserCenterPresenter mPresenter;
    @BindView(R.id.tv_score_num)
    TextView mTvScoreNum;
    @BindView(R.id.iv_business)
    ImageView mIvBusiness;
    @BindView(R.id.tv_shop_intro)
    TextView mTvShopIntro;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.iv_self)
    ImageView mIvSelf;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.ll_user_intro)
    LinearLayout mLlUserIntro;
    private PersonalFrag personalFrag;
    private PostsFrag postsFrag;
    private GoodsFrag goodsFrag;
    private SpecialFrag specialFrag;
    private KampoRecordFrag kampoRecordFrag;
    private WorksFrag worksFrag;
    private PlaybackFrag playbackFrag;

    private MyOrderPagerAdapter pagerAdapter;
    /**
     * Tab titles for the "user" type, indexed in step with userFrags: PersonalFrag, then
     * PostsFrag.
     */
    private String[] userTitles = {"拍品", "艺术圈"};
    private String[] shopTitles = {"一口价", "拍品", "艺术圈"};
    private String[] shopArtTitles = {"一口价", "拍品", "艺术圈"};

    private List<Fragment> userFrags;
    private List<Fragment> shopFrags;
    private List<Fragment> shopArtFrags;

    /**
     * Tab titles for the "shop" type, indexed in step with shopFrags: GoodsFrag, PersonalFrag,
     * PostsFrag.
     */
    private String[] personalShopTitles = {"一口价", "拍品", "艺术圈"};

    /**
     * 通过Dagger注入并返回Presenter
     */
    @NonNull
    @Override
    public UserCenterPresenter initDaggerPresenter() {
        // injects(this) assigns mPresenter, so the return below gives the injected instance
        // instead of null.
        DaggerUserCenterCompnent.builder()
                .userCenterModule(new UserCenterModule(this))
                .build()
                .injects(this);
        return mPresenter;
    }

    /**
     * 这里是入口，可以findView
     */
    @Override
    public void onCreateView(@Nullable Bundle bundle) {
        setContentView(R.layout.activity_user_center);
        // Binding must follow setContentView, because the bound views come from that layout and
        // initView and initListener use them at once.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        initView();
        initListener();
    }

    private void initListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // With an offset of 0 the header is fully expanded and the toolbar is hidden. With
                // a total scroll range of 300, an offset of -300 shows the toolbar, while -150
                // hides it.
                if (verticalOffset == 0) {
                    toolBar.setVisibility(View.GONE);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    toolBar.setVisibility(View.VISIBLE);

                } else if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange()) {

                    toolBar.setVisibility(View.GONE);

                }
                // Pull-to-refresh works only while the header is fully expanded, so a downward
                // drag on a collapsed header scrolls it instead of starting a refresh.
                if (verticalOffset < 0) {
                    refreshLayout.setEnabled(false);
                } else {
                    refreshLayout.setEnabled(true);
                }


            }
        });
    }


    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // getStringExtra returns null when the extra is absent, and that null then goes into the
        // request and the fragments.
        userId = getIntent().getStringExtra(USER_ID);
        isRefresh = false;
        // First load; isRefresh is false just before it, so the success callback builds the tab
        // pages.
        mPresenter.getUserData(userId);
        // Paired with unregister in onDestroy; events arrive in onMessageEvent.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        refreshLayout.setOnRefreshListener(this);
        userFrags = new ArrayList<>();
        shopFrags = new ArrayList<>();
        shopArtFrags = new ArrayList<>();
        goodsFrag = GoodsFrag.newInstance();
        personalFrag = PersonalFrag.newInstance();
        postsFrag = PostsFrag.newInstance();

        // A spacing of 0 dp leaves no gap between tabs and no side padding; fixed mode spreads the
        // tabs across the full width.
        int space = QMUIDisplayHelper.dp2px(this, 0);
        tabSegment.setHasIndicator(true);
        tabSegment.setMode(QMUITabSegment.MODE_FIXED);
        tabSegment.setItemSpaceInScrollMode(space);
        tabSegment.setPadding(space, 0, space, 0);
        tabSegment.setTabTextSize(SizeUtils.sp2px(15));
        tabSegment.setDefaultSelectedColor(ContextCompat.getColor(this, R.color.text_333333));
        tabSegment.setDefaultNormalColor(ContextCompat.getColor(this, R.color.text_666666));
        Drawable drawable = getResources().getDrawable(R.drawable.shape_bottom_indicator);
        tabSegment.setIndicatorDrawable(drawable);

    }

    @Override
    public void requestUserDataSuccess(UserHomeBean result) {

        // With no showInfo, nothing on screen changes except ending the refresh indicator.
        if (result.getShowInfo() == null) {
            refreshLayout.setRefreshing(false);
            return;
        }
        // The follow id and share data are refreshed together with the profile on every successful
        // load.
        userData = result.getShowInfo();
        attentionId = userData.getAttention();
        shareData = result.getShared();

        // The avatar is always loaded. The cover is loaded only when a key is present, so an empty
        // key keeps the layout's default background.
        ImageLoaderManager.loadImage(Contain.getImageUrl(this, userData.getAvatarKey()), icPhoto);
        if (!TextUtils.isEmpty(userData.getShopCoverKey())) {
            ImageLoaderManager.loadImage(Contain.getImageUrl(this, userData.getShopCoverKey()), ivTopBg);
        }
        // Shops show their seller label as the level badge, and every other type shows the buyer
        // label.
        if ("shop".equals(userData.getType())) {
            ImageLoaderManager.loadImage(Contain.getImageUrl(this, userData.getSellLabel()), mIvLevel);
        } else { //user
            ImageLoaderManager.loadImage(Contain.getImageUrl(this, userData.getBuyLabel()), mIvLevel);
        }
        mTvScoreNum.setText(String.valueOf(userData.getAssess()));

        mIvSelf.setVisibility(userData.isSelfOperated() ? View.VISIBLE : View.GONE);

        // Users show their nickname and have an intro row only when they have an artist id. Any
        // other type shows the shop name and an intro row, falling back to the no_intro text when
        // the intro is empty.
        if (userData.getType().equals("user")) {
            tvName.setText(userData.getNickname());
            tTvTitle.setText(userData.getNickname());
            mLlUserIntro.setVisibility(View.GONE);
            if (TextUtils.isEmpty(userData.getArtistId())) {
                mLlUserIntro.setVisibility(View.GONE);
            } else {
                mLlUserIntro.setVisibility(View.VISIBLE);
                mTvShopIntro.setText(userData.getIntro());
            }
        } else { //shop
            tvName.setText(userData.getShopName());
            tTvTitle.setText(userData.getShopName());
            mLlUserIntro.setVisibility(View.VISIBLE);
            mTvShopIntro.setText(TextUtils.isEmpty(userData.getIntro()) ? getString(R.string.no_intro) : userData.getIntro());
        }

        categoryMarginTv.setText(userData.getCategoryMargin());
        // Appending "" turns the counts into strings, so setText does not read them as resource
        // ids.
        tvAttentionNum.setText(userData.getAttenNum() + "");
        tvFansNum.setText(userData.getFansNum() + "");

        // For other people's profiles the text set here is replaced just below by initHasStarted,
        // which goes by the attention id rather than isIsAttention.
        if (userData.isIsSelf()) {
            tvAttention.setVisibility(View.GONE);
        } else {
            tvAttention.setText(userData.isIsAttention() ? "已关注" : "关注");
        }


        // Followed state comes from the attention id: a non-empty id counts as followed.
        if (TextUtils.isEmpty(userData.getAttention())) {
            getPresenter().setHasStared(false);
            initHasStarted(false);
        } else {
            getPresenter().setHasStared(true);
            initHasStarted(true);
        }


        // Pages are built on the first successful load. If the type is neither "user" nor "shop",
        // pagerAdapter stays null and the pager gets no pages.
        if (!isRefresh || pagerAdapter == null) {
            // For a "user" profile, two pages and two tabs are added. For "shop", three pages are
            // added, and their titles come from personalShopTitles.
            if (userData.getType().equals("user")) {
                userFrags.add(personalFrag);
                userFrags.add(postsFrag);
                for (int i = 0; i < userFrags.size(); i++) {
                    tabSegment.addTab(new QMUITabSegment.Tab(userTitles[i]));
                }
                pagerAdapter = new MyOrderPagerAdapter(getSupportFragmentManager(), userFrags);
            } else if ("shop".equals(userData.getType())) {
                shopFrags.add(goodsFrag);
                shopFrags.add(personalFrag);
                shopFrags.add(postsFrag);
                for (int i = 0; i < shopFrags.size(); i++) {
                    tabSegment.addTab(new QMUITabSegment.Tab(personalShopTitles[i]));
                }
                pagerAdapter = new MyOrderPagerAdapter(getSupportFragmentManager(), shopFrags);
                TextUtils.isEmpty(userData.getArtistId());


            }
            // A limit of 6 is more than the three pages at most, so every page stays alive and
            // switching tabs does not recreate fragments.
            viewPager.setOffscreenPageLimit(6);
            viewPager.setAdapter(pagerAdapter);
            // Passing false keeps the tabs added above instead of taking titles from the adapter.
            tabSegment.setupWithViewPager(viewPager, false);

            viewPager.setCurrentItem(0);
            tabSegment.selectTab(0);
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }

        }

        // Runs on every load, including refreshes, so the fragments always hold the current user
        // id.
        personalFrag.setUserId(userId);
        postsFrag.setUserId(userId);
        if (userData.getType().equals("shop")) {
            goodsFrag.setData(userId);
            userData.isPersonal();
        }


        // Ends the refresh indicator on every path that reaches here, whether it was a first load
        // or a pull-to-refresh.
        refreshLayout.setRefreshing(false);


    }

    /**
     * Syncs the presenter's followed flag and styles the button. Selected with the theme color
     * means "not followed"; unselected grey means "followed".
     */
    private void initHasStarted(boolean hasStared) {

        mPresenter.setHasStared(hasStared);
        tvAttention.setEnabled(true);
        if (hasStared) {
            tvAttention.setSelected(false);
            tvAttention.setText("已关注");
            tvAttention.setTextColor(getResources().getColor(R.color.color_666666));
        } else {
            tvAttention.setSelected(true);
            tvAttention.setText("关注");
            tvAttention.setTextColor(getResources().getColor(R.color.theme_color));
        }
    }

    @Override
    public void requestUserDataFailed(String errorMsg) {
        // A failed load stops the spinner and shows the error but keeps whatever profile was
        // already on screen.
        refreshLayout.setRefreshing(false);
        T.showShort(this, errorMsg);
    }

    @Override

    public void onCancelStarSucceed() {
        // Same styling as initHasStarted(false). The fan count is derived from the displayed text,
        // so "12" becomes "11".
        tvAttention.setSelected(true);
        tvAttention.setText("关注");
        tvAttention.setTextColor(getResources().getColor(R.color.theme_color));
        ToastUtils.showShort("取消关注成功");
        int number = Integer.parseInt(tvFansNum.getText().toString());
        tvFansNum.setText((number - 1) + "");
        // Broadcasts an empty follow id with the profile's user id, so other screens that listen
        // for LIVE_ATTENTION can drop the follow.
        CommonEvent event = new CommonEvent(EventConfig.LIVE_ATTENTION, 0, "");
        event.setContent(userData.getUserId());
        EventBus.getDefault().post(event);
    }

    @Override
    public void onCancelStarFailed() {
        T.showShort(this, "取消关注失败!");
    }

    @Override
    public void onRequestStarSucceed(AttentionBean result) {
        // Same styling as initHasStarted(true); a displayed "12" becomes "13".
        tvAttention.setSelected(false);
        tvAttention.setText("已关注");
        tvAttention.setTextColor(getResources().getColor(R.color.color_666666));
        ToastUtils.showShort("已成功关注");
        int number = Integer.parseInt(tvFansNum.getText().toString());
        tvFansNum.setText((number + 1) + "");
        // Keeps the new follow record id, which is passed on the next tap so the presenter has it
        // for the cancel request.
        attentionId = result.getId();
        // The event carries the new follow id and the followed user's id for LIVE_ATTENTION
        // listeners.
        CommonEvent event = new CommonEvent(EventConfig.LIVE_ATTENTION, 0, attentionId);
        event.setContent(result.getTo());
        EventBus.getDefault().post(event);
    }

    @Override
    public void onRequestStarFailed() {
        T.showShort(this, "关注失败!");
    }

    @OnClick({R.id.tv_attention, R.id.t_iv_turn, R.id.t_iv_share, R.id.iv_return, R.id.iv_share, R.id.ll_user_intro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_attention:
                // Taps before the first successful load are ignored, because toAttention reads
                // userData.
                if (userData == null) {
                    return;
                }
                toAttention();
                break;
            case R.id.t_iv_turn:
                finish();
                break;
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_share:
            case R.id.t_iv_share:
                showShareUI();
                break;
            case R.id.ll_user_intro:
                if (userData != null) {
                    // With both an artist id and a shop id the intro row opens the detail page,
                    // with only a shop id it opens the store page, and with only an artist id it
                    // opens the detail page again. With neither id nothing happens.
                    if (!TextUtils.isEmpty(userData.getArtistId()) && !TextUtils.isEmpty(userData.getShopId())) {
                        ARouter.getInstance()
                                .build("/visitor/userCenterDetail")
                                .withString("userId", userData.getUserId())
                                .navigation();
                    } else if (!TextUtils.isEmpty(userData.getShopId())) { //跳转线上店铺
                        ARouter.getInstance()
                                .build("/visitor/storeInformation")
                                .withString("userId", userData.getUserId())
                                .navigation();
                    } else if (!TextUtils.isEmpty(userData.getArtistId())) {
                        ARouter.getInstance()
                                .build("/visitor/userCenterDetail")
                                .withString("userId", userData.getUserId())
                                .navigation();
                    }
                }
                break;
        }

    }

    private void toAttention() {
        // Guests are sent to login and no request is made.
        if (!LoginManager.getInstance().isLogin()) {
            LoginManager.getInstance().toLogin(getContext());
            return;
        }
        String fromUserId = LoginManager.getInstance().getUser().getId();
        String toUserId = userData.getUserId();
        // The presenter receives both ids and the stored follow id, together with the followed
        // flag set in initHasStarted.
        mPresenter.handleStar(fromUserId, toUserId, attentionId);
    }

    @Override
    public void onBackPressed() {

        // backPress returns true when the video player handles the back press itself, and then the
        // activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops and releases every video player so playback does not go on in
        // the background.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (playbackFrag != null) {
            playbackFrag.setJzUserAction();
        }
    }

    private void showShareUI() {
        // The share data is null until a profile load succeeds.
        if (shareData == null) {
            ToastUtils.showShort("分享信息拉取失败！");
            return;
        }
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,};
        requestPermissions("分享需要申请权限", 10010, permissions);
        // The link appends "&" and the user id to the share URL, so a URL ending "?from=app" with
        // user id "42" ends "?from=app&42". The image URL is the image prefix joined with the
        // image key.
        new ShareUtils.Builder(this)
                .setShareData(new ShareUtils.ShareData(shareData.getTitle(), shareData.getDescription(), Contain.getImageUrlPrefix(UserCenterActivity.this) + shareData.getImageUrl(), shareData.getShareUrl() + "&" + userId, ""))
                .setShareListener(umShareListener)
                .builder(3, "", false).showAtLocation(tvName, Gravity.BOTTOM, 0, 0);
        L.e(shareData.getShareUrl() + "&" + userId);
    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Only the MORE entry does anything here. It needs a logged-in user and a loaded
            // profile, and then opens the share-to-community page for this user.
            switch (platform) {
                case MORE:
                    if (!LoginManager.getInstance().isLogin()) {
                        ARouter.getInstance().build("/visitor/login").navigation();
                        return;
                    }
                    if (userData == null) {
                        return;
                    }
                    ARouter.getInstance()
                            .build("/root/share_to_community")
                            .withString("id", userData.getUserId())
                            .withString("type", "user")
                            .navigation();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    public void onRefresh() {
        // Marking this as a refresh makes the success callback reload the data without adding tabs
        // or pages again.
        isRefresh = true;
        mPresenter.getUserData(userId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        String message = event.getMessage();
        // A shop-homepage event replaces the intro text with its content and ignores empty
        // content. A post-refresh event reloads the profile as a refresh.
        if (EventConfig.SHOP_HOMEPAGE_REFRESH.equals(message)) { //店铺主页刷新
            String content = event.getContent();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            mTvShopIntro.setText(content);
        } else if (event.getMessage().equals(EventConfig.HOMEPAGE_POST_REFRESH)) {
            isRefresh = true;
            mPresenter.getUserData(userId);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering ends the EventBus registration made in onCreate, so no events reach a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
