/*
 * Drives a mall home screen: a two-column list of recommended auctions under a header with a
 * banner, shortcut tiles and a newcomer strip, plus an inline search result list. Three presenters
 * feed it through the view callbacks: MallPresenter loads the config, user data, paged
 * recommendations and search results; HomePresenter takes banner clicks; AuctionDetailPresenter
 * reloads one item after an event bus message. pageIndex and categoryId are shared by the refresh,
 * load-more and failure paths, and searchList is filled by two search callbacks in turn.
 * onCreateView must bind views and build the presenters before the list and listeners are set up.
 * onResume starts a one-minute redraw timer that onPause disposes.
 */
package com.vellelio.juyiting.fragment.main2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.fragment.BaseMVPFragment;
import com.vincent.filepicker.Util;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.LoginActivity;
import com.vellelio.juyiting.activity.MyOrderActivity;
import com.vellelio.juyiting.adapter.HomeOperatorItemAdapter;
import com.vellelio.juyiting.adapter.MallSearchAdapter;
import com.vellelio.juyiting.adapter.NewRecommerAdapter;
import com.vellelio.juyiting.adapter.RecommendAuctionAdapter;
import com.vellelio.juyiting.base.Constants;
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
import com.vellelio.juyiting.mvp.home.APPBannerData;
import com.vellelio.juyiting.mvp.home.HomeContract;
import com.vellelio.juyiting.mvp.home.HomePresenter;
import com.vellelio.juyiting.mvp.mall.MallPresenter;
import com.vellelio.juyiting.mvp.mall.MallView;
import com.vellelio.juyiting.utils.BannerImageLoader;
import com.vellelio.juyiting.utils.CommonUtils;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.widget.YFStaggeredGridLayoutManager;
import com.vellelio.juyiting.widget.dialog.InviteFriendsDialog;
import com.vellelio.juyiting.widget.dialog.OneBtnAddXDialog;
import com.vellelio.juyiting.widget.dialog.ReceiveAwardDialog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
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
 * Routed by ARouter under /main/newmall. It implements many view interfaces, and several of their
 * callbacks have empty bodies here.
 */
@Route(path = "/main/newmall")
public class NewMallFragment extends BaseMVPFragment<MallPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, MallView, HomeContract.IHomeView, View.OnClickListener, ViewPager.OnPageChangeListener , AuctionDetailView {

