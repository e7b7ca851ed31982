/*
 * Factory that produces the audio record presenter by delegating to the module's provider method.
 * get rejects a null result with a NullPointerException, while the static proxy calls the module
 * directly without that check.
 */
package com.vellelio.juyiting.mvp.audiorecord;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioRecordModule_ProvidesMainPresenterFactory implements Factory<AudioRecordPresenter> {
  private final AudioRecordModule module;

  public AudioRecordModule_ProvidesMainPresenterFactory(AudioRecordModule module) {
    this.module = module;
  }

  @Override
  public AudioRecordPresenter get() {
    return Preconditions.checkNotNull(
            module.providesMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create only wraps the module; the presenter is fetched when get runs.
   */
  public static Factory<AudioRecordPresenter> create(AudioRecordModule module) {
    return new AudioRecordModule_ProvidesMainPresenterFactory(module);
  }

  /** Proxies {@link AudioRecordModule#providesMainPresenter()}. */
  public static AudioRecordPresenter proxyProvidesMainPresenter(AudioRecordModule instance) {
    return instance.providesMainPresenter();
  }
}
