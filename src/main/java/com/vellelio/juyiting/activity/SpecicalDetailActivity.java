/*
 * Shows one special auction session and its goods for an id passed in the intent. The intent's
 * type picks the mode: type 0 loads the published session with pull-to-refresh, click handlers and
 * a countdown, and any other value loads the unpublished session read-only with the bottom bar
 * hidden. AuctionDetailPresenter loads the data and calls back requestSpecialDataSuccess, which
 * stores specialDetailBean, fills the header and fills the two-column goods grid. A one-second
 * timer runs between onResume and onPause for type 0. It reads that stored detail to update the
 * countdown and asks for the data again when the start or end time passes. The click, chat and
 * share handlers also read that detail, along with the id, userId and imAccount taken from it.
 */
package com.vellelio.juyiting.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.SpecicalAuctionListAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.Imaccount;
import com.vellelio.juyiting.bean.SingleAuctionDetailBean;
import com.vellelio.juyiting.bean.SpecialDetailBean;
import com.vellelio.juyiting.bean.user.AttentionBean;
import com.vellelio.juyiting.im.SessionHelper;
import com.vellelio.juyiting.mvp.auctiondetail.AuctionDetailPresenter;
import com.vellelio.juyiting.mvp.auctiondetail.AuctionDetailView;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.share.ShareUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 专场拍卖
 */
