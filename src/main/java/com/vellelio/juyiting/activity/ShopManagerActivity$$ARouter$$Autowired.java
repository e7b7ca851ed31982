/*
 * Copies the routed int extra "position" into ShopManagerActivity.index, with 0 when it is absent.
 * The activity runs this through ARouter's inject before building its tabs, so the value is set in
 * time to pick the first page.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopManagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopManagerActivity substitute = (ShopManagerActivity)target;
    substitute.index = substitute.getIntent().getIntExtra("position", 0);
  }
}
