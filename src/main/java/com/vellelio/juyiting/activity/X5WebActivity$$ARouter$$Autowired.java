/*
 * Fills the routed X5WebActivity's public url and type fields from the launch Intent's "url" and
 * "type" extras, with type falling back to 0 when absent, after fetching the router's
 * serialization service.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class X5WebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    X5WebActivity substitute = (X5WebActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.type = substitute.getIntent().getIntExtra("type", 0);
  }
}
