package com.vellelio.juyiting.mvp.registeUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterUserModule_ProvideMainPresenterFactory implements Factory<RegisterUserPresenter> {
  private final RegisterUserModule module;

  public RegisterUserModule_ProvideMainPresenterFactory(RegisterUserModule module) {
    this.module = module;
  }

  @Override
  public RegisterUserPresenter get() {
    return Preconditions.checkNotNull(
            module.provideMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterUserPresenter> create(RegisterUserModule module) {
    return new RegisterUserModule_ProvideMainPresenterFactory(module);
  }

  /** Proxies {@link RegisterUserModule#provideMainPresenter()}. */
  public static RegisterUserPresenter proxyProvideMainPresenter(RegisterUserModule instance) {
    return instance.provideMainPresenter();
  }
}
