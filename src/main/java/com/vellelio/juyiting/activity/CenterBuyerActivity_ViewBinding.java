/*
 * Wires CenterBuyerActivity's annotated fields and its click handler to views under a root view,
 * and undoes that wiring on request. The constructor looks up each required view, casts it to the
 * field's type and stores it in the activity. For the seven clickable views it also keeps a
 * reference in its own field and attaches a listener that forwards to onViewClicked. unbind clears
 * the activity's fields and those listeners; it may run only once.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;

public class CenterBuyerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private CenterBuyerActivity target;

  /**
   * Each of these fields holds one clickable view so that unbind can detach its listener. Pay,
   * send, change and comment have no field in the activity, so these are the only references kept
   * to them.
   */
  private View view2131297438;

  private View view2131297984;

  private View view2131297845;

  private View view2131297844;

  private View view2131297846;

  private View view2131297842;

  private View view2131297843;

  @UiThread
  public CenterBuyerActivity_ViewBinding(CenterBuyerActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CenterBuyerActivity_ViewBinding(final CenterBuyerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    view2131297438 = view;
    // The debouncing listener drops a tap that follows too quickly on an earlier one, so a fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call, so a wrong view type fails here
    // rather than later in the activity.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.headerIv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'headerIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.order_title, "field 'orderTitle' and method 'onViewClicked'");
    target.orderTitle = Utils.castView(view, R.id.order_title, "field 'orderTitle'", TextView.class);
    view2131297984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order_receive, "field 'mineOrderReceive' and method 'onViewClicked'");
    target.mineOrderReceive = Utils.castView(view, R.id.mine_order_receive, "field 'mineOrderReceive'", TextView.class);
    view2131297845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payNumTv = Utils.findRequiredViewAsType(source, R.id.pay_num_tv, "field 'payNumTv'", TextView.class);
    target.sendNumTv = Utils.findRequiredViewAsType(source, R.id.send_num_tv, "field 'sendNumTv'", TextView.class);
    target.receiveNumTv = Utils.findRequiredViewAsType(source, R.id.receive_num_tv, "field 'receiveNumTv'", TextView.class);
    target.returnNumTv = Utils.findRequiredViewAsType(source, R.id.return_num_tv, "field 'returnNumTv'", TextView.class);
    target.commentNumTv = Utils.findRequiredViewAsType(source, R.id.comment_num_tv, "field 'commentNumTv'", TextView.class);
    // Only a listener is attached here; the view is not stored in the activity.
    view = Utils.findRequiredView(source, R.id.mine_order_pay, "method 'onViewClicked'");
    view2131297844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order_send, "method 'onViewClicked'");
    view2131297846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order_change, "method 'onViewClicked'");
    view2131297842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order_comment, "method 'onViewClicked'");
    view2131297843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterBuyerActivity target = this.target;
    // A second unbind fails fast instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this instance as unbound before any field is touched.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree, so activity code
    // must not use these fields after unbind.
    target.ivReturn = null;
    target.rvContent = null;
    target.headerIv = null;
    target.orderTitle = null;
    target.mineOrderReceive = null;
    target.payNumTv = null;
    target.sendNumTv = null;
    target.receiveNumTv = null;
    target.returnNumTv = null;
    target.commentNumTv = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the activity.
    view2131297438.setOnClickListener(null);
    view2131297438 = null;
    view2131297984.setOnClickListener(null);
    view2131297984 = null;
    view2131297845.setOnClickListener(null);
    view2131297845 = null;
    view2131297844.setOnClickListener(null);
    view2131297844 = null;
    view2131297846.setOnClickListener(null);
    view2131297846 = null;
    view2131297842.setOnClickListener(null);
    view2131297842 = null;
    view2131297843.setOnClickListener(null);
    view2131297843 = null;
  }
}
