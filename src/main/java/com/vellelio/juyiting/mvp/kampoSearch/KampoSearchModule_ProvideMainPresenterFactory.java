package com.vellelio.juyiting.mvp.kampoSearch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KampoSearchModule_ProvideMainPresenterFactory implements Factory<KampoSearchPresenter> {
  private final KampoSearchModule module;

  public KampoSearchModule_ProvideMainPresenterFactory(KampoSearchModule module) {
    this.module = module;
  }

  @Override
  public KampoSearchPresenter get() {
    return Preconditions.checkNotNull(
            module.provideMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KampoSearchPresenter> create(KampoSearchModule module) {
    return new KampoSearchModule_ProvideMainPresenterFactory(module);
  }

  /** Proxies {@link KampoSearchModule#provideMainPresenter()}. */
  public static KampoSearchPresenter proxyProvideMainPresenter(KampoSearchModule instance) {
    return instance.provideMainPresenter();
  }
}
