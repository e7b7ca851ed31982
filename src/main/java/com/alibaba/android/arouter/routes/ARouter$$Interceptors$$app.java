package com.alibaba.android.arouter.routes;

/**
 * ARouter processor table for the app module, written from the
 * @Interceptor annotations (the annotation processor does not run in this build).
 */
public class ARouter$$Interceptors$$app implements com.alibaba.android.arouter.facade.template.IInterceptorGroup {
  @Override
  public void loadInto(java.util.Map<Integer, Class<? extends com.alibaba.android.arouter.facade.template.IInterceptor>> interceptors) {
    interceptors.put(0, com.vellelio.juyiting.core.routeInterceptor.LoginInterceptor.class);
  }
}
