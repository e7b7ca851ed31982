package com.vellelio.juyiting.mvp.startLive;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StartLiveModule_ProvideMainPresenterFactory implements Factory<StartLivePresenter> {
  private final StartLiveModule module;

  public StartLiveModule_ProvideMainPresenterFactory(StartLiveModule module) {
    this.module = module;
  }

  @Override
  public StartLivePresenter get() {
    return Preconditions.checkNotNull(
            module.provideMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StartLivePresenter> create(StartLiveModule module) {
    return new StartLiveModule_ProvideMainPresenterFactory(module);
  }

  /** Proxies {@link StartLiveModule#provideMainPresenter()}. */
  public static StartLivePresenter proxyProvideMainPresenter(StartLiveModule instance) {
    return instance.provideMainPresenter();
  }
}
