/*
 * Runs a viewer's live room: a TXLivePlayer plays the room's pull URL into the video view, an MQTT
 * connection carries chat, presence and trade events, and a presenter supplies room details,
 * status polls, share data and shop lists. Startup binds views, reads the room id from the intent
 * and arms an 8-second status poll. The detail response then fills the header and sale card,
 * subscribes the room's four topics and starts playback. setChatRoomMsg routes each incoming
 * message by topic, updates the shared hot-item state (hotType, hotGoods, hotAuction and the bid
 * counters) and redraws the card through setSellView. Chat, bids and follow requests go out over
 * MQTT, EventBus events from dialogs feed back in, and onDestroy tears all of this down.
 */
package com.vellelio.juyiting.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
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
import com.blankj.utilcode.util.SnackbarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.netease.neliveplayer.sdk.NELivePlayer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vincent.filepicker.Util;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.LiveMenuAdapter;
import com.vellelio.juyiting.adapter.TxLiveMessageAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.Bidder;
import com.vellelio.juyiting.bean.FocusLiverBean;
import com.vellelio.juyiting.bean.HotAuction;
import com.vellelio.juyiting.bean.HotAuctionBean;
import com.vellelio.juyiting.bean.HotGoods;
import com.vellelio.juyiting.bean.HotGoodsBean;
import com.vellelio.juyiting.bean.Imaccount;
import com.vellelio.juyiting.bean.LiveBidBean;
import com.vellelio.juyiting.bean.LiveKictOutBean;
import com.vellelio.juyiting.bean.LivePaySuccess;
import com.vellelio.juyiting.bean.LiveStarBean;
import com.vellelio.juyiting.bean.LivingAllGoods;
import com.vellelio.juyiting.bean.LivingDetail;
import com.vellelio.juyiting.bean.MqttJsonBean;
import com.vellelio.juyiting.bean.ReportBean;
import com.vellelio.juyiting.bean.SharedBean;
import com.vellelio.juyiting.bean.ShopCoupon;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.bean.user.AttentionBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.helper.nimsdk.NimSDK;
import com.vellelio.juyiting.mqtt.ChatMessage;
import com.vellelio.juyiting.mqtt.ConnectCallback;
import com.vellelio.juyiting.mqtt.MqttManager;
import com.vellelio.juyiting.mqtt.ReceiveMsgCallback;
import com.vellelio.juyiting.mqtt.SendSuccessCallback;
import com.vellelio.juyiting.mqtt.SubMsgCallback;
import com.vellelio.juyiting.mqtt.UserMessage;
import com.vellelio.juyiting.mvp.shopCouponGet.ShopCouponGetPresenter;
import com.vellelio.juyiting.mvp.shopCouponGet.ShopCouponGetView;
import com.vellelio.juyiting.mvp.video.VideoContract;
import com.vellelio.juyiting.mvp.video.VideoPresenter;
import com.vellelio.juyiting.utils.ArtValueUtils;
import com.vellelio.juyiting.utils.CommonUtils;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.L;
import com.vellelio.juyiting.utils.LiveTipsAnimation;
import com.vellelio.juyiting.utils.PrefUtil;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.utils.TimeCountUtils;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.utils.ValidateUtil;
import com.vellelio.juyiting.widget.CustomDialog;
import com.vellelio.juyiting.widget.CustomPopWindow;
import com.vellelio.juyiting.widget.MoneyTextView;
import com.vellelio.juyiting.widget.SendMessageLayout;
import com.vellelio.juyiting.widget.SoftKeyBoardListener;
import com.vellelio.juyiting.widget.dialog.LiveUserDialog;
import com.vellelio.juyiting.widget.dialog.MoreCouponDialog;
import com.vellelio.juyiting.widget.dialog.OneBtnDialog;
import com.vellelio.juyiting.widget.dialog.live.AuctionSuccessDialog;
import com.vellelio.juyiting.widget.dialog.live.BuyerGoodsListDialog;
import com.vellelio.juyiting.widget.dialog.live.LiveBidDialog;
import com.vellelio.juyiting.widget.dialog.live.LiveShareDialog;
import com.vellelio.juyiting.widget.livelike.HeartLayout;
import com.vellelio.juyiting.widget.popwindow.InputMethodUtils;
import com.vellelio.juyiting.widget.share.ShareUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间
 */

@Route(path = "/visitor/tx_live_video")
public class TXLiveVideoActivity extends BaseMVPActivity<VideoPresenter> implements VideoContract.IVideoView, View.OnTouchListener, ShopCouponGetView, ITXLivePlayListener {

    @BindView(R.id.content)
    RelativeLayout content;

    /**
     * The presenter used by the status poll. initDaggerPresenter is where this class assigns it,
     * and onCreate uses it right after super.onCreate, so it must be non-null by then.
     */
    @Inject
    VideoPresenter mVideoPresenter;
    @BindView(R.id.video_view)
    TXCloudVideoView mPlayerView;
    @BindView(R.id.live_pause_bg)
    ImageView pauseBg;

    private NELivePlayer mLivePlayer;
    /**
     * Created lazily in initPlayer and kept for reuse when the reconnect dialog restarts playback.
     * onDestroy drops the reference after stopPlay has run.
     */
    private TXLivePlayer mTxLivePlayer;
    private TXLivePlayConfig mPlayConfig;
    /**
     * mLiveData is the full room detail, replaced on each detail or hot-type response. mOnLineData
     * is the latest status-poll payload, and the share dialog prefers its online count.
     */
    private LivingDetail.DataBean mLiveData, mOnLineData;
    private LivingDetail.DataBean.ShopBean shop;
    private UserData.UserBean user;
    /**
     * Kept from requestShareDataSuccess so the KAKAO branch of umShareListener can reuse the share
     * URL.
     */
    private SharedBean mShareData;
    /**
     * The topic strings stay null until initRoomView builds them from the room id. The MQTT
     * receive callback is registered only after that point, so setChatRoomMsg can compare against
     * them without null checks.
     */
    private String userTopic;
    private String pullPath;
    private String tradeTopic;
    private String chatTopic;
    private String appToServerTopic;
    private String serverToAppTopic;
    private String roomid;

    /**
     * Set on every pause and consumed on the next resume, so the very first onResume after
     * creation skips the restart logic.
     */
    private boolean isResume = false;
    // 当前用户是否为出价领先者
    private boolean isSeft = false;
    /**
     * Registered in initListener and removed in onDestroy with the same instance, so the observe
     * and unobserve calls stay paired.
     */
    private Observer<IMMessage> msgStatusObserver;

    /**
     * Created while the activity is constructed, so it posts to the main looper and the poll runs
     * on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Status poll. It is re-armed by requestRealStatusSuccess for as long as the room stays live,
     * and by requestRealStatusFaild after a failed request.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Uses mode 0, while initRoomView makes a one-off call with mode 1. Either way the
            // request needs lvsId, which is assigned in initData.
            mVideoPresenter.getLiveStatus(lvsId, 0);
        }
    };
    private TxLiveMessageAdapter messageAdapter;
    private MqttManager mqttManager;
    private GestureDetector mGestureDetector;
    private GestureDetector.SimpleOnGestureListener myGestureListener;
    private View rootLayout;
    private int timeCount;
    private CustomDialog dialog;
    private View inflate;
    private View dialogView;
    /**
     * Only one of these is shown at a time, chosen by hotType. Both are cleared in onDestroy.
     */
    private HotGoods hotGoods;
    private HotAuction hotAuction;
    /**
     * The bid carried by the last bid or switch message. requestLiveHotTypeSuccess applies server
     * data only when its bid is higher than this value.
     */
    private int newBid;
    /**
     * Reused across bids so that a new bid can cancel the running pop-up animation instead of
     * stacking a second one on the same view.
     */
    private AnimatorSet set;

