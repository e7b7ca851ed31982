/*
 * Drives a mall screen made of two lists: a two-column list of recommended auction goods, and a
 * keyword search list that replaces it. The goods list carries a header view with a banner, icon
 * shortcuts, a paged category strip and recommended shops. Three presenters are created in
 * onCreateView and report back through the view callbacks here: MallPresenter handles pre-sell
 * settings, recommendations and search, HomePresenter handles the banner, and
 * AuctionDetailPresenter handles single-auction refreshes. The shared fields pageIndex and
 * categoryId decide which page a refresh, load-more or category event asks for. EventBus
 * registration pairs with onDestroy, and the one-minute ticker started in onResume is disposed in
 * onPause.
 */
package com.vellelio.juyiting.fragment.main2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.fragment.BaseMVPFragment;
import com.vincent.filepicker.Util;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.HomeOperatorItemAdapter;
import com.vellelio.juyiting.adapter.MallSearchAdapter;
import com.vellelio.juyiting.adapter.RecommendAuctionAdapter;
import com.vellelio.juyiting.adapter.ShopRecomeAdapter;
import com.vellelio.juyiting.adapter.SortAdapter;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.ChildrenClass;
import com.vellelio.juyiting.bean.HomeConfigBean;
import com.vellelio.juyiting.bean.HomeFragmentItemBean;
import com.vellelio.juyiting.bean.HomeGoodsSearch;
import com.vellelio.juyiting.bean.HomeStore;
import com.vellelio.juyiting.bean.MallPreSellBean;
import com.vellelio.juyiting.bean.MallSearchBean;
import com.vellelio.juyiting.bean.OnePriceGoodsBean;
import com.vellelio.juyiting.bean.RecommendBean;
import com.vellelio.juyiting.bean.SingleAuctionDetailBean;
import com.vellelio.juyiting.bean.SortItemBean;
import com.vellelio.juyiting.bean.SpecialDetailBean;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.bean.user.AttentionBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.auctiondetail.AuctionDetailPresenter;
import com.vellelio.juyiting.mvp.auctiondetail.AuctionDetailView;
import com.vellelio.juyiting.mvp.home.HomeContract;
import com.vellelio.juyiting.mvp.home.HomePresenter;
import com.vellelio.juyiting.mvp.mall.MallPresenter;
import com.vellelio.juyiting.mvp.mall.MallView;
import com.vellelio.juyiting.utils.BannerImageLoader;
import com.vellelio.juyiting.utils.CommonUtils;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.view.HorizontalPageLayoutManager;
import com.vellelio.juyiting.view.PagingScrollHelper;
import com.vellelio.juyiting.widget.YFGridLayoutManager;
import com.vellelio.juyiting.widget.dialog.ReceiveAwardDialog;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;

/**
 * The ARouter path lets other screens build this fragment by route. The implemented interfaces
 * make it the listener for swipe refresh, item clicks, banner pages and category-strip pages, and
 * the view for all three presenters.
 */
