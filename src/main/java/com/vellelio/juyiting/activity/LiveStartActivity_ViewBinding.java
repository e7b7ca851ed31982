/*
 * Binds LiveStartActivity's views from its layout: it fills each annotated field with the view of
 * the matching id and, for the seven views that take clicks, installs a listener that passes the
 * click on to onViewClicked. All lookups happen in one pass in the constructor, and each required
 * view must be present with the expected type or the lookup throws. unbind clears the fields,
 * detaches those seven listeners and drops the activity, so a second call throws.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class LiveStartActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private LiveStartActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners later.
   */
  private View ivImageClickView;
  private View tvAddGoodsClickView;
  private View tvCleanAllGoodsClickView;
  private View tvStartLiveClickView;
  private View liveTypeClickView;
  private View liveTimeClickView;
  private View startPreviewClickView;

  @UiThread
  public LiveStartActivity_ViewBinding(LiveStartActivity target) {
    // Roots the lookup at the decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveStartActivity_ViewBinding(final LiveStartActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    // Views that are both fields and click targets are fetched once untyped and then cast, so one
    // lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    ivImageClickView = view;
    // Every click listener here forwards to the same onViewClicked, passing the clicked view
    // along.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_goods, "field 'tvAddGoods' and method 'onViewClicked'");
    target.tvAddGoods = Utils.castView(view, R.id.tv_add_goods, "field 'tvAddGoods'", TextView.class);
    tvAddGoodsClickView = view;
    // The debouncing listener drops further clicks until the next frame, so a double tap counts
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean_all_goods, "field 'tvCleanAllGoods' and method 'onViewClicked'");
    target.tvCleanAllGoods = Utils.castView(view, R.id.tv_clean_all_goods, "field 'tvCleanAllGoods'", TextView.class);
    tvCleanAllGoodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_live, "field 'tvStartLive' and method 'onViewClicked'");
    target.tvStartLive = Utils.castView(view, R.id.tv_start_live, "field 'tvStartLive'", TextView.class);
    tvStartLiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up with their type checked in the same call.
    target.cleanLl = Utils.findRequiredViewAsType(source, R.id.clean_ll, "field 'cleanLl'", LinearLayout.class);
    target.coverTv = Utils.findRequiredViewAsType(source, R.id.cover_tv, "field 'coverTv'", TextView.class);
    target.goodsTitleTv = Utils.findRequiredViewAsType(source, R.id.goods_title_tv, "field 'goodsTitleTv'", TextView.class);
    // goodsLine and auctionLine are bound as plain View, so any view type under those ids is
    // accepted.
    target.goodsLine = Utils.findRequiredView(source, R.id.goods_line, "field 'goodsLine'");
    target.auctionTitleTv = Utils.findRequiredViewAsType(source, R.id.auction_title_tv, "field 'auctionTitleTv'", TextView.class);
    target.auctionLine = Utils.findRequiredView(source, R.id.auction_line, "field 'auctionLine'");
    target.goodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.goods_recyclerView, "field 'goodsRecyclerView'", RecyclerView.class);
    target.auctionRecyclerView = Utils.findRequiredViewAsType(source, R.id.auction_recyclerView, "field 'auctionRecyclerView'", RecyclerView.class);
    target.rbSuper = Utils.findRequiredViewAsType(source, R.id.rb_super, "field 'rbSuper'", RadioButton.class);
    target.rbHight = Utils.findRequiredViewAsType(source, R.id.rb_hight, "field 'rbHight'", RadioButton.class);
    // The field name differs from the id here (live_type into liveTypeTxt); the cast still
    // requires a TextView.
    view = Utils.findRequiredView(source, R.id.live_type, "field 'liveTypeTxt' and method 'onViewClicked'");
    target.liveTypeTxt = Utils.castView(view, R.id.live_type, "field 'liveTypeTxt'", TextView.class);
    liveTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This click target is a RelativeLayout, so the whole row takes the tap, while the time text
    // is bound separately as liveTimeText.
    view = Utils.findRequiredView(source, R.id.live_time_select, "field 'liveTimeRl' and method 'onViewClicked'");
    target.liveTimeRl = Utils.castView(view, R.id.live_time_select, "field 'liveTimeRl'", RelativeLayout.class);
    liveTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liveTimeText = Utils.findRequiredViewAsType(source, R.id.live_time, "field 'liveTimeText'", TextView.class);
    // Last of the seven click targets; its listener is removed in unbind like the others.
    view = Utils.findRequiredView(source, R.id.start_preview, "field 'startPreview' and method 'onViewClicked'");
    target.startPreview = Utils.castView(view, R.id.start_preview, "field 'startPreview'", TextView.class);
    startPreviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liveBottom = Utils.findRequiredViewAsType(source, R.id.live_bottom, "field 'liveBottom'", LinearLayout.class);
    target.liveSetGoodTip = Utils.findRequiredViewAsType(source, R.id.live_set_good_tip, "field 'liveSetGoodTip'", TextView.class);
    target.liveSetGoodLl = Utils.findRequiredViewAsType(source, R.id.live_set_good_ll, "field 'liveSetGoodLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveStartActivity target = this.target;
    // Throws on a second call because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the bound views.
    target.topbar = null;
    target.etTitle = null;
    target.ivImage = null;
    target.tvAddGoods = null;
    target.tvCleanAllGoods = null;
    target.tvStartLive = null;
    target.cleanLl = null;
    target.coverTv = null;
    target.goodsTitleTv = null;
    target.goodsLine = null;
    target.auctionTitleTv = null;
    target.auctionLine = null;
    target.goodsRecyclerView = null;
    target.auctionRecyclerView = null;
    target.rbSuper = null;
    target.rbHight = null;
    target.liveTypeTxt = null;
    target.liveTimeRl = null;
    target.liveTimeText = null;
    target.startPreview = null;
    target.liveBottom = null;
    target.liveSetGoodTip = null;
    target.liveSetGoodLl = null;

    // Listeners are removed before the stored views are dropped, so those views no longer hold
    // listeners that point back at the activity.
    ivImageClickView.setOnClickListener(null);
    ivImageClickView = null;
    tvAddGoodsClickView.setOnClickListener(null);
    tvAddGoodsClickView = null;
    tvCleanAllGoodsClickView.setOnClickListener(null);
    tvCleanAllGoodsClickView = null;
    tvStartLiveClickView.setOnClickListener(null);
    tvStartLiveClickView = null;
    liveTypeClickView.setOnClickListener(null);
    liveTypeClickView = null;
    liveTimeClickView.setOnClickListener(null);
    liveTimeClickView = null;
    startPreviewClickView.setOnClickListener(null);
    startPreviewClickView = null;
  }
}
