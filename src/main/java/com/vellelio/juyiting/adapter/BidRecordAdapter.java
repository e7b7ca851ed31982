/*
 * Binds one row of an auction's bid history. The row shows a masked bidder name, the bid with a ￥
 * symbol, the bid time and the avatar. The bid's flag sets the name and price colors, the status
 * text, its color and its background. Flag 1 is 出局, flag 2 is 领先, and any other value is 中标. The
 * divider is hidden on the last row.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.BidRecord;
import com.vellelio.juyiting.utils.DecimalFormatUtils;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.widget.MoneyTextView;

import java.util.List;

/**
 * 竞拍记录
 */

public class BidRecordAdapter extends BaseQuickAdapter<BidRecord, BaseViewHolder> {

    public BidRecordAdapter(@Nullable List<BidRecord> data) {
        super(R.layout.item_bid_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BidRecord item) {

        ImageView bidIv = helper.getView(R.id.bid_iv);

        TextView bidName = helper.getView(R.id.bid_name);
        TextView bidDate = helper.getView(R.id.bid_date);
        MoneyTextView bidPrice = helper.getView(R.id.bid_price);
        TextView bidStatus = helper.getView(R.id.bid_status);
        View line = helper.getView(R.id.line);

        // Compares the layout position with mData.size() - 1. With 5 records, only position 4
        // hides its line.
        line.setVisibility(helper.getLayoutPosition() != mData.size() - 1 ? View.VISIBLE : View.GONE);

        // Keeps the first character and adds "**", so a nickname "Alice" shows as "A**". The
        // nickname must not be empty.
        bidName.setText(item.getNickname().substring(0, 1) + "**");
        bidPrice.setSymbol("￥");
        bidPrice.setSymbolRate(0.7f);
        // The bid is formatted through DecimalFormatUtils. The symbol is drawn at 0.7 of the size
        // passed for the amount, which is 1.
        bidPrice.setMoneyText(DecimalFormatUtils.getInstance().getDouble(item.getBid()));
        bidPrice.setMoneyRate(1f);
        // Name and price share one mapping: flag 1 uses the gray history color, flag 2 the price
        // color, and any other flag, 0 included, the operator color.
        bidName.setTextColor(
                item.getFlag() == 1 ? ContextCompat.getColor(mContext, R.color.history_button_text_color)
                        : item.getFlag() == 2 ? ContextCompat.getColor(mContext, R.color.price_color)
                        : ContextCompat.getColor(mContext, R.color.operator_color));
        bidPrice.setTextColor(
                item.getFlag() == 1 ? ContextCompat.getColor(mContext, R.color.history_button_text_color)
                        : item.getFlag() == 2 ? ContextCompat.getColor(mContext, R.color.price_color)
                        : ContextCompat.getColor(mContext, R.color.operator_color));
        bidStatus.setText(item.getFlag() == 1 ? "出局"
                : item.getFlag() == 2 ? "领先"
                : "中标");

        // The status text is gray for flag 1, the price color for flag 2, and white otherwise, so
        // it reads on the green background set below.
        int textColor;
        if (item.getFlag() == 1) {
            textColor = ContextCompat.getColor(mContext, R.color.nothing_search_color);
        } else if (item.getFlag() == 2) {
            textColor = ContextCompat.getColor(mContext, R.color.price_color);
        } else {
            textColor = ContextCompat.getColor(mContext, R.color.app_white);
        }
        bidStatus.setTextColor(textColor);
        // Green is the default, so every flag other than 1 and 2 gets the 中标 background. Flag 1
        // switches to gray and flag 2 to red.
        int color = R.drawable.bg_round_green3;
        if (item.getFlag() == 1) {
            color = R.drawable.shape_bg_round_gray3;
        } else if (item.getFlag() == 2) {
            color = R.drawable.auction_bg_round_red;
        }
        bidStatus.setBackgroundResource(color);
        bidDate.setText(TimeUtils.UTCStringtODate(item.getCreatedAt()));

        Glide.with(mContext)
                .load(Contain.getImageUrl(mContext, item.getAvatarKey()))
                .into(bidIv);

    }
}
