/*
 * Model for the search-result screen; it passes its presenter to BaseModel and adds no requests or
 * state.
 */
package com.vellelio.juyiting.mvp.searchResult;

import com.jalraZo.mvpbasemodule.mvp.BaseModel;

public class SearchResultModel extends BaseModel<SearchResultPresenter> implements SearchResultContract.ISearchResultModule {
    public SearchResultModel(SearchResultPresenter presenter) {
        super(presenter);
    }
}
