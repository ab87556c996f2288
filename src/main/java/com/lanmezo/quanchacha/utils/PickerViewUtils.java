/*
 * Shows a platform DatePickerDialog that starts on today and cannot go past today. The choice is
 * returned to an OnSelectListener as a formatted string, and onClose is called when the dialog is
 * cancelled.
 */
package com.lanmezo.quanchacha.utils;

import android.app.Activity;
import android.app.DatePickerDialog;

import com.lanmezo.quanchacha.intef.OnSelectListener;

import java.util.Calendar;
import java.util.Locale;

/**
 * 选择器
 */
public class PickerViewUtils {

    public static PickerViewUtils newInstance() {
        return new PickerViewUtils();
    }

    /**
     * 年月日选择，默认今天，不能选今天之后；选中后以 yyyy-MM-dd 回调 onTimeSelect
     */
    public void initTimePicker_YTD(Activity activity, OnSelectListener<?> listener) {
        Calendar today = Calendar.getInstance();
        // DatePicker months start at 0, so month index 2 with day 5 becomes "-03-05"; padding
        // keeps a fixed width that sorts as text.
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, dayOfMonth) ->
                listener.onTimeSelect(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth)),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        // The upper bound is the current moment, so today can be chosen and later days cannot.
        dialog.getDatePicker().setMaxDate(today.getTimeInMillis());
        // Only cancelling, via back or a tap outside, calls onClose; a confirmed date calls
        // onTimeSelect alone.
        dialog.setOnCancelListener(d -> listener.onClose());
        dialog.show();
    }
}
