/*
 * Copies a launch extra into a SearchResultActivity when ARouter injects it: the target is cast
 * and its searchData field is taken from the intent's "searchData" string extra.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchResultActivity substitute = (SearchResultActivity)target;
    // A missing extra leaves searchData null, and that null is then passed on to the search box.
    substitute.searchData = substitute.getIntent().getStringExtra("searchData");
  }
}
