/*
 * When ARouter injects a MoreTopicActivity, sets its type field from the int extra "type" in the
 * launching intent, using 0 when the extra is absent.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MoreTopicActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target passed to inject must be a MoreTopicActivity, or this cast throws.
    MoreTopicActivity substitute = (MoreTopicActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", 0);
  }
}
