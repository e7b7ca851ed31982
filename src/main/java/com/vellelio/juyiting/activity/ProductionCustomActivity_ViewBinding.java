/*
 * Connects the twelve @BindView fields of ProductionCustomActivity to views found by id and clears
 * them on unbind. ButterKnife.bind in the activity uses it after the layout has been set.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class ProductionCustomActivity_ViewBinding implements Unbinder {
  private ProductionCustomActivity target;

  @UiThread
  public ProductionCustomActivity_ViewBinding(ProductionCustomActivity target) {
    // The single-argument form searches the activity's decor view, so setContentView must come
    // first or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductionCustomActivity_ViewBinding(ProductionCustomActivity target, View source) {
    this.target = target;

    // Each id must resolve to a view of the given class; otherwise the call throws and names the
    // field in its message, so a layout change that drops or retypes a view breaks binding at
    // once.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    target.buyIv = Utils.findRequiredViewAsType(source, R.id.buy_iv, "field 'buyIv'", ImageView.class);
    target.buyNameTv = Utils.findRequiredViewAsType(source, R.id.buy_name, "field 'buyNameTv'", TextView.class);
    target.authorNameEt = Utils.findRequiredViewAsType(source, R.id.author_name_et, "field 'authorNameEt'", EditText.class);
    target.productionNameEt = Utils.findRequiredViewAsType(source, R.id.production_name_et, "field 'productionNameEt'", EditText.class);
    target.lengthEt = Utils.findRequiredViewAsType(source, R.id.length_et, "field 'lengthEt'", EditText.class);
    target.widthEt = Utils.findRequiredViewAsType(source, R.id.width_et, "field 'widthEt'", EditText.class);
    target.materialEt = Utils.findRequiredViewAsType(source, R.id.material_et, "field 'materialEt'", EditText.class);
    target.priceEt = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'priceEt'", EditText.class);
    target.postageEt = Utils.findRequiredViewAsType(source, R.id.postage_et, "field 'postageEt'", EditText.class);
    target.productionExplainEt = Utils.findRequiredViewAsType(source, R.id.production_explain_et, "field 'productionExplainEt'", EditText.class);
    target.submitTv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submitTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductionCustomActivity target = this.target;
    // Clearing target before the fields means a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset to null, so the activity keeps no view references afterwards; a
    // field added to the activity needs a line here and another in the constructor.
    target.topbar = null;
    target.buyIv = null;
    target.buyNameTv = null;
    target.authorNameEt = null;
    target.productionNameEt = null;
    target.lengthEt = null;
    target.widthEt = null;
    target.materialEt = null;
    target.priceEt = null;
    target.postageEt = null;
    target.productionExplainEt = null;
    target.submitTv = null;
  }
}
