package com.jalraZo.httpmodule;

/**
 * 网络请求回调
 */
public interface IHttpCall<T> {

    /**
     * HttpService calls onStart on subscribe and onComplete once at the end, including after
     * onFailed.
     */
    void onStart();

    void onSusess(T t);

    void onFailed(HttpException e);

    void onComplete();

}
