/*
 * Keeps a class-wide list of receivers registered with LocalBroadcastManager for one login action,
 * so they can be unregistered together or one at a time. Each instance builds its filter for that
 * action in the constructor; registerReceiver hands it to the manager and records it, and the
 * unregister methods undo both steps.
 */
package com.vellelio.juyiting.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 注意：如果需要在activity中接收监听消息，需要在activity的生命周期中注册监听器，在activity的onDestory中，解除自己注册的监听对象；
 */
public class LoginInterceptorBroadcats  extends BroadcastReceiver {
    public static final  String KEY_LOGIN_BROADCAST_ACTION="LOGIN_BROADCAST_ACTION";
    /**
     * Static, so the list is shared by every caller and keeps each receiver until an unregister
     * call removes it.
     */
    private static List<LoginInterceptorBroadcats> loginInterceptorBroadcatses = new ArrayList<>();
    private final IntentFilter intentFilter = new IntentFilter();

    public LoginInterceptorBroadcats() {
        intentFilter.addAction(KEY_LOGIN_BROADCAST_ACTION);
    }

    public IntentFilter getIntentFilter() {
        return intentFilter;
    }
    /**
     * 注册监听器
     * @param loginInterceptorBroadcats
     */
    public static void registerReceiver(Context context, LoginInterceptorBroadcats loginInterceptorBroadcats){
        LocalBroadcastManager.getInstance(context).registerReceiver(loginInterceptorBroadcats, loginInterceptorBroadcats.getIntentFilter());
        // Registering the same instance twice stores it twice; a later targeted unregister removes
        // only one list entry.
        loginInterceptorBroadcatses.add(loginInterceptorBroadcats);
    }

    /**
     * 解除所有注册的监听器
     * @param context
     */
    public static void unregisterReceiver(Context context){
        for (LoginInterceptorBroadcats loginInterceptorBroadcats : loginInterceptorBroadcatses) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(loginInterceptorBroadcats);
        }
        loginInterceptorBroadcatses.clear();//清空
    }

    /**
     * 解除指定的监听器
     * @param context
     * @param loginInterceptorBroadcats
     */
    public static void unregisterReceiver(Context context, LoginInterceptorBroadcats loginInterceptorBroadcats) {
        // Receivers missing from the list are ignored here, even if they were registered with the
        // manager some other way.
        if (loginInterceptorBroadcatses.contains(loginInterceptorBroadcats)) {
            loginInterceptorBroadcatses.remove(loginInterceptorBroadcats);
            LocalBroadcastManager.getInstance(context).unregisterReceiver(loginInterceptorBroadcats);
        }
    }

    /**
     * Empty body: an instance matched by the filter takes no action unless a subclass overrides
     * this.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
