/*
 * Callbacks through which CertificateInfoPresenter delivers the loaded certificate bean, or a
 * failure message, to the screen.
 */
package com.vellelio.juyiting.mvp.certificateInfo;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.CertificateInfoBean;

public interface CertificateInfoView extends IView {
    void requestCertificateInfoSuccess(CertificateInfoBean result);

    void requestCertificateInfoFailed(String message);
}
