/*
 * Assigns the ten view fields of SellerSettingActivity by id and clears them again. The
 * one-argument constructor searches the activity window's decor view. Every field is looked up at
 * construction, so the layout must already be set, as onCreateView does before calling
 * ButterKnife.bind. unbind nulls each field and forgets the target.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class SellerSettingActivity_ViewBinding implements Unbinder {
    private SellerSettingActivity target;

    @UiThread
    public SellerSettingActivity_ViewBinding(SellerSettingActivity target) {
        // Uses the decor view as the search root, which covers everything placed by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SellerSettingActivity_ViewBinding(SellerSettingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type. The
        // quoted field name identifies which binding failed.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YFToolbar.class);
        target.renzhenTipTv = Utils.findRequiredViewAsType(source, R.id.shop_renzhen_tip_tv, "field 'renzhenTipTv'", TextView.class);
        target.renzhenStatusTv = Utils.findRequiredViewAsType(source, R.id.shop_renzhen_status_tv, "field 'renzhenStatusTv'", TextView.class);
        target.renzhenGoIv = Utils.findRequiredViewAsType(source, R.id.shop_renzhen_go_iv, "field 'renzhenGoIv'", ImageView.class);
        target.xbjTipTv = Utils.findRequiredViewAsType(source, R.id.shop_xbj_tip_tv, "field 'xbjTipTv'", TextView.class);
        target.xbjStatusTv = Utils.findRequiredViewAsType(source, R.id.shopxbj_status_tv, "field 'xbjStatusTv'", TextView.class);
        target.xbjGoIv = Utils.findRequiredViewAsType(source, R.id.shop_xbj_go_iv, "field 'xbjGoIv'", ImageView.class);
        target.shopRenZhenRl = Utils.findRequiredViewAsType(source, R.id.shop_renzhen_rl, "field 'shopRenZhenRl'", RelativeLayout.class);
        target.shopXbjRl = Utils.findRequiredViewAsType(source, R.id.shop_xbj_rl, "field 'shopXbjRl'", RelativeLayout.class);
        target.logoutTv = Utils.findRequiredViewAsType(source, R.id.logout, "field 'logoutTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SellerSettingActivity target = this.target;
        // The target is cleared before the fields, so a second unbind call reaches this check and
        // throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.renzhenTipTv = null;
        target.renzhenStatusTv = null;
        target.renzhenGoIv = null;
        target.xbjTipTv = null;
        target.xbjStatusTv = null;
        target.xbjGoIv = null;
        target.shopRenZhenRl = null;
        target.shopXbjRl = null;
        target.logoutTv = null;
    }
}
