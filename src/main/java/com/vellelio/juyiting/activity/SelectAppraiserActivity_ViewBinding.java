/*
 * Binds SelectAppraiserActivity's toolbar, confirm button and recycler view, found under the
 * window's decor view unless another root view is given. Clicks on the confirm button are routed
 * to onViewClicked. unbind clears those fields and the button's listener, and it may be called
 * only once.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.MToolbar;

public class SelectAppraiserActivity_ViewBinding implements Unbinder {
  private SelectAppraiserActivity target;

  /**
   * Holds the confirm button so that unbind can detach its click listener.
   */
  private View view2131297960;

  @UiThread
  public SelectAppraiserActivity_ViewBinding(SelectAppraiserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAppraiserActivity_ViewBinding(final SelectAppraiserActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or if the view found is not an MToolbar.
    target.mAppraiseTitle = Utils.findRequiredViewAsType(source, R.id.appraise_title, "field 'mAppraiseTitle'", MToolbar.class);
    view = Utils.findRequiredView(source, R.id.ok_celect, "field 'mOkCelect' and method 'onViewClicked'");
    target.mOkCelect = Utils.castView(view, R.id.ok_celect, "field 'mOkCelect'", Button.class);
    view2131297960 = view;
    // Clicks in quick succession reach onViewClicked once, so a double tap does not open the
    // payment popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mAppraiseRecyclerView = Utils.findRequiredViewAsType(source, R.id.appraise_recycler_view, "field 'mAppraiseRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAppraiserActivity target = this.target;
    // Throws on a second call, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppraiseTitle = null;
    target.mOkCelect = null;
    target.mAppraiseRecyclerView = null;

    view2131297960.setOnClickListener(null);
    view2131297960 = null;
  }
}
