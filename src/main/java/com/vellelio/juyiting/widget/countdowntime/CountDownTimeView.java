/*
 * A button that runs a verification-code countdown. On click it validates the phone number in its
 * linked EditText, stores a start record in CountDownTimeManager, and runs a 60-second
 * CountDownTimer. The timer reports whole seconds to an OnCountDownTimeListener and keeps the
 * button and the EditText disabled until it finishes. setCountDownListener must be called first,
 * because a click does nothing without a listener; it also resumes any countdown still recorded
 * under the key. setTagView must be called before the first click, because onClick reads the
 * EditText's text.
 */
package com.vellelio.juyiting.widget.countdowntime;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vellelio.juyiting.R;

public class CountDownTimeView extends AppCompatButton implements ICountDownInterface, View.OnClickListener {
    private EditText mEditText;
    /**
     * The last phone number that was accepted; once it is set, checkPhone validates it in place of
     * the typed text.
     */
    private String tagString;
    private CountDownTimer mCountDownTimer;
    private String mKey;
    private OnCountDownTimeListener onCountDownTimelistener;
    private OnClickListener clickListener;
    /**
     * Passed as isKeep; when it is false the countdown is not recorded, so a recreated view will
     * not resume it.
     */
    private boolean mAddToHistroy = true;

    public CountDownTimeView(Context context) {
        this(context, null);
    }

    public CountDownTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view listens to its own clicks. The overridden setOnClickListener stores outside
        // listeners separately, so they run only after a countdown has actually started.
        super.setOnClickListener(this);
        super.setPadding(SizeUtils.dp2px(4), 0, SizeUtils.dp2px(4), 0);
    }

    public CountDownTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnClickListener(this);
        super.setPadding(SizeUtils.dp2px(4), 0, SizeUtils.dp2px(4), 0);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        this.clickListener = l;

    }

    /**
     * 设置计时监听
     */
    public CountDownTimeSources setCountDownListener(String key, OnCountDownTimeListener onCountDownTimelistener) {
        this.onCountDownTimelistener = onCountDownTimelistener;
        this.mKey = key;
        // This lookup also discards a record older than MAX_TIME, in which case the button is
        // reset to its idle state.
        CountDownTimeSources countDownTimeSources = CountDownTimeManager.getCountDownTimeSources(mKey);
        if (countDownTimeSources != null) {
            // Resumes with the time the record reports as remaining, not a fresh 60 seconds.
            startCount(countDownTimeSources.getSurplusTiem());
            setEnable(false);
            if (mEditText != null) {
                // Restoring tagString makes later clicks reuse the recorded number.
                tagString = countDownTimeSources.getPhoneNumber();
                mEditText.setText(tagString);
            }
        } else {
            setText("获取验证码");
            setEnable(true);

        }

        return countDownTimeSources;
    }

    public void addToHistroy(boolean isAdd) {
        this.mAddToHistroy = isAdd;
    }

    @Override
    public boolean startCount(String key, String phone, boolean isKeep) {
        if (!TextUtils.isEmpty(key)) {
            if (checkPhone(phone)) {
                // checkPhone may have validated tagString rather than phone, so the passed number
                // is checked again here before anything starts.
                boolean isCheck = RegexUtils.isMobileSimple(phone);
                if (isCheck) {
                    setEnable(false);
                    CountDownTimeManager.startCountDownTimeSources(key, phone, isKeep);
                    // The timer always starts from the full MAX_TIME here, even when an unexpired
                    // record is reused.
                    startCount(CountDownTimeManager.MAX_TIME);
                    if (mEditText != null) {
                        mEditText.setText(phone);
                    }
                    return true;
                } else {
                    ToastUtils.showShort(R.string.check_hone_number_tip);
                }
            }
        }
        return false;
    }

    /**
     * 手动开始计时
     *
     * @param time
     */
    public void startCount(long time) {
        // Ticks every 1000 ms for the given number of milliseconds.
        mCountDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long l) {
                // Rounds the remaining time up to whole seconds, so l = 58,990 shows 59.
                callListenerTime((int) Math.ceil(l / 1000.0));
                // CountDownTimer skips its tick when less than one interval is left, so the
                // display would never show 1. When the tick between 1 and 2 seconds fires, "1" is
                // posted one second later; for example l = 1,500 shows 2, then 1.
                if (l > 1000 && l < 2000) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callListenerTime(1);
                        }
                    }, 1000);

                }
            }

            @Override
            public void onFinish() {
                // The button is re-enabled and relabelled only when a listener is set.
                if (onCountDownTimelistener != null) {
                    onCountDownTimelistener.countDownfinish();
                    setEnable(true);
                    setText("重新获取");
                }
            }
        };
        mCountDownTimer.start();
    }

    @Override
    public void stopCount() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            // onFinish is called by hand so the listener is told and the button re-enables, as if
            // the time had run out.
            mCountDownTimer.onFinish();
        }
    }

    /**
     * 发送成功后  手动停止计时
     */
    @Override
    public void stopCountSucess() {
        stopCount();
        // Removing the record stops a recreated view from resuming this countdown.
        CountDownTimeManager.removeCountDowndTimeSources(mKey);
    }

    private boolean checkPhone(String phoneNumber) {
        // A stored number takes priority over the argument; each failure shows its own toast, and
        // success saves the number.
        if (!TextUtils.isEmpty(tagString)) {
            phoneNumber = tagString;
        }

        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShort(R.string.register_phone_edit_hint);
            return false;
        } else if (!RegexUtils.isMobileSimple(phoneNumber)) {
            ToastUtils.showShort(R.string.check_hone_number_tip);
            return false;
        }
        tagString = phoneNumber;
        return true;
    }

    private void setEnable(boolean isEnable) {
        // Focus moves to the button and off the EditText before the EditText is enabled or
        // disabled; the parent is made focusable in touch mode so it can take focus.
        requestFocus();
        if (mEditText != null) {
            mEditText.clearFocus();
            mEditText.setEnabled(isEnable);
            ((View) mEditText.getParent()).setFocusableInTouchMode(true);
        }
        this.setEnabled(isEnable);

    }

    public void setTagView(EditText view) {
        mEditText = view;
    }

    private void callListenerTime(long time) {
        if (onCountDownTimelistener != null) {
            onCountDownTimelistener.currentTime(time);
        }
    }


    @Override
    public void onClick(View view) {
        if (onCountDownTimelistener != null) {
            // The key comes from the listener, not from mKey. The outside click listener runs only
            // when the countdown really starts.
            boolean isStart = startCount(onCountDownTimelistener.getKey(), mEditText.getText().toString().trim(), mAddToHistroy);
            if (isStart) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }
        }
    }

}
