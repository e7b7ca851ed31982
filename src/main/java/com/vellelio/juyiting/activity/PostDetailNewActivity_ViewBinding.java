/*
 * Connects PostDetailNewActivity's fields to the views in its layout and sends taps on fourteen of
 * those views to the activity's single onViewClicked method. The constructor looks up each view by
 * id in the source view, casts it to the field's type and stores it on the activity. For each
 * clickable view it also keeps its own reference in a private field, so that unbind can remove
 * that view's listener later. Bind once, after the activity's content view is set, because every
 * lookup is required. Call unbind once to null the activity's fields and detach all the listeners.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.CleanEditText;
import com.vellelio.juyiting.widget.MoneyTextView;
import com.vellelio.juyiting.widget.TopicTextView;
import com.vellelio.juyiting.widget.YFToolbar;

public class PostDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; a null value here means the bindings were already
   * cleared, and a second unbind call is rejected on that basis.
   */
  private PostDetailNewActivity target;

  /**
   * This field and the thirteen after it keep the views that have click listeners. The activity's
   * own fields are nulled first in unbind, so these copies are what let unbind still reach each
   * view to remove its listener.
   */
  private View viewCommunityItemHead;

  private View viewTvPostAttention;

  private View viewForwardHead;

  private View viewTvForwardAttention;

  private View viewLlForwardpost;

  private View viewRlGoods;

  private View viewCommunityItemShare;

  private View viewCommunityItemLike;

  private View viewLlForward;

  private View viewLlComments;

  private View viewLlLike;

  private View viewTvSend;

  private View viewTvReplay;

  private View viewTvInput;

  @UiThread
  public PostDetailNewActivity_ViewBinding(PostDetailNewActivity target) {
    // Uses the window's decor view as the search root, so any id anywhere in the activity's window
    // can be found; the activity must already have its content view set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostDetailNewActivity_ViewBinding(final PostDetailNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is not found or the view is
    // not of the given class. The quoted text names the field in that error message.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    // Clickable views are looked up once and then cast. This way the same View instance goes into
    // the activity field, into the private listener field and gets the listener. The description
    // names both the field and the method so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.community_item_head, "field 'communityItemHead' and method 'onViewClicked'");
    target.communityItemHead = Utils.castView(view, R.id.community_item_head, "field 'communityItemHead'", QMUIRadiusImageView.class);
    viewCommunityItemHead = view;
    // DebouncingOnClickListener drops further clicks until the next frame after one is accepted,
    // and it does this across all its instances. A quick double tap, or taps on two of these views
    // in the same frame, reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All fourteen clickable views share this one handler, so onViewClicked has to tell them
        // apart by the clicked view, for example by v.getId(). Changing the ids in the layout
        // changes which branch runs there.
        target.onViewClicked(v);
      }
    });
    target.communityItemName = Utils.findRequiredViewAsType(source, R.id.community_item_name, "field 'communityItemName'", TextView.class);
    target.communityItemTime = Utils.findRequiredViewAsType(source, R.id.community_item_time, "field 'communityItemTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_post_attention, "field 'tvAttention' and method 'onViewClicked'");
    target.tvAttention = Utils.castView(view, R.id.tv_post_attention, "field 'tvAttention'", TextView.class);
    viewTvPostAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.forward_head, "field 'forwardHead' and method 'onViewClicked'");
    target.forwardHead = Utils.castView(view, R.id.forward_head, "field 'forwardHead'", QMUIRadiusImageView.class);
    viewForwardHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.forwardName = Utils.findRequiredViewAsType(source, R.id.forward_name, "field 'forwardName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forward_attention, "field 'tvForwardAttention' and method 'onViewClicked'");
    target.tvForwardAttention = Utils.castView(view, R.id.tv_forward_attention, "field 'tvForwardAttention'", TextView.class);
    viewTvForwardAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAdmin = Utils.findRequiredViewAsType(source, R.id.tv_admin, "field 'tvAdmin'", TextView.class);
    target.tvAdminOnly = Utils.findRequiredViewAsType(source, R.id.tv_admin_only, "field 'tvAdminOnly'", TextView.class);
    target.tvForwardContent = Utils.findRequiredViewAsType(source, R.id.tv_forward_content, "field 'tvForwardContent'", TopicTextView.class);
    // The ViewStub fields are bound as stubs. Once a stub is inflated it leaves the view tree, and
    // the inflated layout has to be found through the stub's own inflate call, not through this
    // binding.
    target.forwardViewStub = Utils.findRequiredViewAsType(source, R.id.forward_viewStub, "field 'forwardViewStub'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.ll_forwardpost, "field 'llForwardpost' and method 'onViewClicked'");
    target.llForwardpost = Utils.castView(view, R.id.ll_forwardpost, "field 'llForwardpost'", LinearLayout.class);
    viewLlForwardpost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
    target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'tvTopicName'", TopicTextView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPirce = Utils.findRequiredViewAsType(source, R.id.tv_goods_pirce, "field 'tvGoodsPirce'", MoneyTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_goods, "field 'rlGoods' and method 'onViewClicked'");
    target.rlGoods = Utils.castView(view, R.id.rl_goods, "field 'rlGoods'", RelativeLayout.class);
    viewRlGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.community_item_share, "field 'communityItemShare' and method 'onViewClicked'");
    target.communityItemShare = Utils.castView(view, R.id.community_item_share, "field 'communityItemShare'", TextView.class);
    viewCommunityItemShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.communityItemComment = Utils.findRequiredViewAsType(source, R.id.community_item_comment, "field 'communityItemComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.community_item_like, "field 'communityItemLike' and method 'onViewClicked'");
    target.communityItemLike = Utils.castView(view, R.id.community_item_like, "field 'communityItemLike'", CheckBox.class);
    viewCommunityItemLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvForward = Utils.findRequiredViewAsType(source, R.id.tv_forward, "field 'tvForward'", TextView.class);
    // forwardLine, commentLine, likeLine and postContain are stored as plain View, so
    // findRequiredView only checks that the id exists and no cast is made.
    target.forwardLine = Utils.findRequiredView(source, R.id.forward_line, "field 'forwardLine'");
    view = Utils.findRequiredView(source, R.id.ll_forward, "field 'llForward' and method 'onViewClicked'");
    target.llForward = Utils.castView(view, R.id.ll_forward, "field 'llForward'", LinearLayout.class);
    viewLlForward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.commentLine = Utils.findRequiredView(source, R.id.comment_line, "field 'commentLine'");
    view = Utils.findRequiredView(source, R.id.ll_comments, "field 'llComments' and method 'onViewClicked'");
    target.llComments = Utils.castView(view, R.id.ll_comments, "field 'llComments'", LinearLayout.class);
    viewLlComments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.likeLine = Utils.findRequiredView(source, R.id.like_line, "field 'likeLine'");
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onViewClicked'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    viewLlLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.commentButtom = Utils.findRequiredViewAsType(source, R.id.comment_buttom, "field 'commentButtom'", CleanEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'tabSegment'", QMUITabSegment.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.postContain = Utils.findRequiredView(source, R.id.post_contain, "field 'postContain'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvReplayName = Utils.findRequiredViewAsType(source, R.id.tv_replay_name, "field 'tvReplayName'", TextView.class);
    target.etReplay = Utils.findRequiredViewAsType(source, R.id.et_replay, "field 'etReplay'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_replay, "field 'tvReplay' and method 'onViewClicked'");
    target.tvReplay = Utils.castView(view, R.id.tv_replay, "field 'tvReplay'", TextView.class);
    viewTvReplay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlReplay = Utils.findRequiredViewAsType(source, R.id.rl_replay, "field 'rlReplay'", RelativeLayout.class);
    // tv_input has no field on the activity; it is looked up only to attach the click listener. It
    // is still required, so the layout must contain it or binding fails.
    view = Utils.findRequiredView(source, R.id.tv_input, "method 'onViewClicked'");
    viewTvInput = view;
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
    // Copies the target into a local and clears the field before anything else. A second unbind
    // call therefore hits the null check and throws instead of running the clearing twice.
    PostDetailNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field assigned in the constructor so the activity stops referring to views
    // from the layout after unbind.
    target.topbar = null;
    target.communityItemHead = null;
    target.communityItemName = null;
    target.communityItemTime = null;
    target.tvAttention = null;
    target.tvContent = null;
    target.forwardHead = null;
    target.forwardName = null;
    target.tvForwardAttention = null;
    target.tvAdmin = null;
    target.tvAdminOnly = null;
    target.tvForwardContent = null;
    target.forwardViewStub = null;
    target.llForwardpost = null;
    target.viewStub = null;
    target.tvTopicName = null;
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsPirce = null;
    target.rlGoods = null;
    target.llNormal = null;
    target.communityItemShare = null;
    target.communityItemComment = null;
    target.communityItemLike = null;
    target.tvForward = null;
    target.forwardLine = null;
    target.llForward = null;
    target.tvComment = null;
    target.commentLine = null;
    target.llComments = null;
    target.tvLike = null;
    target.likeLine = null;
    target.llLike = null;
    target.viewPager = null;
    target.swipeRefreshLayout = null;
    target.commentButtom = null;
    target.tvSend = null;
    target.scrollView = null;
    target.tabSegment = null;
    target.appBarLayout = null;
    target.postContain = null;
    target.recyclerView = null;
    target.tvReplayName = null;
    target.etReplay = null;
    target.tvReplay = null;
    target.rlReplay = null;

    // Each anonymous listener captured the final target parameter. Removing the listeners drops
    // those references from the views to the activity, and then the private view fields are nulled
    // too.
    viewCommunityItemHead.setOnClickListener(null);
    viewCommunityItemHead = null;
    viewTvPostAttention.setOnClickListener(null);
    viewTvPostAttention = null;
    viewForwardHead.setOnClickListener(null);
    viewForwardHead = null;
    viewTvForwardAttention.setOnClickListener(null);
    viewTvForwardAttention = null;
    viewLlForwardpost.setOnClickListener(null);
    viewLlForwardpost = null;
    viewRlGoods.setOnClickListener(null);
    viewRlGoods = null;
    viewCommunityItemShare.setOnClickListener(null);
    viewCommunityItemShare = null;
    viewCommunityItemLike.setOnClickListener(null);
    viewCommunityItemLike = null;
    viewLlForward.setOnClickListener(null);
    viewLlForward = null;
    viewLlComments.setOnClickListener(null);
    viewLlComments = null;
    viewLlLike.setOnClickListener(null);
    viewLlLike = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewTvReplay.setOnClickListener(null);
    viewTvReplay = null;
    viewTvInput.setOnClickListener(null);
    viewTvInput = null;
  }
}
