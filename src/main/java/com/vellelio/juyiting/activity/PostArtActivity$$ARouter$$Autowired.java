/*
 * Copies the routed intent extras into PostArtActivity's type and id fields when ARouter injection
 * runs on that activity.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PostArtActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PostArtActivity substitute = (PostArtActivity)target;
    // A missing type extra gives 0, which the activity treats as publish mode rather than edit
    // mode.
    substitute.type = substitute.getIntent().getIntExtra("type", 0);
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
