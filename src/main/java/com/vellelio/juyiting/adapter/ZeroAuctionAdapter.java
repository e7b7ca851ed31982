/*
 * Binds auction lots into list rows and lets a signed-in user turn the start reminder on or off
 * for a lot that has not started. convert chooses the price label, colour, status icon and the
 * two-line time text from the lot's auction status, and loads the first photo. A click on the
 * status icon of a not-started lot either sends the user to login or posts a reminder request
 * through the nested Retrofit interface. It then flips the lot's local reminded flag and rebinds
 * the row without waiting for the response.
 */
package com.vellelio.juyiting.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.ZeroAuction;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.widget.MoneyTextView;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class ZeroAuctionAdapter extends BaseQuickAdapter<ZeroAuction, BaseViewHolder> {

    /**
     * One Retrofit service per adapter instance, created against the configured host when the
     * adapter is constructed.
     */
    private final Api api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(Api.class);

    public ZeroAuctionAdapter(@Nullable List<ZeroAuction> data) {
        super(R.layout.item_zero_auction, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZeroAuction item) {
        helper.setText(R.id.title_tv, item.getTitle());

        MoneyTextView moneyTextView = helper.getView(R.id.money_tv);
        TextView tipTextView = helper.getView(R.id.tip_tv);
        TextView timeTextView = helper.getView(R.id.time_tv);
        ImageView statusImageView = helper.getView(R.id.status_iv);
        ImageView auctionImageView = helper.getView(R.id.auction_iv);
        String auctionStatus = item.getAuctionStatus();
        // Any status other than these two leaves the price, tip, time and icon views as the
        // recycled holder last set them.
        if ("not_started".equals(auctionStatus)) {
            statusImageView.setImageResource(item.isReminded() ? R.mipmap.icon_time_sel : R.mipmap.icon_time_nor);
            tipTextView.setText(item.isReminded() ? "已提醒" : "提醒我");
            moneyTextView.setText(item.getFloorPrice());
            moneyTextView.setSymbol("起拍价￥");

            String auctionStartAt = TimeUtils.UTCStringToCashTime(item.getAuctionStartAt());
            timeTextView.setText(item.getPv() + "感兴趣\n" + auctionStartAt + "开始");

            moneyTextView.setTextColor(ContextCompat.getColor(mContext, R.color.text_999999));
        } else if ("auction_ing".equals(auctionStatus)) {
            // getMyBid must be empty or numeric, since Double.parseDouble throws
            // NumberFormatException otherwise. "0.00" parses to zero and gives the unselected
            // icon, while "12.5" gives the selected one.
            statusImageView.setImageResource(TextUtils.isEmpty(item.getMyBid()) || Double.parseDouble(item.getMyBid()) == 0 ? R.mipmap.ic_auction_nor : R.mipmap.ic_auction_sel);
            tipTextView.setText("立即拍");
            moneyTextView.setSymbol("当前价￥");

            String auctionEndAt = TimeUtils.UTCStringToCashTime(item.getAuctionEndAt());
            timeTextView.setText(item.getBidNum() + "人出价\n" + auctionEndAt + "结束");
            // Before anyone has bid, the latest bid is empty and the floor price is shown in its
            // place.
            moneyTextView.setText(!TextUtils.isEmpty(item.getLatestBid()) ? item.getLatestBid() : item.getFloorPrice());

            moneyTextView.setTextColor(ContextCompat.getColor(mContext, R.color.price_color));
        }

        List<String> photoKeys = item.getPhotoKeys();
        // Only the first photo key is loaded. A null or empty list leaves the image view with its
        // previous content.
        if (photoKeys != null) {
            if (photoKeys.size() > 0) {
                Glide.with(mContext).load(Contain.getImageUrl(mContext, photoKeys.get(0))).into(auctionImageView);
            }
        }

        // The position and the status are captured at bind time, and the click handler works from
        // these copies.
        int itemLayoutPosition = helper.getLayoutPosition();
        String goodsId = item.getId();
        statusImageView.setOnClickListener(v -> {
            if ("not_started".equals(auctionStatus)) {
                if (!LoginManager.getInstance().isLogin()) {
                    LoginManager.getInstance().toLogin(mContext);
                } else {
                    auctionRemind(item.getId());
                    // The flag is flipped as soon as the request is sent. Both request callbacks
                    // are empty, so a failed request does not restore the old value.
                    item.setReminded(!item.isReminded());
                    notifyItemChanged(itemLayoutPosition);
                }
            }
        });
    }

    /**
     * Adding 0.5 before the cast rounds to the nearest pixel. At density 2.75, 10dp gives 27.5 +
     * 0.5 = 28.0, which becomes 28.
     */
    public static int dp2px(Context context, float dpVal) {
        return (int) (context.getResources().getDisplayMetrics().density * dpVal + 0.5f);
    }

    /**
     * The request is posted with the type fixed as "goods". Its response and any failure are
     * ignored.
     */
    public void auctionRemind(String id) {
        HttpController.getInstance().getService().setRequsetApi(api.auctionRemind(
                id, "goods")).call(new HttpResponseBodyCall<String>() {
            @Override
            public void onSuccessBody(String o) {

            }

            @Override
            public void onFailed(HttpException exception) {

            }
        });
    }

    /**
     * Sends both values as form fields in a POST, and returns the raw Retrofit response as an
     * RxJava Observable.
     */
    interface Api {

        /**
         * 拍品加关注
         *
         * @param id   拍品id
         * @param type 类型
         */
        @FormUrlEncoded
        @POST("api/auction-goods/remind")
        Observable<Response<String>> auctionRemind(@Field("id") String id, @Field("type") String type);
    }
}
