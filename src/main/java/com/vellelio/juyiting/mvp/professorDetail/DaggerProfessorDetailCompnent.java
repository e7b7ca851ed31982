/*
 * Builds the object graph that hands a ProfessorDetailPresenter to ProfessorDetailActivity. A
 * caller gets a Builder, must set a ProfessorDetailModule, and calls build(). The constructor then
 * connects a presenter provider backed by that module to a members injector. injects() applies the
 * injector to an activity, giving it the presenter that the module holds.
 */
package com.vellelio.juyiting.mvp.professorDetail;

import com.vellelio.juyiting.activity.ProfessorDetailActivity;
import com.vellelio.juyiting.activity.ProfessorDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * ================================================
 * ProfessorDetailActivity的Module管理类
 * <p>
 * ================================================
 */
public final class DaggerProfessorDetailCompnent implements ProfessorDetailCompnent {
    /**
     * Created once in initialize from the builder's module and reused by the injector.
     */
    private Provider<ProfessorDetailPresenter> provideMainPresenterProvider;

    private MembersInjector<ProfessorDetailActivity> professorDetailActivityMembersInjector;

    private DaggerProfessorDetailCompnent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.provideMainPresenterProvider = ProfessorDetailModule_ProvideMainPresenterFactory.create(builder.professorDetailModule);

        // Must follow the provider assignment, since the injector takes the provider as input.
        this.professorDetailActivityMembersInjector = ProfessorDetailActivity_MembersInjector.create(provideMainPresenterProvider);
    }

    @Override
    public void injects(ProfessorDetailActivity mainActivity) {
        professorDetailActivityMembersInjector.injectMembers(mainActivity);
    }

    public static final class Builder {
        private ProfessorDetailModule professorDetailModule;

        private Builder() {
        }

        public ProfessorDetailCompnent build() {
            if (professorDetailModule == null) {
                // Without a module there is no presenter to provide, so build() refuses to
                // continue.
                throw new IllegalStateException(ProfessorDetailModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerProfessorDetailCompnent(this);
        }

        public Builder professorDetailModule(ProfessorDetailModule professorDetailModule) {
            // A null module throws here, when it is set, rather than at build().
            this.professorDetailModule = Preconditions.checkNotNull(professorDetailModule);
            return this;
        }
    }
}
