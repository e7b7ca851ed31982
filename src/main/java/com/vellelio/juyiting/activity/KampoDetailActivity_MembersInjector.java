/*
 * Supplies KampoDetailActivity's presenter from a Dagger Provider. create wraps the provider, and
 * injectMembers assigns a presenter to the activity's public mPresenter field.
 */
package com.vellelio.juyiting.activity;

import com.vellelio.juyiting.mvp.kampoDetail.KampoDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KampoDetailActivity_MembersInjector implements MembersInjector<KampoDetailActivity> {
  private final Provider<KampoDetailPresenter> mPresenterProvider;

  public KampoDetailActivity_MembersInjector(Provider<KampoDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KampoDetailActivity> create(
      Provider<KampoDetailPresenter> mPresenterProvider) {
    return new KampoDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(KampoDetailActivity instance) {
    // A null activity fails at once with a NullPointerException, and the provider is not called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider anew.
    instance.mPresenter = mPresenterProvider.get();
  }
}
