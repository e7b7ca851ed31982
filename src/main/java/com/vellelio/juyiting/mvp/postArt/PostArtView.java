/*
 * Receives PostArtPresenter's success results: the category list, the publish response and the
 * update response. Failures never reach it, because the presenter shows toasts instead.
 */
package com.vellelio.juyiting.mvp.postArt;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.KampoCategory;
import com.vellelio.juyiting.bean.UpdateProductionBean;

import java.util.List;

public interface PostArtView extends IView {
    void requestCatergorySuccess(List<KampoCategory> categoryList);
    void publishProductionSuccess(ResponseData<String> data);
    void modifyProductionSuccess(ResponseData<UpdateProductionBean> data);
}
