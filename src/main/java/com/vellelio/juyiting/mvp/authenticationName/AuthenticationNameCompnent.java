/*
 * Dagger component that injects an AuthenticationNameActivity with the presenter that
 * AuthenticationNameModule supplies.
 */
package com.vellelio.juyiting.mvp.authenticationName;

import com.vellelio.juyiting.activity.AuthenticationNameActivity;

import dagger.Component;

@Component(modules = AuthenticationNameModule.class)
public interface AuthenticationNameCompnent {
    void injects(AuthenticationNameActivity activity);
}
