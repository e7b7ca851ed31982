package com.vellelio.juyiting.mvp.kampo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KampoModule_ProvideMainPresenterFactory implements Factory<KampoPresenter> {
  private final KampoModule module;

  public KampoModule_ProvideMainPresenterFactory(KampoModule module) {
    this.module = module;
  }

  @Override
  public KampoPresenter get() {
    return Preconditions.checkNotNull(
            module.provideMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KampoPresenter> create(KampoModule module) {
    return new KampoModule_ProvideMainPresenterFactory(module);
  }

  /** Proxies {@link KampoModule#provideMainPresenter()}. */
  public static KampoPresenter proxyProvideMainPresenter(KampoModule instance) {
    return instance.provideMainPresenter();
  }
}
