package com.mirivo;

import android.content.Context;

import org.acra.builder.ReportBuilder;
import org.acra.config.CoreConfiguration;
import org.acra.config.ReportingAdministrator;
import org.acra.data.CrashReportData;

/**
 * Test class path only (META-INF/services/org.acra.config.ReportingAdministrator): after an
 * uncaught exception ACRA ends the process with System.exit, which would end the whole test run.
 * ACRA still builds and schedules the report.
 */
public class TestRunAdministrator implements ReportingAdministrator {
    @Override
    public boolean shouldKillApplication(Context context, CoreConfiguration config, ReportBuilder reportBuilder,
                                         CrashReportData crashReportData) {
        return false;
    }
}
