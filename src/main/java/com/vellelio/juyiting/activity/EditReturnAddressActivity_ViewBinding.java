/*
 * Binds EditReturnAddressActivity's six fields and routes clicks on the confirm button and the
 * region row to onViewClicked. unbind undoes both steps. The two click views are kept in
 * view2131298715 and view2131296336 so unbind can remove their listeners after it clears the
 * target's fields.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class EditReturnAddressActivity_ViewBinding implements Unbinder {
  private EditReturnAddressActivity target;

  private View view2131296336;

  private View view2131298715;

  @UiThread
  public EditReturnAddressActivity_ViewBinding(EditReturnAddressActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditReturnAddressActivity_ViewBinding(final EditReturnAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.detailAddress = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'detailAddress'", EditText.class);
    // The confirm view is looked up once and used both for the sure field and for its click
    // listener.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    view2131298715 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap on confirm calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The region row has no field of its own; it is kept only in view2131296336 so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.address_layout, "method 'onViewClicked'");
    view2131296336 = view;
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
    EditReturnAddressActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null and also clears both
    // listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.detailAddress = null;
    target.sure = null;

    view2131298715.setOnClickListener(null);
    view2131298715 = null;
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
  }
}
