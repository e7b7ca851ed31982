/*
 * Looks up the views of a MeFragment layout by resource id, stores them in the fragment's fields
 * and attaches click listeners, then reverses all of that on demand. The constructor is the only
 * place bindings are made: each required id is resolved against the source view, cast to the
 * field's declared type, and, where clicks are wanted, given a debouncing listener that forwards
 * to the fragment's single onViewClicked(View) handler. Views that receive listeners are also kept
 * in this object's own fields so unbind can later detach them. unbind may run once after
 * construction; it clears the fragment's fields, drops the listeners and marks the binding as
 * spent by nulling target.
 */
package com.vellelio.juyiting.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It is non-null from construction until unbind runs,
   * and its null state is how a second unbind call is detected.
   */
  private MeFragment target;

  /**
   * Each of these View fields holds a view that got a click listener. They are kept here rather
   * than read back from the fragment because four of them (mine_bail, mine_collection, mine_talk,
   * mine_talk_rl) have no field on the fragment at all, and unbind still has to reach them.
   */
  private View mineHeadivView;

  private View mineAttentionNumView;

  private View mineFansNumView;

  private View mineWalletView;

  private View mineArticleView;

  private View mineWorksView;

  private View mineUsView;

  private View mineContactView;

  private View mineAttentionView;

  private View mineFansView;

  private View mineAppraiserView;

  private View mineIconSettingsView;

  private View mineToolbarIconSettingsView;

  private View tvSellerCenterView;

  private View tvBuyerCenterView;

  private View mineShopView;

  private View mineBailView;

  private View mineCollectionView;

  private View mineTalkView;

  private View mineTalkRlView;

  /**
   * Must run on the main thread because it installs listeners on live views. Every id below has to
   * be present under source, or construction stops at the first missing one with an exception
   * built from its description string; fields and listeners set before that point stay in place.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // One scratch variable is reused for every listener view. It is reassigned before each use and
    // copied into the matching field, so only that field keeps a lasting reference.
    View view;
    // The description string only feeds the failure message. It names both the field and the
    // handler because this id serves both, whereas ids used only for a field or only for a click
    // name just one of them.
    view = Utils.findRequiredView(source, R.id.mine_headiv, "field 'mineHeadiv' and method 'onViewClicked'");
    target.mineHeadiv = Utils.castView(view, R.id.mine_headiv, "field 'mineHeadiv'", CircleImageView.class);
    mineHeadivView = view;
    // Every listener forwards to the same onViewClicked method with the clicked view, so that
    // argument is the only thing telling the twenty click sources apart. The debouncing base class
    // filters rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click behaviour go through findRequiredViewAsType, which does the lookup and
    // the cast in one call. A view of the wrong class fails here rather than later, when the
    // fragment uses it.
    target.mineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mineName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_attention_num, "field 'mineAttentionNum' and method 'onViewClicked'");
    target.mineAttentionNum = Utils.castView(view, R.id.mine_attention_num, "field 'mineAttentionNum'", TextView.class);
    mineAttentionNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_fans_num, "field 'mineFansNum' and method 'onViewClicked'");
    target.mineFansNum = Utils.castView(view, R.id.mine_fans_num, "field 'mineFansNum'", TextView.class);
    mineFansNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.headRl = Utils.findRequiredViewAsType(source, R.id.head_rl, "field 'headRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_wallet, "field 'mineWallet' and method 'onViewClicked'");
    target.mineWallet = Utils.castView(view, R.id.mine_wallet, "field 'mineWallet'", TextView.class);
    mineWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_article, "field 'mineArticle' and method 'onViewClicked'");
    target.mineArticle = Utils.castView(view, R.id.mine_article, "field 'mineArticle'", TextView.class);
    mineArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_works, "field 'mineWorks' and method 'onViewClicked'");
    target.mineWorks = Utils.castView(view, R.id.mine_works, "field 'mineWorks'", TextView.class);
    mineWorksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mineWorksLine is stored as a plain View, so no cast is applied and any view type with this
    // id is accepted. mineShopLine and viewSellerCenterLine below follow the same pattern.
    target.mineWorksLine = Utils.findRequiredView(source, R.id.mine_works_line, "field 'mineWorksLine'");
    view = Utils.findRequiredView(source, R.id.mine_us, "field 'mineUs' and method 'onViewClicked'");
    target.mineUs = Utils.castView(view, R.id.mine_us, "field 'mineUs'", TextView.class);
    mineUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_contact, "field 'mineContact' and method 'onViewClicked'");
    target.mineContact = Utils.castView(view, R.id.mine_contact, "field 'mineContact'", TextView.class);
    mineContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_attention, "field 'mineAttention' and method 'onViewClicked'");
    target.mineAttention = Utils.castView(view, R.id.mine_attention, "field 'mineAttention'", TextView.class);
    mineAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_fans, "field 'mineFans' and method 'onViewClicked'");
    target.mineFans = Utils.castView(view, R.id.mine_fans, "field 'mineFans'", TextView.class);
    mineFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mineAppraiserStatus is bound without a listener, while the RelativeLayout mineAppraiser on
    // the next line takes the clicks. The same split appears for mineShopStatus and mineShop.
    target.mineAppraiserStatus = Utils.findRequiredViewAsType(source, R.id.mine_appraiser_status, "field 'mineAppraiserStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_appraiser, "field 'mineAppraiser' and method 'onViewClicked'");
    target.mineAppraiser = Utils.castView(view, R.id.mine_appraiser, "field 'mineAppraiser'", RelativeLayout.class);
    mineAppraiserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineShopLine = Utils.findRequiredView(source, R.id.mine_shop_line, "field 'mineShopLine'");
    target.ivParallax = Utils.findRequiredViewAsType(source, R.id.iv_parallax, "field 'ivParallax'", ImageView.class);
    target.toolbarAvatar = Utils.findRequiredViewAsType(source, R.id.toolbar_avatar, "field 'toolbarAvatar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.buttonBarLayout = Utils.findRequiredViewAsType(source, R.id.buttonBarLayout, "field 'buttonBarLayout'", ButtonBarLayout.class);
    // mineIconSettings and mineToolbarIconSettings are separate ids with separate listeners.
    // Removing either from the layout makes construction fail, even though the other still exists.
    view = Utils.findRequiredView(source, R.id.mine_icon_settings, "field 'mineIconSettings' and method 'onViewClicked'");
    target.mineIconSettings = Utils.castView(view, R.id.mine_icon_settings, "field 'mineIconSettings'", ImageView.class);
    mineIconSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The toolbar, collapsing toolbar, app bar and back icon are bound as fields only. ivBack gets
    // no listener here, so this binding gives it no click behaviour.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_toolbar_icon_settings, "field 'mineToolbarIconSettings' and method 'onViewClicked'");
    target.mineToolbarIconSettings = Utils.castView(view, R.id.mine_toolbar_icon_settings, "field 'mineToolbarIconSettings'", ImageView.class);
    mineToolbarIconSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.subscriptionShow = Utils.findRequiredViewAsType(source, R.id.subscription_show, "field 'subscriptionShow'", NestedScrollView.class);
    target.userType = Utils.findRequiredViewAsType(source, R.id.user_type, "field 'userType'", TextView.class);
    target.unreadMessageTv = Utils.findRequiredViewAsType(source, R.id.unread_message_tv, "field 'unreadMessageTv'", TextView.class);
    target.unreadLl = Utils.findRequiredViewAsType(source, R.id.unread_ll, "field 'unreadLl'", LinearLayout.class);
    // The seller and buyer center texts each get a listener. Their unread badges and
    // RelativeLayouts, bound after mineShop below, are fields only, so taps on those views are not
    // routed to onViewClicked by this binding.
    view = Utils.findRequiredView(source, R.id.tv_seller_center, "field 'tvSellerCenter' and method 'onViewClicked'");
    target.tvSellerCenter = Utils.castView(view, R.id.tv_seller_center, "field 'tvSellerCenter'", TextView.class);
    tvSellerCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buyer_center, "field 'tvBuyerCenter' and method 'onViewClicked'");
    target.tvBuyerCenter = Utils.castView(view, R.id.tv_buyer_center, "field 'tvBuyerCenter'", TextView.class);
    tvBuyerCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineShopStatus = Utils.findRequiredViewAsType(source, R.id.mine_shop_status, "field 'mineShopStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_shop, "field 'mineShop' and method 'onViewClicked'");
    target.mineShop = Utils.castView(view, R.id.mine_shop, "field 'mineShop'", RelativeLayout.class);
    mineShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userApplyLayout = Utils.findRequiredViewAsType(source, R.id.user_apply_layout, "field 'userApplyLayout'", LinearLayout.class);
    target.viewSellerCenterLine = Utils.findRequiredView(source, R.id.view_seller_center_line, "field 'viewSellerCenterLine'");
    target.buyerCenterUnreadTv = Utils.findRequiredViewAsType(source, R.id.buyer_center_unread_tv, "field 'buyerCenterUnreadTv'", TextView.class);
    target.buyerCenterUnreadLl = Utils.findRequiredViewAsType(source, R.id.buyer_center_unread_ll, "field 'buyerCenterUnreadLl'", LinearLayout.class);
    target.buyerCenterRl = Utils.findRequiredViewAsType(source, R.id.buyer_center_rl, "field 'buyerCenterRl'", RelativeLayout.class);
    target.sellerCenterUnreadTv = Utils.findRequiredViewAsType(source, R.id.seller_center_unread_tv, "field 'sellerCenterUnreadTv'", TextView.class);
    target.sellerCenterUnreadLl = Utils.findRequiredViewAsType(source, R.id.seller_center_unread_ll, "field 'sellerCenterUnreadLl'", LinearLayout.class);
    target.sellerCenterRl = Utils.findRequiredViewAsType(source, R.id.seller_center_rl, "field 'sellerCenterRl'", RelativeLayout.class);
    // From here on the ids are bound for clicks alone. There is no fragment field to assign, so
    // each view reaches unbind only through mineBailView and its three sibling fields.
    view = Utils.findRequiredView(source, R.id.mine_bail, "method 'onViewClicked'");
    mineBailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_collection, "method 'onViewClicked'");
    mineCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_talk, "method 'onViewClicked'");
    mineTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_talk_rl, "method 'onViewClicked'");
    mineTalkRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reverses the constructor and may run only once. Because of CallSuper, a subclass that
   * overrides it must call through.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the rest of the method can still clear the
    // fragment's fields.
    MeFragment target = this.target;
    // A second call finds null here and throws, so double unbinding is reported instead of being
    // silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clearing work below. If a later step throws, a retry still fails at the
    // check above rather than repeating partial work.
    this.target = null;

    // Clearing these fields removes the fragment's references to the bound views. Fragment code
    // that reads them after unbind sees null.
    target.mineHeadiv = null;
    target.mineName = null;
    target.mineAttentionNum = null;
    target.mineFansNum = null;
    target.headRl = null;
    target.mineWallet = null;
    target.mineArticle = null;
    target.mineWorks = null;
    target.mineWorksLine = null;
    target.mineUs = null;
    target.mineContact = null;
    target.mineAttention = null;
    target.mineFans = null;
    target.mineAppraiserStatus = null;
    target.mineAppraiser = null;
    target.mineShopLine = null;
    target.ivParallax = null;
    target.toolbarAvatar = null;
    target.tvTitle = null;
    target.buttonBarLayout = null;
    target.mineIconSettings = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appbar = null;
    target.ivBack = null;
    target.mineToolbarIconSettings = null;
    target.subscriptionShow = null;
    target.userType = null;
    target.unreadMessageTv = null;
    target.unreadLl = null;
    target.tvSellerCenter = null;
    target.tvBuyerCenter = null;
    target.mineShopStatus = null;
    target.mineShop = null;
    target.userApplyLayout = null;
    target.viewSellerCenterLine = null;
    target.buyerCenterUnreadTv = null;
    target.buyerCenterUnreadLl = null;
    target.buyerCenterRl = null;
    target.sellerCenterUnreadTv = null;
    target.sellerCenterUnreadLl = null;
    target.sellerCenterRl = null;

    // Listeners are removed because each anonymous listener captured the constructor's target
    // parameter. A view that outlived this binding would otherwise keep the fragment reachable and
    // still call onViewClicked on it. Each view field is nulled right after its listener, so this
    // object holds no views either.
    mineHeadivView.setOnClickListener(null);
    mineHeadivView = null;
    mineAttentionNumView.setOnClickListener(null);
    mineAttentionNumView = null;
    mineFansNumView.setOnClickListener(null);
    mineFansNumView = null;
    mineWalletView.setOnClickListener(null);
    mineWalletView = null;
    mineArticleView.setOnClickListener(null);
    mineArticleView = null;
    mineWorksView.setOnClickListener(null);
    mineWorksView = null;
    mineUsView.setOnClickListener(null);
    mineUsView = null;
    mineContactView.setOnClickListener(null);
    mineContactView = null;
    mineAttentionView.setOnClickListener(null);
    mineAttentionView = null;
    mineFansView.setOnClickListener(null);
    mineFansView = null;
    mineAppraiserView.setOnClickListener(null);
    mineAppraiserView = null;
    mineIconSettingsView.setOnClickListener(null);
    mineIconSettingsView = null;
    mineToolbarIconSettingsView.setOnClickListener(null);
    mineToolbarIconSettingsView = null;
    tvSellerCenterView.setOnClickListener(null);
    tvSellerCenterView = null;
    tvBuyerCenterView.setOnClickListener(null);
    tvBuyerCenterView = null;
    mineShopView.setOnClickListener(null);
    mineShopView = null;
    // These last four views exist only in this object's fields, which is why the constructor had
    // to keep them. Without those fields their listeners could not be removed here.
    mineBailView.setOnClickListener(null);
    mineBailView = null;
    mineCollectionView.setOnClickListener(null);
    mineCollectionView = null;
    mineTalkView.setOnClickListener(null);
    mineTalkView = null;
    mineTalkRlView.setOnClickListener(null);
    mineTalkRlView = null;
  }
}
