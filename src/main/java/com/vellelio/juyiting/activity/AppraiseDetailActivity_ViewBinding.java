/*
 * Connects AppraiseDetailActivity's @BindView fields to views in its layout and sends clicks on
 * four of those views to onViewClicked. The constructor looks up each required view by id and
 * casts it to the field's type; the description string names the field in the error raised when a
 * view is missing or of the wrong type. For each clickable view it keeps its own reference so
 * unbind can detach the listener. unbind clears the fields and listeners, and it may be called
 * only once.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.CleanEditText;
import com.vellelio.juyiting.widget.YFToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public class AppraiseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind uses the null to detect that the bindings are already
   * cleared.
   */
  private AppraiseDetailActivity target;

  /**
   * These four references exist only so unbind can remove the click listeners it set.
   */
  private View viewIvPhoto;

  private View viewRlGoodsLink;

  private View viewTvSend;

  private View viewBackButton;

  @UiThread
  public AppraiseDetailActivity_ViewBinding(AppraiseDetailActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppraiseDetailActivity_ViewBinding(final AppraiseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YFToolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
    viewIvPhoto = view;
    // A DebouncingOnClickListener drops clicks that arrive while an earlier click is still
    // pending, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ratingStar = Utils.findRequiredViewAsType(source, R.id.rating_star, "field 'ratingStar'", RatingBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.ivGoodsLinkImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_link_image, "field 'ivGoodsLinkImage'", ImageView.class);
    target.tvGoodsLinkName = Utils.findRequiredViewAsType(source, R.id.tv_goods_link_name, "field 'tvGoodsLinkName'", TextView.class);
    target.tvGoodsLinkPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_link_price, "field 'tvGoodsLinkPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_goods_link, "field 'rlGoodsLink' and method 'onViewClicked'");
    target.rlGoodsLink = Utils.castView(view, R.id.rl_goods_link, "field 'rlGoodsLink'", RelativeLayout.class);
    viewRlGoodsLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.freshLayout = Utils.findRequiredViewAsType(source, R.id.fresh_layout, "field 'freshLayout'", SwipeRefreshLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", CleanEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAllCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_all_comment_num, "field 'tvAllCommentNum'", TextView.class);
    // back_button has no field in the activity, so only its listener is kept.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    viewBackButton = view;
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
    AppraiseDetailActivity target = this.target;
    // Throws IllegalStateException when unbind is called a second time, because target is cleared
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvTime = null;
    target.ratingStar = null;
    target.tvContent = null;
    target.rvImage = null;
    target.tvColor = null;
    target.tvSize = null;
    target.tvCommentNum = null;
    target.ivGoodsLinkImage = null;
    target.tvGoodsLinkName = null;
    target.tvGoodsLinkPrice = null;
    target.rlGoodsLink = null;
    target.rvComment = null;
    target.freshLayout = null;
    target.etInput = null;
    target.tvSend = null;
    target.tvAllCommentNum = null;

    // Detaching the listeners stops these views from keeping the activity reachable after the
    // bindings are cleared.
    viewIvPhoto.setOnClickListener(null);
    viewIvPhoto = null;
    viewRlGoodsLink.setOnClickListener(null);
    viewRlGoodsLink = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
