/*
 * Shows the seller side of the signed-in user's profile page: avatar, name, wallet, fan and follow
 * counts, seller order badges, and the shop-application entry points. A refresh comes from a
 * swipe, from the page becoming visible, or from resume, and asks MeFragmentPresenter for profile
 * data. requestMineDataSuccess writes the result into the views, into APP and LoginManager, and
 * into fields such as shopStatus, mAllApply and the message counters. Those fields then drive
 * click handling, mainly handleShopOnClick, and setUnReadCount, which posts a summed unread total
 * on EventBus. Most navigation checks login first and falls back to LoginActivity.
 */
package com.vellelio.juyiting.fragment.main2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.fragment.BaseMVPFragment;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.LoginActivity;
import com.vellelio.juyiting.activity.ShopOrderActivity;
import com.vellelio.juyiting.base.Constants;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.AllApplyBean;
import com.vellelio.juyiting.bean.CheckInRecordData;
import com.vellelio.juyiting.bean.ShopStatusBean;
import com.vellelio.juyiting.bean.UnionInfoData;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.me.MeFragmentPresenter;
import com.vellelio.juyiting.mvp.me.MeFragmentView;
import com.vellelio.juyiting.mvp.updateApp.UpdateUtils;
import com.vellelio.juyiting.utils.CommonUtils;
import com.vellelio.juyiting.utils.DecimalFormatUtils;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.widget.dialog.NewTwoBtnDialog;
import com.vellelio.juyiting.widget.dialog.OneBtnAddXDialog;
import com.vellelio.juyiting.widget.dialog.OneBtnDialog;
import com.vellelio.juyiting.widget.dialog.ShopShareDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的-销售者
 */
