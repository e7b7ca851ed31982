/*
 * Fills LiveStartActivity's mPresenter field from a Provider of StartLivePresenter, either through
 * an injector instance or the static injectMPresenter helper. Each call asks the provider again,
 * so whether activities share one presenter depends on how that provider is scoped.
 */
package com.vellelio.juyiting.activity;

import com.vellelio.juyiting.mvp.startLive.StartLivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveStartActivity_MembersInjector implements MembersInjector<LiveStartActivity> {
  private final Provider<StartLivePresenter> mPresenterProvider;

  public LiveStartActivity_MembersInjector(Provider<StartLivePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveStartActivity> create(
      Provider<StartLivePresenter> mPresenterProvider) {
    return new LiveStartActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveStartActivity instance) {
    // A null activity is rejected up front with a message instead of failing at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(LiveStartActivity instance,
      Provider<StartLivePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
