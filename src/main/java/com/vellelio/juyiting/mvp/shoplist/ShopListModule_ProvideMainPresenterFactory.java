/*
 * Supplies the shop-list screen's presenter to dependency injection by delegating to the
 * ShopListModule given at construction. get adds a null check, and the static proxy calls the
 * module with no check.
 */
package com.vellelio.juyiting.mvp.shoplist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopListModule_ProvideMainPresenterFactory implements Factory<ShopListPresenter> {
  private final ShopListModule module;

  public ShopListModule_ProvideMainPresenterFactory(ShopListModule module) {
    this.module = module;
  }

  @Override
  public ShopListPresenter get() {
    // Throws a NullPointerException with this message when the module hands back null.
    return Preconditions.checkNotNull(
            module.provideMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShopListPresenter> create(ShopListModule module) {
    return new ShopListModule_ProvideMainPresenterFactory(module);
  }

  /** Proxies {@link ShopListModule#provideMainPresenter()}. */
  public static ShopListPresenter proxyProvideMainPresenter(ShopListModule instance) {
    return instance.provideMainPresenter();
  }
}
