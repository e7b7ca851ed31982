/*
 * Dagger component implementation for the audio record screen. The Builder must receive an
 * AudioRecordModule before build. initialize then wraps the module's presenter method in a factory
 * and passes it to the activity's members injector, which injects uses to fill the activity.
 */
package com.vellelio.juyiting.mvp.audiorecord;

import com.vellelio.juyiting.activity.AudioRecordActivity;
import com.vellelio.juyiting.activity.AudioRecordActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAudioRecordCompnent implements AudioRecordCompnent {
    private Provider<AudioRecordPresenter> providesMainPresenterProvider;

    private MembersInjector<AudioRecordActivity> audioRecordActivityMembersInjector;

    private DaggerAudioRecordCompnent(Builder builder) {
        initialize(builder);
    }

    /**
     * Callers set the module on the returned Builder and then call build.
     */
    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        this.providesMainPresenterProvider =
                AudioRecordModule_ProvidesMainPresenterFactory.create(builder.audioRecordModule);

        this.audioRecordActivityMembersInjector =
                AudioRecordActivity_MembersInjector.create(providesMainPresenterProvider);
    }

    @Override
    public void injects(AudioRecordActivity mainFragment) {
        audioRecordActivityMembersInjector.injectMembers(mainFragment);
    }

    public static final class Builder {
        private AudioRecordModule audioRecordModule;

        private Builder() {}

        public AudioRecordCompnent build() {
            // Building without a module fails at once with an IllegalStateException that names the
            // module class.
            if (audioRecordModule == null) {
                throw new IllegalStateException(AudioRecordModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAudioRecordCompnent(this);
        }

        public Builder audioRecordModule(AudioRecordModule audioRecordModule) {
            // A null module is rejected here rather than at build time.
            this.audioRecordModule = Preconditions.checkNotNull(audioRecordModule);
            return this;
        }
    }
}
