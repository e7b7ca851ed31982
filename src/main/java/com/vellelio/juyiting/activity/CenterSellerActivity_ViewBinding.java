/*
 * Connects CenterSellerActivity's bound fields and its click handler to the views under a root
 * view, and later takes that wiring apart. Seven fields are found, cast and stored in the
 * activity. Seven views get a listener that forwards to onViewClicked, and each of those views is
 * also kept here so that unbind can remove its listener. Only the back button is both stored in
 * the activity and clickable; the order header and the status buttons are referenced only in this
 * class.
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

public class CenterSellerActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is what the check for a repeated unbind tests.
   */
  private CenterSellerActivity target;

  /**
   * References to the seven clickable views, held only so that unbind can clear their listeners.
   */
  private View view2131297438;

  private View view2131297984;

  private View view2131297844;

  private View view2131297846;

  private View view2131297845;

  private View view2131297842;

  private View view2131297843;

  @UiThread
  public CenterSellerActivity_ViewBinding(CenterSellerActivity target) {
    // The decor view is the root for every lookup, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CenterSellerActivity_ViewBinding(final CenterSellerActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent under source; the string fills in the error message.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    view2131297438 = view;
    // Debounced, so a tap right after another one is dropped and a quick double tap opens the
    // order screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup and type check in one step, for views that have no click handler.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.payNumTv = Utils.findRequiredViewAsType(source, R.id.pay_num_tv, "field 'payNumTv'", TextView.class);
    target.sendNumTv = Utils.findRequiredViewAsType(source, R.id.send_num_tv, "field 'sendNumTv'", TextView.class);
    target.receiveNumTv = Utils.findRequiredViewAsType(source, R.id.receive_num_tv, "field 'receiveNumTv'", TextView.class);
    target.returnNumTv = Utils.findRequiredViewAsType(source, R.id.return_num_tv, "field 'returnNumTv'", TextView.class);
    target.commentNumTv = Utils.findRequiredViewAsType(source, R.id.comment_num_tv, "field 'commentNumTv'", TextView.class);
    // Unlike in the buyer binding, the order header gets only a listener, because the seller
    // activity has no field for it.
    view = Utils.findRequiredView(source, R.id.order_title, "method 'onViewClicked'");
    view2131297984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.mine_order_receive, "method 'onViewClicked'");
    view2131297845 = view;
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
    CenterSellerActivity target = this.target;
    // Unbinding twice throws rather than failing on the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity code must not use these fields after this point.
    target.ivReturn = null;
    target.rvContent = null;
    target.payNumTv = null;
    target.sendNumTv = null;
    target.receiveNumTv = null;
    target.returnNumTv = null;
    target.commentNumTv = null;

    // Detaching each listener breaks the chain from the view, through the anonymous listener, to
    // the activity.
    view2131297438.setOnClickListener(null);
    view2131297438 = null;
    view2131297984.setOnClickListener(null);
    view2131297984 = null;
    view2131297844.setOnClickListener(null);
    view2131297844 = null;
    view2131297846.setOnClickListener(null);
    view2131297846 = null;
    view2131297845.setOnClickListener(null);
    view2131297845 = null;
    view2131297842.setOnClickListener(null);
    view2131297842 = null;
    view2131297843.setOnClickListener(null);
    view2131297843 = null;
  }
}
