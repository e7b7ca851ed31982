/*
 * Copies the string extra "id" from the launch intent of the target TopicDetailActivity into its
 * id field, which stays null if the extra is absent; any other target type makes the cast throw.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicDetailActivity substitute = (TopicDetailActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
