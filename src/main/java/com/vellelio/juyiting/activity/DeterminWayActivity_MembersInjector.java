/*
 * Sets DeterminWayActivity's injected mPresenter from a Provider of the presenter. The instance
 * method rejects a null activity before assigning; the static helper assigns without that check.
 * Each call takes whatever the provider's get returns at that moment.
 */
package com.vellelio.juyiting.activity;

import com.vellelio.juyiting.mvp.determinWay.DeterminWayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeterminWayActivity_MembersInjector
    implements MembersInjector<DeterminWayActivity> {
  private final Provider<DeterminWayPresenter> mPresenterProvider;

  public DeterminWayActivity_MembersInjector(Provider<DeterminWayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeterminWayActivity> create(
      Provider<DeterminWayPresenter> mPresenterProvider) {
    return new DeterminWayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeterminWayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form of the same assignment, with no null check on the activity.
   */
  public static void injectMPresenter(
      DeterminWayActivity instance, Provider<DeterminWayPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
