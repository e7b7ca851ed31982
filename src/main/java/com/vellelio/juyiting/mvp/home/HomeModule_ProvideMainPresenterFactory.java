package com.vellelio.juyiting.mvp.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideMainPresenterFactory implements Factory<HomePresenter> {
  private final HomeModule module;

  public HomeModule_ProvideMainPresenterFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomePresenter get() {
    return Preconditions.checkNotNull(
            module.provideMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomePresenter> create(HomeModule module) {
    return new HomeModule_ProvideMainPresenterFactory(module);
  }

  /** Proxies {@link HomeModule#provideMainPresenter()}. */
  public static HomePresenter proxyProvideMainPresenter(HomeModule instance) {
    return instance.provideMainPresenter();
  }
}
