/*
 * Loads one goods item by id through GoodsDetailPresenter, using a separate loader for gift items,
 * then fills a header view and a sectioned RecyclerView with price, media, group-buy, pre-sale,
 * assurance and coupon data. requestDataSuccess is the hub: it stores the model in mData and
 * derives the pricing mode, stock and ids. The bottom buttons read those values when they route to
 * the order screen through ARouter, with a different "from" type for each buying path. A scroll
 * listener caches section heights to fade the title bar and highlight the matching tab, and a
 * TimeCountUtils callback ticks countdowns and reloads data once a deadline passes. EventBus
 * events trigger price updates, reloads or closing, and ShopCouponGetPresenter fills the coupon
 * row separately.
 */
package com.vellelio.juyiting.activity;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUISpanHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.activity.BaseMVPActivity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.GoodsDetailNewAdapter;
import com.vellelio.juyiting.adapter.GoodsSizeAdapter;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.DiscountBean;
import com.vellelio.juyiting.bean.GoodsDetailItemBean;
import com.vellelio.juyiting.bean.GoodsDetailModel;
import com.vellelio.juyiting.bean.GoodsReport;
import com.vellelio.juyiting.bean.HomeGoodsSearch;
import com.vellelio.juyiting.bean.Imaccount;
import com.vellelio.juyiting.bean.ReportBean;
import com.vellelio.juyiting.bean.ShopCoupon;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.im.SessionHelper;
import com.vellelio.juyiting.mvp.goodsDetailNew.GoodsDetailPresenter;
import com.vellelio.juyiting.mvp.goodsDetailNew.GoodsDetailView;
import com.vellelio.juyiting.mvp.shopCouponGet.ShopCouponGetPresenter;
import com.vellelio.juyiting.mvp.shopCouponGet.ShopCouponGetView;
import com.vellelio.juyiting.utils.ArtValueUtils;
import com.vellelio.juyiting.utils.BannerImageLoader;
import com.vellelio.juyiting.utils.CommonUtils;
import com.vellelio.juyiting.utils.DecimalFormatUtils;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.utils.TimeCountUtils;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.widget.CustomPopWindow;
import com.vellelio.juyiting.widget.MoneyTextView;
import com.vellelio.juyiting.widget.SubAddCallback;
import com.vellelio.juyiting.widget.SubAddView;
import com.vellelio.juyiting.widget.YFSwipeRefreshLayout;
import com.vellelio.juyiting.widget.dialog.CollagingDialog;
import com.vellelio.juyiting.widget.dialog.JoinCollageDialog;
import com.vellelio.juyiting.widget.dialog.MoreCouponDialog;
import com.vellelio.juyiting.widget.dialog.MoreServiceDialog;
import com.vellelio.juyiting.widget.dialog.OneBtnDialog;
import com.vellelio.juyiting.widget.dialog.PostsShareDialog;
import com.vellelio.juyiting.widget.share.ShareUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under an ARouter path and acts as the view for two presenters: the detail presenter
 * returned by initDaggerPresenter and the coupon presenter created in onCreateView. Callers pass
 * GOODS_ID plus the optional flags declared near the bottom of the class.
 */
@Route(path = "/visitor/goodsDetailNew")
public class GoodsDetail3Activity extends BaseMVPActivity<GoodsDetailPresenter> implements GoodsDetailView,ShopCouponGetView {

