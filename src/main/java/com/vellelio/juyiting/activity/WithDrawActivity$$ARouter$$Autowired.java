/*
 * Fills WithDrawActivity's usertype field from the launching Intent's "usertype" string extra when
 * ARouter injects the activity; the field is null if that extra is absent.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WithDrawActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithDrawActivity substitute = (WithDrawActivity)target;
    substitute.usertype = substitute.getIntent().getStringExtra("usertype");
  }
}
