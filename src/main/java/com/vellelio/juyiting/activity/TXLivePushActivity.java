/*
 * Runs an anchor's live broadcast: it captures the camera with TXLivePusher and pushes it to the
 * RTMP URL from the launching intent, and it exchanges chat, audience and trade messages over MQTT
 * topics built from the IM room id. onCreateView calls init, initView, initLitener, initPusher and
 * initGesture in that order, because each step needs fields the one before it filled. Incoming
 * MQTT messages go to setChatRoomMsg, which updates hotType, hotGoods and hotAuction and redraws
 * the sales card through setSellView, while a TimeCountUtils tick keeps the auction countdown
 * current. Presenter results arrive through the LiveSteamView callbacks, which handle pause, exit,
 * sharing, the goods list and the status poll that re-posts itself every 8 seconds. onDestroy
 * releases the pusher, the MQTT subscriptions, EventBus, the poll and the timer.
 */
package com.vellelio.juyiting.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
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
import com.blankj.utilcode.util.SnackbarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vincent.filepicker.liveSteam.CapturePreviewContract;
import com.vincent.filepicker.liveSteam.CapturePreviewController;
import com.vincent.filepicker.liveSteam.PublishParam;
import com.vincent.filepicker.utils.VcloudFileUtils;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.TxLiveMessageAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.Bidder;
import com.vellelio.juyiting.bean.HotAuction;
import com.vellelio.juyiting.bean.HotAuctionBean;
import com.vellelio.juyiting.bean.HotGoods;
import com.vellelio.juyiting.bean.HotGoodsBean;
import com.vellelio.juyiting.bean.HotPushBean;
import com.vellelio.juyiting.bean.KictOutBean;
import com.vellelio.juyiting.bean.LivePaySuccess;
import com.vellelio.juyiting.bean.LiveRespons;
import com.vellelio.juyiting.bean.LivingAllGoods;
import com.vellelio.juyiting.bean.LivingDetail;
import com.vellelio.juyiting.bean.MqttJsonBean;
import com.vellelio.juyiting.bean.SharedBean;
import com.vellelio.juyiting.bean.UpLoadData;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.bean.live.CreateFastAuctionBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.helper.nimsdk.NimSDK;
import com.vellelio.juyiting.mqtt.ChatMessage;
import com.vellelio.juyiting.mqtt.ConnectCallback;
import com.vellelio.juyiting.mqtt.MqttManager;
import com.vellelio.juyiting.mqtt.ReceiveMsgCallback;
import com.vellelio.juyiting.mqtt.UserMessage;
import com.vellelio.juyiting.mvp.liveSteam.LiveSteamPresenter;
import com.vellelio.juyiting.mvp.liveSteam.LiveSteamView;
import com.vellelio.juyiting.utils.ArtValueUtils;
import com.vellelio.juyiting.utils.ImageLoaderManager;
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
import com.vellelio.juyiting.widget.dialog.OneBtnDialog;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;
import com.vellelio.juyiting.widget.dialog.live.AuctionSuccessDialog;
import com.vellelio.juyiting.widget.dialog.live.LiveShareDialog;
import com.vellelio.juyiting.widget.dialog.live.LivingGoodsDialog;
import com.vellelio.juyiting.widget.popwindow.InputMethodUtils;
import com.vellelio.juyiting.widget.share.ShareUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path. It acts as the root layout's touch listener, as the
 * presenter's LiveSteamView, and as the pusher's ITXLivePushListener. It also implements the
 * CapturePreviewUi callbacks, most of which have empty bodies here.
 */
@Route(path = "/root/txlivePush")
public class TXLivePushActivity extends BaseMVPActivity<LiveSteamPresenter> implements CapturePreviewContract.CapturePreviewUi, View.OnTouchListener, LiveSteamView, ITXLivePushListener {

