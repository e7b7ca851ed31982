/*
 * Connects a second auction-form activity to the views in its layout: a cover image, a
 * description, a scrolling container and a list of entries. The constructor fills each activity
 * field from a lookup by resource id. unbind nulls the same fields and the held activity
 * reference, and it uses that reference to reject a second call.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class SpecialAuctionActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind relies on this to detect repeat calls.
   */
  private SpecialAuctionActivity target;

  /**
   * Searches from the window's decor view, so the activity's content must be set before this runs
   * or the required lookups throw.
   */
  @UiThread
  public SpecialAuctionActivity_ViewBinding(SpecialAuctionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against a caller-supplied root, and every id below has to be found under it.
   */
  @UiThread
  public SpecialAuctionActivity_ViewBinding(SpecialAuctionActivity target, View source) {
    this.target = target;

    // A lookup that finds no view for the id, or a view that is not of the given class, throws
    // IllegalStateException naming the quoted field. Binding then stops and the later fields
    // remain unassigned.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.auctionTitle = Utils.findRequiredViewAsType(source, R.id.auction_title, "field 'auctionTitle'", EditText.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'coverIv'", ImageView.class);
    target.auctionDes = Utils.findRequiredViewAsType(source, R.id.auction_des, "field 'auctionDes'", EditText.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.startLayout = Utils.findRequiredViewAsType(source, R.id.start_layout, "field 'startLayout'", RelativeLayout.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.endLayout = Utils.findRequiredViewAsType(source, R.id.end_layout, "field 'endLayout'", RelativeLayout.class);
    target.marginmoneyEt = Utils.findRequiredViewAsType(source, R.id.marginmoney_et, "field 'marginmoneyEt'", EditText.class);
    target.marginmoneyRl = Utils.findRequiredViewAsType(source, R.id.marginmoney_rl, "field 'marginmoneyRl'", RelativeLayout.class);
    target.topIv = Utils.findRequiredViewAsType(source, R.id.top_iv, "field 'topIv'", ImageView.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    target.editTv = Utils.findRequiredViewAsType(source, R.id.edit_tv, "field 'editTv'", TextView.class);
    // The id and the field name differ here; the lookup goes by the id add_ll and checks for a
    // LinearLayout.
    target.addRl = Utils.findRequiredViewAsType(source, R.id.add_ll, "field 'addRl'", LinearLayout.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addLayout'", LinearLayout.class);
    target.coverRl = Utils.findRequiredViewAsType(source, R.id.cover_rl, "field 'coverRl'", RelativeLayout.class);
    target.addCover = Utils.findRequiredViewAsType(source, R.id.add_cover, "field 'addCover'", ImageView.class);
    target.coverDelete = Utils.findRequiredViewAsType(source, R.id.cover_delete, "field 'coverDelete'", ImageView.class);
    target.addAuctionIv = Utils.findRequiredViewAsType(source, R.id.add_auction_iv, "field 'addAuctionIv'", ImageView.class);
    target.auctionList = Utils.findRequiredViewAsType(source, R.id.auction_list, "field 'auctionList'", RecyclerView.class);
    target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'bottomBtn'", TextView.class);
    // The class checked is NestedScrollView, so a view with this id must be that class or a
    // subclass of it to pass.
    target.scollview = Utils.findRequiredViewAsType(source, R.id.scollview, "field 'scollview'", NestedScrollView.class);
    target.titleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIv'", ImageView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    // No class check is made here, so the field receives whatever view has this id.
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.desIv = Utils.findRequiredViewAsType(source, R.id.des_iv, "field 'desIv'", ImageView.class);
    target.desRl = Utils.findRequiredViewAsType(source, R.id.des_rl, "field 'desRl'", RelativeLayout.class);
    target.marginmoneyIv = Utils.findRequiredViewAsType(source, R.id.marginmoney_iv, "field 'marginmoneyIv'", ImageView.class);
    target.classTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'classTv'", TextView.class);
  }

  /**
   * Callable once per binding, and overrides must call through to it, as the CallSuper annotation
   * requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for the clearing below after the field is
    // nulled.
    SpecialAuctionActivity target = this.target;
    // Repeat calls throw rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields is what makes the next call fail at the check
    // above.
    this.target = null;

    // Clears the same fields the constructor set, so the activity holds none of its views
    // afterwards.
    target.topbar = null;
    target.topTitle = null;
    target.auctionTitle = null;
    target.coverIv = null;
    target.auctionDes = null;
    target.startTime = null;
    target.startLayout = null;
    target.endTime = null;
    target.endLayout = null;
    target.marginmoneyEt = null;
    target.marginmoneyRl = null;
    target.topIv = null;
    target.topRl = null;
    target.editTv = null;
    target.addRl = null;
    target.addLayout = null;
    target.coverRl = null;
    target.addCover = null;
    target.coverDelete = null;
    target.addAuctionIv = null;
    target.auctionList = null;
    target.bottomBtn = null;
    target.scollview = null;
    target.titleIv = null;
    target.titleRl = null;
    target.titleLine = null;
    target.titleTv = null;
    target.desIv = null;
    target.desRl = null;
    target.marginmoneyIv = null;
    target.classTv = null;
  }
}
