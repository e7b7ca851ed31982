/*
 * Callbacks through which MyCertificatePresenter reports the loaded certificate bean or the
 * failure message.
 */
package com.vellelio.juyiting.mvp.myCertificate;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.MyCertificateBean;

public interface MyCertificateView extends IView {

    void requestMyCertificateSuccess(MyCertificateBean myCertificateBean);

    void requestMyCertificateFailed(String message);
}
