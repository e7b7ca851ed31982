/*
 * Copies two launch extras into a SelectAppraiserActivity when ARouter injects it. The "DESCRIBE"
 * string becomes describe and the "SELECT_ID" string becomes selectId.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectAppraiserActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectAppraiserActivity substitute = (SelectAppraiserActivity)target;
    // The keys match KEY_DESCRIBE and KEY_SELECT_ID in the activity, and a missing extra leaves
    // the field null.
    substitute.describe = substitute.getIntent().getStringExtra("DESCRIBE");
    substitute.selectId = substitute.getIntent().getStringExtra("SELECT_ID");
  }
}
