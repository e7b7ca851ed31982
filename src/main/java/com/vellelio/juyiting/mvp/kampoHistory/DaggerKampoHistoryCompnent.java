/*
 * Builds the dependency graph for the history screen, used in the order builder(),
 * kampoHistoryModule(...), build(). initialize wires the module's presenter factory into a members
 * injector for the activity, and injects passes an activity to that injector so it is filled from
 * the presenter provider.
 */
package com.vellelio.juyiting.mvp.kampoHistory;

import com.vellelio.juyiting.activity.KampoHistoryActivity;
import com.vellelio.juyiting.activity.KampoHistoryActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerKampoHistoryCompnent implements KampoHistoryCompnent {
  private MembersInjector<KampoHistoryActivity> kampoHistoryActivityMembersInjector;

  private Provider<KampoHistoryPresenter> provideMainPresenterProvider;

  private DaggerKampoHistoryCompnent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The provider is created first because the members injector below is built from it.
    this.provideMainPresenterProvider =
        KampoHistoryModule_ProvideMainPresenterFactory.create(builder.kampoHistoryModule);

    this.kampoHistoryActivityMembersInjector =
        KampoHistoryActivity_MembersInjector.create(provideMainPresenterProvider);
  }

  @Override
  public void injects(KampoHistoryActivity activity) {
    kampoHistoryActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private KampoHistoryModule kampoHistoryModule;

    private Builder() {}

    public KampoHistoryCompnent build() {
      // build fails at once without a module, because the presenter can only come from the module
      // instance.
      if (kampoHistoryModule == null) {
        throw new IllegalStateException(
            KampoHistoryModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerKampoHistoryCompnent(this);
    }

    public Builder kampoHistoryModule(KampoHistoryModule kampoHistoryModule) {
      // A null module is rejected here rather than at build time.
      this.kampoHistoryModule = Preconditions.checkNotNull(kampoHistoryModule);
      return this;
    }
  }
}
