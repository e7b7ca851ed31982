/*
 * Callbacks through which the upload screen receives category lists, upload results and draft-box
 * outcomes.
 */
package com.vellelio.juyiting.mvp.uploadGoods;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.jalraZo.mvpbasemodule.mvp.viewStatus.IViewStatusTip;
import com.vellelio.juyiting.bean.KampoCategory;

import java.util.List;

public interface UpLoadGoodsView extends IView, IViewStatusTip {
    void onCategoryLoadSucceed(List<KampoCategory> kampoCategories);

    void nCategoryLoadFailed();

    /**
     * Receives the data string from a code-200 upload response.
     */
    void upLoadGoodsSuccess(String getGoodsId);

    void postDraftBoxSuccess();

    void postDraftBoxFail();

    void upLoadGoodsFail(String message);
}
