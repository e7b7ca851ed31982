/*
 * Binds auction cards from a single row type. The last card gets no bottom margin and the others
 * get 10dp; each card then shows the shop name and logo, title, cover image and a status badge. A
 * tap opens the auction detail route with the item's id.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.HomeAuction;
import com.vellelio.juyiting.utils.TimeUtils;

import java.util.List;

/**
 * 拍卖item适配器
 */
public class HomeAuctionItemAdapter extends BaseMultiItemQuickAdapter<HomeAuction.HomeAuctionBean, BaseViewHolder> {

    public HomeAuctionItemAdapter(@Nullable List<HomeAuction.HomeAuctionBean> data) {
        super(data);

        // Only type 0 is registered, so every bean must report item type 0 to get this layout.
        addItemType(0, R.layout.home_auction_item_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeAuction.HomeAuctionBean item) {

        //布局调整
        int position = helper.getLayoutPosition();

        CoordinatorLayout.LayoutParams auctionBottomParams;
        if (mData != null) {
            // The layout position is compared with the last data index to decide whether this card
            // ends the list.
            if (position == mData.size() - 1) {
                auctionBottomParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // dp2px(0) is 0, so the last card has no gap below it.
                auctionBottomParams.setMargins(0, 0, 0, SizeUtils.dp2px(0));
                helper.getView(R.id.item_ll).setLayoutParams(auctionBottomParams);
            } else {
                auctionBottomParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                auctionBottomParams.setMargins(0, 0, 0, SizeUtils.dp2px(10));
                helper.getView(R.id.item_ll).setLayoutParams(auctionBottomParams);
            }
        }

        // The shop block and the cover load only when their data is present.
        if (item.getShop() != null) {
            helper.setText(R.id.shop_name, item.getShop().getName());
            Glide.with(mContext)
                    .load(Contain.getImageUrl(mContext, item.getShop().getLogo()))
                    .into((ImageView) helper.getView(R.id.shop_iv));
        }
        helper.setText(R.id.auction_title, item.getTitle());
        if (item.getCoverKey() != null) {
            Glide.with(mContext)
                    .load(Contain.getImageUrl(mContext, item.getCoverKey()))
                    .into((ImageView) helper.getView(R.id.auction_iv));
        }

        String status = item.getAuctionStatus();
        TextView auction = helper.getView(R.id.auction_status);
        // A not-started auction shows its start time plus "开始" on a gray badge at 0.6 alpha.
        // Running and ended auctions use a red badge at full alpha. Any other status string leaves
        // the badge unchanged.
        switch (status) {
            case "not_started":
                auction.setText(TimeUtils.UTCStringToAuctionTime(item.getAuctionStartAt()) + "开始");
                auction.setAlpha(0.6f);
                auction.setBackgroundResource(R.drawable.bg_round_gray15);
                break;
            case "auction_ing":
                auction.setText("拍卖中");
                auction.setAlpha(1);
                auction.setBackgroundResource(R.drawable.bg_round_red15);
                break;
            case "auction_end":
                auction.setText("已结束");
                auction.setAlpha(1);
                auction.setBackgroundResource(R.drawable.bg_round_red15);
                break;
        }


        //拍卖详情
        helper.getView(R.id.item_ll).setOnClickListener(v -> {
            // Navigates through ARouter to the detail path, passing the auction id as the "id"
            // extra.
            ARouter.getInstance()
                    .build("/visitor/specical_auction_detail")
                    .withString("id", item.getId())
                    .navigation(mContext);
        });
    }
}
