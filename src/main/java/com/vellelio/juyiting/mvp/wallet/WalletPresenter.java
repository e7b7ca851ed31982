/*
 * Loads two kinds of wallet data and submits withdrawal requests, passing each outcome to a
 * WalletView obtained through getView(). All three requests share one WalletAPI proxy, and each
 * success goes to its own view method. Errors from the sale wallet and from withdrawal both go to
 * requestDataFail, while appraisal-wallet errors are dropped.
 */
package com.vellelio.juyiting.mvp.wallet;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.WalletAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.WalletData;

public class WalletPresenter extends BasePresenter<WalletView> {

    private WalletAPI Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(WalletAPI.class);

    public WalletPresenter(WalletView view) {
        super(view);
    }

    /**
     * The body is a ResponseData wrapper, and only its getData() value reaches the view.
     */
    public void requestSaleWallet(){
        HttpController.getInstance().getService()
                .setRequsetApi(Api.requestSaleWallet())
                .call(new HttpResponseBodyCall<ResponseData<WalletData>>() {
                    @Override
                    public void onSuccessBody(ResponseData<WalletData> wallet) {
                        getView().requestSaleWalletSuccess(wallet.getData());
                    }

                    @Override
                    public void onFailed(HttpException httpException) {
                        getView().requestDataFail(httpException.getMessage());
                    }
                });
    }

    /**
     * Unlike the sale wallet, the body is read as WalletData directly, and the failure callback is
     * empty, so a failed load leaves the view unchanged.
     */
    public void requestAppraisalWallet(){
        HttpController.getInstance().getService()
                .setRequsetApi(Api.requestAppraisalWallet())
                .call(new HttpResponseBodyCall<WalletData>() {
                    @Override
                    public void onSuccessBody(WalletData wallet) {
                        getView().requestAppraisalWalletSuccess(wallet);
                    }

                    @Override
                    public void onFailed(HttpException httpException) {
                    }
                });
    }

    /**
     * All six values are passed to requestWithdraw unchanged and in this order; empty strings are
     * forwarded as they are.
     */
    public void requestWithDraw(String name,String phone,String account,String amount,String otp,String wallet ) {
        HttpController.getInstance().getService()
                .setRequsetApi(Api.requestWithdraw(name,phone,account,amount,otp,wallet))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {

                    @Override
                    public void onSuccessBody(ResponseData<String> stringResponseData) {
                        // A delivered body can still be a rejection: only code 200 counts as
                        // success, so a body with code 400 sends its message to requestDataFail,
                        // the same path a transport failure takes.
                        if (stringResponseData.getCode() == 200){
                            getView().requestWithDrawSuccess(stringResponseData.getData());
                        }else {
                            getView().requestDataFail(stringResponseData.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(HttpException httpException) {
                        getView().requestDataFail(httpException.getMessage());
                    }
                });
    }
}
