/*
 * Copies the launching intent's extras into SelectRefundWayActivity's fields when ARouter injects
 * into it. Each extra is read under the same key as its field name. An absent string extra leaves
 * its field null, and an absent int or double extra gives 0 or 0.0.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectRefundWayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target other than SelectRefundWayActivity makes this cast throw ClassCastException.
    SelectRefundWayActivity substitute = (SelectRefundWayActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    substitute.goodsName = substitute.getIntent().getStringExtra("goodsName");
    substitute.goodsDes = substitute.getIntent().getStringExtra("goodsDes");
    substitute.goodsNum = substitute.getIntent().getIntExtra("goodsNum", 0);
    substitute.goodsIcon = substitute.getIntent().getStringExtra("goodsIcon");
    // The primitive double is boxed into the Double field, so amount, money and postage are
    // non-null after injection even when the extra is absent.
    substitute.amount = substitute.getIntent().getDoubleExtra("amount", 0.0);
    substitute.money = substitute.getIntent().getDoubleExtra("money", 0.0);
    substitute.postage = substitute.getIntent().getDoubleExtra("postage", 0.0);
    substitute.type = substitute.getIntent().getIntExtra("type", 0);
    substitute.reason = substitute.getIntent().getStringExtra("reason");
    substitute.des = substitute.getIntent().getStringExtra("des");
  }
}
