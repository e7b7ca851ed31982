/*
 * Dagger module that builds one LoginPresenter for the given view and returns that same instance
 * from its provider.
 */
package com.vellelio.juyiting.mvp.login;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {
    private LoginPresenter mPresent;

    public LoginModule(LoginContract.ILoginView view) {
        mPresent = new LoginPresenter(view);
    }

    @Provides
    LoginPresenter provideMainPresenter() {
        return mPresent;
    }
}
