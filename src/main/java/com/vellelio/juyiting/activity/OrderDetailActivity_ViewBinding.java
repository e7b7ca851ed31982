/*
 * Connects the views of the order-detail layout to fields on an OrderDetailActivity and routes
 * clicks on five of them to its onViewClicked method. The constructor looks up each view by id
 * under a root view, checks its type and stores it on the activity. For the five clickable views
 * it also keeps a private reference and attaches a debouncing click listener. unbind reverses all
 * of this by clearing the activity's fields and detaching the listeners. It can run only once per
 * binding.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.SubAddView;
import com.vellelio.juyiting.widget.YFToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder so the activity can release every bound view through one unbind call once
 * its views are no longer needed.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null and uses that null to reject
     * a second call.
     */
    private OrderDetailActivity target;

    /**
     * These five fields hold the views that received click listeners, so that unbind can detach
     * those listeners after the activity's own fields have been cleared.
     */
    private View view2131299252, view2131298421, view2131299150, view2131298356, view2131299401;

    /**
     * Binds against the activity's whole window, so the activity's content view must already be
     * set or the required lookups fail.
     */
    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        // Reused as a temporary holder for each clickable view while its field, listener and
        // private reference are set.
        View view;
        // findRequiredView throws when the id is absent, and puts the description string into that
        // error so the missing field and method can be identified.
        view = Utils.findRequiredView(source, R.id.tv_sure_address, "field 'tvSureAddress' and method 'onViewClicked'");
        // castView checks that the found view is a TextView and reports a type mismatch using the
        // given description.
        target.tvSureAddress = Utils.castView(view, R.id.tv_sure_address, "field 'tvSureAddress'", TextView.class);
        view2131299252 = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so a
        // double tap does not trigger the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five clickable views call this one method, so the activity has to tell them
                // apart by the view it receives.
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one step; it is used for
        // the views that need no listener.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_sure_address, "field 'rlSureAddress' and method 'onViewClicked'");
        target.rlSureAddress = Utils.castView(view, R.id.rl_sure_address, "field 'rlSureAddress'", RelativeLayout.class);
        view2131298421 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", CircleImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvGoodsProperty = Utils.findRequiredViewAsType(source, R.id.tv_goods_property, "field 'tvGoodsProperty'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
        // SubAddView is the app's own widget type, and the view with this id must be an instance
        // of it.
        target.subAddView = Utils.findRequiredViewAsType(source, R.id.sub_add_view, "field 'subAddView'", SubAddView.class);
        target.tvGoodsPostage = Utils.findRequiredViewAsType(source, R.id.tv_goods_postage, "field 'tvGoodsPostage'", TextView.class);
        target.bottomTitle = Utils.findRequiredViewAsType(source, R.id.bottom_title, "field 'bottomTitle'", TextView.class);
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
        target.llLeaveMessage = Utils.findRequiredViewAsType(source, R.id.ll_leave_message, "field 'llLeaveMessage'", LinearLayout.class);
        target.ivZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao, "field 'ivZhifubao'", ImageView.class);
        target.walletCheckbox = Utils.findRequiredViewAsType(source, R.id.wallet_checkbox, "field 'walletCheckbox'", CheckBox.class);
        target.zhifubaoCheckbox = Utils.findRequiredViewAsType(source, R.id.zhifubao_checkbox, "field 'zhifubaoCheckbox'", CheckBox.class);
        target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
        target.weixinCheckbox = Utils.findRequiredViewAsType(source, R.id.weixin_checkbox, "field 'weixinCheckbox'", CheckBox.class);
        target.tvKuan = Utils.findRequiredViewAsType(source, R.id.tv_kuan, "field 'tvKuan'", TextView.class);
        target.tvGoodsPay = Utils.findRequiredViewAsType(source, R.id.tv_goods_pay, "field 'tvGoodsPay'", TextView.class);
        // Same pattern as the address views: store the field, keep the view for unbind and attach
        // the shared click handler.
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        view2131299150 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNoCoupon = Utils.findRequiredViewAsType(source, R.id.tv_no_coupon, "field 'tvNoCoupon'", TextView.class);
        target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tvCouponNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'onViewClicked'");
        target.rlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
        view2131298356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
        target.ivGo = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'ivGo'", ImageView.class);
        target.statusTitleTv = Utils.findRequiredViewAsType(source, R.id.status_title_tv, "field 'statusTitleTv'", TextView.class);
        target.statusTipsTv = Utils.findRequiredViewAsType(source, R.id.status_tips_tv, "field 'statusTipsTv'", TextView.class);
        target.person1Iv = Utils.findRequiredViewAsType(source, R.id.person1_iv, "field 'person1Iv'", QMUIRadiusImageView.class);
        target.person1DesTv = Utils.findRequiredViewAsType(source, R.id.person1_des_tv, "field 'person1DesTv'", TextView.class);
        target.person2Iv = Utils.findRequiredViewAsType(source, R.id.person2_iv, "field 'person2Iv'", QMUIRadiusImageView.class);
        target.person2DesTv = Utils.findRequiredViewAsType(source, R.id.person2_des_tv, "field 'person2DesTv'", TextView.class);
        target.collageLl = Utils.findRequiredViewAsType(source, R.id.collage_ll, "field 'collageLl'", LinearLayout.class);
        target.zhifubaoRl = Utils.findRequiredViewAsType(source, R.id.zhifubao_rl, "field 'zhifubaoRl'", RelativeLayout.class);
        target.weixinRl = Utils.findRequiredViewAsType(source, R.id.weixin_rl, "field 'weixinRl'", RelativeLayout.class);
        target.walletRl = Utils.findRequiredViewAsType(source, R.id.wallet_rl, "field 'walletRl'", RelativeLayout.class);
        target.ybRl = Utils.findRequiredViewAsType(source, R.id.yb_rl, "field 'ybRl'", RelativeLayout.class);
        target.ybCheckbox = Utils.findRequiredViewAsType(source, R.id.yb_checkbox, "field 'ybCheckbox'", CheckBox.class);
        target.tvYb = Utils.findRequiredViewAsType(source, R.id.tv_yb, "field 'tvYb'", TextView.class);
        target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
        // The mask view gets the same required lookup and listener as the other clickable views.
        view = Utils.findRequiredView(source, R.id.view_mask, "field 'viewMask' and method 'onViewClicked'");
        // Stored as a plain View, so no cast is needed and no other view type can fail here.
        target.viewMask = view;
        view2131299401 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.buyCountRl = Utils.findRequiredViewAsType(source, R.id.buy_count_rl, "field 'buyCountRl'", RelativeLayout.class);
        // The field name differs from the id name here, which is why the description string quotes
        // the field as written.
        target.xiadanfan = Utils.findRequiredViewAsType(source, R.id.tv_xiadanfan, "field 'xiadanfan'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so this.target can be cleared before the fields are nulled through the
        // copy.
        OrderDetailActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to views of a layout that is being
        // released, so a later access fails fast as a null reference.
        target.tvSureAddress = null;
        target.ivIcon = null;
        target.tvUserName = null;
        target.tvUserPhone = null;
        target.tvPosition = null;
        target.rlSureAddress = null;
        target.ivShopLogo = null;
        target.tvShopName = null;
        target.ivGoodsImage = null;
        target.tvGoodsName = null;
        target.tvGoodsProperty = null;
        target.tvGoodsPrice = null;
        target.tvGoodsNum = null;
        target.subAddView = null;
        target.tvGoodsPostage = null;
        target.bottomTitle = null;
        target.etMessage = null;
        target.llLeaveMessage = null;
        target.ivZhifubao = null;
        target.walletCheckbox = null;
        target.zhifubaoCheckbox = null;
        target.ivWeixin = null;
        target.weixinCheckbox = null;
        target.tvKuan = null;
        target.tvGoodsPay = null;
        target.tvPay = null;
        target.tvNoCoupon = null;
        target.tvCouponNum = null;
        target.rlCoupon = null;
        target.tvAmount = null;
        target.topbar = null;
        target.ivGo = null;
        target.statusTitleTv = null;
        target.statusTipsTv = null;
        target.person1Iv = null;
        target.person1DesTv = null;
        target.person2Iv = null;
        target.person2DesTv = null;
        target.collageLl = null;
        target.zhifubaoRl = null;
        target.weixinRl = null;
        target.walletRl = null;
        target.ybRl = null;
        target.ybCheckbox = null;
        target.tvYb = null;
        target.tvGet = null;
        target.viewMask = null;
        target.buyCountRl = null;
        target.xiadanfan = null;

        // The anonymous listeners capture the activity, so detaching them removes the views'
        // references back to it; the private field is then cleared as well.
        view2131299252.setOnClickListener(null);
        view2131299252 = null;
        view2131298421.setOnClickListener(null);
        view2131298421 = null;
        view2131299150.setOnClickListener(null);
        view2131299150 = null;
        view2131298356.setOnClickListener(null);
        view2131298356 = null;
        view2131299401.setOnClickListener(null);
        view2131299401 = null;
    }
}
