/*
 * Dagger component declaration, built from PostDetailModule, that injects the presenter into
 * PostDetailActivity.
 */
package com.vellelio.juyiting.mvp.postDetail;

import com.vellelio.juyiting.activity.PostDetailActivity;

import dagger.Component;

@Component(modules = PostDetailModule.class)
public interface PostDetailCompnent {
    void injects(PostDetailActivity activity);
}
