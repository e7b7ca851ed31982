package com.vellelio.juyiting.mvp.home;

import com.vellelio.juyiting.fragment.main.HomeFragment;

import dagger.Component;

/**
 * Dagger component that injects HomeFragment with the presenter from HomeModule.
 */
@Component(modules = HomeModule.class)
public interface HomeCompnent {
    void injects(HomeFragment fragment);
}
