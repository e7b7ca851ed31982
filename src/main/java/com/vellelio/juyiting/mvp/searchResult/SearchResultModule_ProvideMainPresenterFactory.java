/*
 * Supplies the search-result screen's presenter to dependency injection by asking the
 * SearchResultModule held from construction. create and the constructor only store the module, and
 * get calls provideMainPresenter on every request.
 */
package com.vellelio.juyiting.mvp.searchResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchResultModule_ProvideMainPresenterFactory implements Factory<SearchResultPresenter> {
  private final SearchResultModule module;

  public SearchResultModule_ProvideMainPresenterFactory(SearchResultModule module) {
    this.module = module;
  }

  @Override
  public SearchResultPresenter get() {
    return Preconditions.checkNotNull(
            module.provideMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchResultPresenter> create(SearchResultModule module) {
    return new SearchResultModule_ProvideMainPresenterFactory(module);
  }

  /** Proxies {@link SearchResultModule#provideMainPresenter()}. */
  public static SearchResultPresenter proxyProvideMainPresenter(SearchResultModule instance) {
    // Calls the module straight away, without the null check that get applies.
    return instance.provideMainPresenter();
  }
}
