/*
 * Handles the deposit refund screen through WalletAPI. requestSaleWallet loads wallet information
 * for display, and requestReturnDeposit submits a refund with a sale id, real name and account.
 * Results go to ReturnDepositView, and failures are also shown as short toasts.
 */
package com.vellelio.juyiting.mvp.returnDeposit;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.WalletAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.WalletData;

public class ReturnDepositPresenter extends BasePresenter<ReturnDepositView> {
    private WalletAPI Api;

    public ReturnDepositPresenter(ReturnDepositView mView) {
        super(mView);
        Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(WalletAPI.class);
    }

    public void requestSaleWallet() {
        HttpController.getInstance().getService().setRequsetApi(Api.requestSaleWallet()).call(new HttpResponseBodyCall<ResponseData<WalletData>>() {
            @Override
            public void onSuccessBody(ResponseData<WalletData> r) {
                // r.getData() is passed on without a null check, so the view's handler must cope
                // with a null WalletData.
                getView().requestWalletInfoSuccess(r.getData());

            }

            @Override
            public void onFailed(HttpException e) {
                // The exception message is toasted before the view is told, so the user sees why
                // loading failed.
                ToastUtils.showShort(e.getMessage());
                getView().requestWalletInfoFail();
            }
        });
    }

    public void requestReturnDeposit(String saleId, String realname,String account) {
        HttpController.getInstance().getService().setRequsetApi(Api.requestReturnDeposit(saleId,realname,account)).call(new HttpResponseBodyCall<ResponseData<String>>() {
            @Override
            public void onSuccessBody(ResponseData<String> r) {
                // A body can arrive with a non-200 code. For example, code 400 only toasts
                // r.getMessage(), and the view is not notified.
                if (r.getCode()==200){
                    getView().requestReturnDepositSuccess();
                }else {
                    ToastUtils.showShort(r.getMessage());
                }
            }

            @Override
            public void onFailed(HttpException e) {
                // Transport failures only toast; unlike requestSaleWallet, the view gets no
                // callback for them.
                ToastUtils.showShort(e.getMessage());

            }
        });
    }
}
