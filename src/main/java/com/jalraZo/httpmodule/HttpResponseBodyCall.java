/*
 * Callback for Response-typed requests. It turns a received Response into either onSuccessBody
 * with its body, or onFailed with an HttpException built from that response.
 */
package com.jalraZo.httpmodule;

import retrofit2.Response;

/**
 * HttpCall call = new HttpResponseBodyCall<UserInfo>(){
 *
 * @Override public void onSuccessBody(UserInfo userInfo) { }
 * };
 */
public abstract class HttpResponseBodyCall<T> implements IHttpCall<Response<T>> {
    @Override
    public void onStart() {

    }

    @Override
    public final void onSusess(Response<T> response) {
        // A response with an error body, or with no body, counts as a failure, so onSuccessBody
        // never receives null.
        if (response.errorBody() != null || response.body() == null) {
            HttpException exception = new HttpException(response);
            onFailed(exception);
            return;
        }
        onSuccessBody(response.body());
    }

    @Override
    public void onFailed(HttpException e) {

    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccessBody(T body);
}
