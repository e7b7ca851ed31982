/*
 * Callbacks a BuyOrderView receives from BuyOrderPresenter: first and later order pages, the end
 * of paging, the closed row's position, order details, the shop chat account, coin data, address
 * confirmation and errors.
 */
package com.vellelio.juyiting.mvp.myorder;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.ArtCoin;
import com.vellelio.juyiting.bean.BuyOrderData;
import com.vellelio.juyiting.bean.Imaccount;
import com.vellelio.juyiting.bean.ShopOrderDetailData;

public interface BuyOrderView extends IView {
    void requestDataSuccess();
    void requestOrderSuccess(BuyOrderData response);
    void loadMoreOrderSuccess(BuyOrderData response);
    /**
     * Called after an appended page whose response says no further page exists.
     */
    void loadMoreEnd();
    void requestDataFail(String message);
    void closeOrderSuccess(int position);
    void getShopImAccountSuccess(Imaccount response);
    void requestArtCoinSuccess(ResponseData<ArtCoin> response);
    void requestOrderDetailSuccess(ShopOrderDetailData response);
    void sureAddressSuccess();
}
