/*
 * Contract for an audio recorder that records to a file URI, can pause and stop, exposes an
 * elapsed time that can be read or set, and reports lifecycle events, progress, stream errors and
 * sound amplitude through two listener types.
 */
package com.vellelio.juyiting.widget.audiorecord;

public interface RecorderEngine {

    void startRecord(String fileUri);

    void pause();

    void stop();

    int getDuring();

    void setDuring(int during);

    void setRecorderListener(RecorderEngineListener recorderListener);

    void setSoundAmplitudeListener(SoundAmplitudeListener soundAmplitudeListener);

    public interface RecorderEngineListener {
        void onRecorderStart();

        void onRecorderPrepared();

        void onRecorderStop();

        void onRecorderProgress(int during);

        void onRecorderStreamError();
    }


    public interface SoundAmplitudeListener {
        void onAmplitude(int amplitude, int maxAmplitude, int avgAmplitude);
    }
}
