/*
 * Callbacks through which BindingCardPresenter reports results. requestDataFail receives both a
 * rejected binding's server message and a binding request's transport error.
 * requestBankCardInfoSuccess receives null when the card lookup returns a non-200 code.
 */
package com.vellelio.juyiting.mvp.bindingcard;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.BankCardInfoBean;
import com.vellelio.juyiting.bean.BankCodeBean;
import com.vellelio.juyiting.bean.UserAuthBean;

import java.util.List;

public interface BindingCardView extends IView {
    /**
     * 请求绑定银行卡成功
     * @param info
     */
    void requestBingdingBankSuccess(String info);

    /**
     * 请求绑定银行卡失败
     * @param info
     */
    void requestDataFail(String info);

    /**
     * 请求银行Code成功
     * @param data
     */
    void requestBankCodeSuccess(List<BankCodeBean> data);

    /**
     * 请求银行code失败
     * @param info
     */
    void requestBankCodeFail(String info);

    /**
     * 请求实名信息成功
     */
    void requestUserRealAuthInfoSuccess(UserAuthBean data);

    /**
     * 请求银行卡信息成功
     * @param data
     */
    void requestBankCardInfoSuccess(BankCardInfoBean data);
}
