/*
 * Binds the views of a live-push screen layout to fields of TXLivePushActivity and sends clicks on
 * ten of them to the activity's single onViewClicked handler. The constructor looks up every view
 * by resource ID under the source view and assigns it into the matching activity field. The
 * clickable views are also kept in this binder's own fields so their listeners can be detached
 * later. unbind may run once after construction: it clears the activity's fields, removes the
 * click listeners and drops every reference, and a second call throws.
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

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.MoneyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class TXLivePushActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views; unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private TXLivePushActivity target;

  /**
   * Views that carry click listeners, held here only so unbind can remove those listeners;
   * llMessageView has no matching activity field, so this is its only reference.
   */
  private View ivGoodsView;
  private View tvBidView;
  private View sellingLlView;
  private View ivVoiceView;
  private View ivCloseView;
  private View ivPauseLiveView;
  private View ivTwistView;
  private View ivStoreView;
  private View ivShareView;
  private View llMessageView;

  @UiThread
  public TXLivePushActivity_ViewBinding(TXLivePushActivity target) {
    // Uses the window's decor view as the search root, so every ID must already be present in the
    // activity's content; if the layout is not yet set, the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TXLivePushActivity_ViewBinding(final TXLivePushActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the activity field, stored
    // in a binder field and given a listener.
    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the ID is
    // absent under source, and the AsType variant also fails when the view is not of the given
    // class, so a layout mismatch shows up at bind time rather than as a later null dereference.
    target.ivHammer = Utils.findRequiredViewAsType(source, R.id.iv_hammer, "field 'ivHammer'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvAuctionMoney = Utils.findRequiredViewAsType(source, R.id.tv_auction_money, "field 'tvAuctionMoney'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    // The description names both the field and the handler so that a failure message says which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.iv_goods, "field 'ivGoods' and method 'onViewClicked'");
    target.ivGoods = Utils.castView(view, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    ivGoodsView = view;
    // DebouncingOnClickListener drops further clicks on bound views until the current one has been
    // handled, so a fast double tap reaches onViewClicked once; the handler receives the clicked
    // view and has to tell the ten sources apart from it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    // The layout must declare the app's MoneyTextView at this ID, or the typed lookup throws.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", MoneyTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bid, "field 'tvBid' and method 'onViewClicked'");
    target.tvBid = Utils.castView(view, R.id.tv_bid, "field 'tvBid'", TextView.class);
    tvBidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.selling_ll, "field 'sellingLl' and method 'onViewClicked'");
    // The whole RelativeLayout area acts as the click target here.
    target.sellingLl = Utils.castView(view, R.id.selling_ll, "field 'sellingLl'", RelativeLayout.class);
    sellingLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onViewClicked'");
    target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    ivVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llIcon = Utils.findRequiredViewAsType(source, R.id.ll_icon, "field 'llIcon'", LinearLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvOnlineNum = Utils.findRequiredViewAsType(source, R.id.tv_online_num, "field 'tvOnlineNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_room_num, "field 'tvRoomNum'", TextView.class);
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_pause_live, "field 'ivPauseLive' and method 'onViewClicked'");
    target.ivPauseLive = Utils.castView(view, R.id.iv_pause_live, "field 'ivPauseLive'", ImageView.class);
    ivPauseLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_twist, "field 'ivTwist' and method 'onViewClicked'");
    target.ivTwist = Utils.castView(view, R.id.iv_twist, "field 'ivTwist'", ImageView.class);
    ivTwistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_store, "field 'ivStore' and method 'onViewClicked'");
    target.ivStore = Utils.castView(view, R.id.iv_store, "field 'ivStore'", ImageView.class);
    ivStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlHeadLayout = Utils.findRequiredViewAsType(source, R.id.rl_head_layout, "field 'rlHeadLayout'", RelativeLayout.class);
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", RelativeLayout.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.tvPaySuccess = Utils.findRequiredViewAsType(source, R.id.tv_pay_success, "field 'tvPaySuccess'", TextView.class);
    target.tvBidSuccess = Utils.findRequiredViewAsType(source, R.id.tv_bid_success, "field 'tvBidSuccess'", TextView.class);
    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
    // The view at rl_send must be a LinearLayout for this cast to succeed.
    target.rlSend = Utils.findRequiredViewAsType(source, R.id.rl_send, "field 'rlSend'", LinearLayout.class);
    // The field name differs from the ID here: the EditText comes from send_message_edit.
    target.sendEdit = Utils.findRequiredViewAsType(source, R.id.send_message_edit, "field 'sendEdit'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.mPusherView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mPusherView'", TXCloudVideoView.class);
    // ll_message is looked up without a cast or an activity field; only its click is wired, so
    // after this the view is reachable only through llMessageView.
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'onViewClicked'");
    llMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before clearing this.target lets the method still null the activity's
    // fields while making any later unbind fail the null check.
    TXLivePushActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity's view fields read as null, so activity code that runs after
    // unbind must not dereference them.
    target.ivHammer = null;
    target.tvCount = null;
    target.tvAuctionMoney = null;
    target.llPrice = null;
    target.ivGoods = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvLabel = null;
    target.tvMoney = null;
    target.tvBid = null;
    target.sellingLl = null;
    target.ivVoice = null;
    target.llIcon = null;
    target.ivPhoto = null;
    target.tvUserName = null;
    target.tvOnlineNum = null;
    target.ivClose = null;
    target.tvRoomNum = null;
    target.rvMessage = null;
    target.ivPauseLive = null;
    target.ivTwist = null;
    target.ivStore = null;
    target.ivShare = null;
    target.rlHeadLayout = null;
    target.llBottomLayout = null;
    target.tipLayout = null;
    target.tvClose = null;
    target.tvAttention = null;
    target.tvPaySuccess = null;
    target.tvBidSuccess = null;
    target.tvWelcome = null;
    target.rlSend = null;
    target.sendEdit = null;
    target.tvSend = null;
    target.mPusherView = null;

    // Listeners are detached before the references are dropped because each anonymous listener
    // holds the activity, and the views would otherwise keep it reachable.
    ivGoodsView.setOnClickListener(null);
    ivGoodsView = null;
    tvBidView.setOnClickListener(null);
    tvBidView = null;
    sellingLlView.setOnClickListener(null);
    sellingLlView = null;
    ivVoiceView.setOnClickListener(null);
    ivVoiceView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivPauseLiveView.setOnClickListener(null);
    ivPauseLiveView = null;
    ivTwistView.setOnClickListener(null);
    ivTwistView = null;
    ivStoreView.setOnClickListener(null);
    ivStoreView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;
  }
}
