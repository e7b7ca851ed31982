/*
 * Sets AudioRecordActivity.mAudioRecordPresenter from a Dagger Provider. Every injection asks the
 * Provider again, so whether activities share a presenter depends on that Provider's scope.
 */
package com.vellelio.juyiting.activity;

import com.vellelio.juyiting.mvp.audiorecord.AudioRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioRecordActivity_MembersInjector implements MembersInjector<AudioRecordActivity> {
  private final Provider<AudioRecordPresenter> mAudioRecordPresenterProvider;

  public AudioRecordActivity_MembersInjector(Provider<AudioRecordPresenter> mAudioRecordPresenterProvider) {
    this.mAudioRecordPresenterProvider = mAudioRecordPresenterProvider;
  }

  public static MembersInjector<AudioRecordActivity> create(
      Provider<AudioRecordPresenter> mAudioRecordPresenterProvider) {
    return new AudioRecordActivity_MembersInjector(mAudioRecordPresenterProvider);
  }

  @Override
  public void injectMembers(AudioRecordActivity instance) {
    // A null activity fails with a NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAudioRecordPresenter = mAudioRecordPresenterProvider.get();
  }

  /**
   * Static variant that sets the field from the given Provider, without the null check.
   */
  public static void injectMAudioRecordPresenter(AudioRecordActivity instance,
      Provider<AudioRecordPresenter> mAudioRecordPresenterProvider) {
    instance.mAudioRecordPresenter = mAudioRecordPresenterProvider.get();
  }
}
