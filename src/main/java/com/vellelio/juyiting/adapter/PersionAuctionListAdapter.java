/*
 * Binds auction goods into cards laid out in two columns. For each item it shows an earnings-rate
 * badge and shipping and return tags, then a countdown or an ended label based on auction status
 * and the adjusted current time, then the latest bid or the floor price, and finally the first
 * photo. Horizontal margins are chosen from the row's layout position, and the parity flips when
 * one header occupies position 0. The static dp2px helper converts dp to pixels independently of
 * the adapter state.
 */
package com.vellelio.juyiting.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.SpecialDetailBean;
import com.vellelio.juyiting.utils.TimeUtils;

import java.util.List;

/**
 * 拍卖列表
 */

public class PersionAuctionListAdapter extends BaseQuickAdapter<SpecialDetailBean.GoodsBean,BaseViewHolder> {
    private int type=0;

    public PersionAuctionListAdapter(@Nullable List<SpecialDetailBean.GoodsBean> data, int type) {
        super(R.layout.item_persion_auction, data);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder holder, final SpecialDetailBean.GoodsBean item){
        TextView earnMoney = holder.getView(R.id.tv_earn_money);
        // An empty or null rate hides the badge, and a rate of "12" shows "赚12%".
        if (TextUtils.isEmpty(item.getRate())){//喊价0%赚
            earnMoney.setVisibility(View.GONE);
        }else{//喊价0%赚
            earnMoney.setVisibility(View.VISIBLE);
            earnMoney.setText("赚" + item.getRate()+"%");
        }
        //　包邮　无理由退换
        LinearLayout shipping_ll = holder.getView(R.id.shipping_ll);
        TextView shippingTv = holder.getView(R.id.shippingTv);
        TextView returnTv = holder.getView(R.id.returnTv);
        // The tag container shows when at least one tag applies, free postage (postage <= 0) or
        // no-reason return. For example, postage 10 with noReason true shows only the return tag,
        // and postage 10 with noReason false hides the whole container.
        if (item.getPostage()<=0||item.isNoReason()){
            shipping_ll.setVisibility(View.VISIBLE);
            if (item.getPostage()>0){
                shippingTv.setVisibility(View.GONE);
            }else{
                shippingTv.setVisibility(View.VISIBLE);
            }
            if (item.isNoReason()){
                returnTv.setVisibility(View.VISIBLE);
            }else{
                returnTv.setVisibility(View.GONE);
            }
            //如果有这两个参数就显示，没有就不显示
        }else{
            shipping_ll.setVisibility(View.GONE);
        }
        ImageView auction_fixed = holder.getView(R.id.iv_status);
        // The label and time row are reset to visible on every bind, because the branches below
        // may have hidden them on a recycled view.
        auction_fixed.setVisibility(View.VISIBLE);
        holder.setVisible(R.id.ll_time,true);
        if ("auction_ing".equals(item.getAuctionStatus())) {
            long endTime = TimeUtils.UTCStringToLong(item.getAuctionEndAt());
            // The device clock plus APP's difference time is compared with the parsed end time, so
            // the countdown does not use the raw device time alone.
            if (System.currentTimeMillis()+ APP.getInstance().getDifferenceTime() < endTime) {
                holder.setText(R.id.tv_time, "距结束还剩"+ TimeUtils.getDayRemaintime(endTime,0));

                auction_fixed.setImageResource(R.mipmap.img_label_auction);
            } else {
                // An auction still marked ongoing whose end has passed hides the time row but
                // keeps the auction label.
                holder.setVisible(R.id.ll_time, false);

                auction_fixed.setImageResource(R.mipmap.img_label_auction);
            }
        } else {
            // Any status other than "auction_ing", including null, shows the ended text and hides
            // the status label.
            holder.setText(R.id.tv_time, "已结束");
            auction_fixed.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_title,item.getTitle());
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tv_intro_qi = holder.getView(R.id.tv_intro_qi);
        // A positive latest bid shows the bid and hides tv_intro_qi. With no bid (0 or less) the
        // floor price string is shown and tv_intro_qi is made visible.
        if (item.getLatestBid()>0) {
            tv_price.setText(item.getLatestBid() + "");
            tv_intro_qi.setVisibility(View.GONE);
        }else {
            tv_price.setText(item.getFloorPrice());
            tv_intro_qi.setVisibility(View.VISIBLE);
        }
        //两列布局，根据左右列设置边距
        LinearLayout content_ll = holder.getView(R.id.content_ll);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) content_ll.getLayoutParams();
        int pos = holder.getLayoutPosition();
        // The outer edge gets 15dp and the inner edge 7.5dp. With one header at position 0, data
        // starts at position 1, so odd positions are the left column: position 1 gets left 15 and
        // right 7.5, and position 2 gets left 7.5 and right 15. With no header, position 0 is the
        // left column, so even positions get the left-column margins.
        if (getHeaderLayoutCount()==1){
            if (pos %2==0){
                layoutParams.setMargins(SizeUtils.dp2px(7.5f),0,SizeUtils.dp2px(15),0);
            }else{
                layoutParams.setMargins(SizeUtils.dp2px(15),0,SizeUtils.dp2px(7.5f),0);
            }
        }else {
            if (pos %2!=0){
                layoutParams.setMargins(SizeUtils.dp2px(7.5f),0,SizeUtils.dp2px(15),0);
            }else{
                layoutParams.setMargins(SizeUtils.dp2px(15),0,SizeUtils.dp2px(7.5f),0);
            }
        }
        ImageView imageView=holder.getView(R.id.iv_image);
        // Only the first photo key is loaded, so each item's photo key list must hold at least one
        // entry.
        Glide.with(mContext)
                .load(Contain.getImageUrl(mContext,item.getPhotoKeys().get(0)))
                .into(imageView);
    }

    /**
     * Multiplies dp by the screen density and adds 0.5 before truncating, which rounds to the
     * nearest pixel. For example, 7.5dp at density 2 gives 15.5, which becomes 15, and at density
     * 3 it gives 23.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
