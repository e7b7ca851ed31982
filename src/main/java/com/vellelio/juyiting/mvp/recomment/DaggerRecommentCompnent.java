/*
 * Dagger component that wires the single RecommentPresenter held by a RecommentModule into
 * KampoCommentActivity. It must be built via builder().recommentModule(...).build(). initialize
 * then creates a presenter provider backed by the module, and a members injector that uses that
 * provider. Injecting KampoComment2Activity runs a no-op injector, so that activity receives
 * nothing.
 */
package com.vellelio.juyiting.mvp.recomment;

import com.vellelio.juyiting.activity.KampoComment2Activity;
import com.vellelio.juyiting.activity.KampoCommentActivity;
import com.vellelio.juyiting.activity.KampoCommentActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerRecommentCompnent implements RecommentCompnent {
    /**
     * Backed by the module's provideMainPresenter, which hands back the one presenter the module
     * created.
     */
    private Provider<RecommentPresenter> provideMainPresenterProvider;

    private MembersInjector<KampoCommentActivity> kampoCommentActivityMembersInjector;

    private DaggerRecommentCompnent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        this.provideMainPresenterProvider = RecommentModule_ProvideMainPresenterFactory.create(builder.recommentModule);

        this.kampoCommentActivityMembersInjector = KampoCommentActivity_MembersInjector.create(provideMainPresenterProvider);
    }

    @Override
    public void injects(KampoCommentActivity activity) {
        kampoCommentActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injects(KampoComment2Activity activity) {
        MembersInjectors.<KampoComment2Activity>noOp().injectMembers(activity);
    }

    public static final class Builder {
        private RecommentModule recommentModule;

        private Builder() {
        }

        public RecommentCompnent build() {
            // build fails with IllegalStateException when recommentModule was never called.
            // Passing null to recommentModule fails earlier, in checkNotNull.
            if (recommentModule == null) {
                throw new IllegalStateException(RecommentModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerRecommentCompnent(this);
        }

        public Builder recommentModule(RecommentModule recommentModule) {
            this.recommentModule = Preconditions.checkNotNull(recommentModule);
            return this;
        }
    }
}
