/*
 * Dagger members injector for PostDetailActivity: it keeps a provider of PostDetailPresenter and,
 * in injectMembers, assigns the provider's result to mPostDetailPresenter, throwing a
 * NullPointerException for a null activity. create is a static shortcut for the constructor.
 */
package com.vellelio.juyiting.activity;

import com.vellelio.juyiting.mvp.postDetail.PostDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostDetailActivity_MembersInjector
    implements MembersInjector<PostDetailActivity> {
  private final Provider<PostDetailPresenter> mPostDetailPresenterProvider;

  public PostDetailActivity_MembersInjector(
      Provider<PostDetailPresenter> mPostDetailPresenterProvider) {
    this.mPostDetailPresenterProvider = mPostDetailPresenterProvider;
  }

  public static MembersInjector<PostDetailActivity> create(
      Provider<PostDetailPresenter> mPostDetailPresenterProvider) {
    return new PostDetailActivity_MembersInjector(mPostDetailPresenterProvider);
  }

  @Override
  public void injectMembers(PostDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPostDetailPresenter = mPostDetailPresenterProvider.get();
  }

  /**
   * Does the same assignment without the null check.
   */
  public static void injectMPostDetailPresenter(
      PostDetailActivity instance, Provider<PostDetailPresenter> mPostDetailPresenterProvider) {
    instance.mPostDetailPresenter = mPostDetailPresenterProvider.get();
  }
}
