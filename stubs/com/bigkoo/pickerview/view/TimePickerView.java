// Stub of com.bigkoo.pickerview.view.TimePickerView (Android-PickerView library): wheels for the
// year, month, day, hour, minute and second that its type shows, within its date range; confirm
// hands the chosen Date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private Calendar selected;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    /** The date the wheels open on. */
    public void setDate(Calendar date) {
        // Only stored until the next show() builds the wheels, whereas the library moves its
        // already-built wheels to the date at once.
        mPickerOptions.date = date;
    }

    @Override
    protected View createWheels() {
        selected = Calendar.getInstance();
        if (mPickerOptions.date != null) {
            selected.setTimeInMillis(mPickerOptions.date.getTimeInMillis());
        }
        for (int i = 0; i < 6; i++) {
            if (!shown(i)) {
                // Hidden fields are reset, to day 1 or to 0, so with the default type a date
                // opened at 14:30 comes back at 00:00:00; the library's hidden wheels keep the
                // opening date's values, so it returns 14:30 on the chosen day.
                selected.set(FIELDS[i], i == 2 ? 1 : 0);
            }
        }
        selected.set(Calendar.MILLISECOND, 0);
        clamp();
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            styleWheel(wheel);
            final int field = i;
            wheel.setOnValueChangedListener((p, o, n) -> {
                int value = field == 1 ? n - 1 : n;
                if (field == 1 || field == 0) {
                    // Keep the day inside the new month.
                    Calendar probe = (Calendar) selected.clone();
                    probe.set(Calendar.DAY_OF_MONTH, 1);
                    probe.set(FIELDS[field], value);
                    int max = probe.getActualMaximum(Calendar.DAY_OF_MONTH);
                    if (selected.get(Calendar.DAY_OF_MONTH) > max) {
                        selected.set(Calendar.DAY_OF_MONTH, max);
                    }
                }
                selected.set(FIELDS[field], value);
                clamp();
                refresh();
            });
            wheel.setVisibility(shown(i) ? View.VISIBLE : View.GONE);
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        refresh();
        return row;
    }

    private boolean shown(int i) {
        boolean[] type = mPickerOptions.type;
        return type != null && i < type.length && type[i];
    }

    private void clamp() {
        if (mPickerOptions.startDate != null && selected.before(mPickerOptions.startDate)) {
            selected.setTimeInMillis(mPickerOptions.startDate.getTimeInMillis());
        }
        if (mPickerOptions.endDate != null && selected.after(mPickerOptions.endDate)) {
            selected.setTimeInMillis(mPickerOptions.endDate.getTimeInMillis());
        }
    }

    /** Sets each wheel's range (within the date range, given the fields before it) and value. */
    private void refresh() {
        Calendar start = mPickerOptions.startDate;
        Calendar end = mPickerOptions.endDate;
        boolean sameStart = true;
        boolean sameEnd = true;
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            int min = selected.getActualMinimum(field);
            int max = selected.getActualMaximum(field);
            if (i == 0) {
                min = start != null ? start.get(field) : 1900;
                max = end != null ? end.get(field) : 2100;
            } else {
                if (sameStart && start != null) min = Math.max(min, start.get(field));
                if (sameEnd && end != null) max = Math.min(max, end.get(field));
            }
            int value = selected.get(field);
            sameStart = sameStart && start != null && value == start.get(field);
            sameEnd = sameEnd && end != null && value == end.get(field);
            int shift = i == 1 ? 1 : 0;
            NumberPicker wheel = wheels[i];
            wheel.setDisplayedValues(null);
            wheel.setMinValue(min + shift);
            wheel.setMaxValue(Math.max(min, max) + shift);
            String label = mPickerOptions.labels != null && i < mPickerOptions.labels.length
                    && mPickerOptions.labels[i] != null ? mPickerOptions.labels[i] : "";
            final String suffix = label;
            wheel.setFormatter(v -> String.valueOf(v) + suffix);
            wheel.setValue(value + shift);
            wheel.setWrapSelectorWheel(mPickerOptions.cyclic);
        }
    }

    @Override
    protected void returnData(View clickView) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(selected.getTime(), clickView);
        }
    }
}
