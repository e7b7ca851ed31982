/*
 * Sits between the kampo detail screen and KampoDetailModel: it forwards the detail, comment-list
 * and post-comment requests and relays each result to the view. It also drives two kinds of voice
 * playback. Remote URLs play through a MediaPlayer the presenter owns, toggled by playVoice and
 * tracked by isPlaying. Downloaded recordings play through the shared SoundPlayer, toggled by
 * recordPlay and tracked by isplay. While a recording plays, runnableUi pushes progress to the
 * view. onCreate must run before recordPlay, onPauseView or destroyView, because they use the
 * handler it creates.
 */
package com.vellelio.juyiting.mvp.kampoDetail;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.bean.BeanVO.CommentBean;
import com.vellelio.juyiting.bean.BeanVO.KampoDetailVO;
import com.vellelio.juyiting.utils.DownloadUtil;
import com.vellelio.juyiting.widget.audiorecord.MediaRecorderEngine;
import com.vellelio.juyiting.widget.audiorecord.SoundPlayer;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class KampoDetailPresenter extends BasePresenter<KampoDetailContract.IKampoDetailView> {

    private final KampoDetailModel kampoModel;

    public KampoDetailPresenter(KampoDetailContract.IKampoDetailView v) {
        super(v);
        // Passing this lets the model's network callbacks report back to this presenter.
        kampoModel = new KampoDetailModel(this);
    }

    public void getServerData(String trade){
        kampoModel.requestKampoDetail(trade);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Handler() binds to the looper of the thread that calls onCreate, so runnableUi runs on
        // that thread.
        handler = new Handler();

    }

    public void comment(String content, String belong, String trade, String toUserId){
        kampoModel.toComment(content, belong, trade, toUserId);
    }

    public void commendSucceed(CommentBean body) {
        getView().commendSucceed(body);
    }


    public void playVoiceAnim() {
        getView().playVoiceAnim();
    }

    public void stopVoiceAnim() {
        getView().stopVoiceAnim();

    }

    public void commendFailed() {
        getView().commendFailed();
    }

    /**
     * The SoundPlayer is toggled only when a recording is actually playing. The flag, the
     * animation and the progress updates are reset in every case.
     */
    public void onPauseView() {
        mSoundPlayer = SoundPlayer.getInstance();
        if(isplay){
            mSoundPlayer.toggle();
        }
        isplay = false;
        stopVoiceAnim();
        handler.removeCallbacks(runnableUi); // 停止刷新
    }
    public void onDetailFailed() {
        getView().onDetailFiled();
    }


    public void onDetailSucceed(KampoDetailVO body) {
        getView().onDetailSucceed(body);
    }

    public void requestComment(String trade) {
        kampoModel.requestComment(trade);
    }

    public void onCommentFailed() {
        getView().onCommentFailed();
    }

    public void onCommentSucceed(List<CommentBean> body) {
        getView().onCommentSucceed(body);
    }




    private MediaPlayer player = new MediaPlayer();
    private boolean isPlaying = false;

    /**
     * A second call while playing stops playback. isPlaying is set true before player(url) runs.
     * If setDataSource throws, player() clears the flag again, so the check below skips the
     * animation.
     */
    public void playVoice(String url) {
        if (isPlaying) {
            isPlaying = false;
            player.stop();
            stopVoiceAnim();

        } else {
            isPlaying = true;
            player(url);
            if (isPlaying) {
                playVoiceAnim();
            }

        }
    }


    private void playUrl(String vioceUrl) {
        Uri uri = Uri.parse(vioceUrl);
        try {
            player.setDataSource(getContext(), uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        player.start();

    }

    /**
     * Releases the MediaPlayer and drops the reference; the null check makes repeated calls do
     * nothing.
     */
    public void stopPlayer() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * The call is ignored while audio is already playing. reset() returns the player to its idle
     * state so a new data source can be set. prepareAsync() returns immediately, and playback
     * begins in the onPrepared callback.
     */
    public void player(String url) {
        if (player.isPlaying()) {
            return;
        }
        try {
            player.reset();//重置播放器的状态
            player.setDataSource(url);

            player.prepareAsync();//初始化播放器
            //播放器回调
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    player.start();
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    // When playback completes, the animation stops and the flag clears, so the
                    // next playVoice call starts playback again instead of stopping it.
                    player.stop();
                    stopVoiceAnim();
                    isPlaying = false;
                    KampoDetailPresenter.this.player.stop();
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
            isPlaying = false;
            stopVoiceAnim();
        }
    }

    private MediaRecorderEngine recorderEngine;

    /**
     * 是否播放
     */
    public boolean isplay = false;

    private Handler handler;

    /**
     * Captured when playback starts and reported to the view once the recording ends.
     */
    private int Duration;
    /**
     * The runnable reposts itself every 100 ms until removeCallbacks stops it. It reads
     * mSoundPlayer, which must be assigned before the first post.
     */
    Runnable runnableUi = new Runnable() {

        @Override
        public void run() {
            getView().runnableUi(mSoundPlayer.getDuration(), mSoundPlayer.getCurrent());
            handler.postDelayed(this, 100);
        }
    };

    private SoundPlayer mSoundPlayer;

    /**
     * Paths that are missing or are not regular files are ignored. When nothing is playing, the
     * call starts the file; when a recording is playing, it pauses it.
     */
    public void recordPlay(File file) {

        if (!file.exists() || !file.isFile()) {
            return;
        }
        if (!isplay) {

            mSoundPlayer = SoundPlayer.getInstance();
            mSoundPlayer.setPath(file.toString());
            mSoundPlayer.setOnPlayEndListener(new SoundPlayer.OnPlayEndListener() {
                @Override
                public void onPlayEnd() {
                    getView().recordPlayEnd(Duration);
                    mSoundPlayer.release();
                    stopVoiceAnim();
                    // Stops the self-reposting progress updates once the recording ends.
                    handler.removeCallbacks(runnableUi); // 停止刷新
                    isplay = false;
                }
            });
            mSoundPlayer.play();
            playVoiceAnim();
            Duration = mSoundPlayer.getDuration();
            // The thread only posts to the handler, so runnableUi itself runs on the handler's
            // thread.
            new Thread() {
                @Override
                public void run() {
                    handler.post(runnableUi);
                }
            }.start();
            // The view gets the remaining time: for example, a duration of 8000 and a position of
            // 0 pass 8000.
            getView().startPlayRecord(mSoundPlayer.getDuration() - mSoundPlayer.getCurrent());
            isplay = true;

        } else {
            getView().pausePlayRecord();
            mSoundPlayer.toggle();
            stopVoiceAnim();
            handler.removeCallbacks(runnableUi); // 停止刷新
            isplay = false;

        }

    }

    /**
     * Tells the view the recording's duration, releases the player only if a recording is playing,
     * and stops the animation and progress updates.
     */
    public void destroyView() {
        mSoundPlayer = SoundPlayer.getInstance();
        getView().pauseView(mSoundPlayer.getDuration());
        if(isplay){
            mSoundPlayer.release();
        }
        stopVoiceAnim();
        isplay = false;
        handler.removeCallbacks(runnableUi); // 停止刷新

    }

    /**
     * The file is saved in the app's cache directory. Once saved, it goes to recordPlay, which
     * starts or pauses playback depending on isplay.
     */
    public void downLoadVoice(String voiceUrl) {
        DownloadUtil downloadUtil = DownloadUtil.getInstance();
        downloadUtil.download(voiceUrl, getContext().getCacheDir().toString(), new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String savePath) {
                recordPlay(new File(savePath));
            }

            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed() {

            }

        });
    }

}
