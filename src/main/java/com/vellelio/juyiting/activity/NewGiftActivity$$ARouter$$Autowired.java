/*
 * When ARouter injects a NewGiftActivity, this sets its type field from the intent extra "type".
 * If the extra is absent, type becomes 0.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewGiftActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewGiftActivity substitute = (NewGiftActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", 0);
  }
}
