/*
 * Shows the detail page for one wallet bill entry handed over in the launching Intent. onCreate
 * binds the views and loads the step-indicator drawable, then reads the WalletDetail. It switches
 * on the entry's category and calls one of six view builders. Each builder hides the layout
 * sections that do not apply and fills the rest from the nested DetailBean for that category. Four
 * of the builders also fill the shared amount, status and time row through setCommonData.
 * Withdrawals also colour a three-step progress indicator (applied, handled, completed) by
 * withdrawal status, so initViews has to run before initData.
 */
package com.vellelio.juyiting.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.WalletDetail;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.widget.RoundImageView;
import com.vellelio.juyiting.widget.YFToolbar;

/**
 * Opened by route path. The launching Intent is expected to carry a serializable WalletDetail
 * under the extra key "data".
 */
@Route(path = "/root/bill_detail")
public class BillDetailActivity extends BaseMVPActivity {


    @BindView(R.id.toolbar)
    YFToolbar                 mToolbar;
    @BindView(R.id.no_tv)
    TextView                  noTv;
    @BindView(R.id.pay_tv)
    TextView                  payTv;
    @BindView(R.id.goods_des_tv)
    TextView                  goodsDesTv;
    @BindView(R.id.address_tv)
    TextView                  addressTv;
    @BindView(R.id.money_tv)
    TextView                  moneyTv;
    @BindView(R.id.status_tv)
    TextView                  statusTv;
    @BindView(R.id.iv_logo)
    RoundImageView            mIvLogo;
    @BindView(R.id.title_tv)
    TextView                  titleTv;
    @BindView(R.id.seller_ll)
    LinearLayout              sellerLl;
    @BindView(R.id.withdraw_ll)
    LinearLayout              withdrawLl;
    @BindView(R.id.bank_info_tv)
    TextView                  bankInfoTv;
    @BindView(R.id.apply_tv)
    TextView                  applyTv;
    @BindView(R.id.apply_time_tv)
    TextView                  applyTimetv;
    @BindView(R.id.apply_line)
    View                      applyLine;
    @BindView(R.id.handle_tv)
    TextView                  handleTv;
    @BindView(R.id.handle_line)
    View                      handleLine;
    @BindView(R.id.handle_time_tv)
    TextView                  handleTimeTv;
    @BindView(R.id.complete_tv)
    TextView                  completeTv;
    @BindView(R.id.complete_time_tv)
    TextView                  completeTimeTv;
    @BindView(R.id.status_ll)
    LinearLayout              statusLl;
    @BindView(R.id.order_ll)
    LinearLayout              orderLl;
    @BindView(R.id.address_ll)
    LinearLayout              addressLl;
    @BindView(R.id.status_line)
    View                      statusLine;
    @BindView(R.id.marginmoney_ll)
    LinearLayout              marginmoneyLl;
    @BindView(R.id.marginmoney_tv)
    TextView                  marginmoneyTv;
    @BindView(R.id.time_tv)
    TextView                  timeTv;
    /**
     * The ll_item and ll_time rows, with the pay-number and margin-number rows, belong to
     * marginDetailLl, the alternative layout shown instead of normalLl. Only the wallet-pay and
     * margin-money-detail builders use them.
     */
    @BindView(R.id.ll_item1)
    LinearLayout              llItem1;
    @BindView(R.id.tv_content1)
    TextView                  tvContent1;
    @BindView(R.id.ll_item2)
    LinearLayout              llItem2;
    @BindView(R.id.tv_content2)
    TextView                  tvContent2;
    @BindView(R.id.ll_item3)
    LinearLayout              llItem3;
    @BindView(R.id.tv_content3)
    TextView                  tvContent3;
    @BindView(R.id.ll_item4)
    LinearLayout              llItem4;
    @BindView(R.id.tv_content4)
    TextView                  tvContent4;
    @BindView(R.id.ll_time1)
    LinearLayout              llTime1;
    @BindView(R.id.tv_time1)
    TextView                  tvTime1;
    @BindView(R.id.ll_time2)
    LinearLayout              llTime2;
    @BindView(R.id.tv_time2)
    TextView                  tvTime2;
    @BindView(R.id.ll_time3)
    LinearLayout              llTime3;
    @BindView(R.id.tv_time3)
    TextView                  tvTime3;
    @BindView(R.id.ll_time4)
    LinearLayout              llTime4;
    @BindView(R.id.tv_time4)
    TextView                  tvTime4;
    @BindView(R.id.ll_time5)
    LinearLayout              llTime5;
    @BindView(R.id.tv_time5)
    TextView                  tvTime5;
    @BindView(R.id.ll_pay_no)
    LinearLayout              llPayNo;
    @BindView(R.id.tv_pay_no)
    TextView                  tvPayNo;
    @BindView(R.id.ll_margin_no)
    LinearLayout              llMarginNo;
    @BindView(R.id.tv_margin_no)
    TextView                  tvMarginNo;
    @BindView(R.id.marginDetail_ll)
    LinearLayout              marginDetailLl;
    @BindView(R.id.normal_ll)
    LinearLayout              normalLl;
    @BindView(R.id.tv_title2)
    TextView                  tvTitle2;
    @BindView(R.id.tv_title3)
    TextView                  tvTitle3;
    @BindView(R.id.tv_title4)
    TextView                  tvTitle4;
    @BindView(R.id.tv_title5)
    TextView                  tvTitle5;

