/*
 * Callbacks that WalletPresenter invokes: one success method for each request and one shared
 * failure method that takes the error message.
 */
package com.vellelio.juyiting.mvp.wallet;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.WalletData;

public interface WalletView extends IView {
    void requestSaleWalletSuccess(WalletData walletData);
    
    void requestAppraisalWalletSuccess(WalletData walletData);
    
    void requestWithDrawSuccess(String msg);
    
    void requestDataFail(String msg);
}
