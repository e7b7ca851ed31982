/*
 * When ARouter injects an UploadNewCommerGoodsActivity, this looks up ARouter's
 * SerializationService into a field, then copies the launching intent's "goodsID" string extra
 * into the activity's goodsId field.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UploadNewCommerGoodsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UploadNewCommerGoodsActivity substitute = (UploadNewCommerGoodsActivity)target;
    substitute.goodsId = substitute.getIntent().getStringExtra("goodsID");
  }
}
