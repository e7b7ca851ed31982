/*
 * Binds withdrawal records into expandable list rows, each showing a two-step progress track, the
 * request time and a final line that depends on the status. convert styles the track from the
 * status string, fills the times and the amount, and installs click handlers. A row click flips
 * two detail sections between visible and gone. On a failed record the final line becomes a link
 * whose click passes the record's reason to showFailDialog. The views belong to recycled holders,
 * so convert resets the last line's paint flags, text, colour and click listener on every bind.
 */
package com.vellelio.juyiting.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.WithDrawBean;
import com.vellelio.juyiting.fragment.WithDrawFailDialog;
import com.vellelio.juyiting.utils.TimeUtils;

import java.util.List;

public class WithdrawAdapter extends BaseQuickAdapter<WithDrawBean.DataBean,BaseViewHolder> {


    public WithdrawAdapter(@Nullable List<WithDrawBean.DataBean> data) {
        super(R.layout.withdraw_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawBean.DataBean item) {

        // The arrow image is chosen from the second detail section's visibility before it is
        // flipped. If that section is visible and about to hide, the icon becomes icon_more1,
        // otherwise icon_more. Both sections are flipped independently, so they stay in step only
        // while they start in the same state.
        helper.getView(R.id.withdraw_rl).setOnClickListener(v -> {
            //箭头的样式
            ((ImageView)helper.getView(R.id.icon_more)).setImageResource(
                    helper.getView(R.id.withdraw_detail_ll2).getVisibility()==View.VISIBLE?
                            R.mipmap.icon_more1:R.mipmap.icon_more);
            helper.getView(R.id.withdraw_detail_ll1)
                 .setVisibility(helper.getView(R.id.withdraw_detail_ll1).getVisibility()==View.VISIBLE? View.GONE:View.VISIBLE);
            helper.getView(R.id.withdraw_detail_ll2)
                   .setVisibility(helper.getView(R.id.withdraw_detail_ll2).getVisibility()==View.VISIBLE? View.GONE:View.VISIBLE);
        });

        //当前提现状态
        switch (item.getStatus()) {
            // Each known status sets both step icons and both connector lines. A status outside
            // these four sets none of them, so those views keep whatever the recycled holder last
            // showed.
            case "confirmed":
                helper.setImageResource(R.id.bank_handle,R.mipmap.purse_bank_complete)//提现正在处理中
                        .setImageResource(R.id.withdraw_finish,R.mipmap.purse_account_normal)
                        .setBackgroundColor(R.id.to_handle_line,ContextCompat.getColor(mContext,R.color.withdraw_finish_line))
                        .setBackgroundColor(R.id.to_complete_line,ContextCompat.getColor(mContext,R.color.withdraw_normal_line));
                break;
            case "completed":
                helper.setImageResource(R.id.bank_handle,R.mipmap.purse_bank_complete)
                        .setImageResource(R.id.withdraw_finish,R.mipmap.purse_account_complete)//到账成功
                        .setBackgroundColor(R.id.to_handle_line,ContextCompat.getColor(mContext,R.color.withdraw_finish_line))
                        .setBackgroundColor(R.id.to_complete_line,ContextCompat.getColor(mContext,R.color.withdraw_finish_line));
                break;
            case "unconfirmed":
                helper.setImageResource(R.id.bank_handle,R.mipmap.purse_bank_normal)//提现------灰色提现背景
                        .setImageResource(R.id.withdraw_finish,R.mipmap.purse_account_normal)
                        .setBackgroundColor(R.id.to_handle_line,ContextCompat.getColor(mContext,R.color.withdraw_normal_line))
                        .setBackgroundColor(R.id.to_complete_line,ContextCompat.getColor(mContext,R.color.withdraw_normal_line));
                break;
            case "fail":
                helper.setImageResource(R.id.bank_handle,R.mipmap.purse_bank_complete)
                        .setImageResource(R.id.withdraw_finish,R.mipmap.purse_account_failure)
                        .setBackgroundRes(R.id.to_handle_line,R.color.withdraw_finish_line)//第一个连线的样式
                        .setBackgroundRes(R.id.to_complete_line,R.drawable.withdraw_divider);
                break;
        }

        //时间

        final TextView finishTimeTV = (TextView) helper.getView(R.id.finish_time);

        // With an empty creation time the apply_time text is not set and keeps any earlier value.
        if (!TextUtils.isEmpty(item.getCreatedAt())){
            helper.setText(R.id.apply_time, TimeUtils.UTCStringToCashTime(item.getCreatedAt()));
        }
        //预计到账时间
        finishTimeTV.setOnClickListener(null);
        if (item.getStatus().equalsIgnoreCase("fail")){//失败
            //查看原因
            finishTimeTV.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            // Paint.setFlags replaces every flag, so anti-aliasing has to be switched on again
            // after the underline is set.
            finishTimeTV.getPaint().setAntiAlias(true);

            finishTimeTV.setText("查看原因");
            finishTimeTV.setTextColor(ContextCompat.getColor(mContext,R.color.price_color));
            finishTimeTV.setOnClickListener(v -> {
                showFailDialog(item.getReason());
            });

        }else if (item.getStatus().equalsIgnoreCase("completed")){
            //成功
            finishTimeTV.getPaint().setFlags(0);
            finishTimeTV.setText(TimeUtils.UTCStringToCashTime(item.getCompletedAt()));
            finishTimeTV.setTextColor(ContextCompat.getColor(mContext,R.color.nothing_search_color));
        }else {
            finishTimeTV.getPaint().setFlags(0);
            finishTimeTV.setText("预计3个工作日到账");
            finishTimeTV.setTextColor(ContextCompat.getColor(mContext,R.color.nothing_search_color));
        }
        // The amount string is shown as given, with only the currency suffix added; "100.00" shows
        // as "100.00元".
        helper.setText(R.id.money_tv,item.getAmount()+"元");
    }

    /**
     * 提现失败弹窗
     *
     */
    private void showFailDialog(String reason) {
        // The adapter's context must be an AppCompatActivity, or the cast on the next line throws
        // ClassCastException. The reason is handed to the dialog right after show is called.
        WithDrawFailDialog dialog=new WithDrawFailDialog();
        dialog.show(((AppCompatActivity)mContext).getSupportFragmentManager(),"WithDrawFailDialog");
        dialog.setContent(reason);
    }
}
