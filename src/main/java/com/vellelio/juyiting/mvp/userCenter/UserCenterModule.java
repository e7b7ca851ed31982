/*
 * Dagger module that supplies the user center presenter to the component.
 */
package com.vellelio.juyiting.mvp.userCenter;

import dagger.Module;
import dagger.Provides;

/**
 * 主页面 {@link UserCenterModule}
 */
@Module
public class UserCenterModule {

    private UserCenterPresenter mPresent;

    public UserCenterModule(UserCenterContract.IUserCenterView view) {
        // The presenter is created once here, so every injection receives this same instance,
        // bound to the given view.
        mPresent =new UserCenterPresenter(view);
    }

    @Provides
    UserCenterPresenter provideMainPresenter() {
        return mPresent;
    }
}