@Route(path = "/visitor/specical_auction_detail")
public class SpecicalDetailActivity extends BaseMVPActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, AuctionDetailView {
    /**
     * Filled by ButterKnife.bind through the SpecicalDetailActivity_ViewBinding class; binding
     * fails if any of these ids is missing from the layout.
     */
    @BindView(R.id.ll_rule)
    LinearLayout llRule;
    @BindView(R.id.ll_chat)
    LinearLayout llChat;
    @BindView(R.id.start_tip)
    TextView startTip;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    YFToolbar mToolbar;
    /**
     * Header views are looked up by hand in initHeaderView, not bound by ButterKnife.
     */
    private ImageView auctioningIv, coveyIv, shopIv;
    private TextView desTv, goTv, nameTv, titleTv, marginMoneyTv, typeTv, timeTv, statusTV;
    private SpecicalAuctionListAdapter mAuctionAdapter;
    /**
     * id starts as the intent extra and is replaced by the server's id after each successful load;
     * userId is read by the go_tv click.
     */
    private String id, userId;
    /**
     * 0 means the published mode; any other value means the unpublished mode.
     */
    private int type;
    private AuctionDetailPresenter presenter;
    /**
     * Stays null until a load returns a shop, so a chat click before then only shows a toast.
     */
    private Imaccount imAccount;
    /**
     * Non-null only while the countdown is running; set to null when onPause runs or when the end
     * time is reached.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Null until the first successful load; the timer, the share dialog and the share listener all
     * check for null.
     */
    private SpecialDetailBean specialDetailBean;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        // The layout must be set before binding so the required views exist.
        setContentView(R.layout.activity_specical_detail);
        ButterKnife.bind(this);
        // Makes the status bar translucent and switches it to dark icons for a light background.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The header lookups must run before the unpublished branch writes to statusTV, auctioningIv
     * and goTv.
     */
    private void initView() {
        mToolbar.setTitleText("专场拍卖");
        mToolbar.setRightImage(R.mipmap.live_icon_share3);
        mToolbar.setOnRightListener(() -> showShareDialog());
        initHeaderView();
        id = getIntent().getStringExtra("id");
        // A missing extra gives 0, which selects the published mode.
        type = getIntent().getIntExtra("type", 0);
        presenter = new AuctionDetailPresenter(this);
        if (type == 0) {
            presenter.requestSpecialDetail(id);
            // Each refresh sends the current id, which may already be the server's id from an
            // earlier load.
            swipeRefreshLayout.setOnRefreshListener(() -> {
                presenter.requestSpecialDetail(id);
            });
            mAuctionAdapter = new SpecicalAuctionListAdapter(null, 0);
            // The goods are shown as a two-column vertical grid.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);            // 适配器设置
            recyclerView.setNestedScrollingEnabled(false);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
            // The adapter is bound to the RecyclerView before setEmptyView, because the empty
            // layout is inflated against the bound view.
            mAuctionAdapter.bindToRecyclerView(recyclerView);
            mAuctionAdapter.setOnItemClickListener(this);
            mAuctionAdapter.setEmptyView(R.layout.layout_empty);
            // This listener replaces the one set two lines above, so a tap opens the goods page,
            // not the activity's own onItemClick.
            mAuctionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SpecialDetailBean.GoodsBean item = mAuctionAdapter.getData().get(position);
                    // The current time in milliseconds is added to the query so that each opening
                    // gets a distinct URL.
                    ARouter.getInstance().build("/visitor/auction_info_x5webview")
                            .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id=" + item.getId() + "&time=" + System.currentTimeMillis())
                            .navigation();

                }
            });

            // Only the published mode gets listeners on the rule, chat, reminder and shop buttons.
            initListener();
        } else {
            // The unpublished mode has no refresh, no item click and no countdown; onResume starts
            // the timer only when type is 0.
            presenter.requestUnPublishSpecialDetail(id);
            swipeRefreshLayout.setEnabled(false);
            mAuctionAdapter = new SpecicalAuctionListAdapter(null, 0);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);            // 适配器设置
            recyclerView.setNestedScrollingEnabled(false);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
            mAuctionAdapter.bindToRecyclerView(recyclerView);
            mAuctionAdapter.setEmptyView(R.layout.layout_empty);
            // This label stays, because requestSpecialDataSuccess calls setStatusView only when
            // type is 0.
            statusTV.setText("未发布");
            statusTV.setBackgroundResource(R.color.operator_color);
            auctioningIv.setVisibility(View.GONE);

            llBottom.setVisibility(View.GONE);
            goTv.setVisibility(View.GONE);
        }
    }


    /**
     * Finds the header views in the activity's content view; the result is always null and
     * initView ignores it.
     */
    private View initHeaderView() {
        auctioningIv = findViewById(R.id.auctioning_iv);
        timeTv = findViewById(R.id.time_tv);
        statusTV = findViewById(R.id.auction_status);
        typeTv = findViewById(R.id.type_tv);
        marginMoneyTv = findViewById(R.id.margin_money_tv);
        titleTv = findViewById(R.id.title_tv);
        desTv = findViewById(R.id.des_tv);
        nameTv = findViewById(R.id.name_tv);
        goTv = findViewById(R.id.go_tv);
        shopIv = findViewById(R.id.shop_iv);
        coveyIv = findViewById(R.id.covey_iv);
        return null;
    }

    private void initListener() {
        llRule.setOnClickListener(this);
        llChat.setOnClickListener(this);
        startTip.setOnClickListener(this);
        goTv.setOnClickListener(this);
    }


    /**
     * Each call creates a new CompositeDisposable, and onPause disposes it. The first tick fires
     * at once and then one fires every second, delivered on the main thread so the views can be
     * updated.
     */
    private void startCount() {
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // Ticks that arrive before the first load finishes do nothing.
                        if (specialDetailBean == null) return;
                        if ("auction_ing".equals(specialDetailBean.getAuctionStatus())) {
                            long end = TimeUtils.UTCStringToLong(specialDetailBean.getAuctionEndAt());
                            long now = System.currentTimeMillis();
                            // Once the end time passes, one reload is sent and the timer stops.
                            // The new status comes from that load, and the timer only starts again
                            // on the next onResume.
                            if (now >= end) {
                                //倒计时结束刷新
                                presenter.requestSpecialDetail(id);
                                mCompositeDisposable.dispose();
                                mCompositeDisposable.clear();
                                // Set to null so that onPause skips disposing it a second time.
                                mCompositeDisposable = null;
                                return;
                            }
                            String remaintime = TimeUtils.getSecondRemaintime(end, 0);
                            timeTv.setText("距结束还剩" + remaintime);
                        } else if ("not_started".equals(specialDetailBean.getAuctionStatus())) {
                            long Start = TimeUtils.UTCStringToLong(specialDetailBean.getAuctionStartAt());
                            long now = System.currentTimeMillis();
                            // The timer keeps running here, so a reload is sent on every tick
                            // until a load returns a status other than not_started.
                            if (now >= Start) {
                                //倒计时结束刷新
                                presenter.requestSpecialDetail(id);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The type is read from the intent again so the timer starts only in the published mode;
        // onPause stops it, so no ticks arrive while paused.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0)
            startCount();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The field is null if the timer already stopped at the end time or never started.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Login is checked once per click; the chat and reminder actions send a logged-out user to
        // the login page.
        final boolean login = LoginManager.getInstance().isLogin();
        switch (v.getId()) {
            case R.id.ll_chat:
                if (!login) {
                    ARouter.getInstance().build("/visitor/login").navigation();
                    return;
                }
                if (imAccount == null) {
                    ToastUtils.showShort("该商家暂未开通聊天服务");
                    return;
                }
                // Opens a one-to-one chat with the shop's account id.
                SessionHelper.startP2PSession(this, imAccount.getAccid(), 2);
                break;
            case R.id.ll_rule:
                ARouter.getInstance().build("/visitor/x5webview").withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/auctionRuls.html").navigation(this.getContext());
                break;
            case R.id.start_tip:
                if (!login) {
                    ARouter.getInstance().build("/visitor/login").navigation();
                    return;
                }
                // Both labels send the same request. The label is switched in remindSuccess, and
                // any other text sends nothing.
                if (startTip.getText().toString().equals("取消提醒")) {
                    presenter.specialRemind(id);
                } else if (startTip.getText().toString().equals("开拍提醒")) {
                    presenter.specialRemind(id);
                }
                break;
            case R.id.go_tv:
                // userId is still null if no load has returned a shop yet.
                ARouter.getInstance().build("/visitor/userCenter").withString("user_id", userId).navigation();
                break;
            default:
                break;
        }
    }

    private void showShareDialog() {
        requestPermissions("分享需要申请权限", 10010, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Share data is built from the shared block of the last loaded detail; before the first
        // load only a toast is shown.
        if (specialDetailBean != null) {
            new ShareUtils.Builder(this)
                    .setShareData(new ShareUtils.ShareData(specialDetailBean.getShared().getTitle(),
                            specialDetailBean.getShared().getDescription(),
                            Contain.getImageUrl(this.getContext(), specialDetailBean.getShared().getImageUrl()),
                            specialDetailBean.getShared().getShareUrl(),
                            ""
                    ))
                    .setShareListener(umShareListener)
                    .builder(3, "", false).showAtLocation(mToolbar, Gravity.BOTTOM, 0, 0);
        } else {
            ToastUtils.showShort("分享信息获取失败");

        }

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * On failure only the refresh spinner stops; the views keep the data from the last load.
     */
    @Override
    public void requestDataFail(String msg) {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void bidSuccess() {

    }

    @Override
    public void cancelAttentionSuccess(ResponseData<AttentionBean> attentionBeanResponseData) {

    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        // The presenter is created directly in initView instead.
        return null;
    }

    @Override
    public void requestSpecialDataSuccess(SpecialDetailBean data) {
        // The detail is stored for the timer and the share handlers, and the grid data is replaced
        // with the goods from this load.
        specialDetailBean = data;
        id = data.getId();
        swipeRefreshLayout.setRefreshing(false);
        mAuctionAdapter.setNewData(data.getGoods());
        titleTv.setText(data.getTitle());
        desTv.setText(data.getDescription());
        marginMoneyTv.setText("保证金：￥" + data.getMarginMoney());
        SpecialDetailBean.ShopBean shop = data.getShop();
        Glide.with(this).load(Contain.getImageUrl(this, data.getCoverKey())).into(coveyIv);
        // In the published mode the reminder label follows isReminded, then the status view is
        // updated. If the shop is null the method returns early, and userId, imAccount and the
        // shop views keep their old values.
        if (type == 0) {
            if (!data.isReminded()) {
                startTip.setText("开拍提醒");
                startTip.setBackgroundResource(R.color.btn_color);
            } else {
                startTip.setText("取消提醒");
                startTip.setBackgroundResource(R.color.color_CCCCCC);
            }

            setStatusView(data);
            if (shop == null)
                return;
            // The published mode takes userId from shop.getUser(), while the unpublished branch
            // below takes shop.getId().
            userId = shop.getUser();
            imAccount = shop.getImAccount();
            nameTv.setText(shop.getName());
            Glide.with(this).load(Contain.getImageUrl(this, shop.getAvatarKey())).into(shopIv);
        } else {
            if (shop == null) return;
            userId = shop.getId();
            nameTv.setText(shop.getName());
            Glide.with(this).load(Contain.getImageUrl(this, shop.getAvatarKey())).into(shopIv);
        }
    }

    @Override
    public void requestGoodsList(List<SpecialDetailBean.GoodsBean> goods) {

    }


    @Override
    public void requestGoodsDataSuccess(SingleAuctionDetailBean data) {

    }

    /**
     * Switches the label after the server confirms: "取消提醒" becomes "开拍提醒" with btn_color, and any
     * other text becomes "取消提醒" with grey.
     */
    @Override
    public void remindSuccess() {
        if (startTip.getText().toString().equals("取消提醒")) {
            startTip.setText("开拍提醒");
            startTip.setBackgroundResource(R.color.btn_color);
        } else {
            startTip.setText("取消提醒");
            startTip.setBackgroundResource(R.color.color_CCCCCC);
        }
    }


    /**
     * Updates the views for three status strings: not_started shows the start time and the
     * reminder button, auction_ing shows the countdown, and auction_end shows the result and the
     * rule row. Any other status leaves the views as they are.
     */
    public void setStatusView(SpecialDetailBean data) {
        switch (data.getAuctionStatus()) {
            case "not_started":
                String time = data.getAuctionStartAt();
                String result = TimeUtils.UTCStringToAuctionTime(time);
                timeTv.setText(result + "开始");
                auctioningIv.setVisibility(View.VISIBLE);
                auctioningIv.setImageResource(R.mipmap.img_preview);
                statusTV.setVisibility(View.GONE);
                llRule.setVisibility(View.GONE);
                startTip.setVisibility(View.VISIBLE);
                break;
            case "auction_ing":
                long end = TimeUtils.UTCStringToLong(data.getAuctionEndAt());
                statusTV.setVisibility(View.GONE);
                // Sets the countdown text at once so it shows before the timer's first tick.
                String remaintime = TimeUtils.getSecondRemaintime(end, 0);
                timeTv.setText("距结束还剩" + remaintime);
                auctioningIv.setVisibility(View.VISIBLE);
                auctioningIv.setImageResource(R.mipmap.img_auction);
                llRule.setVisibility(View.GONE);
                startTip.setVisibility(View.GONE);
                break;
            case "auction_end":
                // A result of "fail" shows "已流拍", and any other result shows "拍卖结束".
                if ("fail".equals(data.getResult())) {
                    timeTv.setText("已流拍");
                    statusTV.setText("已流拍");
                } else {
                    timeTv.setText("拍卖结束");
                    statusTV.setText("拍卖结束");
                }
                auctioningIv.setVisibility(View.GONE);
                statusTV.setVisibility(View.GONE);
                statusTV.setTextColor(ContextCompat.getColor(this, R.color.app_white));
                statusTV.setBackgroundResource(R.color.auctioned_color);
                llRule.setVisibility(View.VISIBLE);
                startTip.setVisibility(View.GONE);
                break;
        }

    }


    /**
     * Only the MORE platform is handled. It needs a logged-in user and a loaded detail, then opens
     * the community share page with the cover key as the only photo and the type "auctionSpecial".
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            switch (platform) {
                case MORE:
                    if (!LoginManager.getInstance().isLogin()) {
                        ARouter.getInstance().build("/visitor/login").navigation();
                        return;
                    }
                    if (specialDetailBean == null) return;
                    ArrayList<String> list = new ArrayList<>();
                    list.add(specialDetailBean.getCoverKey());
                    ARouter.getInstance().build("/root/share_to_community")
                            .withStringArrayList("photoKeys", list)
                            .withString("id", specialDetailBean.getId())
                            .withString("type", "auctionSpecial")
                            .navigation();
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
}
