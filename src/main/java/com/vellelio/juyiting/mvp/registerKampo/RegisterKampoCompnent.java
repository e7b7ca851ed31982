/*
 * Declares the Dagger component that uses RegisterKampoModule to inject a RegisterKampoActivity
 * through injects().
 */
package com.vellelio.juyiting.mvp.registerKampo;

import com.vellelio.juyiting.activity.RegisterKampoActivity;

import dagger.Component;

@Component(modules = RegisterKampoModule.class)
public interface RegisterKampoCompnent {
    void injects(RegisterKampoActivity registerKampoActivity);
}
