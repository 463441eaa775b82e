// Stand-in for the hkwl wheel library (a renamed Android-PickerView WheelView, not served): an item
// that gives the text a wheel shows for it.
package com.hkwl.wheelview.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
