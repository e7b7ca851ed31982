/*
 * Dagger members injector for PostCardActivity: it holds a provider of PostCardPresenter and, in
 * injectMembers, stores the provider's result in the activity's mPresenter field, throwing at once
 * on a null activity.
 */
package com.vellelio.juyiting.activity;

import com.vellelio.juyiting.mvp.postcart.PostCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostCardActivity_MembersInjector implements MembersInjector<PostCardActivity> {
  private final Provider<PostCardPresenter> mPresenterProvider;

  public PostCardActivity_MembersInjector(Provider<PostCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PostCardActivity> create(
      Provider<PostCardPresenter> mPresenterProvider) {
    return new PostCardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PostCardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Does the same assignment as injectMembers, but without the null check on the activity.
   */
  public static void injectMPresenter(PostCardActivity instance,
      Provider<PostCardPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
