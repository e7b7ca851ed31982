/*
 * Binds the views of a return-details screen to fields of a ReturnInfoActivity and later releases
 * them. The constructor looks up each view by id under one root view and assigns it to the
 * matching activity field. For eight of these views it also installs a click listener that
 * forwards to the activity's single onViewClicked method. It keeps those eight views in its own
 * fields so that unbind can later remove their listeners. unbind clears every activity field and
 * listener, and it throws if it is called a second time.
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
import com.vellelio.juyiting.widget.YFToolbar;

public class ReturnInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. The constructor sets it, and unbind sets it to null; unbind uses that
   * null to detect a repeated call.
   */
  private ReturnInfoActivity target;

  /**
   * Each of these eight fields holds one clickable view, so that unbind can detach the listener
   * later. They are only assigned in the constructor and only cleared in unbind.
   */
  private View view2131298743;

  private View view2131296764;

  private View view2131297870;

  private View view2131296629;

  private View view2131297718;

  private View view2131296767;

  private View view2131296766;

  private View view2131296344;

  @UiThread
  public ReturnInfoActivity_ViewBinding(ReturnInfoActivity target) {
    // Uses the window's decor view as the search root, so every lookup below covers the whole
    // window. The activity's layout must already be inflated, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnInfoActivity_ViewBinding(final ReturnInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. That view is first fetched as a plain View, so the same
    // reference can be cast into the activity field, stored here and given a listener.
    View view;
    // Lookup and cast happen in one call; Butter Knife throws, naming the field in the message, if
    // the id is missing or the view has another type.
    target.returnType = Utils.findRequiredViewAsType(source, R.id.return_type, "field 'returnType'", TextView.class);
    // Fetched uncast because the same view is needed below both as a TextView field and as a click
    // source. The message names the field and the method so a failure points to both.
    view = Utils.findRequiredView(source, R.id.talk_history, "field 'talkHistory' and method 'onViewClicked'");
    target.talkHistory = Utils.castView(view, R.id.talk_history, "field 'talkHistory'", TextView.class);
    view2131298743 = view;
    // The debouncing listener filters rapid repeat clicks before doClick runs, so a double tap
    // does not trigger the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the activity through the final parameter. This is why
        // unbind removes each listener: otherwise the view would keep the activity reachable.
        target.onViewClicked(p0);
      }
    });
    target.returnNumber = Utils.findRequiredViewAsType(source, R.id.return_number, "field 'returnNumber'", TextView.class);
    target.returnDate = Utils.findRequiredViewAsType(source, R.id.return_date, "field 'returnDate'", TextView.class);
    target.returnMoney = Utils.findRequiredViewAsType(source, R.id.return_money, "field 'returnMoney'", TextView.class);
    target.returnReason = Utils.findRequiredViewAsType(source, R.id.return_reason, "field 'returnReason'", TextView.class);
    target.returnDes = Utils.findRequiredViewAsType(source, R.id.return_des, "field 'returnDes'", TextView.class);
    target.imageLl = Utils.findRequiredViewAsType(source, R.id.image_ll, "field 'imageLl'", LinearLayout.class);
    // Like talkHistory, this view is bound as a field and as a click source, and it shares the
    // same handler.
    view = Utils.findRequiredView(source, R.id.consult, "field 'consult' and method 'onViewClicked'");
    target.consult = Utils.castView(view, R.id.consult, "field 'consult'", TextView.class);
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_return, "field 'modifyReturn' and method 'onViewClicked'");
    target.modifyReturn = Utils.castView(view, R.id.modify_return, "field 'modifyReturn'", TextView.class);
    view2131297870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_return, "field 'cancelReturn' and method 'onViewClicked'");
    target.cancelReturn = Utils.castView(view, R.id.cancel_return, "field 'cancelReturn'", TextView.class);
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The class check is against the app's own YFToolbar type. A plain toolbar under this id would
    // fail the cast.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", YFToolbar.class);
    target.tvSureAddress = Utils.findRequiredViewAsType(source, R.id.tv_sure_address, "field 'tvSureAddress'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.rlSureAddress = Utils.findRequiredViewAsType(source, R.id.rl_sure_address, "field 'rlSureAddress'", RelativeLayout.class);
    target.addressLl = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'addressLl'", LinearLayout.class);
    target.returnMoneyLl = Utils.findRequiredViewAsType(source, R.id.return_money_ll, "field 'returnMoneyLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.logistics_info, "field 'logisticsInfo' and method 'onViewClicked'");
    target.logisticsInfo = Utils.castView(view, R.id.logistics_info, "field 'logisticsInfo'", TextView.class);
    view2131297718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here the click source is a LinearLayout, not a TextView, so a tap anywhere inside the row
    // reaches onViewClicked. The handler gets the layout itself as its argument.
    view = Utils.findRequiredView(source, R.id.consult_ll, "field 'consultLl' and method 'onViewClicked'");
    target.consultLl = Utils.castView(view, R.id.consult_ll, "field 'consultLl'", LinearLayout.class);
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.threeBtnLl = Utils.findRequiredViewAsType(source, R.id.three_btn_ll, "field 'threeBtnLl'", LinearLayout.class);
    target.twoBtnLl = Utils.findRequiredViewAsType(source, R.id.two_btn_ll, "field 'twoBtnLl'", LinearLayout.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.consult_layout, "field 'consultLayout' and method 'onViewClicked'");
    target.consultLayout = Utils.castView(view, R.id.consult_layout, "field 'consultLayout'", LinearLayout.class);
    view2131296766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last of the eight clickable views. All of them call the same onViewClicked, and
    // only the View argument distinguishes which one was tapped.
    view = Utils.findRequiredView(source, R.id.agree_status, "field 'agreeStatus' and method 'onViewClicked'");
    target.agreeStatus = Utils.castView(view, R.id.agree_status, "field 'agreeStatus'", TextView.class);
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fields from here to the end are display-only: they get no listener and are not stored in
    // this object.
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.amoutTv = Utils.findRequiredViewAsType(source, R.id.amout_tv, "field 'amoutTv'", TextView.class);
    target.returnWay = Utils.findRequiredViewAsType(source, R.id.return_way, "field 'returnWay'", TextView.class);
    target.infoTitle = Utils.findRequiredViewAsType(source, R.id.info_title, "field 'infoTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local before clearing it. The activity's fields can then still be
    // reached after this object has let go of it.
    ReturnInfoActivity target = this.target;
    // A second call finds null and fails loudly instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be collected even if the activity
    // outlives its views. After this, any activity code that reads these fields gets null.
    target.returnType = null;
    target.talkHistory = null;
    target.returnNumber = null;
    target.returnDate = null;
    target.returnMoney = null;
    target.returnReason = null;
    target.returnDes = null;
    target.imageLl = null;
    target.consult = null;
    target.modifyReturn = null;
    target.cancelReturn = null;
    target.mTopBar = null;
    target.tvSureAddress = null;
    target.ivIcon = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvPosition = null;
    target.rlSureAddress = null;
    target.addressLl = null;
    target.returnMoneyLl = null;
    target.logisticsInfo = null;
    target.consultLl = null;
    target.threeBtnLl = null;
    target.twoBtnLl = null;
    target.llGoods = null;
    target.consultLayout = null;
    target.agreeStatus = null;
    target.tvStart = null;
    target.tvTime = null;
    target.tvEnd = null;
    target.amoutTv = null;
    target.returnWay = null;
    target.infoTitle = null;

    // Removing each listener breaks the reference from the view back to the activity held by the
    // anonymous class. The stored reference is then dropped so this object holds no views either.
    view2131298743.setOnClickListener(null);
    view2131298743 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131297870.setOnClickListener(null);
    view2131297870 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131297718.setOnClickListener(null);
    view2131297718 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131296766.setOnClickListener(null);
    view2131296766 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
  }
}
