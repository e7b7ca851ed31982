/*
 * Binds the views of a RegisterUserActivity. The constructor finds the three edit layouts, the
 * commit text view, the avatar image, both radio buttons, the radio group and the toolbar under
 * the given root and stores each in the activity's fields. Clicks on the commit view and the
 * avatar go to the activity's onViewClicked. unbind nulls every field and removes both listeners.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.CustomEditLayout;
import com.vellelio.juyiting.widget.YFToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public class RegisterUserActivity_ViewBinding implements Unbinder {
  private RegisterUserActivity target;

  private View view2131296433;

  private View view2131296415;

  @UiThread
  public RegisterUserActivity_ViewBinding(RegisterUserActivity target) {
    // The one-argument form searches the window's decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterUserActivity_ViewBinding(final RegisterUserActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails, with the quoted description in the error, if the id is absent or the view
    // is of another type. So the layout must contain every one of these ids.
    target.mRegisterNickName = Utils.findRequiredViewAsType(source, R.id.register_nick_name, "field 'mRegisterNickName'", CustomEditLayout.class);
    target.mRegisterPassword = Utils.findRequiredViewAsType(source, R.id.register_password, "field 'mRegisterPassword'", CustomEditLayout.class);
    target.mRegisterRepassword = Utils.findRequiredViewAsType(source, R.id.register_repassword, "field 'mRegisterRepassword'", CustomEditLayout.class);
    view = Utils.findRequiredView(source, R.id.login_sing_up_commit, "field 'mLoginSingUpCommit' and method 'onViewClicked'");
    target.mLoginSingUpCommit = Utils.castView(view, R.id.login_sing_up_commit, "field 'mLoginSingUpCommit'", TextView.class);
    // Only the two clickable views are kept in fields, because unbind must later remove their
    // listeners.
    view2131296433 = view;
    // The debouncing listener drops a repeated click that arrives in quick succession, which
    // avoids starting a commit or the picker dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_iv, "field 'headIv' and method 'onViewClicked'");
    target.headIv = Utils.castView(view, R.id.head_iv, "field 'headIv'", CircleImageView.class);
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.male = Utils.findRequiredViewAsType(source, R.id.male, "field 'male'", RadioButton.class);
    target.female = Utils.findRequiredViewAsType(source, R.id.female, "field 'female'", RadioButton.class);
    target.sexRg = Utils.findRequiredViewAsType(source, R.id.sex_rg, "field 'sexRg'", RadioGroup.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", YFToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterUserActivity target = this.target;
    // target is cleared straight after this check, so a second call throws instead of failing on
    // the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRegisterNickName = null;
    target.mRegisterPassword = null;
    target.mRegisterRepassword = null;
    target.mLoginSingUpCommit = null;
    target.headIv = null;
    target.male = null;
    target.female = null;
    target.sexRg = null;
    target.mToolbar = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}
