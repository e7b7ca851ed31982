/*
 * Sets the launcher badge count by reflection: it reads the extraNotification field of the given
 * Notification and calls setMessageCount(int) on that object. This works only where the platform's
 * Notification class declares that field; elsewhere the lookup throws and the exception is
 * printed.
 */
package com.vellelio.juyiting.badge;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BadgeNumberManagerXiaoMi {

    private static final String NOTIFICATION_CHANNEL = "com.vellelio.juyiting.releasetest";
    private static NotificationManager notificationManager;

    public static void setBadgeNumber(Notification notification, int count) {
        try {
            //1 获取 extraNotification 这个字段
            Field extraNotificationField = notification.getClass().getDeclaredField("extraNotification");
            //2 获取到这个对象
            Object extraNotification = extraNotificationField.get(notification);
            //3 获取setMessageCount 这个方法
            Method setMessageCountMethod = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
            //4 调用这个方法
            setMessageCountMethod.invoke(extraNotification, count);
        } catch (Exception e) {
            // Any failure ends here, including a missing field or method or a null
            // extraNotification. The badge is left unset and the caller is not told.
            e.printStackTrace();
        }

    }

    @TargetApi(Build.VERSION_CODES.O)
    private static void setupNotificationChannel() {
        NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL, "ShortcutBadger Sample", NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(channel);
    }

}
