package com.vellelio.juyiting.mvp.pay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayModule_ProvideMainPresenterFactory implements Factory<PayPresenter> {
  private final PayModule module;

  public PayModule_ProvideMainPresenterFactory(PayModule module) {
    this.module = module;
  }

  @Override
  public PayPresenter get() {
    return Preconditions.checkNotNull(
            module.provideMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PayPresenter> create(PayModule module) {
    return new PayModule_ProvideMainPresenterFactory(module);
  }

  /** Proxies {@link PayModule#provideMainPresenter()}. */
  public static PayPresenter proxyProvideMainPresenter(PayModule instance) {
    return instance.provideMainPresenter();
  }
}
