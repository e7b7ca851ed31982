/*
 * addView runs hook on every child, which walks nested layouts and attaches one shared listener to
 * each RadioButton it finds. When a button turns on, the listener clears every other button in the
 * whole tree, then records and reports its id. check and getCheckedRadioButtonId work from that
 * recorded id rather than from RadioGroup's own state.
 */
package com.vellelio.juyiting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * RadioGroup whose buttons may sit inside nested layouts (several rows): checking any of them
 * unchecks the others and reports the checked id to the listener, as RadioGroup does for direct
 * children.
 */
public class MyRadioGroup extends RadioGroup {
    private OnCheckedChangeListener onCheckedChangeListener;
    private int checkedId = View.NO_ID;
    private boolean protectFromCheckedChange;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The flag stays up while the other buttons are cleared, so their callbacks return at
            // once; turning a button off never reports.
            if (protectFromCheckedChange || !isChecked) return;
            protectFromCheckedChange = true;
            uncheckOthers(MyRadioGroup.this, buttonView);
            protectFromCheckedChange = false;
            setCheckedId(buttonView.getId());
        }
    };

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        hook(child);
    }

    private void hook(View view) {
        if (view instanceof RadioButton) {
            // Buttons need an id to be reported and found by check, so any button without one gets
            // a generated id.
            if (view.getId() == View.NO_ID) view.setId(View.generateViewId());
            ((RadioButton) view).setOnCheckedChangeListener(childListener);
            // A button that is already checked when added becomes the recorded id without the
            // listener being called.
            if (((RadioButton) view).isChecked()) checkedId = view.getId();
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Only buttons already inside a layout when it is added here get hooked.
            for (int i = 0; i < group.getChildCount(); i++) hook(group.getChildAt(i));
        }
    }

    private void uncheckOthers(ViewGroup group, View checked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                if (child != checked) ((RadioButton) child).setChecked(false);
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, checked);
            }
        }
    }

    private void setCheckedId(int id) {
        checkedId = id;
        if (onCheckedChangeListener != null) onCheckedChangeListener.onCheckedChanged(this, id);
    }

    @Override
    public void check(int id) {
        if (id == View.NO_ID) {
            // Passing null as the checked view clears every button; NO_ID is reported only if some
            // button had been checked.
            uncheckOthers(this, null);
            if (checkedId != View.NO_ID) setCheckedId(View.NO_ID);
            return;
        }
        View view = findViewById(id);
        // Checking the button lets childListener clear the others and report the id. An id that is
        // not a RadioButton, or a button that is already checked, changes nothing and reports
        // nothing.
        if (view instanceof RadioButton) ((RadioButton) view).setChecked(true);
    }

    @Override
    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }
}
