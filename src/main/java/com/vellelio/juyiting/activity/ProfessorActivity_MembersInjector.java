/*
 * Supplies ProfessorActivity's injected presenter: create wraps a Provider, and each injectMembers
 * call takes one ProfessorPresenter from it and assigns it to the activity's mPresenter field.
 */
package com.vellelio.juyiting.activity;

import com.vellelio.juyiting.mvp.professor.ProfessorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfessorActivity_MembersInjector implements MembersInjector<ProfessorActivity> {
  private final Provider<ProfessorPresenter> mPresenterProvider;

  public ProfessorActivity_MembersInjector(Provider<ProfessorPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProfessorActivity> create(
      Provider<ProfessorPresenter> mPresenterProvider) {
    return new ProfessorActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProfessorActivity instance) {
    // A null target fails at once with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
