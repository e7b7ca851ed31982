/*
 * Injection entry point for the search activity, backed by the single search module.
 */
package com.vellelio.juyiting.mvp.liveSearch;

import com.vellelio.juyiting.activity.LiveSearchActivity;

import dagger.Component;

@Component(modules = {LiveSearchModule.class})
public interface LiveSearchCompnent {
    void injects(LiveSearchActivity activity);
}
