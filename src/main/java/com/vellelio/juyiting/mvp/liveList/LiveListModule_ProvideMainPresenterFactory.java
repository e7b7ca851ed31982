package com.vellelio.juyiting.mvp.liveList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveListModule_ProvideMainPresenterFactory implements Factory<LiveListPresenter> {
  private final LiveListModule module;

  public LiveListModule_ProvideMainPresenterFactory(LiveListModule module) {
    this.module = module;
  }

  @Override
  public LiveListPresenter get() {
    return Preconditions.checkNotNull(
            module.provideMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveListPresenter> create(LiveListModule module) {
    return new LiveListModule_ProvideMainPresenterFactory(module);
  }

  /** Proxies {@link LiveListModule#provideMainPresenter()}. */
  public static LiveListPresenter proxyProvideMainPresenter(LiveListModule instance) {
    return instance.provideMainPresenter();
  }
}
