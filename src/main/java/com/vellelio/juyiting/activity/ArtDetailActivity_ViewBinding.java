/*
 * Binds an art-detail screen's views into its activity's fields and wires click handlers, then
 * undoes both on unbind. The constructor looks up each view by id under a root view, fails fast
 * when one is missing or of the wrong type, and assigns it to the matching target field. Four of
 * those views also get a click listener that forwards to the activity's single onViewClicked
 * method. Their View references are kept here so unbind can detach the listeners. unbind can run
 * once: it clears the target, nulls every bound field and removes the listeners.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joker.pager.BannerPager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ArtDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ArtDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view after the activity's own
   * field has been nulled.
   */
  private View viewTvUserCenter;

  private View viewLlBuyLow;

  private View viewLlChatConsult;

  private View viewTvBuyNow;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * every required lookup fails.
   */
  @UiThread
  public ArtDetailActivity_ViewBinding(ArtDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtDetailActivity_ViewBinding(final ArtDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent under source or the view is not of
    // the given class. The quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_auction_toolbar, "field 'toolbar'", YFToolbar.class);
    target.mBannerPager = Utils.findRequiredViewAsType(source, R.id.banner_pager, "field 'mBannerPager'", BannerPager.class);
    target.mTvCurrentPager = Utils.findRequiredViewAsType(source, R.id.tv_current_pager, "field 'mTvCurrentPager'", TextView.class);
    target.mTvTotalPager = Utils.findRequiredViewAsType(source, R.id.tv_total_pager, "field 'mTvTotalPager'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    // Clickable views are fetched untyped first so the same reference can be cast into the field
    // and also given a listener. The description names both the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_user_center, "field 'mTvUserCenter' and method 'onViewClicked'");
    target.mTvUserCenter = Utils.castView(view, R.id.tv_user_center, "field 'mTvUserCenter'", TextView.class);
    viewTvUserCenter = view;
    // The debouncing listener drops a tap that comes in quick succession after another. All four
    // clickable views call the same onViewClicked, which receives the clicked view so it can tell
    // them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvFare = Utils.findRequiredViewAsType(source, R.id.tv_fare, "field 'mTvFare'", TextView.class);
    target.mTvArtist = Utils.findRequiredViewAsType(source, R.id.tv_artist, "field 'mTvArtist'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mTvSize'", TextView.class);
    target.mTvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'mTvMaterial'", TextView.class);
    target.mTvArtistPageName = Utils.findRequiredViewAsType(source, R.id.tv_artist_page_name, "field 'mTvArtistPageName'", TextView.class);
    target.mTvArtistWorksCount = Utils.findRequiredViewAsType(source, R.id.tv_artist_works_count, "field 'mTvArtistWorksCount'", TextView.class);
    target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_buy_low, "field 'mLlBuyLow' and method 'onViewClicked'");
    target.mLlBuyLow = Utils.castView(view, R.id.ll_buy_low, "field 'mLlBuyLow'", LinearLayout.class);
    viewLlBuyLow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat_consult, "field 'mLlChatConsult' and method 'onViewClicked'");
    target.mLlChatConsult = Utils.castView(view, R.id.ll_chat_consult, "field 'mLlChatConsult'", LinearLayout.class);
    viewLlChatConsult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'mTvBuyNow' and method 'onViewClicked'");
    target.mTvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'mTvBuyNow'", TextView.class);
    viewTvBuyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mRvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRvRecommend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtDetailActivity target = this.target;
    // A second unbind, or one after the target was cleared, fails here instead of silently nulling
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops holding the activity while the rest of the
    // method works through the local copy.
    this.target = null;

    target.toolbar = null;
    target.mBannerPager = null;
    target.mTvCurrentPager = null;
    target.mTvTotalPager = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvIntro = null;
    target.mIvHead = null;
    target.mTvUserCenter = null;
    target.mTvFare = null;
    target.mTvArtist = null;
    target.mTvTime = null;
    target.mTvSize = null;
    target.mTvMaterial = null;
    target.mTvArtistPageName = null;
    target.mTvArtistWorksCount = null;
    target.mIvCollect = null;
    target.mLlBuyLow = null;
    target.mLlChatConsult = null;
    target.mTvBuyNow = null;
    target.mLlBottom = null;
    target.mRvRecommend = null;

    // Listeners are removed through the saved views because the target fields were already nulled
    // above. This also releases each listener's captured reference to the activity.
    viewTvUserCenter.setOnClickListener(null);
    viewTvUserCenter = null;
    viewLlBuyLow.setOnClickListener(null);
    viewLlBuyLow = null;
    viewLlChatConsult.setOnClickListener(null);
    viewLlChatConsult = null;
    viewTvBuyNow.setOnClickListener(null);
    viewTvBuyNow = null;
  }
}
