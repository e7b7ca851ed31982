// Stand-in for Umeng's common SDK (com.umeng.commonsdk.UMConfigure, not served by any registry):
// start-up of Umeng share/analytics. Nothing is sent anywhere; it only records that it ran.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean initialized;

    public static void init(Context context, int deviceType, String pushSecret) {
        initialized = true;
        Log.d("UMConfigure", "init, device type " + deviceType);
    }
}
