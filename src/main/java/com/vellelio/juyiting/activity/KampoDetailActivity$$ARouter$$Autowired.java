/*
 * Fills KampoDetailActivity's route fields from the Intent that launched it. inject casts the
 * target to that activity, looks up the serialization service, and then reads each extra by its
 * key.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class KampoDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    KampoDetailActivity substitute = (KampoDetailActivity)target;
    // A missing string extra leaves the field null, and a missing boolean extra reads as false.
    substitute.tradeId = substitute.getIntent().getStringExtra("trade");
    substitute.isPay = substitute.getIntent().getBooleanExtra("isPay", false);
    substitute.commentOrderId = substitute.getIntent().getStringExtra("commentOrderId");
    substitute.isH5 = substitute.getIntent().getBooleanExtra("H5", false);
  }
}
