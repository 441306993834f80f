// Stand-in for the fiscal printer and its link (there is no printer here). It keeps the device's
// state and answers each command that the SDK driver (FiscalPrinter) sends, from that state.
package com.mirivo.fiscalprinter.standin;

import com.mirivo.fiscalprinter.SDK.AbstractTransportProtocol;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.IntFunction;

import static com.mirivo.fiscalprinter.standin.DeviceError.*;

/**
 * Stand-in for the fiscal printer and its link. A request is the command number and its
 * parameters, each followed by a TAB; the reply is the error code, then the fields, TAB
 * separated. This class keeps the identity, configuration (command 255), VAT rates, header,
 * clock, service state and uploaded data; {@link Sales} keeps the PLU table, receipts and daily
 * registers, {@link Journal} the journal documents, fiscal memory and ANAF files. It starts as a
 * working, fiscalized, VAT-registered DP-25.
 */
public class PrinterStandIn extends AbstractTransportProtocol {

    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("dd-MM-yy HH:mm:ss");
    static final int NOT_USED = 10002;
    static final int MAX_Z = 1825;
    static final String MODEL = "DP-25";
    static final String SERIAL = "DT000125";
    private static final String[] UNITS = {"buc", "kg", "l", "m", "m2", "m3", "t", "g", "set", "pach",
            "cutie", "h", "zi", "luna", "an", "km", "kWh", "ore", "serv", "alte"};

    private final byte[] status = new byte[8];
    private int lastError;
    private Duration clockOffset = Duration.ZERO;

    String fmNumber = "02000125";
    String taxNumber = "RO12345678";
    private String idNumber = "";
    private boolean fiscalized = true;
    private boolean vatRegistered = true;
    /** Rates A-G in hundredths of a percent; F is not used, G is the exempt group. */
    final int[] vat = {1900, 900, 500, 0, 0, NOT_USED, 0};
    private int nVatChanges;
    private int vatChangesLeft = 30;
    private LocalDateTime vatDate = LocalDateTime.now().withNano(0);
    final String[] header = {"SC STAND-IN SRL", "STR. EXEMPLU NR. 1", "BUCURESTI", "", "", "", "", "", "", ""};
    private final String[] headerBuffer = header.clone();
    private int nHeaderChanges;
    int nZ;
    /** Fiscal memory records other than Z reports: kind 'V' VAT change, 'H' header change, 'F' fiscalization. */
    record Event(LocalDateTime time, char kind, String text) {
    }
    final List<Event> events = new ArrayList<>();

    private final Map<String, String> params = new HashMap<>();
    private String servicePassword = "0000";
    private boolean serviceMode;
    private int ecrMode;
    int ejNumber = 1;
    private String display = "";
    private final Map<Integer, StringBuilder> uploading = new HashMap<>();
    private final Map<Integer, byte[]> uploaded = new HashMap<>();
    private LocalDateTime profileDate;

    final Journal journal = new Journal(this);
    final Sales sales = new Sales(this);

    public PrinterStandIn() {
        updateStatus();
    }

    /**
     * Nothing goes over a link here: the request is split on TABs and answered in process from the
     * kept state, unlike a transport that exchanges the command with a real printer.
     */
    @Override
    public synchronized String customCommand(int cmd, String params) {
        String reply;
        try {
            reply = "0" + answer(cmd, new Args(split(params), 0));
            lastError = 0;
        } catch (DeviceError e) {
            reply = String.valueOf(e.code);
            lastError = e.code;
        }
        updateStatus();
        return reply;
    }

    @Override
    public synchronized byte[] getStatusBytes() {
        return status.clone();
    }

    /**
     * Empty body: this stub has no link to close, unlike a transport that ends its connection to
     * the printer.
     */
    @Override
    public void close() {
    }

    /** What the printer printed outside the journal (copies of journal documents, stamps). */
    public synchronized List<String> getPrintLog() {
        return new ArrayList<>(journal.printLog);
    }

    /** The decoded data last uploaded through command 202 (logo), 203 (stamp), 204 (certificate) or 205 (profile). */
    public synchronized byte[] getUploadedData(int cmd) {
        byte[] data = uploaded.get(cmd);
        return data == null ? null : data.clone();
    }

