/*
 * Process-wide singleton that hands out HttpService objects and keeps each one in a list until its
 * onComplete calls removeApi. Services built with needTimeout forward token expiry to one shared
 * listener, which is set through setOnTokenTimeOut.
 */
package com.jalraZo.httpmodule;

import java.util.ArrayList;

public class HttpController {
    private static final HttpController instance = new HttpController();
    /**
     * Holds every service from getService until that service's completion removes it.
     */
    private ArrayList<HttpService> services = new ArrayList<>();
    private HttpService.OnTokenTimeout onTokenTimeout;

    private HttpController() {

    }

    public static HttpController getInstance() {
        return instance;
    }


    /**
     * 得到一个Api对象
     * @param needTimeout 是否需要处理token过期，如果需要，token过期会回调
     */
    public HttpService getService(boolean needTimeout) {
        HttpService api = new HttpService();
        if (needTimeout){
            handleTimeout(api);
        }
        add(api);
        return api;
    }
    /**
     * The default form always wires token-expiry handling.
     */
    public HttpService getService(){
        return getService(true);
    }

    private void add(HttpService api) {
        if (api == null || services == null) return;
        services.add(api);
    }

    void removeApi(HttpService api) {
        services.remove(api);
    }

    public void setOnTokenTimeOut(HttpService.OnTokenTimeout onTokenTimeout) {
        this.onTokenTimeout = onTokenTimeout;
    }


    /**
     * 监听token过期
     */
    private void handleTimeout(final HttpService api) {
        api.onTokenTimeout(new HttpService.OnTokenTimeout() {
            @Override
            public void tokenTimeOut() {
                // The listener is read when expiry fires, not when the service is created, so a
                // listener set later still receives it.
                HttpService.OnTokenTimeout listener = onTokenTimeout;
                if (listener != null) listener.tokenTimeOut();
            }
        });
    }
}
