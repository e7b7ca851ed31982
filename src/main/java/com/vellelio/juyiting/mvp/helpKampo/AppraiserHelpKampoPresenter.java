/*
 * Backs an appraiser screen that loads an order's appraisal details and submits a voice, picture
 * and text response for it. It also plays a voice recording, which is downloaded into the app
 * cache and reused while the same url is requested. Repeated downAudio calls alternate between
 * starting and pausing playback on the shared SoundPlayer, tracked by isplay. While audio plays,
 * runnableUi reports duration and position to the view every 100 ms through handler. stopPlayAudio
 * or the end-of-play listener releases the player and stops those reports.
 */
package com.vellelio.juyiting.mvp.helpKampo;

import android.os.Handler;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.KampoAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.MyKampoBean;
import com.vellelio.juyiting.utils.DownloadUtil;
import com.vellelio.juyiting.widget.audiorecord.SoundPlayer;

import java.io.File;

public class AppraiserHelpKampoPresenter extends BasePresenter<AppraiserHelpKampoView> {
    private KampoAPI api;
    private SoundPlayer mSoundPlayer;
    /**
     * Bound to the Looper of the thread that builds the presenter, so runnableUi and its view
     * calls run on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Length reported by SoundPlayer right after play starts; recordPlayEnd receives this value.
     */
    private int duration;
    /**
     * True while playback is started and not paused; playAudio flips it, and the end listener and
     * stopPlayAudio clear it.
     */
    private boolean isplay;
    /**
     * Path of the last downloaded file; null until the first download succeeds.
     */
    private String audioFilePath;
    /**
     * Starts empty; downAudio fills it with the first url requested.
     */
    private String mVoiceUrl = "";

    public AppraiserHelpKampoPresenter(AppraiserHelpKampoView view) {
        super(view);
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(KampoAPI.class);
    }

    public void getDeatailData(String orderId){
        HttpController.getInstance().getService().setRequsetApi(api.appraisalDetails(orderId)).call(new HttpResponseBodyCall<ResponseData<MyKampoBean>>() {
            @Override
            public void onSuccessBody(ResponseData<MyKampoBean> data) {
                // The data is passed on without checking the code.
                getView().getOrderDataSuccess(data.getData());
            }

            @Override
            public void onFailed(HttpException e) {
                getView().getOrderDataFailed(e.getMessage());
            }
        });
    }

    public void submitData(String orderId, String voiceUrl, String picUrl, String content){
        HttpController.getInstance().getService().setRequsetApi(api.helpKampo(orderId, voiceUrl, picUrl, content)).call(new HttpResponseBodyCall<ResponseData<String>>() {
            @Override
            public void onSuccessBody(ResponseData<String> data) {
                if (data.getCode() == 200){
                    getView().submitKampoSuccess();
                }else {
                    // A non-200 body only shows the server message as a toast; the view gets no
                    // callback.
                    ToastUtils.showShort(data.getMessage());
                }
            }

            @Override
            public void onFailed(HttpException e) {
                // HTTP 400 and 404 are reported as an invalid order; every other failure goes to
                // submitKampoFailed with its message.
                if (e.getCode() == 400 || e.getCode() == 404){
                    getView().orderInvalid();
                }else {
                    getView().submitKampoFailed(e.getMessage());
                }
            }
        });
    }

    /*
     * description: 下载并播放语音
     * param: [url]
     * return: void
     */
    public void downAudio(final String url) {
        // mVoiceUrl holds the url of the last downloaded file. The cached file is reused only for
        // that url, and other urls are downloaded again each time.
        if (TextUtils.isEmpty(mVoiceUrl)) {
            mVoiceUrl = url;
        }
        if (!TextUtils.isEmpty(audioFilePath) && mVoiceUrl.equals(url)) {
            playAudio(new File(audioFilePath));
            return;
        }
        // Downloads into the app's cache directory; progress and failure are not handled, so a
        // failed download leaves audioFilePath and mVoiceUrl unchanged.
        DownloadUtil.getInstance().download(url, getContext().getCacheDir().toString(), new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                audioFilePath = path;
                mVoiceUrl = url;
                playAudio(new File(path));
            }

            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed() {

            }
        });
    }
    /*
     * description: 播放音频
     * param: [file]
     * return: void
     */
    private void playAudio(File file) {
        // A missing file or a directory returns without changing isplay or notifying the view.
        if (!file.exists() || !file.isFile())
            return;
        boolean play;
        if (!isplay) {
            // Start branch, taken whenever isplay is false, including after a pause; it sets the
            // path and calls play again each time.
            mSoundPlayer = SoundPlayer.getInstance();
            mSoundPlayer.setPath(file.toString());
            mSoundPlayer.setOnPlayEndListener(new SoundPlayer.OnPlayEndListener() {
                @Override
                public void onPlayEnd() {
                    // On a natural end, the view gets the stored duration, the player is released
                    // and updates stop, so the next call takes the start branch.
                    getView().recordPlayEnd(duration);
                    mSoundPlayer.release();
                    handler.removeCallbacks(runnableUi);
                    isplay = false;
                }
            });
            mSoundPlayer.play();
            duration = mSoundPlayer.getDuration();
            // The thread only posts runnableUi; the updates themselves run on handler's thread.
            new Thread() {
                @Override
                public void run() {
                    handler.post(runnableUi);
                }
            }.start();
            // Remaining time is duration minus position; for example, a duration of 12000 and a
            // position of 0 gives 12000.
            getView().startPlayRecord(mSoundPlayer.getDuration() - mSoundPlayer.getCurrent());
            play = true;
        } else {
            getView().pausePlayRecord();
            // Pause branch: the view is told first, the player is toggled, and position updates
            // stop until the next start.
            mSoundPlayer.toggle();
            handler.removeCallbacks(runnableUi);
            play = false;
        }
        // Stored after the branch so that the next call takes the other branch.
        isplay = play;
    }

    //初始化计时器
    Runnable runnableUi = new Runnable() {
        @Override
        public void run() {
            // Reads mSoundPlayer on every tick; playAudio assigns it before posting this runnable.
            getView().runnableUi(mSoundPlayer.getDuration(), mSoundPlayer.getCurrent());
            // Reschedules itself every 100 ms until removeCallbacks is called.
            handler.postDelayed(runnableUi, 100);
        }
    };

    /**
     * mSoundPlayer is assigned only in playAudio, so before any playback there is nothing to release.
     */
    public void stopPlayAudio() {
        if (mSoundPlayer != null) {
            mSoundPlayer.release();
        }
        // Updates are stopped and isplay is cleared even when no player exists, so the next
        // downAudio starts playback rather than pausing.
        handler.removeCallbacks(runnableUi);
        isplay = false;
    }
}
