/*
 * Copies the "applyStatus" string extra from the launching intent into
 * ShopCertificationActivity.applyStatus, which is left null when the extra is missing.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopCertificationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopCertificationActivity substitute = (ShopCertificationActivity)target;
    substitute.applyStatus = substitute.getIntent().getStringExtra("applyStatus");
  }
}
