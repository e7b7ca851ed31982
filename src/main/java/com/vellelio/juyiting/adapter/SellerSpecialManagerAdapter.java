/*
 * Binds a seller's auction-session rows, which can be expanded by tapping. Each row has a title, a
 * time, a goods count and a status badge. The type (0 unpublished, 1 auctioning, 2 finished) is
 * set at construction, and setType rebinds every row. convert first hides all three action panels
 * and the divider, then shows one panel when isShow is set. The badge's text and background follow
 * the type and the item's status or result. Every action id is registered as a child click for the
 * host to dispatch.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.SpecialManagerBean;
import com.vellelio.juyiting.utils.TimeUtils;

import java.util.List;

/**
 * 卖家拍卖专场管理
 */

public class SellerSpecialManagerAdapter extends BaseQuickAdapter<SpecialManagerBean, BaseViewHolder> {
    /**
     * Drives the panel, the time field, the badge and the completed-count label in convert.
     */
    private int type = 0;//0 未发布  1 正在拍卖  2已拍卖(已流拍)

    public SellerSpecialManagerAdapter(@Nullable List<SpecialManagerBean> data, int type) {
        super(R.layout.item_special_manager, data);
        this.type = type;
    }

    public void setType(int type) {
        this.type = type;
        // Every row's layout depends on type, so all rows are rebound.
        notifyDataSetChanged();
    }

    public int getType() {
        return type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialManagerBean item) {
        LinearLayout noPublishAcLayout = helper.getView(R.id.unpublish_ll);
        LinearLayout noAuctionAcLayout = helper.getView(R.id.auctioning_ll);
        LinearLayout auctionedAcLayout = helper.getView(R.id.auctioned_ll);
        View line = helper.getView(R.id.line);

        ImageView arrowIv = helper.getView(R.id.arrow_iv);
        TextView titleTv = helper.getView(R.id.tv_name);
        TextView goodsNumTv = helper.getView(R.id.tv_all_num);
        TextView finishNumTv = helper.getView(R.id.tv_finish_num);
        TextView auctionTypeTv = helper.getView(R.id.auction_type_tv);
        TextView startTimeStatusTv=helper.getView(R.id.start_time);
        TextView startTimeTv=helper.getView(R.id.tv_start_time);

        // Recycled holders may carry another row's panel, so all of them are reset before one is
        // shown.
        noPublishAcLayout.setVisibility(View.GONE);
        noAuctionAcLayout.setVisibility(View.GONE);
        auctionedAcLayout.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        titleTv.setText(item.getTitle());
        // Only type 2 shows the end time. Types 0 and 1 both show the start time, unlike the
        // personal manager adapter, where type 1 shows the end time.
        startTimeStatusTv.setText(type==2?"结束时间":"开始时间");
        startTimeTv.setText(TimeUtils.UTCStringToData(type==2?item.getAuctionEndAt():item.getAuctionStartAt()));
        // For example, a goods count of 4 reads 共4件.
        goodsNumTv.setText("共" + item.getGoodsNum() + "件");
        arrowIv.setImageResource(item.isShow() ? R.mipmap.icon_more : R.mipmap.mine_icon_more);

        // Any type other than 0 or 1 falls into the last branch and opens the finished panel.
        if (item.isShow()){
            if (type == 0) {
                noPublishAcLayout.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            }else if (type == 1) {
                noAuctionAcLayout.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            }else {
                auctionedAcLayout.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            }
        }

        // Sets the default for the count label; the type 2 case below can hide it again.
        if (type != 2) {
            finishNumTv.setVisibility(View.GONE);
        }else {
            finishNumTv.setVisibility(View.VISIBLE);
        }

        switch (type) {
            case 0:
                auctionTypeTv.setText("未发布");
                auctionTypeTv.setBackgroundResource(R.drawable.bg_round_green3);
                break;
            case 1:
                // A status of "not_started" gives 预展中 on a green badge. Any other status, null
                // included, gives 拍卖中 on a red one.
                String status = item.getAuctionStatus();
                auctionTypeTv.setText("not_started".equals(status) ? "预展中" : "拍卖中");
                auctionTypeTv.setBackgroundResource("not_started".equals(status) ? R.drawable.bg_round_green3 : R.drawable.bg_round_red3);
                break;
            case 2:
                // A "fail" result hides the completed count. Any other result shows it; for
                // example, a success count of 3 reads 已成交3件.
                if ("fail".equals(item.getResult())){//流拍
                    auctionTypeTv.setText("已流拍");
                    finishNumTv.setVisibility(View.GONE);
                }else {//成交
                    auctionTypeTv.setText("已结束");
                    finishNumTv.setText("已成交"+item.getAuctionSuccessNum()+"件");
                    finishNumTv.setVisibility(View.VISIBLE);
                }
                auctionTypeTv.setBackgroundResource(R.drawable.shape_btn_bg_gray);
                break;
        }

        // All ten ids are registered on every row, whichever panel is visible.
        helper.addOnClickListener(R.id.modify_tv);
        helper.addOnClickListener(R.id.midify_tv);
        helper.addOnClickListener(R.id.submit_tv);
        helper.addOnClickListener(R.id.preview_tv);
        helper.addOnClickListener(R.id.delete_tv);
        helper.addOnClickListener(R.id.show_tv);
        helper.addOnClickListener(R.id.unsell_tv);
        helper.addOnClickListener(R.id.item_rl);
        helper.addOnClickListener(R.id.sell_tv);
        helper.addOnClickListener(R.id.show_tv2);
    }
}
