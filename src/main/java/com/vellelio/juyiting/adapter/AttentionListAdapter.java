/*
 * Binds followed entries of two kinds, goods and auctions, each with its own row layout. The base
 * multi-item adapter picks the layout from each item's item type, and convert sends the item to
 * the matching binder by that same value. Goods rows show a name and up to three photos, and any
 * empty photo slot gets a default image. Auction rows show a cover image, capped view and bid
 * counts, a status label, a start or end time, and a special-session badge.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.AttentionData;
import com.vellelio.juyiting.utils.TimeUtils;

import java.util.List;

public class AttentionListAdapter extends BaseMultiItemQuickAdapter<AttentionData.DataBean.AttentionBean, BaseViewHolder> {

    /**
     * These values must match what each bean returns from getItemType, because the layout is
     * registered under them and convert switches on them.
     */
    public static final int TYPE_GOODS = 0;
    public static final int TYPE_AUCTION = 1;

    public AttentionListAdapter(@Nullable List<AttentionData.DataBean.AttentionBean> data) {
        super(data);
        addItemType(TYPE_GOODS, R.layout.item_attention_shop);
        addItemType(TYPE_AUCTION, R.layout.item_attention_auction);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionData.DataBean.AttentionBean item) {

        // An item type matching neither constant falls through both cases, so the row is not bound
        // at all.
        switch (item.getItemType()) {
            case TYPE_AUCTION:
                convertAuctionItem(helper, item);
                break;
            case TYPE_GOODS:
                convertShopItem(helper, item);
                break;
        }
    }

    private void convertShopItem(BaseViewHolder helper, AttentionData.DataBean.AttentionBean item) {
        ImageView ivPhoto1 = helper.getView(R.id.goods_iv1);
        ImageView ivPhoto2 = helper.getView(R.id.goods_iv2);
        ImageView ivPhoto3 = helper.getView(R.id.goods_iv3);

        helper.setText(R.id.name_tv, item.getName());
        List<String> photoKeys = item.getPhotoKeys();
        // A null or empty key list puts the default image into all three slots.
        if (photoKeys == null || photoKeys.size() == 0) { //没有数据
            ivPhoto1.setImageResource(R.drawable.ic_community_default);
            ivPhoto2.setImageResource(R.drawable.ic_community_default);
            ivPhoto3.setImageResource(R.drawable.ic_community_default);
        } else { //有数据
            // Slots fill from the front, one per key. With 2 keys, photos 0 and 1 load and slot 3
            // gets the default. With 5 keys, only the first three are shown.
            if (photoKeys.size() > 2) {//有三张
                // The placeholder shows while the image loads, and the error image is shown if
                // loading fails.
                Glide.with(mContext).load(Contain.getImageUrl(mContext, photoKeys.get(0)))
                        .apply(new RequestOptions().error(R.drawable.ic_community_default).placeholder(R.drawable.ic_community_default)).into(ivPhoto1);
                Glide.with(mContext).load(Contain.getImageUrl(mContext, photoKeys.get(1)))
                        .apply(new RequestOptions().error(R.drawable.ic_community_default).placeholder(R.drawable.ic_community_default)).into(ivPhoto2);
                Glide.with(mContext).load(Contain.getImageUrl(mContext, photoKeys.get(2)))
                        .apply(new RequestOptions().error(R.drawable.ic_community_default).placeholder(R.drawable.ic_community_default)).into(ivPhoto3);
            } else if (photoKeys.size() > 1) {//有两张
                Glide.with(mContext).load(Contain.getImageUrl(mContext, photoKeys.get(0)))
                        .apply(new RequestOptions().error(R.drawable.ic_community_default).placeholder(R.drawable.ic_community_default)).into(ivPhoto1);
                Glide.with(mContext).load(Contain.getImageUrl(mContext, photoKeys.get(1)))
                        .apply(new RequestOptions().error(R.drawable.ic_community_default).placeholder(R.drawable.ic_community_default)).into(ivPhoto2);
                ivPhoto3.setImageResource(R.drawable.ic_community_default);
            } else if (photoKeys.size() > 0) { //有一张
                Glide.with(mContext).load(Contain.getImageUrl(mContext, photoKeys.get(0)))
                        .apply(new RequestOptions().error(R.drawable.ic_community_default).placeholder(R.drawable.ic_community_default)).into(ivPhoto1);
                ivPhoto2.setImageResource(R.drawable.ic_community_default);
                ivPhoto3.setImageResource(R.drawable.ic_community_default);
            }
        }

    }

    private void convertAuctionItem(BaseViewHolder helper, AttentionData.DataBean.AttentionBean item) {

        ImageView ivPhoto = helper.getView(R.id.auction_iv);
        Glide.with(mContext).load(Contain.getImageUrl(mContext, item.getCoverKey()))
                .apply(new RequestOptions().error(R.drawable.ic_community_default).placeholder(R.drawable.ic_community_default)).into(ivPhoto);
        helper.setText(R.id.auction_title, item.getName()) //标题
                .setText(R.id.follow_tv, (item.getPv() > 1000 ? "1000+" : String.valueOf(item.getPv())) + "次围观")//围观
                .setText(R.id.bid_tv, (item.getBidRecordNum() > 1000 ? "1000+" : String.valueOf(item.getBidRecordNum())) + "人出价")//出价
                .setText(R.id.auction_status,
                        "not_started".equals(item.getAuctionStatus()) ? "预展中"://拍卖状态
                        ("auction_ing".equals(item.getAuctionStatus()) ? "拍卖中" : "已结束"))//拍卖时间
                .setText(R.id.time_tv, "not_started".equals(item.getAuctionStatus()) ?
                        TimeUtils.UTCStringToAuctionTime(item.getAuctionStartAt()) + "开始" ://开始时间
                        TimeUtils.UTCStringToAuctionTime(item.getAuctionEndAt()) + "结束")//结束时间
                .setVisible(R.id.tv_special, "special".equals(item.getType()));

    }

}
