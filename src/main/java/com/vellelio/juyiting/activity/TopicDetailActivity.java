/*
 * Shows a topic's header (title, description, follower, read and discussion counts, cover) above
 * two tabbed fragment lists, all keyed by the topic id passed in the launch intent. onCreateView
 * binds the views, injects the id, then builds the tabs and listeners once. onResume and
 * pull-to-refresh both run initData, which asks the presenter for the detail and passes the id to
 * both fragments. The presenter answers through requestDataSuccess, requestFailed and
 * attentionSuccess. requestDataSuccess stores the detail in dataBean, which sharing, commenting
 * and the follow toggle then read; sharing and commenting still work while it is null.
 */
package com.vellelio.juyiting.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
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
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.MyOrderPagerAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.TopicDetail;
import com.vellelio.juyiting.bean.TopicListsData;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.fragment.topicDetail.HotFrag;
import com.vellelio.juyiting.fragment.topicDetail.NewFrag;
import com.vellelio.juyiting.mvp.topicDetail.TopicDetailPresenter;
import com.vellelio.juyiting.mvp.topicDetail.TopicDetailView;
import com.vellelio.juyiting.utils.ArtValueUtils;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.widget.TopicTextView;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.share.ShareUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/visitor/topic_detail")
public class TopicDetailActivity extends BaseMVPActivity implements TopicDetailView {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_pv)
    TextView tvPv;
    @BindView(R.id.tv_discuss)
    TextView tvDiscuss;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.tv_to_attention)
    TextView tvToAttention;
    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.iv_user)
    CircleImageView ivUser;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_content)
    TopicTextView tvContent;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tabSegment)
    QMUITabSegment tabSegment;

    /**
     * Filled by ARouter.inject from the "id" extra and null if the extra is absent; the same value
     * goes to the presenter, both fragments and the publish route.
     */
    @Autowired(name = "id")
    String id;

    private HotFrag hotFrag;
    private NewFrag newFrag;

    private TopicDetailPresenter topicDetailPresenter;
    /**
     * Null until the first successful detail response, and null again if a later response carries
     * no data, so every reader checks it first.
     */
    private TopicDetail.DataBean dataBean;

    /**
     * The list order sets the page positions: index 0 is newFrag and index 1 is hotFrag, matching
     * the titles in titleName.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Indexed by fragment position in the tab loop, so it needs at least fragments.size() entries
     * or that loop throws ArrayIndexOutOfBoundsException.
     */
    private String[] titleName = new String[]{"最新", "最热"};

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_topic_detail);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind and before initView, so both the views and the id exist
        // before any listener or data call can use them.
        ARouter.getInstance().inject(this);

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        initView();
        initListener();
    }

    private void initView() {
        topbar.setRightImage(R.mipmap.icon_share_s);
        // initData calls this presenter without a null check, so it has to be created before the
        // first onResume.
        topicDetailPresenter = new TopicDetailPresenter(this);

        hotFrag = new HotFrag();
        newFrag = new NewFrag();
        //新添加frag到list中
        fragments.add(newFrag);
        fragments.add(hotFrag);

        // The adapter gets the same list, so page i is fragments.get(i).
        MyOrderPagerAdapter myOrderPagerAdapter = new MyOrderPagerAdapter(getSupportFragmentManager(), fragments);
        // 初始化tabSegment的内容
        for (int i = 0; i < fragments.size(); i++) {
            // Tab i takes titleName[i]: tab 0 gets "最新" for newFrag and tab 1 gets "最新"'s
            // neighbour "最热" for hotFrag.
            QMUITabSegment.Tab tab = new QMUITabSegment.Tab(titleName[i]);
            tabSegment.addTab(tab);
        }

        int leftRightSpace = QMUIDisplayHelper.dp2px(this, 15);
        tabSegment.setHasIndicator(true);//是否需要显示tabSegment的滑动条
        tabSegment.setMode(QMUITabSegment.MODE_FIXED);//tab平分屏幕宽度的固定模式
        tabSegment.setItemSpaceInScrollMode(leftRightSpace);//设置tab间的距离
        tabSegment.setupWithViewPager(viewPager, false);//关联TabSegement和ViewPager
        tabSegment.setPadding(leftRightSpace, 0, leftRightSpace, 0);

        //tabSegment样式设置
        tabSegment.setTabTextSize(SizeUtils.sp2px(15f));
        tabSegment.setDefaultSelectedColor(ContextCompat.getColor(this, R.color.text_333333));
        tabSegment.setDefaultNormalColor(ContextCompat.getColor(this, R.color.text_666666));
        tabSegment.setIndicatorDrawable(getResources().getDrawable(R.drawable.shape_bottom_indicator));

        viewPager.setAdapter(myOrderPagerAdapter);
        viewPager.setCurrentItem(0);
        tabSegment.selectTab(0);
        // 这里要调用下数据更新的方法
        tabSegment.notifyDataChanged();
    }

    /**
     * Runs on every onResume and every pull-to-refresh, so coming back from the login or publish
     * screen reloads the header, avatar and both lists.
     */
    private void initData() {
        topicDetailPresenter.getTopicDetail(id);

        UserData userData = APP.getInstance().getUser_2();
        if (userData != null) {
            // The avatar is only loaded when a user record exists; getUser() on that record is
            // expected to be non-null here.
            ImageLoaderManager.loadImage(this, Contain.getImageUrl(this, userData.getUser().getAvatarKey()), ivUser);
        }

        refreshHotList();
        refreshNewList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initListener() {
        // The spinner started by this pull is stopped in requestDataSuccess or requestFailed, not
        // here.
        swipeRefreshLayout.setOnRefreshListener(this::initData);

        topbar.setOnRightListener(() -> toShare());

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when fully expanded and negative while collapsing; the toolbar
                // shows only at full collapse. Example: with a scroll range of 300, an offset of
                // -300 shows it and -150 hides it.
                if (i == 0) {
                    topbar.setVisibility(View.GONE);
                } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    topbar.setVisibility(View.VISIBLE);
                } else if (Math.abs(i) < appBarLayout.getTotalScrollRange()) {
                    topbar.setVisibility(View.GONE);
                }

                // Pull-to-refresh is enabled only while the app bar is fully expanded, so a
                // downward drag mid-collapse expands the bar instead of starting a refresh.
                if (i >= 0) {
                    swipeRefreshLayout.setEnabled(true);//可以控制下拉刷新
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });
    }

    private void refreshHotList() {
        // The fragments exist only after initView; the check keeps initData safe if it runs
        // earlier.
        if (hotFrag != null) {
            hotFrag.setData(id);
        }
    }

    private void refreshNewList() {
        if (newFrag != null) {
            newFrag.setData(id);
        }
    }

    /**
     * Return and share act at once; comment and follow require a logged-in user and otherwise open
     * the login flow.
     */
    @OnClick({R.id.iv_return, R.id.iv_share, R.id.tv_comment, R.id.tv_to_attention})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_share:
                toShare();
                break;
            case R.id.tv_comment:
                if (LoginManager.getInstance().isLogin()) {
                    // Opens the publish screen with type 1 and this topic; the title falls back to
                    // an empty string if the detail has not loaded yet.
                    ARouter.getInstance().build("/root/publish_post")
                            .withInt("type", 1)
                            .withString("id", id)
                            .withString("topicName", dataBean != null ? dataBean.getTitle() : "")
                            .navigation();
                } else {
                    LoginManager.getInstance().toLogin(this);
                }
                break;
            case R.id.tv_to_attention:
                if (LoginManager.getInstance().isLogin()) {
                    // The result arrives through attentionSuccess, which flips the local follow
                    // state instead of reloading the detail.
                    topicDetailPresenter.attentionTopic(id);
                } else {
                    LoginManager.getInstance().toLogin(this);
                }
                break;
        }
    }

    private void toShare() {
        // Share data comes from the last loaded detail; without it the method only shows a toast.
        ShareUtils.ShareData shareData = dataBean != null ? dataBean.getShared() : null;
        if (shareData != null) {
            // The share image value goes through Contain.getImageUrl, as the avatar and cover do,
            // before the share panel reads it.
            shareData.setImageUrl(Contain.getImageUrl(getContext(), shareData.getImageUrl()));
            requestPermissions("分享需要申请权限", 10010, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            com.vellelio.juyiting.widget.CustomPopWindow shareUtils = new ShareUtils.Builder(this)
                    .setShareData(shareData)
                    .setShareListener(umShareListener)
                    .builder();
            // The popup is anchored to ivShare at the bottom even when the toolbar's right icon
            // started the share.
            shareUtils.showAtLocation(ivShare, Gravity.BOTTOM, 0, 0);
        } else {
            ToastUtils.showShort("分享信息获取失败");
        }
    }

    @Override
    public void setListSuccess(TopicListsData bean, String tag) {
    }

    @Override
    public void addListSuccess(TopicListsData bean, String tag) {
    }

    @Override
    public void requestDataSuccess(TopicDetail bean) {
        swipeRefreshLayout.setRefreshing(false);
        // dataBean is overwritten even when the response has no data, so share and comment then
        // fall back, while the header keeps its old text.
        dataBean = bean.getData();
        if (dataBean != null) {
            // The title is wrapped in hash marks, e.g. "Ink" becomes "#Ink#", and the same string
            // is passed to tvContent as the span prefix before the description.
            tvTopic.setText("#" + dataBean.getTitle() + "#");
            tvContent.setSpanText("#" + dataBean.getTitle() + "#", dataBean.getDescription());
            tvAttention.setText(dataBean.getAttentionNum() + "人关注");
            tvPv.setText(dataBean.getPv() + "次阅读");
            tvDiscuss.setText(dataBean.getPostNum() + "条讨论");

            tvToAttention.setText(dataBean.isAttentioned() ? "已关注" : "关注");
            // The label and background both follow isAttentioned(); attentionSuccess repeats this
            // pair so the two stay in sync.
            tvToAttention.setBackgroundResource(dataBean.isAttentioned() ? R.drawable.bg_round_gray2 : R.drawable.bg_round_red2);


            ImageLoaderManager.loadImage(this, Contain.getImageUrl(this, dataBean.getCoverKey()), ivCover);

            topbar.setTitleText(dataBean.getTitle());
        }
    }

    @Override
    public void requestFailed(String error) {
        // The null check covers a failure that arrives after the bindings were cleared, when this
        // field is null.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void attentionSuccess() {
        // Without loaded detail nothing changes and no event is posted.
        if (dataBean != null) {
            dataBean.setAttentioned(!dataBean.isAttentioned());
            // The flag flips first and the count follows it: not followed with 12 becomes followed
            // with 13; followed with 13 becomes not followed with 12.
            dataBean.setAttentionNum(dataBean.isAttentioned() ? dataBean.getAttentionNum() + 1 : dataBean.getAttentionNum() - 1);
            tvAttention.setText(dataBean.getAttentionNum() + "人关注");
            tvToAttention.setText(dataBean.isAttentioned() ? "已关注" : "关注");
            tvToAttention.setBackgroundResource(dataBean.isAttentioned() ? R.drawable.bg_round_gray2 : R.drawable.bg_round_red2);

            // Posted only after the local state changed, so other subscribers to this event can
            // reload their own follow state.
            EventBus.getDefault().post(new CommonEvent(EventConfig.POSTS_ATTENTION_REFRESH));
        }
    }

    /**
     * Only onResult does work: a finished share to QQ, QZONE, WEIXIN or WEIXIN_CIRCLE adds 5
     * through ArtValueUtils, and any other platform adds nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            switch (platform) {
                case QQ:
                case QZONE:
                case WEIXIN:
                case WEIXIN_CIRCLE:
                    ArtValueUtils.getInstance().addArtValue(5);
                    break;
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        // Returns null; this activity creates its TopicDetailPresenter directly in initView.
        return null;
    }
}
