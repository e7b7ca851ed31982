/*
 * Binds SearchResultActivity's back button, search button and search edit box, which are found
 * under a root view, and stores them in the activity's fields. Clicks on both buttons are routed
 * to the activity's single onClick, which switches on the view id. unbind reverses this by
 * clearing the three fields and the two click listeners, and it may succeed only once per binding.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.CleanEditText;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  /**
   * Kept so that unbind can remove the back button's click listener; the field that follows does
   * the same for the search button.
   */
  private View view2131298526;

  private View view2131298527;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // When only the activity is given, its window's decor view is the root searched for every
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, and it uses the text to name the field and
    // method in the error.
    view = Utils.findRequiredView(source, R.id.search_title_back, "field 'mSearchTitleBack' and method 'onClick'");
    target.mSearchTitleBack = Utils.castView(view, R.id.search_title_back, "field 'mSearchTitleBack'", ImageView.class);
    view2131298526 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_title_search, "field 'mSearchTitleSearch' and method 'onClick'");
    target.mSearchTitleSearch = Utils.castView(view, R.id.search_title_search, "field 'mSearchTitleSearch'", TextView.class);
    view2131298527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only bound as a field with no listener, because its touch handling is set up later in the
    // activity's initData.
    target.mSearchTitleSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_title_search_edit, "field 'mSearchTitleSearchEdit'", CleanEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // A second unbind fails with IllegalStateException, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchTitleBack = null;
    target.mSearchTitleSearch = null;
    target.mSearchTitleSearchEdit = null;

    // Listeners are removed so the views stop calling into the activity after unbinding.
    view2131298526.setOnClickListener(null);
    view2131298526 = null;
    view2131298527.setOnClickListener(null);
    view2131298527 = null;
  }
}
