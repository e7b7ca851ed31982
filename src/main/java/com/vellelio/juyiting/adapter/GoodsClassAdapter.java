/*
 * Binds goods search results into item_mall cards laid out in two columns. A row whose id and
 * goods id are both empty is drawn as a blank filler; otherwise the name, price, page views,
 * self-operated tag and cover are filled in. The card's margins are then set from its layout
 * position, so the outer edge of each column gets a wider gap than the inner edge.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.OnePriceGoodsBean;
import com.vellelio.juyiting.utils.DecimalFormatUtils;

import java.util.List;

public class GoodsClassAdapter extends BaseQuickAdapter<OnePriceGoodsBean.HomeGoodsSearchBean, BaseViewHolder> {
    private static final int TYPE_SHOP = 0;

    public GoodsClassAdapter(@Nullable List<OnePriceGoodsBean.HomeGoodsSearchBean> data) {
        super(R.layout.item_mall, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnePriceGoodsBean.HomeGoodsSearchBean item) {
        helper.getView(R.id.empty_ll);
        // The two visibility calls use opposite tests, so exactly one of empty_ll and content_ll
        // is shown.
        helper.setVisible(R.id.empty_ll, TextUtils.isEmpty(item.getId()) && TextUtils.isEmpty(item.getGoosdId()));
        helper.setVisible(R.id.content_ll,!TextUtils.isEmpty(item.getId()) || !TextUtils.isEmpty(item.getGoosdId()));

        if (!TextUtils.isEmpty(item.getId()) || !TextUtils.isEmpty(item.getGoosdId())) {
            helper.setText(R.id.tv_name, item.getName());
            String priceString = DecimalFormatUtils.getInstance().getDouble(item.getPrice());
            // The newcomer price replaces the regular price only when the goods is a newcomer item
            // and the newcomer price can be paid.
            if(item.isNewComer() && item.isCanPayNewComer()){
                priceString = DecimalFormatUtils.getInstance().getDouble(item.getMinNewComerPrice());
            }
            helper.setText(R.id.tv_price, priceString);
            helper.setText(R.id.tv_views, item.getPv() + "人逛过");
            helper.getView(R.id.tv_is_self).setVisibility(item.isSelfOperated() ? View.VISIBLE : View.GONE);
            // Only the first photo key is shown; the default drawable stands in while loading and
            // on error, and the memory cache is skipped while the disk cache keeps everything.
            if (item.getPhotoKeys().size() != 0) {
                Glide.with(mContext)
                        .load(Contain.getImageUrl(mContext,item.getPhotoKeys().get(0)))
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.ic_community_default)
                                .skipMemoryCache(true)
                                .dontAnimate()
                                .error(R.drawable.ic_community_default)
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into((ImageView) helper.getView(R.id.iv_cover));
            }
        }
        // The group badge sits outside the id check, so it is set for filler rows too.
        helper.setVisible(R.id.iv_group, item.isGroupGoods());
        int margin = 0;
        int leftMargin = 0;
        int rightMargin = 0;
        // The cast requires content_ll's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ((LinearLayout) helper.getView(R.id.content_ll)).getLayoutParams();
        int position = helper.getLayoutPosition() ;
        // Layout position counts header views, so one header flips the parity. With no header,
        // position 0 gets left 15dp and right 7.5dp, and position 1 gets 7.5dp and 15dp. With one
        // header the first item is at position 1 and gets left 15dp. Any other header count uses
        // the no-header rule.
        if (getHeaderLayoutCount() == 1) {
            if (position % 2 == 0) {
                leftMargin = SizeUtils.dp2px(7.5f);
                margin = SizeUtils.dp2px(5f);
                rightMargin = SizeUtils.dp2px(15f);
            } else {
                leftMargin = SizeUtils.dp2px(15f);
                margin = SizeUtils.dp2px(5f);
                rightMargin = SizeUtils.dp2px(7.5f);
            }
        }else if(position % 2 != 0) {
            leftMargin = SizeUtils.dp2px(7.5f);
            margin = SizeUtils.dp2px(5f);
            rightMargin = SizeUtils.dp2px(15f);
        } else {
            leftMargin = SizeUtils.dp2px(15f);
            margin = SizeUtils.dp2px(5f);
            rightMargin = SizeUtils.dp2px(7.5f);
        }
        // The top margin is always 5dp and the bottom margin 0.
        params.setMargins(leftMargin, margin, rightMargin, 0);
    }

}
