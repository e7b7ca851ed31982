/*
 * Holds a provider for the presenter. On injectMembers it takes one presenter from the provider
 * and writes it into the activity's package-visible mPresenter field, and it refuses a null
 * activity with a NullPointerException.
 */
package com.vellelio.juyiting.activity;

import com.vellelio.juyiting.mvp.register.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger's field injector for RegisterActivity's presenter.
 */
public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<RegisterPresenter> mPresenterProvider;

  public RegisterActivity_MembersInjector(Provider<RegisterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<RegisterPresenter> mPresenterProvider) {
    return new RegisterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      RegisterActivity instance, Provider<RegisterPresenter> mPresenterProvider) {
    // Same write as injectMembers but with no null check, so a null instance fails on the field
    // access itself.
    instance.mPresenter = mPresenterProvider.get();
  }
}
