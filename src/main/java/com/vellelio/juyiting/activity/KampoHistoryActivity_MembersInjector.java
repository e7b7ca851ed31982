/*
 * Sets KampoHistoryActivity.mPresenter from a Provider when the activity's Dagger component
 * injects it; injectMembers rejects a null activity.
 */
package com.vellelio.juyiting.activity;

import com.vellelio.juyiting.mvp.kampoHistory.KampoHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KampoHistoryActivity_MembersInjector implements MembersInjector<KampoHistoryActivity> {
  private final Provider<KampoHistoryPresenter> mPresenterProvider;

  public KampoHistoryActivity_MembersInjector(Provider<KampoHistoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KampoHistoryActivity> create(Provider<KampoHistoryPresenter> mPresenterProvider) {
    return new KampoHistoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(KampoHistoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether the presenter is new or shared depends on
    // how the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }
}
