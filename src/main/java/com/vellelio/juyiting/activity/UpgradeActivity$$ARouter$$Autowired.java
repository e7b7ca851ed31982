/*
 * Copies three string extras from the launch intent of the target UpgradeActivity into its fields:
 * "content" to contentMessage, "yfg_type" to yfgtype and "big_label" to biglabel. A missing extra
 * leaves its field null.
 */
package com.vellelio.juyiting.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UpgradeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UpgradeActivity substitute = (UpgradeActivity)target;
    substitute.contentMessage = substitute.getIntent().getStringExtra("content");
    substitute.yfgtype = substitute.getIntent().getStringExtra("yfg_type");
    substitute.biglabel = substitute.getIntent().getStringExtra("big_label");
  }
}
