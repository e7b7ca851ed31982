/*
 * Backs the order detail screen with three jobs: fetching order details and sending a rush request
 * over HTTP, playing an order's audio clip with progress updates, and running a payment through
 * EasyPay. Audio is downloaded to the cache directory once per link, and each later call starts or
 * pauses playback according to the isplay flag. While the clip plays, a runnable posted to the
 * handler reports duration and position until playback ends or pauses, or stopPlayAudio is called.
 * Payment progress appears as loading messages, and after a cancel or failure the loading view is
 * dismissed one second later.
 */
package com.vellelio.juyiting.mvp.kampoOrderDetail;

import android.os.Handler;
import android.text.TextUtils;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.KampoAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.MyKampoBean;
import com.vellelio.juyiting.bean.PaymentBean;
import com.vellelio.juyiting.utils.DownloadUtil;
import com.vellelio.juyiting.widget.audiorecord.SoundPlayer;

import io.github.pridavia.easypay.EasyPay;
import io.github.pridavia.easypay.PayParams;
import io.github.pridavia.easypay.callback.OnPayInfoRequestListener;
import io.github.pridavia.easypay.callback.OnPayResultListener;
import io.github.pridavia.easypay.enums.PayWay;
import io.github.pridavia.easypay.pay.PrePayInfo;

import java.io.File;

public class KampoOrderDetailPresenter extends BasePresenter<KampoOrderDetailView> {
    /**
     * Bound to the looper of the thread that builds the presenter; the progress runnable and the
     * delayed dismissals run there.
     */
    private Handler handler = new Handler();
    /**
     * True while audio is playing; playAudio reads it to choose between starting and pausing.
     */
    private boolean isplay;
    private SoundPlayer mSoundPlayer;
    private KampoAPI api;

    public KampoOrderDetailPresenter(KampoOrderDetailView iView) {
        super(iView);
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(KampoAPI.class);

    }

    private String audioFilePath;
    private String mVoiceUrl = "";
    /**
     * Clip length read just after playback starts, and reported to the view when playback ends.
     */
    private int duration;

