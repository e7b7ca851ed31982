/*
 * Binds one row of the in-progress auction list from a PersonalManagerBean. The type field selects
 * the time label and value, and for type 2 it shows a sold or unsold badge. The field is read on
 * every bind and changed through setType. Clicks on the modify, take-down, end and whole-row views
 * are passed to the adapter's item-child click listener.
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

/**
 * 个人中心-拍卖管理【拍卖中】
 */

public class AuctionIngAdapter extends BaseQuickAdapter<PersonalManagerBean, BaseViewHolder> {

    /**
     * setType calls notifyDataSetChanged, so visible rows pick up a new value at once.
     */
    private int type = 0;  //0显示开始时间, 其他显示截拍时间, 2时显示已流拍/已成交状态

    public AuctionIngAdapter(@Nullable List<PersonalManagerBean> data, int type) {
        super(R.layout.item_auction_ing_manager, data);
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
        RelativeLayout auctionIngBtnRl = helper.getView(R.id.auction_ing_btn_rl);
        ImageView imageView = helper.getView(R.id.iv_photo);
        IMTextView ivTittle = helper.getView(R.id.tv_name);
        TextView ivStatus = helper.getView(R.id.tv_finish_status);
        TextView startTimeTv = helper.getView(R.id.start_time);
        TextView ivStartTime = helper.getView(R.id.tv_start_time);


        // Items where isSpeed() is true hide the whole action bar auction_ing_btn_rl, not single
        // buttons. Both branches set visibility because holders are reused. The -1 passed in the
        // other branch means the title has no icon.
        if (item.isSpeed()){
            ivTittle.setSpanTextWithImg(R.mipmap.drafts_icon_rapid_shoot,item.getTitle(),R.color.color_333333);
            auctionIngBtnRl.setVisibility(View.GONE);
        }else {
            ivTittle.setSpanTextWithImg(-1,item.getTitle(),R.color.color_333333);
            auctionIngBtnRl.setVisibility(View.VISIBLE);
        }


        startTimeTv.setText(type != 0 ? "截拍时间" : "开始时间");

        // Example: type 0 shows getAuctionStartAt() under 开始时间; any other type shows
        // getAuctionEndAt() under 截拍时间.
        ivStartTime.setText(TimeUtils.UTCStringToData(type != 0 ? item.getAuctionEndAt() : item.getAuctionStartAt()));  //根据类型选择展示时间

        // Reads index 0, so the item must have at least one photo key.
        Glide.with(mContext).load(Contain.getImageUrl(mContext, item.getPhotoKeys().get(0))).into(imageView);

        //是否显示拍卖结束状态
        if (type == 2) {
            ivTittle.setSingleLine(true);
            ivStatus.setVisibility(View.VISIBLE);
            // A null result does not equal "fail", so it falls through to the sold text 已成交.
            if ("fail".equals(item.getResult())) {
                ivStatus.setText("已流拍");
                ivStatus.setTextColor(ContextCompat.getColor(mContext, R.color.nothing_search_color));
            } else {
                ivStatus.setText("已成交");
                ivStatus.setTextColor(ContextCompat.getColor(mContext, R.color.price_color));
            }
        } else {
            // This restores the two-line title limit, which a recycled holder may have lost to the
            // single-line mode of type 2.
            ivTittle.setSingleLine(false);
            ivTittle.setMaxLines(2);
            ivStatus.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.midify_tv);    //修改拍品信息
        helper.addOnClickListener(R.id.show_tv);      //未开拍下架
        helper.addOnClickListener(R.id.unsell_tv);     //结拍
        helper.addOnClickListener(R.id.item_rl);     //整个item的点击
    }
}
