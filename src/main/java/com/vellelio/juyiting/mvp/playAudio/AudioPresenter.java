/*
 * Downloads an audio clip to the cache directory and plays it through the shared SoundPlayer. Each
 * recordPlay call either starts playback or toggles the player, chosen by the isplay flag. While
 * playing, handler re-posts runnableUi every 100 ms to send duration and position to the view.
 * Pausing, play end and destroyView remove that callback.
 */
package com.vellelio.juyiting.mvp.playAudio;

import android.os.Handler;

import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.utils.DownloadUtil;
import com.vellelio.juyiting.widget.audiorecord.SoundPlayer;

import java.io.File;

public class AudioPresenter extends BasePresenter<AudioView> {
    private SoundPlayer mSoundPlayer;
    public boolean isplay = false;
    private int Duration;

    public AudioPresenter(AudioView view) {
        super(view);
    }

    /**
     * Only success acts: the saved file goes straight to recordPlay, while progress and failure
     * are ignored.
     */
    public void downLoadVoice(String audio_url) {
        DownloadUtil.getInstance().download(audio_url, getContext().getCacheDir().toString(), new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {

                File file = new File(path);
                recordPlay(file);
            }

            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed() {

            }
        });
    }

    public void downLoadVoice(String audio_url, DownloadUtil.OnDownloadListener onDownloadListener) {
        DownloadUtil.getInstance().download(audio_url, getContext().getCacheDir().toString(), onDownloadListener);
    }

    public void playVoiceAnim() {
        getView().playVoiceAnim();
    }

    public void stopVoiceAnim() {
        getView().stopVoiceAnim();
    }


    public void recordPlay(File voiceFile) {
        // A missing path or a directory is ignored, and isplay stays as it was.
        if (!voiceFile.exists() || !voiceFile.isFile()) {
            return;
        }

        if (!isplay) {
            mSoundPlayer = SoundPlayer.getInstance();
            mSoundPlayer.setPath(voiceFile.toString());
            // At the end the view gets the duration captured at start, the player is released and
            // nulled, and isplay resets.
            mSoundPlayer.setOnPlayEndListener(new SoundPlayer.OnPlayEndListener() {
                @Override
                public void onPlayEnd() {
                    getView().recordPlayEnd(Duration);
                    mSoundPlayer.release();
                    mSoundPlayer = null;
                    stopVoiceAnim();
                    handler.removeCallbacks(runnableUi);
                    isplay = false;

                }
            });
            mSoundPlayer.play();
            playVoiceAnim();
            Duration = mSoundPlayer.getDuration();
            // The thread only posts, so runnableUi itself runs on the Looper the Handler was
            // created on.
            new Thread() {
                public void run() {
                    handler.post(runnableUi);
                }

                ;
            }.start();
            // Passes duration minus current position, e.g. 5000 and 1200 give 3800.
            getView().startPlayRecord(mSoundPlayer.getDuration() - mSoundPlayer.getCurrent());
            isplay = true;
        } else {
            getView().pausePlayRecord();
            mSoundPlayer.toggle();
            stopVoiceAnim();
            handler.removeCallbacks(runnableUi);
            isplay = false;
        }


    }

    /**
     * Re-posts itself every 100 ms until handler.removeCallbacks is called.
     */
    Runnable runnableUi = new Runnable() {

        @Override
        public void run() {
            getView().runnableUi(mSoundPlayer.getDuration(), mSoundPlayer.getCurrent());
            handler.postDelayed(runnableUi, 100);
        }
    };

    /**
     * The no-argument constructor binds it to the Looper of the thread that builds the presenter.
     */
    private Handler handler = new Handler();

    /**
     * 页面被销毁时，关闭播放动画、音频
     */
    public void destroyView() {
        // Takes the shared instance so this works even if recordPlay never ran; release happens
        // while a clip started here is playing or paused.
        boolean held = mSoundPlayer != null;
        mSoundPlayer = SoundPlayer.getInstance();
        getView().pauseView(mSoundPlayer.getDuration());
        if (isplay || held) {
            mSoundPlayer.release();
        }

        stopVoiceAnim();
        isplay = false;
        handler.removeCallbacks(runnableUi);
    }
}
