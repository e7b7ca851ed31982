/*
 * Plays a live room for a viewer and lays a chat room, a hot-item card and an auction countdown
 * over the video. Once the presenter delivers the room detail, requestLiveDetailComplete stores
 * mLiveData, applies the live status, draws the hot card, enters the chat room, starts the video
 * and starts the ticker that drives callBack's countdown. Chat-room pushes arrive in
 * incomingChatRoomMsg, which either changes hotType, hotGoods and hotAuction or appends rows to
 * the message list. A runnable polls the live status 8 s after each living reply. Outgoing chat,
 * share, bid and follow lines all go through NimSDK and are appended on success. onDestroy removes
 * the observers, leaves the room and clears the hot state.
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
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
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
import com.blankj.utilcode.util.SnackbarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.netease.neliveplayer.sdk.NELivePlayer;
import com.netease.neliveplayer.sdk.NESDKConfig;
import com.netease.nim.uikit.business.session.extension.HotPushAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.CustomChatRoomMessageConfig;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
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
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.LiveMenuAdapter;
import com.vellelio.juyiting.adapter.VideoMessageAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Constants;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.Bidder;
import com.vellelio.juyiting.bean.FoucusSuccess;
import com.vellelio.juyiting.bean.HotAuction;
import com.vellelio.juyiting.bean.HotGoods;
import com.vellelio.juyiting.bean.Imaccount;
import com.vellelio.juyiting.bean.KictOutBean;
import com.vellelio.juyiting.bean.LivingAllGoods;
import com.vellelio.juyiting.bean.LivingDetail;
import com.vellelio.juyiting.bean.PaySuccess;
import com.vellelio.juyiting.bean.ReportBean;
import com.vellelio.juyiting.bean.SharedBean;
import com.vellelio.juyiting.bean.ShopCoupon;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.bean.user.AttentionBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.helper.nimsdk.ChatRoomNotificationHelper;
import com.vellelio.juyiting.helper.nimsdk.NimSDK;
import com.vellelio.juyiting.mvp.shopCouponGet.ShopCouponGetPresenter;
import com.vellelio.juyiting.mvp.shopCouponGet.ShopCouponGetView;
import com.vellelio.juyiting.mvp.video.DaggerVideoCompnent;
import com.vellelio.juyiting.mvp.video.VideoContract;
import com.vellelio.juyiting.mvp.video.VideoModule;
import com.vellelio.juyiting.mvp.video.VideoPresenter;
import com.vellelio.juyiting.utils.ArtValueUtils;
import com.vellelio.juyiting.utils.CommonUtils;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.L;
import com.vellelio.juyiting.utils.LiveTipsAnimation;
import com.vellelio.juyiting.utils.PrefUtil;
import com.vellelio.juyiting.utils.TimeCountUtils;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.utils.ValidateUtil;
import com.vellelio.juyiting.view.LiveSurfaceView.FixedTextureVideoView;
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
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/visitor/video")
public class LiveVideoActivity extends BaseMVPActivity<VideoPresenter> implements VideoContract.IVideoView, View.OnTouchListener, ShopCouponGetView {
    /**
     * Compared with the raw difference of MotionEvent x positions in onFling, which is in pixels,
     * so the same swipe counts for more on a low-density screen.
     */
    private static final int FLING_MIN_DISTANCE=100;// 手势X,Y轴移动的最小距离
    /**
     * Zero means any nonzero horizontal speed passes, so in practice the distance alone decides
     * whether a swipe counts.
     */
    private static final int FLING_MIN_VELOCITY=0;// 移动的最小速度
    /**
     * Filled by the Dagger component in initDaggerPresenter, which then returns this same field as
     * the activity's presenter.
     */
    @Inject
    VideoPresenter mVideoPresenter;
    @BindView(R.id.rv_message)
    public RecyclerView rvMessage;
    @BindView(R.id.video_activity_video_view)
    public FixedTextureVideoView mVideoView;
    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.send_message_edit)
    EditText sendEdit;
    @BindView(R.id.rl_send)
    LinearLayout rlSend;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.live_pause_bg)
    ImageView pauseBg;
    @BindView(R.id.rl_pause_live_layout)
    RelativeLayout rlPauseLiveLayout;
    @BindView(R.id.tv_online_num)
    TextView tvOnlineNum;
    @BindView(R.id.tv_room_num)
    TextView tvRoomNum;
    @BindView(R.id.iv_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.live_end_img)
    ImageView ivLiveEnd;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rv_list_menu)
    RecyclerView rvListMenu;
    @BindView(R.id.tip_layout)
    RelativeLayout tipLayout;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.order_count_tv)
    TextView orderCountTv;
    @BindView(R.id.iv_coupon)
    ImageView ivCoupon;//优惠券
    @BindView(R.id.ll_message_tips)
    LinearLayout llMessageTips;
    @BindView(R.id.rl_head_layout)
    RelativeLayout rlHeadLayout;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_pay_success)
    TextView tvPaySuccess;

    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.heart_layout)
    HeartLayout heartLayout;

    @BindView(R.id.selling_ll)
    RelativeLayout sellingLl;//竞拍的布局
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_bid)
    TextView tvBid;
    @BindView(R.id.tv_money)
    MoneyTextView tvMoney;
    /**
     * Set in onPause and cleared in onResume, so the resume work (poll, ticker, order badge) runs
     * only when the screen comes back from a pause, not on the first start.
     */
    private boolean isResume = false;
    /**
     * Reassigned in showAuctionSuccess only when both the logged-in user and the bidder are known;
     * otherwise the value from the previous deal is passed to the dialog.
     */
    private boolean isSeft=false;

    /**
     * Room id read from the "DATA" intent extra in initData; every status poll sends it, and the
     * report bean uses it as the reported target.
     */
    private String lvsId = null;

    /**
     * Ticker that calls callBack. It is created in requestLiveDetailComplete or onResume when none
     * exists, and stopped and nulled only in onDestroy.
     */
    private TimeCountUtils timeCountUtils;
    /**
     * Stage within the final-seconds countdown, from 1 up to Constants.LIVE_TIME_COUNT while a
     * bidder exists in that window, and 0 outside it.
     */
    private int timeCount;                      //计时器所到的秒数
    /**
     * True from the moment a bid push arrives until the bid pop-in ends; while true, ticks outside
     * the final window leave llPrice visible.
     */
    private boolean isPlayBig = false;          //是否播放动画
    /**
     * Server time minus device time in ms, added to System.currentTimeMillis() in every auction
     * end check. Example: a server time 500 ms ahead of the device gives +500.
     */
    private long differenceTime = 0;            //服务器与手机时间差
    /**
     * Latest bid taken from a bid push. requestLiveHotTypeSuccess adopts server hot data only when
     * its bid is higher than this, so a reply carrying an older bid does not overwrite what the
     * push already drew.
     */
    private int newBid;                         //最新价
    private OneBtnDialog oneBtnDialog;
    /**
     * Stays null until a non-empty coupon list arrives; a later empty or null result hides the
     * icon but leaves this list as it was.
     */
    private List<ShopCoupon.DataBean.ShopCouponBean> mCouponBeans;
    /**
     * Follow record id passed to handleStar; onMessageEvent treats an empty or null value as not
     * followed.
     */
    private String attentionId;

    /**
     * Carries the status-poll runnable. removeCallbacks on it in onPause, onDestroy and on a
     * reported or idle status stops the polling.
     */
    Handler handler = new Handler();


    /**
     * One-shot status poll that does not repost itself: requestRealStatusSuccess posts it again 8
     * s later only while the room reports living, and onResume posts it after a pause.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Second argument 0 here; after entering the chat room, initRoomView calls the same
            // method with 1.
            mVideoPresenter.getLiveStatus(lvsId, 0);
        }

    };

    private LiveMenuAdapter liveMenuAdapter;
    /**
     * initView fills it with four phrases before initData builds the menu adapter from it; tapping
     * a phrase sends its text as a chat line.
     */
    private ArrayList<String> menuList = new ArrayList<>();

    private SendMessageLayout sendMessageLayout;
    private CustomPopWindow sendMessagePopWindow;
    private SurfaceHolder mSurfaceHolder;
    private SharedBean mShareData;
    private LivingDetail.DataBean mLiveData;
    private VideoMessageAdapter messageAdapter;
    private NELivePlayer mLivePlayer;
    private Surface surface;
    private View dialogView;
    private View inflate;
    private CustomDialog dialog;
    private GestureDetector mGestureDetector;
    private View rootLayout;
    /**
     * Logged-in user copied in initData. Each of the four send methods returns without sending
     * while it is null, so a guest can watch but posts nothing.
     */
    private UserData.UserBean user;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_auction_money)
    TextView tvAuctionMoney;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.iv_hammer)
    ImageView ivHammer;//锤子
    private HotGoods hotGoods;
    /**
     * Selects the card setSellView draws: "goods" uses hotGoods, "auctionGoods" uses hotAuction,
     * and null or empty hides the card. It is set from the room detail and from pushes, and
     * cleared by one push type and in onDestroy.
     */
    private String hotType;//热门类型
    /**
     * Replaced wholesale by detail loads and by the bid or new-auction pushes; callBack and
     * setSellView read its end time, bidder and bid on every redraw.
     */
    private HotAuction hotAuction;

    @BindView(R.id.iv_shop)
    ImageView ivShop;
    /**
     * Copied from mLiveData in initRoomView. The follow click does nothing while it is null, and
     * the share dialog and goods list read it for the shop name and owner.
     */
    private LivingDetail.DataBean.ShopBean shop;
    @BindView(R.id.tv_welcome)
    TextView tvWelcome;
    @BindView(R.id.tv_bid_success)
    TextView tvBidSuccess;
    @BindView(R.id.ll_icon)
    LinearLayout llIcon;
    @BindView(R.id.tv_send)
    TextView tvSend;


    private String pullPath;//直播流的拉流地址
    private BuyerGoodsListDialog buyerGoodsListDialog;//商品列表的对话框
    /**
     * Latest reply of the status poll; the share dialog prefers its online count over the one in
     * the first detail.
     */
    private LivingDetail.DataBean mOnLineData;
    private LiveTipsAnimation payAnimation = new LiveTipsAnimation();
    private LiveTipsAnimation welcomAnimation = new LiveTipsAnimation();
    private LiveTipsAnimation bidAnimation = new LiveTipsAnimation();
    private LiveTipsAnimation goodsAnimation = new LiveTipsAnimation();

    /**
     * The same listener is handed to the share popup and to the dialog opened in onResult, so a
     * share made from that dialog also comes back here.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // The first four platforms call addArtValue(4) and post a share line to the room; the
            // fifth case opens the in-app share dialog instead.
            switch (share_media) {
                case WEIXIN:
                case QZONE:
                case QQ:
                case WEIXIN_CIRCLE:
                    ArtValueUtils.getInstance().addArtValue(4);
                    sendShareMessage();
                    break;
                case KAKAO:
                    // Needs both the room detail and the share data; the dialog also reads shop,
                    // which initRoomView set from the same detail.
                    if (mLiveData != null && mShareData != null) {
                        LiveShareDialog shareDialog = new LiveShareDialog(LiveVideoActivity.this, mLiveData.getTitle(), mLiveData.getCoverKey(), mShareData.getShareUrl());
                        shareDialog.setUmShareListener(umShareListener);
                        shareDialog.show();
                        String headerUrl = mLiveData.getUser().getAvatarKey();
                        String leftText = shop.getName();
                        // Example: a polled count of 35 shows "35人" even when the first detail
                        // said 20.
                        String rightText = mOnLineData != null ? mOnLineData.getOnlineNum() + "人" : mLiveData.getOnlineNum() + "人";
                        shareDialog.setAnchorInfo(headerUrl, leftText, rightText);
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


    /**
     * Runs on each tick of timeCountUtils and redraws only the auction side of the card. Using
     * server-corrected time, it either shows the ended state, or the remaining time plus, during
     * the last LIVE_TIME_COUNT seconds with a bidder, the three-stage price countdown in llPrice.
     */
    TimeCountUtils.CountCallBack callBack = () -> {
        // Goods cards have no countdown, so ticks change nothing for them.
        if ("auctionGoods".equals(hotType) && hotAuction != null) {
            long auctionEndAt = TimeUtils.UTCStringToLong(hotAuction.getAuctionEndAt());
            // Device clock shifted by the server offset, so the end check compares against server
            // time rather than the phone's clock.
            long nowTime = System.currentTimeMillis() + differenceTime;
            if (nowTime >= auctionEndAt) {   //结束了
                // On the first tick after the end, if the countdown had reached its last stage,
                // the banner hides and the hammer gif plays, which then opens the deal dialog.
                // timeCount is reset first so this happens once.
                if (timeCount > Constants.LIVE_TIME_COUNT - 1) {
                    timeCount = 0;
                    llPrice.setVisibility(View.GONE);
                    playGif();
                }
                // Once the ended label is showing, later ticks return here so the labels and
                // background are not rewritten every second.
                if (tvTime.getText().toString().equals("已结束")) {
                    return;
                }
                tvTime.setText("已结束");
                // No bidder means the item went unsold; with a bidder it is marked as sold.
                if (hotAuction.getBidder() == null) {
                    tvMoney.setMoneyText("拍卖结束");
                    tvBid.setText("已流拍");
                } else {
                    tvBid.setText("已成交");
                }
                tvBid.setBackgroundResource(R.drawable.bg_round_gray2);
            } else {    //结束前
                String time = TimeUtils.getLiveAuctionTime(hotAuction.getAuctionEndAt());
                tvTime.setText(time);
                // Remaining ms until the auction end, in server time.
                long endTime = auctionEndAt - nowTime;
                Bidder bidder = hotAuction.getBidder();

                // Stages appear only in the final LIVE_TIME_COUNT seconds and only when someone
                // has bid; otherwise the else branch resets the stage.
                if (endTime < Constants.LIVE_TIME_COUNT * 1000 && bidder != null) {
                    // Here s is the whole seconds left, below LIVE_TIME_COUNT, so the stage works
                    // out to LIVE_TIME_COUNT minus s. For a count of 12, as the cases below imply,
                    // 11 s left gives stage 1 and 0 s left gives stage 12.
                    timeCount = (int) (Constants.LIVE_TIME_COUNT - (endTime / 1000) % Constants.LIVE_TIME_COUNT - 1);
                    timeCount = timeCount + 1;
                    llPrice.setVisibility(View.VISIBLE);
                    // Every four stages are one call of the price: the first stage of a group
                    // grows the banner, the fourth shrinks it, and the two in the middle only
                    // refresh the text. Stages 1-4, 5-8 and 9-12 use the first, second and third
                    // background and label.
                    switch (timeCount) {
                        case 1:
                            llPrice.setBackgroundResource(R.mipmap.img_bg_auction_price_one);
                            tvCount.setText(ValidateUtil.getPhoneNumFromStr(bidder.getNickname()));
                            tvAuctionMoney.setText("第一次 ￥" + hotAuction.getBid());
                            startBigAnim();
                            break;
                        case 2:
                        case 3:
                            llPrice.setBackgroundResource(R.mipmap.img_bg_auction_price_one);
                            tvCount.setText(ValidateUtil.getPhoneNumFromStr(bidder.getNickname()));
                            tvAuctionMoney.setText("第一次 ￥" + hotAuction.getBid());
                            break;
                        case 4:
                            llPrice.setBackgroundResource(R.mipmap.img_bg_auction_price_one);
                            tvCount.setText(ValidateUtil.getPhoneNumFromStr(bidder.getNickname()));
                            tvAuctionMoney.setText("第一次 ￥" + hotAuction.getBid());
                            startSmallAnim();
                            break;
                        case 5:
                            llPrice.setBackgroundResource(R.mipmap.img_bg_auction_price_two);
                            tvCount.setText(ValidateUtil.getPhoneNumFromStr(bidder.getNickname()));
                            tvAuctionMoney.setText("第二次 ￥" + hotAuction.getBid());
                            startBigAnim();
                            break;
                        case 6:
                        case 7:
                            llPrice.setBackgroundResource(R.mipmap.img_bg_auction_price_two);
                            tvCount.setText(ValidateUtil.getPhoneNumFromStr(bidder.getNickname()));
                            tvAuctionMoney.setText("第二次 ￥" + hotAuction.getBid());
                            break;
                        case 8:
                            llPrice.setBackgroundResource(R.mipmap.img_bg_auction_price_two);
                            tvCount.setText(ValidateUtil.getPhoneNumFromStr(bidder.getNickname()));
                            tvAuctionMoney.setText("第二次 ￥" + hotAuction.getBid());
                            startSmallAnim();
                            break;
                        case 9:
                            llPrice.setBackgroundResource(R.mipmap.img_bg_auction_price_three);
                            tvCount.setText(ValidateUtil.getPhoneNumFromStr(bidder.getNickname()));
                            tvAuctionMoney.setText("第三次 ￥" + hotAuction.getBid());
                            startBigAnim();
                            break;
                        case 10:
                        case 11:
                            llPrice.setBackgroundResource(R.mipmap.img_bg_auction_price_three);
                            tvCount.setText(ValidateUtil.getPhoneNumFromStr(bidder.getNickname()));
                            tvAuctionMoney.setText("第三次 ￥" + hotAuction.getBid());
                            break;
                        case 12:
                            llPrice.setBackgroundResource(R.mipmap.img_bg_auction_price_three);
                            tvCount.setText(ValidateUtil.getPhoneNumFromStr(bidder.getNickname()));
                            tvAuctionMoney.setText("第三次 ￥" + hotAuction.getBid());
                            startSmallAnim();
                            break;
                        default:
                            break;

                    }

                } else {
                    // Outside the final window the stage resets, and the banner hides unless a
                    // fresh bid's pop-in is still running.
                    timeCount = 0;
                    if (!isPlayBig) {
                        llPrice.setVisibility(View.GONE);
                    }
                }
            }
        }
    };

    /**
     * Placeholder first row of the message list, added in initData. getFromNick returns the
     * logged-in user's id, or an empty string when there is none. Every other getter returns
     * null, 0 or false, and every setter does nothing.
     */
    ChatRoomMessage welChatRoomMessage=new ChatRoomMessage() {
        @Override
        public String getFromNick() {
            UserData userData = APP.getInstance().getUser_2();
            return userData != null && userData.getUser() != null ? userData.getUser().getId() : "";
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
        public String getFromAccount() {
            return null;
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return null;
        }

        @Override
        public int getFromClientType() {
            return 0;
        }

        @Override
        public MsgDirectionEnum getDirect() {
            return null;
        }

        @Override
        public MsgAttachment getAttachment() {
            return null;
        }

        @Override
        public String getContent() {
            return null;
        }

        @Override
        public long getTime() {
            return 0;
        }

        @Override
        public boolean isRemoteRead() {
            return false;
        }

        @Override
        public String getUuid() {
            return null;
        }

        @Override
        public MsgStatusEnum getStatus() {
            return null;
        }

        @Override
        public AttachStatusEnum getAttachStatus() {
            return null;
        }

        @Override
        public MemberPushOption getMemberPushOption() {
            return null;
        }

        @Override
        public CustomMessageConfig getConfig() {
            return null;
        }

        @Override
        public CustomChatRoomMessageConfig getChatRoomConfig() {
            return null;
        }

        @Override
        public Map<String, Object> getPushPayload() {
            return null;
        }

        @Override
        public NIMAntiSpamOption getNIMAntiSpamOption() {
            return null;
        }

        @Override
        public Map<String, Object> getRemoteExtension() {
            return null;
        }

        @Override
        public Map<String, Object> getLocalExtension() {
            return null;
        }

        @Override
        public boolean isTheSame(IMMessage message) {
            return false;
        }

        @Override
        public boolean needMsgAck() {
            return false;
        }

        @Override
        public boolean hasSendAck() {
            return false;
        }

        @Override
        public void setMsgAck() {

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
        public boolean isHighPriorityMessage() {
            return false;
        }

        @Override
        public void setDirect(MsgDirectionEnum direct) {

        }

        @Override
        public void setMemberPushOption(MemberPushOption option) {

        }

        @Override
        public void setConfig(CustomMessageConfig config) {

        }

        @Override
        public void setChatRoomConfig(CustomChatRoomMessageConfig config) {

        }

        @Override
        public void setPushPayload(Map<String, Object> pushPayload) {

        }

        @Override
        public void setRemoteExtension(Map<String, Object> remoteExtension) {

        }

        @Override
        public void setLocalExtension(Map<String, Object> remoteExtension) {

        }

        @Override
        public void setClientAntiSpam(boolean clientAntiSpam) {

        }

        @Override
        public void setAttachment(MsgAttachment attachment) {

        }

        @Override
        public void setContent(String content) {

        }

        @Override
        public void setStatus(MsgStatusEnum status) {

        }

        @Override
        public void setAttachStatus(AttachStatusEnum attachStatus) {

        }

        @Override
        public void setFromAccount(String account) {

        }

        @Override
        public ChatRoomMessageExtension getChatRoomMessageExtension() {
            return null;
        }

        @Override
        public String getPushContent() {
            return null;
        }

        @Override
        public void setPushContent(String pushContent) {

        }

        @Override
        public void setNIMAntiSpamOption(NIMAntiSpamOption option) {

        }
    };
    /**
     * Chat-room push handler. A custom message is handled and processing goes on with the next
     * message of the batch. A plain message whose content equals one of three fixed strings
     * switches the pause or stop UI and is not listed.
     */
    Observer<List<ChatRoomMessage>> incomingChatRoomMsg = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            if (messages != null && messages.size() > 0) {
                for (int i = 0; i < messages.size(); i++) {
                    if (messages != null && messages.size() > 0) {
                        // Custom messages are read as HotPushAttachment, whose type code picks one
                        // of the branches below; plain messages go to the else branch.
                        if (messages.get(i).getMsgType() == MsgTypeEnum.custom) {
                            HotPushAttachment attachment = (HotPushAttachment) messages.get(i).getAttachment();       //自定义消息类型

                            // Parse or null errors inside any branch are printed, and the loop
                            // goes on with the next message, so one bad push does not drop the
                            // rest of the batch.
                            try {
                                Gson gson = new Gson();
                                int type = attachment.getType();
                                // This type clears the hot item before the payload check, so it
                                // works with an empty payload.
                                if (type == 20002) {
                                    //取消热门商品
                                    hotType = null;
                                    setSellView();
                                    continue;
                                } else {
                                    String content = attachment.getData().toString();

                                    // Every other type needs a payload; an empty one skips this
                                    // message.
                                    if(TextUtils.isEmpty(content)){
                                        continue;
                                    }

                                    if (type == 20003) {      //竞拍出价
                                        hotType = "auctionGoods";
                                        hotAuction = gson.fromJson(content, HotAuction.class);
                                        // Kept so requestLiveHotTypeSuccess will not replace this
                                        // bid with an older one.
                                        newBid = hotAuction.getBid();
                                        mLiveData.setHotAuctionGoods(hotAuction);
                                        llPrice.setBackgroundResource(R.mipmap.img_bg_auction_price_one);
                                        // Raised before the animation starts, so a tick that lands
                                        // in between does not hide the banner.
                                        isPlayBig = true;
                                        tvCount.setText(ValidateUtil.getPhoneNumFromStr(hotAuction.getBidder().getNickname()));
                                        tvAuctionMoney.setText("￥" + newBid);
                                        // Hides the follow button when the push says the anchor is
                                        // followed and the bidder is the logged-in user.
                                        if (hotAuction.isFocusAnchor() && APP.getInstance().getUser_2() != null && APP.getInstance().getUser_2().getUser().getId().equals(hotAuction.getBidder().getId())) {
                                            tvAttention.setVisibility(View.GONE);
                                        }
                                        startBidAnim();
                                        setSellView();
                                    } else if (type == 20000) {
                                        hotType = "goods";
                                        hotGoods = gson.fromJson(content, HotGoods.class);
                                        setSellView();
                                        // The goods push and the new-auction push play the card's
                                        // entry animation; a bid push only redraws the card and
                                        // plays the price pop-in.
                                        goodsAnimation.startInterAnimation(sellingLl);
                                    } else if (type == 20001) {      //热门竞拍商品
                                        hotType = "auctionGoods";
                                        hotAuction = gson.fromJson(content, HotAuction.class);
                                        mLiveData.setHotAuctionGoods(hotAuction);
                                        setSellView();
                                        goodsAnimation.startInterAnimation(sellingLl);
                                    } else if (type == 50001) {  //踢出直播间
                                        // Only the viewer whose chat account id matches the
                                        // payload leaves the room; everyone else ignores it.
                                        KictOutBean entity = gson.fromJson(content, KictOutBean.class);
                                        Imaccount imaccount = APP.getInstance().getUser_2().getUser().getImAccount();
                                        if (imaccount.getAccid() != null) {
                                            if (imaccount.getAccid().equals(entity.getAccid())) {
                                                ToastUtils.showShort("您已被主播移出直播间");
                                                finish();
                                            }
                                        }
                                    } else if (type == 20004) {   //成功支付
                                        PaySuccess entity = gson.fromJson(content, PaySuccess.class);
                                        String phoneNumFromStr = ValidateUtil.getPhoneNumFromStr(entity.getContent());
                                        // The payload text goes through getPhoneNumFromStr before
                                        // it is shown in the pay tip.
                                        payAnimation.startAnimation(phoneNumFromStr, "", LiveTipsAnimation.TYPE_PAY, tvBidSuccess);

                                    } else if (type == 20005) {

                                        FoucusSuccess success = gson.fromJson(content, FoucusSuccess.class);

                                        // Only the viewer named in the payload posts the follow
                                        // line to the room.
                                        if (APP.getInstance().getUser_2().getUser().getId().equals(success.getId())) {
                                            sendAttentionMessage();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // No custom message ever becomes a chat row.
                            continue;
                        } else {
                            if (messages != null && messages.size() > 0) {
                                if (!TextUtils.isEmpty(messages.get(i).getContent())) {
                                    if (messages.get(i).getContent().equals("TElWRV9QQVVTRQ==")) {
                                        showPauseLiveUI(true);
                                        continue;
                                    } else if (messages.get(i).getContent().equals("TElWRV9DT05USU5VRQ==")) {
                                        showPauseLiveUI(false);
                                        continue;
                                    } else if (messages.get(i).getContent().equals("TElWRV9TVE9Q")) {
                                        showStopLiveUI();
                                        continue;
                                    }
                                }
                            }

                            if (messages != null && messages.size() > 0) {
                                // subList(i, i + 1) is a one-element view, so this inner loop
                                // handles only message i.
                                for (ChatRoomMessage message : messages.subList(i, i + 1)) {
                                    // Room notifications become a welcome tip and never a chat
                                    // row.
                                    if (message.getAttachment() != null && (message.getAttachment() instanceof ChatRoomNotificationAttachment)) {
                                        ChatRoomNotificationAttachment attachment = (ChatRoomNotificationAttachment) message.getAttachment();
                                        String nicks = "";
                                        String target = "";
                                        if (attachment != null) {
                                            target = ChatRoomNotificationHelper.getTargetNicks(attachment);
                                            nicks = ChatRoomNotificationHelper.getNotificationTextWithTargets(attachment);
                                        }
                                        //处理欢迎提示
                                        if (!TextUtils.isEmpty(nicks)) {
                                            // Both the viewer's own entry and anyone else's entry
                                            // show the same welcome tip with the target nick.
                                            if (ChatRoomNotificationHelper.isYourSeft(attachment) && "进入直播间".equals(nicks)) {
                                                welcomAnimation.startAnimation(target, "", LiveTipsAnimation.TYPE_WELCOME, tvWelcome);
                                            } else if ("进入直播间".equals(nicks)) {
                                                welcomAnimation.startAnimation(target, "", LiveTipsAnimation.TYPE_WELCOME, tvWelcome);

                                            }
                                        }
                                    } else {
                                        // In this branch the attachment is never a room
                                        // notification, so the message is listed only when its
                                        // content is non-empty.
                                        if (TextUtils.isEmpty(message.getContent()) && (message.getAttachment() == null || !(message.getAttachment() instanceof ChatRoomNotificationAttachment))) {
                                        } else {
                                            messageAdapter.addData(message);
                                        }
                                    }
                                }
                                // Scrolls to the last row after each plain message, even when
                                // nothing was added.
                                rvMessage.scrollToPosition(messageAdapter.getData().size() - 1);
                            }
                        }
                    }
                }
            }
        }
    };
    /**
     * Registered in initListener and removed in onDestroy; it ignores every status change it
     * receives.
     */
    private final Observer<IMMessage> msgStatusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {

        }
    };
    NELivePlayer.OnPreparedListener onPreparedListener = new NELivePlayer.OnPreparedListener() {
        @Override
        public void onPrepared(NELivePlayer nelivePlayer) {
            mLivePlayer.start();
        }
    };
    /**
     * Keeps mSurfaceHolder in step with the surface and rebinds the player's display whenever the
     * surface changes size or format.
     */
    SurfaceHolder.Callback mSHCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            mSurfaceHolder = holder;
            if (mLivePlayer != null) {
                mLivePlayer.setDisplay(mSurfaceHolder);
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            mSurfaceHolder = holder;
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            mSurfaceHolder = null;
            mLivePlayer.setDisplay(null);
        }
    };
    /**
     * Request code for the storage permission asked in initListener; sharing uses its own code,
     * 10010.
     */
    private static final int PERMISSIONS_CODE = 400;

    private boolean isMessageTouch;

    /**
     * Order matters here: views are bound before initView touches them, initView fills menuList
     * before initData builds its adapter, and initData reads lvsId before the delayed poll sends
     * it.
     */
    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        // Swipe-back is off, so a horizontal swipe reaches the fling detector and toggles the
        // overlay instead of closing the page.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        setContentView(R.layout.video_activity);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Unregistered at the end of onDestroy; onMessageEvent receives the bid, follow and
        // purchase events.
        EventBus.getDefault().register(this);

        /** 禁止休眠*/
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Fixed 70% brightness, applied to this window only.
        lp.screenBrightness = 0.7f;
        getWindow().setAttributes(lp);
        LoginManager.getInstance().getUser();
        // Created before the init methods and before any detail load, since
        // requestLiveDetailComplete and onResume call it.
        shopCouponGetPresenter=new ShopCouponGetPresenter(this);
        initView();
        initData();
        initListener();
        initGesture();
        // First status poll 8 s after start; requestRealStatusSuccess chains the later ones.
        handler.postDelayed(runnable, 1000 * 8);
    }


    /**
     * After the base class runs, asks for the live status once more with argument 0 and calls
     * addArtValue(2) on each creation of the activity, including a recreation.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVideoPresenter.getLiveStatus(lvsId, 0);

        /**
         *
         * 添加观看直播的用户 艺术币
         */

        ArtValueUtils.getInstance().addArtValue(2);

    }


    private void initView() {
        // The tip layout keeps showing until it is closed once; tvClose stores true under the same
        // key.
        boolean isPromptDialogFirstShow = PrefUtil.getBoolean(this, "have_show_live_tip_layout", false);
        tipLayout.setVisibility(isPromptDialogFirstShow ? View.GONE : View.VISIBLE);
        ivVoice.setVisibility(View.GONE);
        mVideoView.requestFocus();
        llPrice.setVisibility(View.GONE);
        ivHammer.setVisibility(View.GONE);
        menuList.add("多少钱");
        menuList.add("我喜欢");
        menuList.add("点赞");
        menuList.add("好看");
    }


    private void initData() {
        UserData user = APP.getInstance().getUser_2();
        if (user != null) {
            this.user = user.getUser();
        }
        // Starts from the offset APP kept from an earlier room, until requestLiveDetailComplete
        // computes a fresh one for this room.
        differenceTime = APP.getInstance().getDifferenceTime();
        lvsId = getIntent().getStringExtra("DATA");
        //聊天消息
        messageAdapter = new VideoMessageAdapter(null);
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        rvMessage.setAdapter(messageAdapter);
        // The placeholder row goes in first, so it is always row 0 before any chat arrives.
        messageAdapter.addData(welChatRoomMessage);
        //底部菜单List
        liveMenuAdapter = new LiveMenuAdapter(menuList);
        // Four columns, so the four phrases fit in one row.
        rvListMenu.setLayoutManager(new GridLayoutManager(this, 4));
        rvListMenu.setAdapter(liveMenuAdapter);
        liveMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String content = liveMenuAdapter.getData().get(position);
                sendNormalMessage(content);
            }
        });
        // Any touch on the chat list hides the input bar; returning false leaves scrolling to the
        // list.
        rvMessage.setOnTouchListener(new View.OnTouchListener() {
                                         @Override
                                         public boolean onTouch(View v, MotionEvent event) {
                                             closeKeyBord();
                                             return false;
                                         }
                                     }
        );
    }

    /**
     * Only the bid pop-in keeps its AnimatorSet in a field, so the next bid can cancel it; the
     * stage animations use local sets.
     */
    private AnimatorSet set;


    /**
     * Bid pop-in: the previous AnimatorSet is cancelled and replaced before restart, so rapid bids
     * do not stack scale animations. The keyframes scale from 0 to 1, hold, then back to 0 over 2
     * s.
     */
    private void startBidAnim() {
        llPrice.setVisibility(View.VISIBLE);
        if (set != null) {
            set.cancel();
        }
        set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(llPrice, "scaleX", new float[]{0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f}),
                ObjectAnimator.ofFloat(llPrice, "scaleY", new float[]{0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f}));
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
     * Grows the banner from zero to full size in 0.5 s on the first tick of each price stage.
     */
    private void startBigAnim() {
        llPrice.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(llPrice, "scaleX", new float[]{0.0f, 1.0f}),
                ObjectAnimator.ofFloat(llPrice, "scaleY", new float[]{0.0f, 1.0f}));
        set.setDuration(500).start();
    }

    /**
     * The reverse of startBigAnim, run on the last tick of each stage so the banner is gone before
     * the next one pops in.
     */
    private void startSmallAnim() {
        llPrice.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(llPrice, "scaleX", new float[]{1.0f, 0.0f}),
                ObjectAnimator.ofFloat(llPrice, "scaleY", new float[]{1.0f, 0.0f}));
        set.setDuration(500).start();
    }

    /**
     * Loads the hammer gif into ivHammer and plays it once through ImageLoaderManager; on
     * completion the hammer hides and the deal dialog opens for whatever hotAuction holds at that
     * moment.
     */
    private void playGif() {
        Glide.with(this).load(R.mipmap.hammer).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(ivHammer);
        ivHammer.setVisibility(View.VISIBLE);
        ImageLoaderManager.playGif(this, R.mipmap.hammer, 1, ivHammer, new ImageLoaderManager.GifListener() {
            @Override
            public void gifPlayComplete() {
                ivHammer.setVisibility(View.GONE);
                showAuctionSuccess(hotAuction);
            }
        });
    }


    /**
     * Shows the deal dialog, telling it whether the logged-in user is the winning bidder. Does
     * nothing when data is null.
     */
    private void showAuctionSuccess(HotAuction data) {
        if (data != null) {
            //恭喜你成交
            APPUser loginUser = LoginManager.getInstance().getUser();
            Bidder bidder = data.getBidder();
            if(loginUser!=null&&bidder!=null){
                isSeft=loginUser.getId().equals(bidder.getId());
            }
            AuctionSuccessDialog dialog = new AuctionSuccessDialog(this, data,isSeft);
            dialog.show();
            // Half a second later the user's data is refetched, so requestMineDataSuccess can show
            // the unpaid-order badge for the new order.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    shopCouponGetPresenter.requestMy();
                }
            }, 500);

            // The dialog's go button opens the order list at tab index 1, the same target as the
            // badge.
            dialog.setGoListent(v -> {
                Intent intent = new Intent(this, MyOrderActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
                dialog.dismiss();
            });
            dialog.setCloseListent(v -> dialog.dismiss());
        }
    }


    /**
     * Runs the resume work only after a pause. The poll restarts only when detail exists; the
     * ticker is created only when none exists, and since nothing but onDestroy stops it, after a
     * pause it is normally still running.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isResume) {
            isResume = false;
            InputMethodUtils.closeKeybord(sendEdit, this);
            if (mLiveData != null) {
                handler.postDelayed(runnable, 1000 * 8);
                if (timeCountUtils == null) {
                    timeCountUtils = new TimeCountUtils(callBack);
                    timeCountUtils.startCount(1);
                }
            }
            if(shopCouponGetPresenter!=null){
                shopCouponGetPresenter.requestMy();
            }
        }
    }

    /**
     * Flags the next onResume, hides the input bar and stops the status polling while the screen
     * is away.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isResume = true;
        closeKeyBord();
        handler.removeCallbacks(runnable);
    }

    /**
     * Hides the input bar as well as the keyboard; taps on the chat list, taps on the root view
     * and each sent message call it.
     */
    public void closeKeyBord() {
        rlSend.setVisibility(View.GONE);
        InputMethodUtils.closeKeybord(sendEdit, this);
    }

    private void initListener() {

        // Guests go to login; logged-in users open the order list at tab index 1.
        orderCountTv.setOnClickListener(v -> {
            if(!LoginManager.getInstance().isLogin()){
                startActivity(new Intent(getContext(), LoginActivity.class));
            }else{
                Intent intent = new Intent(this, MyOrderActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
            }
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
                // The toast shows on each change once the text reaches 30 or more characters;
                // nothing is trimmed here.
                if (editable.length() > 29) {
                    ToastUtils.showShort("最多输入30个字");
                }
            }
        });
        // When the keyboard closes, the input bar hides and the overlay comes back, undoing an
        // earlier left fling.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }
            @Override
            public void keyBoardHide(int height) {
                rlSend.setVisibility(View.GONE);
                showLayout(true);
            }
        });
        llMessage.setOnClickListener(v -> {
            showSendMessageLayout();
        });
        ivClose.setOnClickListener(v -> {
            finish();
        });
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefUtil.setBoolean(LiveVideoActivity.this,"have_show_live_tip_layout",true);
                tipLayout.setVisibility(View.GONE);
            }
        });

        // Storage permission is asked with PERMISSIONS_CODE on every start of the screen.
        requestPermissions("需要请求存储权限,否则直播功能会有问题", PERMISSIONS_CODE, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE});
        // Registers for chat-room pushes. onDestroy unregisters it.
        NimSDK.observerCharRoomMessage(incomingChatRoomMsg, true);
        // Removed in onDestroy together with the room message observer.
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(msgStatusObserver, true);
        tvAttention.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Guests are sent to login. Otherwise handleStar gets the viewer id, the shop
                // owner and the current attentionId; nothing is sent while shop has not loaded.
                if(!LoginManager.getInstance().isLogin()){
                    LoginManager.getInstance().toLogin(getContext());
                }else {
                    String user_id = LoginManager.getInstance().getUser().getId();
                    if (shop != null) {
                        String beAttendUser = shop.getUser();
                        getPresenter().handleStar(user_id, beAttendUser, attentionId);
                    }
                }
            }
        });

    }

    private GestureDetector.SimpleOnGestureListener myGestureListener;


    /**
     * Left flings hide the overlay and right flings show it; onFling returns false on every path,
     * so the detector never reports the touch as consumed.
     */
    private void initGesture(){
        myGestureListener=new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

                // Without both events there is no distance to measure.
                if (e1 == null || e2 == null) return false;

                // Example: a finger moving from x=400 to x=250 gives leftDistance=150, which passes the 100
                // px threshold as a left fling and hides the overlay. A move from 250 to 400 is a
                // right fling and shows it.
                float leftDistance = e1.getX() - e2.getX();
                float rightDistance = e2.getX() - e1.getX();

                if (leftDistance > FLING_MIN_DISTANCE
                        && Math.abs(velocityX) > FLING_MIN_VELOCITY) {// 向左滑
                    //dismiss
                    showLayout(false);
                    return false;
                } else if (rightDistance > FLING_MIN_DISTANCE
                        && Math.abs(velocityX) > FLING_MIN_VELOCITY) {// 向右滑
                    //show
                    showLayout(true);
                }
                return false;
            }
        };
        mGestureDetector = new GestureDetector(this, myGestureListener);


        // The root view passes every touch to onTouch. Long-clickable makes the view accept the
        // down event that the detector leaves unconsumed, so it keeps receiving the move and up
        // events a fling needs.
        rootLayout = findViewById(R.id.video_main);
        rootLayout.setOnTouchListener(this);
        rootLayout.setLongClickable(true);
        rvMessage.setLongClickable(true);
    }

    /**
     * Needs mLiveData and is called from requestLiveDetailComplete. It fills the header, enters
     * the chat room and fades the icon strip out over 5 s; setFillAfter keeps the strip
     * transparent afterwards.
     */
    public void initRoomView() {
        shop = mLiveData.getShop();
        LivingDetail.DataBean.UserBean user = mLiveData.getUser();
        if (user != null) {

            Glide.with(getContext()).load(Contain.getImageUrl(this,user.getAvatarKey())).apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).centerCrop()).into(ivPhoto);
        }
        if (shop != null) {
            tvUserName.setText(shop.getName());
        }
        tvOnlineNum.setText(mLiveData.getOnlineNum() + "人在线");
        tvRoomNum.setText("ID:" + mLiveData.getNo());
        // An idle room shows zero online, whatever count the detail carried.
        if (mLiveData.getStatus().equals("idle")) {
            tvOnlineNum.setText("0人在线");
        }
        // Callback first, room id last; on success a status poll with argument 1 runs, on failure
        // the error code is shown.
        NimSDK.enterChartRoom(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData enterChatRoomResultData) {
                L.e(enterChatRoomResultData.toString());
                mVideoPresenter.getLiveStatus(lvsId, 1);
            }

            @Override
            public void onFailed(int code) {
                com.vellelio.juyiting.utils.T.showShort(LiveVideoActivity.this, "加入聊天室失败，错误码：" + code);
            }

            @Override
            public void onException(Throwable exception) {
                L.d(exception.getMessage());
            }
        }, mLiveData.getRoom_id());
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(5 * 1000);
        alphaAnimation.setFillAfter(true);
        llIcon.startAnimation(alphaAnimation);

    }

    /**
     * Releases any earlier player, initialises the player SDK, fixes mVideoView's size to its
     * current width and height, and starts it on the given path. requestLiveDetailComplete passes
     * the RTMP pull URL from the detail.
     */
    private void initPlayer(String hlsPath) {
        pullPath = hlsPath;
        if (mLivePlayer != null) {
            mLivePlayer.reset();
            mLivePlayer.release();
            mLivePlayer = null;
        }
        NESDKConfig config = new NESDKConfig();
        NELivePlayer.init(this, config);
        mVideoView.setFixedSize(
                mVideoView.getWidth(), mVideoView.getHeight());
        mVideoView.invalidate();
        //准备视频
        mVideoView.setVideoPath(hlsPath);
        //播放视频
        mVideoView.start();

    }

    @Override
    public VideoPresenter initDaggerPresenter() {
        // Builds the component with this activity as the view and injects mVideoPresenter before
        // returning it.
        DaggerVideoCompnent.builder().videoModule(new VideoModule(this)).build().injects(this);
        return mVideoPresenter;
    }

    /**
     * Runs on the main thread. Bid and purchase events both post a bid line; follow events change
     * the follow state only when they concern this room's anchor.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        String tag = event.getMessage();
        if (EventConfig.LIVE_BID_REFRESH.equals(tag)) {    //出价成功
            // event.getPosition() carries the amount; a position of 500 posts "出价￥500".
            sendBidMessage("出价￥" + event.getPosition());
        } else if (EventConfig.LIVE_ATTENTION.equals(tag)) {  //关注主播
            String userId = event.getContent();
            String attentionId = event.getPostId();
            //如果添加或取消了关注，附带此id
            if (mLiveData != null && userId.equals(mLiveData.getUser().getId())) {
                // The new record id is stored on the detail and copied into attentionId for the
                // next handleStar call.
                mLiveData.setAttentionId(attentionId);
                // A non-empty id means followed; an empty or null id means the follow was removed.
                mLiveData.setIsAttention(!TextUtils.isEmpty(attentionId));
                this.attentionId = mLiveData.getAttentionId();
                initHasStarted(mLiveData.isIsAttention());
                if (mLiveData.isIsAttention()) {
                    sendAttentionMessage();
                }
            }
        } else if (EventConfig.LIVE_BUY_GOODS_REFRESH.equals(tag)) {    //购物
            String content = event.getContent();
            sendBidMessage("出价￥" + content);
        }
    }

    /**
     * Shows the coupons that getShopCouponsSuccess last kept.
     */
    private void showCouponDialog() {
        MoreCouponDialog couponDialog = new MoreCouponDialog(this);
        couponDialog.setData(mCouponBeans);
        couponDialog.show();
    }


    /**
     * 发送分享信息
     */
    private void sendShareMessage() {
        if (user == null) {
            return;
        }
        // Shop accounts send their seller grade and flag 1, others their buyer grade and flag 0.
        // The last argument is 2 here, and 0, 1 and 3 in the chat, follow and bid sends below.
        NimSDK.sendMassage(mLiveData.getRoom_id(), "分享了直播间", "shop".equals(user.getType()) ? user.getSellGrade() : user.getBuyGrade(), "shop".equals(user.getType()) ? 1 : 0, 2);
        // The callback is set after the send call; on success the sent line is appended and the
        // list scrolls to it.
        NimSDK.setCallBack(new NimSDK.MessageCallBack() {
            @Override
            public void sendSuccess(ChatRoomMessage message) {
                messageAdapter.addData(message);
                rvMessage.scrollToPosition(messageAdapter.getData().size() - 1);
            }

            @Override
            public void sendFailed(String msg) {
                ToastUtils.showShort("分享直播间" + msg);

            }
        });

    }

    /**
     * 发送普通消息
     *
     * @param content
     */
    private void sendNormalMessage(final String content) {
        // Empty text shows a warning and stops; a guest returns without any message. Unlike the
        // other sends, the buyer grade goes out even for shop accounts.
        if (TextUtils.isEmpty(content)) {
            SnackbarUtils.with(tvSend).setMessage("弹幕内容不能为空").showWarning();
            return;
        }
        if (user == null) {
            return;
        }
        NimSDK.sendMassage(mLiveData.getRoom_id(), content, user.getBuyGrade(), "shop".equals(user.getType()) ? 1 : 0, 0);
        NimSDK.setCallBack(new NimSDK.MessageCallBack() {
            @Override
            public void sendSuccess(ChatRoomMessage message) {
                messageAdapter.addData(message);
                rvMessage.scrollToPosition(messageAdapter.getData().size() - 1);
            }

            @Override
            public void sendFailed(String msg) {
                // On failure the toast shows the text that was meant to be sent.
                com.vellelio.juyiting.utils.T.showShort(LiveVideoActivity.this, content);
            }
        });
        sendEdit.setText("");
        closeKeyBord();
        // After the input bar closes, the hot card shows again only if a hot item exists.
        sellingLl.setVisibility(TextUtils.isEmpty(hotType) ? View.GONE : View.VISIBLE);
    }

    /**
     * 发送出价消息
     */
    private void sendBidMessage(final String bid) {
        if (user == null) {
            return;
        }
        NimSDK.sendMassage(mLiveData.getRoom_id(), bid, "shop".equals(user.getType()) ? user.getSellGrade() : user.getBuyGrade(), "shop".equals(user.getType()) ? 1 : 0, 3);
        NimSDK.setCallBack(new NimSDK.MessageCallBack() {
            @Override
            public void sendSuccess(ChatRoomMessage message) {
                messageAdapter.addData(message);
                rvMessage.scrollToPosition(messageAdapter.getData().size() - 1);
            }

            @Override
            public void sendFailed(String msg) {
                // The failure toast repeats the bid text, which already starts with the bid label,
                // followed by the SDK message.
                ToastUtils.showShort("出价￥" + bid + msg);
            }
        });
    }

    /**
     * 发送关注消息
     */
    private void sendAttentionMessage() {
        if (user == null) {
            return;
        }
        NimSDK.sendMassage(mLiveData.getRoom_id(), "关注了主播", "shop".equals(user.getType()) ? user.getSellGrade() : user.getBuyGrade(), "shop".equals(user.getType()) ? 1 : 0, 1);
        NimSDK.setCallBack(new NimSDK.MessageCallBack() {
            @Override
            public void sendSuccess(ChatRoomMessage message) {
                // The follow button is hidden only once the follow line has actually been sent.
                tvAttention.setVisibility(View.GONE);
                messageAdapter.addData(message);
                rvMessage.scrollToPosition(messageAdapter.getData().size() - 1);
            }

            @Override
            public void sendFailed(String msg) {
                ToastUtils.showShort("关注主播" + msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeCountUtils != null) {
            timeCountUtils.stopCount();
            timeCountUtils = null;
        }
        // The room is exited only when detail loaded, because the room id comes from it.
        if (mLivePlayer != null) {
            mLivePlayer.release();
        }
        // Observers are removed before the room is left, and the hot state is cleared after that.
        NimSDK.observerCharRoomMessage(incomingChatRoomMsg, false);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(msgStatusObserver, false);
        if (mLiveData != null) {
            NimSDK.exitChatRoom(mLiveData.getRoom_id());
        }
        handler.removeCallbacks(runnable);
        hotType = null;
        hotGoods = null;
        hotAuction = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each opening of the bar sets tvSend's click listener anew; a click sends the current edit
     * text.
     */
    private void showSendMessageLayout() {
        rlSend.setVisibility(View.VISIBLE);
        sendEdit.setFocusable(true);
        InputMethodUtils.openKeybord(sendEdit, this);
        // The text is read at click time, not when the bar opens.
        tvSend.setOnClickListener(v -> {
            sendNormalMessage(sendEdit.getText().toString());
        });
    }

    @OnClick({R.id.iv_coupon, R.id.iv_goods, R.id.iv_like, R.id.iv_photo, R.id.iv_share, R.id.iv_shop, R.id.tv_bid, R.id.selling_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_coupon:    //点击领取优惠券
                showCouponDialog();
                break;
            case R.id.iv_goods://出售商品
            case R.id.selling_ll:
                // A rapid repeat tap reported by isFastClick returns before any page opens.
                if (CommonUtils.isFastClick()) {
                    return;
                }
                if ("goods".equals(hotType)) {
                    if (hotGoods != null) {
                        ARouter.getInstance().build("/visitor/goodsDetailNew").withString("goodsID", hotGoods.getId()).withBoolean("from_live", true).navigation();
                    }
                } else {
                    if (hotAuction != null) {
                        // The time query value changes on every open, so each visit loads a
                        // distinct URL.
                        ARouter.getInstance().build("/visitor/auction_info_x5webview").withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id=" + hotAuction.getId() + "&time=" + System.currentTimeMillis()).navigation();
                    }
                }
                break;
            case R.id.iv_share://分享
                showShareUI();
                break;
            case R.id.iv_like://点赞
                // Three hearts per tap, each with its own random color and bubble image.
                heartLayout.addHeart(randomColor(), randomResId());
                heartLayout.addHeart(randomColor(), randomResId());
                heartLayout.addHeart(randomColor(), randomResId());
                break;
            case R.id.iv_photo:
                // Opens only when the anchor has a chat account; the report bean targets this room
                // by lvsId with kind "lvs" and carries cover, title and start time.
                if(mLiveData!=null&&mLiveData.getUser()!=null){
                    Imaccount imAccount = mLiveData.getUser().getImAccount();
                    if (imAccount != null) {
                        ReportBean reportBean = new ReportBean("", "", "", lvsId, "lvs");
                        reportBean.setCoverKey(mLiveData.getCoverKey());
                        reportBean.setLiveTitle(mLiveData.getTitle());
                        reportBean.setStartTime(TimeUtils.UTCStringtODefaultString(mLiveData.getCreatedAt()));
                        LiveUserDialog liveUserDialog = new LiveUserDialog(this, imAccount.getAccid(), reportBean, LiveUserDialog.PLAY_TYPE, mLiveData.getUser().getId());
                        liveUserDialog.show();
                    }
                }
                break;
            case R.id.iv_shop:
                if (mLiveData != null) {
                    getPresenter().getShopId(mLiveData.getId());
                }
                break;
            // Only the two actionable labels open the bid flow; the ended, sold, unsold and
            // leading labels make taps do nothing.
            case R.id.tv_bid:
                //出价
                if (tvBid.getText().toString().equals("我要出价") || tvBid.getText().toString().equals("立即购买")) {
                    showBidUI();
                }
                break;
        }
    }

    /**
     * Goods open the goods page; auctions open LiveBidDialog with the whole room detail.
     */
    private void showBidUI() {
        if ("goods".equals(hotType)) {
            if (hotGoods != null) {
                ARouter.getInstance().build("/visitor/goodsDetailNew").withString("goodsID", hotGoods.getId()).withBoolean("from_live", true).navigation();
            }
        } else {
            if (hotAuction != null) {
                LiveBidDialog liveBidDialog = new LiveBidDialog(this, mLiveData, null, "");
                liveBidDialog.show();
            }
        }
    }

    /**
     * Asks for storage permission with code 10010 and requests the share data right away;
     * requestShareDataSuccess then shows the share popup.
     */
    private void showShareUI() {
        requestPermissions("分享需要申请权限", 10010, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        if (mLiveData != null) {
            getPresenter().requestShareData(mLiveData.getId());
        }
    }

    /**
     * Null data shows a failure dialog instead of the list.
     */
    @Override
    public void setShopList(LivingAllGoods bean) {
        if (bean.getData() != null) {
            // Built once, with the shop and the anchor's avatar of that moment, and reused; later
            // calls only refresh its data and listener.
            if (buyerGoodsListDialog == null) {
                buyerGoodsListDialog = new BuyerGoodsListDialog(this, shop, mLiveData.getUser().getAvatarKey());
            }
            buyerGoodsListDialog.show();
            buyerGoodsListDialog.setCancelable(true);
            buyerGoodsListDialog.setData(bean.getData());
            buyerGoodsListDialog.setGoListener(v -> {
                // An empty user id is sent when shop has not loaded.
                ARouter.getInstance().build("/visitor/userCenter").withString("user_id", shop != null ? shop.getUser() : "").navigation(LiveVideoActivity.this);
                buyerGoodsListDialog.dismiss();
            });
        } else {
            showSuccessDialog("商品数据查询失败");
        }
    }


    /**
     * Each touch on the root view goes to the gesture detector, whose result is returned as the
     * listener's answer.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The 150 ms delay lets this touch finish before the input bar and keyboard close.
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
     * Showing brings the coupon icon back only when coupons exist and the hot card only when
     * hotType is set; hiding removes all overlay parts, coupon and card included.
     */
    private void showLayout(boolean isShow) {
        if (isShow) {
            if (mCouponBeans == null || mCouponBeans.size() <= 0) {
                ivCoupon.setVisibility(View.GONE);
            }else{
                ivCoupon.setVisibility(View.VISIBLE);
            }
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
     * 初始化是否已关注
     */
    private void initHasStarted(boolean isAddFocus) {
        // When followed, the button is hidden as well as restyled; when not followed it is
        // restyled but its visibility is left alone, so a hidden button stays hidden.
        getPresenter().setHasStared(isAddFocus);
        tvAttention.setSelected(isAddFocus);
        if (isAddFocus) {
            tvAttention.setVisibility(View.GONE);
            tvAttention.setText("已关注");
            tvAttention.setBackgroundResource(R.drawable.bg_gray_25);
        } else {
            tvAttention.setText("关注");
            tvAttention.setBackgroundResource(R.drawable.shape_btn_bg_sel);
        }
    }

    /**
     * Restyles the button to the unfollowed look without changing its visibility.
     */
    @Override
    public void onCancelStarSucceed() {
        tvAttention.setSelected(false);
        tvAttention.setText("关注");
        tvAttention.setBackgroundResource(R.drawable.shape_btn_bg_sel);
        ToastUtils.showShort("取消关注成功");
    }

    @Override
    public void onCancelStarFailed() {
        com.vellelio.juyiting.utils.T.showShort(this, "取消关注失败!");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Hides and restyles the button, then announces the follow in the room.
     */
    @Override
    public void onRequestStarSucceed(AttentionBean attentionBean) {
        tvAttention.setVisibility(View.GONE);
        tvAttention.setSelected(true);
        tvAttention.setText("已关注");
        tvAttention.setBackgroundResource(R.drawable.bg_gray_25);
        ToastUtils.showShort("已成功关注");
        // Kept for the next handleStar call on this room.
        attentionId = attentionBean.getId();
        sendAttentionMessage();
    }

    @Override
    public void onRequestStarFailed() {
        com.vellelio.juyiting.utils.T.showShort(this, "关注失败!");
    }

    /**
     * Runs after the detail loads. mLiveData, the server offset and the hot fields are set before
     * setSellView, so the first card uses server time. Null detail shows a toast and closes the
     * screen.
     */
    @Override
    public void requestLiveDetailComplete(LivingDetail data) {
        if (data != null && data.getData() != null) {
            this.mLiveData = data.getData();
            //设置房间信息
            messageAdapter.setLiveData(mLiveData.getId(), mLiveData.getUser().getId(), 0);
            // idle shows the end dialog, pausing turns the pause overlay on, and living turns it
            // off; other values leave the UI as it is.
            if (mLiveData.getStatus().equals("idle")) {                 //停播

                showStopLiveUI();
            } else if (mLiveData.getStatus().equals("pausing")) {               //暂停
                showPauseLiveUI(true);
            } else if (mLiveData.getStatus().equals("living")) {
                showPauseLiveUI(false);
            }
            // Example: a server time of 1,700,000 ms against a device reading of 1,699,000 gives
            // +1000, which APP keeps for the next room.
            differenceTime = mLiveData.getNowTime() - System.currentTimeMillis();
            APP.getInstance().setDifferenceTime(differenceTime);
            hotType = mLiveData.getHotType();
            hotGoods = mLiveData.getHotGoods();
            hotAuction = mLiveData.getHotAuctionGoods();
            shopCouponGetPresenter.getShopCoupons(mLiveData.getShop().getId());
            shopCouponGetPresenter.requestMy();
            setSellView();
            initRoomView();
            initPlayer(mLiveData.getRtmp_pull_url());
            attentionId = mLiveData.getAttentionId();
            initHasStarted(mLiveData.isIsAttention());
            if (timeCountUtils == null) {
                timeCountUtils = new TimeCountUtils(callBack);
            }
            // startCount runs on every detail load, including when the ticker already existed.
            timeCountUtils.startCount(1);
        } else {
            ToastUtils.showShort("直播间信息获取失败！");
            finish();
        }

    }

    /**
     * Draws the hot card from hotType, hotGoods and hotAuction. The card shows only while the
     * header is visible, so it stays hidden while the overlay is swiped away.
     */
    private void setSellView() {
        if (TextUtils.isEmpty(hotType)) {
            sellingLl.setVisibility(View.GONE);
        } else {
            // The branches below set the label, time, name, price and button for the goods or
            // auction card.
            sellingLl.setVisibility(rlHeadLayout.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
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
                        ImageLoaderManager.loadImage(this, Contain.getImageUrl(this,hotGoods.getPhotoKeys().get(0)), ivGoods);
                    }
                }
            } else if ("auctionGoods".equals(hotType)) {
                tvLabel.setText("急速拍");
                tvLabel.setVisibility(hotAuction != null && hotAuction.isSpeed() ? View.VISIBLE : View.GONE);
                tvTime.setVisibility(View.VISIBLE);
                if (hotAuction != null) {
                    if (hotAuction.getPhotoKeys() != null && hotAuction.getPhotoKeys().size() > 0) {
                        ImageLoaderManager.loadImage(this, Contain.getImageUrl(this,hotAuction.getPhotoKeys().get(0)), ivGoods);
                    }
                    long auctionEndAt = TimeUtils.UTCStringToLong(hotAuction.getAuctionEndAt());
                    Bidder bidder = hotAuction.getBidder();
                    if (bidder != null) {
                        // Rewrites the bidder's nickname in place, so later reads of this Bidder,
                        // such as callBack's, get the rewritten name.
                        String newName=ValidateUtil.getPhoneNumFromStr(bidder.getNickname());
                        bidder.setNickname(newName);
                    }
                    // An ended auction disables the button; a bidder means sold, none means
                    // unsold.
                    if ((System.currentTimeMillis() + differenceTime) >= auctionEndAt) {   //此商品已结束
                        tvBid.setEnabled(false);
                        tvTime.setText("已结束");
                        tvMoney.setSymbol("");
                        tvMoney.setMoneyText("拍卖结束");
                        tvName.setText(hotAuction.getTitle());
                        tvMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                        if (bidder == null) {
                            tvBid.setText("已流拍");
                        } else {
                            tvBid.setText("已成交");
                            tvName.setText(hotAuction.getTitle());
                        }
                        tvBid.setBackgroundResource(R.drawable.bg_round_gray2);
                    } else {
                        tvBid.setEnabled(true);
                        tvBid.setBackgroundResource(R.drawable.bg_round_red2);
                        String time = TimeUtils.getLiveAuctionTime(hotAuction.getAuctionEndAt());
                        tvTime.setText(time);
                        if (bidder == null) {
                            tvName.setText(hotAuction.getTitle());
                            tvBid.setText("我要出价");
                            tvMoney.setSymbol("");
                            tvMoney.setMoneyText("暂无出价");
                            tvMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                        } else {
                            tvName.setText(hotAuction.getTitle());
                            tvMoney.setSymbol("￥");
                            tvMoney.setMoneyText(hotAuction.getBid());
                            tvMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                            APPUser appuser = LoginManager.getInstance().getUser();
                            // When the logged-in user holds the top bid, the button shows the
                            // leading label and is disabled.
                            if (appuser != null && appuser.getId().equals(bidder.getId())) {
                                tvBid.setText("目前领先");
                                tvBid.setEnabled(false);
                            } else {
                                tvBid.setEnabled(true);
                                tvBid.setText("我要出价");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps the share data for the dialog in umShareListener and shows the share popup at the
     * bottom of the screen.
     */
    @Override
    public void requestShareDataSuccess(SharedBean data) {
        mShareData = data;

        com.vellelio.juyiting.widget.CustomPopWindow builder = new ShareUtils.Builder(this).
                        setShareData(
                        new ShareUtils.ShareData(
                                data.getTitle(),
                                data.getDescription(),
                                Contain.getImageUrl(this,data.getImageUrl()),
                                data.getShareUrl(),
                                ""
                        )
                ).setShareListener(umShareListener)
                .builder(4, "", false);
        builder.showAtLocation(tvAttention, Gravity.BOTTOM, 0, 0);

    }

    @Override
    public void requestShareDataFailed(String message) {
        com.vellelio.juyiting.utils.T.showShort(this, "获取分享数据失败" + message);
    }


    /**
     * Online count is refreshed from every reply. reported and idle stop the polling and show
     * their screens; living posts the next poll in 8 s; any other status, such as pausing, posts
     * no new poll.
     */
    @Override
    public void requestRealStatusSuccess(LivingDetail.DataBean data) {
        mOnLineData = data;
        tvOnlineNum.setText(data.getOnlineNum() + "人在线");
        if ("reported".equals(data.getStatus())) {
            handler.removeCallbacks(runnable);
            showReportedLiveUI();
            return;
        }
        if ("idle".equals(data.getStatus())) {
            handler.removeCallbacks(runnable);
            showStopLiveUI();
            return;
        }
        // The only place that chains the next poll during normal viewing.
        if ("living".equals(data.getStatus())) {
            handler.postDelayed(runnable, 1000 * 8);
        }

    }

    /**
     * A failed poll posts no further one, so polling waits for onResume to post the runnable
     * again.
     */
    @Override
    public void requestRealStatusFaild(String message) {
        L.e(message);
    }

    @Override
    public void requestLiveDetailFail(String msg) {
        ToastUtils.showShort("直播间信息获取失败！");
        finish();
    }

    /**
     * Replaces mLiveData with the reply, but uses its hot item only when an auction is present and
     * its bid is higher than newBid.
     */
    @Override
    public void requestLiveHotTypeSuccess(LivingDetail.DataBean data) {
        mLiveData = data;
        // Example: after a push set newBid to 300, a reply with bid 280 leaves the card alone and
        // one with 320 redraws it.
        if (mLiveData.getHotAuctionGoods() != null && newBid < mLiveData.getHotAuctionGoods().getBid()) {
            hotType = mLiveData.getHotType();
            hotGoods = mLiveData.getHotGoods();
            hotAuction = mLiveData.getHotAuctionGoods();
            setSellView();
        }
    }

    /**
     * The overlay and its background image always change together.
     */
    private void showPauseLiveUI(boolean isPause) {
        rlPauseLiveLayout.setVisibility(isPause ? View.VISIBLE : View.GONE);
        pauseBg.setVisibility(isPause ? View.VISIBLE : View.GONE);
    }

    //显示主播停止直播
    private void showStopLiveUI() {
        // Hides the chat and shows the end image. The single dialog, shared with the closed-room
        // screen, is built once and skipped while the activity is finishing.
        rvMessage.setVisibility(View.GONE);
        ivLiveEnd.setVisibility(View.VISIBLE);
        if (!isFinishing()) {
            if (oneBtnDialog == null) {
                oneBtnDialog = new OneBtnDialog(this);
            }
            oneBtnDialog.show();
            oneBtnDialog.setImage(R.mipmap.live_icon_pause);
            oneBtnDialog.setTitle("直播已经结束");
            oneBtnDialog.setContent("去瞧瞧别的直播吧！");
            oneBtnDialog.setConfirm("退出直播间");
            oneBtnDialog.setOnConfirmListener(v -> {
                oneBtnDialog.dismiss();
                finish();
            });
        }
    }


    /**
     * Turns the pause overlay on instead of the end image, then shows the closed-room notice in
     * the shared dialog.
     */
    private void showReportedLiveUI() {
        showPauseLiveUI(true);
        if (!isFinishing()) {
            if (oneBtnDialog == null) {
                oneBtnDialog = new OneBtnDialog(this);
            }
            oneBtnDialog.show();
            oneBtnDialog.setImage(R.mipmap.live_icon_pause);
            oneBtnDialog.setTitle("直播已关闭");
            oneBtnDialog.setContent("该直播间因违反平台相关规定已被关闭");
            oneBtnDialog.setConfirm("退出直播间");
            oneBtnDialog.setOnConfirmListener(v -> {
                oneBtnDialog.dismiss();
                finish();
            });
        }

    }

    /**
     * Ten bubble images; randomResId picks one per heart.
     */
    private int[] resIds = {R.mipmap.live_img_bubble_one, R.mipmap.live_img_bubble_two, R.mipmap.live_img_bubble_three
            , R.mipmap.live_img_bubble_four, R.mipmap.live_img_bubble_five, R.mipmap.live_img_bubble_six, R.mipmap.live_img_bubble_seven
            , R.mipmap.live_img_bubble_eight, R.mipmap.live_img_bubble_nine, R.mipmap.live_img_bubble_ten};
    private Random mRandom = new Random();


    /**
     * Get random color
     */
    private int randomColor() {
        // nextInt(255) yields 0 to 254 for each channel, so a channel never reaches 255.
        return Color.rgb(mRandom.nextInt(255), mRandom.nextInt(255), mRandom.nextInt(255));
    }

    /**
     * Index from 0 up to resIds.length minus 1, so any of the ten images can be picked.
     */
    private int randomResId() {
        return resIds[mRandom.nextInt(resIds.length)];
    }

    /**
     * Passes results on to UMShareAPI, so umShareListener gets its callback after the user returns
     * from a share app.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A non-empty list shows the icon and replaces mCouponBeans; an empty or null list only hides
     * the icon.
     */
    @Override
    public void getShopCouponsSuccess(List<ShopCoupon.DataBean.ShopCouponBean> data) {
        if (data != null) {
            if (data.size() == 0) {
                ivCoupon.setVisibility(View.GONE);
            } else {
                ivCoupon.setVisibility(View.VISIBLE);
                mCouponBeans = data;
            }
        } else {
            ivCoupon.setVisibility(View.GONE);
        }
    }

    @Override
    public void receiveShopCouponsSuccess(String msg) {

    }

    /**
     * Shows the unpaid-order badge with its count, e.g. 2 unpaid gives "2个待付款订单"; a count of zero
     * or missing buyer data hides it.
     */
    @Override
    public void requestMineDataSuccess(UserData body) {
        if (body != null) {
            if (body.getAllNews().getBuyer() != null && body.getAllNews().getBuyer().getNopay() > 0) {
                orderCountTv.setText(body.getAllNews().getBuyer().getNopay() + "个待付款订单");
                orderCountTv.setVisibility(View.VISIBLE);
            } else {
                orderCountTv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void requestMineDataFail(String msg) {

    }

    /**
     * Created in onCreateView; onResume still checks it for null before use.
     */
    private ShopCouponGetPresenter shopCouponGetPresenter;
}
