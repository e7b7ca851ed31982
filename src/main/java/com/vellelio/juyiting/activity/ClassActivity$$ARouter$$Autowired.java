/*
 * Fills a ClassActivity's auction category id, goods category id and category name from string
 * extras of its launching intent when ARouter injects it; an absent extra leaves the field null.
 * The cast requires the target to be a ClassActivity.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClassActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClassActivity substitute = (ClassActivity)target;
    substitute.auctionCategoryid = substitute.getIntent().getStringExtra("auction_categoryid");
    substitute.goodsCategoryid = substitute.getIntent().getStringExtra("goods_categoryid");
    substitute.categoryName = substitute.getIntent().getStringExtra("category_name");
  }
}
