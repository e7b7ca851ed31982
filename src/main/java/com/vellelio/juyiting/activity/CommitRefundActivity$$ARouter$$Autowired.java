/*
 * Copies the launch intent's extras into CommitRefundActivity's fields, matching each field to the
 * extra key of the same name. inject is reached through ARouter's inject call on the activity and
 * must run before anything reads these fields. A missing string extra leaves null, and a missing
 * numeric extra leaves 0.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommitRefundActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommitRefundActivity substitute = (CommitRefundActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    substitute.goodsName = substitute.getIntent().getStringExtra("goodsName");
    substitute.goodsDes = substitute.getIntent().getStringExtra("goodsDes");
    // goodsNum falls back to 0; amount, money and postage fall back to 0.0, and money and postage
    // are boxed into Double fields.
    substitute.goodsNum = substitute.getIntent().getIntExtra("goodsNum", 0);
    substitute.goodsIcon = substitute.getIntent().getStringExtra("goodsIcon");
    substitute.amount = substitute.getIntent().getDoubleExtra("amount", 0);
    substitute.money = substitute.getIntent().getDoubleExtra("money", 0);
    substitute.postage = substitute.getIntent().getDoubleExtra("postage", 0);
    substitute.reason = substitute.getIntent().getStringExtra("reason");
    substitute.goodsState = substitute.getIntent().getStringExtra("goodsState");
    substitute.des = substitute.getIntent().getStringExtra("des");
  }
}
