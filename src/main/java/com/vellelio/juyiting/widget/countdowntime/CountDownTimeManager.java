/*
 * Keeps a process-wide map from a key to a record of when a verification-code countdown started
 * and for which phone number, so a recreated view can pick up a countdown that is still running.
 * Records expire lazily: a record is dropped only when a lookup finds it older than MAX_TIME. The
 * class also builds the red "seconds left" label text.
 */
package com.vellelio.juyiting.widget.countdowntime;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.blankj.utilcode.util.SpanUtils;

import java.util.HashMap;
import java.util.Map;

public class CountDownTimeManager {
    /**
     * Static, so records outlive any single view or screen for as long as the process lives.
     */
    private static final Map<String, CountDownTimeSources> countDownTimeMap = new HashMap<>();
    /**
     * In milliseconds, which is 60 seconds, and compared against differences of
     * SystemClock.elapsedRealtime().
     */
    protected static final long MAX_TIME = 60000; // 最长时间

    /**
     * @param isKeep 是否保存到记录中
     */
    public static CountDownTimeSources startCountDownTimeSources(String key, String phoneNumber, boolean isKeep) {
        // An unexpired record is reused, so its start time is not reset and the new phoneNumber is
        // ignored.
        CountDownTimeSources countDownTimeSources = getCountDownTimeSources(key);
        if (countDownTimeSources == null) {
            countDownTimeSources = new CountDownTimeSources(phoneNumber, SystemClock.elapsedRealtime());
        }
        if (isKeep) {
            countDownTimeMap.put(key, countDownTimeSources);
        }
        return countDownTimeSources;
    }


    public static CountDownTimeSources getCountDownTimeSources(String key) {
        CountDownTimeSources countDownTimeSource = countDownTimeMap.get(key);
        if (countDownTimeSource != null) {
            // elapsedRealtime is monotonic, so clock changes do not affect expiry. For example, a
            // record started at 10,000 and read at 75,000 gives a diff of 65,000, which is over
            // 60,000, so it is removed and null is returned.
            long diff = SystemClock.elapsedRealtime() - countDownTimeSource.getTime();
            if (diff > MAX_TIME) {
                removeCountDowndTimeSources(key);
                countDownTimeSource = null;
            }
        }
        return countDownTimeSource;
    }


    public static void removeCountDowndTimeSources(String key) {
        // A null or empty key is ignored.
        if (!TextUtils.isEmpty(key)) {
            CountDownTimeSources countDownTimeSource = countDownTimeMap.remove(key);
        }
    }

    public static SpannableStringBuilder getDefaultTimeString(long time) {
        return new SpanUtils()
                .append(time + " ")
                .setForegroundColor(Color.RED)
                .append("后重新获取")
                .create();
    }


}
