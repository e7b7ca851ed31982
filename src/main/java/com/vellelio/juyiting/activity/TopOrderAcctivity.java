/*
 * Lets the user buy top placement for a post or an auction in up to four six-hour slots, pick
 * Alipay or WeChat, and pay. init reads the type and id extras and asks the presenter for the
 * detail. The presenter answers through getDetailDataSuccess, which stores mData and fills the
 * views. That includes each slot's current add-on price and sort range, set by setItemType. The
 * checkboxes and the four price fields all call setAmountData, which keeps the shared amount equal
 * to the sum of the checked slots. Pressing pay sends the checked slots as JSON in an order
 * request; requestSuccess then builds payment parameters for the chosen channel and hands them
 * back to the presenter.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.activity.BaseMVPActivity;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.BeanVO.TopOrderPayModel;
import com.vellelio.juyiting.bean.pojo.PostSelectBean;
import com.vellelio.juyiting.bean.pojo.TopTimeItemBean;
import com.vellelio.juyiting.mvp.topOrder.TopOrderPresenter;
import com.vellelio.juyiting.mvp.topOrder.TopOrderView;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.widget.YFToolbar;

import io.github.pridavia.easypay.PayParams;
import io.github.pridavia.easypay.enums.PayWay;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen opened through the router path above; it is also the presenter's view and receives the
 * order and detail callbacks declared by TopOrderView.
 */
