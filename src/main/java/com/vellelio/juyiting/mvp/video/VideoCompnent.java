/*
 * Dagger component contract that fills LiveVideoActivity's fields from VideoModule's bindings.
 */
package com.vellelio.juyiting.mvp.video;

import com.vellelio.juyiting.activity.LiveVideoActivity;

import dagger.Component;

@Component(modules = VideoModule.class)
public interface VideoCompnent {
    void injects(LiveVideoActivity activity);
}
