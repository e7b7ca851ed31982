/*
 * Registers the three routes of the "art" group into the atlas map that ARouter passes in, and
 * each route points to a fragment class from the artgallery package. ARouter$$Root$$app maps the
 * group name "art" to this class, so loadInto runs when a path under /art/ is first navigated to.
 * Each key must match the path given to RouteMeta.build.
 */
package com.alibaba.android.arouter.routes;

/**
 * ARouter processor table for the app module, written from the
 * @Route annotations (the annotation processor does not run in this build).
 */
public class ARouter$$Group$$art implements com.alibaba.android.arouter.facade.template.IRouteGroup {
  @Override
  public void loadInto(java.util.Map<String, com.alibaba.android.arouter.facade.model.RouteMeta> atlas) {
    atlas.put("/art/artGallery", com.alibaba.android.arouter.facade.model.RouteMeta.build(com.alibaba.android.arouter.facade.enums.RouteType.FRAGMENT, com.vellelio.juyiting.fragment.artgallery.ArtGalleryFragment.class, "/art/artGallery", "art", null, -1, -2147483648));
    atlas.put("/art/artGalleryChild", com.alibaba.android.arouter.facade.model.RouteMeta.build(com.alibaba.android.arouter.facade.enums.RouteType.FRAGMENT, com.vellelio.juyiting.fragment.artgallery.ArtGalleryChildFragment.class, "/art/artGalleryChild", "art", null, -1, -2147483648));
    atlas.put("/art/artist", com.alibaba.android.arouter.facade.model.RouteMeta.build(com.alibaba.android.arouter.facade.enums.RouteType.FRAGMENT, com.vellelio.juyiting.fragment.artgallery.ArtistFragment.class, "/art/artist", "art", null, -1, -2147483648));
  }
}
