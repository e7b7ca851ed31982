/*
 * Copies the "index" intent extra into ShopOrderActivity.index when ARouter injects that activity,
 * so a launch without the extra leaves the field at 0.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopOrderActivity substitute = (ShopOrderActivity)target;
    substitute.index = substitute.getIntent().getIntExtra("index", 0);
  }
}
