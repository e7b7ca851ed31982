/*
 * Shows the buyer side of the "mine" page: profile header, order counters, fans, follows and
 * auctions, art coin balance, invite rewards, a grid of shortcuts and the shop application status.
 * onCreateView binds the views, registers with EventBus and creates MeFragmentPresenter, which
 * fetches the contact number. Refreshes come from a swipe, from becoming visible and from onResume
 * after the first load, and each calls requestMineData only when the user is logged in.
 * requestMineDataSuccess stores mUserData, user, mAllApply, shopStatus and mSwitchCount, which the
 * click handlers and the badge logic read later. setUnReadCount posts a combined badge count over
 * EventBus.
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
import com.vellelio.juyiting.widget.imtext.IMTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter at this path. It handles grid item clicks, presenter callbacks from
 * MeFragmentView and pull-to-refresh. Each data request ends in requestMineDataSuccess or
 * requestMineDataFail, and both stop the refresh spinner.
 */
@Route(path = "/main/mine_buyer")
public class MineBuyerFragment extends BaseMVPFragment implements BaseQuickAdapter.OnItemClickListener, MeFragmentView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Refresh spinner that onRefresh starts; the success and failure callbacks stop it, and so
     * does onRefresh when the user is logged out.
     */
    @BindView(R.id.srl_mine)
    SwipeRefreshLayout mSrlMine;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;//头像
    @BindView(R.id.tv_name)
    TextView mTvName;//名字
    @BindView(R.id.iv_identity)
    ImageView mIvIdentity;
    @BindView(R.id.img_my_vip)
    ImageView mImgVip;
    @BindView(R.id.iv_post)
    ImageView mIvPost;
    /**
     * setNumView fills and shows this counter and its neighbours from the buyer counts in
     * requestMineDataSuccess, and hides a counter when its value is not positive.
     */
    @BindView(R.id.tv_pay_num)
    TextView mTvPayNum;//代付款
    @BindView(R.id.tv_return_num)
    TextView mTvReturnNum;//代发货
    @BindView(R.id.tv_receive_num)
    TextView mTvReceiveNum;//代收货
    @BindView(R.id.tv_send_num)
    TextView mTvSendNum;//代评价
    @BindView(R.id.tv_comment_num)
    TextView mTvCommentNum;//待评论
    @BindView(R.id.tv_artcoin)
    TextView mTvArtCoin;//艺豆
    @BindView(R.id.fans_ll)
    LinearLayout fansLl;
    @BindView(R.id.mine_fans_num)
    TextView mineFansNum;
    @BindView(R.id.attention_ll)
    LinearLayout attentionLl;
    @BindView(R.id.mine_attention_num)
    TextView mineAttentionNum;
    @BindView(R.id.auction_ll)
    LinearLayout mAuctionLl;
    @BindView(R.id.tv_auction)
    TextView mTvAuction;//拍卖
    /**
     * Title bar that the scroll listener switches between an opaque white style with a centred
     * title and a transparent style with the plain title.
     */
    @BindView(R.id.mine_buyer_title_rl)
    RelativeLayout mTitleRl;
    @BindView(R.id.rl_switch_seller)
    RelativeLayout mRlSwitchSeller;
    @BindView(R.id.tv_switch_seller)
    TextView mTvSwitchSeller;
    @BindView(R.id.mine_buyer_title_ll)
    LinearLayout mBuyerTitleLl;
    @BindView(R.id.mine_settings)
    ImageView mMineSettings;
    @BindView(R.id.mine_message_tip)
    ImageView mMessageTip;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_center)
    RelativeLayout mTitleCenter;
    @BindView(R.id.rv_buyer_item)
    RecyclerView mRvBuyerItem;
    /**
     * Badge on the switch-seller row with text; requestMineDataSuccess shows it only for "user"
     * accounts whose shop status is not "agree" and whose mSwitchCount is positive.
     */
    @BindView(R.id.mine_buyer_dot_hastext)
    TextView dotHasText;
    /**
     * Plain dot on the switch-seller row, shown when mSwitchCount is positive for "agree" shop
     * accounts and for non-"user" account types.
     */
    @BindView(R.id.mine_buyer_dot_notext)
    TextView dotNoText;
    @BindView(R.id.rl_apply_shop)
    RelativeLayout mRlApplyShop;
    @BindView(R.id.tv_apply_status)
    TextView mTvApplyStatus;
    @BindView(R.id.buyer_scrollview)
    NestedScrollView scrollView;
    @BindView(R.id.invite_money)
    IMTextView mInviteMoney;
    @BindView(R.id.Open_shop_money)
    IMTextView mOpenShopMoney;
    @BindView(R.id.layout_invite_friends)
    LinearLayout mLayoutInviteFriends;
    /**
     * Set by the host through setOnSwitchSellerListener.
     */
    private OnSwitchSellerListener mOnSwitchSellerListener;
    /**
     * Shortcut list that initList clears and rebuilds on every successful load; the same list
     * object is handed to the adapter.
     */
    private List<MineBuyerItem> items = new ArrayList<>();
    private MineItemAdapter mAdapter;
    /**
     * Dial number until requestContactNumDataSuccess replaces it; it is also sent as the
     * "phone_number" extra by startActivity(String).
     */
    private String phone = "075500000000";
    /**
     * True until 800 ms after the first setUserVisibleHint call; while true, onResume and later
     * visibility changes do not trigger refreshes.
     */
    private boolean isFirstLoad = true;
    //我的界面接口
    private MeFragmentPresenter meFragmentPresenter;
    /**
     * Added to mPostComments and mPostLikes in setUnReadCount to choose the message icon.
     */
    private int messageCount;
    private int allNewsCount;
    /**
     * Updated by initMsgCount from the seller count, but only when the seller block is present.
     */
    private int sellerCount;
    private int buyerCount;
    /**
     * Both set by initMsgCount from allNews on each successful load.
     */
    private int mPostLikes;//点赞
    private int mPostComments;//评论
    /**
     * User from the last successful load, null before the first one; handleShopOnClick and the
     * avatar click check it before using it.
     */
    private UserData.UserBean user;
    //申请的用户信息
    private AllApplyBean mAllApply;
    private InviteFriendsDialog mInviteFriendsDialog;

    //商家状态
    private int shopStatus = 0;
    /**
     * These values mirror the "noapply", "reviewed", "refuse" and "agree" strings of
     * allApply.shop. handleShopOnClick switches on NOAPPLY, REVIEWED and REFUSE. AGREE (3) has
     * no case there and a click does nothing.
     */
    private static final int NOAPPLY = 0;
    private static final int REVIEWED = 1;
    private static final int REFUSE = 2;
    private static final int AGREE = 3;
    private int mAppraiseNum = 0;//鉴定师鉴定数量
    /**
     * Full response from the last successful load; setUnReadCount returns early while it is null.
     */
    private UserData mUserData;
    /**
     * Balance text shown in mTvArtCoin and appended as the "coin" query value of the art coin
     * page; before the first load, string concatenation turns its null into "null".
     */
    private String mArtCoin;//艺豆
    /**
     * Sum of the seller's wait-shipping count and the market flag, set in setUnReadCount; it
     * decides which switch-seller dot shows.
     */
    private int mSwitchCount;

    /**
     * ButterKnife binding must come before initViews and initListener, because both touch the
     * bound fields. The presenter is created last, in initData, so refreshes that arrive before
     * this method skip the request.
     */
    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.fragment_mine_buyer);
        ButterKnife.bind(this, getContentView());
        // Makes the status bar translucent so the header can draw under it; initStatusBar then
        // picks the light-mode status bar style.
        QMUIStatusBarHelper.translucent(getActivity());
        initStatusBar();
        //注册事件
        EventBus.getDefault().register(this);
        initViews();
        initListener();
        initData();
    }

    /**
     * Unregisters to match the register call in onCreateView, so events posted after the view is
     * gone no longer reach onMessageEvent.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initStatusBar() {
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
    }

    /**
     * Four-column grid whose adapter starts with no data until initList supplies items. Nested
     * scrolling is turned off so the grid moves with the outer NestedScrollView instead of
     * scrolling on its own.
     */
    private void initViews() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        mRvBuyerItem.setLayoutManager(manager);
        mAdapter = new MineItemAdapter(null);
        mAdapter.bindToRecyclerView(mRvBuyerItem);
        mRvBuyerItem.setNestedScrollingEnabled(false);
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(this);
        mSrlMine.setOnRefreshListener(this);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Threshold is 30 dp plus the bar height, so the first test is just scrollY >= 30
                // dp. With a 150 px bar and 30 dp = 90 px, height is 240: at scrollY 90 the sum
                // 240 meets it and the bar turns opaque; at scrollY 0 the sum 150 is above 120, so
                // the transparent branch runs.
                int height = SizeUtils.dp2px(30) + mTitleRl.getHeight();
                if (height > 0) {
                    if ((mTitleRl.getHeight() + scrollY) >= height) {
                        // Opaque state: white background, centred title, plain title hidden and
                        // light-mode status bar.
                        mTitleRl.setAlpha(1f);
                        mTitleRl.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.app_white));
                        mTitleCenter.setVisibility(View.VISIBLE);
                        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
                        mTvTitle.setVisibility(View.GONE);
                        mTitleRl.setVisibility(View.VISIBLE);
                    } else if ((mTitleRl.getHeight() + scrollY) > height * 0.5) {
                        int height1 = mTitleRl.getHeight();
                        mTitleRl.setVisibility(View.VISIBLE);
                        mTitleCenter.setVisibility(View.GONE);
                        mTvTitle.setVisibility(View.VISIBLE);
                        // Transparent state uses the dark status bar mode, and its background is
                        // set after the views are switched.
                        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());

                        mTitleRl.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
                    }
                }
            }
        });
    }

    private void initData() {
        //联系客服
        meFragmentPresenter = new MeFragmentPresenter(this);
        // The answer arrives in requestContactNumDataSuccess, which overwrites phone.
        meFragmentPresenter.requestContactNumData();
    }

    @Override
    public void onRefresh() {
        // When logged out, nothing is requested, so the spinner is stopped here.
        if (LoginManager.getInstance().isLogin()) {
            // The presenter is null until onCreateView has run, and a refresh can fire earlier
            // through setUserVisibleHint.
            if (meFragmentPresenter != null) {
                if (meFragmentPresenter != null) {
                    meFragmentPresenter.requestMineData();
                }
            }
        } else if (mSrlMine != null) {
            mSrlMine.setRefreshing(false);
        }
    }

    /**
     * On the first call, whatever the visibility, a refresh is scheduled 800 ms later and
     * isFirstLoad is cleared at that time. Every call made before those 800 ms pass posts its own
     * delayed refresh. Later calls refresh only when the page becomes visible and its content view
     * exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isFirstLoad) {
            // The Handler is tied to the looper of the calling thread, so the refresh runs on that
            // thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isFirstLoad = false;
                    onRefresh();
                }
            }, 800);
        } else {
            if (isVisibleToUser) {
                // The content view is null before onCreateView, and onRefresh would then have no
                // views to update.
                if (getContentView() != null) {
                    onRefresh();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped during first load so the delayed refresh from setUserVisibleHint is the initial
        // one.
        if (!isFirstLoad) {
            onRefresh();
        }


    }

    /**
     * Badge equals appraisal count + certificate count + seller wait-shipping + 1 if the market
     * flag is set + 1 if not checked in today. With 2, 1, 3, flag set and no check-in: 2+1+3+1+1 =
     * 8, and mSwitchCount becomes 3+1 = 4. Returns early with nothing posted until data is loaded.
     */
    public void setUnReadCount(int type) {
        if (mUserData == null) {
            return;
        }
        int badgeCount = 0;
        //我的买家中心
        int artSum = mUserData.getAllNews().getAppraisalNum();//鉴定数
        int artCertify = mUserData.getAllNews().getCertNum();//认证书
        // A missing seller block counts as zero wait-shipping.
        int countSum = mUserData.getAllNews().getSeller() != null ? mUserData.getAllNews().getSeller().getWaitshipping() : 0;//待发货
        boolean ischeck = !mUserData.isCheckToday();
        // The flag is stored under the app's version name as key, with Constants.IS_MARKET_POIMT
        // as the default value.
        boolean isMarketPoint = SPUtils.getInstance().getBoolean(UpdateUtils.getVersionName(getContext()), Constants.IS_MARKET_POIMT);
        int showDot = 0;
        if (isMarketPoint) {
            showDot = 1;
        }
        badgeCount = artSum + artCertify + countSum + showDot;
        if (ischeck) {
            badgeCount += 1;
        }

        // Other subscribers get the total through MINE_MESSAGE_REFRENSH; onMessageEvent here
        // reacts only to CHAT_MESSAGE_REFRENSH, so this post does not call back into this method.
        EventBus.getDefault().post(new CommonEvent(EventConfig.MINE_MESSAGE_REFRENSH, badgeCount, ""));
        // Any post comment, like or message makes the message icon switch to its "has" image.
        allNewsCount = mPostComments + mPostLikes + messageCount;
        if (allNewsCount > 0) {
            mMessageTip.setImageResource(R.mipmap.me_icon_message_has);
        } else {
            mMessageTip.setImageResource(R.mipmap.me_icon_message);
        }
        // Must be set before requestMineDataSuccess picks the switch-seller dot, which is why
        // initMsgCount runs ahead of that block.
        mSwitchCount = countSum + showDot;
    }

    public void setOnSwitchSellerListener(OnSwitchSellerListener mOnSwitchSellerListener) {
        this.mOnSwitchSellerListener = mOnSwitchSellerListener;
    }

    public interface OnSwitchSellerListener {
        void onSwitchSeller();
    }

    /**
     * An item with an empty route dials phone without a login check. All other items require
     * login. Three routes get special handling: the dialog list gets type 0, the appraiser
     * application goes through handleAppraiseOnClick, and "/root/webview", the route of the
     * check-in item from initList, opens the buyer rating page.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes the adapter data, which is the items list built by initList.
        MineBuyerItem mineBuyerItem = mAdapter.getData().get(position);
        if (TextUtils.isEmpty(mineBuyerItem.getRoutpath())) {
            //打电话
            callPhone(phone);
        } else {
            if (LoginManager.getInstance().isLogin()) {
                if (mineBuyerItem.getRoutpath().equals("/root/dialoglist")) {
                    //我的消息
                    ARouter.getInstance().build(mineBuyerItem.getRoutpath()).withInt("type", 0).navigation();
                } else if (mineBuyerItem.getRoutpath().equals("/visitor/professorApplyFirst")) {
                    handleAppraiseOnClick();
                } else if (mineBuyerItem.getRoutpath().equals("/root/webview")) {
                    goToBuyerSystem();
                } else {
                    //跳转
                    ARouter.getInstance().build(mineBuyerItem.getRoutpath()).navigation();
                }
            } else {
                LoginManager.getInstance().toLogin(getContext());
            }

        }
    }

    /**
     * A pending shop review blocks the appraiser application. Otherwise the appraiser status picks
     * one of four actions: a waiting dialog, the first step of the application, a retry dialog, or
     * the appraiser orders page. Any other status does nothing.
     */
    private void handleAppraiseOnClick() {
        OneBtnDialog oneBtnDialog;
        String str;
        //开通鉴定师权限
        if (shopStatus == REVIEWED) {//商家正在申请中
            oneBtnDialog = new OneBtnDialog(getActivity());
            oneBtnDialog.show();
            oneBtnDialog.setImage(R.mipmap.mine_icon_waiting);
            oneBtnDialog.setTitle("您的商户申请正在审核中,不能申请鉴定师,请耐心等待1-3工作日审核");
        } else {
            switch (mUserData.getApplyAppraiserStatus()) {
                case "reviewed":
                    //入驻正在审核
                    oneBtnDialog = new OneBtnDialog(getActivity());
                    oneBtnDialog.show();
                    oneBtnDialog.setImage(R.mipmap.mine_icon_waiting);
                    oneBtnDialog.setTitle("已提交鉴定师申请");
                    break;
                case "noapply":
                    //未申请
                    ARouter.getInstance().build("/visitor/professorApplyFirst").navigation();
                    break;
                case "refuse":
                    //拒绝 可以申请
                    TwoBtnDialog dialog = new TwoBtnDialog(getActivity());
                    dialog.show();
                    dialog.setTitle("您的申请已被拒绝");
                    dialog.setContent("请重新提交");
                    dialog.setRight("重新申请");
                    dialog.setImage(R.mipmap.icon_unapply);
                    // The left button only closes the dialog; the right one closes it and reopens
                    // the application's first step.
                    dialog.setOnLeftListent(v -> {
                        dialog.dismiss();
                    });
                    dialog.setOnRightListent(v -> {
                        dialog.dismiss();
                        ARouter.getInstance().build("/visitor/professorApplyFirst").navigation();
                    });
                    break;
                case "agree":
                    ARouter.getInstance().build("/root/appraiser_order").navigation();
                    //鉴定师
                    break;
            }
        }

    }

    /**
     * Dispatches every bound click by view id. Most targets check login themselves through
     * startActivity(String), startMyOrderActivity or handleShopOnClick. The switch-seller row, the
     * web pages and the user info row navigate without a login check.
     */
    @OnClick({R.id.all_tv, R.id.mine_order_change, R.id.mine_order_pay, R.id.mine_order_send, R.id.mine_order_receive,
            R.id.mine_order_comment, R.id.mine_user_rl, R.id.iv_avatar, R.id.mine_settings, R.id.mine_settings_top,
            R.id.mine_message_tip, R.id.rl_switch_seller, R.id.fans_ll, R.id.attention_ll, R.id.auction_ll,
            R.id.iv_identity, R.id.rl_apply_shop, R.id.iv_post, R.id.artcoin_ll, R.id.layout_invite_friends,
            R.id.img_my_vip})
    public void onViewClicked(View view) {
        // MyOrderActivity tab index by button: all 0, pay 1, change 2, receive 3, send 4, comment
        // 5.
        int index = 0;
        switch (view.getId()) {

            case R.id.rl_apply_shop:
                //开通商户
                handleShopOnClick();
                break;
            case R.id.fans_ll:
                startActivity("/root/fans");
                break;
            // Each web page URL gets the current time in milliseconds as a "time" parameter, so
            // every open builds a distinct URL.
            case R.id.iv_post:
                //跳转VIP推广界面
                ARouter.getInstance()
                        .build("/visitor/x5webview")
                        .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/user/vip/myVip2.html?time=" + System.currentTimeMillis())
                        .navigation(getContext());
                break;
            case R.id.img_my_vip:
                //我的VIP
                ARouter.getInstance()
                        .build("/visitor/x5webview")
                        .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/user/vip/myVip.html?system=Android&time=" + System.currentTimeMillis())
                        .navigation(getContext());
                break;
            case R.id.mine_user_rl:
                //用户信息
                ARouter.getInstance().build("/root/userinfo").navigation();
                break;
            case R.id.attention_ll:
                startActivity("/root/attention");
                //跳转
                break;
            case R.id.auction_ll:
                //跳转
                ARouter.getInstance()
                        .build("/visitor/auction_info_x5webview")
                        .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/user/myAuctionManager.html" + "?time=" + System.currentTimeMillis())
                        .navigation(getContext());
                break;
            case R.id.all_tv:
                index = 0;
                startMyOrderActivity(index);
                break;
            case R.id.mine_order_change:
                index = 2;
                startMyOrderActivity(index);
                break;
            case R.id.mine_order_pay:
                index = 1;
                startMyOrderActivity(index);
                break;
            case R.id.mine_order_receive:
                index = 3;
                startMyOrderActivity(index);
                break;
            case R.id.mine_order_send:
                index = 4;
                startMyOrderActivity(index);
                break;
            case R.id.mine_order_comment:
                index = 5;
                startMyOrderActivity(index);
                break;
            // Types "user" and "shop" open the user centre with their own id. Any other type opens
            // the professor page with the appraiser id from the app-wide stored user. With no user
            // or an empty type, nothing happens.
            case R.id.iv_avatar:
                if (LoginManager.getInstance().isLogin()) {
                    if (user != null && !TextUtils.isEmpty(user.getType())) {
                        if (user.getType().equals("user") || user.getType().equals("shop")) {
                            ARouter.getInstance()
                                    .build("/visitor/userCenter")
                                    .withString("user_id", user.getId())
                                    .navigation(getContext());

                        } else {
                            String appraiserId = APP.getInstance().getUser_2().getAppraiser().getAppraiserId();
                            ARouter.getInstance()
                                    .build("/visitor/professor")
                                    .withString("professorId", appraiserId)
                                    .navigation(getContext());
                        }
                    }
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.mine_settings:
            // Both settings ids fall through to the same settings route.
            case R.id.mine_settings_top:
                startActivity("/root/setting");
                break;
            case R.id.mine_message_tip:
                startActivity("/root/dialoglist");
                break;
            case R.id.rl_switch_seller:
                // Stores tab 1 under "mine_tab" in the "KEY" preferences and posts
                // USER_CENTER_SWITCH. This fragment does not navigate; the switch is left to
                // whoever handles that event.
                SPUtils.getInstance("KEY").put("mine_tab", 1);
                EventBus.getDefault().post(new CommonEvent(EventConfig.USER_CENTER_SWITCH));
                //跳转到商家界面
                break;
            case R.id.iv_identity:
                //跳转买家身份界面
                goToBuyerSystem();
                break;
            case R.id.artcoin_ll:
                //艺豆
                ARouter.getInstance()
                        .build("/visitor/x5webview")
                        .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/user/artCoin/artCoin.html" + "?coin=" + mArtCoin + "&time=" + System.currentTimeMillis())
                        .navigation(getContext());
                break;
            case R.id.layout_invite_friends:
                //跳转邀请好友成为买家
                goToMakeMoney();
                break;

        }
    }

    /**
     * Opens the buyer rating page in the web view route; the identity icon and the check-in grid
     * item both use it.
     */
    private void goToBuyerSystem() {
        ARouter.getInstance()
                .build("/visitor/x5webview")
                .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/user/buyerRatingSystem/buyerRatingSystem.html?time=" + System.currentTimeMillis())
                .navigation(getContext());
    }

    /**
     * Opens the invite-friends page that the invite reward strip links to.
     */
    private void goToMakeMoney() {
        ARouter.getInstance()
                .build("/visitor/x5webview")
                .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/activity/inviteFriends.html?time=" + System.currentTimeMillis())
                .navigation(getContext());
    }


    /**
     * mAllApply is only assigned for "user" accounts. The shop-certification route reads it when
     * it is set, and the user null check guards that route.
     */
    private void handleShopOnClick() {
        if (LoginManager.getInstance().isLogin()) {
            switch (shopStatus) {
                case NOAPPLY:
                    //未申请
                    if (user == null) {
                        return;
                    }
                    ARouter.getInstance()
                            .build("/root/shop_certification")
                            .withString("applyStatus", mAllApply != null ? mAllApply.getShop() : null)
                            .navigation();
                    break;
                case REVIEWED:
                    //审核中
                    OneBtnDialog dialog1 = new OneBtnDialog(getActivity());
                    dialog1.show();
                    dialog1.setTitle(getString(R.string.applying));
                    dialog1.setContent(getString(R.string.live_applying_tips));
                    break;
                case REFUSE:
                    //拒绝
                    TwoBtnDialog dialog = new TwoBtnDialog(getActivity());
                    dialog.show();
                    dialog.setTitle(getString(R.string.live_refuse_title));
                    dialog.setImage(R.mipmap.login_icon_unregist);
                    dialog.setContent(getString(R.string.live_refuse_tips));
                    dialog.setLeft(getString(R.string.cancel));
                    dialog.setRight(getString(R.string.again_apply));
                    dialog.setOnLeftListent(v -> {
                        dialog.dismiss();
                    });
                    dialog.setOnRightListent(v -> {
                        dialog.dismiss();
                        // The user is checked again at click time, because the dialog can outlive
                        // a later state change.
                        if (user == null) {
                            return;
                        }
                        ARouter.getInstance()
                                .build("/root/shop_certification")
                                .withString("applyStatus", mAllApply != null ? mAllApply.getShop() : null)
                                .navigation();
                    });
                    break;
            }

        } else {
            startActivity(new Intent(getContext(), LoginActivity.class));
        }
    }

    /**
     * Overload used for routed screens. Logged-in users get the route with the current phone as
     * the "phone_number" extra; others go to LoginActivity.
     */
    private void startActivity(String path) {
        if (LoginManager.getInstance().isLogin()) {
            ARouter.getInstance()
                    .build(path)
                    .withString("phone_number", phone)
                    .navigation();
        } else {
            startActivity(new Intent(getContext(), LoginActivity.class));
        }

    }

    /**
     * Logged-in users get MyOrderActivity opened on the tab given by index; others go to
     * LoginActivity.
     */
    private void startMyOrderActivity(int index) {
        if (LoginManager.getInstance().isLogin()) {
            Intent intent = new Intent(getActivity(), MyOrderActivity.class);
            intent.putExtra("index", index);
            startActivity(intent);
        } else {
            startActivity(new Intent(getContext(), LoginActivity.class));
        }
    }


    /**
     * 拨打电话
     *
     * @param phone 电话号码
     */
    public void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void requestMineDataSuccess(UserData userData) {
        // The spinner stops before the null check, so an empty response still ends the refresh.
        if (mSrlMine != null) {
            if (mSrlMine.isRefreshing()) {
                mSrlMine.setRefreshing(false);
            }
        }
        if (userData == null) {
            return;
        }
        // Cached here for the click handlers and badge logic, and also handed to the app
        // singleton.
        mUserData = userData;
        //保存数据
        APP.getInstance().setUser(mUserData);
        user = userData.getUser();
        //数据刷新到这个类
        String applyStatus = userData.getApplyAppraiserStatus();
        // Login state is synced before any view is filled.
        setLoginUser(userData, user, applyStatus);
        mTvName.setText(user.getNickname());

        ImageLoaderManager.loadImage(Contain.getImageUrl(getActivity(), user.getAvatarKey()), mIvAvatar);
        // Concatenating with an empty string turns each number into its text.
        mineFansNum.setText("" + userData.getFansNum());
        mineAttentionNum.setText("" + userData.getAttenNum());
        mTvAuction.setText("" + userData.getBidNum());
        mArtCoin = userData.getUser().getArtCoin();
        mTvArtCoin.setText("" + mArtCoin);
        if (userData.getBackgroundImg() != null) {
            ImageLoaderManager.loadBg(Contain.getImageUrl(APP.getContext(), userData.getBackgroundImg().getBuyer()), mBuyerTitleLl);
        }

        // applyStatus here is the appraiser application status, which setIdentity uses to hide the
        // apply-shop row.
        setIdentity(user.getType(), applyStatus);
        // Only mIvPost depends on isVip; mImgVip ends up hidden in both branches.
        if (user.isVip()) {
            mIvPost.setVisibility(View.VISIBLE);
            mImgVip.setVisibility(View.GONE);
        } else {
            mIvPost.setVisibility(View.GONE);
            mImgVip.setVisibility(View.GONE);
        }

        if (userData.getUser().getBuyLabel() != null) {
            ImageLoaderManager.loadImage(Contain.getImageUrl(APP.getContext(), userData.getUser().getBuyLabel()), mIvIdentity);
        }
        // The buyer counters are updated only when the buyer block is present, so otherwise they
        // keep earlier values.
        UserData.AllNewsBean.BuyerBean buyer = userData.getAllNews().getBuyer();
        if (buyer != null) {
            setNumView(mTvPayNum, buyer.getNopay());//待付款
            setNumView(mTvReturnNum, buyer.getWaitshipping());//代发货
            setNumView(mTvReceiveNum, buyer.getWaitreceiving());//代收货
            setNumView(mTvCommentNum, buyer.getEvaluating());//待评判
        }
        //邀请好友
        UserData.inviteInfoBean inviteInfo = mUserData.getInviteInfo();
        if (inviteInfo != null) {
            int reward1Money = inviteInfo.getReward1().getMoney();//邀请成为买家
            int reward2Money = inviteInfo.getReward2().getMoney();//邀请成为商家
            int reward1ArtCoin = inviteInfo.getReward1().getArtCoin();//邀请成为买家
            int reward2ArtCoin = inviteInfo.getReward2().getArtCoin();//邀请成为商家
            if (reward1Money > 0 && reward1ArtCoin > 0) {
                mInviteMoney.setSpanText2(reward1ArtCoin + "", "艺豆+", reward1Money + "", "元");
            } else if (reward1Money > 0) {
                mInviteMoney.setSpanText2("", "", reward1Money + "", "元");
            } else if (reward1ArtCoin > 0) {
                mInviteMoney.setSpanText2("", "", reward1ArtCoin + "", "艺豆");
            }

            if (reward2Money > 0 && reward2ArtCoin > 0) {
                mOpenShopMoney.setSpanText2(reward2ArtCoin + "", "艺豆+", reward2Money + "", "元");
            } else if (reward2Money > 0) {
                mOpenShopMoney.setSpanText2("", "", reward2Money + "", "元");
            } else if (reward2ArtCoin > 0) {
                mOpenShopMoney.setSpanText2("", "", reward2ArtCoin + "", "艺豆");
            }
            if (reward1Money + reward2Money + reward1ArtCoin + reward2ArtCoin <= 0) {
                mLayoutInviteFriends.setVisibility(View.GONE);
            } else {
                mLayoutInviteFriends.setVisibility(View.VISIBLE);
            }
        }

        // Updates the post counts and recomputes mSwitchCount, which the dot logic below depends
        // on.
        initMsgCount(mUserData.getAllNews());
        //刷新列表
        if (user != null) {
            initList(user.getType());
        }
        //申请状态
        if ("user".equals(user.getType())) {
            //买家
            mAllApply = userData.getAllApply();
            if (mAllApply == null) {
                return;
            }
            mTvApplyStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.theme_color));
            //审核状态
            if ("refuse".equals(mAllApply.getShop())) {
                //拒绝
                shopStatus = REFUSE;
                mTvApplyStatus.setText(R.string.refuse);
            } else if ("noapply".equals(mAllApply.getShop())) {
                //未申请
                shopStatus = NOAPPLY;
                mTvApplyStatus.setText(R.string.noapply);
            } else if ("reviewed".equals(mAllApply.getShop())) {
                //正在审核
                shopStatus = REVIEWED;
                mTvApplyStatus.setText(R.string.reviewed);
                mTvApplyStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_B47A1E));
            } else if ("agree".equals(mAllApply.getShop())) {
                shopStatus = AGREE;
                //同意
                mTvApplyStatus.setText("");
            }
            // Dot choice with mSwitchCount 4: shop "reviewed" shows the text badge; shop "agree"
            // shows the plain dot. A count of zero hides both.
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
            // Non-"user" accounts get no status text, and use the plain dot when mSwitchCount is
            // positive.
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

    /**
     * If LoginManager holds no user yet, the whole response is stored through the app singleton.
     * Otherwise only type, artist, personal flag and IM account are copied onto the existing user.
     * A null user changes nothing.
     */
    private void setLoginUser(UserData userData, UserData.UserBean user, String applyStatus) {
        if (user != null) {
            if (LoginManager.getInstance().getUser() == null) {
                //登录时不会保存用户信息时，需要第一次保存一下
                APP.getInstance().setAppUserData(userData);
            } else {
                //每次都保存这四个
                LoginManager.getInstance().getUser().setType(user.getType());
                LoginManager.getInstance().getUser().setArtist(user.getArtist());
                LoginManager.getInstance().getUser().setPersonal(user.isPersonal());
                LoginManager.getInstance().getUser().setImAccount(user.getImAccount());
            }
        }
    }

    /**
     * Clearing first keeps repeated refreshes from stacking duplicates. The six items are wallet,
     * coupon, check-in, certificate, feedback and collection. The check-in flag is true when the
     * user has not checked in today, and the certificate item carries certNum as its count.
     */
    private void initList(String type) {
        items.clear();
        items.add(new MineBuyerItem(getString(R.string.wallet), R.mipmap.mine_icon_wallet, 0, "/root/mywallet"));
        items.add(new MineBuyerItem(getString(R.string.coupon), R.mipmap.mine_icon_coupon, 0, "/root/coupon"));
        MineBuyerItem checkIn = new MineBuyerItem(getString(R.string.checkin), R.mipmap.me_icon_sign_in, 0, "/root/webview");
        if (mUserData.isCheckToday()) {
            checkIn.setCheckIn(false);
        } else {
            checkIn.setCheckIn(true);
        }
        items.add(checkIn);
        items.add(new MineBuyerItem(getString(R.string.certificate), R.mipmap.me_certificate, mUserData.getAllNews().getCertNum(), "/root/my_certificate"));
        items.add(new MineBuyerItem(getString(R.string.feedback), R.mipmap.me_feedback, 0, "/root/activity_feedback"));
        items.add(new MineBuyerItem(getString(R.string.collection), R.mipmap.me_collect, 0, "/root/mycollection"));
        mAdapter.setNewData(items);
    }

    /**
     * "shop" shows only the switch row. "user" shows the switch row with the invite text and hides
     * the apply row while the appraiser status is "reviewed". "appraiser" hides both rows. Any
     * other type leaves both rows as they were.
     */
    private void setIdentity(String type, String applyStatus) {
        if ("shop".equals(type)) {
            mTvSwitchSeller.setText(R.string.switch_to_seller);
            mRlApplyShop.setVisibility(View.GONE);
            mRlSwitchSeller.setVisibility(View.VISIBLE);
        } else if ("user".equals(type)) {
            mTvSwitchSeller.setText(R.string.seller_center_invites_you_to_settle_in);
            if ("reviewed".equals(applyStatus)) {
                //是否隐藏
                mRlApplyShop.setVisibility(View.GONE);
            } else {
                mRlApplyShop.setVisibility(View.VISIBLE);
            }
            mRlSwitchSeller.setVisibility(View.VISIBLE);
        } else if ("appraiser".equals(type)) {
            mTvSwitchSeller.setText(R.string.switch_to_seller);
            mRlSwitchSeller.setVisibility(View.GONE);
            mRlApplyShop.setVisibility(View.GONE);
        }

    }

    /**
     * Counts above 99 show as "99", e.g. 150 becomes "99"; zero or negative hides the view.
     */
    public void setNumView(TextView textView, int count) {
        if (count > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(count > 99 ? "99" : count + "");
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Post comments and likes are always replaced, while buyer and seller counts keep their old
     * values when their block is missing. The method ends by recomputing the badge.
     */
    private void initMsgCount(UserData.AllNewsBean allNews) {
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
        setUnReadCount(0);
    }


    /**
     * Only the spinner is stopped, so the views keep showing the last loaded data.
     */
    @Override
    public void requestMineDataFail(String msg) {
        if (mSrlMine != null) {
            if (mSrlMine.isRefreshing()) {
                mSrlMine.setRefreshing(false);
            }
        }

    }

    /**
     * These MeFragmentView callbacks have no work to do in this fragment.
     */
    @Override
    public void requestShopStatusSuccess(ShopStatusBean shopStatusBean) {

    }

    @Override
    public void requestArtistStatusSuccess(ShopStatusBean shopStatusBean) {

    }

    @Override
    public void requestArtistStatusFail(String msg) {

    }

    @Override
    public void requestCheckInDataSuccess(CheckInRecordData checkInRecordData) {

    }

    @Override
    public void requestUnionInfoDataSuccess(UnionInfoData unionInfoData) {

    }

    @Override
    public void requestContactNumDataSuccess(String number) {
        // From now on, empty-route grid items dial this number, and routed screens receive it as
        // "phone_number".
        phone = number;
    }

    /**
     * Runs on the main thread. A chat refresh recomputes the badge from cached data; before the
     * first load, setUnReadCount returns early.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        String message = event.getMessage();
        if (EventConfig.CHAT_MESSAGE_REFRENSH.equals(message)) {
            //聊天列表数据
            setUnReadCount(1);
        }
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        // No injected presenter is supplied; MeFragmentPresenter is created by hand in initData.
        return null;
    }
}
