/*
 * Fills the routed fields of PublishPostActivity from the Intent that launched it: type (defaults
 * to 0, NORMAL_TYPE), topicId from the extra "id", topicName and postId. It also fetches ARouter's
 * SerializationService, which none of these four fields use.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublishPostActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishPostActivity substitute = (PublishPostActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", 0);
    substitute.topicId = substitute.getIntent().getStringExtra("id");
    substitute.topicName = substitute.getIntent().getStringExtra("topicName");
    substitute.postId = substitute.getIntent().getStringExtra("postId");
  }
}
