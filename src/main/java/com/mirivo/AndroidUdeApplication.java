package com.mirivo;

import android.app.Application;
import android.content.Context;

import org.acra.ACRA;

/**
 * Starts ACRA. Its report sender, com.mirivo.CustomReportSenderFactory, is found through
 * META-INF/services/org.acra.sender.ReportSenderFactory.
 */
public class AndroidUdeApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ACRA.init(this);
    }
}
