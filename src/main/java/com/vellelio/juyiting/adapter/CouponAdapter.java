/*
 * Renders coupons in one of three modes chosen by an adapter-wide status. Unused coupons show a
 * countdown or end date with an urgency colour and a use button. Used and invalid ones show their
 * date range, a stamp icon and a dimmed card. Every row is drawn in the same mode.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.CommonCoupon;
import com.vellelio.juyiting.utils.TimeUtils;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CommonCoupon, BaseViewHolder> {

    /**
     * Only stores the mode; rows already on screen keep their old look until the adapter is
     * refreshed.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    //0 未使用状态 1已使用状态 2无效状态
    private int status;

    public CouponAdapter(@Nullable List<CommonCoupon> data) {
        super(R.layout.item_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonCoupon item) {
        ImageView statusIv = helper.getView(R.id.status_iv);
        LinearLayout couponLl = helper.getView(R.id.coupon_ll);
        TextView timeTv = helper.getView(R.id.time_tv);
        int color;
        String time;
        if (status == 0) {
            // Both values come from the coupon's end time, and an empty hours string is taken to
            // mean the coupon is about to lapse.
            long day = TimeUtils.getDayRemain(TimeUtils.UTCStringToLong(item.getEndTime()), 0);
            String hours = TimeUtils.getDayHoursRemaintime(TimeUtils.UTCStringToLong(item.getEndTime()), 0);
            if (TextUtils.isEmpty(hours)) {
                time = "即将失效";
            } else {
                // With under two days left the countdown text is shown, for example day 1 gives
                // 还剩…到期; two or more days show the end date instead.
                if (day < 2) {
                    time = "还剩" + TimeUtils.getDayHoursRemaintime(TimeUtils.UTCStringToLong(item.getEndTime()), 0) + "到期";
                } else {
                    time = "有效期至：" + TimeUtils.UTCStringtODate(item.getEndTime());
                }
            }
            // The colour depends on day alone, so a coupon with under two days left is highlighted
            // even when its text says it is about to lapse.
            if (day < 2) {
                color = ContextCompat.getColor(mContext, R.color.price_color);
            } else {
                color = ContextCompat.getColor(mContext, R.color.text_666666);
            }
        } else {
            time = TimeUtils.UTCStringtODate(item.getStartTime()) + "至" + TimeUtils.UTCStringtODate(item.getEndTime());
            color = ContextCompat.getColor(mContext, R.color.text_666666);
        }
        timeTv.setTextColor(color);
        if (item.getCouponsType() != null) {
            // A negative threshold is shown as 0, so a door price of -1 reads 满0元可用.
            helper.setText(R.id.money_tv, item.getCouponsType().getPrice() + "")
                    .setText(R.id.requirement_tv, "满" + (item.getCouponsType().getDoorPrice() < 0 ? 0 : item.getCouponsType().getDoorPrice()) + "元可用,每个订单仅限使用一张")
                    .setText(R.id.name_tv, item.getCouponsType().getName())
                    .setText(R.id.time_tv, time);
        } else {
            helper.setText(R.id.money_tv, "")
                    .setText(R.id.requirement_tv, "")
                    .setText(R.id.name_tv, "")
                    .setText(R.id.time_tv, time);
        }
        // The bottom divider is shown only on the row whose layout position equals the last data
        // index.
        helper.setVisible(R.id.bottom_line, helper.getLayoutPosition() == mData.size() - 1);
        switch (status) {
            case 0:
                // Only unused coupons register the use button, so the child-click listener fires
                // for use_tv in this mode alone; a status outside 0 to 2 leaves the recycled row's
                // visibility and alpha unchanged.
                helper.addOnClickListener(R.id.use_tv);
                helper.setVisible(R.id.use_tv, true);
                helper.setVisible(R.id.status_iv, false);
                couponLl.setAlpha(1f);
                break;
            case 1:
                helper.setVisible(R.id.use_tv, false);
                helper.setVisible(R.id.status_iv, true);
                statusIv.setImageResource(R.mipmap.coupon_icon_used);
                couponLl.setAlpha(0.5f);
                break;
            case 2:
                helper.setVisible(R.id.use_tv, false);
                helper.setVisible(R.id.status_iv, true);
                statusIv.setImageResource(R.mipmap.coupon_icon_invalid);
                couponLl.setAlpha(0.5f);
                break;
        }
    }
}
