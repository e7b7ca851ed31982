/*
 * Wires UserCenterActivity's injected fields from a UserCenterModule. The builder must receive a
 * module before build. initialize turns the module's provider method into a Provider and feeds it
 * to the activity's members injector, and injects runs that injector on a given activity.
 */
package com.vellelio.juyiting.mvp.userCenter;

import com.vellelio.juyiting.activity.UserCenterActivity;
import com.vellelio.juyiting.activity.UserCenterActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 主页面 {@link DaggerUserCenterCompnent}
 */
public final class DaggerUserCenterCompnent implements UserCenterCompnent {
    private MembersInjector<UserCenterActivity> userCenterActivityMembersInjector;

    private Provider<UserCenterPresenter> provideMainPresenterProvider;

    private DaggerUserCenterCompnent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The provider calls the module's provideMainPresenter, which returns the one presenter
        // created in the module constructor.
        this.provideMainPresenterProvider = UserCenterModule_ProvideMainPresenterFactory.create(builder.userCenterModule);

        this.userCenterActivityMembersInjector = UserCenterActivity_MembersInjector.create(provideMainPresenterProvider);
    }

    @Override
    public void injects(UserCenterActivity userCenterActivity) {
        userCenterActivityMembersInjector.injectMembers(userCenterActivity);
    }

    public static final class Builder {
        private UserCenterModule userCenterModule;

        private Builder() {
        }

        public UserCenterCompnent build() {
            // Building without a module fails at once with an IllegalStateException that names
            // UserCenterModule.
            if (userCenterModule == null) {
                throw new IllegalStateException(UserCenterModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerUserCenterCompnent(this);
        }

        public Builder userCenterModule(UserCenterModule userCenterModule) {
            // Null is rejected here, so a module that has been set is never null.
            this.userCenterModule = Preconditions.checkNotNull(userCenterModule);
            return this;
        }
    }
}
