/*
 * Wires NewMineBuyerFragment to the views of its layout. The constructor looks up each id under
 * source, casts the found view to the type the fragment field declares and stores it there. It
 * also gives each clickable view a debouncing listener that hands the tapped view to the
 * fragment's shared onViewClicked. This object keeps its own reference to every view it listens
 * to, whether or not the fragment also has a field for it, so unbind can later detach those
 * listeners. Call the constructor before the fragment uses any bound field, and call unbind
 * exactly once; after unbind the fragment's bound fields read null.
 */
package com.vellelio.juyiting.fragment.main2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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

/**
 * Binds 33 view fields of NewMineBuyerFragment and sends clicks on 22 views to onViewClicked.
 * Written in the form ButterKnife 8.8.1 generates; ButterKnife.bind finds it by the class name.
 */
public class NewMineBuyerFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the bound views and the clicks. It stays non-null until unbind, which
     * treats null here as "already unbound" and throws.
     */
    private NewMineBuyerFragment target;

    /**
     * This field and the View fields after it each keep one view that was given a click listener,
     * so unbind can detach that listener later. Several of them, such as this one, point at views
     * that the fragment holds no field for.
     */
    private View allTvView;

    private View rlApplyShopView;

    private View mineOrderCommentView;

    private View mineOrderReceiveView;

    private View mineOrderSendView;

    private View mineOrderPayView;

    private View mineOrderChangeView;

    private View tvIdentityView;

    private View ivIdentityView;

    private View mineMessageTipView;

    private View mineSettingsView;

    private View rlSwitchSellerView;

    private View artcoinLlView;

    private View auctionLlView;

    private View attentionLlView;

    private View inviteOpenView;

    private View myIncomeLlView;

    private View myTeamLlView;

    private View ivFenxiaoInviteView;

    private View ivAvatarView;

    private View mineSettingsTopView;

    private View mineUserRlView;

    @UiThread
    public NewMineBuyerFragment_ViewBinding(final NewMineBuyerFragment target, View source) {
        this.target = target;

        // One scratch reference, reused for each clickable view between its lookup, its cast and
        // its listener.
        View view;
        // Found as a plain View first, so the same reference can be cast into the fragment field
        // and also stored for unbind. The description string names both uses, for the error
        // message.
        view = Utils.findRequiredView(source, R.id.rl_switch_seller, "field 'mRlSwitchSeller' and method 'onViewClicked'");
        target.mRlSwitchSeller = Utils.castView(view, R.id.rl_switch_seller, "field 'mRlSwitchSeller'", RelativeLayout.class);
        rlSwitchSellerView = view;
        // Debouncing listener: after one click fires, clicks on this or any other view using the
        // same listener class are ignored until a re-enable task posted to the main thread has
        // run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All clicks go to one method with the tapped view as p0. onViewClicked must
                // branch on the view, for instance on its id; a tap on the switch row arrives with
                // p0.getId() equal to R.id.rl_switch_seller.
                target.onViewClicked(p0);
            }
        });
        // Plain fields: found and cast in one call, with no listener, so unbind only sets them
        // back to null.
        target.mTvSwitchSeller = Utils.findRequiredViewAsType(source, R.id.tv_switch_seller, "field 'mTvSwitchSeller'", TextView.class);
        target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.mine_buyer_title_rl, "field 'mTitleRl'", RelativeLayout.class);
        target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
        target.mTvReceiveNum = Utils.findRequiredViewAsType(source, R.id.tv_receive_num, "field 'mTvReceiveNum'", TextView.class);
        target.mTvSendNum = Utils.findRequiredViewAsType(source, R.id.tv_send_num, "field 'mTvSendNum'", TextView.class);
        target.mTvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'mTvPayNum'", TextView.class);
        target.mTvReturnNum = Utils.findRequiredViewAsType(source, R.id.tv_return_num, "field 'mTvReturnNum'", TextView.class);
        target.mRvBuyerItem = Utils.findRequiredViewAsType(source, R.id.rv_buyer_item, "field 'mRvBuyerItem'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.mine_message_tip, "field 'mMessageTip' and method 'onViewClicked'");
        target.mMessageTip = Utils.castView(view, R.id.mine_message_tip, "field 'mMessageTip'", ImageView.class);
        mineMessageTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_identity, "field 'mIvIdentity' and method 'onViewClicked'");
        target.mIvIdentity = Utils.castView(view, R.id.iv_identity, "field 'mIvIdentity'", ImageView.class);
        ivIdentityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // R.id.tv_identity is cast to ImageView and stored in ivIdentity, separate from the view
        // at R.id.iv_identity above. Both send clicks to onViewClicked, so the handler tells them
        // apart by id.
        view = Utils.findRequiredView(source, R.id.tv_identity, "field 'ivIdentity' and method 'onViewClicked'");
        target.ivIdentity = Utils.castView(view, R.id.tv_identity, "field 'ivIdentity'", ImageView.class);
        tvIdentityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_settings, "field 'mMineSettings' and method 'onViewClicked'");
        target.mMineSettings = Utils.castView(view, R.id.mine_settings, "field 'mMineSettings'", ImageView.class);
        mineSettingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mineAttentionNum = Utils.findRequiredViewAsType(source, R.id.mine_attention_num, "field 'mineAttentionNum'", TextView.class);
        target.mTvAuction = Utils.findRequiredViewAsType(source, R.id.tv_auction, "field 'mTvAuction'", TextView.class);
        // The avatar must be a CircleImageView or a subclass; any other view class at
        // R.id.iv_avatar makes the cast throw.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onViewClicked'");
        target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
        ivAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvArtCoin = Utils.findRequiredViewAsType(source, R.id.tv_artcoin, "field 'mTvArtCoin'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.buyer_scrollview, "field 'scrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.rl_apply_shop, "field 'mRlApplyShop' and method 'onViewClicked'");
        // The cast follows the field type: the view at R.id.rl_apply_shop must be an ImageView or
        // a subclass, not a layout, or binding throws.
        target.mRlApplyShop = Utils.castView(view, R.id.rl_apply_shop, "field 'mRlApplyShop'", ImageView.class);
        rlApplyShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvApplyStatus = Utils.findRequiredViewAsType(source, R.id.tv_apply_status, "field 'mTvApplyStatus'", TextView.class);
        target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTitleCenter'", RelativeLayout.class);
        // Likewise, R.id.mine_buyer_title_ll must hold a RelativeLayout or a subclass for this
        // cast to succeed.
        target.mBuyerTitleLl = Utils.findRequiredViewAsType(source, R.id.mine_buyer_title_ll, "field 'mBuyerTitleLl'", RelativeLayout.class);
        target.dotHasText = Utils.findRequiredViewAsType(source, R.id.mine_buyer_dot_hastext, "field 'dotHasText'", TextView.class);
        target.dotNoText = Utils.findRequiredViewAsType(source, R.id.mine_buyer_dot_notext, "field 'dotNoText'", TextView.class);
        // R.id.invite_open_rl is bound here only as a field with no listener; the click target
        // R.id.invite_open is a different id, bound further down.
        target.invitOpenRl = Utils.findRequiredViewAsType(source, R.id.invite_open_rl, "field 'invitOpenRl'", RelativeLayout.class);
        target.inviteInfoTv = Utils.findRequiredViewAsType(source, R.id.invite_text, "field 'inviteInfoTv'", TextView.class);
        target.mSrlMine = Utils.findRequiredViewAsType(source, R.id.srl_mine, "field 'mSrlMine'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.auction_ll, "field 'mAuctionLl' and method 'onViewClicked'");
        target.mAuctionLl = Utils.castView(view, R.id.auction_ll, "field 'mAuctionLl'", LinearLayout.class);
        auctionLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.attention_ll, "field 'attentionLl' and method 'onViewClicked'");
        target.attentionLl = Utils.castView(view, R.id.attention_ll, "field 'attentionLl'", LinearLayout.class);
        attentionLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMyIncome = Utils.findRequiredViewAsType(source, R.id.tv_my_income, "field 'tvMyIncome'", TextView.class);
        // The field at R.id.my_team is a TextView with no listener; clicks come from the separate
        // R.id.my_team_ll bound below.
        target.tvMyTeam = Utils.findRequiredViewAsType(source, R.id.my_team, "field 'tvMyTeam'", TextView.class);
        // The remaining views are bound only for clicks. The description names no field, and the
        // View field set on the next line is the only reference kept to each one.
        view = Utils.findRequiredView(source, R.id.all_tv, "method 'onViewClicked'");
        allTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_order_comment, "method 'onViewClicked'");
        mineOrderCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_order_receive, "method 'onViewClicked'");
        mineOrderReceiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_order_send, "method 'onViewClicked'");
        mineOrderSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_order_pay, "method 'onViewClicked'");
        mineOrderPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_order_change, "method 'onViewClicked'");
        mineOrderChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.artcoin_ll, "method 'onViewClicked'");
        artcoinLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.invite_open, "method 'onViewClicked'");
        inviteOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_income_ll, "method 'onViewClicked'");
        myIncomeLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_team_ll, "method 'onViewClicked'");
        myTeamLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A click-only view like the others. Adding a new click target means adding a View field,
        // a block here and a matching clear in unbind.
        view = Utils.findRequiredView(source, R.id.iv_fenxiao_invite, "method 'onViewClicked'");
        ivFenxiaoInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_settings_top, "method 'onViewClicked'");
        mineSettingsTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_user_rl, "method 'onViewClicked'");
        mineUserRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Keeps the fragment in a local, because the field is nulled next but the fragment's
        // fields still need clearing.
        NewMineBuyerFragment target = this.target;
        // Guards against a second unbind. Once target is null every later call throws, so callers
        // must unbind each binding only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields lets it release its views. Fragment code that runs after
        // this point sees null in each of these fields.
        target.mRlSwitchSeller = null;
        target.mTvSwitchSeller = null;
        target.mTitleRl = null;
        target.mTvCommentNum = null;
        target.mTvReceiveNum = null;
        target.mTvSendNum = null;
        target.mTvPayNum = null;
        target.mTvReturnNum = null;
        target.mRvBuyerItem = null;
        target.mMessageTip = null;
        target.mTvName = null;
        target.mTvTitle = null;
        target.mIvIdentity = null;
        target.ivIdentity = null;
        target.mMineSettings = null;
        target.mineAttentionNum = null;
        target.mTvAuction = null;
        target.mIvAvatar = null;
        target.mTvArtCoin = null;
        target.scrollView = null;
        target.mRlApplyShop = null;
        target.mTvApplyStatus = null;
        target.mTitleCenter = null;
        target.mBuyerTitleLl = null;
        target.dotHasText = null;
        target.dotNoText = null;
        target.invitOpenRl = null;
        target.inviteInfoTv = null;
        target.mSrlMine = null;
        target.mAuctionLl = null;
        target.attentionLl = null;
        target.tvMyIncome = null;
        target.tvMyTeam = null;

        // Each listener captured target, so removing it stops the view from reaching the fragment.
        // Nulling the field then drops this object's hold on the view. This list covers every view
        // given a listener in the constructor, including the click-only ones.
        allTvView.setOnClickListener(null);
        allTvView = null;
        rlApplyShopView.setOnClickListener(null);
        rlApplyShopView = null;
        mineOrderCommentView.setOnClickListener(null);
        mineOrderCommentView = null;
        mineOrderReceiveView.setOnClickListener(null);
        mineOrderReceiveView = null;
        mineOrderSendView.setOnClickListener(null);
        mineOrderSendView = null;
        mineOrderPayView.setOnClickListener(null);
        mineOrderPayView = null;
        mineOrderChangeView.setOnClickListener(null);
        mineOrderChangeView = null;
        tvIdentityView.setOnClickListener(null);
        tvIdentityView = null;
        ivIdentityView.setOnClickListener(null);
        ivIdentityView = null;
        mineMessageTipView.setOnClickListener(null);
        mineMessageTipView = null;
        mineSettingsView.setOnClickListener(null);
        mineSettingsView = null;
        rlSwitchSellerView.setOnClickListener(null);
        rlSwitchSellerView = null;
        artcoinLlView.setOnClickListener(null);
        artcoinLlView = null;
        auctionLlView.setOnClickListener(null);
        auctionLlView = null;
        attentionLlView.setOnClickListener(null);
        attentionLlView = null;
        inviteOpenView.setOnClickListener(null);
        inviteOpenView = null;
        myIncomeLlView.setOnClickListener(null);
        myIncomeLlView = null;
        myTeamLlView.setOnClickListener(null);
        myTeamLlView = null;
        ivFenxiaoInviteView.setOnClickListener(null);
        ivFenxiaoInviteView = null;
        ivAvatarView.setOnClickListener(null);
        ivAvatarView = null;
        mineSettingsTopView.setOnClickListener(null);
        mineSettingsTopView = null;
        // Final pair: after this line no bound view still carries a listener from this binding.
        mineUserRlView.setOnClickListener(null);
        mineUserRlView = null;
    }
}
