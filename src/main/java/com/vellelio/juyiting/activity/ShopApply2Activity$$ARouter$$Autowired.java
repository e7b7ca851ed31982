/*
 * Copies the "type" and "flag" int extras from the launching intent into a ShopApply2Activity when
 * ARouter injects it. If an extra is missing, the field keeps its current value, which is 0 before
 * injection.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopApply2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopApply2Activity substitute = (ShopApply2Activity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.flag = substitute.getIntent().getIntExtra("flag", substitute.flag);
  }
}
