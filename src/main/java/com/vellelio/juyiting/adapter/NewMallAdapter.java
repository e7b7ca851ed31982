/*
 * Renders goods search results as mall cards with name, price, view count, cover image and badges
 * for self-operated, group and earnable-discount goods. convert loads the cover through
 * ImageLoaderManager, and onViewRecycled clears it with Glide when the row leaves the screen.
 * Together they keep recycled rows from showing or receiving another item's image.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.OnePriceGoodsBean;
import com.vellelio.juyiting.utils.DecimalFormatUtils;
import com.vellelio.juyiting.utils.ImageLoaderManager;

import java.util.List;

public class NewMallAdapter extends BaseQuickAdapter<OnePriceGoodsBean.HomeGoodsSearchBean, BaseViewHolder> {

    private static final int TYPE_SHOP = 0;

    public NewMallAdapter(@Nullable List<OnePriceGoodsBean.HomeGoodsSearchBean> data) {
        super(R.layout.item_mall_new, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, OnePriceGoodsBean.HomeGoodsSearchBean item) {
        holder.setText(R.id.tv_name, item.getName());
        TextView tvEarnMoney = holder.getView(R.id.tv_earn_money);
        String price = DecimalFormatUtils.getInstance().getDouble(item.getPrice());
        // The newcomer minimum price is shown only when both isNewComer and isCanPayNewComer are
        // true; otherwise the regular price is shown. Both values go through DecimalFormatUtils.
        holder.setText(R.id.tv_price, item.isNewComer() && item.isCanPayNewComer()
                ? DecimalFormatUtils.getInstance().getDouble(item.getMinNewComerPrice())
                : price);
        holder.setText(R.id.tv_views, item.getPv() + "人瞄过");
        holder.getView(R.id.tv_is_self).setVisibility(item.isSelfOperated()?View.VISIBLE:View.GONE);
        // With no photo keys the load is skipped. The view was already cleared when recycled, so
        // it does not show another item's cover.
        if (item.getPhotoKeys().size()!=0){
            ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getPhotoKeys().get(0)), (ImageView) holder.getView(R.id.iv_cover));
        }
        holder.setVisible(R.id.iv_group, item.isGroupGoods());
        // A null or empty discount hides the earn label; otherwise it reads "赚¥" followed by the
        // discount.
        if (TextUtils.isEmpty(item.getDiscount())) {
            tvEarnMoney.setVisibility(View.GONE);
        } else {
            tvEarnMoney.setVisibility(View.VISIBLE);
            tvEarnMoney.setText("赚¥" + item.getDiscount());
        }
    }

    /**
     * Cancels any pending load and releases the bitmap, so a late response cannot land in a row
     * that now shows a different item.
     */
    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView ivCover = holder.getView(R.id.iv_cover);
        if (ivCover != null) {
            Glide.with(mContext).clear(ivCover);
        }
    }
}
