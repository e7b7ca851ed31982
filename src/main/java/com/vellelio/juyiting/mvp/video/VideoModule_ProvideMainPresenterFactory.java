package com.vellelio.juyiting.mvp.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoModule_ProvideMainPresenterFactory implements Factory<VideoPresenter> {
  private final VideoModule module;

  public VideoModule_ProvideMainPresenterFactory(VideoModule module) {
    this.module = module;
  }

  @Override
  public VideoPresenter get() {
    return Preconditions.checkNotNull(
            module.provideMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoPresenter> create(VideoModule module) {
    return new VideoModule_ProvideMainPresenterFactory(module);
  }

  /** Proxies {@link VideoModule#provideMainPresenter()}. */
  public static VideoPresenter proxyProvideMainPresenter(VideoModule instance) {
    return instance.provideMainPresenter();
  }
}
