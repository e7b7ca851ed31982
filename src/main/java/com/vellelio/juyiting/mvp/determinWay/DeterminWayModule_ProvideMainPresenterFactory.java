package com.vellelio.juyiting.mvp.determinWay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeterminWayModule_ProvideMainPresenterFactory implements Factory<DeterminWayPresenter> {
  private final DeterminWayModule module;

  public DeterminWayModule_ProvideMainPresenterFactory(DeterminWayModule module) {
    this.module = module;
  }

  @Override
  public DeterminWayPresenter get() {
    return Preconditions.checkNotNull(
            module.provideMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeterminWayPresenter> create(DeterminWayModule module) {
    return new DeterminWayModule_ProvideMainPresenterFactory(module);
  }

  /** Proxies {@link DeterminWayModule#provideMainPresenter()}. */
  public static DeterminWayPresenter proxyProvideMainPresenter(DeterminWayModule instance) {
    return instance.provideMainPresenter();
  }
}
