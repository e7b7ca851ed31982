/*
 * Buyer-side "mine" page: shows the user's profile, order counts, application status, a grid of
 * shortcut entries and red badge dots, and routes taps to other pages. onCreateView binds views,
 * registers on EventBus and creates a MeFragmentPresenter that fetches the contact number. Each
 * refresh then asks the presenter for user data and union info, whose success callbacks fill the
 * page. Those callbacks also store mUserData, user, shopStatus, mAllApply, mSwitchCount and phone,
 * which the click handlers read later. The first refresh is delayed 800 ms from
 * setUserVisibleHint, and onResume refreshes only after that delayed run has cleared isFirstLoad.
 */
package com.vellelio.juyiting.fragment.main2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.fragment.BaseMVPFragment;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.LoginActivity;
import com.vellelio.juyiting.activity.MyOrderActivity;
import com.vellelio.juyiting.adapter.MineItemAdapter;
import com.vellelio.juyiting.base.Constants;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.AllApplyBean;
import com.vellelio.juyiting.bean.CheckInRecordData;
import com.vellelio.juyiting.bean.MineBuyerItem;
import com.vellelio.juyiting.bean.ShopStatusBean;
import com.vellelio.juyiting.bean.UnionInfoData;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.me.MeFragmentPresenter;
import com.vellelio.juyiting.mvp.me.MeFragmentView;
import com.vellelio.juyiting.mvp.updateApp.UpdateUtils;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.widget.dialog.InviteFriendsDialog;
import com.vellelio.juyiting.widget.dialog.OneBtnDialog;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 买家中心
 */
