// Stand-in for the fiscal printer and its link (there is no printer here): its electronic
// journal, fiscal memory and ANAF files.
package com.mirivo.fiscalprinter.standin;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

import static com.mirivo.fiscalprinter.standin.DeviceError.*;
import static com.mirivo.fiscalprinter.standin.PrinterStandIn.DT;
import static com.mirivo.fiscalprinter.standin.PrinterStandIn.money;
import static com.mirivo.fiscalprinter.standin.PrinterStandIn.reply;

/**
 * The journal of the stand-in: every receipt, non-fiscal receipt and report as a numbered
 * document (type, number, Z number, date and time, text lines), the log, the Z records of the
 * fiscal memory and the ANAF file of each Z. Answers 94/95 (fiscal memory reports), 124 (search
 * by date), 125 (select, read, print documents) and 128 (ANAF files).
 */
final class Journal {

    /** Document types; 2-4 are the EjDocType ordinals daily_zreports, fiscal_receipts, nonfiscal_receipts. */
    static final int ZREPORT = 2;
    static final int FISCAL = 3;
    static final int NONFISCAL = 4;
    static final int REPORT = 7;

    record Doc(int no, int type, int z, LocalDateTime time, List<String> lines) {
        String head() {
            String kind = type == ZREPORT ? "RAPORT Z" : type == FISCAL ? "BON FISCAL" : type == NONFISCAL ? "BON NEFISCAL" : "RAPORT";
            return String.format(Locale.ROOT, "=== DOC %d %s Z %d %s ===", no, kind, z, DT.format(time));
        }
    }

    record Log(LocalDateTime time, int z, String text) {
    }

    record ZRecord(int z, LocalDateTime time, long[] totals, int receipts) {
    }

    record Anaf(String name, int z, LocalDateTime time, byte[] data) {
    }

    private final PrinterStandIn dev;
    final List<Doc> docs = new ArrayList<>();
    final List<Log> log = new ArrayList<>();
    final List<ZRecord> fm = new ArrayList<>();
    final List<Anaf> anaf = new ArrayList<>();
    final List<String> printLog = new ArrayList<>();
    private List<String> selection;
    private int selectionPos;
    private int selectionCount;
    private List<String> fmReport;
    private int fmReportPos;
    private int fmReportCmd;
    private List<Anaf> anafList;
    private int anafPos;

    Journal(PrinterStandIn dev) {
        this.dev = dev;
    }

    /** Keeps a document in the journal; its number. A document belongs to the Z that will close its day. */
    int add(int type, List<String> lines) {
        Doc doc = new Doc(docs.size() + 1, type, type == ZREPORT ? dev.nZ : dev.nZ + 1, dev.now(), List.copyOf(lines));
        docs.add(doc);
        log.add(new Log(doc.time(), doc.z(), "DOC " + doc.no() + " TYPE " + type));
        return doc.no();
    }

    void log(String text) {
        log.add(new Log(dev.now(), dev.nZ + 1, text));
    }

    /** After the Z number moved on: the Z record, the Z report document and the ANAF file of that Z. */
    void zReport(long[] totals, int receipts, List<String> lines) {
        int z = dev.nZ;
        LocalDateTime time = dev.now();
        fm.add(new ZRecord(z, time, totals.clone(), receipts));
        add(ZREPORT, lines);
        StringBuilder text = new StringBuilder();
        for (Doc doc : docs) {
            if (doc.z() == z) {
                text.append(doc.head()).append('\n');
                doc.lines().forEach(line -> text.append(line).append('\n'));
            }
        }
        String name = String.format(Locale.ROOT, "Z_%04d_%s.txt", z, DateTimeFormatter.ofPattern("yyyyMMdd").format(time));
        anaf.add(new Anaf(name, z, time, text.toString().getBytes(StandardCharsets.UTF_8)));
    }

    LocalDateTime lastZTime() {
        return fm.isEmpty() ? null : fm.get(fm.size() - 1).time();
    }

