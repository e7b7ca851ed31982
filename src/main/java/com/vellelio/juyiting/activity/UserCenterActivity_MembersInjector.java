/*
 * Puts a UserCenterPresenter into UserCenterActivity.mPresenter by taking it from the Provider
 * given at construction or in the static call.
 */
package com.vellelio.juyiting.activity;

import com.vellelio.juyiting.mvp.userCenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCenterActivity_MembersInjector implements MembersInjector<UserCenterActivity> {
  private final Provider<UserCenterPresenter> mPresenterProvider;

  public UserCenterActivity_MembersInjector(Provider<UserCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserCenterActivity> create(
      Provider<UserCenterPresenter> mPresenterProvider) {
    return new UserCenterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserCenterActivity instance) {
    // A null target is rejected at once with a message, instead of failing later on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form of injectMembers, without the null check, for callers that hold a provider but no
   * injector.
   */
  public static void injectMPresenter(
      UserCenterActivity instance, Provider<UserCenterPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
