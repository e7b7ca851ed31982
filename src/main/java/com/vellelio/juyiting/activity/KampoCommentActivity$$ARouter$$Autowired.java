/*
 * Copies the "appraiserId" string extra from the launching intent into a KampoCommentActivity's
 * field when ARouter injects that activity.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class KampoCommentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    KampoCommentActivity substitute = (KampoCommentActivity)target;
    // Stays null when the intent carries no "appraiserId" extra.
    substitute.appraiserId = substitute.getIntent().getStringExtra("appraiserId");
  }
}
