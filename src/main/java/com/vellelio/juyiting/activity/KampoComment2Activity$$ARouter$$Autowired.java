/*
 * Fills KampoComment2Activity's autowired goodsId field from the "goodsId" string extra of its
 * launching intent when ARouter injects the activity.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class KampoComment2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    KampoComment2Activity substitute = (KampoComment2Activity)target;
    // Null when the intent has no "goodsId" extra; the activity passes that value to its presenter
    // as it is.
    substitute.goodsId = substitute.getIntent().getStringExtra("goodsId");
  }
}
