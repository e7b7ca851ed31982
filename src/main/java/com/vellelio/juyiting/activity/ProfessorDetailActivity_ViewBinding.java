/*
 * Looks up nine views of ProfessorDetailActivity by id in a source view and assigns each one to
 * the matching activity field. Binding fails if any id is missing or has the wrong type. unbind
 * sets the same fields back to null and may run only once.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.SixImageView;

public class ProfessorDetailActivity_ViewBinding implements Unbinder {
  private ProfessorDetailActivity target;

  @UiThread
  public ProfessorDetailActivity_ViewBinding(ProfessorDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfessorDetailActivity_ViewBinding(ProfessorDetailActivity target, View source) {
    this.target = target;

    // No click listeners are attached here; the back button gets its listener from the activity
    // itself.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageView.class);
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.categoryView = Utils.findRequiredViewAsType(source, R.id.category_view, "field 'categoryView'", TextView.class);
    target.tittleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'tittleView'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.professor_background_detail_text, "field 'background'", TextView.class);
    target.goodat = Utils.findRequiredViewAsType(source, R.id.professor_excel_detail_text, "field 'goodat'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.professor_result_detail_text, "field 'result'", TextView.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.professor_image_layout, "field 'imageLayout'", SixImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessorDetailActivity target = this.target;
    // Rejects a second unbind, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.avatarView = null;
    target.nameView = null;
    target.categoryView = null;
    target.tittleView = null;
    target.background = null;
    target.goodat = null;
    target.result = null;
    target.imageLayout = null;
  }
}