    /**
     * Keys for the intent extras read in init. EXTRA_PARAMS carries the PublishParam whose pushUrl
     * becomes the stream URL. The IM room id is used to build every MQTT topic name. The others
     * carry the live id, the quality flag and the LiveRespons that initView uses for the header.
     */
    public static final String EXTRA_PARAMS = "extra_params";
    public static final String KEY_LIVE_DATA = "KEY_LIVE_DATA";
    public static final String KEY_LIVE_ID = "KEY_LIVE_ID";
    public static final String KEY_IM_ROOM_ID = "IM_ROOM_ID";
    public static final String KEY_LIVE_QUALITYFLAG = "KEY_LIVE_QUALITYFLAG";
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_room_num)
    TextView tvRoomNum;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.ll_icon)
    LinearLayout llIcon;
    @BindView(R.id.iv_twist)
    ImageView ivTwist;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    /**
     * Surface for the camera preview. startRTMPPush makes it visible and stopRTMPPush hides it.
     */
    @BindView(R.id.video_view)
    TXCloudVideoView mPusherView;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Shows either a price with a symbol or a status text with an empty symbol; setSellView
     * switches between the two and changes the text size to match.
     */
    @BindView(R.id.tv_money)
    MoneyTextView tvMoney;
    @BindView(R.id.tv_bid)
    TextView tvBid;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_auction_money)
    TextView tvAuctionMoney;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.rl_head_layout)
    RelativeLayout rlHeadLayout;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    /**
     * Chat input bar. showSendMessageUI shows it, and closeKeyBord or a keyboard-hide event hides
     * it again.
     */
    @BindView(R.id.rl_send)
    LinearLayout rlSend;
    @BindView(R.id.send_message_edit)
    EditText sendEdit;
    @BindView(R.id.tv_online_num)
    TextView tvOnlineNum;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_bid_success)
    TextView tvBidSuccess;
    @BindView(R.id.tv_pay_success)
    TextView tvPaySuccess;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    /**
     * Card for the currently recommended goods or auction item. Its visibility depends on both
     * hotType and isShowLayout, so a swipe that hid the overlay also keeps this card hidden.
     */
    @BindView(R.id.selling_ll)
    RelativeLayout sellingLl;
    @BindView(R.id.tip_layout)
    RelativeLayout tipLayout;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.iv_store)
    ImageView ivStore;
    @BindView(R.id.iv_pause_live)
    ImageView ivPauseLive;
    @BindView(R.id.tv_welcome)
    TextView tvWelcome;
    @BindView(R.id.iv_hammer)
    ImageView ivHammer;
    private TxLiveMessageAdapter messageAdapter;
    /**
     * Created once, in the first onResume, and stopped and cleared in onDestroy. Each tick runs
     * callBack.
     */
    private TimeCountUtils timeCountUtils;
    /**
     * Live data passed in the intent. initView reads the user avatar, shop name and number from it
     * without a null check, so the launcher must always supply it.
     */
    private LiveRespons mLiveData;
    private boolean isRecording;
    private boolean isResume;
    private CustomDialog dialogLivePause;
    private LivingGoodsDialog livingGoodsDialog;
    /**
     * Selects the presenter call used when the broadcast continues: resetRecord when true,
     * updateLiveStatus("living") otherwise.
     */
    private boolean isRecordFlag;
    private SharedBean mShareData;
    private CustomPopWindow sendMessagePopWindow;
    private OneBtnDialog oneBtnDialog;
    private TwoBtnDialog twoSelectDialog;
    /**
     * Created lazily on the first incoming MQTT message and then reused for every later message.
     */
    Gson gson;
    private String mImRoomId;
    private Object goodsData;
    private View inflate;
    private int timeCount;

    private HotAuction hotAuction;
    private HotGoods hotGoods;
    private UserData.UserBean user;
    /**
     * Set by the pause dialog's end button before it opens the exit dialog. The exit dialog's "no"
     * button uses this flag to know that the pusher is paused and must be resumed.
     */
    private boolean clickEndLive = false;//是否点击结束直播
    /**
     * One of null, "goods" or "auctionGoods". It decides which card setSellView draws, where a
     * card tap leads, and whether the countdown tick does anything.
     */
    private String hotType;
    private RelativeLayout rootLayout;
    private boolean hasPlayGif = false;
    /**
     * Drives the status poll. runnable asks the presenter for the live status with isUpdate false.
     * requestRealLiveSuccess then posts runnable again after 8000 ms unless the status is reported
     * or idle, and onDestroy removes any pending post.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable(){
        @Override
        public void run() {
            // handler自带方法实现定时器
            getPresenter().postLiveStatus(mLiveId, false);
        }
    };

    private boolean isPlayBig = false;
    /**
     * Offset added to System.currentTimeMillis() before comparing against auction end times, so
     * that expiry follows the clock held by APP rather than the raw device clock.
     */
    private long differenceTime = 0;
    /**
     * Runs on every timer tick, but only while an auction is recommended. Example: end time
     * 1,000,000 ms, local clock 999,000 ms and differenceTime 2,000 ms give 1,001,000, which is at
     * or past the end, so the item is marked ended. Before that point the tick only refreshes the
     * remaining-time text.
     */
    TimeCountUtils.CountCallBack callBack = () -> {
        if ("auctionGoods".equals(hotType) && hotAuction != null) {
            long l = TimeUtils.UTCStringToLong(hotAuction.getAuctionEndAt());
            if ((System.currentTimeMillis() + differenceTime) >= l) {
                // When the label already shows the ended text, either from an earlier tick or from
                // setSellView, return early so the ended state is drawn only once and not on every
                // tick.
                if (tvTime.getText().toString().equals("已结束")) {
                    return;
                }
                tvTime.setText("已结束");
                Bidder bidder = hotAuction.getBidder();
                tvBid.setBackgroundResource(R.drawable.bg_round_gray2);
                // A null bidder means nobody bid, so the price reads that the auction is over and
                // the button shows the unsold label. Otherwise only the button changes, to the
                // sold label.
                if (bidder == null) {
                    tvMoney.setMoneyText("拍卖结束");
                    tvBid.setText("已流拍");
                } else {
                    tvBid.setText("已成交");
                }
            } else {
                tvTime.setText(TimeUtils.getLiveAuctionTime(hotAuction.getAuctionEndAt()));
            }
        }
    };

    /**
     * True while a pause or exit dialog is up. onMessageEvent checks it so that a LIVE_PAUSE event
     * cannot open a second pause dialog.
     */
    private boolean isPause = false;
    /**
     * One LiveTipsAnimation per kind of tip (payment, welcome, bid, goods), so tips of different
     * kinds run on their own views without interfering with each other.
     */
    private LiveTipsAnimation payAnimation = new LiveTipsAnimation();
    private LiveTipsAnimation welcomAnimation = new LiveTipsAnimation();
    private LiveTipsAnimation bidAnimation = new LiveTipsAnimation();
    private LiveTipsAnimation goodsAnimation = new LiveTipsAnimation();
    /**
     * Last overlay state chosen by showLayout. setSellView only makes the sales card visible when
     * this is true.
     */
    private boolean isShowLayout = true;

    private TXLivePusher mLivePusher;
    private TXLivePushConfig mLivePushConfig;
    private int qualityFlag;
    private PublishParam mPublishParam;
    private String mLiveId;
    private String mliveStreamingURL;
    private int mCurrentVideoResolution = 2;
    /**
     * Mute state toggled by the voice button and passed straight to setMute; the icon and the
     * message follow it.
     */
    private boolean closeAudio = false;
    /**
     * Animator from the latest startBidAnim. It is kept only so the next call can cancel it before
     * a new one starts.
     */
    private AnimatorSet set;
    private boolean isFrontCamera = false;
    private GestureDetector.SimpleOnGestureListener myGestureListener;
    private GestureDetector mGestureDetector;
    /**
     * Thresholds for the horizontal fling in initGesture, in pixels and pixels per second.
     */
    private static final int FLING_MIN_DISTANCE = 100;
    private static final int FLING_MIN_VELOCITY = 0;
    /**
     * Latest status-poll data. The share dialog reads its online count from here and falls back to
     * an empty string while it is null.
     */
    private LivingDetail.DataBean mOnlineData;
    private SendMessageLayout sendMessageLayout;
    private boolean firstSubSuccess = true;
    /**
     * Set by stopRTMPPush and cleared by a successful startRTMPPush. The MQTT reconnect callback
     * reads it to decide whether to rebuild the pusher.
     */
    private boolean isHasStopRTMP = false;

    @NonNull
    @Override
    public LiveSteamPresenter initDaggerPresenter() {
        // Hands this activity to the presenter as its view, so every presenter result comes back
        // through the LiveSteamView overrides below.
        return new LiveSteamPresenter(this);
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        // Disables swipe-back so an edge swipe cannot close the broadcast without going through
        // the exit dialog.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        setContentView(R.layout.activity_txlive_push_layout);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        EventBus.getDefault().register(this);
        // Keeps the screen on for the whole stream and fixes the window brightness at 0.7 of full.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.screenBrightness = 0.7f;
        getWindow().setAttributes(attributes);
        //设置直播中
        SPUtils.getInstance("KEY").put("live_status", true);
        // init must run first: initView needs mLiveData and the live id, and initPusher needs the
        // push URL that init reads from the intent.
        init();
        initView();
        initLitener();
        //初始化天腾推流界面
        initPusher();
        initGesture();
    }

    /**
     * Builds a new pusher and config each time it is called, then starts pushing straight away.
     * Besides onCreateView, the MQTT reconnect callback calls it after a stop, which replaces the
     * old mLivePusher.
     */
    private void initPusher() {
        //创建LivePusher对象
        mLivePusher = new TXLivePusher(this);
        //创建LivePushConfig对象。
        mLivePushConfig = new TXLivePushConfig();
        // 开启硬件加速
        mLivePushConfig.setHardwareAcceleration(1);
        // Decoded at the resource's own density, not scaled to the screen, and used as the frame
        // shown while the push is paused.
        Bitmap watermarkBitmap = decodeResource(getResources(), R.mipmap.live_pause_bg);
        //设置暂停时显示的图片
        mLivePushConfig.setPauseImg(watermarkBitmap);
        mLivePushConfig.setPauseImg(1200, 5);
        mLivePushConfig.setPauseFlag(3);
        //设置分辨率
        mLivePushConfig.setVideoResolution(mCurrentVideoResolution);
        mLivePushConfig.setAutoAdjustBitrate(true);
        //默认关闭touchFouse模式
        mLivePushConfig.setTouchFocus(false);
        //开启AEC回声消除
        mLivePushConfig.enableAEC(true);
        // The config must be set before startRTMPPush. onPushEvent re-applies it when it drops
        // hardware acceleration.
        mLivePusher.setConfig(mLivePushConfig);
        isFrontCamera = true;
        startRTMPPush();
    }

    /**
     * openRawResource is used only to fill TypedValue with the resource's density. Setting
     * inTargetDensity to that same density makes BitmapFactory skip density scaling, so the bitmap
     * keeps its file pixel size.
     */
    private Bitmap decodeResource(Resources resources, int id) {
        TypedValue value = new TypedValue();
        resources.openRawResource(id, value);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inTargetDensity = value.density;
        return BitmapFactory.decodeResource(resources, id, opts);
    }

    private boolean startRTMPPush() {
        if (TextUtils.isEmpty(mliveStreamingURL) || (!mliveStreamingURL.toLowerCase().startsWith("rtmp://"))) {
            ToastUtils.showShort("推流地址不合法，目前支持rtmp推流!");
            return false;
        }
        mPusherView.setVisibility(View.VISIBLE);
        // The pusher may still be paused from an earlier session, so it is resumed before preview
        // and push begin again.
        mLivePusher.resumePusher();
        //设置拍流事件监听
        mLivePusher.setPushListener(this);
        //开启相机预览
        mLivePusher.startCameraPreview(mPusherView);
        //设置视频质量
        mLivePusher.setVideoQuality(3, true, false);
        //开始推流
        String rtmpUrl = mliveStreamingURL.trim();
        int result = mLivePusher.startPusher(rtmpUrl);
        if (result != 0) {
            ToastUtils.showShort("直播发起失败");
            return false;
        }
        // Only a successful start reaches this point. It fades the icons, tells the presenter the
        // broadcast is living, and clears the stopped flag.
        onStartLivingFinished();
        isHasStopRTMP = false;
        return true;
    }

    /**
     * exitFlag is passed through to the presenter and comes back in exitLiveSuccess, which
     * finishes the activity only for 1. Error paths pass 0 and stay on screen. The flag is set
     * first so a later MQTT reconnect can restart the push through initPusher.
     */
    private void stopRTMPPush(int exitFlag) {
        isHasStopRTMP = true;
        getPresenter().exitLive(exitFlag);
        mLivePusher.stopBGM();
        mLivePusher.stopCameraPreview(true);
        //移除拍流事件监听
        mLivePusher.setPushListener(null);
        //停止推流
        mLivePusher.stopPusher();
        mPusherView.setVisibility(View.GONE);
        mLivePushConfig.setPauseImg(null);
    }

    /**
     * Every negative event shows the SDK's own message. The codes handled below then add their own
     * toast, so those errors show two toasts. Four of the error codes also stop the push with flag
     * 0.
     */
    @Override
    public void onPushEvent(int event, Bundle bundle) {
        // 事件有可能是直播错误通知
        bundle.getString("EVT_MSG");
        if (event < 0) {
            Toast.makeText(getApplicationContext(), bundle.getString("EVT_MSG"), Toast.LENGTH_SHORT).show();
        }
        if (event == -1307) { // 网络断连，且经三次重连无效，更多重试请自行重启推流
            ToastUtils.showShort("网络断连,且经三次重试无效,更多重试请自行重启推流");
            stopRTMPPush(0);
        } else if (event == -1313) {
            ToastUtils.showShort("无效地址");
            stopRTMPPush(0);
        } else if (event == -1301) {
            ToastUtils.showShort("打开摄像头失败");
            stopRTMPPush(0);
        } else if (event == -1302) {
            ToastUtils.showShort("打开麦克风失败");
            stopRTMPPush(0);
        } else if (event == 1103) { // 硬件加速失败，改用软件编码
            Toast.makeText(getApplicationContext(), bundle.getString("EVT_MSG"), Toast.LENGTH_SHORT).show();
            // Switches to software encoding and re-applies the config, because the pusher only
            // uses values passed through setConfig.
            mLivePushConfig.setHardwareAcceleration(0);
            mLivePusher.setConfig(mLivePushConfig);
        } else if (event == 1005) {
        } else if (event == 1006) {
        } else if (event == 1101) { // 网络状况不佳
            ToastUtils.showShort("网络状况不佳：上行带宽太小，上传数据受阻");
        }
    }

    /**
     * Reads every intent extra and wires up MQTT. Without a PublishParam it shows a toast and
     * returns early, which skips the MQTT setup and the first status request, and leaves
     * mliveStreamingURL null so startRTMPPush later rejects it.
     */
    private void init() {
        mPublishParam = (PublishParam) getIntent().getSerializableExtra(EXTRA_PARAMS);
        if (mPublishParam == null) {
            ToastUtils.showShort("未传递参数,无法正常初始化");
            return;
        }
        mliveStreamingURL = mPublishParam.pushUrl;
        mImRoomId = getIntent().getStringExtra(KEY_IM_ROOM_ID);
        mLiveId = getIntent().getStringExtra(KEY_LIVE_ID);
        qualityFlag = getIntent().getIntExtra(KEY_LIVE_QUALITYFLAG, 0);
        mLiveData = (LiveRespons) getIntent().getSerializableExtra(KEY_LIVE_DATA);
        differenceTime = APP.getInstance().getDifferenceTime();
        // Topic names come from the room id. For example, room "abc" gives "/live/abc/chat" and
        // "/live/abc/trade/appToServer". Four of the five topics are subscribed at QoS 1;
        // appToServerTopic is only published to.
        mqttManager = MqttManager.getInstance(this);
        chatTopic = "/live/" + mImRoomId + "/chat";
        tradeTopic = "/live/" + mImRoomId + "/trade";
        userTopic = "/live/" + mImRoomId + "/users";
        appToServerTopic = "/live/" + mImRoomId + "/trade/appToServer";
        serverToAppTopic = "/live/" + mImRoomId + "/trade/serverToApp";
        // Subscribes now if a connection already exists. The connect callback below covers a
        // connection made later and any reconnect.
        if (mqttManager.isMqttConnect()) {
            mqttManager.subMqttMessage(new String[]{chatTopic, tradeTopic, userTopic, serverToAppTopic}, new int[]{1, 1, 1, 1});
        }

        //连接
        mqttManager.setConnectCallBack(new ConnectCallback() {
            @Override
            public void connectCallBack() {
                mqttManager.subMqttMessage(new String[]{chatTopic, tradeTopic, userTopic, serverToAppTopic}, new int[]{1, 1, 1, 1});
                //重新连接上，继续推流
                if (isHasStopRTMP) {
                    initPusher();
                }
            }
        });

        //接收消息
        mqttManager.setReceiveMsgCallBack(new ReceiveMsgCallback() {
            @Override
            public void receiveMsgCallBack(String topic, String receiveMsg) {
                setChatRoomMsg(topic, receiveMsg);
            }
        });
        // The first status request passes isUpdate true, so requestRealLiveSuccess writes the
        // online count once. Later polls through runnable pass false.
        getPresenter().postLiveStatus(mLiveId, true);
    }

    private void initView() {
        // Caches the logged-in user. sendNormalMessage and sendShareMessage do nothing while this
        // stays null.
        UserData userData = APP.getInstance().getUser_2();
        if (userData != null) {
            user = userData.getUser();
        }
        tvAttention.setVisibility(View.GONE);
        ivVoice.setVisibility(View.VISIBLE);
        // The usage tip stays visible until its close button stores the preference, and from then
        // on it is hidden.
        boolean isClose = PrefUtil.getBoolean(this, "have_show_live_tip_layout", false);
        tipLayout.setVisibility(isClose ? View.GONE : View.VISIBLE);

        messageAdapter = new TxLiveMessageAdapter(null);
        messageAdapter.setLiveData(mLiveId, "", 1);
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        rvMessage.setAdapter(messageAdapter);
        // Seeds the list with one message of type 7 before any chat arrives.
        ChatMessage message = new ChatMessage();
        message.setMessageType(7);
        messageAdapter.addData(message);
        ImageLoaderManager.loadImage(this, Contain.getImageUrl(this, mLiveData.getUser().getAvatarKey()), ivPhoto);
        tvUserName.setText(mLiveData.getShop().getName());
        tvRoomNum.setText("ID:" + mLiveData.getNo());
        // Touching the message list hides the keyboard. Returning false lets the list still
        // scroll.
        rvMessage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closeKeyBord();
                return false;
            }
        });
    }

    private void initLitener() {
        sendEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns and does not cut the text. For example, typing the 30th character
                // makes the length 30, which is above 29, so a toast appears and repeats on every
                // further change.
                if (s.length() > 29) {
                    ToastUtils.showShort("最多输入30个字");
                }
            }
        });
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // Hiding the keyboard also hides the input bar and brings back the overlay a fling
                // may have hidden.
                rlSend.setVisibility(View.GONE);
                showLayout(true);
            }
        });
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PrefUtil.setBoolean(TXLivePushActivity.this, "have_show_live_tip_layout", true);
                tipLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends each message by topic. Users-topic messages drive the welcome tip and the online
     * count. Chat messages are added to the list. Trade messages from the server update the
     * recommended item. Any other topic, and an empty trade payload, are ignored.
     */
    private void setChatRoomMsg(String topic, String receiveMsg) {
        if (gson == null) {
            gson = new Gson();
        }
        if (userTopic.equals(topic)) {
            UserMessage userMessage = gson.fromJson(receiveMsg, UserMessage.class);
            String type = userMessage.getType();
            if ("enter".equals(type)) {
                welcomAnimation.startAnimation(userMessage.getMessage(), "", LiveTipsAnimation.TYPE_WELCOME, tvWelcome);
            } else if ("count".equals(type)) {
                tvOnlineNum.setText(userMessage.getMessage() + "人在线");
            }
        } else if (chatTopic.equals(topic)) {
            ChatMessage message = gson.fromJson(receiveMsg, ChatMessage.class);
            // These are the same strings this activity publishes on pause, continue and exit. When
            // they echo back on the chat topic they are dropped, so they never show as chat lines.
            if ("TElWRV9QQVVTRQ==".equals(message.getMessage()) || "TElWRV9DT05USU5VRQ==".equals(message.getMessage())) {
                return;
            } else if ("TElWRV9TVE9Q".equals(message.getMessage())) {
                return;
            }
            messageAdapter.addData(message);
            rvMessage.scrollToPosition(messageAdapter.getData().size() - 1);
        } else if (serverToAppTopic.equals(topic) && !TextUtils.isEmpty(receiveMsg)) {
            HotGoodsBean hotGoodsBean = gson.fromJson(receiveMsg, HotGoodsBean.class);
            // A nonzero code is an error. It is shown only when its recipient id matches the
            // current user, and in every case processing stops here.
            if (hotGoodsBean.getCode() != 0) {
                String sUserId = APP.getInstance().getUser_2().getUser().getId();
                if (sUserId.equals(hotGoodsBean.getTo())) {
                    ToastUtils.showShort(hotGoodsBean.getMessage());
                }
                return;
            }
            if (hotGoodsBean.getType() == 20000) {//推荐商品
                // Each change of recommendation posts LIVE_GOODS_LIST_REFRESH so that subscribers
                // reload the goods list.
                EventBus.getDefault().post(new CommonEvent(EventConfig.LIVE_GOODS_LIST_REFRESH));
                hotGoods = new HotGoods();
                hotGoods.setId(hotGoodsBean.getData().getId());
                hotGoods.setName(hotGoodsBean.getData().getName());
                hotGoods.setPrice(hotGoodsBean.getData().getPrice());
                hotGoods.setSpeed(hotGoodsBean.getData().isIsSpeed());
                hotGoods.setPhotos(hotGoodsBean.getData().getPhotos());
                hotGoods.setPhotoKeys(hotGoodsBean.getData().getPhotoKeys());
                hotType = "goods";
                setSellView();
                goodsAnimation.startInterAnimation(sellingLl);
            } else if (hotGoodsBean.getType() == 20002) {//没有推荐商品
                EventBus.getDefault().post(new CommonEvent(EventConfig.LIVE_GOODS_LIST_REFRESH));
                hotType = null;
                setSellView();
            } else if (hotGoodsBean.getType() == 20001) {//推荐拍品
                EventBus.getDefault().post(new CommonEvent(EventConfig.LIVE_GOODS_LIST_REFRESH));
                hotType = "auctionGoods";
                HotAuctionBean hotAuctionBean = gson.fromJson(receiveMsg, HotAuctionBean.class);
                hotAuction = hotAuctionBean.getData();
                // Resets the bid floor so that the first type 20011 update for the newly
                // recommended auction passes the >= check.
                currentNewBid = 0;

                setSellView();
                goodsAnimation.startInterAnimation(sellingLl);
            } else if (hotGoodsBean.getType() == 20003) {
                hotType = "auctionGoods";
                HotAuctionBean hotAuctionBean = gson.fromJson(receiveMsg, HotAuctionBean.class);
                hotAuction = hotAuctionBean.getData();
                if (livingGoodsDialog != null) {
                    livingGoodsDialog.setHotAuctionEndTime(hotAuction.getAuctionEndAt(), hotAuction.getBidder());
                }
                llPrice.setBackgroundResource(R.mipmap.img_bg_auction_price_one);
                isPlayBig = true;
                tvCount.setText(hotAuction.getBidder().getNickname());
                tvAuctionMoney.setText("¥" + hotAuction.getBid());
                startBidAnim();
                setSellView();
            } else if (hotGoodsBean.getType() == 20011) {
                HotAuctionBean hotAuctionBean = gson.fromJson(receiveMsg, HotAuctionBean.class);
                if(hotAuctionBean.getData().getBid() >= currentNewBid){
                    hotType = "auctionGoods";
                    hotAuction = hotAuctionBean.getData();
                    if (livingGoodsDialog != null) {
                        livingGoodsDialog.setHotAuctionEndTime(hotAuction.getAuctionEndAt(), hotAuction.getBidder());
                    }
                    setSellView();
                }
            } else if (hotGoodsBean.getType() == 20004) {//支付成功
                LivePaySuccess livePaySuccess = gson.fromJson(receiveMsg, LivePaySuccess.class);
                // The content passes through ValidateUtil.getPhoneNumFromStr before it is shown in
                // the payment tip.
                String content = livePaySuccess.getData().getContent();
                String subStr = ValidateUtil.getPhoneNumFromStr(content);
                payAnimation.startAnimation(subStr, "", LiveTipsAnimation.TYPE_PAY, tvBidSuccess);
            } else if (hotGoodsBean.getType() == 20007) {//拍卖出价成功
                HotAuctionBean hotAuctionBean = gson.fromJson(receiveMsg, HotAuctionBean.class);
                hotAuction = hotAuctionBean.getData();
                llPrice.setVisibility(View.VISIBLE);
                llPrice.setBackgroundResource(R.mipmap.img_bg_auction_price_one);
                tvCount.setText(ValidateUtil.getPhoneNumFromStr(hotAuction.getBidder().getNickname()));
                // The strip text is the server message, then "¥", then the bid. startBigAnim grows
                // the strip over 500 ms and startSmallAnim shrinks it starting 3500 ms later.
                tvAuctionMoney.setText(hotAuctionBean.getMessage() + "¥" + hotAuction.getBid());
                startBigAnim();
                startSmallAnim();
            } else if (hotGoodsBean.getType() == 20006) {//成交
                llPrice.setVisibility(View.GONE);
                // The hammer animation ends by opening the auction success dialog for the current
                // hotAuction.
                playGif();
            } else if (hotGoodsBean.getType() == 50001) {
                // Only shows a toast; no state changes.
                ToastUtils.showShort("该用户已被移出直播间");
            } else if(hotGoodsBean.getType() == 20010 || hotGoodsBean.getType() == 20009){
                // Both of these types just post CLOSE_FAST_CREATE_DAILOG on EventBus.
                EventBus.getDefault().post(new CommonEvent(EventConfig.CLOSE_FAST_CREATE_DAILOG));
            }
        }
    }

    /**
     * 推荐商品后显示推荐的商品名和推荐商品价格
     */
    private void setSellView() {
        // An empty hotType hides the card and stops. The auction branch has three states: ended,
        // which shows the over text at 14 sp; running with a bidder, which shows the bid at 15 sp
        // and records it in currentNewBid; and running without a bidder, which shows the no-bid
        // text at 14 sp. Ended versus running uses the same offset clock as the timer tick.
        tvBid.setBackgroundResource(R.drawable.bg_round_gray2);
        if (TextUtils.isEmpty(hotType)) {
            sellingLl.setVisibility(View.GONE);
            return;
        }
        // Visible only while the overlay is shown; a hidden overlay leaves the card hidden until
        // showLayout(true).
        if (isShowLayout) {
            sellingLl.setVisibility(View.VISIBLE);
        }
        if ("goods".equals(hotType)) {
            tvLabel.setText("急速购");
            tvLabel.setVisibility(hotGoods.isSpeed() ? View.VISIBLE : View.GONE);
            tvTime.setVisibility(View.GONE);
            tvBid.setBackgroundResource(R.drawable.bg_round_gray2);
            tvBid.setText("取消推荐");
            if (hotGoods != null) {
                tvName.setText(hotGoods.getName());
                tvMoney.setSymbol("¥");
                tvMoney.setMoneyText(hotGoods.getPrice());
                if (hotGoods.getPhotoKeys() != null && hotGoods.getPhotoKeys().size() > 0) {
                    ImageLoaderManager.loadImage(this, Contain.getImageUrl(this, hotGoods.getPhotoKeys().get(0)), ivGoods);
                }
            }
        } else if ("auctionGoods".equals(hotType)) {
            tvLabel.setText("急速拍");
            tvLabel.setVisibility(hotAuction.isSpeed() ? View.VISIBLE : View.GONE);
            tvBid.setBackgroundResource(R.drawable.bg_round_gray2);
            tvBid.setText("取消推荐");
            tvTime.setVisibility(View.VISIBLE);
            if (hotAuction != null) {
                if (hotAuction.getPhotoKeys() != null && hotAuction.getPhotoKeys().size() > 0) {
                    ImageLoaderManager.loadImage(this, Contain.getImageUrl(this, hotAuction.getPhotoKeys().get(0)), ivGoods);
                }
                long l = TimeUtils.UTCStringToLong(hotAuction.getAuctionEndAt());
                Bidder bidder = hotAuction.getBidder();
                if (bidder != null) {
                    // Rewrites the bidder nickname in place inside hotAuction, so the
                    // livingGoodsDialog and the success dialog both receive the processed name.
                    bidder.setNickname(ValidateUtil.getPhoneNumFromStr(bidder.getNickname()));
                }

                if ((System.currentTimeMillis()+differenceTime) >= l) {
                    tvTime.setText("已结束");
                    tvName.setText(hotAuction.getTitle());
                    tvMoney.setSymbol("");
                    tvMoney.setMoneyText("拍卖结束");
                    tvMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                } else {
                    String liveAuctionTime = TimeUtils.getLiveAuctionTime(hotAuction.getAuctionEndAt());
                    tvTime.setText(liveAuctionTime);
                    if (bidder != null) {
                        tvName.setText(hotAuction.getTitle());
                        tvMoney.setSymbol("¥");
                        currentNewBid = hotAuction.getBid();
                        tvMoney.setMoneyText("" + hotAuction.getBid());
                        tvMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
                    } else {
                        tvName.setText(hotAuction.getTitle());
                        tvMoney.setSymbol("");
                        tvMoney.setMoneyText("暂无出价");
                        tvMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                    }
                }
            }
        }
    }

    private CapturePreviewController getCaptureController() {
        // Builds a new controller on every call, passing this activity as both the context and the
        // UI and using the intent's quality flag.
        return new CapturePreviewController(this, this, qualityFlag);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check keeps the timer to a single instance across repeated resumes. onDestroy
        // stops it and clears it.
        if (timeCountUtils == null) {
            timeCountUtils = new TimeCountUtils(callBack);
            timeCountUtils.startCount(1);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the input bar and the keyboard whenever the activity leaves the foreground.
        closeKeyBord();
    }

    public void closeKeyBord() {
        rlSend.setVisibility(View.GONE);
        InputMethodUtils.closeKeybord(sendEdit, this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Clears the stopped flag first so a late reconnect callback does not restart the push. It
     * passes exit flag 0, so exitLiveSuccess does not call finish again. It releases the pusher
     * and MQTT, unregisters EventBus, cancels the pending poll and the timer, and clears the live
     * flag before super.
     */
    @Override
    protected void onDestroy() {
        isHasStopRTMP = false;
        getPresenter().exitLive(0);
        if (mLivePusher != null) {
            mLivePusher.stopCameraPreview(true);
            mLivePusher.setPushListener(null);
            mLivePusher.stopPusher();
        }
        if (mqttManager != null) {
            mqttManager.closeMqtt(new String[]{chatTopic, tradeTopic, userTopic, serverToAppTopic});
            mqttManager.disConnectMqtt();
        }
        EventBus.getDefault().unregister(this);
        handler.removeCallbacks(runnable);
        if (timeCountUtils != null) {
            timeCountUtils.stopCount();
            timeCountUtils = null;
        }

        SPUtils.getInstance("KEY").put("live_status", false);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The back key never closes the activity directly; it always asks for confirmation first.
        exitLiveDialog();
    }

    /**
     * "Yes" stops the push with flag 1, so exitLiveSuccess announces the exit and finishes. "No"
     * only resumes the broadcast when the dialog was reached from the pause dialog (clickEndLive):
     * it restores the presenter state, resumes the pusher and publishes the continue string on
     * chat. Opened from back or close, "no" only clears isPause.
     */
    private void exitLiveDialog() {
        //暂停直播
        isPause = true;
        TwoBtnDialog dialog = new TwoBtnDialog(this);
        dialog.show();
        dialog.setTitle("是否结束直播");
        dialog.setImage(R.mipmap.live_icon_end);
        dialog.setLeft("是的");
        dialog.setRight("否");
        dialog.setOnLeftListent(view -> {
            stopRTMPPush(1);
            isPause = false;
            dialog.dismiss();
        });
        dialog.setOnRightListent(view -> {
            if (clickEndLive) {
                if (isRecordFlag) {
                    getPresenter().resetRecord(mLiveId, "continue", isRecordFlag);
                } else {
                    getPresenter().updateLiveStatus("living");
                    dialog.dismiss();
                }
                if (mLivePusher != null) {
                    mLivePusher.resumePusher();
                }
                if (mqttManager != null) {
                    String content = createMsgToJson("TElWRV9DT05USU5VRQ==", 0);
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.showShort("消息发送错误");
                    } else {
                        mqttManager.publishMessage(chatTopic, content);
                    }
                }
                clickEndLive = false;
            }
            isPause = false;
            dialog.dismiss();
        });
    }

    @Override
    public void onStartLivingFinished() {
        // Fades the icon row from opaque to transparent over 5 s, and setFillAfter keeps it
        // transparent afterwards.
        AlphaAnimation anim = new AlphaAnimation(1f, 0.0f);
        anim.setDuration(5000);
        anim.setFillAfter(true);
        llIcon.startAnimation(anim);
        showSuccessDialog("直播开始");
        getPresenter().updateLiveStatus("living");
    }

    @Override
    public void setAudioBtnState(boolean enabled) {
        // The icon and the message follow the enabled flag: enabled shows the voice icon and the
        // unmute message, disabled the muted ones.
        ivVoice.setImageResource(enabled ? R.mipmap.live_icon_voice : R.mipmap.live_icon_no_voice);
        String content = enabled ? "取消禁音成功" : "已禁音,直播间用户将听不到您的声音";
        showMessageDialog(content);
    }

    @Override
    public void onStartInit() {
        showLoding("直播准备中", false);
    }

    /**
     * Id of the last item sent from the goods dialog. Both cancel paths send it again with an
     * empty type.
     */
    private String hotPushGoodsId;
    private String chatTopic;
    private String tradeTopic;
    private MqttManager mqttManager;
    private String userTopic;
    private String appToServerTopic;
    private String serverToAppTopic;
    /**
     * Last bid drawn by setSellView, or 0 right after a new auction is recommended. Type 20011
     * updates below this value are ignored.
     */
    private int currentNewBid;

    /**
     * 向服务器发起推荐商品和取消推荐
     *
     * @param action
     * @param goodsData
     */
    public String creatJsonToSever(String action, HotPushBean.DataBean goodsData) {
        // Wraps the action and the item in a HotPushBean addressed from the current user to
        // "admin" and serialises it with Gson. It reads getUser_2() without a null check, so a
        // user must be logged in.
        HotPushBean hotPushBean = new HotPushBean();
        hotPushBean.setType(action);
        hotPushBean.setFrom(APP.getInstance().getUser_2().getUser().getId());
        hotPushBean.setTo("admin");
        hotPushBean.setData(goodsData);
        return new Gson().toJson(hotPushBean);
    }

    /**
     * 弹出商品列表的弹框
     */
    public void showShopPop(LivingAllGoods.DataBean data) {
        // The dialog is created once and reused; later calls only show it and replace its data.
        // Its push callback publishes a "hotPush" request to appToServerTopic and remembers the
        // id, and its cancel callback resends that id with an empty type. Null data only shows a
        // failure message.
        if (data != null) {
            if (livingGoodsDialog == null) {
                livingGoodsDialog = new LivingGoodsDialog(this, mLiveId, new LivingGoodsDialog.OnHotPushCallBack() {

                    @Override
                    public void onHotPush(String name, String goodsType, String goodsId) {
                        HotPushBean.DataBean dataBean = new HotPushBean.DataBean();
                        dataBean.setId(goodsId);
                        dataBean.setType(goodsType);
                        hotPushGoodsId = goodsId;
                        String json = creatJsonToSever("hotPush", dataBean);
                        if (mqttManager != null) {
                            Log.i("MqttManager", "push topic：" + appToServerTopic);
                            mqttManager.publishMessage(appToServerTopic, json);
                        }
                    }

                    @Override
                    public void onCancelHotPush() {
                        setHotPush("", hotPushGoodsId);
                    }
                });
            }
            livingGoodsDialog.show();
            livingGoodsDialog.setCancelable(true);
            livingGoodsDialog.setData(data);
        } else {
            showSuccessDialog("商品数据查询失败");
        }
    }

    /**
     * 选择暂停直播
     */
    private void showPauseLiveUI() {
        // Pauses the pusher and builds a new pause dialog each time it is called. The end button
        // hands over to exitLiveDialog with clickEndLive set. The continue button resumes the
        // pusher and publishes the continue string. Last, the pause string is published on the
        // chat topic, where setChatRoomMsg filters it out of the list.
        if (mLivePusher != null) {
            mLivePusher.pausePusher();
        }
        isPause = true;
        twoSelectDialog = new TwoBtnDialog(this);
        twoSelectDialog.show();
        twoSelectDialog.setTitle("直播暂停中");
        twoSelectDialog.setImage(R.mipmap.live_icon_pause);
        twoSelectDialog.setContent("暂停超过5分钟会自动结束直播");
        twoSelectDialog.setLeft("结束直播");
        twoSelectDialog.setRight("继续直播");
        twoSelectDialog.setOnLeftListent(view -> {
            clickEndLive = true;
            twoSelectDialog.dismiss();
            exitLiveDialog();
        });
        twoSelectDialog.setOnRightListent(view -> {
            if (mLivePusher != null) {
                mLivePusher.resumePusher();
            }
            isPause = false;
            T.showShort(this, "继续直播");
            if (isRecordFlag) {
                getPresenter().resetRecord(mLiveId, "continue", isRecordFlag);
            } else {
                getPresenter().updateLiveStatus("living");
                twoSelectDialog.dismiss();
            }
            if (mqttManager != null) {
                String content = createMsgToJson("TElWRV9DT05USU5VRQ==", 0);
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("消息发送错误");
                    return;
                }
                mqttManager.publishMessage(chatTopic, content);
            }
        });
        if (mqttManager != null) {
            String content = createMsgToJson("TElWRV9QQVVTRQ==", 0);
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("消息发送错误");
                return;
            }
            mqttManager.publishMessage(chatTopic, content);
        }
    }

    /**
     * Returns null when no user is logged in, and every caller treats an empty result as a send
     * error. Shop accounts send the sell grade, user type 2 and the shop name; all others send the
     * buy grade, type 0 and the nickname. The accid is empty when there is no IM account.
     */
    private String createMsgToJson(String message, int messageType) {
        UserData userData = APP.getInstance().getUser_2();
        if (userData == null) {
            return null;
        }
        UserData.UserBean user = userData.getUser();
        ChatMessage chatMessage = new ChatMessage();
        ChatMessage.UserInfoBean userInfoBean = new ChatMessage.UserInfoBean();
        userInfoBean.setAccid(user.getImAccount() != null ? user.getImAccount().getAccid() : "");
        userInfoBean.setAvata(user.getAvatar());
        userInfoBean.setGrade("shop".equals(user.getType()) ? user.getSellGrade() : user.getBuyGrade());
        userInfoBean.setUserType("shop".equals(user.getType()) ? 2 : 0);
        userInfoBean.setName("shop".equals(user.getType()) ? userData.getShopInfo().getName() : user.getNickname());
        chatMessage.setUserInfo(userInfoBean);
        chatMessage.setFrom(user.getId());
        chatMessage.setMessage(message);
        chatMessage.setMessageType(messageType);
        return new Gson().toJson(chatMessage);
    }

    /**
     * 发送弹幕消息
     *
     * @param content
     */
    private void sendNormalMessage(String content) {
        // Empty text shows a warning and returns. Without a cached user it returns silently and
        // leaves the text in place. Otherwise it publishes a type 0 chat message, clears the
        // field, hides the keyboard and shows the sales card again if an item is recommended.
        if (TextUtils.isEmpty(content)) {
            SnackbarUtils.with(tvSend).setMessage("弹幕内容不能为空").showWarning();
            return;
        }
        if (user == null) {
            return;
        }

        if (mqttManager != null) {
            String json = createMsgToJson(content, 0);
            if (TextUtils.isEmpty(json)) {
                ToastUtils.showShort("消息发送错误");
            } else {
                mqttManager.publishMessage(chatTopic, json);
            }
        }
        sendEdit.setText("");
        closeKeyBord();
        sellingLl.setVisibility(TextUtils.isEmpty(hotType) ? View.GONE : View.VISIBLE);
    }

    /**
     * 显示发送弹幕的弹窗
     */
    private void showSendMessageUI() {
        // Shows the input bar and opens the keyboard. The send listener is set again on every
        // call, replacing the previous one.
        rlSend.setVisibility(View.VISIBLE);
        sendEdit.setFocusable(true);
        InputMethodUtils.openKeybord(sendEdit, this);
        tvSend.setOnClickListener(view -> {
            sendNormalMessage(sendEdit.getText().toString());
        });
    }

    /**
     * 分享弹框
     */
    private void showShareUI() {
        // Requests storage permissions with request code 10010 and asks for share data at the same
        // time, without waiting for the permission result. The share panel opens from
        // requestShareDataSuccess.
        String[] per = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        requestPermissions("分享需要申请权限", 10010, per);
        getPresenter().requestShareData(mLiveId);

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (rlSend.getVisibility() == View.VISIBLE) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeKeyBord();
                }
            }, 150);
        }
        return mGestureDetector.onTouchEvent(event);
    }

    /**
     * The detector's default onDown returns false, so onTouch returns false and the root's own
     * onTouchEvent runs. Because the root is long-clickable, that onTouchEvent claims the touch
     * sequence, so the move and up events that make a fling still arrive here.
     */
    private void initGesture() {
        myGestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || e2 == null) return false;
                float leftDistance = e1.getX() - e2.getX();
                float rightDistance = e2.getX() - e1.getX();
                // A leftward swipe longer than 100 px hides the overlay and a rightward one shows
                // it. E.g. a drag from x=500 to x=380 gives leftDistance=120 and hides it. FLING_MIN_VELOCITY
                // is 0, so any nonzero horizontal speed passes.
                if (leftDistance > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY) {
                    showLayout(false);
                } else if (rightDistance > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY) {
                    showLayout(true);
                }
                return false;
            }
        };
        mGestureDetector = new GestureDetector(this, myGestureListener);
        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        rootLayout.setOnTouchListener(this);
        rootLayout.setLongClickable(true);
        rvMessage.setLongClickable(true);
    }

    /**
     * Shows or hides the header, the message list and the bottom bar together. When showing, the
     * sales card comes back only if hotType is set. The chosen state is stored so setSellView
     * respects it later.
     */
    private void showLayout(boolean isShow) {
        if (isShow) {
            isShowLayout = isShow;
            rlHeadLayout.setVisibility(View.VISIBLE);
            rvMessage.setVisibility(View.VISIBLE);
            llBottomLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(hotType)) {
                sellingLl.setVisibility(View.VISIBLE);
            } else {
                sellingLl.setVisibility(View.GONE);
            }
        } else {
            isShowLayout = false;
            rlHeadLayout.setVisibility(View.GONE);
            rvMessage.setVisibility(View.GONE);
            llBottomLayout.setVisibility(View.GONE);
            sellingLl.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_close, R.id.ll_message, R.id.iv_twist, R.id.iv_voice, R.id.tv_bid, R.id.iv_goods, R.id.iv_share, R.id.selling_ll, R.id.iv_store, R.id.iv_pause_live})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                exitLiveDialog();
                break;
            case R.id.ll_message:
                showSendMessageUI();
                break;
            case R.id.iv_twist:
                if (mLivePusher != null) {
                    mLivePusher.switchCamera();
                }
                break;
            case R.id.iv_voice:
                if (mLivePusher != null) {
                    closeAudio = !closeAudio;
                    mLivePusher.setMute(closeAudio);
                    ivVoice.setImageResource(closeAudio ? R.mipmap.live_icon_no_voice : R.mipmap.live_icon_voice);
                    String content = closeAudio ? "已禁音,直播间用户将听不到您的声音" : "取消禁音成功";
                    showMessageDialog(content);
                }
                break;
            case R.id.tv_bid:
                setHotPush("", hotPushGoodsId);
                break;
            case R.id.iv_goods:
            case R.id.selling_ll:
                if ("goods".equals(hotType)) {
                    if (hotGoods != null) {
                        ARouter.getInstance().build("/visitor/goodsDetailNew")
                                .withString("goodsID", hotGoods.getId()).navigation();
                    }
                } else {
                    if (hotAuction != null) {
                        ARouter.getInstance().build("/visitor/auction_info_x5webview")
                                .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id="
                                        + hotAuction.getId() + "&time=" + System.currentTimeMillis()).navigation();
                    }
                }
                break;

            case R.id.iv_share:
                showShareUI();
                break;
            case R.id.iv_store:
                getGoodsData();
                break;
            case R.id.iv_pause_live:
                showPauseLiveUI();
                getPresenter().updateLiveStatus("pausing");
                break;
        }
    }

    public void getGoodsData() {
        getPresenter().getGoodsData(mLiveId);
    }

    /**
     * Takes the snapshot from a new thread and hands the resulting bitmap to
     * VcloudFileUtils.getScreenShotByteBuffer.
     */
    public void capture() {
        if(mLivePusher != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mLivePusher.snapshot(new TXLivePusher.ITXSnapshotListener() {
                        @Override
                        public void onSnapshot(Bitmap bmp) {
                            VcloudFileUtils.getInstance(APP.getContext()).getScreenShotByteBuffer(bmp);
                        }
                    });
                }
            }).start();
        }
    }

    @Override
    public void startRecordSuccess() {
        // Record start and end only show a toast and update isRecording.
        T.showShort(this, "已开启录制直播");
        isRecording = true;
    }

    @Override
    public void endRecordSuccess() {
        T.showShort(this, "已结束录制直播");
        isRecording = false;
    }

    @Override
    public void pauseLiveSuccess() {
        // A pause confirmed by the presenter opens the same pause dialog as the pause button.
        showPauseLiveUI();
    }

    @Override
    public void continueLiveSuccess() {
        if (dialogLivePause != null) {
            dialogLivePause.dismiss();
        }
    }

    @Override
    public void operateRecordFailed() {
        T.showShort(this, "操作失败");
    }

    @Override
    public void getGoodsDataSuccess(LivingAllGoods.DataBean data) {
        showShopPop(data);
    }

    @Override
    public void getGoodsDataFailed(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void exitLiveSuccess(int exitFlag) {
        if (mqttManager != null) {
            String content = createMsgToJson("TElWRV9TVE9Q", 0);
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("消息发送错误");
            } else {
                mqttManager.publishMessage(chatTopic, content);
            }
        }
        if (exitFlag == 1) {
            finish();
        }
    }

    @Override
    public void requestShareDataSuccess(SharedBean shareData) {
        mShareData = shareData;
        String imageUrl = Contain.getImageUrlPrefix(this) + shareData.getImageUrl();
        new ShareUtils.Builder(this)
                .setShareData(new ShareUtils.ShareData(shareData.getTitle(), shareData.getDescription(), imageUrl, shareData.getShareUrl(), ""))
                .setShareListener(umShareListener)
                .builder(4, "", false)
                .showAtLocation(tvUserName, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Posts a type 2 chat message saying the live room was shared. It does nothing without a
     * cached user or an MQTT manager.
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

    @Override
    public void requestShareDataFailed(String message) {
        T.showShort(this, "获取分享数据失败" + message);
    }

    @Override
    public void requestRealLiveSuccess(LivingDetail.DataBean data, boolean isUpdate) {
        this.mOnlineData = data;
        if (isUpdate) {
            tvOnlineNum.setText(data.getOnlineNum() + "人在线");
        }
        if ("reported".equals(data.getStatus())) {
            handler.removeCallbacks(runnable);
            showReportedLiveUI();
        } else if ("idle".equals(data.getStatus())) {
            stopRTMPPush( 0);
            if (twoSelectDialog != null && twoSelectDialog.isShowing()) {
                twoSelectDialog.dismiss();
            }
            OneBtnDialog dialog = new OneBtnDialog(this);
            dialog.setTitle("网络异常，直播已经结束");
            dialog.setImageVis(true);
            dialog.setImage(R.mipmap.live_icon_pause);
            dialog.setConfirm("知道了");
            dialog.setOnConfirmListener(view -> {
                dialog.dismiss();
                finish();
            });
            dialog.show();
        }else {
            handler.postDelayed(runnable, 8000);
        }
    }

    /**
     * Leaves polling unscheduled, because only requestRealLiveSuccess posts the next runnable.
     */
    @Override
    public void requestRealLiveFailed(String message) {

    }

    /**
     * These CapturePreviewUi callbacks, down to setStartBtnClickable, have empty bodies.
     * getWaterMarkDrawable returns 0 and getDisplaySurfaceView returns null.
     */
    @Override
    public void onDisconnect() {

    }

    @Override
    public void onAudioPermissionError() {

    }

    @Override
    public int getWaterMarkDrawable() {
        return 0;
    }

    @Override
    public View getDisplaySurfaceView(boolean flag) {
        return null;
    }

    @Override
    public void onNetStatus(Bundle status) {

    }

    @Override
    public void onCameraPermissionError() {

    }


    @Override
    public void showAudioAnimate(boolean isShow) {

    }

    @Override
    public void setVideoBtnState(boolean enable) {

    }

    @Override
    public void normalFinish() {

    }

    @Override
    public void setFilterSeekBarVisible(boolean visible) {

    }

    @Override
    public void setPreviewSize(boolean hasScale, int redundantW, int redundantH) {

    }

    @Override
    public void setSurfaceView(boolean isVertical) {

    }

    @Override
    public void checkInitVisible(PublishParam mPublishParam) {

    }

    @Override
    public void setStartBtnClickable(boolean value) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        String message = event.getMessage();
        if (EventConfig.LIVE_PAUSE.equals(message)) {
            if (!isPause) {
                showPauseLiveUI();
                getPresenter().updateLiveStatus("pausing");
            }
        } else if (EventConfig.LIVE_KICKUSER.equals(message)) {
            String lvsId = event.getLvsId();
            String imAuccount = event.getImAuccount();
            KictOutBean kictOutBean = new KictOutBean(imAuccount);
            kictOutBean.setLvsId(lvsId);
            MqttJsonBean<KictOutBean> jsonBean = new MqttJsonBean<>();
            jsonBean.setData(kictOutBean);
            String kick = jsonBean.creatAppJsonToSever("kick");
            if (mqttManager == null) {
                return;
            }
            mqttManager.publishMessage(appToServerTopic, kick);
        } else if(EventConfig.MQTT_FAST_CREATE_AUCTION.equals(message)){
            CreateFastAuctionBean createFastAuctionBean = event.getCreateFastAuctionBean();
            MqttJsonBean<CreateFastAuctionBean> jsonBean = new MqttJsonBean<>();
            jsonBean.setData(createFastAuctionBean);
            String kick = jsonBean.creatAppJsonToSever("speedAuctionGoods");
            if (mqttManager == null) {
                return;
            }
            mqttManager.publishMessage(appToServerTopic, kick);
        }else if(EventConfig.MQTT_FAST_CREATE_GOODS.equals(message)){
            UpLoadData upLoadData = event.getUpLoadData();
            MqttJsonBean<UpLoadData> jsonBean = new MqttJsonBean<>();
            jsonBean.setData(upLoadData);
            String kick = jsonBean.creatAppJsonToSever("speedGoods");
            if (mqttManager == null) {
                return;
            }
            mqttManager.publishMessage(appToServerTopic, kick);
        }
    }

    /**
     * Both callers pass an empty type together with the last pushed id; this is the request behind
     * the cancel-recommendation button text.
     */
    public void setHotPush(String type, String id) {
        HotPushBean.DataBean goodsData = new HotPushBean.DataBean();
        goodsData.setId(id);
        goodsData.setType(type);
        String json = creatJsonToSever("hotPush", goodsData);
        if (mqttManager != null) {
            mqttManager.publishMessage(appToServerTopic, json);
        }
    }

    private void showReportedLiveUI() {
        // Does nothing while finishing. The dialog is created once and reused. Its confirm button
        // leaves the NimSDK chat room for mImRoomId and then finishes.
        if (!isFinishing()) {
            if (oneBtnDialog == null) {
                oneBtnDialog = new OneBtnDialog(this);
            }
            oneBtnDialog.show();
            oneBtnDialog.setImage(R.mipmap.live_icon_pause);
            oneBtnDialog.setTitle("直播已关闭");
            oneBtnDialog.setContent("您的直播间因违反平台相关规定已被关闭");
            oneBtnDialog.setConfirm("退出直播间");
            oneBtnDialog.setOnConfirmListener(view -> {
                oneBtnDialog.dismiss();
                NimSDK.exitChatRoom(mImRoomId);
                finish();
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results from share screens back to UMShareAPI so that umShareListener receives
        // them.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * onResult is the only callback with a body. For the four listed platforms it adds art value 4
     * and posts the share chat message. For KAKAO it opens LiveShareDialog with this same
     * listener, so a share made from that dialog comes back through onResult again.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            switch (platform) {
                case QQ:
                case QZONE:
                case WEIXIN:
                case WEIXIN_CIRCLE:
                    ArtValueUtils.getInstance().addArtValue(4);
                    sendShareMessage();
                    break;
                case KAKAO:
                    if (mLiveData != null && mShareData != null) {
                        LiveShareDialog dialog = new LiveShareDialog(TXLivePushActivity.this, mShareData.getTitle(),
                                mShareData.getImageUrl(), mShareData.getShareUrl());
                        dialog.setUmShareListener(umShareListener);
                        dialog.show();
                        dialog.setAnchorInfo(mLiveData.getUser().getAvatarKey(), mLiveData.getShop().getName(), mOnlineData != null ? mOnlineData.getOnlineNum() + "人" : "");
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };


    /**
     * Cancels the previous bid animation so the two do not overlap. The eight keyframes spread
     * over 2000 ms, which is about 286 ms per step: the strip grows in the first step, holds for
     * five steps of about 1430 ms, and shrinks in the last step. isPlayBig is true while it runs.
     */
    private void startBidAnim() {
        llPrice.setVisibility(View.VISIBLE);
        if (null != set) {
            set.cancel();
        }
        set = new AnimatorSet();
        ObjectAnimator xAnim = ObjectAnimator.ofFloat(llPrice, "scaleX", 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f);
        ObjectAnimator yAnim = ObjectAnimator.ofFloat(llPrice, "scaleY", 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f);
        set.playTogether(xAnim, yAnim);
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
     * Uses a local AnimatorSet, so cancelling the stored set in startBidAnim does not stop it. It
     * grows the strip from zero to full size in 500 ms.
     */
    private void startBigAnim() {
        llPrice.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator xAnim = ObjectAnimator.ofFloat(llPrice, "scaleX", 0.0f, 1.0f);
        ObjectAnimator yAnim = ObjectAnimator.ofFloat(llPrice, "scaleY", 0.0f, 1.0f);
        set.playTogether(xAnim, yAnim);
        set.setDuration(500).start();
    }

    /**
     * Starts after 3500 ms and shrinks the strip over 500 ms. Together with startBigAnim this
     * keeps the strip at full size for about 3 s.
     */
    private void startSmallAnim() {
        llPrice.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator xAnim = ObjectAnimator.ofFloat(llPrice, "scaleX", 1.0f, 0.0f);
        ObjectAnimator yAnim = ObjectAnimator.ofFloat(llPrice, "scaleY", 1.0f, 0.0f);
        set.playTogether(xAnim, yAnim);
        set.setDuration(500);
        set.setStartDelay(3500);
        set.start();
    }

    /**
     * Loads the hammer GIF without disk caching and plays it through ImageLoaderManager. When it
     * completes, it hides the view and opens the success dialog for whatever hotAuction is at that
     * moment. hasPlayGif is true only while the GIF plays.
     */
    private void playGif() {
        hasPlayGif = true;
        Glide.with(this).load(R.mipmap.hammer).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(ivHammer);
        ivHammer.setVisibility(View.VISIBLE);
        ImageLoaderManager.playGif(this, R.mipmap.hammer, 1, ivHammer, new ImageLoaderManager.GifListener() {
            @Override
            public void gifPlayComplete() {
                hasPlayGif = false;
                ivHammer.setVisibility(View.GONE);
                showAuctionSuccess(hotAuction);
            }
        });
    }


    /**
     * A null auction shows nothing. Both dialog buttons only dismiss it.
     */
    private void showAuctionSuccess(HotAuction data) {
        if (data != null) {
            AuctionSuccessDialog dialog = new AuctionSuccessDialog(this,data,false);
            dialog.show();
            dialog.setGoListent(v->{
                dialog.dismiss();
            });
            dialog.setCloseListent(v->{
                dialog.dismiss();
            });
        }
    }


}
