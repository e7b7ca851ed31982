/*
 * Dagger component contract: built with KampoSearchModule, it fills in a KampoSearchActivity's
 * members.
 */
package com.vellelio.juyiting.mvp.kampoSearch;

import com.vellelio.juyiting.activity.KampoSearchActivity;

import dagger.Component;

@Component(modules = KampoSearchModule.class)
public interface KampoSearchCompnent{
    void injects(KampoSearchActivity activity);
}
