/*
 * Binds the views of a ChangePriceActivity's layout into its fields and wires its click handling,
 * then undoes both on unbind. The two-argument constructor looks up each required view by id under
 * the source view and casts it to the field's type; the one-argument form uses the activity's
 * window decor view as the source. The copy and change-price text views both send clicks to the
 * activity's onViewClicked through debouncing listeners. Those two views are also kept in this
 * object so unbind can detach their listeners. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChangePriceActivity_ViewBinding implements Unbinder {
  private ChangePriceActivity target;

  /**
   * Holds the copy view so unbind can clear its click listener after the activity's field has been
   * nulled.
   */
  private View view2131298995;

  /**
   * Holds the change-price view for the same reason as the copy view above.
   */
  private View view2131298961;

  @UiThread
  public ChangePriceActivity_ViewBinding(ChangePriceActivity target) {
    // The decor view is the search root, so ids anywhere in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePriceActivity_ViewBinding(final ChangePriceActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is absent, so a layout
    // mismatch shows up at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", YFToolbar.class);
    target.mTvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'mTvOriginPrice'", TextView.class);
    target.mEdtChangePrice = Utils.findRequiredViewAsType(source, R.id.edt_change_price, "field 'mEdtChangePrice'", EditText.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'mOrderNumber'", TextView.class);
    // Found as a plain View first because it both fills a field and gets a click listener; the
    // description names both uses for any error message.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy' and method 'onViewClicked'");
    target.mTvCopy = Utils.castView(view, R.id.tv_copy, "field 'mTvCopy'", TextView.class);
    view2131298995 = view;
    // The debouncing listener ignores repeated taps until the main thread has handled the earlier
    // one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onViewClicked and differ only in the view passed.
        target.onViewClicked(p0);
      }
    });
    target.mShopIcon = Utils.findRequiredViewAsType(source, R.id.shop_icon, "field 'mShopIcon'", CircleImageView.class);
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'mShopName'", TextView.class);
    target.mOrderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'mOrderStatus'", TextView.class);
    target.mLlGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'mLlGoods'", LinearLayout.class);
    target.mIvIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'mIvIcon2'", ImageView.class);
    target.mOrderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'mOrderType'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_price, "field 'mTvChangePrice' and method 'onViewClicked'");
    target.mTvChangePrice = Utils.castView(view, R.id.tv_change_price, "field 'mTvChangePrice'", TextView.class);
    view2131298961 = view;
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
    ChangePriceActivity target = this.target;
    // target is nulled right after this check, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled so the activity keeps no view references after unbinding.
    target.mToolbar = null;
    target.mTvOriginPrice = null;
    target.mEdtChangePrice = null;
    target.mOrderNumber = null;
    target.mTvCopy = null;
    target.mShopIcon = null;
    target.mShopName = null;
    target.mOrderStatus = null;
    target.mLlGoods = null;
    target.mIvIcon2 = null;
    target.mOrderType = null;
    target.mTvOrderNumber = null;
    target.mTvChangePrice = null;

    // The views saved in this object are needed here because the activity's fields were already
    // nulled above.
    view2131298995.setOnClickListener(null);
    view2131298995 = null;
    view2131298961.setOnClickListener(null);
    view2131298961 = null;
  }
}
