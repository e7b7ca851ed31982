/*
 * Fills ShopListActivity's mPresenter from a provider. injectMembers rejects a null instance
 * first, while the static injectMPresenter sets the field without that check. Each call takes a
 * fresh get() from the provider, so whether presenters are shared depends on that provider.
 */
package com.vellelio.juyiting.activity;

import com.vellelio.juyiting.mvp.shoplist.ShopListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 人气好店
 */
public final class ShopListActivity_MembersInjector implements MembersInjector<ShopListActivity> {
  private final Provider<ShopListPresenter> mPresenterProvider;

  public ShopListActivity_MembersInjector(Provider<ShopListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShopListActivity> create(
      Provider<ShopListPresenter> mPresenterProvider) {
    return new ShopListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ShopListActivity instance, Provider<ShopListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
