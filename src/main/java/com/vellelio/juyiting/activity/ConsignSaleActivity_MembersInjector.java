/*
 * Sets the presenter field of a ConsignSaleActivity from a provider, for use by the
 * dependency-injection component.
 */
package com.vellelio.juyiting.activity;

import com.vellelio.juyiting.mvp.consign.ConsignSalePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsignSaleActivity_MembersInjector implements MembersInjector<ConsignSaleActivity> {
  private final Provider<ConsignSalePresenter> mPresenterProvider;

  public ConsignSaleActivity_MembersInjector(Provider<ConsignSalePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConsignSaleActivity> create(
      Provider<ConsignSalePresenter> mPresenterProvider) {
    return new ConsignSaleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConsignSaleActivity instance) {
    // Rejects a null activity with a NullPointerException, while the static helper below skips
    // this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so whether each injection gets a new presenter depends
    // on how the provider is bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ConsignSaleActivity instance, Provider<ConsignSalePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
