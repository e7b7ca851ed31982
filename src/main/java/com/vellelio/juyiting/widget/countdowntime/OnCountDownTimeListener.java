package com.vellelio.juyiting.widget.countdowntime;

/**
 * The callbacks CountDownTimeView uses for remaining seconds and finishing, and to get the key of
 * its record.
 */
public interface OnCountDownTimeListener {
    void currentTime(long time);

    void countDownfinish();

    String getKey();
}
