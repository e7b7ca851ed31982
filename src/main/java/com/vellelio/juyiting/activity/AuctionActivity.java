/*
 * Shows a paged, filterable list of auctions with a live countdown on each row. Four drop-down
 * filters (type, category, status, preview time) each store one query value and restart from page
 * 1, while pull-to-refresh and scroll-to-bottom load pages through the presenter. The presenter
 * answers through onSetItemNewData, onLoadItemData, loadMoreEnd and requestDataFail, which fill
 * the adapter and keep pageIndex and helpTime in step with what has loaded. While the screen is
 * resumed, a one-second timer recomputes the remaining time of every loaded row and redraws the
 * list.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.AuctionAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.AuctionBean;
import com.vellelio.juyiting.mvp.auction.AuctionContract;
import com.vellelio.juyiting.mvp.auction.AuctionPresenter;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.popwindow.auction.AllPopwindow;
import com.vellelio.juyiting.widget.popwindow.auction.AuctionPopupCallBack;
import com.vellelio.juyiting.widget.popwindow.auction.CategoryPopwindow;
import com.vellelio.juyiting.widget.popwindow.auction.StatusPopwindow;
import com.vellelio.juyiting.widget.popwindow.auction.TimePopwindow;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/visitor/auction")
public class AuctionActivity extends BaseMVPActivity<AuctionPresenter> implements AuctionContract.IAuctionView, AuctionPopupCallBack {
    @BindView(R.id.activity_auction_toolbar)
    YFToolbar mAuctionToolbar;
    @BindView(R.id.activity_auction_recyclerView)
    RecyclerView mAuctionRecyclerView;
    @BindView(R.id.auction_refresh_pull)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.all_iv)
    ImageView allIv;
    @BindView(R.id.all_ll)
    LinearLayout allLl;
    @BindView(R.id.class_iv)
    ImageView classIv;
    @BindView(R.id.class_ll)
    LinearLayout classLl;
    @BindView(R.id.status_iv)
    ImageView statusIv;
    @BindView(R.id.status_ll)
    LinearLayout statusLl;
    @BindView(R.id.time_iv)
    ImageView timeIv;
    @BindView(R.id.time_ll)
    LinearLayout timeLl;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.class_tv)
    TextView classTv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    private AuctionAdapter mAuctionAdapter;
    /**
     * Each pop-up is built on first use and then reused, so its listener and dismiss handler are
     * attached only once.
     */
    private StatusPopwindow statusPopwindow;//状态弹出窗口
    private AllPopwindow allPopupWindow;//类型弹出窗口
    private TimePopwindow timePopwindow;//时间弹出窗口
    private CategoryPopwindow catergoryPopwindow;//分类弹出窗口


    /**
     * 竞品状态 auctionStatus
     */
    private String auctionStatus = "";
    /**
     * 类型 type
     */
    private String type = "";
    /**
     * 分类id categoryId
     */
    private String categoryId = "";
    /**
     * 预展时间
     */
    private String time = "";

    /**
     * A new instance is made on each resume and disposed and dropped on pause, so only one
     * countdown timer runs at a time.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * This is the page last requested. refreshData resets it to 1, loadData raises it, and
     * requestDataFail lowers it again.
     */
    private int pageIndex = 1;//加载当前页数

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_auction_layout);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this); // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initTopbar();

        // A pull-to-refresh gesture restarts from page 1 with the current filters.
        mRefreshLayout.setOnRefreshListener(() -> refreshData());
        mAuctionAdapter = new AuctionAdapter(null);
        mAuctionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is bound to the RecyclerView before setEmptyView, because the layout-id form
        // of setEmptyView inflates into the bound RecyclerView.
        mAuctionAdapter.bindToRecyclerView(mAuctionRecyclerView);
        mAuctionAdapter.setOnItemClickListener(this);
        mAuctionAdapter.setEmptyView(R.layout.layout_empty);
        // The adapter calls this when the list is scrolled to its end, and loadData then asks for
        // the next page.
        mAuctionAdapter.setOnLoadMoreListener(() -> loadData(), mAuctionRecyclerView);
    }

    /**
     * This value comes from the last page-1 response and is sent back with every later page
     * request. It is cleared on refresh so page 1 is asked without it.
     */
    private String helpTime = "";

    /**
     * Every filter change and pull-to-refresh comes here, so the list is always rebuilt from page
     * 1 using the current values of all four filters.
     */
    private void refreshData() {
        pageIndex = 1;
        helpTime = "";
        getPresenter().requestAuctionData(pageIndex, auctionStatus, time, categoryId, type, helpTime);
    }


    /**
     * Increments before requesting, so the request carries the new page number. If it fails,
     * requestDataFail rolls this back.
     */
    private void loadData() {
        pageIndex++;
        getPresenter().requestAuctionData(pageIndex, auctionStatus, time, categoryId, type, helpTime);
    }

    private void initTopbar() {
        TextView title = (TextView) mAuctionToolbar.findViewById(R.id.title);
        TextView rightTv = (TextView) mAuctionToolbar.findViewById(R.id.right_tv);
        title.setText(getString(R.string.top_auction));
        rightTv.setText("我要置顶");
        rightTv.setVisibility(View.VISIBLE);
    }

    /**
     * Starts a timer that fires at once and then every second on the main thread. It updates the
     * remaining-time field of each loaded row in place: running auctions count toward
     * auctionEndAt, not-started ones toward auctionStartAt, and other statuses are left alone.
     * Then the whole list is redrawn.
     */
    private void startCount() {
        mCompositeDisposable = new CompositeDisposable();
        DisposableObserver<Object> observer = new DisposableObserver<Object>() {
            @Override
            public void onNext(Object value) {
                List data = mAuctionAdapter.getData();
                // When the list is empty, the tick does nothing and skips the redraw.
                if (data.size() > 0) {
                    for (AuctionBean.ObjectsBean item : (List<AuctionBean.ObjectsBean>) data) {
                        if ("auction_ing".equals(item.getAuctionStatus())) {
                            item.setRemainTime(TimeUtils.getDayRemaintime(TimeUtils.UTCStringToLong(item.getAuctionEndAt()),0));
                        } else if ("not_started".equals(item.getAuctionStatus())) {
                            item.setRemainTime(TimeUtils.getDayRemaintime(TimeUtils.UTCStringToLong(item.getAuctionStartAt()),0));
                        }
                    }
                    mAuctionAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        // subscribeWith returns the same observer, so adding it to the composite lets onPause
        // dispose the timer.
        mCompositeDisposable.add(Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }


    @NonNull
    @Override
    public AuctionPresenter initDaggerPresenter() {
        return new AuctionPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the first page after super.onCreate returns, through the same path that
        // pull-to-refresh uses.
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AuctionBean.ObjectsBean item = mAuctionAdapter.getData().get(position);
        // Items of type "special" open the special-auction detail route by id. Every other item
        // opens a web page whose URL carries the id and the current milliseconds, so each click
        // builds a different URL.
        if ("special".equals(item.getType())) {
            //这是专场
            ARouter.getInstance().build("/visitor/specical_auction_detail").withString("id", item.getId()).navigation();
        } else {
            //这是单品
            ARouter.getInstance().build("/visitor/auction_info_x5webview").withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id=" + item.getId() + "&time=" + System.currentTimeMillis()).navigation(getContext());
        }
    }

    @OnClick({R.id.all_ll, R.id.class_ll, R.id.status_ll, R.id.time_ll,R.id.right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_ll:
                showAllPopupWindow();
                break;
            case R.id.class_ll:
                showClassPopupWindow();
                break;
            case R.id.status_ll:
                showStatusPopupWindow();
                break;
            case R.id.time_ll:
                showTimePopupWindow();
                break;
            case R.id.right_tv:
                // Opens the ranking list with type 1 for a logged-in user, and otherwise sends the
                // user to the login route.
                if(LoginManager.getInstance().isLogin()){
                    ARouter.getInstance().build("/visitor/top_ranking_list").withInt("type",1 ).navigation();
                }else {
                    ARouter.getInstance().build("/visitor/login").navigation();
                }

                break;
        }
    }

    private void showClassPopupWindow() {
        // Flips the arrow up before showing the pop-up. The dismiss listener set here turns it
        // back down when the pop-up closes.
        classIv.setImageResource(R.mipmap.icon_up);
        if (catergoryPopwindow == null) {
            catergoryPopwindow = new CategoryPopwindow(this);
            catergoryPopwindow.setListener(this);
            catergoryPopwindow.setOnDismissListener(() -> classIv.setImageResource(R.mipmap.icon_down));
        }
        // All pop-ups drop down below titleLine.
        catergoryPopwindow.showDropDown(titleLine);
    }

    private void showTimePopupWindow() {
        timeIv.setImageResource(R.mipmap.icon_up);
        // The time filter is offered only when no status is chosen or the status is "not_started".
        // For any other status the arrow is turned back down here, because no pop-up opens and so
        // no dismiss listener will do it.
        if (!auctionStatus.equals("not_started") && !auctionStatus.equals("")) {
            ToastUtils.showShort("暂不支持查看竞拍中的日期");
            timeIv.setImageResource(R.mipmap.icon_down);
            return;
        }
        if (timePopwindow == null) {
            timePopwindow = new TimePopwindow(this);
            timePopwindow.setListener(this);
            timePopwindow.setOnDismissListener(() -> timeIv.setImageResource(R.mipmap.icon_down));
        }
        timePopwindow.showDropDown(titleLine);
    }

    private void showStatusPopupWindow() {
        statusIv.setImageResource(R.mipmap.icon_up);
        if (statusPopwindow == null) {
            statusPopwindow = new StatusPopwindow(this);
            statusPopwindow.setListener(this);
            statusPopwindow.setOnDismissListener(() -> statusIv.setImageResource(R.mipmap.icon_down));
        }
        statusPopwindow.showDropDown(titleLine);
    }

    private void showAllPopupWindow() {
        allIv.setImageResource(R.mipmap.icon_up);
        if (allPopupWindow == null) {
            allPopupWindow = new AllPopwindow(this);
            allPopupWindow.setListener(this);
            allPopupWindow.setOnDismissListener(() -> allIv.setImageResource(R.mipmap.icon_down));
        }
        allPopupWindow.showDropDown(titleLine);
    }

    @Override
    public void onSetItemNewData(AuctionBean result) {
        // A null result or null data leaves the current list untouched, but the refresh spinner is
        // still stopped.
        if (result != null && result.getData() != null) {
            // Saved so that later page requests from loadData can send it back.
            helpTime = result.getHelpTime();
            List<AuctionBean.ObjectsBean> data = result.getData();
            // Remaining times are filled before setNewData, so rows show a countdown straight away
            // instead of waiting for the next timer tick.
            for (AuctionBean.ObjectsBean item : data
            ) {
                if ("auction_ing".equals(item.getAuctionStatus())) {
                    item.setRemainTime(TimeUtils.getDayRemaintime(TimeUtils.UTCStringToLong(item.getAuctionEndAt()),0));
                } else if ("not_started".equals(item.getAuctionStatus())) {
                    item.setRemainTime(TimeUtils.getDayRemaintime(TimeUtils.UTCStringToLong(item.getAuctionStartAt()),0));
                }
            }
            mAuctionAdapter.setNewData(result.getData());
        }
        stopRefresh();
    }

    @Override
    public void onLoadItemData(List<AuctionBean.ObjectsBean> data) {
        // An empty or null page adds nothing, but the spinner and the load-more footer are still
        // reset.
        if (data != null && data.size() > 0) {
            for (AuctionBean.ObjectsBean item : data) {
                if ("auction_ing".equals(item.getAuctionStatus())) {
                    item.setRemainTime(TimeUtils.getDayRemaintime(TimeUtils.UTCStringToLong(item.getAuctionEndAt()),0));
                } else if ("not_started".equals(item.getAuctionStatus())) {
                    item.setRemainTime(TimeUtils.getDayRemaintime(TimeUtils.UTCStringToLong(item.getAuctionStartAt()),0));
                }
            }
            mAuctionAdapter.addData(data);
        }
        stopRefresh();
        // loadMoreComplete also calls stopRefresh, so the spinner is stopped twice on this path,
        // which does no harm.
        loadMoreComplete();
    }

    @Override
    public void loadMoreComplete() {
        mAuctionAdapter.loadMoreComplete();
        stopRefresh();
    }

    @Override
    public void loadMoreEnd() {
        // Tells the adapter there are no more pages, so the load-more listener stops firing until
        // new data is set.
        mAuctionAdapter.loadMoreEnd();
    }

    @Override
    public void requestDataFail() {
        // A failed later page is asked again from the footer.
        if (pageIndex > 1) {
            // This undoes the increment made in loadData. For example, a failure on page 3 brings
            // pageIndex back to 2, so the next loadData asks for page 3 again.
            pageIndex--;
            mAuctionAdapter.loadMoreFail();
        }
    }

    private void stopRefresh() {
        // Guarded so the spinner is only switched off when a pull-to-refresh is actually showing.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startCount();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The field is set to null after disposal, and onResume makes a fresh composite through
        // startCount.
        mCompositeDisposable.dispose();
        mCompositeDisposable.clear();
        mCompositeDisposable = null;
    }

    @Override
    public void onStatusItemClick(String status, String content) {
        statusTv.setText(content);
        auctionStatus = status;
        refreshData();
    }

    @Override
    public void onAllItemClick(String type, String content) {
        allTv.setText(content);
        this.type = type;
        refreshData();
    }

    @Override
    public void onTimeItemClick(String timeValue, String timeShow) {
        timeTv.setText(timeShow);
        if (!TextUtils.isEmpty(timeValue)) {
            // Dashes are removed before the value is sent, so "12-34" becomes "1234". An empty or
            // null value is stored unchanged.
            time = timeValue.replace("-", "");
        } else {
            time = timeValue;
        }
        // Picking a time with no status chosen switches the status filter to "not_started" and
        // updates its label, so both filters match the rule in showTimePopupWindow.
        if(TextUtils.isEmpty(auctionStatus)){//状态为空时，
            auctionStatus="not_started";//默认状态为预展中
            statusTv.setText("预展中");
        }
        refreshData();
    }

    @Override
    public void onCategoryItemClick(String categoryId, String content) {
        classTv.setText(content);
        this.categoryId = categoryId;
        refreshData();
    }
}