@Route(path = "/main/mine_seller")
public class MineSellerFragment extends BaseMVPFragment implements MeFragmentView, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Shop application states held in shopStatus. requestMineDataSuccess maps the server apply
     * strings noapply, reviewed, refuse and agree onto 0 to 3, and handleShopOnClick switches on
     * them.
     */
    private static final int NOAPPLY = 0;
    private static final int REVIEWED = 1;
    private static final int REFUSE = 2;
    private static final int AGREE = 3;
    @BindView(R.id.tv_title_center)
    RelativeLayout mTitleCenter;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_wallet)
    TextView mTvWallet;
    @BindView(R.id.tv_pay_num)
    TextView mTvPayNum;
    @BindView(R.id.tv_send_num)
    TextView mTvSendNum;
    @BindView(R.id.tv_receive_num)
    TextView mTvReceiveNum;
    @BindView(R.id.tv_return_num)
    TextView mTvReturnNum;
    @BindView(R.id.tv_comment_num)
    TextView mTvCommentNum;
    @BindView(R.id.rl_switch_buyer)
    RelativeLayout mRlSwitchBuyer;
    @BindView(R.id.rl_goods)
    RelativeLayout mRlGoods;
    @BindView(R.id.rl_marketing)
    RelativeLayout mRlMarketing;
    @BindView(R.id.tv_apply_shop)
    TextView mTvApplyShop;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.mine_seller_title_rl)
    RelativeLayout mTitleRl;
    @BindView(R.id.ll_seller_bg)
    LinearLayout mLlSellerBg;
    @BindView(R.id.iv_certification)
    ImageView mIvCertification;
    @BindView(R.id.iv_apply_shop)
    ImageView mIvApplyShop;
    @BindView(R.id.rl_apply_shop)
    RelativeLayout mRlApplyShop;
    @BindView(R.id.rl_news)
    RelativeLayout mRlNews;
    @BindView(R.id.srl_mine)
    SwipeRefreshLayout mSrlMine;
    @BindView(R.id.mine_attention)
    TextView mineAttention;
    @BindView(R.id.mine_attention_num)
    TextView mineAttentionNum;
    @BindView(R.id.mine_fans_num)
    TextView mineFansNum;
    @BindView(R.id.unread_message_tv)
    TextView mUnreadMessageTv;
    @BindView(R.id.market_point)
    TextView marketPoint;
    @BindView(R.id.switch_point)
    TextView switchPoint;
    @BindView(R.id.iv_identity)
    ImageView mIvIdentity;
    @BindView(R.id.iv_post)
    ImageView mIvPost;
    @BindView(R.id.fans_ll)
    LinearLayout fansLl;
    @BindView(R.id.unread_ll)
    LinearLayout mUnreadLl;
    @BindView(R.id.tv_margin_money)
    TextView tvMarginMoney;
    @BindView(R.id.goods_line)
    View goodsLine;
    @BindView(R.id.marker_line)
    View markerLine;
    @BindView(R.id.auction_line)
    View auctionLine;
    @BindView(R.id.mine_seller_scrollview)
    NestedScrollView scrollView;
    private MeFragmentPresenter meFragmentPresenter;
    /**
     * Latest profile payload. setUnReadCount reads its check-in flag, so the extra not-checked-in
     * item is not counted until the first successful load.
     */
    private UserData userData;

    /**
     * User part of userData. Several click paths return early while it is null, so taps on them
     * before the first load do nothing.
     */
    private UserData.UserBean user;
    private OnSwitchBuyerListener mOnSwitchBuyerListener;
    /**
     * Starts as NOAPPLY and changes only for accounts of type user whose apply string matches one
     * of the four known values; any other string keeps the previous state.
     */
    private int shopStatus = 0;
    private int appraiseStatus = 0;
    /**
     * Application record, set only for type user. handleShopOnClick passes its shop value to the
     * certification screen and shows its description when the application was refused.
     */
    private AllApplyBean mAllApply;
    private int buyerCount;
    private int sellerCount;
    /**
     * Filled by initMsgCount from the seller's waiting-to-ship number; it is one of the terms
     * summed into the unread total.
     */
    private int sendCount;
    private int shopMsgNum;
    private int sysMsgNum;
    private int postComments;
    private int postLikes;
    private int certNum;
    private int mMyAppraisalNum;
    private int messageCount;
    /**
     * True until the delayed first refresh runs. While it is true, onResume skips refreshing, so
     * the page is not loaded twice on start.
     */
    private boolean isFirstLoad = true;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.fragment_mine_seller);
        // Binding must happen before initViews and initListener, which both touch bound fields.
        ButterKnife.bind(this, getContentView());
        QMUIStatusBarHelper.translucent(getActivity());
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());

        // Pairs with the unregister in onDestroyView; onMessageEvent only receives events between
        // the two.
        EventBus.getDefault().register(this);
        initViews();
        initListener();
        initData();
    }

    private void initViews() {
        // The preference key is the app's version name, with Constants.IS_MARKET_POIMT as the
        // default when nothing is stored, so the marketing dot's state is kept per app version.
        boolean isClick = SPUtils.getInstance().getBoolean(UpdateUtils.getVersionName(getContext()), Constants.IS_MARKET_POIMT);
        marketPoint.setVisibility(isClick ? View.VISIBLE : View.GONE);
    }

    private void initListener() {
        mSrlMine.setOnRefreshListener(this);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The threshold is 30dp plus the title bar height, so the first branch fires once
                // scrollY reaches 30dp. With a 150px bar and 30dp as 90px the threshold is 240. A
                // scrollY of 90 or more makes the bar opaque white with the centered title and a
                // light status bar. Below that, 150 plus scrollY stays above 120, so the bar goes
                // transparent with the plain title and a dark status bar.
                int mTitleScrollY = SizeUtils.dp2px(30) + mTitleRl.getHeight();
                if (mTitleScrollY > 0) {
                    if (mTitleRl.getHeight() + scrollY >= mTitleScrollY) {
                        mTitleRl.setAlpha(1f);
                        mTitleRl.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.app_white));
                        mTitleCenter.setVisibility(View.VISIBLE);
                        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
                        mTvTitle.setVisibility(View.GONE);
                        mTitleRl.setVisibility(View.VISIBLE);
                    } else if (mTitleRl.getHeight() + scrollY > mTitleScrollY * 0.5) {
                        int mTitleHeight = mTitleRl.getHeight();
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
        // Built last in onCreateView. onRefresh skips the request while this is still null.
        meFragmentPresenter = new MeFragmentPresenter(this);
    }

    @Override
    public void onRefresh() {
        // Requests profile data only when logged in. The reply arrives in requestMineDataSuccess
        // or requestMineDataFail.
        if (LoginManager.getInstance().isLogin()) {
            if (meFragmentPresenter != null) {
                meFragmentPresenter.requestMineData();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first call, whatever its visibility argument, schedules a refresh 800ms later and
        // clears isFirstLoad when it fires. Later calls refresh only when the page becomes visible
        // and its content view exists.
        if (isFirstLoad) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isFirstLoad = false;
                    onRefresh();
                }
            }, 800);
        } else {
            if (isVisibleToUser) {
                if (getContentView() != null) {
                    onRefresh();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume refreshes only after the first delayed load has run, leaving the initial load to
        // setUserVisibleHint.
        if (!isFirstLoad) {
            onRefresh();
        }
    }

    public void setUnReadCount(int num) {

        if (LoginManager.getInstance().isLogin()) {
            // The certification dot shows only when certNum from the last load is positive.
            switchPoint.setVisibility(certNum > 0 ? View.VISIBLE : View.GONE);

            boolean isClick = SPUtils.getInstance().getBoolean(UpdateUtils.getVersionName(getContext()), Constants.IS_MARKET_POIMT);
            // A stored true for the marketing flag adds one unread item.
            int showNum = isClick ? 1 : 0;
            // Example: 2 appraisals, 3 orders waiting to ship, 1 certification note and the
            // marketing flag set give 7. A day without check-in makes it 8, which is posted with
            // MINE_MESSAGE_REFRENSH.
            int unReadCount = mMyAppraisalNum + sendCount + certNum + showNum;
            // 今日未签到时额外计一条
            if (userData != null && !userData.isCheckToday()) {
                unReadCount += 1;
            }
            EventBus.getDefault().post(new CommonEvent(EventConfig.MINE_MESSAGE_REFRENSH, unReadCount, ""));
        } else {
            // When logged out, no total is posted and the unread row is hidden.
            mUnreadLl.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.rl_switch_buyer, R.id.tv_apply_shop, R.id.iv_post, R.id.iv_avatar, R.id.mine_settings_top,
            R.id.mine_order_pay, R.id.mine_order_send, R.id.mine_order_receive, R.id.mine_order_change,
            R.id.mine_order_comment, R.id.rl_news, R.id.iv_certification, R.id.rl_apply_shop, R.id.iv_apply_shop,
            R.id.fans_ll, R.id.attention_ll, R.id.wallet_ll, R.id.all_tv, R.id.mine_seller_rl, R.id.mine_settings,
            R.id.rl_marketing, R.id.rl_goods, R.id.invite_ll, R.id.rl_auction, R.id.xbj_ll, R.id.iv_identity})
    public void onViewClicked(View view) {
        // Dispatches by view id. Order entries open ShopOrderActivity with index 0 for all and 1
        // to 5 for pay, send, receive, refund and comment. Most other entries go through the
        // login-checked helpers.
        int i = view.getId();
        if (i == R.id.rl_switch_buyer) {
            // Records tab 0 under mine_tab in the KEY preference file, then posts
            // USER_CENTER_SWITCH on EventBus.
            SPUtils.getInstance("KEY").put("mine_tab", 0);
            EventBus.getDefault().post(new CommonEvent(EventConfig.USER_CENTER_SWITCH));

        } else if (i == R.id.tv_apply_shop) {
            handleShopOnClick();

        } else if (i == R.id.iv_post) {
            // User type 2 opens the share dialog. Other users go to the shop-application flow,
            // unless their appraiser application is reviewed, in which case a toast is shown and
            // nothing else happens.
            if (LoginManager.getInstance().getUser().getUserType() == 2) {
                new ShopShareDialog(getActivity()).show();
            } else {
                if (user == null) {
                    return;
                }
                if (mAllApply != null) {
                    if ("reviewed".equals(mAllApply.getAppraiser())) {
                        ToastUtils.showShort("鉴定师身份审核中");
                        return;
                    }
                    handleShopOnClick();

                } else {
                    handleShopOnClick();
                }

            }
        } else if (i == R.id.iv_avatar) {
            if (LoginManager.getInstance().isLogin()) {
                if (user == null || TextUtils.isEmpty(user.getType())) {
                    return;
                }
                // Types user and shop open the user center with the user id. Any other type opens
                // the professor page with the appraiser id from APP's stored user payload.
                if (user.getType().equals("user")
                        || user.getType().equals("shop")) {
                    ARouter.getInstance().build("/visitor/userCenter")
                            .withString("user_id", user.getId())
                            .navigation(getContext());
                } else {
                    String professorId = APP.getInstance().getUser_2().getAppraiser().getAppraiserId();
                    ARouter.getInstance().build("/visitor/professor")
                            .withString("professorId", professorId)
                            .navigation(getContext());
                }

            } else {
                startActivity(new Intent(getContext(), LoginActivity.class));

            }

        } else if (i == R.id.iv_certification || i == R.id.iv_identity) {
            // On the certification badge, shops get the dialog from showOfficialAccount and other
            // users enter the shop-application flow. The identity icon opens the seller rating web
            // page instead.
            if (i == R.id.iv_certification) {
                if (null != user) {
                    if ("shop".equals(user.getType())) {
                        showOfficialAccount();
                    } else {
                        handleShopOnClick();
                    }
                }
            } else {
                // Appending the current time as a query parameter makes the URL differ on each
                // open.
                ARouter.getInstance().build("/visitor/x5webview")
                        .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/user/seller/sellerRatingSystem.html?time=" + System.currentTimeMillis())
                        .navigation(getContext());
            }

        } else if (i == R.id.mine_settings_top || i == R.id.mine_settings) {
            ARouter.getInstance().build("/visitor/x5webview")
                    .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/user/seller/sellerSetting.html?time=" + System.currentTimeMillis())
                    .navigation(getContext());
            //设置
        } else if (i == R.id.fans_ll) {
            // The String overload of startActivity navigates by ARouter path only when logged in.
            startActivity("/root/fans");
        } else if (i == R.id.attention_ll) {
            startActivity("/root/attention");
        } else if (i == R.id.wallet_ll) {
            startActivity("/root/mywallet");
        } else if (i == R.id.all_tv) {
            startShopOrderActivity(0);
        } else if (i == R.id.mine_seller_rl) {
            ARouter.getInstance().build("/root/userinfo").navigation();
        } else if (i == R.id.rl_apply_shop) {
            handleShopOnClick();
        } else if (i == R.id.iv_apply_shop) {
            handleShopOnClick();
        } else if (i == R.id.mine_order_pay) {
            startShopOrderActivity(1);
        } else if (i == R.id.mine_order_send) {
            startShopOrderActivity(2);
        } else if (i == R.id.mine_order_receive) {
            startShopOrderActivity(3);
        } else if (i == R.id.mine_order_change) {
            startShopOrderActivity(4);
        } else if (i == R.id.mine_order_comment) {
            startShopOrderActivity(5);
        } else if (i == R.id.invite_ll) {
            ARouter.getInstance().build("/visitor/x5webview")
                    .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/activity/inviteFriends.html?time=" + System.currentTimeMillis())
                    .navigation(getContext());
        } else if (i == R.id.xbj_ll) {
            ARouter.getInstance().build("/visitor/x5webview")
                    .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/user/conProtection/conProtection.html?fromApp=true&time=" + System.currentTimeMillis())
                    .navigation(getContext());
        } else if (i == R.id.rl_news) {
            ARouter.getInstance().build("/root/dialoglist").withInt("type", 1).navigation();
        } else if (i == R.id.rl_goods) {
            startActivity("/root/shopmanager");
        } else if (i == R.id.rl_marketing) {
            startActivity("/root/marketing");
        } else if (i == R.id.rl_auction) {
            startActivity("/root/seller_auction_manager_new");
        }
    }

    private void showOfficialAccount() {
        // Returns quietly when APP holds no user payload, when logged out, or when the payload has
        // no user.
        if (APP.getInstance().getUser_2() == null) {
            return;
        }

        com.vellelio.juyiting.bean.UserData.UserBean user = APP.getInstance().getUser_2().getUser();
        if (!LoginManager.getInstance().isLogin() || user == null) {
            return;
        }
        OneBtnAddXDialog dialog = new OneBtnAddXDialog(getActivity());
        dialog.show();
        dialog.setCancelable(true);
        dialog.setTitle("恭喜您，您的店铺申请已通过审核");
        dialog.setContent("参加商家运营培训，与大咖月入百万。添加示例商城客服微信：demo_service01");
        dialog.setImage(R.mipmap.icon_review);
        dialog.setConfirm("复制微信号");
        // Confirming copies Constants.OFFICIAL_ACCOUNT to the clipboard and closes the dialog.
        // Because the dialog is cancelable, it can also be dismissed without copying.
        dialog.setOnConfirmListener(v -> {
            CommonUtils.copyToClipboard(getActivity(), Constants.OFFICIAL_ACCOUNT);
            dialog.dismiss();
        });
    }

    /***********************************************************************************************
     * 新申请店铺
     ***********************************************************************************************/
    private void handleShopOnClick() {
        // Logged-out users are sent to LoginActivity. Otherwise the behavior follows shopStatus
        // from the last load.
        if (LoginManager.getInstance().isLogin()) {
            switch (shopStatus) {
                case NOAPPLY:
                    // NOAPPLY opens the certification form with the current apply string, but only
                    // once both the user and mAllApply have loaded.
                    if (user == null) {
                        return;
                    }
                    if (mAllApply != null) {
                        ARouter.getInstance().build("/root/shop_certification")
                                .withString("applyStatus", mAllApply.getShop())
                                .navigation();
                    }
                    break;

                case REVIEWED:
                    // REVIEWED shows a single-button dialog built from the applying string
                    // resources.
                    OneBtnDialog mOneBtnDialog = new OneBtnDialog(getActivity());
                    mOneBtnDialog.show();
                    mOneBtnDialog.setTitle(getString(R.string.applying));
                    mOneBtnDialog.setContent(getString(R.string.live_applying_tips));
                    break;

                case REFUSE:
                    NewTwoBtnDialog mTwoBtnDialog = new NewTwoBtnDialog(getActivity());
                    mTwoBtnDialog.show();
                    mTwoBtnDialog.setTitle("已驳回");
                    mTwoBtnDialog.setImage(R.mipmap.card_icon_explain);
                    // REFUSE shows the server's rejection description when it is non-empty,
                    // otherwise a default text. The right button reopens the certification form,
                    // passing null as applyStatus if mAllApply is missing.
                    if (mAllApply != null && !TextUtils.isEmpty(mAllApply.getDescription())) {
                        mTwoBtnDialog.setContent(mAllApply.getDescription());
                    } else {
                        mTwoBtnDialog.setContent(getString(R.string.live_refuse_tips));
                    }
                    mTwoBtnDialog.setLeft(getString(R.string.cancel));
                    mTwoBtnDialog.setRight(getString(R.string.again_apply));
                    mTwoBtnDialog.setOnLeftListent(v -> mTwoBtnDialog.dismiss());
                    mTwoBtnDialog.setOnRightListent(v -> {
                        mTwoBtnDialog.dismiss();
                        if (user == null) {
                            return;
                        }
                        ARouter.getInstance().build("/root/shop_certification").withString("applyStatus", mAllApply != null ? mAllApply.getShop() : null).navigation();
                    });
                    break;
                // AGREE and any unknown value do nothing.
                case AGREE:

                    break;
                default:


            }

        } else {
            startActivity(new Intent(getContext(), LoginActivity.class));
        }
    }

    /**
     * Overload of Fragment.startActivity that takes an ARouter path. The Intent overload is still
     * used for the login fallback.
     */
    private void startActivity(String path) {
        if (LoginManager.getInstance().isLogin()) {
            ARouter.getInstance().build(path).navigation();
        } else {
            startActivity(new Intent(getContext(), LoginActivity.class));
        }
    }

    private void startShopOrderActivity(int i) {
        if (LoginManager.getInstance().isLogin()) {
            Intent intent = new Intent(getActivity(), ShopOrderActivity.class);
            // The index chosen in onViewClicked travels as the index extra.
            intent.putExtra("index", i);
            startActivity(intent);
        } else {
            startActivity(new Intent(getContext(), LoginActivity.class));
        }
    }

    public void setOnSwitchBuyerListener(OnSwitchBuyerListener listener) {
        mOnSwitchBuyerListener = listener;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void requestMineDataSuccess(UserData bean) {
        // The spinner is stopped before the null check, so it ends even when the payload is null.
        if (mSrlMine != null && mSrlMine.isRefreshing()) {
            mSrlMine.setRefreshing(false);
        }
        if (bean == null) {
            return;
        }
        this.userData = bean;
        // The payload is shared through APP. Type, artist and personal flags are copied onto
        // LoginManager's user when one exists.
        APP.getInstance().setUser(userData);
        user = bean.getUser();
        if (LoginManager.getInstance().getUser() != null) {
            LoginManager.getInstance().getUser().setType(bean.getUser().getType());
            LoginManager.getInstance().getUser().setArtist(bean.getArtist());
            LoginManager.getInstance().getUser().setPersonal(bean.getUser().isPersonal());
        }
        // Shops show the shop name from shopInfo; others show their nickname.
        if ("shop".equals(user.getType())) {
            if (bean.getShopInfo() != null) {
                mTvName.setText(bean.getShopInfo().getName());
            }
        } else {
            mTvName.setText(user.getNickname());
        }
        ImageLoaderManager.loadImage(Contain.getImageUrl(getActivity(), user.getAvatarKey()), ivAvatar);
        mTvWallet.setText(bean.getWalletNum());
        mineFansNum.setText(bean.getFansNum() + "");
        mineAttentionNum.setText(bean.getAttenNum() + "");
        if (bean.getBackgroundImg() != null) {
            ImageLoaderManager.loadBg(Contain.getImageUrl(APP.getContext(), bean.getBackgroundImg().getSeller()), mLlSellerBg);
        }
        if (bean.getUser().getSellLabel() != null) {
            ImageLoaderManager.loadImage(Contain.getImageUrl(APP.getContext(), bean.getUser().getSellLabel()), mIvIdentity);
        }
        // Chooses which entries are visible from the account type and the appraiser application
        // status.
        setIdentity(user.getType(), bean.getApplyAppraiserStatus());


        if (user.getSellLabel() != null) {
            ImageLoaderManager.loadImage(Contain.getImageUrl(APP.getContext(), user.getSellLabel()), mIvIdentity);
        }
        if ("shop".equals(user.getType())) {
            mIvCertification.setImageResource(R.mipmap.me_label_assayer);
        } else {
            mIvCertification.setImageResource(R.mipmap.me_label_assayer_no);
        }

        tvMarginMoney.setText(DecimalFormatUtils.getInstance().getWalletDouble(bean.getCategoryMargin()));

        // Seller badges go through setNumView, which hides zero counts and caps large ones.
        UserData.AllNewsBean.SellerBean seller = bean.getAllNews().getSeller();
        if (seller != null) {
            setNumView(mTvPayNum, seller.getNopay());
            setNumView(mTvSendNum, seller.getWaitshipping());
            setNumView(mTvReceiveNum, seller.getWaitreceiving());
            setNumView(mTvReturnNum, seller.getRefunding());
            setNumView(mTvCommentNum, seller.getEvaluating());
        }

        // Only type user updates mAllApply and shopStatus. For shops and appraisers they keep
        // their earlier values.
        if (user.getType().equals("user")) {
            mAllApply = bean.getAllApply();
            if (mAllApply != null) {
                String sShop = mAllApply.getShop();
                if ("refuse".equals(sShop)) {

                    shopStatus = REFUSE;

                } else if ("noapply".equals(sShop)) {
                    shopStatus = NOAPPLY;

                } else if ("reviewed".equals(sShop)) {
                    shopStatus = REVIEWED;

                } else if ("agree".equals(sShop)) {
                    shopStatus = AGREE;

                }
            }
        }
        UserData.AllNewsBean allNews = bean.getAllNews();
        // Last step: stores the counters and posts the unread total.
        initMsgCount(allNews);

    }

    /*********************************************************
     * @Description: 设置身份
     *********************************************************/
    private void setIdentity(String type, String status) {
        // Shop accounts see the goods and marketing entries and the post icon, with all apply
        // entries hidden.
        if ("shop".equals(type)) {
            mTvApplyShop.setVisibility(View.GONE);
            mIvApplyShop.setVisibility(View.GONE);
            mRlApplyShop.setVisibility(View.GONE);
            mRlGoods.setVisibility(View.VISIBLE);
            mRlMarketing.setVisibility(View.VISIBLE);
            markerLine.setVisibility(View.INVISIBLE);
            mIvPost.setVisibility(View.VISIBLE);
            return;
        }
        if ("user".equals(type)) {
            mIvApplyShop.setVisibility(View.GONE);
            // For plain users the apply row is hidden while the appraiser status is reviewed and
            // shown otherwise. Goods and marketing stay hidden.
            if ("reviewed".equals(status)) {
                mTvApplyShop.setVisibility(View.GONE);
                mRlApplyShop.setVisibility(View.GONE);
            } else {
                mTvApplyShop.setVisibility(View.GONE);
                mRlApplyShop.setVisibility(View.VISIBLE);
            }
            mRlGoods.setVisibility(View.GONE);
            mRlMarketing.setVisibility(View.GONE);
            mIvPost.setVisibility(View.VISIBLE);
            auctionLine.setVisibility(View.INVISIBLE);
            return;
        }
        // Appraisers see none of the apply, goods, marketing or post entries. Any type not matched
        // here leaves visibility unchanged.
        if ("appraiser".equals(type)) {
            mTvApplyShop.setVisibility(View.GONE);
            mIvApplyShop.setVisibility(View.GONE);
            mRlApplyShop.setVisibility(View.GONE);
            mRlGoods.setVisibility(View.GONE);
            mRlMarketing.setVisibility(View.GONE);
            mIvPost.setVisibility(View.GONE);
            auctionLine.setVisibility(View.INVISIBLE);
        }
    }

    public void setNumView(TextView numView, int num) {
        if (num > 0) {
            numView.setVisibility(View.VISIBLE);
            // Example: 5 shows "5", 150 shows "99", and 0 or a negative value hides the badge.
            numView.setText(num > 99 ? "99" : "" + num);
        } else {
            numView.setVisibility(View.GONE);
        }
    }

    private void initMsgCount(UserData.AllNewsBean allNews) {
        // Buyer and seller totals are updated only when those sections exist; otherwise the
        // previous values stay.
        UserData.AllNewsBean.BuyerBean buyer = allNews.getBuyer();
        UserData.AllNewsBean.SellerBean seller = allNews.getSeller();
        postComments = allNews.getPostComments();
        postLikes = allNews.getPostLikes();
        certNum = allNews.getCertNum();
        mMyAppraisalNum = allNews.getMyAppraisalNum();
        sysMsgNum = allNews.getSysMsgNum();
        shopMsgNum = allNews.getShopMsgNum();

        if (buyer != null) {
            buyerCount = buyer.getCount();
        }
        if (seller != null) {
            sellerCount = seller.getCount();
            sendCount = seller.getWaitshipping();
        }
        // Ends by recomputing and posting the unread total from the fields just set.
        setUnReadCount(0);
    }

    @Override
    public void requestMineDataFail(String invalidMsg) {
        // Only the spinner is stopped; the views keep the last successful data.
        mSrlMine.setRefreshing(false);
    }

    @Override
    public void requestUnionInfoDataSuccess(UnionInfoData bean) {

    }

    @Override
    public void requestShopStatusSuccess(ShopStatusBean bean) {

    }

    @Override
    public void requestArtistStatusSuccess(ShopStatusBean bean) {

    }

    @Override
    public void requestArtistStatusFail(String invalidMsg) {

    }

    @Override
    public void requestCheckInDataSuccess(CheckInRecordData checkInRecordData) {

    }

    @Override
    public void requestContactNumDataSuccess(String userNumBean) {

    }

    @Override
    public void onDestroyView() {
        // Unregistering before super pairs with the registration in onCreateView, so events stop
        // reaching a destroyed view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        String message = event.getMessage();
        // A chat refresh event recomputes and reposts the unread total from the stored counters.
        if (EventConfig.CHAT_MESSAGE_REFRENSH.equals(message)) {
            int num = 1;
            setUnReadCount(num);
        }
    }

    public interface OnSwitchBuyerListener {
        void onSwitchBuyer();
    }
}
