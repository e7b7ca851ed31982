/*
 * Writes a SearchPresenter taken from the held provider into SearchActivity's mPresenter field.
 * The constructor and create build it the same way, and injectMembers throws NullPointerException
 * for a null activity.
 */
package com.vellelio.juyiting.activity;

import com.vellelio.juyiting.mvp.search.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger's field injector for SearchActivity's presenter.
 */
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<SearchPresenter> mPresenterProvider;

  public SearchActivity_MembersInjector(Provider<SearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<SearchPresenter> mPresenterProvider) {
    return new SearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      SearchActivity instance, Provider<SearchPresenter> mPresenterProvider) {
    // Static form without the null check; each call asks the provider again, so the provider
    // decides whether the same presenter comes back.
    instance.mPresenter = mPresenterProvider.get();
  }
}
