/*
 * Keeps a bid amount between a settable lower and upper bound, moved by a settable step through a
 * decrease and an increase button. Only the two-argument constructor inflates the layout and
 * attaches the handlers. Each tap that changes the amount updates the label, then the decrease
 * button's state, then calls the callback, which must be set before the first tap. setMinValue
 * also resets the current amount. When both are used, call setMinValue before setCurrentValue, or
 * the current amount is lost.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellelio.juyiting.R;

import javax.annotation.Nullable;

public class SubBidView extends LinearLayout {

    private TextView numText;
    private Button subButton, addButton;
    private int minValue = 1;
    private int maxValue = 10000000;
    private int currentValue = minValue;
    private int addValue = 1;
    private Context context;

    private SubAddCallback listener;

    public SubBidView(@Nullable Context context) {
        super(context);
    }

    public SubBidView(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.sub_bid_view_layout, this);
        this.context = context;
        subButton = (Button)findViewById(R.id.sub_button);
        addButton = (Button)findViewById(R.id.add_button);
        numText = (TextView)findViewById(R.id.num_text);
        numText.setText(String.valueOf(currentValue));
        // The amount starts at minValue, so decreasing stays off until an increase.
        subButton.setEnabled(false);

        addButton.setOnClickListener((view) -> {
            // Refused only when the step would pass maxValue; landing exactly on it is allowed.
            // Example: maxValue 180, addValue 50, amount 150 would give 200, so the tap is
            // refused. No message shows and no callback fires.
            if (currentValue + addValue > maxValue) {
                return;
            }
            currentValue += addValue;
            numText.setText(String.valueOf(currentValue));
            // Example: from 100 with step 50, 150 is above minValue, so decreasing turns on.
            if (currentValue > minValue) {
                subButton.setEnabled(true);
            }
            listener.numUpdate(currentValue);
        });

        subButton.setOnClickListener((view)->{
            // A step never goes below minValue, and the button disables on reaching it. For example, with
            // minValue 100 and addValue 50, 150 steps to 100 and the button disables.
            if (currentValue > minValue){
                currentValue = Math.max(currentValue - addValue, minValue);
                numText.setText(String.valueOf(currentValue));
                if (currentValue == minValue){
                    subButton.setEnabled(false);
                }
                listener.numUpdate(currentValue);
            }
        });
    }



    public SubBidView(@NonNull Context context, @android.support.annotation.Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSize(int size, int btnSize) {
        if (numText != null) {
            ViewGroup.LayoutParams layoutParams = numText.getLayoutParams();
            layoutParams.width = size;
            layoutParams.height = btnSize;
        }
        if (subButton != null) {
            ViewGroup.LayoutParams layoutParams = subButton.getLayoutParams();
            layoutParams.width = btnSize;
            layoutParams.height = btnSize;
        }
        if (addButton != null) {
            ViewGroup.LayoutParams layoutParams = addButton.getLayoutParams();
            layoutParams.width = btnSize;
            layoutParams.height = btnSize;
        }
    }

    public void setCallback(SubAddCallback listener){
        this.listener = listener;
    }

    /**
     * Only limits later increase taps; the current amount is not clamped.
     */
    public void setMaxValue(int val){
        maxValue = val;
    }

    /**
     * Also resets the amount to the new bound and shows it, leaving the decrease button's state as
     * it was.
     */
    public void setMinValue(int val){
        minValue = val;
        currentValue = val;
        if (numText != null)
            numText.setText(String.valueOf(val));
    }

    /**
     * Used from the next tap in either direction; the current amount is not realigned to the step.
     */
    public void setAddValue(int val) { this.addValue = val; }

    /**
     * Turns the decrease button on whatever val is. If val equals minValue, a decrease tap then
     * does nothing, since the handler needs an amount above minValue. No bounds check or callback
     * happens here.
     */
    public void setCurrentValue(int val){
        subButton.setEnabled(true);

        this.currentValue = val;
        if (numText != null)
            numText.setText(String.valueOf(this.currentValue));
    }

}
