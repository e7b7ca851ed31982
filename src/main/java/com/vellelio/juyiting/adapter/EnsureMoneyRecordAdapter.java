/*
 * Lists EnsureMoneyRecord entries with their creation time, amount text and description, colouring
 * the amount by its sign.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.EnsureMoneyRecord;
import com.vellelio.juyiting.utils.TimeUtils;

import java.util.List;

public class EnsureMoneyRecordAdapter extends BaseQuickAdapter<EnsureMoneyRecord, BaseViewHolder> {
    public EnsureMoneyRecordAdapter(@Nullable List<EnsureMoneyRecord> data) {
        super(R.layout.ensure_money_record_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnsureMoneyRecord item) {
        TextView timeTv = helper.getView(R.id.time_tv);
        TextView moneyTv = helper.getView(R.id.money_tv);
        TextView typeTv = helper.getView(R.id.type_tv);
        timeTv.setText(TimeUtils.UTCStringToData(item.getCreatedAt()));
        moneyTv.setText(item.getAmount());
        typeTv.setText(item.getContent());
        // The amount is a string, and its colour depends on whether it contains a plus sign:
        // "+100" uses the price colour, while "-50" or "100" use the other colour.
        moneyTv.setTextColor(ContextCompat.getColor(mContext, item.getAmount().contains("+")?R.color.price_color:R.color.history_button_text_color));
    }
}
