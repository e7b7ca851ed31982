package com.vellelio.juyiting.mvp.information;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.InformationData;

import java.util.List;

/**
 * Receives pages from InformationPresenter: getListSuccess for page 1, loadMoreListSuccess for
 * later pages, loadMoreEnd after a short later page, and getListFail for any request error.
 */
public interface InformationView extends IView {


    void getListSuccess(ResponseData<List<InformationData>> data);
    void getListFail(String message);

    void loadMoreListSuccess(ResponseData<List<InformationData>> informationDataResponseData);

    void loadMoreEnd();
}
