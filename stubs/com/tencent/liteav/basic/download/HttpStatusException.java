// Stand-in for Tencent's live SDK utilities (com.tencent.liteav.basic.download): a download got
// an HTTP status other than success.
package com.tencent.liteav.basic.download;

public class HttpStatusException extends Exception {
    public HttpStatusException(String message) {
        super(message);
    }
}
