/*
 * Dagger module that creates one VideoPresenter for the given view and provides that same instance
 * on each request.
 */
package com.vellelio.juyiting.mvp.video;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoModule {

    private VideoPresenter mPresent;

    public VideoModule(VideoContract.IVideoView view) {
        this.mPresent = new VideoPresenter(view);
    }

    @Provides
    VideoPresenter provideMainPresenter() {
        return mPresent;
    }

}
