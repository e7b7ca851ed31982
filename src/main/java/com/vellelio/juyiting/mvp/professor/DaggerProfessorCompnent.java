/*
 * Dagger component implementation that injects a ProfessorPresenter into a ProfessorActivity. The
 * Builder must be given a ProfessorModule before build(). The constructor turns that module into a
 * presenter provider and then into a members injector for the activity. Each injects(activity)
 * call only hands the activity to that injector.
 */
package com.vellelio.juyiting.mvp.professor;

import com.vellelio.juyiting.activity.ProfessorActivity;
import com.vellelio.juyiting.activity.ProfessorActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerProfessorCompnent implements ProfessorCompnent {
  private Provider<ProfessorPresenter> provideMainPresenterProvider;

  private MembersInjector<ProfessorActivity> professorActivityMembersInjector;

  private DaggerProfessorCompnent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideMainPresenterProvider =
        ProfessorModule_ProvideMainPresenterFactory.create(builder.professorModule);

    this.professorActivityMembersInjector =
        ProfessorActivity_MembersInjector.create(provideMainPresenterProvider);
  }

  @Override
  public void injects(ProfessorActivity activity) {
    professorActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ProfessorModule professorModule;

    private Builder() {}

    public ProfessorCompnent build() {
      // Without a module, initialize would pass null into the presenter factory, so build fails
      // here and names the missing module class.
      if (professorModule == null) {
        throw new IllegalStateException(ProfessorModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfessorCompnent(this);
    }

    public Builder professorModule(ProfessorModule professorModule) {
      this.professorModule = Preconditions.checkNotNull(professorModule);
      return this;
    }
  }
}
