/*
 * Declares the injection entry point that fills a RegisterUserActivity from RegisterUserModule.
 */
package com.vellelio.juyiting.mvp.registeUser;

import com.vellelio.juyiting.activity.RegisterUserActivity;

import dagger.Component;

@Component(modules = {RegisterUserModule.class})
public interface RegisterUserCompnent {
    void injects(RegisterUserActivity activity);
}
