/*
 * Dagger component contract that fills in a LiveListActivity's members using LiveListModule.
 */
package com.vellelio.juyiting.mvp.liveList;

import com.vellelio.juyiting.activity.LiveListActivity;

import dagger.Component;

@Component(modules = LiveListModule.class)
public interface LiveListCompnent{
    void injects(LiveListActivity activity);
}
