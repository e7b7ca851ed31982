// Stand-in for NetEase's live-capture SDK data-collection module (com.netease.LSMediaCapture.dc):
// device ids for request headers. This stand-in reads no hardware id: the id is a random UUID
// kept in the app's preferences, the alternative id is derived from it.
package com.netease.LSMediaCapture.dc.device.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class DeviceIdUtils {

    private static final String PREFS = "LSMediaCapture_dc_device";
    private static final String KEY_ID = "device_id";

    private DeviceIdUtils() {
    }

    public static String getDeviceId(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = sp.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }

    public static String getAltDeviceId(Context context) {
        String id = getDeviceId(context);
        return id == null ? null : UUID.nameUUIDFromBytes(id.getBytes()).toString().replace("-", "");
    }
}
