/*
 * Assigns RegisterUserActivity's mPresenter from a Provider. create wraps the provider.
 * injectMembers rejects a null activity with NullPointerException before touching the provider,
 * and otherwise takes one presenter from the provider on each call.
 */
package com.vellelio.juyiting.activity;

import com.vellelio.juyiting.mvp.registeUser.RegisterUserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterUserActivity_MembersInjector implements MembersInjector<RegisterUserActivity> {
  private final Provider<RegisterUserPresenter> mPresenterProvider;

  public RegisterUserActivity_MembersInjector(Provider<RegisterUserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterUserActivity> create(
      Provider<RegisterUserPresenter> mPresenterProvider) {
    return new RegisterUserActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterUserActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether repeated calls share one presenter depends on how the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }
}
