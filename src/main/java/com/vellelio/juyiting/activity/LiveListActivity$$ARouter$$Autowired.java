/*
 * Copies the "position" int extra of the launching intent into the activity's index field when
 * ARouter injects it, falling back to 0 if the extra is absent.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a LiveListActivity; any other type fails this cast.
    LiveListActivity substitute = (LiveListActivity)target;
    substitute.index = substitute.getIntent().getIntExtra("position", 0);
  }
}
