// Stand-in for AndroidPicker's date listener (not served; part of the date picker stand-in): the
// picked date, month counted from 1.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}
