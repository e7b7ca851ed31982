/*
 * Shows a category page with a header of auction items above a two-column grid of fixed-price
 * goods, plus pull-to-refresh and paged loading. ARouter first injects the category ids and name
 * from the intent. Two presenters then fetch data: the recommend presenter fills the header
 * through setRecommendData, and the mall presenter fills the grid through
 * getOnePriceGoodsListSuccess or getGoodsListFail. The header shows a card pager for several
 * auctions, a single-item layout for one, and is hidden for none. pageIndex is shared by initData,
 * loadMore and the grid callbacks, which use it to choose between replacing and appending items.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.crazysunj.cardslideview.CardViewPager;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.GoodsClassAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.ChildrenClass;
import com.vellelio.juyiting.bean.HomeConfigBean;
import com.vellelio.juyiting.bean.HomeGoodsSearch;
import com.vellelio.juyiting.bean.HomeStore;
import com.vellelio.juyiting.bean.MallPreSellBean;
import com.vellelio.juyiting.bean.MallSearchBean;
import com.vellelio.juyiting.bean.OnePriceGoodsBean;
import com.vellelio.juyiting.bean.RecommendBean;
import com.vellelio.juyiting.bean.SortItemBean;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.bean.classBanner.ClassCardHandler;
import com.vellelio.juyiting.mvp.mall.MallPresenter;
import com.vellelio.juyiting.mvp.mall.MallView;
import com.vellelio.juyiting.mvp.recommend.ReCommendPresenter;
import com.vellelio.juyiting.mvp.recommend.ReCommendView;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.widget.MoneyTextView;
import com.vellelio.juyiting.widget.YFGridLayoutManager;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/visitor/class_new")
public class ClassActivity extends BaseMVPActivity implements MallView,ReCommendView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toolbar)
    YFToolbar toolbar;

    /**
     * Filled by ARouter from the extra with this key and sent as the auction category for the
     * header request.
     */
    @Autowired(name = AUCTIONS_CATEGORYID)
    String auctionCategoryid;
    /**
     * Goods category sent with every grid page request.
     */
    @Autowired(name = GOODS_CATEGORYID)
    String goodsCategoryid;
    /**
     * Shown as the toolbar title in initView.
     */
    @Autowired(name = CATEGORY_NAME)
    String categoryName;

    private MallPresenter mallPresenter;
    private ReCommendPresenter reCommendPresenter;
    private GoodsClassAdapter mAdapter;
    private YFGridLayoutManager yfGridLayoutManager;
    /**
     * Grid page number: initData sets it to 1, loadMore advances it, and getGoodsListFail steps it
     * back when a later page fails.
     */
    private int pageIndex = 0;

    private View header;
    FrameLayout flBanner;
    CardViewPager viewPager;
    ImageView bannerBg;

    private View oneRl;//只有一个拍卖商品时，显示一个普通布局
    private ImageView imageView;
    private ImageView ivStatus;
    private TextView tvTime;
    private TextView tvName;
    private MoneyTextView tvPrice;
    /**
     * The auction shown in the single-item layout; it is null until setOneView runs, and taps on
     * that layout are ignored while it is null.
     */
    private RecommendBean.DataBean dataBean;

    /**
     * Last auction list from setRecommendData; it is bound to the card pager when it holds more
     * than one item.
     */
    private List<RecommendBean.DataBean> list;

    public static final String AUCTIONS_CATEGORYID = "auction_categoryid";
    public static final String GOODS_CATEGORYID = "goods_categoryid";
    public static final String CATEGORY_NAME = "category_name";

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_class);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Injection must come before initView, which reads categoryName for the title, and before
        // initData, which sends both category ids.
        ARouter.getInstance().inject(this);
        // Views are bound before initView uses toolbar and recyclerView.
        ButterKnife.bind(this);
        // Both presenters exist before initData calls them.
        mallPresenter = new MallPresenter(this);
        reCommendPresenter = new ReCommendPresenter(this);
        initView();
        initData();
        // initListener comes last because it attaches to the adapter and to oneRl, which initView
        // sets up.
        initListener();
    }

    private void initView() {
        toolbar.setTitleText(categoryName);
        // Two columns by default; the callbacks switch to one column when the grid holds only a
        // single blank item.
        yfGridLayoutManager = new YFGridLayoutManager(this, 2);
        recyclerView.setLayoutManager(yfGridLayoutManager);
        mAdapter = new GoodsClassAdapter(null);
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setEmptyView(R.layout.layout_empty);

        //banner布局
        header = View.inflate(this, R.layout.class_banner_header, null);
        // Header child views are looked up once here, so the callbacks can update them directly.
        initHeaderView();
        mAdapter.addHeaderView(header);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void initHeaderView() {
        flBanner = (FrameLayout) header.findViewById(R.id.fl_banner);
        viewPager = (CardViewPager) header.findViewById(R.id.viewPager);
        bannerBg = (ImageView) header.findViewById(R.id.banner_bg);
        oneRl = header.findViewById(R.id.one_rl);
        imageView = (ImageView) header.findViewById(R.id.image);
        ivStatus = (ImageView) header.findViewById(R.id.iv_status);
        tvTime = (TextView) header.findViewById(R.id.tv_time);
        tvName = (TextView) header.findViewById(R.id.tv_name);
        tvPrice = (MoneyTextView) header.findViewById(R.id.tv_price);
    }

    private void initData() {
        // Resets paging, then asks for up to 20 auctions for the header and for page 1 of goods,
        // with both string filters set to "all".
        pageIndex = 1;
        reCommendPresenter.getRecommendData(auctionCategoryid, pageIndex, 20);
        mallPresenter.getGoodsList(pageIndex, goodsCategoryid, "all", "all");
    }

    private void loadMore() {
        // The page is advanced before the request; getGoodsListFail steps it back if the request
        // fails.
        pageIndex++;
        mallPresenter.getGoodsList(pageIndex, goodsCategoryid, "all", "all");

    }

    private void initListener() {
        // Refresh reruns initData, which reloads both the auction header and page 1 of the grid.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            initData();
        });
        //加载更多数据
        mAdapter.setOnLoadMoreListener(() -> {
            loadMore();
        }, recyclerView);
        //点击Item
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens goods detail using the id of the tapped grid item.
            OnePriceGoodsBean.HomeGoodsSearchBean bean = mAdapter.getData().get(position);
            ARouter.getInstance()
                    .build("/visitor/goodsDetailNew")
                    .withString("goodsID", bean.getId())
                    .navigation();
        });
        //点击拍卖banner，跳转拍卖详情
        oneRl.setOnClickListener(view -> {
            // Taps before any single auction has been set do nothing.
            if (dataBean != null) {
                // The URL carries the auction id plus the current time in milliseconds, so each
                // opened URL is distinct.
                ARouter.getInstance().build("/visitor/auction_info_x5webview")
                        .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html" + "?id=" + dataBean.getId() + "&time=" + System.currentTimeMillis())
                        .navigation();
            }
        });
    }

    /**
     * 多张banner广告位轮播
     */
    private void switchCard() {
        // Applies the card transformer and spacing, then refreshes the pager at position 0; it
        // runs after each bind of several auctions.
        viewPager.setCardTransformer(180f, 0.2f);
        viewPager.setCardPadding(30f);
        viewPager.setCardMargin(10f);
        viewPager.notifyUI(0);
    }

    @Override
    public void getOnePriceGoodsListSuccess(List<OnePriceGoodsBean.HomeGoodsSearchBean> onePriceGoodsList) {
        swipeRefreshLayout.setRefreshing(false);
        // Page 1 replaces the grid, and later pages append to it.
        if (pageIndex == 1) {
            // 如果没有一口价商品，做个特殊处理
            if (onePriceGoodsList == null || onePriceGoodsList.size() == 0) {
                // An empty first page is shown as one blank item in a single column, with
                // load-more turned off.
                yfGridLayoutManager.setSpanCount(1);
                ArrayList<OnePriceGoodsBean.HomeGoodsSearchBean> homeGoodsSearchBeans = new ArrayList<>();
                homeGoodsSearchBeans.add(new OnePriceGoodsBean.HomeGoodsSearchBean());
                mAdapter.setNewData(homeGoodsSearchBeans);
                mAdapter.setEnableLoadMore(false);
            } else {
                yfGridLayoutManager.setSpanCount(2);
                // Load-more stays on only for a first page of 10 or more items; for example, 10
                // items enable it and 9 treat the list as complete.
                mAdapter.setNewData(onePriceGoodsList);
                //数据全部加载完毕
                mAdapter.setEnableLoadMore(onePriceGoodsList.size() > 9);
            }
        } else {
            // Later pages always use two columns.
            yfGridLayoutManager.setSpanCount(2);
            mAdapter.loadMoreComplete();
            mAdapter.addData(onePriceGoodsList);
            // Fewer than 10 items on a later page ends paging; for example, page 3 returning 4
            // items calls loadMoreEnd.
            if (onePriceGoodsList == null || onePriceGoodsList.size() < 10) {
                //数据全部加载完毕
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void getGoodsListFail(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        //取消正在加载
        if (pageIndex != 1) {
            // Stepping back makes the next load-more ask for the same page again.
            pageIndex--;
            mAdapter.loadMoreComplete();
        } else {
            // A failed first page shows the same single blank item as an empty result.
            yfGridLayoutManager.setSpanCount(1);
            ArrayList<OnePriceGoodsBean.HomeGoodsSearchBean> homeGoodsSearchBeans = new ArrayList<>();
            homeGoodsSearchBeans.add(new OnePriceGoodsBean.HomeGoodsSearchBean());
            mAdapter.setNewData(homeGoodsSearchBeans);
            mAdapter.setEnableLoadMore(false);
        }
    }

    /**
     * This and the other callbacks with empty bodies do nothing here; the screen acts only on the
     * one-price goods list, the goods failure and the auction data.
     */
    @Override
    public void loadMoreEnd() {

    }

    @Override
    public void requestMineDataSuccess(UserData userInfo) {

    }

    @Override
    public void requestMineDataFail(String msg) {

    }

    @Override
    public void getSortSuccess(List<SortItemBean.DataBean> list) {

    }

    @Override
    public void getMallSearchSuccess(MallSearchBean mallSearchBean) {

    }

    @Override
    public void getGoodsListSuccess(List<HomeGoodsSearch.HomeGoodsSearchBean> homeGoodsSearchList) {

    }

    @Override
    public void getPreSellSuccess(MallPreSellBean mallPreSellBean) {

    }

    @Override
    public void getGoodsRecommendSuccess(List<HomeGoodsSearch.HomeGoodsSearchBean> homeGoodsSearchBeans) {

    }

    @Override
    public void getHomeConfigSuccess(HomeConfigBean homeConfigBean) {

    }

    @Override
    public void getShopRecomSuccess(HomeStore shopRecomList) {

    }

    @Override
    public void getShopRecomFail(String msg) {

    }

    @Override
    public void getRecommendClassSuccess(ResponseData<List<ChildrenClass>> recommendList) {

    }

    @Override
    public void getRecommendClassFail(String msg) {

    }

    /**
     * A failed auction request leaves the header as it was.
     */
    @Override
    public void getRecommendDataFail(String msg) {
    }

    @Override
    public void addRecommendData(RecommendBean danMuBean) {

    }

    /**
     * 设置拍卖数据
     */
    @Override
    public void setRecommendData(RecommendBean danMuBean) {
        // A null result leaves the header unchanged, and an empty or null list hides the whole
        // banner frame.
        if (danMuBean != null) {
            list = danMuBean.getData();
            if (list != null && list.size() > 0) {

                flBanner.setVisibility(View.VISIBLE);
                // 如果有多个拍卖商品，走 banner 组件，否则显示普通布局
                if (list.size() > 1) {
                    // Several auctions: the single-item layout is hidden and all of them are bound
                    // to the card pager.
                    oneRl.setVisibility(View.GONE);
                    viewPager.setVisibility(View.VISIBLE);
                    viewPager.bind(getSupportFragmentManager(), new ClassCardHandler(), list);
                    switchCard();
                } else {
                    // Exactly one auction: it is shown in the plain layout, whose click then opens
                    // that auction through dataBean.
                    oneRl.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.GONE);
                    setOneView(danMuBean.getData().get(0));
                }
            } else {
                flBanner.setVisibility(View.GONE);
            }
        }
    }

    public void setOneView(RecommendBean.DataBean bean) {
        // Stored first so the single-item click handler can open this auction's detail page.
        dataBean = bean;
        if ("not_started".equals(bean.getAuctionStatus())) {//拍卖状态，not_started: 未开始
            ivStatus.setImageResource(R.mipmap.label_preview_big);
            // For an upcoming auction, the remaining time is counted to the UTC start time; for a
            // running one, it is counted to the end time.
            tvTime.setText("距开始还剩" + TimeUtils.getDayRemaintime(TimeUtils.UTCStringToLong(bean.getAuctionStartAt()), 0));
        } else if ("auction_ing".equals(bean.getAuctionStatus())) {//拍卖状态，auction_ing: 拍卖中
            ivStatus.setImageResource(R.mipmap.label_auction_big);
            tvTime.setText("距结束还剩" + TimeUtils.getDayRemaintime(TimeUtils.UTCStringToLong(bean.getAuctionEndAt()), 0));
        }
        // For any other status, the status icon and time text keep what they showed before; only
        // name, price and image are refreshed.
        tvName.setText(bean.getTitle());
        tvPrice.setMoneyText(bean.getMinFloorPrice());
        // Builds the full cover image URL from its key before loading it into the header image.
        String mImgCorner = Contain.getImageUrl(this, bean.getCoverKey());
        ImageLoaderManager.loadImage(APP.getContext(), mImgCorner, imageView);
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        // The presenters this screen uses are built in onCreateView, not returned from here.
        return null;
    }
}
