/*
 * Fills SearchResultActivity.mPresenter from a Provider of SearchResultPresenter. This happens
 * either through an injector instance made by create or the constructor, or through the static
 * injectMPresenter helper.
 */
package com.vellelio.juyiting.activity;

import com.vellelio.juyiting.mvp.searchResult.SearchResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultActivity_MembersInjector implements MembersInjector<SearchResultActivity> {
  private final Provider<SearchResultPresenter> mPresenterProvider;

  public SearchResultActivity_MembersInjector(Provider<SearchResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchResultActivity> create(
      Provider<SearchResultPresenter> mPresenterProvider) {
    return new SearchResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchResultActivity instance) {
    // A null activity is rejected with NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so whether one presenter is reused depends
    // on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      SearchResultActivity instance, Provider<SearchResultPresenter> mPresenterProvider) {
    // Unlike injectMembers, this helper has no null check, so a null instance fails on the field
    // write itself.
    instance.mPresenter = mPresenterProvider.get();
  }
}
