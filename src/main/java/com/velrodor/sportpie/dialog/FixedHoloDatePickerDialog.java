/*
 * Builds the stock date dialog, then on API 24 alone uses reflection to replace the picker's
 * delegate with the spinner one. It re-initialises that delegate with the same date and with this
 * dialog as listener.
 */
package com.velrodor.sportpie.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.DatePicker;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * DatePickerDialog that keeps the spinners of a Holo themed context. Android 7.0 shows the
 * calendar there instead, so on that version the picker's calendar delegate is swapped for the
 * spinner one.
 */
public class FixedHoloDatePickerDialog extends DatePickerDialog {

    public FixedHoloDatePickerDialog(Context context, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        super(context, listener, year, monthOfYear, dayOfMonth);
        // Every other version keeps the picker exactly as the stock dialog built it.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N) {
            return;
        }
        try {
            DatePicker picker = getDatePicker();
            Field delegate = DatePicker.class.getDeclaredField("mDelegate");
            delegate.setAccessible(true);
            Class<?> spinner = Class.forName("android.widget.DatePickerSpinnerDelegate");
            // If the delegate is already the spinner type, nothing is replaced.
            if (!spinner.isInstance(delegate.get(picker))) {
                Constructor<?> make = spinner.getDeclaredConstructor(DatePicker.class, Context.class, AttributeSet.class, int.class, int.class);
                make.setAccessible(true);
                // The current delegate's views are removed first, so that only the views of the
                // new spinner delegate remain inside the picker.
                picker.removeAllViews();
                delegate.set(picker, make.newInstance(picker, context, null, android.R.attr.datePickerStyle, 0));
                // The new delegate starts empty, so the date and this dialog, as
                // OnDateChangedListener, are set again.
                picker.init(year, monthOfYear, dayOfMonth, this);
            }
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }
}