    /**
     * mVoiceUrl holds the last requested link. A download happens when nothing is cached yet or
     * when path differs from that link. Otherwise the cached file is played or paused.
     */
    public void downAudio(String path) {
        // On the first call this seeds the link so the comparison below can succeed; the empty
        // audioFilePath still forces a download.
        if (TextUtils.isEmpty(mVoiceUrl)) mVoiceUrl = path;
        if (TextUtils.isEmpty(audioFilePath) || !mVoiceUrl.equals(path)) {
            mVoiceUrl = path;
            // Clearing the path means a call that arrives before this download finishes downloads
            // again, instead of playing the previous file.
            audioFilePath = null;
            // Downloads into the app cache directory; a failed download leaves audioFilePath null,
            // so the next call tries again.
            DownloadUtil.getInstance().download(path, getContext().getCacheDir().toString(), new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(String path) {
                    audioFilePath = path;
                    playAudio(new File(path));
                }

                @Override
                public void onDownloading(int progress) {

                }

                @Override
                public void onDownloadFailed() {

                }
            });
        } else {
            playAudio(new File(audioFilePath));
        }
    }

    private void playAudio(File file) {
        // A missing or non-regular file is ignored and the view is not told.
        if (file.exists() && file.isFile()) {
            if (!isplay) {
                mSoundPlayer = SoundPlayer.getInstance();
                mSoundPlayer.setPath(file.toString());
                // On a natural end the player is released, progress ticks stop and the flag
                // resets, so the next call takes the start branch with a fresh path.
                mSoundPlayer.setOnPlayEndListener(new SoundPlayer.OnPlayEndListener() {
                    @Override
                    public void onPlayEnd() {
                        getView().recordPlayEnd(duration);
                        mSoundPlayer.release();
                        handler.removeCallbacks(runnableUi);
                        isplay = false;
                    }
                });
                mSoundPlayer.play();
                duration = mSoundPlayer.getDuration();
                // The thread only posts the runnable, so the progress ticks themselves run on the
                // handler's thread.
                new Thread() {
                    @Override
                    public void run() {
                        handler.post(runnableUi);
                    }
                }.start();
                // The view gets the remaining time, duration minus position; for example, a
                // duration of 30000 at position 0 gives 30000 just after start.
                getView().startPlayRecord(mSoundPlayer.getDuration() - mSoundPlayer.getCurrent());
                isplay = true;
            } else {
                // Pausing toggles the same player instance and stops the ticks; the next call
                // takes the start branch and sets the path on the player again.
                getView().pausePlayRecord();
                mSoundPlayer.toggle();
                handler.removeCallbacks(runnableUi);
                isplay = false;
            }
        }
    }

    // reports playback progress to the view every 100 ms
    Runnable runnableUi = new Runnable() {
        @Override
        public void run() {
            getView().runnableUi(mSoundPlayer.getDuration(), mSoundPlayer.getCurrent());
            // Re-posts itself, so it repeats until removeCallbacks runs on pause, end or stop.
            handler.postDelayed(runnableUi, 100);
        }
    };

    /**
     * Can be called when nothing has played: the null check skips release, and the flag reset
     * makes the next play take the start branch.
     */
    public void stopPlayAudio() {
        if (mSoundPlayer != null)
            mSoundPlayer.release();
        if (handler != null) handler.removeCallbacks(runnableUi);
        isplay = false;
    }

    public void getDetailData(String orderId) {
        HttpController.getInstance().getService().setRequsetApi(api.kampoOrderDetail(orderId)).call(new HttpResponseBodyCall<ResponseData<MyKampoBean>>() {
            @Override
            public void onSuccessBody(ResponseData<MyKampoBean> result) {
                // The response code is not checked; whatever data arrives goes to the view as is.
                getView().requestDataSuccess(result.getData());
            }

            @Override
            public void onFailed(HttpException httpException) {
                getView().requestDataFailed(httpException.getMessage());
            }
        });
    }

    public void rushOrder(String orderId) {
        // Sends the order id with the fixed source "app"; the body is read as a plain string and
        // not inspected.
        HttpController.getInstance().getService().setRequsetApi(api.rushOrder(orderId, "app")).call(new HttpResponseBodyCall<String>() {
            @Override
            public void onSuccessBody(String result) {
                getView().rushSuccess();
            }

            @Override
            public void onFailed(HttpException httpException) {
                getView().rushFailed(httpException.getMessage());
            }
        });
    }

    public void toPay(PayParams payParams, PaymentBean paymentBean) {
        // Only the order from paymentBean goes into the pre-pay info; the payment object is
        // attached before it is filled, which works because both refer to the same bean.
        PrePayInfo prePayInfo = new PrePayInfo();
        PrePayInfo.PaymentBean bean = new PrePayInfo.PaymentBean();
        prePayInfo.setPayment(bean);
        bean.setOrder(paymentBean.getOrder());
        // The info-request listener drives the loading view while payment info is fetched; toPay
        // then reports the final outcome.
        EasyPay.newInstance(payParams).PayInfo(prePayInfo, new OnPayInfoRequestListener() {
            @Override
            public void onPayInfoRequetStart() {
                getView().showLoding("发起支付",false);
            }

            @Override
            public void onPayInfoRequstSuccess() {
                getView().showLoding("跳转支付平台",false);
            }

            @Override
            public void onPayInfoRequestFailure() {
                getView().dismissLoging();
            }
        }).toPay(new OnPayResultListener() {
            @Override
            public void onPaySuccess(PayWay payWay) {
                getView().paySuccess();
            }

            @Override
            public void onPayCancel(PayWay payWay) {
                getView().showLoding("支付取消",true);
                // The cancel message stays for one second before the loading view is dismissed.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getView().dismissLoging();
                    }
                },1000);
            }

            @Override
            public void onPayFailure(PayWay payWay, int code) {
                getView().showErrorDialog("支付失败");
                // A failure shows an error dialog, and the loading view is also dismissed one
                // second later.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getView().dismissLoging();
                    }
                },1000);
            }
        });
    }
}
