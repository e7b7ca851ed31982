/*
 * Hand-built dependency graph for the search screen. The builder must be given a module before
 * build(). initialize() then wraps the module's presenter method in a provider and passes that
 * provider to the activity's members injector. injects() runs that injector on each activity it
 * receives, so every activity gets the presenter the module supplies.
 */
package com.vellelio.juyiting.mvp.liveSearch;

import com.vellelio.juyiting.activity.LiveSearchActivity;
import com.vellelio.juyiting.activity.LiveSearchActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLiveSearchCompnent implements LiveSearchCompnent {
    private Provider<LiveSearchPresenter> provideMainPresenterProvider;

    private MembersInjector<LiveSearchActivity> liveSearchActivityMembersInjector;

    private DaggerLiveSearchCompnent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The provider must exist before the injector is created, because the injector takes it as
        // its only source of presenters.
        this.provideMainPresenterProvider = LiveSearchModule_ProvideMainPresenterFactory.create(builder.liveSearchModule);

        this.liveSearchActivityMembersInjector = LiveSearchActivity_MembersInjector.create(provideMainPresenterProvider);
    }

    @Override
    public void injects(LiveSearchActivity activity) {
        liveSearchActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private LiveSearchModule liveSearchModule;

        private Builder() {
        }

        public LiveSearchCompnent build() {
            // There is no default module to fall back on, since LiveSearchModule needs a view to
            // construct, so a missing module is reported here instead of failing later during
            // injection.
            if (liveSearchModule == null) {
                throw new IllegalStateException(LiveSearchModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerLiveSearchCompnent(this);
        }

        public Builder liveSearchModule(LiveSearchModule liveSearchModule) {
            // A null module is rejected at once, not deferred to build().
            this.liveSearchModule = Preconditions.checkNotNull(liveSearchModule);
            return this;
        }
    }
}
