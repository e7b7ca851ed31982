/*
 * Builds one presenter from the given view when the module is created, and returns that same
 * instance every time the provider method is called.
 */
package com.vellelio.juyiting.mvp.consign;

import dagger.Module;
import dagger.Provides;

@Module
public class ConsignSaleModule {

    private ConsignSalePresenter mPresent;

    public ConsignSaleModule(ConsignSaleContract.IConsignSaleView iView) {
        mPresent = new ConsignSalePresenter(iView);
    }

    @Provides
    ConsignSalePresenter provideMainPresenter() {
        return mPresent;
    }

}
