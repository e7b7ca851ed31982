/*
 * Runs the host side of a live broadcast: it pushes camera video through a
 * CapturePreviewController, joins the stream's chat room, and overlays chat, a pushed goods or
 * auction card, and auction countdown effects on top of the preview. Intent extras are read in
 * init() before any view is filled, and initView dereferences mLiveData, so that order matters.
 * Incoming chat-room messages write the shared hotType, hotGoods and hotAuction fields;
 * setSellView and the one-second countdown callback read them to draw the card and the
 * going-once/twice/thrice frames. A Handler polls live status every 8 seconds, and a "reported"
 * status stops the poll and forces the host out. Pause, resume and exit go through TwoBtnDialog
 * prompts that call the presenter, send tip strings to the room and drive the controller.
 */
package com.vellelio.juyiting.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.netease.nim.uikit.business.session.extension.HotPushAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.CustomChatRoomMessageConfig;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;
import com.netease.vcloud.video.render.NeteaseView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vincent.filepicker.liveSteam.CapturePreviewContract;
import com.vincent.filepicker.liveSteam.CapturePreviewController;
import com.vincent.filepicker.liveSteam.PublishParam;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.VideoMessageAdapter;
import com.vellelio.juyiting.api.LiveAPI;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Constants;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.Bidder;
import com.vellelio.juyiting.bean.HotAuction;
import com.vellelio.juyiting.bean.HotGoods;
import com.vellelio.juyiting.bean.HotPushBody;
import com.vellelio.juyiting.bean.LiveRespons;
import com.vellelio.juyiting.bean.LivingAllGoods;
import com.vellelio.juyiting.bean.LivingDetail;
import com.vellelio.juyiting.bean.PaySuccess;
import com.vellelio.juyiting.bean.SharedBean;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.helper.nimsdk.ChatRoomNotificationHelper;
import com.vellelio.juyiting.helper.nimsdk.NimSDK;
import com.vellelio.juyiting.mvp.liveSteam.LiveSteamPresenter;
import com.vellelio.juyiting.mvp.liveSteam.LiveSteamView;
import com.vellelio.juyiting.utils.ArtValueUtils;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.L;
import com.vellelio.juyiting.utils.LiveTipsAnimation;
import com.vellelio.juyiting.utils.PrefUtil;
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

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers the activity with the router under this path, so other screens open it by path rather
 * than by class.
 */
@Route(path = "/root/liveSteam")
public class LiveSteamActivity extends BaseMVPActivity<LiveSteamPresenter> implements CapturePreviewContract.CapturePreviewUi, View.OnTouchListener, LiveSteamView {

