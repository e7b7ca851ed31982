/*
 * Copies the string extras videokey, auctionTitle and auctionDesciption from the target activity's
 * launching intent into its matching fields when ARouter injects it. The serialization service is
 * looked up first, but none of these string fields uses it.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AuctionStepTwoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AuctionStepTwoActivity substitute = (AuctionStepTwoActivity)target;
    substitute.videokey = substitute.getIntent().getStringExtra("videokey");
    substitute.auctionTitle = substitute.getIntent().getStringExtra("auctionTitle");
    substitute.auctionDesciption = substitute.getIntent().getStringExtra("auctionDesciption");
  }
}
