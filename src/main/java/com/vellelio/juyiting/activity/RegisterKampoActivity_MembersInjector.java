/*
 * Sets an activity's mPresenter from a Provider: create wraps the provider, and each injectMembers
 * call assigns a new get() result.
 */
package com.vellelio.juyiting.activity;

import com.vellelio.juyiting.mvp.registerKampo.RegisterKampoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterKampoActivity_MembersInjector implements MembersInjector<RegisterKampoActivity> {
  private final Provider<RegisterKampoPresenter> mPresenterProvider;

  public RegisterKampoActivity_MembersInjector(Provider<RegisterKampoPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterKampoActivity> create(Provider<RegisterKampoPresenter> mPresenterProvider) {  
      return new RegisterKampoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterKampoActivity instance) {  
    // A null target fails at once with a NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

}
