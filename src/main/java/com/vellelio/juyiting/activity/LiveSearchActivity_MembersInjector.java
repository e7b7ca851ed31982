/*
 * Fills LiveSearchActivity's injected presenter field from a Provider. create and the constructor
 * only store the provider, and each injectMembers call asks it for a presenter and assigns
 * mPresenter, throwing NullPointerException for a null activity.
 */
package com.vellelio.juyiting.activity;

import com.vellelio.juyiting.mvp.liveSearch.LiveSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveSearchActivity_MembersInjector implements MembersInjector<LiveSearchActivity> {
  private final Provider<LiveSearchPresenter> mPresenterProvider;

  public LiveSearchActivity_MembersInjector(Provider<LiveSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveSearchActivity> create(
      Provider<LiveSearchPresenter> mPresenterProvider) {
    return new LiveSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
