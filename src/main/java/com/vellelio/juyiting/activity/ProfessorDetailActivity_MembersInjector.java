/*
 * Assigns a presenter from its provider to ProfessorDetailActivity's mPresenter field, with one
 * provider call per injectMembers invocation.
 */
package com.vellelio.juyiting.activity;

import com.vellelio.juyiting.mvp.professorDetail.ProfessorDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfessorDetailActivity_MembersInjector
    implements MembersInjector<ProfessorDetailActivity> {
  private final Provider<ProfessorDetailPresenter> mPresenterProvider;

  public ProfessorDetailActivity_MembersInjector(
      Provider<ProfessorDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProfessorDetailActivity> create(
      Provider<ProfessorDetailPresenter> mPresenterProvider) {
    return new ProfessorDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProfessorDetailActivity instance) {
    // A null target is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
