/*
 * Shows a two-column paged goods list that the user narrows with three drop-down choosers for
 * category, sort order and filter. Each chooser writes its key into categoryId, sort or filter.
 * Every request passes all three keys along with pageIndex to MallPresenter.getGoodsList, whether
 * it comes from the first load, a pull-to-refresh, a chooser change or load-more. Results come
 * back through MallView callbacks: getOnePriceGoodsListSuccess replaces or appends rows depending
 * on pageIndex, and getGoodsListFail steps a failed page back. Tapping a row opens the goods
 * detail route with that row's id.
 */
package com.vellelio.juyiting.fragment.main2;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.mvpbasemodule.fragment.BaseMVPFragment;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.NewMallAdapter;
import com.vellelio.juyiting.bean.FilterBean;
import com.vellelio.juyiting.bean.HomeConfigBean;
import com.vellelio.juyiting.bean.HomeGoodsSearch;
import com.vellelio.juyiting.bean.HomeStore;
import com.vellelio.juyiting.bean.MallPreSellBean;
import com.vellelio.juyiting.bean.MallSearchBean;
import com.vellelio.juyiting.bean.OnePriceGoodsBean;
import com.vellelio.juyiting.bean.RecommendBean;
import com.vellelio.juyiting.bean.SortItemBean;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.mvp.mall.MallPresenter;
import com.vellelio.juyiting.mvp.mall.MallView;
import com.vellelio.juyiting.utils.CommonUtils;
import com.vellelio.juyiting.widget.YFGridLayoutManager;
import com.vellelio.juyiting.widget.popwindow.BigPurePopwindow;
import com.vellelio.juyiting.widget.popwindow.ListMenuPopwindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐
 */
