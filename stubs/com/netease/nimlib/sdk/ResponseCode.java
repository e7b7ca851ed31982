// Stand-in for NetEase's IM SDK (com.netease.nimlib.sdk.ResponseCode): the result codes that the
// stand-in services answer with.
package com.netease.nimlib.sdk;

public interface ResponseCode {
    /** Success. */
    int RES_SUCCESS = 200;
    /** Wrong account or token. */
    int RES_EUIDPASS = 302;
    /** Not found, e.g. a chat room that was not entered. */
    int RES_ENONEXIST = 404;
    /** Not logged in / not connected. */
    int RES_ECONNECTION = 415;
    /** Local exception. */
    int RES_EXCEPTION = 1000;
}
