/*
 * Exercises cmdEJournal against a PrinterStandIn. Each test starts from one non-fiscal receipt
 * closed by a Z report. It then searches the electronic journal by date, reads or prints documents
 * by number range, or lists and downloads the ANAF files of that Z report. The last test checks
 * that the static user-break flag cancels each of these calls. The flag is shared by every
 * cmdEJournal, so setUp and tearDown both clear it.
 */
package com.mirivo.fiscalprinter.SDK.model.UserLayer;

import com.mirivo.fiscalprinter.SDK.FiscalException;
import com.mirivo.fiscalprinter.SDK.FiscalPrinter;
import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdEJournal.EjDocType;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdEJournal.FilesNameANAF;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdEJournal.ParamEJ;
import com.mirivo.fiscalprinter.standin.PrinterStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import static org.junit.Assert.*;

/**
 * Job 32: electronic journal documents and ANAF files through cmdEJournal on the stand-in.
 */
public class cmdEJournalTest {

    /**
     * Widest dd-MM-yy HH:mm:ss span, from year 00 to 99, so every document made in setUp falls
     * inside it.
     */
    private static final String FROM = "01-01-00 00:00:00", TO = "31-12-99 23:59:59";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final cmdEJournal ej = new cmdEJournal();
    /**
     * Number of the Z report printed in setUp; the ANAF file listings and the Z-report search are
     * checked against it.
     */
    private int zNumber;

    @Before
    public void setUp() throws Exception {
        // A fresh PrinterStandIn per test keeps journal contents and counters of earlier tests
        // from carrying over.
        MirivoFiscalDevice.setConnectedModel(new FiscalPrinter(new PrinterStandIn()));
        cmdEJournal.setUserBreak(false);
        cmdReceipt nf = new cmdReceipt();
        nf.NonFiscalOpen();
        nf.PrintNonFiscalText("EJ line one", '0', '0', '0', '0', '0', '0');
        nf.NonFiscalClose(false);
        // ReportECR hands the Z number back through this one-element array.
        int[] nRep = new int[1];
        new cmdReport().ReportECR('Z', nRep);
        zNumber = nRep[0];
    }

    @After
    public void tearDown() {
        // Clears a break a test may have set, so it cannot cancel calls in later tests.
        cmdEJournal.setUserBreak(false);
    }

    @Test
    public void documentsFoundByDateAreReadAndPrintedAndTheAnafFilesOfTheZDownloaded() throws Exception {
        ParamEJ found = ej.SearchDocumentsByDateEJ(FROM, TO, EjDocType.nonfiscal_receipts);
        // Equal start and end numbers mean the search found exactly the single non-fiscal receipt
        // from setUp.
        assertEquals(found.getDocNumStart(), found.getDocNumEnd());
        String[] text = {""};
        // Returns how many documents were read and puts their text into text[0].
        assertEquals(1, ej.ReadDocumentsByNumbersRangeEJ(EjDocType.nonfiscal_receipts, found, text));
        assertTrue(text[0], text[0].contains("EJ line one"));
        assertEquals(1, ej.PrintDocumentsByNumbersRangeEJ(EjDocType.nonfiscal_receipts, found));

        // From and to are both the Z number of setUp, so only that report's files are listed.
        ArrayList<FilesNameANAF> files = cmdEJournal.ReadFileNamesANAF(String.valueOf(zNumber), String.valueOf(zNumber));
        assertFalse(files.isEmpty());
        assertTrue(cmdEJournal.DownloadAndSaveANAF(tmp.getRoot().getPath(), files));
        for (FilesNameANAF f : files) {
            // Each saved file must be as long as the size reported for it, so a short download
            // fails here.
            assertEquals(f.getSize(), new File(tmp.getRoot(), f.getName()).length());
        }
    }

    @Test
    public void theZReportOfADateRangeIsReadByItsZNumber() throws Exception {
        ParamEJ found = ej.SearchDocumentsByDateEJ(FROM, TO, EjDocType.daily_zreports);
        assertEquals(zNumber, found.getDocNumEnd());
        String[] text = {""};
        assertEquals(2, ej.ReadDocumentsByNumbersRangeEJ(EjDocType.full_content_Z, found, text)); // the receipt and the Z report
        assertTrue(text[0], text[0].contains("EJ line one"));
    }

    @Test
    public void aRangeWithoutDocumentsIsAnError() throws Exception {
        ParamEJ range = new ParamEJ();
        // 900 to 999 lies past the one receipt and one Z report on the device, so nothing matches
        // and -111011 is expected.
        range.setDocNumStart(900);
        range.setDocNumEnd(999);
        try {
            ej.ReadDocumentsByNumbersRangeEJ(EjDocType.nonfiscal_receipts, range, new String[1]);
            fail();
        } catch (FiscalException e) {
            assertEquals(-111011, e.getErrorCode());
        }
    }

    @Test
    public void aUserBreakStopsReadingPrintingAndDownloading() throws Exception {
        ArrayList<FilesNameANAF> files = cmdEJournal.ReadFileNamesANAF(String.valueOf(zNumber), String.valueOf(zNumber));
        ParamEJ range = ej.SearchDocumentsByDateEJ(FROM, TO, EjDocType.all_documents);
        // The file list and range are fetched before the break is set, because with it set those
        // calls would be cancelled too.
        cmdEJournal.setUserBreak(true);
        String[] text = {""};
        assertThrows(CancellationException.class, () -> ej.ReadDocumentsByNumbersRangeEJ(EjDocType.all_documents, range, text));
        assertThrows(CancellationException.class, () -> ej.PrintDocumentsByNumbersRangeEJ(EjDocType.all_documents, range));
        assertThrows(CancellationException.class, () -> cmdEJournal.ReadFileNamesANAF("1", String.valueOf(zNumber)));
        assertFalse(cmdEJournal.DownloadAndSaveANAF(tmp.getRoot().getPath(), files));
        // A cancelled read leaves the text untouched, and a cancelled download writes no file into
        // the folder.
        assertEquals("", text[0]);
        assertEquals(0, tmp.getRoot().list().length);
    }
}
