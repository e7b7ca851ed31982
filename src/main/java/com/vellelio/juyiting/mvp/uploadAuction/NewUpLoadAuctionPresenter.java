/*
 * Sends auction publishing, editing, draft and lookup requests to the server and passes the
 * results to a NewUpLoadAuctionView. Each public method builds a Retrofit call from an
 * UpLoadAuctionAPI proxy, hands it to HttpController's service and handles the reply
 * asynchronously in an HttpResponseBodyCall. Success handlers mostly forward the response data or
 * message to a view method. Every failure handler shows the exception message as a short toast.
 * Only the two publish paths also call dismissLoging on failure.
 */
package com.vellelio.juyiting.mvp.uploadAuction;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.ShopAPI;
import com.vellelio.juyiting.api.UpLoadAuctionAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.AuctionDraftBean;
import com.vellelio.juyiting.bean.AuctionGoodsBean;
import com.vellelio.juyiting.bean.AuctionPostBean;
import com.vellelio.juyiting.bean.ClipTimeListBean;
import com.vellelio.juyiting.bean.ModifyAuction;
import com.vellelio.juyiting.bean.PublishWithMarginMoneyBean;
import com.vellelio.juyiting.mvp.orderDetail.OrderDetailContract;

public class NewUpLoadAuctionPresenter extends BasePresenter<NewUpLoadAuctionView> implements OrderDetailContract.IOrderDetailPresenter{
    public NewUpLoadAuctionPresenter(NewUpLoadAuctionView newUpLoadAuctionView) {
        super(newUpLoadAuctionView);
    }
    /**
     * Proxy for the auction endpoints. Every method below uses it except newPublishSingleAuction,
     * which builds its own local instance.
     */
    private UpLoadAuctionAPI Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(UpLoadAuctionAPI.class);
    private ShopAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(ShopAPI.class);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * 铺货拍卖
     * @param postGoodId
     * @param startTime
     * @param endTime
     * @param startPrice
     * @param addPrice
     * @param margin
     * @param freight
     * @param title
     * @param desc
     * @param isFreeFreight
     * @param coverImg
     * @param videos
     * @param introduces
     * @param freize_address
     * @param freight_info
     * @param buy_mode
     */
    public void publishSingleAuction(String postGoodId, String startTime,
                                     String endTime, int startPrice, int addPrice, int margin, double freight, String title,
                                     String desc, boolean isFreeFreight, String[] coverImg, String videos,
                                     String[] introduces, String freize_address, String freight_info, int buy_mode) {
        // TextUtils.isEmpty treats both null and "" as empty. With no video, the overload without
        // videos is used, and it also sends freize_address, freight_info and buy_mode. With a
        // video such as "a.mp4", the other overload sends videos but leaves those three fields
        // out.
        HttpController.getInstance().getService()
                .setRequsetApi(
                        TextUtils.isEmpty(videos)?
                                Api.uploadPersonalAuction(postGoodId, startTime, endTime, startPrice,
                                        addPrice, margin, freight, title, desc, isFreeFreight,
                                        coverImg, introduces, freize_address, freight_info, buy_mode):
                                Api.uploadPersonalAuction(postGoodId, startTime, endTime, startPrice,
                                        addPrice, margin, freight, title, desc, isFreeFreight,
                                        coverImg, videos, introduces))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> stringResponseData) {
                        // Only the server's message string reaches the view. The String payload in
                        // the response is not read.
                        getView().publishSuccess(stringResponseData.getMessage());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // The loading indicator is dismissed before the toast, so the screen is
                        // not left in a loading state after a failed request.
                        getView().dismissLoging();
                        ToastUtils.showShort(e.getMessage());

                    }
                });
    }

    /**
     * 上架拍卖
     * @param auctionPostBean
     */
    public void newPublishSingleAuction(AuctionPostBean auctionPostBean) {
        // A fresh UpLoadAuctionAPI is created on each call. Inside this method the local name api
        // shadows the ShopAPI field of the same name.
        UpLoadAuctionAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(UpLoadAuctionAPI.class);
        HttpController.getInstance().getService().setRequsetApi(api.publishAuctionWithMarginMoney(auctionPostBean))
                .call(new HttpResponseBodyCall<PublishWithMarginMoneyBean>() {
                    @Override
                    public void onSuccessBody(PublishWithMarginMoneyBean publishWithMarginMoneyBean) {
                        // A successful HTTP reply is not enough here: the body's own code must
                        // equal 200. Any other code, for example 500, is handled like a failure,
                        // so loading is dismissed and the body's message is toasted.
                        if(publishWithMarginMoneyBean.getCode() == 200) {
                            getView().newPublishRequest(publishWithMarginMoneyBean);
                        }else {
                            getView().dismissLoging();
                            ToastUtils.showShort(publishWithMarginMoneyBean.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().dismissLoging();
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * 获得最小拍卖时间
     */
    public void requestClipTimeList() {
        HttpController.getInstance().getService().setRequsetApi(Api.requestClipTimeList())
                .call(new HttpResponseBodyCall<ResponseData<ClipTimeListBean>>() {
                    @Override
                    public void onSuccessBody(ResponseData<ClipTimeListBean> clipTimeListBeanResponseData) {
                        // The data object is passed as returned, with no null check, so the view
                        // must handle a missing payload.
                        getView().requestClipTimeListSuccess(clipTimeListBeanResponseData.getData());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // No view method is called on failure, only the toast.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Uploads the draft described by auctionDraftBean. A successful reply is ignored, so only
     * failures are visible to the user, as a toast.
     */
    public void postToDraftBox(AuctionDraftBean auctionDraftBean) {
        HttpController.getInstance().getService().setRequsetApi(Api.uploadDraftBox(auctionDraftBean))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> stringResponseData) {
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * 单个已发布的拍品
     * @param spuId
     */
    public void getPulishedSingleAuctionData(String spuId) {
        // Fetches one published item by spuId and hands its data object to getSingleDataSuccess.
        HttpController.getInstance().getService().setRequsetApi(Api.getPublishedSingleAuctionData(spuId))
                .call(new HttpResponseBodyCall<ResponseData<AuctionGoodsBean>>() {
                    @Override
                    public void onSuccessBody(ResponseData<AuctionGoodsBean> auctionGoodsBeanResponseData) {
                        getView().getSingleDataSuccess(auctionGoodsBeanResponseData.getData());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());

                    }
                });
    }

    /**
     * 修改拍卖
     * @param id
     * @param postGoodId
     * @param startTime
     * @param endTime
     * @param startPrice
     * @param addPrice
     * @param margin
     * @param freight
     * @param title
     * @param desc
     * @param isFreeFreight
     * @param coverImg
     * @param introduces
     * @param freize_address
     * @param freight_info
     * @param allowBuy
     */
    public void modifyPublishedSingleAuction(String id, String postGoodId, String startTime, String endTime,
                                             int startPrice, int addPrice, int margin, double freight, String title,
                                             String desc, boolean isFreeFreight, String[] coverImg,
                                             String[] introduces, String freize_address, String freight_info, int allowBuy) {
        // The id goes as its own request argument. The other fields are packed into a
        // ModifyAuction body in the order of this method's parameters. No videos field is sent.
        HttpController.getInstance().getService(false)
                .setRequsetApi(Api.modifyPublishedSingleAuction(id,new ModifyAuction(postGoodId,startTime,
                        endTime,startPrice,addPrice,margin,freight,title,desc,isFreeFreight,coverImg,introduces, freize_address, freight_info, allowBuy)))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> publishPublicAuctionResponseData) {
                        // Editing reports through the same publishSuccess callback as publishing,
                        // so the view cannot tell the two results apart by callback alone.
                        getView().publishSuccess(publishPublicAuctionResponseData.getMessage());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // On this path a failure only shows the toast; dismissLoging is not
                        // called.
                        ToastUtils.showShort(e.getMessage());

                    }
                });
    }
}
