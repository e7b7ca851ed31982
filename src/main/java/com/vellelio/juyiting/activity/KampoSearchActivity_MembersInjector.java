/*
 * Fills KampoSearchActivity's mPresenter field from a Provider supplied to create or the
 * constructor. Each injectMembers call rejects a null activity with NullPointerException and
 * otherwise assigns the presenter the provider returns.
 */
package com.vellelio.juyiting.activity;

import com.vellelio.juyiting.mvp.kampoSearch.KampoSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KampoSearchActivity_MembersInjector implements MembersInjector<KampoSearchActivity> {
  private final Provider<KampoSearchPresenter> mPresenterProvider;

  public KampoSearchActivity_MembersInjector(Provider<KampoSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KampoSearchActivity> create(
      Provider<KampoSearchPresenter> mPresenterProvider) {
    return new KampoSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(KampoSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked for a presenter on every call.
    instance.mPresenter = mPresenterProvider.get();
  }
}