    private String answer(int cmd, Args a) {
        switch (cmd) {
            case 33:
                display = "";
                return "";
            case 35:
                display = a.s(0);
                return "";
            case 43:
                return header(a.s(0), a.rest());
            case 50:
                return reply(nZ, vat[0], vat[1], vat[2], vat[3], vat[4], vat[5], vat[6], DT.format(vatDate));
            case 61:
                sales.requireIdle();
                clockOffset = Duration.between(LocalDateTime.now(), parseTime(a.s(0), false));
                journal.log("DATE/TIME SET");
                return "";
            case 62: {
                LocalDateTime t = now();
                return reply(t.getDayOfMonth(), t.getMonthValue(), t.getYear() % 100, t.getHour(), t.getMinute(), t.getSecond());
            }
            case 68:
                return reply(MAX_Z - nZ);
            case 71: {
                a.i(0, 0, Integer.MAX_VALUE);
                int records = journal.docs.size();
                // The diagnostic is only recorded as a journal report in memory, not printed on
                // paper as a real printer would.
                journal.add(Journal.REPORT, List.of("DIAGNOSTIC " + a.s(0), MODEL + " " + SERIAL + " FW " + fwRev(),
                        "FM " + fmNumber + " Z " + nZ, "EJ " + ejNumber + " DOCUMENTS " + records));
                return reply(records);
            }
            case 72:
                return fiscalize(a);
            case 74:
                updateStatus();
                return reply(statusChars());
            case 83:
                return setVat(a);
            case 89: {
                a.i(0, 0, 1);
                int records = journal.fm.size() + events.size();
                journal.add(Journal.REPORT, List.of("FM TEST " + a.s(0), "RECORDS " + records, "FREE Z " + (MAX_Z - nZ)));
                return reply(records);
            }
            case 90:
                if (a.s(0).isEmpty() || a.s(0).equals("0")) {
                    // Model, serial, firmware revision and its build date and time are fixed
                    // values in this stub, whereas a real printer reports its own.
                    return reply(MODEL, SERIAL, fwRev(), "01-01-25", "12:00");
                }
                if (a.s(0).equals("1")) {
                    return "";
                }
                throw new DeviceError(UNKNOWN_COMMAND);
            case 91:
                if (a.s(0).trim().isEmpty()) {
                    throw new DeviceError(SYNTAX);
                }
                idNumber = a.s(0).trim();
                journal.log("ID NUMBER " + idNumber);
                return reply("Romania");
            case 101: {
                int op = operator(a.s(0), a.s(1));
                if (a.s(2).trim().isEmpty()) {
                    throw new DeviceError(SYNTAX);
                }
                params.put("OperPasw#" + op, a.s(2).trim());
                return "";
            }
            case 127:
                if (!uploaded.containsKey(203)) {
                    throw new DeviceError(NOT_ALLOWED);
                }
                a.i(0, 0, 9);
                // The stamp is only noted in printLog in memory, not printed, unlike a real
                // printer, which prints the uploaded stamp.
                journal.printLog.add("STAMP " + a.s(0) + " " + a.s(1));
                return "";
            case 149:
                if (a.s(0).equals("1")) {
                    return "";
                }
                if (!a.s(0).equals("0")) {
                    throw new DeviceError(UNKNOWN_COMMAND);
                }
                if (a.rest().i(0, 0, 9) == 2) {
                    sales.requireIdle();
                    journal.add(Journal.REPORT, List.of("BON DE TEST", MODEL + " " + SERIAL, DT.format(now())));
                } else {
                    ecrMode = a.rest().i(0, 0, 9);
                }
                return "";
            case 202:
            case 203:
            case 204:
            case 205:
                return upload(cmd, a.s(0), a.s(1));
            case 253:
                return service(a.s(0), a.rest());
            case 255:
                return cmd255(a.s(0), a.s(1), a.s(2), a.s(3));
            case 94:
            case 95:
            case 124:
            case 125:
            case 128:
                return journal.answer(cmd, a);
            default:
                return sales.answer(cmd, a);
        }
    }

    private String header(String sel, Args a) {
        switch (sel) {
            case "B":
                headerBuffer[a.i(0, 1, 10) - 1] = a.s(1);
                return "";
            case "F":
                sales.requireIdle();
                if (nHeaderChanges >= 16) {
                    throw new DeviceError(FM_FULL);
                }
                System.arraycopy(headerBuffer, 0, header, 0, header.length);
                nHeaderChanges++;
                event('H', "HEADER CHANGE " + nHeaderChanges + ": " + String.join(" | ", header).trim());
                return "";
            case "R":
                sales.requireIdle();
                journal.add(Journal.REPORT, eventReport('H', "RAPORT SCHIMBARI ANTET",
                        parseTime(a.s(0), false), parseTime(a.s(1), true)));
                return "";
            default:
                throw new DeviceError(UNKNOWN_COMMAND);
        }
    }

