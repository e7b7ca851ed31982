/*
 * Runs one Retrofit observable and relays its events to an IHttpCall. setRequsetApi comes first;
 * call then stores the callback and subscribes through RxSchedulers.io_main. onSubscribe saves the
 * Disposable and fires onStart, and onNext passes each item to onSusess. onError maps the
 * throwable to an HttpException with a local or HTTP code, then fires onFailed and completes on
 * the main thread. onComplete acts once: it unregisters from HttpController and fires the
 * callback's onComplete.
 */
package com.jalraZo.httpmodule;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.jalraZo.httpmodule.utils.NetUtils;
import com.jalraZo.httpmodule.utils.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class HttpService implements Observer<Object>, OnExceptionListener {
    private static String TAG = "HttpService";
    private IHttpCall call;
    private Object tag;
    /**
     * Guards onComplete so the callback's onComplete fires once, even when cancel, onError and the
     * stream all try to complete.
     */
    private boolean isComplete = false;
    private long timeoutStamp;
    private OnTokenTimeout tokenTimeout;
    private Observable mObservable;
    private Disposable mDisposable;
    private boolean mNeedDisposable;     //执行onCompleted回调后是否dispose
    private boolean isTokenTimeout;

    /**
     * 开始执行网络请求
     *
     * @param call
     */
    public  void call(IHttpCall call) {
        // The callback is stored before subscribing so that onSubscribe can reach it for onStart.
        this.call = call;
        execute();
    }

    public HttpService setRequsetApi(Observable observable){
        this.mObservable=observable;
        return this;
    }


    public HttpService setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public void onTokenTimeout(OnTokenTimeout tokenTimeout) {
        this.tokenTimeout = tokenTimeout;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * 开始执行网络请求
     */
    public Disposable execute() {
        if(mObservable!=null)
            mObservable.compose(RxSchedulers.io_main()).subscribe(this);
        // Null when no observable was set, since onSubscribe is then never called.
        return mDisposable;
    }

    /**
     * 取消订阅
     */
    public void cancel() {
        // Acts only on a live subscription: it marks the subscription for disposal and runs
        // onComplete, which fires the callback's onComplete before disposing.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mNeedDisposable=true;
            onComplete();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (call != null&&!isTokenTimeout) {
            call.onStart();
        }
        this.mDisposable = d;
        Log.d(TAG, "onSubscribe " + toString());
    }


    @Override
    public void onComplete() {
        if (isComplete){
            return;
        }
        // Set before unregistering and calling back, so a nested call returns early.
        isComplete=true;
        HttpController.getInstance().removeApi(this);
        if (call != null) {
            call.onComplete();
            if (mNeedDisposable)
                mDisposable.dispose();
        }
    }

    @Override
    public void onNext(Object t) {
        if (call != null){
            isTokenTimeout=false;
            call.onSusess(t);
        }
        Log.d(TAG, "onNext api toString " + toString());
    }

    @Override
    public void onError(final Throwable e) {
        // Moves to the main thread so onFailed and onComplete run there, whichever thread
        // delivered the error.
        AndroidSchedulers.mainThread().createWorker().schedule(new Runnable() {
            @Override
            public void run() {
                // With no network, every error is reported as a connection error (601), whatever
                // its type.
                if (NetUtils.isNetworkAvailable(HttpModule.getContext())) {
                    if (e instanceof HttpException) {
                        //HTTP错误
                        HttpException httpException = (HttpException) e;
                        int code = httpException.getCode();
                        // A 401 also notifies tokenTimeout, which for services from
                        // getService(true) reaches HttpController's shared listener; onFailed
                        // still follows.
                        if (code == 401&&tokenTimeout!=null) {
                            tokenTimeout.tokenTimeOut();
                        }
                        handleApiException(getHttpException(e, code));
                    } else if (e instanceof ConnectException) {
                        handleApiException(getHttpException(e, HttpException.NETWORK_CONNECTION_ERROR_CODE));

                    } else if (e instanceof SocketTimeoutException) {
                        handleApiException(getHttpException(e, HttpException.NETWORK_CONNECTION_TIME_OUT_CODE));

                    } else if (e instanceof JsonSyntaxException) {
                        handleApiException(getHttpException(e, HttpException.PARSE_ERROR_CODE));

                    } else {
                        e.printStackTrace();
                        handleApiException(getHttpException(e, HttpException.UNKNOWN_ERROR_CODE));
                    }
                } else {
                    handleApiException(getHttpException(e, HttpException.NETWORK_CONNECTION_ERROR_CODE));

                }
                // Rx sends no onComplete after onError, so completion is run here.
                HttpService.this.onComplete();
            }
        });
    }

    @NonNull
    private HttpException getHttpException(Throwable e, int errorCode) {
        // Wraps the throwable's text in a synthetic error response with the given code, which
        // HttpException then reads. For example, a SocketTimeoutException gives code 600 and the
        // timeout text. Other codes read this body as JSON, and that usually falls back to the
        // generic text.
        MediaType json = MediaType.parse("application/x-www-form-urlencoded");
        ResponseBody responseBody = ResponseBody.create(json, e.getMessage() + "");
        Response response = Response.error(errorCode, responseBody);
        return new HttpException(e, response);
    }

    private void handleApiException(HttpException apiException) {
        if (call != null) {
            call.onFailed(apiException);
        }
    }

    public long getTimeoutStamp() {
        return timeoutStamp;
    }

    public void setTimeoutStamp(long timeoutStamp) {
        Log.w("TokenController","" +toString()+"set apiTimeoutStamp： " +timeoutStamp);
        this.timeoutStamp = timeoutStamp;
    }

    /**
     * token过期时回调
     */
    public interface OnTokenTimeout{
        void tokenTimeOut();
    }

    @Override
    public void onException(HttpException e) {
        throw e;
    }

}
