/*
 * Attaches the seller "mine" screen's views to a MineSellerFragment and later detaches them. The
 * constructor finds each view by id in the source view. It stores most of them in the fragment's
 * fields and gives every clickable one a debouncing listener. Each listener calls the same
 * target.onViewClicked(View), so that one handler must branch on the clicked view's id. unbind()
 * undoes this once: it nulls the fragment's view fields, then removes each listener. The clickable
 * views are kept in this object's own fields so unbind can still reach views the fragment never
 * stores.
 */
package com.vellelio.juyiting.fragment.main2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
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

public class MineSellerFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is non-null from construction until the first unbind(), which uses it
   * as the "already cleared" marker.
   */
  private MineSellerFragment target;

  /**
   * This and the other View fields below hold only views with click listeners. Each is needed so
   * unbind() can call setOnClickListener(null). For views bound by method alone, such as
   * mineSettingsView, this field is the only reference anywhere.
   */
  private View rlSwitchBuyerView;

  private View ivAvatarView;

  private View fansLlView;

  private View ivIdentityView;

  private View ivCertificationView;

  private View tvApplyShopView;

  private View ivApplyShopView;

  private View rlNewsView;

  private View rlGoodsView;

  private View rlMarketingView;

  private View rlApplyShopView;

  private View ivPostView;

  private View mineSettingsView;

  private View mineSettingsTopView;

  private View allTvView;

  private View mineOrderPayView;

  private View mineOrderSendView;

  private View mineOrderReceiveView;

  private View mineOrderChangeView;

  private View mineOrderCommentView;

  private View rlAuctionView;

  private View attentionLlView;

  private View walletLlView;

  private View mineSellerRlView;

  private View inviteLlView;

  private View xbjLlView;

  /**
   * Precondition: source must contain every id used below, with the matching widget types, and the
   * target's bound fields must not be private. Bindings run in order, so a missing id or wrong
   * type throws IllegalStateException partway. Fields and listeners bound before that point then
   * stay set on the target.
   */
  @UiThread
  public MineSellerFragment_ViewBinding(final MineSellerFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message if R.id.rl_switch_buyer is
    // absent. It names both the field and the method, so the message says what needed the view.
    view = Utils.findRequiredView(source, R.id.rl_switch_buyer, "field 'mRlSwitchBuyer' and method 'onViewClicked'");
    // castView checks the found view against RelativeLayout and throws IllegalStateException on a
    // mismatch, instead of a later ClassCastException at the use site.
    target.mRlSwitchBuyer = Utils.castView(view, R.id.rl_switch_buyer, "field 'mRlSwitchBuyer'", RelativeLayout.class);
    // Keep the view here as well as on the target, because unbind() nulls target.mRlSwitchBuyer
    // before it detaches the listener.
    rlSwitchBuyerView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession across all
    // such listeners. This keeps a double tap from starting the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view on this screen routes here with itself as v. onViewClicked must
        // tell them apart by v.getId(), and an id it does not handle does nothing visible.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType is lookup plus cast in one call. No listener is attached, so no extra
    // field is kept and unbind() only nulls target.mineAttentionNum.
    target.mineAttentionNum = Utils.findRequiredViewAsType(source, R.id.mine_attention_num, "field 'mineAttentionNum'", TextView.class);
    target.mineAttention = Utils.findRequiredViewAsType(source, R.id.mine_attention, "field 'mineAttention'", TextView.class);
    target.mineFansNum = Utils.findRequiredViewAsType(source, R.id.mine_fans_num, "field 'mineFansNum'", TextView.class);
    // fans_ll is both stored on the fragment and made clickable, so a tap anywhere in the layout,
    // not just on the count text, reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.fans_ll, "field 'fansLl' and method 'onViewClicked'");
    target.fansLl = Utils.castView(view, R.id.fans_ll, "field 'fansLl'", LinearLayout.class);
    fansLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // The identity and certification icons are clickable images. Their clicks go through the
    // shared handler like the others.
    view = Utils.findRequiredView(source, R.id.iv_identity, "field 'mIvIdentity' and method 'onViewClicked'");
    target.mIvIdentity = Utils.castView(view, R.id.iv_identity, "field 'mIvIdentity'", ImageView.class);
    ivIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_certification, "field 'mIvCertification' and method 'onViewClicked'");
    target.mIvCertification = Utils.castView(view, R.id.iv_certification, "field 'mIvCertification'", ImageView.class);
    ivCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMarginMoney = Utils.findRequiredViewAsType(source, R.id.tv_margin_money, "field 'tvMarginMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_shop, "field 'mTvApplyShop' and method 'onViewClicked'");
    target.mTvApplyShop = Utils.castView(view, R.id.tv_apply_shop, "field 'mTvApplyShop'", TextView.class);
    tvApplyShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_apply_shop, "field 'mIvApplyShop' and method 'onViewClicked'");
    target.mIvApplyShop = Utils.castView(view, R.id.iv_apply_shop, "field 'mIvApplyShop'", ImageView.class);
    ivApplyShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_news, "field 'mRlNews' and method 'onViewClicked'");
    target.mRlNews = Utils.castView(view, R.id.rl_news, "field 'mRlNews'", RelativeLayout.class);
    rlNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goods, "field 'mRlGoods' and method 'onViewClicked'");
    target.mRlGoods = Utils.castView(view, R.id.rl_goods, "field 'mRlGoods'", RelativeLayout.class);
    rlGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The five order-count texts (pay, send, receive, return, comment) are display-only. Their
    // clickable rows are bound separately further down by method alone.
    target.mTvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'mTvPayNum'", TextView.class);
    target.mTvSendNum = Utils.findRequiredViewAsType(source, R.id.tv_send_num, "field 'mTvSendNum'", TextView.class);
    target.mTvReceiveNum = Utils.findRequiredViewAsType(source, R.id.tv_receive_num, "field 'mTvReceiveNum'", TextView.class);
    target.mTvReturnNum = Utils.findRequiredViewAsType(source, R.id.tv_return_num, "field 'mTvReturnNum'", TextView.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    target.mTvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'mTvWallet'", TextView.class);
    // mSrlMine is bound only as a field. Nothing here registers its refresh listener.
    target.mSrlMine = Utils.findRequiredViewAsType(source, R.id.srl_mine, "field 'mSrlMine'", SwipeRefreshLayout.class);
    target.mUnreadMessageTv = Utils.findRequiredViewAsType(source, R.id.unread_message_tv, "field 'mUnreadMessageTv'", TextView.class);
    target.mUnreadLl = Utils.findRequiredViewAsType(source, R.id.unread_ll, "field 'mUnreadLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_marketing, "field 'mRlMarketing' and method 'onViewClicked'");
    target.mRlMarketing = Utils.castView(view, R.id.rl_marketing, "field 'mRlMarketing'", RelativeLayout.class);
    rlMarketingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlSellerBg = Utils.findRequiredViewAsType(source, R.id.ll_seller_bg, "field 'mLlSellerBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_apply_shop, "field 'mRlApplyShop' and method 'onViewClicked'");
    target.mRlApplyShop = Utils.castView(view, R.id.rl_apply_shop, "field 'mRlApplyShop'", RelativeLayout.class);
    rlApplyShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_post, "field 'mIvPost' and method 'onViewClicked'");
    target.mIvPost = Utils.castView(view, R.id.iv_post, "field 'mIvPost'", ImageView.class);
    ivPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.marketPoint = Utils.findRequiredViewAsType(source, R.id.market_point, "field 'marketPoint'", TextView.class);
    target.switchPoint = Utils.findRequiredViewAsType(source, R.id.switch_point, "field 'switchPoint'", TextView.class);
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.auctionLine = Utils.findRequiredView(source, R.id.auction_line, "field 'auctionLine'");
    target.goodsLine = Utils.findRequiredView(source, R.id.goods_line, "field 'goodsLine'");
    target.markerLine = Utils.findRequiredView(source, R.id.marker_line, "field 'markerLine'");
    // The field name comes from the binding, not the id. mine_seller_scrollview lands in
    // scrollView, so renaming one does not rename the other.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.mine_seller_scrollview, "field 'scrollView'", NestedScrollView.class);
    target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.mine_seller_title_rl, "field 'mTitleRl'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTitleCenter'", RelativeLayout.class);
    // Method-only binding: the description mentions no field and the target gets nothing. The view
    // is reachable afterwards only through mineSettingsView.
    view = Utils.findRequiredView(source, R.id.mine_settings, "method 'onViewClicked'");
    mineSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mine_settings and mine_settings_top are separate views with separate ids. onViewClicked
    // receives whichever was tapped, and must handle both ids to treat them alike.
    view = Utils.findRequiredView(source, R.id.mine_settings_top, "method 'onViewClicked'");
    mineSettingsTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_tv, "method 'onViewClicked'");
    allTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The five order rows from mine_order_pay to mine_order_comment each get their own listener.
    // The clicked row's id is the only thing telling the handler which order state was chosen.
    view = Utils.findRequiredView(source, R.id.mine_order_pay, "method 'onViewClicked'");
    mineOrderPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order_send, "method 'onViewClicked'");
    mineOrderSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order_receive, "method 'onViewClicked'");
    mineOrderReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order_change, "method 'onViewClicked'");
    mineOrderChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order_comment, "method 'onViewClicked'");
    mineOrderCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_auction, "method 'onViewClicked'");
    rlAuctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // attention_ll is clickable but its count text, mineAttentionNum, was bound without a
    // listener, so taps on the text reach this layout's listener only if the text does not consume
    // them.
    view = Utils.findRequiredView(source, R.id.attention_ll, "method 'onViewClicked'");
    attentionLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_ll, "method 'onViewClicked'");
    walletLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_seller_rl, "method 'onViewClicked'");
    mineSellerRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_ll, "method 'onViewClicked'");
    inviteLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last binding. Once the constructor returns without throwing, every id above was
    // found, every cast passed and all clickable views have listeners.
    view = Utils.findRequiredView(source, R.id.xbj_ll, "method 'onViewClicked'");
    xbjLlView = view;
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
    MineSellerFragment target = this.target;
    // A second call finds target already null and throws. Callers must call unbind() exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the "already cleared" check holds even if a later line were to throw.
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected while the fragment
    // object itself lives on. Fields bound by method alone have no target field and are not listed
    // here.
    target.mRlSwitchBuyer = null;
    target.ivAvatar = null;
    target.mineAttentionNum = null;
    target.mineAttention = null;
    target.mineFansNum = null;
    target.fansLl = null;
    target.mTvName = null;
    target.mIvIdentity = null;
    target.mIvCertification = null;
    target.tvMarginMoney = null;
    target.mTvApplyShop = null;
    target.mIvApplyShop = null;
    target.mRlNews = null;
    target.mRlGoods = null;
    target.mTvPayNum = null;
    target.mTvSendNum = null;
    target.mTvReceiveNum = null;
    target.mTvReturnNum = null;
    target.mTvCommentNum = null;
    target.mTvWallet = null;
    target.mSrlMine = null;
    target.mUnreadMessageTv = null;
    target.mUnreadLl = null;
    target.mRlMarketing = null;
    target.mLlSellerBg = null;
    target.mRlApplyShop = null;
    target.mIvPost = null;
    target.marketPoint = null;
    target.switchPoint = null;
    target.auctionLine = null;
    target.goodsLine = null;
    target.markerLine = null;
    target.scrollView = null;
    target.mTitleRl = null;
    target.mTvTitle = null;
    target.mTitleCenter = null;

    // Each anonymous listener captures target. Removing it before dropping the view reference
    // breaks the view-to-fragment link that would otherwise keep the fragment reachable from the
    // view.
    rlSwitchBuyerView.setOnClickListener(null);
    rlSwitchBuyerView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    fansLlView.setOnClickListener(null);
    fansLlView = null;
    ivIdentityView.setOnClickListener(null);
    ivIdentityView = null;
    ivCertificationView.setOnClickListener(null);
    ivCertificationView = null;
    tvApplyShopView.setOnClickListener(null);
    tvApplyShopView = null;
    ivApplyShopView.setOnClickListener(null);
    ivApplyShopView = null;
    rlNewsView.setOnClickListener(null);
    rlNewsView = null;
    rlGoodsView.setOnClickListener(null);
    rlGoodsView = null;
    rlMarketingView.setOnClickListener(null);
    rlMarketingView = null;
    rlApplyShopView.setOnClickListener(null);
    rlApplyShopView = null;
    ivPostView.setOnClickListener(null);
    ivPostView = null;
    mineSettingsView.setOnClickListener(null);
    mineSettingsView = null;
    mineSettingsTopView.setOnClickListener(null);
    mineSettingsTopView = null;
    allTvView.setOnClickListener(null);
    allTvView = null;
    mineOrderPayView.setOnClickListener(null);
    mineOrderPayView = null;
    mineOrderSendView.setOnClickListener(null);
    mineOrderSendView = null;
    mineOrderReceiveView.setOnClickListener(null);
    mineOrderReceiveView = null;
    mineOrderChangeView.setOnClickListener(null);
    mineOrderChangeView = null;
    mineOrderCommentView.setOnClickListener(null);
    mineOrderCommentView = null;
    rlAuctionView.setOnClickListener(null);
    rlAuctionView = null;
    attentionLlView.setOnClickListener(null);
    attentionLlView = null;
    walletLlView.setOnClickListener(null);
    walletLlView = null;
    mineSellerRlView.setOnClickListener(null);
    mineSellerRlView = null;
    inviteLlView.setOnClickListener(null);
    inviteLlView = null;
    xbjLlView.setOnClickListener(null);
    // After this every field of the binding is null, and only the throwing path of unbind()
    // remains usable.
    xbjLlView = null;
  }
}
