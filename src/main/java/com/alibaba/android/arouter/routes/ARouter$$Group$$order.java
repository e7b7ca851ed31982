/*
 * Registers the five routes of the "order" group into ARouter's atlas, and each route points to a
 * fragment class from the order package. ARouter$$Root$$app maps "order" to this class, so it is
 * loaded on the first navigation under /order/.
 */
package com.alibaba.android.arouter.routes;

/**
 * ARouter processor table for the app module, written from the
 * @Route annotations (the annotation processor does not run in this build).
 */
public class ARouter$$Group$$order implements com.alibaba.android.arouter.facade.template.IRouteGroup {
  @Override
  public void loadInto(java.util.Map<String, com.alibaba.android.arouter.facade.model.RouteMeta> atlas) {
    // Each call passes FRAGMENT, so navigating to the path yields a fragment instance rather than
    // starting an activity. The group argument "order" must equal the path's first segment and the
    // key in the root table.
    atlas.put("/order/achieve", com.alibaba.android.arouter.facade.model.RouteMeta.build(com.alibaba.android.arouter.facade.enums.RouteType.FRAGMENT, com.vellelio.juyiting.fragment.order.AchieveFragment.class, "/order/achieve", "order", null, -1, -2147483648));
    atlas.put("/order/delivery", com.alibaba.android.arouter.facade.model.RouteMeta.build(com.alibaba.android.arouter.facade.enums.RouteType.FRAGMENT, com.vellelio.juyiting.fragment.order.DeliveryFragment.class, "/order/delivery", "order", null, -1, -2147483648));
    atlas.put("/order/harvest", com.alibaba.android.arouter.facade.model.RouteMeta.build(com.alibaba.android.arouter.facade.enums.RouteType.FRAGMENT, com.vellelio.juyiting.fragment.order.HarvestFragment.class, "/order/harvest", "order", null, -1, -2147483648));
    atlas.put("/order/payment", com.alibaba.android.arouter.facade.model.RouteMeta.build(com.alibaba.android.arouter.facade.enums.RouteType.FRAGMENT, com.vellelio.juyiting.fragment.order.PaymentFragment.class, "/order/payment", "order", null, -1, -2147483648));
    atlas.put("/order/refund", com.alibaba.android.arouter.facade.model.RouteMeta.build(com.alibaba.android.arouter.facade.enums.RouteType.FRAGMENT, com.vellelio.juyiting.fragment.order.RefundFragment.class, "/order/refund", "order", null, -1, -2147483648));
  }
}
