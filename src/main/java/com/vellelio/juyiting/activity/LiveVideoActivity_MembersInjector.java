/*
 * Fills LiveVideoActivity's mVideoPresenter field from a Dagger Provider of VideoPresenter,
 * through either the instance method injectMembers or the static helper.
 */
package com.vellelio.juyiting.activity;

import com.vellelio.juyiting.mvp.video.VideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveVideoActivity_MembersInjector implements MembersInjector<LiveVideoActivity> {
    private final Provider<VideoPresenter> mVideoPresenterProvider;

    public LiveVideoActivity_MembersInjector(Provider<VideoPresenter> mVideoPresenterProvider) {
        this.mVideoPresenterProvider = mVideoPresenterProvider;
    }

    public static MembersInjector<LiveVideoActivity> create(Provider<VideoPresenter> mVideoPresenterProvider) {
        return new LiveVideoActivity_MembersInjector(mVideoPresenterProvider);
    }

    @Override
    public void injectMembers(LiveVideoActivity instance) {
        // injectMembers rejects a null activity with an explicit message. The static
        // injectMVideoPresenter has no such check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get() on each injection, so the scope of the provider decides whether instances
        // are shared.
        instance.mVideoPresenter = mVideoPresenterProvider.get();
    }

    public static void injectMVideoPresenter(LiveVideoActivity instance, Provider<VideoPresenter> mVideoPresenterProvider) {
        instance.mVideoPresenter = mVideoPresenterProvider.get();
    }
}
