/*
 * Fills SelectAppraiserActivity.mAppraiserPresenter from a Provider of AppraiserPresenter. This
 * happens either through an injector instance made by create or the constructor, or through the
 * static injectMAppraiserPresenter helper.
 */
package com.vellelio.juyiting.activity;

import com.vellelio.juyiting.mvp.appraiser.AppraiserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectAppraiserActivity_MembersInjector
    implements MembersInjector<SelectAppraiserActivity> {
  private final Provider<AppraiserPresenter> mAppraiserPresenterProvider;

  public SelectAppraiserActivity_MembersInjector(
      Provider<AppraiserPresenter> mAppraiserPresenterProvider) {
    this.mAppraiserPresenterProvider = mAppraiserPresenterProvider;
  }

  public static MembersInjector<SelectAppraiserActivity> create(
      Provider<AppraiserPresenter> mAppraiserPresenterProvider) {
    return new SelectAppraiserActivity_MembersInjector(mAppraiserPresenterProvider);
  }

  @Override
  public void injectMembers(SelectAppraiserActivity instance) {
    // Rejects a null activity with NullPointerException before touching any field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so each injection may get a new presenter unless the
    // provider is scoped.
    instance.mAppraiserPresenter = mAppraiserPresenterProvider.get();
  }

  public static void injectMAppraiserPresenter(
      SelectAppraiserActivity instance, Provider<AppraiserPresenter> mAppraiserPresenterProvider) {
    // This helper skips the null check, so a null instance fails with NullPointerException on the
    // field write.
    instance.mAppraiserPresenter = mAppraiserPresenterProvider.get();
  }
}
