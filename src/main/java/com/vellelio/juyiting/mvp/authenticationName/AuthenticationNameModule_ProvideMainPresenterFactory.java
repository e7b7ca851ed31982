package com.vellelio.juyiting.mvp.authenticationName;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticationNameModule_ProvideMainPresenterFactory implements Factory<AuthenticationNamePresenter> {
  private final AuthenticationNameModule module;

  public AuthenticationNameModule_ProvideMainPresenterFactory(AuthenticationNameModule module) {
    this.module = module;
  }

  @Override
  public AuthenticationNamePresenter get() {
    return Preconditions.checkNotNull(
            module.provideMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthenticationNamePresenter> create(AuthenticationNameModule module) {
    return new AuthenticationNameModule_ProvideMainPresenterFactory(module);
  }

  /** Proxies {@link AuthenticationNameModule#provideMainPresenter()}. */
  public static AuthenticationNamePresenter proxyProvideMainPresenter(AuthenticationNameModule instance) {
    return instance.provideMainPresenter();
  }
}
