/*
 * Fills the activity's type field from the launching intent's "type" int extra, which is 0 when
 * the extra is absent.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

// auto create
public class FillIdentityInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FillIdentityInfoActivity substitute = (FillIdentityInfoActivity)target;
    // A value of 0 matches none of the cases the activity tests, so it gets the last, fallback
    // texts and a hidden next button.
    substitute.type = substitute.getIntent().getIntExtra("type", 0);
  }
}
