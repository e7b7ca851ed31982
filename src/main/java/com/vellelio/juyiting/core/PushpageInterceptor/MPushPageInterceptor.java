/*
 * Handles a push payload by opening its "uri" value in the web view route, and claims the payload
 * whenever that value is present.
 */
package com.vellelio.juyiting.core.PushpageInterceptor;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;

public class MPushPageInterceptor extends PushPageInterceptor {
    public MPushPageInterceptor(Context mContext) {
        super(mContext);
    }

    @Override
    public boolean interceptor(String type, JSONObject jo) {
        // A null payload, or one with no "uri" or an empty one, returns false so the manager
        // passes it to the next interceptor.
        if (jo != null) {
            String uri = jo.getString("uri");
            if (!TextUtils.isEmpty(uri)) {
                ARouter.getInstance().build("/visitor/x5webview")
                        .withString("url", uri)
                        .navigation();
                return true;
            }
        }
        return false;
    }
}
