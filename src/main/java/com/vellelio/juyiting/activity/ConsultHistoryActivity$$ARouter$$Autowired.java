/*
 * Copies the launch intent's extras into ConsultHistoryActivity's fields, keyed by the names the
 * activity declares, when ARouter.getInstance().inject is called with that activity.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConsultHistoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConsultHistoryActivity substitute = (ConsultHistoryActivity)target;
    // String extras missing from the intent become null. A missing goodsNum falls back to 0, and a
    // missing amount falls back to 0.0, which is boxed into the Double field.
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    substitute.goodsName = substitute.getIntent().getStringExtra("goodsName");
    substitute.goodsDes = substitute.getIntent().getStringExtra("goodsDes");
    substitute.goodsNum = substitute.getIntent().getIntExtra("goodsNum", 0);
    substitute.goodsIcon = substitute.getIntent().getStringExtra("goodsIcon");
    substitute.amount = substitute.getIntent().getDoubleExtra("amount", 0.0);
  }
}
