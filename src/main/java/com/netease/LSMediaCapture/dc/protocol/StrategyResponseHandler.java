/*
 * Turns the HTTP result of a strategy fetch into ResultCallback calls. Transport or status
 * failures are logged and reported with the HTTP code. A 200 body is parsed as JSON and mapped
 * onto a DCStrategy model through JsonObject2Model.
 */
package com.netease.LSMediaCapture.dc.protocol;

import com.netease.LSMediaCapture.dc.common.log.Logger;
import com.netease.LSMediaCapture.dc.common.net.http.ResponseCallback;
import com.netease.LSMediaCapture.dc.common.utils.JsonObject2Model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拉取策略的http请求结果处理类
 */
public final class StrategyResponseHandler implements ResponseCallback {

    final RequestHeaders httpRequest;

    final RequestHeaders.ResultCallback responsedCb;


    public StrategyResponseHandler(RequestHeaders httpRequest, RequestHeaders.ResultCallback responsedCb) {
        this.httpRequest = httpRequest;
        this.responsedCb = responsedCb;
    }

    /*
     * http response result
     */
    @Override
    public final void onResponse(String result, int responseCode, Throwable error) {
        if (responseCode != 200 || error != null) { // http fetch strategy failed
            Logger.error(
                    "http fetch strategy failed, code=" + responseCode + ", error="
                            + (error == null ? "null" : error.getMessage())
            );
            if (responsedCb != null) {
                responsedCb.onFailure(responseCode/*fetch strategy response code*/,
                        error == null ? null : error.getMessage()
                );
            }
        } else { // http fetch strategy success
            try {
                // A body that is not valid JSON throws JSONException here and is reported with
                // code -1.
                JSONObject jobj = new JSONObject(result);
                // parseModel prints and swallows its own errors, so this may be null or partly
                // filled rather than throwing.
                DCStrategy strategy = (DCStrategy) JsonObject2Model.parseModel(jobj, DCStrategy.class);
                responsedCb.onSuccess(strategy);
            } catch (JSONException e) {
                responsedCb.onFailure(-1/*parse json data exception*/, e.getMessage());
            } catch (Throwable e) {
                // Catches anything else, including an exception thrown from onSuccess itself,
                // which then also leads to onFailure with code -2.
                responsedCb.onFailure(-2/*parse config exception*/, e.getMessage());
            }
        }
    }
}
