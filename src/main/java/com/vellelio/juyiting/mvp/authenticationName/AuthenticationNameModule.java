/*
 * Dagger module that creates one AuthenticationNamePresenter for the given view up front and
 * returns that instance whenever it is requested.
 */
package com.vellelio.juyiting.mvp.authenticationName;

import dagger.Provides;

@dagger.Module
public class AuthenticationNameModule {
    private AuthenticationNamePresenter mPresent;
    public AuthenticationNameModule(AuthenticationNameContract.IAuthenticationNameView view){
        mPresent = new AuthenticationNamePresenter(view);
    }

    @Provides
    AuthenticationNamePresenter provideMainPresenter(){
        return mPresent;
    }
}
