/*
 * Keeps a number between a lower bound of 1 and a settable upper bound, changed one step at a time
 * by a decrease and an increase button. Only the two-argument constructor inflates the layout and
 * attaches the tap handlers, so views built with the other constructors have no children. Each tap
 * that changes the value updates the label, then the decrease button's enabled state, then reports
 * through the callback. The callback must be set before the first such tap. The setters change
 * state directly and never call the callback.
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
import com.vellelio.juyiting.utils.T;

import javax.annotation.Nullable;

public class SubAddView extends LinearLayout {

    private TextView numText;
    private Button subButton, addButton;
    private int minValue = 1;
    private int maxValue = 1000;
    /**
     * Starts at the lower bound, so the label reads 1 until a tap or setCurrentValue changes it.
     */
    private int currentValue = minValue;
    private Context context;

    private SubAddCallback listener;

    public SubAddView(@Nullable Context context) {
        super(context);
    }

    public SubAddView(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.sub_add_view_layout, this);
        this.context = context;
        subButton = (Button)findViewById(R.id.sub_button);
        addButton = (Button)findViewById(R.id.add_button);
        numText = (TextView)findViewById(R.id.num_text);
        numText.setText(String.valueOf(currentValue));

        // At or above maxValue the tap is refused with a message, and neither the value nor the
        // callback changes.
        addButton.setOnClickListener((view) -> {
            if (currentValue >= maxValue){
                T.show(context, "库存不足！", 0);
                return;
            }
            currentValue ++;
            numText.setText(String.valueOf(currentValue));
            // Example: from 1 a tap gives 2, which is above minValue, so the decrease button turns
            // back on.
            if (currentValue > minValue) {
                subButton.setEnabled(true);
            }
            listener.numUpdate(currentValue);
        });

        subButton.setOnClickListener((view)->{
            // At minValue the tap does nothing and no callback fires. Example: from 2 a tap gives
            // 1, the decrease button disables, and the callback receives 1.
            if (currentValue > minValue){
                currentValue --;
                numText.setText(String.valueOf(currentValue));
                if (currentValue == minValue){
                    subButton.setEnabled(false);
                }
                listener.numUpdate(currentValue);
            }
        });
    }



    public SubAddView(@NonNull Context context, @android.support.annotation.Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the label's width to size and makes every child btnSize tall, with square buttons. The
     * null checks make this do nothing for views built without inflation.
     */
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
     * Only limits later increase taps; the current value is not clamped to the new bound.
     */
    public void setMaxValue(int val){
        maxValue = val;
    }

    /**
     * Replaces the value without checking bounds, changing button states or calling the callback.
     */
    public void setCurrentValue(int val){
        this.currentValue = val;
        if (numText != null)
            numText.setText(String.valueOf(this.currentValue));
    }

    public void setAddButtonEnabled(boolean var){
        addButton.setEnabled(var);
    }
    public void setSubBtnEnabled(boolean var){ subButton.setEnabled(var); }


}
