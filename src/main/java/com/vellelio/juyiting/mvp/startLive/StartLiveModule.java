/*
 * Builds a single presenter around the given view when the module is created, and returns that
 * same instance for every injection.
 */
package com.vellelio.juyiting.mvp.startLive;

import dagger.Module;
import dagger.Provides;

@Module
public class StartLiveModule {

    private StartLivePresenter mPresent;
    public StartLiveModule(StartLiveContract.IStartLiveView mainView) {
        mPresent = new StartLivePresenter(mainView);
    }

    @Provides
    StartLivePresenter provideMainPresenter() {
        return mPresent;
    }
}
