/*
 * Connects the consignment form's views to the fields of a ConsignSaleActivity and sends clicks on
 * the camera and album buttons to its onViewClicked. Each lookup runs against a root view, which
 * is the window's decor view in the one-argument constructor. A lookup fails at once when an id is
 * missing or has the wrong type. The two clickable buttons are remembered so unbind can remove
 * their listeners after it sets every bound field to null. The toolbar buttons are not bound here,
 * because the activity sets their listeners itself.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.CustomEditLayout;
import com.vellelio.juyiting.widget.MToolbar;
import com.vellelio.juyiting.widget.PicSelectRecycleView;
import com.vellelio.juyiting.widget.SortSelectionLayout;

public class ConsignSaleActivity_ViewBinding implements Unbinder {
  private ConsignSaleActivity target;

  /**
   * Kept only so unbind can detach the listener, and photoAlbumBoundView below serves the album
   * button the same way.
   */
  private View cameraBoundView;

  private View photoAlbumBoundView;

  @UiThread
  public ConsignSaleActivity_ViewBinding(ConsignSaleActivity target) {
    // The activity must already have its content view, because every lookup searches the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsignSaleActivity_ViewBinding(final ConsignSaleActivity target, View source) {
    this.target = target;

    View view;
    target.mConsignSaleTitle = Utils.findRequiredViewAsType(source, R.id.consign_sale_title, "field 'mConsignSaleTitle'", MToolbar.class);
    target.mConsignSaleName = Utils.findRequiredViewAsType(source, R.id.consign_sale_name, "field 'mConsignSaleName'", CustomEditLayout.class);
    target.mConsignSaleCount = Utils.findRequiredViewAsType(source, R.id.consign_sale_count, "field 'mConsignSaleCount'", CustomEditLayout.class);
    target.mConsignSalePrice = Utils.findRequiredViewAsType(source, R.id.consign_sale_price, "field 'mConsignSalePrice'", CustomEditLayout.class);
    target.mDescribe = Utils.findRequiredViewAsType(source, R.id.consign_sale_describe_edit, "field 'mDescribe'", EditText.class);
    // Fetched untyped so one lookup serves both the cast field and the click listener.
    view = Utils.findRequiredView(source, R.id.post_select_pic_camera, "field 'mPostSelectPicCamera' and method 'onViewClicked'");
    target.mPostSelectPicCamera = Utils.castView(view, R.id.post_select_pic_camera, "field 'mPostSelectPicCamera'", Button.class);
    cameraBoundView = view;
    // Debounced, so a quick second tap is dropped. Both buttons call the same handler, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.post_select_pic_photo_album, "field 'mPostSelectPicPhotoAlbum' and method 'onViewClicked'");
    target.mPostSelectPicPhotoAlbum = Utils.castView(view, R.id.post_select_pic_photo_album, "field 'mPostSelectPicPhotoAlbum'", Button.class);
    photoAlbumBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPonsignPicRecycleView = Utils.findRequiredViewAsType(source, R.id.consign_pic_recycle_view, "field 'mPonsignPicRecycleView'", PicSelectRecycleView.class);
    target.mConsignSaleSortSelect = Utils.findRequiredViewAsType(source, R.id.consign_sale_sort_select, "field 'mConsignSaleSortSelect'", SortSelectionLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsignSaleActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach views that are already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConsignSaleTitle = null;
    target.mConsignSaleName = null;
    target.mConsignSaleCount = null;
    target.mConsignSalePrice = null;
    target.mDescribe = null;
    target.mPostSelectPicCamera = null;
    target.mPostSelectPicPhotoAlbum = null;
    target.mPonsignPicRecycleView = null;
    target.mConsignSaleSortSelect = null;

    // Uses the saved views, not the activity fields that were set to null just above.
    cameraBoundView.setOnClickListener(null);
    cameraBoundView = null;
    photoAlbumBoundView.setOnClickListener(null);
    photoAlbumBoundView = null;
  }
}
