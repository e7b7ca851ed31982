/*
 * Binds ShopManagerPCActivity's toolbar and checkbox image by id, throwing if either is missing or
 * has the wrong type. unbind clears them and works only once.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

/**
 * 商品PC端说明界面
 */
public class ShopManagerPCActivity_ViewBinding implements Unbinder {
  private ShopManagerPCActivity target;

  @UiThread
  public ShopManagerPCActivity_ViewBinding(ShopManagerPCActivity target) {
    // Searches from the decor view, so the layout must already be set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopManagerPCActivity_ViewBinding(ShopManagerPCActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    // The quoted text names the field in the error thrown when iv_is_show is missing or is not an
    // ImageView.
    target.ivIsSee = Utils.findRequiredViewAsType(source, R.id.iv_is_show, "field 'ivIsSee'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopManagerPCActivity target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.ivIsSee = null;
  }
}
