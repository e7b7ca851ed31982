/*
 * Supplies the send-register presenter: the constructor creates one presenter for the given view,
 * and provideMainPresenter returns that same instance on every call.
 */
package com.vellelio.juyiting.mvp.sendRegister;

import dagger.Module;
import dagger.Provides;

@Module
public class SendRegisterModule {
    private SendRegisterPresenter mPresent;

    public SendRegisterModule(SendRegisterContract.ISendRegisterView view) {
        mPresent = new SendRegisterPresenter(view);
    }

    @Provides
    SendRegisterPresenter provideMainPresenter() {
        return mPresent;
    }
}
