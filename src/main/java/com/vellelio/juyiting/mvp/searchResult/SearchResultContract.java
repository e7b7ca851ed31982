/*
 * Groups the interfaces of the search-result screen; the view contract joins IView with
 * IViewStatusTip, while the model and presenter interfaces declare no methods.
 */
package com.vellelio.juyiting.mvp.searchResult;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.jalraZo.mvpbasemodule.mvp.viewStatus.IViewStatusTip;

public class SearchResultContract {

    public interface ISearchResultModule {

    }

    /**
     * 定义View与Presenter交互接口
     */
    public interface ISearchResultView extends IView, IViewStatusTip {

    }

    public interface ISearchResultPresenter {

    }

}
