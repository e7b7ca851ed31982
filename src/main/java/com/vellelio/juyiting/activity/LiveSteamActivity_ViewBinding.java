/*
 * Connects a LiveSteamActivity to the views of its layout and sends clicks from ten of those views
 * to the activity's single onViewClicked handler. The constructor looks up every view by id under
 * a root view, casts it, and stores it in a field of the activity. For each clickable view it also
 * keeps its own reference, so that unbind can later remove the listener. Call the constructor
 * once, then unbind at most once; a second unbind throws because target has already been cleared.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.vcloud.video.render.NeteaseView;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.MoneyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Butterknife's Unbinder, so the owner can hold this object and call unbind when it
 * tears down its views.
 */
public class LiveSteamActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null as its "already cleared" marker.
     */
    private LiveSteamActivity target;

    /**
     * Each field of this kind holds one view that got a click listener, so unbind can call
     * setOnClickListener(null) on it. There are ten such fields, one per view wired to
     * onViewClicked.
     */
    private View view2131297384;

    private View view2131298951;

    private View view2131298557;

    private View view2131297477;

    private View view2131297352;

    private View view2131297428;

    private View view2131297473;

    private View view2131297455;

    private View view2131297447;

    private View view2131297647;

    @UiThread
    public LiveSteamActivity_ViewBinding(LiveSteamActivity target) {
        // Searches from the window's decor view, so every bound id must exist somewhere in the
        // activity's window hierarchy once its content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveSteamActivity_ViewBinding(final LiveSteamActivity target, View source) {
        this.target = target;

        // Scratch variable for the clickable views, which are needed twice: once to cast into the
        // target field and once to attach the listener.
        View view;
        target.ivHammer = Utils.findRequiredViewAsType(source, R.id.iv_hammer, "field 'ivHammer'", ImageView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvAuctionMoney = Utils.findRequiredViewAsType(source, R.id.tv_auction_money, "field 'tvAuctionMoney'", TextView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        // Clickable views follow a fixed sequence: find without a type, cast with a type check,
        // remember the view in a private field, then attach the listener. Dropping the remember
        // step would leave unbind unable to detach the listener.
        view = Utils.findRequiredView(source, R.id.iv_goods, "field 'ivGoods' and method 'onViewClicked'");
        target.ivGoods = Utils.castView(view, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
        view2131297384 = view;
        // Butterknife's debouncing listener drops a tap that arrives before the previous click has
        // been handled, so fast double taps trigger onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click listener calls this same handler, so onViewClicked must branch on
                // the clicked view's id.
                target.onViewClicked(p0);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        // Casting to MoneyTextView fails at bind time if the layout declares a different view
        // class for tv_money.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", MoneyTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_bid, "field 'tvBid' and method 'onViewClicked'");
        target.tvBid = Utils.castView(view, R.id.tv_bid, "field 'tvBid'", TextView.class);
        view2131298951 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.selling_ll, "field 'sellingLl' and method 'onViewClicked'");
        target.sellingLl = Utils.castView(view, R.id.selling_ll, "field 'sellingLl'", RelativeLayout.class);
        view2131298557 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onViewClicked'");
        target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
        view2131297477 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llIcon = Utils.findRequiredViewAsType(source, R.id.ll_icon, "field 'llIcon'", LinearLayout.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvOnlineNum = Utils.findRequiredViewAsType(source, R.id.tv_online_num, "field 'tvOnlineNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        view2131297352 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_room_num, "field 'tvRoomNum'", TextView.class);
        target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
        // Two separate NeteaseView instances are bound from different ids, into mNeteaseView and
        // mNeteaseFilterView.
        target.mNeteaseView = Utils.findRequiredViewAsType(source, R.id.steam_netease_view, "field 'mNeteaseView'", NeteaseView.class);
        target.mNeteaseFilterView = Utils.findRequiredViewAsType(source, R.id.steam_netease_filter_view, "field 'mNeteaseFilterView'", NeteaseView.class);
        view = Utils.findRequiredView(source, R.id.iv_pause_live, "field 'ivPauseLive' and method 'onViewClicked'");
        target.ivPauseLive = Utils.castView(view, R.id.iv_pause_live, "field 'ivPauseLive'", ImageView.class);
        view2131297428 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_twist, "field 'ivTwist' and method 'onViewClicked'");
        target.ivTwist = Utils.castView(view, R.id.iv_twist, "field 'ivTwist'", ImageView.class);
        view2131297473 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_store, "field 'ivStore' and method 'onViewClicked'");
        target.ivStore = Utils.castView(view, R.id.iv_store, "field 'ivStore'", ImageView.class);
        view2131297455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        view2131297447 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlHeadLayout = Utils.findRequiredViewAsType(source, R.id.rl_head_layout, "field 'rlHeadLayout'", RelativeLayout.class);
        target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", RelativeLayout.class);
        target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
        target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        target.tvPaySuccess = Utils.findRequiredViewAsType(source, R.id.tv_pay_success, "field 'tvPaySuccess'", TextView.class);
        target.tvBidSuccess = Utils.findRequiredViewAsType(source, R.id.tv_bid_success, "field 'tvBidSuccess'", TextView.class);
        target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
        target.rlSend = Utils.findRequiredViewAsType(source, R.id.rl_send, "field 'rlSend'", LinearLayout.class);
        target.sendEdit = Utils.findRequiredViewAsType(source, R.id.send_message_edit, "field 'sendEdit'", EditText.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
        // ll_message is bound only for its click. No target field receives it, so this private
        // field is the only reference kept to it.
        view = Utils.findRequiredView(source, R.id.ll_message, "method 'onViewClicked'");
        view2131297647 = view;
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
        // Copies target to a local first, so the fields can still be cleared after this.target is
        // set to null.
        LiveSteamActivity target = this.target;
        // Guards against a double unbind. For example, an unbind call followed by a second one
        // throws here on the second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field on the activity, so code that runs after unbind sees null rather
        // than views of a torn-down hierarchy.
        target.ivHammer = null;
        target.tvCount = null;
        target.tvAuctionMoney = null;
        target.llPrice = null;
        target.ivGoods = null;
        target.tvTime = null;
        target.tvName = null;
        target.tvLabel = null;
        target.tvMoney = null;
        target.tvBid = null;
        target.sellingLl = null;
        target.ivVoice = null;
        target.llIcon = null;
        target.ivPhoto = null;
        target.tvUserName = null;
        target.tvOnlineNum = null;
        target.ivClose = null;
        target.tvRoomNum = null;
        target.rvMessage = null;
        target.mNeteaseView = null;
        target.mNeteaseFilterView = null;
        target.ivPauseLive = null;
        target.ivTwist = null;
        target.ivStore = null;
        target.ivShare = null;
        target.rlHeadLayout = null;
        target.llBottomLayout = null;
        target.tipLayout = null;
        target.tvClose = null;
        target.tvAttention = null;
        target.tvPaySuccess = null;
        target.tvBidSuccess = null;
        target.tvWelcome = null;
        target.rlSend = null;
        target.sendEdit = null;
        target.tvSend = null;

        // Each listener is an anonymous class that holds target, so removing it stops the views
        // from keeping the activity reachable. The view references are then dropped as well.
        view2131297384.setOnClickListener(null);
        view2131297384 = null;
        view2131298951.setOnClickListener(null);
        view2131298951 = null;
        view2131298557.setOnClickListener(null);
        view2131298557 = null;
        view2131297477.setOnClickListener(null);
        view2131297477 = null;
        view2131297352.setOnClickListener(null);
        view2131297352 = null;
        view2131297428.setOnClickListener(null);
        view2131297428 = null;
        view2131297473.setOnClickListener(null);
        view2131297473 = null;
        view2131297455.setOnClickListener(null);
        view2131297455 = null;
        view2131297447.setOnClickListener(null);
        view2131297447 = null;
        view2131297647.setOnClickListener(null);
        view2131297647 = null;
    }
}
