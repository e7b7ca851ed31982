/*
 * Connects each view field of BillDetailActivity to the view with the matching id in its layout,
 * and clears those fields again. The constructor does all the lookups at once. It searches either
 * under the activity's window decor view or under a root view the caller passes. It stops with an
 * exception at the first id that is missing or has the wrong class. unbind reverses this: it
 * releases the activity and nulls the same 55 fields, and it may run only once per binding.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.RoundImageView;
import com.vellelio.juyiting.widget.YFToolbar;

public class BillDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it, and unbind sets it back to null, which is how a
   * repeated unbind is detected.
   */
  private BillDetailActivity target;

  /**
   * Looks views up under the window's decor view, so the activity's content view must already be
   * set when this runs; otherwise the first lookup throws.
   */
  @UiThread
  public BillDetailActivity_ViewBinding(BillDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is searched under source, so source must contain the whole layout and not just one
   * section of it.
   */
  @UiThread
  public BillDetailActivity_ViewBinding(BillDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent or the view is not of the
    // given class, and the quoted text names the field in the message. Fields filled before the
    // failing lookup stay set.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", YFToolbar.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", RoundImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    // statusLine, applyLine and handleLine are taken as plain View with no cast, so any view type
    // found under those ids is accepted.
    target.statusLine = Utils.findRequiredView(source, R.id.status_line, "field 'statusLine'");
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.statusLl = Utils.findRequiredViewAsType(source, R.id.status_ll, "field 'statusLl'", LinearLayout.class);
    target.bankInfoTv = Utils.findRequiredViewAsType(source, R.id.bank_info_tv, "field 'bankInfoTv'", TextView.class);
    target.applyTv = Utils.findRequiredViewAsType(source, R.id.apply_tv, "field 'applyTv'", TextView.class);
    target.applyLine = Utils.findRequiredView(source, R.id.apply_line, "field 'applyLine'");
    target.handleTv = Utils.findRequiredViewAsType(source, R.id.handle_tv, "field 'handleTv'", TextView.class);
    target.handleLine = Utils.findRequiredView(source, R.id.handle_line, "field 'handleLine'");
    target.completeTv = Utils.findRequiredViewAsType(source, R.id.complete_tv, "field 'completeTv'", TextView.class);
    target.applyTimetv = Utils.findRequiredViewAsType(source, R.id.apply_time_tv, "field 'applyTimetv'", TextView.class);
    target.withdrawLl = Utils.findRequiredViewAsType(source, R.id.withdraw_ll, "field 'withdrawLl'", LinearLayout.class);
    target.goodsDesTv = Utils.findRequiredViewAsType(source, R.id.goods_des_tv, "field 'goodsDesTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.sellerLl = Utils.findRequiredViewAsType(source, R.id.seller_ll, "field 'sellerLl'", LinearLayout.class);
    target.marginmoneyTv = Utils.findRequiredViewAsType(source, R.id.marginmoney_tv, "field 'marginmoneyTv'", TextView.class);
    target.marginmoneyLl = Utils.findRequiredViewAsType(source, R.id.marginmoney_ll, "field 'marginmoneyLl'", LinearLayout.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.noTv = Utils.findRequiredViewAsType(source, R.id.no_tv, "field 'noTv'", TextView.class);
    target.orderLl = Utils.findRequiredViewAsType(source, R.id.order_ll, "field 'orderLl'", LinearLayout.class);
    target.payTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'payTv'", TextView.class);
    target.addressLl = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'addressLl'", LinearLayout.class);
    target.handleTimeTv = Utils.findRequiredViewAsType(source, R.id.handle_time_tv, "field 'handleTimeTv'", TextView.class);
    target.completeTimeTv = Utils.findRequiredViewAsType(source, R.id.complete_time_tv, "field 'completeTimeTv'", TextView.class);
    // Each row is bound as a pair: a TextView that shows a value and a LinearLayout that holds it,
    // so the row can be shown or hidden as a whole.
    target.normalLl = Utils.findRequiredViewAsType(source, R.id.normal_ll, "field 'normalLl'", LinearLayout.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tvContent3'", TextView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
    target.tvContent4 = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field 'tvContent4'", TextView.class);
    target.tvTitle5 = Utils.findRequiredViewAsType(source, R.id.tv_title5, "field 'tvTitle5'", TextView.class);
    target.marginDetailLl = Utils.findRequiredViewAsType(source, R.id.marginDetail_ll, "field 'marginDetailLl'", LinearLayout.class);
    target.llItem1 = Utils.findRequiredViewAsType(source, R.id.ll_item1, "field 'llItem1'", LinearLayout.class);
    target.llItem2 = Utils.findRequiredViewAsType(source, R.id.ll_item2, "field 'llItem2'", LinearLayout.class);
    target.llItem3 = Utils.findRequiredViewAsType(source, R.id.ll_item3, "field 'llItem3'", LinearLayout.class);
    target.llItem4 = Utils.findRequiredViewAsType(source, R.id.ll_item4, "field 'llItem4'", LinearLayout.class);
    // The five time rows follow that pairing, tvTime1 with llTime1 through tvTime5 with llTime5.
    // tvPayNo/llPayNo and tvMarginNo/llMarginNo below follow it too.
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.llTime1 = Utils.findRequiredViewAsType(source, R.id.ll_time1, "field 'llTime1'", LinearLayout.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.llTime2 = Utils.findRequiredViewAsType(source, R.id.ll_time2, "field 'llTime2'", LinearLayout.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
    target.llTime3 = Utils.findRequiredViewAsType(source, R.id.ll_time3, "field 'llTime3'", LinearLayout.class);
    target.tvTime4 = Utils.findRequiredViewAsType(source, R.id.tv_time4, "field 'tvTime4'", TextView.class);
    target.llTime4 = Utils.findRequiredViewAsType(source, R.id.ll_time4, "field 'llTime4'", LinearLayout.class);
    target.tvTime5 = Utils.findRequiredViewAsType(source, R.id.tv_time5, "field 'tvTime5'", TextView.class);
    target.llTime5 = Utils.findRequiredViewAsType(source, R.id.ll_time5, "field 'llTime5'", LinearLayout.class);
    target.tvPayNo = Utils.findRequiredViewAsType(source, R.id.tv_pay_no, "field 'tvPayNo'", TextView.class);
    target.llPayNo = Utils.findRequiredViewAsType(source, R.id.ll_pay_no, "field 'llPayNo'", LinearLayout.class);
    target.tvMarginNo = Utils.findRequiredViewAsType(source, R.id.tv_margin_no, "field 'tvMarginNo'", TextView.class);
    target.llMarginNo = Utils.findRequiredViewAsType(source, R.id.ll_margin_no, "field 'llMarginNo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before any view is nulled. A second
    // call therefore finds null and throws instead of running again.
    BillDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same fields the constructor fills, in the same order. A field added to one
    // list must also be added to the other, or the activity keeps holding that view after unbind.
    target.mToolbar = null;
    target.mIvLogo = null;
    target.titleTv = null;
    target.moneyTv = null;
    target.statusLine = null;
    target.statusTv = null;
    target.statusLl = null;
    target.bankInfoTv = null;
    target.applyTv = null;
    target.applyLine = null;
    target.handleTv = null;
    target.handleLine = null;
    target.completeTv = null;
    target.applyTimetv = null;
    target.withdrawLl = null;
    target.goodsDesTv = null;
    target.addressTv = null;
    target.sellerLl = null;
    target.marginmoneyTv = null;
    target.marginmoneyLl = null;
    target.timeTv = null;
    target.noTv = null;
    target.orderLl = null;
    target.payTv = null;
    target.addressLl = null;
    target.handleTimeTv = null;
    target.completeTimeTv = null;
    target.normalLl = null;
    target.tvContent1 = null;
    target.tvTitle2 = null;
    target.tvContent2 = null;
    target.tvTitle3 = null;
    target.tvContent3 = null;
    target.tvTitle4 = null;
    target.tvContent4 = null;
    target.tvTitle5 = null;
    target.marginDetailLl = null;
    target.llItem1 = null;
    target.llItem2 = null;
    target.llItem3 = null;
    target.llItem4 = null;
    target.tvTime1 = null;
    target.llTime1 = null;
    target.tvTime2 = null;
    target.llTime2 = null;
    target.tvTime3 = null;
    target.llTime3 = null;
    target.tvTime4 = null;
    target.llTime4 = null;
    target.tvTime5 = null;
    target.llTime5 = null;
    target.tvPayNo = null;
    target.llPayNo = null;
    target.tvMarginNo = null;
    target.llMarginNo = null;
  }
}