public class NewRecommendFragment extends BaseMVPFragment implements MallView, View.OnClickListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSrlMall;
    @BindView(R.id.recycle_view)
    RecyclerView mRvMall;
    @BindView(R.id.iv_to_top)
    ImageView ivToTop;
    @BindView(R.id.ll_sort)
    LinearLayout mLlSort;
    @BindView(R.id.ll_filter)
    LinearLayout mLlFilter;
    @BindView(R.id.ll_classify)
    LinearLayout mLlClassify;
    @BindView(R.id.tv_classify)
    TextView mTvClassify;//分类
    @BindView(R.id.iv_classify)
    ImageView mIvClassify;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.iv_sort)
    ImageView mIvSort;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    /**
     * Each popup is built on its first open and reused afterwards, so its selection and dismiss
     * listeners are attached only once.
     */
    private BigPurePopwindow mBigPurePopwindow;
    private ListMenuPopwindow mSortMenuPopwindow, mFilterMenuPopwindow;
    /**
     * "all" is the key of the first entry in each chooser; all three keys start there and are sent
     * unchanged with every request.
     */
    private String categoryId = "all", sort = "all", filter = "all";
    private MallPresenter mPresenter;
    private YFGridLayoutManager yfGridLayoutManager;
    private NewMallAdapter mAdapter;
    /**
     * pageIndex is 1-based: fresh queries reset it to 1 and load-more advances it. The success and
     * fail handlers read it to decide between replacing, appending or rolling back.
     */
    private int pageIndex = 1, pageSize = 10;


    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        // The order matters: views must be bound before initView uses them. The adapter must exist
        // before initData's response arrives and before initListener registers on it.
        setContentView(R.layout.fragment_recommend_new);
        ButterKnife.bind(this, getContentView());
        mPresenter = new MallPresenter(this);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        yfGridLayoutManager = new YFGridLayoutManager(getActivity(), 2);
        mRvMall.setLayoutManager(yfGridLayoutManager);
        // The adapter starts with no rows. The layout-id form of setEmptyView inflates into the
        // bound RecyclerView, so bindToRecyclerView has to run first.
        mAdapter = new NewMallAdapter(null);
        mAdapter.bindToRecyclerView(mRvMall);
        mAdapter.setEmptyView(R.layout.layout_empty);
    }


    private void initData() {
        // Going back to page 1 makes the success handler replace the rows instead of appending to
        // them.
        pageIndex = 1;
        mPresenter.getGoodsList(pageIndex, categoryId, sort, filter);
    }

    private void initListener() {
        mLlSort.setOnClickListener(this);
        mLlFilter.setOnClickListener(this);
        mLlClassify.setOnClickListener(this);
        // Pull-to-refresh reissues page 1 with the current category, sort and filter keys.
        mSrlMall.setOnRefreshListener(() -> {
            initData();
            mSrlMall.setRefreshing(false);
        });
        //加载更多
        mAdapter.setOnLoadMoreListener(() -> {
            // The page number is advanced before the request; if it fails, getGoodsListFail steps
            // it back. For example, after page 2 has loaded, this asks for page 3.
            pageIndex++;
            mPresenter.getGoodsList(pageIndex, categoryId, sort, filter);
        }, mRvMall);

        mRvMall.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast relies on the YFGridLayoutManager installed in initView.
                int firstItem = ((YFGridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // The back-to-top button appears once the first visible position is 5 or more; at
                // position 4 or less it is hidden again.
                if (firstItem > 4) {
                    ivToTop.setVisibility(View.VISIBLE);
                } else
                    ivToTop.setVisibility(View.GONE);
            }
        });
        ivToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRvMall.smoothScrollToPosition(0);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks that CommonUtils.isFastClick reports as too quick are ignored. Rows whose
                // id is null or empty open nothing, because TextUtils.isEmpty is true for both.
                if (!CommonUtils.isFastClick()) {
                    if (!TextUtils.isEmpty(mAdapter.getData().get(position).getId())) {
                        ARouter.getInstance().build("/visitor/goodsDetailNew").withString("goodsID", mAdapter.getData().get(position).getId()).navigation();
                    }
                }
            }
        });
    }


    /**
     * 大纯选择框（分类）
     */
    private void showBigPurePopwindow() {
        if (mBigPurePopwindow == null) {
            mBigPurePopwindow = new BigPurePopwindow(getActivity(), 1);
            mBigPurePopwindow.setListener((position, typeId, typeName) -> {
                        // The chosen key drives the next query. The label falls back to "分类" for
                        // "all" and otherwise shows the category name. The list is then reloaded
                        // from page 1 before the popup closes.
                        categoryId = typeId;
                        mTvClassify.setText("all".equals(typeId) ? "分类" : typeName);
                        onChooseRefresh();
                        if (mBigPurePopwindow != null && mBigPurePopwindow.isShowing()) {
                            mBigPurePopwindow.dismiss();
                        }
                    }
            );
            // Whether the popup closes by a selection or by tapping outside, the arrow goes back
            // to the down icon.
            mBigPurePopwindow.setOnDismissListener(() -> {
                mIvClassify.setImageResource(R.mipmap.icon_down);
            });
        }
        // On every open the current key is marked as selected, so an earlier choice is still
        // highlighted. The popup drops below mViewLine and the arrow flips up.
        mBigPurePopwindow.setSelectType(categoryId);
        mBigPurePopwindow.showDropDown(mViewLine);
        mIvClassify.setImageResource(R.mipmap.icon_up);
    }


    /**
     * 排序选择框
     */
    private void showSortPopupWindow() {
        if (mSortMenuPopwindow == null) {
            mSortMenuPopwindow = new ListMenuPopwindow(getActivity());
            List<FilterBean> list = new ArrayList<>();
            // The key of the chosen entry ("all", "p1", "p2" or "p3") is sent as the sort
            // argument.
            list.add(new FilterBean("综合排序", "all"));
            list.add(new FilterBean("热度降序", "p1"));
            list.add(new FilterBean("价格降序", "p2"));
            list.add(new FilterBean("价格升序", "p3"));
            mSortMenuPopwindow.setListData(list);
            mSortMenuPopwindow.setListener((position, typeId, typeName) -> {
                        //商品列表
                        sort = typeId;
                        // Unlike the other two choosers, the sort label always shows the entry
                        // name, so choosing "all" displays "综合排序".
                        mTvSort.setText(typeName);
                        onChooseRefresh();
                        if (mSortMenuPopwindow != null && mSortMenuPopwindow.isShowing()) {
                            mSortMenuPopwindow.dismiss();
                        }
                    }
            );
            mSortMenuPopwindow.setOnDismissListener(() -> {
                mIvSort.setImageResource(R.mipmap.icon_down);
            });
        }
        mSortMenuPopwindow.setSelectType(sort);
        mSortMenuPopwindow.showDropDown(mViewLine);
        mIvSort.setImageResource(R.mipmap.icon_up);
    }


    /**
     * 筛选选择框
     */
    private void showFilterPopupWindow() {
        if (mFilterMenuPopwindow == null) {
            mFilterMenuPopwindow = new ListMenuPopwindow(getActivity());
            List<FilterBean> list = new ArrayList<>();
            // The key of the chosen entry ("all", "self" or "shop") is sent as the filter
            // argument.
            list.add(new FilterBean("全部", "all"));
            list.add(new FilterBean("自营", "self"));
            list.add(new FilterBean("商户", "shop"));
            mFilterMenuPopwindow.setListData(list);
            mFilterMenuPopwindow.setListener((position, typeId, typeName) -> {
                        //商品列表
                        filter = typeId;
                        // For "all" the label goes back to "筛选"; any other choice shows the entry
                        // name.
                        mTvFilter.setText("all".equals(typeId) ? "筛选" : typeName);
                        onChooseRefresh();
                        if (mFilterMenuPopwindow != null && mFilterMenuPopwindow.isShowing()) {
                            mFilterMenuPopwindow.dismiss();
                        }
                    }
            );
            mFilterMenuPopwindow.setOnDismissListener(() -> {
                mIvFilter.setImageResource(R.mipmap.icon_down);
            });
        }
        mFilterMenuPopwindow.setSelectType(filter);
        mFilterMenuPopwindow.showDropDown(mViewLine);
        mIvFilter.setImageResource(R.mipmap.icon_up);
    }

    /**
     * 刷新当前条件下的列表数据
     */
    public void onChooseRefresh() {
        pageIndex = 1;//重置为第一页
        // The rows stay on screen until the response arrives, and then the page-1 branch of the
        // success handler replaces them.
        mPresenter.getGoodsList(pageIndex, categoryId, sort, filter);
    }

    @Override
    public void getOnePriceGoodsListSuccess(List<OnePriceGoodsBean.HomeGoodsSearchBean> beans) {
        // The spinner is cleared here as well, so a refresh stops spinning once data has arrived.
        if (mSrlMall != null && mSrlMall.isRefreshing()) {
            mSrlMall.setRefreshing(false);
        }
        // Page 1 replaces every row. A later page is appended and load-more is marked complete. If
        // a later page comes back empty, loadMoreEnd stops further load-more requests; for
        // example, a page 3 with 0 items ends paging at 2 pages.
        if (pageIndex == 1) {
            mAdapter.setNewData(beans);
        } else {
            if (beans.size() > 0) {
                mAdapter.addData(beans);
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void getGoodsListFail(String msg) {
        ToastUtils.showShort(msg);
        // Only a failed load-more is rolled back. For example, if a request for page 3 fails,
        // pageIndex returns to 2 so the next scroll asks for page 3 again. A failure on page 1
        // just shows the message.
        if (pageIndex > 1) {
            pageIndex--;
            mAdapter.loadMoreFail();
        }
        if (mSrlMall != null && mSrlMall.isRefreshing()) {
            mSrlMall.setRefreshing(false);
        }
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        // The presenter is created directly in onCreateView rather than returned from here.
        return null;
    }

    /**
     * From here on, MallView callbacks for other mall sections have empty bodies and leave this
     * list unchanged.
     */
    @Override
    public void requestMineDataSuccess(UserData userData) {

    }

    @Override
    public void requestMineDataFail(String msg) {

    }

    @Override
    public void addRecommendData(RecommendBean bean) {

    }

    @Override
    public void setRecommendData(RecommendBean bean) {

    }

    @Override
    public void getHomeConfigSuccess(HomeConfigBean configBean) {

    }

    @Override
    public void getShopRecomSuccess(HomeStore bean) {
    }

    @Override
    public void getShopRecomFail(String msg) {

    }

    @Override
    public void getRecommendDataFail(String msg) {

    }

    @Override
    public void loadMoreEnd() {

    }

    @Override
    public void getGoodsRecommendSuccess(List<HomeGoodsSearch.HomeGoodsSearchBean> beans) {

    }

    @Override
    public void getMallSearchSuccess(MallSearchBean bean) {

    }

    @Override
    public void getGoodsListSuccess(List<HomeGoodsSearch.HomeGoodsSearchBean> beans) {

    }

    @Override
    public void getPreSellSuccess(MallPreSellBean bean) {

    }

    @Override
    public void getSortSuccess(List<SortItemBean.DataBean> beans) {

    }

    @Override
    public void onClick(View v) {
        // The three chooser headers are the only views that initListener registers with this
        // listener.
        switch (v.getId()) {
            case R.id.ll_sort:
                showSortPopupWindow();
                break;
            case R.id.ll_filter:
                showFilterPopupWindow();
                break;
            case R.id.ll_classify:
                showBigPurePopwindow();
                break;
        }
    }
}