@Route(path = "/main/new_mine_buyer")
public class NewMineBuyerFragment extends BaseMVPFragment implements BaseQuickAdapter.OnItemClickListener, MeFragmentView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Internal codes for the shop and appraiser application strings "noapply", "reviewed",
     * "refuse" and "agree". handleAppraiseOnClick uses -1 for any other string.
     */
    private static final int NOAPPLY = 0;
    private static final int REVIEWED = 1;
    private static final int REFUSE = 2;
    private static final int AGREE = 3;
    @BindView(R.id.rl_switch_seller)
    RelativeLayout mRlSwitchSeller;    //切换卖家按钮
    @BindView(R.id.tv_switch_seller)
    TextView mTvSwitchSeller;          //切换卖家文字
    //是否是第一次进入我的界面
    private boolean isFirstLoad = true;
    @BindView(R.id.mine_buyer_title_rl)
    RelativeLayout mTitleRl;
    @BindView(R.id.tv_comment_num)   //订单评价数
    TextView mTvCommentNum;
    @BindView(R.id.tv_receive_num)   //订单收货数
    TextView mTvReceiveNum;
    @BindView(R.id.tv_send_num)  //订单发货数
    TextView mTvSendNum;
    @BindView(R.id.tv_pay_num)      //订单付款数
    TextView mTvPayNum;
    @BindView(R.id.tv_return_num)     //售后退货数量
    TextView mTvReturnNum;
    @BindView(R.id.rv_buyer_item)     //下面gridview
    RecyclerView mRvBuyerItem;
    @BindView(R.id.mine_message_tip)   //消息提示
    ImageView mMessageTip;
    @BindView(R.id.tv_name)
    TextView mTvName;                //用户名称
    @BindView(R.id.tv_title)        //顶部动态标题
            TextView mTvTitle;
    @BindView(R.id.iv_identity)
    ImageView mIvIdentity;
    @BindView(R.id.tv_identity)
    ImageView ivIdentity;
    @BindView(R.id.mine_settings)
    ImageView mMineSettings;
    @BindView(R.id.mine_attention_num)
    TextView mineAttentionNum;         //关注数量
    @BindView(R.id.tv_auction)              //拍卖数量
            TextView mTvAuction;
    @BindView(R.id.iv_avatar)       //头像
            CircleImageView mIvAvatar;
    @BindView(R.id.tv_artcoin)
    TextView mTvArtCoin;                 //艺术币
    @BindView(R.id.buyer_scrollview)      //scrollview
    NestedScrollView scrollView;
    @BindView(R.id.rl_apply_shop)   //申请商户
    ImageView mRlApplyShop;
    @BindView(R.id.tv_apply_status)
    TextView mTvApplyStatus;         //商户申请状态
    @BindView(R.id.tv_title_center)              //滑动后显示的标题按钮
    RelativeLayout mTitleCenter;
    @BindView(R.id.mine_buyer_title_ll)           //头部布局
    RelativeLayout mBuyerTitleLl;
    @BindView(R.id.mine_buyer_dot_hastext)
    TextView dotHasText;                //右上角红色的带数字的view
    @BindView(R.id.mine_buyer_dot_notext)
    TextView dotNoText;               //右上角红色的不带数字的view
    @BindView(R.id.invite_open_rl)
    RelativeLayout invitOpenRl;
    @BindView(R.id.invite_text)
    TextView inviteInfoTv;
    @BindView(R.id.srl_mine)
    SwipeRefreshLayout mSrlMine;

    @BindView(R.id.auction_ll)
    LinearLayout mAuctionLl;
    @BindView(R.id.attention_ll)
    LinearLayout attentionLl;
    /**
     * Added into the message-icon total in setUnReadCount; it is only read in this class, so it
     * keeps its default 0 unless set elsewhere.
     */
    private int messageCount;
    private int allNewsCount;                    //通知消息
    private MineItemAdapter mAdapter;
    /**
     * Backing list for the grid; initList clears and refills this same instance on every
     * successful data load.
     */
    private List<MineBuyerItem> items = new ArrayList<>();
    /**
     * Default number used for dialing and for the phone_number extra until
     * requestContactNumDataSuccess replaces it with the server value.
     */
    private String phone = "075526903743";
    private UserData.UserBean user;                // 用户信息
    private int sellerCount;
    private int buyerCount;
    private MeFragmentPresenter meFragmentPresenter;
    /**
     * Application status from the last user-data load; it is only taken when the user type is
     * "user", and the shop-certification route reads its shop string.
     */
    private AllApplyBean mAllApply;
    private String mArtCoin;
    private int mPostLikes;
    private int mPostComments;
    /**
     * Held for callers that set it through setOnSwitchSellerListener; switching to seller in this
     * class goes through EventBus instead.
     */
    private OnSwitchSellerListener mOnSwitchSellerListener;
    private InviteFriendsDialog mInviteFriendsDialog;
    /**
     * Last UserData from the presenter; null until the first successful load, so setUnReadCount,
     * initList and handleAppraiseOnClick need a load to have finished.
     */
    private UserData mUserData;
    /**
     * One of NOAPPLY, REVIEWED, REFUSE or AGREE, set from the shop application string in
     * requestMineDataSuccess only for "user" accounts; it starts as 0, which is NOAPPLY.
     */
    private int shopStatus = 0;
    /**
     * Seller waiting-to-ship count plus the market-point flag, computed in setUnReadCount;
     * requestMineDataSuccess reads it to choose which corner dot to show.
     */
    private int mSwitchCount;
    private int mAppraiseNum = 0;
    @BindView(R.id.tv_my_income)
    TextView tvMyIncome;
    @BindView(R.id.my_team)
    TextView tvMyTeam;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        // The content view must be set before ButterKnife binds, since binding looks the annotated
        // ids up in it.
        setContentView(R.layout.fragment_new_mine_buyer);
        ButterKnife.bind(this, getContentView());
        //@BindView的初始化
        QMUIStatusBarHelper.translucent(getActivity());
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        // Registered here and unregistered in onDestroyView, so onMessageEvent only receives
        // events while the view exists.
        EventBus.getDefault().register(this);
        //注册eventbus
        initViews();
        // Must run after initViews, because it attaches the item listener to the adapter that
        // initViews creates.
        initListener();  //adapter监听等
        // Creates the presenter that onRefresh needs; until this runs, onRefresh returns early.
        initData();    //初始化数据
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        // Four columns per row for the shortcut grid.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);     //布局管理器
        mRvBuyerItem.setLayoutManager(manager);  //recyclerview设置布局管理器
        // Starts empty; initList supplies the entries once user data arrives.
        mAdapter = new MineItemAdapter(null);
        mAdapter.bindToRecyclerView(mRvBuyerItem);
        // Lets the outer NestedScrollView handle all scrolling, so the grid does not scroll on its
        // own inside it.
        mRvBuyerItem.setNestedScrollingEnabled(false);  //设置不可滑动
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(this);
        mSrlMine.setOnRefreshListener(this);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Because the title height appears on both sides, the first branch fires once
                // scrollY reaches 30 dp in pixels. Example: height 150 px and 30 dp = 90 px gives
                // trigger 240; scrollY 90 gives 150 + 90 = 240, which switches to the opaque white
                // bar.
                int trigger = SizeUtils.dp2px(30) + mTitleRl.getHeight();
                if (trigger > 0) {
                    // Scrolled past the threshold: solid white bar, centred title shown, dark
                    // status-bar icons.
                    if (mTitleRl.getHeight() + scrollY >= trigger) {
                        mTitleRl.setAlpha(1);
                        mTitleRl.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.app_white));
                        mTitleCenter.setVisibility(View.VISIBLE);
                        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
                        mTvTitle.setVisibility(View.GONE);
                        mTitleRl.setVisibility(View.VISIBLE);
                    } else if ((mTitleRl.getHeight() + scrollY) > trigger * 0.5) {
                        int i = mTitleRl.getHeight();
                        mTitleRl.setVisibility(View.VISIBLE);
                        mTitleCenter.setVisibility(View.GONE);
                        mTvTitle.setVisibility(View.VISIBLE);

                        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
                        mTitleRl.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
                    }
                }
            }
        });


    }

    private void initData() {
        meFragmentPresenter = new MeFragmentPresenter(this);
        meFragmentPresenter.requestContactNumData();

    }

    @Override
    public void onRefresh() {

        // Nothing is requested for a logged-out user, so the page keeps whatever it last showed.
        if (!LoginManager.getInstance().isLogin()) {
            return;
        }
        if (meFragmentPresenter == null) {
            return;
        }
        if (meFragmentPresenter == null) {
            return;
        }
        // Two independent requests; their results come back through requestMineDataSuccess/Fail
        // and requestUnionInfoDataSuccess.
        meFragmentPresenter.requestMineData();
        meFragmentPresenter.requestUnionInfoData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // While isFirstLoad is still true, every call posts another delayed refresh, whatever the
        // visibility, and the flag is only cleared inside the runnable.
        if (isFirstLoad) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isFirstLoad = false;
                    //第一次presenter还没初始化，需要todelay
                    onRefresh();
                }
            }, 800);
            // Returning here means the first call never refreshes immediately; the posted runnable
            // does it after the delay.
            return;
        }
        //防止fm没有create
        if (isVisibleToUser && getContentView() != null) {
            onRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped on first entry so the delayed refresh from setUserVisibleHint is the first one.
        if (!isFirstLoad) {
            onRefresh();  //第一次进入，不调用此方法，由setUserVisibleHint调用
        }
    }

    /////////////////////////////////////////////////////////////////
    //         刷新消息列表标识
    /////////////////////////////////////////////////////////////////
    public void setUnReadCount(int time) {
        // Sums appraisal, certificate and seller waiting-to-ship counts, the market-point flag and
        // one more if not checked in today, then posts that total. Example: 2 + 1 + 3 + 1 (flag
        // set) + 1 (not checked in) = 8 posted. mSwitchCount would then be 3 + 1 = 4.
        int artistApplyCount = mUserData.getAllNews().getAppraisalNum();
        int auctionCount = mUserData.getAllNews().getCertNum();
        int lightCount = mUserData.getAllNews().getSeller() != null ? mUserData.getAllNews().getSeller().getWaitshipping() : 0;
        // The preference key is the app's version name, so the flag is read separately for each
        // installed version.
        boolean isMarketPoint = SPUtils.getInstance().getBoolean(UpdateUtils.getVersionName(getContext()), Constants.IS_MARKET_POIMT);
        int marketPoint = isMarketPoint ? 1 : 0;
        allNewsCount = artistApplyCount + auctionCount + lightCount + marketPoint;
        if (!mUserData.isCheckToday()) {
            allNewsCount++;
        }
        EventBus.getDefault().post(new CommonEvent(EventConfig.MINE_MESSAGE_REFRENSH, allNewsCount, ""));
        // allNewsCount is overwritten after posting; from here it only drives the message icon,
        // counting comments, likes and messageCount.
        allNewsCount = mPostComments + mPostLikes + messageCount;
        if (allNewsCount > 0) {
            mMessageTip.setImageResource(R.mipmap.me_icon_message_has);
        } else {
            mMessageTip.setImageResource(R.mipmap.me_icon_message);
        }
        // Read later by requestMineDataSuccess, so this must run before the dot logic there.
        mSwitchCount = lightCount + marketPoint;

    }


    /**
     * 切换卖家监听
     */
    public void setOnSwitchSellerListener(OnSwitchSellerListener onSwitchSellerListener) {
        this.mOnSwitchSellerListener = onSwitchSellerListener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's route decides the action; the checks run in this order, so the phone entry
        // works without login and every other entry needs login.
        MineBuyerItem mineBuyerItem = mAdapter.getData().get(position);
        if (TextUtils.isEmpty(mineBuyerItem.getRoutpath())) {
            // An entry with no route dials the contact number instead of navigating.
            callPhone(phone);
            return;
        }
        if (!LoginManager.getInstance().isLogin()) {
            LoginManager.getInstance().toLogin(getContext());
            return;
        }
        if (mineBuyerItem.getRoutpath().equals("/root/dialoglist")) {
            // The message list is opened with type 0.
            ARouter.getInstance().build(mineBuyerItem.getRoutpath()).withInt("type", 0).navigation();
            return;
        }
        if (mineBuyerItem.getRoutpath().equals("/visitor/professorApplyFirst")) {
            // The appraiser entry goes through status checks instead of navigating directly.
            handleAppraiseOnClick();
            return;
        }
        if (mineBuyerItem.getRoutpath().equals("/root/webview")) {
            // The entry whose route is "/root/webview" opens the buyer rating page.
            goToBuyerSystem();
            return;
        }
        ARouter.getInstance().build(mineBuyerItem.getRoutpath()).navigation();
    }

    private void handleAppraiseOnClick() {
        // A pending shop application blocks an appraiser application; the dialog says so and
        // nothing else happens.
        if (shopStatus == REVIEWED) {
            OneBtnDialog dialog = new OneBtnDialog(getActivity());
            dialog.show();
            dialog.setImage(R.mipmap.mine_icon_waiting);
            dialog.setTitle("您的商户申请正在审核中,不能申请鉴定师,请耐心等待1-3工作日审核");
        } else {

            // Maps the appraiser status string to the shared constants; an unknown string gives
            // -1, which matches no case below, so the tap does nothing.
            String applyAppraiserStatus = mUserData.getApplyAppraiserStatus();
            int status;
            switch (applyAppraiserStatus) {
                case "noapply":
                    status = NOAPPLY;
                    break;
                case "reviewed":
                    status = REVIEWED;
                    break;
                case "refuse":
                    status = REFUSE;
                    break;
                case "agree":
                    status = AGREE;
                    break;
                default:
                    status = -1;
                    break;
            }
            switch (status) {
                case NOAPPLY:
                    // Not yet applied: open the first step of the appraiser application.
                    ARouter.getInstance().build("/visitor/professorApplyFirst").navigation();
                    break;
                case REVIEWED:
                    OneBtnDialog dialog = new OneBtnDialog(getActivity());
                    dialog.show();
                    dialog.setImage(R.mipmap.mine_icon_waiting);
                    dialog.setTitle("已提交鉴定师申请");
                    break;
                case REFUSE:
                    TwoBtnDialog twoBtnDialog = new TwoBtnDialog(getActivity());
                    twoBtnDialog.show();
                    twoBtnDialog.setTitle("您的申请已被拒绝");
                    twoBtnDialog.setContent("请重新提交");
                    twoBtnDialog.setRight("重新申请");
                    twoBtnDialog.setImage(R.mipmap.icon_unapply);
                    twoBtnDialog.setOnLeftListent(v -> twoBtnDialog.dismiss());
                    // Retrying closes the dialog and restarts the application at its first step.
                    twoBtnDialog.setOnRightListent(v -> {
                        twoBtnDialog.dismiss();
                        ARouter.getInstance().build("/visitor/professorApplyFirst").navigation();
                    });
                    break;
                case AGREE:
                    // Approved appraisers go to their order list.
                    ARouter.getInstance().build("/root/appraiser_order").navigation();
                    break;
            }
        }
    }


    @OnClick({R.id.all_tv, R.id.rl_apply_shop, R.id.mine_order_comment, R.id.mine_order_receive, R.id.mine_order_send, R.id.mine_order_pay,
            R.id.mine_order_change, R.id.tv_identity, R.id.iv_identity
            , R.id.mine_message_tip, R.id.mine_settings, R.id.rl_switch_seller, R.id.artcoin_ll, R.id.auction_ll, R.id.attention_ll, R.id.invite_open
            , R.id.my_income_ll, R.id.my_team_ll, R.id.iv_fenxiao_invite, R.id.iv_avatar, R.id.mine_settings_top, R.id.mine_user_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                // Logged-in taps with no user or no type yet loaded do nothing; "user" and "shop"
                // accounts open their user center, any other type opens the professor page.
                if (LoginManager.getInstance().isLogin()) {
                    if (user == null || TextUtils.isEmpty(user.getType())) {
                        return;
                    }
                    if (user.getType().equals("user") || user.getType().equals("shop")) {
                        ARouter.getInstance()
                                .build("/visitor/userCenter")
                                .withString("user_id", user.getId())
                                .navigation(getContext());
                    } else {
                        // The appraiser id comes from the app-wide user held by APP, not from this
                        // fragment's user field.
                        String professorId = APP.getInstance().getUser_2().getAppraiser().getAppraiserId();
                        ARouter.getInstance()
                                .build("/visitor/professor")
                                .withString("professorId", professorId)
                                .navigation(getContext());
                    }
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }


                break;
            case R.id.mine_settings_top:
            case R.id.mine_settings:
                // Both settings buttons go through the login-checking startActivity(String)
                // overload.
                startActivity("/root/setting");
                break;
            case R.id.mine_user_rl:
                ARouter.getInstance().
                        build("/root/userinfo").
                        navigation();
                break;
            case R.id.all_tv:
                // Order tabs are passed as an index: 0 all, 1 to pay, 2 to ship, 3 to receive, 4
                // appeal, 5 to review, per the comments here.
                startMyOrderActivity(0);//全部订单
                break;
            case R.id.mine_order_pay:
                startMyOrderActivity(1);//待付款
                break;
            case R.id.mine_order_change:
                startMyOrderActivity(2);//待发货
                break;
            case R.id.mine_order_receive:
                startMyOrderActivity(3);//待收货
                break;
            case R.id.mine_order_send:
                startMyOrderActivity(4);//商品申诉
                break;
            case R.id.mine_order_comment:
                startMyOrderActivity(5);//待评价
                break;
            case R.id.artcoin_ll:
                ARouter.getInstance()
                        .build("/visitor/x5webview")
                        .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/user/artCoin/artCoin.html?coin=" + mArtCoin + "&time=" + System.currentTimeMillis())
                        .navigation(getContext());
                break;
            case R.id.auction_ll:
                ARouter.getInstance()
                        .build("/visitor/auction_info_x5webview")
                        .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/user/myAuctionManager.html?time=" + System.currentTimeMillis())
                        .navigation(getContext());
                break;
            case R.id.attention_ll:
                startActivity("/root/attention");
                break;
            case R.id.rl_apply_shop:
                handleShopOnClick();
                break;
            case R.id.rl_switch_seller:
                // Stores tab 1 in the "KEY" preferences and posts USER_CENTER_SWITCH, leaving the
                // actual switch to whoever handles that event.
                SPUtils.getInstance("KEY").put("mine_tab", 1);
                EventBus.getDefault().post(new CommonEvent(EventConfig.USER_CENTER_SWITCH));
                break;
            case R.id.tv_identity:
            case R.id.invite_open:
                // The identity text and the invite banner open the same level-and-rights page.
                ARouter.getInstance()
                        .build("/visitor/x5webview")
                        .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/dividesales/levelAndRights.html?time=" + System.currentTimeMillis())
                        .navigation(getContext());
                break;
            case R.id.iv_identity:
                goToBuyerSystem();
                break;
            case R.id.mine_message_tip:
                startActivity("/root/dialoglist");
                break;
            case R.id.my_income_ll:
                ARouter.getInstance()
                        .build("/visitor/x5webview")
                        .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/dividesales/myIncome.html?time=" + System.currentTimeMillis())
                        .navigation(getContext());
                break;
            case R.id.my_team_ll:
                ARouter.getInstance()
                        .build("/visitor/x5webview")
                        .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/dividesales/myteam.html?time=" + System.currentTimeMillis())
                        .navigation(getContext());
                break;
            case R.id.iv_fenxiao_invite:
                ARouter.getInstance()
                        .build("/visitor/x5webview")
                        .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/dividesales/giftGoods.html?time=" + System.currentTimeMillis())
                        .navigation(getContext());
                break;
        }
    }

    //前往买家信用体系
    private void goToBuyerSystem() {
        // Opens the buyer rating page in the web view route, with a timestamp appended to the URL.
        ARouter.getInstance()
                .build("/visitor/x5webview")
                .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/user/buyerRatingSystem/buyerRatingSystem.html?time=" + System.currentTimeMillis())
                .navigation(getContext());
    }

    //前往邀请好友页面
    private void goToMakeMoney() {
        // Opens the invite-friends page in the same web view route.
        ARouter.getInstance().build("/visitor/x5webview").withString("url",
                Contain.HTTPCONFIG.HTML_HOST + "yftdwap/activity/inviteFriends.html?time=" + System.currentTimeMillis())
                .navigation(getContext());
    }

    /**
     * 点击申请商户
     */
    private void handleShopOnClick() {
        if (LoginManager.getInstance().isLogin()) {
            // Acts on the status cached by the last data load; AGREE and any other value do
            // nothing.
            switch (shopStatus) {
                case NOAPPLY:
                    //未申请

                    if (user == null) {
                        return;
                    }
                    // The raw shop status string is forwarded, or null when no application data
                    // was loaded.
                    ARouter.getInstance().build("/root/shop_certification")
                            .withString("applyStatus", mAllApply != null ? mAllApply.getShop() : null)
                            .navigation();
                    break;
                case REVIEWED:
                    //请耐心等待审核
                    OneBtnDialog oneBtnDialog = new OneBtnDialog(getActivity());
                    oneBtnDialog.show();
                    // Review pending: only an informational dialog.
                    oneBtnDialog.setTitle(getString(R.string.applying));
                    oneBtnDialog.setContent(getString(R.string.live_applying_tips));
                    break;
                case REFUSE:
                    //申请被拒绝，重新申请
                    TwoBtnDialog mTwoBtnDialog = new TwoBtnDialog(getActivity());
                    mTwoBtnDialog.show();
                    mTwoBtnDialog.setTitle(getString(R.string.live_refuse_title));
                    mTwoBtnDialog.setImage(R.mipmap.login_icon_unregist);
                    mTwoBtnDialog.setContent(getString(R.string.live_refuse_tips));
                    mTwoBtnDialog.setLeft(getString(R.string.cancel));
                    mTwoBtnDialog.setRight(getString(R.string.again_apply));
                    mTwoBtnDialog.setOnLeftListent(v -> mTwoBtnDialog.dismiss());
                    // Retrying closes the dialog and reopens shop certification with the same null
                    // checks as the NOAPPLY case.
                    mTwoBtnDialog.setOnRightListent(v -> {
                        mTwoBtnDialog.dismiss();
                        if (user == null) {
                            return;
                        }
                        ARouter.getInstance().build("/root/shop_certification")
                                .withString("applyStatus", mAllApply != null ? mAllApply.getShop() : null)
                                .navigation();
                    });

                    break;
                case AGREE:
                    //申请通过,不处理
                    break;

                default:
                    break;
            }
        } else {
            startActivity(new Intent(getContext(), LoginActivity.class));
        }
    }

    /**
     * Overload used for routed pages: logged in, it navigates with the current contact number as
     * phone_number; otherwise it opens the login screen.
     */
    private void startActivity(String path) {
        if (LoginManager.getInstance().isLogin()) {
            ARouter.getInstance().build(path).withString("phone_number", phone).navigation();
        } else {
            startActivity(new Intent(getContext(), LoginActivity.class));
        }

    }

    /**
     * 跳转到订单页
     */
    private void startMyOrderActivity(int index) {

        // Not logged in: login screen instead of the order page.
        if (!LoginManager.getInstance().isLogin()) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        Intent intent = new Intent(getActivity(), MyOrderActivity.class);
        // The index selects the tab MyOrderActivity opens on, as listed in onViewClicked.
        intent.putExtra("index", index);
        startActivity(intent);
    }

    public void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void requestMineDataSuccess(UserData userData) {
        // The spinner is stopped before the null check, so it also stops when the response carries
        // no data.
        if (mSrlMine != null && mSrlMine.isRefreshing()) {
            mSrlMine.setRefreshing(false);
        }
        if (userData == null)
            return;
        mUserData = userData;
        // The loaded data is also stored app-wide through APP, where other code such as the avatar
        // tap reads it.
        APP.getInstance().setUser(mUserData);
        user = userData.getUser();
        setLoginUser(userData, user, userData.getApplyAppraiserStatus());


        // From here on user is dereferenced directly, so a response without a user bean fails at
        // this point.
        mTvName.setText(user.getNickname());                //名称
        //用户的头像
        ImageLoaderManager.loadImage(Contain.getImageUrl(getActivity(), user.getAvatarKey()), mIvAvatar);
        mineAttentionNum.setText(userData.getAttenNum() + "");                       //关注数量
        mTvAuction.setText(userData.getBidNum() + "");                                  //拍卖数量
        mArtCoin = userData.getUser().getArtCoin();
        mTvArtCoin.setText(mArtCoin + "");                                                  //艺术币
        if (userData.getBackgroundImg() != null) {
            ImageLoaderManager.loadBg(
                    Contain.getImageUrl(APP.getContext(), userData.getBackgroundImg().getBuyer())
                    , mBuyerTitleLl);
        }              //加载头部背景图
        // Chooses the switch-seller text and apply-shop visibility from the account type.
        setIdentity(user.getType(), userData.getApplyAppraiserStatus());
        if (mUserData.getUser().getBuyLabel() != null) {
            ImageLoaderManager.loadImage(
                    Contain.getImageUrl(APP.getContext(), userData.getUser().getBuyLabel())
                    , mIvIdentity);
        }
        // Order counts are updated only when a buyer block is present; otherwise the previous
        // numbers stay.
        UserData.AllNewsBean.BuyerBean buyer = userData.getAllNews().getBuyer();
        if (buyer != null) {
            setNumView(mTvPayNum, buyer.getNopay());                         //待付款
            setNumView(mTvReturnNum, buyer.getWaitshipping());              //待发货
            setNumView(mTvReceiveNum, buyer.getWaitreceiving());           //待收货
            setNumView(mTvCommentNum, buyer.getEvaluating());             //评价
        }
        //初始化消息数量
        initMsgCount(userData.getAllNews());
        if (user != null) {
            initList(user.getType());
        }
        // Only "user" accounts update shopStatus and the application text; other types clear the
        // text and keep their last shopStatus.
        if ("user".equals(user.getType())) {
            mAllApply = userData.getAllApply();
            // Without application data the method stops here, leaving the status text and corner
            // dots as they were.
            if (mAllApply == null) return;

            mTvApplyStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.theme_color));
            if ("refuse".equals(mAllApply.getShop())) {
                shopStatus = REFUSE;
                mTvApplyStatus.setText(R.string.refuse);
            } else if ("noapply".equals(mAllApply.getShop())) {
                shopStatus = NOAPPLY;
                mTvApplyStatus.setText(R.string.noapply);
            } else if ("reviewed".equals(mAllApply.getShop())) {
                shopStatus = REVIEWED;
                mTvApplyStatus.setText(R.string.reviewed);
                // Pending review is shown in a different colour from the other statuses.
                mTvApplyStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_B47A1E));
            } else if ("agree".equals(mAllApply.getShop())) {
                shopStatus = AGREE;
                mTvApplyStatus.setText("");
            }
            // For a user whose shop is not approved, pending seller work shows the numbered dot;
            // approved shops and other account types show the plain dot. Either way both dots hide
            // when mSwitchCount is 0.
            if (!"agree".equals(mAllApply.getShop())) {
                if (mSwitchCount > 0) {
                    dotHasText.setVisibility(View.VISIBLE);
                    dotNoText.setVisibility(View.GONE);
                } else {
                    dotHasText.setVisibility(View.GONE);
                    dotNoText.setVisibility(View.GONE);
                }
            } else {
                if (mSwitchCount > 0) {
                    dotHasText.setVisibility(View.GONE);
                    dotNoText.setVisibility(View.VISIBLE);
                } else {
                    dotHasText.setVisibility(View.GONE);
                    dotNoText.setVisibility(View.GONE);
                }
            }

        } else {
            mTvApplyStatus.setText("");
            if (mSwitchCount > 0) {
                dotHasText.setVisibility(View.GONE);
                dotNoText.setVisibility(View.VISIBLE);
            } else {
                dotHasText.setVisibility(View.GONE);
                dotNoText.setVisibility(View.GONE);
            }
        }
    }


    private void setLoginUser(UserData appUserData, UserData.UserBean user, String applyAppraiserStatus) {
        // If LoginManager already holds a user, only type, artist, personal and IM account are
        // copied onto it; otherwise the whole UserData is handed to APP.
        if (user != null) {

            if (LoginManager.getInstance().getUser() != null) {
                LoginManager.getInstance().getUser().setType(user.getType());
                LoginManager.getInstance().getUser().setArtist(user.getArtist());

                LoginManager.getInstance().getUser().setPersonal(user.isPersonal());
                LoginManager.getInstance().getUser().setImAccount(user.getImAccount());
            } else {
                APP.getInstance().setAppUserData(appUserData);
            }
        }
    }

    private void initList(String type) {
        // Clearing first means repeated refreshes rebuild the grid instead of appending
        // duplicates.
        items.clear();
        items.add(new MineBuyerItem(getString(R.string.wallet), R.mipmap.me_icon_art_beans, 0, "/root/mywallet"));
        // The third argument is the badge count shown on the entry; entries with 0 have no count.
        items.add(new MineBuyerItem("行家说", R.mipmap.me_icon_address, mUserData.getAllNews().getMyAppraisalNum(), "/root/my_kampo"));
        items.add(new MineBuyerItem(getString(R.string.coupon), R.mipmap.me_icon_coupons, 0, "/root/coupon"));
        // The appraiser order entry appears only for appraiser accounts, so the grid holds eight
        // entries for appraisers and seven otherwise.
        if ("appraiser".equals(type)) {
            items.add(new MineBuyerItem("鉴定师订单", R.mipmap.me_icon_assayer, mUserData.getAllNews().getAppraisalNum(), "/root/appraiser_order"));//鉴定师订单
        }
        MineBuyerItem checkInItem = new MineBuyerItem(getString(R.string.checkin), R.mipmap.me_icon_merchants, 0, "/root/webview");
        // The check-in flag is set when the user has not checked in today, matching the extra
        // count setUnReadCount adds for that case.
        if (mUserData.isCheckToday()) {
            checkInItem.setCheckIn(false);
        } else {
            checkInItem.setCheckIn(true);
        }
        items.add(checkInItem);

        items.add(new MineBuyerItem(getString(R.string.certificate), R.mipmap.me_icon_certificate, mUserData.getAllNews().getCertNum(), "/root/my_certificate"));//我的证书
        items.add(new MineBuyerItem(getString(R.string.feedback), R.mipmap.me_icon_service, 0, "/root/activity_feedback"));//意见反馈
        items.add(new MineBuyerItem(getString(R.string.collection), R.mipmap.me_icon_collection, 0, "/root/mycollection"));//我的收藏
        // Hands the refilled list to the adapter.
        mAdapter.setNewData(items);
    }

    /**
     * 设置用户的身份显示 是商户还是普通用户
     */
    private void setIdentity(String type, String applyStatus) {
        // Account types other than the three handled here leave both views unchanged.
        if ("shop".equals(type)) {
            mTvSwitchSeller.setText(R.string.switch_to_seller);
            mRlApplyShop.setVisibility(View.GONE);
            mRlSwitchSeller.setVisibility(View.VISIBLE);
        } else if ("user".equals(type)) {
            mTvSwitchSeller.setText(R.string.seller_center_invites_you_to_settle_in);
            // A user whose application is under review does not see the apply button.
            if ("reviewed".equals(applyStatus)) {
                mRlApplyShop.setVisibility(View.GONE);
            } else {
                mRlApplyShop.setVisibility(View.VISIBLE);
            }
            mRlSwitchSeller.setVisibility(View.VISIBLE);
        } else if ("appraiser".equals(type)) {
            // Appraisers see neither the switch button nor the apply button.
            mTvSwitchSeller.setText(R.string.switch_to_seller);
            mRlSwitchSeller.setVisibility(View.GONE);
            mRlApplyShop.setVisibility(View.GONE);
        }
    }

    public void setNumView(TextView textView, int num) {
        // Zero or negative counts hide the badge; counts over 99 are shown as "99", so 120
        // displays "99".
        if (num > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(num > 99 ? "99" : num + "");
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    private void initMsgCount(UserData.AllNewsBean allNews) {
        // Missing buyer or seller blocks leave buyerCount and sellerCount at their previous
        // values.
        UserData.AllNewsBean.BuyerBean buyer = allNews.getBuyer();
        UserData.AllNewsBean.SellerBean seller = allNews.getSeller();
        mPostComments = allNews.getPostComments();
        mPostLikes = allNews.getPostLikes();
        if (buyer != null) {
            buyerCount = buyer.getCount();
        }
        if (seller != null) {
            sellerCount = seller.getCount();
        }
        // Needs mUserData already assigned, which requestMineDataSuccess does before calling here.
        setUnReadCount(0);
    }


    /**
     * These status callbacks from the view interface are left without action in this fragment.
     */
    @Override
    public void requestArtistStatusSuccess(ShopStatusBean shopStatusBean) {

    }

    @Override
    public void requestArtistStatusFail(String msg) {

    }

    @Override
    public void requestShopStatusSuccess(ShopStatusBean shopStatusBean) {
    }

    @Override
    public void requestCheckInDataSuccess(CheckInRecordData signRecord) {

    }


    @Override
    public void requestMineDataFail(String msg) {
        // On failure only the refresh spinner is stopped; the page keeps its last data.
        if (mSrlMine != null && mSrlMine.isRefreshing()) {
            mSrlMine.setRefreshing(false);
        }
    }

    public interface OnSwitchSellerListener {
        void onSwitchSeller();
    }

    @Override
    public void requestContactNumDataSuccess(String contactNumData) {
        // Replaces the default number used for dialing and for the phone_number extra.
        this.phone = contactNumData;
    }

    @Override
    public void requestUnionInfoDataSuccess(UnionInfoData unionInfoData) {
        // Without a level block nothing is updated, including income and team size.
        if (unionInfoData == null || unionInfoData.getUnion_level() == null) return;
        // A level string outside these five leaves the current icon unchanged.
        switch (unionInfoData.getUnion_level().getLevel()) {
            case "general":
                ivIdentity.setImageResource(R.mipmap.me_icon_ordinary);
                break;
            case "vip1":
                ivIdentity.setImageResource(R.mipmap.me_icon_v1);
                break;
            case "vip2":
                ivIdentity.setImageResource(R.mipmap.me_icon_v2);
                break;
            case "vip3":
                ivIdentity.setImageResource(R.mipmap.me_icon_v3);
                break;
            case "partner":
                ivIdentity.setImageResource(R.mipmap.me_icon_partner);
                break;

        }

        tvMyIncome.setText(unionInfoData.getWallet_money() + "");
        // Team size is the sum of both level counts, for example 5 + 12 gives "17".
        tvMyTeam.setText((unionInfoData.getTeam_member_num_level1() + unionInfoData.getTeam_member_num_level2()) + "");

        // The invite banner shows only when the level has tip text.
        if (TextUtils.isEmpty(unionInfoData.getUnion_level().getTips())) {
            invitOpenRl.setVisibility(View.GONE);
        } else {
            invitOpenRl.setVisibility(View.VISIBLE);
            inviteInfoTv.setText(unionInfoData.getUnion_level().getTips());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent message) {
        // Recomputes badges only after user data has loaded, because setUnReadCount reads
        // mUserData; it runs on the main thread because it updates views.
        if (EventConfig.CHAT_MESSAGE_REFRENSH.equals(message.getMessage()) && mUserData != null) {
            setUnReadCount(1);
        }
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        // Returns no presenter here; the presenter is built by hand in initData.
        return null;
    }
}
