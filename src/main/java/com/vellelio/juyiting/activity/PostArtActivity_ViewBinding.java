/*
 * Binds the artwork-posting form of a PostArtActivity: a toolbar, two recycler views, nine text
 * inputs, a category title and container, and four clickable views. The clickable views are the
 * sync icon, the bottom button, the add-cover image and the delete image, and each one forwards
 * its clicks to the same onViewClicked, which has to tell them apart by view id. The constructor
 * keeps those four views so unbind can detach their listeners after nulling all eighteen fields.
 * Create it once after the layout is set and unbind it once.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class PostArtActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views; it is nulled by unbind, which makes a second unbind fail.
   */
  private PostArtActivity target;

  /**
   * The sync icon's view, kept only so unbind can remove its listener.
   */
  private View viewSource;

  /**
   * The bottom button's view, kept for the same purpose.
   */
  private View viewSource1;

  /**
   * The add-cover image's view.
   */
  private View viewSource2;

  /**
   * The delete image's view.
   */
  private View viewSource3;

  @UiThread
  public PostArtActivity_ViewBinding(PostArtActivity target) {
    // Looks up from the window's decor view, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostArtActivity_ViewBinding(final PostArtActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields use a single typed lookup, and any missing id or wrong view class throws with
    // the quoted field named in the message.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    target.photoRecyclerview = Utils.findRequiredViewAsType(source, R.id.photo_recyclerview, "field 'photoRecyclerview'", RecyclerView.class);
    target.authorNameEt = Utils.findRequiredViewAsType(source, R.id.author_name_et, "field 'authorNameEt'", EditText.class);
    target.productionNameEt = Utils.findRequiredViewAsType(source, R.id.production_name_et, "field 'productionNameEt'", EditText.class);
    target.lengthEt = Utils.findRequiredViewAsType(source, R.id.length_et, "field 'lengthEt'", EditText.class);
    target.widthEt = Utils.findRequiredViewAsType(source, R.id.width_et, "field 'widthEt'", EditText.class);
    target.yearEt = Utils.findRequiredViewAsType(source, R.id.year_et, "field 'yearEt'", EditText.class);
    target.materialEt = Utils.findRequiredViewAsType(source, R.id.material_et, "field 'materialEt'", EditText.class);
    target.priceEt = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'priceEt'", EditText.class);
    target.postageEt = Utils.findRequiredViewAsType(source, R.id.postage_et, "field 'postageEt'", EditText.class);
    target.classiceRecyclerview = Utils.findRequiredViewAsType(source, R.id.classice_recyclerview, "field 'classiceRecyclerview'", RecyclerView.class);
    target.productionDesEt = Utils.findRequiredViewAsType(source, R.id.production_des_et, "field 'productionDesEt'", EditText.class);
    // Clickable views are fetched untyped first, so the same reference can be cast into the field
    // and also get a listener.
    view = Utils.findRequiredView(source, R.id.sync_iv, "field 'syncIv' and method 'onViewClicked'");
    target.syncIv = Utils.castView(view, R.id.sync_iv, "field 'syncIv'", ImageView.class);
    viewSource = view;
    // Each debouncing listener drops further clicks until the current one is handled, and then
    // calls onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The bottom button is bound as a TextView, so onViewClicked receives it like the other three
    // clickable views.
    view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn' and method 'onViewClicked'");
    target.bottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'bottomBtn'", TextView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The add-cover image goes to the same handler, with its own id.
    view = Utils.findRequiredView(source, R.id.iv_add_cover, "field 'ivAddCover' and method 'onViewClicked'");
    target.ivAddCover = Utils.castView(view, R.id.iv_add_cover, "field 'ivAddCover'", ImageView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The fourth and last clickable view; it is kept in viewSource3.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These last two fields have no click handling and are only looked up.
    target.classiceTitle = Utils.findRequiredViewAsType(source, R.id.classice_title, "field 'classiceTitle'", TextView.class);
    target.classiceLayout = Utils.findRequiredViewAsType(source, R.id.classice_layout, "field 'classiceLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostArtActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding drops the activity even though the field
    // clearing below uses a local copy.
    this.target = null;

    target.topbar = null;
    target.photoRecyclerview = null;
    target.authorNameEt = null;
    target.productionNameEt = null;
    target.lengthEt = null;
    target.widthEt = null;
    target.yearEt = null;
    target.materialEt = null;
    target.priceEt = null;
    target.postageEt = null;
    target.classiceRecyclerview = null;
    target.productionDesEt = null;
    target.syncIv = null;
    target.bottomBtn = null;
    target.ivAddCover = null;
    target.ivDelete = null;
    target.classiceTitle = null;
    target.classiceLayout = null;

    // The four listeners are removed in the order they were added, and then each kept view is
    // released.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
  }
}
