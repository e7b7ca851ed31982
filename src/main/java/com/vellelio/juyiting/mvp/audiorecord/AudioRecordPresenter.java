/*
 * Controls playback of a recorded audio file and reports its progress to the view. recordPlay
 * toggles between starting playback on the shared SoundPlayer and pausing it, and isplay decides
 * which branch the next call takes. While audio plays, runnableUi polls the duration and position
 * every 100 ms through handler. reCord, finishActivity, onPauseView and destroyView each stop or
 * release the player. upLoadAudioFile uploads the file and passes the first returned URL to the
 * view.
 */
package com.vellelio.juyiting.mvp.audiorecord;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.utils.FileUtil;
import com.vellelio.juyiting.utils.UploadQiNiuUtils;
import com.vellelio.juyiting.widget.audiorecord.MediaRecorderEngine;
import com.vellelio.juyiting.widget.audiorecord.SoundPlayer;

import java.io.File;
import java.util.List;

public class AudioRecordPresenter extends BasePresenter<AudioRecordContract.iAudioRecordView> implements AudioRecordContract.iAudioRecordPresenter {
    private SoundPlayer mSoundPlayer;
    /**
     * Set to true only after a start in recordPlay. Any pause, end, reset or teardown clears it,
     * and it picks recordPlay's branch.
     */
    public boolean isplay =false ;
    /**
     * Duration captured right after play starts and handed back to the view when playback ends.
     */
    private int Duration;
    private Handler handler;
    private MediaRecorderEngine recorderEngine;

    public AudioRecordPresenter(AudioRecordContract.iAudioRecordView view) {
        super(view);
    }


    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The handler exists only after onCreate, so every method that posts or removes runnableUi
        // needs onCreate to have run first.
        handler = new Handler();
    }
    @Override
    public void requestPermissions(String title, int code, String... perms) {
        super.requestPermissions(title, code, perms);
    }

    @Override
    public void onPermissionsGranted(int code, List<String> permissions) {
        super.onPermissionsGranted(code, permissions);
    }

    public void upLoadAudioFile(String path){
        UploadQiNiuUtils.UploadFile(path, UploadQiNiuUtils.TYPE_AUDIO, new UploadQiNiuUtils.OnUploadListener() {
            @Override
            public void upload(String[] url) {
                getView().upLoadAudioComplete(url[0]);
            }
        });
    }


    /**
     * Discards the current take: it frees the player, deletes the file, stops the progress ticks
     * and lets the view reset.
     */
    public void reCord(File file){
        if (mSoundPlayer != null){
            mSoundPlayer.release();
        }
        isplay = false;
        FileUtil.deleteFile(file);
        // Removing the callback stops the self-rescheduling loop; without it, the ticks would keep
        // reading the released player.
        handler.removeCallbacks(runnableUi);
        getView().reCord();
    }

    public void recordPlay(File file){
       // Nothing happens when the path is missing or is a directory.
       if (file.exists() && file.isFile()) {
           if (!isplay ) {
               mSoundPlayer = SoundPlayer.getInstance();
               mSoundPlayer.setPath(file.toString());
               // When playback ends on its own, the listener reports the stored duration, releases
               // the player, stops the ticks and clears isplay, so the next call starts afresh.
               mSoundPlayer.setOnPlayEndListener(new SoundPlayer.OnPlayEndListener() {
                   @Override
                   public void onPlayEnd() {
                       getView().recordPlayEnd(Duration);
                       mSoundPlayer.release();
                       handler.removeCallbacks(runnableUi);
                       isplay = false;
                   }
               });

               mSoundPlayer.play();
               Duration = mSoundPlayer.getDuration();
               // The thread only posts the first tick; runnableUi then runs on the handler's
               // thread.
               new Thread() {
                   @Override

                   public void run() {
                       handler.post(runnableUi);
                   }
               }.start();
               getView().startPlayRecord(mSoundPlayer.getDuration());
               isplay = true;
           } else {
               // A second call while audio plays pauses it through toggle and stops the ticks; the
               // next call takes the start branch again.
               getView().pausePlayRecord();
               mSoundPlayer.toggle();
               handler.removeCallbacks(runnableUi);
               isplay = false;
           }
       }
    }

    /**
     * toggle runs only while isplay is true, so a paused player is not toggled back on.
     */
    public void onPauseView(){
        mSoundPlayer = SoundPlayer.getInstance();
        if (isplay) {
            mSoundPlayer.toggle();
        }
        isplay =false;
        handler.removeCallbacks(runnableUi);
    }

    public void finishActivity(File file){
        if (mSoundPlayer != null){
            mSoundPlayer.release();
        }
        isplay = false;
        FileUtil.deleteFile(file);
    }

    public void destroyView(){
        // Records whether this presenter held a player before it fetches the instance, so release
        // also runs when playback was paused rather than active.
        boolean held = mSoundPlayer != null;
        mSoundPlayer = SoundPlayer.getInstance();
        getView().pauseView(mSoundPlayer.getDuration());
        if (isplay || held){
            mSoundPlayer.release();
        }
        isplay = false;
        handler.removeCallbacks(runnableUi);
    }
    /**
     * Reports the duration and current position, then posts itself again 100 ms later; for
     * example, 2 seconds of playback yields about 20 updates until removeCallbacks runs.
     */
    Runnable runnableUi = new Runnable() {
        @Override
        public void run() {
            getView().runnableUi(mSoundPlayer.getDuration(),mSoundPlayer.getCurrent());
            handler.postDelayed(runnableUi, 100);
        }
    };
}
