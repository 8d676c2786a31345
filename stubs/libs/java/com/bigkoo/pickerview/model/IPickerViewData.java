// stubs/ replacement of the Android-PickerView library's item interface, not the library.
package com.bigkoo.pickerview.model;

/** An option that shows its own text in the picker. */
public interface IPickerViewData {
    String getPickerViewText();
}
