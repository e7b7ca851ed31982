/*
 * Binds the views of a live video screen to fields of LiveVideoActivity and routes their clicks to
 * it, following the Butter Knife Unbinder contract. The constructor looks up each view by resource
 * id in a source view, casts it to the field's declared type and assigns it to the activity. Eight
 * of those views get a debounced click listener that forwards to the activity's single
 * onViewClicked(View) handler. unbind() reverses this once: it nulls every bound field on the
 * activity and detaches the eight listeners. The binding must be built only after the layout is
 * inflated, and unbind() may be called only once.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.view.LiveSurfaceView.FixedTextureVideoView;
import com.vellelio.juyiting.widget.MoneyTextView;
import com.vellelio.juyiting.widget.livelike.HeartLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the only link from the bound views back to the activity, apart from the anonymous click
 * listeners, so clearing it and those listeners in unbind() releases the activity from the view
 * tree.
 */
public class LiveVideoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here as its "already cleared"
   * marker.
   */
  private LiveVideoActivity target;

  /**
   * Keeps the eight clickable views so that unbind() can detach their listeners after the
   * activity's own fields have been nulled.
   */
  private View shopView;
  private View shareView;
  private View goodsView;
  private View bidView;
  private View sellingView;
  private View photoView;
  private View likeView;
  private View couponView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or every required lookup below fails.
   */
  @UiThread
  public LiveVideoActivity_ViewBinding(LiveVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works for any root that contains every id listed here. It can be the activity's decor view or
   * another view whose hierarchy has the same ids.
   */
  @UiThread
  public LiveVideoActivity_ViewBinding(final LiveVideoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws at once if the id is absent from the source or the view is not of
    // the requested class. A layout change therefore fails at bind time rather than leaving a null
    // field.
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    // Views that are both fields and click targets are found once, then cast separately. The same
    // View object is then reused for the listener and kept for unbind().
    view = Utils.findRequiredView(source, R.id.iv_shop, "field 'ivShop' and method 'onViewClicked'");
    target.ivShop = Utils.castView(view, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    shopView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has
    // re-enabled it. A rapid double tap on any of these views therefore reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eight listeners call the same handler with the clicked view, so onViewClicked must
        // tell them apart, for example by the view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_activity_video_view, "field 'mVideoView'", FixedTextureVideoView.class);
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", RelativeLayout.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.rlHeadLayout = Utils.findRequiredViewAsType(source, R.id.rl_head_layout, "field 'rlHeadLayout'", RelativeLayout.class);
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    target.tvRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_room_num, "field 'tvRoomNum'", TextView.class);
    target.rlPauseLiveLayout = Utils.findRequiredViewAsType(source, R.id.rl_pause_live_layout, "field 'rlPauseLiveLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_goods, "field 'ivGoods' and method 'onViewClicked'");
    target.ivGoods = Utils.castView(view, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    goodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The cast checks the custom MoneyTextView type. The layout must declare that class for
    // tv_money, not a plain TextView.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", MoneyTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bid, "field 'tvBid' and method 'onViewClicked'");
    target.tvBid = Utils.castView(view, R.id.tv_bid, "field 'tvBid'", TextView.class);
    bidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.selling_ll, "field 'sellingLl' and method 'onViewClicked'");
    target.sellingLl = Utils.castView(view, R.id.selling_ll, "field 'sellingLl'", RelativeLayout.class);
    sellingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    // Same find-then-cast pattern as the other clickable views. Here the layout view must be a
    // CircleImageView, or the cast throws.
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvOnlineNum = Utils.findRequiredViewAsType(source, R.id.tv_online_num, "field 'tvOnlineNum'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.pauseBg = Utils.findRequiredViewAsType(source, R.id.live_pause_bg, "field 'pauseBg'", ImageView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivHammer = Utils.findRequiredViewAsType(source, R.id.iv_hammer, "field 'ivHammer'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvAuctionMoney = Utils.findRequiredViewAsType(source, R.id.tv_auction_money, "field 'tvAuctionMoney'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.rlSend = Utils.findRequiredViewAsType(source, R.id.rl_send, "field 'rlSend'", LinearLayout.class);
    target.sendEdit = Utils.findRequiredViewAsType(source, R.id.send_message_edit, "field 'sendEdit'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onViewClicked'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llIcon = Utils.findRequiredViewAsType(source, R.id.ll_icon, "field 'llIcon'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_coupon, "field 'ivCoupon' and method 'onViewClicked'");
    target.ivCoupon = Utils.castView(view, R.id.iv_coupon, "field 'ivCoupon'", ImageView.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llMessageTips = Utils.findRequiredViewAsType(source, R.id.ll_message_tips, "field 'llMessageTips'", LinearLayout.class);
    target.heartLayout = Utils.findRequiredViewAsType(source, R.id.heart_layout, "field 'heartLayout'", HeartLayout.class);
    target.tvPaySuccess = Utils.findRequiredViewAsType(source, R.id.tv_pay_success, "field 'tvPaySuccess'", TextView.class);
    target.tvBidSuccess = Utils.findRequiredViewAsType(source, R.id.tv_bid_success, "field 'tvBidSuccess'", TextView.class);
    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
    target.rvListMenu = Utils.findRequiredViewAsType(source, R.id.rv_list_menu, "field 'rvListMenu'", RecyclerView.class);
    target.ivLiveEnd = Utils.findRequiredViewAsType(source, R.id.live_end_img, "field 'ivLiveEnd'", ImageView.class);
    // This is the last binding. Anything the activity reads from these fields should run after
    // this constructor returns and before unbind().
    target.orderCountTv = Utils.findRequiredViewAsType(source, R.id.order_count_tv, "field 'orderCountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveVideoActivity target = this.target;
    // A second call finds the target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field resets. A re-entrant or repeated call would therefore
    // hit the check above instead of re-running the teardown.
    this.target = null;

    // Nulling each bound field stops the activity from holding references to views of a torn-down
    // layout. Any later access to these fields in the activity would then get null.
    target.llMessage = null;
    target.ivShop = null;
    target.ivShare = null;
    target.mVideoView = null;
    target.rvMessage = null;
    target.tipLayout = null;
    target.tvClose = null;
    target.rlHeadLayout = null;
    target.llBottomLayout = null;
    target.tvRoomNum = null;
    target.rlPauseLiveLayout = null;
    target.ivGoods = null;
    target.tvName = null;
    target.tvLabel = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvBid = null;
    target.sellingLl = null;
    target.ivPhoto = null;
    target.tvUserName = null;
    target.tvOnlineNum = null;
    target.content = null;
    target.ivClose = null;
    target.pauseBg = null;
    target.ivLeft = null;
    target.tvRight = null;
    target.ivRight = null;
    target.ivHammer = null;
    target.tvCount = null;
    target.tvAuctionMoney = null;
    target.llPrice = null;
    target.rlSend = null;
    target.sendEdit = null;
    target.tvSend = null;
    target.tvAttention = null;
    target.ivVoice = null;
    target.ivLike = null;
    target.llIcon = null;
    target.ivCoupon = null;
    target.llMessageTips = null;
    target.heartLayout = null;
    target.tvPaySuccess = null;
    target.tvBidSuccess = null;
    target.tvWelcome = null;
    target.rvListMenu = null;
    target.ivLiveEnd = null;
    target.orderCountTv = null;

    // Removing each listener drops the anonymous listener, which captured the activity. This
    // unhooks the activity from the views, and then the stored references are cleared.
    shopView.setOnClickListener(null);
    shopView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    goodsView.setOnClickListener(null);
    goodsView = null;
    bidView.setOnClickListener(null);
    bidView = null;
    sellingView.setOnClickListener(null);
    sellingView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    couponView.setOnClickListener(null);
    couponView = null;
  }
}
