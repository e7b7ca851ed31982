/*
 * Connects MineBuyerFragment to the views of its inflated layout. The constructor looks up each
 * view by resource id under source, casts it to the type of the matching fragment field and stores
 * it there. Clickable views also get a debouncing listener that passes every click to the
 * fragment's single onViewClicked method. Each view that gets a listener is kept in a field of
 * this object, because unbind needs it again to detach that listener. The constructor must finish
 * before the fragment reads any bound field, and unbind may run only once; afterwards the bound
 * fields are null and the clickable views no longer call back into the fragment.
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
import com.vellelio.juyiting.widget.imtext.IMTextView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds 35 view fields of MineBuyerFragment and sends clicks on 21 views to onViewClicked.
 * Written in the form ButterKnife 8.8.1 generates; ButterKnife.bind finds it by the class name.
 */
public class MineBuyerFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled and whose onViewClicked receives the clicks. It is non-null
     * from construction until unbind, and unbind uses null here to detect a repeated call.
     */
    private MineBuyerFragment target;

    /**
     * This field and each View field below hold one view that received a click listener, kept so
     * unbind can remove that listener. For a view bound only to the click method, such as this
     * one, this field is the binding's only reference to it.
     */
    private View allTvView;

    private View mineOrderChangeView;

    private View mineOrderPayView;

    private View mineOrderSendView;

    private View mineOrderReceiveView;

    private View mineOrderCommentView;

    private View mineUserRlView;

    private View ivAvatarView;

    private View mineSettingsView;

    private View mineSettingsTopView;

    private View mineMessageTipView;

    private View rlSwitchSellerView;

    private View fansLlView;

    private View attentionLlView;

    private View auctionLlView;

    private View ivIdentityView;

    private View rlApplyShopView;

    private View ivPostView;

    private View artcoinLlView;

    private View layoutInviteFriendsView;

    private View imgMyVipView;

    @UiThread
    public MineBuyerFragment_ViewBinding(final MineBuyerFragment target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view, which is found once and then both cast
        // into a field and remembered.
        View view;
        // Lookup and cast in one call, for a view that gets no listener; unbind only sets this
        // field back to null.
        target.mSrlMine = Utils.findRequiredViewAsType(source, R.id.srl_mine, "field 'mSrlMine'", SwipeRefreshLayout.class);
        // A clickable view with a field takes three steps: it is found as a plain View, cast into
        // the fragment field, and the uncast reference is kept in ivAvatarView for unbind. The
        // description names both the field and the method, so an error message covers either use.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onViewClicked'");
        target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
        ivAvatarView = view;
        // ButterKnife's debouncing listener disables clicks when one fires and re-enables them
        // from a posted task. The enabled flag is shared by all such listeners, so a second tap on
        // this or any other bound view before that task runs is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor calls the same method and passes the tapped
                // view, so onViewClicked has to tell the sources apart, for instance by getId(). A
                // tap on the avatar arrives with p0.getId() equal to R.id.iv_avatar.
                target.onViewClicked(p0);
            }
        });
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_identity, "field 'mIvIdentity' and method 'onViewClicked'");
        target.mIvIdentity = Utils.castView(view, R.id.iv_identity, "field 'mIvIdentity'", ImageView.class);
        ivIdentityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_my_vip, "field 'mImgVip' and method 'onViewClicked'");
        target.mImgVip = Utils.castView(view, R.id.img_my_vip, "field 'mImgVip'", ImageView.class);
        imgMyVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_post, "field 'mIvPost' and method 'onViewClicked'");
        target.mIvPost = Utils.castView(view, R.id.iv_post, "field 'mIvPost'", ImageView.class);
        ivPostView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These fields get no listener, but their ids must still exist under source and hold
        // TextView instances or subclasses, or binding throws.
        target.mTvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'mTvPayNum'", TextView.class);
        target.mTvReturnNum = Utils.findRequiredViewAsType(source, R.id.tv_return_num, "field 'mTvReturnNum'", TextView.class);
        target.mTvReceiveNum = Utils.findRequiredViewAsType(source, R.id.tv_receive_num, "field 'mTvReceiveNum'", TextView.class);
        target.mTvSendNum = Utils.findRequiredViewAsType(source, R.id.tv_send_num, "field 'mTvSendNum'", TextView.class);
        target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
        target.mTvArtCoin = Utils.findRequiredViewAsType(source, R.id.tv_artcoin, "field 'mTvArtCoin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fans_ll, "field 'fansLl' and method 'onViewClicked'");
        target.fansLl = Utils.castView(view, R.id.fans_ll, "field 'fansLl'", LinearLayout.class);
        fansLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mineFansNum = Utils.findRequiredViewAsType(source, R.id.mine_fans_num, "field 'mineFansNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.attention_ll, "field 'attentionLl' and method 'onViewClicked'");
        target.attentionLl = Utils.castView(view, R.id.attention_ll, "field 'attentionLl'", LinearLayout.class);
        attentionLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mineAttentionNum = Utils.findRequiredViewAsType(source, R.id.mine_attention_num, "field 'mineAttentionNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.auction_ll, "field 'mAuctionLl' and method 'onViewClicked'");
        target.mAuctionLl = Utils.castView(view, R.id.auction_ll, "field 'mAuctionLl'", LinearLayout.class);
        auctionLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvAuction = Utils.findRequiredViewAsType(source, R.id.tv_auction, "field 'mTvAuction'", TextView.class);
        // The class in the cast comes from the field type, so the view at R.id.mine_buyer_title_rl
        // must be a RelativeLayout or a subclass.
        target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.mine_buyer_title_rl, "field 'mTitleRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_switch_seller, "field 'mRlSwitchSeller' and method 'onViewClicked'");
        target.mRlSwitchSeller = Utils.castView(view, R.id.rl_switch_seller, "field 'mRlSwitchSeller'", RelativeLayout.class);
        rlSwitchSellerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvSwitchSeller = Utils.findRequiredViewAsType(source, R.id.tv_switch_seller, "field 'mTvSwitchSeller'", TextView.class);
        target.mBuyerTitleLl = Utils.findRequiredViewAsType(source, R.id.mine_buyer_title_ll, "field 'mBuyerTitleLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.mine_settings, "field 'mMineSettings' and method 'onViewClicked'");
        target.mMineSettings = Utils.castView(view, R.id.mine_settings, "field 'mMineSettings'", ImageView.class);
        mineSettingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_message_tip, "field 'mMessageTip' and method 'onViewClicked'");
        target.mMessageTip = Utils.castView(view, R.id.mine_message_tip, "field 'mMessageTip'", ImageView.class);
        mineMessageTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The id's prefix does not decide the type. The view at R.id.tv_title_center is cast to
        // RelativeLayout, so the layout must put a RelativeLayout or a subclass at that id.
        target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTitleCenter'", RelativeLayout.class);
        target.mRvBuyerItem = Utils.findRequiredViewAsType(source, R.id.rv_buyer_item, "field 'mRvBuyerItem'", RecyclerView.class);
        target.dotHasText = Utils.findRequiredViewAsType(source, R.id.mine_buyer_dot_hastext, "field 'dotHasText'", TextView.class);
        target.dotNoText = Utils.findRequiredViewAsType(source, R.id.mine_buyer_dot_notext, "field 'dotNoText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_apply_shop, "field 'mRlApplyShop' and method 'onViewClicked'");
        target.mRlApplyShop = Utils.castView(view, R.id.rl_apply_shop, "field 'mRlApplyShop'", RelativeLayout.class);
        rlApplyShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvApplyStatus = Utils.findRequiredViewAsType(source, R.id.tv_apply_status, "field 'mTvApplyStatus'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.buyer_scrollview, "field 'scrollView'", NestedScrollView.class);
        // castView accepts an IMTextView or any subclass of it at this id and throws for any other
        // view class.
        target.mInviteMoney = Utils.findRequiredViewAsType(source, R.id.invite_money, "field 'mInviteMoney'", IMTextView.class);
        target.mOpenShopMoney = Utils.findRequiredViewAsType(source, R.id.Open_shop_money, "field 'mOpenShopMoney'", IMTextView.class);
        view = Utils.findRequiredView(source, R.id.layout_invite_friends, "field 'mLayoutInviteFriends' and method 'onViewClicked'");
        target.mLayoutInviteFriends = Utils.castView(view, R.id.layout_invite_friends, "field 'mLayoutInviteFriends'", LinearLayout.class);
        layoutInviteFriendsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on, each view gets only a listener. The description names no field, the
        // fragment keeps no reference, and allTvView is the only place the view is held.
        view = Utils.findRequiredView(source, R.id.all_tv, "method 'onViewClicked'");
        allTvView = view;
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
        view = Utils.findRequiredView(source, R.id.mine_order_pay, "method 'onViewClicked'");
        mineOrderPayView = view;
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
        view = Utils.findRequiredView(source, R.id.mine_order_receive, "method 'onViewClicked'");
        mineOrderReceiveView = view;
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
        view = Utils.findRequiredView(source, R.id.mine_user_rl, "method 'onViewClicked'");
        mineUserRlView = view;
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
        view = Utils.findRequiredView(source, R.id.artcoin_ll, "method 'onViewClicked'");
        artcoinLlView = view;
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
        // Copies target into a local before nulling the field, so the rest of the method can still
        // reach the fragment.
        MineBuyerFragment target = this.target;
        // A second call finds target already null and throws instead of clearing again, so each
        // binding must be unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets it release these views. Any later read of them in the
        // fragment gets null, so fragment code that can run after unbind must check for null.
        target.mSrlMine = null;
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mIvIdentity = null;
        target.mImgVip = null;
        target.mIvPost = null;
        target.mTvPayNum = null;
        target.mTvReturnNum = null;
        target.mTvReceiveNum = null;
        target.mTvSendNum = null;
        target.mTvCommentNum = null;
        target.mTvArtCoin = null;
        target.fansLl = null;
        target.mineFansNum = null;
        target.attentionLl = null;
        target.mineAttentionNum = null;
        target.mAuctionLl = null;
        target.mTvAuction = null;
        target.mTitleRl = null;
        target.mRlSwitchSeller = null;
        target.mTvSwitchSeller = null;
        target.mBuyerTitleLl = null;
        target.mMineSettings = null;
        target.mMessageTip = null;
        target.mTvTitle = null;
        target.mTitleCenter = null;
        target.mRvBuyerItem = null;
        target.dotHasText = null;
        target.dotNoText = null;
        target.mRlApplyShop = null;
        target.mTvApplyStatus = null;
        target.scrollView = null;
        target.mInviteMoney = null;
        target.mOpenShopMoney = null;
        target.mLayoutInviteFriends = null;

        // Each anonymous listener captures the final target parameter. Removing the listener cuts
        // the view's path back to the fragment, and nulling the field then drops this object's own
        // reference to the view. The views cleared here match those that got a listener in the
        // constructor, including the ones that have no fragment field.
        allTvView.setOnClickListener(null);
        allTvView = null;
        mineOrderChangeView.setOnClickListener(null);
        mineOrderChangeView = null;
        mineOrderPayView.setOnClickListener(null);
        mineOrderPayView = null;
        mineOrderSendView.setOnClickListener(null);
        mineOrderSendView = null;
        mineOrderReceiveView.setOnClickListener(null);
        mineOrderReceiveView = null;
        mineOrderCommentView.setOnClickListener(null);
        mineOrderCommentView = null;
        mineUserRlView.setOnClickListener(null);
        mineUserRlView = null;
        ivAvatarView.setOnClickListener(null);
        ivAvatarView = null;
        mineSettingsView.setOnClickListener(null);
        mineSettingsView = null;
        mineSettingsTopView.setOnClickListener(null);
        mineSettingsTopView = null;
        mineMessageTipView.setOnClickListener(null);
        mineMessageTipView = null;
        rlSwitchSellerView.setOnClickListener(null);
        rlSwitchSellerView = null;
        fansLlView.setOnClickListener(null);
        fansLlView = null;
        attentionLlView.setOnClickListener(null);
        attentionLlView = null;
        auctionLlView.setOnClickListener(null);
        auctionLlView = null;
        ivIdentityView.setOnClickListener(null);
        ivIdentityView = null;
        rlApplyShopView.setOnClickListener(null);
        rlApplyShopView = null;
        ivPostView.setOnClickListener(null);
        ivPostView = null;
        artcoinLlView.setOnClickListener(null);
        artcoinLlView = null;
        layoutInviteFriendsView.setOnClickListener(null);
        layoutInviteFriendsView = null;
        // Last clickable view. Clearing it completes the reversal of every listener the
        // constructor set.
        imgMyVipView.setOnClickListener(null);
        imgMyVipView = null;
    }
}
