package com.vellelio.juyiting.widget.countdowntime;

import android.os.SystemClock;

/**
 * One countdown record: the phone number a code was requested for and the elapsed-realtime moment
 * the countdown started.
 */
public class CountDownTimeSources {
    private final String phoneNumber;
    private final long time;

    public CountDownTimeSources(String phoneNumber, long time) {
        this.phoneNumber = phoneNumber;
        this.time = time;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Start of the countdown, on the SystemClock.elapsedRealtime() clock.
     */
    public long getTime() {
        return time;
    }

    /**
     * Milliseconds left of the CountDownTimeManager.MAX_TIME window, never below 0. A record
     * started 15,000 ms ago has 45,000 ms left.
     */
    public long getSurplusTiem() {
        long left = CountDownTimeManager.MAX_TIME - (SystemClock.elapsedRealtime() - time);
        return Math.max(0, left);
    }
}