    /** Journal history: the documents of each Z. */
    List<String> history() {
        List<String> lines = new ArrayList<>(List.of("ISTORIC JURNAL ELECTRONIC", "EJ " + dev.ejNumber));
        for (ZRecord z : fm) {
            int first = Integer.MAX_VALUE;
            int last = 0;
            for (Doc doc : docs) {
                if (doc.z() == z.z()) {
                    first = Math.min(first, doc.no());
                    last = Math.max(last, doc.no());
                }
            }
            lines.add("Z " + z.z() + " " + DT.format(z.time()) + " DOC " + first + "-" + last);
        }
        return lines;
    }

    String answer(int cmd, PrinterStandIn.Args a) {
        if (cmd == 124) {
            return search(a);
        }
        PrinterStandIn.Args p = a.rest();
        switch (cmd + a.s(0)) {
            case "94S":
            case "95S":
                fmReportCmd = cmd;
                return fmReport(cmd == 94 ? p : null, cmd == 95 ? p : null);
            case "94N":
            case "95N":
                if (fmReport == null || fmReportCmd != cmd || fmReportPos >= fmReport.size()) {
                    throw new DeviceError(NO_MORE_DATA);
                }
                return reply(fmReport.get(fmReportPos++));
            case "1254":
                return select(p.i(0, 0, 6), range(p.s(1)), range(p.s(2)));
            case "1251":
                if (selection == null || selectionPos >= selection.size()) {
                    throw new DeviceError(NO_MORE_DATA);
                }
                return reply(selection.get(selectionPos++));
            case "1252":
                if (selection == null) {
                    throw new DeviceError(NOT_ALLOWED);
                }
                // Printing the selection only appends its lines to printLog in memory, unlike a
                // real printer, which puts the copies on paper.
                printLog.addAll(selection);
                return reply(selectionCount);
            case "1255":
                selection = null;
                return "";
            case "1280":
                return anafFiles(p.s(0).trim(), p.s(1).trim());
            case "1281":
                if (anafList == null || anafPos >= anafList.size()) {
                    throw new DeviceError(NO_MORE_DATA);
                }
                Anaf next = anafList.get(anafPos++);
                return reply(next.name(), next.data().length);
            case "1282":
                for (Anaf file : anaf) {
                    if (file.name().equals(p.s(0))) {
                        return reply(Base64.getEncoder().encodeToString(file.data()));
                    }
                }
                throw new DeviceError(NOT_FOUND);
            default:
                throw new DeviceError(UNKNOWN_COMMAND);
        }
    }

    /** 94 S (dates) or 95 S (Z numbers): one line per Z of the range, read with N of the same command; printed as a report. */
    private String fmReport(PrinterStandIn.Args byDate, PrinterStandIn.Args byZ) {
        List<String> lines = new ArrayList<>();
        if (byDate != null) {
            LocalDateTime from = PrinterStandIn.parseTime(byDate.s(0), false);
            LocalDateTime to = PrinterStandIn.parseTime(byDate.s(1), true);
            for (ZRecord z : fm) {
                if (!z.time().isBefore(from) && !z.time().isAfter(to)) {
                    lines.add(zLine(z));
                }
            }
        } else {
            int from = byZ.i(0, 1, PrinterStandIn.MAX_Z);
            int to = byZ.i(1, from, PrinterStandIn.MAX_Z);
            for (ZRecord z : fm) {
                if (z.z() >= from && z.z() <= to) {
                    lines.add(zLine(z));
                }
            }
        }
        List<String> printed = new ArrayList<>(List.of("RAPORT MEMORIE FISCALA"));
        printed.addAll(lines);
        // The fiscal memory report is kept only as a journal document, with nothing put on paper
        // as a real printer would.
        add(REPORT, printed);
        fmReport = lines;
        fmReportPos = 0;
        return "";
    }

    private static String zLine(ZRecord z) {
        StringBuilder line = new StringBuilder(String.format(Locale.ROOT, "Z %04d %s BONURI %d", z.z(), DT.format(z.time()), z.receipts()));
        long total = 0;
        for (int i = 0; i < z.totals().length; i++) {
            total += z.totals()[i];
            if (z.totals()[i] != 0) {
                line.append(' ').append("ABCDEFG".charAt(i)).append(' ').append(money(z.totals()[i]));
            }
        }
        return line.append(" TOTAL ").append(money(total)).toString();
    }

