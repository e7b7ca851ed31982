/*
 * Copies the launch intent's extras into the matching fields of an OrderDetailActivity when
 * ARouter injection runs. The activity triggers this with ARouter.getInstance().inject(this) in
 * onCreateView, before any of these fields is read. Each key string here must match the name in
 * that field's @Autowired annotation.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailActivity substitute = (OrderDetailActivity)target;
    // Int and boolean extras fall back to the field's current value, so a missing key leaves the
    // field at its Java default (0 or false) or at whatever it already held.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.from = substitute.getIntent().getIntExtra("from", substitute.from);
    // String extras become null when the key is absent. The activity later parses buy_num with
    // Integer.parseInt, so callers must supply it as a digit string.
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    substitute.sqlId = substitute.getIntent().getStringExtra("sqlId");
    substitute.tempBuyNum = substitute.getIntent().getStringExtra("buy_num");
    substitute.property = substitute.getIntent().getStringExtra("property");
    substitute.groupGoodsId = substitute.getIntent().getStringExtra("groupgoodsid");
    substitute.groupGoodsListId = substitute.getIntent().getStringExtra("groupgoodslistid");
    // Double extras default to 0.0 and are autoboxed, so tempPrice and goodsPostage are never null
    // after injection.
    substitute.tempPrice = substitute.getIntent().getDoubleExtra("price", 0.0d);
    substitute.goodsPostage = substitute.getIntent().getDoubleExtra("postage", 0.0d);
    substitute.validTime = substitute.getIntent().getStringExtra("validtime");
    substitute.avatarKey = substitute.getIntent().getStringExtra("avatarKey");
    substitute.stock = substitute.getIntent().getIntExtra("stock", substitute.stock);
    substitute.diffNum = substitute.getIntent().getIntExtra("diffnum", substitute.diffNum);
    substitute.shopId = substitute.getIntent().getStringExtra("shopid");
    substitute.isFromLive = substitute.getIntent().getBooleanExtra("from_live", substitute.isFromLive);
    substitute.isGiftGoods = substitute.getIntent().getBooleanExtra("is_gift_goods", substitute.isGiftGoods);
    substitute.discount = substitute.getIntent().getStringExtra("discount");
  }
}
