/*
 * Fills KampoFragment.mPresenter from a Dagger Provider when the Kampo component injects the
 * fragment.
 */
package com.vellelio.juyiting.fragment.main;

import com.vellelio.juyiting.mvp.kampo.KampoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KampoFragment_MembersInjector implements MembersInjector<KampoFragment> {
  private final Provider<KampoPresenter> mPresenterProvider;

  public KampoFragment_MembersInjector(Provider<KampoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KampoFragment> create(Provider<KampoPresenter> mPresenterProvider) {
    return new KampoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(KampoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider again on each injection; whether that returns a shared presenter depends
    // on the provider's binding.
    instance.mPresenter = mPresenterProvider.get();
  }
}
