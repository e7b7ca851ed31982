/*
 * startRecord sets up a fresh MediaRecorder writing microphone AAC in MPEG-4. If prepare and start
 * succeed, it sets recording and posts two repeating main-thread tasks: one counts seconds and
 * stops at during, the other samples the peak amplitude. stopRecord clears the flag, removes both
 * tasks, stops and releases the recorder, then reports. pause and stop both go through stopRecord.
 * Because of the flag, a repeated start or stop does nothing.
 */
package com.vellelio.juyiting.widget.audiorecord;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

/**
 * RecorderEngine on MediaRecorder: records AAC from the microphone into the given file, reports
 * the elapsed seconds once a second and the amplitude ten times a second, and stops by itself
 * after getDuring() seconds.
 */
public class MediaRecorderEngine implements RecorderEngine {
    private static final int AMPLITUDE_INTERVAL = 100;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private RecorderEngineListener recorderListener;
    private SoundAmplitudeListener soundAmplitudeListener;
    /**
     * Seconds before recording stops by itself: 60 until setDuring changes it.
     */
    private int during = 60;
    private int seconds;
    private boolean recording;
    /**
     * Peak, running sum and sample count since the last start. All reset in startRecord. The
     * average passed on is sum / count.
     */
    private int maxAmplitude;
    private long amplitudeSum;
    private int amplitudeCount;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // Exits if recording has ended, so no further tick is posted.
            if (!recording) return;
            seconds++;
            if (recorderListener != null) recorderListener.onRecorderProgress(seconds);
            // With during 60, the 60th tick reports 60 and then stops instead of posting again.
            if (seconds >= during) {
                stopRecord();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    private final Runnable amplitudeTask = new Runnable() {
        @Override
        public void run() {
            if (!recording || recorder == null) return;
            int amplitude;
            try {
                amplitude = recorder.getMaxAmplitude();
            } catch (RuntimeException e) {
                // A failed sample counts as 0 and still adds to the count.
                amplitude = 0;
            }
            maxAmplitude = Math.max(maxAmplitude, amplitude);
            amplitudeSum += amplitude;
            amplitudeCount++;
            if (soundAmplitudeListener != null) {
                // Example: samples 100, 300, 200 give peak 300 and average 200 on the third call.
                soundAmplitudeListener.onAmplitude(amplitude, maxAmplitude, (int) (amplitudeSum / amplitudeCount));
            }
            handler.postDelayed(this, AMPLITUDE_INTERVAL);
        }
    };

    public MediaRecorderEngine(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void startRecord(String fileUri) {
        if (recording) return;
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(fileUri);
            recorder.prepare();
            // Fires after prepare but before start, so onRecorderStreamError can still follow if
            // start throws.
            if (recorderListener != null) recorderListener.onRecorderPrepared();
            recorder.start();
        } catch (Exception e) {
            // After a setup failure recording stays false and neither task is posted.
            releaseRecorder();
            if (recorderListener != null) recorderListener.onRecorderStreamError();
            return;
        }
        recording = true;
        seconds = 0;
        maxAmplitude = 0;
        amplitudeSum = 0;
        amplitudeCount = 0;
        if (recorderListener != null) recorderListener.onRecorderStart();
        handler.postDelayed(progressTask, 1000);
        handler.postDelayed(amplitudeTask, AMPLITUDE_INTERVAL);
    }

    /** Stops recording and keeps the file; the listener hears onRecorderStop. */
    public void stopRecord() {
        if (!recording) return;
        // progressTask also calls stopRecord at the time limit. The guard above makes any second
        // call a no-op.
        recording = false;
        handler.removeCallbacks(progressTask);
        handler.removeCallbacks(amplitudeTask);
        boolean ok = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // When stop throws, the listener gets onRecorderStreamError instead of onRecorderStop.
            ok = false;
        }
        releaseRecorder();
        if (recorderListener != null) {
            if (ok) recorderListener.onRecorderStop();
            else recorderListener.onRecorderStreamError();
        }
    }

    public boolean isRecording() {
        return recording;
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            // Clearing the field lets amplitudeTask's null check end sampling, and startRecord
            // makes a new recorder next time.
            recorder = null;
        }
    }

    @Override
    public void pause() {
        stopRecord();
    }

    @Override
    public void stop() {
        stopRecord();
    }

    @Override
    public int getDuring() {
        return during;
    }

    @Override
    public void setDuring(int during) {
        this.during = during;
    }

    @Override
    public void setRecorderListener(RecorderEngineListener recorderListener) {
        this.recorderListener = recorderListener;
    }

    @Override
    public void setSoundAmplitudeListener(SoundAmplitudeListener soundAmplitudeListener) {
        this.soundAmplitudeListener = soundAmplitudeListener;
    }
}
