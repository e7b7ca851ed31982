package com.vellelio.juyiting.mvp.kampoHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KampoHistoryModule_ProvideMainPresenterFactory implements Factory<KampoHistoryPresenter> {
  private final KampoHistoryModule module;

  public KampoHistoryModule_ProvideMainPresenterFactory(KampoHistoryModule module) {
    this.module = module;
  }

  @Override
  public KampoHistoryPresenter get() {
    return Preconditions.checkNotNull(
            module.provideMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KampoHistoryPresenter> create(KampoHistoryModule module) {
    return new KampoHistoryModule_ProvideMainPresenterFactory(module);
  }

  /** Proxies {@link KampoHistoryModule#provideMainPresenter()}. */
  public static KampoHistoryPresenter proxyProvideMainPresenter(KampoHistoryModule instance) {
    return instance.provideMainPresenter();
  }
}
