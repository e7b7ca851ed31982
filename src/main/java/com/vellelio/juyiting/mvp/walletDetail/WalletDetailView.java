/*
 * Receives the outcome of requestWalletDetail: the detail data on success, or the error message on
 * failure.
 */
package com.vellelio.juyiting.mvp.walletDetail;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.WalletDetailData;

public interface WalletDetailView extends IView {
    
    void requestWalletDetailSuccess(WalletDetailData walletDetailData);
    
    void requestWalletDetailFail(String msg);
}
