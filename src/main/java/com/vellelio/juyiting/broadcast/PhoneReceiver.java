/*
 * Logs to standard output when an outgoing call starts or, for any other broadcast, when the
 * phone's current call state is idle.
 */
package com.vellelio.juyiting.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

public class PhoneReceiver  extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction ();
        // Calls equals on the action, so the intent must carry one.
        if (action.equals ( Intent.ACTION_NEW_OUTGOING_CALL )) {
            System.out.println ("去电");
        } else {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService ( Context.TELEPHONY_SERVICE );
            int state = telephonyManager.getCallState ();
            switch (state) {
                // Ringing and off-hook fall through to one break and print nothing.
                case TelephonyManager.CALL_STATE_RINGING: //来电
                case TelephonyManager.CALL_STATE_OFFHOOK: //接听电话的时候
                    break;
                case TelephonyManager.CALL_STATE_IDLE: //手机闲置的状态
                    System.out.println ("挂断");
                    break;
            }
        }

    }
}
