/*
 * Callbacks that ReturnDepositPresenter uses to report whether wallet loading succeeded or failed,
 * and that a deposit refund succeeded.
 */
package com.vellelio.juyiting.mvp.returnDeposit;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.WalletData;

public interface ReturnDepositView extends IView {

    void requestWalletInfoSuccess(WalletData data);

    void requestReturnDepositSuccess();

    void requestWalletInfoFail();
}
