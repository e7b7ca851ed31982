/*
 * Attaches click handling for DeterminWayActivity's back, professor and platform views, each
 * forwarding to onViewClicked. Lookups use findViewById with null checks, in line with @Optional,
 * so a view absent from the layout is skipped. The found views are kept in fields so unbind can
 * detach their listeners and drop the references.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.vellelio.juyiting.R;

public class DeterminWayActivity_ViewBinding implements Unbinder {
  private DeterminWayActivity target;

  /**
   * Stays null if the view was not found, which tells unbind to skip it.
   */
  private View viewBackButton;

  private View viewDeterminByProfessor;

  private View viewDeterminByPlatform;

  @UiThread
  public DeterminWayActivity_ViewBinding(DeterminWayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeterminWayActivity_ViewBinding(final DeterminWayActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.back_button);
    if (view != null) {
      viewBackButton = view;
      // ButterKnife's DebouncingOnClickListener ignores further clicks arriving right after one it
      // has just handled.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }
    view = source.findViewById(R.id.determain_by_professor);
    if (view != null) {
      viewDeterminByProfessor = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }
    view = source.findViewById(R.id.determain_by_platform);
    if (view != null) {
      viewDeterminByPlatform = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a second call, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Only views that were found and given a listener are detached here.
    if (viewBackButton != null) {
      viewBackButton.setOnClickListener(null);
      viewBackButton = null;
    }
    if (viewDeterminByProfessor != null) {
      viewDeterminByProfessor.setOnClickListener(null);
      viewDeterminByProfessor = null;
    }
    if (viewDeterminByPlatform != null) {
      viewDeterminByPlatform.setOnClickListener(null);
      viewDeterminByPlatform = null;
    }
  }
}
