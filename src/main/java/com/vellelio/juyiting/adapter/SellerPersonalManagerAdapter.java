/*
 * Binds a seller's single-item auction rows, which can be expanded by tapping. The type is fixed
 * at construction, and setType changes it and rebinds every row. For each row, convert first hides
 * both action panels and the divider, then fills the title, time and first photo. When the item's
 * isShow flag is set, it reveals the divider and one panel: the finished panel for type 2, the
 * in-progress panel otherwise. Type 2 rows also show a result label.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.PersonalManagerBean;
import com.vellelio.juyiting.utils.TimeUtils;

import java.util.List;

/**
 * 卖家个人拍卖管理
 */

public class SellerPersonalManagerAdapter extends BaseQuickAdapter<PersonalManagerBean, BaseViewHolder> {
    /**
     * convert compares only against 0 and 2. Type 0 shows the start time; any other value shows
     * the end time. Type 2 alone picks the finished panel and the result label.
     */
    private int type = 0;//1 正在拍卖  2已拍卖(已流拍)

    public SellerPersonalManagerAdapter(@Nullable List<PersonalManagerBean> data, int type) {
        super(R.layout.item_personal_manager, data);
        this.type = type;
    }

    public void setType(int type) {
        this.type = type;
        // Every row depends on type, so the whole list is rebound, not single items.
        notifyDataSetChanged();
    }

    public int getType() {
        return type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalManagerBean item) {
        LinearLayout noAuctionAcLayout = helper.getView(R.id.auctioning_ll);
        LinearLayout auctionedAcLayout = helper.getView(R.id.auctioned_ll);
        View line = helper.getView(R.id.line);

        ImageView arrowIv = helper.getView(R.id.arrow_iv);
        ImageView photoIv = helper.getView(R.id.iv_photo);
        TextView titleTv = helper.getView(R.id.tv_name);
        TextView finishTv = helper.getView(R.id.tv_finish_status);
        TextView startTimeStatusTv = helper.getView(R.id.start_time);
        TextView startTimeTv = helper.getView(R.id.tv_start_time);

        // Holders are recycled, so every optional view is hidden first and only what this item
        // needs is shown again.
        noAuctionAcLayout.setVisibility(View.GONE);
        auctionedAcLayout.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        titleTv.setText(item.getTitle());
        startTimeStatusTv.setText(type == 0 ? "开始时间" : "结束时间");
        startTimeTv.setText(TimeUtils.UTCStringToData(type == 0 ? item.getAuctionStartAt() : item.getAuctionEndAt()));
        // The arrow icon switches with isShow, matching whether a panel is open.
        arrowIv.setImageResource(item.isShow() ? R.mipmap.icon_more : R.mipmap.mine_icon_more);
        // Only the first photo key is loaded.
        Glide.with(mContext).load(Contain.getImageUrl(mContext, item.getPhotoKeys().get(0))).into(photoIv);

        if (item.isShow()){
            line.setVisibility(View.VISIBLE);
            if (type != 2) {
                noAuctionAcLayout.setVisibility(View.VISIBLE);
            }else {
                auctionedAcLayout.setVisibility(View.VISIBLE);
            }
        }

        // Type 2 keeps the title to one line to make room for the result label. Other types allow
        // two lines and hide the label.
        if (type != 2) {
            titleTv.setMaxLines(2);
            finishTv.setVisibility(View.GONE);
        }else {
            titleTv.setSingleLine(true);
            finishTv.setVisibility(View.VISIBLE);
            // Comparing "fail".equals(...) tolerates a null result, which then falls to the 已成交
            // branch in the price colour.
            if ("fail".equals(item.getResult())){//流拍
                finishTv.setText("已流拍");
                finishTv.setTextColor(ContextCompat.getColor(mContext,R.color.nothing_search_color));
            }else {//成交
                finishTv.setText("已成交");
                finishTv.setTextColor(ContextCompat.getColor(mContext,R.color.price_color));
            }
        }

        // All six ids are registered on every row, including buttons inside panels that are hidden
        // for this type.
        helper.addOnClickListener(R.id.midify_tv);
        helper.addOnClickListener(R.id.show_tv);
        helper.addOnClickListener(R.id.unsell_tv);
        helper.addOnClickListener(R.id.item_rl);
        helper.addOnClickListener(R.id.sell_tv);
        helper.addOnClickListener(R.id.show_tv2);
    }
}
