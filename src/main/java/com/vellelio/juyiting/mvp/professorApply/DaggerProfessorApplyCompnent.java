/*
 * Dagger component implementation that injects a ProfessorApplyPresenter into a
 * ProfessorApplyActivity. The Builder must be given a ProfessorApplyModule before build(). The
 * constructor turns that module into a presenter provider and then into a members injector for the
 * activity. Each injects(activity) call only hands the activity to that injector.
 */
package com.vellelio.juyiting.mvp.professorApply;

import com.vellelio.juyiting.activity.ProfessorApplyActivity;
import com.vellelio.juyiting.activity.ProfessorApplyActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerProfessorApplyCompnent implements ProfessorApplyCompnent {
  private Provider<ProfessorApplyPresenter> provideMainPresenterProvider;

  private MembersInjector<ProfessorApplyActivity> professorApplyActivityMembersInjector;

  private DaggerProfessorApplyCompnent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideMainPresenterProvider =
        ProfessorApplyModule_ProvideMainPresenterFactory.create(builder.professorApplyModule);

    this.professorApplyActivityMembersInjector =
        ProfessorApplyActivity_MembersInjector.create(provideMainPresenterProvider);
  }

  @Override
  public void injects(ProfessorApplyActivity activity) {
    professorApplyActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ProfessorApplyModule professorApplyModule;

    private Builder() {}

    public ProfessorApplyCompnent build() {
      // Without a module, initialize would pass null into the presenter factory, so build fails
      // here and names the missing module class.
      if (professorApplyModule == null) {
        throw new IllegalStateException(
            ProfessorApplyModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfessorApplyCompnent(this);
    }

    public Builder professorApplyModule(ProfessorApplyModule professorApplyModule) {
      this.professorApplyModule = Preconditions.checkNotNull(professorApplyModule);
      return this;
    }
  }
}
