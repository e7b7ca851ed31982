/*
 * Copies the "userId" string extra from the activity's launch intent into
 * UserCenterDetailActivity.userId, leaving it null if the extra is absent.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserCenterDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes inject is only ever given a UserCenterDetailActivity; any other object
    // throws ClassCastException.
    UserCenterDetailActivity substitute = (UserCenterDetailActivity)target;
    substitute.userId = substitute.getIntent().getStringExtra("userId");
  }
}
