/*
 * Callbacks through which ReCommendPresenter delivers recommendation pages and class lists.
 * setRecommendData serves page 1 and addRecommendData serves later pages, after which loadMoreEnd
 * may follow. addRecommendDataFail needs no override.
 */
package com.vellelio.juyiting.mvp.recommend;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.ChildrenClass;
import com.vellelio.juyiting.bean.RecommendBean;

import java.util.List;

public interface ReCommendView extends IView {

    public void setRecommendData(RecommendBean data);

    public void getRecommendClassSuccess(ResponseData<List<ChildrenClass>> data);

    public void getRecommendClassFail(String message);

    public void addRecommendData(RecommendBean data);

    public void loadMoreEnd();

    /**
     * A page failed to load, the first one included.
     */
    public default void addRecommendDataFail() {
    }
}
