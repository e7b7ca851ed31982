/*
 * Callbacks that StoreOrderPresenter uses to deliver a first page of orders, each later page, the
 * end of paging, a list failure message and one order's detail.
 */
package com.vellelio.juyiting.mvp.shopOrder;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.OrderData;
import com.vellelio.juyiting.bean.ShopOrderDetailData;

public interface StoreOrderView extends IView {

    void requestOrderSuccess(OrderData orderData);

    void loadMoreOrderSuccess(OrderData orderData);

    void loadMoreEnd();

    void requestDataFail(String message);

    void requestOrderDetailSuccess(ShopOrderDetailData data);
}
