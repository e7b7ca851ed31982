/*
 * Generated ButterKnife binder that assigns the fragment's RecyclerView and SwipeRefreshLayout
 * from the inflated layout and clears them again on unbind.
 */
package com.vellelio.juyiting.fragment.artgallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;

public class ArtGalleryChildFragment_ViewBinding implements Unbinder {
  private ArtGalleryChildFragment target;

  @UiThread
  public ArtGalleryChildFragment_ViewBinding(ArtGalleryChildFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout mismatch fails at bind time.
    target.mRvArtGallery = Utils.findRequiredViewAsType(source, R.id.rv_art_gallery, "field 'mRvArtGallery'", RecyclerView.class);
    target.mSrlArtGallery = Utils.findRequiredViewAsType(source, R.id.srl_art_gallery, "field 'mSrlArtGallery'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtGalleryChildFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvArtGallery = null;
    target.mSrlArtGallery = null;
  }
}
