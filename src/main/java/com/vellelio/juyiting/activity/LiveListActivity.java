/*
 * Shows two switchable lists, current live streams and replays, filled by an injected presenter
 * whose results come back through the view callbacks below. Which of the two RecyclerViews is
 * visible, set in setShowLiveUI, is the shared state that search, refresh and paging follow.
 * Tapping a live row passes a login check, a status check and then a kick check before the player
 * opens. The open-live button fetches the user profile and branches on account type and shop
 * settings. Replay videos are released on pause and when their row scrolls off, and the player
 * gets first claim on back presses.
 */
package com.vellelio.juyiting.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.LiveListAdapter;
import com.vellelio.juyiting.adapter.LiveReplayAdapter;
import com.vellelio.juyiting.api.MeAPI;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Constants;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.KnowledgeVideo;
import com.vellelio.juyiting.bean.ShopInfoBean;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.bean.live.LiveListBean;
import com.vellelio.juyiting.mvp.liveList.DaggerLiveListCompnent;
import com.vellelio.juyiting.mvp.liveList.LiveListContract;
import com.vellelio.juyiting.mvp.liveList.LiveListModule;
import com.vellelio.juyiting.mvp.liveList.LiveListPresenter;
import com.vellelio.juyiting.utils.CommonUtils;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.widget.dialog.OneBtnAddXDialog;
import com.vellelio.juyiting.widget.dialog.OneBtnDialog;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/visitor/liveList")
public class LiveListActivity extends BaseMVPActivity<LiveListPresenter>
        implements LiveListContract.ILiveListView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set by the component built in initDaggerPresenter; this class uses it directly as well as
     * through getPresenter().
     */
    @Inject
    LiveListPresenter mPresenter;
    /**
     * Filled by ARouter.inject from the "position" extra, defaulting to 0 when absent.
     */
    @Autowired(name = "position")
    int index;
    private LiveListAdapter mLiveAdapter;
    private LiveReplayAdapter mLiveReplayAdapter;
    @BindView(R.id.rv_live)
    RecyclerView rvLive;
    @BindView(R.id.rv_replay)
    RecyclerView rvReplay;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_open_live)
    TextView tvOpenLive;
    @BindView(R.id.tv_tab_live)
    TextView tvTabLive;
    @BindView(R.id.view_tab_live)
    View viewTabLive;
    @BindView(R.id.rl_tab_live)
    RelativeLayout rlTabLive;
    @BindView(R.id.tv_tab_playback)
    TextView tvTabPlayBack;
    @BindView(R.id.view_playback)
    View viewTabPlayBack;
    @BindView(R.id.rl_tab_playback)
    RelativeLayout rlTabPlayBack;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Id of the last tapped live row, kept so liveKickCheckSuccess knows which room to open once
     * the asynchronous check returns.
     */
    private String liveId;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        // The layout must be inflated before ButterKnife binds the @BindView fields, and both must
        // happen before initView touches those views.
        setContentView(R.layout.activity_live_list_layout);
        ButterKnife.bind(this);
        // Reads intent extras into the @Autowired fields through the matching injector class.
        ARouter.getInstance().inject(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
        // Must follow initView: the listeners attach to adapters that initView creates, and those
        // are null before it runs.
        initListener();
    }

    private void initView() {
        // Starts on the live tab; this branch only touches views and makes no request, because the
        // live list is loaded from onResume.
        setShowLiveUI(true);
        rvLive.setLayoutManager(new LinearLayoutManager(getContext()));
        // Null data gives an empty adapter; rows arrive later through setNewData or addData.
        mLiveAdapter = new LiveListAdapter(null);
        mLiveAdapter.bindToRecyclerView(rvLive);
        // A custom empty view lets the live tab show its own no-live message; the replay tab uses
        // the plain layout.
        View view = View.inflate(this, R.layout.layout_empty, null);
        TextView textView = view.findViewById(R.id.tips_tv);
        textView.setText("暂时没有直播");
        mLiveAdapter.setEmptyView(view);

        rvReplay.setLayoutManager(new LinearLayoutManager(getContext()));
        mLiveReplayAdapter = new LiveReplayAdapter(null);
        mLiveReplayAdapter.bindToRecyclerView(rvReplay);
        // The layout-id overload inflates against the bound RecyclerView, so bindToRecyclerView
        // must come first.
        mLiveReplayAdapter.setEmptyView(R.layout.layout_empty);
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(this);
        // Fires when the last live row comes into view while load-more is enabled; the presenter
        // keeps the page number and answers through requestMoreLiveDataSuccess or
        // requestLiveDatasFail.
        mLiveAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getPresenter().getLiveListDataMore(null, "living");
            }
        }, rvLive);

        mLiveReplayAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Replay paging sends the same keyword as the first replay request.
                getPresenter().getReplayListDataMore(word);
            }
        }, rvReplay);

        mLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a tap that CommonUtils.isFastClick reports as too soon after the
                // previous one.
                if (CommonUtils.isFastClick()) return;
                if (!LoginManager.getInstance().isLogin()) {
                    LoginManager.getInstance().toLogin(getContext());
                    return;
                }
                LiveListBean bean = (LiveListBean) adapter.getData().get(position);
                // There are three status cases: "preview" opens the preview web page with the row
                // id and the current time in the query, "idle" only shows an ended toast, and any
                // other status asks the presenter whether this user was removed from the room.
                if ("preview".equals(bean.getStatus())) {
                    // 未开播
                    ARouter.getInstance().build("/visitor/x5webview")
                            .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/live/livePreviewDetail.html?fromApp=true&time=" + System.currentTimeMillis() + "&id=" + bean.getId())
                            .navigation(getContext());
                } else {
                    liveId = bean.getId();
                    if (bean.getStatus().equals("idle")) {
                        ToastUtils.showShort("直播已结束");
                    } else {
                        mPresenter.liveKickCheck(liveId);
                    }
                }
            }
        });

        // Attach events are ignored; only rows leaving the screen matter.
        rvReplay.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // A row without a player view gives null here and is skipped.
                JZVideoPlayer jzvd = view.findViewById(R.id.video);
                // Only the player whose data source is the one loaded in the media manager counts,
                // so detaching any other row leaves current playback alone.
                if (jzvd != null &&
                        JZUtils.dataSourceObjectsContainsUri(jzvd.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
                    JZVideoPlayer currentJzvd = JZVideoPlayerManager.getCurrentJzvd();
                    // 非全屏状态时释放播放器
                    if (currentJzvd != null && currentJzvd.currentScreen != 2) {
                        // Stops and resets every player, so playback does not continue for a row
                        // that is off screen.
                        JZVideoPlayer.releaseAllVideos();
                    }
                }
            }
        });
    }

    @Override
    @NonNull
    public LiveListPresenter initDaggerPresenter() {
        // Building the component with a module that holds this view, then injecting, fills
        // mPresenter through LiveListActivity_MembersInjector; that filled field is what gets
        // returned.
        DaggerLiveListCompnent.builder().liveListModule(new LiveListModule(this))
                .build().injects(this);
        return mPresenter;
    }

    @OnClick({R.id.iv_return, R.id.tv_open_live, R.id.rl_tab_live, R.id.rl_tab_playback, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.rl_tab_live:
                setShowLiveUI(true);
                break;
            case R.id.rl_tab_playback:
                setShowLiveUI(false);
                break;
            case R.id.tv_search:
                // The search type follows the visible list: 0 when the live list is shown, 1 for
                // replays.
                if (rvLive.getVisibility() == View.VISIBLE) {
                    ARouter.getInstance().build("/visitor/liveSearch")
                            .withInt("type", 0)//直播搜索
                            .navigation(getContext());
                } else {
                    ARouter.getInstance().build("/visitor/liveSearch")
                            .withInt("type", 1)//回放搜索
                            .navigation(getContext());
                }
                break;
            case R.id.tv_open_live:
                // Opening a live needs a login and Android 7.0 (API 24) or later; the profile
                // reply continues in requestMineDataSuccess.
                if (!LoginManager.getInstance().isLogin()) {
                    LoginManager.getInstance().toLogin(getContext());
                    return;
                }
                if (Build.VERSION.SDK_INT >= 24) {
                    mPresenter.requestMineData();
                } else {
                    ToastUtils.showShort("当前手机系统版本暂不支持直播功能，可进行升级或更换其他手机再使用");
                }
                break;
        }
    }

    /**
     * Switches tab colors, underline, visible list and search hint together, because onRefresh
     * reads the live underline and search reads the live list's visibility. Each switch to
     * playback requests the replay list again, while switching back to live makes no request.
     */
    private void setShowLiveUI(boolean showLive) {
        if (showLive) {
            tvTabLive.setTextColor(getResources().getColor(R.color.text_333333));
            viewTabLive.setVisibility(View.VISIBLE);
            tvTabPlayBack.setTextColor(getResources().getColor(R.color.text_999999));
            viewTabPlayBack.setVisibility(View.GONE);
            rvLive.setVisibility(View.VISIBLE);
            rvReplay.setVisibility(View.GONE);
        } else {
            tvTabLive.setTextColor(getResources().getColor(R.color.text_999999));
            viewTabLive.setVisibility(View.GONE);
            tvTabPlayBack.setTextColor(getResources().getColor(R.color.text_333333));
            viewTabPlayBack.setVisibility(View.VISIBLE);
            rvLive.setVisibility(View.GONE);
            rvReplay.setVisibility(View.VISIBLE);
            mPresenter.getReplayListData(word);
        }
        tvSearch.setHint(showLive ? "主播、直播房间号" : "搜索藏知识");
        // Clears any spinner left over from the other tab's refresh.
        setRefreshing(false);
    }

    /**
     * Shows a dialog for the shop application status, compared case-insensitively. "noapply" and
     * "refuse" offer a route to the certification page carrying that status, "reviewed" shows an
     * info dialog, and any other value, null included, shows nothing.
     */
    private void showStatusDialog(String status, String msg) {
        TwoBtnDialog dialog;
        if ("noapply".equalsIgnoreCase(status)) {
            dialog = new TwoBtnDialog(this);
            dialog.show();
            dialog.setTitle(getString(R.string.live_qualification));
            dialog.setImage(R.mipmap.login_icon_unregist);
            // Only the noapply case shows the caller's message; the refuse case uses a fixed
            // string.
            dialog.setContent(msg);
            dialog.setLeft(getString(R.string.cancel));
            dialog.setRight(getString(R.string.to_go));
            dialog.setOnLeftListent(view -> dialog.dismiss());
            dialog.setOnRightListent(view -> {
                // Closes the dialog, then opens certification with the same status value.
                dialog.dismiss();
                ARouter.getInstance().build("/root/shop_certification")
                        .withString("applyStatus", "noapply")
                        .navigation();
            });
        } else if ("reviewed".equalsIgnoreCase(status)) {
            OneBtnDialog oneBtnDialog = new OneBtnDialog(this);
            oneBtnDialog.show();
            oneBtnDialog.setTitle(getString(R.string.applying));
            oneBtnDialog.setContent(getString(R.string.live_applying_tips));
        } else if ("refuse".equalsIgnoreCase(status)) {
            dialog = new TwoBtnDialog(this);
            dialog.show();
            dialog.setTitle(getString(R.string.live_refuse_title));
            dialog.setImage(R.mipmap.login_icon_unregist);
            dialog.setContent(getString(R.string.live_refuse_tips));
            dialog.setLeft(getString(R.string.cancel));
            dialog.setRight(getString(R.string.again_apply));
            dialog.setOnLeftListent(view -> dialog.dismiss());
            dialog.setOnRightListent(view -> {
                dialog.dismiss();
                ARouter.getInstance().build("/root/shop_certification")
                        .withString("applyStatus", "refuse")
                        .navigation();
            });
        }
    }

    @Override
    public void onRefresh() {
        // The live tab's underline decides which list is refreshed.
        if (viewTabLive.getVisibility() == View.VISIBLE)
            mPresenter.getLiveListData(null, "living");
        else
            mPresenter.getReplayListData(word);
    }

    /**
     * Posting to the layout's queue applies the change on the UI thread after pending work, so any
     * callback can call this, and so can setShowLiveUI during setup.
     */
    public void setRefreshing(final boolean refreshing) {
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    @Override
    public void requestReplayDatasSuccess(List<KnowledgeVideo.DataBean> data) {
        // Replaces all replay rows with the new result.
        mLiveReplayAdapter.setNewData(data);
        setRefreshing(false);
    }

    @Override
    public void requestReplayDatasFail(String msg) {
        T.showShort(this, msg);
        setRefreshing(false);
        // The presenter has stepped its page back; a tap on the footer asks for that page again.
        if (mLiveReplayAdapter.isLoading()) mLiveReplayAdapter.loadMoreFail();
    }

    @Override
    public void requestLiveDataSuccess(List<LiveListBean> mData) {
        mLiveAdapter.setNewData(mData);
        //当列表大于0的时候展示加载更多，不然不展示加载更多
        mLiveAdapter.setEnableLoadMore(mData.size() > 0);
        setRefreshing(false);
    }

    @Override
    public void requestLiveDatasFail(String msg) {
        T.showShort(this, msg);
        setRefreshing(false);
        // The presenter has stepped its page back; a tap on the footer asks for that page again.
        if (mLiveAdapter.isLoading()) mLiveAdapter.loadMoreFail();
    }

    @Override
    public void requestMoreLiveDataSuccess(List<LiveListBean> mData) {
        // An empty page ends paging: loadMoreEnd shows the end footer and stops further requests.
        // Otherwise, for example, 10 new rows are appended after the existing ones and the footer
        // is ready for the next page.
        if (mData.size() > 0) {
            mLiveAdapter.addData(mData);
            mLiveAdapter.loadMoreComplete();
        } else {
            mLiveAdapter.loadMoreEnd();
        }
    }

    @Override
    public void requestMoreReplayDatasSuccess(List<KnowledgeVideo.DataBean> mData) {
        // Same rule as the live list: a page with no rows marks the end of the replays.
        if (mData.size() > 0) {
            mLiveReplayAdapter.addData(mData);
            mLiveReplayAdapter.loadMoreComplete();
        } else {
            mLiveReplayAdapter.loadMoreEnd();
        }
    }

    @Override
    public void liveKickCheckSuccess(Boolean isKick) {
        // isKick is unboxed here; true blocks entry with a toast.
        if (isKick) {
            ToastUtils.showShort("您已被移出直播间,暂时无法进入");
        } else {
            // Same API 24 requirement as the open-live button; liveId is the id saved from the
            // tapped row and is passed under the key DATA.
            if (Build.VERSION.SDK_INT >= 24) {
                ARouter.getInstance().build("/visitor/tx_live_video").withString("DATA", liveId).navigation(LiveListActivity.this);
            } else {
                ToastUtils.showShort("当前手机系统版本暂不支持直播功能，可进行升级或更换其他手机再使用");
            }
        }
    }

    /**
     * Keyword passed to every replay-list request, the first page and later pages alike.
     */
    private String word = null;

    @Override
    public void requestMineDataSuccess(UserData data) {
        // A null reply does nothing; otherwise the profile is cached in APP before any branching.
        if (data == null) return;
        APP.getInstance().setUser(data);
        // Shop accounts need a category margin above zero. Zero or less shows a dialog whose right
        // button opens the payment web page, and the method stops there.
        if ("shop".equals(data.getUser().getType())) {
            if (data.getCategoryMargin() <= 0.0) {
                TwoBtnDialog dialog = new TwoBtnDialog(this);
                dialog.setTitle("缴纳了消保金的认证店铺才有直播权限");
                dialog.setLeft("取消");
                dialog.setRight("去缴纳");
                dialog.setImageVis(false);
                dialog.setOnLeftListent(view -> {
                    dialog.dismiss();
                });
                dialog.setOnRightListent(view -> {
                    //去缴纳
                    ARouter.getInstance().build("/visitor/x5webview")
                            .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/user/conProtection/conProtection.html?fromApp=true&time=" + System.currentTimeMillis())
                            .navigation(getContext());
                    dialog.dismiss();
                });
                dialog.show();
                return;
            } else {
                // Shop info is read back through APP's getUser_2 rather than from data. lvs_auth
                // equal to 1 leads to the live checks; any other value, or no shop info, shows the
                // apply dialog.
                ShopInfoBean mShopInfoBean = APP.getInstance().getUser_2().getShopInfo();
                if (mShopInfoBean != null && mShopInfoBean.getLvs_auth() == 1) {
                    // An existing live only shows the server message. Otherwise an existing
                    // preview opens its web page, and with neither the live setup screen opens.
                    if (mShopInfoBean.isHaveLvsLive()) {
                        //有直播
                        ToastUtils.showShort(mShopInfoBean.getMessage());
                    } else {
                        if (mShopInfoBean.isHaveLvsPre()) {
                            //有预览，跳转直播预览
                            ARouter.getInstance().build("/visitor/x5webview")
                                    .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/live/livePreviewDetail.html?fromApp=true&time=" + System.currentTimeMillis() + "&id=" + mShopInfoBean.getLvsId())
                                    .navigation(getContext());
                        } else {
                            //跳转设置直播
                            ARouter.getInstance().build("/root/liveStart")
                                    .navigation(getContext());
                        }

                    }
                } else {
                    //申请直播权限
                    final OneBtnAddXDialog dialog = new OneBtnAddXDialog(this);
                    dialog.show();
                    dialog.setCancelable(true);
                    dialog.setTitle("恭喜您已有开播资格");
                    dialog.setContent("添加示例平台客服微信申请开播权限：demo_kefu01");
                    dialog.setImage(R.mipmap.icon_review);
                    dialog.setConfirm("复制微信号");
                    // Copies Constants.OFFICIAL_ACCOUNT to the clipboard, then closes the dialog.
                    dialog.setOnConfirmListener(view -> {
                        // 点击复制微信号
                        CommonUtils.copyToClipboard(this, Constants.OFFICIAL_ACCOUNT);
                        dialog.dismiss();
                    });
                }
            }


        } else if ("user".equals(data.getUser().getType())) {
            // User accounts without application data stop silently.
            if (data.getAllApply() == null) return;
            // Any appraiser status other than "reviewed" shows the dialog for the shop application
            // status. A "reviewed" appraiser status only shows a toast, and no live can start.
            if (!"reviewed".equals(data.getAllApply().getAppraiser())) {
                showStatusDialog(data.getAllApply().getShop(), getString(R.string.indentify_tips));
            } else {
                ToastUtils.showShort("鉴定师身份审核中，无法发起直播");
            }
        } else {
            // Any other account type, null included, ends with a message dialog.
            showSuccessDialog("只有商家才能直播");
        }

    }

    @Override
    public void onBackPressed() {
        // When the video player handles back itself, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player whenever the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers the replay adapter for player action events each time the screen returns.
        if (mLiveReplayAdapter != null)
            JZVideoPlayer.setJzUserAction(mLiveReplayAdapter);
        // The live list is reloaded on every resume, including the first, which is where it is
        // first loaded.
        mPresenter.getLiveListData(null, "living");
        if (LoginManager.getInstance().isLogin()) {
            // Refreshes the cached profile only for a logged-in user.
            getNewUser();
        }
    }


    /**
     * Requests the profile directly, outside the presenter; a failure is ignored and the cached
     * user stays as it was.
     */
    public void getNewUser() {
        MeAPI meAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(MeAPI.class);
        HttpController.getInstance().getService()
                .setRequsetApi(meAPI.requestMineData())
                .call(new HttpResponseBodyCall<ResponseData<UserData>>() {
                    @Override
                    public void onSuccessBody(ResponseData<UserData> data) {
                        // Any code other than 200 leaves the cache untouched.
                        if (data.getCode() != 200) return;
                        APP.getInstance().setUser(data.getData());
                        // Stores server time minus device time: a server nowTime of 1,000,500 ms
                        // against a device clock of 1,000,000 ms stores 500.
                        APP.getInstance().setDifferenceTime(data.getData().getNowTime() - System.currentTimeMillis());
                    }

                    @Override
                    public void onFailed(HttpException e) {

                    }
                });
    }
}
