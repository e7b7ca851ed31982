package com.vellelio.juyiting.mvp.userCenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserCenterModule_ProvideMainPresenterFactory implements Factory<UserCenterPresenter> {
  private final UserCenterModule module;

  public UserCenterModule_ProvideMainPresenterFactory(UserCenterModule module) {
    this.module = module;
  }

  @Override
  public UserCenterPresenter get() {
    return Preconditions.checkNotNull(
            module.provideMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserCenterPresenter> create(UserCenterModule module) {
    return new UserCenterModule_ProvideMainPresenterFactory(module);
  }

  /** Proxies {@link UserCenterModule#provideMainPresenter()}. */
  public static UserCenterPresenter proxyProvideMainPresenter(UserCenterModule instance) {
    return instance.provideMainPresenter();
  }
}
