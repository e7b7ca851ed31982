/*
 * Binds ShopRegisterActivity's view fields and click handling. The constructor looks up each id in
 * the source view, casts the view to the field's type, stores it on the activity, and routes
 * clicks on four views to onViewClicked through debouncing listeners. unbind reverses this by
 * nulling every field and detaching the listeners. Binding happens once, followed by at most one
 * unbind, because a second unbind finds target cleared and throws.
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
import com.vellelio.juyiting.widget.CleanEditText;
import com.vellelio.juyiting.widget.YFToolbar;

public class ShopRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ShopRegisterActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these four views.
   */
  private View viewTvRegion;

  private View viewIvIdCardImage;

  private View viewIvCreditImage;

  private View viewTvSubmit;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's content.
   */
  @UiThread
  public ShopRegisterActivity_ViewBinding(ShopRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopRegisterActivity_ViewBinding(final ShopRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is absent or the view has
    // the wrong class, so a layout missing any of these ids breaks binding immediately.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", CleanEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", CleanEditText.class);
    target.etIdCode = Utils.findRequiredViewAsType(source, R.id.et_id_code, "field 'etIdCode'", CleanEditText.class);
    // A clickable view is looked up once, cast into its field and then reused as the listener
    // owner, so no second lookup is needed.
    view = Utils.findRequiredView(source, R.id.tv_region, "field 'tvRegion' and method 'onViewClicked'");
    target.tvRegion = Utils.castView(view, R.id.tv_region, "field 'tvRegion'", TextView.class);
    viewTvRegion = view;
    // Each listener passes the clicked view itself, so onViewClicked tells the four sources apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_id_card_image, "field 'ivIdCardImage' and method 'onViewClicked'");
    target.ivIdCardImage = Utils.castView(view, R.id.iv_id_card_image, "field 'ivIdCardImage'", ImageView.class);
    viewIvIdCardImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", CleanEditText.class);
    target.etCreditCode = Utils.findRequiredViewAsType(source, R.id.et_credit_code, "field 'etCreditCode'", CleanEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_credit_image, "field 'ivCreditImage' and method 'onViewClicked'");
    target.ivCreditImage = Utils.castView(view, R.id.iv_credit_image, "field 'ivCreditImage'", ImageView.class);
    viewIvCreditImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are only looked up and cast.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", YFToolbar.class);
    target.mTvIdTip = Utils.findRequiredViewAsType(source, R.id.tv_id_tip, "field 'mTvIdTip'", TextView.class);
    target.mLlLicense = Utils.findRequiredViewAsType(source, R.id.ll_license, "field 'mLlLicense'", LinearLayout.class);
    target.mItemShopPersonal = Utils.findRequiredViewAsType(source, R.id.item_shop_personal, "field 'mItemShopPersonal'", LinearLayout.class);
    target.mItemShopCompany = Utils.findRequiredViewAsType(source, R.id.item_shop_company, "field 'mItemShopCompany'", LinearLayout.class);
    target.mEdtCompanyName = Utils.findRequiredViewAsType(source, R.id.edt_company_name, "field 'mEdtCompanyName'", CleanEditText.class);
    target.mEdtIdName = Utils.findRequiredViewAsType(source, R.id.edt_id_name, "field 'mEdtIdName'", CleanEditText.class);
    target.mEdtIdCode = Utils.findRequiredViewAsType(source, R.id.edt_id_code, "field 'mEdtIdCode'", CleanEditText.class);
    target.mIvLicense = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'mIvLicense'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopRegisterActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no view references after unbind.
    target.etName = null;
    target.etPhone = null;
    target.etIdCode = null;
    target.tvRegion = null;
    target.etDetailAddress = null;
    target.ivTip = null;
    target.ivIdCardImage = null;
    target.etShopName = null;
    target.etCreditCode = null;
    target.ivCreditImage = null;
    target.tvSubmit = null;
    target.mToolbar = null;
    target.mTvIdTip = null;
    target.mLlLicense = null;
    target.mItemShopPersonal = null;
    target.mItemShopCompany = null;
    target.mEdtCompanyName = null;
    target.mEdtIdName = null;
    target.mEdtIdCode = null;
    target.mIvLicense = null;

    // Listeners are removed before the stored view references are dropped, because afterwards
    // those views could no longer be reached.
    viewTvRegion.setOnClickListener(null);
    viewTvRegion = null;
    viewIvIdCardImage.setOnClickListener(null);
    viewIvIdCardImage = null;
    viewIvCreditImage.setOnClickListener(null);
    viewIvCreditImage = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
