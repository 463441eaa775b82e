// Stand-in for the hkwl wheel library (a renamed Android-PickerView WheelView, not served): told the
// index of the item a WheelView selects.
package com.hkwl.wheelview.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