    @BindView(R.id.rl_head_layout)
    RelativeLayout rlHeadLayout;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_welcome)
    TextView tvWelcome;
    @BindView(R.id.tv_pay_success)
    TextView tvPaySuccess;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_money)
    MoneyTextView tvMoney;
    @BindView(R.id.tv_bid_success)
    TextView tvBidSuccess;
    @BindView(R.id.tv_online_num)
    TextView tvOnlineNum;
    @BindView(R.id.tv_room_num)
    TextView tvRoomNum;
    @BindView(R.id.rv_message)
    public RecyclerView rvMessage;
    @BindView(R.id.send_message_edit)
    EditText sendEdit;
    @BindView(R.id.rl_send)
    LinearLayout rlSend;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.ll_message_tips)
    LinearLayout llMessageTips;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_bid)
    TextView tvBid;
    @BindView(R.id.rl_pause_live_layout)
    RelativeLayout rlPauseLiveLayout;
    @BindView(R.id.live_end_img)
    ImageView ivLiveEnd;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.ll_icon)
    LinearLayout llIcon;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.iv_hammer)
    ImageView ivHammer;
    @BindView(R.id.tv_auction_money)
    TextView tvAuctionMoney;
    @BindView(R.id.selling_ll)
    RelativeLayout sellingLl;
    @BindView(R.id.heart_layout)
    HeartLayout heartLayout;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_coupon)
    ImageView ivCoupon;
    @BindView(R.id.tip_layout)
    RelativeLayout tipLayout;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_list_menu)
    RecyclerView rvListMenu;

    /**
     * Holds "goods", "auctionGoods" or null. An empty or null value means no sale card is shown,
     * as setSellView and showLayout check.
     */
    private String hotType;
    private String lvsId;
    Gson gson;
    private String attentionId;
    private CustomPopWindow sendMessagePopWindow;
    private SendMessageLayout sendMessageLayout;
    private ShopCouponGetPresenter shopCouponGetPresenter;
    private LiveMenuAdapter liveMenuAdapter;
    private ArrayList<String> menuList = new ArrayList<>();
    private boolean isMessageTouch;
    /**
     * Server clock minus device clock, in milliseconds. It is added to System.currentTimeMillis()
     * wherever the auction end time is compared. Example: server 10,000 and device 9,200 give 800,
     * so the code treats the device reading 9,200 as server time 10,000.
     */
    private long differenceTime = 0L;

    // 拍卖倒计时
    TimeCountUtils.CountCallBack callBack = () -> {

        // Runs on every TimeCountUtils tick. It acts only while an auction item is on the card;
        // plain goods have no countdown.
        if ("auctionGoods".equals(hotType) && hotAuction != null) {
            long endTime = TimeUtils.UTCStringToLong(hotAuction.getAuctionEndAt());
            // Example: with endTime 50,000, a device time of 49,300 and differenceTime 800, the
            // adjusted time is 50,100, which is past the end, so the card switches to its finished
            // state.
            if (System.currentTimeMillis() + differenceTime >= endTime) {
                // Once the finished label is set, later ticks return here, so the result labels
                // are written once rather than on every tick.
                if (tvTime.getText().toString().equals("已结束")) {
                    return;
                }

                tvTime.setText("已结束");
                // No bidder when the clock runs out means the lot went unsold. Otherwise it is
                // marked as sold, and either way the button turns gray.
                if (hotAuction.getBidder() == null) {
                    tvMoney.setMoneyText("拍卖结束");
                    tvBid.setText("已流拍");
                } else {
                    tvBid.setText("已成交");
                }
                tvBid.setBackgroundResource(R.drawable.bg_round_gray2);
            } else {
                // While the auction is still running, the remaining-time text is formatted by
                // TimeUtils from the end timestamp on each tick.
                String timeStr = TimeUtils.getLiveAuctionTime(hotAuction.getAuctionEndAt());
                tvTime.setText(timeStr);
            }
        }
    };

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        // Swipe-back is disabled on this page. Horizontal swipes on the root layout are handled by
        // the gesture detector from initGesture, which hides or shows the overlay.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        setContentView(R.layout.tx_video_activity);
        ButterKnife.bind(this);
        // 状态栏透明
        QMUIStatusBarHelper.translucent(this);// 全透明状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);// 状态栏透明且黑色字体


        // Must be paired with the unregister in onDestroy. Events arrive on the main thread in
        // onMessageEvent.
        EventBus.getDefault().register(this);
        // 保持屏幕长亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // ADJUST_PAN 防止键盘顶上去的方法之一
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Fixes this window's brightness at 70% for as long as the room is open.
        lp.screenBrightness = (float) 0.7;
        getWindow().setAttributes(lp);
        LoginManager.getInstance().getUser();
        shopCouponGetPresenter = new ShopCouponGetPresenter(this);
        // The flag stays true while the room is open and is reset to false at the end of
        // onDestroy.
        SPUtils.getInstance("KEY").put("live_status", true);
        // initView has to fill menuList before initData wraps it in LiveMenuAdapter. initData also
        // sets lvsId, which the detail request in onCreate needs.
        initView();
        initData();
        initListener();
        initGesture();
        // 轮询直播状态
        handler.postDelayed(runnable, 8000);
        // initRoomView uses this manager without a null check, so it has to be set before the live
        // detail arrives.
        mqttManager = MqttManager.getInstance(this);


    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads lvsId, which is only assigned in initData.
        mVideoPresenter.getLiveStatus(lvsId, 0);
        // 添加在线APP - 在线直播
        ArtValueUtils.getInstance().addArtValue(2);
    }

    private void initView() {

        // The tip overlay appears until the user closes it with tvClose, which stores the
        // preference so it stays hidden on later visits.
        boolean hasShow = PrefUtil.getBoolean(this, "have_show_live_tip_layout", false);
        tipLayout.setVisibility(hasShow ? View.GONE : View.VISIBLE);

        ivVoice.setVisibility(View.GONE);
        llPrice.setVisibility(View.GONE);
        ivHammer.setVisibility(View.GONE);
        // 快捷发言菜单
        menuList.add("多少钱");
        menuList.add("我喜欢");
        menuList.add("点赞");
        menuList.add("好看");

    }

    private void initData() {

        // user stays null when nobody is logged in, and every send method then returns early
        // without publishing.
        UserData data = APP.getInstance().getUser_2();
        if (data != null) {
            user = data.getUser();
        }

        // This is the cached offset from an earlier session. requestLiveDetailComplete recomputes
        // it from the server's current time.
        differenceTime = APP.getInstance().getDifferenceTime();
        // 直播间数据
        lvsId = getIntent().getStringExtra("DATA");

        messageAdapter = new TxLiveMessageAdapter(null);
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        rvMessage.setAdapter(messageAdapter);

        // A synthetic message of type 7 is placed first in the chat list. TxLiveMessageAdapter
        // decides how that row is drawn.
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setMessageType(7);
        messageAdapter.addData(chatMessage);

        liveMenuAdapter = new LiveMenuAdapter(menuList);
        rvListMenu.setLayoutManager(new GridLayoutManager(this, 4));
        rvListMenu.setAdapter(liveMenuAdapter);
        liveMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a quick phrase sends it exactly as if it had been typed and sent,
                // including clearing the input and closing the keyboard.
                String menu = liveMenuAdapter.getData().get(position);
                sendNormalMessage(menu);
            }
        });
        rvMessage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Returning false lets the RecyclerView keep handling the touch, so the list still
                // scrolls while the input row closes.
                closeKeyBord();
                return false;
            }
        });

    }

    /**
     * The eight keyframes split 2000 ms into seven steps of about 286 ms: the price bubble grows
     * from 0 to full size in the first step, holds for five, and shrinks back to 0 in the last.
     */
    private void startBidAnim() {

        llPrice.setVisibility(View.VISIBLE);
        // Cancelling the shared set before reuse means a bid that arrives mid-animation restarts
        // the bubble instead of running two animations on the same view.
        if (set == null) {
            set = new AnimatorSet();
        } else {
            set.cancel();
        }
        ObjectAnimator oa = ObjectAnimator.ofFloat(llPrice, "scaleX", 0.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 0.0F);
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(llPrice, "scaleY", 0.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 0.0F);
        set.playTogether(oa, oa2);
        set.setDuration(2000).start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isPlayBig = true;
                llPrice.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isPlayBig = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }


    /**
     * Used together with startSmallAnim for bid-stage messages. The bubble grows over the first
     * 500 ms of this animation.
     */
    private void startBigAnim() {
        llPrice.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator oa = ObjectAnimator.ofFloat(llPrice, "scaleX", 0.0F, 1.0F);
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(llPrice, "scaleY", 0.0F, 1.0F);
        set.playTogether(oa, oa2);
        set.setDuration(500).start();

    }

    private void startSmallAnim() {
        llPrice.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator oa = ObjectAnimator.ofFloat(llPrice, "scaleX", 1.0F, 0.0F);
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(llPrice, "scaleY", 1.0F, 0.0F);
        set.playTogether(oa, oa2);
        // The start delay of 3500 ms plus the 500 ms duration mean the bubble, already grown by
        // startBigAnim, stays at full size for about 3 seconds and is gone after 4 seconds.
        set.setDuration(500).setStartDelay(3500);
        set.start();

    }

    private void playGif() {
        hasPlayGif = true;
        // Disk caching is turned off for the hammer animation before ImageLoaderManager plays it.
        Glide.with(this).load(R.mipmap.hammer)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(ivHammer);
        ivHammer.setVisibility(View.VISIBLE);
        ImageLoaderManager.playGif(this, R.mipmap.hammer, 1, ivHammer,
                new ImageLoaderManager.GifListener() {
                    @Override
                    public void gifPlayComplete() {
                        hasPlayGif = false;
                        ivHammer.setVisibility(View.GONE);

                        // Reads hotAuction when the animation ends, not when it started, so the
                        // success dialog shows the latest auction data.
                        if (hotAuction != null) {
                            showAuctionSuccess(hotAuction);
                        }

                    }
                });
    }


    /**
     * Does nothing for a null item. The dialog shows a different view to the winner, decided by
     * matching the logged-in user's id against the bidder's id.
     */
    private void showAuctionSuccess(HotAuction message) {
        if (null != message) {

            APPUser user = LoginManager.getInstance().getUser();

            Bidder bidder = message.getBidder();

            // isSeft is true only when both a user and a bidder exist and they match.
            isSeft = user != null && bidder != null && user.getId().equals(bidder.getId());

            AuctionSuccessDialog dialog = new AuctionSuccessDialog(this, message, isSeft);
            dialog.show();

            // Half a second after the dialog opens, the current user's data is requested again
            // through requestMy.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    shopCouponGetPresenter.requestMy();
                }
            }, 500);

            // Opens MyOrderActivity at index 1, the same destination as the unpaid-order badge in
            // initListener.
            dialog.setGoListent(v -> {
                Intent intent;
                intent = new Intent(TXLiveVideoActivity.this, MyOrderActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
                dialog.dismiss();
            });
            dialog.setCloseListent(v -> dialog.dismiss());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only runs when returning from a pause. The poll is removed before it is re-posted so
        // that a single pending run exists, and a countdown is created only if none exists yet.
        if (isResume) {
            isResume = false;
            InputMethodUtils.closeKeybord(sendEdit, TXLiveVideoActivity.this);
            // mLiveData being null means the detail never loaded. In that case neither the poll
            // nor the countdown is restarted here.
            if (mLiveData != null) {
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 8000);
                if (timeCountUtils == null) {
                    timeCountUtils = new TimeCountUtils(callBack);
                    timeCountUtils.startCount(1);
                }
            }

            if (shopCouponGetPresenter != null) {
                shopCouponGetPresenter.requestMy();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks that the next onResume must restart the poll. The countdown is not stopped here
        // and keeps ticking in the background.
        isResume = true;
        closeKeyBord();
        handler.removeCallbacks(runnable);
        if (mLivePlayer != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Public because it is also called from the delayed runnable in onTouch. It hides the input
     * row, moves the sale card back down and hides the keyboard.
     */
    public void closeKeyBord() {
        rlSend.setVisibility(View.GONE);
        setSellingParams(false);
        InputMethodUtils.closeKeybord(sendEdit, TXLiveVideoActivity.this);

    }

    private void initListener() {

        // Guests are sent to LoginActivity. Logged-in users open their orders at index 1.
        orderCountTv.setOnClickListener(v -> {
            if (!LoginManager.getInstance().isLogin()) {
                startActivity(new Intent(getContext(), LoginActivity.class));
                return;
            }

            Intent intent;
            intent = new Intent(this, MyOrderActivity.class);
            intent.putExtra("index", 1);
            startActivity(intent);
        });

        sendEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only warns once the text reaches 30 characters (length greater than 29); the
                // text itself is left unchanged.
                if (editable.length() > 29) {
                    ToastUtils.showShort("最多输入30个字");
                }
            }
        });

        //设置软件盘隐藏的回调
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                //当软键盘关闭的时候隐藏输入栏
                rlSend.setVisibility(View.GONE);
                setSellingParams(false);
                showLayout(true);

            }
        });

        // Opens the input row and the keyboard. The send button is wired inside
        // showSendMessageLayout.
        llMessage.setOnClickListener(v -> {
            showSendMessageLayout();
        });
        ivClose.setOnClickListener(v -> {
            finish();
            }

        );

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrefUtil.setBoolean(TXLiveVideoActivity.this, "have_show_live_tip_layout", true);
                tipLayout.setVisibility(View.GONE);
            }
        });
        // Asks for storage read and write permissions with request code 400 as soon as the
        // listeners are set up.
        requestPermissions("需要请求存储权限,否则直播功能会有问题", PERMISSIONS_CODE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        msgStatusObserver = new Observer<IMMessage>() {
            @Override
            public void onEvent(IMMessage imMessage) {

            }
        };
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(msgStatusObserver, true);
        // Follow requires a login and a loaded anchor. The request is only published here; the
        // button is hidden later, when the 20005 reply for this user arrives.
        tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击关注直播间主播,同步发送关注消息
                if (!LoginManager.getInstance().isLogin()) {
                    LoginManager.getInstance().toLogin(getContext());
                    return;
                }
                String currentUserId = LoginManager.getInstance().getUser().getId();
                if (mLiveData == null || mLiveData.getUser() == null) {
                    return;
                }
                String liverId = mLiveData.getUser().getId();
                addAttention(currentUserId, liverId);

            }
        });
    }

    /**
     * Publishes a LiveStarBean with type 1 (follow) on the app-to-server topic. Unfollow in
     * onMessageEvent sends type 2 with an attention id instead. Nothing is sent if the MQTT
     * manager is null.
     */
    private void addAttention(String fromId, String toId) {
        LiveStarBean bean = new LiveStarBean();
        bean.setFrom(fromId);
        bean.setTo(toId);
        bean.setType(1);
        MqttJsonBean json = new MqttJsonBean();
        json.setData(bean);
        String mJsonResponse = json.creatAppJsonToSever("attention");
        if (mqttManager != null) {
            mqttManager.publishMessage(appToServerTopic, mJsonResponse);
        }
    }

    /**
     * The highest bid the card has shown for the current auction item. setSellView and the 20011
     * branch both update it.
     */
    private int currentNewBid;
    /**
     * Separate instances let the pay, welcome, bid and goods tips animate independently on their
     * own views.
     */
    private LiveTipsAnimation payAnimation = new LiveTipsAnimation();
    private LiveTipsAnimation welcomAnimation = new LiveTipsAnimation();
    private LiveTipsAnimation bidAnimation = new LiveTipsAnimation();
    private LiveTipsAnimation goodsAnimation = new LiveTipsAnimation();

    /**
     * 处理直播间 MQTT 消息
     */
    private void setChatRoomMsg(String topic, String msg) {

        // One Gson instance is created on first use and reused for every message after that.
        if (gson == null) {
            gson = new Gson();
        }

        // Presence topic: "enter" messages play a welcome tip with the entrant's text, and "count"
        // messages update the online counter.
        if (userTopic.equals(topic)) {

            UserMessage userMessage = gson.fromJson(msg, UserMessage.class);
            if ("enter".equals(userMessage.getType())) {
                welcomAnimation.startAnimation(userMessage.getMessage(), "", LiveTipsAnimation.TYPE_WELCOME, tvWelcome);
            } else if ("count".equals(userMessage.getType())) {
                tvOnlineNum.setText(userMessage.getMessage() + "人在线");
            }

            return;
        }
        if (chatTopic.equals(topic)) {

            ChatMessage message = gson.fromJson(msg, ChatMessage.class);

            // Three fixed marker strings in the message field are room control signals, not chat.
            // The first two turn the pause overlay on and off, the third shows the ended UI, and
            // none of them is added to the list.
            if ("TElWRV9QQVVTRQ==".equals(message.getMessage())) {
                showPauseLiveUI(true);
                return;
            } else if ("TElWRV9DT05USU5VRQ==".equals(message.getMessage())) {
                showPauseLiveUI(false);
                return;
            } else if ("TElWRV9TVE9Q".equals(message.getMessage())) {
                showStopLiveUI();
                return;
            }

            // Both branches append the message and scroll to the bottom. Only a type-3 message
            // whose text differs from lastMsg updates lastMsg.
            if (3 == message.getMessageType() && !lastMsg.equals(message.getMessage())) {
                messageAdapter.addData(message);
                rvMessage.scrollToPosition(messageAdapter.getData().size() - 1);
                lastMsg = message.getMessage();
            } else {
                messageAdapter.addData(message);
                rvMessage.scrollToPosition(messageAdapter.getData().size() - 1);
            }
            return;
        }
        // Trade replies from the server. An empty payload is ignored before parsing.
        if (serverToAppTopic.equals(topic)) {
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            HotGoodsBean message = gson.fromJson(msg, HotGoodsBean.class);

            // A nonzero code is an error reply. Its text is shown only to the user named in its
            // "to" field, and nobody else's state changes.
            if (message.getCode() != 0) {
                if (isCurrentUser(message.getTo())) {
                    ToastUtils.showShort(message.getMessage());
                }
                return;
            }

            // Type 20000 copies the pushed item into a new HotGoods and makes it the card's
            // plain-goods item.
            if (message.getType() == 20000) {
                //设置成指定的商品
                hotGoods = new HotGoods();
                hotGoods.setId(message.getData().getId());
                hotGoods.setName(message.getData().getName());
                hotGoods.setPrice(message.getData().getPrice());
                hotGoods.setSpeed(message.getData().isIsSpeed());
                hotGoods.setPhotos(message.getData().getPhotos());
                hotGoods.setPhotoKeys(message.getData().getPhotoKeys());
                hotType = "goods";

                setSellView();
                goodsAnimation.startInterAnimation(sellingLl);
            } else if (message.getType() == 20002) {
                // Type 20002 clears the hot item, and setSellView then hides the card.
                hotType = null;
                setSellView();
            } else if (message.getType() == 20001) {
                lastMsg = "";
                hotType = "auctionGoods";
                HotAuctionBean hotAuctionBean = gson.fromJson(msg, HotAuctionBean.class);
                hotAuction = hotAuctionBean.getData();
                mLiveData.setHotAuctionGoods(hotAuction);
                setSellView();
                goodsAnimation.startInterAnimation(sellingLl);
            } else if (message.getType() == 20003) {
                //出价
                hotType = "auctionGoods";
                HotAuctionBean hotAuctionBean = gson.fromJson(msg, HotAuctionBean.class);
                hotAuction = hotAuctionBean.getData();
                newBid = hotAuction.getBid();
                mLiveData.setHotAuctionGoods(hotAuction);
                llPrice.setBackgroundResource(R.mipmap.img_bg_auction_price_one);
                isPlayBig = true;
                tvCount.setText(ValidateUtil.getPhoneNumFromStr(hotAuction.getBidder().getNickname()));
                tvAuctionMoney.setText("￥" + newBid);
                if (hotAuction.isFocusAnchor()) {

                    String bidderId = hotAuction.getBidder().getId();

                    if (isCurrentUser(bidderId)) {
                        tvAttention.setVisibility(View.GONE);
                    }
                }
                startBidAnim();

                setSellView();
            } else if (message.getType() == 20011) {
                // 叫价换商品
                HotAuctionBean hotAuctionBean = gson.fromJson(msg, HotAuctionBean.class);
                // A switch message for the same item is applied only if its bid is at least the last
                // bid shown by setSellView. A stale lower bid arriving late cannot roll the card back.
                if (hotAuction == null || !TextUtils.equals(hotAuction.getId(), hotAuctionBean.getData().getId())
                        || hotAuctionBean.getData().getBid() >= currentNewBid) {
                    // Example: with 500 shown for item A, a late A message carrying 450 is
                    // dropped, one carrying 500 or more is applied, and a message for item B is
                    // always applied.
                    hotType = "auctionGoods";
                    hotAuction = hotAuctionBean.getData();
                    newBid = hotAuction.getBid();
                    currentNewBid = newBid;
                    mLiveData.setHotAuctionGoods(hotAuction);

                    setSellView();
                }
            } else if (message.getType() == 20005) {
                // Type 20005 confirms a follow for the current user. It posts the chat notice,
                // which hides the follow button once the send completes, and tells the open user
                // dialog.
                FocusLiverBean focusLiverBean = gson.fromJson(msg, FocusLiverBean.class);
                if (isCurrentUser(focusLiverBean.getData().getId())) {
                    sendAttentionMessage();
                    if (liveUserDialog != null) {
                        liveUserDialog.setAddStartSuccess(focusLiverBean.getData().getId());
                    }
                }
            } else if (message.getType() == 20008) {
                // Type 20008 confirms an unfollow for the current user, so the follow button
                // becomes visible again.
                FocusLiverBean focusLiverBean = gson.fromJson(msg, FocusLiverBean.class);
                if (isCurrentUser(focusLiverBean.getData().getId())) {
                    tvAttention.setVisibility(View.VISIBLE);
                    if (liveUserDialog != null) {
                        liveUserDialog.setCancelStarSuccess();
                    }
                }
            } else if (message.getType() == 20004) {
                // 支付成功
                LivePaySuccess paySuccess = gson.fromJson(msg, LivePaySuccess.class);
                String content = ValidateUtil.getPhoneNumFromStr(paySuccess.getData().getContent());
                // Type 20004 announces a payment and plays the pay tip with the content text.
                payAnimation.startAnimation(content, "", LiveTipsAnimation.TYPE_PAY, tvBidSuccess);
            } else if (message.getType() == 50001) {
                // Type 50001 closes the room for this viewer when the kicked IM account id matches
                // their own. If no IM account is known, nothing happens.
                LiveKictOutBean liveKictOutBean = gson.fromJson(msg, LiveKictOutBean.class);
                UserData kickUser = APP.getInstance().getUser_2();
                Imaccount imaccount = kickUser != null && kickUser.getUser() != null ? kickUser.getUser().getImAccount() : null;
                if (imaccount != null && imaccount.getAccid() != null) {
                    if (imaccount.getAccid().equals(liveKictOutBean.getData().getAccid())) {
                        ToastUtils.showShort("您已被主播移出直播间");
                        finish();
                    }
                }
            } else if (message.getType() == 20007) {
                // Type 20007 is a bid-stage message. Its text picks the bubble background: the
                // first two stage texts get their own images, and anything else gets the third.
                HotAuctionBean hotAuctionBean = gson.fromJson(msg, HotAuctionBean.class);
                hotAuction = hotAuctionBean.getData();
                //出价
                llPrice.setVisibility(View.VISIBLE);

                if ("第一次".equals(hotAuctionBean.getMessage())) {
                    llPrice.setBackgroundResource(R.mipmap.img_bg_auction_price_one);
                } else if ("第二次".equals(hotAuctionBean.getMessage())) {
                    llPrice.setBackgroundResource(R.mipmap.img_bg_auction_price_two);
                } else {
                    llPrice.setBackgroundResource(R.mipmap.img_bg_auction_price_three);
                }

                tvCount.setText(ValidateUtil.getPhoneNumFromStr(hotAuction.getBidder().getNickname()));
                tvAuctionMoney.setText(hotAuctionBean.getMessage() + "￥" + hotAuction.getBid());


                // Grow then delayed shrink: visible from 0 to 500 ms, held until 3500 ms, and gone
                // at 4000 ms.
                startBigAnim();
                startSmallAnim();

            } else if (message.getType() == 20006) {
                // Type 20006 hides the price bubble and plays the hammer animation, which opens
                // the success dialog when it finishes.
                llPrice.setVisibility(View.GONE);
                playGif();
            }
        }
    }

    /**
     * Returns false when no user data is loaded, when the stored id is null, or when id is null,
     * because equals(null) is false.
     */
    private boolean isCurrentUser(String id) {
        UserData data = APP.getInstance().getUser_2();
        return data != null && data.getUser() != null && data.getUser().getId() != null
                && data.getUser().getId().equals(id);
    }

    private void initGesture() {

        myGestureListener = new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Either event can be null if the detector did not see the start of the gesture,
                // so such flings are ignored.
                if (e1 == null || e2 == null) {
                    return false;
                }
                // leftDistance is the leftward travel and rightDistance the rightward travel, both in pixels. A swipe of
                // more than 100 px left hides the overlay and one to the right shows it. Both
                // branches test only velocityX.
                float leftDistance = e1.getX() - e2.getX();
                float rightDistance = e2.getX() - e1.getX();
                // FLING_MIN_VELOCITY is 0, so any nonzero horizontal speed counts. Example: moving
                // from x 500 to x 350 gives leftDistance 150, which is over 100, so the overlay
                // hides. Every path returns false.
                if ((leftDistance > FLING_MIN_DISTANCE)
                        && (Math.abs(velocityX) > FLING_MIN_VELOCITY)) {
                    showLayout(false);
                    return false;
                } else if ((rightDistance > FLING_MIN_DISTANCE)
                        && (Math.abs(velocityX) > FLING_MIN_VELOCITY)) {
                    showLayout(true);
                    return false;
                }
                return false;
            }
        };

        mGestureDetector = new GestureDetector(this, myGestureListener);
        // Marking both views long-clickable makes them consume the touch stream, so MOVE and UP
        // events keep reaching onTouch and the detector.
        rootLayout = findViewById(R.id.video_main);
        rootLayout.setOnTouchListener(this);
        rootLayout.setLongClickable(true);
        rvMessage.setLongClickable(true);
    }

    // 硬件解码
    private boolean mHWDecode = true;

    //设置默认渲染方向
    private int mCurrentRenderRotation = 0;
    //设置默认渲染模式
    private int mCurrentRenderMode = 0;
    //直播类型
    private int mPlayType = 0;

    /**
     * Called from requestLiveDetailComplete once mLiveData is set. It fills the header, builds the
     * room's topics and wires every MQTT callback before requesting the status once more.
     */
    public void initRoomView() {

        shop = mLiveData.getShop();
        LivingDetail.DataBean.UserBean userBean = mLiveData.getUser();
        if (userBean != null) {
            Glide.with(this.getContext())
                    .load(Contain.getImageUrl(this, userBean.getAvatarKey()))
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).centerCrop())
                    .into(ivPhoto);
        }

        tvUserName.setText(mLiveData.getShop_name());
        tvOnlineNum.setText(mLiveData.getOnlineNum() + "人在线");
        tvRoomNum.setText("ID:" + mLiveData.getNo());
        // An idle room shows zero viewers whatever count the detail carried.
        if (mLiveData.getStatus().equals("idle")) {

            tvOnlineNum.setText("0人在线");
        }
        // Every topic has the form "/live/<room id>/...". Example: room id r1 gives
        // "/live/r1/chat" and "/live/r1/trade/serverToApp". The app-to-server topic is only
        // published to, never subscribed.
        roomid = mLiveData.getRoom_id();
        chatTopic = "/live/" + roomid + "/chat";
        tradeTopic = "/live/" + roomid + "/trade";
        userTopic = "/live/" + roomid + "/users";
        appToServerTopic = "/live/" + roomid + "/trade/appToServer";
        serverToAppTopic = "/live/" + roomid + "/trade/serverToApp";
        // Subscribes at once if already connected, and again on every later connect, with QoS 1
        // (at-least-once) for all four topics.
        if (mqttManager.isMqttConnect()) {
            mqttManager.subMqttMessage(new String[]{chatTopic, tradeTopic, userTopic,
                    serverToAppTopic}, new int[]{1, 1, 1, 1});
        }


        mqttManager.setConnectCallBack(new ConnectCallback() {
            @Override
            public void connectCallBack() {
                mqttManager.subMqttMessage(new String[]{chatTopic, tradeTopic, userTopic,
                        serverToAppTopic}, new int[]{1, 1, 1, 1});
            }
        });
        mqttManager.setReceiveMsgCallBack(new ReceiveMsgCallback() {
            @Override
            public void receiveMsgCallBack(String topic, String msg) {
                // Every subscribed topic's messages go through setChatRoomMsg, on whatever thread
                // MqttManager calls back on.
                setChatRoomMsg(topic, msg);
            }
        });
        mqttManager.setSubMsgCallBack(new SubMsgCallback() {
            @Override
            public void onSubMsgCallBack() {
                // Only the first successful subscription announces the viewer. Shop accounts
                // announce with their shop name and others with their nickname. Guests announce
                // nothing.
                if (firstSubSuccess) {
                    firstSubSuccess = false;
                    if (mqttManager != null) {
                        UserData data = APP.getInstance().getUser_2();
                        String currentUserMsg;
                        if (data != null) {
                            currentUserMsg = createUserMsgToJson("shop".equals(data.getUser().getType()) ?
                                    data.getShopInfo().getName() : data.getUser().getNickname(), "enter");
                        } else {
                            return;
                        }
                        if (TextUtils.isEmpty(currentUserMsg)) {
                            ToastUtils.showShort("消息发送错误");
                            return;
                        }
                        mqttManager.publishMessage(userTopic, currentUserMsg);
                    }
                }
            }
        });

        // A one-off status request with mode 1, separate from the repeating poll that uses mode 0.
        mVideoPresenter.getLiveStatus(lvsId, 1);

        // The icon row fades out over 5 seconds, and fillAfter keeps it transparent afterwards.
        AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.0f); // 初始化Alpha渐变动画，从不透明到全透明,即从显示到隐藏
        alphaAnim.setDuration(5000); // 设置持续时间
        alphaAnim.setFillAfter(true); // 保持动画执行完后的状态
        llIcon.startAnimation(alphaAnim);// 开启动画
    }

    /**
     * 初始化播放数据
     */
    private void initPlayer(String pullPath) {

        // Stored in the field because startPlay reads pullPath from it, including on retries from
        // the reconnect dialog.
        this.pullPath = pullPath;
        mPlayConfig = new TXLivePlayConfig();
        mPlayConfig.setAutoAdjustCacheTime(true);
        // Setting the minimum and maximum to the same value pins the auto-adjusted cache time to
        // 1.
        mPlayConfig.setMinAutoAdjustCacheTime(1);
        mPlayConfig.setMaxAutoAdjustCacheTime(1);
        mPlayConfig.enableAEC(true);
        if (mTxLivePlayer == null) {
            mTxLivePlayer = new TXLivePlayer(this);
        }
        mTxLivePlayer.setConfig(mPlayConfig);
        if (!startPlay()) {
            return;
        }

    }

    /**
     * Rebinds the view and listener on every call, so a restart after stopPlay has cleared the
     * listener receives events again. Any nonzero result from startPlay is reported with a toast
     * and returns false.
     */
    private boolean startPlay() {

        mTxLivePlayer.setPlayerView(mPlayerView);
        mTxLivePlayer.setPlayListener(this);

        mTxLivePlayer.enableHardwareDecode(mHWDecode);
        mTxLivePlayer.setRenderRotation(mCurrentRenderRotation);
        mTxLivePlayer.setRenderMode(mCurrentRenderMode);

        // Play type 0 is passed with the stored URL. Together with the decode, rotation and mode
        // fields, it is the player's only configuration.
        int result = mTxLivePlayer.startPlay(pullPath, mPlayType);

        if (result != 0) {
            ToastUtils.showShort("直播播放失败");
            return false;
        }

        return true;
    }

    //停止播放。
    private void stopPlay() {
        // Clears the listener so no further onPlayEvent calls arrive. The player object is kept so
        // initPlayer can reuse it.
        if (mTxLivePlayer != null) {
            mTxLivePlayer.stopPlay(true);
            mTxLivePlayer.stopRecord();
            mTxLivePlayer.setPlayListener(null);
        }
    }


    private void showChatRoomError() {
        // Once the room has ended, a network drop does not offer a reconnect.
        if (isLiverClose) {
            return;
        }
        OneBtnDialog dialog = new OneBtnDialog(this);
        dialog.setImageVis(false);
        dialog.setTitle("网络断连，且经多次重连亦不能恢复，请重启播放！");
        dialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry rebuilds the config and starts the same pull URL on the existing player.
                initPlayer(mLiveData.getRtmp_pull_url());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Cleared after the first successful subscription, so reconnects do not post a second "enter"
     * message.
     */
    private boolean firstSubSuccess = true;

    @Override
    public void onPlayEvent(int i, Bundle bundle) {
        String info = "receive event: " + i + ", " + bundle.getString("EVT_MSG");
        // Only three codes act: -2301 offers a reconnect and stops playback, 2006 reports the end
        // and stops playback, and 2104 warns about an unstable stream. All other codes are
        // ignored.
        if (i == 2004) {
        } else if (i == -2301) {
            // 网络断开,提示重新播放
            showChatRoomError();
            stopPlay();
        } else if (i == 2006) {
            ToastUtils.showShort("直播结束");
            stopPlay();
        } else if (i == 2007) {
        } else if (i == 2003) {
        } else if (i == 2009) {
        } else if (i == 2104) {
            ToastUtils.showShort("视频流不太稳定，可能是当前网速不充裕");
        }

    }

    @Override
    public VideoPresenter initDaggerPresenter() {
        // Returns the same instance stored in mVideoPresenter, which getPresenter and the poll
        // both use.
        mVideoPresenter = new VideoPresenter(this);
        return mVideoPresenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent message) {
        // Events posted by bid, goods and user dialogs. They are matched by message text, and each
        // branch turns into an MQTT publish or a follow-state update.
        if (EventConfig.LIVE_BID_AFTER_PROMI.equals(message.getMessage())) {
            requestBid(message.getLvsId(), message.getAuctionGoodsId(), message.getBidMoney());
        } else if (EventConfig.LIVE_BID_REFRESH.equals(message.getMessage())) {
            // 直播间出价刷新
            int bidMoney = message.getPosition();
            StringBuilder builder = new StringBuilder();
            builder.append("出价￥").append(bidMoney);
            sendBidMessage(builder.toString());
        } else if (EventConfig.LIVE_ATTENTION.equals(message.getMessage())) {
            // The content field holds the anchor id and postId the attention id. An empty
            // attention id means not following. Events for other anchors are ignored.
            String focusLiverId = message.getContent();
            String attentionId = message.getPostId();
            if(mLiveData != null&&focusLiverId.equals(mLiveData.getUser().getId())) {
                mLiveData.setAttentionId(attentionId);
                mLiveData.setIsAttention(!TextUtils.isEmpty(attentionId));
                this.attentionId = mLiveData.getAttentionId();
                initHasStarted(mLiveData.isIsAttention());

                if (mLiveData.isIsAttention()) {
                    sendAttentionMessage();
                }
            }
        } else if (EventConfig.LIVE_BUY_GOODS_REFRESH.equals(message.getMessage())) {
            String bid = message.getContent();
            StringBuilder builder = new StringBuilder();
            builder.append("出价￥").append(bid);
            sendBidMessage(builder.toString());
        } else if (EventConfig.LIVE_CANCEL_ATTENTION.equals(message.getMessage())) {
            // Unfollow sends type 2 carrying the attention id, not the from and to ids that follow
            // uses.
            String cancelId = message.getContent();
            LiveStarBean bean = new LiveStarBean();

            bean.setId(cancelId);
            bean.setType(2);
            MqttJsonBean json = new MqttJsonBean();
            json.setData(bean);
            String mJsonResponse = json.creatAppJsonToSever("attention");
            if (mqttManager != null) {
                mqttManager.publishMessage(appToServerTopic, mJsonResponse);
            }
        }else if (EventConfig.LIVE_ADD_ATTENTION.equals(message.getMessage())) {
                // The event's lvsId and IM account fields are passed as the follower and the
                // followee.
                addAttention(message.getLvsId(), message.getImAuccount());
        }
    }

    /**
     * Builds a "bid" request from the current user to "admin" with the item, room and amount,
     * serializes it with Gson and publishes it on the app-to-server topic.
     */
    public void requestBid(String lvdId, String auctionGoodsId, int money) {
        if (mqttManager != null) {

            LiveBidBean liveBidBean = new LiveBidBean();
            liveBidBean.setType("bid");
            // Assumes a logged-in user: getUser_2() and getUser() are dereferenced without checks.
            liveBidBean.setFrom(APP.getInstance().getUser_2().getUser().getId());
            liveBidBean.setTo("admin");
            LiveBidBean.DataBean dataBean = new LiveBidBean.DataBean();
            dataBean.setAuctionGoodsId(auctionGoodsId);
            dataBean.setLvsId(lvdId);
            dataBean.setBid(money);
            liveBidBean.setData(dataBean);
            Gson gson = new Gson();
            String json = gson.toJson(liveBidBean);

            if (TextUtils.isEmpty(json)) {
                ToastUtils.showShort("消息发送错误");
                return;
            }

            mqttManager.publishMessage(appToServerTopic, json);
        }
    }

    /**
     * Set only when the coupon request returns a non-empty list. showLayout shows the coupon icon
     * only while this list is non-empty.
     */
    private List<ShopCoupon.DataBean.ShopCouponBean> mCouponBeans;

    private void showCouponDialog() {
        MoreCouponDialog moreCouponDialog = new MoreCouponDialog(this);
        moreCouponDialog.setData(mCouponBeans);
        moreCouponDialog.show();
    }

    /**
     * Builds the presence payload (text plus type) that the users topic expects, for example the
     * "enter" announcement.
     */
    private String createUserMsgToJson(String content, String type) {
        UserMessage chatMessage = new UserMessage();
        chatMessage.setMessage(content);
        chatMessage.setType(type);
        Gson gson = new Gson();
        return gson.toJson(chatMessage);
    }

    /**
     * Returns null when no user is loaded, and callers then toast an error. The message types used
     * are 0 for chat, 1 for follow, 2 for share and 3 for bids. Shop accounts get userType 1 and
     * their shop name, others get 0 and their nickname, and a missing IM account gives an empty
     * accid.
     */
    private String createMsgToJson(String content, int messageType) {
        String json = null;

        UserData data = APP.getInstance().getUser_2();
        UserData.UserBean userBean;
        if (data != null) {
            userBean = data.getUser();
        } else {
            return json;
        }

        ChatMessage chatMessage = new ChatMessage();

        ChatMessage.UserInfoBean mUserInfoBean = new ChatMessage.UserInfoBean();
        mUserInfoBean.setAccid(userBean.getImAccount() != null ?
                userBean.getImAccount().getAccid() : "");
        mUserInfoBean.setAvata(userBean.getAvatar());

        mUserInfoBean.setGrade(userBean.getBuyGrade());
        mUserInfoBean.setUserType("shop".equals(userBean.getType()) ? 1 : 0);
        mUserInfoBean.setName("shop".equals(userBean.getType()) ?
                data.getShopInfo().getName() : userBean.getNickname());

        chatMessage.setUserInfo(mUserInfoBean);
        chatMessage.setFrom(userBean.getId());
        chatMessage.setMessage(content);
        chatMessage.setMessageType(messageType);

        Gson gson = new Gson();
        json = gson.toJson(chatMessage);

        return json;
    }

    /**
     * Text of the last recorded type-3 chat message. The 20001 branch resets it when a new auction
     * starts.
     */
    private String lastMsg = "";

    /**
     * Empty text shows a warning and keeps the input open. A guest returns silently with the text
     * still in place. Otherwise the message is published and counted, and the input is cleared and
     * closed.
     */
    private void sendNormalMessage(String msg) {

        if (TextUtils.isEmpty(msg)) {
            SnackbarUtils.with(tvSend).setMessage("弹幕内容不能为空").showWarning();
            return;
        }

        if (user == null) {
            return;
        }

        if (mqttManager != null) {
            String json = createMsgToJson(msg, 0);
            if (TextUtils.isEmpty(json)) {
                ToastUtils.showShort("消息发送错误");
            } else {
                mqttManager.publishMessage(chatTopic, json);
                // 添加发言 - 直播
                ArtValueUtils.getInstance().addArtValue(1);
            }
        }

        sendEdit.setText("");

        closeKeyBord();
        // Closing the input restores the sale card only while a hot item exists.
        sellingLl.setVisibility(TextUtils.isEmpty(hotType) ? View.GONE : View.VISIBLE);
    }

    /**
     * Posts a type-2 notice that the viewer shared the room. Called from umShareListener after a
     * share to one of the four listed platforms.
     */
    private void sendShareMessage() {

        if (user == null) {
            return;
        }
        if (mqttManager != null) {
            String json = createMsgToJson("分享了直播间", 2);
            if (TextUtils.isEmpty(json)) {
                ToastUtils.showShort("消息发送错误");
                return;
            }
            mqttManager.publishMessage(chatTopic, json);

        }

    }

    /**
     * Posts the bid text as a type-3 chat notice, then installs a NimSDK callback whose failure
     * path shows a toast.
     */
    private void sendBidMessage(String msg) {

        if (user == null) {
            return;
        }
        if (mqttManager != null) {
            String json = createMsgToJson(msg, 3);
            if (TextUtils.isEmpty(json)) {
                ToastUtils.showShort("消息发送错误");
            } else {
                mqttManager.publishMessage(chatTopic, json);
            }
        }


        NimSDK.setCallBack(new NimSDK.MessageCallBack() {
            @Override
            public void sendSuccess(ChatRoomMessage message) {

            }

            @Override
            public void sendFailed(String exceptionMessage) {
                ToastUtils.showShort("出价￥" + msg + exceptionMessage);
            }
        });

    }

    /**
     * The send-complete callback is set after the publish and hides the follow button once
     * MqttManager reports that a send has completed.
     */
    private void sendAttentionMessage() {


        if (user == null) {
            return;
        }
        if (mqttManager != null) {
            String json = createMsgToJson("关注了主播", 1);
            if (TextUtils.isEmpty(json)) {
                ToastUtils.showShort("消息发送错误");
            } else {
                mqttManager.publishMessage(chatTopic, json);
            }

        }

        // 关注成功回调
        if (mqttManager != null) {
            mqttManager.setSendCompleteCallBack(new SendSuccessCallback() {
                @Override
                public void sendCompleteCallBack() {
                    tvAttention.setVisibility(View.GONE);
                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        // Teardown order: stop playback, unsubscribe the room's topics and disconnect, stop the
        // countdown, destroy the video view, leave the chat room, stop polling, and remove the IM
        // observer and EventBus registration.
        super.onDestroy();
        stopPlay();
        if (mqttManager != null) {
            mqttManager.closeMqtt(new String[]{chatTopic, tradeTopic, userTopic,
                    serverToAppTopic});
            mqttManager.disConnectMqtt();
        }


        if (timeCountUtils != null) {
            timeCountUtils.stopCount();
            timeCountUtils = null;
        }
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
            mPlayerView = null;
        }
        if (mPlayConfig != null) {
            mPlayConfig = null;
        }
        if (mTxLivePlayer != null) {
            mTxLivePlayer = null;
        }
        if (mLivePlayer != null) {
            mLivePlayer.release();
        }

        // 退出聊天室
        if (mLiveData != null) {
            NimSDK.exitChatRoom(mLiveData.getRoom_id());
        }
        handler.removeCallbacks(runnable);
        if (msgStatusObserver != null) {
            NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(msgStatusObserver, false);
        }
        hotType = null;
        hotGoods = null;
        hotAuction = null;
        EventBus.getDefault().unregister(this);

        SPUtils.getInstance("KEY").put("live_status", false);
    }

    /**
     * Created once and mutated on each call, so the sale card always keeps its 237 by 77 dp size.
     */
    LinearLayout.LayoutParams sellingParams = null;

    private void setSellingParams(boolean isInputRowOpen) {

        if (sellingParams == null) {
            sellingParams = new LinearLayout.LayoutParams(Util.dip2px(TXLiveVideoActivity.this, 237),
                    Util.dip2px(TXLiveVideoActivity.this, 77));
        }
        // Example: with the input row open, the card sits 40 dp above its resting place; closed,
        // the bottom margin is 0. Top and left margins stay at 5 and 15 dp.
        sellingParams.bottomMargin = Util.dip2px(TXLiveVideoActivity.this, isInputRowOpen ? 40f : 0f);
        sellingParams.topMargin = Util.dip2px(TXLiveVideoActivity.this, 5f);
        sellingParams.leftMargin = Util.dip2px(TXLiveVideoActivity.this, 15f);
        sellingLl.setLayoutParams(sellingParams);
    }

    /**
     * Sets focus and opens the keyboard. Each call replaces the send button's click listener with
     * one that sends the current text.
     */
    private void showSendMessageLayout() {
        rlSend.setVisibility(View.VISIBLE);
        setSellingParams(true);

        sendEdit.setFocusable(true);
        InputMethodUtils.openKeybord(sendEdit, TXLiveVideoActivity.this);
        tvSend.setOnClickListener(v -> {


            sendNormalMessage(sendEdit.getText().toString());
        });

    }

    /**
     * Distances are in pixels as reported by MotionEvent. A velocity threshold of 0 accepts any
     * fling.
     */
    private static final int FLING_MIN_DISTANCE = 100;  //移动最小距离
    private static final int FLING_MIN_VELOCITY = 0; //移动最小速度
    private static final int PERMISSIONS_CODE = 400;
    private boolean isPlayBig = false;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // A touch on the video while the input row is open closes it after 150 ms. The touch still
        // reaches the gesture detector.
        if (rlSend.getVisibility() == View.VISIBLE) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeKeyBord();
                }
            }, 150);

        }

        return mGestureDetector.onTouchEvent(motionEvent);
    }

    /**
     * Shows or hides the whole overlay. When it is shown, the coupon icon appears only if coupons
     * exist and the sale card only if hotType is set.
     */
    private void showLayout(boolean isShow) {
        if (isShow) {
            ivCoupon.setVisibility(mCouponBeans != null && mCouponBeans.size() > 0 ? View.VISIBLE : View.GONE);
            llMessageTips.setVisibility(View.VISIBLE);
            rlHeadLayout.setVisibility(View.VISIBLE);
            rvMessage.setVisibility(View.VISIBLE);
            llBottomLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(hotType)) {
                sellingLl.setVisibility(View.VISIBLE);
            } else {
                sellingLl.setVisibility(View.GONE);
            }
        } else {
            llMessageTips.setVisibility(View.GONE);
            ivCoupon.setVisibility(View.GONE);
            rlHeadLayout.setVisibility(View.GONE);
            rvMessage.setVisibility(View.GONE);
            llBottomLayout.setVisibility(View.GONE);
            sellingLl.setVisibility(View.GONE);
        }

    }

    /**
     * Created once, by the detail response or by resume, and started there. onDestroy stops it and
     * sets it to null.
     */
    private TimeCountUtils timeCountUtils;
    @BindView(R.id.order_count_tv)
    TextView orderCountTv;

    /**
     * Passes the follow state to the presenter. A followed anchor hides the button; otherwise it
     * shows "+关注" with the selectable background.
     */
    private void initHasStarted(boolean hasStared) {
        getPresenter().setHasStared(hasStared);
        tvAttention.setSelected(hasStared);
        if (hasStared) {
            tvAttention.setVisibility(View.GONE);
        } else {
            tvAttention.setText("+关注");
            tvAttention.setVisibility(View.VISIBLE);
            tvAttention.setBackgroundResource(R.drawable.shape_btn_bg_sel);
        }
    }

    @Override
    public void onRequestStarSucceed(AttentionBean bean) {

    }

    @Override
    public void onRequestStarFailed() {

    }

    @Override
    public void onCancelStarSucceed() {
        // Resets the button to its unselected follow state and confirms with a toast.
        tvAttention.setSelected(false);
        tvAttention.setText("关注");
        tvAttention.setBackgroundResource(R.drawable.shape_btn_bg_sel);
        ToastUtils.showShort("取消关注成功");
    }

    @Override
    public void onCancelStarFailed() {
        T.showShort(this, "取消关注失败!");
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }

    /**
     * 直播间详情
     *
     * @param liveDetail
     */
    @Override
    public void requestLiveDetailComplete(LivingDetail liveDetail) {
        // A missing payload closes the room, because every later step dereferences mLiveData.
        if (liveDetail == null || liveDetail.getData() == null) {
            ToastUtils.showShort("直播间信息获取失败！");
            finish();
            return;
        }
        mLiveData = liveDetail.getData();
        // Passes the room id, the anchor's user id and 0 to the message adapter.
        messageAdapter.setLiveData(mLiveData.getId(), mLiveData.getUser().getId(), 0);

        // Maps the room status to the overlays: idle shows the ended dialog, pausing shows the
        // pause layer, and living hides it.
        if (mLiveData.getStatus().equals("idle")) {
            showStopLiveUI();
        } else if (mLiveData.getStatus().equals("pausing")) {
            // 暂停
            showPauseLiveUI(true);
        } else if (mLiveData.getStatus().equals("living")) {
            showPauseLiveUI(false);
        }

        // Example: server time 10,000 and device time 9,200 give 800. The value is also stored in
        // APP so later visits start with it.
        differenceTime = mLiveData.getNowTime() - System.currentTimeMillis();
        APP.getInstance().setDifferenceTime(differenceTime);
        hotType = mLiveData.getHotType();

        hotGoods = mLiveData.getHotGoods();

        hotAuction = mLiveData.getHotAuctionGoods();

        // Fetches the shop's coupons and the viewer's data. The coupon call dereferences
        // mLiveData.getShop() without a check.
        shopCouponGetPresenter.getShopCoupons(mLiveData.getShop().getId());
        shopCouponGetPresenter.requestMy();
        // The card is drawn before initRoomView builds the topics, and playback starts last.
        setSellView();
        initRoomView();
        initPlayer(mLiveData.getRtmp_pull_url());

        attentionId = mLiveData.getAttentionId();
        initHasStarted(mLiveData.isIsAttention());
        // The countdown object is created once but restarted on every detail response.
        if (timeCountUtils == null) {
            timeCountUtils = new TimeCountUtils(callBack);
        }
        timeCountUtils.startCount(1);
    }

    /**
     * Redraws the sale card from hotType, hotGoods and hotAuction. No hot type hides the card.
     */
    private void setSellView() {
        boolean isViod = TextUtils.isEmpty(hotType);
        if (isViod) {
            sellingLl.setVisibility(View.GONE);
            return;
        }

        // The card is shown only while the header is visible, so a swipe that hid the overlay
        // keeps the card hidden too.
        boolean isNotChangeLayout = rlHeadLayout.getVisibility() == View.VISIBLE;

        sellingLl.setVisibility(isNotChangeLayout ? View.VISIBLE : View.GONE);
        // Plain goods: a buy button that is always enabled, the express label only for speed
        // items, no countdown, and the first photo when there is one.
        if ("goods".equals(hotType)) {
            tvLabel.setText("急速购");
            tvLabel.setVisibility(hotGoods != null && hotGoods.isSpeed() ? View.VISIBLE : View.GONE);
            tvTime.setVisibility(View.GONE);
            tvBid.setBackgroundResource(R.drawable.bg_round_red2);
            tvBid.setText("立即购买");
            tvBid.setEnabled(true);
            if (hotGoods != null) {
                tvName.setText(hotGoods.getName());
                tvMoney.setSymbol("￥");
                tvMoney.setMoneyText(hotGoods.getPrice());
                if (hotGoods.getPhotoKeys() != null && hotGoods.getPhotoKeys().size() > 0) {
                    ImageLoaderManager.loadImage(this, Contain.getImageUrl(this,
                            hotGoods.getPhotoKeys().get(0)), ivGoods);
                }
            }
        } else if ("auctionGoods".equals(hotType)) {
            tvLabel.setText("急速拍");
            tvLabel.setVisibility(hotAuction != null && hotAuction.isSpeed() ? View.VISIBLE : View.GONE);
            tvTime.setVisibility(View.VISIBLE);


            if (null != hotAuction) {

                if (hotAuction.getPhotoKeys() != null && hotAuction.getPhotoKeys().size() > 0) {
                    ImageLoaderManager.loadImage(this, Contain.getImageUrl(this,
                            hotAuction.getPhotoKeys().get(0)), ivGoods);
                }

                long endTime = TimeUtils.UTCStringToLong(hotAuction.getAuctionEndAt());
                Bidder bidder = hotAuction.getBidder();
                // The bidder's nickname is rewritten in place on the shared Bidder object before
                // it is shown.
                if (bidder != null) bidder.setNickname(ValidateUtil.getPhoneNumFromStr(bidder.getNickname()));
                // Example: with endTime 50,000, a device time of 49,000 and differenceTime 800,
                // the adjusted time is 49,800, so the auction is still open.
                if (endTime > System.currentTimeMillis() + differenceTime) {
                    tvBid.setEnabled(true);
                    tvBid.setBackgroundResource(R.drawable.bg_round_red2);
                    String timeStr = TimeUtils.getLiveAuctionTime(hotAuction.getAuctionEndAt());
                    tvTime.setText(timeStr);
                    if (bidder == null) {

                        tvName.setText(hotAuction.getTitle());
                        tvBid.setText("我要出价");
                        tvMoney.setSymbol("");
                        tvMoney.setMoneyText("暂无出价");
                        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the placeholder text is 14 sp
                        // and real bids below are 15 sp.
                        tvMoney.setTextSize(2, 14);
                    } else {
                        tvName.setText(hotAuction.getTitle());
                        tvMoney.setSymbol("￥");
                        // Records the shown bid, which the 20011 branch of setChatRoomMsg uses to
                        // drop stale lower bids.
                        currentNewBid = hotAuction.getBid();
                        tvMoney.setMoneyText(hotAuction.getBid());
                        tvMoney.setTextSize(2, 15);
                        APPUser user = LoginManager.getInstance().getUser();
                        // The leading bidder sees a disabled "目前领先" button. onViewClicked ignores
                        // that label, so no bid dialog opens.
                        if (user != null && user.getId().equals(bidder.getId())) {
                            tvBid.setText("目前领先");
                            tvBid.setEnabled(false);
                        } else {
                            tvBid.setEnabled(true);
                            tvBid.setText("我要出价");
                        }
                    }

                } else {
                    // The auction is over: bidding is disabled and the card shows a sold or unsold
                    // result depending on whether a bidder exists.
                    tvBid.setEnabled(false);
                    tvTime.setText("已结束");
                    tvMoney.setSymbol("");
                    tvMoney.setMoneyText("拍卖结束");
                    tvName.setText(hotAuction.getTitle());
                    tvMoney.setTextSize(2, 14);
                    if (bidder == null) {
                        tvBid.setText("已流拍");
                    } else {
                        tvBid.setText("已成交");
                        tvName.setText(hotAuction.getTitle());
                    }
                    tvBid.setBackgroundResource(R.drawable.bg_round_gray2);

                }
            }
        }


    }

    @Override
    public void requestShareDataSuccess(SharedBean data) {
        // Kept in mShareData so a later KAKAO share result can build the poster dialog. The panel
        // opens anchored at the bottom of the screen.
        mShareData = data;
        new ShareUtils.Builder(TXLiveVideoActivity.this)
                .setShareData(new ShareUtils.ShareData(data.getTitle()
                        , data.getDescription(), Contain.getImageUrl(this, data.getImageUrl()), data.getShareUrl(), ""))
                .setShareListener(umShareListener)
                .builder(4, "", false)
                .showAtLocation(tvAttention, Gravity.BOTTOM, 0, 0);
    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // A share to QQ, QZONE, WEIXIN or WEIXIN_CIRCLE is counted and announced in chat. A
            // KAKAO result opens LiveShareDialog instead, showing the polled online count when one
            // exists.
            switch (share_media) {
                case QQ:
                case QZONE:
                case WEIXIN:
                case WEIXIN_CIRCLE:
                    // 添加分享次数 - 直播
                    ArtValueUtils.getInstance().addArtValue(4);
                    sendShareMessage();
                    break;
                case KAKAO:
                    if (mLiveData != null && mShareData != null) {
                        LiveShareDialog shareLiveDialog = new LiveShareDialog(TXLiveVideoActivity.this, mLiveData.getTitle(), mLiveData.getCoverKey(), mShareData.getShareUrl());
                        shareLiveDialog.setUmShareListener(umShareListener);
                        shareLiveDialog.show();
                        shareLiveDialog.setAnchorInfo(mLiveData.getUser().getAvatarKey(), mLiveData.getShop_name(), (mOnLineData != null ? mOnLineData.getOnlineNum() : mLiveData.getOnlineNum()) + "人");
                    }
                    break;
                default:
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

    @Override
    public void requestShareDataFailed(String msg) {
        T.showShort(this, "获取分享数据失败" + msg);
    }

    @Override
    public void requestRealStatusSuccess(LivingDetail.DataBean data) {
        // Stored so the share dialog can show the most recent online count.
        mOnLineData = data;

        // A reported or idle status stops polling and shows a terminal dialog. Living or pausing
        // re-arms the 8-second poll. Any other status leaves it un-armed.
        if ("reported".equals(data.getStatus())) {
            handler.removeCallbacks(runnable);
            showReportedLiveUI();
        } else if ("idle".equals(data.getStatus())) {
            handler.removeCallbacks(runnable);
            showStopLiveUI();

        } else if ("living".equals(data.getStatus())
                || "pausing".equals(data.getStatus())) {

            handler.postDelayed(runnable, 8000);
        }
    }

    @Override
    public void requestRealStatusFaild(String msg) {
        L.e(msg);
        // Removing before re-posting means a failed request never leaves two polls pending.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 8000);
    }

    @Override
    public void requestLiveDetailFail(String msg) {
        ToastUtils.showShort("直播间信息获取失败！");
        finish();
    }

    @Override
    public void requestLiveHotTypeSuccess(LivingDetail.DataBean data) {
        // Replaces the room data even when no auction item is present.
        mLiveData = data;
        if (mLiveData.getHotAuctionGoods() == null) {
            return;
        }

        // Applies the server's hot item only if its bid is higher than the last pushed bid.
        // Example: with newBid 500, a server bid of 600 redraws the card, while 500 is ignored.
        if (newBid < mLiveData.getHotAuctionGoods().getBid()) {
            hotType = mLiveData.getHotType();
            hotGoods = mLiveData.getHotGoods();
            hotAuction = mLiveData.getHotAuctionGoods();
            setSellView();
        }


    }

    private OneBtnDialog oneBtnDialog;

    /**
     * Shows or hides the pause layer together with its background image.
     */
    private void showPauseLiveUI(boolean isPause) {
        rlPauseLiveLayout.setVisibility(isPause ? View.VISIBLE : View.GONE);
        pauseBg.setVisibility(isPause ? View.VISIBLE : View.GONE);
    }

    /**
     * Set once the room has ended. showChatRoomError checks it so no reconnect dialog appears
     * after that.
     */
    private boolean isLiverClose = false;

    /**
     * Hides the chat list and shows the end image. The single shared dialog is reused, and its
     * confirm button leaves the room. Nothing more is shown while finishing.
     */
    private void showStopLiveUI() {
        isLiverClose = true;
        rvMessage.setVisibility(View.GONE);
        ivLiveEnd.setVisibility(View.VISIBLE);

        if (isFinishing()) {
            return;
        }

        if (null == oneBtnDialog) {
            oneBtnDialog = new OneBtnDialog(this);
        }

        oneBtnDialog.show();
        oneBtnDialog.setImage(com.vellelio.juyiting.R.mipmap.live_icon_pause);
        oneBtnDialog.setTitle("直播已经结束");
        oneBtnDialog.setContent("去瞧瞧别的直播吧！");
        oneBtnDialog.setConfirm("退出直播间");
        oneBtnDialog.setOnConfirmListener((v) -> {
            oneBtnDialog.dismiss();
            finish();
        });
    }

    /**
     * The pause layer stays visible beneath a dialog saying the room was closed. It shares
     * oneBtnDialog with showStopLiveUI.
     */
    private void showReportedLiveUI() {

        showPauseLiveUI(true);
        if (isFinishing()) {
            return;
        }

        if (null == oneBtnDialog) {
            oneBtnDialog = new OneBtnDialog(this);
        }

        oneBtnDialog.show();
        oneBtnDialog.setImage(com.vellelio.juyiting.R.mipmap.live_icon_pause);
        oneBtnDialog.setTitle("直播已关闭");
        oneBtnDialog.setContent("该直播间因违反平台相关规定已被关闭");
        oneBtnDialog.setConfirm("退出直播间");
        oneBtnDialog.setOnConfirmListener((v) -> {
            oneBtnDialog.dismiss();
            finish();
        });
    }

    private Random mRandom = new Random();

    private int randomColor() {
        // nextInt(255) returns 0 to 254, so each channel stays below 255.
        return Color.rgb(mRandom.nextInt(255), mRandom.nextInt(255), mRandom.nextInt(255));
    }

    /**
     * Ten bubble images, from which randomResId picks one uniformly for each heart.
     */
    private int[] resIds = new int[]{R.mipmap.live_img_bubble_one, R.mipmap.live_img_bubble_two,
            R.mipmap.live_img_bubble_three, R.mipmap.live_img_bubble_four,
            R.mipmap.live_img_bubble_five, R.mipmap.live_img_bubble_six, R.mipmap.live_img_bubble_seven, R.mipmap.live_img_bubble_eight,
            R.mipmap.live_img_bubble_nine, R.mipmap.live_img_bubble_ten};

    private int randomResId() {
        return resIds[mRandom.nextInt(resIds.length)];
    }


    private void showBidUI() {


        // Plain goods open the goods detail page flagged as coming from live. Any other hot type
        // opens the bid dialog, which receives the room data, the MQTT manager and the topic to
        // publish on.
        if ("goods".equals(hotType)) {
            if (hotGoods != null) {
                ARouter.getInstance().build("/visitor/goodsDetailNew").
                        withString("goodsID", hotGoods.getId()).withBoolean("from_live", true).navigation();
            }
        } else {
            if (hotAuction != null) {
                new LiveBidDialog(this, mLiveData, mqttManager, appToServerTopic).show();
            }
        }
    }

    private void showShareUI() {
        // Asks for storage permissions with code 10010 and requests share data, which arrives in
        // requestShareDataSuccess or requestShareDataFailed.
        requestPermissions("分享需要申请权限", 10010, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        getPresenter().requestShareData(mLiveData.getId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the share SDK can complete its callbacks.
        UMShareAPI.get(this.getContext()).onActivityResult(requestCode, resultCode, data);
    }

    private BuyerGoodsListDialog buyerGoodsListDialog;

    @Override
    public void setShopList(LivingAllGoods goodsBean) {
        // A null data list shows a failure message, and no dialog is opened.
        if (goodsBean.getData() == null) {
            showSuccessDialog("商品数据查询失败");
            return;
        }
        // The dialog is built once with the shop and the anchor's avatar. Later calls reuse it and
        // only replace its data and listener.
        if (buyerGoodsListDialog == null) {
            buyerGoodsListDialog = new BuyerGoodsListDialog(this,
                    shop, mLiveData.getUser().getAvatarKey());
        }
        buyerGoodsListDialog.show();
        buyerGoodsListDialog.setCancelable(true);
        buyerGoodsListDialog.setData(goodsBean.getData());
        buyerGoodsListDialog.setGoListener(v -> {
            ARouter.getInstance().build("/visitor/userCenter").
                    withString("user_id", shop != null ? shop.getUser() : "").navigation(this);
            buyerGoodsListDialog.dismiss();


        });
    }

    @OnClick({R.id.iv_goods, R.id.iv_like, R.id.iv_share, R.id.iv_photo, R.id.iv_shop,
            R.id.selling_ll, R.id.tv_bid, R.id.iv_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_goods:
            case R.id.selling_ll:
                // Repeated fast taps are dropped so each tap opens at most one detail page.
                if (CommonUtils.isFastClick()) {
                    return;
                }
                if ("goods".equals(hotType)) {
                    if (hotGoods != null) {
                        ARouter.getInstance().build("/visitor/goodsDetailNew").
                                withString("goodsID", hotGoods.getId()).withBoolean("from_live", true).navigation();
                    }
                } else {
                    if (hotAuction != null) {
                        // 跳转到拍卖详情
                        ARouter.getInstance().build("/visitor/auction_info_x5webview").withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id=" + hotAuction.getId() + "&time=" + System.currentTimeMillis()).navigation();
                    }
                }
                break;
            case R.id.iv_like:
                // Each tap adds three hearts, each with a random color and bubble image.
                heartLayout.addHeart(randomColor(), randomResId());
                heartLayout.addHeart(randomColor(), randomResId());
                heartLayout.addHeart(randomColor(), randomResId());

                break;
            case R.id.iv_photo:
                // The user dialog opens only when the anchor has an IM account. It carries a
                // report payload for this room (cover, title and start time).
                if (mLiveData != null && mLiveData.getUser() != null) {
                    Imaccount imAccount = mLiveData.getUser().getImAccount();
                    if (imAccount != null) {
                        ReportBean reportBean = new ReportBean("", "", "", lvsId, "lvs");
                        reportBean.setCoverKey(mLiveData.getCoverKey());
                        reportBean.setLiveTitle(mLiveData.getTitle());
                        reportBean.setStartTime(TimeUtils.UTCStringtODefaultString(mLiveData.getCreatedAt()));


                        liveUserDialog = new LiveUserDialog(this, imAccount.getAccid(), reportBean, LiveUserDialog.PLAY_TYPE,
                                mLiveData.getUser().getId());
                        liveUserDialog.show();
                    }
                }

                break;
            case R.id.iv_shop:
                getPresenter().getShopId(mLiveData.getId());
                break;
            case R.id.iv_share:
                showShareUI();
                break;
            case R.id.iv_coupon:
                showCouponDialog();
                break;
            case R.id.tv_bid:
                // Only the actionable labels open the bid or buy UI. The leading, sold and unsold
                // labels make the tap a no-op.
                if (tvBid.getText().toString().equals("我要出价") || tvBid.getText().toString().equals("立即购买")) {
                    showBidUI();
                }

                break;
        }
    }

    private Surface surface;

    private boolean hasPlayGif = false;

    private LiveUserDialog liveUserDialog;

    @Override
    public void requestMineDataSuccess(UserData userData) {
        // Example: 2 unpaid orders shows "2个待付款订单". A count of 0 or a missing buyer section hides
        // the badge.
        if (null != userData) {
            if (userData.getAllNews().getBuyer() != null && userData.getAllNews().getBuyer().getNopay() > 0) {
                orderCountTv.setText(userData.getAllNews().getBuyer().getNopay() + "个待付款订单");
                orderCountTv.setVisibility(View.VISIBLE);
            } else {
                orderCountTv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void requestMineDataFail(String msg) {

    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }

    @Override
    public void getShopCouponsSuccess(List<ShopCoupon.DataBean.ShopCouponBean> beans) {
        // A null or empty list hides the coupon icon and leaves mCouponBeans unchanged.
        if (beans == null || beans.size() == 0) {
            ivCoupon.setVisibility(View.GONE);
            return;
        }
        ivCoupon.setVisibility(View.VISIBLE);
        mCouponBeans = beans;
    }

    @Override
    public void receiveShopCouponsSuccess(String msg) {

    }
}
