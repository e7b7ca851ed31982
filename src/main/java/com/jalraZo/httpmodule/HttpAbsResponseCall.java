/*
 * Base callback with empty onStart, onComplete and onFailed, so subclasses implement only
 * onSusess.
 */
package com.jalraZo.httpmodule;

public abstract class HttpAbsResponseCall<T>implements IHttpCall<T> {
    @Override
    public void onStart() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailed(HttpException e) {

    }
}
