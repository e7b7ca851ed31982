/*
 * Dagger module that builds one OrderPresenter from the given view at construction and returns
 * that same instance on every provide call.
 */
package com.vellelio.juyiting.mvp.order;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderModule {

    private OrderPresenter mPresent;

    public OrderModule(OrderContract.IOrderView mView) {
        this.mPresent = new OrderPresenter(mView);
    }

    @Provides
    OrderPresenter provideMainPresenter(){
        return mPresent;
    }
}
