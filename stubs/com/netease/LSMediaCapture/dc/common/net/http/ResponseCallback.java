// Stand-in for NetEase's live-capture SDK data-collection module (com.netease.LSMediaCapture.dc):
// the callback of its HTTP requests.
package com.netease.LSMediaCapture.dc.common.net.http;

public interface ResponseCallback {
    void onResponse(String result, int responseCode, Throwable error);
}
