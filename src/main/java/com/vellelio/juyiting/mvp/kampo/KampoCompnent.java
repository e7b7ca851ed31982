/*
 * Declares the injection entry point for KampoFragment, backed by KampoModule.
 */
package com.vellelio.juyiting.mvp.kampo;

import com.vellelio.juyiting.fragment.main.KampoFragment;

import dagger.Component;

@Component(modules = KampoModule.class)
public interface KampoCompnent {
    void injects(KampoFragment kampoFragment);
}
