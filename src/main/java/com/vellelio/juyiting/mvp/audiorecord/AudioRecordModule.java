/*
 * Dagger module that builds one AudioRecordPresenter for the given view when it is constructed,
 * and hands that same instance out on every request.
 */
package com.vellelio.juyiting.mvp.audiorecord;

import dagger.Provides;

@dagger.Module
public class AudioRecordModule {
    private AudioRecordPresenter mAudioRecordPresenter;
    public AudioRecordModule(AudioRecordContract.iAudioRecordView view){
        mAudioRecordPresenter = new AudioRecordPresenter(view);
    }

    @Provides
    AudioRecordPresenter providesMainPresenter(){
        return mAudioRecordPresenter;
    }
}
