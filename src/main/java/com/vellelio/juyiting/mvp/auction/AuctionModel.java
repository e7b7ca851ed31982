/*
 * Performs the auction list request for AuctionPresenter. It builds an AuctionAPI client at
 * construction and reports each result back through the presenter that owns it: requestDataSuccess
 * with the parsed AuctionBean, or requestDataFail with the exception message.
 */
package com.vellelio.juyiting.mvp.auction;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BaseModel;
import com.vellelio.juyiting.api.AuctionAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.AuctionBean;

public class AuctionModel extends BaseModel<AuctionPresenter> implements AuctionContract.IAuctionModule{

    private final AuctionAPI mAuctionAPI;
    /**
     * Items requested per page; sent with every request next to the caller's page index.
     */
    private int size = 8;

    public AuctionModel(AuctionPresenter present) {
        super(present);
        mAuctionAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(AuctionAPI.class);
    }

    public void requestAuctionData(int pageIndex,String keyword,String category,String sortType,String startTime,String endTime){
        HttpController.getInstance().getService()
                .setRequsetApi(mAuctionAPI.requestAuctionData(pageIndex,size,keyword,category,sortType,startTime,endTime))
                .call(new HttpResponseBodyCall<AuctionBean>() {
                    @Override
                    public void onSuccessBody(AuctionBean body) {
                        getPresent().requestDataSuccess(body);
                    }

                    @Override
                    public void onFailed(HttpException httpException) {
                        // The base handler runs first, and then the presenter is told;
                        // requestDataFail both toasts and notifies the view.
                        super.onFailed(httpException);
                        getPresent().requestDataFail(httpException.getMessage());
                    }
                });
    }
}
