/*
 * Copies the launching intent's extras into a ResetPasswordActivity's fields: its mode, the user
 * id to update and the phone number to remember. It runs when the activity calls ARouter's inject
 * in onCreateView.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ResetPasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ResetPasswordActivity substitute = (ResetPasswordActivity)target;
    // A missing type extra defaults to 0, which the activity treats as SET_TYPE.
    substitute.type = substitute.getIntent().getIntExtra("type", 0);
    substitute.mUserId = substitute.getIntent().getStringExtra("userId");
    substitute.phoneNumber = substitute.getIntent().getStringExtra("phonenumber");
  }
}