    /** 124: the first and last number (Z numbers for the Z types) of the documents of a type in a date range. */
    private String search(PrinterStandIn.Args a) {
        LocalDateTime from = PrinterStandIn.parseTime(a.s(0), false);
        LocalDateTime to = PrinterStandIn.parseTime(a.s(1), true);
        int type = a.i(2, 0, 6);
        int first = Integer.MAX_VALUE;
        int last = Integer.MIN_VALUE;
        if (type == 6) {
            for (Log entry : log) {
                if (!entry.time().isBefore(from) && !entry.time().isAfter(to)) {
                    first = Math.min(first, entry.z());
                    last = Math.max(last, entry.z());
                }
            }
        } else {
            for (Doc doc : docs) {
                if (matches(doc, type) && !doc.time().isBefore(from) && !doc.time().isAfter(to)) {
                    int n = type == 2 || type == 5 ? doc.z() : doc.no();
                    first = Math.min(first, n);
                    last = Math.max(last, n);
                }
            }
        }
        if (first == Integer.MAX_VALUE) {
            throw new DeviceError(NOT_FOUND);
        }
        return reply(first, last);
    }

    private static boolean matches(Doc doc, int type) {
        return type == 0 || type == 1 || type == 5 || doc.type() == type;
    }

    /** 125 V4: the documents of a type in a document and a Z range (the Z types use only the Z range). */
    private String select(int type, int[] docRange, int[] zRange) {
        List<String> lines = new ArrayList<>();
        int count = 0;
        if (type == 6) {
            for (Log entry : log) {
                if (entry.z() >= zRange[0] && entry.z() <= zRange[1]) {
                    lines.add(DT.format(entry.time()) + " Z " + entry.z() + " " + entry.text());
                    count++;
                }
            }
        } else {
            boolean byNumber = type != 2 && type != 5;
            for (Doc doc : docs) {
                if (matches(doc, type) && doc.z() >= zRange[0] && doc.z() <= zRange[1]
                        && (!byNumber || doc.no() >= docRange[0] && doc.no() <= docRange[1])) {
                    lines.add(doc.head());
                    lines.addAll(doc.lines());
                    count++;
                }
            }
        }
        if (count == 0) {
            selection = null;
            throw new DeviceError(NOT_FOUND);
        }
        selection = lines;
        selectionPos = 0;
        selectionCount = count;
        return reply(count);
    }

    /** "a-b", a single number, or "" for any. */
    private static int[] range(String text) {
        String s = text.trim();
        if (s.isEmpty()) {
            return new int[]{0, Integer.MAX_VALUE};
        }
        try {
            int dash = s.indexOf('-', 1);
            if (dash < 0) {
                int n = Integer.parseInt(s);
                return new int[]{n, n};
            }
            return new int[]{Integer.parseInt(s.substring(0, dash).trim()), Integer.parseInt(s.substring(dash + 1).trim())};
        } catch (NumberFormatException e) {
            throw new DeviceError(SYNTAX);
        }
    }

    /** 128 V0: the ANAF files of a date range ("dd-MM-yy HH:mm:ss"[" DST"]) or of a Z-number range. */
    private String anafFiles(String from, String to) {
        List<Anaf> files = new ArrayList<>();
        if (from.contains("-")) {
            LocalDateTime start = PrinterStandIn.parseTime(from, false);
            LocalDateTime end = PrinterStandIn.parseTime(to, true);
            for (Anaf file : anaf) {
                if (!file.time().isBefore(start) && !file.time().isAfter(end)) {
                    files.add(file);
                }
            }
        } else {
            int[] zFrom = range(from);
            int[] zTo = range(to);
            for (Anaf file : anaf) {
                if (file.z() >= zFrom[0] && file.z() <= zTo[1]) {
                    files.add(file);
                }
            }
        }
        anafList = files;
        anafPos = 0;
        return reply(files.size());
    }
}
