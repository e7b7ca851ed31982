/*
 * Creates one RegisterPresenter for the given view when built, and returns that same presenter on
 * every provide call.
 */
package com.vellelio.juyiting.mvp.register;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterModule {

    private RegisterPresenter mPresent;

    public RegisterModule(RegisterContract.IRegisterView registerView) {
        this.mPresent=new RegisterPresenter(registerView);
    }
    @Provides
    RegisterPresenter provideMainPresenter() {
        return mPresent;
    }
}
