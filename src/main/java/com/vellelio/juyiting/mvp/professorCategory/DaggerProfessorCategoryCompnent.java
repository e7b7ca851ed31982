/*
 * Builds the object graph that hands a ProfessorCategoryPresenter to ProfessorCategoryActivity. A
 * caller gets a Builder, must supply a ProfessorCategoryModule, and calls build(). The constructor
 * then wires a presenter provider backed by that module into a members injector. injects() runs
 * that injector on an activity, so the activity receives whatever the module's
 * provideMainPresenter returns.
 */
package com.vellelio.juyiting.mvp.professorCategory;

import com.vellelio.juyiting.activity.ProfessorCategoryActivity;
import com.vellelio.juyiting.activity.ProfessorCategoryActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * ================================================
 * ProfessorCategoryActivity的Module管理类
 * <p>
 * ================================================
 */
public final class DaggerProfessorCategoryCompnent implements ProfessorCategoryCompnent {
    /**
     * Created once in initialize from the module held by the builder, and shared with the injector
     * below.
     */
    private Provider<ProfessorCategoryPresenter> provideMainPresenterProvider;

    private MembersInjector<ProfessorCategoryActivity> professorCategoryActivityMembersInjector;

    private DaggerProfessorCategoryCompnent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.provideMainPresenterProvider = ProfessorCategoryModule_ProvideMainPresenterFactory.create(builder.professorCategoryModule);

        // The injector is built after the provider because it takes the provider as input;
        // swapping the two lines would hand it null.
        this.professorCategoryActivityMembersInjector = ProfessorCategoryActivity_MembersInjector.create(provideMainPresenterProvider);
    }

    @Override
    public void injects(ProfessorCategoryActivity mainActivity) {
        professorCategoryActivityMembersInjector.injectMembers(mainActivity);
    }

    public static final class Builder {
        private ProfessorCategoryModule professorCategoryModule;

        private Builder() {
        }

        public ProfessorCategoryCompnent build() {
            // The module is the only source of the presenter, so a missing module fails here
            // instead of later during injection.
            if (professorCategoryModule == null) {
                throw new IllegalStateException(ProfessorCategoryModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerProfessorCategoryCompnent(this);
        }

        public Builder professorCategoryModule(ProfessorCategoryModule professorCategoryModule) {
            // Preconditions.checkNotNull throws on null, so a null module is rejected when it is
            // set rather than at build().
            this.professorCategoryModule = Preconditions.checkNotNull(professorCategoryModule);
            return this;
        }
    }
}
