package com.alibaba.android.arouter.routes;

/**
 * ARouter processor table for the app module, written from the
 * @Route annotations (the annotation processor does not run in this build).
 */
public class ARouter$$Root$$app implements com.alibaba.android.arouter.facade.template.IRouteRoot {
  @Override
  public void loadInto(java.util.Map<String, Class<? extends com.alibaba.android.arouter.facade.template.IRouteGroup>> routes) {
    routes.put("art", ARouter$$Group$$art.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("order", ARouter$$Group$$order.class);
    routes.put("root", ARouter$$Group$$root.class);
    routes.put("visitor", ARouter$$Group$$visitor.class);
  }
}
