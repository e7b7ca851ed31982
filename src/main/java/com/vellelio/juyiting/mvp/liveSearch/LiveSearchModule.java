/*
 * Creates one presenter for the given view at construction and supplies that same instance on
 * every request.
 */
package com.vellelio.juyiting.mvp.liveSearch;

import dagger.Module;
import dagger.Provides;

@Module
public class LiveSearchModule {

    private LiveSearchPresenter mPresent;

    public LiveSearchModule(LiveSearchContract.ILiveSearchView view) {
        this.mPresent = new LiveSearchPresenter(view);
    }

    @Provides
    LiveSearchPresenter provideMainPresenter() {
        return mPresent;
    }
}
