/*
 * Copies the launching Intent's extras into PayActivity's @Autowired fields when ARouter injects
 * that activity, reading each field under the key named in its annotation, such as "category" for
 * categoryId.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a PayActivity; any other object fails this cast with ClassCastException.
    PayActivity substitute = (PayActivity)target;
    substitute.categoryId = substitute.getIntent().getStringExtra("category");
    substitute.appraserid = substitute.getIntent().getStringExtra("appraserid");
    substitute.questions = substitute.getIntent().getStringExtra("questions");
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.no = substitute.getIntent().getStringExtra("no");
    // num is the only int extra and becomes 0 when absent, while a missing string extra leaves its
    // field null.
    substitute.num = substitute.getIntent().getIntExtra("num", 0);
    substitute.isAgree = substitute.getIntent().getStringExtra("isAgree");
    substitute.remark = substitute.getIntent().getStringExtra("remark");
    substitute.tradeId = substitute.getIntent().getStringExtra("tradeId");
    substitute.userId = substitute.getIntent().getStringExtra("userId");
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
