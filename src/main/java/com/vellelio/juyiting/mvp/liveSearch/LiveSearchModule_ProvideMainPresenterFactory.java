package com.vellelio.juyiting.mvp.liveSearch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveSearchModule_ProvideMainPresenterFactory implements Factory<LiveSearchPresenter> {
  private final LiveSearchModule module;

  public LiveSearchModule_ProvideMainPresenterFactory(LiveSearchModule module) {
    this.module = module;
  }

  @Override
  public LiveSearchPresenter get() {
    return Preconditions.checkNotNull(
            module.provideMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveSearchPresenter> create(LiveSearchModule module) {
    return new LiveSearchModule_ProvideMainPresenterFactory(module);
  }

  /** Proxies {@link LiveSearchModule#provideMainPresenter()}. */
  public static LiveSearchPresenter proxyProvideMainPresenter(LiveSearchModule instance) {
    return instance.provideMainPresenter();
  }
}
