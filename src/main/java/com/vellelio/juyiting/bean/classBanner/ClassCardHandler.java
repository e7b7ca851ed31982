/*
 * Turns each recommended auction item into a card view for a sliding carousel: onBind, called with
 * the item, its position and the list size, inflates a fresh layout and fills in the status label,
 * countdown, title, floor price and cover image. A click on the card routes through ARouter to a
 * web view of the item's detail page.
 */
package com.vellelio.juyiting.bean.classBanner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.crazysunj.cardslideview.CardHandler;
import com.crazysunj.cardslideview.ElasticCardView;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.RecommendBean;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.widget.MoneyTextView;

public class ClassCardHandler implements CardHandler<RecommendBean.DataBean> {

    public ClassCardHandler() {
    }
    @Override
    public View onBind(Context context, RecommendBean.DataBean data, int position, int size) {
        View view = View.inflate(context, R.layout.class_banner_item, null);
        ImageView iv  = view.findViewById(R.id.image); // 封面
        ImageView ivStatus  = view.findViewById(R.id.iv_status); // 状态
        TextView tvTime   = view.findViewById(R.id.tv_time); // 时间
        TextView tvName   = view.findViewById(R.id.tv_name); // 标题
        MoneyTextView tvPrice  = view.findViewById(R.id.tv_price); // 价格
        ElasticCardView cardView = view.findViewById(R.id.cardview);

        // Both corner-overlap prevention and compat padding turn on only when size is 0; any
        // non-empty list gets neither.
        cardView.setPreventCornerOverlap(0 == size ? true : false);
        cardView.setUseCompatPadding(0 == size ? true : false);

        // A not_started item counts down to its start time and an auction_ing item counts down to
        // its end; each UTC string is converted to a long first. Any other status leaves the icon
        // and time text as the layout inflated them.
        if ("not_started".equals(data.getAuctionStatus())) {
            ivStatus.setImageResource(R.mipmap.label_preview_big);
            tvTime.setText("距开始还剩"+TimeUtils.getDayRemaintime(TimeUtils.UTCStringToLong(data.getAuctionStartAt()), 0));
        }else  if("auction_ing".equals(data.getAuctionStatus())){
            ivStatus.setImageResource(R.mipmap.label_auction_big);
            tvTime.setText("距结束还剩"+TimeUtils.getDayRemaintime(TimeUtils.UTCStringToLong(data.getAuctionEndAt()), 0));
        }

        tvName.setText(data.getTitle());
        tvPrice.setMoneyText(data.getMinFloorPrice());
        String imageUrl = Contain.getImageUrl(context, data.getCoverKey());
        ImageLoaderManager.loadImage(APP.getContext(), imageUrl, iv);
        // The timestamp is taken at click time, not bind time, so every navigation builds a
        // distinct URL.
        view.setOnClickListener(view1 -> ARouter.getInstance().build("/visitor/auction_info_x5webview")
                .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?" + "id=" + data.getId() + "&time=" + System.currentTimeMillis())
                .navigation());
        return view;
    }
}
