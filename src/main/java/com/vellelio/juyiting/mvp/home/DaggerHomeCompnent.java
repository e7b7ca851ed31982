package com.vellelio.juyiting.mvp.home;

import com.vellelio.juyiting.fragment.main.HomeFragment;
import com.vellelio.juyiting.fragment.main.HomeFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component implementation that injects HomeFragment with the presenter held by a HomeModule.
 */
public final class DaggerHomeCompnent implements HomeCompnent {
  private Provider<HomePresenter> provideMainPresenterProvider;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private DaggerHomeCompnent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideMainPresenterProvider =
        HomeModule_ProvideMainPresenterFactory.create(builder.homeModule);

    this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(provideMainPresenterProvider);
  }

  @Override
  public void injects(HomeFragment fragment) {
    homeFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private HomeModule homeModule;

    private Builder() {}

    public HomeCompnent build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeCompnent(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }
  }
}
