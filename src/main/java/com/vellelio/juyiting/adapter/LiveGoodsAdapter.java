/*
 * Lists goods shown during a live stream with first photo, name and price, plus an optional
 * request button and an optional 1-based row number. The button's background, colour and text
 * depend on whether the item's isExplain flag is set. Taps on the button are registered as child
 * clicks, so the adapter's child-click listener receives them with the row position.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.live.GoodsArrayBean;
import com.vellelio.juyiting.utils.ImageLoaderManager;

import java.util.List;

public class LiveGoodsAdapter extends BaseQuickAdapter<GoodsArrayBean, BaseViewHolder> {

    /**
     * When false, the request button is hidden on every row.
     */
    private boolean isShowTipText;
    private boolean isShowNumber;

    public LiveGoodsAdapter(@Nullable List<GoodsArrayBean> data, boolean isShowTipText, boolean isShowNumber) {
        super(R.layout.item_live_goods, data);
        this.isShowTipText = isShowTipText;
        this.isShowNumber = isShowNumber;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsArrayBean item) {
        ImageView ivImage = helper.getView(R.id.iv_image);
        // A null or empty photo list clears the image so a recycled row does not show another
        // item's picture.
        if (item.getPhotoKeys() != null && item.getPhotoKeys().size() > 0)
            ImageLoaderManager.loadImage(mContext, Contain.getImageUrlPrefix(mContext) + item.getPhotoKeys().get(0), ivImage);
        else
            ivImage.setImageDrawable(null);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_price, "￥" + item.getPrice());
        TextView tvSpeak = helper.getView(R.id.tv_speak);
        if (isShowTipText) {
            // Already-requested items get the grey background and plain text colour; others get
            // the main background and accent colour.
            if (item.isExplain()) {
                tvSpeak.setBackgroundResource(R.drawable.shape_bg_round_gray);
                tvSpeak.setTextColor(mContext.getResources().getColor(R.color.text_color));

                tvSpeak.setText("已发送");
            } else {
                tvSpeak.setBackgroundResource(R.drawable.shape_bg_round_main);
                tvSpeak.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                tvSpeak.setText("求讲解");
            }
        } else {
            tvSpeak.setVisibility(View.GONE);
        }

        TextView tvNum = helper.getView(R.id.tv_num);
        if (isShowNumber) {
            tvNum.setVisibility(View.VISIBLE);
            // Adds one so the first row reads 1.
            tvNum.setText("" + (helper.getAdapterPosition() + 1));
        } else {
            tvNum.setVisibility(View.GONE);
        }


        // Routes taps on the request button to the adapter's child-click listener instead of the
        // row click.
        helper.addOnClickListener(R.id.tv_speak);
    }
}
