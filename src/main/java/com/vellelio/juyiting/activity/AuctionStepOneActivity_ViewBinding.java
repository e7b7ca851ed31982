/*
 * Wires the activity's five annotated view fields to views looked up by id in a source view, and
 * clears them again on unbind.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class AuctionStepOneActivity_ViewBinding implements Unbinder {
  private AuctionStepOneActivity target;

  /**
   * Uses the window's decor view as the lookup root.
   */
  @UiThread
  public AuctionStepOneActivity_ViewBinding(AuctionStepOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuctionStepOneActivity_ViewBinding(AuctionStepOneActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    target.photoRecyclerview = Utils.findRequiredViewAsType(source, R.id.photo_recyclerview, "field 'photoRecyclerview'", RecyclerView.class);
    target.auctionTitleEd = Utils.findRequiredViewAsType(source, R.id.auction_title_ed, "field 'auctionTitleEd'", EditText.class);
    target.auctionDesciptionEd = Utils.findRequiredViewAsType(source, R.id.auction_desciption_ed, "field 'auctionDesciptionEd'", EditText.class);
    target.protocolTv = Utils.findRequiredViewAsType(source, R.id.protocol_tv, "field 'protocolTv'", TextView.class);
  }

  /**
   * A second call throws because target is already null; the fields are nulled so the views are no
   * longer referenced.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuctionStepOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.photoRecyclerview = null;
    target.auctionTitleEd = null;
    target.auctionDesciptionEd = null;
    target.protocolTv = null;
  }
}
