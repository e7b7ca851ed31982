package com.vellelio.juyiting.mvp.consign;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConsignSaleModule_ProvideMainPresenterFactory implements Factory<ConsignSalePresenter> {
  private final ConsignSaleModule module;

  public ConsignSaleModule_ProvideMainPresenterFactory(ConsignSaleModule module) {
    this.module = module;
  }

  @Override
  public ConsignSalePresenter get() {
    return Preconditions.checkNotNull(
            module.provideMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConsignSalePresenter> create(ConsignSaleModule module) {
    return new ConsignSaleModule_ProvideMainPresenterFactory(module);
  }

  /** Proxies {@link ConsignSaleModule#provideMainPresenter()}. */
  public static ConsignSalePresenter proxyProvideMainPresenter(ConsignSaleModule instance) {
    return instance.provideMainPresenter();
  }
}
