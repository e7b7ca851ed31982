package com.vellelio.juyiting.mvp.appraiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppraiserModule_ProvideMainPresenterFactory implements Factory<AppraiserPresenter> {
  private final AppraiserModule module;

  public AppraiserModule_ProvideMainPresenterFactory(AppraiserModule module) {
    this.module = module;
  }

  @Override
  public AppraiserPresenter get() {
    return Preconditions.checkNotNull(
            module.provideMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppraiserPresenter> create(AppraiserModule module) {
    return new AppraiserModule_ProvideMainPresenterFactory(module);
  }

  /** Proxies {@link AppraiserModule#provideMainPresenter()}. */
  public static AppraiserPresenter proxyProvideMainPresenter(AppraiserModule instance) {
    return instance.provideMainPresenter();
  }
}