    private String fiscalize(Args a) {
        sales.requireIdle();
        String fm = a.s(0).trim();
        String tax = a.s(1).trim();
        if (!fm.matches("\\d{1,16}") || tax.isEmpty() || !a.s(2).matches("[01]")) {
            throw new DeviceError(SYNTAX);
        }
        fmNumber = fm;
        taxNumber = tax;
        vatRegistered = a.s(2).equals("1");
        fiscalized = true;
        event('F', "FISCALIZATION FM " + fm + " CIF " + tax + (vatRegistered ? " VAT" : " NO VAT"));
        return "";
    }

    private String setVat(Args a) {
        sales.requireIdle();
        int[] rates = new int[5];
        for (int i = 0; i < 5; i++) {
            double r = a.d(i);
            if (Math.abs(r - 100.02) < 0.001) {
                rates[i] = NOT_USED;
            } else if (r < 0 || r > 99.99) {
                throw new DeviceError(OUT_OF_RANGE);
            } else {
                rates[i] = (int) Math.round(r * 100);
            }
        }
        if (vatChangesLeft == 0) {
            throw new DeviceError(NO_CHANGES_LEFT);
        }
        System.arraycopy(rates, 0, vat, 0, 5);
        nVatChanges++;
        vatChangesLeft--;
        vatDate = now();
        StringBuilder text = new StringBuilder("VAT CHANGE " + nVatChanges + ":");
        for (int i = 0; i < vat.length; i++) {
            text.append(' ').append("ABCDEFG".charAt(i)).append(' ').append(rate(vat[i]));
        }
        event('V', text.toString());
        return reply(vatChangesLeft);
    }

    private String upload(int cmd, String sel, String data) {
        if (!sel.equals("0") && !sel.equals("1")) {
            throw new DeviceError(UNKNOWN_COMMAND);
        }
        StringBuilder piece = uploading.get(cmd);
        switch (data) {
            case "START":
                uploading.put(cmd, new StringBuilder());
                return "";
            case "RESTART":
                if (cmd != 202 || !sel.equals("1")) {
                    throw new DeviceError(SYNTAX);
                }
                uploading.put(cmd, new StringBuilder());
                journal.log("LOGO RESTART");
                return "";
            case "STOPP":
                if (piece == null) {
                    throw new DeviceError(NOT_ALLOWED);
                }
                try {
                    uploaded.put(cmd, Base64.getDecoder().decode(piece.toString()));
                } catch (IllegalArgumentException e) {
                    throw new DeviceError(SYNTAX);
                } finally {
                    uploading.remove(cmd);
                }
                if (cmd == 205) {
                    profileDate = now();
                }
                journal.log(new String[]{"LOGO", "STAMP", "CERTIFICATE", "PROFILE"}[cmd - 202] + " UPLOADED");
                return "";
            default:
                if (piece == null) {
                    throw new DeviceError(NOT_ALLOWED);
                }
                if (data.isEmpty() || data.length() > 36) {
                    throw new DeviceError(SYNTAX);
                }
                piece.append(data);
                return "";
        }
    }

    private String service(String sel, Args a) {
        switch (sel) {
            case "0":
                if (!a.s(0).equals(servicePassword)) {
                    throw new DeviceError(BAD_OPERATOR);
                }
                serviceMode = true;
                return "";
            case "1":
                if (!a.s(0).equals(servicePassword)) {
                    throw new DeviceError(BAD_OPERATOR);
                }
                if (a.s(1).trim().isEmpty()) {
                    throw new DeviceError(SYNTAX);
                }
                servicePassword = a.s(1).trim();
                return "";
            case "2":
            case "3":
                if (!serviceMode) {
                    throw new DeviceError(NOT_ALLOWED);
                }
                sales.requireIdle();
                if (sel.equals("2")) {
                    ejNumber++;
                    journal.log("EJ CLOSED, NEW EJ " + ejNumber);
                } else {
                    params.clear();
                    journal.log("FACTORY RESET");
                }
                return "";
            default:
                throw new DeviceError(UNKNOWN_COMMAND);
        }
    }

    // ---------------------------------------------------------------- command 255

