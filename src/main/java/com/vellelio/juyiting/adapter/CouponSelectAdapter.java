/*
 * Lists coupons for an order so that one can be picked. The chosen index lives in the adapter, and
 * each bind compares it with the row's layout position to draw a checked or an empty box. Coupons
 * that cannot be used are dimmed and show their reason. Callers set the selection and then read
 * the chosen coupon back.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.CommonCoupon;
import com.vellelio.juyiting.utils.DecimalFormatUtils;
import com.vellelio.juyiting.utils.TimeUtils;

import java.util.List;

public class CouponSelectAdapter extends BaseQuickAdapter<CommonCoupon, BaseViewHolder> {

    /**
     * -1 means nothing is selected, since no row has that position.
     */
    private int selectionPosition = -1;

    public CouponSelectAdapter(@Nullable List<CommonCoupon> data) {
        super(R.layout.item_use_coupon, data);
    }

    public int getSelectionPosition() {
        return selectionPosition;
    }

    public CommonCoupon getSelectionData() {
        // Expects a selection to have been made; with the initial -1, List.get throws
        // IndexOutOfBoundsException.
        return mData.get(selectionPosition);
    }

    public void setSelectionPosition(int selectionPosition) {
        this.selectionPosition = selectionPosition;
        // Every row is rebound, so the previously checked box is cleared as well as the new one
        // drawn.
        notifyDataSetChanged();//记得刷新啊!!!!
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonCoupon item) {
        // A door price of -1 means no threshold; the date range appears only when an end time
        // exists.
        helper.setText(R.id.money_tv, DecimalFormatUtils.getInstance().getCoupon(item.getCouponsType().getPrice()))
                .setText(R.id.requirement_tv, item.getCouponsType().getDoorPrice() == -1 ? "无门槛" : "满" + item.getCouponsType().getDoorPrice() + "可用")
                .setText(R.id.des_tv, item.getCouponsType().getName())
                .setText(R.id.time_tv, TextUtils.isEmpty(item.getEndTime()) ? "" : TimeUtils.UTCStringtODate(item.getStartTime()) + "至" + TimeUtils.UTCStringtODate(item.getEndTime()));
        helper.setText(R.id.reason_tv, item.getMessage());
        ImageView selectIv = helper.getView(R.id.select_iv);
        LinearLayout couponLl = helper.getView(R.id.coupon_ll);
        LinearLayout reasonLl = helper.getView(R.id.reason_ll);
        int layoutPosition = helper.getLayoutPosition();
        selectIv.setImageResource(selectionPosition == layoutPosition ? R.mipmap.checkbox_select : R.mipmap.checkbox_normal);
        if (item.isCanPay()) {
            couponLl.setAlpha(1f);
            reasonLl.setVisibility(View.GONE);
        } else {
            reasonLl.setVisibility(View.VISIBLE);
            couponLl.setAlpha(0.5f);
        }
    }
}
