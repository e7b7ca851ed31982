/*
 * Copies the launching Intent's extras into ApplyRefundActivity's fields, one extra per field
 * under the same key name. The activity triggers this by calling ARouter's inject, and it must run
 * before any of those fields are read. A string extra that is absent leaves its field null. An int
 * extra that is absent gives 0, and a double extra that is absent gives 0.0.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApplyRefundActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApplyRefundActivity substitute = (ApplyRefundActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    substitute.goodsName = substitute.getIntent().getStringExtra("goodsName");
    substitute.goodsDes = substitute.getIntent().getStringExtra("goodsDes");
    // A missing goodsNum becomes 0, so the quantity label then reads "x0".
    substitute.goodsNum = substitute.getIntent().getIntExtra("goodsNum", 0);
    substitute.goodsIcon = substitute.getIntent().getStringExtra("goodsIcon");
    // getDoubleExtra returns a primitive that is boxed here, so amount is never null after
    // injection; a missing key yields 0.0.
    substitute.amount = (java.lang.Double) substitute.getIntent().getDoubleExtra("amount", 0.00d);
    substitute.money = (java.lang.Double) substitute.getIntent().getDoubleExtra("money", 0.00d);
    substitute.postage = (java.lang.Double) substitute.getIntent().getDoubleExtra("postage", 0.00d);
    // A missing type gives 0, which the activity treats as a new application rather than an edit.
    substitute.type = substitute.getIntent().getIntExtra("type", 0);
    substitute.reason = substitute.getIntent().getStringExtra("reason");
    substitute.des = substitute.getIntent().getStringExtra("des");
  }
}
