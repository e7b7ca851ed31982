/*
 * Callbacks a feedback screen implements for image upload results and for the outcome of
 * submitting feedback.
 */
package com.vellelio.juyiting.mvp.feedback;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.jalraZo.mvpbasemodule.mvp.viewStatus.IViewStatusTip;

public interface FeedbackView extends IView, IViewStatusTip {
    void upLoadImgsSuccess();

    void upLoadImgsFail();

    void conmitSuccess();

    void conmitFailed(String msg);
}
