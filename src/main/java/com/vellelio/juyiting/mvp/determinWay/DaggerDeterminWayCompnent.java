/*
 * Wires a DeterminWayActivity to its presenter. The Builder must be given a DeterminWayModule
 * before build(). The constructor turns that module into a presenter provider and wraps it in a
 * members injector. injects() passes the activity to that injector, which is created once per
 * component and reused on every call.
 */
package com.vellelio.juyiting.mvp.determinWay;

import com.vellelio.juyiting.activity.DeterminWayActivity;
import com.vellelio.juyiting.activity.DeterminWayActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDeterminWayCompnent implements DeterminWayCompnent {
  private Provider<DeterminWayPresenter> provideMainPresenterProvider;

  private MembersInjector<DeterminWayActivity> determinWayActivityMembersInjector;

  private DaggerDeterminWayCompnent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The presenter comes from the module, whose provideMainPresenter returns the single presenter
    // built in the module's constructor.
    this.provideMainPresenterProvider =
        DeterminWayModule_ProvideMainPresenterFactory.create(builder.determinWayModule);
    this.determinWayActivityMembersInjector =
        DeterminWayActivity_MembersInjector.create(provideMainPresenterProvider);
  }

  @Override
  public void injects(DeterminWayActivity activity) {
    determinWayActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private DeterminWayModule determinWayModule;

    private Builder() {}

    public DeterminWayCompnent build() {
      // Calling build() without first setting a module throws IllegalStateException naming the
      // module class.
      if (determinWayModule == null) {
        throw new IllegalStateException(
            DeterminWayModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeterminWayCompnent(this);
    }

    public Builder determinWayModule(DeterminWayModule determinWayModule) {
      // A null module is rejected here by checkNotNull, so the check in build() only catches a
      // setter that was never called.
      this.determinWayModule = Preconditions.checkNotNull(determinWayModule);
      return this;
    }
  }
}
