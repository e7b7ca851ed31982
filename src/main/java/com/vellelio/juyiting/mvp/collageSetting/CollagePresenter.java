/*
 * Loads paged goods lists, deletes or invalidates a collage entry, and checks the edit status
 * through CollageAPI, reporting each result to a CollageView. Each request method hands its API
 * call to the shared HttpController service and answers through callbacks on the view. The two
 * list loaders treat page 1 as a fresh load that replaces the shown data, and any other page as
 * one to append. Most failures go to the shared requestDataFail callback; only the edit-status
 * check has its own.
 */
package com.vellelio.juyiting.mvp.collageSetting;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.CollageAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.CollageGoodsBean;
import com.vellelio.juyiting.bean.live.GoodsArrayBean;

import java.util.List;

public class CollagePresenter extends BasePresenter<CollageView> {

    /**
     * The page size sent by requestGollageGoods; requestGoods sends no page size.
     */
    private int pageSize = 10;

    private CollageAPI Api;

    public CollagePresenter(CollageView view) {
        super(view);
        Api = RetrofitClient
                .getApi(Contain.HTTPCONFIG.HOST)
                .create(CollageAPI.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * The callback keeps pageIndex. A value of 1 sends the result to setDataSuccess to replace the
     * list, while a value such as 2 sends it to addDataSuccess to append.
     */
    public void requestGollageGoods(int pageIndex,String lotNum){
        HttpController
                .getInstance()
                .getService()
                .setRequsetApi(Api.requestGollageGoods(pageIndex,pageSize,lotNum))
                .call(new HttpResponseBodyCall<CollageGoodsBean>(){

                    @Override
                    public void onSuccessBody(CollageGoodsBean result) {
                        if (pageIndex == 1){
                            getView().setDataSuccess(result);
                        }else{
                            getView().addDataSuccess(result);

                        }

                    }

                    @Override
                    public void onFailed(HttpException exception) {


                        getView().requestDataFail(exception.getMessage());
                    }
                });
    }

    /**
     * Uses the same rule as requestGollageGoods: page 1 replaces and later pages append. Here,
     * though, the whole ResponseData wrapper goes to the view, and liveId and keyword are passed
     * through unchanged.
     */
    public void requestGoods(int pageIndex,String liveId,String keyword) {
        HttpController
                .getInstance()
                .getService()
                .setRequsetApi(Api.goodsAddList(pageIndex,liveId,keyword))
                .call(new HttpResponseBodyCall<ResponseData<List<GoodsArrayBean>>>(){

                    @Override
                    public void onSuccessBody(ResponseData<List<GoodsArrayBean>> result) {
                        if (pageIndex == 1){
                            getView().setGoodsDataSuccess(result);
                        }else{
                            getView().addGoodsDataSuccess(result);

                        }
                    }

                    @Override
                    public void onFailed(HttpException exception) {

                        getView().requestDataFail(exception.getMessage());
                    }
                });
    }

    /**
     * position is not sent to the server. It is carried through the callback so the view knows
     * which list row the deleted item occupied.
     */
    public void deleteCollage(String id,int position){
        HttpController
                .getInstance()
                .getService()
                .setRequsetApi(Api.deleteCollage(id))
                .call(new HttpResponseBodyCall<ResponseData<String>>(){

                    @Override
                    public void onSuccessBody(ResponseData<String> result) {
                        // The response code is not checked here; the view gets the full
                        // ResponseData to inspect.
                        getView().deleteCollageSuccess(result,position);

                    }

                    @Override
                    public void onFailed(HttpException exception) {


                        getView().requestDataFail(exception.getMessage());

                    }
                });

    }

    /**
     * Works like deleteCollage but calls the invalidate endpoint; position again travels only to
     * invalidCollageSuccess.
     */
    public void invalidCollage(String id,int position){
        HttpController
                .getInstance()
                .getService()
                .setRequsetApi(Api.invalidCollage(id))
                .call(new HttpResponseBodyCall<ResponseData<String>>(){

                    @Override
                    public void onSuccessBody(ResponseData<String> result) {
                        getView().invalidCollageSuccess(result,position);

                    }

                    @Override
                    public void onFailed(HttpException exception) {


                        getView().requestDataFail(exception.getMessage());

                    }
                });

    }

    /**
     * Reports through its own pair of callbacks, so its failure stays separate from the list and
     * item errors sent to requestDataFail.
     */
    public void requestEditStatus(String liveId){
        HttpController
                .getInstance()
                .getService()
                .setRequsetApi(Api.requestEditStatus(liveId))
                .call(new HttpResponseBodyCall<ResponseData<Boolean>>(){

                    @Override
                    public void onSuccessBody(ResponseData<Boolean> result) {

                        getView().requestEditStatusSuccess(result);

                    }

                    @Override
                    public void onFailed(HttpException exception) {

                        getView().requestEditStatusFail(exception.getMessage());

                    }
                });
    }


}
