/*
 * Drives the bank-card binding screen through WalletAPI. It fetches the bank code list, the user's
 * real-name information and a card's details, and submits the binding request, passing each result
 * to a BindingCardView callback. Of the replies wrapped in ResponseData, only requestBindingCard
 * and requestBankCardInfo check for code 200; requestUserRealAuth passes its payload on unchecked.
 * Some failures reach the view, while others are only shown as a toast and the view hears nothing
 * about them.
 */
package com.vellelio.juyiting.mvp.bindingcard;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.WalletAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.BankCardInfoBean;
import com.vellelio.juyiting.bean.BankCodeBean;
import com.vellelio.juyiting.bean.UserAuthBean;

import java.util.List;

public class BindingCardPresenter extends BasePresenter<BindingCardView> {

    /**
     * Built once in the constructor against Contain.HTTPCONFIG.HOST and shared by all four
     * requests.
     */
    private WalletAPI Api;

    public BindingCardPresenter(BindingCardView iView) {
        super(iView);
        Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(WalletAPI.class);
    }

    /**
     * 绑定银行卡
     * @param bankNO 银行卡号
     * @param bankCode 银行code
     * @param mobileNo 银行预留手机号码
     */
    public void requestBindingCard(String bankNO,String bankCode,String mobileNo){
        HttpController.getInstance().getService().setRequsetApi(Api.requestAddBankCard(bankNO,bankCode,mobileNo))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> data) {
                        // Any code other than 200 counts as a rejection, and the server's message
                        // goes to requestDataFail, the same callback a transport error uses. For
                        // example, code 500 produces requestDataFail with the server's message,
                        // not requestBingdingBankSuccess.
                        if (data.getCode()==200){
                            getView().requestBingdingBankSuccess(data.getMessage());
                        }else {
                            getView().requestDataFail(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().requestDataFail(e.getMessage());
                    }
                });
    }

    /**
     * 请求银行code
     */
    public void requestBankCode(){
        HttpController.getInstance().getService().setRequsetApi(Api.requestBankCode())
                .call(new HttpResponseBodyCall<List<BankCodeBean>>() {
                    @Override
                    public void onSuccessBody(List<BankCodeBean> data) {
                        // The body is typed as a bare List, so there is no response code to check
                        // and the list is handed over as received.
                        getView().requestBankCodeSuccess(data);

                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().requestBankCodeFail(e.getMessage());
                    }
                });
    }

    /**
     * 请求实名信息
     */
    public void requestUserRealAuth(){
        HttpController.getInstance().getService().setRequsetApi(Api.requestUserRealAuthInfo())
                .call(new HttpResponseBodyCall<ResponseData<UserAuthBean>>() {
                    @Override
                    public void onSuccessBody(ResponseData<UserAuthBean> data) {
                        // The payload is passed on without checking the response code, so a
                        // non-200 reply still reaches requestUserRealAuthInfoSuccess with whatever
                        // data it carries.
                        getView().requestUserRealAuthInfoSuccess(data.getData());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // A failure here is only toasted; the view gets no callback.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * 请求银行卡信息
     * @param cardNo  银行卡号
     */
    public void requestBankCardInfo(String cardNo){
        HttpController.getInstance().getService().setRequsetApi(Api.requestBankCardInfo(cardNo))
                .call(new HttpResponseBodyCall<ResponseData<BankCardInfoBean>>() {
                    @Override
                    public void onSuccessBody(ResponseData<BankCardInfoBean> data) {
                        // Only code 200 counts as success; another code clears the bank type, as
                        // a missing result does, and toasts the message. Failures are only toasted.
                        if (data.getCode()==200){
                            getView().requestBankCardInfoSuccess(data.getData());
                        }else {
                            getView().requestBankCardInfoSuccess(null);
                            ToastUtils.showShort(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
