/*
 * Dagger module that creates one LiveListPresenter for the given view when constructed and returns
 * that instance on every request.
 */
package com.vellelio.juyiting.mvp.liveList;

import dagger.Module;
import dagger.Provides;

@Module
public class LiveListModule {

    private LiveListPresenter mPresent;

    public LiveListModule(LiveListContract.ILiveListView view) {
        mPresent = new LiveListPresenter(view);
    }

    @Provides
    LiveListPresenter provideMainPresenter() {
        return mPresent;
    }
}
