/*
 * Checks that a report ACRA builds for a silently handled exception reaches ErrorActivity. The
 * test reads the sending job ACRA scheduled, runs that job's sending step directly in a
 * Robolectric service, then checks the text of the started intent and that ErrorActivity shows the
 * same text.
 */
package com.mirivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.PersistableBundle;
import android.widget.TextView;

import com.mirivo.androidude.R;

import org.acra.ACRA;
import org.acra.config.CoreConfiguration;
import org.acra.sender.JobSenderService;
import org.acra.sender.LegacySenderService;
import org.acra.sender.SendingConductor;
import org.acra.util.BundleWrapper;
import org.acra.util.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    /** Job 17: ACRA (started by the app) stores the report, its sending job runs the app's sender. */
    @Test
    public void handledExceptionEndsInErrorActivityWithTheReport() {
        Application app = RuntimeEnvironment.getApplication();
        // handleSilentException builds the report without ending the process and schedules its
        // sending as a job.
        ACRA.getErrorReporter().handleSilentException(new IllegalStateException("settings crash"));

        // ACRA schedules its JobSenderService; run what that job runs, in the service's context.
        JobInfo job = app.getSystemService(JobScheduler.class).getAllPendingJobs().get(0);
        // Only the first pending job is taken, so this expects ACRA's sending job to be the one
        // scheduled.
        assertEquals(JobSenderService.class.getName(), job.getService().getClassName());
        PersistableBundle extras = job.getExtras();
        // The configuration travels serialized in the job's extras; restoring it lets the
        // conductor send with the same settings the job would use.
        CoreConfiguration config = IOUtils.deserialize(CoreConfiguration.class,
                extras.getString(LegacySenderService.EXTRA_ACRA_CONFIG));
        JobSenderService service = Robolectric.setupService(JobSenderService.class);
        new SendingConductor(service, config).sendReports(false, BundleWrapper.wrap(extras));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), started.getComponent().getClassName());
        String text = started.getStringExtra(Intent.EXTRA_TEXT);
        // The report text must open with the package and version lines and then carry the
        // exception and its stack.
        assertTrue(text, text.startsWith("Package: com.mirivo.androidude\nVersion: 1\n"));
        assertTrue(text, text.contains("java.lang.IllegalStateException: settings crash"));
        // The stack line names this method, handledExceptionEndsInErrorActivityWithTheReport,
        // whose name starts with handledException.
        assertTrue(text, text.contains("at " + getClass().getName() + ".handledException"));

        ErrorActivity screen = Robolectric.buildActivity(ErrorActivity.class, started).setup().get();
        assertEquals(text, ((TextView) screen.findViewById(R.id.tvErrorText)).getText().toString());
    }
}
