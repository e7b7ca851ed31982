package com.vellelio.juyiting.mvp.register;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_ProvideMainPresenterFactory implements Factory<RegisterPresenter> {
  private final RegisterModule module;

  public RegisterModule_ProvideMainPresenterFactory(RegisterModule module) {
    this.module = module;
  }

  @Override
  public RegisterPresenter get() {
    return Preconditions.checkNotNull(
            module.provideMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterPresenter> create(RegisterModule module) {
    return new RegisterModule_ProvideMainPresenterFactory(module);
  }

  /** Proxies {@link RegisterModule#provideMainPresenter()}. */
  public static RegisterPresenter proxyProvideMainPresenter(RegisterModule instance) {
    return instance.provideMainPresenter();
  }
}
