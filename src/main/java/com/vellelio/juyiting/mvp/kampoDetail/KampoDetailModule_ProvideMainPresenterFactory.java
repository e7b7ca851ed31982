package com.vellelio.juyiting.mvp.kampoDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KampoDetailModule_ProvideMainPresenterFactory implements Factory<KampoDetailPresenter> {
  private final KampoDetailModule module;

  public KampoDetailModule_ProvideMainPresenterFactory(KampoDetailModule module) {
    this.module = module;
  }

  @Override
  public KampoDetailPresenter get() {
    return Preconditions.checkNotNull(
            module.provideMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KampoDetailPresenter> create(KampoDetailModule module) {
    return new KampoDetailModule_ProvideMainPresenterFactory(module);
  }

  /** Proxies {@link KampoDetailModule#provideMainPresenter()}. */
  public static KampoDetailPresenter proxyProvideMainPresenter(KampoDetailModule instance) {
    return instance.provideMainPresenter();
  }
}
