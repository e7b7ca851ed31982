/*
 * Fills ShopApply1Activity's type field from the launch intent's "type" int extra when ARouter
 * injection runs, so a missing extra leaves type at 0, which the activity treats as a personal
 * application.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopApply1Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopApply1Activity substitute = (ShopApply1Activity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", 0);
  }
}
