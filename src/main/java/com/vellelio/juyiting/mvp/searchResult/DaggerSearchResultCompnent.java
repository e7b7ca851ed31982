/*
 * Builds the object graph that gives a SearchResultActivity its presenter. A caller sets a
 * SearchResultModule on the Builder, calls build, then calls injects with the activity. initialize
 * feeds a provider backed by that module into the activity's members injector, so each injection
 * hands over whatever the module's provideMainPresenter returns.
 */
package com.vellelio.juyiting.mvp.searchResult;

import com.vellelio.juyiting.activity.SearchResultActivity;
import com.vellelio.juyiting.activity.SearchResultActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchResultCompnent implements SearchResultCompnent {
  private Provider<SearchResultPresenter> provideMainPresenterProvider;
  private MembersInjector<SearchResultActivity> searchResultActivityMembersInjector;

  private DaggerSearchResultCompnent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The provider must exist before the members injector is created from it; swapping these two
   * assignments would give the injector a null provider.
   */
  private void initialize(final Builder builder) {
    this.provideMainPresenterProvider =
        SearchResultModule_ProvideMainPresenterFactory.create(builder.searchResultModule);
    this.searchResultActivityMembersInjector =
        SearchResultActivity_MembersInjector.create(provideMainPresenterProvider);
  }

  @Override
  public void injects(SearchResultActivity searchResultActivity) {
    searchResultActivityMembersInjector.injectMembers(searchResultActivity);
  }

  public static final class Builder {
    private SearchResultModule searchResultModule;

    private Builder() {}

    public SearchResultCompnent build() {
      // Calling build without setting a module stops here with IllegalStateException; passing null
      // to the setter below fails sooner, in checkNotNull.
      if (searchResultModule == null) {
        throw new IllegalStateException(SearchResultModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchResultCompnent(this);
    }

    public Builder searchResultModule(SearchResultModule searchResultModule) {
      this.searchResultModule = Preconditions.checkNotNull(searchResultModule);
      return this;
    }
  }
}
