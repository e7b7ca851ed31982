/*
 * Gives CommunityFragment its presenter: the Provider passed to the constructor or to create is
 * kept, and each injectMembers call asks it for a CommunityPresenter and writes that into the
 * fragment's mPresenter field.
 */
package com.vellelio.juyiting.fragment.main;

import com.vellelio.juyiting.mvp.community.CommunityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityFragment_MembersInjector
    implements MembersInjector<CommunityFragment> {
  private final Provider<CommunityPresenter> mPresenterProvider;

  public CommunityFragment_MembersInjector(Provider<CommunityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommunityFragment> create(
      Provider<CommunityPresenter> mPresenterProvider) {
    return new CommunityFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommunityFragment instance) {
    // A null fragment is refused with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant that writes the same field from a provider given per call, without the null
   * check on the fragment.
   */
  public static void injectMPresenter(
      CommunityFragment instance, Provider<CommunityPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
