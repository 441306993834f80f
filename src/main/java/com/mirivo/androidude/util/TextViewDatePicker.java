package com.mirivo.androidude.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * A click on the field opens a date picker at the field's date; the chosen date is written back
 * as "dd-MM-yy".
 */
public class TextViewDatePicker implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    private final SimpleDateFormat format = new SimpleDateFormat("dd-MM-yy");
    private final Context context;
    private final TextView field;

    public TextViewDatePicker(Context context, TextView field) {
        this.context = context;
        this.field = field;
        field.setFocusable(false);
        field.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(format.parse(field.getText().toString()));
        } catch (Exception e) {
            // not a date: start at today
        }
        new DatePickerDialog(context, this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, dayOfMonth);
        field.setText(format.format(c.getTime()));
    }
}
