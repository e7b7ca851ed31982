/*
 * Dagger component implementation that injects a PayPresenter into PayActivity. The builder
 * requires a PayModule. initialize turns the module's factory into a presenter provider and builds
 * a PayActivity members injector from it, and injects applies that injector to an activity.
 */
package com.vellelio.juyiting.mvp.pay;

import com.vellelio.juyiting.activity.PayActivity;
import com.vellelio.juyiting.activity.PayActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPayCompnent implements PayCompnent {
  private Provider<PayPresenter> provideMainPresenterProvider;

  private MembersInjector<PayActivity> payActivityMembersInjector;

  private DaggerPayCompnent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The provider must be created first, because the members injector is built from it.
   */
  private void initialize(final Builder builder) {
    this.provideMainPresenterProvider =
        PayModule_ProvideMainPresenterFactory.create(builder.payModule);

    this.payActivityMembersInjector =
        PayActivity_MembersInjector.create(provideMainPresenterProvider);
  }

  @Override
  public void injects(PayActivity mainActivity) {
    payActivityMembersInjector.injectMembers(mainActivity);
  }

  public static final class Builder {
    private PayModule payModule;

    private Builder() {}

    public PayCompnent build() {
      // build fails fast with IllegalStateException when payModule was never set, since the
      // provider factory needs the module.
      if (payModule == null) {
        throw new IllegalStateException(PayModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayCompnent(this);
    }

    public Builder payModule(PayModule payModule) {
      // A null module is rejected here, before build is reached.
      this.payModule = Preconditions.checkNotNull(payModule);
      return this;
    }
  }
}
