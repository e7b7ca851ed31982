/*
 * Dagger component implementation that injects the SearchPresenter held by a SearchModule into
 * SearchActivity. The Builder must receive a non-null SearchModule before build(), or build throws
 * IllegalStateException. initialize then wraps the module's provider method in a factory and hands
 * it to SearchActivity's members injector. Injecting a MallFragment does nothing, since no members
 * are set on it.
 */
package com.vellelio.juyiting.mvp.search;

import com.vellelio.juyiting.activity.SearchActivity;
import com.vellelio.juyiting.activity.SearchActivity_MembersInjector;
import com.vellelio.juyiting.fragment.main2.MallFragment;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchCompnent implements SearchCompnent {
  private Provider<SearchPresenter> provideMainPresenterProvider;

  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  private DaggerSearchCompnent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Every injection gets whatever provideMainPresenter returns, which is the single presenter
    // the module created.
    this.provideMainPresenterProvider =
        SearchModule_ProvideMainPresenterFactory.create(builder.searchModule);
    this.searchActivityMembersInjector = SearchActivity_MembersInjector.create(provideMainPresenterProvider);
  }

  @Override
  public void injects(SearchActivity searchActivity) {
    searchActivityMembersInjector.injectMembers(searchActivity);
  }

  @Override
  public void injects(MallFragment mallFragment) {
    MembersInjectors.<MallFragment>noOp().injectMembers(mallFragment);
  }

  public static final class Builder {
    private SearchModule searchModule;

    private Builder() {}

    public SearchCompnent build() {
      if (searchModule == null) {
        throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchCompnent(this);
    }

    public Builder searchModule(SearchModule searchModule) {
      // A null module is rejected here when it is set, before build is reached.
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }
  }
}
