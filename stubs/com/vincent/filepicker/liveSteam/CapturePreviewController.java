// Stub of com.vincent.filepicker.liveSteam.CapturePreviewController (live push demo code bundled
// in the vincent FilePicker module over NetEase's live push SDK, not served): a stand-in with no
// camera and no stream. It keeps the push state (living, paused, audio and video on, camera,
// mirror) and reports to the screen what the real controller reports: the settings it was opened
// with, the start and stop of the push, and the audio switch.
package com.vincent.filepicker.liveSteam;

import android.app.Activity;
import android.content.Intent;

public class CapturePreviewController {

    public static final String EXTRA_PARAMS = "extra_params";

    private final Activity activity;
    private final CapturePreviewContract.CapturePreviewUi ui;
    private final int qualityFlag;
    private PublishParam publishParam = new PublishParam();
    private boolean living;
    private boolean paused;
    private boolean previewing;
    private boolean audioOpened = true;
    private boolean videoOpened = true;
    private boolean frontCamera = true;
    private boolean mirror;

    public CapturePreviewController(Activity activity, CapturePreviewContract.CapturePreviewUi ui, int qualityFlag) {
        this.activity = activity;
        this.ui = ui;
        this.qualityFlag = qualityFlag;
    }

    /** Reads the push settings from the intent's "extra_params" and shows them. */
    public void handleIntent(Intent intent) {
        Object param = intent == null ? null : intent.getSerializableExtra(EXTRA_PARAMS);
        if (param instanceof PublishParam) {
            publishParam = (PublishParam) param;
        }
        audioOpened = publishParam.openAudio;
        videoOpened = publishParam.openVideo;
        ui.checkInitVisible(publishParam);
        ui.setSurfaceView(publishParam.useFilter);
        ui.setFilterSeekBarVisible(publishParam.useFilter);
    }

    /** Starts the push when stopped, stops it when living. */
    public void liveStartStop() {
        if (!living) {
            ui.onStartInit();
            living = true;
            paused = false;
            ui.setStartBtnClickable(true);
            ui.onStartLivingFinished();
        } else {
            living = false;
            ui.onStopLivingFinished();
        }
    }

    public void switchMirror() {
        mirror = !mirror;
    }

    public void switchCam() {
        frontCamera = !frontCamera;
    }

    public void switchAudio() {
        audioOpened = !audioOpened;
        ui.setAudioBtnState(audioOpened);
    }

    /** Puts the audio switch back on the stream after a pause (no stream here to put it on). */
    public void setAudioSwitch() {
    }

    public void pauseLive() {
        paused = true;
    }

    public void replayLive() {
        paused = false;
    }

    public void onResume() {
        previewing = true;
    }

    public void onPause() {
        previewing = false;
    }

    public void onDestroy() {
        living = false;
        previewing = false;
    }
}
