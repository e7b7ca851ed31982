/*
 * Coupon picker. It reads the type, price, shop id, preselected position and caller from the
 * intent, fetches coupons over HTTP, and lists them with CouponSelectAdapter. A choice is posted
 * on the default EventBus as a CommonEvent with COUPON_MONEY, the position and the coupon, and
 * then the screen closes. The "do not use" row posts position -1 with an empty CommonCoupon. When
 * the caller is payment, the coupon passed in is found by id in the fetched list to restore its
 * selection.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.CouponSelectAdapter;
import com.vellelio.juyiting.api.OrderAPI;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.CommonCoupon;
import com.vellelio.juyiting.bean.CouponBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.widget.YFToolbar;

import org.greenrobot.eventbus.EventBus;

@Route(extras = 800, path = "/root/select_coupon")
public class SelectCouponActivity extends BaseMVPActivity {
    /**
     * Values of the comeFrom extra. Only FROM_PAY reads the "coupons" extra; any other value
     * behaves like FROM_ORDER.
     */
    public static final int FROM_ORDER = 0;
    public static final int FROM_PAY = 1;
    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_unuse)
    RelativeLayout rlUnuse;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    private CouponSelectAdapter couponSelectAdapter;
    /**
     * Preselected row from the intent, where -1 means no coupon; it defaults to 0 when the extra
     * is absent.
     */
    private int position;
    private int comeFrom;//来自哪里。0-下单，1-支付
    private CommonCoupon coupons;
    private String shopId;
    /**
     * Id of the coupon passed in from payment; it is null otherwise, which picks the event-posting
     * branch after loading.
     */
    private String couponsId;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_coupon);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // initTopBar must run first, because it creates couponSelectAdapter, which initData and
        // initListener both use.
        initTopBar();
        initData();
        initListener();
    }

    private void initTopBar() {
        TextView title = topbar.findViewById(R.id.title);
        title.setText(getString(R.string.use_coupon));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        couponSelectAdapter = new CouponSelectAdapter(null);
        couponSelectAdapter.bindToRecyclerView(recyclerView);
        couponSelectAdapter.setEmptyView(R.layout.layout_empty);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void initData() {
        String type = getIntent().getStringExtra("type");
        String price = getIntent().getStringExtra("price");
        position = getIntent().getIntExtra("position", 0);
        comeFrom = getIntent().getIntExtra("comeFrom", FROM_ORDER);
        shopId = getIntent().getStringExtra("shopId");
        if (comeFrom == FROM_PAY) {
            // A missing or null "coupons" extra leaves couponsId null, so the id-matching step
            // after loading is skipped.
            coupons = (CommonCoupon) getIntent().getSerializableExtra("coupons");
            if (coupons != null) {
                couponsId = coupons.getId();
            }
        }
        // The intent position is applied before the request. From payment, it is replaced once the
        // passed coupon's id is found in the loaded list.
        couponSelectAdapter.setSelectionPosition(position);
        //如果默认选择的是不使用优惠券，则单选框是选中的
        if (position == -1) {
            checkbox.setChecked(true);
        }
        getCouponList(type, price, shopId);

    }

    private void getCouponList(String type, String price, String shopId) {
        // A new OrderAPI is created against the configured host for each request.
        OrderAPI orderAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(OrderAPI.class);
        HttpController.getInstance().getService().setRequsetApi(orderAPI.requestCouponData(type, price, shopId)).call(new HttpResponseBodyCall<CouponBean>() {
            @Override
            public void onSuccessBody(CouponBean couponBean) {
                // A null body leaves the list untouched, and onFailed does nothing, so a failed
                // request also leaves it as it was.
                if (couponBean != null) {
                    couponSelectAdapter.setNewData(couponBean.getData());
                    //再次判断默认选中的优惠券
                    if (!TextUtils.isEmpty(couponsId)) {
                        // Counts rows while scanning, so for example ids A, B, C with couponsId B
                        // selects position 1. If no id matches, the intent position stays
                        // selected.
                        int selectPosition = 0;
                        for (CommonCoupon coupon : couponSelectAdapter.getData()) {
                            if (couponsId.equals(coupon.getId())) {
                                couponSelectAdapter.setSelectionPosition(selectPosition);//默认选择该优惠券
                                break;
                            }
                            selectPosition++;
                        }
                    } else {
                        // Without a passed coupon, the coupon at the intent position is posted
                        // right after loading, before any user choice; this is skipped for -1.
                        if (position != -1) {
                            CommonCoupon coupon = couponSelectAdapter.getSelectionData();
                            EventBus.getDefault().post(new CommonEvent(EventConfig.COUPON_MONEY, position, coupon));
                        }
                    }
                    // Load-more is turned off because this screen makes only one request and never
                    // asks for further pages.
                    couponSelectAdapter.setEnableLoadMore(false);
                }

            }

            @Override
            public void onFailed(HttpException e) {

            }
        });
    }

    private void initListener() {
        couponSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The parameter position shadows the field, so this is the clicked row and not the
                // intent position.
                CommonCoupon coupon = couponSelectAdapter.getData().get(position);
                // A coupon that cannot be used ignores the click, and the screen stays open.
                if (coupon.isCanPay()) {
                    couponSelectAdapter.setSelectionPosition(position);
                    checkbox.setChecked(false);
                    if (coupon != null) {
                        EventBus.getDefault().post(new CommonEvent(EventConfig.COUPON_MONEY, position, coupon));
                    }
                    finish();
                }
            }
        });
        // The checkbox ignores direct taps, so its state changes only through the row listener
        // below.
        checkbox.setClickable(false);
        rlUnuse.setOnClickListener(view -> {
            // Toggling the box off only unchecks it; nothing is posted and the screen stays open.
            checkbox.setChecked(!checkbox.isChecked());
            if (checkbox.isChecked()) {
                couponSelectAdapter.setSelectionPosition(-1);
                // Position -1 with an empty CommonCoupon matches the -1 meaning used for the
                // preselected position: no coupon.
                EventBus.getDefault().post(new CommonEvent(EventConfig.COUPON_MONEY, -1, new CommonCoupon()));
                finish();
            }
        });
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        // Returns null because this screen has no presenter; getCouponList calls the API directly
        // instead.
        return null;
    }
}