    /** A device parameter: kind B (flag "0"/"1"), I (integer), D (decimal), T (text), R (read only). */
    private record Param(char kind, int min, int max, IntFunction<String> initial) {
    }

    private static final Map<String, Param> PARAMS = new HashMap<>();

    private static void def(char kind, int min, int max, IntFunction<String> initial, String... names) {
        for (String name : names) {
            PARAMS.put(name, new Param(kind, min, max, initial));
        }
    }

    static {
        def('B', 0, 0, i -> "0", "LogoPrint", "EmptyLineAfterTotal", "Bold_payments", "ItemsCount", "AirPortLocated",
                "EcrSafeOpening", "EcrConnectedOperReport", "EcrConnectedGroupsReport", "EcrConnectedDeptReport",
                "EcrConnectedPluSalesReport", "EcrConnectedCashReport", "EcrLogReport", "EcrPluDailyClearing",
                "AlteTaxePlus", "EcrMidnightWarning", "KeyOTS_forbidden", "KeyNDB_forbidden", "EcrAskForPassword",
                "EcrAskForVoidPassword");
        def('B', 0, 0, i -> "1", "BarcodePrint", "DblHeigh_totalinreg", "DHCPenable", "WLAN_DHCPenable");
        def('I', 0, 0, i -> "0", "IntUseReceipts", "ForeignPrint", "AutoPowerOff", "BkLight_AutoOff");
        def('I', 0, 0, i -> "1", "PrnQuality", "EcrNumberBarcode");
        def('I', 0, 0, i -> "42", "PrintColumns");
        def('I', 0, 0, i -> "4999", "LANport_fpCommands");
        def('D', 0, 0, i -> "0.00", "KeyNDB_value", "KeyNDB_percentage", "KeyOTS_value", "KeyOTS_percentage");
        def('D', 0, 0, i -> "0.00000", "ExchangeRate");
        def('T', 0, 0, i -> "", "ServiceDate", "WLAN_AP_SSID", "WLAN_AP_Password");
        def('T', 0, 0, i -> "0.0.0.0", "LAN_IP", "LAN_Gateway", "LAN_PriDNS", "LAN_SecDNS", "WLAN_IP", "WLAN_Gateway",
                "WLAN_PriDNS", "WLAN_SecDNS");
        def('T', 0, 0, i -> "255.255.255.0", "LAN_NetMask", "WLAN_NetMask");
        def('T', 0, 0, i -> "00:1B:2C:00:01:25", "LanMAC");
        def('T', 0, 0, i -> "0", "WLAN_AP_Security");
        def('T', 0, 0, i -> "LEI", "CurrNameLocal");
        def('T', 0, 0, i -> "EUR", "CurrNameForeign");
        def('T', 0, 0, i -> "ALTE", "PayNamePgmbl");
        def('T', 0, 0, i -> "2100000", "EcrScaleBarMask");
        def('T', 0, 0, i -> "1", "EcrLogNumber");
        def('T', 1, 30, i -> "Operator " + i, "OperName");
        def('R', 1, 30, i -> "0000", "OperPasw");
        def('T', 0, 9, i -> i == 0 ? "VA MULTUMIM!" : "", "Footer");
        def('T', 0, 9, i -> "", "ServMessage");
        def('T', 1, 99, i -> "Group " + i, "ItemGroups_name");
        def('T', 0, 99, i -> "Department " + i, "Dept_name");
        def('T', 0, 19, i -> UNITS[i], "Unit_name");
        def('B', 0, 9, i -> "0", "Payment_forbidden");
        def('T', 0, 3, i -> "", "APN", "APN_User", "APN_Pass");
        def('I', 1, 8, i -> "0", "DPxx_PluCode");
    }

    /** The value of a device parameter (command 255 read of a stored parameter). */
    String param(String name, int index) {
        return params.getOrDefault(name + "#" + index, PARAMS.get(name).initial().apply(index));
    }

