/*
 * One shared instance holds the system AudioManager between init and release. init asks for
 * short-lived focus on the music stream, and release abandons it with the same listener object,
 * then drops the manager so that a second release does nothing.
 */
package com.vellelio.juyiting.utils.audiotools;

import android.content.Context;
import android.media.AudioManager;

/**
 * Audio focus for a screen that plays voice clips: init takes the focus, release gives it back.
 */
public class IMAudioManager {
    private static final IMAudioManager INSTANCE = new IMAudioManager();

    private AudioManager audioManager;
    /**
     * Kept as a field because abandonAudioFocus matches the earlier request by this exact listener
     * instance.
     */
    private final AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
        }
    };

    private IMAudioManager() {
    }

    public static IMAudioManager instance() {
        return INSTANCE;
    }

    public void init(Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    public void release() {
        if (audioManager != null) {
            audioManager.abandonAudioFocus(focusListener);
            audioManager = null;
        }
    }
}