    /**
     * Set once in initData. If it stays null, setView returns at once and every view keeps its
     * inflated content.
     */
    private WalletDetail      data;

    /**
     * The select icon marks each reached step of the withdrawal progress; the dispatch reads it
     * only after initViews has loaded it.
     */
    private Drawable          selectDrawable;
    private Drawable          normalDrawable;
    /**
     * Filled only by the margin-money-detail builder; the other categories leave it null.
     */
    private WalletDetail.DetailBean detail;

    /**
     * The order matters: the layout must be set before binding, binding before any view access,
     * and initViews before initData so the withdrawal steps find their drawable.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initViews();
        initListener();
        initData();
    }

    /**
     * Left empty because the layout is inflated and filled directly in onCreate.
     */
    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Supplies no presenter; this page renders only the data it was launched with.
     */
    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    /**
     * Sets the toolbar title ("bill detail") and loads the two step-indicator icons from mipmap
     * resources.
     */
    private void initViews() {
        mToolbar.setTitleText("账单详情");
        selectDrawable = ContextCompat.getDrawable(this, R.mipmap.icon_select);
        normalDrawable = ContextCompat.getDrawable(this, R.mipmap.icon_normal);
    }

    /**
     * getSerializableExtra returns null when the extra is absent, which makes setView a no-op. An
     * object of another type makes the cast throw ClassCastException.
     */
    private void initData() {
        data = (WalletDetail) getIntent().getSerializableExtra("data");
        setView();
    }

    /**
     * getCategory must not be null, because a switch on a null String throws NullPointerException.
     * A category that matches no case leaves the layout as inflated.
     */
    private void setView() {
        if (data == null)
            return;
        switch (data.getCategory()) {
            case "sell": //销售
                setSellView();
                setCommonData();
                break;
            case "withdraw": //提现
                setWithDrawView();
                setCommonData();
                break;
            case "marginMoney": //保证金
                setMariginMoneyView();
                setCommonData();
                break;
            case "appraisal": //鉴定拍品
                setAppraisaView();
                setCommonData();
                break;
            // The margin-money-detail and wallet-pay cases skip setCommonData because they set the
            // amount and title themselves and use the marginDetailLl layout.
            case "marginMoneyDetail": //保证金详情
                setMarginMoneyDetailView();
                break;
            case "walletPay": //订单
                    setWalletDetailView();
                break;
            default:
                break;
        }
    }

