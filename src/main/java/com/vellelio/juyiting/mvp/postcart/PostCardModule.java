/*
 * Builds one PostCardPresenter for the given view when constructed and returns that same instance
 * from every provide call.
 */
package com.vellelio.juyiting.mvp.postcart;

import dagger.Module;
import dagger.Provides;

@Module
public class PostCardModule {
    
    private PostCardPresenter mPresent;
    
    public PostCardModule(PostCardContract.IPostCardView view) {
        mPresent = new PostCardPresenter(view);
    }
    
    @Provides
    PostCardPresenter provideMainPresenter() {
        return mPresent;
    }
}
