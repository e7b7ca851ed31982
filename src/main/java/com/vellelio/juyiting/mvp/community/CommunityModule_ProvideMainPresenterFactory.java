package com.vellelio.juyiting.mvp.community;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityModule_ProvideMainPresenterFactory implements Factory<CommunityPresenter> {
  private final CommunityModule module;

  public CommunityModule_ProvideMainPresenterFactory(CommunityModule module) {
    this.module = module;
  }

  @Override
  public CommunityPresenter get() {
    return Preconditions.checkNotNull(
            module.provideMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommunityPresenter> create(CommunityModule module) {
    return new CommunityModule_ProvideMainPresenterFactory(module);
  }

  /** Proxies {@link CommunityModule#provideMainPresenter()}. */
  public static CommunityPresenter proxyProvideMainPresenter(CommunityModule instance) {
    return instance.provideMainPresenter();
  }
}
