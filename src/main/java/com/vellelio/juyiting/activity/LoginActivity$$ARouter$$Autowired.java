/*
 * Fills LoginActivity's type and from fields from the extras of the intent that launched it when
 * ARouter injects the activity, with from falling back to 0 when its extra is absent.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.from = substitute.getIntent().getIntExtra("from", 0);
  }
}
