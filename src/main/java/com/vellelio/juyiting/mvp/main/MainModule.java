/*
 * Dagger module that builds one MainPresenter for the given view when it is constructed, and
 * provides that same instance on every request.
 */
package com.vellelio.juyiting.mvp.main;

import dagger.Module;
import dagger.Provides;

@Module
public class MainModule {
    private MainPresenter mPresent;

    public MainModule(MainContract.IMainView pIMainView) {
        mPresent = new MainPresenter(pIMainView);

    }

    @Provides
    MainPresenter provideMainPresenter() {
        return mPresent;
    }
}
