/*
 * Callbacks that CollagePresenter uses. It has replace and append pairs for first and later pages
 * of two goods lists, row-position results for delete and invalidate, an edit-status result, and
 * two failure hooks.
 */
package com.vellelio.juyiting.mvp.collageSetting;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.CollageGoodsBean;
import com.vellelio.juyiting.bean.live.GoodsArrayBean;

import java.util.List;

public interface CollageView extends IView {

    void setDataSuccess(CollageGoodsBean result);

    void addDataSuccess(CollageGoodsBean result);

    /**
     * The shared failure hook for list loading, delete and invalidate; it receives the exception
     * message, not the exception.
     */
    void requestDataFail(String exception);

    void deleteCollageSuccess(ResponseData<String> result, int position);

    void invalidCollageSuccess(ResponseData<String> result, int position);

    void setGoodsDataSuccess(ResponseData<List<GoodsArrayBean>> result);

    void addGoodsDataSuccess(ResponseData<List<GoodsArrayBean>> result);

    void requestEditStatusSuccess(ResponseData<Boolean> result);

    void requestEditStatusFail(String message);
}
