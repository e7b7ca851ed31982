/*
 * Dagger member injector that fills TXLiveVideoActivity's mVideoPresenter field from a Provider
 * passed to the constructor or to create.
 */
package com.vellelio.juyiting.activity;

import com.vellelio.juyiting.mvp.video.VideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TXLiveVideoActivity_MembersInjector implements MembersInjector<TXLiveVideoActivity> {
  private final Provider<VideoPresenter> mVideoPresenterProvider;

  public TXLiveVideoActivity_MembersInjector(Provider<VideoPresenter> mVideoPresenterProvider) {
    this.mVideoPresenterProvider = mVideoPresenterProvider;
  }

  public static MembersInjector<TXLiveVideoActivity> create(
      Provider<VideoPresenter> mVideoPresenterProvider) {
    return new TXLiveVideoActivity_MembersInjector(mVideoPresenterProvider);
  }

  @Override
  public void injectMembers(TXLiveVideoActivity instance) {
    // Rejects null before touching the field; the static injectMVideoPresenter below has no such
    // check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether the activity gets a shared or fresh
    // presenter depends on how that provider is scoped.
    instance.mVideoPresenter = mVideoPresenterProvider.get();
  }

  public static void injectMVideoPresenter(
      TXLiveVideoActivity instance, Provider<VideoPresenter> mVideoPresenterProvider) {
    instance.mVideoPresenter = mVideoPresenterProvider.get();
  }
}
