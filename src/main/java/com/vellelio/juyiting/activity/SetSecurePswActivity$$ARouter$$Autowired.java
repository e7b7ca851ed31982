/*
 * Injects routed arguments into SetSecurePswActivity: inject casts the target to that activity and
 * copies the launching intent's "type" int extra into its type field, giving 0 when the extra is
 * missing.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetSecurePswActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SetSecurePswActivity substitute = (SetSecurePswActivity)target;
        substitute.type = substitute.getIntent().getIntExtra("type", 0);
    }
}
