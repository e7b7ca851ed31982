/*
 * Wires the views of TopOrderAcctivity's layout to that activity's fields and routes clicks on
 * thirteen of them to its single onViewClicked handler. The constructor looks up every view by id
 * in a fixed order, assigns each one to the activity and attaches a debouncing click listener to
 * the clickable ones. The clickable views are also kept in this object's own fields so that unbind
 * can detach their listeners later. unbind reverses the binding: it nulls every activity field and
 * listener, and it may run only once per instance.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

/**
 * Holds the bound activity and the clickable views between construction and unbind; an instance
 * serves one activity for one binding lifetime.
 */
public class TopOrderAcctivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses it as the marker that binding is
   * still active.
   */
  private TopOrderAcctivity target;

  /**
   * References kept only for views that got a click listener, so unbind can remove those
   * listeners; views bound without a listener are not stored here.
   */
  private View ivReturnView;
  private View tvTopInstView;
  private View ivCheckTime1View;
  private View ivTime1View;
  private View ivCheckTime2View;
  private View ivTime2View;
  private View ivCheckTime3View;
  private View ivTime3View;
  private View ivCheckTime4View;
  private View ivTime4View;
  private View rlZhifubaoView;
  private View rlWeixinView;
  private View btnPayView;

  /**
   * Binds against the window's decor view, so each id is searched across the activity's whole
   * window hierarchy; the window content must already be set, or required lookups will not find
   * their views.
   */
  @UiThread
  public TopOrderAcctivity_ViewBinding(TopOrderAcctivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Steps run top to bottom, and each required lookup fails with an exception if its id is absent
   * from source. Fields and listeners assigned before a failing step stay in place, because
   * nothing is rolled back.
   */
  @UiThread
  public TopOrderAcctivity_ViewBinding(final TopOrderAcctivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it carries the found view from lookup to cast, to the stored
    // field and to listener attachment.
    View view;
    // The description string only names the field and method in the error message when the id is
    // not found.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // Every clickable view forwards to the same onViewClicked, passing the clicked view, so the
    // activity must tell the sources apart by that view, typically by its id. The debouncing base
    // class filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_inst, "field 'tvTopInst' and method 'onViewClicked'");
    target.tvTopInst = Utils.castView(view, R.id.tv_top_inst, "field 'tvTopInst'", TextView.class);
    tvTopInstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling use a combined lookup and cast, and no reference is stored here
    // because there is no listener to remove.
    target.rlToopbar = Utils.findRequiredViewAsType(source, R.id.rl_toopbar, "field 'rlToopbar'", RelativeLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvAuctionType = Utils.findRequiredViewAsType(source, R.id.tv_auction_type, "field 'tvAuctionType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.topLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // The same pattern repeats for groups 1 to 4: a clickable check image, a clickable time image,
    // then the group's text views, price EditText and container layout. Group n binds ids ending
    // in n, so a change to one group's layout usually needs the same change in the other three.
    view = Utils.findRequiredView(source, R.id.iv_check_time1, "field 'ivCheckTime1' and method 'onViewClicked'");
    target.ivCheckTime1 = Utils.castView(view, R.id.iv_check_time1, "field 'ivCheckTime1'", ImageView.class);
    ivCheckTime1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_time_1, "field 'ivTime1' and method 'onViewClicked'");
    target.ivTime1 = Utils.castView(view, R.id.iv_time_1, "field 'ivTime1'", ImageView.class);
    ivTime1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMonneySort1 = Utils.findRequiredViewAsType(source, R.id.tv_monney_sort1, "field 'tvMonneySort1'", TextView.class);
    target.tvAddPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_add_price1, "field 'tvAddPrice1'", TextView.class);
    target.tvOffer1 = Utils.findRequiredViewAsType(source, R.id.tv_offer1, "field 'tvOffer1'", TextView.class);
    // Bound as EditText, so the view with this id must be an EditText or a subclass, or the cast
    // check fails at bind time.
    target.etTopPrice1 = Utils.findRequiredViewAsType(source, R.id.et_top_price1, "field 'etTopPrice1'", EditText.class);
    target.llLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_layout1, "field 'llLayout1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_check_time2, "field 'ivCheckTime2' and method 'onViewClicked'");
    target.ivCheckTime2 = Utils.castView(view, R.id.iv_check_time2, "field 'ivCheckTime2'", ImageView.class);
    ivCheckTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_time_2, "field 'ivTime2' and method 'onViewClicked'");
    target.ivTime2 = Utils.castView(view, R.id.iv_time_2, "field 'ivTime2'", ImageView.class);
    ivTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMonneySort2 = Utils.findRequiredViewAsType(source, R.id.tv_monney_sort2, "field 'tvMonneySort2'", TextView.class);
    target.tvAddPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_add_price2, "field 'tvAddPrice2'", TextView.class);
    target.tvOffer2 = Utils.findRequiredViewAsType(source, R.id.tv_offer2, "field 'tvOffer2'", TextView.class);
    target.etTopPrice2 = Utils.findRequiredViewAsType(source, R.id.et_top_price2, "field 'etTopPrice2'", EditText.class);
    target.llLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout2, "field 'llLayout2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_check_time3, "field 'ivCheckTime3' and method 'onViewClicked'");
    target.ivCheckTime3 = Utils.castView(view, R.id.iv_check_time3, "field 'ivCheckTime3'", ImageView.class);
    ivCheckTime3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_time_3, "field 'ivTime3' and method 'onViewClicked'");
    target.ivTime3 = Utils.castView(view, R.id.iv_time_3, "field 'ivTime3'", ImageView.class);
    ivTime3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMonneySort3 = Utils.findRequiredViewAsType(source, R.id.tv_monney_sort3, "field 'tvMonneySort3'", TextView.class);
    target.tvAddPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_add_price3, "field 'tvAddPrice3'", TextView.class);
    target.tvOffer3 = Utils.findRequiredViewAsType(source, R.id.tv_offer3, "field 'tvOffer3'", TextView.class);
    target.etTopPrice3 = Utils.findRequiredViewAsType(source, R.id.et_top_price3, "field 'etTopPrice3'", EditText.class);
    target.llLayout3 = Utils.findRequiredViewAsType(source, R.id.ll_layout3, "field 'llLayout3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_check_time4, "field 'ivCheckTime4' and method 'onViewClicked'");
    target.ivCheckTime4 = Utils.castView(view, R.id.iv_check_time4, "field 'ivCheckTime4'", ImageView.class);
    ivCheckTime4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_time_4, "field 'ivTime4' and method 'onViewClicked'");
    target.ivTime4 = Utils.castView(view, R.id.iv_time_4, "field 'ivTime4'", ImageView.class);
    ivTime4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMonneySort4 = Utils.findRequiredViewAsType(source, R.id.tv_monney_sort4, "field 'tvMonneySort4'", TextView.class);
    target.tvAddPrice4 = Utils.findRequiredViewAsType(source, R.id.tv_add_price4, "field 'tvAddPrice4'", TextView.class);
    target.tvOffer4 = Utils.findRequiredViewAsType(source, R.id.tv_offer4, "field 'tvOffer4'", TextView.class);
    target.etTopPrice4 = Utils.findRequiredViewAsType(source, R.id.et_top_price4, "field 'etTopPrice4'", EditText.class);
    target.llLayout4 = Utils.findRequiredViewAsType(source, R.id.ll_layout4, "field 'llLayout4'", LinearLayout.class);
    // Only the surrounding rlZhifubao layout gets the click listener. A tap there reaches
    // onViewClicked with the RelativeLayout as the view, not with this image.
    target.ivZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao, "field 'ivZhifubao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_zhifubao, "field 'rlZhifubao' and method 'onViewClicked'");
    target.rlZhifubao = Utils.castView(view, R.id.rl_zhifubao, "field 'rlZhifubao'", RelativeLayout.class);
    rlZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same arrangement as the zhifubao row: the image is plain and the enclosing rlWeixin layout
    // is the click source.
    target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin' and method 'onViewClicked'");
    target.rlWeixin = Utils.castView(view, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
    rlWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name and the id differ here: tvAmount is bound to tv_actual_payment, so search for
    // that id when tracing this view in the layout.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_actual_payment, "field 'tvAmount'", TextView.class);
    // The pay button forwards to the same onViewClicked as every other clickable view, not to a
    // separate handler.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The four offer-price containers are bound without listeners, after the bottom bar, and are
    // separate from the llLayout1 to llLayout4 containers bound earlier.
    target.llOfferPrice1 = Utils.findRequiredViewAsType(source, R.id.ll_offer_price1, "field 'llOfferPrice1'", LinearLayout.class);
    target.llOfferPrice2 = Utils.findRequiredViewAsType(source, R.id.ll_offer_price2, "field 'llOfferPrice2'", LinearLayout.class);
    target.llOfferPrice3 = Utils.findRequiredViewAsType(source, R.id.ll_offer_price3, "field 'llOfferPrice3'", LinearLayout.class);
    target.llOfferPrice4 = Utils.findRequiredViewAsType(source, R.id.ll_offer_price4, "field 'llOfferPrice4'", LinearLayout.class);
    // Cast checked against YFToolbar, so the toolbar id must resolve to that class or a subclass.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", YFToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared at once, while the activity's view fields are
    // still reachable for nulling below.
    TopOrderAcctivity target = this.target;
    // A second call to unbind on the same instance ends here, because the first call left the
    // field null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the nulling steps, so the instance already reads as unbound if any later step
    // throws.
    this.target = null;

    // Drops the activity's references to the views. From here on, activity code that reads these
    // fields, for example a late callback, gets null.
    target.ivReturn = null;
    target.tvTopInst = null;
    target.rlToopbar = null;
    target.ivPhoto = null;
    target.tvAuctionType = null;
    target.tvName = null;
    target.topLl = null;
    target.tvDesc = null;
    target.ivCheckTime1 = null;
    target.ivTime1 = null;
    target.tvMonneySort1 = null;
    target.tvAddPrice1 = null;
    target.tvOffer1 = null;
    target.etTopPrice1 = null;
    target.llLayout1 = null;
    target.ivCheckTime2 = null;
    target.ivTime2 = null;
    target.tvMonneySort2 = null;
    target.tvAddPrice2 = null;
    target.tvOffer2 = null;
    target.etTopPrice2 = null;
    target.llLayout2 = null;
    target.ivCheckTime3 = null;
    target.ivTime3 = null;
    target.tvMonneySort3 = null;
    target.tvAddPrice3 = null;
    target.tvOffer3 = null;
    target.etTopPrice3 = null;
    target.llLayout3 = null;
    target.ivCheckTime4 = null;
    target.ivTime4 = null;
    target.tvMonneySort4 = null;
    target.tvAddPrice4 = null;
    target.tvOffer4 = null;
    target.etTopPrice4 = null;
    target.llLayout4 = null;
    target.ivZhifubao = null;
    target.rlZhifubao = null;
    target.ivWeixin = null;
    target.rlWeixin = null;
    target.tvAmount = null;
    target.btnPay = null;
    target.llBottom = null;
    target.llOfferPrice1 = null;
    target.llOfferPrice2 = null;
    target.llOfferPrice3 = null;
    target.llOfferPrice4 = null;
    target.mToolbar = null;

    // Detaches the listeners so the views no longer hold anonymous listeners that reference the
    // activity. This covers exactly the thirteen stored views, since the others never had a
    // listener.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvTopInstView.setOnClickListener(null);
    tvTopInstView = null;
    ivCheckTime1View.setOnClickListener(null);
    ivCheckTime1View = null;
    ivTime1View.setOnClickListener(null);
    ivTime1View = null;
    ivCheckTime2View.setOnClickListener(null);
    ivCheckTime2View = null;
    ivTime2View.setOnClickListener(null);
    ivTime2View = null;
    ivCheckTime3View.setOnClickListener(null);
    ivCheckTime3View = null;
    ivTime3View.setOnClickListener(null);
    ivTime3View = null;
    ivCheckTime4View.setOnClickListener(null);
    ivCheckTime4View = null;
    ivTime4View.setOnClickListener(null);
    ivTime4View = null;
    rlZhifubaoView.setOnClickListener(null);
    rlZhifubaoView = null;
    rlWeixinView.setOnClickListener(null);
    rlWeixinView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
