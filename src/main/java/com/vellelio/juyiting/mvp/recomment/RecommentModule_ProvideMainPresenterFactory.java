package com.vellelio.juyiting.mvp.recomment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecommentModule_ProvideMainPresenterFactory implements Factory<RecommentPresenter> {
  private final RecommentModule module;

  public RecommentModule_ProvideMainPresenterFactory(RecommentModule module) {
    this.module = module;
  }

  @Override
  public RecommentPresenter get() {
    return Preconditions.checkNotNull(
            module.provideMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecommentPresenter> create(RecommentModule module) {
    return new RecommentModule_ProvideMainPresenterFactory(module);
  }

  /** Proxies {@link RecommentModule#provideMainPresenter()}. */
  public static RecommentPresenter proxyProvideMainPresenter(RecommentModule instance) {
    return instance.provideMainPresenter();
  }
}
