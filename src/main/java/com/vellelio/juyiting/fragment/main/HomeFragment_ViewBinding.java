/*
 * Binds the home fragment's views from a root view and sends their clicks to the fragment. The
 * constructor looks up each view by resource id, casts it to the field's type and stores it on the
 * HomeFragment. Fourteen of these views also get a debounced click listener that calls
 * target.onViewClicked, and those views are kept in the view fields. unbind reverses this work: it
 * nulls the fragment's view fields and removes every listener it added. It may run only once per
 * binding, because it clears target and throws when target is already null.
 */
package com.vellelio.juyiting.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views; unbind sets it to null and uses that null to tell that
   * the bindings are already cleared.
   */
  private HomeFragment target;

  /**
   * Each view field keeps a view that got a click listener, so that unbind can remove the listener
   * later. Three of these views (home_item_aution, home_item_art, home_toolbar_art) are bound only
   * for clicks and can be reached only through these fields.
   */
  private View view2131297176;

  private View view2131297178;

  private View view2131298892;

  private View view2131297184;

  private View view2131297187;

  private View view2131297182;

  private View view2131297186;

  private View view2131298893;

  private View view2131296702;

  private View view2131296371;

  private View view2131298894;

  private View view2131297174;

  private View view2131297173;

  private View view2131297181;

  /**
   * Must run on the main thread. A missing id, or a cast to the wrong view class, throws an
   * IllegalStateException whose message names the field or method in the description string, so
   * the layout must contain every id used here.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Bound without a listener, so it needs no view field and unbind only has to null it.
    target.mClassifyRecycleView = Utils.findRequiredViewAsType(source, R.id.home_classify_recycle_view, "field 'mClassifyRecycleView'", RecyclerView.class);
    View view;
    // One local is reused for every clickable view: look it up, cast it into the fragment field,
    // remember it for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.home_item_live, "field 'mHomeItemLive' and method 'onViewClicked'");
    target.mHomeItemLive = Utils.castView(view, R.id.home_item_live, "field 'mHomeItemLive'", TextView.class);
    view2131297176 = view;
    // Every listener forwards to the same onViewClicked, so the fragment must tell the views apart
    // by the clicked view's id. DebouncingOnClickListener drops further clicks on any debounced
    // view until a runnable posted after the accepted click turns them back on. The listener
    // captures the constructor's target parameter rather than the field, so only removing it in
    // unbind detaches it from the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_item_store, "field 'mHomeItemStore' and method 'onViewClicked'");
    target.mHomeItemStore = Utils.castView(view, R.id.home_item_store, "field 'mHomeItemStore'", TextView.class);
    view2131297178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topbar_right_button, "field 'mTopbarRightButton' and method 'onViewClicked'");
    target.mTopbarRightButton = Utils.castView(view, R.id.topbar_right_button, "field 'mTopbarRightButton'", ImageButton.class);
    view2131298892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_toolbar_live, "field 'mHomeToolbarLive' and method 'onViewClicked'");
    target.mHomeToolbarLive = Utils.castView(view, R.id.home_toolbar_live, "field 'mHomeToolbarLive'", ImageView.class);
    view2131297184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_toolbar_store, "field 'mHomeToolbarStore' and method 'onViewClicked'");
    target.mHomeToolbarStore = Utils.castView(view, R.id.home_toolbar_store, "field 'mHomeToolbarStore'", ImageView.class);
    view2131297187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_toolbar_aution, "field 'mHomeToolbarAution' and method 'onViewClicked'");
    target.mHomeToolbarAution = Utils.castView(view, R.id.home_toolbar_aution, "field 'mHomeToolbarAution'", ImageView.class);
    view2131297182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_toolbar_search, "field 'mHomeToolbarSearch' and method 'onViewClicked'");
    target.mHomeToolbarSearch = Utils.castView(view, R.id.home_toolbar_search, "field 'mHomeToolbarSearch'", ImageView.class);
    view2131297186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topbar_right_button_narrow, "field 'mTopbarRightButtonNarrow' and method 'onViewClicked'");
    target.mTopbarRightButtonNarrow = Utils.castView(view, R.id.topbar_right_button_narrow, "field 'mTopbarRightButtonNarrow'", ImageButton.class);
    view2131298893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The collapsing toolbar and app bar layouts are clickable too and report through the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.collapsingToolbarLayout, "field 'mCollapsingToolbarLayout' and method 'onViewClicked'");
    target.mCollapsingToolbarLayout = Utils.castView(view, R.id.collapsingToolbarLayout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    view2131296702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appBarLayout, "field 'mAppBarLayout' and method 'onViewClicked'");
    target.mAppBarLayout = Utils.castView(view, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are kept as plain View objects, so no cast is done and no listener is attached.
    target.mHomeToolbarExpand = Utils.findRequiredView(source, R.id.home_toolbar_expand, "field 'mHomeToolbarExpand'");
    target.mHomeToolbarNarrow = Utils.findRequiredView(source, R.id.home_toolbar_narrow, "field 'mHomeToolbarNarrow'");
    view = Utils.findRequiredView(source, R.id.topbar_search_button, "field 'mTopbarSearchButton' and method 'onViewClicked'");
    target.mTopbarSearchButton = Utils.castView(view, R.id.topbar_search_button, "field 'mTopbarSearchButton'", TextView.class);
    view2131298894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only: no fragment field is set, so the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.home_item_aution, "method 'onViewClicked'");
    view2131297174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_item_art, "method 'onViewClicked'");
    view2131297173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_toolbar_art, "method 'onViewClicked'");
    view2131297181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call it once, after the fragment has stopped using its views; a subclass that overrides it
   * must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding holds no reference to the fragment
    // afterward.
    this.target = null;

    // Nulls exactly the fourteen fields the constructor set, so all of the fragment's bound view
    // fields are null after unbinding.
    target.mClassifyRecycleView = null;
    target.mHomeItemLive = null;
    target.mHomeItemStore = null;
    target.mTopbarRightButton = null;
    target.mHomeToolbarLive = null;
    target.mHomeToolbarStore = null;
    target.mHomeToolbarAution = null;
    target.mHomeToolbarSearch = null;
    target.mTopbarRightButtonNarrow = null;
    target.mCollapsingToolbarLayout = null;
    target.mAppBarLayout = null;
    target.mHomeToolbarExpand = null;
    target.mHomeToolbarNarrow = null;
    target.mTopbarSearchButton = null;

    // Each stored view loses its listener and is then forgotten. The constructor assigned every
    // one of these fields, so none of these calls sees null.
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131297178.setOnClickListener(null);
    view2131297178 = null;
    view2131298892.setOnClickListener(null);
    view2131298892 = null;
    view2131297184.setOnClickListener(null);
    view2131297184 = null;
    view2131297187.setOnClickListener(null);
    view2131297187 = null;
    view2131297182.setOnClickListener(null);
    view2131297182 = null;
    view2131297186.setOnClickListener(null);
    view2131297186 = null;
    view2131298893.setOnClickListener(null);
    view2131298893 = null;
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131298894.setOnClickListener(null);
    view2131298894 = null;
    view2131297174.setOnClickListener(null);
    view2131297174 = null;
    view2131297173.setOnClickListener(null);
    view2131297173 = null;
    view2131297181.setOnClickListener(null);
    view2131297181 = null;
  }
}
