// Stand-in for the hkwl wheel library (a renamed Android-PickerView WheelView, not served): a
// scrolling list of the adapter's items (an IPickerViewData shows its picker text, anything else
// its toString). Tapping an item selects it and tells the listener; the first item starts selected.
package com.hkwl.wheelview.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hkwl.wheelview.adapter.WheelAdapter;
import com.hkwl.wheelview.interfaces.IPickerViewData;
import com.hkwl.wheelview.listener.OnItemSelectedListener;

public class WheelView extends ScrollView {

    private final LinearLayout rows;
    private OnItemSelectedListener listener;
    private int current;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** A list has no ends to wrap around, so this changes nothing. */
    public void setCyclic(boolean cyclic) {
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        current = 0;
        rows.removeAllViews();
        int count = adapter == null ? 0 : adapter.getItemsCount();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        for (int i = 0; i < count; i++) {
            TextView row = new TextView(getContext());
            row.setText(textOf(adapter.getItem(i)));
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setGravity(Gravity.CENTER);
            row.setPadding(pad, pad, pad, pad);
            final int index = i;
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                    if (listener != null) {
                        listener.onItemSelected(index);
                    }
                }
            });
            rows.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        select(0);
        scrollTo(0, 0);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** The selected index (0 for an empty list). */
    public int getCurrentItem() {
        return current;
    }

    private void select(int index) {
        current = index;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = (TextView) rows.getChildAt(i);
            boolean selected = i == index;
            row.setTextColor(selected ? Color.BLACK : Color.GRAY);
            row.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    private static String textOf(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }
}
