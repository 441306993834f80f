/*
 * Turns an ACRA crash report into a plain-text summary and hands it to ErrorActivity instead of
 * sending it anywhere. The activity is launched with the context stored by the constructor, not
 * the one ACRA passes to send.
 */
package com.mirivo;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Date;

import org.acra.ReportField;
import org.acra.data.CrashReportData;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderException;

public class CustomReportSender implements ReportSender {
    private Context context;

    public CustomReportSender(Context context) {
        this.context = context;
    }

    @Override
    public void send(Context context, CrashReportData report) throws ReportSenderException {
        // Manufacturer is read from the running device rather than the report, and the date is
        // when send runs, not when the crash happened.
        final String errorContent =
            "Package: " + report.getString(ReportField.PACKAGE_NAME) + "\n" +
            "Version: " + report.getString(ReportField.APP_VERSION_CODE) + "\n" +
            "Android: " + report.getString(ReportField.ANDROID_VERSION) + "\n" +
            "Manufacturer: " + android.os.Build.MANUFACTURER + "\n" +
            "Model: " + report.getString(ReportField.PHONE_MODEL) + "\n" +
            "Date: " + (new Date()).toString() + "\n" +
            "\n" +
            report.getString(ReportField.STACK_TRACE);
        startActivity(errorContent);
    }

    private void startActivity(String errorContent) {
        Intent reportErrorIntent = new Intent(context, ErrorActivity.class);
        // Lets the start succeed when the stored context is not an Activity.
        reportErrorIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        reportErrorIntent.putExtra(Intent.EXTRA_TEXT, errorContent);
        context.startActivity(reportErrorIntent);
    }

}
