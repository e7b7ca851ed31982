/*
 * Runs a push type and payload through a chain of interceptors in list order, and stops at the
 * first one that returns true.
 */
package com.vellelio.juyiting.core.PushpageInterceptor;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PushPageInterceptorManager {
    private List<IPushPageInterceptor> list = new ArrayList<>();

    public PushPageInterceptorManager(Context context) {
        // The chain holds a single interceptor, built from the given Context.
        list.add(new MPushPageInterceptor(context));
    }

    public void parseInterceptor(String type,JSONObject jo) {
        if (list != null) {
            for(IPushPageInterceptor each:list){
                if (each.interceptor(type,jo)){
                    break;  //每一个拦截器必须调用 return true拦截 or return false 放行
                }
            }
        }
    }
}
