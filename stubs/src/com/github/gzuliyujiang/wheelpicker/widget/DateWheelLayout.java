// Stand-in for AndroidPicker's date wheels (not served; part of the date picker stand-in): holds
// the range and the value the dialog opens on. The system date dialog that DatePicker shows
// always offers year, month and day under its own labels, so mode and labels change nothing.
package com.github.gzuliyujiang.wheelpicker.widget;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

public final class DateWheelLayout {
    private DateEntity startValue;
    private DateEntity endValue;
    private DateEntity defaultValue;

    public void setDateMode(int dateMode) {
    }

    public void setDateLabel(String year, String month, String day) {
    }

    /** The first and last day that can be picked. */
    public void setRange(DateEntity startValue, DateEntity endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
    }

    public void setDefaultValue(DateEntity defaultValue) {
        this.defaultValue = defaultValue;
    }

    public DateEntity getStartValue() {
        return startValue;
    }

    public DateEntity getEndValue() {
        return endValue;
    }

    public DateEntity getDefaultValue() {
        return defaultValue;
    }
}
