/*
 * Loads paged goods lists for the live room, the user's shop and auction items, and hands each
 * result to an AddGoodsView. All five methods use the same LiveAPI proxy and the same page size,
 * so pnum only chooses the page. Shop goods from getGoodsList and searchShopGoods arrive through
 * requestShopGoodsSuccess, and live-room goods through getDataSuccess. Both auction lists arrive
 * through getAuctionsDataSuccess. Failures are split the same way: goods errors go to
 * requestDataFail and auction errors to requestAuctionsDataFail.
 */
package com.vellelio.juyiting.mvp.addgoods;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.LiveAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.AddAuctionsData;
import com.vellelio.juyiting.bean.AddGoodsData;
import com.vellelio.juyiting.bean.live.GoodsArrayBean;

import java.util.List;

public class AddGoodsPresenter extends BasePresenter<AddGoodsView> {

    /**
     * This value is sent as the page-size argument of every list request in this class, so
     * changing it changes the size of all five lists at once.
     */
    private int pageSize = 10;
    private LiveAPI Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(LiveAPI.class);

    public AddGoodsPresenter(AddGoodsView view) {
        super(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    //店铺商品列表 直播间
    public void requestGoodsList(int pnum, String keywords, String[] itemArray){
        // The item array is sent as a JSON array string, for example {"a","b"} becomes ["a","b"].
        // A null array leaves json null, and that null is what goodsList receives.
        Gson gson = new Gson();
        String json = null;
        if (itemArray != null){
            json = gson.toJson(itemArray);
        }

        HttpController.getInstance().getService().setRequsetApi(Api.goodsList(pnum,pageSize,keywords,json))
                .call(new HttpResponseBodyCall<AddGoodsData>() {
                    @Override
                    public void onSuccessBody(AddGoodsData data) {
                        getView().getDataSuccess(data);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().requestDataFail(e.getMessage());
                    }
                });
    }

    //我的店铺商品
    public void getGoodsList(int pnum,String keywords){
        // The fourth argument is always the fixed string "0", so callers of this method cannot
        // vary it.
        HttpController.getInstance().getService().setRequsetApi(Api.getGoodsList(pnum,pageSize,keywords,"0"))
                .call(new HttpResponseBodyCall<ResponseData<List<GoodsArrayBean>>>() {

                    @Override
                    public void onSuccessBody(ResponseData<List<GoodsArrayBean>> data) {
                        getView().requestShopGoodsSuccess(data);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().requestDataFail(e.getMessage());
                    }
                });
    }

    //拍卖主播拍品列表
    public void requestAuctionGoodsList(int pnum, String keywords, String[] itemArray) {
        // Converts the item array in the same way as requestGoodsList.
        Gson gson = new Gson();
        String json = null;
        if (itemArray != null){
            json = gson.toJson(itemArray);
        }

        HttpController.getInstance().getService().setRequsetApi(Api.auctionGoodsList(pnum,pageSize,keywords,json))
                .call(new HttpResponseBodyCall<AddAuctionsData>() {
                    @Override
                    public void onSuccessBody(AddAuctionsData data) {
                        getView().getAuctionsDataSuccess(data);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().requestAuctionsDataFail(e.getMessage());
                    }
                });
    }
    //拍卖主播拍品列表
    public void getAuctionGoodsList(int pnum, String keywords) {

        // Unlike requestAuctionGoodsList, this sends no item array. Both auction methods share the
        // same view callbacks, so the view cannot tell which one produced a result.
        HttpController.getInstance().getService().setRequsetApi(Api.getAuctionGoodsList(pnum,pageSize,keywords))
                .call(new HttpResponseBodyCall<AddAuctionsData>() {
                    @Override
                    public void onSuccessBody(AddAuctionsData data) {
                        getView().getAuctionsDataSuccess(data);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().requestAuctionsDataFail(e.getMessage());
                    }
                });
    }

    //我的店铺商品搜索
    public void searchShopGoods(int pNum,int channelId,String keywords){
        // channelId is passed through unchanged. The result goes to the same
        // requestShopGoodsSuccess used by getGoodsList, so search results and plain listings reach
        // the view the same way.
        HttpController.getInstance().getService().setRequsetApi(Api.searchGoods(pNum,pageSize,channelId,keywords))
                .call(new HttpResponseBodyCall<ResponseData<List<GoodsArrayBean>>>() {

                    @Override
                    public void onSuccessBody(ResponseData<List<GoodsArrayBean>> data) {
                        getView().requestShopGoodsSuccess(data);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().requestDataFail(e.getMessage());
                    }
                });
    }

}
