/*
 * Receives category data that the presenter has already checked for code 200.
 */
package com.vellelio.juyiting.mvp.AllSort;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.AllSortDataClass;

public interface AllSortView extends IView{
    void getSortDataSuccess(AllSortDataClass allSortDataClass);
}
