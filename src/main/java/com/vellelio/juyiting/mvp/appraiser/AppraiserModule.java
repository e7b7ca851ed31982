/*
 * Dagger module that builds one AppraiserPresenter for the given view when the module is
 * constructed, and returns that same instance from every provideMainPresenter call.
 */
package com.vellelio.juyiting.mvp.appraiser;

import dagger.Module;
import dagger.Provides;

/** 提供Presenter对象 */
@Module
public class AppraiserModule {
    private AppraiserPresenter mPresent;

    public AppraiserModule(AppraiserContract.IAppraiserView view) {
        mPresent = new AppraiserPresenter(view);
    }

    @Provides
    AppraiserPresenter provideMainPresenter() {
        return mPresent;
    }
}
