/*
 * Dagger component implementation for the real-name authentication screen. The Builder must be
 * given an AuthenticationNameModule. initialize wraps that module's presenter method in a factory
 * and hands the factory to the activity's members injector, and injects then fills the activity
 * with that presenter.
 */
package com.vellelio.juyiting.mvp.authenticationName;

import com.vellelio.juyiting.activity.AuthenticationNameActivity;
import com.vellelio.juyiting.activity.AuthenticationNameActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAuthenticationNameCompnent implements AuthenticationNameCompnent {
    private Provider<AuthenticationNamePresenter> provideMainPresenterProvider;

    private MembersInjector<AuthenticationNameActivity> authenticationNameActivityMembersInjector;

    private DaggerAuthenticationNameCompnent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // The factory is created once here, and the module behind it returns the single presenter
        // it built.
        this.provideMainPresenterProvider =
                AuthenticationNameModule_ProvideMainPresenterFactory.create(
                        builder.authenticationNameModule);

        this.authenticationNameActivityMembersInjector =
                AuthenticationNameActivity_MembersInjector.create(provideMainPresenterProvider);
    }

    @Override
    public void injects(AuthenticationNameActivity mainFragment) {
        // Injection can run any number of times, and each call receives that same presenter.
        authenticationNameActivityMembersInjector.injectMembers(mainFragment);
    }

    public static final class Builder {
        private AuthenticationNameModule authenticationNameModule;

        private Builder() {}

        public AuthenticationNameCompnent build() {
            // build throws an IllegalStateException that names the module class when no module was
            // set.
            if (authenticationNameModule == null) {
                throw new IllegalStateException(
                        AuthenticationNameModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAuthenticationNameCompnent(this);
        }

        public Builder authenticationNameModule(AuthenticationNameModule authenticationNameModule) {
            // Passing null throws at once instead of deferring the failure to build.
            this.authenticationNameModule = Preconditions.checkNotNull(authenticationNameModule);
            return this;
        }
    }
}
