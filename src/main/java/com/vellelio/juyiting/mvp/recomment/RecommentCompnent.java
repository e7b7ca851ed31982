/*
 * Dagger component declaration that uses RecommentModule and exposes one injection method per
 * activity, for KampoCommentActivity and KampoComment2Activity.
 */
package com.vellelio.juyiting.mvp.recomment;

import com.vellelio.juyiting.activity.KampoComment2Activity;
import com.vellelio.juyiting.activity.KampoCommentActivity;

import dagger.Component;

@Component(modules = RecommentModule.class)
public interface RecommentCompnent {
    void injects(KampoCommentActivity activity);

    void injects(KampoComment2Activity activity);
}
