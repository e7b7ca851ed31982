/*
 * Copies the "type" int extra from the launching intent into ShopApply3Activity.type, falling back
 * to 0 when the extra is absent; it runs when that activity calls
 * ARouter.getInstance().inject(this).
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopApply3Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopApply3Activity substitute = (ShopApply3Activity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", 0);
  }
}
