/*
 * Implements CommunityCompnent. The builder must receive a CommunityModule, from which a provider
 * for the module's presenter is created and handed to the fragment's members injector. injects
 * simply delegates to that injector, which draws the presenter from the provider.
 */
package com.vellelio.juyiting.mvp.community;

import com.vellelio.juyiting.fragment.main.CommunityFragment;
import com.vellelio.juyiting.fragment.main.CommunityFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCommunityCompnent implements CommunityCompnent {
  private Provider<CommunityPresenter> provideMainPresenterProvider;

  private MembersInjector<CommunityFragment> communityFragmentMembersInjector;

  private DaggerCommunityCompnent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideMainPresenterProvider =
        CommunityModule_ProvideMainPresenterFactory.create(builder.communityModule);

    this.communityFragmentMembersInjector =
        CommunityFragment_MembersInjector.create(provideMainPresenterProvider);
  }

  @Override
  public void injects(CommunityFragment communityFragment) {
    communityFragmentMembersInjector.injectMembers(communityFragment);
  }

  public static final class Builder {
    private CommunityModule communityModule;

    private Builder() {}

    public CommunityCompnent build() {
      // Building without a module fails at once with IllegalStateException, and the
      // communityModule setter rejects null through checkNotNull.
      if (communityModule == null) {
        throw new IllegalStateException(CommunityModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommunityCompnent(this);
    }

    public Builder communityModule(CommunityModule communityModule) {
      this.communityModule = Preconditions.checkNotNull(communityModule);
      return this;
    }
  }
}
