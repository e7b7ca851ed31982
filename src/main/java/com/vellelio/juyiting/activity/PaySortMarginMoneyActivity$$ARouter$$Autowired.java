/*
 * Fills the routed fields of a PaySortMarginMoneyActivity from its launching intent when ARouter
 * injects it, reading two strings and two doubles by their extra keys. A missing double extra
 * becomes 0 and a missing string extra becomes null.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PaySortMarginMoneyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PaySortMarginMoneyActivity substitute = (PaySortMarginMoneyActivity)target;
    substitute.categoryName = substitute.getIntent().getStringExtra("CategoryName");
    substitute.sortCategoryMargin = substitute.getIntent().getDoubleExtra("SortCategoryMargin", 0);
    substitute.userCategoryMargin = substitute.getIntent().getDoubleExtra("UserCategoryMargin", 0);
    substitute.CategoryId = substitute.getIntent().getStringExtra("CategoryId");
  }
}
