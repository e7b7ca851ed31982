/*
 * Declares Retrofit HTTP endpoints for auction goods: detail lookups, margin payment status, bids
 * on an item or in a live room, following users, recommendations and reminders. Each method
 * returns a cold RxJava Observable, so nothing is sent until subscription, and each subscription
 * sends a new request. Results come wrapped in Retrofit's Response, so a non-2xx status reaches
 * the subscriber as a Response with a null body, not as an error.
 */
package com.vellelio.juyiting.api;

import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.BeanVO.ProfessorBeanVO;
import com.vellelio.juyiting.bean.MarginPayBean;
import com.vellelio.juyiting.bean.SingleAuctionDetailBean;
import com.vellelio.juyiting.bean.SpecialDetailBean;
import com.vellelio.juyiting.bean.user.AttentionBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AuctionDetailAPI {
    /**
     * The id goes as a query parameter, and Retrofit leaves a null id out of the URL instead of
     * sending it empty.
     */
    @GET("api/auction-goods/special/detail")
    Observable<Response<ResponseData<SpecialDetailBean>>> requestSpecialDetail(
            @Query("id") String id);

    /**
     * Takes the same id parameter and returns the same SpecialDetailBean type as
     * requestSpecialDetail; only the path differs.
     */
    @GET("api/auction-goods/special/edit")
    Observable<Response<ResponseData<SpecialDetailBean>>> requestSpecialEdit(
            @Query("id") String id);

    //用来请求单个拍卖商品详情
    @GET("api/v2/auction-goods/{auctionGoods}/goods")
    Observable<Response<ResponseData<SingleAuctionDetailBean>>> requestAuctionGoodsDetail(
            @Path("auctionGoods") String auctionGoods);

    /**
     * Unlike most calls here, the body is parsed straight into MarginPayBean with no ResponseData
     * wrapper, so that bean's fields must match the top-level JSON.
     */
    @GET("api/v2/lvs/isPayMarginMoney")
    Observable<Response<MarginPayBean>> requestIsPay(@Query("auctionGoodsId") String auctionGoodsId);

    //出价
    @FormUrlEncoded
    @POST("api/auction-goods/{auctionGoods}/bid")
    Observable<Response<ResponseData<String>>> requestBid(
            @Path("auctionGoods") String id,
            @Field("bid") int bid
    );

    //直播间出价
    @FormUrlEncoded
    @POST("api/lvs/{lvsId}/bid")
    Observable<Response<ResponseData<String>>> requestLiveBid(
            @Path("lvsId") String lvsId,
            @Field("auctionGoodsId") String auctionGoodsId,
            @Field("bid") int bid
    );


    /**
     * Both user ids travel as form fields, and the reply carries an AttentionBean; the cancel call
     * below sends only the target id and gets a list back.
     */
    @POST("api/attention/ok")
    @FormUrlEncoded
    Observable<Response<ResponseData<AttentionBean>>> toAttention(@Field("from") String userId,
                                                                  @Field("to") String attentionUserId);

    @POST("api/attention/cancel")
    @FormUrlEncoded
    Observable<Response<ResponseData<List<ProfessorBeanVO>>>> toCancelAttention(@Field("id") String attentionUserId);

    //根据商品id查看推荐
    @GET("api/auction-goods/{auctionGoods}/recommend")
    Observable<Response<ResponseData<List<SpecialDetailBean.GoodsBean>>>> recommendAuction(
            @Path("auctionGoods") String auctionGoods);

    /**
     * The result is read as a plain String, which needs a converter that can produce String on the
     * Retrofit instance, because Retrofit's built-in converters only handle ResponseBody and Void.
     */
    @FormUrlEncoded
    @POST("api/auction-goods/remind")
    Observable<Response<String>> auctionRemind(
            @Field("id") String id,
            @Field("type") String type
    );

}
