/*
 * Sets a KampoCommentActivity's mPresenter field from a Dagger Provider. The activity's
 * initDaggerPresenter relies on this before it returns that field.
 */
package com.vellelio.juyiting.activity;

import com.vellelio.juyiting.mvp.recomment.RecommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KampoCommentActivity_MembersInjector implements MembersInjector<KampoCommentActivity> {
  private final Provider<RecommentPresenter> mPresenterProvider;

  public KampoCommentActivity_MembersInjector(Provider<RecommentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KampoCommentActivity> create(Provider<RecommentPresenter> mPresenterProvider) {
      return new KampoCommentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(KampoCommentActivity instance) {
    // A null activity is rejected with a NullPointerException that carries an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on each injection. Whether that yields a new presenter depends on the
    // provider.
    instance.mPresenter = mPresenterProvider.get();
  }

}
