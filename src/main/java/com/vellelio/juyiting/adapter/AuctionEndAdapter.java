/*
 * Binds one row of the finished-auction list from a PersonalManagerBean. The type field is set in
 * the constructor or through setType and read on every bind. It picks the time label and the time
 * value, and for type 2 it adds a sold or unsold badge. Child clicks on the row, resell, hide and
 * delete views are registered here and go to the adapter's item-child click listener.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.PersonalManagerBean;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.widget.imtext.IMTextView;

import java.util.List;

//已结拍
public class AuctionEndAdapter extends BaseQuickAdapter<PersonalManagerBean, BaseViewHolder> {

    /**
     * setType rebinds all rows, because this value is only read inside convert.
     */
    private int type = 0;  //0显示开始时间, 其他显示截拍时间, 2时显示已流拍/已成交状态

    public AuctionEndAdapter(@Nullable List<PersonalManagerBean> data, int type) {
        super(R.layout.item_auction_end_manager, data);
        this.type = type;
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public int getType() {
        return type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalManagerBean item) {
        RelativeLayout auctionEndBtnRl = helper.getView(R.id.auction_end_btn_rl);
        ImageView imageView = helper.getView(R.id.iv_photo);
        IMTextView ivTittle = helper.getView(R.id.tv_name);
        TextView ivStatus = helper.getView(R.id.tv_finish_status);
        TextView startTimeTv = helper.getView(R.id.start_time);
        TextView ivStartTime = helper.getView(R.id.tv_start_time);
        TextView delTv = helper.getView(R.id.show_tv2);
        TextView sellTv = helper.getView(R.id.sell_tv);

        // Holders are recycled, so each branch sets title and button visibility both ways. Items
        // where isSpeed() is true get the rapid icon before the title and lose the hide and resell
        // actions. The -1 passed in the other branch means the title has no icon.
        if (item.isSpeed()){
            ivTittle.setSpanTextWithImg(R.mipmap.drafts_icon_rapid_shoot,item.getTitle(),R.color.color_333333);
            delTv.setVisibility(View.GONE);
            sellTv.setVisibility(View.GONE);
        }else {
            ivTittle.setSpanTextWithImg(-1,item.getTitle(),R.color.color_333333);
            delTv.setVisibility(View.VISIBLE);
            sellTv.setVisibility(View.VISIBLE);
        }

        startTimeTv.setText(type != 0 ? "截拍时间" : "开始时间");
        // Example: type 1 shows the label 截拍时间 with getAuctionEndAt() formatted by TimeUtils; type
        // 0 shows 开始时间 with getAuctionStartAt().
        ivStartTime.setText(TimeUtils.UTCStringToData(type != 0 ? item.getAuctionEndAt() : item.getAuctionStartAt()));  //根据类型选择展示时间
        // Only the first photo key is used, so every item needs at least one entry in
        // getPhotoKeys().
        Glide.with(mContext).load(Contain.getImageUrl(mContext, item.getPhotoKeys().get(0))).into(imageView);

        //是否显示拍卖结束状态
        if (type == 2) {
            ivTittle.setSingleLine(true);
            ivStatus.setVisibility(View.VISIBLE);
            // The constant is compared first, so a null result is not "fail" and the row shows
            // 已成交.
            if ("fail".equals(item.getResult())) {
                ivStatus.setText("已流拍");
                ivStatus.setTextColor(ContextCompat.getColor(mContext, R.color.nothing_search_color));
            } else {
                // This runs after the isSpeed branch, so a sold item keeps its resell button
                // hidden even if that branch made it visible; keep this order.
                sellTv.setVisibility(View.GONE);
                ivStatus.setText("已成交");
                ivStatus.setTextColor(ContextCompat.getColor(mContext, R.color.price_color));
            }
        } else {
            // Other types undo the single-line setting that type 2 applied to a reused holder and
            // allow the title two lines.
            ivTittle.setSingleLine(false);
            ivTittle.setMaxLines(2);
            ivStatus.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.item_rl);     //整个item的点击
        helper.addOnClickListener(R.id.sell_tv);     //转卖
        helper.addOnClickListener(R.id.show_tv2);    //已结拍隐藏
        helper.addOnClickListener(R.id.auction_delete);    //已结拍删除
    }
}
