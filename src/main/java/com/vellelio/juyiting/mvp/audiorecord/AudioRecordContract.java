/*
 * Declares the interfaces that link the audio record screen's model, view and presenter; only the
 * view interface has methods.
 */
package com.vellelio.juyiting.mvp.audiorecord;

import com.jalraZo.mvpbasemodule.mvp.IView;

public class AudioRecordContract {
    public interface iAudioRecordModule{
    }
    /**
     * Callbacks the presenter drives during playback: start, pause, end, periodic progress ticks,
     * reset, and upload completion with the file URL.
     */
    public interface  iAudioRecordView extends IView {
        void startPlayRecord(int duration);
        void pausePlayRecord();
        void pauseView(int duration);
        void recordPlayEnd(int duration);
        void reCord();
        void runnableUi(int duration,int current);
        void upLoadAudioComplete(String url);

    }
    public interface iAudioRecordPresenter{

    }
}
