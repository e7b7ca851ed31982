/*
 * Binds auction search results showing the title, the seller's nickname and avatar, a cover image,
 * and a status badge. The badge's text, opacity and background depend on the auction status.
 * Stored image keys are turned into URLs by Contain.getImageUrl before Glide loads them. The cover
 * is reset to the default image when its key is missing.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.RecommendBean;
import com.vellelio.juyiting.utils.TimeUtils;

import java.util.List;

public class SearchAuctionItemAdapter extends BaseQuickAdapter<RecommendBean.DataBean, BaseViewHolder> {


    public SearchAuctionItemAdapter(@Nullable List<RecommendBean.DataBean> data) {
        super(R.layout.item_search_auction, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());

        // The special tag is hidden for every row in these results.
        helper.setVisible(R.id.tv_special, false);
        // Without a user, the name and avatar views are left as last bound.
        if (item.getUser() != null) {
            helper.setText(R.id.tv_name, item.getUser().getNickname());
            Glide.with(mContext).load(Contain.getImageUrl(mContext, item.getUser().getAvatarKey()))
                    .apply(new RequestOptions().fitCenter().placeholder(R.drawable.ic_banner_default))
                    .into((ImageView) helper.getView(R.id.iv_avatar));
        }

        // Without a cover key the cover view is cleared to the default image, so a recycled row
        // does not keep its previous image.
        if (!TextUtils.isEmpty(item.getCoverKey())) {
            Glide.with(mContext).load(Contain.getImageUrl(mContext, item.getCoverKey()))
                    .apply(new RequestOptions().fitCenter().placeholder(R.drawable.ic_banner_default))
                    .into((ImageView) helper.getView(R.id.iv_cover));
        } else {
            ImageView cover = helper.getView(R.id.iv_cover);
            // Clearing first cancels any load still headed for this view, so that load cannot
            // later overwrite the default image.
            Glide.with(mContext).clear(cover);
            cover.setImageResource(R.drawable.ic_banner_default);
        }

        String auctionStatus = item.getAuctionStatus();
        TextView status_tv = helper.getView(R.id.tv_status);

        // Matches the three known status strings; any other non-null value leaves the badge as
        // last bound.
        switch (auctionStatus) {
            case "not_started": {//未开始，显示开始时间
                status_tv.setText(TimeUtils.UTCStringToAuctionTime(item.getAuctionStartAt()) + "开始");
                // The lower opacity and gray background set not-started apart from the two red
                // states.
                status_tv.setAlpha(0.6f);
                status_tv.setBackgroundResource(R.drawable.bg_round_gray15);
                break;
            }
            case "auction_ing": {//拍卖中，显示拍卖中
                status_tv.setText("拍卖中");
                status_tv.setAlpha(1f);
                status_tv.setBackgroundResource(R.drawable.bg_round_red15);
                break;
            }
            // Ended uses the same red badge and full opacity as ongoing, and differs only in its
            // text.
            case "auction_end": {//拍卖结束
                status_tv.setText("已结束");
                status_tv.setAlpha(1f);
                status_tv.setBackgroundResource(R.drawable.bg_round_red15);
                break;
            }
        }
    }
}
