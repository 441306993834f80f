package com.mirivo.fiscalprinter.SDK.model.UserLayer;

import com.mirivo.fiscalprinter.SDK.FiscalException;
import com.mirivo.fiscalprinter.SDK.FiscalResponse;
import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.concurrent.CancellationException;

/**
 * Electronic journal documents (search by date 124; select, read and print 125) and the ANAF
 * files (list and content, 128). A user break stops a running read, print or file list with a
 * CancellationException, and a running download with the result false.
 */
public class cmdEJournal extends MirivoFiscalDevice {

    private static final int NO_MORE_DATA = -100003;
    private static volatile boolean userBreak = false;

    public static void setUserBreak(boolean userBreak) {
        cmdEJournal.userBreak = userBreak;
    }

    /**
     * Document types; the ordinal is sent to the device and is the journal page's spinner id.
     */
    public enum EjDocType {
        all_documents, documents_in_Z, daily_zreports, fiscal_receipts, nonfiscal_receipts, full_content_Z, read_log_file;

        public static EjDocType fromOrdinal(int ordinal) {
            return values()[ordinal];
        }
    }

    /**
     * A range of documents: document numbers, Z numbers (both 0 = any) and a date-time range.
     */
    public static class ParamEJ {
        private int docNumStart, docNumEnd, zRangeStart, zRangeEnd;
        private String fromDT, toDT;

        public ParamEJ() {
        }

        public ParamEJ(int docNumStart, int docNumEnd, int zRangeStart, int zRangeEnd, String fromDT, String toDT) {
            this.docNumStart = docNumStart;
            this.docNumEnd = docNumEnd;
            this.zRangeStart = zRangeStart;
            this.zRangeEnd = zRangeEnd;
            this.fromDT = fromDT;
            this.toDT = toDT;
        }

        public String getFromDT() {
            return fromDT;
        }

        public String getToDT() {
            return toDT;
        }

        public int getDocNumStart() {
            return docNumStart;
        }

        public int getDocNumEnd() {
            return docNumEnd;
        }

        public void setDocNumStart(int docNumStart) {
            this.docNumStart = docNumStart;
        }

        public void setDocNumEnd(int docNumEnd) {
            this.docNumEnd = docNumEnd;
        }

        public void setzRangeStart(int zRangeStart) {
            this.zRangeStart = zRangeStart;
        }

        public void setzRangeEnd(int zRangeEnd) {
            this.zRangeEnd = zRangeEnd;
        }
    }

    /**
     * One ANAF file of the device: its name and size in bytes.
     */
    public static class FilesNameANAF {
        private final String name;
        private final int size;

        public FilesNameANAF(String name, int size) {
            this.name = name;
            this.size = size;
        }

        public String getName() {
            return name;
        }

        public int getSize() {
            return size;
        }
    }

    /**
     * The first and last document numbers of the type between two "dd-MM-yy HH:mm:ss" times (Z
     * numbers for the Z types, which are then also the Z range).
     */
    public ParamEJ SearchDocumentsByDateEJ(String fromDT, String toDT, EjDocType docType) throws Exception {
        FiscalResponse response = getConnectedModel().command124Variant0Version0(fromDT, toDT, String.valueOf(docType.ordinal()));
        checkErrorCode(response);
        int first = response.getInt("FirstDoc");
        int last = response.getInt("LastDoc");
        boolean zType = docType == EjDocType.daily_zreports || docType == EjDocType.full_content_Z || docType == EjDocType.read_log_file;
        return new ParamEJ(first, last, zType ? first : 0, zType ? last : 0, fromDT, toDT);
    }

    /**
     * Reads the text of the selected documents, one line after another, into text[0].
     *
     * @return the number of selected documents.
     */
    public int ReadDocumentsByNumbersRangeEJ(EjDocType docType, ParamEJ range, String[] text) throws Exception {
        int count = select(docType, range);
        ArrayList<String> lines = new ArrayList<>();
        while (true) {
            checkUserBreak();
            FiscalResponse response;
            try {
                response = getConnectedModel().command125Variant1Version0("");
                checkErrorCode(response);
            } catch (FiscalException e) {
                if (e.getErrorCode() == NO_MORE_DATA) break;
                throw e;
            }
            lines.add(response.getString("TextData"));
        }
        text[0] = String.join("\n", lines);
        return count;
    }

    /**
     * Prints the selected documents again on the device.
     *
     * @return the number of printed documents.
     */
    public int PrintDocumentsByNumbersRangeEJ(EjDocType docType, ParamEJ range) throws Exception {
        select(docType, range);
        checkUserBreak();
        FiscalResponse response = getConnectedModel().command125Variant2Version0("");
        checkErrorCode(response);
        return response.getInt("Count");
    }

    /**
     * The ANAF files between two "dd-MM-yy HH:mm:ss" times (each may end in " DST") or between two
     * Z numbers.
     */
    public static ArrayList<FilesNameANAF> ReadFileNamesANAF(String from, String to) throws Exception {
        FiscalResponse response = getConnectedModel().command128Variant0Version0(from, to);
        checkErrorCode(response);
        ArrayList<FilesNameANAF> files = new ArrayList<>();
        while (true) {
            checkUserBreak();
            try {
                response = getConnectedModel().command128Variant1Version0();
                checkErrorCode(response);
            } catch (FiscalException e) {
                if (e.getErrorCode() == NO_MORE_DATA) break;
                throw e;
            }
            files.add(new FilesNameANAF(response.getString("Name"), response.getInt("Size")));
        }
        return files;
    }

    /**
     * Reads each file from the device and writes it under its name into the folder.
     *
     * @return true when all files are written, false after a user break.
     */
    public static boolean DownloadAndSaveANAF(String folder, ArrayList<FilesNameANAF> files) throws Exception {
        for (FilesNameANAF file : files) {
            if (userBreak) return false;
            FiscalResponse response = getConnectedModel().command128Variant2Version0(file.getName());
            checkErrorCode(response);
            Files.write(new File(folder, file.getName()).toPath(), Base64.getDecoder().decode(response.getString("Data")));
        }
        return true;
    }

    // Selects the documents of the type in the range (125 V4); returns their number.
    private int select(EjDocType docType, ParamEJ range) throws Exception {
        FiscalResponse response = getConnectedModel().command125Variant4Version0(String.valueOf(docType.ordinal()),
                rangeText(range.docNumStart, range.docNumEnd), rangeText(range.zRangeStart, range.zRangeEnd));
        checkErrorCode(response);
        return response.getInt("Count");
    }

    private static String rangeText(int start, int end) {
        return start == 0 && end == 0 ? "" : start + "-" + end;
    }

    private static void checkUserBreak() {
        if (userBreak) throw new CancellationException("User break");
    }
}
