/*
 * Fills ProfessorDetailActivity's professorData field from the "professorData" intent extra. The
 * extra is read as a JSON string and turned into a ProfessorBeanVO by the routing library's
 * SerializationService.
 */
package com.vellelio.juyiting.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.vellelio.juyiting.bean.BeanVO.ProfessorBeanVO;

public class ProfessorDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProfessorDetailActivity substitute = (ProfessorDetailActivity)target;
    // If no SerializationService is registered, the field is left untouched and only an error is
    // logged.
    if (null != serializationService) {
      substitute.professorData = serializationService.json2Object(substitute.getIntent().getStringExtra("professorData"), ProfessorBeanVO.class);
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'professorData' in class 'ProfessorDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
