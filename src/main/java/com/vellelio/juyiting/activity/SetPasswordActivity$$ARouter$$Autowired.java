/*
 * Copies the launching intent's extras into SetPasswordActivity's fields when ARouter injects it:
 * four strings read by their key names, plus the integer type.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetPasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetPasswordActivity substitute = (SetPasswordActivity)target;
    substitute.nickname = substitute.getIntent().getStringExtra("nickname");
    substitute.gender = substitute.getIntent().getStringExtra("gender");
    substitute.avatarkey = substitute.getIntent().getStringExtra("avatarkey");
    substitute.phone = substitute.getIntent().getStringExtra("phone");
    // A missing type extra yields 0, which equals SET_TYPE in the activity.
    substitute.type = substitute.getIntent().getIntExtra("type", 0);
  }
}
