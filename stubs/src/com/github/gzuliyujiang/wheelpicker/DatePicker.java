// Stand-in for AndroidPicker's date picker dialog (not served): each show() opens the system
// DatePickerDialog on the wheel layout's default value (else today), limited to its range, and
// reports the date set to the OnDatePickedListener (month counted from 1).
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.DatePickerDialog;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

public class DatePicker {
    private final Activity activity;
    private final DateWheelLayout wheelLayout = new DateWheelLayout();
    private OnDatePickedListener onDatePickedListener;
    private DatePickerDialog dialog;

    public DatePicker(Activity activity) {
        this.activity = activity;
    }

    public DateWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        onDatePickedListener = listener;
    }

    public void show() {
        DateEntity value = wheelLayout.getDefaultValue() != null ? wheelLayout.getDefaultValue() : DateEntity.today();
        dialog = new DatePickerDialog(activity, (view, year, month, day) -> {
            if (onDatePickedListener != null) {
                onDatePickedListener.onDatePicked(year, month + 1, day);
            }
        }, value.getYear(), value.getMonth() - 1, value.getDay());
        if (wheelLayout.getStartValue() != null) {
            dialog.getDatePicker().setMinDate(wheelLayout.getStartValue().toTimeInMillis(false));
        }
        if (wheelLayout.getEndValue() != null) {
            dialog.getDatePicker().setMaxDate(wheelLayout.getEndValue().toTimeInMillis(true));
        }
        dialog.show();
    }

    /** The dialog of the last show(), or null before it. */
    public DatePickerDialog getDialog() {
        return dialog;
    }
}
