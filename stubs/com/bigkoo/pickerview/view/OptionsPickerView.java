// Stub of com.bigkoo.pickerview.view.OptionsPickerView (Android-PickerView library): one to three
// linked wheels of options (the second and third lists are indexed by the choices before them);
// confirm hands the chosen indexes to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /**
     * Only stored, as setSelectOptions only stores its indexes: the wheels are built from them on
     * the next show(), whereas the library fills and moves its already-built wheels at once.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    public void setSelectOptions(int option1) {
        mPickerOptions.option1 = option1;
    }

    public void setSelectOptions(int option1, int option2) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        mPickerOptions.option3 = option3;
    }

    @Override
    protected View createWheels() {
        LinearLayout row = new LinearLayout(context);
        wheel1 = newWheel(row);
        wheel2 = newWheel(row);
        wheel3 = newWheel(row);
        fill(wheel1, options1Items, mPickerOptions.option1);
        refresh2(mPickerOptions.option2, mPickerOptions.option3);
        wheel1.setOnValueChangedListener((p, o, n) -> refresh2(0, 0));
        wheel2.setOnValueChangedListener((p, o, n) -> refresh3(0));
        return row;
    }

    private NumberPicker newWheel(LinearLayout row) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(mPickerOptions.cyclic);
        styleWheel(wheel);
        row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void refresh2(int select2, int select3) {
        int i1 = wheel1.getValue();
        List<T> list2 = options2Items != null && i1 < options2Items.size() ? options2Items.get(i1) : null;
        fill(wheel2, list2, select2);
        refresh3(select3);
    }

    private void refresh3(int select3) {
        int i1 = wheel1.getValue();
        int i2 = wheel2.getValue();
        List<T> list3 = null;
        if (options3Items != null && i1 < options3Items.size() && options3Items.get(i1) != null
                && i2 < options3Items.get(i1).size()) {
            list3 = options3Items.get(i1).get(i2);
        }
        fill(wheel3, list3, select3);
    }

    private void fill(NumberPicker wheel, List<T> items, int select) {
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            return;
        }
        wheel.setVisibility(View.VISIBLE);
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = textOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(select >= 0 && select < texts.length ? select : 0);
    }

    /** Shows an IPickerViewData item by its picker text, any other by toString(). */
    private static String textOf(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return item == null ? "" : item.toString();
    }

    @Override
    protected void returnData(View clickView) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(),
                    wheel3.getValue(), clickView);
        }
    }
}
