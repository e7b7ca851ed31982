/*
 * Dagger module that creates one RegisterKampoPresenter for the given view at construction and
 * returns that same instance whenever a presenter is requested.
 */
package com.vellelio.juyiting.mvp.registerKampo;

import dagger.Provides;

@dagger.Module
public class RegisterKampoModule {

    private RegisterKampoPresenter mPresent;

    public RegisterKampoModule(RegisterKampoContract.IRegisterKampoView view) {
        this.mPresent = new RegisterKampoPresenter(view);
    }

    @Provides
    RegisterKampoPresenter provideMainPresenter() {
        return this.mPresent;
    }

}
