// Stand-in for the hkwl wheel library (a renamed Android-PickerView WheelView, not served): the items
// a WheelView shows.
package com.hkwl.wheelview.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
