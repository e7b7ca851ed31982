/*
 * Binds goods in the live room's product list using the same pattern as the auction list. Each row
 * gets a last-row end marker, name, price and stock, the first photo, an action button styled by
 * buyer or seller mode, and a 1-based number. Clicks on goods_status_tv are forwarded through the
 * adapter's child-click listener.
 */
package com.vellelio.juyiting.adapter.live;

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
import com.vellelio.juyiting.bean.GoodsDetailModel;
import com.vellelio.juyiting.widget.MoneyTextView;

import java.util.List;

/**
 * 主播context商品列表
 */

public class LivingGoodsRecommendAdapter extends BaseQuickAdapter<GoodsDetailModel, BaseViewHolder> {
    //买家还是卖家
    public static int BUYER_TYER = 0;
    public static int SELLER_TYER = 1;
    private int type;

    public LivingGoodsRecommendAdapter(@Nullable List<GoodsDetailModel> data, int type) {
        super(R.layout.item_living_goods, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailModel item) {
        RelativeLayout rl = helper.getView(R.id.goods_living_rl);
        TextView tvRight = helper.getView(R.id.goods_status_tv);
        MoneyTextView price = helper.getView(R.id.money_tv);
        ImageView iv = helper.getView(R.id.goods_iv);
        TextView stockTv = helper.getView(R.id.stock_tv);
        rl.setBackgroundResource(R.color.app_white);
        int position = helper.getLayoutPosition();
        // The last row hides its divider and shows sold_view. Both views are set in each branch so
        // recycled rows stay correct.
        if (position == mData.size() - 1) {
            helper.setVisible(R.id.bottom_line, false);

            helper.setVisible(R.id.sold_view, true);
        } else {
            helper.setVisible(R.id.bottom_line, true);
            helper.setVisible(R.id.sold_view, false);
        }
        //是否加急
        helper.setVisible(R.id.tv_label, item.isSpeed());
        helper.setText(R.id.name_tv, item.getName());
        // Appending "" turns the price into its string form. No currency symbol is set on the
        // MoneyTextView here.
        price.setText(item.getPrice() + "");
        stockTv.setText("库存 " + item.getStock());
        if (item.getPhotoKeys() != null && item.getPhotoKeys().size() > 0) {
            Glide.with(mContext).load(Contain.getImageUrl(mContext, item.getPhotoKeys().get(0))).into(iv);
        } else {
            // Clearing keeps a recycled row from showing another item's image.
            Glide.with(mContext).clear(iv);
        }
        // Buyers always see a visible red 立即购买 button. Sellers see a grey 已推荐 when isHotPush is
        // true, and 推荐 in the theme colour otherwise.
        if (type == BUYER_TYER) {
            tvRight.setText("立即购买");
            tvRight.setTextColor(ContextCompat.getColor(mContext, R.color.app_white));
            tvRight.setBackgroundResource(R.drawable.bg_round_red2);
        } else {
            if (item.isHotPush()) {
                tvRight.setText("已推荐");
                tvRight.setTextColor(ContextCompat.getColor(mContext, R.color.text_999999));
                tvRight.setBackgroundResource(R.drawable.shape_round_gray2);
            } else {
                tvRight.setText("推荐");
                tvRight.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
                tvRight.setBackgroundResource(R.drawable.shape_attention_bg_round);

            }

        }
        TextView numTv = helper.getView(R.id.num_tv);
        numTv.setVisibility(View.VISIBLE);
        // The number is the adapter position plus one, so the first row shows "1".
        numTv.setText((helper.getAdapterPosition() + 1) + "");
        helper.addOnClickListener(R.id.goods_status_tv);
    }
}