    /**
     * The sign depends only on the type. Exactly "income" gives "+" and any other value, null
     * included, gives "-"; an income entry with amount 25 shows "+25". The status row shows the
     * message, and the creation time is converted by TimeUtils.
     */
    private void setCommonData() {
        moneyTv.setText("income".equals(data.getType()) ? "+" + data.getAmount() : "-" + data.getAmount());
        statusTv.setText(data.getMessage());
        timeTv.setText(TimeUtils.UTCStringToData(data.getCreatedAt()));
    }
    /**
     * Builds the order-payment view on the alternative layout. Only the first time row is kept,
     * labelled as the pay time, and the margin-number row is hidden. The title first gets the
     * message and is then replaced according to the order kind.
     */
    private void setWalletDetailView() {
        moneyTv.setText("income".equals(data.getType()) ? "+" + data.getAmount() : "-" + data.getAmount());
        titleTv.setText(data.getMessage());
        mIvLogo.setImageResource(R.mipmap.detail_icon_margin);
        normalLl.setVisibility(View.GONE);
        marginDetailLl.setVisibility(View.VISIBLE);
        tvContent1.setText("支付成功");
        tvContent2.setText("钱包");
        tvTitle5.setText("支付时间");
        // An empty or null pay time shows blank instead of being passed to the converter.
        tvTime1.setText(TextUtils.isEmpty(data.getPayTime()) ? "" : TimeUtils.UTCStringToData(data.getPayTime()));
        tvPayNo.setText(data.getNo());
        llTime1.setVisibility(View.VISIBLE);
        llTime2.setVisibility(View.GONE);
        llTime3.setVisibility(View.GONE);
        llTime4.setVisibility(View.GONE);
        llTime5.setVisibility(View.GONE);
        llMarginNo.setVisibility(View.GONE);
        // The kind must not be null, because the switch would then throw. An unmatched kind keeps
        // the message as title and leaves content rows 3 and 4 as inflated.
        String kind = data.getKind();
        switch (kind) {
            case "auctionGoods": //拍卖
                titleTv.setText("竞拍订单");
                tvContent3.setText(data.getGoodsName());
                // For auctions only the text view is hidden, not its llItem4 row.
                tvContent4.setVisibility(View.GONE);
                break;
            case "goods": //商品
                titleTv.setText("店铺订单");
                tvContent3.setText(data.getGoodsName());
                tvContent4.setText(data.getShopName());
                break;
            case "appraisalComment": // 评论
                titleTv.setText("查看鉴定评论");
                tvContent3.setVisibility(View.GONE);
                tvContent4.setVisibility(View.GONE);
                break;
            case "appraisal": //鉴定
                titleTv.setText("鉴定拍品");
                tvContent3.setVisibility(View.GONE);
                tvContent4.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * Builds the sale view: hides the withdrawal and margin sections and fills the order number,
     * payment channel, goods name, buyer and delivery address from the order bean. A null order
     * leaves all of these as inflated.
     */
    private void setSellView() {
        withdrawLl.setVisibility(View.GONE);
        marginmoneyLl.setVisibility(View.GONE);
        WalletDetail.DetailBean order = data.getOrder();
        if (order != null) {
            noTv.setText(order.getNo());
            // Only "wechat" maps to the WeChat label; any other channel value, null included,
            // shows the Alipay label.
            payTv.setText("wechat".equals(order.getPaymentChannel()) ? "微信" : "支付宝");
            goodsDesTv.setText(order.getGoodsName());
            WalletDetail.DetailBean.AddressBean address = order.getAddress();
            WalletDetail.DetailBean.BuyerBean buyer = order.getBuyer();
            if (buyer != null) {
                titleTv.setText(buyer.getNickname());
                Glide.with(this)
                        .load(Contain.getImageUrl(this,buyer.getAvatarKey()))
                        .into(mIvLogo);
            }
            // Province, city, region and street are joined with no separator.
            if (address != null)
                addressTv.setText(address.getProvince() + address.getCity() + address.getRegion() + address.getStreet());
        }

    }

    /**
     * Builds the withdrawal view: hides the seller, order and margin sections, colours the
     * progress steps by status and shows the receiving bank card.
     */
    private void setWithDrawView() {
        sellerLl.setVisibility(View.GONE);
        orderLl.setVisibility(View.GONE);
        marginmoneyLl.setVisibility(View.GONE);
        WalletDetail.DetailBean withdraw = data.getWithdraw();
        if (withdraw != null) {
            WalletDetail.DetailBean.ReceiptsBankcardBean receiptsBankcard = withdraw.getReceiptsBankcard();
            String status = withdraw.getStatus();
            // A status other than these three leaves the progress steps as inflated, with no step
            // highlighted.
            if ("unconfirmed".equals(status)) {
                setUnConfirmed(withdraw);
            } else if ("confirmed".equals(status)) {
                setConfirmed(withdraw);
            } else if ("completed".equals(status)) {
                setComplete(withdraw);
            }
            if (receiptsBankcard != null) {
                titleTv.setText("提现-" + receiptsBankcard.getOpeningBank());
                Glide.with(this)
                        .load(Contain.getImageUrl(this,receiptsBankcard.getLogoKey()))
                        .into(mIvLogo);
                // Only the last four characters of the card number are shown, so the card number
                // must be non-null and at least four characters long, or substring throws. For
                // example, opening bank B, card number "1234567890123456" and name N give
                // "B卡(3456)  N".
                StringBuffer info = new StringBuffer().append(receiptsBankcard.getOpeningBank()).append("卡(")
                        .append(receiptsBankcard.getCardNo().substring(receiptsBankcard.getCardNo().length() - 4)).append(")  ")
                        .append(receiptsBankcard.getName());
                bankInfoTv.setText(info.toString());
            }

        }
    }

    /**
     * Builds the appraisal view like the sale view but without an address section. The
     * goods-description row shows the appraisal questions instead of a goods name.
     */
    private void setAppraisaView() {
        withdrawLl.setVisibility(View.GONE);
        addressLl.setVisibility(View.GONE);
        marginmoneyLl.setVisibility(View.GONE);
        WalletDetail.DetailBean appraisal = data.getAppraisal();
        if (appraisal != null) {
            noTv.setText(appraisal.getNo());
            payTv.setText("wechat".equals(appraisal.getPaymentChannel()) ? "微信" : "支付宝");
            goodsDesTv.setText(appraisal.getQuestions());
            WalletDetail.DetailBean.BuyerBean buyer = appraisal.getBuyer();
            if (buyer != null) {
                titleTv.setText(buyer.getNickname());
                Glide.with(this)
                        .load(Contain.getImageUrl(this,buyer.getAvatarKey()))
                        .into(mIvLogo);
            }
        }

    }

    /**
     * Builds the margin-deposit view. It hides the withdrawal, seller, status and order sections
     * and keeps the common amount row and buyer header.
     */
    private void setMariginMoneyView() {
        withdrawLl.setVisibility(View.GONE);
        sellerLl.setVisibility(View.GONE);
        statusLl.setVisibility(View.GONE);
        statusLine.setVisibility(View.GONE);
        orderLl.setVisibility(View.GONE);
        // An "income" entry reads as a deposit refunded after the auction was withdrawn; any other
        // type reads as paying the auction deposit.
        marginmoneyTv.setText("income".equals(data.getType()) ? "竞拍下架，保证金退回" : "缴纳竞拍保证金");
        WalletDetail.DetailBean marginMoney = data.getMarginMoney();
        if (marginMoney != null) {
            WalletDetail.DetailBean.BuyerBean buyer = marginMoney.getBuyer();
            if (buyer != null) {
                titleTv.setText(buyer.getNickname());
                Glide.with(this)
                        .load(Contain.getImageUrl(this,buyer.getAvatarKey()))
                        .into(mIvLogo);
            }
        }


    }

    /**
     * Builds the margin-money-detail view on the alternative layout. The header (amount, title,
     * fixed icon) is set even when detail is null; the rows are then left as inflated.
     */
    private void setMarginMoneyDetailView() {
        normalLl.setVisibility(View.GONE);
        marginDetailLl.setVisibility(View.VISIBLE);
        detail = data.getDetail();
        moneyTv.setText("income".equals(data.getType()) ? "+" + data.getAmount() : "-" + data.getAmount());
        titleTv.setText(data.getMessage());
        mIvLogo.setImageResource(R.mipmap.detail_icon_margin);
        if (detail != null) {
            tvContent1.setText(detail.getStatus());
            tvContent2.setText(detail.getChannel());
            // Goods is a nested bean, so its null check keeps getTitle from being called on null;
            // row 3 is shown only when both goods and its title are present.
            tvContent3.setText(detail.getGoods() != null ? detail.getGoods().getTitle() : "");
            tvContent4.setText(detail.getShopName());
            tvTime1.setText(TextUtils.isEmpty(detail.getTime1()) ? "" : TimeUtils.UTCStringToData(detail.getTime1()));
            tvTime2.setText(TextUtils.isEmpty(detail.getTime2()) ? "" : TimeUtils.UTCStringToData(detail.getTime2()));
            tvTime3.setText(TextUtils.isEmpty(detail.getTime3()) ? "" : TimeUtils.UTCStringToData(detail.getTime3()));
            tvTime4.setText(TextUtils.isEmpty(detail.getTime4()) ? "" : TimeUtils.UTCStringToData(detail.getTime4()));
            tvTime5.setText(TextUtils.isEmpty(detail.getTime5()) ? "" : TimeUtils.UTCStringToData(detail.getTime5()));
            tvPayNo.setText(detail.getPayNum());
            tvMarginNo.setText(detail.getNo());
            // Each row is shown only when its value is non-empty, so for example a detail with
            // only time1 and time3 shows exactly two time rows.
            llItem1.setVisibility(TextUtils.isEmpty(detail.getStatus()) ? View.GONE : View.VISIBLE);
            llItem2.setVisibility(TextUtils.isEmpty(detail.getChannel()) ? View.GONE : View.VISIBLE);
            llItem3.setVisibility(detail.getGoods() != null && !TextUtils.isEmpty(detail.getGoods().getTitle()) ? View.VISIBLE : View.GONE);
            llItem4.setVisibility(TextUtils.isEmpty(detail.getShopName()) ? View.GONE : View.VISIBLE);
            llTime1.setVisibility(TextUtils.isEmpty(detail.getTime1()) ? View.GONE : View.VISIBLE);
            llTime2.setVisibility(TextUtils.isEmpty(detail.getTime2()) ? View.GONE : View.VISIBLE);
            llTime3.setVisibility(TextUtils.isEmpty(detail.getTime3()) ? View.GONE : View.VISIBLE);
            llTime4.setVisibility(TextUtils.isEmpty(detail.getTime4()) ? View.GONE : View.VISIBLE);
            llTime5.setVisibility(TextUtils.isEmpty(detail.getTime5()) ? View.GONE : View.VISIBLE);
            llPayNo.setVisibility(TextUtils.isEmpty(detail.getPayNum()) ? View.GONE : View.VISIBLE);
            llMarginNo.setVisibility(TextUtils.isEmpty(detail.getNo()) ? View.GONE : View.VISIBLE);
        }


    }

    /**
     * Withdrawal still awaiting confirmation: only the apply step gets the check icon and the
     * active colour, and the handle and complete times are cleared. The handle and complete labels
     * and the connecting line use the grey inactive colours.
     */
    private void setUnConfirmed(WalletDetail.DetailBean bean) {
        applyTimetv.setText(TimeUtils.UTCStringToCashTime(bean.getCreatedAt()));
        handleTimeTv.setText("");
        completeTimeTv.setText("");
        applyTv.setCompoundDrawablesWithIntrinsicBounds(selectDrawable, null, null, null);
        applyTv.setTextColor(ContextCompat.getColor(this, R.color.color_507DAF));
        applyLine.setBackgroundResource(R.color.color_507DAF);
        handleTv.setTextColor(ContextCompat.getColor(this, R.color.text_999999));
        handleLine.setBackgroundResource(R.color.color_CCCCCC);
        completeTv.setTextColor(ContextCompat.getColor(this, R.color.text_999999));
    }

    /**
     * Withdrawal confirmed: the apply and handle steps and the line between them are active, and
     * only the complete step stays grey with an empty time.
     */
    private void setConfirmed(WalletDetail.DetailBean bean) {
        applyTimetv.setText(TimeUtils.UTCStringToCashTime(bean.getCreatedAt()));
        // Without a statusChangedAt object the handle time keeps whatever text the layout already
        // had.
        if (bean.getStatusChangedAt() != null)
            handleTimeTv.setText(TimeUtils.UTCStringToCashTime(bean.getStatusChangedAt().getConfirmed()));
        completeTimeTv.setText("");
        applyTv.setCompoundDrawablesWithIntrinsicBounds(selectDrawable, null, null, null);
        applyTv.setTextColor(ContextCompat.getColor(this, R.color.color_507DAF));
        applyLine.setBackgroundResource(R.color.color_507DAF);
        handleTv.setCompoundDrawablesWithIntrinsicBounds(selectDrawable, null, null, null);
        handleTv.setTextColor(ContextCompat.getColor(this, R.color.color_507DAF));
        handleLine.setBackgroundResource(R.color.color_507DAF);
        completeTv.setTextColor(ContextCompat.getColor(this, R.color.text_999999));
    }

    /**
     * Withdrawal completed: all three steps are active. The handle and complete times come from
     * statusChangedAt and are left untouched when it is null.
     */
    private void setComplete(WalletDetail.DetailBean bean) {
        applyTimetv.setText(TimeUtils.UTCStringToCashTime(bean.getCreatedAt()));
        if (bean.getStatusChangedAt() != null) {
            handleTimeTv.setText(TimeUtils.UTCStringToCashTime(bean.getStatusChangedAt().getConfirmed()));
            completeTimeTv.setText(TimeUtils.UTCStringToCashTime(bean.getStatusChangedAt().getCompleted()));
        }
        applyTv.setCompoundDrawablesWithIntrinsicBounds(selectDrawable, null, null, null);
        applyTv.setTextColor(ContextCompat.getColor(this, R.color.color_507DAF));
        applyLine.setBackgroundResource(R.color.color_507DAF);
        handleTv.setCompoundDrawablesWithIntrinsicBounds(selectDrawable, null, null, null);
        handleTv.setTextColor(ContextCompat.getColor(this, R.color.color_507DAF));
        handleLine.setBackgroundResource(R.color.color_507DAF);
        completeTv.setCompoundDrawablesWithIntrinsicBounds(selectDrawable, null, null, null);
        completeTv.setTextColor(ContextCompat.getColor(this, R.color.color_507DAF));
    }

    /**
     * Registers no listeners; it is still called from onCreate between initViews and initData.
     */
    private void initListener(){}
}
