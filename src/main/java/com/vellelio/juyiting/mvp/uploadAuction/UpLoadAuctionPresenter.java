/*
 * Presenter that turns the auction-editing screen's actions into HTTP requests and sends each
 * result back to UpLoadAuctionView. Most public methods build a call on one of two Retrofit
 * interfaces and hand it to HttpController. In the HttpResponseBodyCall callbacks they pass the
 * response data to a view method, and in most failure paths they show the error message as a short
 * toast. The special-auction publish, upload and modify methods first push an image through
 * UploadQiNiuUtils and send their request only once the first returned URL is non-empty. Several
 * modify and sell calls hold a submit flag on the APP singleton while their request is pending.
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
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.api.ShopAPI;
import com.vellelio.juyiting.api.UpLoadAuctionAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.AmountBean;
import com.vellelio.juyiting.bean.AuctionClass;
import com.vellelio.juyiting.bean.BeanVO.payParmBean;
import com.vellelio.juyiting.bean.MarginMoneyBean;
import com.vellelio.juyiting.bean.ProductionDetail;
import com.vellelio.juyiting.bean.SpecialAuctionBean;
import com.vellelio.juyiting.bean.body.EditShopBody;
import com.vellelio.juyiting.mvp.orderDetail.OrderDetailContract;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.utils.UploadQiNiuUtils;

import io.github.pridavia.easypay.bean.Payment;

public class UpLoadAuctionPresenter extends BasePresenter<UpLoadAuctionView> implements OrderDetailContract.IOrderDetailPresenter {
    /**
     * Client for the auction endpoints, used by every request method except the two store-editing
     * ones.
     */
    private UpLoadAuctionAPI Api;
    /**
     * Client for shop endpoints; its name differs from Api only by case, and it serves
     * submitStoreIntroduction and submitStoreNickName.
     */
    private ShopAPI api;

    public UpLoadAuctionPresenter(UpLoadAuctionView view) {
        super(view);
        // Both clients come from the same host setting, Contain.HTTPCONFIG.HOST; only the Retrofit
        // interface differs.
        Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(UpLoadAuctionAPI.class);
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(ShopAPI.class);
    }

    /**
     * Only forwards to BasePresenter; no extra setup happens here.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Fetches auction categories; the body is parsed straight into AuctionClass rather than a
     * ResponseData wrapper, and a failed request produces no view callback.
     */
    public void requestCatergory() {
        HttpController.getInstance().getService().setRequsetApi(Api.getAuctionClassData())
                .call(new HttpResponseBodyCall<AuctionClass>() {
                    @Override
                    public void onFailed(HttpException ex) {
                    }

                    @Override
                    public void onSuccessBody(AuctionClass bean) {
                        getView().requestCatergorySuccess(bean);
                    }

                });
    }

    /**
     * Publishes a single auction item; both outcomes call dismissLoging before reporting.
     */
    public void publishSingleAuction(String token, final String name, String intro, final int lable, final int num, final int style, final double price, String endTime, String startTime,
                                     boolean isPublic, String[] urls, String videa, String[] picUrl, String remark) {
        // TextUtils.isEmpty treats null and "" alike. With videa empty, the overload that takes
        // remark is used; otherwise the overload taking videa is chosen, and it has no remark
        // argument. Example: videa = null selects the remark overload.
        HttpController.getInstance().getService()
                .setRequsetApi(TextUtils.isEmpty(videa) ? Api.uploadPersonalAuction(token, name, intro, lable, num, style, price, endTime, startTime, isPublic, urls, picUrl, remark)
                        : Api.uploadPersonalAuction(token, name, intro, lable, num, style, price, endTime, startTime, isPublic, urls, videa, picUrl))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onFailed(HttpException ex) {
                        getView().dismissLoging();
                        ToastUtils.showShort(ex.getMessage());
                    }

                    @Override
                    public void onSuccessBody(ResponseData<String> bean) {
                        getView().dismissLoging();
                        // Passes the whole ResponseData, not only getData(), to the view.
                        getView().publishSuccess(bean);
                    }

                });
    }

    public void modifyPublishedSingleAuction(String token, String title, String intro, String numId, int count, int freight, int isFree, double price, String start, String end, boolean top_is,
                                             String[] imgs, String[] details, String back_notice) {
    }


    /**
     * The argument order changes when payParmBean is built: the constructor gets (num, mouth,
     * couponId, style) while this method takes (num, mouth, style, couponId).
     */
    public void payMarginMoney(String num, String mouth, Payment style, String couponId) {
        HttpController.getInstance().getService(false)
                .setRequsetApi(Api.payAuctionMarginMoney(new payParmBean(num, mouth, couponId, style)))
                .call(new HttpResponseBodyCall<ResponseData<MarginMoneyBean>>() {
                    @Override
                    public void onFailed(HttpException ex) {
                        ToastUtils.showShort(ex.getMessage());
                    }

                    @Override
                    public void onSuccessBody(ResponseData<MarginMoneyBean> bean) {
                        // Only the unwrapped MarginMoneyBean reaches the view.
                        getView().toPayMarginMoney(bean.getData());
                    }

                });
    }

    /**
     * Creates a special auction; start and end are arrays passed through unchanged, and success
     * hands the response's data string to uploadSuccess.
     */
    public void addSpecialAuction(String title, String cover, String category, String content, int paiLimit, int paiTime, double marginMoney, String[] start, String[] end, String notice) {
        HttpController.getInstance().getService()
                .setRequsetApi(Api.addSpecialAuction(title, cover, category, content, paiLimit, paiTime, marginMoney, start, end, notice))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onFailed(HttpException ex) {
                        getView().dismissLoging();
                        ToastUtils.showShort(ex.getMessage());

                    }

                    @Override
                    public void onSuccessBody(ResponseData<String> bean) {
                        getView().dismissLoging();
                        getView().uploadSuccess(bean.getData());
                    }

                });
    }

    /**
     * Deletes a special auction by id; success only toasts the server's message and calls no view
     * method.
     */
    public void delSpecialAuction(String id) {
        HttpController.getInstance().getService()
                .setRequsetApi(Api.delSpecialAuction(id))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onFailed(HttpException ex) {
                        getView().dismissLoging();
                        ToastUtils.showShort(ex.getMessage());
                    }

                    @Override
                    public void onSuccessBody(ResponseData<String> bean) {
                        ToastUtils.showShort(bean.getMessage());
                    }

                });
    }

    /**
     * Uploads the cover image first, then sends the special auction with the first URL the upload
     * returns. The request is built inside the upload callback, so it is sent only after
     * UploadImage reports its URLs.
     */
    public void uploadSpecialAuction(String token, String tile, String content, int num, String category, String start, String url) {
        UploadQiNiuUtils.UploadImage(url, (urls) -> {
            // A null result or an empty first URL stops here: the loading state is dismissed and
            // no request is sent. Example: urls = {""} stops, while urls = {"a"} continues with
            // "a".
            if (urls == null || TextUtils.isEmpty(urls[0])) {
                getView().dismissLoging();

            } else {
                HttpController.getInstance().getService()
                        .setRequsetApi(Api.uploadSpecialAuction(token, tile, num, content, category, start, urls[0]))
                        .call(new HttpResponseBodyCall<ResponseData<String>>() {
                            @Override
                            public void onFailed(HttpException ex) {
                                getView().dismissLoging();
                                ToastUtils.showShort(ex.getMessage());
                            }

                            @Override
                            public void onSuccessBody(ResponseData<String> bean) {
                                getView().uploadSuccess(bean.getData());
                            }

                        });
            }
        });
    }


    /**
     * Loads a special auction for editing and hands its data to requestSpecialEditSuccess, which
     * requestPublishSpecialData also uses.
     */
    public void requestSpecialEdit(String id) {


        HttpController.getInstance().getService()
                .setRequsetApi(Api.requestSpecialEdit(id))
                .call(new HttpResponseBodyCall<ResponseData<SpecialAuctionBean>>() {
                    @Override
                    public void onFailed(HttpException ex) {
                        ToastUtils.showShort(ex.getMessage());
                    }

                    @Override
                    public void onSuccessBody(ResponseData<SpecialAuctionBean> bean) {
                        getView().requestSpecialEditSuccess(bean.getData());
                    }

                });
    }


    /**
     * Same upload-then-request flow as uploadSpecialAuction, but it publishes with the isPublic
     * flag and the item ids, and it reports through publishSuccess.
     */
    public void publishSpecialData(String token, String title, String content, String category, int paiLimit, String end, String notice, boolean isPublic, String url, String[] ids) {
        UploadQiNiuUtils.UploadImage(url, (urls) -> {
            if (urls == null || TextUtils.isEmpty(urls[0])) {
                getView().dismissLoging();

            } else {
                HttpController.getInstance().getService()
                        .setRequsetApi(Api.publishSpecialAuction(token, title, content, category, paiLimit, end, notice, isPublic, urls[0], ids))
                        .call(new HttpResponseBodyCall<ResponseData<String>>() {
                            @Override
                            public void onFailed(HttpException ex) {
                                ToastUtils.showShort(ex.getMessage());
                            }

                            @Override
                            public void onSuccessBody(ResponseData<String> bean) {
                                getView().publishSuccess(bean);
                            }

                        });
            }
        });
    }

    /**
     * Saves an auction's data under auctionId; s and atr are forwarded unchanged to
     * saveSpecialAuctionData.
     */
    public void saveAuctionData(String s, String auctionId, String atr) {
        HttpController.getInstance().getService().setRequsetApi(Api.saveSpecialAuctionData(s, auctionId, atr))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> stringResponseData) {
                        getView().saveSuccess(stringResponseData.getData());
                    }

                    @Override
                    public void onFailed(HttpException exception) {
                        ToastUtils.showShort(exception.getMessage());
                    }
                });
    }

    /**
     * Published counterpart of saveAuctionData without atr; it reports through the same
     * saveSuccess callback, so the view cannot tell the two apart.
     */
    public void savePublishedAuctionData(String s, String auctionId) {
        HttpController.getInstance().getService().setRequsetApi(Api.savePublishedSpecialAuctionData(s, auctionId))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> stringResponseData) {
                        getView().saveSuccess(stringResponseData.getData());
                    }

                    @Override
                    public void onFailed(HttpException exception) {
                        ToastUtils.showShort(exception.getMessage());
                    }
                });
    }

    /**
     * Loads one auction item; failure only shows a toast, unlike getPulishedSingleAuctionData,
     * which also calls getSingleDataFail.
     */
    public void getSingleAuctionData(String aucId) {
        HttpController.getInstance().getService().setRequsetApi(Api.getSingleAuctionData(aucId))
                .call(new HttpResponseBodyCall<ResponseData<SpecialAuctionBean.AuctionGoodsBean>>() {
                    @Override
                    public void onSuccessBody(ResponseData<SpecialAuctionBean.AuctionGoodsBean> bean) {
                        getView().getSingleDataSuccess(bean.getData());
                    }

                    @Override
                    public void onFailed(HttpException exception) {
                        ToastUtils.showShort(exception.getMessage());
                    }
                });
    }


    /**
     * Sends an edited auction item; success passes the response data to uploadSuccess, the same
     * callback used by addSpecialAuction and uploadSpecialAuction.
     */
    public void modifyAuctionData(String token, String id, String title, String intro, String end, int num, int limit, double price, String[] urls, String[] pics, String notice) {
        HttpController.getInstance().getService()
                .setRequsetApi(Api.modifyAuctionData(token, id, title, intro, end, num, limit, price, urls, pics, notice))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> bean) {
                        getView().uploadSuccess(bean.getData());
                    }

                    @Override
                    public void onFailed(HttpException ex) {
                        ToastUtils.showShort(ex.getMessage());
                    }

                });
    }

    /**
     * Fetches the margin amount; as in requestCatergory, the body is an unwrapped AmountBean and
     * failure triggers no callback.
     */
    public void requestMarginMoney() {
        HttpController.getInstance().getService().setRequsetApi(Api.requestMarginMoney())
                .call(new HttpResponseBodyCall<AmountBean>() {
                    @Override
                    public void onFailed(HttpException ex) {
                    }

                    @Override
                    public void onSuccessBody(AmountBean bean) {
                        getView().getMarginMoneySuccess(bean);
                    }

                });
    }

    /**
     * Loads a published auction item; on failure the message is both toasted and passed to
     * getSingleDataFail.
     */
    public void getPulishedSingleAuctionData(String aucId) {
        HttpController.getInstance().getService().setRequsetApi(Api.getPublishedSingleAuctionData(aucId))
                .call(new HttpResponseBodyCall<ResponseData<SpecialAuctionBean.AuctionGoodsBean>>() {
                    @Override
                    public void onSuccessBody(ResponseData<SpecialAuctionBean.AuctionGoodsBean> bean) {
                        getView().getSingleDataSuccess(bean.getData());
                    }

                    @Override
                    public void onFailed(HttpException exception) {
                        ToastUtils.showShort(exception.getMessage());
                        getView().getSingleDataFail(exception.getMessage());

                    }
                });
    }

    /**
     * Loads the published special auction for the token; the result goes to
     * requestSpecialEditSuccess, so the view handles it the same way as requestSpecialEdit.
     */
    public void requestPublishSpecialData(String token) {
        HttpController.getInstance().getService()
                .setRequsetApi(Api.requestPublishedSpecialData(token))
                .call(new HttpResponseBodyCall<ResponseData<SpecialAuctionBean>>() {
                    @Override
                    public void onFailed(HttpException ex) {
                        ToastUtils.showShort(ex.getMessage());
                    }

                    @Override
                    public void onSuccessBody(ResponseData<SpecialAuctionBean> bean) {
                        getView().requestSpecialEditSuccess(bean.getData());
                    }

                });
    }

    /**
     * Upload-then-request flow for a published special auction; it differs from publishSpecialData
     * in the endpoint and in using getService(false).
     */
    public void modifySpecialData(String token, String title, String content, String category, int paiLimit, String end, String notice, boolean isPublic, String url, String[] ids) {
        UploadQiNiuUtils.UploadImage(url, (urls) -> {
            if (urls == null || TextUtils.isEmpty(urls[0])) {
                getView().dismissLoging();

            } else {
                HttpController.getInstance().getService(false)
                        .setRequsetApi(Api.modifyPublishedSpecialAuction(token, title, content, category, paiLimit, end, notice, isPublic, urls[0], ids))
                        .call(new HttpResponseBodyCall<ResponseData<String>>() {
                            @Override
                            public void onFailed(HttpException ex) {
                                ToastUtils.showShort(ex.getMessage());
                            }

                            @Override
                            public void onSuccessBody(ResponseData<String> bean) {
                                getView().publishSuccess(bean);
                            }

                        });
            }
        });
    }

    /**
     * Sets the application-wide submit flag before sending and clears it in both callbacks, so the
     * flag is true only while this request is pending.
     */
    public void modifyUnPublishSpecialData(String token, String title, String content, String start, String end, String paiLimit, String imgs, String notice) {
        APP.getInstance().setFromSubmit(true);
        HttpController.getInstance().getService()
                .setRequsetApi(Api.modifyUnPublishSpecial(token, title, content, start, end, paiLimit, imgs, notice))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onFailed(HttpException ex) {
                        APP.getInstance().setFromSubmit(false);
                        ToastUtils.showShort(ex.getMessage());
                    }

                    @Override
                    public void onSuccessBody(ResponseData<String> bean) {
                        APP.getInstance().setFromSubmit(false);
                        getView().modifySuccess(bean.getData());
                    }

                });
    }

    /**
     * Published counterpart of modifyUnPublishSpecialData with the same flag handling; both report
     * through modifySuccess.
     */
    public void modifyPublishedSpecialData(String token, String title, String content, String start, String end, String paiLimit, String imgs, String notice) {
        APP.getInstance().setFromSubmit(true);
        HttpController.getInstance().getService()
                .setRequsetApi(Api.modifyPublishedSpecial(token, title, content, start, end, paiLimit, imgs, notice))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onFailed(HttpException ex) {
                        APP.getInstance().setFromSubmit(false);
                        ToastUtils.showShort(ex.getMessage());
                    }

                    @Override
                    public void onSuccessBody(ResponseData<String> bean) {
                        APP.getInstance().setFromSubmit(false);
                        getView().modifySuccess(bean.getData());
                    }

                });
    }

    /**
     * Marks a personal auction as sold while holding the submit flag; here the flag is cleared
     * after the toast or the view callback rather than before.
     */
    public void doSellPersonal(String token) {
        APP.getInstance().setFromSubmit(true);
        HttpController.getInstance().getService().setRequsetApi(Api.doPersonalSold(token))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onFailed(HttpException ex) {
                        ToastUtils.showShort(ex.getMessage());
                        APP.getInstance().setFromSubmit(false);
                    }

                    @Override
                    public void onSuccessBody(ResponseData<String> bean) {
                        getView().soldSuccess(bean.getData());
                        APP.getInstance().setFromSubmit(false);
                    }

                });

    }


    /**
     * Fetches the server time as a string; success passes it to getTimeSuccess and failure calls
     * getTimeFail with no message.
     */
    public void getServeTime() {
        HttpController.getInstance().getService().setRequsetApi(Api.getServeTime())
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onFailed(HttpException ex) {
                        getView().getTimeFail();
                    }

                    @Override
                    public void onSuccessBody(ResponseData<String> bean) {
                        getView().getTimeSuccess(bean.getData());
                    }

                });
    }


    /**
     * Loads an art production's detail; its failure path shares getTimeFail with getServeTime.
     */
    public void getArtProductionData(String productionId) {
        HttpController.getInstance().getService().setRequsetApi(Api.getArtProductionData(productionId))
                .call(new HttpResponseBodyCall<ResponseData<ProductionDetail>>() {
                    @Override
                    public void onFailed(HttpException ex) {
                        getView().getTimeFail();
                    }

                    @Override
                    public void onSuccessBody(ResponseData<ProductionDetail> bean) {
                        getView().getArtProductionDataSuccess(bean.getData());
                    }

                });
    }

    /**
     * Edits the store introduction through the shop API. The body carries only intro, and the view
     * receives the submitted text rather than anything from the String response.
     */
    public void submitStoreIntroduction(final String intro) {
        EditShopBody body = new EditShopBody();
        body.setIntro(intro);
        HttpController.getInstance()
                .getService()
                .setRequsetApi(api.editShopData(body))
                .call(new HttpResponseBodyCall<String>() {

                    @Override
                    public void onFailed(HttpException ex) {
                        T.showShort(getContext(), ex.getMessage());
                    }

                    @Override
                    public void onSuccessBody(String response) {
                        getView().modifyProfileSuccess(intro);
                    }
                });
    }

    /**
     * Same as submitStoreIntroduction but sets only the name; nickName is final so the anonymous
     * callback can capture it and hand it to modifyNickNameSuccess.
     */
    public void submitStoreNickName(final String nickName) {
        EditShopBody body = new EditShopBody();
        body.setName(nickName);
        HttpController.getInstance()
                .getService()
                .setRequsetApi(api.editShopData(body))
                .call(new HttpResponseBodyCall<String>() {

                    @Override
                    public void onFailed(HttpException ex) {
                        T.showShort(getContext(), ex.getMessage());
                    }

                    @Override
                    public void onSuccessBody(String response) {
                        getView().modifyNickNameSuccess(nickName);
                    }
                });
    }
}
