/*
 * Binds shop coupon rows: the name with a leading store icon, the spending threshold, the amount,
 * the validity text, and a claim button whose look and clickability follow canReceive. The one
 * field caches the button's original text colors, so a row grayed out as claimed can get its
 * colors back when it is recycled for a claimable coupon.
 */
package com.vellelio.juyiting.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUISpanHelper;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.ShopCoupon;
import com.vellelio.juyiting.utils.DecimalFormatUtils;
import com.vellelio.juyiting.utils.TimeUtils;

import java.util.List;

public class MoreCouponAdapter extends BaseQuickAdapter<ShopCoupon.DataBean.ShopCouponBean, BaseViewHolder> {
    /**
     * This is filled from the first tv_get bound, before any gray is applied, and is reused for
     * every claimable row after that.
     */
    private ColorStateList defaultGetColors;
    public MoreCouponAdapter(@Nullable List<ShopCoupon.DataBean.ShopCouponBean> data) {
        super(R.layout.item_more_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCoupon.DataBean.ShopCouponBean item) {

        TextView textView = helper.getView(R.id.tv_name);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.img_store);
        // The leading space separates the name from the icon that QMUISpanHelper places on the
        // left.
        textView.setText(QMUISpanHelper.generateSideIconText(true, 0, " " + item.getName(), drawable));

        // A door price of -1 shows "无门槛"; any other value, such as 100, shows "满100可用".
        helper.setText(R.id.tv_door_price, item.getDoorPrice() == -1 ? "无门槛" : "满" + item.getDoorPrice() + "可用");

        helper.setText(R.id.tv_money, DecimalFormatUtils.getInstance().getCoupon(item.getPrice()));

        // Fixed dates are shown only when both start and end exist. Otherwise validity is the time
        // limit times 24, so a limit of 3 gives 72.0 hours before formatting.
        if (!TextUtils.isEmpty(item.getStartTime()) && !TextUtils.isEmpty(item.getEndTime())) {
            helper.setText(R.id.tv_time, "有效期：" + TimeUtils.UTCStringToPointDate(item.getStartTime()) + "－"
                    + TimeUtils.UTCStringToPointDate(item.getEndTime()));
        } else {
            helper.setText(R.id.tv_time, "领取后" + DecimalFormatUtils.getInstance().getDouble(item.getTimeLimit() * 24.0) + "小时生效");
        }

        if (!item.isCanReceive()) {
            TextView tvGet = helper.getView(R.id.tv_get);
            tvGet.setClickable(false);
            tvGet.setText("已领取");
            tvGet.setBackgroundResource(R.drawable.shape_round_gray);
            // Caching before setTextColor keeps the gray from being saved as the default color.
            if (defaultGetColors == null) defaultGetColors = tvGet.getTextColors();
            tvGet.setTextColor(APP.getContext().getResources().getColor(R.color.gray7));
        } else {
            TextView tvGet = helper.getView(R.id.tv_get);
            tvGet.setClickable(true);
            tvGet.setText("领券");
            // Only claimable rows register tv_get as a child click target, so the claim action
            // reaches the host through the adapter's child click listener.
            helper.addOnClickListener(R.id.tv_get);
            tvGet.setBackgroundResource(R.drawable.shape_round_red20);
            if (defaultGetColors == null) defaultGetColors = tvGet.getTextColors();
            tvGet.setTextColor(defaultGetColors);
        }


    }


}
