/*
 * Text view showing an auction countdown: ended, time until start, or time until end, refreshed
 * every second. setTime picks the phase from the current clock and starts an inner CountDownTimer
 * whose ticks format text through millis2FitTimeSpan. The timer is cancelled on detach and rebuilt
 * on attach from the stored start and end, so at most one timer runs for the view.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import com.blankj.utilcode.util.SpanUtils;

public class CountDownTimerView extends AppCompatTextView {



    /**
     * setTime and detach cancel and clear this, and attach recreates it when it is null.
     */
    CountDownTimer mCountDownTimer;

    private long mStart;
    private long mEnd;
    /**
     * Records that setTime has run, so reattaching can restart the countdown.
     */
    private boolean mTimeSet;

    public CountDownTimerView(Context context) {
        super(context);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Start and end are epoch milliseconds, compared with System.currentTimeMillis().
     */
    public void setTime(long start, long end) {
        mStart = start;
        mEnd = end;
        mTimeSet = true;

        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }

        long new_time = System.currentTimeMillis();

        if (new_time > end) {
            setText("拍卖结束");
            return;
        }

        //拍卖进行中。。。
        if (start < new_time && end > new_time) {
            // While running, the timer counts down to end; e.g. an end 5000 ms ahead gives a 5000
            // ms timer ticking every 1000 ms.
            mCountDownTimer = new Time(TYPE_ING, end - new_time, 1000);
            mCountDownTimer.start();
        } else {
            // This branch covers an auction that has not begun: the countdown targets start and
            // uses the not-started label.
            mCountDownTimer = new Time(TYPE_STARTED, start - new_time, 1000);
            mCountDownTimer.start();

        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recomputing from the current clock keeps the remaining time correct after the view was
        // off screen, because no ticks ran while detached.
        if (mTimeSet && mCountDownTimer == null) {
            setTime(mStart, mEnd);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops ticks from updating a view that is no longer attached.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDetachedFromWindow();
    }


    private class Time extends CountDownTimer {
        /**
         * Chooses the label and color that millis2FitTimeSpan uses on each tick.
         */
        private int head;

        public Time(int head, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.head = head;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            setText(millis2FitTimeSpan(head, millisUntilFinished, 4));
        }

        @Override
        public void onFinish() {
            setText("拍卖结束");
        }
    }

    private static final int TYPE_STARTED = 1;  //未开场
    private static final int TYPE_ING     = 2;  //拍卖中

    /**
     * Returns null for negative millis or non-positive precision; precision is capped at 5 units.
     */
    private static CharSequence millis2FitTimeSpan(int type, long millis, int precision) {
        if (millis < 0) return null;
        if (precision <= 0) return null;
        precision = Math.min(precision, 5);
        String[] units = {"天", "小时", "分钟", "秒", "毫秒"};
        // At zero only the smallest requested unit is shown, e.g. precision 4 gives "0秒".
        if (millis == 0) return "0" + units[precision - 1];
        int mColor;
        SpanUtils utils;
        switch (type) {
            case TYPE_STARTED:
                //场次未开始
                mColor = Color.parseColor("#44c14e");
                utils = new SpanUtils();
                utils.append("未开场    ")
                     .setForegroundColor(mColor);
                utils.append("离开场还需：");
                break;
            case TYPE_ING:
                //拍卖进行中
                mColor = Color.parseColor("#ff2d2d");
                utils = new SpanUtils();
                utils.append("拍卖中    ")
                     .setForegroundColor(mColor);
                utils.append("离结束还剩：");
                break;
            default:
                return "拍卖结束";
        }

        //拼接时间
        int[] unitLen = {86400000, 3600000, 60000, 1000, 1};
        // Splits from the largest unit down and skips units with a zero count. For example,
        // 90061000 ms at precision 4 gives 1 day, 1 hour, 1 minute and 1 second; precision 4 drops
        // milliseconds.
        for (int i = 0; i < precision; i++) {
            if (millis >= unitLen[i]) {
                long mode = millis / unitLen[i];
                millis -= mode * unitLen[i];
                utils.append(" " + mode + " ")
                     .setForegroundColor(mColor)
                     .append(units[i]);
            }
        }
        return utils.create();
    }

}
