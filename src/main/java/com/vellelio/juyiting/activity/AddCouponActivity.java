/*
 * Lets a shop owner create a coupon or edit an existing one through a form. It sends the coupon as
 * a JSON object to AddCouponPresenter, then handles the presenter's callbacks. When an id arrives
 * through the route, initData switches to edit mode and asks the presenter for the coupon, and
 * getCouponDetail fills the form from the result. Clicks on the radio-style rows set two shared
 * flags, isUnconditional and isCustomize. addCoupon reads those flags to choose which inputs to
 * validate and send. The start-time picker is seeded from the Date header of a network response,
 * and the end-time picker starts from the chosen start.
 */
package com.vellelio.juyiting.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.ShopCoupon;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.addcoupon.AddCouponPresenter;
import com.vellelio.juyiting.mvp.addcoupon.AddCouponView;
import com.vellelio.juyiting.utils.DecimalFormatUtils;
import com.vellelio.juyiting.utils.LogUtil;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.widget.YFToolbar;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/root/add_coupon")
public class AddCouponActivity extends BaseMVPActivity implements AddCouponView {

    @BindView(R.id.toolbar)
    YFToolbar mToolbar;
    @BindView(R.id.iv_unconditional)
    ImageView mIvUnconditional;
    @BindView(R.id.iv_conditional)
    ImageView mIvConditional;
    @BindView(R.id.edt_limit_money)
    EditText mEdtLimitMoney;
    @BindView(R.id.rl_conditional)
    RelativeLayout mRlConditional;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.edt_money)
    EditText mEdtMoney;
    @BindView(R.id.edt_circulation)
    EditText mEdtCirculation;
    @BindView(R.id.edt_limit_count)
    EditText mEdtLimitCount;
    @BindView(R.id.iv_time)
    ImageView mIvTime;
    @BindView(R.id.rl_time)
    RelativeLayout mRlTime;
    @BindView(R.id.iv_effective_time)
    ImageView mIvEffectiveTime;
    @BindView(R.id.rl_click_effective_time)
    RelativeLayout mRlClickEffectiveTime;
    @BindView(R.id.rl_unconditional)
    RelativeLayout mRlUnconditional;
    @BindView(R.id.rl_effective_time)
    RelativeLayout mRlEffectiveTime;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;
    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.start_layout)
    RelativeLayout mStartLayout;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.end_layout)
    RelativeLayout mEndLayout;
    @BindView(R.id.tv_create)
    TextView mTvCreate;
    @BindView(R.id.ll_single)
    LinearLayout mLlSingle;
    @BindView(R.id.edt_effective_time)
    EditText mEdtEffectiveTime;
    /**
     * Built in onCreate; receives the detail request in edit mode and the final add or update
     * request from addCoupon.
     */
    private AddCouponPresenter mAddCouponPresenter;

    /**
     * Minimum spend sent as "doorPrice"; "-1" marks a coupon with no threshold, the same sentinel
     * getCouponDetail checks as -1.0.
     */
    private String doorPrice = "";
    /**
     * True while the "no threshold" row is selected; addCoupon then ignores the limit-money field.
     */
    private boolean isUnconditional = true;
    /**
     * True when the coupon uses a fixed start and end time; false when it uses a relative validity
     * length entered in hours.
     */
    private boolean isCustomize = true;
    /**
     * Passed to the presenter with the JSON: 1 when creating, 2 when an id was routed in and the
     * coupon is being edited.
     */
    private int type = 1;
    /**
     * Filled by ARouter.inject from the "id" extra; empty or null means a new coupon.
     */
    @Autowired(name = "id")
    String couponId;
    /**
     * Start date picked in the start picker, kept as a Date so showEndTime can set the earliest
     * allowed end time.
     */
    private Date firstDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_coupon);
        // Views must be bound and the route extras injected before initData runs, because initData
        // reads couponId and writes to mTvCreate.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mAddCouponPresenter = new AddCouponPresenter(this);
        initViews();
        initListener();
        initData();
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {

    }

    private void initViews() {
        mToolbar.setTitleText("创建优惠券");
    }

    private void initData() {
        // A non-empty id means edit mode: the button label changes and the presenter loads the
        // coupon, which later arrives through getCouponDetail.
        if (!TextUtils.isEmpty(couponId)) {
            type = 2;
            mTvCreate.setText("修改");
            mAddCouponPresenter.getCouponDetail(couponId);
        } else {
            type = 1;
        }
    }

    private void initListener() {

    }

    @Override
    @NonNull
    public BasePresenter initDaggerPresenter() {
        return null;
    }


    @OnClick({R.id.rl_unconditional, R.id.start_time, R.id.rl_conditional,
            R.id.tv_create, R.id.rl_time, R.id.end_time, R.id.rl_click_effective_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The two threshold rows behave as one radio group: each swaps both checkbox images
            // and updates isUnconditional.
            case R.id.rl_unconditional:
                mIvUnconditional.setImageResource(R.mipmap.checkbox_select);
                mIvConditional.setImageResource(R.mipmap.checkbox_normal);
                doorPrice = "-1";
                isUnconditional = true;
                break;
            case R.id.rl_conditional:
                mIvConditional.setImageResource(R.mipmap.checkbox_select);
                mIvUnconditional.setImageResource(R.mipmap.checkbox_normal);
                // Only a snapshot taken at click time; addCoupon reads the field again before
                // sending, so later edits still count.
                doorPrice = mEdtLimitMoney.getText().toString().trim();
                isUnconditional = false;
                break;
            case R.id.tv_create:
                addCoupon();
                break;
            // The two time rows also act as a radio group: a fixed range shows the start/end
            // pickers, a relative length shows the hours input.
            case R.id.rl_time:
                mIvTime.setImageResource(R.mipmap.checkbox_select);
                mIvEffectiveTime.setImageResource(R.mipmap.checkbox_normal);
                isCustomize = true;
                mLlTime.setVisibility(View.VISIBLE);
                mRlEffectiveTime.setVisibility(View.GONE);
                break;
            case R.id.start_time:
                getNetworkTime();
                break;
            case R.id.end_time:
                showEndTime();
                break;
            case R.id.rl_click_effective_time:
                mIvEffectiveTime.setImageResource(R.mipmap.checkbox_select);
                mIvTime.setImageResource(R.mipmap.checkbox_normal);
                isCustomize = false;
                mLlTime.setVisibility(View.GONE);
                mRlEffectiveTime.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Validates in a fixed order and stops at the first problem, showing its message as a toast.
     * The order is name, face value, per-user limit, threshold, time settings, and finally the
     * circulation. Only a fully valid form reaches the presenter. Checks that fail inside the
     * inner branches toast and return straight away. The outer checks instead set tipMessage and
     * fall through to the single toast at the end.
     */
    private void addCoupon() {

        String tipMessage = "";
        JSONObject object = new JSONObject();
        if (TextUtils.isEmpty(mEdtName.getText().toString())) {
            tipMessage = "请输入优惠券名称";
        } else if (TextUtils.isEmpty(mEdtMoney.getText().toString())) {
            tipMessage = "请输入优惠券面额";
        } else if (TextUtils.isEmpty(mEdtLimitCount.getText().toString())) {
            tipMessage = "请输入限领数目";
        } else {
            // The unconditional case always overwrites doorPrice with "-1", so a stale value from
            // the limit field is never sent.
            if (isUnconditional) {
                doorPrice = "-1";
            } else {
                if (TextUtils.isEmpty(mEdtLimitMoney.getText().toString())) {
                    tipMessage = "请输入使用门槛金额";
                    ToastUtils.showShort(tipMessage);
                    return;
                }
                // A threshold of 0 or less is rejected; for example "0" shows the "cannot be 0"
                // message.
                if (Integer.parseInt(mEdtLimitMoney.getText().toString()) <= 0) {
                    tipMessage = "使用门槛金额不能为0";
                    ToastUtils.showShort(tipMessage);
                    return;
                }
                doorPrice = mEdtLimitMoney.getText().toString().trim();
            }
            // The circulation is put into the JSON here but only validated after this block; the
            // object is never sent unless that later check passes.
            try {
                object.put("name", mEdtName.getText().toString().trim());
                object.put("price", mEdtMoney.getText().toString().trim());
                object.put("doorPrice", doorPrice);
                object.put("userLimit", mEdtLimitCount.getText().toString().trim());
                object.put("count", mEdtCirculation.getText().toString().trim());
                object.put("type", "all");
                // Fixed-range mode sends both formatted times with timeLimit "1"; relative mode
                // sends only timeLimit, as a number of days.
                if (isCustomize) {
                    if (TextUtils.isEmpty(mStartTime.getText().toString())) {
                        tipMessage = "请选择生效时间";
                        ToastUtils.showShort(tipMessage);
                        return;
                    }
                    if (TextUtils.isEmpty(mEndTime.getText().toString())) {
                        tipMessage = "请选择结束时间";
                        ToastUtils.showShort(tipMessage);
                        return;
                    }
                    String beginTime = mStartTime.getText().toString();
                    String finishTime = mEndTime.getText().toString();
                    // Times are compared as longs. A start equal to the end passes, because only a
                    // start later than the end is rejected.
                    long longBegin = TimeUtils.StringToLong(beginTime);
                    long longFinish = TimeUtils.StringToLong(finishTime);
                    if (longBegin > longFinish) {
                        tipMessage = "结束时间必须大于生效时间";
                        ToastUtils.showShort(tipMessage);
                        return;
                    }
                    object.put("startTime", mStartTime.getText().toString());
                    object.put("endTime", mEndTime.getText().toString());
                    object.put("timeLimit", "1");
                } else {
                    if (TextUtils.isEmpty(mEdtEffectiveTime.getText().toString())) {
                        tipMessage = "请输入生效时间";
                        ToastUtils.showShort(tipMessage);
                        return;
                    }
                    if (Integer.parseInt(mEdtEffectiveTime.getText().toString()) <= 0) {
                        tipMessage = "生效时间不能为0";
                        ToastUtils.showShort(tipMessage);
                        return;
                    }
                    // entered in hours, sent in days
                    object.put("timeLimit", DecimalFormatUtils.getInstance().getFDouble((Double.parseDouble(mEdtEffectiveTime.getText().toString().trim()) / 24.0) + ""));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Last check before sending; a circulation of 0 or less, or an empty field, ends at
            // the shared toast below.
            if (TextUtils.isEmpty(mEdtCirculation.getText().toString())) {
                tipMessage = "请输入发行量数目";
            } else {
                if (Integer.parseInt(mEdtCirculation.getText().toString()) <= 0) {
                    tipMessage = "发行数量不能为0";
                } else {
                    LogUtil.d("couponobject1 : " + object.toString());
                    // Returns early on success so the shared toast below is skipped; the outcome
                    // comes back through addSuccess.
                    mAddCouponPresenter.addCoupon(object, type, couponId);
                    return;
                }
            }
        }
        ToastUtils.showShort(tipMessage);
    }

    /**
     * Opens a connection to a fixed web address on the io scheduler and reads the response's Date
     * header to get a server-side time. It then opens the start picker on the main thread. Any
     * failure emits null, and showStartTime then falls back to the device clock.
     */
    public void getNetworkTime() {
        Observable.create(new ObservableOnSubscribe<Date>() {
            @Override
            public void subscribe(ObservableEmitter<Date> emitter) throws Exception {
                try {
                    URL url = new URL("http://www.baidu.com");
                    URLConnection uc = url.openConnection();
                    uc.connect();
                    // URLConnection.getDate returns 0 when the response has no Date header, which
                    // becomes the epoch here.
                    long ld = uc.getDate();
                    Date date = new Date(ld);
                    emitter.onNext(date);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Emitting null instead of an error keeps the picker opening through onNext
                    // even when the request fails.
                    emitter.onNext(null);
                }

                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Date>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Date date) {
                        showStartTime(date);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showStartTime(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows a year-to-minute wheel picker whose earliest selectable moment is the network time, or
     * the device time when that is null. The picked date is stored in firstDate and written to
     * mStartTime as formatted text.
     */
    private void showStartTime(Date networkTime) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        if (networkTime != null) {
            selectedDate.setTime(networkTime);
        } else {
            selectedDate.setTime(new Date());
        }

        Calendar maxDate = Calendar.getInstance();
        if (networkTime != null) {
            maxDate.setTime(new Date(networkTime.getTime() + 5 * 24 * 60 * 60 * 1000));
        } else {
            maxDate.setTime(new Date(System.currentTimeMillis() + 5 * 24 * 60 * 60 * 1000));
        }
        com.bigkoo.pickerview.view.TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Kept so showEndTime can base its lower bound on the exact picked instant instead
                // of re-parsing the label text.
                firstDate = date;
                mStartTime.setText(TimeUtils.getTimeByDate(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(16)//滚轮文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleText("开始时间")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(this, R.color.blue))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(this, R.color.blue))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(0xFFF5F5F5)//滚轮背景颜色
                .setRangDate(selectedDate, null)
                .setLabel("年", "月", "日", "时", "分", "秒")//设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvCustomTime.show();
    }

    /**
     * Requires a start time first, then offers end times starting one minute after it. For
     * example, a start at 10:00 allows 10:01 as the earliest end. The end picker's only lower
     * bound comes from this range; the start-before-end rule is checked again in addCoupon.
     */
    private void showEndTime() {
        if (TextUtils.isEmpty(mStartTime.getText().toString())) {
            ToastUtils.showShort("请先选择开始时间");
            return;
        }
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // In edit mode the start label can be filled from the loaded coupon while firstDate is
        // still null; the lower bound then falls back to the current time plus one minute.
        selectedDate.setTime(new Date((firstDate != null ? firstDate.getTime() : System.currentTimeMillis()) + 60 * 1000));

        Calendar maxDate = Calendar.getInstance();
        maxDate.setTime(new Date((firstDate != null ? firstDate.getTime() : System.currentTimeMillis()) + 7 * 24 * 60 * 60 * 1000));
        com.bigkoo.pickerview.view.TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mEndTime.setText(TimeUtils.getTimeByDate(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(16)//滚轮文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleText("截至时间")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(this, R.color.blue))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(this, R.color.blue))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(0xFFF5F5F5)//滚轮背景颜色
                .setRangDate(selectedDate, null)
                .setLabel("年", "月", "日", "时", "分", "秒")//设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvCustomTime.show();
    }

    /**
     * Called by the presenter after a successful add or update. It posts COUPON_SETTING_REFRESH on
     * EventBus so subscribers can reload, then closes this screen.
     */
    @Override
    public void addSuccess(String msg) {
        ToastUtils.showShort(msg);
        EventBus.getDefault().post(new CommonEvent(EventConfig.COUPON_SETTING_REFRESH));
        finish();
    }

    /**
     * Fills the form from a loaded coupon and sets both mode flags to match it, so a save with no
     * changes sends the same kind of coupon.
     */
    @Override
    public void getCouponDetail(ShopCoupon.DataBean.ShopCouponBean shopCouponBean) {
        mEdtName.setText(shopCouponBean.getName());
        mEdtMoney.setText(shopCouponBean.getPrice() + "");
        mEdtLimitCount.setText(shopCouponBean.getUserLimit() + "");
        // The circulation field is cleared when endsWith finds the status to be a suffix of
        // "over", e.g. a status of "over"; otherwise it shows the stored count.
        mEdtCirculation.setText("over".endsWith(shopCouponBean.getStatus()) ? "" : shopCouponBean.getCount() + "");
        // A door price of exactly -1.0 is the no-threshold sentinel that addCoupon writes as "-1".
        if (shopCouponBean.getDoorPrice() != -1.0) {
            mEdtLimitMoney.setText(shopCouponBean.getDoorPrice() + "");
            mIvUnconditional.setImageResource(R.mipmap.checkbox_normal);
            mIvConditional.setImageResource(R.mipmap.checkbox_select);
            isUnconditional = false;
        } else {
            mEdtLimitMoney.setText("");
            mIvUnconditional.setImageResource(R.mipmap.checkbox_select);
            mIvConditional.setImageResource(R.mipmap.checkbox_normal);
            isUnconditional = true;
        }
        // A coupon missing either timestamp is treated as relative: the stored days are turned
        // back into hours, e.g. 1.5 days shows as 36 hours.
        if (TextUtils.isEmpty(shopCouponBean.getStartTime()) || TextUtils.isEmpty(shopCouponBean.getEndTime())) {
            mEdtEffectiveTime.setText(DecimalFormatUtils.getInstance().getDouble(Double.valueOf(shopCouponBean.getTimeLimit() * 24.0)));
            mIvEffectiveTime.setImageResource(R.mipmap.checkbox_select);
            mIvTime.setImageResource(R.mipmap.checkbox_normal);
            isCustomize = false;
            mLlTime.setVisibility(View.GONE);
            mRlEffectiveTime.setVisibility(View.VISIBLE);
        } else {
            // Server timestamps are converted by TimeUtils.UTCStringToData into the label format
            // that TimeUtils.StringToLong parses during validation.
            mStartTime.setText(TimeUtils.UTCStringToData(shopCouponBean.getStartTime()));
            mEndTime.setText(TimeUtils.UTCStringToData(shopCouponBean.getEndTime()));
            mIvTime.setImageResource(R.mipmap.checkbox_select);
            mIvEffectiveTime.setImageResource(R.mipmap.checkbox_normal);
            isCustomize = true;
            mLlTime.setVisibility(View.VISIBLE);
            mRlEffectiveTime.setVisibility(View.GONE);
        }
    }
}
