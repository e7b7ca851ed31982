/*
 * Binds recommended auction items into cards showing a rate tag, shipping and return tags, title,
 * price, a countdown and a cover image. Cover images keep the picture's aspect ratio at half the
 * usable screen width, and that width is computed once in the constructor. Measured picture sizes
 * are cached per image URL in picSizeEntityArrayMap. The first bind of a URL measures the bitmap
 * in a Glide listener, and later binds set the height straight from the cache. The countdown
 * compares the end time with the device clock plus the app-wide server time offset.
 */
package com.vellelio.juyiting.adapter;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.PicSizeEntity;
import com.vellelio.juyiting.bean.RecommendBean;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.TimeUtils;

import java.util.List;

public class RecommendAuctionAdapter extends BaseQuickAdapter<RecommendBean.DataBean, BaseViewHolder> {

    /**
     * Built once and shared by every Glide request in this adapter: fit center, the default
     * community placeholder, and disk caching of both source and transformed images.
     */
    private final RequestOptions options;
    /**
     * Usable width after the card margins, that is the screen width minus 45dp; each image is
     * scaled to half of this value.
     */
    private int screenWidth;
    /**
     * Maps a resolved image URL to the picture's width and height. An entry is added on the first
     * successful load, and this code never removes entries.
     */
    private ArrayMap<String, PicSizeEntity> picSizeEntityArrayMap = new ArrayMap<>();

    public RecommendAuctionAdapter(@Nullable List<RecommendBean.DataBean> data, int screenWidthPx) {

        super(R.layout.item_recommend_auction, data);
        //屏幕宽度减去卡片外边距
        screenWidth = screenWidthPx - SizeUtils.dp2px(45);

        options = new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.ic_community_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBean.DataBean item) {

        LinearLayout shippingLl = helper.getView(R.id.shipping_ll);
        TextView shippingTv = helper.getView(R.id.shippingTv);
        TextView returnTv = helper.getView(R.id.returnTv);
        TextView earn_rate_tv = helper.getView(R.id.tv_earn_rate);

        if (TextUtils.isEmpty(item.getRate())) {
            earn_rate_tv.setVisibility(View.GONE);
        } else {
            earn_rate_tv.setVisibility(View.VISIBLE);
            earn_rate_tv.setText("赚" +item.getRate() + "%");
        }
        // The shipping/return strip shows when postage is zero or less, or when no-reason returns
        // apply. Inside the strip, the free-shipping label shows only when postage is not
        // positive. For example, postage 10 with no-reason returns shows the strip with only the
        // return label.
        if (item.getPostage() <= 0 || item.isNoReason()) {
            shippingLl.setVisibility(View.VISIBLE);
            if (item.getPostage() > 0) {
                shippingTv.setVisibility(View.GONE);
            } else {
                shippingTv.setVisibility(View.VISIBLE);
            }
            if (item.isNoReason()) {
                returnTv.setVisibility(View.VISIBLE);
            } else {
                returnTv.setVisibility(View.GONE);
            }
        } else {
            shippingLl.setVisibility(View.GONE);
        }
        // An item with neither id form is drawn as an empty placeholder. For any item, exactly one
        // of the two panels is visible.
        helper.setVisible(R.id.empty_ll, TextUtils.isEmpty(item.getId()) && TextUtils.isEmpty(item.get_id()));
        helper.setVisible(R.id.content_ll, !TextUtils.isEmpty(item.getId()) || !TextUtils.isEmpty(item.get_id()));
        helper.setText(R.id.tv_title, item.getTitle());
        TextView price_tv = helper.getView(R.id.tv_price);
        TextView introQiTv = helper.getView(R.id.tv_intro_qi);
        // With a bid above zero, the latest bid is shown as the price. Otherwise the minimum floor
        // price is shown together with the starting-price label.
        if (item.getLatestBid() > 0) {
            price_tv.setText(item.getLatestBid() + "");
            introQiTv.setVisibility(View.GONE);
        } else {
            price_tv.setText(item.getMinFloorPrice());
            introQiTv.setVisibility(View.VISIBLE);
        }
        ImageView iv_status = helper.getView(R.id.iv_status);
        // The time row is reset to visible first because a recycled card may have hidden it.
        helper.setVisible(R.id.ll_time, true);
        if ("auction_ing".equals(item.getAuctionStatus())) {//正在拍卖
            // Ongoing auctions show the status icon. Below it goes a countdown, or nothing once
            // the end time has passed on the server-corrected clock.
            iv_status.setVisibility(View.VISIBLE);
            //拍卖结束时间
            long auctionEnd = TimeUtils.UTCStringToLong(item.getAuctionEndAt());
            //System.currentTimeMillis()+APP.getInstance().getDifferenceTime()当前时间（使用获的的服务器时间）
            if (System.currentTimeMillis() + APP.getInstance().getDifferenceTime() >= auctionEnd) {//拍卖结束，未刷新显示
                // The auction has ended but the list has not been refreshed, so the countdown row
                // is hidden rather than showing a negative time.
                helper.setVisible(R.id.ll_time, false);
            } else {//拍卖中
                helper.setText(R.id.tv_time, "距结束还剩" + TimeUtils.getDayRemaintime(auctionEnd, 0));
            }
        } else {//已结束
            // Any status other than auction_ing, including null, is shown as ended.
            helper.setText(R.id.tv_time, "已结束");
            iv_status.setVisibility(View.GONE);
        }

        final ImageView imageView = helper.getView(R.id.iv_image);
        String images = item.getCoverKey();
        final String image = Contain.getImageUrl(mContext, images);
        ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, image), imageView);
        // The cache key is the resolved URL, the same key the listener reads and writes.
        PicSizeEntity picSizeEntity = picSizeEntityArrayMap.get(image);

        // With no cached size, or an entry whose isNull is true, the bitmap is loaded through
        // Glide so its real size can be measured once it is ready.
        if (picSizeEntity == null || picSizeEntity.isNull()) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(image)
                    .apply(options)
                    .thumbnail(0.2f)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            Log.e("RecommendAuctionAdapter", "图片加载失败：" + e.toString());
                            // Returning false leaves the failure to Glide's normal handling.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // The cache is checked again because another bind of the same URL may
                            // have stored the size while this load ran; only the first measured
                            // size is stored.
                            PicSizeEntity picSizeEntity = picSizeEntityArrayMap.get(Contain.getImageUrl(mContext, item.getCoverKey()));

                            if (picSizeEntity == null || picSizeEntity.isNull()) {


                                int width = resource.getWidth();
                                int height = resource.getHeight();

                                // The height is scaled to half the usable width while keeping the
                                // aspect ratio. For a usable width of 1000 px and a picture of
                                // 800x600, the result is 1000 / 2 * 600 / 800 = 375 px.
                                // Multiplying before the last division keeps integer rounding loss
                                // small.
                                int realHeight = screenWidth / 2 * height / width;
                                imageView.getLayoutParams().height = realHeight;
                                picSizeEntityArrayMap.put(Contain.getImageUrl(mContext, item.getCoverKey()), new PicSizeEntity(width, height));
                            }
                            // Returning false lets Glide still place the bitmap into the image
                            // view.
                            return false;
                        }
                    }).into(imageView);


        } else {

            // A cached size sets the height at once with the same formula, without measuring
            // again.
            int width = picSizeEntity.getPicWidth();
            int height = picSizeEntity.getPicHeight();

            int realHeight = screenWidth / 2 * height / width;
            imageView.getLayoutParams().height = realHeight;

        }


    }
}
