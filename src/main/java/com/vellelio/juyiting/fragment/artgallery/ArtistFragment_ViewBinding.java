/*
 * Generated ButterKnife binder that assigns the fragment's search box, RecyclerView and
 * SwipeRefreshLayout from the inflated layout and sets them back to null on unbind.
 */
package com.vellelio.juyiting.fragment.artgallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;

public class ArtistFragment_ViewBinding implements Unbinder {
  private ArtistFragment target;

  @UiThread
  public ArtistFragment_ViewBinding(ArtistFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has the wrong type, so a layout change
    // that drops one of these views fails here at bind time.
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mRvArtist = Utils.findRequiredViewAsType(source, R.id.rv_artist, "field 'mRvArtist'", RecyclerView.class);
    target.mSrlArtist = Utils.findRequiredViewAsType(source, R.id.srl_artist, "field 'mSrlArtist'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtSearch = null;
    target.mRvArtist = null;
    target.mSrlArtist = null;
  }
}
