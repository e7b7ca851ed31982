/*
 * Connects a LiveListActivity to its LiveListPresenter. The Builder must be given a LiveListModule
 * before build(), or build() throws IllegalStateException. initialize turns the module's provider
 * method into a Provider and creates the activity's members injector from it. injects() delegates
 * to that injector.
 */
package com.vellelio.juyiting.mvp.liveList;

import com.vellelio.juyiting.activity.LiveListActivity;
import com.vellelio.juyiting.activity.LiveListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLiveListCompnent implements LiveListCompnent {
  /**
   * The module returns its single stored presenter, so this provider hands out that same instance
   * on each injection.
   */
  private Provider<LiveListPresenter> provideMainPresenterProvider;

  private MembersInjector<LiveListActivity> liveListActivityMembersInjector;

  private DaggerLiveListCompnent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideMainPresenterProvider =
        LiveListModule_ProvideMainPresenterFactory.create(builder.liveListModule);

    this.liveListActivityMembersInjector =
        LiveListActivity_MembersInjector.create(provideMainPresenterProvider);
  }

  @Override
  public void injects(LiveListActivity activity) {
    liveListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LiveListModule liveListModule;

    private Builder() {}

    public LiveListCompnent build() {
      // The module is null only when liveListModule(...) was never called, since that setter
      // refuses null via checkNotNull.
      if (liveListModule == null) {
        throw new IllegalStateException(LiveListModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveListCompnent(this);
    }

    public Builder liveListModule(LiveListModule liveListModule) {
      this.liveListModule = Preconditions.checkNotNull(liveListModule);
      return this;
    }
  }
}
