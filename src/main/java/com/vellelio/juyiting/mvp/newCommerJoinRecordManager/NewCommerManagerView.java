/*
 * Receives NewCommerMangerPresenter results for the paged join-record list.
 */
package com.vellelio.juyiting.mvp.newCommerJoinRecordManager;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.NewCommerJoinBean;

import java.util.List;

public interface NewCommerManagerView extends IView {

    void getPassedDataSuccess(List<NewCommerJoinBean.DataBean> data);

    void requestDataFail(String errormsg);

    void addPassedDataSuccess(List<NewCommerJoinBean.DataBean> data);

    /**
     * position is the index passed to deleteNewcommerItem, returned unchanged so the matching row
     * can be removed.
     */
    void deleteSuccess(int position);

    void loadMoreEnd();
}