    private String cmd255(String rw, String name, String indexText, String value) {
        int index;
        try {
            index = indexText.trim().isEmpty() ? 0 : Integer.parseInt(indexText.trim());
        } catch (NumberFormatException e) {
            throw new DeviceError(SYNTAX);
        }
        if (!rw.equals("R") && !rw.equals("W")) {
            throw new DeviceError(UNKNOWN_COMMAND);
        }
        String computed = computed(name, index);
        Param param = PARAMS.get(name);
        if (computed == null && param == null) {
            throw new DeviceError(SYNTAX);
        }
        if (rw.equals("R")) {
            if (computed != null) {
                return reply(computed);
            }
            range(param, index);
            return reply(param(name, index));
        }
        if (computed != null || param.kind() == 'R') {
            throw new DeviceError(NOT_ALLOWED);
        }
        range(param, index);
        String v = value.trim();
        boolean ok;
        switch (param.kind()) {
            case 'B':
                ok = v.equals("0") || v.equals("1");
                break;
            case 'I':
                ok = v.matches("\\d{1,9}");
                break;
            case 'D':
                ok = v.matches("\\d{1,9}(\\.\\d{1,5})?");
                break;
            default:
                ok = true;
                v = value;
        }
        if (!ok) {
            throw new DeviceError(SYNTAX);
        }
        params.put(name + "#" + index, v);
        return "";
    }

    private static void range(Param param, int index) {
        if (index < param.min() || index > param.max()) {
            throw new DeviceError(OUT_OF_RANGE);
        }
    }

