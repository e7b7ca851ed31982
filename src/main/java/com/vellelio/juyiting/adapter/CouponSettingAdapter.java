/*
 * Lists a shop's coupon campaigns with their amount, threshold, issue counts and validity. The
 * action area follows an adapter-wide status: a started campaign offers ending it, and revising it
 * while none has been claimed; other statuses offer deletion. Tapping a card toggles an extra
 * panel whose state is held only in the views. The revise and delete areas are reported through
 * the adapter's child-click listener.
 */
package com.vellelio.juyiting.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.ShopCoupon;
import com.vellelio.juyiting.utils.DecimalFormatUtils;
import com.vellelio.juyiting.utils.TimeUtils;

import java.util.List;

public class CouponSettingAdapter extends BaseQuickAdapter<ShopCoupon.DataBean.ShopCouponBean, BaseViewHolder> {

    /**
     * Stores the mode for every row; it takes effect only on rows bound afterwards.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    //0 未开始状态 1已开始状态 2结束状态
    private int status;

    public CouponSettingAdapter(@Nullable List<ShopCoupon.DataBean.ShopCouponBean> data) {
        super(R.layout.item_coupon_setting, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, ShopCoupon.DataBean.ShopCouponBean item) {
        ImageView ivMore = helper.getView(R.id.iv_more);
        RelativeLayout rlMore = helper.getView(R.id.rl_more);
        LinearLayout llDetail = helper.getView(R.id.ll_detail);
        ImageView deleteIv = helper.getView(R.id.delete_iv);
        helper.setText(R.id.money_tv, item.getPrice() + "")
                .setText(R.id.doorprice_tv, item.getDoorPrice() == -1 ? "无门槛" : "满" + item.getDoorPrice() + "可用")
                .setText(R.id.name_tv, item.getName())
                .setText(R.id.count_tv, "总量" + item.getCount() + "张")
                .setText(R.id.received_tv, "领取" + item.getHasReceived() + "张")
                .setText(R.id.used_tv, "使用" + item.getHasUsed() + "张")
                .setText(R.id.time_tv, "有效期：" + TimeUtils.UTCStringToPointDate(item.getStartTime()) + "－" + TimeUtils.UTCStringToPointDate(item.getEndTime()));
        //优惠券设置的是开始，结束时间
        if (!TextUtils.isEmpty(item.getStartTime()) && !TextUtils.isEmpty(item.getEndTime())) {
            // Fixed start and end times take precedence; otherwise validity counts from claiming,
            // with the time limit multiplied by 24 into hours, so a limit of 2 reads 领取后48小时生效.
            helper.setText(R.id.time_tv, "有效期：" + TimeUtils.UTCStringToPointDate(item.getStartTime()) + "－" + TimeUtils.UTCStringToPointDate(item.getEndTime()));
        } else {
            helper.setText(R.id.time_tv, "领取后" + DecimalFormatUtils.getInstance().getDouble(item.getTimeLimit() * 24) + "小时生效");
        }
        // Revising is allowed only for a started campaign with no claimed coupons; status 3
        // reaches the shared branch with canRevise still false, so the revise area is hidden.
        boolean canRevise = false;
        // Status 1 falls through to case 3, so both set the revise visibility; any other status,
        // including 0 and 2, gets the delete label and icon instead.
        switch (status) {
            case 1:
                helper.setText(R.id.delete_tv, "结束");
                deleteIv.setImageResource(R.mipmap.icon_end);
                //如果一张都没有领取
                if (item.getHasReceived() <= 0) {
                    canRevise = true;
                }
                // falls through
            case 3:
                helper.setVisible(R.id.ll_revise, canRevise);
                break;
            default:
                helper.setText(R.id.delete_tv, "删除");
                deleteIv.setImageResource(R.mipmap.ic_delete);
                helper.setVisible(R.id.ll_delete, true);
                break;
        }
        // The listener is replaced on every bind. The expanded state lives only in the views, not
        // in the item, so it is collapsed on every bind.
        rlMore.setVisibility(View.GONE);
        ivMore.setImageResource(R.mipmap.mine_icon_more);
        helper.getView(R.id.coupon_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow icon is chosen after the toggle from the panel's new visibility, which
                // keeps the icon and the panel in step.
                rlMore.setVisibility(rlMore.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                ivMore.setImageResource(rlMore.getVisibility() == View.VISIBLE ? R.mipmap.icon_more : R.mipmap.mine_icon_more);
            }
        });
        // These ids are delivered to the adapter's child-click listener together with the row
        // position.
        helper.addOnClickListener(R.id.ll_revise);
        helper.addOnClickListener(R.id.ll_delete);
    }
}