    Banner banner;
    @BindView(R.id.rv_goods_detail)
    RecyclerView mRvGoodsDetail;
    TextView tvVideoTime;
    private TextView tvMore;
    TextView tvImageNum;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_collage_buy)
    TextView tvCollageBuy;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    MoneyTextView tvGoodsPrice;
    TextView tvGoodsName;
    TextView tvGoodsPostage;
    TextView tvProVideo;
    TextView tvProImage;
    @BindView(R.id.ll_chat)
    LinearLayout llChat;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    LinearLayout llVideoImage;
    JZVideoPlayerStandard videoView;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.swipeRefreshLayout)
    YFSwipeRefreshLayout swipeRefreshLayout;
    private ShopCouponGetPresenter mShopCouponGetPresenter;
    private LinearLayoutManager mLinearLayoutManager;
    private View mView;
    /**
     * Empty until a loaded model has a video key; the video tab's click checks it to choose
     * between switching to the player and showing a toast.
     */
    String videoUrl = "";
    /**
     * Photo keys for the banner. requestDataSuccess replaces this with the model's own photo key
     * list, and the page counter, the image preview and the report screen all read it.
     */
    private ArrayList imageList = new ArrayList();
    private String propertyString = "";
    /**
     * Section rows backing the adapter, cleared and rebuilt on each successful load; the header
     * view sits at adapter position 0 outside this list, so the first entry here is adapter row 1.
     */
    private List<GoodsDetailItemBean> mList = new ArrayList<>();
    private boolean move = false;
    private int mIndex = 0;
    private boolean isFirst = true;
    /**
     * Title bar height in pixels, 70 dp converted by SizeUtils (for example 210 px at density 3).
     * Tab clicks scroll sections to just below it, and the scroll listener shifts every section
     * threshold by it.
     */
    private int titleTopHeight = SizeUtils.dp2px(70);
    @BindView(R.id.rb_one)
    TextView mRbOne;
    @BindView(R.id.rb_two)
    TextView mRbTwo;
    @BindView(R.id.rb_three)
    TextView mRbThree;
    @BindView(R.id.rb_four)
    TextView mRbFour;
    @BindView(R.id.rb_five)
    TextView mRbFive;
    private RelativeLayout mRlCoupon;
    private TextView earnMoneyTv;
    private TextView giftTips;
    private TextView mTvTopService;
    private TextView mTvService1;
    private TextView mTvService2;
    private TextView mTvService3;
    private TextView mTvCouponMoney;
    private TextView mTvPv;
    private RelativeLayout mRlSelf;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.header)
    RelativeLayout mHeader;
    private View lineBar;
    /**
     * Underline drawables for the tab row: setSelectTabColor puts theme under the chosen tab and
     * white under all the others.
     */
    private Drawable theme;
    private Drawable white;
    /**
     * Filled by getShopCouponsSuccess and handed to the more-coupon dialog, whose click handler
     * does nothing while this list is empty.
     */
    private List<ShopCoupon.DataBean.ShopCouponBean> mCouponBeans = new ArrayList<>();
    private LinearLayout llCollage;
    private TextView tvCollageNum;
    /**
     * Open groups from the model. addCollageItems builds rows for the first two, and the countdown
     * callback reads the same two indices, pairing them with timeLists.
     */
    private List<GoodsDetailModel.GroupGoodBean> groupGoods;
    private TextView tvJoining;
    private LinearLayout llShowCollage;
    private RelativeLayout rlCollageTime;
    /**
     * Id sent to cancelCollectGoods; it comes from the model on each load and from
     * collectGoodsSuccess after a new collect.
     */
    private String collectId;
    private TextView tvTimeCount;
    private TextView tvOriginPrice;
    private RelativeLayout rlOrigin;
    private ImageView mIvNewComer;
    private View originLine;
    private GoodsDetailNewAdapter mNewAdapter;
    /**
     * Unit price used in the join-group popup. The group branch of requestDataSuccess seeds it,
     * and each spec callback replaces it. Zero means no price is known, so quantity changes leave
     * the shown price alone.
     */
    private double singlePrice = 0;
    /**
     * Stock of the chosen spec in the join popup. Each load seeds it with the total stock. Zero
     * blocks joining, and the value is also passed as stock to the order screen.
     */
    private int singleStock;
    /**
     * Last loaded model. It is assigned before the null check in requestDataSuccess, so a null
     * result leaves it null, and most click handlers then return early.
     */
    private GoodsDetailModel mData;
    private boolean isCollect;
    private String goodsId;
    private String shopId;
    /**
     * Quantity chosen in the join popup. It is reset to 1 whenever the popup opens or the spec
     * changes, and toJoin compares it with getCanBuyNum.
     */
    private int mJoinBuyNum = 1;
    private LinearLayout llCollageRule;
    /**
     * Spec text chosen in the join popup. Because it is a field, a later popup preselects the
     * previous choice through setSelectUI, and a callback with the same text does not reset
     * quantity or price.
     */
    private String dialogPropertyString = "";
    private boolean isGroupGoods = false;
    /**
     * groupPrice and salePrice are parsed from the minimum group and sale price strings, falling
     * back to getPrice when empty, and PRICE_REFRESH events update them. Opening a group sends
     * groupPrice; buying a group item alone sends salePrice.
     */
    private double groupPrice;
    private double salePrice;
    /**
     * Countdown labels of the collage rows, in the same order as groupGoods, so entries 0 and 1
     * here belong to groupGoods.get(0) and get(1) in the countdown callback.
     */
    private List<TextView> timeLists = new ArrayList<>();
    private String groupGoodsId;
    /**
     * Group size from the group info. The open-group button refuses when allStock is below it; for
     * example allStock 2 and groupNum 3 show the stock toast.
     */
    private int groupNum;
    private int allStock;
    /**
     * Millisecond deadline of the pre-sale or group offer, converted from its UTC string; while it
     * is zero the callback skips the offer countdown.
     */
    private long endTime;
    /**
     * Created lazily and started in onResume. It is stopped in onPause, when the offer deadline
     * passes, and when a plain item loads.
     */
    private TimeCountUtils timeCountUtils;
    private boolean isPreSell = false;
    private TextView playNameTv;
    private TextView playTv1;
    private TextView playTv2;
    private TextView playTv3;
    private TextView playTipsTv1;
    private TextView playTipsTv2;
    private TextView playTipsTv3;
    private ImageView playIv1;
    private ImageView playIv2;
    private ImageView playIv3;
    /**
     * Read from the intent. While true, the share panel opens after the next successful load, and
     * goBack posts AUCTION_CLOSE_GOODSMANAGER before finishing.
     */
    private boolean mNeedshowshare = false;

    @NonNull
    @Override
    public GoodsDetailPresenter initDaggerPresenter() {
        return new GoodsDetailPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed here. The video player gets the first chance at it;
        // otherwise it is sent through goBack, so the close event is posted when required.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (JZVideoPlayer.backPress()) {
                return true;
            }
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Order matters here. ButterKnife must bind before init touches swipeRefreshLayout, and
     * initView must create mView, the header lookups and the layout manager before initListener
     * attaches listeners to them. The EventBus registration is paired with the unregister in
     * onDestroy.
     */
    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_goods_detail_new);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mShopCouponGetPresenter=new ShopCouponGetPresenter(this);
        init();
        initView();
        initListener();

    }

    /**
     * Reads the intent flags, then starts the first load behind a loading dialog that
     * requestDataSuccess or requestDataFailed dismisses. Gift items go to getGiftDetailData; all
     * other items pass fromGoodsManager along with the id. The refresh listener makes the same
     * choice and clears isFirst.
     */
    private void init() {
        showLoding("加载中", true);
        isGiftGoodsDetail = getIntent().getBooleanExtra(GIFT_GOODS_DETAIL, false);
        goodsId = getIntent().getStringExtra(GOODS_ID);
        isFromLive = getIntent().getBooleanExtra(FROM_LIVE, false);
        fromGoodsManager = getIntent().getBooleanExtra(FROM_GOODS_MANAGER, false);
        if (isGiftGoodsDetail) {
            getPresenter().getGiftDetailData(goodsId);
        } else {
            getPresenter().getDetailData(goodsId,fromGoodsManager);
        }
        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isFirst = false;
                if (isGiftGoodsDetail) {
                    getPresenter().getGiftDetailData(goodsId);
                } else {
                    getPresenter().getDetailData(goodsId,fromGoodsManager);
                }

            }
        });
    }


    /**
     * Cached pixel heights of adapter rows 0 to 5, and running sums of them. Each *TabHeight sum
     * is the scroll offset where a section starts; for example a header of 900 and a first section
     * of 400 give propertyTabHeight 1300. sizeTabHeight holds the measured header height and
     * drives the title fade.
     */
    private int headerItemHeight, sizeItemHeight, propertyItemHeight, commentItemHeight,
            detailItemHeight, reCommendItemHeight, sizeTabHeight, propertyTabHeight, commentTabHeight, webViewTabHeight, recommendTabHeight;

    /**
     * Builds the adapter around mList and attaches mView as its header, so adapter rows start
     * after it. It also wires two adapter callbacks: a stock change toggles the buy button, and a
     * quantity change asks the presenter for a discount, which comes back through
     * requestDiscountSuccess.
     */
    private void initView() {
        mNeedshowshare = getIntent().getBooleanExtra("needshowshare", false);
        //设置recycleView管理器
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRvGoodsDetail.setLayoutManager(mLinearLayoutManager);
        mNewAdapter = new GoodsDetailNewAdapter(mList);
        mNewAdapter.bindToRecyclerView(mRvGoodsDetail);
        mNewAdapter.setEmptyView(R.layout.layout_empty);
        mRvGoodsDetail.setNestedScrollingEnabled(false);
        theme = ContextCompat.getDrawable(this, R.drawable.shape_theme_2_bg);
        white = ContextCompat.getDrawable(this, R.drawable.shape_white_2_bg);
        mView = LayoutInflater.from(GoodsDetail3Activity.this).inflate(R.layout.item_goods_detail_head, null);
        mNewAdapter.addHeaderView(mView);
        initHeader();
        //监听库存变化
        mNewAdapter.setOnStockChangeListener(new GoodsDetailNewAdapter.onStockChangeListener() {
            @Override
            public void onStockChange(int stock) {
                // Zero stock greys out and disables buying. Otherwise the button is enabled again,
                // and group items get a different colour from plain items on their single-buy
                // button.
                if (stock == 0) {
                    tvBuy.setEnabled(false);
                    tvBuy.setBackgroundColor(getResources().getColor(R.color.color_CCCCCC));
                } else {
                    tvBuy.setEnabled(true);
                    if (isGroupGoods) {
                        tvBuy.setBackgroundResource(R.color.color_F6A3A3);
                    } else {
                        tvBuy.setBackgroundResource(R.color.theme_color);
                    }
                }
            }
        });
        mNewAdapter.setBuyNumChangeListener(new GoodsDetailNewAdapter.onBuyNumChangeListener() {
            @Override
            public void onBuyNumChange(int buyNum) {
                getPresenter().requestDiscount(goodsId, buyNum);
            }
        });
    }


    /**
     * Sold-out mark in the header, shown when a load reports zero total stock.
     */
    private ImageView soldOutIv;

    /**
     * Looks up every view inside the header mView, then wires its clicks. The two dialogs are
     * created once and reused. Their click handlers show nothing until a model with assurances, or
     * a non-empty coupon list, has arrived.
     */
    private void initHeader() {
        //优惠券和服务
        mRlCoupon = (RelativeLayout) mView.findViewById(R.id.rl_coupon);
        ImageView ivMoreService = (ImageView) mView.findViewById(R.id.iv_more_service);
        ImageView ivMoreCoupon = (ImageView) mView.findViewById(R.id.iv_more_coupon);
        earnMoneyTv = (TextView) mView.findViewById(R.id.tv_earn_money);
        giftTips = (TextView) mView.findViewById(R.id.gift_tips);
        lineBar = mView.findViewById(R.id.line_bar);

        mTvService1 = (TextView) mView.findViewById(R.id.tv_service1);
        mTvService2 = (TextView) mView.findViewById(R.id.tv_service2);
        mTvService3 = (TextView) mView.findViewById(R.id.tv_service3);
        mTvTopService = (TextView) mView.findViewById(R.id.tv_top_service);
        mTvCouponMoney = (TextView) mView.findViewById(R.id.tv_coupon_money);
        mTvPv = (TextView) mView.findViewById(R.id.tv_pv);
        mRlSelf = (RelativeLayout) mView.findViewById(R.id.rl_self);
        banner = (Banner) mView.findViewById(R.id.vp_image);
        videoView = (JZVideoPlayerStandard) mView.findViewById(R.id.video_view);
        tvProVideo = (TextView) mView.findViewById(R.id.tv_pro_video);
        tvProImage = (TextView) mView.findViewById(R.id.tv_pro_image);
        llVideoImage = (LinearLayout) mView.findViewById(R.id.ll_video_image);
        tvVideoTime = (TextView) mView.findViewById(R.id.tv_video_time);
        tvImageNum = (TextView) mView.findViewById(R.id.tv_image_num);
        tvGoodsName = (TextView) mView.findViewById(R.id.tv_goods_name);
        tvGoodsPrice = (MoneyTextView) mView.findViewById(R.id.tv_goods_price);
        tvGoodsPostage = (TextView) mView.findViewById(R.id.tv_goods_postage);
        tvOriginPrice = (TextView) mView.findViewById(R.id.origin_price_tv);
        mIvNewComer = (ImageView) mView.findViewById(R.id.iv_new_comer);
        originLine = mView.findViewById(R.id.line);
        rlOrigin = (RelativeLayout) mView.findViewById(R.id.origin_rl);
        tvTimeCount = (TextView) mView.findViewById(R.id.time_count_tv);
        tvCollageNum = (TextView) mView.findViewById(R.id.collage_num_tv);
        tvJoining = (TextView) mView.findViewById(R.id.joining_tv);
        tvMore = (TextView) mView.findViewById(R.id.more_tv);
        llShowCollage = (LinearLayout) mView.findViewById(R.id.show_collage_ll);
        llCollage = (LinearLayout) mView.findViewById(R.id.collage_ll);
        rlCollageTime = (RelativeLayout) mView.findViewById(R.id.collage_time_rl);
        llCollageRule = (LinearLayout) mView.findViewById(R.id.collage_rule_ll);

        playNameTv = (TextView) mView.findViewById(R.id.play_name_tv);
        playTv1 = (TextView) mView.findViewById(R.id.play_tv1);
        playTv2 = (TextView) mView.findViewById(R.id.play_tv2);
        playTv3 = (TextView) mView.findViewById(R.id.play_tv3);

        playTipsTv1 = (TextView) mView.findViewById(R.id.play_tips_tv1);
        playTipsTv2 = (TextView) mView.findViewById(R.id.play_tips_tv2);
        playTipsTv3 = (TextView) mView.findViewById(R.id.play_tips_tv3);

        playIv1 = (ImageView) mView.findViewById(R.id.play_iv1);
        playIv2 = (ImageView) mView.findViewById(R.id.play_iv2);
        playIv3 = (ImageView) mView.findViewById(R.id.play_iv3);

        soldOutIv = mView.findViewById(R.id.sold_out_iv);
        tvMore.setOnClickListener(v -> {
            //参团更多
            showCollagingDialog(groupGoods);
        });
        // The video tab switches only when the last load set a video URL; the image tab first
        // stops any playing video.
        tvProVideo.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(videoUrl)) {
                showVideoOrImageUI(true);
            } else {
                T.showShort(this, "暂无商品介绍视频");
            }
        });
        tvProImage.setOnClickListener(v -> {
            JZVideoPlayer.releaseAllVideos();
            showVideoOrImageUI(false);
        });
        MoreServiceDialog moreServiceDialog = new MoreServiceDialog(this);
        ivMoreService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData == null || mData.getAssurances() == null) {
                    return;
                }
                moreServiceDialog.setData(mData.getAssurances());
                moreServiceDialog.show();
            }
        });
        MoreCouponDialog moreCouponDialog = new MoreCouponDialog(this);
        ivMoreCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCouponBeans == null || mCouponBeans.size() == 0) {
                    return;
                }
                moreCouponDialog.setData(mCouponBeans);
                moreCouponDialog.show();
            }
        });

    }

    /**
     * Lists every open group. Choosing one closes this dialog and opens the join-confirm dialog
     * for that group, so the flow runs list, confirm, then the spec popup in showJoinWindow.
     */
    private void showCollagingDialog(List<GoodsDetailModel.GroupGoodBean> groupGoods) {
        CollagingDialog collagingDialog = new CollagingDialog(this, groupGoods);
        collagingDialog.show();
        collagingDialog.setCloseListent(view -> collagingDialog.dismiss());
        collagingDialog.setGoListent(new CollagingDialog.GoCollageListener() {
            @Override
            public void goCollage(GoodsDetailModel.GroupGoodBean bean) {
                //参团
                collagingDialog.dismiss();
                showJoinCollageDialog(bean);
            }
        });
    }

    /**
     * The confirm button checks, in order, login (sending the user to log in), that the buyer is
     * not the seller, that the group has a creator, and that the buyer did not create this group.
     * Only then does the spec popup open. It reads mData's user, so it relies on a loaded model.
     */
    private void showJoinCollageDialog(GoodsDetailModel.GroupGoodBean groupGoodBean) {
        JoinCollageDialog joinCollageDialog = new JoinCollageDialog(this, groupGoodBean);
        joinCollageDialog.show();
        joinCollageDialog.setCloseListent(view -> joinCollageDialog.dismiss());
        joinCollageDialog.setGoListent(view -> {
            //参团
            joinCollageDialog.dismiss();
            if (!LoginManager.getInstance().isLogin()) {
                LoginManager.getInstance().toLogin(this);
                return;
            }
            if (LoginManager.getInstance().getUser().getId().equals(mData.getUser().getId())) {
                ToastUtils.showShort("不能购买自己的商品");
            } else {
                if (groupGoodBean == null || groupGoodBean.getCreateUser() == null) {
                    ToastUtils.showShort("参团数据获取失败");
                    return;
                }
                GoodsDetailModel.GroupGoodBean.CreateUserBean createUser = groupGoodBean.getCreateUser();
                if (!LoginManager.getInstance().getUser().getId().equals(createUser.getId())) {
                    showJoinWindow(groupGoodBean);
                } else {
                    ToastUtils.showShort("不能参加自己的团");
                }
            }
        });
    }

    /**
     * Bottom popup for choosing a spec and quantity before joining a group. It starts from the
     * model's minimum group price, total stock and first photo, and resets mJoinBuyNum to 1. The
     * quantity stepper's maximum then follows the stock of the chosen spec.
     */
    private void showJoinWindow(GoodsDetailModel.GroupGoodBean groupGoodBean) {
        if (mData == null) {
            return;
        }
        View view = View.inflate(this, R.layout.layout_goods_detail_select_size, null);
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                .setFocusable(true)
                .create()
                .showAtLocation(llBottom, Gravity.BOTTOM, 0, 0);

        ImageView ivImage = view.findViewById(R.id.iv_image);
        MoneyTextView tvPrice = view.findViewById(R.id.tv_price);
        TextView tvStock = view.findViewById(R.id.tv_stock);
        TextView tvTip = view.findViewById(R.id.tv_tip);
        RecyclerView rvProperty = view.findViewById(R.id.rv_property);
        TextView titleTv = view.findViewById(R.id.title_tv);
        View bottomLine = view.findViewById(R.id.bottom_line);
        ImageLoaderManager.loadImage(this, Contain.getImageUrl(this, mData.getPhotoKeys().get(0)), ivImage);
        tvPrice.setText(mData.getMinGroupPrice());
        tvStock.setText("库存" + mData.getStock() + "件");
        SubAddView subAddView = view.findViewById(R.id.sub_add_view);
        subAddView.setMaxValue(mData.getStock());
        mJoinBuyNum = 1;
        subAddView.setCallback(new SubAddCallback() {
            @Override
            public void numUpdate(int buyNum) {
                mJoinBuyNum = buyNum;
                // The shown price is unit price times quantity, for example 19.9 × 3 = 59.7,
                // formatted by DecimalFormatUtils; it stays unchanged while singlePrice is still
                // zero.
                if (singlePrice != 0) {
                    tvPrice.setText(DecimalFormatUtils.getInstance().getDouble(singlePrice * mJoinBuyNum));
                }
            }
        });

        // With no spec lists the spec section is hidden, and the buy handler below detects that
        // through the list's GONE visibility.
        if (mData.getAllItems() == null || mData.getAllItems().isEmpty() || mData.getItems() == null || mData.getItems().isEmpty()) {
            rvProperty.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
            titleTv.setVisibility(View.GONE);
            tvTip.setText("暂无规格");
        } else {
            GoodsSizeAdapter goodsSizeAdapter = new GoodsSizeAdapter(mData.getAllItems(), mData.getItems(), true);
            rvProperty.setAdapter(goodsSizeAdapter);
            goodsSizeAdapter.setSelectUI(dialogPropertyString);
            goodsSizeAdapter.setCallBack(new GoodsSizeAdapter.PriceInterface() {
                @Override
                public void priceCallBack(String sizeString, double price, double vipPrice, double newComerPrice, double vipNewComerPrice, int stock, String path) {
                    // Newcomer pricing applies only when the model marks the user as a newcomer
                    // who may pay that price. singlePrice is updated on every callback, even when
                    // the spec text has not changed.
                    singlePrice = mData.isNewComer() && mData.isCanPayNewComer() ? newComerPrice : price;
                    // A new spec resets quantity to 1, caps the stepper at that spec's stock
                    // (stock 5 limits quantity to 5) and updates the tip and price. The spec image
                    // replaces the cover only when a path is given.
                    if (!dialogPropertyString.equals(sizeString)) {
                        dialogPropertyString = sizeString;
                        singleStock = stock;
                        if (!TextUtils.isEmpty(path)) {
                            ImageLoaderManager.loadImage(GoodsDetail3Activity.this, Contain.getImageUrl(GoodsDetail3Activity.this, path), ivImage);
                        }
                        tvTip.setText("已选择\"" + sizeString + "\"");
                        mJoinBuyNum = 1;
                        tvPrice.setText(DecimalFormatUtils.getInstance().getDouble(singlePrice * mJoinBuyNum));
                        tvStock.setText("库存" + stock + "件");
                        subAddView.setMaxValue(stock);
                        subAddView.setCurrentValue(mJoinBuyNum);
                    }
                }
            });
        }

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dissmiss();
            }
        });
        TextView tvBuy = view.findViewById(R.id.tv_buy);
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without specs, joining goes ahead at once. With specs, a choice is required and
                // its stock must be non-zero; singleStock still holds the total stock until a spec
                // callback sets it.
                if (rvProperty.getVisibility() == View.GONE) {
                    popWindow.dissmiss();
                    toJoin(groupGoodBean);
                } else {
                    if (TextUtils.isEmpty(dialogPropertyString)) {
                        T.showShort(GoodsDetail3Activity.this, "请选择商品规格");
                        return;
                    }
                    if (singleStock != 0) {
                        toJoin(groupGoodBean);
                        popWindow.dissmiss();
                    } else {
                        T.showShort(GoodsDetail3Activity.this, "库存不足");
                    }
                }
            }
        });
    }

    /**
     * Routes to the order screen as a join order when the quantity is within getCanBuyNum. It
     * passes the group's id, deadline, creator avatar and missing member count together with the
     * chosen spec, price and stock. For example canBuyNum 2 and quantity 3 show the limit dialog
     * instead.
     */
    private void toJoin(GoodsDetailModel.GroupGoodBean groupGoodBean) {
        int canBuyNum = mData.getCanBuyNum();
        String validTime = groupGoodBean.getValidTime();
        String avatarKey = groupGoodBean.getCreateUser().getAvatarKey();
        int diffNum = groupGoodBean.getDiffNum();
        String id = groupGoodBean.getId();
        if (mJoinBuyNum <= canBuyNum) {
            ARouter.getInstance().build("/visitor/orderDetail")
                    .withString("orderId", mData.getId())
                    .withString("sqlId", mData.getSql_id())
                    .withString("buy_num", "" + mJoinBuyNum)
                    .withString("property", dialogPropertyString)
                    .withString("groupgoodsid", groupGoodsId)
                    .withString("groupgoodslistid", id)
                    .withString("validtime", validTime)
                    .withString("avatarKey", avatarKey)
                    .withString("shopid", shopId)
                    .withDouble("price", singlePrice)
                    .withDouble("postage", mData.getPostage())
                    .withInt("stock", singleStock)
                    .withInt("stock", singleStock)
                    .withInt("diffnum", diffNum)
                    .withInt("from", OrderDetailActivity.JOIN_TYPE)
                    .navigation();
        } else {
            showLimitDialog(canBuyNum);
        }
    }


    /**
     * Rebuilds at most two collage rows; five groups give two rows, and the caller shows the more
     * button. The divider is hidden on the last row. Each row's time label is added to timeLists
     * so the countdown callback can update it, and the row's button opens the confirm dialog for
     * its group.
     */
    public void addCollageItems(List<GoodsDetailModel.GroupGoodBean> groupGoodsInfors) {
        llCollage.removeAllViews();
        timeLists.clear();
        int size = groupGoodsInfors.size() > 2 ? 2 : groupGoodsInfors.size();
        for (int i = 0; i < size; i++) {
            GoodsDetailModel.GroupGoodBean groupGoodsBean = groupGoodsInfors.get(i);
            View items = View.inflate(getContext(), R.layout.item_goods_detail_collage, null);
            ImageView ivHead = (ImageView) items.findViewById(R.id.member_iv);
            TextView tvName = (TextView) items.findViewById(R.id.member_name_tv);
            TextView tvPersonNum = (TextView) items.findViewById(R.id.person_tv);
            TextView tvTime = (TextView) items.findViewById(R.id.time_tv);
            TextView tvGo = (TextView) items.findViewById(R.id.go_btn);
            View line = items.findViewById(R.id.line);
            line.setVisibility(i == size - 1 ? View.GONE : View.VISIBLE);
            GoodsDetailModel.GroupGoodBean.CreateUserBean user = groupGoodsBean.getCreateUser();
            if (user != null) {
                Glide.with(this).load(Contain.getImageUrl(this, user.getAvatarKey())).into(ivHead);
                tvName.setText(user.getNickname());
            }
            tvPersonNum.setText(groupGoodsBean.getDiffNum() + "人");
            // Remaining time is worked out once here from the UTC deadline; the countdown callback
            // redraws it on later ticks.
            tvTime.setText("剩余 " + TimeUtils.getSecondTime(TimeUtils.UTCStringToLong(groupGoodsBean.getValidTime())));
            tvGo.setOnClickListener(v -> {
                showJoinCollageDialog(groupGoodsBean);
                //参团
            });
            llCollage.addView(items);
            timeLists.add(tvTime);
        }
    }

    /**
     * Attaches the banner and scroll listeners. It must run after initView and initHeader, because
     * it uses mLinearLayoutManager and the banner found there.
     */
    private void initListener() {
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page positions are zero-based, so the first page reads 1/n, where n is the
                // current photo count.
                tvImageNum.setText((position + 1) + "/" + imageList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                ARouter.getInstance().build("/visitor/imagePreview")
                        .withStringArrayList("images", imageList)
                        .withInt("image_index", position)
                        .navigation(GoodsDetail3Activity.this);

            }
        });
        mLinearLayoutManager.scrollToPositionWithOffset(0, 0);
        mRvGoodsDetail.setFocusableInTouchMode(false);

        // On every scroll, records the heights of whichever rows 0 to 4 are laid out and turns
        // them into section start offsets, then gets the scroll distance from getScollYHeight.
        // Rows that are not laid out keep their last cached height, so the sums fill in as the
        // user scrolls down.
        mRvGoodsDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                View viewByPosition0 = mLinearLayoutManager.findViewByPosition(0);
                View viewByPosition1 = mLinearLayoutManager.findViewByPosition(1);
                View viewByPosition2 = mLinearLayoutManager.findViewByPosition(2);
                View viewByPosition3 = mLinearLayoutManager.findViewByPosition(3);
                View viewByPosition4 = mLinearLayoutManager.findViewByPosition(4);
                mLinearLayoutManager.findViewByPosition(5);
                if (viewByPosition0 != null) {
                    headerItemHeight = viewByPosition0.getHeight();
                }
                if (viewByPosition1 != null) {
                    sizeItemHeight = viewByPosition1.getHeight();
                    propertyTabHeight = headerItemHeight + sizeItemHeight;
                }
                if (viewByPosition2 != null) {
                    propertyItemHeight = viewByPosition2.getHeight();
                    commentTabHeight = headerItemHeight + sizeItemHeight + propertyItemHeight;
                }
                if (viewByPosition3 != null) {
                    commentItemHeight = viewByPosition3.getHeight();
                    webViewTabHeight = headerItemHeight + sizeItemHeight + propertyItemHeight + commentItemHeight;
                }
                if (viewByPosition4 != null) {
                    detailItemHeight = viewByPosition4.getHeight();
                    recommendTabHeight = headerItemHeight + sizeItemHeight + propertyItemHeight + commentItemHeight + detailItemHeight;
                }
                int scrollYHeight = getScollYHeight(false, mView.getHeight());
                // A scroll distance of zero or less hides the title bar, and only in that state is
                // pull-to-refresh enabled.
                if (scrollYHeight <= 0) {
                    mHeader.setVisibility(View.GONE);
                }
                swipeRefreshLayout.setEnabled(scrollYHeight <= 0);
                // The fade applies once sizeTabHeight is known. With top = titleTopHeight +
                // scroll, the bar is opaque from the header height on, and between 70% and 100% of
                // it alpha rises linearly. Example: header 1000, title 210 and scroll 600 give top
                // 810 and alpha (810 − 700) / 300 ≈ 0.37; scroll 790 reaches 1000, full opacity,
                // the other icon set and a hidden more button.
                float alpha = 0;
                if (sizeTabHeight > 0) {
                    if ((titleTopHeight + scrollYHeight) >= sizeTabHeight) {
                        mHeader.setVisibility(View.VISIBLE);
                        ivReturn.setImageResource(R.mipmap.icon_back);
                        ivShare.setImageResource(R.mipmap.live_icon_share3);
                        ivMore.setVisibility(View.GONE);
                        alpha = 1;
                    } else {
                        ivReturn.setImageResource(R.mipmap.store_icon_back);
                        ivShare.setImageResource(R.mipmap.store_icon_share);
                        ivMore.setVisibility(View.VISIBLE);
                        if ((titleTopHeight + scrollYHeight) > (sizeTabHeight * 0.7)) {
                            alpha = (titleTopHeight + scrollYHeight - (sizeTabHeight * 0.7f)) / (sizeTabHeight * 0.3f);
                            mHeader.setVisibility(View.VISIBLE);
                        }
                    }
                }
                mHeader.setAlpha(alpha);

                // The highlight follows which section start the scroll has passed, with each start
                // shifted up by the title bar height. Past the first section, a hidden mRbTwo
                // moves each choice one tab further along. The early returns keep the current
                // highlight while the needed offset is still zero.
                if (scrollYHeight < propertyTabHeight - titleTopHeight) {
                    setSelectTabColor(mRbTwo);
                } else if (scrollYHeight < commentTabHeight - titleTopHeight) {
                    if (mRbTwo.getVisibility() == View.VISIBLE) {
                        setSelectTabColor(mRbTwo);
                    } else {
                        setSelectTabColor(mRbThree);
                    }
                } else if (scrollYHeight < webViewTabHeight - titleTopHeight) {
                    if (mRbTwo.getVisibility() == View.VISIBLE) {

                        setSelectTabColor(mRbThree);
                    } else {

                        setSelectTabColor(mRbFour);
                    }
                } else if (scrollYHeight < recommendTabHeight - titleTopHeight) {
                    if (mRbTwo.getVisibility() == View.VISIBLE) {

                        setSelectTabColor(mRbFour);
                    } else {
                        if (webViewTabHeight == 0) {
                            return;
                        }
                        setSelectTabColor(mRbFive);
                    }


                } else {
                    if (mRbTwo.getVisibility() == View.VISIBLE) {
                        if (recommendTabHeight == 0) {
                            return;
                        }
                        setSelectTabColor(mRbFive);
                    } else {
                        if (webViewTabHeight == 0) {
                            return;
                        }
                        setSelectTabColor(mRbFive);
                    }

                }
            }
        });

    }


    /**
     * Resets all five tabs to the unselected colour and white underline, then marks the given tab,
     * so exactly one tab looks selected afterwards.
     */
    private void setSelectTabColor(TextView textView) {
        mRbOne.setCompoundDrawablesWithIntrinsicBounds(null, null, null, white);
        mRbTwo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, white);
        mRbThree.setCompoundDrawablesWithIntrinsicBounds(null, null, null, white);
        mRbFour.setCompoundDrawablesWithIntrinsicBounds(null, null, null, white);
        mRbFive.setCompoundDrawablesWithIntrinsicBounds(null, null, null, white);
        mRbOne.setTextColor(ContextCompat.getColor(this, R.color.nothing_search_color));
        mRbTwo.setTextColor(ContextCompat.getColor(this, R.color.nothing_search_color));
        mRbThree.setTextColor(ContextCompat.getColor(this, R.color.nothing_search_color));
        mRbFour.setTextColor(ContextCompat.getColor(this, R.color.nothing_search_color));
        mRbFive.setTextColor(ContextCompat.getColor(this, R.color.nothing_search_color));
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, theme);
        textView.setTextColor(ContextCompat.getColor(this, R.color.default_text_corlor));
    }

    //获取recycleview的滑动距离
    private int getScollYHeight(boolean isEqaulItem, int headerItemHeight) {
        // Estimates scroll distance from the first visible row: the cached heights of the rows
        // above it, minus that row's top. Example: row 2 first, header 900, first section 400, top
        // −150 gives 900 + 400 + 150 = 1450. It also caches the visible row's height, and at row 0
        // it stores the measured header height as sizeTabHeight. Past row 5 the sum stays 0, so
        // only −top is returned. The only caller passes false, so the uniform-height formula is
        // not used.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRvGoodsDetail.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        int i = 0;
        switch (position) {
            case 0:
                sizeTabHeight = mView.getMeasuredHeight();
                this.headerItemHeight = itemHeight;
                i = 0;
                break;
            case 1:
                i = this.headerItemHeight;
                sizeItemHeight = itemHeight;
                break;
            case 2:
                i = this.headerItemHeight + this.sizeItemHeight;
                propertyItemHeight = itemHeight;
                break;
            case 3:
                i = this.headerItemHeight + this.sizeItemHeight + propertyItemHeight;
                commentItemHeight = itemHeight;
                break;
            case 4:
                i = this.headerItemHeight + this.sizeItemHeight + propertyItemHeight + commentItemHeight;
                detailItemHeight = itemHeight;
                break;
            case 5:
                i = this.headerItemHeight + this.sizeItemHeight + propertyItemHeight + commentItemHeight + detailItemHeight;
                reCommendItemHeight = itemHeight;
                break;
        }
        if (isEqaulItem) {
            return itemHeight * position + headerItemHeight - firstVisiableChildView.getTop();
        }
        return i - firstVisiableChildView.getTop();
    }


    /**
     * 设置收藏的图标
     *
     * @param isCollect
     */
    private void setCollectIcon(boolean isCollect) {
        ivCollect.setImageResource(isCollect ? R.mipmap.collection_icon_select : R.mipmap.collection_collect_normal);
    }

    @OnClick({R.id.rb_one, R.id.rb_two, R.id.rb_three, R.id.rb_four, R.id.rb_five,
            R.id.tv_buy, R.id.ll_store, R.id.ll_chat, R.id.ll_collect, R.id.iv_share,
            R.id.tv_collage_buy, R.id.iv_more, R.id.iv_return})
    public void onViewClicked(View view) {
        // One handler serves the tab row and the bottom bar; CommonUtils.isFastClick drops rapid
        // repeat clicks before any branch runs.
        if (CommonUtils.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.tv_buy:
                // Buy checks run in order: login, a loaded model, not the seller's own item and
                // not opened from goods management, a chosen spec when the item has specs, and
                // non-zero stock. One of three routes follows: newcomer price, plain purchase, or
                // buying a group item alone. Each route sends its own from type.
                if (!LoginManager.getInstance().isLogin() || LoginManager.getInstance().getUser() == null) {
                    LoginManager.getInstance().toLogin(this);
                    return;
                }
                if (mData == null) {
                    return;
                }
                if (LoginManager.getInstance().getUser().getId().equals(mData.getUser().getId()) || fromGoodsManager) { //购买自己的限制
                    ToastUtils.showShort("不能购买自己的商品");
                    return;
                }
                if (TextUtils.isEmpty(mNewAdapter.getProperty()) && mData.getAllItems() != null&&mData.getAllItems().size()!=0) {
                    T.showShort(this, "请选择商品规格");
                    return;
                }
                if (mData.getStock() == 0) {
                    T.showShort(this, "库存不足");
                    return;
                }

                // Newcomer orders take precedence over the group and plain paths. They pass the
                // adapter's unit price and the discount stored from the last load or discount
                // request.
                if (mData.isNewComer() && mData.isCanPayNewComer()) {

                    ARouter.getInstance().build("/visitor/orderDetail")
                            .withString("orderId", mData.getId())
                            .withString("sqlId", mData.getId())
                            .withString("buy_num", "" + mNewAdapter.getBuyNum())
                            .withString("property", mNewAdapter.getProperty())
                            .withString("shopid", shopId)
                            .withDouble("price", mNewAdapter.getSinglePrice())
                            .withDouble("postage", mData.getPostage())
                            .withInt("stock", mNewAdapter.getStock())
                            .withInt("from", OrderDetailActivity.NEW_TYPE)
                            .withString("discount", mCurrentDiscount)
                            .navigation();
                    return;
                }

                // Plain orders also carry the live and gift flags. Group items bought alone send
                // salePrice and the model's sql id and must stay within getCanBuyNum; for example
                // canBuyNum 0 shows the used-up-limit dialog for any quantity.
                if (!isGroupGoods) {
                    ARouter.getInstance().build("/visitor/orderDetail")
                            .withString("orderId", mData.getId())
                            .withString("sqlId", mData.getId())
                            .withString("buy_num", "" + mNewAdapter.getBuyNum())
                            .withString("property", mNewAdapter.getProperty())
                            .withString("shopid", shopId)
                            .withDouble("price", mNewAdapter.getSinglePrice())
                            .withDouble("postage", mData.getPostage())
                            .withInt("stock", mNewAdapter.getStock())
                            .withInt("from", OrderDetailActivity.NORMAL_TYPE)
                            .withBoolean("from_live", isFromLive)
                            .withBoolean("is_gift_goods", isGiftGoodsDetail)
                            .withString("discount", mCurrentDiscount)
                            .navigation();
                } else {
                    int canBuyNum = mData.getCanBuyNum();
                    if (mNewAdapter.getBuyNum() <= canBuyNum) {
                        ARouter.getInstance().build("/visitor/orderDetail")
                                .withString("orderId", mData.getId())
                                .withString("sqlId", mData.getSql_id())
                                .withString("buy_num", "" + mNewAdapter.getBuyNum())
                                .withString("property", mNewAdapter.getProperty())
                                .withString("groupgoodsid", groupGoodsId)
                                .withString("shopid", shopId)
                                .withDouble("price", salePrice)
                                .withDouble("postage", mData.getPostage())
                                .withInt("stock", mNewAdapter.getStock())
                                .withInt("from", OrderDetailActivity.SALE_TYPE)
                                .navigation();
                    } else {
                        showLimitDialog(canBuyNum);
                    }
                }

                break;
            case R.id.tv_collage_buy:
                // Opening a group repeats the buy checks except the goods-management one, then
                // acts only for group items. Stock must cover a full group, the quantity must be
                // within getCanBuyNum, and the order goes out as CREATE_TYPE at groupPrice.
                if (!LoginManager.getInstance().isLogin() || LoginManager.getInstance().getUser() == null) {
                    LoginManager.getInstance().toLogin(this);
                    return;
                }
                if (mData == null) {

                    return;
                }
                if (LoginManager.getInstance().getUser().getId().equals(mData.getUser().getId())) {
                    ToastUtils.showShort("不能购买自己的商品");
                    return;
                }
                if (TextUtils.isEmpty(mNewAdapter.getProperty()) && mData.getAllItems() != null&&mData.getAllItems().size()!=0) {
                    T.showShort(this, "请选择商品规格");
                    return;
                }
                if (mData.getStock() == 0) {
                    T.showShort(this, "库存不足");
                    return;
                }
                if (isGroupGoods) {
                    if (allStock < groupNum) {
                        ToastUtils.showShort("库存不足，无法开团");
                        return;
                    }
                    int canBuyNum = mData.getCanBuyNum();
                    if (mNewAdapter.getBuyNum() <= canBuyNum) {
                        ARouter.getInstance().build("/visitor/orderDetail")
                                .withString("sqlId", mData.getSql_id())
                                .withString("orderId", mData.getId())
                                .withString("buy_num", "" + mNewAdapter.getBuyNum())
                                .withString("property", mNewAdapter.getProperty())
                                .withString("groupgoodsid", groupGoodsId)
                                .withString("shopid", shopId)
                                .withDouble("price", groupPrice)
                                .withDouble("postage", mData.getPostage())
                                .withInt("stock", mNewAdapter.getStock())
                                .withInt("from", OrderDetailActivity.CREATE_TYPE)
                                .navigation();
                    } else {
                        showLimitDialog(canBuyNum);
                    }

                }
                break;
            case R.id.iv_more:
                showPopWindow();
                break;
            case R.id.iv_return:
                goBack();
                break;
            case R.id.ll_store:
                if (mData == null) {
                    return;
                }
                ARouter.getInstance().build("/visitor/userCenter")
                        .withString("user_id", mData.getUser().getId())
                        .navigation(getContext());
                break;

            case R.id.ll_chat:
                // Chat needs a logged-in user, a loaded seller, and a seller other than the user.
                // The goods id is stored on the APP singleton before a peer session opens with the
                // seller's IM account id.
                if (!LoginManager.getInstance().isLogin() || LoginManager.getInstance().getUser() == null) {
                    LoginManager.getInstance().toLogin(this);
                    return;
                }
                if (mData == null || mData.getUser() == null) {
                    ToastUtils.showShort("数据获取失败");
                    return;
                }
                if (LoginManager.getInstance().getUser().getId().equals(mData.getUser().getId()) || fromGoodsManager) {
                    ToastUtils.showShort("不能与自己交流");
                    return;
                }
                Imaccount imaccount = mData.getUser().getImAccount();
                if (imaccount != null) {
                    APP.getInstance().setGoodsId(goodsId);
                    SessionHelper.startP2PSession(getContext(), imaccount.getAccid(), 1);
                } else {
                    ToastUtils.showShort("该商家尚未开通聊天功能");
                }


                break;
            case R.id.ll_collect:
                // Collect toggles through the presenter. The icon and isCollect flip only in the
                // success callbacks, so a failed request leaves them unchanged.
                if (mData == null) {
                    return;
                }
                if (!LoginManager.getInstance().isLogin()) {
                    LoginManager.getInstance().toLogin(this);
                    return;
                }
                if (isCollect) {
                    getPresenter().cancelCollectGoods(collectId);
                } else {
                    getPresenter().collectGoods(goodsId);
                }

                break;
            case R.id.iv_share:
                if (mData == null) {
                    return;
                }
                openShare();
                break;
            case R.id.rb_one://商品
                // Tab clicks scroll the section's row to just under the title bar. Row indices
                // count the header as 0, and when mRbTwo is hidden the later sections sit one row
                // earlier, so their targets drop by one.
                setSelectTabColor(mRbOne);
                mLinearLayoutManager.scrollToPositionWithOffset(1, titleTopHeight);
                break;
            case R.id.rb_two://属性
                setSelectTabColor(mRbTwo);
                mLinearLayoutManager.scrollToPositionWithOffset(2, titleTopHeight);
                break;
            case R.id.rb_three://评论
                setSelectTabColor(mRbThree);
                if (mRbTwo.getVisibility() == View.VISIBLE) {
                    mLinearLayoutManager.scrollToPositionWithOffset(3, titleTopHeight);
                } else {
                    mLinearLayoutManager.scrollToPositionWithOffset(2, titleTopHeight);
                }

                break;
            case R.id.rb_four: //详情
                setSelectTabColor(mRbFour);
                if (mRbTwo.getVisibility() == View.VISIBLE) {
                    mLinearLayoutManager.scrollToPositionWithOffset(4, titleTopHeight);
                } else {
                    mLinearLayoutManager.scrollToPositionWithOffset(3, titleTopHeight);

                }
                break;
            case R.id.rb_five://推荐
                setSelectTabColor(mRbFive);
                if (mRbTwo.getVisibility() == View.VISIBLE) {
                    mLinearLayoutManager.scrollToPositionWithOffset(5, titleTopHeight);
                } else {
                    mLinearLayoutManager.scrollToPositionWithOffset(4, titleTopHeight);

                }
                break;

        }
    }

    private void goBack() {
        // Shared exit path for the back key, the back icon and CLOSE_GOODS_DETAIL. It posts the
        // close event only while mNeedshowshare is still true, and requestDataSuccess clears that
        // flag after opening the share panel.
        if (mNeedshowshare) {
            EventBus.getDefault().post(new CommonEvent(EventConfig.AUCTION_CLOSE_GOODSMANAGER));
        }
        finish();
    }

    private CustomPopWindow mPopWindow;

    private void showPopWindow() {
        // Drop-down under the more icon with a report entry. The window is kept in mPopWindow so
        // goToReport can dismiss it first.
        View view = View.inflate(this, R.layout.popup_report, null);

        view.findViewById(R.id.tv_report).setOnClickListener(v -> {
            goToReport();
        });


        mPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .create().showAsDropDown(ivMore, 0, 0);
    }

    private void goToReport() {
        // Sends the goods id with type goods as the report's API data, and the item name with the
        // first photo key as its display data.
        mPopWindow.dissmiss();
        if (mData == null || imageList == null) {
            return;
        }
        ReportBean bean = new ReportBean("", "", "", goodsId, "goods");
        GoodsReport report = new GoodsReport(mData.getName(), (String) imageList.get(0));
        ARouter.getInstance().build("/root/activity_report")
                .withSerializable("api_data", bean)
                .withSerializable("show_data", report)
                .navigation();


    }

    private void showLimitDialog(int canBuyNum) {
        // Title and body depend on the remaining allowance: zero or less means the purchase limit
        // is used up, otherwise the number left is shown, so 2 gives a title naming 2 items.
        OneBtnDialog dialog = new OneBtnDialog(this);
        dialog.show();
        dialog.setTitle(canBuyNum <= 0 ? "您购买此商品次数已达到上限" : "当前商品您还可以购买" + canBuyNum + "件");
        dialog.setContent(canBuyNum <= 0 ? "去看看其他商品吧~" : "请按规定数量购买");
        dialog.setImage(R.mipmap.icon_limit);
    }


    @Override
    public void requestDataSuccess(GoodsDetailModel model) {
        // Runs on every load, refresh and reload, so it resets buttons and visibilities before
        // choosing one of three pricing modes: pre-sale, group or plain. Later blocks then
        // override parts of that with the discount text, the newcomer price and, last, the stock
        // state of the buy button. It ends by rebuilding the section list and requesting
        // recommendations and coupons, which arrive in their own callbacks.
        dismissLoging();
        swipeRefreshLayout.setRefreshing(false);
        llBottom.setVisibility(View.VISIBLE);
        mData = model;
        // Loading and refresh indicators are cleared even when the result is null or the screen is
        // closing, so neither keeps spinning.
        if (mData == null || isFinishing() || isDestroyed()) {
            return;
        }
        if (mNewAdapter != null) {
            mNewAdapter.setPropertyString("");
        }
        shopId = mData.getShopInfo().getId();
        isGroupGoods = mData.isGroupGoods();
        isPreSell = model.isPreSell();
        mNewAdapter.setGroudGoods(mData.isGroupGoods());
        // allStock drives the sold-out state and the open-group stock check.
        allStock = model.getStock();
        // The coupon row shows when the model has a coupon amount, except on gift pages;
        // getShopCouponsSuccess may change this again when the coupon list arrives.
        if (mData.getCoupons() != 0) {
            if (isGiftGoodsDetail) {
                mRlCoupon.setVisibility(View.GONE);
            } else {
                mRlCoupon.setVisibility(View.VISIBLE);
            }
            mTvCouponMoney.setText(DecimalFormatUtils.getInstance().getyibiDouble(mData.getCoupons()));
        } else {
            mRlCoupon.setVisibility(View.GONE);
        }
        tvBuy.setEnabled(true);
        tvCollageBuy.setEnabled(true);
        rlCollageTime.setVisibility(View.GONE);
        tvGoodsPostage.setVisibility(View.VISIBLE);
        // Pre-sale disables both buttons and puts the regular price on one and the pre-sale price
        // on the other. Without pre-sale data, the main price and the second button keep their
        // earlier text.
        if (isPreSell) {//如果是预售商品
            setPlayView();
            mRlCoupon.setVisibility(View.GONE);
            llShowCollage.setVisibility(View.GONE);
            tvCollageNum.setVisibility(View.GONE);
            tvOriginPrice.setText("原价￥" + mData.getPrice());
            tvBuy.setText("￥" + mData.getPrice() + "\n" + " 开售价");
            GoodsDetailModel.PreSellBean preSell = model.getPreSell();
            if (preSell != null) {
                String preSellPrice = DecimalFormatUtils.getInstance().getDouble(preSell.getPreSellPrice());
                tvGoodsPrice.setText(preSellPrice);
                tvCollageBuy.setText("￥" + preSellPrice + "\n" + " 预售价");
                endTime = TimeUtils.UTCStringToLong(preSell.getEndTime());
                String timeHM = TimeUtils.getSecondRemaintime(endTime, 0);
                tvTimeCount.setText(timeHM + "后恢复原价￥" + mData.getPrice());
                mNewAdapter.setSinglePrice(preSell.getPreSellPrice());
            }
            tvBuy.setBackgroundResource(R.color.color_CCCCCC);
            tvCollageBuy.setBackgroundResource(R.color.color_AAAAAA);
            tvBuy.setEnabled(false);
            tvCollageBuy.setEnabled(false);
        } else if (mData.isGroupGoods()) {//如果是拼团商品
            setPlayView();
            // An empty getMinGroupPrice falls back to the plain price. Double.parseDouble throws on
            // text that is not a number.
            singlePrice = Double.parseDouble(TextUtils.isEmpty(mData.getMinGroupPrice()) ? mData.getPrice() : mData.getMinGroupPrice());
            // Group info supplies the group id, size and deadline. Without it those fields keep
            // earlier values and the postage line stays visible.
            GoodsDetailModel.GroupGoodsInfor groupGoodsInfor = mData.getGroupGoodsInfor();
            if (groupGoodsInfor != null) {
                groupGoodsId = groupGoodsInfor.getId();
                groupNum = groupGoodsInfor.getGroupNum();
                endTime = TimeUtils.UTCStringToLong(groupGoodsInfor.getEndTime());
                String timeHM = TimeUtils.getSecondRemaintime(endTime, 0);
                tvTimeCount.setText(timeHM + "后恢复原价￥" + mData.getPrice());
                tvCollageNum.setVisibility(View.VISIBLE);
                tvCollageNum.setText("已拼" + groupGoodsInfor.getGroupNum() + "件");
                tvGoodsPostage.setVisibility(View.GONE);
            }
            tvCollageBuy.setVisibility(View.VISIBLE);
            tvOriginPrice.setVisibility(View.VISIBLE);
            originLine.setVisibility(View.VISIBLE);
            llCollageRule.setVisibility(View.VISIBLE);
            tvOriginPrice.setText("原价￥" + mData.getPrice());
            tvBuy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

            tvBuy.setBackgroundResource(R.color.color_F6A3A3);
            // Both button prices fall back to getPrice when the minimum is empty, and the parsed
            // values become groupPrice and salePrice for the order routes.
            String minSalePrice = TextUtils.isEmpty(mData.getMinSalePrice()) ? mData.getPrice() : mData.getMinSalePrice();
            String minGroupPrice = TextUtils.isEmpty(mData.getMinGroupPrice()) ? mData.getPrice() : mData.getMinGroupPrice();
            tvBuy.setText("￥" + minSalePrice + "\n" + " 单独购买");
            tvCollageBuy.setText("￥" + minGroupPrice + "\n" + " 我要拼团");

            tvGoodsPrice.setText(minGroupPrice);
            mNewAdapter.setSinglePrice(Double.parseDouble(minGroupPrice));
            groupPrice = Double.parseDouble(minGroupPrice);
            salePrice = Double.parseDouble(minSalePrice);
            groupGoods = mData.getGroupGoods();
            if (groupGoods != null && groupGoods.size() > 0) {
                llShowCollage.setVisibility(View.VISIBLE);
                tvJoining.setText(groupGoods.size() + "人在拼团，可直接参与");
                // The more button appears only when there are more than two groups, since
                // addCollageItems shows two at most.
                tvMore.setVisibility(groupGoods.size() > 2 ? View.VISIBLE : View.GONE);
                addCollageItems(groupGoods);
            } else {
                llShowCollage.setVisibility(View.GONE);
            }

        } else {//如果是普通商品
            if (timeCountUtils != null) {
                timeCountUtils.stopCount();//如果之前是拼团商品 需要停止计时
            }
            // Plain items use getPrice as both the shown price and the order price.
            salePrice = Double.parseDouble(mData.getPrice());
            tvGoodsPrice.setText(mData.getPrice());
            mNewAdapter.setSinglePrice(Double.parseDouble(mData.getPrice()));
            tvBuy.setBackgroundResource(R.color.theme_color);
            tvBuy.setText("立即购买");
            tvBuy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            llShowCollage.setVisibility(View.GONE);
            tvCollageBuy.setVisibility(View.GONE);
            tvOriginPrice.setVisibility(View.GONE);
            originLine.setVisibility(View.GONE);
            llCollageRule.setVisibility(View.GONE);
        }
        // A non-empty discount relabels the buy button with the buyer's saving and keeps it in
        // mCurrentDiscount for the order; the earn label shows the other discount field. Without a
        // discount, only plain items get their default label back.
        if (!TextUtils.isEmpty(mData.getDiscount())) {
            earnMoneyTv.setText("赚¥" + mData.getDiscount());
            tvBuy.setText("购买 省¥" + mData.getDiscount_consome());
            mCurrentDiscount = mData.getDiscount_consome();
        } else if (!isPreSell && !mData.isGroupGoods()) {
            tvBuy.setText("立即购买");
        }
        if (isGiftGoodsDetail) {
            giftTips.setVisibility(View.VISIBLE);
        } else {
            giftTips.setVisibility(View.GONE);
        }
        // Eligible newcomers see the minimum newcomer price, with the regular price shown as the
        // original beside it, and the adapter's unit price switches to it.
        if (mData.isNewComer()) {//新人专享
            if (mData.isCanPayNewComer()) {//是否可以购买
                mIvNewComer.setVisibility(View.VISIBLE);
                tvGoodsPrice.setText(mData.getMinNewComerPrice()+ "");
                mNewAdapter.setSinglePrice(Double.parseDouble(mData.getMinNewComerPrice()));
                tvOriginPrice.setText("原价￥" + mData.getPrice());
                tvOriginPrice.setVisibility(View.VISIBLE);
                originLine.setVisibility(View.VISIBLE);
            }
        }

        // imageList now refers to the model's own photo key list, so the banner, counter, preview
        // and report all use the latest keys.
        imageList.clear();
        imageList = (ArrayList) mData.getPhotoKeys();
        tvImageNum.setText("1/" + imageList.size());
        if (mData.getVideoKeys() != null && mData.getVideoKeys().size() > 0) {
            // The first video key's URL with a fixed query suffix is loaded as the player's
            // thumbnail.
            ImageLoaderManager.loadImage(Contain.getImageUrl(this, mData.getVideoKeys().get(0)) + "?vframe/jpg/offset/2",
                    videoView.thumbImageView);
        }
        banner.setImageLoader(new BannerImageLoader());
        banner.setImages(imageList);
        banner.isAutoPlay(false);
        // The banner starts only while the activity is alive, since this callback can arrive after
        // the user has left.
        if (!isDestroyed() && !isFinishing()) {
            banner.start();
        }

        collectId = mData.getCollectionId();
        // Any status other than the literal nokeep, including null, counts as collected.
        isCollect = !"nokeep".equals(mData.getCollectionStatus());
        setCollectIcon(isCollect);
        // Self-operated items get an icon before the name, with two spaces reserved for it; other
        // items show the plain name.
        String icon = "  " + mData.getName();
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.img_self);
        tvGoodsName.setText(QMUISpanHelper
                .generateSideIconText(true, 0, !mData.isSelfOperated() ? mData.getName() : icon, !mData.isSelfOperated() ? null : drawable));
        mTvPv.setText(mData.getPv() + "\n" + "人感兴趣");
        tvGoodsPostage.setText("运费: " + DecimalFormatUtils.getInstance().getDouble(mData.getPostage()) + "元");
        if (mData.getAssurances() == null || mData.getAssurances().size() == 0) {
            mRlSelf.setVisibility(View.GONE);
        } else {
            if (isGiftGoodsDetail) {
                mRlSelf.setVisibility(View.GONE);
            } else {
                mRlSelf.setVisibility(View.VISIBLE);
            }
            mTvTopService.setVisibility(mData.isTenMllionMargin() ? View.VISIBLE : View.GONE);
            // Assurance names fill the service labels. Four or more fill the top label and the
            // three below it; fewer depend on the margin flag. With the flag the first name goes
            // to the top label and the rest shift along; without it names start at the first lower
            // label. Example: two names with the flag fill top and service1 and hide service2 and
            // service3.
            if (mData.getAssurances().size() >= 4) {
                mTvTopService.setText(mData.getAssurances().get(0).getName());
                mTvService1.setText(mData.getAssurances().get(1).getName());
                mTvService2.setText(mData.getAssurances().get(2).getName());
                mTvService3.setText(mData.getAssurances().get(3).getName());
            } else {
                if (mData.isTenMllionMargin()) {
                    if (mData.getAssurances().size() == 1) {
                        mTvTopService.setText(mData.getAssurances().get(0).getName());
                        mTvService1.setVisibility(View.GONE);
                        mTvService2.setVisibility(View.GONE);
                        mTvService3.setVisibility(View.GONE);
                    } else if (mData.getAssurances().size() == 2) {
                        mTvTopService.setText(mData.getAssurances().get(0).getName());
                        mTvService1.setText(mData.getAssurances().get(1).getName());
                        mTvService2.setVisibility(View.GONE);
                        mTvService3.setVisibility(View.GONE);
                    } else if (mData.getAssurances().size() == 3) {
                        mTvTopService.setText(mData.getAssurances().get(0).getName());
                        mTvService1.setText(mData.getAssurances().get(1).getName());
                        mTvService2.setText(mData.getAssurances().get(2).getName());
                        mTvService3.setVisibility(View.GONE);
                    }
                } else {
                    if (mData.getAssurances().size() == 1) {
                        mTvService1.setText(mData.getAssurances().get(0).getName());
                        mTvService2.setVisibility(View.GONE);
                        mTvService3.setVisibility(View.GONE);
                    } else if (mData.getAssurances().size() == 2) {
                        mTvService1.setText(mData.getAssurances().get(0).getName());
                        mTvService2.setText(mData.getAssurances().get(1).getName());
                        mTvService3.setVisibility(View.GONE);
                    } else if (mData.getAssurances().size() == 3) {
                        mTvService1.setText(mData.getAssurances().get(0).getName());
                        mTvService2.setText(mData.getAssurances().get(1).getName());
                        mTvService3.setText(mData.getAssurances().get(2).getName());
                    }
                }

            }
        }
        // The join popup works from the total stock until a spec is picked.
        singleStock = mData.getStock();
        //设置是否有视频
        if (mData.getVideoKeys() != null && mData.getVideoKeys().size() > 0) {
            // A model with a video opens on the player; otherwise the image banner is shown and
            // the video/image switch is made invisible.
            llVideoImage.setVisibility(View.VISIBLE);
            videoUrl = Contain.getImageUrl(this, mData.getVideoKeys().get(0));
            videoView.setUp(videoUrl, JZVideoPlayer.SCREEN_WINDOW_NORMAL);
            showVideoOrImageUI(true);
        } else {
            llVideoImage.setVisibility(View.INVISIBLE);
            showVideoOrImageUI(false);
        }
        //适配
        mList.clear();
        // Rows are a type 0 section, left out on gift pages, followed by types 2, 3 and 4. With
        // the header at position 0, this gives the row layout that the tab clicks and the scroll
        // listener assume. Tabs one and two are hidden on every load.
        GoodsDetailItemBean bean0 = new GoodsDetailItemBean(0);
        bean0.setModel(model);
        if (!isGiftGoodsDetail) {
            mList.add(bean0);
            lineBar.setVisibility(View.VISIBLE);
        } else {
            lineBar.setVisibility(View.GONE);
        }
        mRbOne.setVisibility(View.GONE);
        mRbTwo.setVisibility(View.GONE);
        for (int i = 0; i < 3; i++) {
            GoodsDetailItemBean bean = new GoodsDetailItemBean(i + 2);
            bean.setModel(model);
            mList.add(bean);
        }
        mNewAdapter.setNewData(mList);
        //获取相关推荐
        getPresenter().getRecommentData(goodsId);
        //获取优惠券
        mShopCouponGetPresenter.getShopCoupons(mData.getShopInfo().getId());
        // The one-time share request is cleared after use, so refreshes do not reopen the panel;
        // clearing it also stops goBack from posting its close event.
        if (mNeedshowshare) {
            openShare();
            mNeedshowshare = false;
        }

        // This runs after the pricing branches, so it sets the buy button's colour and enabled
        // state last, from total stock alone.
        if (allStock > 0) {
            soldOutIv.setVisibility(View.GONE);
            tvBuy.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_color));
            tvBuy.setEnabled(true);
        } else {
            soldOutIv.setVisibility(View.VISIBLE);
            tvBuy.setBackgroundColor(ContextCompat.getColor(this, R.color.color_999999));
            tvBuy.setEnabled(false);
        }

        // Sold-out items close the screen 800 ms later, so the sold-out mark is visible briefly;
        // callers from goods management keep the page open.
        if (mData.isIsSoldOut()&&!fromGoodsManager) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            },800);
        }


    }

    private void setPlayView() {
        // Fills the three-step explainer with pre-sale or group wording and icons; both modes use
        // the same third icon.
        playNameTv.setText(isPreSell ? "预售玩法" : "拼团玩法");
        playTv1.setText(isPreSell ? "①参与预售" : "①开团/参团");
        playTv2.setText(isPreSell ? "②预售结束" : "②邀请好友");
        playTv3.setText(isPreSell ? "③订单完成" : "③满员发货");

        playTipsTv1.setText(isPreSell ? "付定金" : "超低价格");
        playTipsTv2.setText(isPreSell ? "缴纳尾款" : "快速成团");
        playTipsTv3.setText(isPreSell ? "立刻发货" : "不满自动退款");

        playIv1.setImageResource(isPreSell ? R.mipmap.icon_earnest : R.mipmap.icon_collage);
        playIv2.setImageResource(isPreSell ? R.mipmap.icon_pay : R.mipmap.icon_invite);
        playIv3.setImageResource(isPreSell ? R.mipmap.icon_delivery : R.mipmap.icon_delivery);
    }

    @Override
    public void requestDataFailed(String msg) {
        // A failed load shows the message and closes the screen 800 ms later; this also covers
        // failures from pull-to-refresh and reloads.
        dismissLoging();
        swipeRefreshLayout.setRefreshing(false);
        ToastUtils.showShort(msg);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },800);
    }

    @Override
    public void collectGoodsSuccess(String collectId) {
        ToastUtils.showShort("收藏成功");
        // The new collect id is kept so that a later cancel targets it.
        this.collectId = collectId;
        isCollect = !isCollect;
        setCollectIcon(isCollect);
    }

    @Override
    public void collectGoodsFailed(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void getDeleteCollectSuccess(String data) {
        ToastUtils.showShort("商品收藏删除成功");
        isCollect = !isCollect;
        setCollectIcon(isCollect);
    }

    @Override
    public void getDeleteCollectFailed(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void requestRecommentSuccess(List<HomeGoodsSearch.HomeGoodsSearchBean> beans) {
        swipeRefreshLayout.setRefreshing(false);
        // The same recommendation list is attached to every section row, and the adapter is reset
        // with mList.
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setData(beans);
        }
        mNewAdapter.setNewData(mList);
    }

    @Override
    public void requestRecommentFailed(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        T.showShort(this, msg);
    }

    /**
     * 设置视频和图片的显示，true显示视频，false显示图片
     *
     * @param flag
     */
    private void showVideoOrImageUI(boolean flag) {
        if (flag) {//显示视频
            videoView.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
            tvImageNum.setVisibility(View.GONE);
            tvVideoTime.setVisibility(View.INVISIBLE);
            tvProVideo.setTextColor(getResources().getColor(R.color.white));
            tvProImage.setTextColor(getResources().getColor(R.color.black));
            tvProVideo.setBackgroundResource(R.drawable.shape_bg_main_left);
            tvProImage.setBackgroundResource(R.drawable.shape_bg_gray_right);
        } else {//显示图片
            videoView.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);
            tvImageNum.setVisibility(View.VISIBLE);
            tvVideoTime.setVisibility(View.GONE);
            tvProVideo.setTextColor(getResources().getColor(R.color.black));
            tvProImage.setTextColor(getResources().getColor(R.color.white));
            tvProVideo.setBackgroundResource(R.drawable.shape_bg_gray_left);
            tvProImage.setBackgroundResource(R.drawable.shape_bg_main_right);
        }

    }

    /**
     * Intent extra keys read in init. GIFT_GOODS_DETAIL switches to the gift loader and hides the
     * coupon, service and first-section rows. FROM_GOODS_MANAGER blocks buying and chat and keeps
     * sold-out items open.
     */
    public static final String GOODS_ID = "goodsID";
    public static final String FROM_LIVE = "from_live";
    public static final String FROM_GOODS_MANAGER = "from_good_manager";
    private boolean isFromLive = false;
    private boolean fromGoodsManager = false;
    public static final String GIFT_GOODS_DETAIL = "gift_goods_detail";
    private boolean isGiftGoodsDetail = false;
    /**
     * Only onResult acts. One target opens a poster dialog, the main social targets add art value,
     * and MORE sends logged-in users with a loaded model to the community share screen along with
     * the photo keys.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            switch (share_media) {
                case KAKAO:
                    new PostsShareDialog(GoodsDetail3Activity.this, mData, null, 3).show();
                    break;
                case WEIXIN:
                case QQ:
                case WEIXIN_CIRCLE:
                case QZONE:
                    ArtValueUtils.getInstance().addArtValue(3);
                    break;
                case MORE:
                    if (!LoginManager.getInstance().isLogin()) {
                        ARouter.getInstance().build("/visitor/login").navigation();
                        return;
                    }

                    if (mData == null) {
                        return;
                    }

                    ARouter.getInstance()
                            .build("/root/share_to_community")
                            .withStringArrayList("photoKeys", (ArrayList<String>) mData.getPhotoKeys())
                            .withString("id", mData.getId())
                            .withString("type", "goods")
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

    public void openShare() {
        // Needs a loaded model with share data. The share panel is built right after the
        // permission request is issued, anchored at the bottom bar, and its results go to
        // umShareListener.
        if (mData.getShared() == null) {
            return;
        }
        requestPermissions("分享需要申请权限", 10010, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        new ShareUtils.Builder(GoodsDetail3Activity.this)
                .setShareData(new ShareUtils.ShareData(
                        mData.getShared().getTitle(),
                        mData.getShared().getDescription(),
                        Contain.getImageUrlPrefix(GoodsDetail3Activity.this) + mData.getShared().getImageUrl(),
                        mData.getShared().getShareUrl(),
                        ""
                ))
                .setShareListener(umShareListener)
                .builder(4, "", false)
                .showAtLocation(llBottom, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Discount text sent to the order screen. It is set from the model on load and replaced by
     * positive discounts from requestDiscountSuccess.
     */
    private String mCurrentDiscount;
    /**
     * Runs on each timer tick. It first checks the pre-sale or group deadline: once passed, data
     * reloads and the timer stops; before that, the remaining time is redrawn. It then redraws up
     * to two collage rows; an expired row shows zeros and triggers a reload, and an expired first
     * row skips the second.
     */
    TimeCountUtils.CountCallBack callBack = () -> {
        if (endTime != 0 && mData != null) {
            if (System.currentTimeMillis() >= endTime) {

                if (isGiftGoodsDetail) {
                    getPresenter().getGiftDetailData(goodsId);
                } else {
                    getPresenter().getDetailData(goodsId,fromGoodsManager);
                }
                timeCountUtils.stopCount();
                return;
            }
            String timeHM = TimeUtils.getSecondRemaintime(endTime, 0);
            tvTimeCount.setText(timeHM + "后恢复原价￥" + mData.getPrice());
        }

        if (groupGoods != null && groupGoods.size() > 0) {
            if (timeLists == null || timeLists.size() <= 0) {
                return;
            }

            GoodsDetailModel.GroupGoodBean groupGoodsBean = groupGoods.get(0);
            TextView tvTime1 = timeLists.get(0);
            long timeHMS1 = TimeUtils.UTCStringToLong(groupGoodsBean.getValidTime());
            String timeSecond1 = TimeUtils.getSecondTime(timeHMS1);
            if (System.currentTimeMillis() >= timeHMS1) {
                tvTime1.setText("剩余 00:00:00");
                if (isGiftGoodsDetail) {
                    getPresenter().getGiftDetailData(goodsId);
                } else {
                    getPresenter().getDetailData(goodsId,fromGoodsManager);
                }
                return;
            } else {
                tvTime1.setText("剩余 " + timeSecond1);
                if (groupGoods.size() <= 1 || timeLists.size() <= 1) {
                    return;
                }
                GoodsDetailModel.GroupGoodBean groupGoodsBean2 = groupGoods.get(1);
                TextView tvTime2 = timeLists.get(1);
                long timeHMS2 = TimeUtils.UTCStringToLong(groupGoodsBean2.getValidTime());
                String timeSecond2 = TimeUtils.getSecondTime(timeHMS2);
                if (System.currentTimeMillis() >= timeHMS2) {
                    tvTime2.setText("剩余 00:00:00");
                    if (isGiftGoodsDetail) {
                        getPresenter().getGiftDetailData(goodsId);
                    } else {
                        getPresenter().getDetailData(goodsId,fromGoodsManager);
                    }
                } else {
                    tvTime2.setText("剩余 " + timeSecond2);
                }
            }

        }
    };

    /**
     * Main-thread EventBus handler. PRICE_REFRESH carries spec prices: newcomers see the newcomer
     * and original prices, plain items the sale price, and group items both button prices plus the
     * group price. Login and collage-success events reload the same way init does, and
     * CLOSE_GOODS_DETAIL leaves through goBack.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        if (EventConfig.PRICE_REFRESH.equals(event.getMessage())) {
            salePrice = event.getSalePrice();
            groupPrice = event.getGroupPrice();
            if (mData.isNewComer() && mData.isCanPayNewComer()) {//新人专享且可以购买
                tvGoodsPrice.setText(DecimalFormatUtils.getInstance().getDouble(event.getNewComerPrice()));
                tvOriginPrice.setText("原价￥" + DecimalFormatUtils.getInstance().getDouble(event.getOriginPrice()));
            } else if (!isGroupGoods) {//非拼团
                tvGoodsPrice.setText("" + DecimalFormatUtils.getInstance().getDouble(salePrice));
            } else {//拼团
                tvBuy.setText("￥" + DecimalFormatUtils.getInstance().getDouble(salePrice) + "\n" + " 单独购买");
                tvCollageBuy.setText("￥" + DecimalFormatUtils.getInstance().getDouble(groupPrice) + "\n" + " 我要拼团");
                tvGoodsPrice.setText(DecimalFormatUtils.getInstance().getDouble(groupPrice) + "");
                tvOriginPrice.setText("原价￥" + DecimalFormatUtils.getInstance().getDouble(event.getOriginPrice()));
            }
        } else if (EventConfig.LOGIN_REFRENSH.equals(event.getMessage())) {
            if (isGiftGoodsDetail) {
                getPresenter().getGiftDetailData(goodsId);
            } else {
                getPresenter().getDetailData(goodsId,fromGoodsManager);
            }


        } else if (EventConfig.COLLAGE_SUCCESS_REFRESH.equals(event.getMessage())) { //拼团成功后自动刷新
            if (isGiftGoodsDetail) {
                getPresenter().getGiftDetailData(goodsId);
            } else {
                getPresenter().getDetailData(goodsId,fromGoodsManager);
            }
        } else if (EventConfig.CLOSE_GOODS_DETAIL.equals(event.getMessage())) {
            goBack();
        }

    }

    @Override
    public void requestDiscountSuccess(DiscountBean data) {
        // Only a positive discount updates the button and mCurrentDiscount; for example "0" leaves
        // the previous label and value in place.
        if (!TextUtils.isEmpty(data.getDiscount()) && Double.parseDouble(data.getDiscount()) > 0) {
            tvBuy.setText("购买 省¥" + data.getDiscount());
            mCurrentDiscount = data.getDiscount();
        }
    }

    @Override
    protected void onResume() {
        // The timer is created once and restarted on every resume, matching the stop in onPause,
        // so countdowns carry on after the user returns to the screen.
        super.onResume();
        if (timeCountUtils == null) {
            timeCountUtils = new TimeCountUtils(callBack);
        }
        timeCountUtils.startCount(1);
    }

    @Override
    protected void onPause() {
        // Playback is released and the timer stopped while the screen is not in the foreground.
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
        if (timeCountUtils != null) {
            timeCountUtils.stopCount();
        }
    }

    @Override
    public void onBackPressed() {
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void receiveShopCouponsSuccess(String message) {

    }

    @Override
    public void getShopCouponsSuccess(List<ShopCoupon.DataBean.ShopCouponBean> list) {
        // An empty result hides the coupon row. Otherwise the list replaces mCouponBeans, and the
        // row shows unless this is a gift page.
        if (list==null||list.size()==0){
            mRlCoupon.setVisibility(View.GONE);
        }else {
            mCouponBeans.clear();
            mCouponBeans.addAll(list);
            if (!isGiftGoodsDetail){
                mRlCoupon.setVisibility(View.VISIBLE);
                return;
            }
            mRlCoupon.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestMineDataSuccess(UserData user) {

    }

    @Override
    public void requestMineDataFail(String msg) {

    }
}
