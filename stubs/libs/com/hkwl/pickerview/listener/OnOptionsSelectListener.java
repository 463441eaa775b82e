// Stand-in for the hkwl picker library (a renamed Android-PickerView, not served): told the three
// indexes chosen in an OptionsPickerView, and the confirm button that was pressed.
package com.hkwl.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
