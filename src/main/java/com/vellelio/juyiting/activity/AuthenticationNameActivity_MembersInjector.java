/*
 * Fills AuthenticationNameActivity's mPresenter field from a Provider. injectMembers rejects a
 * null activity with NullPointerException, while the static injectMPresenter makes the same
 * assignment without that check.
 */
package com.vellelio.juyiting.activity;

import com.vellelio.juyiting.mvp.authenticationName.AuthenticationNamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationNameActivity_MembersInjector implements MembersInjector<AuthenticationNameActivity> {
  private final Provider<AuthenticationNamePresenter> mPresenterProvider;

  public AuthenticationNameActivity_MembersInjector(Provider<AuthenticationNamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuthenticationNameActivity> create(
      Provider<AuthenticationNamePresenter> mPresenterProvider) {
    return new AuthenticationNameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuthenticationNameActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether activities share one presenter depends on
    // how the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      AuthenticationNameActivity instance, Provider<AuthenticationNamePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
