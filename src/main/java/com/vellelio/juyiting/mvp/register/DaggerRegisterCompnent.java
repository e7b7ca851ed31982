/*
 * Wires a RegisterActivity to the presenter held by a RegisterModule. The Builder collects the
 * module, initialize builds a presenter provider and a members injector from it, and injects
 * applies that injector to an activity.
 */
package com.vellelio.juyiting.mvp.register;

import com.vellelio.juyiting.activity.RegisterActivity;
import com.vellelio.juyiting.activity.RegisterActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegisterCompnent implements RegisterCompnent {
  /**
   * Created before the injector, which takes it as its source of presenters.
   */
  private Provider<RegisterPresenter> provideMainPresenterProvider;
  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private DaggerRegisterCompnent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideMainPresenterProvider =
        RegisterModule_ProvideMainPresenterFactory.create(builder.registerModule);

    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(provideMainPresenterProvider);
  }

  @Override
  public void injects(RegisterActivity activity) {
    registerActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RegisterModule registerModule;

    private Builder() {}

    public RegisterCompnent build() {
      if (registerModule == null) {
        // Thrown when build is called without registerModule having been set; the setter itself
        // rejects null.
        throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterCompnent(this);
    }

    public Builder registerModule(RegisterModule registerModule) {
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }
  }
}
