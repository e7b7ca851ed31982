/*
 * ARouter interceptor that lets routes with extra below 800 through and gates the rest on login.
 * When the user is not logged in, it holds the navigation, registers a one-shot receiver for a
 * login broadcast and opens the login route. The result code in that broadcast then either
 * continues or interrupts the held navigation.
 */
package com.vellelio.juyiting.core.routeInterceptor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.broadcast.LoginInterceptorBroadcats;

@Interceptor(name = "user_interceptor", priority = 0)

/**
 * 登录拦截器
 *
 */
public class LoginInterceptor implements IInterceptor {
    /**
     * Context received in init, used to register the receiver and to open the login page.
     */
    private Context context;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        String group = postcard.getGroup();
        Uri uri = postcard.getUri();
        String path = postcard.getPath();
        int extra = postcard.getExtra();
        LogUtils.d("页面跳转拦截器", "group:" + group + "; path:" + path + "; uri:" + uri + "; extra :" + extra);
        handlerExtras(extra, postcard, callback);
    }

    /**
     * For example, a route with extra 799 continues at once, while 800 or more goes through the
     * login check.
     */
    private void handlerExtras(int extra, Postcard postcard, InterceptorCallback callback) {
        // extra 不小于 800 的路由需要登录
        if (extra < 800) {
            callback.onContinue(postcard);
        } else {
            handleLoginExtras(postcard, callback);
        }
    }

    private void handleLoginExtras(Postcard postcard, InterceptorCallback callback) {
        //处理登录
        if (!LoginManager.getInstance().isLogin()) {
            //已经注册登录广播，暂停跳转
            postcard.setTimeout(5 * 60);
            LoginInterceptorBroadcats loginInterceptorBroadcats = new LoginInterceptorBroadcats() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Only the login action counts. Code 200 means success, and a missing code
                    // defaults to 400, which counts as failure.
                    if ("LOGIN_BROADCAST_ACTION".equals(intent.getAction())) {
                        LogUtils.d("---------->>>>>>>>>>>>>>>>>接收到几次登录广播");
                        boolean isLogin = intent.getIntExtra("LOGIN_CODE", 400) == 200;
                        if (isLogin) {
                            callback.onContinue(postcard);
                            LogUtils.d("---------->>>>>>>>>>>>>>>>>接收到登录成功广播");
                        } else {
                            callback.onInterrupt(null);
                            LogUtils.d("---------->>>>>>>>>>>>>>>>>接收到登录失败广播");
                        }
                        // Unregistering after the first matching broadcast stops a later login
                        // from resuming this postcard a second time.
                        LoginInterceptorBroadcats.unregisterReceiver(context, this);
                    }
                }
            };
            LoginInterceptorBroadcats.registerReceiver(context, loginInterceptorBroadcats);
            // The login route opens only after the receiver is registered, so its result broadcast
            // cannot be missed.
            ARouter.getInstance().build("/visitor/login").navigation(context);
        } else {
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
