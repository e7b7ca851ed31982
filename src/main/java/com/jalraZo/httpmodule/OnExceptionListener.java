/*
 * Callback receiving an HttpException; HttpService implements it by rethrowing.
 */
package com.jalraZo.httpmodule;

public interface OnExceptionListener {
    void onException(HttpException e);
}
