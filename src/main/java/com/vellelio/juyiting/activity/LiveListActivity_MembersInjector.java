/*
 * Fills the activity's presenter field from a Provider, calling get once for each injection; the
 * provider comes from the constructor or the create factory.
 */
package com.vellelio.juyiting.activity;

import com.vellelio.juyiting.mvp.liveList.LiveListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveListActivity_MembersInjector implements MembersInjector<LiveListActivity> {
  private final Provider<LiveListPresenter> mPresenterProvider;

  public LiveListActivity_MembersInjector(Provider<LiveListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveListActivity> create(
      Provider<LiveListPresenter> mPresenterProvider) {
    return new LiveListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveListActivity instance) {
    // A null activity throws NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form that assigns the field without the null check.
   */
  public static void injectMPresenter(
      LiveListActivity instance, Provider<LiveListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
