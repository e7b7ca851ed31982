/*
 * Looks up the views of a UserCenterDetailActivity by resource id, stores them in its fields, and
 * sends clicks on iv_back to the activity's no-argument onViewClicked. The layout must be inflated
 * first, because every lookup is required and throws on a missing id or wrong view type. unbind
 * nulls the activity's fields, detaches the back listener through a reference kept here, and may
 * be called only once.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.SixImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for one activity instance; target being non-null means the binding is still live.
 */
public class UserCenterDetailActivity_ViewBinding implements Unbinder {
  private UserCenterDetailActivity target;

  /**
   * Raw reference to the back view, kept so unbind can remove its listener after target.mIvBack
   * has been nulled.
   */
  private View ivBackView;

  @UiThread
  public UserCenterDetailActivity_ViewBinding(UserCenterDetailActivity target) {
    // Searches from the window's decor view, so the whole window hierarchy is covered; this
    // requires that setContentView has already run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterDetailActivity_ViewBinding(final UserCenterDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap cannot call finish twice through this path.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is not passed on; only one view is
        // wired to it.
        target.onViewClicked();
      }
    });
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvArtistName = Utils.findRequiredViewAsType(source, R.id.tv_artist_name, "field 'mTvArtistName'", TextView.class);
    target.mTvPersonalProfile = Utils.findRequiredViewAsType(source, R.id.tv_personal_profile, "field 'mTvPersonalProfile'", TextView.class);
    target.mLlPersonalProfile = Utils.findRequiredViewAsType(source, R.id.ll_personal_profile, "field 'mLlPersonalProfile'", LinearLayout.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mLlShopName = Utils.findRequiredViewAsType(source, R.id.ll_shop_name, "field 'mLlShopName'", LinearLayout.class);
    target.mTvShopIntro = Utils.findRequiredViewAsType(source, R.id.tv_shop_intro, "field 'mTvShopIntro'", TextView.class);
    target.mLlShopIntro = Utils.findRequiredViewAsType(source, R.id.ll_shop_intro, "field 'mLlShopIntro'", LinearLayout.class);
    target.mTvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mTvIndustry'", TextView.class);
    target.mLlIndustry = Utils.findRequiredViewAsType(source, R.id.ll_industry, "field 'mLlIndustry'", LinearLayout.class);
    target.mTvEducationInfo = Utils.findRequiredViewAsType(source, R.id.tv_education_info, "field 'mTvEducationInfo'", TextView.class);
    target.mLlEducationInfo = Utils.findRequiredViewAsType(source, R.id.ll_education_info, "field 'mLlEducationInfo'", LinearLayout.class);
    target.mTvWorkInfo = Utils.findRequiredViewAsType(source, R.id.tv_work_info, "field 'mTvWorkInfo'", TextView.class);
    target.mLlWorkInfo = Utils.findRequiredViewAsType(source, R.id.ll_work_info, "field 'mLlWorkInfo'", LinearLayout.class);
    target.mTvMoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_more_info, "field 'mTvMoreInfo'", TextView.class);
    target.mLlMoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_more_info, "field 'mLlMoreInfo'", LinearLayout.class);
    target.mIvPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'mIvPortrait'", SixImageView.class);
    target.mLlPortrait = Utils.findRequiredViewAsType(source, R.id.ll_portrait, "field 'mLlPortrait'", LinearLayout.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer references its views; any code touching them
    // after unbind sees null.
    target.mIvBack = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvArtistName = null;
    target.mTvPersonalProfile = null;
    target.mLlPersonalProfile = null;
    target.mTvShopName = null;
    target.mLlShopName = null;
    target.mTvShopIntro = null;
    target.mLlShopIntro = null;
    target.mTvIndustry = null;
    target.mLlIndustry = null;
    target.mTvEducationInfo = null;
    target.mLlEducationInfo = null;
    target.mTvWorkInfo = null;
    target.mLlWorkInfo = null;
    target.mTvMoreInfo = null;
    target.mLlMoreInfo = null;
    target.mIvPortrait = null;
    target.mLlPortrait = null;
    target.mIvBg = null;

    // The listener is detached through the saved raw view because target.mIvBack is already null
    // here.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
