package com.mirivo.androidude.util;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * A click on the field opens a 24-hour time picker at the field's time; the chosen time is
 * written back as "HH:mm:ss" (seconds 00).
 */
public class SetTime implements View.OnClickListener, TimePickerDialog.OnTimeSetListener {

    private final Context context;
    private final EditText field;

    public SetTime(Context context, EditText field) {
        this.context = context;
        this.field = field;
        field.setFocusable(false);
        field.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY), minute = c.get(Calendar.MINUTE);
        String[] parts = field.getText().toString().split(":");
        try {
            hour = Integer.parseInt(parts[0].trim());
            minute = Integer.parseInt(parts[1].trim());
        } catch (Exception e) {
            // not a time: start at now
        }
        new TimePickerDialog(context, this, hour, minute, true).show();
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        field.setText(String.format(Locale.US, "%02d:%02d:00", hourOfDay, minute));
    }
}
