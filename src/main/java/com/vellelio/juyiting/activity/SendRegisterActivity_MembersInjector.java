/*
 * Sets the mPresenter field of SendRegisterActivity from a Dagger Provider. create wraps a
 * provider in a new injector. injectMembers throws NullPointerException for a null target and
 * otherwise calls get() once per injection, so whether a presenter instance is shared depends on
 * what the provider returns.
 */
package com.vellelio.juyiting.activity;

import com.vellelio.juyiting.mvp.sendRegister.SendRegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendRegisterActivity_MembersInjector implements MembersInjector<SendRegisterActivity> {
    private final Provider<SendRegisterPresenter> mPresenterProvider;

    public SendRegisterActivity_MembersInjector(Provider<SendRegisterPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SendRegisterActivity> create(Provider<SendRegisterPresenter> mPresenterProvider) {
        return new SendRegisterActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SendRegisterActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = mPresenterProvider.get();
        }
    }
}
