/*
 * Drives the report, journal and ANAF pages of MainActivity under Robolectric against the
 * PrinterStandIn transport. Results are checked through the device's journal, print log and
 * uploaded data, and through files in external storage. Each test calls start, often makes a
 * receipt and a Z report through the SDK, then logs in with showPage and clicks the page's
 * buttons. Work that a page runs on a worker thread is awaited with waitFor, and the tests hold
 * the device's monitor to keep such a worker at the device while they act.
 */
package com.mirivo.androidude;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mirivo.fiscalprinter.SDK.FiscalDevice;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdEJournal;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdEJournal.EjDocType;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdEJournal.ParamEJ;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdInfo;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdReceipt;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdReport;
import com.mirivo.fiscalprinter.standin.PrinterStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * Jobs 14-16: the other reports, electronic journal and ANAF pages, reached through MainActivity,
 * the login and the pager, on the printer stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportPagesTest {

    /**
     * Set by start: the activity, the transport cast to PrinterStandIn, and the external storage
     * folder that the file selectors open at.
     */
    private MainActivity activity;
    private PrinterStandIn device;
    private File storage;

    @After
    public void tearDown() {
        // userBreak in cmdEJournal is static, so a break left set by one test would make every
        // later journal read or ANAF list throw CancellationException.
        cmdEJournal.setUserBreak(false);
    }

    private void start() {
        start(Robolectric.buildActivity(MainActivity.class).setup());
    }

    private void start(ActivityController<MainActivity> controller) {
        activity = controller.get();
        device = (PrinterStandIn) FiscalDevice.transport;
        // The folder is created because the tests write their files into it before they open any
        // page.
        storage = Environment.getExternalStorageDirectory();
        storage.mkdirs();
        idle();
    }

    /** Logs in and shows the page at that position of the pager. */
    private void showPage(int position) {
        ((EditText) activity.findViewById(R.id.ed_TillNumber)).setText("1");
        // The till "1" typed just before is needed, since with an empty till the login stays on
        // screen and the pager stays hidden.
        activity.findViewById(R.id.btn_Login).performClick();
        idle();
        ((ViewPager) activity.findViewById(R.id.pageSaleMode)).setCurrentItem(position, false);
        idle();
    }

    /** A non-fiscal receipt, then the Z report that closes its day (Z 1) and makes its ANAF file. */
    private void receiptAndZReport() throws Exception {
        cmdReceipt nf = new cmdReceipt();
        nf.NonFiscalOpen();
        nf.PrintNonFiscalText("EJ line one", '0', '0', '0', '0', '0', '0');
        nf.NonFiscalClose(false);
        // The Z report closes the day, so the receipt belongs to Z 1, which the journal and ANAF
        // tests read back.
        new cmdReport().ReportECR('Z', new int[1]);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the page's worker thread has done its part. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds with 10 ms sleeps, about five seconds plus the idling, before the
        // test fails.
        for (int i = 0; i < 500; i++) {
            // Idling first runs what the worker posted to the main thread, such as text put into
            // the page's views.
            idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** Whether a view of the screen (a snackbar) shows the text. */
    private boolean shown(int stringId) {
        ArrayList<View> found = new ArrayList<>();
        // The search covers the whole decor view, so a snackbar counts as shown whatever view
        // holds its text.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(stringId), View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private static String journalText(EjDocType type, int from, int to, boolean zRange) throws Exception {
        // Only one pair carries the range, and the other stays 0 and 0, which cmdEJournal sends as
        // an empty range meaning any. For example from 1, to 1 with zRange true selects Z range
        // "1-1" and any document number.
        ParamEJ range = zRange ? new ParamEJ(0, 0, from, to, null, null) : new ParamEJ(from, to, 0, 0, null, null);
        // A one-element array serves as the output slot, because ReadDocumentsByNumbersRangeEJ
        // writes the joined lines into text[0].
        String[] text = {""};
        new cmdEJournal().ReadDocumentsByNumbersRangeEJ(type, range, text);
        return text[0];
    }

    private static String lastDocument() throws Exception {
        // The widest dd-MM-yy range, years 00 to 99, finds every document; for all_documents
        // LastDoc is a document number, read back as the range from last to last.
        int last = new cmdEJournal().SearchDocumentsByDateEJ("01-01-00 00:00:00", "31-12-99 23:59:59", EjDocType.all_documents).getDocNumEnd();
        return journalText(EjDocType.all_documents, last, last, false);
    }

    /** Clicks the file in the file selector's list. */
    private static void pickInFileSelector(String name) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lvFsFiles);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).equals(name)) {
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        fail(name + " not listed");
    }

    private static void confirmFileSelector() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void eachReportOfTheOtherReportsPageIsKeptInTheJournal() throws Exception {
        start();
        showPage(0);
        ((EditText) view(R.id.ed_FromPLU)).setText("1");
        ((EditText) view(R.id.ed_ToPLU)).setText("10");
        // "PLU parameters" lists every programmed PLU, "PLU sales" only the sold ones (none yet).
        Spinner pluTypes = view(R.id.sp_PLUrepType);
        for (int i = 0; i < 2; i++) {
            // Positions 0 and 1 of the type spinner are used in turn, and which one is "PLU
            // parameters" is read from the selected item.
            pluTypes.setSelection(i);
            view(R.id.btn_PLUreport).performClick();
            String report = lastDocument();
            assertTrue(report.contains("RAPORT PLU"));
            // Two booleans are compared, so this fails both when a parameters report lacks PAINE
            // and when a sales report has it.
            assertEquals(report, pluTypes.getSelectedItem().equals("PLU parameters"), report.contains("PAINE"));
        }
        ((EditText) view(R.id.ed_FromOperID)).setText("1");
        ((EditText) view(R.id.ed_ToOperID)).setText("2");
        view(R.id.btn_OperReport).performClick();
        assertTrue(lastDocument().contains("RAPORT OPERATORI"));

        Spinner reports = view(R.id.spECRReports);
        // Expected first lines by spinner position; position 3 is null because that choice opens a
        // range dialog instead of printing at once.
        String[] firstLines = {"Cash in/Cash out", "RAPORT SCHIMBARI TVA", "RAPORT SCHIMBARI ANTET", null, "PROFIL ACTIV", "ISTORIC JURNAL ELECTRONIC"};
        for (int i = 0; i < firstLines.length; i++) {
            if (i == 3) continue;
            reports.setSelection(i);
            view(R.id.btnPrintOtherReports).performClick();
            idle();
            assertTrue(firstLines[i], lastDocument().contains(firstLines[i]));
        }

        // The range of non-fiscal receipts is printed again: the cash in/out report is one.
        reports.setSelection(3);
        view(R.id.btnPrintOtherReports).performClick();
        idle();
        Dialog range = ShadowDialog.getLatestDialog();
        ((EditText) range.findViewById(R.id.ed_ToZ)).setText("99");
        range.findViewById(R.id.btnPrintNonFiscDoc).performClick();
        // The reprint runs off the main thread, so the test waits until the device's print log
        // holds the cash in/out line.
        waitFor(() -> device.getPrintLog().contains("Cash in/Cash out"));
    }

    @Test
    public void journalDocumentsAreReadByNumberAndByDatePrintedAndSaved() throws Exception {
        start();
        receiptAndZReport();
        showPage(1);
        // The reference text is Z 1 read as read_log_file by Z range, and each read on the page
        // must match it.
        String log = journalText(EjDocType.read_log_file, 1, 1, true);
        assertTrue(log, log.contains("TYPE 4"));

        // by number: the Z range 1 to the last Z report, filled in by the page
        view(R.id.chb_KLrangeBynum).performClick();
        // Switching to number mode fills the upper Z with the last Z number, which is 1 after the
        // single Z report.
        assertEquals("1", text(R.id.ed_KLtoZ));
        view(R.id.btn_ReadEJ).performClick();
        // The read runs on a worker thread, so the monitor is polled until it holds text.
        waitFor(() -> !text(R.id.ed_EjTextMonitor).isEmpty());
        assertEquals(log, text(R.id.ed_EjTextMonitor));

        // by date: the Z reports of the dates
        ((EditText) view(R.id.ed_EjTextMonitor)).setText("");
        // The second click turns number mode off again, so the read uses the dates typed below.
        view(R.id.chb_KLrangeBynum).performClick();
        ((EditText) view(R.id.ed_KLstartDate)).setText("01-01-00");
        ((EditText) view(R.id.ed_KLtoDate)).setText("31-12-99");
        view(R.id.btn_ReadEJ).performClick();
        waitFor(() -> !text(R.id.ed_EjTextMonitor).isEmpty());
        assertEquals(log, text(R.id.ed_EjTextMonitor));

        view(R.id.btn_PrintDoc).performClick();
        // Every line of the journal text must have been printed, in any order.
        waitFor(() -> device.getPrintLog().containsAll(Arrays.asList(log.split("\n"))));

        view(R.id.btn_SaveEJ).performClick();
        idle();
        confirmFileSelector();
        // The file is named after GetFMnumber with the .je extension, in the storage folder the
        // selector opened at and that was confirmed unchanged.
        File saved = new File(storage, new cmdInfo().GetFMnumber() + ".je");
        // The saved file holds the text followed by one platform line separator.
        assertEquals(log + System.lineSeparator(), new String(Files.readAllBytes(saved.toPath())));
    }

    @Test
    public void certificateAndProfileAreUploadedAndTheAnafFilesOfAZRangeDownloaded() throws Exception {
        start();
        receiptAndZReport();
        // The profile text is over 36 bytes, so its upload is split into more than one piece.
        byte[] certificate = "certificate bytes".getBytes(), profile = "profile bytes, longer than one piece of 36".getBytes();
        Files.write(new File(storage, "anaf.crt").toPath(), certificate);
        Files.write(new File(storage, "anaf.p7b").toPath(), profile);
        File folder = new File(storage, "anaf");
        assertTrue(folder.mkdir());
        showPage(8);

        view(R.id.btn_UploadCERT).performClick();
        pickInFileSelector("anaf.crt");
        // Uploads run on a worker; certificate data arrives under 204 and profile data under 205
        // of the device.
        waitFor(() -> device.getUploadedData(204) != null);
        view(R.id.btn_UploadPROF).performClick();
        pickInFileSelector("anaf.p7b");
        waitFor(() -> device.getUploadedData(205) != null);
        assertArrayEquals(certificate, device.getUploadedData(204));
        assertArrayEquals(profile, device.getUploadedData(205));

        ((Spinner) view(R.id.sp_AnafRangeTyep)).setSelection(1);
        ((EditText) view(R.id.ed_ANAFfromZrep)).setText("1");
        ((EditText) view(R.id.ed_ANAFtoZrep)).setText("1");
        // Spinner position 1 and the Z numbers typed above ask for the ANAF files of Z 1 to Z 1.
        view(R.id.btn_ANAFDownload).performClick();
        // The entry "anaf/" is the folder made above, and confirming picks it as the download
        // target.
        pickInFileSelector("anaf/");
        confirmFileSelector();
        waitFor(() -> folder.list().length == 1);
        String file = new String(Files.readAllBytes(folder.listFiles()[0].toPath()));
        // The single ANAF file must hold both the non-fiscal receipt's line and the Z report.
        assertTrue(file, file.contains("EJ line one") && file.contains("RAPORT Z NR 1"));
        waitFor(() -> shown(R.string.msg_file_saved));

        // the next download starts in the folder chosen
        view(R.id.btn_ANAFDownload).performClick();
        // The selector remembers the last folder, so it opens in anaf rather than the storage
        // root.
        assertEquals(folder.getAbsolutePath(), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvFsFolder)).getText().toString());
    }

    @Test
    public void aBadRangeNumberReadsNothingAndAUserBreakStopsTheRead() throws Exception {
        start();
        receiptAndZReport();
        showPage(1);
        view(R.id.chb_KLrangeBynum).performClick();
        ((EditText) view(R.id.ed_KLfromZ)).setText("x");
        view(R.id.btn_ReadEJ).performClick();
        // The bad number "x" moves focus to the field and no dialog opens, so nothing is read.
        assertTrue(view(R.id.ed_KLfromZ).isFocused());
        assertEquals(null, ShadowDialog.getLatestDialog());

        // Cancel is pressed while the device answers the selection.
        ((EditText) view(R.id.ed_KLfromZ)).setText("1");
        // Holding the device's monitor keeps the worker at the device while Read and Cancel are
        // clicked, so the break is set before any document is read.
        synchronized (device) {
            view(R.id.btn_ReadEJ).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
        }
        // The toast shows the message of the CancellationException that cmdEJournal throws on a
        // user break.
        waitFor(() -> "User break".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(R.id.ed_EjTextMonitor));
    }

    @Test
    public void aFailedUploadShowsTheErrorAndNotDone() throws Exception {
        start();
        File certificate = new File(storage, "gone.crt");
        Files.write(certificate.toPath(), new byte[]{1});
        showPage(8);
        view(R.id.btn_UploadCERT).performClick();
        // The file is deleted after the selector listed it and before it is picked, so reading it
        // for the upload fails.
        assertTrue(certificate.delete());
        pickInFileSelector("gone.crt");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The pause and idle give a late done message time to appear if the worker posted one, so
        // its absence below means something.
        Thread.sleep(200);
        idle();
        assertFalse(shown(R.string.done));
        assertEquals(null, device.getUploadedData(204));
    }

    /**
     * Jobs 12, 14-16: a page's worker, held at the device while the activity is destroyed, ends
     * without a crash once the device answers.
     */
    @Test
    public void aWorkerOfAPageThatLeftItsActivityEndsQuietly() throws Exception {
        // Pages 0, 1, 6 and 8 each start a device worker from a different button, and each page
        // gets a fresh activity.
        for (int page : new int[]{0, 1, 6, 8}) {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            start(controller);
            Files.write(new File(storage, "anaf.crt").toPath(), new byte[]{1});
            showPage(page);
            // Threads alive before the click, so the worker the page starts can be told apart
            // later.
            Set<Thread> before = Thread.getAllStackTraces().keySet();
            List<Throwable> crashes = new ArrayList<>();
            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
            // Uncaught exceptions of any thread, the worker included, are collected instead of
            // ending the test run.
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
            try {
                // While the monitor is held, the worker waits at the device and the activity is
                // destroyed under it.
                synchronized (device) {
                    if (page == 0) {
                        ((Spinner) view(R.id.spECRReports)).setSelection(3);
                        view(R.id.btnPrintOtherReports).performClick();
                        idle();
                        ShadowDialog.getLatestDialog().findViewById(R.id.btnPrintNonFiscDoc).performClick();
                    } else if (page == 1) {
                        view(R.id.btn_ReadEJ).performClick();
                    } else if (page == 6) {
                        view(R.id.btn_readFooter).performClick();
                    } else {
                        view(R.id.btn_UploadCERT).performClick();
                        pickInFileSelector("anaf.crt");
                    }
                    controller.pause().stop().destroy();
                }
                // Leaving the block lets the worker go on, and the test waits until no new thread
                // with the default Thread- name is alive.
                waitFor(() -> Thread.getAllStackTraces().keySet().stream()
                        .noneMatch(t -> !before.contains(t) && t.getName().startsWith("Thread-") && t.isAlive()));
            } finally {
                Thread.setDefaultUncaughtExceptionHandler(handler);
            }
            // An empty list means the worker ended without an uncaught exception on that page.
            assertEquals("page " + page, List.of(), crashes);
        }
    }
}
