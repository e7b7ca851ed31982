/*
 * Copies the launching intent's extras into CollageSuccessActivity's injected fields: the int
 * "from", which is 0 when absent, and the string "id", which is null when absent.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CollageSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CollageSuccessActivity substitute = (CollageSuccessActivity)target;
    // A missing "from" gives 0, which matches neither CREATE_TYPE nor JOIN_TYPE, so the activity
    // keeps its layout defaults.
    substitute.from = substitute.getIntent().getIntExtra("from", 0);
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
