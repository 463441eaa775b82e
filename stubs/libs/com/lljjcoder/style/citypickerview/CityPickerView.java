// Stand-in for lljjcoder CityPickerView (not served): the app only declares fields of this type and
// never creates or calls one.
package com.lljjcoder.style.citypickerview;

public class CityPickerView {
}
