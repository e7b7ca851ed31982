/*
 * Connects SortFragment's three view fields to views found by id in the inflated layout, and
 * clears them again on unbind.
 */
package com.vellelio.juyiting.fragment.main2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;

public class SortFragment_ViewBinding implements Unbinder {
  private SortFragment target;

  @UiThread
  public SortFragment_ViewBinding(SortFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.firstList = Utils.findRequiredViewAsType(source, R.id.first_list, "field 'firstList'", RecyclerView.class);
    target.secondlist = Utils.findRequiredViewAsType(source, R.id.second_list, "field 'secondlist'", RecyclerView.class);
    target.topSearchTv = Utils.findRequiredViewAsType(source, R.id.edt_top_search, "field 'topSearchTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstList = null;
    target.secondlist = null;
    target.topSearchTv = null;
  }
}