    /** The read-only parameters computed from the state; null for the stored ones. */
    private String computed(String name, int index) {
        switch (name) {
            case "nZreport":
                return String.valueOf(nZ);
            case "nHeaderChanges":
                return String.valueOf(nHeaderChanges);
            case "nVatChanges":
                return String.valueOf(nVatChanges);
            case "Fiscalized":
                return fiscalized ? "1" : "0";
            case "UserIsVatRegistered":
                return vatRegistered ? "1" : "0";
            case "FMnumber":
                return fmNumber;
            case "TAXnumber":
                return taxNumber;
            case "IDnumber":
                return idNumber;
            case "EcrMode":
                return String.valueOf(ecrMode);
            case "ProfileType":
                return profileDate == null ? "0" : "1";
            case "Profile_startDate":
                return profileDate == null ? "" : DT.format(profileDate).substring(0, 8);
            case "Profile_endDate":
                return profileDate == null ? "" : DT.format(profileDate.plusYears(1)).substring(0, 8);
            case "valVat":
                if (index < 0 || index > 6) {
                    throw new DeviceError(OUT_OF_RANGE);
                }
                return String.valueOf(vat[index]);
            case "Header":
                if (index < 0 || index > 9) {
                    throw new DeviceError(OUT_OF_RANGE);
                }
                return header[index];
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- shared by Sales and Journal

    LocalDateTime now() {
        // The clock is the host clock shifted by the offset that command 61 sets, cut to whole
        // seconds; this stub has no clock of its own, unlike a real printer.
        return LocalDateTime.now().plus(clockOffset).withNano(0);
    }

    /**
     * Fixed firmware revision, unlike a real printer, which reports the firmware it runs.
     */
    private static String fwRev() {
        return "1.00RO";
    }

    /** Checks operator 1..30 and its password; the operator number. */
    int operator(String op, String password) {
        int n;
        try {
            n = Integer.parseInt(op.trim());
        } catch (NumberFormatException e) {
            throw new DeviceError(BAD_OPERATOR);
        }
        if (n < 1 || n > 30 || !param("OperPasw", n).equals(password)) {
            throw new DeviceError(BAD_OPERATOR);
        }
        return n;
    }

    /** The printed header of a document. */
    List<String> headerLines() {
        List<String> lines = new ArrayList<>();
        for (String line : header) {
            if (!line.trim().isEmpty()) {
                lines.add(line);
            }
        }
        lines.add("CIF: " + taxNumber);
        return lines;
    }

    /** The printed footer of a document. */
    List<String> footerLines() {
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            if (!param("Footer", i).trim().isEmpty()) {
                lines.add(param("Footer", i));
            }
        }
        lines.add(DT.format(now()));
        lines.add(SERIAL + "  FM " + fmNumber);
        return lines;
    }

    void event(char kind, String text) {
        events.add(new Event(now(), kind, text));
        journal.log(text);
    }

    List<String> eventReport(char kind, String title, LocalDateTime from, LocalDateTime to) {
        List<String> lines = new ArrayList<>(List.of(title));
        for (Event e : events) {
            if (e.kind() == kind && !e.time().isBefore(from) && !e.time().isAfter(to)) {
                lines.add(DT.format(e.time()) + " " + e.text());
            }
        }
        lines.add("TOTAL " + (lines.size() - 1));
        return lines;
    }

    List<String> profileLines() {
        return List.of("PROFIL ACTIV", profileDate == null ? "FARA PROFIL" : "PROFIL " + computed("Profile_startDate", 0)
                + " - " + computed("Profile_endDate", 0));
    }

    static String reply(Object... fields) {
        StringBuilder sb = new StringBuilder();
        for (Object field : fields) {
            sb.append('\t').append(field);
        }
        return sb.toString();
    }

    static String money(long cents) {
        return String.format(Locale.ROOT, "%.2f", cents / 100.0);
    }

    static String qty(double q) {
        return String.format(Locale.ROOT, "%.3f", q);
    }

    static String rate(int hundredths) {
        return hundredths == NOT_USED ? "-" : String.format(Locale.ROOT, "%.2f%%", hundredths / 100.0);
    }

    /** "dd-MM-yy HH:mm:ss", "dd-MM-yy HH:mm" or "dd-MM-yy" (start or end of that day), with an optional " DST". */
    static LocalDateTime parseTime(String text, boolean endOfDay) {
        String s = text.trim();
        if (s.endsWith(" DST")) {
            s = s.substring(0, s.length() - 4).trim();
        }
        try {
            if (s.length() == 8) {
                s += endOfDay ? " 23:59:59" : " 00:00:00";
            } else if (s.length() == 14) {
                s += ":00";
            }
            return LocalDateTime.parse(s, DT);
        } catch (DateTimeParseException e) {
            throw new DeviceError(SYNTAX);
        }
    }

    private static String[] split(String params) {
        if (params == null || params.isEmpty()) {
            return new String[0];
        }
        String[] p = params.split("\t", -1);
        return params.endsWith("\t") ? Arrays.copyOf(p, p.length - 1) : p;
    }

    /** The parameters of one request, from an offset on; a missing parameter reads as "". */
    record Args(String[] p, int off) {

        String s(int i) {
            return i + off < p.length ? p[i + off] : "";
        }

        Args rest() {
            return new Args(p, off + 1);
        }

        int i(int i, int min, int max) {
            int v;
            try {
                v = Integer.parseInt(s(i).trim());
            } catch (NumberFormatException e) {
                throw new DeviceError(SYNTAX);
            }
            if (v < min || v > max) {
                throw new DeviceError(OUT_OF_RANGE);
            }
            return v;
        }

        double d(int i) {
            try {
                double v = Double.parseDouble(s(i).trim());
                if (!Double.isFinite(v)) {
                    throw new DeviceError(SYNTAX);
                }
                return v;
            } catch (NumberFormatException e) {
                throw new DeviceError(SYNTAX);
            }
        }

        double d(int i, double empty) {
            return s(i).trim().isEmpty() ? empty : d(i);
        }
    }

    // ---------------------------------------------------------------- status bytes

    private void updateStatus() {
        Arrays.fill(status, (byte) 0x80);
        if (lastError == SYNTAX) {
            status[0] |= 0x01;
        }
        if (lastError == UNKNOWN_COMMAND) {
            status[0] |= 0x02;
        }
        if (lastError == NOT_ALLOWED) {
            status[1] |= 0x02;
        }
        if ((status[0] & 0x13) != 0 || (status[1] & 0x03) != 0) {
            status[0] |= 0x20;
        }
        LocalDateTime opened = sales.periodStart;
        if (opened != null && opened.plusHours(24).isBefore(now())) {
            status[1] |= 0x04;
        }
        if (sales.fiscalOpen()) {
            status[2] |= 0x08;
        }
        if (sales.nonFiscalOpen()) {
            status[2] |= 0x20;
        }
        if (!taxNumber.isEmpty()) {
            status[4] |= 0x02;
        }
        if (!fmNumber.isEmpty()) {
            status[4] |= 0x04;
        }
        if (MAX_Z - nZ < 60) {
            status[4] |= 0x08;
        }
        if (nZ >= MAX_Z) {
            status[4] |= 0x30;
        }
        status[5] |= 0x02;
        if (fiscalized) {
            status[5] |= 0x08;
        }
        status[5] |= 0x10;
    }

    /** The status bytes as characters: windows-1250 where it defines the byte, else the byte's own value. */
    private String statusChars() {
        CharsetDecoder decoder = Charset.forName("windows-1250").newDecoder();
        StringBuilder sb = new StringBuilder();
        for (byte b : status) {
            try {
                sb.append(decoder.decode(ByteBuffer.wrap(new byte[]{b})).charAt(0));
            } catch (CharacterCodingException e) {
                sb.append((char) (b & 0xFF));
            }
        }
        return sb.toString();
    }
}
