/*
 * Dagger component over LoginModule whose single method injects a LoginActivity.
 */
package com.vellelio.juyiting.mvp.login;

import com.vellelio.juyiting.activity.LoginActivity;

import dagger.Component;

@Component(modules = LoginModule.class)
public interface LoginCompnent {
    void injects(LoginActivity loginActivity);
}
