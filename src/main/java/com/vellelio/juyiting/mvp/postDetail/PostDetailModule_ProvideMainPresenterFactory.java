package com.vellelio.juyiting.mvp.postDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostDetailModule_ProvideMainPresenterFactory implements Factory<PostDetailPresenter> {
  private final PostDetailModule module;

  public PostDetailModule_ProvideMainPresenterFactory(PostDetailModule module) {
    this.module = module;
  }

  @Override
  public PostDetailPresenter get() {
    return Preconditions.checkNotNull(
            module.provideMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PostDetailPresenter> create(PostDetailModule module) {
    return new PostDetailModule_ProvideMainPresenterFactory(module);
  }

  /** Proxies {@link PostDetailModule#provideMainPresenter()}. */
  public static PostDetailPresenter proxyProvideMainPresenter(PostDetailModule instance) {
    return instance.provideMainPresenter();
  }
}
