/*
 * Dagger component that injects an AudioRecordActivity with the presenter that AudioRecordModule
 * supplies.
 */
package com.vellelio.juyiting.mvp.audiorecord;

import com.vellelio.juyiting.activity.AudioRecordActivity;

import dagger.Component;

@Component(modules = AudioRecordModule.class)
public interface AudioRecordCompnent {
    void injects(AudioRecordActivity activity);
}
