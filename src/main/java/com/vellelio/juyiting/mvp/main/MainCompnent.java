/*
 * Dagger component that injects the presenter from MainModule into MainActivity.
 */
package com.vellelio.juyiting.mvp.main;

import com.vellelio.juyiting.activity.MainActivity;

import dagger.Component;

@Component(modules = MainModule.class)
public interface MainCompnent {
    void injects(MainActivity pActivity);
}
