/*
 * Builds one RegisterUserPresenter from the given view when the module is created, and hands that
 * same instance out every time it is provided.
 */
package com.vellelio.juyiting.mvp.registeUser;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterUserModule {
    private RegisterUserPresenter mPresent;
    public RegisterUserModule(RegisterUserContract.IRegisterUserView view) {
        mPresent=new RegisterUserPresenter(view);
    }
    @Provides
    RegisterUserPresenter provideMainPresenter() {
        return mPresent;
    }
}
