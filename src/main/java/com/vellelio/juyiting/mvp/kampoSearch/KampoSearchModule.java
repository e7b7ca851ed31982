/*
 * Dagger module that creates one KampoSearchPresenter for the given view at construction and
 * returns that same instance whenever a presenter is requested.
 */
package com.vellelio.juyiting.mvp.kampoSearch;

import dagger.Module;
import dagger.Provides;

@Module
public class KampoSearchModule {

    private KampoSearchPresenter mPresent;

    public KampoSearchModule(KampoSearchContract.IKampoSearchView view) {
        mPresent = new KampoSearchPresenter(view);
    }

    @Provides
    KampoSearchPresenter provideMainPresenter() {
        return mPresent;
    }
}
