/*
 * Supplies the search-result presenter: the constructor builds one presenter for the given view,
 * and provideMainPresenter returns that same instance on every call.
 */
package com.vellelio.juyiting.mvp.searchResult;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchResultModule {
    private SearchResultPresenter mPresent;

    public SearchResultModule(SearchResultContract.ISearchResultView view) {
        mPresent = new SearchResultPresenter(view);
    }

    @Provides
    SearchResultPresenter provideMainPresenter() {
        return mPresent;
    }
}
