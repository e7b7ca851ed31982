/*
 * Declares the injector that fills PostCardActivity's fields from PostCardModule.
 */
package com.vellelio.juyiting.mvp.postcart;

import com.vellelio.juyiting.activity.PostCardActivity;

import dagger.Component;

@Component(modules = PostCardModule.class)
public interface PostCardCompnent {
    void injects(PostCardActivity activity);
}
