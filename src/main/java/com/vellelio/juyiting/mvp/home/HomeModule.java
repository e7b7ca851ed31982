package com.vellelio.juyiting.mvp.home;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeModule {
    private HomePresenter mPresent;

    /**
     * One presenter per module instance, bound to the given view.
     */
    public HomeModule(HomeContract.IHomeView view) {
        mPresent = new HomePresenter(view);
    }

    @Provides
    HomePresenter provideMainPresenter() {
        return mPresent;
    }
}
