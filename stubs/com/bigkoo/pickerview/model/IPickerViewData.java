// Stub of com.bigkoo.pickerview.model.IPickerViewData (Android-PickerView library): an option
// that tells the picker the text to show for it.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
