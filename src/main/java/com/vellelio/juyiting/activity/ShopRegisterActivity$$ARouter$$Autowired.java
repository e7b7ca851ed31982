/*
 * Reads the launching intent's int extra named type into ShopRegisterActivity.type and fetches
 * ARouter's SerializationService.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopRegisterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopRegisterActivity substitute = (ShopRegisterActivity)target;
    // A missing extra gives 0, which the activity treats as the company form.
    substitute.type = substitute.getIntent().getIntExtra("type", 0);
  }
}