@Route(path = "/root/top_order", extras = 800)
public class TopOrderAcctivity extends BaseMVPActivity<TopOrderPresenter> implements TopOrderView {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_top_inst)
    TextView tvTopInst;
    @BindView(R.id.iv_zhifubao)
    ImageView ivZhifubao;
    @BindView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.btn_pay)
    Button btnPay;
    /**
     * Each slot has the same views, numbered 1 to 4: the add-on label, the current add-on price,
     * the current sort range text, the row holding the add-on price and the checkbox. Slot 1 is
     * 00:00-06:00, slot 2 is 06:00-12:00, slot 3 is 12:00-18:00 and slot 4 is 18:00-24:00,
     * matching the timeType strings used in setItemType and on pay.
     */
    @BindView(R.id.tv_add_price1)
    TextView tvAddPrice1;
    @BindView(R.id.tv_offer1)
    TextView tvOffer1;
    @BindView(R.id.tv_monney_sort1)
    TextView tvMonneySort1;
    @BindView(R.id.ll_offer_price1)
    LinearLayout llOfferPrice1;
    @BindView(R.id.iv_check_time1)
    ImageView ivCheckTime1;
    @BindView(R.id.tv_add_price2)
    TextView tvAddPrice2;
    @BindView(R.id.tv_offer2)
    TextView tvOffer2;
    @BindView(R.id.tv_monney_sort2)
    TextView tvMonneySort2;
    @BindView(R.id.ll_offer_price2)
    LinearLayout llOfferPrice2;
    @BindView(R.id.iv_check_time2)
    ImageView ivCheckTime2;
    @BindView(R.id.tv_add_price3)
    TextView tvAddPrice3;
    @BindView(R.id.tv_offer3)
    TextView tvOffer3;
    @BindView(R.id.tv_monney_sort3)
    TextView tvMonneySort3;
    @BindView(R.id.ll_offer_price3)
    LinearLayout llOfferPrice3;
    @BindView(R.id.iv_check_time3)
    ImageView ivCheckTime3;
    @BindView(R.id.tv_add_price4)
    TextView tvAddPrice4;
    @BindView(R.id.tv_offer4)
    TextView tvOffer4;
    @BindView(R.id.tv_monney_sort4)
    TextView tvMonneySort4;
    @BindView(R.id.ll_offer_price4)
    LinearLayout llOfferPrice4;
    @BindView(R.id.iv_check_time4)
    ImageView ivCheckTime4;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    /**
     * Shows the total computed by setAmountData, prefixed with the yuan sign.
     */
    @BindView(R.id.tv_actual_payment)
    TextView tvAmount;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Each iv_time_N arrow opens or closes the matching ll_layoutN section; onViewClicked flips
     * the section and then picks the arrow from its new state.
     */
    @BindView(R.id.iv_time_1)
    ImageView ivTime1;
    @BindView(R.id.ll_layout1)
    LinearLayout llLayout1;
    @BindView(R.id.iv_time_2)
    ImageView ivTime2;
    @BindView(R.id.ll_layout2)
    LinearLayout llLayout2;
    @BindView(R.id.iv_time_3)
    ImageView ivTime3;
    @BindView(R.id.ll_layout3)
    LinearLayout llLayout3;
    @BindView(R.id.iv_time_4)
    ImageView ivTime4;
    @BindView(R.id.ll_layout4)
    LinearLayout llLayout4;

    /**
     * The price typed per slot is read with Integer.parseInt. An empty field counts as zero in the
     * total and is refused when paying.
     */
    @BindView(R.id.et_top_price1)
    EditText etTopPrice1;
    @BindView(R.id.et_top_price2)
    EditText etTopPrice2;
    @BindView(R.id.et_top_price3)
    EditText etTopPrice3;
    @BindView(R.id.et_top_price4)
    EditText etTopPrice4;
    @BindView(R.id.top_ll)
    LinearLayout topLl;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.rl_toopbar)
    RelativeLayout rlToopbar;
    @BindView(R.id.toolbar)
    YFToolbar mToolbar;
    @BindView(R.id.tv_auction_type)
    TextView tvAuctionType;
    /**
     * Sum of the prices of the checked slots, recomputed by setAmountData and sent as the order
     * amount.
     */
    private int amount;
    /**
     * Detail returned by the presenter; it stays null until getDetailDataSuccess, and both
     * initView and the pay branch stop when it is null.
     */
    private PostSelectBean mData;
    /**
     * Either POST_TYPE or AUCTION_TYPE; it decides which detail request and which order request go
     * to the presenter.
     */
    private int type = POST_TYPE;
    public static final String TYPE = "type";
    public static final int POST_TYPE = 0;
    public static final int AUCTION_TYPE = 1;
    /**
     * Read from the "id" extra; when it is empty no detail is requested, so mData stays null and
     * pressing pay never reaches the presenter.
     */
    private String id;

    /**
     * Flipped by the four checkboxes; only slots whose flag is true are summed and sent with the
     * order.
     */
    private boolean isTime1Check,isTime2Check,isTime3Check,isTime4Check;
    /**
     * Set together with payWay, and only in setPayWayUI. requestSuccess reads this flag, while the
     * order request sends the payWay string.
     */
    private boolean isZhiFuBaoPay = true;

    private String payWay = "alipay";
    /**
     * Rebuilt from scratch on every pay press and serialized to JSON for the order.
     */
    private List<TopTimeItemBean> timeItems = new ArrayList<>();
    /**
     * Stays "new" unless setItemType finds an add-on price above zero for this slot, which makes
     * it "add". The value is copied into the slot's item when paying; type2 to type4 follow the
     * same rule for their slots.
     */
    String type1 = "new";// :时间段的类型, ”add” 加价, “new” 新
    String type2 = "new";// :时间段的类型, ”add” 加价, “new” 新
    String type3 = "new";// :时间段的类型, ”add” 加价, “new” 新
    String type4 = "new";// :时间段的类型, ”add” 加价, “new” 新

    @Override
    public TopOrderPresenter initDaggerPresenter() {
        return new TopOrderPresenter(this);
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_top_order);
        // Binding has to happen before init and initListener, because both touch the bound views.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        init();
        initListener();
    }

    private void init() {
        // A missing TYPE extra falls back to POST_TYPE.
        type = getIntent().getIntExtra(TYPE, POST_TYPE);
        id = getIntent().getStringExtra("id");
        // The auction kind label is only shown for auctions; initView fills in its text later.
        tvAuctionType.setVisibility(type == POST_TYPE ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(id)) {
            // Posts and auctions use separate detail requests; both report back through
            // getDetailDataSuccess or getDetailDataFailed.
            if (type == POST_TYPE) {
                getPresenter().getDataDetail(id);
            } else {
                getPresenter().getAuctionDataDetail(id);
            }
        }


    }

    /**
     * Fills the header from mData, then prepares the slots, the payment choice and the total. It
     * returns at once if no detail has arrived.
     */
    private void initView() {
        if (mData == null) return;
        List<String> photoKeys;
        // A post shows its title, its content and the image for its first photo key.
        if (type == POST_TYPE) {
            tvName.setText(mData.getTitle());
            tvDesc.setText(mData.getContent());
            photoKeys = mData.getPhotoKeys();
            ImageLoaderManager.loadImage(
                    Contain.getImageUrl(this, photoKeys.get(0)), ivPhoto);
        } else {

            // A "special" auction shows the number of goods as its description, for example "共3件"
            // for three goods, and the first goods' first photo. With no goods, the description
            // and photo are left as they are.
            if ("special".equals(mData.getType())) {//专场
                tvName.setText(mData.getTitle());
                tvAuctionType.setText("专场");
                if (mData.getGoods() != null && mData.getGoods().size() > 0) {
                    tvDesc.setText("共" + mData.getGoods().size() + "件");
                    photoKeys = mData.getGoods().get(0).getPhotoKeysX();
                    ImageLoaderManager.loadImage(
                            Contain.getImageUrl(this, photoKeys.get(0)), ivPhoto);
                }
            } else {
                // Any other auction type shows its own description and uses the first goods' first
                // photo key.
                tvAuctionType.setText("个拍");
                tvName.setText(mData.getTitle());
                tvDesc.setText(mData.getDescription());

                photoKeys = mData.getGoods().get(0).getPhotoKeysX();
                ImageLoaderManager.loadImage(
                        Contain.getImageUrl(this, photoKeys.get(0)), ivPhoto);
            }

        }
        // The order matters: slot types and labels come first, then the payment choice is reset to
        // Alipay, then the total is refreshed from the current checkboxes and fields.
        setItemType();
        setPayWayUI(true);
        setAmountData();
    }

    /**
     * Every edit to any of the four price fields recomputes the total. An unchecked slot still
     * adds nothing, because setAmountData only sums checked slots.
     */
    private void initListener() {
        etTopPrice1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setAmountData();
            }
        });

        etTopPrice2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setAmountData();
            }
        });

        etTopPrice3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setAmountData();
            }
        });


        etTopPrice4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setAmountData();
            }
        });

    }

    /**
     * Walks the existing top-placement entries and updates each slot whose timeType matches
     * exactly. An add-on price above zero marks the slot "add" and shows that price; otherwise the
     * slot's add-on row is hidden. Slots with no matching entry are left untouched. For example,
     * an entry "06:00-12:00" with amountPv 5, max 20 and min 10 sets type2 to "add", shows "￥5",
     * and the sort text ends with "￥20 - ￥10".
     */
    private void setItemType() {
        if (mData.getTopArr() != null && mData.getTopArr().size() > 0) {

            for (int i = 0; i < mData.getTopArr().size(); i++) {
                if ("00:00-06:00".equals(mData.getTopArr().get(i).getTimeType())) {
                    if (mData.getTopArr().get(i).getAmountPv() > 0) {
                        type1 = "add";
                        tvAddPrice1.setText("加价");
                        tvOffer1.setText("￥" + mData.getTopArr().get(i).getAmountPv());
                    } else {
                        llOfferPrice1.setVisibility(View.GONE);
                    }
                    // The sort range is shown from highest to lowest, max first and min second.
                    tvMonneySort1.setText("目前排序金额(高到低)：￥" + mData.getTopArr().get(i).getMax() + " - ￥" + mData.getTopArr().get(i).getMin());
                }

                if ("06:00-12:00".equals(mData.getTopArr().get(i).getTimeType())) {
                    if (mData.getTopArr().get(i).getAmountPv() > 0) {
                        type2 = "add";
                        tvAddPrice2.setText("加价");
                        tvOffer2.setText("￥" + mData.getTopArr().get(i).getAmountPv());
                    } else {
                        llOfferPrice2.setVisibility(View.GONE);
                    }
                    tvMonneySort2.setText("目前排序金额(高到低)：￥" + mData.getTopArr().get(i).getMax() + " - ￥" + mData.getTopArr().get(i).getMin());
                }

                if ("12:00-18:00".equals(mData.getTopArr().get(i).getTimeType())) {
                    if (mData.getTopArr().get(i).getAmountPv() > 0) {
                        type3 = "add";
                        tvAddPrice3.setText("加价");
                        tvOffer3.setText("￥" + mData.getTopArr().get(i).getAmountPv());
                    } else {
                        llOfferPrice3.setVisibility(View.GONE);
                    }
                    tvMonneySort3.setText("目前排序金额(高到低)：￥" + mData.getTopArr().get(i).getMax() + " - ￥" + mData.getTopArr().get(i).getMin());
                }

                if ("18:00-24:00".equals(mData.getTopArr().get(i).getTimeType())) {
                    if (mData.getTopArr().get(i).getAmountPv() > 0) {
                        type4 = "add";
                        tvAddPrice4.setText("加价");
                        tvOffer4.setText("￥" + mData.getTopArr().get(i).getAmountPv());
                    } else {
                        llOfferPrice4.setVisibility(View.GONE);
                    }
                    tvMonneySort4.setText("目前排序金额(高到低)：￥" + mData.getTopArr().get(i).getMax() + " - ￥" + mData.getTopArr().get(i).getMin());
                }
            }
        } else {
            // With no entries at all, every slot is a new purchase, so all four types go back to
            // "new" and every add-on row is hidden.
            type1 = "new";
            type2 = "new";
            type3 = "new";
            type4 = "new";

            llOfferPrice1.setVisibility(View.GONE);
            llOfferPrice2.setVisibility(View.GONE);
            llOfferPrice3.setVisibility(View.GONE);
            llOfferPrice4.setVisibility(View.GONE);

        }
    }

    /**
     * Single click handler for every bound button: pay, the explanation link, the four checkboxes,
     * the two payment rows, back, and the four expand arrows.
     */
    @OnClick({R.id.btn_pay, R.id.tv_top_inst, R.id.iv_check_time1, R.id.iv_check_time2, R.id.iv_check_time3, R.id.iv_check_time4, R.id.rl_zhifubao, R.id.rl_weixin, R.id.iv_return, R.id.iv_time_1, R.id.iv_time_2, R.id.iv_time_3, R.id.iv_time_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay://支付
                // Cleared first so repeated presses do not send the same slot twice.
                timeItems.clear();
                // A checked slot with an empty price shows a toast and is left out, but the other
                // checked slots are still added. For example, slots 1 and 3 checked with "30" and
                // "" send only the 00:00-06:00 item.
                if (isTime1Check) {
                    if (TextUtils.isEmpty(etTopPrice1.getText().toString())) {
                        T.showShort(this, "请输入选择的置顶金额");
                    } else {
                        TopTimeItemBean itemBean = new TopTimeItemBean();
                        itemBean.setAmountPv(Integer.parseInt(etTopPrice1.getText().toString()));
                        itemBean.setTimeType("00:00-06:00");
                        itemBean.setType(type1);
                        timeItems.add(itemBean);
                    }
                }
                if (isTime2Check) {
                    if (TextUtils.isEmpty(etTopPrice2.getText().toString())) {
                        T.showShort(this, "请输入选择的置顶金额");
                    } else {
                        TopTimeItemBean itemBean = new TopTimeItemBean();
                        itemBean.setAmountPv(Integer.parseInt(etTopPrice2.getText().toString()));
                        itemBean.setTimeType("06:00-12:00");
                        itemBean.setType(type2);
                        timeItems.add(itemBean);
                    }
                }

                if (isTime3Check) {
                    if (TextUtils.isEmpty(etTopPrice3.getText().toString())) {
                        T.showShort(this, "请输入选择的置顶金额");
                    } else {
                        TopTimeItemBean itemBean = new TopTimeItemBean();
                        itemBean.setAmountPv(Integer.parseInt(etTopPrice3.getText().toString()));
                        itemBean.setTimeType("12:00-18:00");
                        itemBean.setType(type3);
                        timeItems.add(itemBean);
                    }
                }
                if (isTime4Check) {
                    if (TextUtils.isEmpty(etTopPrice4.getText().toString())) {
                        T.showShort(this, "请输入选择的置顶金额");
                    } else {
                        TopTimeItemBean itemBean = new TopTimeItemBean();
                        itemBean.setAmountPv(Integer.parseInt(etTopPrice4.getText().toString()));
                        itemBean.setTimeType("18:00-24:00");
                        itemBean.setType(type4);
                        timeItems.add(itemBean);
                    }
                }
                // Nothing was added, either because no slot is checked or because every checked
                // slot was empty, so the press stops here.
                if (timeItems.size() == 0) {
                    T.showShort(this, "请选择要置顶的时间段");
                    return;
                }

                // The JSON list holds one object per slot, carrying its price, time range and
                // "add"/"new" type.
                Gson gson = new Gson();
                String s = gson.toJson(timeItems);
                // Without loaded detail there is no target id, so the press ends without a
                // request.
                if (mData == null) {
                    return;
                }
                // The order carries the total from setAmountData, the fixed value "app", the
                // payWay string, the target's id and the slot JSON; the post or auction call is
                // chosen by type.
                if (type == POST_TYPE) {
                    getPresenter().toPostOrder(amount, "app", payWay, mData.getId(), s);
                } else {
                    getPresenter().toAuctionOrder(amount, "app", payWay, mData.getId(), s);
                }

                break;
            case R.id.tv_top_inst://置顶说明
                startActivity(new Intent(this, TopExplainActivity.class));
                break;
            case R.id.iv_check_time1://是否选中时间段 0-6
                // Each checkbox flips its flag, swaps its icon and refreshes the total at once;
                // cases 2 to 4 do the same for their slots.
                isTime1Check = !isTime1Check;
                ivCheckTime1.setImageResource(isTime1Check ? R.mipmap.checkbox_select_red : R.mipmap.address_checkbox_normal);
                setAmountData();
                break;
            case R.id.iv_check_time2://是否选中时间段 6-12
                isTime2Check = !isTime2Check;
                ivCheckTime2.setImageResource(isTime2Check ? R.mipmap.checkbox_select_red : R.mipmap.address_checkbox_normal);
                setAmountData();
                break;
            case R.id.iv_check_time3://是否选中时间段 12-18
                isTime3Check = !isTime3Check;
                ivCheckTime3.setImageResource(isTime3Check ? R.mipmap.checkbox_select_red : R.mipmap.address_checkbox_normal);
                setAmountData();
                break;
            case R.id.iv_check_time4://是否选中时间段 18-24
                isTime4Check = !isTime4Check;
                ivCheckTime4.setImageResource(isTime4Check ? R.mipmap.checkbox_select_red : R.mipmap.address_checkbox_normal);
                setAmountData();
                break;

            // The two payment rows act as a pair of radio buttons through setPayWayUI.
            case R.id.rl_zhifubao://选择支付宝支付
                setPayWayUI(true);
                break;
            case R.id.rl_weixin://选择微信支付
                setPayWayUI(false);
                break;
            case R.id.iv_return://返回
                finish();
                break;
            case R.id.iv_time_1:
                // Visibility is flipped first, so the arrow that follows reads the new state: up
                // when open, down when closed.
                llLayout1.setVisibility(llLayout1.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                ivTime1.setImageResource(llLayout1.getVisibility() == View.VISIBLE ? R.mipmap.icon_up_emply : R.mipmap.icon_down_emply);
                break;
            case R.id.iv_time_2:
                llLayout2.setVisibility(llLayout2.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                ivTime2.setImageResource(llLayout2.getVisibility() == View.VISIBLE ? R.mipmap.icon_up_emply : R.mipmap.icon_down_emply);
                break;
            case R.id.iv_time_3:
                llLayout3.setVisibility(llLayout3.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                ivTime3.setImageResource(llLayout3.getVisibility() == View.VISIBLE ? R.mipmap.icon_up_emply : R.mipmap.icon_down_emply);
                break;
            case R.id.iv_time_4:
                llLayout4.setVisibility(llLayout4.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                ivTime4.setImageResource(llLayout4.getVisibility() == View.VISIBLE ? R.mipmap.icon_up_emply : R.mipmap.icon_down_emply);
                break;
        }
    }


    /**
     * 设置支付的样式
     *
     * @param isZhifubao 是否是支付宝
     */
    private void setPayWayUI(boolean isZhifubao) {
        // Sets both icons so that exactly one looks selected, and keeps isZhiFuBaoPay and payWay
        // in step. true selects Alipay ("alipay"); false selects WeChat ("wechat").
        if (isZhifubao) {
            ivZhifubao.setImageResource(R.mipmap.address_checkboxselected);
            ivWeixin.setImageResource(R.mipmap.address_checkbox_normal);
            isZhiFuBaoPay = true;
            payWay = "alipay";
        } else {
            ivZhifubao.setImageResource(R.mipmap.address_checkbox_normal);
            ivWeixin.setImageResource(R.mipmap.address_checkboxselected);
            isZhiFuBaoPay = false;
            payWay = "wechat";
        }

    }

    /**
     * 请求成功
     * @param result
     */
    @Override
    public void requestSuccess(TopOrderPayModel result) {
        // Runs after the order request succeeds. The payment channel follows isZhiFuBaoPay as it
        // is at that moment, and only the WeChat branch sets an app id. The server result and
        // these parameters both go to the presenter, which starts the payment.
        PayParams payParams = isZhiFuBaoPay ?
                new PayParams.Builder(this)
                        .payWay(PayWay.ALiPay)
                        .build()
                :
                new PayParams.Builder(this)
                        .payWay(PayWay.WechatPay)
                        .wechatAppID("YOUR_WECHAT_APP_ID")
                        .build();
        getPresenter().toPay(payParams, result);
    }

    /**
     * 请求失败
     * @param msg
     */
    @Override
    public void requestFailed(String msg) {
        // Order failures are only shown as a short toast; the screen stays as it is, so the user
        // can press pay again.
        T.showShort(this, msg);
    }

    /**
     * 请求详情数据成功
     * @param data
     */
    @Override
    public void getDetailDataSuccess(PostSelectBean data) {
        // Stores the detail before initView, because initView and the pay branch both read mData.
        mData = data;
        initView();
    }

    @Override
    public void getDetailDataFailed(String msg) {
        // On a failed detail request mData stays null, so the header stays empty and pay cannot
        // send an order.
        T.showShort(this, msg);
    }


    /**
     * 计算选中时间段的置顶总金额
     */
    private void setAmountData() {
        // Starts from zero each time and adds the price of each checked slot, with empty fields
        // counting as zero. For example, slot 1 checked with "30", slot 2 unchecked with "50" and
        // slot 3 checked but empty give 30 + 0 = 30, shown as "￥30".
        amount = 0;
        int price1 = TextUtils.isEmpty(etTopPrice1.getText().toString()) ? 0 : Integer.parseInt(etTopPrice1.getText().toString());
        int price2 = TextUtils.isEmpty(etTopPrice2.getText().toString()) ? 0 : Integer.parseInt(etTopPrice2.getText().toString());
        int price3 = TextUtils.isEmpty(etTopPrice3.getText().toString()) ? 0 : Integer.parseInt(etTopPrice3.getText().toString());
        int price4 = TextUtils.isEmpty(etTopPrice4.getText().toString()) ? 0 : Integer.parseInt(etTopPrice4.getText().toString());
        if (isTime1Check) {
            amount += price1;
        }

        if (isTime2Check) {
            amount += price2;
        }

        if (isTime3Check) {
            amount += price3;
        }

        if (isTime4Check) {
            amount += price4;
        }

        tvAmount.setText("￥" + amount);

    }
}
