/*
 * Binds auction items in the live room's recommendation list. Each row shows prices, a status
 * derived from auctionStatus and result, the first photo, a 1-based number and an action button.
 * The button's look depends on the buyer or seller mode passed to the constructor. Clicks on
 * status_tv are reported through the adapter's child-click listener, so the host handles bidding
 * or recommending.
 */
package com.vellelio.juyiting.adapter.live;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.SingleAuctionDetailBean;
import com.vellelio.juyiting.widget.MoneyTextView;

import java.util.List;

/**
 * 直播间底部推荐拍卖adapter
 */

public class LivingAuctionsRecommendAdapter extends BaseQuickAdapter<SingleAuctionDetailBean, BaseViewHolder> {
    //买家还是卖家
    public static int BUYER_TYER = 0;
    /**
     * convert only compares type against BUYER_TYER, so any other value is treated as seller mode.
     */
    public static int SELLER_TYER = 1;
    private int type;

    public LivingAuctionsRecommendAdapter(@Nullable List<SingleAuctionDetailBean> data, int type) {
        super(R.layout.item_living_auctions, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleAuctionDetailBean item) {
        RelativeLayout rl = helper.getView(R.id.auctions_living_rl);
        rl.setBackgroundResource(R.color.app_white);
        //按钮
        TextView rightBtn = helper.getView(R.id.status_tv);
        //黑色背景得状态文字
        TextView statusTv = helper.getView(R.id.bg_tv);
        //状态文字
        TextView status_text = helper.getView(R.id.time_tv);
        ImageView iv = helper.getView(R.id.auctions_iv);
        MoneyTextView money_text = helper.getView(R.id.bid_tv);
        rl.setBackgroundResource(R.color.app_white);
        int position = helper.getLayoutPosition();
        // The last row hides its divider and shows sold_view as an end marker. Both branches set
        // both views so that recycled holders do not keep the wrong state.
        if (position == mData.size() - 1) {
            helper.setVisible(R.id.bottom_line, false);
            //到底了
            helper.setVisible(R.id.sold_view, true);
        } else {
            helper.setVisible(R.id.bottom_line, true);
            helper.setVisible(R.id.sold_view, false);
        }
        //是否加急
        helper.setVisible(R.id.tv_label2, item.isSpeed());

        helper.setText(R.id.title_tv, item.getTitle())
                .setText(R.id.doormoney_tv, "￥" + item.getFloorPrice())
                .setText(R.id.ratemoney_tv, "￥" + item.getRaisePriceRange())
                .setText(R.id.marginmoney_tv, "￥" + item.getMarginMoney());
        String result = item.getResult();
        // For an ended auction, an empty or "fail" result reads 已流拍 and any other result reads
        // 已成交. The amount appears only for a successful result whose bid is non-empty and not "0".
        // For example, result "success" with bid "1200" gives 成交价： and then ￥1200. A bid of "0"
        // leaves 已成交 with the amount hidden.
        if ("auction_end".equals(item.getAuctionStatus())) {
            //已经结束
            status_text.setText(TextUtils.isEmpty(result) || result.equals("fail") ? "已流拍" : "已成交");
            money_text.setVisibility(View.INVISIBLE);
            if (!TextUtils.isEmpty(result) && !result.equals("fail")) {
                if (!TextUtils.isEmpty(item.getBid())) {
                    if (!"0".equals(item.getBid())) {
                        status_text.setText("成交价：");
                        money_text.setVisibility(View.VISIBLE);
                        money_text.setSymbol("￥");
                        money_text.setMoneyText(item.getBid());
                        money_text.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
                        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so this sets 15sp.
                        money_text.setTextSize(2, 15);
                    }
                }
            }


        } else {
            money_text.setVisibility(View.VISIBLE);
            status_text.setText("当前价格：");
            // An empty or "0" bid shows a grey 12sp placeholder with no currency symbol. Otherwise
            // the bid shows in the theme colour at 15sp. Symbol, colour and size are set in both
            // branches because the view may be recycled.
            if (TextUtils.isEmpty(item.getBid()) || "0".equals(item.getBid())) {
                money_text.setSymbol("");
                money_text.setMoneyText("暂无出价");
                money_text.setTextColor(ContextCompat.getColor(mContext, R.color.text_666666));
                money_text.setTextSize(2, 12);
            } else {
                money_text.setSymbol("￥");
                money_text.setMoneyText(item.getBid());
                money_text.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
                money_text.setTextSize(2, 15);
            }
        }

        //显示图片
        if (item.getPhotoKeys() != null && item.getPhotoKeys().size() > 0) {
            Glide.with(mContext).load(Contain.getImageUrl(mContext, item.getPhotoKeys().get(0))).into(iv);
        } else {
            // Clearing stops a recycled row from showing the previous item's photo or receiving
            // its pending load.
            Glide.with(mContext).clear(iv);
        }
        statusTv.setVisibility(View.VISIBLE);
        int bgres = 0;
        // Buyer mode hides the button but still sets its text and style. Seller mode shows a grey
        // 已推荐 when the item is hot-pushed, and 推荐 in the theme colour otherwise.
        if (type == BUYER_TYER) {
            rightBtn.setVisibility(View.GONE);
            rightBtn.setText("立即出价");
            rightBtn.setTextColor(ContextCompat.getColor(mContext, R.color.app_white));
            bgres = R.drawable.bg_round_red2;

        } else {
            rightBtn.setVisibility(View.VISIBLE);
            if (item.isHotPush()) {
                rightBtn.setText("已推荐");
                rightBtn.setTextColor(ContextCompat.getColor(mContext, R.color.text_999999));
                bgres = R.drawable.shape_round_gray2;
            } else {
                rightBtn.setText("推荐");
                rightBtn.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
                bgres = R.drawable.shape_attention_bg_round;

            }

        }

        rightBtn.setBackgroundResource(bgres);
        // This check runs after the mode branch, so an ended auction hides the button in both
        // modes. The overlay label applies the same success and fail rule as the status text
        // above.
        if ("auction_end".equals(item.getAuctionStatus())) {
            statusTv.setText(!TextUtils.isEmpty(result) && !result.equals("fail") ? "已成交" : "已流拍");
            rightBtn.setVisibility(View.GONE);
        } else if ("not_started".equals(item.getAuctionStatus())) {
            statusTv.setText("未开始");
        } else if ("auction_ing".equals(item.getAuctionStatus())) {
            statusTv.setText("拍卖中");
        }
        TextView numTv = helper.getView(R.id.num_tv);
        numTv.setVisibility(View.VISIBLE);
        // The number is the adapter position plus one, so position 0 shows "1".
        numTv.setText((helper.getAdapterPosition() + 1) + "");
        helper.addOnClickListener(R.id.status_tv);
    }
}
