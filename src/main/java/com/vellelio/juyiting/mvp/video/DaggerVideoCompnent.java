/*
 * Dagger component implementation that injects a VideoPresenter into LiveVideoActivity. A
 * VideoModule must be given to the Builder before build. Initialize wires the module's provider
 * into the activity's members injector, and injects then applies it. VideoModule returns one
 * stored presenter, so every injection through a component gets that same instance.
 */
package com.vellelio.juyiting.mvp.video;

import com.vellelio.juyiting.activity.LiveVideoActivity;
import com.vellelio.juyiting.activity.LiveVideoActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVideoCompnent implements VideoCompnent {
    private Provider<VideoPresenter> provideMainPresenterProvider;

    private MembersInjector<LiveVideoActivity> liveVideoActivityMembersInjector;

    private DaggerVideoCompnent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The provider is created first because the members injector is built from it.
     */
    private void initialize(final Builder builder) {
        this.provideMainPresenterProvider =
                VideoModule_ProvideMainPresenterFactory.create(builder.videoModule);
        this.liveVideoActivityMembersInjector =
                LiveVideoActivity_MembersInjector.create(provideMainPresenterProvider);
    }

    @Override
    public void injects(LiveVideoActivity activity) {
        liveVideoActivityMembersInjector.injectMembers(activity);
    }


    public static final class Builder {
        private VideoModule videoModule;

        private Builder() {
        }

        public VideoCompnent build() {
            // Without a module there is nothing to supply the presenter, so build fails here
            // rather than at injection.
            if (videoModule == null) {
                throw new IllegalStateException(VideoModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerVideoCompnent(this);
        }

        public Builder videoModule(VideoModule videoModule) {
            // A null module is rejected at once by checkNotNull.
            this.videoModule = Preconditions.checkNotNull(videoModule);
            return this;
        }
    }
}
