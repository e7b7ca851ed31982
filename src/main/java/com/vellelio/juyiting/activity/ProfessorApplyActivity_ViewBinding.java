/*
 * Looks up the views of a ProfessorApplyActivity by resource ID, stores them in the activity's
 * fields, and routes clicks on six of them to the activity's single onViewClicked(View) method.
 * The constructor must run after the layout is set, because every lookup searches the given root
 * view. unbind() undoes the work once: it nulls the activity's view fields and detaches the
 * listeners through the views this object keeps in its own fields. Between the two calls, this
 * object keeps the activity and its clickable views reachable.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class ProfessorApplyActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; set to null by unbind(), which is how a second unbind()
   * is detected.
   */
  private ProfessorApplyActivity target;

  /**
   * Clickable views are kept here apart from the activity fields, so unbind() can still reach them
   * to remove their listeners after those fields are nulled.
   */
  private View viewTvTitleHonor;

  private View viewTvBgDesc;

  private View viewTvSpecialty;

  private View viewTvResearch;

  private View viewTvAgreement;

  private View viewBtnSubmit;

  @UiThread
  public ProfessorApplyActivity_ViewBinding(ProfessorApplyActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content, the
    // toolbar included, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfessorApplyActivity_ViewBinding(final ProfessorApplyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is absent from the root or the view has another type,
    // naming the quoted field in the message, so a layout change fails at bind time rather than as
    // a later NullPointerException.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the same object gets the listener and is remembered for unbind().
    view = Utils.findRequiredView(source, R.id.tv_title_honor, "field 'tvTitleHonor' and method 'onViewClicked'");
    target.tvTitleHonor = Utils.castView(view, R.id.tv_title_honor, "field 'tvTitleHonor'", TextView.class);
    viewTvTitleHonor = view;
    // The debouncing listener ignores clicks that arrive before the main thread has handled the
    // previous one, so a fast double tap calls onViewClicked once; all six listeners forward to
    // that one method, which must tell views apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleHonorContent = Utils.findRequiredViewAsType(source, R.id.tv_title_honor_content, "field 'tvTitleHonorContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bg_desc, "field 'tvBgDesc' and method 'onViewClicked'");
    target.tvBgDesc = Utils.castView(view, R.id.tv_bg_desc, "field 'tvBgDesc'", TextView.class);
    viewTvBgDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBgDescContent = Utils.findRequiredViewAsType(source, R.id.tv_bg_desc_content, "field 'tvBgDescContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_specialty, "field 'tvSpecialty' and method 'onViewClicked'");
    target.tvSpecialty = Utils.castView(view, R.id.tv_specialty, "field 'tvSpecialty'", TextView.class);
    viewTvSpecialty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSpecialtyContent = Utils.findRequiredViewAsType(source, R.id.tv_specialty_content, "field 'tvSpecialtyContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_research, "field 'tvResearch' and method 'onViewClicked'");
    target.tvResearch = Utils.castView(view, R.id.tv_research, "field 'tvResearch'", TextView.class);
    viewTvResearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvResearchContent = Utils.findRequiredViewAsType(source, R.id.tv_research_content, "field 'tvResearchContent'", TextView.class);
    // The two RecyclerViews and the checkbox are only assigned; no listener is attached to them
    // here.
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessorApplyActivity target = this.target;
    // Copying target to a local lets the field be cleared before the work below; a repeated call
    // sees null and throws instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tvTitleHonor = null;
    target.tvTitleHonorContent = null;
    target.tvBgDesc = null;
    target.tvBgDescContent = null;
    target.tvSpecialty = null;
    target.tvSpecialtyContent = null;
    target.tvResearch = null;
    target.tvResearchContent = null;
    target.rvCategory = null;
    target.rvPicture = null;
    target.cbAgree = null;
    target.tvAgreement = null;
    target.btnSubmit = null;

    // The anonymous listeners capture the activity, so detaching them drops those references.
    viewTvTitleHonor.setOnClickListener(null);
    viewTvTitleHonor = null;
    viewTvBgDesc.setOnClickListener(null);
    viewTvBgDesc = null;
    viewTvSpecialty.setOnClickListener(null);
    viewTvSpecialty = null;
    viewTvResearch.setOnClickListener(null);
    viewTvResearch = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
