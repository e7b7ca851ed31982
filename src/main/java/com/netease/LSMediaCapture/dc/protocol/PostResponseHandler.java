/*
 * Turns the HTTP result of a data upload into ResultCallback calls. A 200 code with no error
 * reports success with a null result; anything else logs the code and error message and reports
 * failure.
 */
package com.netease.LSMediaCapture.dc.protocol;

import com.netease.LSMediaCapture.dc.common.log.Logger;
import com.netease.LSMediaCapture.dc.common.net.http.ResponseCallback;

/**
 * 上报数据的http请求结果处理类
 */
public final class PostResponseHandler implements ResponseCallback {

    final RequestHeaders httpRequest;

    final RequestHeaders.ResultCallback responsedCb;

    public PostResponseHandler(RequestHeaders httpRequest, RequestHeaders.ResultCallback responsedCb) {
        this.httpRequest = httpRequest;
        this.responsedCb = responsedCb;
    }

    /*
     * http response result
     */
    @Override
    public final void onResponse(String result, int responseCode, Throwable error) {
        if (responseCode == 200 && error == null) { // http post data success
            responsedCb.onSuccess(null);
        } else { // http post data failed
            Logger.error(
                    "http post data failed, code=" + responseCode + ", error="
                            + (error == null ? "null" : error.getMessage())
            );
            if (responsedCb != null) {
                // With no Throwable the cause is null, so a failure from a non-200 code alone
                // carries only the code.
                responsedCb.onFailure(responseCode, error == null ? null : error.getMessage());
            }
        }
    }
}
