package com.vellelio.juyiting.core.PushpageInterceptor;

import com.alibaba.fastjson.JSONObject;

/**
 * Chain link for push payloads. Returning true stops later interceptors from seeing the message.
 */
public interface IPushPageInterceptor {

    /**
     * 拦截方法
     * @param type
     * @param jo
     * @return true 拦截 false 放行
     */
    boolean interceptor(String type, JSONObject jo);
}
