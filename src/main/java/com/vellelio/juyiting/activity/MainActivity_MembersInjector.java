/*
 * Sets MainActivity's presenter field from a Dagger provider, either through an injector instance
 * or through the static helper.
 */
package com.vellelio.juyiting.activity;

import com.vellelio.juyiting.mvp.main.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger's field injector for MainActivity's presenter.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * The injector asks this provider every time it injects; whether that is a new or a shared
   * presenter depends on how the provider is scoped.
   */
  private final Provider<MainPresenter> mPresenterProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory wrapper around the constructor.
   */
  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Injecting into null fails with a clear message and not a later NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form used for direct field injection; unlike injectMembers it does not check the
   * instance for null.
   */
  public static void injectMPresenter(
      MainActivity instance, Provider<MainPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
