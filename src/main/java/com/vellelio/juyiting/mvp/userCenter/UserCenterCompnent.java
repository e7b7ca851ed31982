/*
 * Dagger component that injects UserCenterActivity using the bindings of UserCenterModule.
 */
package com.vellelio.juyiting.mvp.userCenter;

import com.vellelio.juyiting.activity.UserCenterActivity;

import dagger.Component;

/**
 * 主页面 {@link UserCenterCompnent}
 */
@Component(modules = UserCenterModule.class)
public interface UserCenterCompnent {
    void injects(UserCenterActivity userCenterActivity);
}
