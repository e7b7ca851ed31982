/*
 * Builds the object graph that gives a SendRegisterActivity its presenter. The Builder must be
 * given a SendRegisterModule before build. initialize then links that module's provider to the
 * activity's members injector, and injects uses that injector to place the module's presenter into
 * the activity.
 */
package com.vellelio.juyiting.mvp.sendRegister;

import com.vellelio.juyiting.activity.SendRegisterActivity;
import com.vellelio.juyiting.activity.SendRegisterActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSendRegisterCompnent implements SendRegisterCompnent {
  private Provider<SendRegisterPresenter> provideMainPresenterProvider;
  private MembersInjector<SendRegisterActivity> sendRegisterActivityMembersInjector;

  private DaggerSendRegisterCompnent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The provider is assigned first because the members injector is made from it; if the order were
   * reversed, the injector would get a null provider.
   */
  private void initialize(final Builder builder) {
    this.provideMainPresenterProvider =
        SendRegisterModule_ProvideMainPresenterFactory.create(builder.sendRegisterModule);
    this.sendRegisterActivityMembersInjector =
        SendRegisterActivity_MembersInjector.create(provideMainPresenterProvider);
  }

  @Override
  public void injects(SendRegisterActivity sendRegisterActivity) {
    sendRegisterActivityMembersInjector.injectMembers(sendRegisterActivity);
  }

  public static final class Builder {
    private SendRegisterModule sendRegisterModule;

    private Builder() {}

    public SendRegisterCompnent build() {
      // A Builder without a module stops here with IllegalStateException; a null module is refused
      // earlier by checkNotNull in the setter.
      if (sendRegisterModule == null) {
        throw new IllegalStateException(SendRegisterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSendRegisterCompnent(this);
    }

    public Builder sendRegisterModule(SendRegisterModule sendRegisterModule) {
      this.sendRegisterModule = Preconditions.checkNotNull(sendRegisterModule);
      return this;
    }
  }
}
