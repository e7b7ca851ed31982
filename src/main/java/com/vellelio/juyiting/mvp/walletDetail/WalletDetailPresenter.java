/*
 * Fetches the detail of one wallet entry by id and hands either the parsed WalletDetailData or the
 * error message to a WalletDetailView.
 */
package com.vellelio.juyiting.mvp.walletDetail;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.WalletAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.WalletDetailData;

public class WalletDetailPresenter extends BasePresenter<WalletDetailView> {
    
    private WalletAPI Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(WalletAPI.class);

    public WalletDetailPresenter(WalletDetailView view) {
        super(view);
    }
    
    /**
     * The id is passed to requestWalletDetail unchanged, and each call starts a new request. On
     * success the body goes to the view as received; on failure only httpException.getMessage() is
     * passed on.
     */
    public void requestWalletDetail(String id) {
        HttpController.getInstance().getService()
                .setRequsetApi(Api.requestWalletDetail(id))
                .call(new HttpResponseBodyCall<WalletDetailData>() {
                    
                    @Override
                    public void onSuccessBody(WalletDetailData walletDetailData) {
                        getView().requestWalletDetailSuccess(walletDetailData);
                    }
    
                    @Override
                    public void onFailed(HttpException httpException) {
                        getView().requestWalletDetailFail(httpException.getMessage());
                    }
                });
    }
}