@Route(path = "/main/mall")
public class MallFragment extends BaseMVPFragment<MallPresenter>
    implements SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener,
    MallView,
    HomeContract.IHomeView, View.OnClickListener,
    PagingScrollHelper.onPageChangeListener, ViewPager.OnPageChangeListener,
    AuctionDetailView {

  /**
   * Floating red-packet entry. getPreSellSuccess shows or hides it, and startAnimation moves its
   * translationX and rotation between a resting pose and a tilted, half-shifted pose tracked by
   * isIn.
   */
  @BindView(R.id.iv_red_packet)
  LinearLayout mIvRedPacket;

  @BindView(R.id.rv_mall)
  RecyclerView mRvMall;
  @BindView(R.id.srl_mall)
  SwipeRefreshLayout mSrlMall;
  @BindView(R.id.iv_to_top)
  ImageView mIvToTop;
  @BindView(R.id.rv_mall_search)
  RecyclerView mRvMallSearch;

  /**
   * Assigned in onCreateView and returned by initDaggerPresenter; it holds null until then.
   */
  private MallPresenter mPresenter;
  /**
   * One-based page number of the recommendation list. Refresh paths reset it to 1, the load-more
   * lambda raises it before requesting, and getRecommendDataFail lowers it again after a failed
   * later page.
   */
  private int pageIndex = 1;
  private RecommendAuctionAdapter recommendAuctionAdapter;
  private YFGridLayoutManager yfGridLayoutManager;
  LinearLayout mLlHead;
  @BindView(R.id.mall_head_serch_rl)
  RelativeLayout titleBg;
  RelativeLayout mRlMoreExpert;
  Banner mBannerMall;
  RecyclerView mRvExpert;
  @BindView(R.id.tv_red_packet_amount)
  TextView mRedPacketAmount;
  private ShopRecomeAdapter mShopRecomeAdapter;
  /**
   * Scroll offset measured on the previous onScrolled call; the difference from the new offset
   * gives the direction of each scroll step.
   */
  private int lastScrollY;
  /**
   * Height of adapter position 0, the header, recorded by getScollYHeight while the header is the
   * first visible item and added to offsets of rows below it.
   */
  private int headerItemHeight;
  private int sizeTabHeight;
  private int screenWidth;
  private int screenHeight;
  private WindowManager.LayoutParams wmParams;
  private WindowManager mWindowManager;
  ImageView mIvPreSell;
  private MallPreSellBean mPreSellBean;
  @BindView(R.id.tv_red_packet_unit)
  TextView mRedPacketUnit;
  private ImageView mImgAppraise;
  private ImageView mImgLive;
  private ImageView mImgNewComer;
  private RelativeLayout mRlTopSearch;
  private ImageView mImgMallFree;
  private ImageView mImgMallMore;
  private HomeOperatorItemAdapter mOperatorItemAdapter;
  private LinearLayout mBannerLl;
  private LinearLayout mDoneLinearLl;
  /**
   * Created on the first pre-sell response that carries a new-user task, then reused by later
   * responses.
   */
  private ReceiveAwardDialog mAwardDialog;
  HomePresenter mHomePresenter;
  private RelativeLayout mModuleRl;
  LinearLayout mExpertLl;

  @BindView(R.id.ll_filter_bar)
  LinearLayout mLlFilterBar;
  @BindView(R.id.tv_sort)
  TextView mTvSort;
  @BindView(R.id.iv_sort)
  ImageView mIvSort;
  @BindView(R.id.tv_filter)
  TextView mTvFilter;
  @BindView(R.id.iv_filter)
  ImageView mIvFilter;
  @BindView(R.id.tv_classify)
  TextView mTvClassify;
  @BindView(R.id.iv_classify)
  ImageView mIvClassify;
  @BindView(R.id.rl_search)
  RelativeLayout mRlSearch;
  @BindView(R.id.edt_search)
  EditText mEdtSearch;
  @BindView(R.id.tv_cancel)
  TextView mTvCancel;
  //下部排序
  private RecyclerView mSortRecyclerview;
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.view_line)
  View mViewLine;


  /**
   * Sent with every recommendation request; MALL_CLASS events change it, while onRefresh and the
   * cancel button put it back to all.
   */
  private String categoryId = "all";//类目id，默认all
  private String sort = "all";//排序参数，默认all
  private String filter = "all";//筛选参数，默认all

  private MallSearchAdapter mSearchAdapter;

  /**
   * Sections of the current search result. The list is cleared before each keyword request, both
   * search callbacks append to it, and each callback hands the whole list to the search adapter.
   */
  private List<MallSearchBean> searchList = new ArrayList<>();
  private boolean isFirst = true;
  private ArrayList<String> images=new ArrayList<>();
  private String mWord;
  /**
   * True while a red-packet animation runs; the tap handler starts no new animation while it is
   * set.
   */
  private boolean isPlay=false;
  /**
   * True once the red packet has moved to its tilted, shifted pose; scrolling and tapping use it
   * to choose the direction of the next animation.
   */
  private boolean isIn=false;
  private HorizontalPageLayoutManager horizontalPageLayoutManager=null;
  /**
   * Number of page dots under the category strip, one per group of four items; 0 means the dots
   * have not been built yet.
   */
  private int sizeCount=0;
  /**
   * Set by a NEWGIFT_FINISH event and cleared once the award dialog is shown, so one event allows
   * one dialog.
   */
  private boolean isNewGiftFinish;
  /**
   * Number of banner dots currently built; setBannerIndicator skips rebuilding when a new banner
   * list has the same size.
   */
  private int mBannerCount = 0;
  private AuctionDetailPresenter mAuctionDetailPresenter;
  private int mAuctionPosition;
  /**
   * Holds the minute ticker. startCount creates it on each onResume and onPause nulls it, so it
   * exists only while the fragment is resumed.
   */
  private CompositeDisposable mCompositeDisposable;

  private PagingScrollHelper mScrollHelper;
  private SortAdapter mSortAdapter;

  @NonNull
  @Override
  public MallPresenter initDaggerPresenter() {
    // Returns the field as it stands; onCreateView is what fills it.
    return mPresenter;
  }

  @Override
  public void onCreateView(@Nullable Bundle savedInstanceState) {
    setContentView(R.layout.fragment_mall);
    ButterKnife.bind(this, getContentView());
    QMUIStatusBarHelper.translucent(getActivity());
    QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
    // Registration here pairs with the unregister in onDestroy; while registered, onMessageEvent
    // receives CommonEvent posts on the main thread.
    EventBus.getDefault().register(this);
    mPresenter = new MallPresenter(this);
    mHomePresenter = new HomePresenter(this);
    mAuctionDetailPresenter=new AuctionDetailPresenter(this);
    // Order matters here. initViews builds the header views, adapters and mScrollHelper that
    // initListener attaches to, and initDatas needs the presenters created just above.
    initViews();
    initListener();
    initDatas();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // The content view is null before onCreateView, so visibility changes that arrive earlier do
    // nothing.
    if (isVisibleToUser && getContentView() != null) {
      // The first visible call after the view exists loads banner, pre-sell and page-one data
      // again; later calls refresh only the pre-sell settings.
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
    getPreSell();
    // Each resume starts a fresh ticker, because onPause disposed the previous one and nulled the
    // field.
    startCount();
    if (mScrollHelper != null) {
      // Returns the category strip to its first page whenever the fragment comes back.
      mScrollHelper.reSet();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Disposing stops the interval subscription; the field is then nulled so nothing reuses the
    // disposed container.
    mCompositeDisposable.dispose();
    mCompositeDisposable.clear();
    mCompositeDisposable=null;
  }

  public void getPreSell() {
    // Guarded because the presenter is created only in onCreateView, and this method is public.
    if (mPresenter != null) {
      mPresenter.getPreSell();
    }
  }

  private void initViews() {
    // Two spans for goods cards; setRecommendData switches to one span when it shows the single
    // empty placeholder.
    yfGridLayoutManager = new YFGridLayoutManager(getActivity(), 2);
    mRvMall.setLayoutManager(yfGridLayoutManager);
    recommendAuctionAdapter = new RecommendAuctionAdapter(null,
        getResources().getDisplayMetrics().widthPixels);
    recommendAuctionAdapter.bindToRecyclerView(mRvMall);
    recommendAuctionAdapter.setEmptyView(R.layout.layout_empty);
    // Load-more starts off; setRecommendData turns it on according to the server's hasNext flag.
    recommendAuctionAdapter.setEnableLoadMore(false);

    //搜索结果列表
    mRvMallSearch.setLayoutManager(new LinearLayoutManager(getActivity()));
    mSearchAdapter = new MallSearchAdapter(null);
    mSearchAdapter.bindToRecyclerView(mRvMallSearch);
    mSearchAdapter.setEmptyView(R.layout.search__nothing_layout);
    mRvMallSearch.setNestedScrollingEnabled(false);

    //头部布局
    mHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_collapsing_mall, null);
    mBannerMall = mHeadView.findViewById(R.id.banner_mall);
    mRvExpert = mHeadView.findViewById(R.id.rv_expert);
    mLlHead = mHeadView.findViewById(R.id.ll_head);

    mSortRecyclerview=mHeadView.findViewById(R.id.recyclerview_sort);
    mDoneLinearLl=mHeadView.findViewById(R.id.mall_linear_ll);

    // Unlike the views around it, this one comes from the fragment's own layout and not from the
    // header.
    mRlTopSearch = (RelativeLayout) findViewById(R.id.rl_top_search);
    mRlMoreExpert = mHeadView.findViewById(R.id.rl_more_expert);
    mIvPreSell = mHeadView.findViewById(R.id.iv_pre_sell);
    mImgNewComer = mHeadView.findViewById(R.id.img_new_comer);
    mImgLive = mHeadView.findViewById(R.id.img_live);
    mImgAppraise = mHeadView.findViewById(R.id.img_appraise);
    mImgMallMore = mHeadView.findViewById(R.id.img_mall_more);
    mImgMallFree = mHeadView.findViewById(R.id.img_mall_free);
    mModuleRl = mHeadView.findViewById(R.id.module_rl);
    mExpertLl = mHeadView.findViewById(R.id.expert_ll);
    mBannerLl = mHeadView.findViewById(R.id.banner_ll);
    mImgLive.setOnClickListener(this);
    mImgAppraise.setOnClickListener(this);
    mImgMallMore.setOnClickListener(this);
    mImgMallFree.setOnClickListener(this);
    mRlTopSearch.setOnClickListener(this);
    mRlMoreExpert.setOnClickListener(this);
    mImgNewComer.setOnClickListener(this);
    recommendAuctionAdapter.addHeaderView(mHeadView);
    // Recommended shops show in a three-column grid inside the header.
    GridLayoutManager manager = new GridLayoutManager(APP.getContext(), 3);
    mRvExpert.setLayoutManager(manager);
    mRvExpert.setNestedScrollingEnabled(false);
    //推荐精彩店铺数据
    mShopRecomeAdapter = new ShopRecomeAdapter(null);
    mShopRecomeAdapter.bindToRecyclerView(mRvExpert);

    // setDots counts one page per four category items, matching the second argument here.
    horizontalPageLayoutManager=new HorizontalPageLayoutManager(1,4);
    mSortRecyclerview.setLayoutManager(horizontalPageLayoutManager);
    //下部筛选分类数据
    mSortAdapter=new SortAdapter(null);
    // The helper pages the strip and reports the page index to onPageChange once
    // setOnPageChangeListener runs in initListener.
    mScrollHelper = new PagingScrollHelper();
    mScrollHelper.setUpRecycleView(mSortRecyclerview);
    mSortAdapter.bindToRecyclerView(mSortRecyclerview);
    mBannerMall.setImageLoader(new BannerImageLoader());
    // Banner slides change every 4000 ms.
    mBannerMall.setDelayTime(4000);
    mBannerMall.setBannerStyle(0);
  }

  private void initListener() {
    mBannerMall.setOnPageChangeListener(this);
    // The pre-increment means the first load-more asks for page 2, with a page size of 10 and the
    // current categoryId.
    recommendAuctionAdapter.setOnLoadMoreListener(() -> mPresenter.getRecommendData(++pageIndex, 10, categoryId),
        mRvMall);
    recommendAuctionAdapter.setOnItemClickListener(this);
    mSrlMall.setOnRefreshListener(this);

    // The filter is installed before the editor listener, so the text read on search has already
    // been filtered.
    setEditTextInhibitInputSpeChat(mEdtSearch);
    mEdtSearch.setOnEditorActionListener((v, actionId, event) -> {
      // IME_NULL covers an Enter key press, so both the keyboard's search key and Enter run the
      // search.
      if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
        //搜索功能在这里写
        InputMethodManager imm = (InputMethodManager) getActivity()
            .getSystemService(Context.INPUT_METHOD_SERVICE);
        mWord = mEdtSearch.getText().toString().trim();
        // A non-empty keyword hides the keyboard, swaps the goods grid for the search list, clears
        // old sections and requests results, then returns true to consume the action. An empty
        // keyword shows a toast and returns false.
        if (!mWord.isEmpty()) {
          hideSoftKeyboard();
          mRvMall.setVisibility(View.GONE);
          mRvMallSearch.setVisibility(View.VISIBLE);
          searchList.clear();
          mPresenter.getMallSearch(mWord);
          return true;
        } else {
            Toast.makeText(getActivity(), "请输入搜索内容！", Toast.LENGTH_SHORT).show();
        }
      }
      return false;
    });

    mRvMall.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int firstVisibleItemPosition = ((GridLayoutManager) recyclerView.getLayoutManager())
            .findFirstVisibleItemPosition();
        // Position 0 is the header, so the back-to-top button appears only once more than four
        // positions have scrolled past the top.
        if (firstVisibleItemPosition > 4) {
          mIvToTop.setVisibility(View.VISIBLE);
        } else {
          mIvToTop.setVisibility(View.GONE);
        }
        // Example: if lastScrollY was 100 and the new offset is 130, distance is 30, the content
        // moved up, and the red packet animates out unless it is already out.
        int scollYHeight = getScollYHeight(false, mHeadView.getHeight());
        int distance = scollYHeight - lastScrollY;//distance为每次手指滑动的距离变化
        lastScrollY = scollYHeight;//没次滚动，都要更新该值
        // The isIn checks make the animation run only when the scroll direction changes, not on
        // every scroll step.
        if (distance > 0) {//distance>0，则向上滚动
          if (isIn) {
            return;
          }
          startAnimation();
        } else {
          if (!isIn) {
            return;
          }
          startAnimation();
        }
      }
    });
    mBannerMall.setOnBannerListener(new OnBannerListener() {
      @Override
      public void OnBannerClick(int position) {
        // Banner taps are handed to HomePresenter with the tapped position and no extra data.
        mHomePresenter.bannerClick(position, null);
      }
    });
    mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics dm = getResources().getDisplayMetrics();
    screenWidth = dm.widthPixels;
    screenHeight = dm.heightPixels;
    mIvRedPacket.setVisibility(View.VISIBLE);
    mIvRedPacket.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Login is checked first. A red packet at rest opens the invite page, with the current
        // time appended so each URL differs. A tilted red packet is brought back by a tap unless
        // an animation is still running.
        if (!LoginManager.getInstance().isLogin()) {
          LoginManager.getInstance().toLogin(getActivity());
          return;
        }
        if (!isIn) {
          ARouter.getInstance().build("/visitor/x5webview").withString("url",
              Contain.HTTPCONFIG.HTML_HOST + "yftdwap/activity/inviteFriends.html?time="+System.currentTimeMillis()).navigation(getContext());//我的邀请
          return;
        }
        if (!isPlay) {
          startAnimation();
        }
      }
    });
    // mScrollHelper exists only after initViews, which is one reason initViews must run first.
    mScrollHelper.setOnPageChangeListener(this);
  }

  public void startAnimation() {
    isPlay = true;
    // This local shadows the field: it is the red packet's own width. Example: a 120 px wide view
    // slides to translationX 60 and rotates to -45 degrees, and the return animation takes both
    // back to 0.
    int screenWidth = mIvRedPacket.getWidth();
    AnimatorSet set = new AnimatorSet();
    AnimatorSet set1 = new AnimatorSet();
    // Both sets start from the current rotation and translation, so a reversal begins from
    // wherever the view is now.
    float rotation = mIvRedPacket.getRotation();
    float translationX = mIvRedPacket.getTranslationX();

    ObjectAnimator translate = ObjectAnimator
        .ofFloat(mIvRedPacket, "translationX", translationX, screenWidth / 2);
    ObjectAnimator rotate = ObjectAnimator.ofFloat(mIvRedPacket, "rotation", rotation, -45f);

    ObjectAnimator translate1 = ObjectAnimator
        .ofFloat(mIvRedPacket, "translationX", translationX, 0);
    ObjectAnimator rotate1 = ObjectAnimator.ofFloat(mIvRedPacket, "rotation", rotation, 0);

    set.playTogether(translate, rotate);
    set1.playTogether(translate1, rotate1);
    if (!isIn) {
      set.setDuration(800).start();
      // isIn flips as the animation starts, not when it ends, so a scroll event during the 800 ms
      // already sees the new state.
      isIn = true;
    } else {
      isIn = false;
      set1.setDuration(800).start();
    }
    // Clears isPlay after the same 800 ms that both animations last.
    mIvRedPacket.postDelayed(() -> isPlay = false, 800);
  }

  /**
   * Estimates how far mRvMall has scrolled by taking every position below the header to be as tall
   * as the first visible child. While the header is first, it records the header height and
   * returns the header's negated top. Example: header 600 px, first visible position 5 with height
   * 300 and top -50, gives 4*300 + 600 + 50 = 1850.
   */
  private int getScollYHeight(boolean offsetScroll, int titleHeight) {
    // 获取当前第一个可见view
    GridLayoutManager layoutManager = (GridLayoutManager) mRvMall.getLayoutManager();
    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
    View firstVisiableChildView = layoutManager.findViewByPosition(firstVisibleItemPosition);
    int itemHeight = firstVisiableChildView.getHeight();
    int position = firstVisibleItemPosition;
    if (firstVisibleItemPosition != 0) {
      firstVisibleItemPosition = (firstVisibleItemPosition - 1) * itemHeight + headerItemHeight;
    } else {
      sizeTabHeight = mHeadView.getMeasuredHeight();
      headerItemHeight = itemHeight;
      firstVisibleItemPosition = 0;
    }
    if (offsetScroll) {
      // With offsetScroll set, the result is position times item height, plus titleHeight, minus
      // the child's top; the scroll listener passes false, so it does not reach this branch.
      return position * itemHeight + titleHeight - firstVisiableChildView.getTop();
    }
    return firstVisibleItemPosition - firstVisiableChildView.getTop();
  }

  //禁止edittext输入特殊字符
  public void setEditTextInhibitInputSpeChat(EditText editText) {
    InputFilter filter = new InputFilter() {
      @Override
      public CharSequence filter(CharSequence source, int start, int end,
          Spanned dest, int dstart, int dend) {
        // Any inserted chunk that contains one of these ASCII or full-width punctuation characters
        // is rejected whole.
        String speChat = "[`~!@#$%^&*()+=|{}:;,\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";//要过滤掉的字符
        Pattern pattern = Pattern.compile(speChat);
        Matcher matcher = pattern.matcher(source.toString());
        if (matcher.find()) {
          ToastUtils.showShort("不能输入特殊符号");
          // Returning an empty string drops the inserted text; returning null keeps it unchanged.
          return "";
        }
        return null;
      }
    };
    // setFilters replaces the EditText's filter array, so this becomes its only filter.
    editText.setFilters(new InputFilter[]{filter});

  }

  private void initDatas() {
    // Loads banner data, pre-sell settings and the current page of recommendations for the current
    // category.
    mHomePresenter.getBannerAndOperator();
    mPresenter.getPreSell();
    mPresenter.getRecommendData(pageIndex, 10, categoryId);
  }


  @OnClick({R.id.iv_search, R.id.tv_cancel, R.id.iv_to_top})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_search: {
        ARouter.getInstance().build("/visitor/search").navigation(getContext());
        break;
      }
      case R.id.iv_to_top: {
        mRvMall.smoothScrollToPosition(0);
        break;
      }
      // Cancel leaves search mode: it clears the keyword, shows the goods grid and filter bar
      // again, resets category, sort and filter with their labels, then reloads page 1.
      case R.id.tv_cancel: {
        mEdtSearch.setText("");
        mRlSearch.setVisibility(View.GONE);
        mRvMall.setVisibility(View.VISIBLE);
        mRvMallSearch.setVisibility(View.GONE);
        mLlFilterBar.setVisibility(View.VISIBLE);
        categoryId="all";
        sort="all";
        filter="all";
        mTvSort.setText(getString(R.string.sort_all));
        mTvFilter.setText(getString(R.string.filter));
        mTvClassify.setText(getString(R.string.classify));
        onChooseRefresh();
        break;
      }
    }
  }


  @Override
  public void onRefresh() {
    // The swipe indicator is turned off later by setRecommendData or getRecommendDataFail, not
    // here.
    pageIndex = 1;
    mHomePresenter.getBannerAndOperator();
    mPresenter.getPreSell();
    categoryId="all";
    sort="all";
    filter="all";
    mTvSort.setText(getString(R.string.sort_all));
    mTvFilter.setText(getString(R.string.filter));
    mTvClassify.setText(getString(R.string.classify));
    mPresenter.getRecommendData(pageIndex, 10, categoryId);
  }

  private void reSetDoneLinear(){
    // Nothing to reset until setDots has built at least one dot.
    if (sizeCount<=0){
      return;
    }
    if (mScrollHelper != null) {
      mScrollHelper.reSet();
    }
    // Scrolls the strip back to its first page and highlights only the first dot.
    for (int i=0;i<sizeCount;i++){
      if (i==0){
        mDoneLinearLl.getChildAt(i).setEnabled(true);
      }else{
        mDoneLinearLl.getChildAt(i).setEnabled(false);
      }
    }
  }

  /**
   * Reloads page 1 but keeps the current categoryId, so a chosen category stays in effect.
   */
  public void onChooseRefresh() {
    pageIndex = 1;
    mHomePresenter.getBannerAndOperator();
    mPresenter.getPreSell();
    mPresenter.getRecommendData(pageIndex, 10, categoryId);
  }

  @Override
  public void onLoadMoreRequested() {
    pageIndex++;

  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // isFastClick gates repeated taps, and items with an empty id open nothing.
    if (!CommonUtils.isFastClick()) {
      RecommendBean.DataBean itemData = recommendAuctionAdapter.getData()
          .get(position);
      if (!TextUtils.isEmpty(itemData.getId())) {
        ARouter.getInstance().build("/visitor/auction_info_x5webview")
            .withString("url",
                Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id=" + itemData.getId())
            .navigation(getContext());

      }
    }
  }

  @Override
  public void getGoodsRecommendSuccess(List<HomeGoodsSearch.HomeGoodsSearchBean> list) {
    // The recommended section uses item type 2 and is added only when there are goods to show.
    if (list.size() != 0) {
      MallSearchBean bean = new MallSearchBean();
      bean.setRecomGoodsArr(list);
      bean.setItemType(2);
      searchList.add(bean);
    }
    mSearchAdapter.setNewData(searchList);
  }

  @Override
  public void getMallSearchSuccess(MallSearchBean bean) {
    if (bean!=null){
      // Sections are added in the order shops (type 0), goods (type 1), then recommended goods
      // (type 2), and only when non-empty.
      if (bean.getShopArr().size() != 0) {
        MallSearchBean shopBean = new MallSearchBean();
        shopBean.setShopArr(bean.getShopArr());
        shopBean.setItemType(0);
        searchList.add(shopBean);
      }

      if (bean.getGoodsArr().size() != 0) {
        MallSearchBean goodsBean = new MallSearchBean();
        goodsBean.setGoodsArr(bean.getGoodsArr());
        goodsBean.setItemType(1);
        searchList.add(goodsBean);
      }

      if (bean.getRecomGoodsArr().size() != 0) {
        MallSearchBean recommendBean = new MallSearchBean();
        recommendBean.setRecomGoodsArr(bean.getRecomGoodsArr());
        recommendBean.setItemType(2);
        searchList.add(recommendBean);
      }

      // The hint toast depends only on shops and goods, so it still shows when only recommended
      // goods came back.
      if (bean.getShopArr().size() == 0 && bean.getGoodsArr().size() == 0) {//两者都为0是显示
        ToastUtils.showShort("换个关键词试试");
      }
    }
    mSearchAdapter.setNewData(searchList);
  }

  @Override
  public void getPreSellSuccess(MallPreSellBean mPreSellBean) {
    if (mPreSellBean != null) {
      MallPreSellBean.inviteInfoBean inviteInfo = mPreSellBean.getInviteInfo();
      int appIconFlag = mPreSellBean.getAppIconFlag();
      // The app icon flag is stored on the application object for use elsewhere.
      APP.getInstance().setAppIconFlag(appIconFlag);
      if (inviteInfo != null) {
        int cashOne = inviteInfo.getReward1().getMoney();
        int cashTwo = inviteInfo.getReward2().getMoney();
        int coinOne = inviteInfo.getReward1().getArtCoin();
        int coinTwo = inviteInfo.getReward2().getArtCoin();
        int reallyCash = cashOne + cashTwo;
        int reallyCoin = coinOne + coinTwo;
        // Cash is preferred over coins. Example: rewards of 5 and 0 money show 5 with the cash
        // unit; with no money, coins of 3 and 2 show 5 with the coin unit; when both sums are 0
        // the red packet is hidden. A missing inviteInfo leaves the red packet as it was.
        if (reallyCash > 0) {
          mIvRedPacket.setVisibility(View.VISIBLE);
          mRedPacketUnit.setText("元");
          mRedPacketAmount.setText("" + reallyCash);
        } else if (reallyCoin > 0) {
          mIvRedPacket.setVisibility(View.VISIBLE);
          mRedPacketUnit.setText("艺豆");
          mRedPacketAmount.setText("" + reallyCoin);
        } else {
          mIvRedPacket.setVisibility(View.GONE);
        }
      }
      // The dialog is touched only while the activity is alive and the response carries a new-user
      // task.
      if (getActivity() != null &&
          getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()
          && mPreSellBean.getNewUserTask() != null) {
        int cash = mPreSellBean.getNewUserTask().getMoney();
        int coin = mPreSellBean.getNewUserTask().getArtCoin();
        if (mAwardDialog == null) {
          mAwardDialog = new ReceiveAwardDialog(getActivity());
        }
        // Both rewards show as coins plus cash; with only one, it shows alone, and with neither,
        // the label is left unchanged.
        if (cash > 0 && coin > 0) {
          mAwardDialog.setRewardAmount(coin + "艺豆+" + cash + "元");

        } else if (cash > 0) {
          mAwardDialog.setRewardAmount(cash + "元");

        } else if (coin > 0) {
          mAwardDialog.setRewardAmount(coin + "艺豆");
        }
        // Shown only after a NEWGIFT_FINISH event, for a logged-in user, with a non-zero reward;
        // clearing the flag limits it to one showing per event.
        if (isNewGiftFinish && LoginManager.getInstance().isLogin() && (cash > 0 || coin > 0)) {
          mAwardDialog.show();
          isNewGiftFinish = false;
        }
        mAwardDialog.setCloseListent(view -> {
          mAwardDialog.dismiss();
        });
        mAwardDialog.setGoListent(view -> {
          goToReceiveMoney();
        });
      }
      // Kept so the new-comer shortcut in onClick opens only after settings have arrived.
      this.mPreSellBean = mPreSellBean;
      mImgNewComer.setVisibility(mPreSellBean.isIsVisible() ? View.VISIBLE : View.GONE);
      ImageLoaderManager
          .loadNewComerImg(APP.getContext(),
              Contain.getImageUrl(APP.getContext(), mPreSellBean.getNewComerImg()), mImgNewComer);

      if (mPreSellBean.getActiveIcon() != null) {
        ImageLoaderManager.loadLiveImg(APP.getContext(),
            Contain.getImageUrl(APP.getContext(), mPreSellBean.getActiveIcon().getIconOne()),
            mImgLive);
        ImageLoaderManager
            .loadAppraiseImg(APP.getContext(),
                Contain.getImageUrl(APP.getContext(), mPreSellBean.getActiveIcon().getIconTwo()),
                mImgAppraise);
        ImageLoaderManager
            .loadpickerImg(APP.getContext(),
                Contain.getImageUrl(APP.getContext(), mPreSellBean.getActiveIcon().getIconThree()),
                mImgMallMore);
        ImageLoaderManager
            .loadFreeImg(APP.getContext(),
                Contain.getImageUrl(APP.getContext(), mPreSellBean.getActiveIcon().getIconFour()),
                mImgMallFree);
      }
      if (mPreSellBean.getThemeImg() != null) {
        if (!TextUtils.isEmpty(mPreSellBean.getThemeImg().getTitleText())) {
          mTvTitle.setText(mPreSellBean.getThemeImg().getTitleText());
        }
        if (!TextUtils.isEmpty(mPreSellBean.getThemeImg().getColor())) {
          // Only a six-character value is used, with a # prefixed before parsing, for example
          // FF8800 becomes #FF8800.
          if (mPreSellBean.getThemeImg().getColor().length() == 6) {
            int color = Color.parseColor("#" + mPreSellBean.getThemeImg().getColor());
            mTvTitle.setTextColor(color);
          }
        }
        if (!TextUtils.isEmpty(mPreSellBean.getThemeImg().getTitleImg())) {
          ImageLoaderManager.loadBg(
              Contain.getImageUrl(APP.getContext(), mPreSellBean.getThemeImg().getTitleImg()), titleBg);
        }
        // The module background uses the large image when the new-comer shortcut is visible and
        // the small image otherwise.
        if (mPreSellBean.isIsVisible()) {
          if (!TextUtils.isEmpty(mPreSellBean.getThemeImg().getBigBackground())) {
            ImageLoaderManager.loadBg(
                Contain.getImageUrl(APP.getContext(), mPreSellBean.getThemeImg().getBigBackground()), mModuleRl);
          }

        } else {
          if (!TextUtils.isEmpty(mPreSellBean.getThemeImg().getSmallBackground())) {
            ImageLoaderManager.loadBg(
                Contain.getImageUrl(APP.getContext(), mPreSellBean.getThemeImg().getSmallBackground()), mModuleRl);
          }
        }

      }

    } else {
      // A null response only hides the new-comer shortcut; the other header views keep their
      // state.
      mImgNewComer.setVisibility(View.GONE);
    }
  }

  @Override
  public void getSortSuccess(List<SortItemBean.DataBean> list) {
    if (list!=null){
      mSortAdapter.setNewData(list);
      // The first non-null list builds the dots; later lists only reset the strip and dots that
      // already exist.
      if (sizeCount==0){
        setDots(list);
      }else{
        reSetDoneLinear();
      }
    }
  }

  private void setDots(List<SortItemBean.DataBean> list){
    // Page count is the ceiling of size over four. Example: 10 items give 2 remainder 2, so 3
    // dots.
    int count = list.size() / 4;
    if (list.size() % 4 > 0) {
      sizeCount = count + 1;
    } else {
      sizeCount = count;
    }
    for (int i = 0; i < sizeCount; i++) {
      View view = new View(getActivity());
      view.setBackgroundResource(R.drawable.dot_background);
      view.setEnabled(false);

      // Each dot is 4 dp square, with a 4 dp left gap from the second dot on; the enabled dot is
      // the highlighted one.
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Util.dip2px(getActivity(), 4.0f),
          Util.dip2px(getActivity(), 4.0f));
      if (i != 0) {
        layoutParams.leftMargin = Util.dip2px(getActivity(), 4.0f);
      }

      mDoneLinearLl.addView(view, layoutParams);
    }
    if (sizeCount > 0) {
      mDoneLinearLl.getChildAt(0).setEnabled(true);
    }
  }

  @Override
  public void onPageChange(int index) {
    // Enables only the dot whose index matches the page reported by the paging helper.
    for (int i=0;i<sizeCount;i++){
      if (index==i){
        mDoneLinearLl.getChildAt(index).setEnabled(true);
      }else{
        mDoneLinearLl.getChildAt(i).setEnabled(false);
      }
    }
  }

  @Override
  public void getShopRecomSuccess(HomeStore mHomeStore) {
    if (mHomeStore != null) {
      // The recommended-shops section is shown only when at least one shop came back.
      if (mHomeStore.getmData() != null && mHomeStore.getmData().size() > 0) {
        mExpertLl.setVisibility(View.VISIBLE);
      } else {
        mExpertLl.setVisibility(View.GONE);
      }
      mShopRecomeAdapter.setNewData(mHomeStore.getmData());
    } else {
      mExpertLl.setVisibility(View.GONE);
    }


  }

  @Override
  public void getShopRecomFail(String msg) {
    ToastUtils.showShort(msg);
    mExpertLl.setVisibility(View.GONE);
  }


  @Override
  public void getHomeConfigSuccess(HomeConfigBean bean) {
  }

  @Override
  public void setRecommendData(RecommendBean bean) {
    // Ends the pull-to-refresh indicator whether or not the page has data.
    if (mSrlMall != null && mSrlMall.isRefreshing()) {
      mSrlMall.setRefreshing(false);
    }
    List<RecommendBean.DataBean> data = bean.getData();
    // An empty page shows one blank item in a single span, with load-more off, in place of the
    // goods grid.
    if (data.size() == 0) {
      yfGridLayoutManager.setSpanCount(1);
      List<RecommendBean.DataBean> list = new ArrayList<>();
      list.add(new RecommendBean.DataBean());
      recommendAuctionAdapter.setNewData(list);
      recommendAuctionAdapter.setEnableLoadMore(false);
    } else {
      yfGridLayoutManager.setSpanCount(2);
      recommendAuctionAdapter.setNewData(data);
      // Load-more stays on only while the server reports a next page; otherwise the adapter is
      // told the list has ended.
      recommendAuctionAdapter.setEnableLoadMore(bean.isHasNext());
      if (!bean.isHasNext()) {
        recommendAuctionAdapter.loadMoreEnd();
      }
    }
  }

  @Override
  public void addRecommendData(RecommendBean bean) {
    // Appends a later page; a null or empty page leaves the adapter's load-more state as it was.
    if (bean != null && bean.getData().size() > 0) {
      yfGridLayoutManager.setSpanCount(2);
      recommendAuctionAdapter.loadMoreComplete();
      List<RecommendBean.DataBean> data = bean.getData();
      recommendAuctionAdapter.addData(data);
      if (!bean.isHasNext()) {
        recommendAuctionAdapter.loadMoreEnd();
      }
    }
  }

  @Override
  public void loadMoreEnd() {
    recommendAuctionAdapter.loadMoreEnd();
  }

  @Override
  public void getRecommendDataFail(String msg) {
    // A failed first page shows the blank placeholder. A failed later page lowers pageIndex, so
    // the next load-more asks again for the same page: for example, pageIndex 3 fails, drops to 2,
    // and the next load-more requests 3.
    if (pageIndex == 1) {
      yfGridLayoutManager.setSpanCount(1);
      List<RecommendBean.DataBean> list = new ArrayList<>();
      list.add(new RecommendBean.DataBean());
      recommendAuctionAdapter.setNewData(list);
      recommendAuctionAdapter.setEnableLoadMore(false);
    } else {
      pageIndex--;
      recommendAuctionAdapter.loadMoreFail();
    }
    ToastUtils.showShort(msg);
    if (mSrlMall != null && mSrlMall.isRefreshing()) {
      mSrlMall.setRefreshing(false);
    }
  }

  private void goToReceiveMoney() {
    // Closes the award dialog first, then opens the invite page with type=3.
    if (mAwardDialog != null) {
      mAwardDialog.dismiss();
    }
    ARouter.getInstance().build("/visitor/x5webview")
        .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/activity/inviteFriends.html?type=3")
        .navigation(getContext());
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    // Matches the register call in onCreateView.
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(CommonEvent event) {
    String message = event.getMessage();
    // A MALL_CLASS event sets the category, shows its name and reloads page 1 of recommendations.
    if (EventConfig.MALL_CLASS.equals(message)) {
      ChildrenClass childrenClass = event.getChildrenClass();
      if (childrenClass != null) {
        categoryId=childrenClass.getId();
        mTvClassify.setText(childrenClass.getName());
        onChooseRefresh();
      }
    }else if (EventConfig.NEWGIFT_FINISH.equals(message)){
      isNewGiftFinish=true;
    }else if (EventConfig.REFRESH_SINGLE_AUCTION.equals(message)){
      mAuctionPosition=event.getPosition();
      // Positions outside the current data are ignored. The detail result is later matched by id
      // in requestGoodsDataSuccess, not by this position.
      if (mAuctionPosition<0 || mAuctionPosition>=recommendAuctionAdapter.getData().size()){
         return;
      }
      RecommendBean.DataBean itemData = recommendAuctionAdapter.getData()
          .get(mAuctionPosition);
      String  mAuctionId= itemData.getId();
      mAuctionDetailPresenter.requestAuctionGoodsDetail(mAuctionId);
    }

  }


  @Override
  public void setBanner(List banners) {
    // New images are set and dots rebuilt before the banner starts.
    mBannerMall.setImages(banners);
    setBannerIndicator(banners.size());
    mBannerMall.start();
  }

  /**
   * 设置Banner点指示器
   */
  private void setBannerIndicator(int count) {
    // Dots are rebuilt only when the banner count changes; each is a 15 by 4 dp bar with a 10 dp
    // gap from the second one on.
    if (mBannerCount == count) {
      return;
    }
    mBannerCount = count;
    if (mBannerLl != null) {
      mBannerLl.removeAllViews();
    }
    for (int i = 0; i < mBannerCount; i++) {
      View view = new View(getActivity());
      view.setBackgroundResource(R.drawable.banner_dot_background);
      view.setEnabled(false);
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Util
          .dip2px(getActivity(), 15.0f), Util.dip2px(getActivity(), 4.0f));
      if (i != 0) {
        layoutParams.leftMargin = Util.dip2px(APP.getContext(), 10.0f);
      }
      mBannerLl.addView(view, layoutParams);
    }
  }

  @Override
  public void onClick(View v) {
    // Routes the header shortcuts and the top search bar to their screens.
    switch (v.getId()) {
      case R.id.img_live: {
        ARouter.getInstance().build("/visitor/liveList").navigation();
        break;
      }
      case R.id.img_appraise: {
        ARouter.getInstance().build("/root/appraisal_square").navigation();
        break;
      }
      case R.id.img_mall_more: {
        ARouter.getInstance().build("/root/last_auction").navigation();
        break;
      }
      case R.id.img_mall_free: {
        ARouter.getInstance().build("/root/zero_auction").navigation();
        break;
      }
      case R.id.img_new_comer: {
        // The new-comer page opens only after pre-sell settings have loaded.
        if (mPreSellBean != null) {
          ARouter.getInstance().build("/visitor/x5webview").withString("url",
              Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/newUserArea.html?comefrom=app&time="+System.currentTimeMillis())
              .navigation(getContext());
        }
        break;
      }
      case R.id.rl_top_search: {
        ARouter.getInstance().build("/visitor/search").navigation(getContext());
        break;
      }
      case R.id.rl_more_expert: {
        ARouter.getInstance().build("/visitor/goodShop").navigation(getContext());
        break;
      }
    }
  }

  private void startCount() {
    mCompositeDisposable = new CompositeDisposable();
    // Emits at once, then every 60 seconds on the io scheduler, observed on the main thread. Each
    // tick rebinds every recommendation item, and errors are ignored.
    mCompositeDisposable.add(Observable.interval(0, 60, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableObserver<Object>() {
          @Override
          public void onNext(Object aLong) {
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



  /**
   * Header view inflated in initViews and used for scroll offset measurement.
   */
  private View mHeadView;


  /**
   * Only onPageSelected among the banner pager callbacks does any work.
   */
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void addItemData(HomeFragmentItemBean item, int position) {

  }

  @Override
  public void addItemData(List<HomeFragmentItemBean> dataList) {

  }

  @Override
  public void bidSuccess() {

  }

  @Override
  public void cancelAttentionSuccess(ResponseData<AttentionBean> data) {

  }

  @Override
  public void getGoodsListFail(String msg) {

  }

  @Override
  public void getGoodsListSuccess(List<HomeGoodsSearch.HomeGoodsSearchBean> list) {

  }

  @Override
  public void getOnePriceGoodsListSuccess(List<OnePriceGoodsBean.HomeGoodsSearchBean> list) {

  }

  @Override
  public HomeFragmentItemBean getItemData(int position) {
    // This screen keeps no home item list, so no item is returned.
    return null;
  }


  @Override
  public void onDragStateChanged(int state, Badge badge, View target) {

  }

  @Override
  public void onPageSelected(int position) {
    // Highlights the banner dot matching the selected page and disables the rest.
    for (int i = 0; i < mBannerCount; i++) {
      if (position == i) {
        mBannerLl.getChildAt(position).setEnabled(true);
      } else {
        mBannerLl.getChildAt(i).setEnabled(false);
      }
    }
  }

  @Override
  public void remindSuccess() {

  }

  @Override
  public void onRefreshEnd() {

  }

  @Override
  public void requestDataFail(String errorMsg) {

  }

  @Override
  public void requestMineDataSuccess(UserData data) {

  }

  @Override
  public void requestMineDataFail(String errorMsg) {

  }

  @Override
  public void setEnv(boolean isCommodity) {

  }

  @Override
  public void setItemData(int position, HomeFragmentItemBean data) {

  }

  @Override
  public void setItemData(List<HomeFragmentItemBean> dataList) {

  }

  @Override
  public void requestSpecialDataSuccess(SpecialDetailBean mRemoteData) {

  }

  @Override
  public void requestGoodsList(List<SpecialDetailBean.GoodsBean> goodsBeans) {

  }

  /**
   * Updates the item of the current data whose id is the detail's id, and nothing when no item
   * has it. The data list
   * has no header, so the adapter position adds getHeaderLayoutCount. For example, index 3 with
   * one header refreshes adapter position 4.
   */
  @Override
  public void requestGoodsDataSuccess(SingleAuctionDetailBean data) {
    if (data != null) {
      String auctionStatus = data.getAuctionStatus();
      String auctionEndAt = data.getAuctionEndAt();
      String auctionStartAt = data.getAuctionStartAt();
      List<RecommendBean.DataBean> items = recommendAuctionAdapter.getData();
      int index = -1;
      for (int i = 0; i < items.size(); i++) {
        if (items.get(i).getId() != null && items.get(i).getId().equals(data.getId())) {
          index = i;
          break;
        }
      }
      if (index < 0) {
        return;
      }
      RecommendBean.DataBean itemData = items.get(index);
      // Only the status and the start and end times are copied into the existing item; its other
      // fields stay as loaded.
      itemData.setAuctionStatus(auctionStatus);
      itemData.setAuctionEndAt(auctionEndAt);
      itemData.setAuctionStartAt(auctionStartAt);
      recommendAuctionAdapter
          .notifyItemChanged(index + recommendAuctionAdapter.getHeaderLayoutCount());
    }

  }
}
