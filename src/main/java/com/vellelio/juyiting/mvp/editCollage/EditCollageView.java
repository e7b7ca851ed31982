/*
 * Callbacks an edit-collage screen implements: a create or modify result, a failure message, and a
 * loaded collage.
 */
package com.vellelio.juyiting.mvp.editCollage;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.CollageData;

public interface EditCollageView extends IView {
    void createCollageSuccess(ResponseData<String> result);
    void createCollageFail(String msg);

    void requestCollageSuccess(ResponseData<CollageData> result);
}
