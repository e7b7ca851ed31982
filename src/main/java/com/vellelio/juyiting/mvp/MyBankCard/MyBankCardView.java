/*
 * Callbacks for the bank card screen; requestDataFail handles failures from both the wallet load
 * and the unbind request.
 */
package com.vellelio.juyiting.mvp.MyBankCard;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.WalletData;

public interface MyBankCardView extends IView {
    //加载我的银行卡钱包列表
    void requestSaleWalletSuccess(WalletData walletList);

    //解绑成功
    void requestUntiedBankCardSuccess(String s);

    void requestDataFail(String message);

}
