/*
 * Presenter for the search-result screen, with no methods of its own beyond setup. onCreate runs
 * the base setup first, then initTopTable, then ARouter injection into this presenter, so
 * initTopTable runs before ARouter has injected anything.
 */
package com.vellelio.juyiting.mvp.searchResult;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;

public class SearchResultPresenter extends BasePresenter<SearchResultContract.ISearchResultView> implements SearchResultContract.ISearchResultPresenter {


    public SearchResultPresenter(SearchResultContract.ISearchResultView view) {
        super(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTopTable();
        ARouter.getInstance().inject(this);

    }

    private void initTopTable() {

    }

}
