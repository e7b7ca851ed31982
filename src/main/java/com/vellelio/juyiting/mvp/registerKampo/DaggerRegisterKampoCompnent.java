/*
 * Wires a RegisterKampoActivity to its presenter through Dagger. The Builder takes a
 * RegisterKampoModule, build() creates the component, and initialize() chains a presenter provider
 * from that module into a members injector for the activity. Calling injects() hands the activity
 * to that injector, which sets its injected members from the presenter provider. The module must
 * be supplied before build(), or construction fails.
 */
package com.vellelio.juyiting.mvp.registerKampo;

import com.vellelio.juyiting.activity.RegisterKampoActivity;
import com.vellelio.juyiting.activity.RegisterKampoActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegisterKampoCompnent implements RegisterKampoCompnent {
  private Provider<RegisterKampoPresenter> provideMainPresenterProvider;

  private MembersInjector<RegisterKampoActivity> registerKampoActivityMembersInjector;

  private DaggerRegisterKampoCompnent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The provider reads from the module given to the Builder, so each injection gets what
    // provideMainPresenter returns, which for RegisterKampoModule is the one presenter made in its
    // constructor.
    this.provideMainPresenterProvider =
        RegisterKampoModule_ProvideMainPresenterFactory.create(builder.registerKampoModule);

    this.registerKampoActivityMembersInjector =
        RegisterKampoActivity_MembersInjector.create(provideMainPresenterProvider);
  }

  @Override
  public void injects(RegisterKampoActivity registerKampoActivity) {
    registerKampoActivityMembersInjector.injectMembers(registerKampoActivity);
  }

  public static final class Builder {
    private RegisterKampoModule registerKampoModule;

    private Builder() {}

    public RegisterKampoCompnent build() {
      // Throws IllegalStateException when registerKampoModule() was never called, because the
      // module needs a view and has no no-argument constructor.
      if (registerKampoModule == null) {
        throw new IllegalStateException(RegisterKampoModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterKampoCompnent(this);
    }

    public Builder registerKampoModule(RegisterKampoModule registerKampoModule) {
      // A null module is rejected here, at the setter, rather than later at build().
      this.registerKampoModule = Preconditions.checkNotNull(registerKampoModule);
      return this;
    }
  }
}
