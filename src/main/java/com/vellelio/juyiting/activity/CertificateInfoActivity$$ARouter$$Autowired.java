/*
 * Copies the cert_id intent extra into CertificateInfoActivity's mCertId when ARouter injects that
 * activity. The activity starts this by calling ARouter.getInstance().inject(this) before it reads
 * the id.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CertificateInfoActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation( SerializationService.class);
        CertificateInfoActivity activity = (CertificateInfoActivity) target;
        // getStringExtra gives null when the extra is absent, so mCertId is null in that case.
        activity.mCertId = activity.getIntent().getStringExtra(com.vellelio.juyiting.activity.CertificateInfoActivity.CERTID);
    }
}
