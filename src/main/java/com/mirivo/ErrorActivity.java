/*
 * Displays the crash report text that arrives in the launching intent's EXTRA_TEXT extra in a
 * single text view.
 */
package com.mirivo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.mirivo.androidude.R;

/**
 * Shows the crash report text that CustomReportSender passes in Intent.EXTRA_TEXT.
 */
public class ErrorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because before that findViewById cannot find tvErrorText.
        setContentView(R.layout.activity_error);
        ((TextView) findViewById(R.id.tvErrorText)).setText(getIntent().getStringExtra(Intent.EXTRA_TEXT));
    }
}
