/*
 * Binds the gallery activity's toolbar field from a root view and clears it again on unbind.
 * Binding fails if the toolbar id is absent or the view is not a YFToolbar, and a second unbind
 * throws.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class ArtGalleryActivity_ViewBinding implements Unbinder {
  private ArtGalleryActivity target;

  @UiThread
  public ArtGalleryActivity_ViewBinding(ArtGalleryActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtGalleryActivity_ViewBinding(ArtGalleryActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_auction_toolbar, "field 'toolbar'", YFToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtGalleryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