    @BindView(R.id.tv_classify)
    TextView mTvClassify;
    @BindView(R.id.iv_classify)
    ImageView mIvClassify;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.iv_sort)
    ImageView mIvSort;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;
    @BindView(R.id.ll_filter_bar)
    LinearLayout mLlFilterBar;
    @BindView(R.id.rv_mall)
    RecyclerView mRvMall;
    @BindView(R.id.srl_mall)
    SwipeRefreshLayout mSrlMall;
    @BindView(R.id.iv_to_top)
    ImageView mIvToTop;
    @BindView(R.id.rv_mall_search)
    RecyclerView mRvMallSearch;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.view_line) View mViewLine;
    @BindView(R.id.edt_search) EditText mEdtSearch;
    @BindView(R.id.tv_cancel) TextView mTvCancel;
    @BindView(R.id.iv_red_packet) LinearLayout mIvRedPacket;
    /**
     * Page of the recommendation list that was last requested; 1 means the list is being replaced
     * rather than appended. The load-more lambda pre-increments it, and getRecommendDataFail steps
     * it back.
     */
    private int pageIndex = 1;
    /**
     * Category sent with every recommendation request; "all" is the reset value used by onRefresh
     * and the search cancel button. sort and filter are reset alongside it, but no request in this
     * class passes them.
     */
    private String categoryId = "all";
    private String sort = "all";
    private String filter = "all";
    private ReceiveAwardDialog mAwardDialog;
    private HomeOperatorItemAdapter mOperatorItemAdapter;// 运营位频道列表
    private List<APPBannerData> bannerData;
    private View mHeadView;
    Banner mBannerMall;
    private LinearLayout mNewCommerLl;
    private RecyclerView mNewCommerRecyView;
    private NewRecommerAdapter mNewRecommerAdapter;
    private LinearLayout mBannerLl;
    private ImageView mImgNewComer, mImgLive;
    private ImageView mCheckInIv,mAttentionIv,mFixedPriceIv,mGoodShopIv;
    private TextView mCheckInText,mFixedPriceText,mAttentionText,mGoodShopText;
    private RelativeLayout identificationRl, missingRl,zeroShotRl,signinRl, mTitleRl, mModuleRl,mRlTopSearch,
            mRlGoodShop,mOnePriceRl,mAttentionRl,mCheckInRl;
    private TextView orderCountTv;
    private HomeConfigBean.DataBean homeConfig;
    private int lastScrollY;
    /**
     * headerItemHeight and sizeTabHeight are captured by getScollYHeight only while the header,
     * position 0, is the first visible row.
     */
    private int headerItemHeight;
    private YFStaggeredGridLayoutManager yfGridLayoutManager;
    private MallPresenter mPresenter;
    /**
     * Shared by getMallSearchSuccess and getGoodsRecommendSuccess, which both append to it. The
     * search action clears it before each new query so blocks from an old query do not stay.
     */
    private List<MallSearchBean> searchList = new ArrayList<>();
    private String mWord;
    private MallSearchAdapter mSearchAdapter;
    private RecommendAuctionAdapter recommendAuctionAdapter;
    /**
     * isFirst lets setUserVisibleHint run the full initial load once; isVisibleToUser gates the
     * margin dialog in requestMineDataSuccess.
     */
    private boolean isFirst = true;
    private boolean isVisibleToUser;
    HomePresenter mHomePresenter;
    LinearLayout mLlHead;
    private AuctionDetailPresenter mAuctionDetailPresenter;
    private CompositeDisposable mCompositeDisposable;
    private int mAuctionPosition;
    private WindowManager.LayoutParams wmParams;
    private WindowManager mWindowManager;
    private int screenWidth, screenHeight;
    private boolean isNewGiftFinish;
    private ArrayList<String> images = new ArrayList<>();
    /**
     * isPlay blocks a second red packet animation for the 800 ms that one runs; isIn records
     * whether the packet is currently slid in, shifted and rotated.
     */
    private boolean isPlay = false;
    private boolean isIn = false;
    private int sizeCount = 0;
    private int sizeTabHeight;
    /**
     * Number of indicator dots built in mBannerLl; it starts at 0, so an empty banner list builds
     * none.
     */
    private int mBannerCount = 0;

    @NonNull
    @Override
    public MallPresenter initDaggerPresenter() {
        // Returns the field that onCreateView assigns; until that assignment runs, it returns
        // null.
        return mPresenter;
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        // Views must be bound before initViews touches them, and the three presenters must exist
        // before initListener and initDatas call into them. The EventBus registration here is
        // undone in onDestroy.
        setContentView(R.layout.fragment_mall_new);
        ButterKnife.bind(this, getContentView());
        QMUIStatusBarHelper.translucent(getActivity());
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        EventBus.getDefault().register(this);
        mPresenter = new MallPresenter(this);
        mHomePresenter = new HomePresenter(this);
        mAuctionDetailPresenter = new AuctionDetailPresenter(this);
        initViews();
        initListener();
        initDatas();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Ignored until the content view exists. The first visible call reloads the config and the
        // first page; later ones only refresh config and user data through getPreSell, keeping the
        // list and its page.
        if (isVisibleToUser && getContentView() != null) {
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
        // Each resume refreshes config and user data and starts a new redraw timer; onPause
        // disposes it, so the two must stay paired.
        getPreSell();
        startCount();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Relies on onResume having created the disposable. Nulling it makes the next startCount
        // build a fresh one, since a disposed CompositeDisposable disposes anything added to it
        // later.
        mCompositeDisposable.dispose();
        mCompositeDisposable.clear();
        mCompositeDisposable = null;
    }

    public void getPreSell(){
        // Skipped until onCreateView has created the presenter.
        if(mPresenter != null){
            mPresenter.getHomeConfig();
            mPresenter.requestMineData();
        }
    }

    private void initViews() {
        // Two columns with 10 dp spacing; setRecommendData switches to one column to show the
        // empty placeholder. The screenWidth local shadows the field of the same name and is
        // handed to the adapter. Load more stays off until a first page reports hasNext.
        yfGridLayoutManager = new YFStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(SizeUtils.dp2px(10), 2);
        mRvMall.setLayoutManager(yfGridLayoutManager);
        mRvMall.addItemDecoration(itemDecoration);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        recommendAuctionAdapter = new RecommendAuctionAdapter(null, screenWidth);
        recommendAuctionAdapter.bindToRecyclerView(mRvMall);
        recommendAuctionAdapter.setEmptyView(R.layout.layout_empty);
        recommendAuctionAdapter.setEnableLoadMore(false);
        // The search results use a separate linear list with its own empty layout. The two lists
        // are swapped by visibility in the search action and the cancel button.
        mRvMallSearch.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSearchAdapter = new MallSearchAdapter(null);
        mSearchAdapter.bindToRecyclerView(mRvMallSearch);
        mSearchAdapter.setEmptyView(R.layout.search__nothing_layout);
        mRvMallSearch.setNestedScrollingEnabled(false);

        // 商城主页头部
        mHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_collapsing_mall_new, null);
        // The header is inflated without a parent and added below as the adapter's header row, so
        // the banner, tiles and newcomer strip scroll with the list. mTitleRl, mRlTopSearch and
        // orderCountTv come from the fragment layout, not from the header.
        mBannerMall = mHeadView.findViewById(R.id.banner_mall);
        mLlHead = mHeadView.findViewById(R.id.ll_head);
        mTitleRl = findViewById(R.id.title_rl);
        mRlTopSearch = findViewById(R.id.rl_top_search);
        mImgNewComer = mHeadView.findViewById(R.id.img_new_comer);
        mImgLive = mHeadView.findViewById(R.id.img_live);
        mModuleRl = mHeadView.findViewById(R.id.module_rl);
        mBannerLl = mHeadView.findViewById(R.id.banner_ll);
        mRlGoodShop = mHeadView.findViewById(R.id.rl_goodshop);
        mOnePriceRl = mHeadView.findViewById(R.id.rl_oneprice);
        zeroShotRl = mHeadView.findViewById(R.id.rl_zero_shot);
        identificationRl = mHeadView.findViewById(R.id.rl_identification);
        missingRl = mHeadView.findViewById(R.id.rl_missing);
        signinRl = mHeadView.findViewById(R.id.rl_sign_in);
        mAttentionRl = mHeadView.findViewById(R.id.rl_attention);
        mCheckInRl = mHeadView.findViewById(R.id.rl_checkIn);
        mNewCommerLl = mHeadView.findViewById(R.id.newcommer_ll);
        mNewCommerRecyView = mHeadView.findViewById(R.id.recycler_new_comer);
        mFixedPriceIv=mHeadView.findViewById(R.id.img_fixed_price);
        mFixedPriceText=mHeadView.findViewById(R.id.text_fixed_price);
        mCheckInIv=mHeadView.findViewById(R.id.img_check_in);
        mCheckInText=mHeadView.findViewById(R.id.text_check_in);
        mAttentionIv=mHeadView.findViewById(R.id.img_attention);
        mAttentionText=mHeadView.findViewById(R.id.text_attention);
        mGoodShopIv=mHeadView.findViewById(R.id.img_good_shop);
        mGoodShopText=mHeadView.findViewById(R.id.text_good_shop);
        orderCountTv=findViewById(R.id.order_count_tv);
        // All these tiles share onClick, which switches on the view id.
        zeroShotRl.setOnClickListener(this);
        signinRl.setOnClickListener(this);
        identificationRl.setOnClickListener(this);
        missingRl.setOnClickListener(this);
        mImgLive.setOnClickListener(this);
        mRlTopSearch.setOnClickListener(this);
        mImgNewComer.setOnClickListener(this);
        mRlGoodShop.setOnClickListener(this);
        mOnePriceRl.setOnClickListener(this);
        mAttentionRl.setOnClickListener(this);
        mCheckInRl.setOnClickListener(this);
        orderCountTv.setOnClickListener(this);

        // Adding the header shifts every adapter position by getHeaderLayoutCount(), which
        // requestGoodsDataSuccess takes into account.
        recommendAuctionAdapter.addHeaderView(mHeadView);

        //banner
        mBannerMall.setImageLoader(new BannerImageLoader());
        // Slides change every 4000 ms. The library indicator is off, and setBannerIndicator draws
        // dots in mBannerLl instead.
        mBannerMall.setDelayTime(4000);
        mBannerMall.setBannerStyle(BannerConfig.NOT_INDICATOR);

        //横向recycle 新人
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(APP.getContext());
        // Horizontal strip, filled from homeConfig.getNewComerGoods() in requestMineDataSuccess or
        // requestMineDataFail.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mNewCommerRecyView.setLayoutManager(linearLayoutManager);
        mNewCommerRecyView.setNestedScrollingEnabled(false);
        mNewRecommerAdapter =  new NewRecommerAdapter(null,getActivity());
        mNewRecommerAdapter.bindToRecyclerView(mNewCommerRecyView);
    }

    /**
     * Largest entry of the per-span positions; the array must have at least one element. For {3,
     * 7} it returns 7.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    private void initListener() {
        mBannerMall.setOnPageChangeListener(this);
        // Pre-increments pageIndex, then asks for the next 10 items in the current category.
        // getRecommendDataFail steps it back if that page fails.
        recommendAuctionAdapter.setOnLoadMoreListener(() -> mPresenter.getRecommendData(++pageIndex, 10, categoryId), mRvMall);
        recommendAuctionAdapter.setOnItemClickListener(this);
        mSrlMall.setOnRefreshListener(this);

        // Installs the special-character filter on the search box before its editor listener.
        setEditTextInhibitInputSpeChat(mEdtSearch);
        mEdtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // 0 is EditorInfo.IME_NULL, sent for an Enter key, so both the search key and Enter
            // start a query. Only a non-empty trimmed query returns true; an empty one shows a
            // toast and lets the event pass on.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == 0) {
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                mWord = mEdtSearch.getText().toString().trim();
                if (!mWord.isEmpty()) {
                    hideSoftKeyboard();
                    mRvMall.setVisibility(View.GONE);
                    mRvMallSearch.setVisibility(View.VISIBLE);
                    // Clearing first means the two search callbacks build this query's results
                    // from an empty list.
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
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Positions include the header row at 0. With lastPositions {5, 4} the max of 5 is
                // above 4, so the back-to-top button shows; with {3, 4} it hides.
                StaggeredGridLayoutManager lm = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                int[] lastPositions = new int[lm.getSpanCount()];
                lm.findLastVisibleItemPositions(lastPositions);
                if (findMax(lastPositions) > 4) {
                    mIvToTop.setVisibility(View.VISIBLE);
                } else {
                    mIvToTop.setVisibility(View.GONE);
                }
            }
        });
        // 给头部添加点击回调
        mBannerMall.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The presenter maps the clicked position to the stored bannerData entry.
                mHomePresenter.bannerClick(position, bannerData);
            }
        });
        mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        // Unlike the local in initViews, these assignments set the screenWidth and screenHeight
        // fields, in pixels.
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Shown by default; getHomeConfigSuccess hides it when the invite rewards add up to zero.
        mIvRedPacket.setVisibility(View.VISIBLE);
        mIvRedPacket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guests are sent to login first. While the packet is not slid in, the click opens
                // the invite page with a timestamp query; otherwise it plays the slide-back
                // animation, unless one is already running.
                if (!LoginManager.getInstance().isLogin()) {
                    LoginManager.getInstance().toLogin(getActivity());
                    return;
                }
                if(!isIn){
                    ARouter.getInstance().build("/visitor/x5webview")
                            .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/activity/inviteFriends.html?time=" + System.currentTimeMillis())
                            .navigation(getContext());
                }else{
                    if (!isPlay) startAnimation();
                }
            }
        });

    }

    /**
     * Builds both animator sets from the current translation and rotation but starts only one.
     * Sliding in moves the packet right by half its width and turns it to -45 degrees; sliding out
     * returns both to 0. With a width of 121 px the target is 60 px, from integer division. isPlay
     * is cleared after 800 ms, the same length as the animation.
     */
    public void startAnimation(){
        isPlay=true;
        int with=mIvRedPacket.getWidth();
        AnimatorSet in=new AnimatorSet();
        AnimatorSet out=new AnimatorSet();
        float rotaInit = mIvRedPacket.getRotation();
        float translationXInit = mIvRedPacket.getTranslationX();
        in.playTogether(ObjectAnimator.ofFloat(mIvRedPacket,"translationX",translationXInit,with/2),
                ObjectAnimator.ofFloat(mIvRedPacket,"rotation",rotaInit,-45));
        out.playTogether(ObjectAnimator.ofFloat(mIvRedPacket,"translationX",translationXInit,0),
                ObjectAnimator.ofFloat(mIvRedPacket,"rotation",rotaInit,0));
        if(!isIn) {
            in.setDuration(800).start();
            isIn = true;
        }else{
            isIn=false;
            out.setDuration(800).start();
        }
        mIvRedPacket.postDelayed(()->{
            isPlay=false;
        },800);
    }

    /**
     * Estimates the list's scroll offset from the first visible row as position times row height,
     * minus that row's top. With hidden true, position 3, itemHeight 200, height 50 and top -40,
     * it gives 3*200+50+40 = 690. With hidden false, row 0 gives -top, and later rows use the
     * stored header height for the first row: headerItemHeight 300, position 2, itemHeight 200 and
     * top -10 give 300+200+10 = 510.
     */
    private int getScollYHeight(boolean hidden, int height) {
        GridLayoutManager manager = (GridLayoutManager) mRvMall.getLayoutManager();
        int position = manager.findFirstVisibleItemPosition();
        View firstVisiableChildView = manager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        int top = firstVisiableChildView.getTop();
        // These two heights are stored only while the header is first; later calls reuse them.
        if (position == 0){
            sizeTabHeight = mHeadView.getMeasuredHeight();
            headerItemHeight = itemHeight;
        }
        if (hidden){
            return (position * itemHeight + height) - top;
        }else {
            return (position == 0 ? 0 : headerItemHeight + (position - 1) * itemHeight) - top;
        }
    }

    /**
     * setFilters replaces the EditText's whole filter array, so any filters set on it earlier are
     * dropped.
     */
    public void setEditTextInhibitInputSpeChat(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Any inserted text that contains one of these ASCII or full-width punctuation
                // marks is rejected whole: pasting "ab#c" inserts nothing and shows a toast.
                // Returning null keeps the text as typed.
                String speChat = "[`~!@#$%^&*()+=|{}:;,\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find()) {
                    ToastUtils.showShort("不能输入特殊符号");
                    return "";
                }
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    private void initDatas() {
        // Requests page pageIndex, which is 1 on the first load, with 10 items per page.
        mPresenter.getHomeConfig();
        mPresenter.getRecommendData(pageIndex, 10, categoryId);
    }


    @OnClick({R.id.iv_search, R.id.iv_to_top, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_to_top:
                // Scrolls to adapter position 0, the header row.
                mRvMall.smoothScrollToPosition(0);
                break;
            case R.id.iv_search:
                ARouter.getInstance().build("/visitor/search").navigation(getContext());
                break;
            case R.id.tv_cancel:
                // Cancel closes the inline search and restores the main list, then resets the
                // category and the labels and reloads from page 1.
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
            default:
                break;

        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh resets paging and all filters before the reload. The spinner stops in
        // setRecommendData or getRecommendDataFail.
        pageIndex = 1;
        mPresenter.getHomeConfig();
        mPresenter.requestMineData();
        categoryId = "all";
        sort = "all";
        filter = "all";
        mTvSort.setText(getString(R.string.sort_all));
        mTvFilter.setText(getString(R.string.filter));
        mTvClassify.setText(getString(R.string.classify));
        mPresenter.getRecommendData(pageIndex, 10, categoryId);
    }

    /**
     * Like onRefresh, but it keeps the current categoryId. It is used after a category is picked
     * or the search is cancelled.
     */
    public void onChooseRefresh() {
        pageIndex = 1;
        mPresenter.getHomeConfig();
        mPresenter.requestMineData();
        mPresenter.getRecommendData(pageIndex, 10, categoryId);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the page counter without issuing a request.
        pageIndex++;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // isFastClick filters out double taps. position is used directly as an index into
        // getData(), and an item without an id opens nothing.
        if(!CommonUtils.isFastClick()){
            RecommendBean.DataBean mDetailsUrls = recommendAuctionAdapter.getData().get(position);
            if (!TextUtils.isEmpty(mDetailsUrls.getId())) {
                ARouter.getInstance().build("/visitor/auction_info_x5webview")
                        .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id=" + mDetailsUrls.getId())
                        .navigation(getContext());
            }
        }
    }

    @Override
    public void requestSpecialDataSuccess(SpecialDetailBean result) {

    }

    @Override
    public void requestDataFail(String msg) {

    }

    @Override
    public void requestGoodsList(List<SpecialDetailBean.GoodsBean> goodsList) {

    }


    @Override
    public void requestGoodsDataSuccess(SingleAuctionDetailBean singleAuctionDetailBean) {
        // The response updates only the status and times of the item with the detail's id, if the
        // current data still holds it. Everything else in the item stays as loaded.
        if (singleAuctionDetailBean == null) {
            return;
        }
        List<RecommendBean.DataBean> items = recommendAuctionAdapter.getData();
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            // Entries with a null id are skipped and the first match wins. A detail with a null id
            // matches nothing, so nothing changes.
            if (items.get(i).getId() != null && items.get(i).getId().equals(singleAuctionDetailBean.getId())) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        //更新item
        String auctionStatus = singleAuctionDetailBean.getAuctionStatus();
        String auctionEndAt = singleAuctionDetailBean.getAuctionEndAt();
        String auctionStartAt = singleAuctionDetailBean.getAuctionStartAt();
        RecommendBean.DataBean dataBean = items.get(index);
        dataBean.setAuctionStatus(auctionStatus);
        dataBean.setAuctionEndAt(auctionEndAt);
        dataBean.setAuctionStartAt(auctionStartAt);
        // index is an index into the data list, but notifyItemChanged takes an adapter position
        // that counts the header rows. For example, with one header, data index 3 is adapter
        // position 4.
        recommendAuctionAdapter.notifyItemChanged(index + recommendAuctionAdapter.getHeaderLayoutCount());
    }

    @Override
    public void setEnv(boolean reset) {

    }

    @Override
    public void bidSuccess() {

    }

    @Override
    public void cancelAttentionSuccess(ResponseData<AttentionBean> responseData) {

    }

    @Override
    public void remindSuccess() {

    }

    @Override
    public void getGoodsListSuccess(List<HomeGoodsSearch.HomeGoodsSearchBean> list) {

    }

    @Override
    public void getOnePriceGoodsListSuccess(List<OnePriceGoodsBean.HomeGoodsSearchBean> list) {

    }

    @Override
    public void getGoodsRecommendSuccess(List<HomeGoodsSearch.HomeGoodsSearchBean> list) {
        // Recommended goods become one block of item type 2, appended after any blocks already in
        // searchList. An empty list adds nothing but still refreshes the adapter.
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
        // One response is split into up to three blocks, one per non-empty array: shops as type 0,
        // goods as type 1 and recommendations as type 2, in that order. A null response pushes the
        // current list unchanged, which is empty right after a new query.
        if (bean != null) {
            if (bean.getShopArr().size() != 0) {
                MallSearchBean newBean = new MallSearchBean();
                newBean.setShopArr(bean.getShopArr());
                newBean.setItemType(0);
                searchList.add(newBean);
            }
            if (bean.getGoodsArr().size() != 0) {
                MallSearchBean newBean = new MallSearchBean();
                newBean.setGoodsArr(bean.getGoodsArr());
                newBean.setItemType(1);
                searchList.add(newBean);
            }

            if (bean.getRecomGoodsArr().size() != 0) {
                MallSearchBean newBean = new MallSearchBean();
                newBean.setRecomGoodsArr(bean.getRecomGoodsArr());
                newBean.setItemType(2);
                searchList.add(newBean);
            }
            // The hint appears when neither shops nor goods matched, even if recommendations were
            // added.
            if (bean.getShopArr().size() == 0 && bean.getGoodsArr().size() == 0) {
                ToastUtils.showShort("换个关键词试试");
            }
        }
        mSearchAdapter.setNewData(searchList);
    }

    @Override
    public void getPreSellSuccess(MallPreSellBean bean) {

    }

    @Override
    public void getSortSuccess(List<SortItemBean.DataBean> list) {

    }

    @Override
    public void getHomeConfigSuccess(HomeConfigBean bean) {
        // Keeps the config in homeConfig, which requestMineDataSuccess and requestMineDataFail
        // need for the newcomer strip.
        if (bean != null) {
            homeConfig = bean.getData();
            // An empty or missing banner list leaves the current banner as it is.
            if (homeConfig.getBanners() != null && homeConfig.getBanners().size() > 0) {
                setBannerData(bean.getData().getBanners());
            }
            if (homeConfig.getActiveIcon() != null) {
                ImageLoaderManager.loadLiveImg(APP.getContext(), Contain.getImageUrl(APP.getContext(), homeConfig.getActiveIcon().getIconOne()), mImgLive);
            }
            if(homeConfig.getHomeIcon() != null){
                // Color strings come without '#' and are used only when exactly six characters
                // long, so "FF6600" becomes #FF6600. Any other length leaves the label color
                // unchanged.
                if(!TextUtils.isEmpty(homeConfig.getHomeIcon().getHomeIconOneColor())&&homeConfig.getHomeIcon().getHomeIconOneColor().length()==6){
                    int color = Color.parseColor("#"+homeConfig.getHomeIcon().getHomeIconOneColor());
                    mFixedPriceText.setTextColor(color);
                }
                if(!TextUtils.isEmpty(homeConfig.getHomeIcon().getHomeIconThreeColor())&&homeConfig.getHomeIcon().getHomeIconThreeColor().length()==6){
                    int color = Color.parseColor("#"+homeConfig.getHomeIcon().getHomeIconThreeColor());
                    mCheckInText.setTextColor(color);
                }
                if(!TextUtils.isEmpty(homeConfig.getHomeIcon().getHomeIconFourColor())&&homeConfig.getHomeIcon().getHomeIconFourColor().length()==6){
                    int color = Color.parseColor("#"+homeConfig.getHomeIcon().getHomeIconFourColor());
                    mAttentionText.setTextColor(color);
                }
                if(!TextUtils.isEmpty(homeConfig.getHomeIcon().getHomeIconFiveColor())&&homeConfig.getHomeIcon().getHomeIconFiveColor().length()==6){
                    int color = Color.parseColor("#"+homeConfig.getHomeIcon().getHomeIconFiveColor());
                    mGoodShopText.setTextColor(color);
                }
            }
            HomeConfigBean.DataBean.InviteInfoBean inviteInfo = homeConfig.getInviteInfo();
            // The icon flag is copied to the APP instance on every config load, even when
            // inviteInfo is null.
            int appIconFlag = homeConfig.getAppIconFlag();
            APP.getInstance().setAppIconFlag(appIconFlag);
            if (inviteInfo != null) {
                int rewdMoney1 = inviteInfo.getReward1().getMoney();
                int rewdMoney2 = inviteInfo.getReward2().getMoney();
                int rewdArt1 = inviteInfo.getReward1().getArtCoin();
                int rewdArt2 = inviteInfo.getReward2().getArtCoin();
                // The packet shows when either the cash sum or the coin sum is above zero: money
                // 0+0 with coins 5+0 still shows it. A null inviteInfo leaves its visibility as it
                // was.
                if ( rewdMoney1 + rewdMoney2 > 0|| rewdArt1 + rewdArt2 > 0) {
                    mIvRedPacket.setVisibility(View.VISIBLE);
                }else{
                    mIvRedPacket.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void getShopRecomSuccess(HomeStore bean) {
    }

    @Override
    public void getShopRecomFail(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void setRecommendData(RecommendBean data) {
        // Replaces the list with page 1 data and stops a running refresh spinner.
        if (mSrlMall != null && mSrlMall.isRefreshing()) {
            mSrlMall.setRefreshing(false);
        }
        List<RecommendBean.DataBean> beanList = data.getData();
        // An empty page shows one blank DataBean across a single column as the placeholder row,
        // with load more off.
        if (beanList.size() == 0) {
            yfGridLayoutManager.setSpanCount(1);
            List<RecommendBean.DataBean> dataEmpty = new ArrayList<>();
            dataEmpty.add(new RecommendBean.DataBean());
            recommendAuctionAdapter.setNewData(dataEmpty);
            recommendAuctionAdapter.setEnableLoadMore(false);
        } else {
            yfGridLayoutManager.setSpanCount(2);
            recommendAuctionAdapter.setNewData(beanList);
            // Load more stays on only while the server reports more pages; otherwise the footer is
            // put into its end state.
            recommendAuctionAdapter.setEnableLoadMore(data.isHasNext());
            if (!data.isHasNext()) {
                recommendAuctionAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void addRecommendData(RecommendBean data) {
        // A null or empty page is ignored here, leaving the load-more footer as it was. Otherwise
        // the footer's loading state is finished and the rows are appended.
        if (data != null && data.getData().size() > 0) {
            yfGridLayoutManager.setSpanCount(2);
            recommendAuctionAdapter.loadMoreComplete();
            recommendAuctionAdapter.addData(data.getData());
            if (!data.isHasNext()) {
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
        // A first-page failure shows the same placeholder as an empty page. A later failure steps
        // pageIndex back, so the next load more asks for the same page again: a failure on page 3
        // leaves pageIndex at 2, and the lambda's ++ requests 3 again.
        if (pageIndex == 1) {
            yfGridLayoutManager.setSpanCount(1);
            List<RecommendBean.DataBean> dataEmpty = new ArrayList<>();
            dataEmpty.add(new RecommendBean.DataBean());
            recommendAuctionAdapter.setNewData(dataEmpty);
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

    @Override
    public void requestMineDataSuccess(UserData data) {
        // Stores the user on the APP instance, then updates the unpaid-order label, the newcomer
        // strip, and the reward, margin and invite dialogs.
        if(data != null){
            //更新本地用户数据
            APP.getInstance().setUser(data);
            // With 2 unpaid orders the label reads "2个待付款订单"; zero orders or no buyer info hides
            // it.
            if (data.getAllNews().getBuyer() != null && data.getAllNews().getBuyer().getNopay() > 0) {
                orderCountTv.setText(data.getAllNews().getBuyer().getNopay() + "个待付款订单");
                orderCountTv.setVisibility(View.VISIBLE);
            }else{
                orderCountTv.setVisibility(View.GONE);
            }
            // The strip needs both the user flag and a loaded config. If user data arrives before
            // the config, the strip stays hidden until the next user data load.
            if (data.isNewComerShow() && homeConfig != null){
                mNewCommerLl.setVisibility(View.VISIBLE);
                mNewRecommerAdapter.setNewData(homeConfig.getNewComerGoods());
                ImageLoaderManager.loadNewComerImg(APP.getContext(), Contain.getImageUrl(APP.getContext(), homeConfig.getNewComerImg()), mImgNewComer);
            }else {
                mNewCommerLl.setVisibility(View.GONE);
            }
            // Dialogs are only touched while the activity is alive.
            if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                if (data.getNewUserTask() != null) {
                    int money = data.getNewUserTask().getMoney();
                    int artCoin = data.getNewUserTask().getArtCoin();
                    // One dialog instance is reused across loads, and its listeners are set again
                    // on every call.
                    if (mAwardDialog == null) {
                        mAwardDialog = new ReceiveAwardDialog(getActivity());
                    }
                    // Money 5 with art coin 10 gives "10艺豆+5元". When both are zero, the text is
                    // left as it was.
                    if(money>0&&artCoin>0){
                        mAwardDialog.setRewardAmount(artCoin+"艺豆+"+money+"元");
                    }else if(money>0){
                        mAwardDialog.setRewardAmount(money+"元");
                    }else if(artCoin>0){
                        mAwardDialog.setRewardAmount(artCoin+"艺豆");
                    }
                    // Showing the award dialog writes true under the user's id in the "KEY"
                    // preferences. The invite dialog below checks the same flag, so it is then
                    // skipped for this user.
                    if(LoginManager.getInstance().isLogin() && (money>0||artCoin>0)){
                        mAwardDialog.show();
                        isNewGiftFinish = false;
                        SPUtils.getInstance("KEY").put(data.getUser().getId(), true);
                    }
                    //关闭
                    mAwardDialog.setCloseListent(view -> mAwardDialog.dismiss());
                    //前去领取
                    mAwardDialog.setGoListent(view -> goToReceiveMoney());
                    mAwardDialog.setOnDismissListner(new ReceiveAwardDialog.OnDismissListener() {
                        @Override
                        public void onDismissListener() {
                            // Dismissing the award dialog reports the invite result through the
                            // presenter.
                            mPresenter.setInviteResult();
                        }
                    });
                }
            }
            // The margin dialog only appears while this fragment is the visible page.
            if (isVisibleToUser){
                showOfficialAccount(data);
            }
            UserData.inviteInfoBean inviteInfo = data.getInviteInfo();
            if (inviteInfo != null) {
                //读取本地记录，是否有显示过了
                int reward1 = inviteInfo.getReward1().getMoney();
                int reward2 = inviteInfo.getReward2().getMoney();
                int rewardArt1 = inviteInfo.getReward1().getArtCoin();
                int rewardArt2 = inviteInfo.getReward2().getArtCoin();
                boolean isShown = SPUtils.getInstance("KEY").getBoolean(data.getUser().getId(), false);
                // Shown once per user id: any positive sum of cash and coin rewards shows it while
                // the flag is still false, and showing it sets the flag.
                if (reward1 + reward2 + rewardArt1 + rewardArt2 > 0 && !isShown) {
                    InviteFriendsDialog inviteFriendsDialog = new InviteFriendsDialog(getActivity());
                    inviteFriendsDialog.setInviteInfo(inviteInfo);
                    inviteFriendsDialog.setGoListent(view -> {
                        // The go button needs a login, then opens the invite page and closes the
                        // dialog.
                        if (!LoginManager.getInstance().isLogin()) {
                            LoginManager.getInstance().toLogin(getActivity());
                            return;
                        }
                        ARouter.getInstance().build("/visitor/x5webview")
                                .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/activity/inviteFriends.html?time=" + System.currentTimeMillis())
                                .navigation(getContext());
                        inviteFriendsDialog.dismiss();
                    });
                    inviteFriendsDialog.setCloseListent(view -> inviteFriendsDialog.dismiss());
                    if(!inviteFriendsDialog.isShowing()){
                        inviteFriendsDialog.show();
                        SPUtils.getInstance("KEY").put(data.getUser().getId(), true);
                    }

                }
            }

        }
    }

    @Override
    public void requestMineDataFail(String msg) {
        // On failure the order label hides. If the config is loaded, the newcomer strip shows
        // without the user's newcomer flag being checked.
        orderCountTv.setVisibility(View.GONE);
        if(homeConfig != null){
            mNewCommerLl.setVisibility(View.VISIBLE);
            mNewRecommerAdapter.setNewData( homeConfig.getNewComerGoods());
            ImageLoaderManager.loadNewComerImg(APP.getContext(),Contain.getImageUrl(APP.getContext(),homeConfig.getNewComerImg()) ,mImgNewComer);
        }

    }

    /**
     * Shows the margin prompt to a logged-in user whose shop has margin status 0, once per user
     * id: the id is saved under SHOW_OFFICIAL_ID when the prompt shows. Only the latest id is
     * kept, so after another user has seen it, the first user would see it again.
     */
    private void showOfficialAccount(UserData data){
        //店铺未缴纳消保金时提示缴纳
        if (LoginManager.getInstance().isLogin() && data != null){
            String oldId = SPUtils.getInstance("KEY").getString(Constants.SHOW_OFFICIAL_ID, "");
            if (data.getShopInfo() != null) {
                int marginStatus = data.getShopInfo().getMarginStatus();
                if (marginStatus==0 && !data.getUser().getId().equals(oldId)) {
                    OneBtnAddXDialog oneBtnAddXDialog = new OneBtnAddXDialog(getActivity());
                    oneBtnAddXDialog.show();
                    oneBtnAddXDialog.setCancelable(true);
                    SPUtils.getInstance("KEY").put(Constants.SHOW_OFFICIAL_ID, data.getUser().getId());
                    oneBtnAddXDialog.setTitle("恭喜您，您的店铺已审核通过");
                    oneBtnAddXDialog.setContent("缴纳消保金的商户可获得在平台展示商品、直播、参加营销活动等权限");
                    oneBtnAddXDialog.setImage(R.mipmap.icon_review);
                    oneBtnAddXDialog.setConfirm("前去缴纳");
                    oneBtnAddXDialog.setOnConfirmListener(v -> {
                        ARouter.getInstance().build("/visitor/x5webview")
                                .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/user/conProtection/conProtection.html?fromApp=true&time=" + System.currentTimeMillis())
                                .navigation(getContext());
                        oneBtnAddXDialog.dismiss();
                    });
                }
            }
        }
    }

    /**
     * Closes the award dialog first, then opens the invite page with type=3. Unlike the other
     * invite links, this url carries no timestamp.
     */
    private void goToReceiveMoney() {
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
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        String message = event.getMessage();
        // A category choice updates the label and reloads page 1 in that category.
        if (EventConfig.MALL_CLASS.equals(message)) {
            ChildrenClass bean = event.getChildrenClass();
            if (bean != null) {
                categoryId = bean.getId();
                mTvClassify.setText(bean.getName());
                onChooseRefresh();
            }
        } else if (EventConfig.NEWGIFT_FINISH.equals(message)){
            // The flag is set here and cleared again when the award dialog shows.
            isNewGiftFinish = true;
        } else if (EventConfig.REFRESH_SINGLE_AUCTION.equals(message)){
            // requestGoodsDataSuccess finds the item again by the detail's id. Only the upper
            // bound is checked here.
            mAuctionPosition = event.getPosition();
            if (mAuctionPosition >= recommendAuctionAdapter.getData().size()) {
                return;
            }
            RecommendBean.DataBean dataBean = recommendAuctionAdapter.getData().get(mAuctionPosition);
            String id = dataBean.getId();
            // The detail comes back in requestGoodsDataSuccess.
            mAuctionDetailPresenter.requestAuctionGoodsDetail(id);
        }
    }

    /**
     * The list is kept so banner clicks can map a position back to its entry. Each image key
     * becomes a URL through Contain.getImageUrl.
     */
    public void setBannerData(List<APPBannerData> bannerData) {
        List<String> images = new ArrayList<>();
        this.bannerData = bannerData;
        for (APPBannerData item : bannerData) {
            images.add(Contain.getImageUrl(APP.getContext(), item.getMImgKey()));
        }
        setBanner(images);
        onRefreshEnd();
    }

    @Override
    public void setBanner(List banner) {
        // The indicator dots are rebuilt only when the count changes, then the banner starts
        // rotating.
        mBannerMall.setImages(banner);
        setBannerIndicator(banner.size());
        mBannerMall.start();
    }

    private void setBannerIndicator(int size){
        // With the same count as before, the existing dots and their enabled state are kept.
        // Otherwise each dot is 15 by 4 dp, every dot after the first sits 10 dp right of the
        // previous one, and all start disabled until onPageSelected enables one.
        if (mBannerCount == size) return;
        mBannerCount = size;
        if (mBannerLl != null){
            mBannerLl.removeAllViews();
        }
        for (int i=0; i<mBannerCount;i++){
            View dot=new View(getActivity());
            dot.setBackgroundResource(R.drawable.banner_dot_background); //添加指示点样式
            dot.setEnabled(false);
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(Util.dip2px(getActivity(),15),
                    Util.dip2px(getActivity(),4));
            if(i!=0){
                params.leftMargin= Util.dip2px(APP.getContext(),10);
            }
            mBannerLl.addView(dot,params);
        }
    }

    @Override
    public void onDragStateChanged(int state, Badge badge, View badgeContainer) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Enables only the dot at position: with 3 dots and position 1, dots 0 and 2 are disabled.
        // A position at or beyond mBannerCount disables every dot.
        for(int i=0;i<mBannerCount;i++){
            if(position == i){
                mBannerLl.getChildAt(position).setEnabled(true);
            }else{
                mBannerLl.getChildAt(i).setEnabled(false);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onRefreshEnd() {

    }

    @Override
    public void getGoodsListFail(String error) {

    }

    @Override
    public void addItemData(HomeFragmentItemBean data, int item) {

    }

    @Override
    public void addItemData(List<HomeFragmentItemBean> itemData) {

    }

    @Override
    public void setItemData(int pos, HomeFragmentItemBean data) {

    }

    @Override
    public void setItemData(List<HomeFragmentItemBean> data) {

    }

    @Override
    public HomeFragmentItemBean getItemData(int pos) {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Routes each header tile and the order label by view id. A login is required for the
        // newcomer area, which also needs a user object, and for the attention tile, the live list
        // tile and the order label.
        switch (v.getId()){
            case R.id.rl_top_search:
                ARouter.getInstance().build("/visitor/search").navigation(getContext());
                break;
            case R.id.img_new_comer:// 新人专区
                if (!LoginManager.getInstance().isLogin() || LoginManager.getInstance().getUser() == null){
                    LoginManager.getInstance().toLogin(getActivity());
                    return;
                }
                ARouter.getInstance().build("/visitor/x5webview")
                        .withString("url",Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/newUserArea.html?comefrom=app&time=" + System.currentTimeMillis())
                        .navigation(getContext());
                break;
            case R.id.img_live:
                ARouter.getInstance().build("/visitor/liveList").navigation();
                break;
            case R.id.rl_zero_shot:
                ARouter.getInstance().build("/root/zero_auction").navigation();
                break;
            case R.id.rl_identification:
                ARouter.getInstance().build("/root/appraisal_square").navigation();
                break;
            case R.id.rl_missing:
                ARouter.getInstance().build("/root/last_auction").navigation();
                break;
            case R.id.rl_sign_in:
                ARouter.getInstance().build("/visitor/x5webview")
                        .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/user/buyerRatingSystem/buyerRatingSystem.html?time=" + System.currentTimeMillis())
                        .navigation(getContext());
                break;
            case R.id.rl_goodshop://卖家好店
                ARouter.getInstance().build("/visitor/goodShop")
                        .navigation(getContext());
                break;
            // The fixed-price and attention tiles open the same route, told apart by the
            // fragmentType extra.
            case R.id.rl_oneprice:
                ARouter.getInstance().build("/visitor/oneprice")//一口价抢拍
                        .withString("fragmentType","oneprice")
                        .navigation();
                break;
            case R.id.rl_attention:
                if(!LoginManager.getInstance().isLogin()){
                    LoginManager.getInstance().toLogin(getActivity());
                } else{
                    ARouter.getInstance().build("/visitor/oneprice")
                            .withString("fragmentType","attention")
                            .navigation();
                }
                break;
            case R.id.rl_checkIn:
                if(!LoginManager.getInstance().isLogin()){
                    LoginManager.getInstance().toLogin(getActivity());
                } else{
                    ARouter.getInstance().build("/visitor/liveList")//进入直播列表
                            .navigation();
                }
                break;
            case R.id.order_count_tv:
                // Guests go straight to LoginActivity here rather than through LoginManager;
                // logged-in users open their orders with index 1.
                if(!LoginManager.getInstance().isLogin()){
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }else {
                    Intent orderIntent = new Intent(getActivity(), MyOrderActivity.class);
                    orderIntent.putExtra("index", 1);
                    startActivity(orderIntent);
                }
                break;
            default:
                    break;
        }
    }

    /**
     * 开始计数，每分钟刷新一次列表
     */
    private void startCount() {
        // With a zero initial delay the first tick fires at once, then every 60 s. Each tick
        // redraws all rows on the main thread without changing the data. Errors are ignored, and
        // onPause disposes the subscription.
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(Observable.interval(0, 60, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Object>() {

                    @Override
                    public void onNext(Object o) {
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
}
