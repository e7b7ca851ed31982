package com.vellelio.juyiting.mvp.postcart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostCardModule_ProvideMainPresenterFactory implements Factory<PostCardPresenter> {
  private final PostCardModule module;

  public PostCardModule_ProvideMainPresenterFactory(PostCardModule module) {
    this.module = module;
  }

  @Override
  public PostCardPresenter get() {
    return Preconditions.checkNotNull(
            module.provideMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PostCardPresenter> create(PostCardModule module) {
    return new PostCardModule_ProvideMainPresenterFactory(module);
  }

  /** Proxies {@link PostCardModule#provideMainPresenter()}. */
  public static PostCardPresenter proxyProvideMainPresenter(PostCardModule instance) {
    return instance.provideMainPresenter();
  }
}
