/*
 * Registers the thirteen routes of the "main" group into ARouter's atlas, and maps each /main/
 * path to a fragment class from the main or main2 package. ARouter$$Root$$app maps "main" to this
 * class. When a path such as "/main/home" is first navigated to, ARouter loads this group and
 * looks up the key "/main/home". Because its type is FRAGMENT, navigation() yields a new
 * HomeFragment instance instead of starting an activity.
 */
package com.alibaba.android.arouter.routes;

/**
 * ARouter processor table for the app module, written from the
 * @Route annotations (the annotation processor does not run in this build).
 */
public class ARouter$$Group$$main implements com.alibaba.android.arouter.facade.template.IRouteGroup {
  @Override
  public void loadInto(java.util.Map<String, com.alibaba.android.arouter.facade.model.RouteMeta> atlas) {
    // RouteMeta.build takes the route type, the destination class, the path, the group, the
    // parameter-type map, the priority and the extra flags. The map is null here, so no parameter
    // types are registered. The priority is -1 and the extra is -2147483648, which is
    // Integer.MIN_VALUE, and every entry below uses the same last three values.
    atlas.put("/main/auction", com.alibaba.android.arouter.facade.model.RouteMeta.build(com.alibaba.android.arouter.facade.enums.RouteType.FRAGMENT, com.vellelio.juyiting.fragment.main.AuctionFragment.class, "/main/auction", "main", null, -1, -2147483648));
    atlas.put("/main/circle", com.alibaba.android.arouter.facade.model.RouteMeta.build(com.alibaba.android.arouter.facade.enums.RouteType.FRAGMENT, com.vellelio.juyiting.fragment.main2.CircleFragment.class, "/main/circle", "main", null, -1, -2147483648));
    atlas.put("/main/home", com.alibaba.android.arouter.facade.model.RouteMeta.build(com.alibaba.android.arouter.facade.enums.RouteType.FRAGMENT, com.vellelio.juyiting.fragment.main.HomeFragment.class, "/main/home", "main", null, -1, -2147483648));
    atlas.put("/main/kampo", com.alibaba.android.arouter.facade.model.RouteMeta.build(com.alibaba.android.arouter.facade.enums.RouteType.FRAGMENT, com.vellelio.juyiting.fragment.main.KampoFragment.class, "/main/kampo", "main", null, -1, -2147483648));
    // The atlas is a map, so a second put with the same path would replace the first, and every
    // path here is distinct. The first segment of each path, "main", equals the group argument,
    // and that match is what lets ARouter find the entry.
    atlas.put("/main/main", com.alibaba.android.arouter.facade.model.RouteMeta.build(com.alibaba.android.arouter.facade.enums.RouteType.FRAGMENT, com.vellelio.juyiting.fragment.main2.MainFragment.class, "/main/main", "main", null, -1, -2147483648));
    atlas.put("/main/mall", com.alibaba.android.arouter.facade.model.RouteMeta.build(com.alibaba.android.arouter.facade.enums.RouteType.FRAGMENT, com.vellelio.juyiting.fragment.main2.MallFragment.class, "/main/mall", "main", null, -1, -2147483648));
    atlas.put("/main/mine", com.alibaba.android.arouter.facade.model.RouteMeta.build(com.alibaba.android.arouter.facade.enums.RouteType.FRAGMENT, com.vellelio.juyiting.fragment.main2.MessageFragment.class, "/main/mine", "main", null, -1, -2147483648));
    atlas.put("/main/mine_buyer", com.alibaba.android.arouter.facade.model.RouteMeta.build(com.alibaba.android.arouter.facade.enums.RouteType.FRAGMENT, com.vellelio.juyiting.fragment.main2.MineBuyerFragment.class, "/main/mine_buyer", "main", null, -1, -2147483648));
    atlas.put("/main/mine_seller", com.alibaba.android.arouter.facade.model.RouteMeta.build(com.alibaba.android.arouter.facade.enums.RouteType.FRAGMENT, com.vellelio.juyiting.fragment.main2.MineSellerFragment.class, "/main/mine_seller", "main", null, -1, -2147483648));
    atlas.put("/main/new_mine_buyer", com.alibaba.android.arouter.facade.model.RouteMeta.build(com.alibaba.android.arouter.facade.enums.RouteType.FRAGMENT, com.vellelio.juyiting.fragment.main2.NewMineBuyerFragment.class, "/main/new_mine_buyer", "main", null, -1, -2147483648));
    atlas.put("/main/newmall", com.alibaba.android.arouter.facade.model.RouteMeta.build(com.alibaba.android.arouter.facade.enums.RouteType.FRAGMENT, com.vellelio.juyiting.fragment.main2.NewMallFragment.class, "/main/newmall", "main", null, -1, -2147483648));
    atlas.put("/main/shop", com.alibaba.android.arouter.facade.model.RouteMeta.build(com.alibaba.android.arouter.facade.enums.RouteType.FRAGMENT, com.vellelio.juyiting.fragment.main.ShopFragment.class, "/main/shop", "main", null, -1, -2147483648));
    atlas.put("/main/sort", com.alibaba.android.arouter.facade.model.RouteMeta.build(com.alibaba.android.arouter.facade.enums.RouteType.FRAGMENT, com.vellelio.juyiting.fragment.main2.SortFragment.class, "/main/sort", "main", null, -1, -2147483648));
  }
}
