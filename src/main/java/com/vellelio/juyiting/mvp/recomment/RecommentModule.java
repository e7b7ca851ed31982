/*
 * Dagger module that creates one RecommentPresenter for the given view at construction and returns
 * that same instance from every provideMainPresenter call.
 */
package com.vellelio.juyiting.mvp.recomment;

import dagger.Provides;

@dagger.Module
public class RecommentModule {
    private RecommentPresenter mPresent;

    public RecommentModule(RecommentContract.IRecommentView view) {
        mPresent = new RecommentPresenter(view);
    }

    @Provides
    RecommentPresenter provideMainPresenter() {
        return mPresent;
    }
}
