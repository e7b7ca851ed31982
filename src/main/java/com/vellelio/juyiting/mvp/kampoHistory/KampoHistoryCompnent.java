/*
 * Declares the Dagger component that injects the history activity from KampoHistoryModule.
 */
package com.vellelio.juyiting.mvp.kampoHistory;

import com.vellelio.juyiting.activity.KampoHistoryActivity;

import dagger.Component;

@Component(modules = {KampoHistoryModule.class})
public interface KampoHistoryCompnent {
    void injects(KampoHistoryActivity activity);
}
