/*
 * Finds each view declared with @BindView in the activity's layout and assigns it to the matching
 * field. It also attaches debounced click listeners to the four views named in @OnClick, each
 * forwarding to onViewClicked. The views with listeners are kept in fields so unbind can detach
 * them. unbind nulls every field and listener and throws if it is called a second time.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.TopicTextView;
import com.vellelio.juyiting.widget.YFToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a second call.
   */
  private TopicDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from each of the four clickable views; each is
   * set once in the constructor.
   */
  private View view2131298974;

  private View view2131297438;

  private View view2131297447;

  private View view2131299282;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run, as
    // it does in onCreateView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method
    // from this description in the message.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    view2131297438 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks and passes the clicked view on,
    // so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view2131297447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers are found and cast in one step, since no listener reference has
    // to be kept.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.tvPv = Utils.findRequiredViewAsType(source, R.id.tv_pv, "field 'tvPv'", TextView.class);
    target.tvDiscuss = Utils.findRequiredViewAsType(source, R.id.tv_discuss, "field 'tvDiscuss'", TextView.class);
    target.llAttention = Utils.findRequiredViewAsType(source, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_attention, "field 'tvToAttention' and method 'onViewClicked'");
    target.tvToAttention = Utils.castView(view, R.id.tv_to_attention, "field 'tvToAttention'", TextView.class);
    view2131299282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view2131298974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TopicTextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'tabSegment'", QMUITabSegment.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailActivity target = this.target;
    // A second unbind fails fast because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any late callback that touches these fields sees null; requestFailed in the
    // activity checks for that.
    target.ivReturn = null;
    target.ivShare = null;
    target.ivCover = null;
    target.tvTopic = null;
    target.tvAttention = null;
    target.tvPv = null;
    target.tvDiscuss = null;
    target.llAttention = null;
    target.tvToAttention = null;
    target.topbar = null;
    target.ivUser = null;
    target.tvComment = null;
    target.tvContent = null;
    target.llComment = null;
    target.swipeRefreshLayout = null;
    target.scrollView = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.tabSegment = null;

    // Each clickable view loses its listener before its reference is dropped, so a later tap no
    // longer reaches the activity.
    view2131297438.setOnClickListener(null);
    view2131297438 = null;
    view2131297447.setOnClickListener(null);
    view2131297447 = null;
    view2131299282.setOnClickListener(null);
    view2131299282 = null;
    view2131298974.setOnClickListener(null);
    view2131298974 = null;
  }
}
