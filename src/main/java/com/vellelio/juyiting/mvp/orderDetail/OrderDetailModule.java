/*
 * Dagger module that creates one OrderDetailPresenter for the given view when constructed, and
 * returns that same instance from provideMainPresenter.
 */
package com.vellelio.juyiting.mvp.orderDetail;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderDetailModule {

    private OrderDetailPresenter mPresent;

    public OrderDetailModule(OrderDetailContract.IOrderDetailView mView) {
        this.mPresent = new OrderDetailPresenter(mView);
    }

    @Provides
    OrderDetailPresenter provideMainPresenter(){
        return mPresent;
    }
}
