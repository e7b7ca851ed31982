/*
 * Dagger module that builds one presenter for the given view when constructed and returns that
 * same instance on every provide call.
 */
package com.vellelio.juyiting.mvp.determinWay;

import dagger.Module;
import dagger.Provides;

@Module
public class DeterminWayModule {
    private DeterminWayPresenter mPresent;

    public DeterminWayModule(DeterminWayContract.IConsignSaleView view){

        mPresent = new DeterminWayPresenter(view);
    }

    @Provides
    DeterminWayPresenter provideMainPresenter(){
        return mPresent;
    }

}
