/*
 * Copies the "callback" string extra of the launching Intent into AudioRecordActivity's callback
 * field when ARouter's inject is called on that activity.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AudioRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AudioRecordActivity substitute = (AudioRecordActivity)target;
    // If the Intent has no such extra, getStringExtra returns null and callback becomes null.
    substitute.callback = substitute.getIntent().getStringExtra("callback");
  }
}
