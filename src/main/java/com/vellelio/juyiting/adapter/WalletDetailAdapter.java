/*
 * Shows wallet transactions grouped under monthly header rows, with both row kinds in one list and
 * item types registered through BaseHeaderAdapter. convert switches on the view type: headers show
 * the month with its income and spending totals. Detail rows first fill the common amount, time
 * and message fields, then let the item's category override title, logo and, for some categories,
 * time and status visibility. Each category helper reads its own nested detail object and skips
 * its work when that object, or its buyer or bank card, is null.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.WalletDetail;
import com.vellelio.juyiting.utils.TimeUtils;

import java.util.List;

/**
 * 钱包明细适配器
 */
public class WalletDetailAdapter extends BaseHeaderAdapter<WalletDetail> {
    public WalletDetailAdapter(@Nullable List<WalletDetail> data) {
        super(data);
    }

    /**
     * Type 1 is the month header and type 0 the transaction row; the switch in convert relies on
     * these same two numbers.
     */
    @Override
    protected void addItemTypes() {
        addItemType(1, R.layout.item_wallet_detail_header);
        addItemType(0, R.layout.item_wallet_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletDetail item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper
                        .setText(R.id.month_tv, item.getMonth())
                        .setText(R.id.get_tv, "收入￥" + item.getInAmount())
                        .setText(R.id.pay_tv, "支出￥" + item.getOutAmount());
                break;
            case 0:
                // The divider under a row is hidden only when its layout position equals the last
                // index of the data list.
                helper.getView(R.id.view_line).setVisibility(helper.getLayoutPosition() == mData.size() -1 ? View.GONE : View.VISIBLE);
                // The sign comes from the type: "income" gets "+" and any other type gets "-". For
                // example, an amount of 20 with a non-income type shows "-20".
                helper
                        .setText(R.id.money_tv, ("income".equals(item.getType()) ? "+" : "-") + item.getAmount())
                        .setText(R.id.time_tv, TimeUtils.UTCStringToCashTime(item.getCreatedAt()))
                        .setText(R.id.status_tv, item.getMessage());
                // status_tv is reset to visible on every bind because several category helpers
                // hide it and holders are recycled.
                helper.setVisible(R.id.status_tv, true);

                // Categories not listed here keep only the common fields set above.
                switch (item.getCategory()) {
                    case "sell":
                        convertSellData(helper, item);
                        break;
                    case "appraisal":
                        convertAppraisalData(helper, item);
                        break;
                    case "withdraw":
                        convertWithdrawData(helper, item);
                        break;
                    case "marginMoney":
                        convertMarginMoneyData(helper, item);
                        break;
                    case "marginMoneyDetail":
                        convertMarginMoneyDetailData(helper, item);
                        break;
                    case "walletPay":
                        convertWalletDetailData(helper, item);
                        break;
                }
                break;
        }
    }

    /**
     * Wallet payments use the margin icon, show the pay time instead of the creation time, and map
     * their kind to a title. An unknown kind returns before any title is set.
     */
    private void convertWalletDetailData(BaseViewHolder helper, WalletDetail item) {
        helper.setVisible(R.id.status_tv,false);
        ((ImageView) helper.getView(R.id.iv_logo)).setImageResource(R.mipmap.detail_icon_margin);
        helper.setText(R.id.time_tv, TimeUtils.UTCStringToCashTime(item.getPayTime()));
        String title = "";
        switch (item.getKind()) {
            case "goods":
                title = "店铺订单";
                break;
            case "appraisal":
                title = "鉴定拍品";
                break;
            case "appraisalComment":
                title = "查看鉴定评论";
                break;
            case "auctionGoods":
                title = "竞拍订单";
                break;
            default:
                return;
        }
        helper.setText(R.id.title_tv, title);
    }

    /**
     * The title comes from the item's own message, and both title and icon are set only when the
     * detail object is present.
     */
    private void convertMarginMoneyDetailData(BaseViewHolder helper, WalletDetail item) {
        helper.setVisible(R.id.status_tv,false);
        WalletDetail.DetailBean detail = item.getDetail();
        if (detail != null) {
            helper.setText(R.id.title_tv, item.getMessage());
            ((ImageView) helper.getView(R.id.iv_logo)).setImageResource(R.mipmap.detail_icon_margin);
        }
    }

    /**
     * The direction of the margin movement picks the title: income means a refund and anything
     * else a payment. The buyer's avatar, when present, becomes the logo.
     */
    private void convertMarginMoneyData(BaseViewHolder helper, WalletDetail item) {
        helper.setVisible(R.id.status_tv,false);
        WalletDetail.DetailBean marginMoney = item.getMarginMoney();
        if (marginMoney != null) {
            helper.setText(R.id.title_tv, "income".equals(item.getType()) ? "保证金退款" : "缴纳保证金");
            WalletDetail.DetailBean.BuyerBean buyer = marginMoney.getBuyer();
            if (buyer != null) {
                Glide.with(mContext).load(Contain.getImageUrl(mContext, buyer.getAvatarKey())).into((ImageView) helper.getView(R.id.iv_logo));
            }
        }
    }

    /**
     * Withdrawal rows keep the status text visible. They show the receiving bank's opening bank in
     * the title and its logo as the icon, both only when a bank card is present.
     */
    private void convertWithdrawData(BaseViewHolder helper, WalletDetail item) {
        WalletDetail.DetailBean detail = item.getWithdraw();
        if (detail != null) {
            WalletDetail.DetailBean.ReceiptsBankcardBean bankcard = detail.getReceiptsBankcard();
            if (bankcard != null) {
                helper.setText(R.id.title_tv, "提现-" + detail.getReceiptsBankcard().getOpeningBank());
                Glide.with(mContext).load(Contain.getImageUrl(mContext, bankcard.getLogoKey())).into((ImageView) helper.getView(R.id.iv_logo));
            }
        }
    }

    /**
     * Appraisal rows take their title from the question text and show the buyer's avatar when a
     * buyer exists.
     */
    private void convertAppraisalData(BaseViewHolder helper, WalletDetail item) {
        WalletDetail.DetailBean detail = item.getAppraisal();
        if (detail != null) {
            helper.setText(R.id.title_tv, detail.getQuestions());
            WalletDetail.DetailBean.BuyerBean buyer = detail.getBuyer();
            if (buyer != null) {
                Glide.with(mContext).load(Contain.getImageUrl(mContext, buyer.getAvatarKey())).into((ImageView) helper.getView(R.id.iv_logo));
            }
        }
    }

    /**
     * Sale rows show the order's goods name and the buyer's avatar, each guarded by its own null
     * check.
     */
    private void convertSellData(BaseViewHolder helper, WalletDetail item) {
        WalletDetail.DetailBean detail = item.getOrder();
        if (detail != null) {
            helper.setText(R.id.title_tv, detail.getGoodsName());
            WalletDetail.DetailBean.BuyerBean buyer = detail.getBuyer();
            if (buyer != null) {
                Glide.with(mContext).load(Contain.getImageUrl(mContext, buyer.getAvatarKey())).into((ImageView) helper.getView(R.id.iv_logo));
            }
        }
    }
}
