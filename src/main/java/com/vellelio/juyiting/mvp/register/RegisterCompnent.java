/*
 * Declares the injection entry point that fills a RegisterActivity from RegisterModule.
 */
package com.vellelio.juyiting.mvp.register;

import com.vellelio.juyiting.activity.RegisterActivity;

import dagger.Component;

@Component(modules = {RegisterModule.class})
public interface RegisterCompnent {
    void injects(RegisterActivity activity);
}
