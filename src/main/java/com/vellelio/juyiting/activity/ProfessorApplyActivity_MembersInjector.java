/*
 * Dagger members injector for ProfessorApplyActivity: it holds a Provider and, in injectMembers,
 * assigns the provider's presenter to the activity's mPresenter field, throwing
 * NullPointerException when given a null activity.
 */
package com.vellelio.juyiting.activity;

import com.vellelio.juyiting.mvp.professorApply.ProfessorApplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfessorApplyActivity_MembersInjector implements MembersInjector<ProfessorApplyActivity> {
  private final Provider<ProfessorApplyPresenter> mPresenterProvider;

  public ProfessorApplyActivity_MembersInjector(Provider<ProfessorApplyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProfessorApplyActivity> create(Provider<ProfessorApplyPresenter> mPresenterProvider) {
    return new ProfessorApplyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProfessorApplyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
