/*
 * Connects the artist application screen's views to fields on ApplyArtistActivity and sends clicks
 * on ten of those views to the activity's one onViewClicked handler. The constructor finds each
 * view by id and casts it to its field's type. For each clickable view it also keeps the View in a
 * private field, so unbind can later remove that view's listener. The binding can be used for only
 * one bind/unbind cycle, because a second unbind throws IllegalStateException. Every listener is a
 * DebouncingOnClickListener, which ignores a second click that arrives before the first one has
 * been handled.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class ApplyArtistActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. unbind sets it to null, and that null is what
   * marks the binding as already cleared.
   */
  private ApplyArtistActivity target;

  /**
   * This field and the nine View fields below hold the clickable views, because unbind needs them
   * to detach listeners after the activity's own fields are nulled.
   */
  private View view7f0900b5;

  private View view7f090226;

  private View view7f090356;

  private View view7f09035b;

  private View view7f090095;

  private View view7f090048;

  private View view7f090044;

  private View view7f0900ee;

  private View view7f0901aa;

  /**
   * Holds the bottom_btn view, which has no field on the activity, so this is the only reference
   * unbind can use to clear its listener.
   */
  private View view7f090125;

  /**
   * Uses the window's decor view as the root, so it must run after setContentView; otherwise the
   * required lookups find nothing and throw.
   */
  @UiThread
  public ApplyArtistActivity_ViewBinding(ApplyArtistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. The target is stored first so that unbind can find it later.
   */
  @UiThread
  public ApplyArtistActivity_ViewBinding(final ApplyArtistActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each view that needs both a field assignment and a click
    // listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has a
    // different type. The quoted text names the field in that error message.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.indentityEt = Utils.findRequiredViewAsType(source, R.id.indentity_et, "field 'indentityEt'", EditText.class);
    // Clickable views are looked up in two steps, findRequiredView and then castView, so that the
    // one View instance feeds the field, the saved reference and the listener.
    view = Utils.findRequiredView(source, R.id.add_id_iv, "field 'addIdIv' and method 'onViewClicked'");
    target.addIdIv = Utils.castView(view, R.id.add_id_iv, "field 'addIdIv'", ImageView.class);
    view7f0900b5 = view;
    // The clicked view p0 is passed to onViewClicked. Because the handler receives the view, a
    // single method can serve all ten click targets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.simpleIntroductionEt = Utils.findRequiredViewAsType(source, R.id.simple_introduction_et, "field 'simpleIntroductionEt'", EditText.class);
    target.introductionEt = Utils.findRequiredViewAsType(source, R.id.introduction_et, "field 'introductionEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.education_tv, "field 'educationTv' and method 'onViewClicked'");
    target.educationTv = Utils.castView(view, R.id.education_tv, "field 'educationTv'", TextView.class);
    view7f090226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_tv, "field 'jobTv' and method 'onViewClicked'");
    target.jobTv = Utils.castView(view, R.id.job_tv, "field 'jobTv'", TextView.class);
    view7f090356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_info_tv, "field 'jobInfoTv' and method 'onViewClicked'");
    target.jobInfoTv = Utils.castView(view, R.id.job_info_tv, "field 'jobInfoTv'", TextView.class);
    view7f09035b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constellation_tv, "field 'constellationTv' and method 'onViewClicked'");
    target.constellationTv = Utils.castView(view, R.id.constellation_tv, "field 'constellationTv'", TextView.class);
    view7f090095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday_tv, "field 'birthdayTv' and method 'onViewClicked'");
    target.birthdayTv = Utils.castView(view, R.id.birthday_tv, "field 'birthdayTv'", TextView.class);
    view7f090048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_tv, "field 'adressTv' and method 'onViewClicked'");
    target.adressTv = Utils.castView(view, R.id.address_tv, "field 'adressTv'", TextView.class);
    view7f090044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // startLayout and photoRecyclerview are bound as fields only and get no click listener.
    target.startLayout = Utils.findRequiredViewAsType(source, R.id.start_layout, "field 'startLayout'", RelativeLayout.class);
    target.photoRecyclerview = Utils.findRequiredViewAsType(source, R.id.photo_recyclerview, "field 'photoRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_cover_iv, "field 'addCoverIv' and method 'onViewClicked'");
    target.addCoverIv = Utils.castView(view, R.id.add_cover_iv, "field 'addCoverIv'", ImageView.class);
    view7f0900ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cover_delete, "field 'coverDelete' and method 'onViewClicked'");
    target.coverDelete = Utils.castView(view, R.id.cover_delete, "field 'coverDelete'", ImageView.class);
    view7f0901aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bottom_btn is bound only for its click, and the message text names just the method.
    view = Utils.findRequiredView(source, R.id.bottom_btn, "method 'onViewClicked'");
    view7f090125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target before anything else, then nulls all seventeen activity fields, then detaches
   * and drops the ten saved views. A second call hits the null guard.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApplyArtistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding view references after teardown.
    target.topbar = null;
    target.nameEt = null;
    target.phoneEt = null;
    target.indentityEt = null;
    target.addIdIv = null;
    target.simpleIntroductionEt = null;
    target.introductionEt = null;
    target.educationTv = null;
    target.jobTv = null;
    target.jobInfoTv = null;
    target.constellationTv = null;
    target.birthdayTv = null;
    target.adressTv = null;
    target.startLayout = null;
    target.photoRecyclerview = null;
    target.addCoverIv = null;
    target.coverDelete = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // reaching the activity once it is unbound.
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
    view7f090226.setOnClickListener(null);
    view7f090226 = null;
    view7f090356.setOnClickListener(null);
    view7f090356 = null;
    view7f09035b.setOnClickListener(null);
    view7f09035b = null;
    view7f090095.setOnClickListener(null);
    view7f090095 = null;
    view7f090048.setOnClickListener(null);
    view7f090048 = null;
    view7f090044.setOnClickListener(null);
    view7f090044 = null;
    view7f0900ee.setOnClickListener(null);
    view7f0900ee = null;
    view7f0901aa.setOnClickListener(null);
    view7f0901aa = null;
    view7f090125.setOnClickListener(null);
    view7f090125 = null;
  }
}
