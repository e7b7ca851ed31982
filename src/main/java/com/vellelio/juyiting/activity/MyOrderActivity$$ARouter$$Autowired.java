/*
 * Fills MyOrderActivity.index from the intent's "index" extra when ARouter injects the activity,
 * so a missing extra gives 0.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a MyOrderActivity; any other object fails this cast.
    MyOrderActivity substitute = (MyOrderActivity)target;
    substitute.index = substitute.getIntent().getIntExtra("index", 0);
  }
}
