/*
 * Copies the "userId" string extra from the launching Intent of the target
 * StoreInformationActivity into its userId field when ARouter injects into it. The activity
 * triggers this by calling ARouter.getInstance().inject(this) in onCreateView.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StoreInformationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StoreInformationActivity substitute = (StoreInformationActivity)target;
    substitute.userId = substitute.getIntent().getStringExtra("userId");
  }
}
