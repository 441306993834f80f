/*
 * Gives ACRA a CustomReportSender bound to the context it is handed; enabled returns true whatever
 * the configuration, so this factory never switches the sender off.
 */
package com.mirivo;

import android.content.Context;

import org.acra.config.CoreConfiguration;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderFactory;

public class CustomReportSenderFactory implements ReportSenderFactory {
    @Override
    public ReportSender create(Context context, CoreConfiguration config) {
        return new CustomReportSender(context);
    }

    @Override
    public boolean enabled(CoreConfiguration config) {
        return true;
    }
}
