package com.vellelio.juyiting.mvp.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideMainPresenterFactory implements Factory<MainPresenter> {
  private final MainModule module;

  public MainModule_ProvideMainPresenterFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public MainPresenter get() {
    return Preconditions.checkNotNull(
            module.provideMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainPresenter> create(MainModule module) {
    return new MainModule_ProvideMainPresenterFactory(module);
  }

  /** Proxies {@link MainModule#provideMainPresenter()}. */
  public static MainPresenter proxyProvideMainPresenter(MainModule instance) {
    return instance.provideMainPresenter();
  }
}
