/*
 * Wires a RegisterUserActivity to the presenter held by a RegisterUserModule. The Builder collects
 * the module, initialize turns it into a presenter provider and a members injector, and injects
 * applies that injector to an activity. The module must be supplied before build, and each
 * component creates its injector once.
 */
package com.vellelio.juyiting.mvp.registeUser;

import com.vellelio.juyiting.activity.RegisterUserActivity;
import com.vellelio.juyiting.activity.RegisterUserActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegisterUserCompnent implements RegisterUserCompnent {
  /**
   * Supplies the presenter obtained from the module. The injector below reads from this provider,
   * so initialize assigns it first.
   */
  private Provider<RegisterUserPresenter> provideMainPresenterProvider;
  private MembersInjector<RegisterUserActivity> registerUserActivityMembersInjector;

  private DaggerRegisterUserCompnent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideMainPresenterProvider =
        RegisterUserModule_ProvideMainPresenterFactory.create(builder.registerUserModule);

    this.registerUserActivityMembersInjector =
        RegisterUserActivity_MembersInjector.create(provideMainPresenterProvider);
  }

  @Override
  public void injects(RegisterUserActivity activity) {
    registerUserActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RegisterUserModule registerUserModule;

    private Builder() {}

    public RegisterUserCompnent build() {
      if (registerUserModule == null) {
        // Fails fast when build runs before registerUserModule is set; the message is the module's
        // canonical name followed by " must be set".
        throw new IllegalStateException(RegisterUserModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterUserCompnent(this);
    }

    public Builder registerUserModule(RegisterUserModule registerUserModule) {
      // A null module is rejected here, so build only has to check whether the setter was ever
      // called.
      this.registerUserModule = Preconditions.checkNotNull(registerUserModule);
      return this;
    }
  }
}
