/*
 * Shows a shop page: a goods grid that loads page by page, with a scrolling header (banner, a grid
 * of operator entries, pre-sell and new-comer blocks, shortcut links), category, filter and sort
 * drop-downs, and an inline search list. The fragment creates two presenters and acts as the view
 * for both. MallPresenter answers goods-list, pre-sell, search and recommendation requests through
 * the MallView callbacks. HomePresenter answers banner and operator requests through the
 * HomeContract callbacks. The fields pageIndex, categoryId, sort and filter are shared state:
 * every goods request sends them, and the refresh paths reset them.
 */
package com.vellelio.juyiting.fragment.main2;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.fragment.BaseMVPFragment;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.HomeOperatorItemAdapter;
import com.vellelio.juyiting.adapter.MallAdapter;
import com.vellelio.juyiting.adapter.MallSearchAdapter;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.ChildrenClass;
import com.vellelio.juyiting.bean.FilterBean;
import com.vellelio.juyiting.bean.HomeConfigBean;
import com.vellelio.juyiting.bean.HomeFragmentItemBean;
import com.vellelio.juyiting.bean.HomeGoodsSearch;
import com.vellelio.juyiting.bean.HomeStore;
import com.vellelio.juyiting.bean.MallPreSellBean;
import com.vellelio.juyiting.bean.MallSearchBean;
import com.vellelio.juyiting.bean.OnePriceGoodsBean;
import com.vellelio.juyiting.bean.RecommendBean;
import com.vellelio.juyiting.bean.SortItemBean;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.home.HomeContract;
import com.vellelio.juyiting.mvp.home.HomePresenter;
import com.vellelio.juyiting.mvp.mall.MallPresenter;
import com.vellelio.juyiting.mvp.mall.MallView;
import com.vellelio.juyiting.utils.BannerImageLoader;
import com.vellelio.juyiting.utils.CommonUtils;
import com.vellelio.juyiting.utils.DecimalFormatUtils;
import com.vellelio.juyiting.widget.YFGridLayoutManager;
import com.vellelio.juyiting.widget.popwindow.BigPurePopwindow;
import com.vellelio.juyiting.widget.popwindow.ListMenuPopwindow;
import com.vellelio.juyiting.widget.popwindow.MoreClassPopwindow;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;

/**
 * 商城
 */
@Route(path = "/main/mall")
public class OldMallFragment extends BaseMVPFragment<MallPresenter> implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, MallView, HomeContract.IHomeView, View.OnClickListener {


