package com.vellelio.juyiting.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Repeating timer on the main thread: after startCount(seconds), the callback runs every that many
 * seconds until stopCount().
 */
public class TimeCountUtils {
    private final CountCallBack callBack;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long periodMillis;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            // The next tick is posted first, so a callback that stops the timer cancels it.
            handler.postDelayed(this, periodMillis);
            callBack.callBack();
        }
    };

    public TimeCountUtils(CountCallBack callBack) {
        this.callBack = callBack;
    }

    /** Starts (or restarts) ticking every period seconds; the first tick comes after one period. */
    public void startCount(int period) {
        stopCount();
        periodMillis = period * 1000L;
        running = true;
        handler.postDelayed(tick, periodMillis);
    }

    public void stopCount() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public interface CountCallBack {
        void callBack();
    }
}
