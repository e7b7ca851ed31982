/*
 * Callbacks through which MyWorksPresenter reports page loads and deletions of works.
 */
package com.vellelio.juyiting.mvp.myworks;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.MyWorksBean;

import java.util.List;

public interface MyWorksView extends IView {
    void getMyWorksSuccess(List<MyWorksBean> listData);
    /**
     * The default is empty, so implementers need not handle failed page loads.
     */
    default void getMyWorksFail() {}
    void deleteMyWorksSuccess(String message);
}
