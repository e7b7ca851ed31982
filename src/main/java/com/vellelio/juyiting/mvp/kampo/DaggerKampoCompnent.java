/*
 * Implements KampoCompnent by wiring a KampoModule's presenter into a KampoFragment. The builder
 * demands a non-null module. initialize builds the presenter provider and the fragment injector
 * once, and injects applies them to a fragment.
 */
package com.vellelio.juyiting.mvp.kampo;

import com.vellelio.juyiting.fragment.main.KampoFragment;
import com.vellelio.juyiting.fragment.main.KampoFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerKampoCompnent implements KampoCompnent {
    private Provider<KampoPresenter> provideMainPresenterProvider;

    private MembersInjector<KampoFragment> kampoFragmentMembersInjector;

    private DaggerKampoCompnent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The provider is fed by the module, whose provideMainPresenter returns the single
        // presenter it holds.
        this.provideMainPresenterProvider = KampoModule_ProvideMainPresenterFactory.create(builder.kampoModule);
        this.kampoFragmentMembersInjector = KampoFragment_MembersInjector.create(provideMainPresenterProvider);
    }

    @Override
    public void injects(KampoFragment kampoFragment) {
        kampoFragmentMembersInjector.injectMembers(kampoFragment);
    }

    public static final class Builder {
        private KampoModule kampoModule;

        private Builder() {
        }

        public KampoCompnent build() {
            // build throws IllegalStateException if kampoModule(...) was never called; passing
            // null to kampoModule fails earlier, in checkNotNull.
            if (kampoModule == null) {
                throw new IllegalStateException(com.vellelio.juyiting.mvp.kampo.KampoModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerKampoCompnent(this);
        }

        public Builder kampoModule(KampoModule kampoModule) {
            this.kampoModule = Preconditions.checkNotNull(kampoModule);
            return this;
        }
    }
}
