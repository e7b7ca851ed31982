/*
 * Dagger module that creates one PostDetailPresenter from the given view at construction and hands
 * that same instance to every injection.
 */
package com.vellelio.juyiting.mvp.postDetail;

import dagger.Module;
import dagger.Provides;

@Module
public class PostDetailModule {

    private PostDetailPresenter mPresent;

    public PostDetailModule(PostDetailContract.IPostDetailView view) {
        this.mPresent = new PostDetailPresenter(view);
    }

    @Provides
    PostDetailPresenter provideMainPresenter() {
        return mPresent;
    }

}