    /**
     * The views annotated below, down to mRvMallSearch, are bound by ButterKnife.bind in
     * onCreateView and are null before that call.
     */
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.iv_to_top)
    ImageView mIvToTop;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R.id.ll_filter_bar)
    LinearLayout mLlFilterBar;
    @BindView(R.id.ll_filter)
    LinearLayout mLlFilter;
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.ll_sort)
    LinearLayout mLlSort;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.iv_sort)
    ImageView mIvSort;
    @BindView(R.id.ll_classify)
    LinearLayout mLlClassify;
    @BindView(R.id.tv_classify)
    TextView mTvClassify;
    @BindView(R.id.iv_classify)
    ImageView mIvClassify;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.rv_mall)
    RecyclerView mRvMall;
    @BindView(R.id.srl_mall)
    SwipeRefreshLayout mSrlMall;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;

    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.rv_mall_search)
    RecyclerView mRvMallSearch;
    /**
     * Adapter for the goods grid; mHeadView is added to it as a header, so the header sits at
     * adapter position 0.
     */
    private MallAdapter mAdapter;
    /**
     * Sections of the current search result, each with an item type: 0 for shops, 1 for goods, 2
     * for recommended goods. The editor action clears it when a search starts, and the success
     * callbacks append to it.
     */
    private List<MallSearchBean> searchList = new ArrayList<>();
    /**
     * Page requested last, counting from 1: reset to 1 by initDatas, onRefresh and
     * onChooseRefresh, raised by load-more, and lowered again when a later page fails.
     */
    private int pageIndex = 1;
    /**
     * "all" is the starting value of categoryId, sort and filter and the code the first entry of
     * each menu sends.
     */
    private String categoryId = "all";
    private String sort = "all";
    private String filter = "all";
    private MallPresenter mPresenter;
    /**
     * Kept so the goods callbacks can switch between two columns and one column for the
     * placeholder row.
     */
    private YFGridLayoutManager yfGridLayoutManager;
    /**
     * The header views from here on are found with findViewById on mHeadView in initViews, not
     * bound by ButterKnife.
     */
    LinearLayout mRlPreSell;
    private MallSearchAdapter mSearchAdapter;
    private TextView mTvNewComerMore;
    private TextView mTvGoodsName;
    private TextView mTvNewComerPrice;
    private MallPreSellBean mPreSellBean;
    private TextView mTvOriginalPrice;
    RelativeLayout mRlTopSearch;
    RecyclerView mRvExpert;
    LinearLayout mLlHead;
    ImageView mIvPreSell;
    TextView mTvMallFree;
    TextView mTvMallCollage;
    TextView mTvMallMore;
    TextView mTvMallStore;
    RelativeLayout mRlMoreExpert;
    HomePresenter mHomePresenter;
    private ImageView mIvGoodsCover;
    Banner mBannerMall;
    /**
     * True until the first time the fragment becomes visible; that first time runs a full data
     * load instead of only refreshing pre-sell.
     */
    private boolean isFirst = true;
    /**
     * Scroll distance over which the title bar fades in; the scroll listener recomputes it on
     * every scroll event.
     */
    private int sizeTabHeight;
    /**
     * Trimmed text of the last search submitted from the editor.
     */
    private String mWord;
    private ListMenuPopwindow mFilterMenuPopwindow;
    private ListMenuPopwindow mSortMenuPopwindow;
    private BigPurePopwindow mBigPurePopwindow;
    private MoreClassPopwindow moreClassPopwindow;
    private HomeOperatorItemAdapter mOperatorItemAdapter;
    private View mHeadView;
    /**
     * Height of the header item, recorded while it is the first visible item, so the scroll offset
     * can still be computed after it has scrolled away.
     */
    private int headerItemHeight;
    private LinearLayout mLlNewComer;
    private LinearLayout mLlAppraise;
    private LinearLayout mLlLive;

    private ArrayList<String> images=new ArrayList<>();

    @NonNull
    @Override
    public MallPresenter initDaggerPresenter() {
        return mPresenter;
    }
    /**
     * Binds the views first, then registers for EventBus and builds the presenters, because
     * initDatas calls both presenters.
     */
    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.old_fragment_mall);
        ButterKnife.bind(this, getContentView());
        QMUIStatusBarHelper.translucent(getActivity());

        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        // EventBus throws if the same subscriber is registered twice, hence the isRegistered
        // check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        mPresenter = new MallPresenter(this);
        mHomePresenter = new HomePresenter(this);
        initViews();
        initListener();
        initDatas();
    }


    /**
     * 分页时使用懒加载，第一次滑到本页时加载数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint can arrive before the view exists, so nothing loads until getContentView is
        // non-null.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getContentView() != null) {
            // The first visible call reloads banner and page 1; later calls only refresh the
            // pre-sell block.
            if (isFirst) {
                initDatas();
                isFirst = false;
            } else {
                getPreSell();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Pre-sell data is fetched again on every resume, so its block reflects the latest server
        // state.
        getPreSell();
    }

    public void getPreSell() {
        // onResume and setUserVisibleHint can run before onCreateView has created the presenter.
        if (mPresenter != null)
            mPresenter.getPreSell();
    }

    private void initViews() {
        // Two columns by default; getGoodsListSuccess and getGoodsListFail switch to one column
        // when only a placeholder row is shown.
        yfGridLayoutManager = new YFGridLayoutManager(getActivity(), 2);
        mRvMall.setLayoutManager(yfGridLayoutManager);
        mAdapter = new MallAdapter(null);
        // The adapter is bound to its RecyclerView before setEmptyView, because the layout-id
        // variant inflates into that RecyclerView.
        mAdapter.bindToRecyclerView(mRvMall);
        mAdapter.setEmptyView(R.layout.layout_empty);
        mRvMall.setNestedScrollingEnabled(false);

        //搜索列表
        mRvMallSearch.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSearchAdapter = new MallSearchAdapter(null);
        mSearchAdapter.bindToRecyclerView(mRvMallSearch);
        mSearchAdapter.setEmptyView(R.layout.search__nothing_layout);
        mRvMallSearch.setNestedScrollingEnabled(false);

        //头部
        mHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.old_layout_collapsing_mall,null);
        mBannerMall = mHeadView.findViewById(R.id.banner_mall);
        mRvExpert = mHeadView.findViewById(R.id.rv_expert);
        mLlHead = mHeadView.findViewById(R.id.ll_head);
        mRlTopSearch = mHeadView.findViewById(R.id.rl_top_search);
        mTvMallFree = mHeadView.findViewById(R.id.tv_mall_free);
        mTvMallCollage = mHeadView.findViewById(R.id.tv_mall_collage);
        mTvMallMore = mHeadView.findViewById(R.id.tv_mall_more);
        mTvMallStore = mHeadView.findViewById(R.id.tv_mall_store);
        mRlPreSell = mHeadView.findViewById(R.id.rl_pre_sell);
        mRlMoreExpert = mHeadView.findViewById(R.id.rl_more_expert);
        mIvPreSell = mHeadView.findViewById(R.id.iv_pre_sell);
        mLlNewComer = mHeadView.findViewById(R.id.ll_new_comer);
        mLlAppraise = mHeadView.findViewById(R.id.ll_appraise);
        mLlLive = mHeadView.findViewById(R.id.ll_live);
        mTvNewComerMore = mHeadView.findViewById(R.id.tv_new_comer_more);
        mIvGoodsCover = mHeadView.findViewById(R.id.iv_goods_cover);
        mTvGoodsName = mHeadView.findViewById(R.id.tv_goods_name);
        mTvNewComerPrice = mHeadView.findViewById(R.id.tv_new_comer_price);
        mTvOriginalPrice = mHeadView.findViewById(R.id.tv_original_price);

        // Every header view sends its click to onClick(View), which picks the route by view id.
        mRlTopSearch.setOnClickListener(this);
        mTvMallFree.setOnClickListener(this);
        mTvMallCollage.setOnClickListener(this);
        mTvMallMore.setOnClickListener(this);
        mTvMallStore.setOnClickListener(this);
        mRlPreSell.setOnClickListener(this);
        mRlMoreExpert.setOnClickListener(this);
        mTvNewComerMore.setOnClickListener(this);
        mLlNewComer.setOnClickListener(this);
        mLlAppraise.setOnClickListener(this);
        mLlLive.setOnClickListener(this);

        // The scroll calculation in getScollYHeight depends on this header being adapter position
        // 0.
        mAdapter.addHeaderView(mHeadView);

        //数字专家
        GridLayoutManager manager = new GridLayoutManager(APP.getContext(), 3);
        mRvExpert.setLayoutManager(manager);
        mRvExpert.setNestedScrollingEnabled(false);
        mOperatorItemAdapter = new HomeOperatorItemAdapter(null);
        mOperatorItemAdapter.bindToRecyclerView(mRvExpert);

        mBannerMall.setImageLoader(new BannerImageLoader());
        // The banner advances to the next image every 4000 ms.
        mBannerMall.setDelayTime(4000);
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(this, mRvMall);
        mSrlMall.setOnRefreshListener(this);

        // Adds the special-character filter to the search field before the action listener is set.
        setEditTextInhibitInputSpeChat(mEdtSearch);
        //编辑器操作监听
        mEdtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // IME_NULL is also accepted, so the Enter key on a hardware keyboard submits the
            // search.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                mWord = mEdtSearch.getText().toString().trim();

                // An empty query shows a toast and returns false, so the action is not consumed.
                if (!mWord.isEmpty()) {
                    hideSoftKeyboard();
                    // Hides the goods grid, shows the search list and clears the previous results;
                    // getMallSearchSuccess then fills searchList again.
                    mRvMall.setVisibility(View.GONE);
                    mRvMallSearch.setVisibility(View.VISIBLE);
                    searchList.clear();
                    mPresenter.getMallSearch(mWord);
                } else {
                    Toast.makeText(getActivity(), "请输入搜索内容！", Toast.LENGTH_SHORT).show();
                    return false;
                }

                return true;
            }
            return false;
        });
        /*
         * 滑动时显示回顶部按钮并渐变标题栏
         */
        mRvMall.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                /*
                第一个可见位置大于4时显示回顶部按钮
                 */

                if (((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() > 4) {
                    mIvToTop.setVisibility(View.VISIBLE);
                } else {
                    mIvToTop.setVisibility(View.GONE);
                }


                // Pixels scrolled from the top of the list; 0 while the header's top edge is at
                // the list's top.
                int scollY = getScollYHeight(false,mHeadView.getHeight());
                int scollYTop = mHeadView.getHeight();
                if (scollY == 0) {
                    mLlTitle.setVisibility(View.GONE);
                }

                // Fade range is 120dp plus the title bar height. This overwrites the value
                // getScollYHeight may have just stored.
                sizeTabHeight = SizeUtils.dp2px(120) + mLlTitle.getHeight();
                float percentage = 0;
                if (sizeTabHeight > 0) {
                    // Opacity rises from 0 to 1 over the last 30% of the range. Example: title 150
                    // px, 120dp = 360 px, so sizeTabHeight = 510 and 70% = 357. At scrollY 283.5:
                    // (150 + 283.5 - 357) / 153 = 0.5. From scrollY 360 on, the opacity is 1.
                    if(mLlTitle.getHeight()+scollY >= sizeTabHeight){
                        percentage = 1;
                        mLlTitle.setVisibility(View.VISIBLE);
                    }else if (mLlTitle.getHeight()+scollY > sizeTabHeight*0.7){
                        percentage = (mLlTitle.getHeight()+scollY-sizeTabHeight * 0.7f) / (sizeTabHeight * 0.3f);
                        mLlTitle.setVisibility(View.VISIBLE);
                    }


                }

                mLlTitle.setAlpha(percentage);
            }
        });

        mBannerMall.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Banner clicks go to HomePresenter with the tapped position.
                mHomePresenter.bannerClick(position,null);
            }
        });

    }

    //    获取拖动距离
    private int getScollYHeight(boolean isAll,int headHeigit) {
        int position = ((GridLayoutManager) mRvMall.getLayoutManager()).findFirstVisibleItemPosition();
        View firstVisiableChildView = (((GridLayoutManager) mRvMall.getLayoutManager())).findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();

        if(position == 0){
            sizeTabHeight = mHeadView.getMeasuredHeight();
            // Recorded only at position 0, because after that the first visible view is a goods
            // item of a different height.
            headerItemHeight = itemHeight;
        }

        if(isAll){
            return (headHeigit) + (position) * itemHeight - firstVisiableChildView.getTop();
        }else{
            return (position==0?0:(position-1)*itemHeight+headerItemHeight) - firstVisiableChildView.getTop();
       }
    }

    /**
     * Rejects any inserted text that contains a character from the set. Returning "" drops the
     * whole insertion and shows a toast; returning null keeps the input as typed. Example: pasting
     * "ab#" inserts nothing. setFilters replaces any filters the field already had.
     */
    public void setEditTextInhibitInputSpeChat(EditText editText){

        InputFilter filter=new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                String speChat="[`~!@#$%^&*()+=|{}:;,\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                Pattern pattern=Pattern.compile(speChat);
                Matcher matcher=pattern.matcher(source.toString());
                if(matcher.find()){
                    ToastUtils.showShort("不能输入特殊符号");
                    return "";
                }else{
                    return null;
                }
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * 初始化获取数据
     * 分类排序等
     */
    private void initDatas() {
        // Loads banner, operator entries and page 1 with the current category, sort and filter;
        // unlike onRefresh it does not reset them.
        pageIndex = 1;
        mHomePresenter.getBannerAndOperator();
        mPresenter.getGoodsList(pageIndex, categoryId, sort, filter);
    }

    /**
     * Handles the views bound by ButterKnife; the header views use onClick(View).
     */
    @OnClick({R.id.ll_classify, R.id.ll_filter, R.id.ll_sort, R.id.iv_to_top,
            R.id.iv_search, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_classify:
                showBigPurePopwindow();
                break;
            case R.id.ll_filter:
                showFilterPopupWindow();
                break;
            case R.id.ll_sort:
                showSortPopupWindow();
                break;
            case R.id.iv_to_top:
                mRvMall.smoothScrollToPosition(0);
                break;
            case R.id.iv_search:
                 ARouter.getInstance().build("/visitor/search")
                 .navigation(getContext());
                break;
            // Leaves search mode: shows the grid and filter bar, resets category, sort and filter
            // with their labels, then reloads page 1.
            case R.id.tv_cancel:
                mEdtSearch.setText("");
                mRlSearch.setVisibility(View.GONE);
                mRvMall.setVisibility(View.VISIBLE);
                mRvMallSearch.setVisibility(View.GONE);
                mLlFilterBar.setVisibility(View.VISIBLE);
                categoryId = "all";
                sort = "all";
                filter = "all";
                mTvSort.setText(getString(R.string.sort_all));
                mTvFilter.setText(getString(R.string.filter));
                mTvClassify.setText(getString(R.string.classify));
                onChooseRefresh();
                break;
        }
    }

    /**
     * The menu and its listeners are created once and reused. Each opening marks the current sort
     * value, which onRefresh and the cancel button can reset. The arrow points up while the menu
     * is shown and down again in the dismiss listener.
     */
    private void showSortPopupWindow() {
        if (mSortMenuPopwindow == null) {
            mSortMenuPopwindow = new ListMenuPopwindow(getActivity());

            List<FilterBean> list = new ArrayList<>();
            // The second value of each FilterBean is the code stored in sort and sent to
            // getGoodsList.
            list.add(new FilterBean("综合排序", "all"));
            list.add(new FilterBean("热度降序", "p1"));
            list.add(new FilterBean("价格降序", "p2"));
            list.add(new FilterBean("价格升序", "p3"));

            mSortMenuPopwindow.setListData(list);
            mSortMenuPopwindow.setListener((position, sortType, text) -> {
                this.sort = sortType;
                mTvSort.setText(text);
                onChooseRefresh();
                //隐藏popwindow
                if (mSortMenuPopwindow != null && mSortMenuPopwindow.isShowing()) {
                    mSortMenuPopwindow.dismiss();
                }
            });
            mSortMenuPopwindow.setOnDismissListener(() -> mIvSort.setImageResource(R.mipmap.icon_down));
        }
        mSortMenuPopwindow.setSelectType(sort);
        mSortMenuPopwindow.showDropDown(mViewLine);
        mIvSort.setImageResource(R.mipmap.icon_up);
    }

    private void showFilterPopupWindow() {
        if (mFilterMenuPopwindow == null) {
            mFilterMenuPopwindow = new ListMenuPopwindow(getActivity());

            List<FilterBean> list = new ArrayList<>();
            list.add(new FilterBean("全部", "all"));
            list.add(new FilterBean("自营", "self"));
            list.add(new FilterBean("商户", "shop"));

            mFilterMenuPopwindow.setListData(list);
            mFilterMenuPopwindow.setListener((position, filterType, text) -> {
                this.filter = filterType;
                // When "all" is chosen, the bar shows the generic filter label rather than the
                // entry's text.
                mTvFilter.setText("all".equals(filterType) ? "筛选" : text);
                onChooseRefresh();
                //隐藏popwindow
                if (mFilterMenuPopwindow != null && mFilterMenuPopwindow.isShowing()) {
                    mFilterMenuPopwindow.dismiss();
                }
            });
            mFilterMenuPopwindow.setOnDismissListener(() -> mIvFilter.setImageResource(R.mipmap.icon_down));
        }
        // Marks the current filter, which may have been reset by a refresh since the last opening.
        mFilterMenuPopwindow.setSelectType(filter);
        mFilterMenuPopwindow.showDropDown(mViewLine);
        mIvFilter.setImageResource(R.mipmap.icon_up);
    }

    //分类大popwindow
    private void showBigPurePopwindow() {
        if (mBigPurePopwindow == null) {
            // Created once; choosing an entry stores its id as categoryId and reloads.
            mBigPurePopwindow = new BigPurePopwindow(getActivity(), 1);
            mBigPurePopwindow.setListener((position, id, text) -> {
                this.categoryId = id;
                // When the id is "all", the bar shows the generic category label rather than the
                // entry's text.
                mTvClassify.setText("all".equals(id) ? "分类" : text);
                onChooseRefresh();
                //隐藏popwindow
                if (mBigPurePopwindow != null && mBigPurePopwindow.isShowing()) {
                    mBigPurePopwindow.dismiss();
                }
            });
            mBigPurePopwindow.setOnDismissListener(() -> mIvClassify.setImageResource(R.mipmap.icon_down));
        }
        mBigPurePopwindow.setSelectType(categoryId);
        mBigPurePopwindow.showDropDown(mViewLine);
        mIvClassify.setImageResource(R.mipmap.icon_up);
    }

    //更多分类目录
    private void showMorePopupWindow() {
        if (moreClassPopwindow == null) {
            moreClassPopwindow.setOnDismissListener(() -> mIvClassify.setImageResource(R.mipmap.icon_down));
        }

        moreClassPopwindow.isShowHead(false);
        moreClassPopwindow.showDropDown(mViewLine);
        mIvClassify.setImageResource(R.mipmap.icon_up);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        mHomePresenter.getBannerAndOperator();
        mPresenter.getPreSell();
        categoryId = "all";
        sort = "all";
        filter = "all";
        mTvSort.setText(getString(R.string.sort_all));
        mTvFilter.setText(getString(R.string.filter));
        mTvClassify.setText(getString(R.string.classify));
        mPresenter.getGoodsList(pageIndex, categoryId, sort, filter);
    }

    //筛选时的刷新
    public void onChooseRefresh() {
        pageIndex = 1;
        mHomePresenter.getBannerAndOperator();
        mPresenter.getPreSell();
        mPresenter.getGoodsList(pageIndex, categoryId, sort, filter);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request; getGoodsListFail lowers it again so the next
        // load-more asks for the same page.
        pageIndex++;
        mPresenter.getGoodsList(pageIndex, categoryId, sort, filter);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rapid repeat taps are ignored, and rows whose id is null or empty are not opened.
        if (!CommonUtils.isFastClick()) {
            if (!TextUtils.isEmpty(mAdapter.getData().get(position).getId()))
                ARouter.getInstance()
                        .build("/visitor/goodsDetailNew")
                        .withString("goodsID", mAdapter.getData().get(position).getId()).navigation();
        }
    }

    @Override
    public void getGoodsListSuccess(List<HomeGoodsSearch.HomeGoodsSearchBean> list) {
        // Stops the pull-to-refresh spinner if this load came from onRefresh.
        if (mSrlMall != null && mSrlMall.isRefreshing()) {
            mSrlMall.setRefreshing(false);
        }
        // Page 1 replaces the data. An empty result becomes a single blank bean shown in one
        // column with load-more turned off; the list passed in is modified for this.
        if (pageIndex == 1) {
            if (list.size() == 0) {
                list.add(new HomeGoodsSearch.HomeGoodsSearchBean());
                yfGridLayoutManager.setSpanCount(1);
                mAdapter.setNewData(list);
                mAdapter.setEnableLoadMore(false);
            } else {
                yfGridLayoutManager.setSpanCount(2);
                mAdapter.setNewData(list);
            }
        } else {
            // A later page is appended, and an empty page ends paging.
            if (list.size() > 0) {
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void getGoodsListFail(String msg) {
        // A failed first page shows the same one-column placeholder as an empty result. A failed
        // later page undoes the increment and leaves the adapter in its retry state.
        if (pageIndex == 1) {
            yfGridLayoutManager.setSpanCount(1);
            List<HomeGoodsSearch.HomeGoodsSearchBean> list = new ArrayList<>();
            list.add(new HomeGoodsSearch.HomeGoodsSearchBean());
            mAdapter.setNewData(list);
            mAdapter.setEnableLoadMore(false);
        } else {
            pageIndex--;
            mAdapter.loadMoreFail();
        }
        ToastUtils.showShort(msg);
        if (mSrlMall != null && mSrlMall.isRefreshing()) {
            mSrlMall.setRefreshing(false);
        }
    }

    @Override
    public void getGoodsRecommendSuccess(List<HomeGoodsSearch.HomeGoodsSearchBean> list) {
        if (list.size() != 0) {
            MallSearchBean searchBean = new MallSearchBean();
            searchBean.setRecomGoodsArr(list);
            searchBean.setItemType(2);
            searchList.add(searchBean);
        }
        mSearchAdapter.setNewData(searchList);
    }

    @Override
    public void getMallSearchSuccess(MallSearchBean mallSearchBean) {
        if (mallSearchBean != null) {
            if (mallSearchBean.getShopArr().size() != 0) {
                MallSearchBean searchBean = new MallSearchBean();
                searchBean.setShopArr(mallSearchBean.getShopArr());
                searchBean.setItemType(0);
                searchList.add(searchBean);
            }

            if (mallSearchBean.getGoodsArr().size() != 0) {
                MallSearchBean searchBean = new MallSearchBean();
                searchBean.setGoodsArr(mallSearchBean.getGoodsArr());
                searchBean.setItemType(1);
                searchList.add(searchBean);
            }

           if (mallSearchBean.getRecomGoodsArr().size() != 0) {
                MallSearchBean searchBean = new MallSearchBean();
                searchBean.setRecomGoodsArr(mallSearchBean.getRecomGoodsArr());
                searchBean.setItemType(2);
                searchList.add(searchBean);
            }
            if (mallSearchBean.getShopArr().size() == 0 && mallSearchBean.getGoodsArr().size() == 0){
                ToastUtils.showShort("换个关键词试试");
            }

        }

        mSearchAdapter.setNewData(searchList);
    }

    @Override
    public void getPreSellSuccess(MallPreSellBean mPreSellBean) {
        if (mPreSellBean != null) {
            if (!TextUtils.isEmpty(mPreSellBean.getUrl())) {
                mRlPreSell.setVisibility(View.VISIBLE);
                this.mPreSellBean = mPreSellBean;
                Glide.with(APP.getContext())
                        .load(mPreSellBean.getImage())
                        .apply(new RequestOptions().placeholder(R.mipmap.default_img)
                                .dontAnimate().error(R.mipmap.default_img))
                        .into(mIvPreSell);
            }else{
                mRlPreSell.setVisibility(View.GONE);
            }

            // The new-comer block follows the server's visibility flag, independent of the
            // pre-sell URL.
            mLlNewComer.setVisibility(mPreSellBean.isIsVisible()?View.VISIBLE:View.GONE);

            // Only the first new-comer item is shown: its name, new-comer price and struck-through
            // original price, each prefixed with the yuan sign.
            if (mPreSellBean.getNewComer() != null && mPreSellBean.getNewComer().size() != 0) {
                mTvGoodsName.setText(mPreSellBean.getNewComer().get(0).getName());
                mTvNewComerPrice.setText(String.format("￥%s", DecimalFormatUtils.getInstance().getDouble(mPreSellBean.getNewComer().get(0).getMinNewComerPrice())));
                mTvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                mTvOriginalPrice.setText(String.format("￥%s", DecimalFormatUtils.getInstance().getDouble(mPreSellBean.getNewComer().get(0).getPrice())));
                // The cover is the first photo key turned into a URL by Contain.getImageUrl and is
                // skipped when there are no keys.
                if (mPreSellBean.getNewComer().get(0).getPhotoKeys() != null && mPreSellBean.getNewComer().get(0).getPhotoKeys().size() > 0) {
                    Glide.with(getActivity())
                            .load(Contain.getImageUrl(getActivity(), mPreSellBean.getNewComer().get(0).getPhotoKeys().get(0)))
                            .into(mIvGoodsCover);
                }
            }
        } else {
            // A null result hides both the pre-sell and new-comer blocks.
            mRlPreSell.setVisibility(View.GONE);
            mLlNewComer.setVisibility(View.GONE);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        String message = event.getMessage();
        if (EventConfig.MALL_CLASS.equals(message)) {
            ChildrenClass childrenClass = event.getChildrenClass();
            if (childrenClass != null) {
                categoryId = childrenClass.getId();
                mTvClassify.setText(childrenClass.getName());
                onChooseRefresh();
                if (moreClassPopwindow != null)
                    moreClassPopwindow.dismiss();
            }
        }
    }

    @Override
    public void setItemData(List<HomeFragmentItemBean> mHomeConfigs) {

    }

    @Override
    public void setItemData(int positon, HomeFragmentItemBean mHomeConfigs) {
        mOperatorItemAdapter.setNewData(mHomeConfigs.getHomeOperator());
    }

    @Override
    public void addItemData(HomeFragmentItemBean itemData, int position) {

    }

    @Override
    public HomeFragmentItemBean getItemData(int position) {
        return null;
    }

    @Override
    public void setBanner(List banners) {
        mBannerMall.setImages(banners);
        mBannerMall.start();
    }

    @Override
    public void addItemData(List<HomeFragmentItemBean> mHomeConfigs) {

    }

    @Override
    public void setRecommendData(RecommendBean data) {

    }

    @Override
    public void addRecommendData(RecommendBean data) {

    }

    @Override
    public void setEnv(boolean isPreRelease) {

    }

    @Override
    public void getHomeConfigSuccess(HomeConfigBean data) {

    }

    @Override
    public void onRefreshEnd() {

    }

    @Override
    public void loadMoreEnd() {

    }

    @Override
    public void requestMineDataFail(String msg) {

    }

    @Override
    public void getRecommendDataFail(String msg) {

    }

    @Override
    public void requestMineDataSuccess(UserData data) {

    }
    @Override
    public void getSortSuccess(List<SortItemBean.DataBean> mSortItemBean) {

    }

    @Override
    public void onDragStateChanged(int newState, Badge badge, View targetView) {

    }

    @Override
    public void getOnePriceGoodsListSuccess(List<OnePriceGoodsBean.HomeGoodsSearchBean> list) {
    }

    @Override
    public void getShopRecomSuccess(HomeStore data) {
    }

    @Override
    public void getShopRecomFail(String msg) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_top_search:
                ARouter.getInstance().build("/visitor/search")
                        .navigation(getContext());
                break;
            case R.id.rl_pre_sell:
                if (mPreSellBean != null)
                    ARouter.getInstance()
                            .build("/visitor/x5webview")
                            .withString("url", mPreSellBean.getUrl() + "?comefrom=app&time=" + System.currentTimeMillis())
                            .navigation(getContext());
                break;
            case R.id.rl_more_expert:
                ARouter.getInstance()
                        .build("/visitor/kampoSearch")
                        .withString("searchText", "全部")
                        .withString("categoryId", "all")
                        .navigation(getContext());
                break;
            case R.id.tv_mall_free:
                ARouter.getInstance()
                        .build("/root/zero_auction")
                        .navigation();
                break;
            case R.id.tv_mall_collage:
                ARouter.getInstance()
                        .build("/root/fight_to_buy")
                        .navigation();
                break;
            case R.id.tv_mall_more:
                ARouter.getInstance()
                        .build("/root/last_auction")
                        .navigation();
                break;
            case R.id.tv_mall_store:
                ARouter.getInstance()
                        .build("/visitor/goodShop").
                        navigation(getContext());
                break;
            case R.id.tv_new_comer_more:
            case R.id.ll_new_comer:
                if (mPreSellBean != null)
                    ARouter.getInstance().build("/visitor/x5webview")
                            .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/newUserArea.html?comefrom=app&time=" + System.currentTimeMillis())
                            .navigation(getContext());
                break;
            case R.id.ll_appraise:
                ARouter.getInstance().build("/root/appraisal_square")
                        .navigation();
                break;
            case R.id.ll_live:
                ARouter.getInstance().build("/visitor/liveList")
                        .navigation();
                break;
        }
    }

}