    /**
     * Intent extra holding the chat-room id; init() reads it, and entering the room, sending
     * messages and the tip strings all target it.
     */
    public static final String KEY_IM_ROOM_ID = "IM_ROOM_ID";
    /**
     * Intent extra holding the live id that every presenter call and the hot-push request send.
     */
    public static final String KEY_LIVE_ID = "KEY_LIVE_ID";
    /**
     * Intent extra carrying a serialized LiveRespons; it must be present, because initView reads
     * its user and shop straight away.
     */
    public static final String KEY_LIVE_DATA = "KEY_LIVE_DATA";
    /**
     * Intent extra for the int quality flag that is handed to the capture controller; it defaults
     * to 0 when absent.
     */
    public static final String KEY_LIVE_QUALITYFLAG = "KEY_LIVE_QUALITYFLAG";
    /**
     * Chat list adapter; it starts empty, gets the welcome message as its first row, and then
     * takes both sent and received messages.
     */
    private VideoMessageAdapter messageAdapter;
    /**
     * Push controller built once in initController; the activity's start, stop and destroy
     * callbacks are forwarded to it.
     */
    private CapturePreviewController mController;
    private String mImRoomId;
    private LiveRespons mLiveData;
    private SharedBean mShareData;
    private LivingDetail.DataBean mOnlineData;
    /**
     * Set when the host picks "end" from the pause dialog, so that choosing "no" in the following
     * exit dialog resumes the paused push instead of only closing the prompt.
     */
    private boolean clickEndLive = false;
    /**
     * Handler and runnable that drive the live status poll; requestRealLiveSuccess and
     * requestRealLiveFailed post the runnable again 8 seconds later, and onDestroy removes it.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Asks the presenter for the current status of this live; the view callbacks further
            // down decide whether to schedule the next poll.
            getPresenter().postLiveStatus(mLiveId, false);
        }
    };

    /**
     * Logged-in user taken from APP in initView; it stays null when no user is stored, and both
     * message senders then return without sending.
     */
    private UserData.UserBean user;
    /**
     * 竞拍布局
     */
    private boolean isPlayBig = false;
    @BindView(R.id.ll_icon)
    LinearLayout llIcon;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.tv_welcome)
    TextView tvWelcome;
    @BindView(R.id.tv_pay_success)
    TextView tvPaySuccess;
    @BindView(R.id.tv_bid_success)
    TextView tvBidSuccess;
    @BindView(R.id.tv_online_num)
    TextView tvOnlineNum;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.steam_netease_filter_view)
    NeteaseView mNeteaseFilterView;
    @BindView(R.id.steam_netease_view)
    NeteaseView mNeteaseView;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_auction_money)
    TextView tvAuctionMoney;
    @BindView(R.id.iv_hammer)
    ImageView ivHammer;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_pause_live)
    ImageView ivPauseLive;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_store)
    ImageView ivStore;
    @BindView(R.id.iv_twist)
    ImageView ivTwist;

    /**
     * Offset between server time and device time, taken from APP; it is added to
     * System.currentTimeMillis() before every comparison with an auction end time.
     */
    private long differenceTime = 0;

    /**
     * The exit dialog also raises this flag while it is open, and a LIVE_PAUSE event is ignored
     * while it is true, so a second pause prompt cannot stack on top.
     */
    private boolean isPause = false;//进入后台
    private boolean isResume;
    @BindView(R.id.tv_room_num)
    TextView tvRoomNum;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_bid)
    TextView tvBid;
    @BindView(R.id.tv_money)
    MoneyTextView tvMoney;
    @BindView(R.id.selling_ll)
    RelativeLayout sellingLl;

    /**
     * Null or empty means no card is shown; incoming messages set it to "goods" or "auctionGoods",
     * and that value picks which of hotGoods or hotAuction the card reads.
     */
    private String hotType;//推送商品类型
    private HotAuction hotAuction;
    private HotGoods hotGoods;
    /**
     * Minimum horizontal travel in pixels between the down and up events of a fling before the
     * overlay is toggled.
     */
    private static final int FLING_MIN_DISTANCE = 100;

    /**
     * With a zero threshold, any fling whose horizontal velocity is not exactly zero passes the
     * speed test.
     */
    private static final int FLING_MIN_VELOCITY = 0;
    @BindView(R.id.send_message_edit)
    EditText sendEdit;
    @BindView(R.id.rl_send)
    LinearLayout rlSend;
    @BindView(R.id.tv_send)
    TextView tvSend;

    /**
     * One AnimatorSet reused by startBidAnim, so a new bid cancels a pop animation that is still
     * running instead of overlapping it.
     */
    private AnimatorSet set;

    /**
     * Each banner kind has its own LiveTipsAnimation, so a payment, welcome, bid or card-entry
     * banner can run without cutting off another kind.
     */
    private LiveTipsAnimation payAnimation = new LiveTipsAnimation();
    private LiveTipsAnimation welcomAnimation = new LiveTipsAnimation();
    private LiveTipsAnimation bidAnimation = new LiveTipsAnimation();
    private LiveTipsAnimation goodsAnimation = new LiveTipsAnimation();
    private GestureDetector mGestureDetector;
    private GestureDetector.SimpleOnGestureListener myGestureListener;
    private RelativeLayout rootLayout;
    /**
     * Cleared by a left fling and set again by a right fling or by the keyboard closing;
     * setSellView and the countdown only reveal the card while it is true.
     */
    private boolean isShowLayout = true;
    /**
     * 录制
     */
    private boolean isRecordFlag;
    /**
     * Tracks whether recording is running; startRecordSuccess and endRecordSuccess flip it.
     */
    private boolean isRecording;
    /**
     * Read from the intent in init() and passed to the controller's constructor.
     */
    private int qualityFlag;
    private String mLiveId;
    private SendMessageLayout sendMessageLayout;
    private CustomPopWindow sendMessagePopWindow;
    private View inflate;
    /**
     * 直播暂停
     */
    private CustomDialog dialogLivePause;


    /**
     * Receiver for the "live_stop" broadcast; it is registered in init() and unregistered and
     * cleared in onDestroy.
     */
    private MsgReceiver msgReceiver;
    /**
     * 商品推送
     */
    private LivingGoodsDialog livingGoodsDialog;
    private Object goodsData;

    /**
     * The setup calls run in a fixed order: init() loads the extras, initView fills the header
     * from them, initRoom starts the room entry, initLitener registers the message observer,
     * initController starts the push, and initGesture wires the touch handling.
     */
    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        // Turns off swipe-to-go-back for this screen, so the broadcast cannot be left by an edge
        // swipe; back is handled by onBackPressed instead.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        setContentView(R.layout.activity_live_steam_layout);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        EventBus.getDefault().register(this);
        // Keeps the screen on while broadcasting, and pan mode moves the window up when the
        // keyboard opens instead of resizing the camera layout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//常亮
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        // Sets this window's brightness to 0.7 on the 0 to 1 scale, whatever the system brightness
        // is.
        lp.screenBrightness = 0.7f;

        getWindow().setAttributes(lp);
        // Marks a broadcast as running in the "KEY" preferences; onDestroy writes false to the
        // same key.
        SPUtils.getInstance("KEY").put("live_status", true);
        init();
        initView();
        initRoom();
        initLitener();
        initController();
        initGesture();
    }

    @NonNull
    @Override
    public LiveSteamPresenter initDaggerPresenter() {
        return new LiveSteamPresenter(this);
    }

    /**
     * 数据初始化
     */
    private void init() {
        // The room id and live id are null when their extras are missing, and the quality flag
        // falls back to 0.
        mImRoomId = getIntent().getStringExtra(KEY_IM_ROOM_ID);
        mLiveId = getIntent().getStringExtra(KEY_LIVE_ID);
        qualityFlag = getIntent().getIntExtra(KEY_LIVE_QUALITYFLAG, 0);
        // Returns null when the extra is missing, and initView would then fail on
        // mLiveData.getUser().
        mLiveData = (LiveRespons) getIntent().getSerializableExtra(KEY_LIVE_DATA);
        differenceTime = APP.getInstance().getDifferenceTime();

        // Starts the first status poll; later polls are scheduled by the response callbacks.
        getPresenter().postLiveStatus(mLiveId, false);

        // Any broadcast with the "live_stop" action ends the broadcast through MsgReceiver.
        msgReceiver = new MsgReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("live_stop");
        registerReceiver(msgReceiver, intentFilter);
    }

    /**
     * Ignores the intent's contents; receiving the action is enough to ask the presenter to exit
     * with code 0.
     */
    public class MsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            getPresenter().exitLive(0);
        }
    }


    /**
     * 视图初始化
     */
    private void initView() {
        // The user is read once here; if it changes later, the message senders keep using this
        // copy.
        UserData user_2 = APP.getInstance().getUser_2();
        if (user_2 != null) {
            user = user_2.getUser();
        }
        tvAttention.setVisibility(View.GONE);
        ivVoice.setVisibility(View.VISIBLE);

        // The tip overlay shows until the host taps its close button once, which stores the
        // preference flag as true.
        boolean have_show_live_tip_layout = PrefUtil.getBoolean(this, "have_show_live_tip_layout", false);
        tipLayout.setVisibility(have_show_live_tip_layout ? View.GONE : View.VISIBLE);
        // The adapter starts with a null list. The welcome message field is already set by its
        // initializer before onCreateView runs, so it can be added as the first row.
        messageAdapter = new VideoMessageAdapter(null);
        messageAdapter.setLiveData(mLiveId, "", 1);
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        rvMessage.setAdapter(messageAdapter);
        messageAdapter.addData(welChatRoomMessage);

        // Avatar, shop name and room number come from the LiveRespons extra; the avatar key is
        // turned into a URL by Contain.getImageUrl.
        ImageLoaderManager.loadImage(this, Contain.getImageUrl(this, mLiveData.getUser().getAvatarKey()), ivPhoto);
        tvUserName.setText(mLiveData.getShop().getName());
        tvRoomNum.setText("ID:" + mLiveData.getNo() + "");
        // Any touch on the chat list closes the keyboard; returning false leaves the event to the
        // list, so scrolling still works.
        rvMessage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                closeKeyBord();
                return false;
            }
        });
    }

    private void initRoom() {
        // Enters the chat room for mImRoomId; success only logs the result, while a failure code
        // or an exception shows a dialog whose only action ends the broadcast.
        NimSDK.enterChartRoom(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData param) {
                L.e(param.toString());
            }

            @Override
            public void onFailed(int code) {
                showChatRoomError();
            }

            @Override
            public void onException(Throwable exception) {
                showChatRoomError();
            }
        }, mImRoomId);
    }

    /**
     * 房间进入错误
     */
    private void showChatRoomError() {
        // A new dialog is built on each failure; its confirm button asks the presenter to exit
        // rather than simply closing the dialog.
        OneBtnDialog oneBtnDialog = new OneBtnDialog(this);
        oneBtnDialog.setImageVis(false);
        oneBtnDialog.setTitle("加入聊天室失败，请重新开启直播间");
        oneBtnDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().exitLive(0);
            }
        });
        oneBtnDialog.show();
    }

    private void initLitener() {
        // Only the after-change hook does anything.
        sendEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Warns once the text reaches 30 characters and again on every later change; the
                // text itself is not cut, so longer messages can still be sent.
                if (editable.length() > 29) {
                    ToastUtils.showShort("最多输入30个字");
                }
            }
        });

        // Closing the keyboard hides the input bar and shows the overlay again, even if a fling
        // had hidden it before.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // The input bar only belongs on screen while the keyboard is open.
                rlSend.setVisibility(View.GONE);
                showLayout(true);
            }
        });

        // Registers incomingChatRoomMsg; onDestroy unregisters the same field instance, so the
        // field must not be replaced while the activity lives.
        NimSDK.observerCharRoomMessage(incomingChatRoomMsg, true);

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the flag so the tip overlay stays hidden on later broadcasts.
                PrefUtil.setBoolean(LiveSteamActivity.this, "have_show_live_tip_layout", true);
                tipLayout.setVisibility(View.GONE);
            }
        });

    }


    /**
     * Draws the pushed item card from hotType: empty hides it; "goods" shows name, price and first
     * photo; "auctionGoods" shows title, remaining time, and either the current bid or an ended or
     * no-bid text, judged against the server-adjusted clock. The card is only made visible while
     * isShowLayout is true.
     */
    private void setSellView() {
        tvBid.setBackgroundResource(R.drawable.bg_round_gray2);
        if (TextUtils.isEmpty(hotType)) {
            sellingLl.setVisibility(View.GONE);
            return;
        }
        if (isShowLayout) {
            sellingLl.setVisibility(View.VISIBLE);
        }
        if ("goods".equals(hotType)) {
            tvLabel.setText("急速购");
            // The speed label is shown only for items flagged isSpeed, and goods cards never show
            // the time field.
            tvLabel.setVisibility(hotGoods.isSpeed() ? View.VISIBLE : View.GONE);
            tvTime.setVisibility(View.GONE);
            tvBid.setBackgroundResource(R.drawable.bg_round_gray2);
            tvBid.setText("取消推荐");

            if (hotGoods == null) {
                return;
            }
            tvName.setText(hotGoods.getName());
            tvMoney.setSymbol("￥");
            tvMoney.setMoneyText(hotGoods.getPrice());
            // With no photo keys the method returns here, so the goods image keeps whatever it
            // showed before.
            if (hotGoods.getPhotoKeys() == null || hotGoods.getPhotoKeys().size() <= 0) {
                return;
            }
            ImageLoaderManager.loadImage(this, Contain.getImageUrl(this, hotGoods.getPhotoKeys().get(0)), ivGoods);
        } else if ("auctionGoods".equals(hotType)) {
            tvLabel.setText("急速拍");
            tvLabel.setVisibility(hotAuction.isSpeed() ? View.VISIBLE : View.GONE);
            tvBid.setBackgroundResource(R.drawable.bg_round_gray2);
            tvBid.setText("取消推荐");
            tvTime.setVisibility(View.VISIBLE);
            if (hotAuction == null) {
                return;
            }
            if (hotAuction.getPhotoKeys() != null && hotAuction.getPhotoKeys().size() > 0) {
                ImageLoaderManager.loadImage(this, Contain.getImageUrl(this, hotAuction.getPhotoKeys().get(0)), ivGoods);
            }
            // The end time arrives as a UTC string and is converted to epoch milliseconds before
            // the comparison below.
            long endAtLong = TimeUtils.UTCStringToLong(hotAuction.getAuctionEndAt());
            Bidder bidder = hotAuction.getBidder();
            if(bidder!=null){
                // The converted nickname is written back into hotAuction's bidder, so the
                // countdown callback later reads the same converted name.
                bidder.setNickname(ValidateUtil.getPhoneNumFromStr(bidder.getNickname()));
            }

            // Server time is device time plus differenceTime; for example, device 1,000,000 plus
            // offset 5,000 against an end of 1,004,000 gives 1,005,000 ≥ 1,004,000, so the card
            // shows the ended state.
            if ((System.currentTimeMillis() + differenceTime) >= endAtLong) {
                tvTime.setText("已结束");
                tvName.setText(hotAuction.getTitle());
                tvMoney.setSymbol("");
                tvMoney.setMoneyText("拍卖结束");
                // The ended and no-bid texts use 14sp, while a real bid amount is drawn at 15sp.
                tvMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                // Still running: shows the remaining time text, then the bid when a bidder exists,
                // or a no-bid text otherwise.
                String auctionTime = TimeUtils.getLiveAuctionTime(hotAuction.getAuctionEndAt());
                tvTime.setText(auctionTime);
                if (bidder != null) {
                    tvName.setText(hotAuction.getTitle());
                    tvMoney.setSymbol("￥");
                    tvMoney.setMoneyText(hotAuction.getBid() + "");
                    tvMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                } else {
                    tvName.setText(hotAuction.getTitle());
                    tvMoney.setSymbol("");
                    tvMoney.setMoneyText("暂无出价");
                    tvMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                }
            }
        }
    }

    /**
     * @desc 创建推流控制器
     */
    private CapturePreviewController getCaptureController() {
        // Each call builds a new controller bound to this activity as both context and UI; only
        // initController calls it.
        return new CapturePreviewController(this, this, qualityFlag);
    }


    //===========================================推流控制===========================================================

    //生命周期管控 controller
    private void initController() {
        // The controller reads the same launch intent, then starts and stops the push and switches
        // the mirror, in that order.
        mController = getCaptureController();
        mController.handleIntent(getIntent());
        mController.liveStartStop();
        mController.switchMirror();
    }

    /**
     * Activity start and stop are mapped to the controller's resume and pause, so the camera keeps
     * running while the activity is only partly covered.
     */
    @Override
    public void onStart() {
        super.onStart();
        mController.onResume();
    }

    @Override
    public void normalFinish() {

    }

    @Override
    public void onStartLivingFinished() {
        // Fades the icon row from fully visible to invisible over 5 seconds; fill-after keeps it
        // invisible once the animation ends.
        AlphaAnimation scale = new AlphaAnimation(1f, 0f);
        scale.setDuration(5000);
        scale.setFillAfter(true);
        llIcon.startAnimation(scale);
        showSuccessDialog("直播开始");

        //直播推流开始
        getPresenter().updateLiveStatus("living");

    }

    @Override
    public void onStopLivingFinished() {
    }

    @Override
    public void onDisconnect() {
        // On a disconnect the controller's start/stop toggle is called again.
        mController.liveStartStop();
    }

    @Override
    public void onAudioPermissionError() {
    }

    @Override
    public void onCameraPermissionError() {
    }

    @Override
    public void onStartInit() {
        // Shows a loading dialog while the push is being prepared.
        showLoding("直播准备中", false);
    }

    /**
     * @param goodsData 商品数据
     * @desc 选择商品
     */

    public void showShopPop(LivingAllGoods.DataBean goodsData) {
        // A null result shows a message and opens no dialog.
        if (goodsData == null) {
            showSuccessDialog("商品数据查询失败");
            return;
        }
        if (livingGoodsDialog == null) {
            // The hot-push callbacks take no action here; the card is refreshed from chat-room
            // messages instead.
            livingGoodsDialog = new LivingGoodsDialog(this, mLiveId, new LivingGoodsDialog.OnHotPushCallBack() {
                @Override
                public void onHotPush(String goodsId, String type, String auctionKey) {
                }

                @Override
                public void onCancelHotPush() {
                }
            });
        }
        // The dialog is shown first and given its data afterwards, so the reused dialog refreshes
        // its contents on each open.
        livingGoodsDialog.show();
        livingGoodsDialog.setCancelable(true);
        livingGoodsDialog.setData(goodsData);
    }

    /**
     * @desc直播暂停操作
     */

    private void showPauseLiveUI() {
        // Marks the broadcast as paused so that a LIVE_PAUSE event does not open a second prompt.
        isPause = true;
        TwoBtnDialog confirmDialog = new TwoBtnDialog(this);
        confirmDialog.show();
        confirmDialog.setTitle("直播暂停中");
        confirmDialog.setImage(R.mipmap.live_icon_pause);
        confirmDialog.setContent("暂停超过20分钟会自动结束直播");
        confirmDialog.setLeft("结束直播");
        confirmDialog.setRight("继续直播");
        // "End" closes this prompt and opens the exit confirmation; clickEndLive lets that
        // confirmation resume the push if the host then declines.
        confirmDialog.setOnLeftListent(v -> {
            clickEndLive = true;
            confirmDialog.dismiss();
            exitLiveDialog();
        });
        // "Continue" clears the pause flag, restores the status through the record or the plain
        // path, tells the room to resume, and restarts the push and audio.
        confirmDialog.setOnRightListent(v -> {
            isPause = false;
            com.vellelio.juyiting.utils.T.showShort(LiveSteamActivity.this, "继续直播");
            if (isRecordFlag) {
                getPresenter().resetRecord(mLiveId, "continue", isRecordFlag);
            } else {
                //重置直播状态
                getPresenter().updateLiveStatus("living");
                // Only the non-record branch dismisses the dialog here.
                confirmDialog.dismiss();
            }
            // Sends the continue tip string to the room; the incoming handler drops this exact
            // string, so it never shows up as a chat row.
            NimSDK.sendTipMassage(mImRoomId, "TElWRV9DT05USU5VRQ==");
            mController.replayLive();
            mController.setAudioSwitch();
        });
        // The pause tip is sent and the push paused after the dialog listeners are set; the
        // incoming handler drops this exact string as well.
        NimSDK.sendTipMassage(mImRoomId, "TElWRV9QQVVTRQ==");
        mController.pauseLive();
    }

    /**
     * @param content 发送消息
     */
    private void sendNormalMessage(final String content) {
        // Empty text shows a warning and sends nothing; a missing user also sends nothing.
        if (TextUtils.isEmpty(content)) {
            SnackbarUtils.with(tvSend).setMessage("弹幕内容不能为空").showWarning();
            return;
        }
        if (user == null) {
            return;
        }
        // A shop account sends its sell grade with flag 2, and any other account sends its buy
        // grade with flag 0; the last argument is 0 for ordinary chat.
        NimSDK.sendMassage(mImRoomId, content, "shop".equals(user.getType()) ? user.getSellGrade() : user.getBuyGrade(), "shop".equals(user.getType()) ? 2 : 0, 0);
        // The callback appends the sent message locally and scrolls to it; a failure shows a toast
        // with the message text.
        NimSDK.setCallBack(new NimSDK.MessageCallBack() {
            @Override
            public void sendSuccess(ChatRoomMessage chatRoomMessage) {
                messageAdapter.addData(chatRoomMessage);
                rvMessage.scrollToPosition(messageAdapter.getData().size() - 1);
            }

            @Override
            public void sendFailed(String s) {
                ToastUtils.showShort(content);
            }
        });
        // The input is cleared and the keyboard closed straight after sending, without waiting for
        // the result.
        sendEdit.setText("");
        closeKeyBord();
        // The card comes back whenever hotType is set, regardless of isShowLayout.
        sellingLl.setVisibility(TextUtils.isEmpty(hotType) ? View.GONE : View.VISIBLE);

    }

    /**
     * @desc显示发送界面
     */
    private void showSendMessageUI() {
        // 跳转键盘
        rlSend.setVisibility(View.VISIBLE);
        // Focuses the input and opens the keyboard; the send listener is assigned again on each
        // open and always sends the current text.
        sendEdit.setFocusable(true);
        InputMethodUtils.openKeybord(sendEdit, this);
        tvSend.setOnClickListener(view -> sendNormalMessage(sendEdit.getText().toString()));
    }


    /**
     * @desc显示分享界面
     */
    private void showShareUI() {
        // Requests storage permissions with request code 10010 and asks for the share data in the
        // same step, without waiting for the permission result.
        requestPermissions("分享需要申请权限", 10010, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        getPresenter().requestShareData(mLiveId);
    }


    public void closeKeyBord() {
        // Hides the input bar and closes the keyboard for the edit field.
        rlSend.setVisibility(View.GONE);
        InputMethodUtils.closeKeybord(sendEdit, LiveSteamActivity.this);
    }


    /**
     * @desc点击事件中心节点
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // When the input bar is open, a touch on the root closes it 150 ms later; the event still
        // always goes to the gesture detector.
        if (rlSend.getVisibility() == View.VISIBLE) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeKeyBord();
                }
            }, 150);
        }
        // The detector's result decides whether this listener consumes the touch.
        return mGestureDetector.onTouchEvent(motionEvent);
    }

    private void initGesture() {
        myGestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The fling can arrive without its down event, and then nothing is toggled.
                if (e1 == null || e2 == null) {
                    return false;
                }
                // Worked example: a fling from x 400 to x 250 gives leftDistance 150 > 100 and
                // hides the overlay, while 250 to 400 gives rightDistance 150 and shows it.
                float leftDistance = e1.getX() - e2.getX();
                float rightDistance = e2.getX() - e1.getX();
                if (leftDistance > FLING_MIN_DISTANCE
                        && Math.abs(velocityX) > FLING_MIN_VELOCITY) {
                    showLayout(false);
                } else if (rightDistance > FLING_MIN_DISTANCE
                        && Math.abs(velocityX) > FLING_MIN_VELOCITY) {
                    showLayout(true);
                }
                // Always returns false, so a fling is never reported as consumed.
                return false;
            }
        };
        mGestureDetector = new GestureDetector(this, myGestureListener);
        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        // The root sends its touches to onTouch, and making the root and the list long-clickable
        // keeps them receiving the rest of each gesture after the down event, which fling
        // detection needs.
        rootLayout.setOnTouchListener(this);
        rootLayout.setLongClickable(true);
        rvMessage.setLongClickable(true);
    }

    /**
     * true shows the header, chat and bottom bar, plus the card only if hotType is set; false
     * hides all four and records that the overlay is hidden.
     */
    private void showLayout(boolean flag) {
        if (flag) {
            isShowLayout = flag;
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

    /**
     * @desc点击事件
     */
    @OnClick({R.id.iv_close, R.id.iv_twist, R.id.iv_voice, R.id.iv_store, R.id.iv_pause_live, R.id.iv_share, R.id.selling_ll, R.id.iv_goods, R.id.ll_message, R.id.tv_bid})
    public void onViewClicked(View view) {
        // Routes the bound clicks; each case hands off to a dialog, the controller, the presenter
        // or the router.
        switch (view.getId()) {
            case R.id.ll_message:
                showSendMessageUI();
                break;
            case R.id.iv_twist:
                mController.switchCam();
                break;
            case R.id.iv_voice:
                mController.switchAudio();
                break;
            case R.id.iv_store:
                getGoodsData();
                break;
            case R.id.iv_pause_live:
                // With recording on, the pause goes through resetRecord; otherwise the pause
                // dialog opens at once and the status is reported as "pausing".
                if (isRecordFlag) {
                    getPresenter().resetRecord(mLiveId, "pausing", isRecordFlag);
                } else {
                    showPauseLiveUI();
                    getPresenter().updateLiveStatus("pausing");
                }
                break;
            case R.id.iv_close:
                exitLiveDialog();
                break;
            case R.id.iv_share:
                showShareUI();
                break;
            case R.id.tv_bid:
                // Sends empty type and id to the hot-push endpoint; the card's button is labelled
                // to cancel the current recommendation.
                setHotPush("", "");
                break;
            case R.id.iv_goods:
            case R.id.selling_ll:
                // A goods card opens the goods detail by id. Any other hotType, including none,
                // opens the auction page if hotAuction exists; the current time is appended as a
                // query value, so each URL differs.
                if ("goods".equals(hotType)) {
                    if (hotGoods != null) {
                        ARouter.getInstance().build("/visitor/goodsDetailNew").withString("goodsID", hotGoods.getId()).navigation();
                    }
                } else {
                    if (hotAuction != null) {
                        ARouter.getInstance().build("/visitor/auction_info_x5webview")
                                .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/" + "auctionGoodDetail2.html" + "?id=" + hotAuction.getId() + "&time=" + System.currentTimeMillis())
                                .navigation();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * @desc离开回调确认
     */
    @Override
    public void onBackPressed()
    {
        // super is never called, so back only opens the exit prompt and never closes the screen by
        // itself.
        exitLiveDialog();
    }

    private void exitLiveDialog() {
        // Raised while the prompt is open so a LIVE_PAUSE event cannot stack a pause prompt on
        // top.
        isPause = true;
        TwoBtnDialog confirmDialog = new TwoBtnDialog(this);
        confirmDialog.show();
        confirmDialog.setTitle("是否结束直播");
        confirmDialog.setImage(R.mipmap.live_icon_end);
        confirmDialog.setLeft("是的");
        confirmDialog.setRight("否");
        // "Yes" asks the presenter to exit with code 0; exitLiveSuccess is the method that leaves
        // the room and finishes the activity.
        confirmDialog.setOnLeftListent(view -> {
            isPause = false;
            confirmDialog.dismiss();
            getPresenter().exitLive(0);
        });
        confirmDialog.setOnRightListent(v -> {
            // Only when the prompt was reached from the pause dialog does "no" resume the push,
            // the same way the continue button does, and then reset clickEndLive.
            if (clickEndLive) {
                if (isRecordFlag) {
                    getPresenter().resetRecord(mLiveId, "continue", isRecordFlag);
                } else {
                    //重置直播状态
                    getPresenter().updateLiveStatus("living");
                    confirmDialog.dismiss();
                }
                NimSDK.sendTipMassage(mImRoomId, "TElWRV9DT05USU5VRQ==");
                mController.replayLive();
                mController.setAudioSwitch();
                clickEndLive = false;
            }
            isPause = false;
            confirmDialog.dismiss();
        });
    }

    public void getGoodsData() {
        // The result comes back through getGoodsDataSuccess or getGoodsDataFailed.
        getPresenter().getGoodsData(mLiveId);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The one-second countdown is created only once per activity, on the first resume, and
        // onDestroy stops it and clears the field.
        if (timeCountUtils == null) {
            timeCountUtils = new TimeCountUtils(callBack);
            timeCountUtils.startCount(1);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground closes the keyboard and the input bar.
        closeKeyBord();
    }

    @Override
    public void onStop() {
        super.onStop();
        mController.onPause();
    }

    @Override
    protected void onDestroy() {
        // Tears down the push first, then the exit request, the message observer, the EventBus
        // subscription, any pending status poll, the countdown and the receiver, and finally
        // resets the stored live flag before super.onDestroy.
        mController.onDestroy();
        getPresenter().exitLive(0);
        NimSDK.observerCharRoomMessage(incomingChatRoomMsg, false);
        EventBus.getDefault().unregister(this);
        handler.removeCallbacks(runnable);
        if (timeCountUtils != null) {
            timeCountUtils.stopCount();
            timeCountUtils = null;
        }
        if (msgReceiver != null) {
            unregisterReceiver(msgReceiver);
            msgReceiver = null;
        }
        SPUtils.getInstance("KEY").put("live_status", false);
        super.onDestroy();

    }

    @Override
    public void checkInitVisible(PublishParam param) {

    }

    @Override
    public void setPreviewSize(boolean fullscreen, int width, int height) {
    }

    @Override
    public void setStartBtnClickable(boolean clickable) {

    }

    @Override
    public void setAudioBtnState(boolean audioOpened) {
        // Swaps the icon and shows a message that matches the new audio state.
        ivVoice.setImageResource(audioOpened ? R.mipmap.live_icon_voice : R.mipmap.live_icon_no_voice);
        showMessageDialog(audioOpened ? "取消禁音成功" : "已禁音,直播间用户将听不到您的声音");
    }

    @Override
    public void setVideoBtnState(boolean videoOpened) {

    }


    @Override
    public void setSurfaceView(boolean isFilter) {
        // Exactly one of the two render views is visible; getDisplaySurfaceView returns the
        // matching one for the same flag.
        if (isFilter) {
            mNeteaseFilterView.setVisibility(View.VISIBLE);
            mNeteaseView.setVisibility(View.GONE);
        } else {
            mNeteaseView.setVisibility(View.VISIBLE);
            mNeteaseFilterView.setVisibility(View.GONE);
        }

    }

    @Override
    public void setFilterSeekBarVisible(boolean isVisible) {

    }

    @Override
    public int getWaterMarkDrawable() {
        return 0;
    }

    @Override
    public View getDisplaySurfaceView(boolean isFilter) {
        return isFilter == true ? mNeteaseFilterView : mNeteaseView;
    }

    @Override
    public void showAudioAnimate(boolean isFilter) {

    }

    /**
     * Countdown timer created in onResume; it calls callBack on each tick.
     */
    private TimeCountUtils timeCountUtils;
    /**
     * Current frame of the going-once/twice/thrice sequence, from 1 up to LIVE_TIME_COUNT; it is 0
     * outside the final window.
     */
    private int timeCount;

    //倒计时监听
    TimeCountUtils.CountCallBack callBack = () -> {
        if (!"auctionGoods".equals(hotType)) {
            return;
        }
        if (hotAuction == null) {
            return;
        }
        long endAtLong = TimeUtils.UTCStringToLong(hotAuction.getAuctionEndAt());
        if ((System.currentTimeMillis() + differenceTime) >= endAtLong) {
            // The hammer plays only if the countdown had reached its last frame before the end
            // passed, so an auction with no bid in the final window ends without it.
            if (timeCount > Constants.LIVE_TIME_COUNT - 1) {
                timeCount = 0;
                llPrice.setVisibility(View.GONE);
                playGif();
            }
            // Comparing the text makes the finished-state update run only once, not on every later
            // tick.
            if (!tvTime.getText().toString().equals("已结束")) {
                tvTime.setText("已结束");
                Bidder bidder = hotAuction.getBidder();
                tvBid.setBackgroundResource(R.drawable.bg_round_gray2);
                // With no bidder the card reads as unsold; with a bidder it reads as sold.
                if (bidder == null) {
                    tvMoney.setMoneyText("拍卖结束");
                    tvBid.setText("已流拍");
                } else {
                    tvBid.setText("已成交");
                }
            }
        } else {
            String auctionTime = TimeUtils.getLiveAuctionTime(hotAuction.getAuctionEndAt());
            tvTime.setText(auctionTime);
            // Milliseconds left on the server-adjusted clock, which drive the frame number below.
            long millisInFuture = endAtLong - (System.currentTimeMillis() + differenceTime);
            Bidder bidder = hotAuction.getBidder();
            if (millisInFuture < Constants.LIVE_TIME_COUNT * 1000 && bidder != null) {
                if (isShowLayout) {
                    sellingLl.setVisibility(View.VISIBLE);
                }
                // Converts the seconds left into a rising frame number. For example, with
                // LIVE_TIME_COUNT of 12 and 7,500 ms left: 7,500/1000 = 7, 7 % 12 = 7, 12 − 1 − 7
                // = 4, and after the increment 5, which is the "second call" frame.
                timeCount = Constants.LIVE_TIME_COUNT - 1 - (int) (millisInFuture / 1000 % Constants.LIVE_TIME_COUNT);
                timeCount++;
                llPrice.setVisibility(View.VISIBLE);
                // Frames 1, 5 and 9 pop in the first, second and third call with the bidder and
                // bid; frames 4, 8 and 12 shrink the panel away before the next call.
                switch (timeCount) {
                    case 1:
                        llPrice.setBackgroundResource(R.mipmap.img_bg_auction_price_one);
                        tvCount.setText(ValidateUtil.getPhoneNumFromStr(bidder.getNickname()));
                        tvAuctionMoney.setText("第一次 ￥" + hotAuction.getBid());
                        startBigAnim();
                        break;
                    case 4:
                        startSmallAnim();
                        break;
                    case 5:
                        llPrice.setBackgroundResource(R.mipmap.img_bg_auction_price_two);
                        tvCount.setText(ValidateUtil.getPhoneNumFromStr(bidder.getNickname()));
                        tvAuctionMoney.setText("第二次 ￥" + hotAuction.getBid());
                        startBigAnim();
                        break;
                    case 8:
                        startSmallAnim();
                        break;
                    case 9:
                        llPrice.setBackgroundResource(R.mipmap.img_bg_auction_price_three);
                        tvCount.setText(ValidateUtil.getPhoneNumFromStr(bidder.getNickname()));
                        tvAuctionMoney.setText("第三次 ￥" + hotAuction.getBid());
                        startBigAnim();
                        break;
                    case 12:
                        startSmallAnim();
                        break;
                    default:
                        break;
                }
            } else {
                timeCount = 0;
                // Outside the final window the price panel is hidden unless a bid pop animation is
                // still running.
                if (!isPlayBig) {
                    llPrice.setVisibility(View.GONE);
                }
            }
        }
    };


    /**
     * 竞价布局出现动画
     */
    private void startBidAnim() {
        // Scales the panel from 0 up to full size, holds it, and scales back to 0 over 2 seconds;
        // isPlayBig is true from start to end of the animation.
        llPrice.setVisibility(View.VISIBLE);
        // The first call creates the set and later calls cancel the running one, so rapid bids
        // restart the animation.
        if (set == null) {
            set = new AnimatorSet();
        } else {
            set.cancel();
        }

        ObjectAnimator bidScaleX = ObjectAnimator.ofFloat(llPrice, "scaleX", 0, 1, 1, 1, 1, 1, 1, 0);
        ObjectAnimator bidScaleY = ObjectAnimator.ofFloat(llPrice, "scaleY", 0, 1, 1, 1, 1, 1, 1, 0);
        set.playTogether(bidScaleX, bidScaleY);
        set.setDuration(2000).start();
        // A listener is added to the shared set on each call.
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
     * 开拍出价
     */
    private void startBigAnim() {
        // Scales the panel from 0 to full size over 500 ms; each call builds its own set, which is
        // not tracked, so it cannot be cancelled.
        llPrice.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator bidScaleX = ObjectAnimator.ofFloat(llPrice, "scaleX", 0, 1);
        ObjectAnimator bidScaleY = ObjectAnimator.ofFloat(llPrice, "scaleY", 0, 1);
        set.playTogether(bidScaleX, bidScaleY);
        set.setDuration(500).start();
    }

    /**
     * 竞价布局消失动画
     */
    private void startSmallAnim() {
        // The reverse of startBigAnim: scales from full size down to 0 over 500 ms.
        llPrice.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator bidScaleX = ObjectAnimator.ofFloat(llPrice, "scaleX", 1, 0);
        ObjectAnimator bidScaleY = ObjectAnimator.ofFloat(llPrice, "scaleY", 1, 0);
        set.playTogether(bidScaleX, bidScaleY);
        set.setDuration(500).start();
    }

    /**
     * gif动画
     */
    private void playGif() {
        // Loads the hammer image into ivHammer without disk caching before it is shown.
        Glide.with(LiveSteamActivity.this)
                .load(R.mipmap.hammer)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                ).into(ivHammer);

        ivHammer.setVisibility(View.VISIBLE);
        // Plays the hammer animation once; when it completes, the image is hidden and the sale
        // dialog opens for whatever hotAuction holds at that moment.
        ImageLoaderManager.playGif(this, R.mipmap.hammer, 1, ivHammer, new ImageLoaderManager.GifListener() {
            @Override
            public void gifPlayComplete() {
                ivHammer.setVisibility(View.GONE);
                showAuctionSuccess(hotAuction);
            }
        });
    }

    /**
     * 拍卖成功
     */
    private void showAuctionSuccess(HotAuction hotAuction) {
        // A null auction shows nothing; both dialog buttons only dismiss it.
        if (hotAuction != null) {
            AuctionSuccessDialog auction = new AuctionSuccessDialog(this, hotAuction, false);
            auction.show();
            auction.setGoListent(view -> {
                auction.dismiss();
            });
            auction.setCloseListent(view -> {
                auction.dismiss();
            });
        }
    }


    /**
     * Local ChatRoomMessage used only as the first chat row. getFromNick returns the stored user's
     * id, or an empty string when no user is stored; every other getter returns null, 0 or false,
     * and every setter ignores its argument.
     */
    ChatRoomMessage welChatRoomMessage = new ChatRoomMessage() {
        @Override
        public String getFromNick() {
            if (APP.getInstance().getUser_2() != null)
                return APP.getInstance().getUser_2().getUser().getId();
            else return "";
        }

        @Override
        public AttachStatusEnum getAttachStatus() {
            return null;
        }

        @Override
        public MsgAttachment getAttachment() {
            return null;
        }

        @Override
        public CustomChatRoomMessageConfig getChatRoomConfig() {
            return null;
        }

        @Override
        public ChatRoomMessageExtension getChatRoomMessageExtension() {
            return null;
        }

        @Override
        public CustomMessageConfig getConfig() {
            return null;
        }

        @Override
        public String getContent() {
            return null;
        }

        @Override
        public MsgDirectionEnum getDirect() {
            return null;
        }

        @Override
        public String getFromAccount() {
            return null;
        }

        @Override
        public int getFromClientType() {
            return 0;
        }

        @Override
        public Map<String, Object> getLocalExtension() {
            return null;
        }

        @Override
        public MemberPushOption getMemberPushOption() {
            return null;
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return null;
        }

        @Override
        public NIMAntiSpamOption getNIMAntiSpamOption() {
            return null;
        }

        @Override
        public String getPushContent() {
            return null;
        }

        @Override
        public Map<String, Object> getPushPayload() {
            return null;
        }

        @Override
        public Map<String, Object> getRemoteExtension() {
            return null;
        }

        @Override
        public String getSessionId() {
            return null;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return null;
        }

        @Override
        public MsgStatusEnum getStatus() {
            return null;
        }

        @Override
        public int getTeamMsgAckCount() {
            return 0;
        }

        @Override
        public int getTeamMsgUnAckCount() {
            return 0;
        }

        @Override
        public long getTime() {
            return 0;
        }

        @Override
        public String getUuid() {
            return null;
        }

        @Override
        public boolean hasSendAck() {
            return false;
        }

        @Override
        public boolean isHighPriorityMessage() {
            return false;
        }

        @Override
        public boolean isRemoteRead() {
            return false;
        }

        @Override
        public boolean isTheSame(IMMessage imMessage) {
            return false;
        }

        @Override
        public boolean needMsgAck() {
            return false;
        }

        @Override
        public void setAttachStatus(AttachStatusEnum attachStatusEnum) {

        }

        @Override
        public void setAttachment(MsgAttachment msgAttachment) {

        }

        @Override
        public void setChatRoomConfig(CustomChatRoomMessageConfig customChatRoomMessageConfig) {

        }

        @Override
        public void setClientAntiSpam(boolean b) {

        }

        @Override
        public void setConfig(CustomMessageConfig customMessageConfig) {

        }

        @Override
        public void setContent(String s) {

        }

        @Override
        public void setDirect(MsgDirectionEnum msgDirectionEnum) {

        }

        @Override
        public void setFromAccount(String s) {

        }

        @Override
        public void setLocalExtension(Map<String, Object> map) {

        }

        @Override
        public void setMemberPushOption(MemberPushOption memberPushOption) {

        }

        @Override
        public void setMsgAck() {

        }

        @Override
        public void setNIMAntiSpamOption(NIMAntiSpamOption nimAntiSpamOption) {

        }

        @Override
        public void setPushContent(String s) {

        }

        @Override
        public void setPushPayload(Map<String, Object> map) {

        }

        @Override
        public void setRemoteExtension(Map<String, Object> map) {

        }

        @Override
        public void setStatus(MsgStatusEnum msgStatusEnum) {

        }
    };


    /**
     * 接收聊天室消息
     */
    Observer<List<ChatRoomMessage>> incomingChatRoomMsg = chatRoomMessages -> {
        //房间内消息
        if (chatRoomMessages != null && chatRoomMessages.size() > 0) {

            for (int i = 0; i < chatRoomMessages.size(); i++) {
                List<ChatRoomMessage> messages = chatRoomMessages;
                // Custom messages are handled here and never reach the chat list; the continue
                // after the try moves on to the next message.
                if (messages != null && messages.size() > 0 && messages.get(i).getMsgType() == MsgTypeEnum.custom) {
                    //自定义消息:商品推送
                    HotPushAttachment mAttachment = (HotPushAttachment) messages.get(i).getAttachment();
                    try {
                        int type = mAttachment.getType();
                        // Type 20002 clears the card before any payload is read, so a clear
                        // message needs no data.
                        if (type == 20002) {
                            hotType = null;
                            setSellView();
                            continue;
                        }
                        // The attachment data is turned into a string and parsed by Gson into the
                        // bean for its type.
                        String content = mAttachment.getData().toString();
                        Gson gson = new Gson();
                        switch (type) {
                            // 20000 and 20001 replace the current card with a goods or an auction
                            // item and play the card's entry animation.
                            case 20000:
                                hotType = "goods";
                                hotGoods = gson.fromJson(content, HotGoods.class);
                                setSellView();
                                goodsAnimation.startInterAnimation(sellingLl);
                                break;
                            case 20001:
                                hotType = "auctionGoods";
                                hotAuction = gson.fromJson(content, HotAuction.class);
                                setSellView();
                                goodsAnimation.startInterAnimation(sellingLl);
                                break;
                            // 20003 carries a new bid. It updates the goods dialog's end time,
                            // fills the price panel, marks the bid animation as running before it
                            // starts, and then redraws the card.
                            case 20003:
                                hotType = "auctionGoods";
                                hotAuction = gson.fromJson(content, HotAuction.class);
                                if (livingGoodsDialog != null) {
                                    livingGoodsDialog.setHotAuctionEndTime(hotAuction.getAuctionEndAt(), hotAuction.getBidder());
                                }
                                llPrice.setBackgroundResource(R.mipmap.img_bg_auction_price_one);
                                isPlayBig = true;
                                // A payload without a bidder throws here; the catch below then
                                // skips the rest of the update for that message.
                                tvCount.setText(hotAuction.getBidder().getNickname());
                                tvAuctionMoney.setText("￥" + hotAuction.getBid());
                                startBidAnim();
                                setSellView();
                                break;
                            case 20004:
                                // 20004 shows a payment banner whose text is passed through
                                // getPhoneNumFromStr first.
                                PaySuccess paySuccess = gson.fromJson(content, PaySuccess.class);
                                String content1 = paySuccess.getContent();
                                String newContent = ValidateUtil.getPhoneNumFromStr(content1);
                                payAnimation.startAnimation(newContent, "", LiveTipsAnimation.TYPE_PAY, tvBidSuccess);
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                // The pause and continue tip strings this activity sends are dropped, so they
                // never appear as chat rows.
                if (messages != null && messages.size() > 0 && !TextUtils.isEmpty(messages.get(i).getContent()) && messages.get(i).getContent().equals("TElWRV9QQVVTRQ==")) {
                    continue;
                }
                if (messages != null && messages.size() > 0 && !TextUtils.isEmpty(messages.get(i).getContent()) && messages.get(i).getContent().equals("TElWRV9DT05USU5VRQ==")) {
                    continue;
                }
                // A message containing this marker is shown as a toast with the marker replaced by
                // a space; there is no continue, so it is also added to the chat list below.
                if (messages != null && messages.size() > 0 && !TextUtils.isEmpty(messages.get(i).getContent()) && messages.get(i).getContent().contains("TElWRV9FWFBMQUlO")) {
                    String tipContent = messages.get(i).getContent().replace("TElWRV9FWFBMQUlO", " ");
                    com.vellelio.juyiting.utils.T.showShort(LiveSteamActivity.this, tipContent);
                }
                if (messages != null && messages.size() > 0 && !TextUtils.isEmpty(messages.get(i).getContent()) && messages.get(i).getContent().equals("TElWRV9TVE9Q")) {
                    continue;
                }
                if (messages != null && messages.size() > 0) {
                    // The sub-list holds just message i, so this inner loop runs once.
                    for (ChatRoomMessage message : messages.subList(i, i + 1)) {
                        if (message.getAttachment() != null && message.getAttachment() instanceof ChatRoomNotificationAttachment) {

                            ChatRoomNotificationAttachment notification = (ChatRoomNotificationAttachment) message.getAttachment();
                            String targets = "";
                            String content1 = "";
                            if (notification != null) {
                                targets = ChatRoomNotificationHelper.getTargetNicks(notification);
                                // 对该通知消息解析，解析成文字
                                content1 = ChatRoomNotificationHelper.getNotificationTextWithTargets(notification);
                            }

                            if (!TextUtils.isEmpty(content1)) {
                                boolean isYourSeft = ChatRoomNotificationHelper.isYourSeft(notification);
                                String content2 = "进入直播间";
                                // Together with the inner test this reduces to: the notice text is
                                // "进入直播间" and the notice is not about this user. So others
                                // entering show a welcome banner with their nicknames, and the
                                // host's own entry does not.
                                if (!isYourSeft || !content2.equals(content1)) {
                                    if (content2.equals(content1)) {
                                        welcomAnimation.startAnimation(targets, "", LiveTipsAnimation.TYPE_WELCOME, tvWelcome);
                                    }
                                }
                            }

                        } else {
                            // Ordinary messages are appended only when their content is not empty.
                            if (!TextUtils.isEmpty(message.getContent()) || (message.getAttachment() != null && (message.getAttachment() instanceof ChatRoomNotificationAttachment))) {
                                messageAdapter.addData(message);
                            }
                        }
                    }
                    // Scrolls to the newest row after each message.
                    rvMessage.scrollToPosition(messageAdapter.getData().size() - 1);
                }


                // Room info is requested once for each message in the batch.
                NIMClient.getService(ChatRoomService.class).fetchRoomInfo(mImRoomId).setCallback(new RequestCallback<ChatRoomInfo>() {
                    @Override
                    public void onSuccess(ChatRoomInfo chatRoomInfo) {
                    }

                    @Override
                    public void onFailed(int i) {
                    }

                    @Override
                    public void onException(Throwable throwable) {
                    }
                });
            }
        }
    };

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // For the four listed platforms a completed share adds 4 to the art value and posts a
            // share notice in the room. The remaining listed case opens LiveShareDialog with the
            // same listener, once both the live and the share data have been loaded.
            switch (share_media) {
                case QQ:
                case WEIXIN:
                case WEIXIN_CIRCLE:
                case QZONE:
                    ArtValueUtils.getInstance().addArtValue(4);
                    sendShareMessage();
                    break;
                case KAKAO:
                    if (mLiveData != null && mShareData != null) {
                        LiveShareDialog shareDialog = new LiveShareDialog(LiveSteamActivity.this, mLiveData.getTitle(), mLiveData.getCoverKey(), mShareData.getShareUrl());
                        shareDialog.setUmShareListener(umShareListener);
                        shareDialog.show();
                        // The online count comes from the latest status poll; before the first
                        // poll result an empty string is passed.
                        shareDialog.setAnchorInfo(mLiveData.getUser().getAvatarKey(), mLiveData.getShop().getName(), mOnlineData != null ? mOnlineData.getOnlineNum() + "人" : "");
                    }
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
    public void startRecordSuccess() {
        // Shows a toast and records that recording is running.
        com.vellelio.juyiting.utils.T.showShort(this, "已开启录制直播");
        isRecording = true;
    }

    @Override
    public void endRecordSuccess() {
        com.vellelio.juyiting.utils.T.showShort(this, "已结束录制直播");
        isRecording = false;
    }

    @Override
    public void pauseLiveSuccess() {
        showPauseLiveUI();
    }

    @Override
    public void continueLiveSuccess() {
        dialogLivePause.dismiss();
    }

    @Override
    public void operateRecordFailed() {
        com.vellelio.juyiting.utils.T.showShort(this, "操作失败");
    }

    @Override
    public void getGoodsDataSuccess(LivingAllGoods.DataBean result) {
        showShopPop(result);
    }

    @Override
    public void getGoodsDataFailed(String errorMessage) {
        ToastUtils.showShort(errorMessage);
    }

    @Override
    public void exitLiveSuccess(int exitCode) {
        // Sends the stop tip string, leaves the room and closes the activity; onDestroy then runs
        // the rest of the teardown.
        NimSDK.sendTipMassage(mImRoomId, "TElWRV9TVE9Q");
        NimSDK.exitChatRoom(mImRoomId);
        finish();
    }

    @Override
    public void requestShareDataSuccess(SharedBean data) {
        // Keeps the share data so the dialog in umShareListener can use the share URL later.
        mShareData = data;
        // The image URL is the configured prefix plus the returned path, and the share panel opens
        // at the bottom of the window that holds tvUserName.
        new ShareUtils.Builder(this).setShareData(new ShareUtils.ShareData(data.getTitle(), data.getDescription(), Contain.getImageUrlPrefix(this) + data.getImageUrl(), data.getShareUrl(), ""))
                .setShareListener(umShareListener)
                .builder(4, "", false)
                .showAtLocation(tvUserName, Gravity.BOTTOM, 0, 0);
    }

    private void sendShareMessage() {
        if (user == null) {
            return;
        }
        // Sends to the room id stored in mLiveData rather than mImRoomId. A shop account uses flag
        // 1 here (2 for ordinary chat), and the last argument is 2 for a share notice.
        NimSDK.sendMassage(mLiveData.getRoom_id(), "分享了直播间",
                "shop".equals(user.getType()) ? user.getSellGrade() : user.getBuyGrade(), "shop".equals(user.getType()) ? 1 : 0, 2);
        // Replaces the send callback, so the share result appends its own row to the chat list.
        NimSDK.setCallBack(new NimSDK.MessageCallBack() {
            @Override
            public void sendSuccess(ChatRoomMessage chatRoomMessage) {
                messageAdapter.addData(chatRoomMessage);
                rvMessage.scrollToPosition(messageAdapter.getData().size() - 1);
            }

            @Override
            public void sendFailed(String s) {
                ToastUtils.showShort("分享直播间" + s);
            }
        });
    }

    @Override
    public void requestShareDataFailed(String errorMessage) {
        com.vellelio.juyiting.utils.T.showShort(this, "获取分享数据失败" + errorMessage);
    }

    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tip_layout)
    RelativeLayout tipLayout;
    @BindView(R.id.rl_head_layout)
    RelativeLayout rlHeadLayout;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    /**
     * Reported-live dialog, created on first use and reused on later status replies.
     */
    private OneBtnDialog oneBtnDialog;

    /**
     * @param data 请求直播信息
     */
    @Override
    public void requestRealLiveSuccess(final LivingDetail.DataBean data, boolean bl) {
        // Always updates the online count. Only "reported" stops polling: any pending run is
        // removed and the dialog shown; every other status polls again after 8 seconds.
        mOnlineData = data;
        tvOnlineNum.setText(data.getOnlineNum() + "人在线");
        if ("reported".equals(mOnlineData.getStatus())) {
            handler.removeCallbacks(runnable);
            showReportedLiveUI();
        } else if ("idle".equals(mOnlineData.getStatus())) {
            handler.postDelayed(runnable, 8000L); // 8s后执行run方法
        } else if ("living".equals(mOnlineData.getStatus())) {
            handler.postDelayed(runnable, 8000L); // 8s后执行run方法
        } else {
            handler.postDelayed(runnable, 8000L); // 8s后执行run方法
        }
    }

    @Override
    public void requestRealLiveFailed(String errorMessage) {
        // A failed poll is retried after the same 8 second delay, so one error does not stop the
        // polling.
        handler.postDelayed(runnable, 8000L); // 8s后执行run方法
    }

    /**
     * Delivered on the main thread. LIVE_PAUSE opens the pause dialog and reports "pausing" unless
     * a pause or exit prompt is already open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        String msg = event.getMessage();
        if (EventConfig.LIVE_PAUSE.equals(msg)) {
            if (!isPause) {
                showPauseLiveUI();
                getPresenter().updateLiveStatus("pausing");
            }
        } else if (EventConfig.LIVE_STOP.equals(msg)) {
        }
    }

    /**
     * @param hotType   商品类型
     * @param auctionId 商品id
     * @desc 推送商品
     */
    public void setHotPush(String hotType, String auctionId) {
        LiveAPI liveApi = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(LiveAPI.class);
        HttpController.getInstance().getService().setRequsetApi(liveApi.hotPush(mLiveId, new HotPushBody(hotType, auctionId))).call(new HttpResponseBodyCall<String>() {
            @Override
            public void onSuccessBody(String body) {
            }

            @Override
            public void onFailed(HttpException exception) {
                ToastUtils.showShort(exception.getMessage());
            }
        });
    }

    /**
     * @desc 被强制关闭后的dialog
     */
    private void showReportedLiveUI() {
        // Nothing is shown once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        if (oneBtnDialog == null) {
            oneBtnDialog = new OneBtnDialog(this);
        }
        // The confirm listener is set again on each show; it leaves the room and finishes without
        // calling the presenter's exit.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK, which is how share results reach
        // umShareListener.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
    }
}
