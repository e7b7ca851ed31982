/*
 * Declares the injection entry point that fills LiveStartActivity from StartLiveModule.
 */
package com.vellelio.juyiting.mvp.startLive;

import com.vellelio.juyiting.activity.LiveStartActivity;

import dagger.Component;

@Component(modules = StartLiveModule.class)
public interface StartLiveCompnent {
    void injects(LiveStartActivity activity);
}
