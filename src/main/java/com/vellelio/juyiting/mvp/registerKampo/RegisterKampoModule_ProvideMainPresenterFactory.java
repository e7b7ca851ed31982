package com.vellelio.juyiting.mvp.registerKampo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterKampoModule_ProvideMainPresenterFactory implements Factory<RegisterKampoPresenter> {
  private final RegisterKampoModule module;

  public RegisterKampoModule_ProvideMainPresenterFactory(RegisterKampoModule module) {
    this.module = module;
  }

  @Override
  public RegisterKampoPresenter get() {
    return Preconditions.checkNotNull(
            module.provideMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterKampoPresenter> create(RegisterKampoModule module) {
    return new RegisterKampoModule_ProvideMainPresenterFactory(module);
  }

  /** Proxies {@link RegisterKampoModule#provideMainPresenter()}. */
  public static RegisterKampoPresenter proxyProvideMainPresenter(RegisterKampoModule instance) {
    return instance.provideMainPresenter();
  }
}
