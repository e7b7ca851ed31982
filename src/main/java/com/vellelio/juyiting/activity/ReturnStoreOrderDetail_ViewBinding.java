/*
 * Connects the return-order detail screen's views to fields of a ReturnStoreOrderDetail, and later
 * disconnects them. The two-argument constructor finds each view by layout id under a root view,
 * using Butter Knife's Utils. That lookup throws when a required view is missing or has the wrong
 * class. The one-argument constructor uses the activity window's decor view as the root. unbind
 * runs after binding and only once; it nulls every field it set so the activity no longer holds
 * references to these views.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class ReturnStoreOrderDetail_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. It is set to null in unbind, and that null is how a
   * second unbind call is detected.
   */
  private ReturnStoreOrderDetail target;

  @UiThread
  public ReturnStoreOrderDetail_ViewBinding(ReturnStoreOrderDetail target) {
    // Using the decor view searches the whole window content. setContentView must already have
    // run, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnStoreOrderDetail_ViewBinding(ReturnStoreOrderDetail target, View source) {
    this.target = target;

    // The quoted description goes into the exception message when the id is absent or the view has
    // another class. A layout that does not match these fields therefore fails here, at bind time,
    // rather than later with a NullPointerException in the activity.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", YFToolbar.class);
    target.returnType = Utils.findRequiredViewAsType(source, R.id.return_type, "field 'returnType'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.bottomTitle = Utils.findRequiredViewAsType(source, R.id.bottom_title, "field 'bottomTitle'", TextView.class);
    // etMessage is the only field bound as an EditText; the other fields are TextView, ImageView,
    // YFToolbar or layout containers.
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.refuseLl = Utils.findRequiredViewAsType(source, R.id.refuse_ll, "field 'refuseLl'", LinearLayout.class);
    target.tvSureAddress = Utils.findRequiredViewAsType(source, R.id.tv_sure_address, "field 'tvSureAddress'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.rlSureAddress = Utils.findRequiredViewAsType(source, R.id.rl_sure_address, "field 'rlSureAddress'", RelativeLayout.class);
    target.addressLl = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'addressLl'", LinearLayout.class);
    target.talkHistory = Utils.findRequiredViewAsType(source, R.id.talk_history, "field 'talkHistory'", TextView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.returnNumber = Utils.findRequiredViewAsType(source, R.id.return_number, "field 'returnNumber'", TextView.class);
    target.returnDate = Utils.findRequiredViewAsType(source, R.id.return_date, "field 'returnDate'", TextView.class);
    target.returnMoney = Utils.findRequiredViewAsType(source, R.id.return_money, "field 'returnMoney'", TextView.class);
    target.returnReason = Utils.findRequiredViewAsType(source, R.id.return_reason, "field 'returnReason'", TextView.class);
    target.returnDes = Utils.findRequiredViewAsType(source, R.id.return_des, "field 'returnDes'", TextView.class);
    target.imageLl = Utils.findRequiredViewAsType(source, R.id.image_ll, "field 'imageLl'", LinearLayout.class);
    // The three buttons are bound as TextView, so any TextView subclass in the layout passes the
    // class check.
    target.agreeBtn = Utils.findRequiredViewAsType(source, R.id.agree_btn, "field 'agreeBtn'", TextView.class);
    target.refuseBtn = Utils.findRequiredViewAsType(source, R.id.refuse_btn, "field 'refuseBtn'", TextView.class);
    target.twoBtnLl = Utils.findRequiredViewAsType(source, R.id.two_btn_ll, "field 'twoBtnLl'", LinearLayout.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", TextView.class);
    target.oneBtnLl = Utils.findRequiredViewAsType(source, R.id.one_btn_ll, "field 'oneBtnLl'", LinearLayout.class);
    target.refuseEditLl = Utils.findRequiredViewAsType(source, R.id.refuse_edit_ll, "field 'refuseEditLl'", LinearLayout.class);
    target.refuseReason = Utils.findRequiredViewAsType(source, R.id.refuse_reason, "field 'refuseReason'", TextView.class);
    target.amoutTv = Utils.findRequiredViewAsType(source, R.id.amout_tv, "field 'amoutTv'", TextView.class);
    target.returnMoneyLl = Utils.findRequiredViewAsType(source, R.id.return_money_ll, "field 'returnMoneyLl'", LinearLayout.class);
    target.returnWay = Utils.findRequiredViewAsType(source, R.id.return_way, "field 'returnWay'", TextView.class);
    target.logisticsInfo = Utils.findRequiredViewAsType(source, R.id.logistics_info, "field 'logisticsInfo'", TextView.class);
    target.infoTitle = Utils.findRequiredViewAsType(source, R.id.info_title, "field 'infoTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnStoreOrderDetail target = this.target;
    // The activity is copied into a local and the field is nulled before any clearing. A repeated
    // unbind therefore throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, activity code that touches any of these fields gets null instead of a
    // view.
    target.topbar = null;
    target.returnType = null;
    target.tvStart = null;
    target.tvTime = null;
    target.tvEnd = null;
    target.bottomTitle = null;
    target.etMessage = null;
    target.refuseLl = null;
    target.tvSureAddress = null;
    target.ivIcon = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvPosition = null;
    target.rlSureAddress = null;
    target.addressLl = null;
    target.talkHistory = null;
    target.llGoods = null;
    target.returnNumber = null;
    target.returnDate = null;
    target.returnMoney = null;
    target.returnReason = null;
    target.returnDes = null;
    target.imageLl = null;
    target.agreeBtn = null;
    target.refuseBtn = null;
    target.twoBtnLl = null;
    target.sureBtn = null;
    target.oneBtnLl = null;
    target.refuseEditLl = null;
    target.refuseReason = null;
    target.amoutTv = null;
    target.returnMoneyLl = null;
    target.returnWay = null;
    target.logisticsInfo = null;
    target.infoTitle = null;
  }
}
