/*
 * Dagger module that builds one KampoDetailPresenter for the given view at construction and
 * returns that same instance from provideMainPresenter.
 */
package com.vellelio.juyiting.mvp.kampoDetail;

import dagger.Provides;

@dagger.Module
public class KampoDetailModule {

    private KampoDetailPresenter mPresent;

    public KampoDetailModule( KampoDetailContract.IKampoDetailView view) {
        mPresent = new KampoDetailPresenter(view);
    }

    @Provides
    KampoDetailPresenter provideMainPresenter() {
        return mPresent;
    }

}
