/*
 * When ARouter injects into SellerAuctionManagerActivity, this sets its index from the intent's
 * "position" int extra.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SellerAuctionManagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SellerAuctionManagerActivity substitute = (SellerAuctionManagerActivity)target;
    // The field is named index but the extra is keyed "position". An absent extra gives 0 and
    // overwrites the field's initial value.
    substitute.index = substitute.getIntent().getIntExtra("position", 0);
  }
}
