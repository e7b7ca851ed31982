/*
 * Binds MainActivity's fields to its layout and sends clicks on five container views to the
 * activity's onViewClicked. Each clickable container is found untyped, cast to RelativeLayout for
 * its field, remembered in a private View field and given a debounced listener. Icons, labels, tip
 * markers and unread badges are plain lookups. unbind nulls the nineteen activity fields and then
 * removes the five listeners through the remembered views.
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

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the decor view as the search root, so the activity's content view must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // The same view object fills the typed field and receives the listener; a missing id or a
        // view that is not a RelativeLayout throws, naming the field and method from the string.
        View view = Utils.findRequiredView(source, R.id.rl_post, "field 'rlPost' and method 'onViewClicked'");
        target.rlPost = Utils.castView(view, R.id.rl_post, "field 'rlPost'", RelativeLayout.class);
        rlPostView = view;
        // The anonymous listener captures target, which is why the constructor parameter is final.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_home, "field 'rlHome' and method 'onViewClicked'");
        target.rlHome = Utils.castView(view, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
        rlHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
        target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_kampo, "field 'rlKampo' and method 'onViewClicked'");
        target.rlKampo = Utils.castView(view, R.id.rl_kampo, "field 'rlKampo'", RelativeLayout.class);
        rlKampoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivKampo = Utils.findRequiredViewAsType(source, R.id.iv_kampo, "field 'ivKampo'", ImageView.class);
        target.tvKampo = Utils.findRequiredViewAsType(source, R.id.tv_kampo, "field 'tvKampo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_community, "field 'rlCommunity' and method 'onViewClicked'");
        target.rlCommunity = Utils.castView(view, R.id.rl_community, "field 'rlCommunity'", RelativeLayout.class);
        rlCommunityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivCommunity = Utils.findRequiredViewAsType(source, R.id.iv_community, "field 'ivCommunity'", ImageView.class);
        target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvCommunity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_me, "field 'rlMe' and method 'onViewClicked'");
        target.rlMe = Utils.castView(view, R.id.rl_me, "field 'rlMe'", RelativeLayout.class);
        rlMeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivMe = Utils.findRequiredViewAsType(source, R.id.iv_me, "field 'ivMe'", ImageView.class);
        target.tvMe = Utils.findRequiredViewAsType(source, R.id.tv_me, "field 'tvMe'", TextView.class);
        // Tip views are stored as plain View, so no type check applies to them.
        target.viewTipHome = Utils.findRequiredView(source, R.id.view_tip_home, "field 'viewTipHome'");
        target.viewTipKampo = Utils.findRequiredView(source, R.id.view_tip_kampo, "field 'viewTipKampo'");
        target.communityUnreadTv = Utils.findRequiredViewAsType(source, R.id.community_unread_tv, "field 'communityUnreadTv'", TextView.class);
        target.communityUnreadLl = Utils.findRequiredViewAsType(source, R.id.community_unread_ll, "field 'communityUnreadLl'", LinearLayout.class);
        // In this layout mine_unread_tv must be a TextView, whereas Main2Activity's binding reads
        // the same id as an ImageView.
        target.mineUnreadTv = Utils.findRequiredViewAsType(source, R.id.mine_unread_tv, "field 'mineUnreadTv'", TextView.class);
        target.mineUnreadLl = Utils.findRequiredViewAsType(source, R.id.mine_unread_ll, "field 'mineUnreadLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // The first call leaves this.target null, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlPost = null;
        target.rlHome = null;
        target.ivHome = null;
        target.tvHome = null;
        target.rlKampo = null;
        target.ivKampo = null;
        target.tvKampo = null;
        target.rlCommunity = null;
        target.ivCommunity = null;
        target.tvCommunity = null;
        target.rlMe = null;
        target.ivMe = null;
        target.tvMe = null;
        target.viewTipHome = null;
        target.viewTipKampo = null;
        target.communityUnreadTv = null;
        target.communityUnreadLl = null;
        target.mineUnreadTv = null;
        target.mineUnreadLl = null;

        // This step uses the private references, not the activity fields, which is why it can run
        // after those fields are nulled.
        rlPostView.setOnClickListener(null);
        rlPostView = null;
        rlHomeView.setOnClickListener(null);
        rlHomeView = null;
        rlKampoView.setOnClickListener(null);
        rlKampoView = null;
        rlCommunityView.setOnClickListener(null);
        rlCommunityView = null;
        rlMeView.setOnClickListener(null);
        rlMeView = null;
    }

    /**
     * unbind clears the activity's fields before detaching listeners, and these are its only
     * remaining handles on the clickable views.
     */
    private View rlPostView;
    private View rlHomeView;
    private View rlKampoView;
    private View rlCommunityView;
    private View rlMeView;
}
