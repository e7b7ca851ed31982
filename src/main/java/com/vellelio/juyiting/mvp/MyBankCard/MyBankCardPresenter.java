/*
 * Loads the seller wallet and unbinds a bank card, unwrapping ResponseData replies for a
 * MyBankCardView. Both requests share one failure callback, requestDataFail, which receives the
 * exception message.
 */
package com.vellelio.juyiting.mvp.MyBankCard;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.WalletAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.WalletData;

public class MyBankCardPresenter extends BasePresenter<MyBankCardView> {
    /**
     * One WalletAPI proxy on Contain.HTTPCONFIG.HOST serves both requests.
     */
    private WalletAPI Api= RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(WalletAPI.class);
    public MyBankCardPresenter(MyBankCardView view) {
        super(view);
    }

//请求钱包数据
    public void requestSaleWallet() {
        HttpController.getInstance().getService().setRequsetApi(Api.requestSaleWallet())
                .call(new HttpResponseBodyCall<ResponseData<WalletData>>() {
                    @Override
                    public void onSuccessBody(ResponseData<WalletData> walletData) {
                        // Only the inner WalletData reaches the view; the wrapper's code and
                        // message are not checked.
                        getView().requestSaleWalletSuccess(walletData.getData());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().requestDataFail(e.getMessage());
                    }
                });
    }
//根据id解绑银行卡
    public void untiedBankCard(String bankCard) {
        HttpController.getInstance().getService().setRequsetApi(Api.requestUntiedBankCard(bankCard))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> untiedCard) {
                        // On success the view gets the server's message text, not the data field,
                        // so it can show that text directly.
                        getView().requestUntiedBankCardSuccess(untiedCard.getMessage());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // This is the same callback as a failed wallet load, so the call alone
                        // does not tell the view which request failed.
                        getView().requestDataFail(e.getMessage());
                    }
                });
    }
}
