/*
 * Binds the nine views of StoreInformationActivity through ButterKnife and routes taps on the
 * background row, the introduction text and the name row to onViewClicked. The two-argument
 * constructor looks up each id in the given view and throws if one is missing or has the wrong
 * type. The three clickable views are kept in fields so unbind can detach their listeners, and
 * unbind clears the target's fields and may run only once.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class StoreInformationActivity_ViewBinding implements Unbinder {
  private StoreInformationActivity target;

  /**
   * Kept so unbind can remove the click listener from the background row.
   */
  private View view2131298574;

  private View view2131298584;

  private View view2131298597;

  @UiThread
  public StoreInformationActivity_ViewBinding(StoreInformationActivity target) {
    // Binds against the window's decor view, so setContentView must have run first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreInformationActivity_ViewBinding(final StoreInformationActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mToolbar'", YFToolbar.class);
    view = Utils.findRequiredView(source, R.id.shop_backgroud_rl, "field 'mShopBgRl' and method 'onViewClicked'");
    target.mShopBgRl = Utils.castView(view, R.id.shop_backgroud_rl, "field 'mShopBgRl'", RelativeLayout.class);
    view2131298574 = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives before the first one has
    // been handled, so a double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOtherNickName = Utils.findRequiredViewAsType(source, R.id.shop_nickname_other, "field 'mOtherNickName'", TextView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.shop_nickname, "field 'mNickName'", TextView.class);
    target.mOtherGradeImg = Utils.findRequiredViewAsType(source, R.id.shop_grade_other_img, "field 'mOtherGradeImg'", ImageView.class);
    target.mGradeImg = Utils.findRequiredViewAsType(source, R.id.shop_grade_img, "field 'mGradeImg'", ImageView.class);
    // The introduction text is both a bound field and a click target; getUserCenterDetailSuccess
    // turns its clickability on or off.
    view = Utils.findRequiredView(source, R.id.shop_introduction, "field 'mIntroduction' and method 'onViewClicked'");
    target.mIntroduction = Utils.castView(view, R.id.shop_introduction, "field 'mIntroduction'", TextView.class);
    view2131298584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNickNameArrow = Utils.findRequiredViewAsType(source, R.id.shop_nickname_arrow, "field 'mNickNameArrow'", ImageView.class);
    // The name row's clickability is likewise set per viewer in getUserCenterDetailSuccess.
    view = Utils.findRequiredView(source, R.id.shop_nickname_rl, "field 'mShopNickNameRl' and method 'onViewClicked'");
    target.mShopNickNameRl = Utils.castView(view, R.id.shop_nickname_rl, "field 'mShopNickNameRl'", RelativeLayout.class);
    view2131298597 = view;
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
    // A second call finds target already null and throws IllegalStateException.
    StoreInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mShopBgRl = null;
    target.mOtherNickName = null;
    target.mNickName = null;
    target.mOtherGradeImg = null;
    target.mGradeImg = null;
    target.mIntroduction = null;
    target.mNickNameArrow = null;
    target.mShopNickNameRl = null;

    // Detaching the listeners drops their references to the activity, so a view that outlives the
    // binding keeps no link to it.
    view2131298574.setOnClickListener(null);
    view2131298574 = null;
    view2131298584.setOnClickListener(null);
    view2131298584 = null;
    view2131298597.setOnClickListener(null);
    view2131298597 = null;
  }
}
