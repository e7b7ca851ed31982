/*
 * Fills BindingCardActivity's type field from the launching Intent when ARouter injects into that
 * activity, after fetching the SerializationService through ARouter.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindingCardActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BindingCardActivity substitute = (BindingCardActivity)target;
        // A missing "type" extra yields 0, which matches neither the add branch nor the modify
        // branch in the activity.
        substitute.type = substitute.getIntent().getIntExtra("type", 0);
    }
}
