/*
 * Base for push interceptors: it holds the Context given at construction and maps a push type
 * string to a numeric code.
 */
package com.vellelio.juyiting.core.PushpageInterceptor;

import android.content.Context;

/**
 * 推送页面拦截器
 */

public abstract class PushPageInterceptor implements IPushPageInterceptor {
    protected Context mContext;

    public PushPageInterceptor(Context context) {
        mContext = context;
    }

    /**
     * Case is ignored, so "message" or "MESSAGE" gives 1001 and any other string gives -1. A null
     * type throws.
     */
    protected int getType(String type) {
        int typeInteger = -1;
        if (type.equalsIgnoreCase("message")) {
            typeInteger = 1001;
        }
        return typeInteger;
    }
}
