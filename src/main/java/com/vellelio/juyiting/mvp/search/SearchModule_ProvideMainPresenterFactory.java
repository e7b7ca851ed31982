/*
 * Supplies the search screen's presenter to dependency injection from the SearchModule it was
 * built with; each get asks the module again, so whether one presenter is shared is up to
 * provideMainPresenter.
 */
package com.vellelio.juyiting.mvp.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_ProvideMainPresenterFactory implements Factory<SearchPresenter> {
  private final SearchModule module;

  public SearchModule_ProvideMainPresenterFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchPresenter get() {
    // A null from the module is turned into a NullPointerException with this message, so it never
    // reaches the injected field.
    return Preconditions.checkNotNull(
            module.provideMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchPresenter> create(SearchModule module) {
    return new SearchModule_ProvideMainPresenterFactory(module);
  }

  /** Proxies {@link SearchModule#provideMainPresenter()}. */
  public static SearchPresenter proxyProvideMainPresenter(SearchModule instance) {
    return instance.provideMainPresenter();
  }
}
