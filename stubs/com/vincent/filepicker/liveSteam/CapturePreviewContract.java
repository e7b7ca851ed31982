// Stub of com.vincent.filepicker.liveSteam.CapturePreviewContract (live push demo code bundled in
// the vincent FilePicker module, not served): what the push screen is told by its
// CapturePreviewController.
package com.vincent.filepicker.liveSteam;

import android.view.View;

public interface CapturePreviewContract {

    interface CapturePreviewUi {
        /** The push settings the screen was opened with. */
        void checkInitVisible(PublishParam param);

        void setPreviewSize(boolean fullscreen, int width, int height);

        void setStartBtnClickable(boolean clickable);

        void setAudioBtnState(boolean audioOpened);

        void setVideoBtnState(boolean videoOpened);

        void setSurfaceView(boolean isFilter);

        void setFilterSeekBarVisible(boolean isVisible);

        int getWaterMarkDrawable();

        View getDisplaySurfaceView(boolean isFilter);

        void showAudioAnimate(boolean isFilter);

        void normalFinish();

        /** A push is about to start. */
        void onStartInit();

        void onStartLivingFinished();

        default void onStopLivingFinished() {
        }

        void onDisconnect();

        void onAudioPermissionError();

        void onCameraPermissionError();
    }
}
