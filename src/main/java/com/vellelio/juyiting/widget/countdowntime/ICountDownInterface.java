package com.vellelio.juyiting.widget.countdowntime;

/**
 * The countdown controls CountDownTimeView exposes: start with validation, stop, and
 * stop-and-forget.
 */
public interface ICountDownInterface {
     boolean startCount(String tag, String phone, boolean isKeep);

    void stopCount();

    void stopCountSucess();
}
