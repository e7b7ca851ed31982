/*
 * Shows recommended auction items in a two-column staggered grid, loaded page by page through
 * ReCommendPresenter for the current category. The presenter calls back into the ReCommendView
 * methods here: the category list fills three tab labels, and each data page either replaces the
 * list or is appended to it. A tab click, a pick in the category popup, or a RECOMMEND_CLASS
 * EventBus message stores a new categoryId and reloads from page 1. While the fragment is resumed,
 * a 60-second RxJava interval redraws the list. A scroll listener shows a back-to-top button once
 * the grid is scrolled past its first few items.
 */
package com.vellelio.juyiting.fragment.main2;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.mvpbasemodule.fragment.BaseMVPFragment;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.RecommendAuctionAdapter;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.ChildrenClass;
import com.vellelio.juyiting.bean.RecommendBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.myorder.BuyOrderPresenter;
import com.vellelio.juyiting.mvp.recommend.ReCommendPresenter;
import com.vellelio.juyiting.mvp.recommend.ReCommendView;
import com.vellelio.juyiting.utils.CommonUtils;
import com.vellelio.juyiting.widget.YFStaggeredGridLayoutManager;
import com.vellelio.juyiting.widget.popwindow.BigPurePopwindow;
import com.vellelio.juyiting.widget.popwindow.MoreClassPopwindow;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendFragment extends BaseMVPFragment implements ReCommendView, View.OnClickListener {


    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_to_top)
    ImageView ivToTop;

    @BindView(R.id.class_all)
    TextView classAll;
    @BindView(R.id.class_1)
    TextView class1;
    @BindView(R.id.class_2)
    TextView class2;
    @BindView(R.id.class_3)
    TextView class3;
    @BindView(R.id.class_more)
    LinearLayout classMore;

    private ReCommendPresenter reCommendPresenter;
    /**
     * pageIndex is the page the next load-more will request, not the last page received: each
     * request passes the current value and then increments it.
     */
    private int pageIndex=1, pageSize=10;

    private RecommendAuctionAdapter recommendAuctionAdapter;
    /**
     * Category sent with every data request; it starts equal to categoryAll, so the first load and
     * the "all" tab request the same list.
     */
    private String categoryId="all";
    private String categoryAll = "all";
    /**
     * Ids behind the three tabs; set from the category list, and for the third tab also from the
     * popup or an event.
     */
    private String category1Id;
    private String category2Id;
    private String category3Id;

    private BigPurePopwindow mBigPurePopwindow;
    private MoreClassPopwindow moreClassPopwindow;

    /**
     * Exists only between onResume and onPause and is null outside that window.
     */
    private CompositeDisposable mCompositeDisposable;
    private boolean isFirst=true;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.fragment_recommend);
        ButterKnife.bind(this, getContentView());
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // the view is recreated while this instance is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        YFStaggeredGridLayoutManager manager = new YFStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(manager);
        mRecycleView.setPadding(0, 0, 0, 0);

        reCommendPresenter = new ReCommendPresenter(this);

        // The adapter starts with no data and is also given the screen width in pixels.
        recommendAuctionAdapter = new RecommendAuctionAdapter(null, getResources().getDisplayMetrics().widthPixels);
        recommendAuctionAdapter.bindToRecyclerView(mRecycleView);
        recommendAuctionAdapter.setEmptyView(R.layout.layout_empty);
        // Load-more stays off until the first page arrives and setRecommendData enables it from
        // hasNext, so the footer cannot request page 2 before page 1.
        recommendAuctionAdapter.setEnableLoadMore(false);



        initListener();

        // The category request and the first data request are independent, and either may answer
        // first.
        reCommendPresenter.getRecommendClass();
        refreshData();

        // The spinner is cleared right after the request is sent; setRecommendData clears it again
        // when the data arrives.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            refreshData();
            swipeRefreshLayout.setRefreshing(false);
        });

        recommendAuctionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click is ignored whenever CommonUtils.isFastClick() returns true.
                if (!CommonUtils.isFastClick()) {
                    RecommendBean.DataBean item = recommendAuctionAdapter.getData().get(position);
                    // The detail page URL carries the item id plus the current time in
                    // milliseconds, so each opening produces a different URL.
                    ARouter.getInstance().build("/visitor/auction_info_x5webview")
                            .withString("url",  Contain.HTTPCONFIG.HTML_HOST+"yftdwap/goods/auctionGoodDetail2.html?id="+item.getId()+"&time="+System.currentTimeMillis())
                            .navigation();
                }
            }
        });

        recommendAuctionAdapter.setOnLoadMoreListener(() -> {
            // Requests the current pageIndex and then increments it; for example, with pageIndex 2
            // it asks for page 2 and leaves 3.
            reCommendPresenter.getRecommendData(categoryId, pageIndex++, pageSize);
        },mRecycleView);

        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findFirstVisibleItemPositions returns the first visible position of each span,
                // and only the first span's value is checked.
                int[] ints = ((YFStaggeredGridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPositions(null);
                // For example, once the first column's top visible item is at position 5 or later,
                // the back-to-top button appears.
                if (ints[0]>4) {
                    ivToTop.setVisibility(View.VISIBLE);
                } else {
                    ivToTop.setVisibility(View.GONE);
                }

            }
        });

        ivToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRecycleView.smoothScrollToPosition(0);

            }
        });
    }


    /**
     * Always asks for page 1 and leaves pageIndex at 2, ready for the first load-more.
     */
    private void refreshData() {
        pageIndex=1;
        reCommendPresenter.getRecommendData(categoryId, pageIndex++, pageSize);
    }

    private void startCount() {
        mCompositeDisposable = new CompositeDisposable();
        // The interval emits immediately and then every 60 seconds, and each tick is delivered on
        // the main thread.
        mCompositeDisposable.add(Observable.interval(0,60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // Rebinds every visible item so the item views are redrawn once a minute
                        // with the current data.
                        recommendAuctionAdapter.notifyDataSetChanged();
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
    public void onResume() {
        super.onResume();
        startCount();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume always runs before onPause, so the disposable exists here; dropping it stops
        // the ticks, and onResume builds a fresh one.
        mCompositeDisposable.dispose();
        mCompositeDisposable.clear();
        mCompositeDisposable=null;
    }

    @Override
    public void setRecommendData(RecommendBean recommendBean) {
        // Also clears the spinner when the first page comes back after a tab change.
        swipeRefreshLayout.setRefreshing(false);
        List<RecommendBean.DataBean> data = recommendBean.getData();
        recommendAuctionAdapter.setNewData(data);
       // The footer is enabled only when the server says another page exists.
       recommendAuctionAdapter.setEnableLoadMore(recommendBean.isHasNext());


    }

    @Override
    public void addRecommendData(RecommendBean recommendBean) {
        // Resets the footer from loading so it can fire again for the next page.
        recommendAuctionAdapter.loadMoreComplete();
        List<RecommendBean.DataBean> data = recommendBean.getData();
        recommendAuctionAdapter.addData(data);
    }

    @Override
    public void loadMoreEnd() {
        recommendAuctionAdapter.loadMoreEnd();
    }

    @Override
    public void addRecommendDataFail() {
        // The failed page is asked again from the footer.
        pageIndex--;
        // Example: after a refresh pageIndex is 2, a load-more requests page 2 and leaves 3, and a
        // failure brings it back to 2 so the retry asks for page 2 again.
        recommendAuctionAdapter.loadMoreFail();
    }

    @Override
    public void getRecommendClassSuccess(ResponseData<List<ChildrenClass>> responseData) {
        List<ChildrenClass> data = responseData.getData();
        // Fills as many of the three tabs as the list has entries; tabs beyond the list length
        // keep their layout text and their ids are left as they were.
        if(data.size()>2){
            class1.setText(data.get(0).getName());
            class2.setText(data.get(1).getName());
            class3.setText(data.get(2).getName());
            category1Id=data.get(0).getId();
            category2Id=data.get(1).getId();
            category3Id=data.get(2).getId();
        }else if(data.size()>1){
            class1.setText(data.get(0).getName());
            class2.setText(data.get(1).getName());
            category1Id=data.get(0).getId();
            category2Id=data.get(1).getId();
        }else if(data.size()>0){
            class1.setText(data.get(0).getName());
            category1Id=data.get(0).getId();
        }

    }

    @Override
    public void getRecommendClassFail(String err) {

    }




    @NonNull
    @Override
    public BuyOrderPresenter initDaggerPresenter() {
        return null;
    }

    /**
     * 分类选择
     */
    public void initListener() {
        classAll.setOnClickListener(this);
        class1.setOnClickListener(this);
        class2.setOnClickListener(this);
        class3.setOnClickListener(this);
        classMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.class_all:
                // The "all" tab sends the fixed categoryAll value rather than a server id.
                setHeaderView(classAll,categoryAll);
                break;
            case R.id.class_1:
                setHeaderView(class1,category1Id);

                break;
            case R.id.class_2:
                setHeaderView(class2,category2Id);

                break;
            case R.id.class_3:
                setHeaderView(class3,category3Id);

                break;
            case R.id.class_more:
                // "More" opens the category popup and does not change the highlighted tab until a
                // category is picked.
                showBigPurePopwindow();
                break;
        }
    }

    /**
     * Greys all four category tabs, highlights the chosen one, stores its id in the field (the
     * parameter shadows it) and reloads from page 1.
     */
    private void setHeaderView(TextView tvSelect,String categoryId) {

        classAll.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_999999));
        class1.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_999999));
        class2.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_999999));
        class3.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_999999));
        tvSelect.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_333333));
        this.categoryId=categoryId;
        refreshData();

    }

    /**
     * 分类弹出窗
     */
    private void showBigPurePopwindow() {
        // The popup is built once and reused, and its listener is attached only at creation.
        if (mBigPurePopwindow == null) {
            mBigPurePopwindow = new BigPurePopwindow(getActivity(), 2);
            mBigPurePopwindow.setListener((position, category_id, name) -> {

                // A category picked in the popup takes over the third tab's label and id and
                // becomes the selected category.
                class3.setText(name);
                category3Id=category_id;
                setHeaderView(class3,category3Id);

                // Dismisses the popup only when it still exists and is showing.
                if (null != mBigPurePopwindow && mBigPurePopwindow.isShowing()) {
                    mBigPurePopwindow.dismiss();
                }


            });
        }
        // Passes the current third-tab id before showing, so the popup can mark the current
        // choice.
        mBigPurePopwindow.setSelectType(category3Id);
        mBigPurePopwindow.showDropDown(classMore);
    }

    private void showMorePopupWindow() {
        // Built once on first use, then dropped below the "all" tab each time.
        if (moreClassPopwindow == null) {
            moreClassPopwindow = new MoreClassPopwindow(getActivity(), MoreClassPopwindow.RECOMMEND_TYPE);
        }
        moreClassPopwindow.showDropDown(classAll,true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        String message = event.getMessage();
        // Handles only RECOMMEND_CLASS messages, and ignores one that carries no class.
        if (EventConfig.RECOMMEND_CLASS.equals(message)) {

            ChildrenClass childrenClass = event.getChildrenClass();
            if(null==childrenClass){
                return;
            }
            class3.setText(childrenClass.getName());
            category3Id=childrenClass.getId();
            // Follows the same path as a popup pick: the third tab takes the class and the list
            // reloads for it.
            setHeaderView(class3,category3Id);

            // The second popup exists only if showMorePopupWindow created it, hence the null
            // check.
            if(null!=moreClassPopwindow){
                moreClassPopwindow.dismiss();
            }

        }
    }


}
