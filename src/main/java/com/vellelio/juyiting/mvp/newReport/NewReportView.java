/*
 * Callbacks through which the report presenter reports image upload and submission outcomes,
 * alongside the loading and status tips it inherits.
 */
package com.vellelio.juyiting.mvp.newReport;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.jalraZo.mvpbasemodule.mvp.viewStatus.IViewStatusTip;

public interface NewReportView extends IView,IViewStatusTip{
    void upLoadImgsSuccess();
    void upLoadImgsFail();
    void conmitSuccess(String text);
    void conmitFailed(String text);
}
