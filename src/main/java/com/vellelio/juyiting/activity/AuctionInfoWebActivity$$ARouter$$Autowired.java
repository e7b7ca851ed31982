/*
 * Fills the web activity's routed fields from its launching intent: the "url" string extra and the
 * "type" int extra, which defaults to 0.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AuctionInfoWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AuctionInfoWebActivity substitute = (AuctionInfoWebActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    // With no "type" extra the activity sees 0 and stays open; only 1 makes its onCreate call
    // finish.
    substitute.type = substitute.getIntent().getIntExtra("type", 0);
  }
}
