/*
 * Binds Main2Activity's view fields to its layout and routes six clickable views to the activity's
 * single onViewClicked handler. For each clickable view the constructor fetches a plain View,
 * casts it where there is a typed field, keeps the uncast reference in a private field and
 * attaches a debounced listener. unbind reverses this: it nulls every activity field, then uses
 * the kept references to detach each listener. The constructor and unbind share those private View
 * fields, so they are the only link between binding a listener and removing it.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.TopicTextView;
import com.vellelio.juyiting.widget.viewpage.HomeViewPager;

public class Main2Activity_ViewBinding implements Unbinder {
    private Main2Activity target;

    @UiThread
    public Main2Activity_ViewBinding(Main2Activity target) {
        // Defaults the search root to the window's decor view, which holds the content set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Main2Activity_ViewBinding(final Main2Activity target, View source) {
        this.target = target;

        target.mainPage = Utils.findRequiredViewAsType(source, R.id.main_page, "field 'mainPage'", HomeViewPager.class);
        target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
        target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
        // The view is fetched untyped first because the same object serves both the typed field
        // and the listener; the description mentions both uses so a lookup error names each.
        View view = Utils.findRequiredView(source, R.id.rl_home, "field 'rlHome' and method 'onViewClicked'");
        target.rlHome = Utils.castView(view, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
        // Holding the plain reference lets unbind detach the listener after the activity's own
        // field has already been set to null.
        rlHomeView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been handled on the main thread, then passes the clicked view to onViewClicked, so one
        // method serves all six sources.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivMall = Utils.findRequiredViewAsType(source, R.id.iv_mall, "field 'ivMall'", ImageView.class);
        target.tvMall = Utils.findRequiredViewAsType(source, R.id.tv_mall, "field 'tvMall'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_mall, "field 'rlMall' and method 'onViewClicked'");
        target.rlMall = Utils.castView(view, R.id.rl_mall, "field 'rlMall'", RelativeLayout.class);
        rlMallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivMe = Utils.findRequiredViewAsType(source, R.id.iv_me, "field 'ivMe'", ImageView.class);
        target.tvMe = Utils.findRequiredViewAsType(source, R.id.tv_me, "field 'tvMe'", TextView.class);
        // Here mine_unread_tv is read as an ImageView, so the layout must give that id this type
        // or the lookup throws.
        target.mineUnreadTv = Utils.findRequiredViewAsType(source, R.id.mine_unread_tv, "field 'mineUnreadTv'", ImageView.class);
        target.messageCountTv = Utils.findRequiredViewAsType(source, R.id.message_count_tv, "field 'messageCountTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_me, "field 'rlMe' and method 'onViewClicked'");
        target.rlMe = Utils.castView(view, R.id.rl_me, "field 'rlMe'", RelativeLayout.class);
        rlMeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivGet = Utils.findRequiredViewAsType(source, R.id.iv_get, "field 'ivGet'", ImageView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.newGiftLl = Utils.findRequiredViewAsType(source, R.id.new_gift_ll, "field 'newGiftLl'", LinearLayout.class);
        target.moneyLl = Utils.findRequiredViewAsType(source, R.id.money_ll, "field 'moneyLl'", LinearLayout.class);
        target.mainRl = Utils.findRequiredViewAsType(source, R.id.main_rl, "field 'mainRl'", RelativeLayout.class);
        target.rlGift = Utils.findRequiredViewAsType(source, R.id.rl_gift, "field 'rlGift'", RelativeLayout.class);
        target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
        target.rmbTv = Utils.findRequiredViewAsType(source, R.id.rmb_tv, "field 'rmbTv'", TextView.class);
        target.ivInformation = Utils.findRequiredViewAsType(source, R.id.iv_information, "field 'ivInformation'", ImageView.class);
        // The field names do not mirror the ids here: sortIv reads iv_sort and sortTv reads
        // tv_sort.
        target.sortIv = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'sortIv'", ImageView.class);
        target.sortTv = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'sortTv'", TextView.class);
        target.tvInformation = Utils.findRequiredViewAsType(source, R.id.tv_information, "field 'tvInformation'", TextView.class);
        target.informationUnreadTv = Utils.findRequiredViewAsType(source, R.id.information_unread_tv, "field 'informationUnreadTv'", TextView.class);
        target.informationUnreadLl = Utils.findRequiredViewAsType(source, R.id.information_unread_ll, "field 'informationUnreadLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_information, "field 'rlInformation' and method 'onViewClicked'");
        target.rlInformation = Utils.castView(view, R.id.rl_information, "field 'rlInformation'", RelativeLayout.class);
        rlInformationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
        // sortView keeps the plain View type, so no cast is done; its listener handle is stored
        // under the different name sortClickView.
        view = Utils.findRequiredView(source, R.id.sort_view, "field 'sortView' and method 'onViewClicked'");
        target.sortView = view;
        sortClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TopicTextView.class);
        target.tvSee = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tvSee'", TextView.class);
        target.ivAuctionClose = Utils.findRequiredViewAsType(source, R.id.iv_auction_close, "field 'ivAuctionClose'", ImageView.class);
        target.auctionInviteLl = Utils.findRequiredViewAsType(source, R.id.auction_invite_ll, "field 'auctionInviteLl'", LinearLayout.class);
        // rl_sort has no activity field at all; only the click listener and the private rlSortView
        // reference are set, so the activity can see this view only through the view passed to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_sort, "method 'onViewClicked'");
        rlSortView = view;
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
        Main2Activity target = this.target;
        // The target check comes first, so a repeated unbind throws before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 34 fields set in the constructor are nulled here; adding a bound field means adding
        // its line in both places.
        target.mainPage = null;
        target.ivHome = null;
        target.tvHome = null;
        target.rlHome = null;
        target.ivMall = null;
        target.tvMall = null;
        target.rlMall = null;
        target.ivMe = null;
        target.tvMe = null;
        target.mineUnreadTv = null;
        target.messageCountTv = null;
        target.rlMe = null;
        target.ivGet = null;
        target.ivClose = null;
        target.newGiftLl = null;
        target.moneyLl = null;
        target.mainRl = null;
        target.rlGift = null;
        target.ivGift = null;
        target.moneyTv = null;
        target.rmbTv = null;
        target.ivInformation = null;
        target.sortIv = null;
        target.sortTv = null;
        target.tvInformation = null;
        target.informationUnreadTv = null;
        target.informationUnreadLl = null;
        target.rlInformation = null;
        target.llBottomLayout = null;
        target.sortView = null;
        target.tvInfo = null;
        target.tvSee = null;
        target.ivAuctionClose = null;
        target.auctionInviteLl = null;

        // Detaching the listeners removes the anonymous classes, which capture the activity, from
        // the six clickable views.
        rlHomeView.setOnClickListener(null);
        rlHomeView = null;
        rlMallView.setOnClickListener(null);
        rlMallView = null;
        rlMeView.setOnClickListener(null);
        rlMeView = null;
        rlInformationView.setOnClickListener(null);
        rlInformationView = null;
        sortClickView.setOnClickListener(null);
        sortClickView = null;
        rlSortView.setOnClickListener(null);
        rlSortView = null;
    }

    /**
     * Set only in the constructor and cleared only in unbind; each holds a view whose click
     * listener calls into the activity.
     */
    private View rlHomeView;
    private View rlMallView;
    private View rlMeView;
    private View rlInformationView;
    private View sortClickView;
    private View rlSortView;
}
