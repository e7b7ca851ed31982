/*
 * Dagger component with one entry point that injects a SendRegisterActivity from
 * SendRegisterModule.
 */
package com.vellelio.juyiting.mvp.sendRegister;

import com.vellelio.juyiting.activity.SendRegisterActivity;

import dagger.Component;

@Component(modules = {SendRegisterModule.class})
public interface SendRegisterCompnent {
    void injects(SendRegisterActivity activity);
}
