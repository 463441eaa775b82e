// Stand-in for the hkwl picker library (a renamed Android-PickerView, not served): a dialog with
// three linked WheelViews (the second lists the children of the first's choice, the third those of
// the second's); confirming reports the three indexes to the OnOptionsSelectListener.
package com.hkwl.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.hkwl.pickerview.adapter.ArrayWheelAdapter;
import com.hkwl.pickerview.listener.OnOptionsSelectListener;
import com.hkwl.wheelview.listener.OnItemSelectedListener;
import com.hkwl.wheelview.view.WheelView;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void show() {
        final WheelView wheel1 = new WheelView(context);
        final WheelView wheel2 = new WheelView(context);
        final WheelView wheel3 = new WheelView(context);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220, context.getResources().getDisplayMetrics());
        for (WheelView wheel : new WheelView[] {wheel1, wheel2, wheel3}) {
            row.addView(wheel, new LinearLayout.LayoutParams(0, height, 1f));
        }
        wheel1.setAdapter(new ArrayWheelAdapter<>(options1));
        wheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                wheel2.setAdapter(new ArrayWheelAdapter<>(at(options2, index)));
                wheel3.setAdapter(new ArrayWheelAdapter<>(at(at(options3, index), 0)));
            }
        });
        wheel2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                wheel3.setAdapter(new ArrayWheelAdapter<>(at(at(options3, wheel1.getCurrentItem()), index)));
            }
        });
        // A level given as null, or a choice with no children, leaves its wheel shown but empty,
        // and confirming then reports 0 for it; the library hides the wheel of a null level.
        wheel2.setAdapter(new ArrayWheelAdapter<>(at(options2, 0)));
        wheel3.setAdapter(new ArrayWheelAdapter<>(at(at(options3, 0), 0)));
        // A plain AlertDialog with the platform's OK and Cancel, where the library draws its own
        // top bar with submit and cancel buttons.
        new AlertDialog.Builder(context)
                .setView(row)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem(),
                                    wheel3.getCurrentItem(), ((AlertDialog) dialog).getButton(which));
                        }
                    }
                })
                .show();
    }

    /** The list at index, or an empty list where there is none. */
    private static <E> List<E> at(List<List<E>> lists, int index) {
        if (lists == null || index < 0 || index >= lists.size() || lists.get(index) == null) {
            return Collections.emptyList();
        }
        return lists.get(index);
    }
}
