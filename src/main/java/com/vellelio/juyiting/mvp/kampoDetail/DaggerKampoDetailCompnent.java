/*
 * Dagger-generated component that fills KampoDetailActivity's injected presenter. A caller gets a
 * Builder from builder(), must give it a KampoDetailModule, and then calls build(). The
 * constructor turns the module into a presenter provider and wraps that provider in a members
 * injector. injects() then applies the injector to an activity.
 */
package com.vellelio.juyiting.mvp.kampoDetail;

import com.vellelio.juyiting.activity.KampoDetailActivity;
import com.vellelio.juyiting.activity.KampoDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerKampoDetailCompnent implements KampoDetailCompnent {
    private Provider<KampoDetailPresenter> provideMainPresenterProvider;

    private MembersInjector<KampoDetailActivity> kampoDetailActivityMembersInjector;

    private DaggerKampoDetailCompnent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order matters: the injector is created from provideMainPresenterProvider, so the
     * provider must be assigned first.
     */
    private void initialize(final Builder builder) {

        this.provideMainPresenterProvider =
                KampoDetailModule_ProvideMainPresenterFactory.create(builder.kampoDetailModule);

        this.kampoDetailActivityMembersInjector =
                KampoDetailActivity_MembersInjector.create(provideMainPresenterProvider);
    }

    @Override
    public void injects(KampoDetailActivity kampoDetailActivity) {
        kampoDetailActivityMembersInjector.injectMembers(kampoDetailActivity);

    }

    public static final class Builder {
        private KampoDetailModule kampoDetailModule;

        private Builder() {
        }

        public KampoDetailCompnent build() {
            // A module is required because KampoDetailModule has no no-arg constructor, so no
            // default can be made. Calling build() without one fails at once rather than at
            // injection time.
            if (kampoDetailModule == null) {
                throw new IllegalStateException(KampoDetailModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerKampoDetailCompnent(this);
        }

        public Builder kampoDetailModule(KampoDetailModule kampoModule) {
            // A null module is rejected here, so build() can only see an unset module, never a
            // null one passed in.
            this.kampoDetailModule = Preconditions.checkNotNull(kampoModule);
            return this;
        }
    }
}
