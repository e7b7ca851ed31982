/*
 * Wires the start-live screen's dependencies. A Builder must first receive a StartLiveModule, and
 * build() turns that module's presenter factory into a members injector for LiveStartActivity.
 * injects() then hands the activity its presenter, so the module must be set and build() called
 * before injects().
 */
package com.vellelio.juyiting.mvp.startLive;

import com.vellelio.juyiting.activity.LiveStartActivity;
import com.vellelio.juyiting.activity.LiveStartActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStartLiveCompnent implements StartLiveCompnent {
  private Provider<StartLivePresenter> provideMainPresenterProvider;

  private MembersInjector<LiveStartActivity> liveStartActivityMembersInjector;

  private DaggerStartLiveCompnent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideMainPresenterProvider =
        StartLiveModule_ProvideMainPresenterFactory.create(builder.startLiveModule);

    // The injector reads the presenter through the provider, so the activity receives whatever the
    // module's provideMainPresenter returns.
    this.liveStartActivityMembersInjector =
        LiveStartActivity_MembersInjector.create(provideMainPresenterProvider);
  }

  @Override
  public void injects(LiveStartActivity startActivity) {
    liveStartActivityMembersInjector.injectMembers(startActivity);
  }

  public static final class Builder {
    private StartLiveModule startLiveModule;

    private Builder() {}

    /**
     * Throws IllegalStateException if startLiveModule(...) was never called, so a component never
     * exists without its module.
     */
    public StartLiveCompnent build() {
      if (startLiveModule == null) {
        throw new IllegalStateException(StartLiveModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerStartLiveCompnent(this);
    }

    public Builder startLiveModule(StartLiveModule startLiveModule) {
      this.startLiveModule = Preconditions.checkNotNull(startLiveModule);
      return this;
    }
  }
}
