/*
 * Callbacks AudioPresenter sends during playback: animation start and stop, play, pause and end,
 * 100 ms progress ticks, and teardown.
 */
package com.vellelio.juyiting.mvp.playAudio;

import com.jalraZo.mvpbasemodule.mvp.IView;

public interface AudioView extends IView {

    void stopVoiceAnim();

    void playVoiceAnim();

    void pausePlayRecord();

    void startPlayRecord(int i);

    void recordPlayEnd(int Duration);

    void runnableUi(int duration, int current);

    void pauseView(int duration);
}
