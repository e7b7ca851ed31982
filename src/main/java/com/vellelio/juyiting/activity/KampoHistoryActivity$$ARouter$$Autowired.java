/*
 * Fills KampoHistoryActivity.userId from the launching intent's "userId" string extra when ARouter
 * injects the activity; if the extra is missing, userId becomes null.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class KampoHistoryActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
      KampoHistoryActivity substitute = (KampoHistoryActivity) target;
    		substitute.userId=substitute.getIntent().getStringExtra("userId" );

  }
}
