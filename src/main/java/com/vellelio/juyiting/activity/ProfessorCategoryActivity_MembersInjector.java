/*
 * Sets ProfessorCategoryActivity's mPresenter field from a presenter provider. Each injectMembers
 * call asks the provider for a value, and a null target is rejected with a NullPointerException.
 */
package com.vellelio.juyiting.activity;

import com.vellelio.juyiting.mvp.professorCategory.ProfessorCategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfessorCategoryActivity_MembersInjector
    implements MembersInjector<ProfessorCategoryActivity> {
  private final Provider<ProfessorCategoryPresenter> mPresenterProvider;

  public ProfessorCategoryActivity_MembersInjector(
      Provider<ProfessorCategoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProfessorCategoryActivity> create(
      Provider<ProfessorCategoryPresenter> mPresenterProvider) {
    return new ProfessorCategoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProfessorCategoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called once per injection; whether it hands back a shared instance depends
    // on how the provider is built.
    instance.mPresenter = mPresenterProvider.get();
  }
}
