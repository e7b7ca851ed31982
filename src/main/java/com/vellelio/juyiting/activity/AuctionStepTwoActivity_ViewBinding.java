/*
 * Connects the views of the second auction-setup screen to fields of AuctionStepTwoActivity and
 * sends clicks on nine of them to its single onViewClicked method. The constructor looks up each
 * view by id in a source view and assigns it to the activity's field. For each clickable view it
 * also keeps a private reference and attaches a debounced listener. unbind reverses this: it
 * clears the activity's fields, detaches every listener and drops the private references, and it
 * can run only once per binding.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class AuctionStepTwoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and relies on that to detect a
   * second call.
   */
  private AuctionStepTwoActivity target;

  /**
   * Each clickable view is held here, apart from the activity's fields, so unbind can remove its
   * listener after those fields are nulled. For clipping_time_rl and tv_marginmoney these are the
   * only references, because the activity has no field for them.
   */
  private View freightTvClickable;
  private View auctionSwitchViewClickable;
  private View marginTipClickable;
  private View freightViewClickable;
  private View marginViewClickable;
  private View auctionSortRlClickable;
  private View commissionRlClickable;
  private View clippingTimeRlClickable;
  private View tvMarginmoneyClickable;

  @UiThread
  public AuctionStepTwoActivity_ViewBinding(AuctionStepTwoActivity target) {
    // Binding against the window's decor view means every id below must exist somewhere in the
    // activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuctionStepTwoActivity_ViewBinding(final AuctionStepTwoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or if the view is not of the given
    // class; the quoted description is used only in that error message.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    target.rbBright = Utils.findRequiredViewAsType(source, R.id.rb_bright_shot, "field 'rbBright'", RadioButton.class);
    target.rbDark = Utils.findRequiredViewAsType(source, R.id.rb_dark_shot, "field 'rbDark'", RadioButton.class);
    target.auctionWayRg = Utils.findRequiredViewAsType(source, R.id.auction_way_rg, "field 'auctionWayRg'", RadioGroup.class);
    target.auctionWayDescription = Utils.findRequiredViewAsType(source, R.id.auction_way_description, "field 'auctionWayDescription'", TextView.class);
    // For views that are both a field and a click target, the view is looked up once, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.freight_tv, "field 'freightTv' and method 'onViewClicked'");
    target.freightTv = Utils.castView(view, R.id.freight_tv, "field 'freightTv'", TextView.class);
    freightTvClickable = view;
    // The listener captures the final target parameter, not this.target, so it keeps calling the
    // activity until unbind removes it. All nine listeners pass the clicked view to the same
    // onViewClicked. DebouncingOnClickListener suppresses a rapid repeat tap across these views,
    // so it does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The Switch itself gets no listener here; taps reach onViewClicked only through the separate
    // auction_switch_view.
    target.auctionSwitch = Utils.findRequiredViewAsType(source, R.id.auction_switch, "field 'auctionSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.auction_switch_view, "field 'switchView' and method 'onViewClicked'");
    // switchView and freightView are stored as plain View, so no cast is made and any view type is
    // accepted for those ids.
    target.switchView = view;
    auctionSwitchViewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.auction_margin_tip, "field 'marginTipTv' and method 'onViewClicked'");
    target.marginTipTv = Utils.castView(view, R.id.auction_margin_tip, "field 'marginTipTv'", TextView.class);
    marginTipClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.freight_view, "field 'freightView' and method 'onViewClicked'");
    target.freightView = view;
    freightViewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.margin_view, "field 'marginView' and method 'onViewClicked'");
    target.marginView = view;
    marginViewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.auction_sort_rl, "field 'auctionSortRl' and method 'onViewClicked'");
    target.auctionSortRl = Utils.castView(view, R.id.auction_sort_rl, "field 'auctionSortRl'", RelativeLayout.class);
    auctionSortRlClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These labels and inputs are bound as fields only and get no click handling here.
    target.classTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'classTv'", TextView.class);
    target.startingPriceTv = Utils.findRequiredViewAsType(source, R.id.starting_price_tv, "field 'startingPriceTv'", TextView.class);
    target.startingPriceEd = Utils.findRequiredViewAsType(source, R.id.starting_price_ed, "field 'startingPriceEd'", EditText.class);
    target.priceIncreaseTv = Utils.findRequiredViewAsType(source, R.id.price_increase_tv, "field 'priceIncreaseTv'", TextView.class);
    target.priceIncreaseEd = Utils.findRequiredViewAsType(source, R.id.price_increase_ed, "field 'priceIncreaseEd'", EditText.class);
    target.marginmoneyEt = Utils.findRequiredViewAsType(source, R.id.marginmoney_et, "field 'marginmoneyEt'", EditText.class);
    target.postageEt = Utils.findRequiredViewAsType(source, R.id.postage_et, "field 'postageEt'", EditText.class);
    target.clippingTimeTv = Utils.findRequiredViewAsType(source, R.id.clipping_time_tv, "field 'clippingTimeTv'", TextView.class);
    target.referencePriceEd = Utils.findRequiredViewAsType(source, R.id.reference_price_ed, "field 'referencePriceEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commission_rl, "field 'commissionRl' and method 'onViewClicked'");
    target.commissionRl = Utils.castView(view, R.id.commission_rl, "field 'commissionRl'", RelativeLayout.class);
    commissionRlClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.commissionTv = Utils.findRequiredViewAsType(source, R.id.commission_tv, "field 'commissionTv'", TextView.class);
    // Bound only for clicks: the description names just the method, and the view is kept only in
    // clippingTimeRlClickable.
    view = Utils.findRequiredView(source, R.id.clipping_time_rl, "method 'onViewClicked'");
    clippingTimeRlClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_marginmoney, "method 'onViewClicked'");
    tvMarginmoneyClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionStepTwoActivity target = this.target;
    // A second unbind on the same binding fails here, before it can reach the already-null
    // clickable references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the rest, a failure partway through still leaves the
    // binding marked as cleared.
    this.target = null;

    // Nulling the activity's fields lets the view hierarchy be released even while the activity
    // object itself is still referenced.
    target.topbar = null;
    target.rbBright = null;
    target.rbDark = null;
    target.auctionWayRg = null;
    target.auctionWayDescription = null;
    target.freightTv = null;
    target.auctionSwitch = null;
    target.switchView = null;
    target.marginTipTv = null;
    target.freightView = null;
    target.marginView = null;
    target.auctionSortRl = null;
    target.classTv = null;
    target.startingPriceTv = null;
    target.startingPriceEd = null;
    target.priceIncreaseTv = null;
    target.priceIncreaseEd = null;
    target.marginmoneyEt = null;
    target.postageEt = null;
    target.clippingTimeTv = null;
    target.referencePriceEd = null;
    target.commissionRl = null;
    target.commissionTv = null;

    // Listeners are removed because each one captured the activity. A view that outlived the
    // binding would otherwise keep the activity reachable and could still call onViewClicked.
    freightTvClickable.setOnClickListener(null);
    freightTvClickable = null;
    auctionSwitchViewClickable.setOnClickListener(null);
    auctionSwitchViewClickable = null;
    marginTipClickable.setOnClickListener(null);
    marginTipClickable = null;
    freightViewClickable.setOnClickListener(null);
    freightViewClickable = null;
    marginViewClickable.setOnClickListener(null);
    marginViewClickable = null;
    auctionSortRlClickable.setOnClickListener(null);
    auctionSortRlClickable = null;
    commissionRlClickable.setOnClickListener(null);
    commissionRlClickable = null;
    clippingTimeRlClickable.setOnClickListener(null);
    clippingTimeRlClickable = null;
    tvMarginmoneyClickable.setOnClickListener(null);
    tvMarginmoneyClickable = null;
  }
}
