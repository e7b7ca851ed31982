/*
 * Binds auction goods rows, each showing a title, a price, an end-time label and the first photo,
 * to the item_last_auction layout. The price is the latest bid when one exists, otherwise the
 * floor price. The adapter also owns a Retrofit service, built when the adapter is created.
 * auctionRemind uses it to post a remind request for one goods id through HttpController. dp2px is
 * a standalone static conversion helper.
 */
package com.vellelio.juyiting.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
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
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.LastAuction;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.widget.MoneyTextView;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class LastAuctionAdapter extends BaseQuickAdapter<LastAuction.AuctionGoodsArrBean, BaseViewHolder> {
    /**
     * Built once per adapter instance against Contain.HTTPCONFIG.HOST and reused by every
     * auctionRemind call.
     */
    private final Api api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(Api.class);

    public LastAuctionAdapter(@Nullable List<LastAuction.AuctionGoodsArrBean> data) {
        super(R.layout.item_last_auction, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LastAuction.AuctionGoodsArrBean item) {
        helper.setText(R.id.title_tv, item.getTitle());
        MoneyTextView moneyTv = helper.getView(R.id.money_tv);
        TextView bidTv = helper.getView(R.id.bid_tv);
        TextView timeTv = helper.getView(R.id.time_tv);
        ImageView auctionIv = helper.getView(R.id.auction_iv);
        // An empty or null latest bid falls back to the floor price. For example, latest bid ""
        // with floor price "100" shows 100.
        if (!TextUtils.isEmpty(item.getLatestBid())) {
            moneyTv.setText(item.getLatestBid());
        } else {
            moneyTv.setText(item.getFloorPrice());
        }
        String endTime = TimeUtils.UTCStringToCashTime(item.getAuctionEndAt());
        // Only the part of the converted end time from index 6 on is shown, between fixed prefix
        // and suffix text. An 11-character result therefore keeps its last 5 characters. Empty
        // results, or results of 6 characters or fewer, blank the label so a recycled row does not
        // keep an older time.
        if (!TextUtils.isEmpty(endTime) && endTime.length() > 6) {
            timeTv.setText("今天" + endTime.substring(6) + "结束");
        } else {
            timeTv.setText("");
        }
        // Only the first photo key is loaded. Rows with a null or empty key list get the image
        // cleared.
        if (item.getPhotoKeys() != null && item.getPhotoKeys().size() > 0)
            Glide.with(mContext).load(Contain.getImageUrl(mContext, item.getPhotoKeys().get(0)))
                    .into(auctionIv);
        else
            Glide.with(mContext).clear(auctionIv);
    }


    /**
     * Multiplies dp by the screen density and adds 0.5 before truncating, which rounds to the
     * nearest pixel. For example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Posts the given id with the type field fixed to "goods", using the shared api instance.
     */
    public void auctionRemind(String id) {
        HttpController.getInstance().getService()
                .setRequsetApi(api.auctionRemind(id, "goods"))
                .call(new HttpResponseBodyCall<String>() {
                    @Override
                    public void onSuccessBody(String s) {

                    }

                    @Override
                    public void onFailed(HttpException e) {

                    }
                });
    }

    /**
     * Declares the form-encoded POST whose id and type become form fields. The raw Response is
     * wrapped in an Observable for HttpController to run.
     */
    interface Api {

        @FormUrlEncoded
        @POST("api/auction-goods/remind")
        Observable<Response<String>> auctionRemind(@Field("id") String id, @Field("type") String type);
    }
}
