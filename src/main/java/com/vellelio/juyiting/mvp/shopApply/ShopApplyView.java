/*
 * Callbacks for ShopApplyPresenter. Code sending has only a success method, while loading, code
 * check, shop-name check and submission each pair a success method with a failure method that
 * takes the error message.
 */
package com.vellelio.juyiting.mvp.shopApply;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.ShopApplyBean;

public interface ShopApplyView extends IView {

    void getCodeSuccess();

    void getDataSuccess(ResponseData<ShopApplyBean> data);

    void requestDataFail(String errorMsg);

    void authCodeSuccess();

    void authCodeFail(String errorMsg);

    void authShopNameSuccess();

    void authShopNameFail(String errorMsg);

    void shopApplySuccess();

    void shopApplyFail(String errorMsg);
}
