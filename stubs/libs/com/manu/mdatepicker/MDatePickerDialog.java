// Stand-in for MDatePicker (not served): a dialog with a title, a date picker opening on today (and a
// time picker when time is supported) and OK/Cancel; OK reports the picked moment in milliseconds (local midnight
// of the picked day when time is not supported).
package com.manu.mdatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;

public class MDatePickerDialog extends AlertDialog {

    public interface OnDateResultListener {
        void onDateResult(long date);
    }

    private MDatePickerDialog(Context context, final Builder builder) {
        super(context);
        final DatePicker datePicker = new DatePicker(context);
        // Opens on today, as the library does (java.util's clock: the phone's, not the host's paused one).
        Calendar today = Calendar.getInstance();
        datePicker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), null);
        final TimePicker timePicker = builder.supportTime ? new TimePicker(context) : null;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(datePicker);
        if (timePicker != null) {
            timePicker.setIs24HourView(!builder.twelveHour);
            content.addView(timePicker);
        }
        setView(content);
        if (builder.title != null) {
            setTitle(builder.title);
        }
        setCanceledOnTouchOutside(builder.canceledTouchOutside);
        if (getWindow() != null) {
            getWindow().setGravity(builder.gravity);
        }
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (OnClickListener) null);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                if (timePicker != null) {
                    calendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                    calendar.set(Calendar.MINUTE, timePicker.getMinute());
                }
                if (builder.listener != null) {
                    builder.listener.onDateResult(calendar.getTimeInMillis());
                }
            }
        });
    }

    public static class Builder {

        private final Context context;
        private boolean canceledTouchOutside = true;
        private int gravity = Gravity.CENTER;
        private boolean supportTime;
        private boolean twelveHour;
        private String title;
        private OnDateResultListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCanceledTouchOutside(boolean canceledTouchOutside) {
            this.canceledTouchOutside = canceledTouchOutside;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setSupportTime(boolean supportTime) {
            this.supportTime = supportTime;
            return this;
        }

        public Builder setTwelveHour(boolean twelveHour) {
            this.twelveHour = twelveHour;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnDateResultListener(OnDateResultListener listener) {
            this.listener = listener;
            return this;
        }

        public MDatePickerDialog build() {
            return new MDatePickerDialog(context, this);
        }
    }
}
