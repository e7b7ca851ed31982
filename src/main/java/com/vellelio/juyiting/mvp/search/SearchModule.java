/*
 * Dagger module that creates one SearchPresenter for the given view when constructed and provides
 * that same instance every time it is asked.
 */
package com.vellelio.juyiting.mvp.search;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchModule {
    private SearchPresenter mPresent;

    public SearchModule(SearchContract.ISearchView view) {
        mPresent = new SearchPresenter(view);

    }

    @Provides
    SearchPresenter provideMainPresenter() {
        return mPresent;
    }
}
