// Stand-in for the fiscal printer and its link (there is no printer here): its PLU table,
// receipts, cash drawer, daily registers and reports.
package com.mirivo.fiscalprinter.standin;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.mirivo.fiscalprinter.standin.DeviceError.*;
import static com.mirivo.fiscalprinter.standin.PrinterStandIn.DT;
import static com.mirivo.fiscalprinter.standin.PrinterStandIn.money;
import static com.mirivo.fiscalprinter.standin.PrinterStandIn.qty;
import static com.mirivo.fiscalprinter.standin.PrinterStandIn.reply;

/**
 * The sales side of the stand-in: PLU table (107), fiscal receipt (48-60, 76, 92), non-fiscal
 * receipt (38, 39, 42, 44), cash in/out (70), daily registers (110, 123) and reports (69, 105,
 * 111). Amounts are kept in hundredths.
 */
final class Sales {

    static final int MAX_PLU = 100000;
    static final int NAME_LEN = 32;
    private static final String GROUPS = "ABCDEFG";
    private static final String[] PAYMENTS = {"NUMERAR", "CARD", "CREDIT", "TICHETE", "VOUCHER"};

    static final class Plu {
        String name;
        int tax;
        int dep;
        int group;
        int priceType;
        long price;
        int unit;
        double stock;
        double sold;
        long turnover;
        String[] bars;
    }

    static final class Receipt {
        int op;
        String till;
        String client;
        boolean invoice;
        int slip;
        boolean open = true;
        LocalDateTime opened;
        final List<String> lines = new ArrayList<>();
        final long[] vat = new long[7];
        final long[] pays = new long[10];
        final Map<Integer, double[]> plu = new HashMap<>();
        long payed;
        long sur;
        long dis;
        int items;

        long amount() {
            long sum = 0;
            for (long v : vat) {
                sum += v;
            }
            return sum;
        }
    }

    private final PrinterStandIn dev;
    private final TreeMap<Integer, Plu> plus = new TreeMap<>();
    private int pluCursor;
    private Receipt receipt;
    private List<String> nonFiscal;
    private int slips;
    private int lastSlip;
    private LocalDateTime lastSlipTime;
    private int xReports;
    // daily registers, reset by a Z report
    private final long[] vat = new long[7];
    private final long[] pays = new long[10];
    private long sum;
    private long sur;
    private long dis;
    private int num;
    private int annulled;
    private long cashIn;
    private long cashOut;
    private long cashInForeign;
    private long cashOutForeign;
    LocalDateTime periodStart;
    // operator registers, cleared by the operators report
    private final long[] opSum = new long[31];
    private final int[] opNum = new int[31];
    private final int[] opAnnulled = new int[31];

    Sales(PrinterStandIn dev) {
        this.dev = dev;
        String[] names = {"PAINE", "LAPTE 1L", "APA MINERALA", "CAFEA", "ZIAR"};
        long[] prices = {350, 720, 250, 1200, 500};
        for (int i = 0; i < names.length; i++) {
            Plu p = new Plu();
            p.name = names[i];
            p.tax = i + 1;
            p.dep = 1;
            p.group = 1;
            p.price = prices[i];
            p.stock = 100;
            p.bars = new String[]{"", "", "", ""};
            plus.put(i + 1, p);
        }
    }

    boolean fiscalOpen() {
        return receipt != null && receipt.open;
    }

    boolean nonFiscalOpen() {
        return nonFiscal != null;
    }

    /** Refuses a command while a fiscal or non-fiscal receipt is open. */
    void requireIdle() {
        if (fiscalOpen() || nonFiscalOpen()) {
            throw new DeviceError(NOT_ALLOWED);
        }
    }

    private Receipt openReceipt() {
        if (!fiscalOpen()) {
            throw new DeviceError(NOT_ALLOWED);
        }
        return receipt;
    }

    String answer(int cmd, PrinterStandIn.Args a) {
        switch (cmd) {
            case 38:
                requireIdle();
                nonFiscal = new ArrayList<>(dev.headerLines());
                nonFiscal.add("BON NEFISCAL");
                return "";
            case 42:
                if (!nonFiscalOpen()) {
                    throw new DeviceError(NOT_ALLOWED);
                }
                nonFiscal.add(a.s(0));
                return "";
            case 39:
                if (!nonFiscalOpen()) {
                    throw new DeviceError(NOT_ALLOWED);
                }
                if (a.s(0).equals("1")) {
                    nonFiscal.add("[QR]");
                }
                nonFiscal.addAll(dev.footerLines());
                dev.journal.add(Journal.NONFISCAL, nonFiscal);
                nonFiscal = null;
                return "";
            case 44:
                a.i(0, 0, 99);
                return "";
            case 48:
                return open(a);
            case 49:
                openReceipt();
                return sell(a.s(0).trim(), group(a.s(1)), a.d(2), a.d(3, 1), adjustType(a.s(4)), a.d(5, 0), 0);
            case 51:
                return subtotal(openReceipt(), a.s(0), adjustType(a.s(2)), a.d(3, 0));
            case 53:
                if (!a.s(0).equals("0")) {
                    throw new DeviceError(UNKNOWN_COMMAND);
                }
                return pay(openReceipt(), a.rest());
            case 54:
                openReceipt().lines.add(a.s(0));
                return "";
            case 56:
                return close(openReceipt());
            case 58:
                return pluSale(a);
            case 60:
                return cancel(openReceipt());
            case 69:
                return report(a.s(0));
            case 70:
                return cash(a.i(0, 0, 3), Math.round(a.d(1) * 100));
            case 76:
                return receipt == null ? reply("0.00", "0.00", 0)
                        : reply(money(receipt.amount()), money(receipt.payed), receipt.items);
            case 92: {
                int type = a.i(0, 0, 3);
                List<String> doc = fiscalOpen() ? receipt.lines : nonFiscal;
                if (doc == null) {
                    throw new DeviceError(NOT_ALLOWED);
                }
                if (type > 0) {
                    doc.add(new String[]{"", "-", "- ", "="}[type].repeat(42 / (type == 2 ? 2 : 1)));
                }
                return "";
            }
            case 105:
                return operators(a.i(0, 1, 30), a.i(1, 1, 30), a.s(2).equals("1"));
            case 107:
                return plu(a.s(0), a.rest());
            case 110:
                return registers(a.s(0), a.rest());
            case 111:
                return pluReport(a.i(0, 0, 9), a.s(1).trim().isEmpty() ? 1 : a.i(1, 1, MAX_PLU),
                        a.s(2).trim().isEmpty() ? MAX_PLU : a.i(2, 1, MAX_PLU));
            case 123:
                if (a.s(0).equals("0")) {
                    return "";
                }
                if (!a.s(0).equals("1")) {
                    throw new DeviceError(UNKNOWN_COMMAND);
                }
                LocalDateTime zTime = dev.journal.lastZTime();
                return reply(lastSlip, lastSlipTime == null ? "" : DT.format(lastSlipTime), dev.nZ,
                        zTime == null ? "" : DT.format(zTime));
            default:
                throw new DeviceError(UNKNOWN_COMMAND);
        }
    }

    // ---------------------------------------------------------------- fiscal receipt

    private String open(PrinterStandIn.Args a) {
        requireIdle();
        if (dev.nZ >= PrinterStandIn.MAX_Z) {
            throw new DeviceError(FM_FULL);
        }
        Receipt r = new Receipt();
        r.op = dev.operator(a.s(0), a.s(1));
        r.till = a.s(2).trim().isEmpty() ? "1" : String.valueOf(a.i(2, 1, 99999));
        r.invoice = a.s(3).equals("1") || a.s(3).equalsIgnoreCase("true");
        r.client = a.s(4).trim();
        r.slip = ++slips;
        r.opened = dev.now();
        r.lines.addAll(dev.headerLines());
        r.lines.add("OPERATOR " + r.op + " " + dev.param("OperName", r.op) + "  CASA " + r.till);
        if (r.invoice) {
            r.lines.add("FACTURA");
        }
        if (!r.client.isEmpty()) {
            r.lines.add("CIF CLIENT: " + r.client);
        }
        receipt = r;
        return reply(r.slip);
    }

    /** A VAT group as a letter A-G or a digit 1-7; refused when its rate is not used. */
    private int group(String text) {
        String s = text.trim().toUpperCase();
        int g = s.length() != 1 ? -1 : Character.isDigit(s.charAt(0)) ? s.charAt(0) - '1' : GROUPS.indexOf(s.charAt(0));
        if (g < 0 || g > 6) {
            throw new DeviceError(SYNTAX);
        }
        if (dev.vat[g] == PrinterStandIn.NOT_USED) {
            throw new DeviceError(VAT_DISABLED);
        }
        return g;
    }

    private static String adjustType(String text) {
        String s = text.trim().isEmpty() ? "0" : text.trim();
        if (!s.matches("[0-4]")) {
            throw new DeviceError(SYNTAX);
        }
        return s;
    }

    /**
     * The line total in hundredths, computed as Page_EditSale_frg.calcTotalAdjustment computes
     * it: 1 adds discSur percent, 2 takes discSur percent off, 3 adds discSur, 4 takes it off.
     * Type 0 is no adjustment.
     */
    static long lineTotal(double price, double qty, double discSur, String type) {
        double total = price * qty;
        if (discSur != 0 && !type.equals("0")) {
            switch (type) {
                case "1":
                    total = price * qty * (1 + discSur / 100);
                    break;
                case "2":
                    total = price * qty * (1 - discSur / 100);
                    break;
                case "3":
                    total = price * qty + discSur;
                    break;
                default:
                    total = price * qty - discSur;
            }
        }
        return Math.round(Math.round(total * 100) / 100.0 * 100);
    }

    private String pluSale(PrinterStandIn.Args a) {
        openReceipt();
        int n = a.i(0, -MAX_PLU, MAX_PLU);
        Plu p = plus.get(Math.abs(n));
        if (p == null) {
            throw new DeviceError(PLU_NOT_PROGRAMMED);
        }
        double price = a.d(2, p.price / 100.0);
        if (p.priceType == 2 && Math.abs(price) > p.price / 100.0) {
            throw new DeviceError(OUT_OF_RANGE);
        }
        boolean isVoid = n < 0 || price < 0;
        return sell(p.name, group(String.valueOf(p.tax)), isVoid ? -Math.abs(price) : price, a.d(1, 1),
                adjustType(a.s(3)), a.d(4, 0), Math.abs(n));
    }

    /** A sale line; a negative price voids (takes the line off the receipt). */
    private String sell(String name, int g, double price, double qty, String type, double adjust, int plu) {
        Receipt r = receipt;
        if (r.payed > 0) {
            throw new DeviceError(NOT_ALLOWED);
        }
        if (name.isEmpty()) {
            throw new DeviceError(SYNTAX);
        }
        if (qty <= 0 || qty > 999999.999 || adjust < 0 || Math.abs(price) > 9999999.99) {
            throw new DeviceError(OUT_OF_RANGE);
        }
        int sign = price < 0 ? -1 : 1;
        long base = lineTotal(Math.abs(price), qty, 0, "0");
        long total = lineTotal(Math.abs(price), qty, adjust, type);
        if (total < 0 || sign < 0 && r.vat[g] < total) {
            throw new DeviceError(sign < 0 ? NOT_ALLOWED : OUT_OF_RANGE);
        }
        r.vat[g] += sign * total;
        r.items += sign;
        if (total > base) {
            r.sur += sign * (total - base);
        } else {
            r.dis += sign * (base - total);
        }
        if (plu > 0) {
            r.plu.merge(plu, new double[]{sign * qty, sign * total}, (x, y) -> new double[]{x[0] + y[0], x[1] + y[1]});
        }
        r.lines.add((sign < 0 ? "ANULARE " : "") + name);
        r.lines.add("  " + qty(qty) + " x " + money(Math.round(Math.abs(price) * 100)) + " = " + money(sign * base) + " " + GROUPS.charAt(g));
        if (total != base) {
            r.lines.add("  " + (total > base ? "MAJORARE " : "REDUCERE ") + money(sign * Math.abs(total - base)));
        }
        return "";
    }

    private String subtotal(Receipt r, String print, String type, double adjust) {
        if (!type.equals("0") && adjust != 0) {
            long total = r.amount();
            if (r.payed > 0 || total <= 0) {
                throw new DeviceError(NOT_ALLOWED);
            }
            long adjusted = lineTotal(total / 100.0, 1, adjust, type);
            if (adjusted < 0 || adjust < 0) {
                throw new DeviceError(OUT_OF_RANGE);
            }
            long diff = adjusted - total;
            long rest = diff;
            int last = 0;
            for (int i = 0; i < r.vat.length; i++) {
                if (r.vat[i] != 0) {
                    long share = Math.round((double) diff * r.vat[i] / total);
                    r.vat[i] += share;
                    rest -= share;
                    last = i;
                }
            }
            r.vat[last] += rest;
            if (diff > 0) {
                r.sur += diff;
            } else {
                r.dis -= diff;
            }
            r.lines.add("SUBTOTAL " + money(total));
            r.lines.add((diff > 0 ? "MAJORARE " : "REDUCERE ") + money(Math.abs(diff)));
        } else if (print.equals("1")) {
            r.lines.add("SUBTOTAL " + money(r.amount()));
        }
        return reply(money(r.amount()));
    }

    private String pay(Receipt r, PrinterStandIn.Args a) {
        int type = a.i(0, 0, 9);
        if (dev.param("Payment_forbidden", type).equals("1")) {
            throw new DeviceError(NOT_ALLOWED);
        }
        long owed = r.amount() - r.payed;
        if (owed <= 0) {
            throw new DeviceError(NOT_ALLOWED);
        }
        long amount = a.s(1).trim().isEmpty() ? owed : Math.round(a.d(1) * 100);
        if (amount <= 0) {
            throw new DeviceError(OUT_OF_RANGE);
        }
        if (r.payed == 0) {
            r.lines.add("TOTAL " + money(r.amount()));
        }
        r.payed += amount;
        r.pays[type] += amount;
        long change = Math.max(0, r.payed - r.amount());
        r.lines.add(payName(type) + " " + money(amount));
        if (change > 0) {
            r.lines.add("REST " + money(change));
        }
        return reply(money(change));
    }

    private String payName(int type) {
        return type < PAYMENTS.length ? PAYMENTS[type] : dev.param("PayNamePgmbl", 0);
    }

    private String close(Receipt r) {
        if (r.payed < r.amount()) {
            throw new DeviceError(PAYMENT_NOT_COMPLETE);
        }
        r.pays[0] -= r.payed - r.amount();
        for (int i = 0; i < vat.length; i++) {
            vat[i] += r.vat[i];
            if (r.vat[i] != 0) {
                int rate = dev.vat[i];
                r.lines.add("TVA " + GROUPS.charAt(i) + " " + PrinterStandIn.rate(rate) + " "
                        + money(Math.round(r.vat[i] * (double) rate / (10000 + rate))));
            }
        }
        for (int i = 0; i < pays.length; i++) {
            pays[i] += r.pays[i];
        }
        sum += r.amount();
        sur += r.sur;
        dis += r.dis;
        num++;
        opSum[r.op] += r.amount();
        opNum[r.op]++;
        r.plu.forEach((n, sold) -> {
            Plu p = plus.get(n);
            if (p != null) {
                p.sold += sold[0];
                p.turnover += Math.round(sold[1]);
                p.stock -= sold[0];
            }
        });
        r.lines.add("BON FISCAL NR " + r.slip);
        return finish(r);
    }

    private String cancel(Receipt r) {
        annulled++;
        opAnnulled[r.op]++;
        r.lines.add("BON ANULAT " + money(r.amount()));
        return finish(r);
    }

    private String finish(Receipt r) {
        r.lines.addAll(dev.footerLines());
        r.open = false;
        lastSlip = r.slip;
        lastSlipTime = dev.now();
        if (periodStart == null) {
            periodStart = r.opened;
        }
        dev.journal.add(Journal.FISCAL, r.lines);
        return "";
    }

    // ---------------------------------------------------------------- cash, registers, reports

    private long cashSum() {
        return pays[0] + cashIn - cashOut;
    }

    private String cash(int type, long amount) {
        if (amount < 0) {
            throw new DeviceError(OUT_OF_RANGE);
        }
        boolean foreign = type >= 2;
        if (amount > 0) {
            requireIdle();
            if (type % 2 == 1 && amount > (foreign ? cashInForeign - cashOutForeign : cashSum())) {
                throw new DeviceError(OUT_OF_RANGE);
            }
            switch (type) {
                case 0 -> cashIn += amount;
                case 1 -> cashOut += amount;
                case 2 -> cashInForeign += amount;
                default -> cashOutForeign += amount;
            }
            List<String> lines = new ArrayList<>(dev.headerLines());
            lines.add((type % 2 == 0 ? "INTRODUCERE NUMERAR " : "SCOATERE NUMERAR ") + money(amount)
                    + " " + dev.param(foreign ? "CurrNameForeign" : "CurrNameLocal", 0));
            lines.addAll(dev.footerLines());
            dev.journal.add(Journal.NONFISCAL, lines);
        }
        return foreign ? reply(money(cashInForeign - cashOutForeign), money(cashInForeign), money(cashOutForeign))
                : reply(money(cashSum()), money(cashIn), money(cashOut));
    }

    private String registers(String sel, PrinterStandIn.Args a) {
        switch (sel) {
            case "0": {
                a.i(0, 0, 9);
                Object[] fields = new Object[9];
                for (int i = 0; i < 9; i++) {
                    fields[i] = money(pays[i]);
                }
                return reply(fields);
            }
            case "1":
                return reply(money(sum), num);
            case "2":
                return reply(money(sur), money(dis));
            case "3":
                return reply(annulled);
            case "4":
                return "";
            default:
                throw new DeviceError(UNKNOWN_COMMAND);
        }
    }

    private String report(String type) {
        requireIdle();
        switch (type) {
            case "X":
            case "Z": {
                boolean z = type.equals("Z");
                if (z && dev.nZ >= PrinterStandIn.MAX_Z) {
                    throw new DeviceError(FM_FULL);
                }
                int n = z ? ++dev.nZ : ++xReports;
                List<String> lines = new ArrayList<>(dev.headerLines());
                lines.add((z ? "RAPORT Z NR " : "RAPORT X NR ") + n);
                for (int i = 0; i < vat.length; i++) {
                    lines.add("TOTAL " + GROUPS.charAt(i) + " " + PrinterStandIn.rate(dev.vat[i]) + " " + money(vat[i]));
                }
                lines.add("TOTAL " + money(sum) + "  BONURI " + num + "  ANULATE " + annulled);
                lines.add("MAJORARI " + money(sur) + "  REDUCERI " + money(dis));
                for (int i = 0; i < 6; i++) {
                    lines.add(payName(i) + " " + money(pays[i]));
                }
                lines.add("NUMERAR IN SERTAR " + money(cashSum()) + "  INTRODUS " + money(cashIn) + "  SCOS " + money(cashOut));
                lines.addAll(dev.footerLines());
                String answer = reply(n, money(vat[0]), money(vat[1]), money(vat[2]), money(vat[3]), money(vat[4]),
                        money(vat[5]), money(vat[6]));
                if (!z) {
                    dev.journal.add(Journal.REPORT, lines);
                    return answer;
                }
                dev.journal.zReport(vat, num, lines);
                java.util.Arrays.fill(vat, 0);
                java.util.Arrays.fill(pays, 0);
                sum = sur = dis = cashIn = cashOut = cashInForeign = cashOutForeign = 0;
                num = annulled = 0;
                periodStart = null;
                if (dev.param("EcrPluDailyClearing", 0).equals("1")) {
                    for (Plu p : plus.values()) {
                        p.sold = 0;
                        p.turnover = 0;
                    }
                }
                return answer;
            }
            case "V":
                dev.journal.add(Journal.REPORT, dev.eventReport('V', "RAPORT SCHIMBARI TVA", LocalDateTime.MIN, LocalDateTime.MAX));
                return "";
            case "H":
                dev.journal.add(Journal.REPORT, dev.eventReport('H', "RAPORT SCHIMBARI ANTET", LocalDateTime.MIN, LocalDateTime.MAX));
                return "";
            case "J":
                dev.journal.add(Journal.REPORT, dev.journal.history());
                return "";
            case "P":
                dev.journal.add(Journal.REPORT, dev.profileLines());
                return "";
            default:
                throw new DeviceError(SYNTAX);
        }
    }

    private String operators(int from, int to, boolean clear) {
        requireIdle();
        if (from > to) {
            throw new DeviceError(OUT_OF_RANGE);
        }
        List<String> lines = new ArrayList<>(List.of("RAPORT OPERATORI"));
        for (int op = from; op <= to; op++) {
            lines.add(op + " " + dev.param("OperName", op) + " BONURI " + opNum[op] + " TOTAL " + money(opSum[op])
                    + " ANULATE " + opAnnulled[op]);
            if (clear) {
                opNum[op] = opAnnulled[op] = 0;
                opSum[op] = 0;
            }
        }
        dev.journal.add(Journal.REPORT, lines);
        return "";
    }

    /** Type 0: the PLUs of the range with sales; other types: every programmed PLU of the range. */
    private String pluReport(int type, int from, int to) {
        requireIdle();
        List<String> lines = new ArrayList<>(List.of("RAPORT PLU"));
        for (Map.Entry<Integer, Plu> e : plus.subMap(from, true, Math.max(from, to), true).entrySet()) {
            Plu p = e.getValue();
            if (type != 0 || p.sold != 0) {
                lines.add(e.getKey() + " " + p.name + " " + GROUPS.charAt(p.tax - 1) + " " + money(p.price)
                        + " VANDUT " + qty(p.sold) + " " + money(p.turnover) + " STOC " + qty(p.stock));
            }
        }
        dev.journal.add(Journal.REPORT, lines);
        return "";
    }

    // ---------------------------------------------------------------- PLU table

    private String plu(String sel, PrinterStandIn.Args a) {
        switch (sel) {
            case "I":
                return reply(MAX_PLU, plus.size(), NAME_LEN);
            case "P":
                return program(a);
            case "D": {
                requireIdle();
                int from = a.i(0, 1, MAX_PLU);
                int to = a.s(1).trim().isEmpty() ? from : a.i(1, from, MAX_PLU);
                plus.subMap(from, true, to, true).clear();
                return "";
            }
            case "R":
            case "F":
            case "L": {
                Map.Entry<Integer, Plu> e = sel.equals("L") ? plus.lastEntry()
                        : sel.equals("F") ? plus.ceilingEntry(a.i(0, 0, MAX_PLU))
                        : plus.floorEntry(a.i(0, 1, MAX_PLU));
                if (e == null || sel.equals("R") && e.getKey() != a.i(0, 1, MAX_PLU)) {
                    throw new DeviceError(PLU_NOT_PROGRAMMED);
                }
                return item(e);
            }
            case "N": {
                Map.Entry<Integer, Plu> e = plus.higherEntry(pluCursor);
                if (e == null) {
                    throw new DeviceError(NO_MORE_DATA);
                }
                return item(e);
            }
            case "X": {
                int n = a.i(0, 1, MAX_PLU);
                while (plus.containsKey(n)) {
                    n++;
                }
                if (n > MAX_PLU) {
                    throw new DeviceError(OUT_OF_RANGE);
                }
                return reply(n);
            }
            default:
                throw new DeviceError(UNKNOWN_COMMAND);
        }
    }

    private String item(Map.Entry<Integer, Plu> e) {
        Plu p = e.getValue();
        pluCursor = e.getKey();
        return reply(e.getKey(), p.name, p.tax, p.dep, p.priceType, money(p.price), p.unit, p.group,
                money(p.turnover), qty(p.sold), qty(p.stock), p.bars[0], p.bars[1], p.bars[2], p.bars[3]);
    }

    /** 107 P: PLU, taxGr, dep, group, priceType, price, addQty, stockQty, bar1..bar4, name, unit. */
    private String program(PrinterStandIn.Args a) {
        int n = a.i(0, 1, MAX_PLU);
        int tax = group(a.s(1)) + 1;
        String name = a.s(12).trim();
        if (name.isEmpty()) {
            throw new DeviceError(SYNTAX);
        }
        if (name.length() > NAME_LEN) {
            throw new DeviceError(OUT_OF_RANGE);
        }
        Plu old = plus.get(n);
        Plu p = new Plu();
        p.tax = tax;
        p.dep = a.s(2).trim().isEmpty() ? 0 : a.i(2, 0, 99);
        p.group = a.s(3).trim().isEmpty() ? 1 : a.i(3, 1, 99);
        p.priceType = a.s(4).trim().isEmpty() ? 0 : a.i(4, 0, 2);
        p.price = Math.round(a.d(5) * 100);
        p.stock = a.d(7, old == null ? 0 : old.stock) + a.d(6, 0);
        p.bars = new String[]{a.s(8), a.s(9), a.s(10), a.s(11)};
        p.name = name;
        p.unit = a.s(13).trim().isEmpty() ? 0 : a.i(13, 0, 19);
        if (p.price < 0 || p.price > 999999999L) {
            throw new DeviceError(OUT_OF_RANGE);
        }
        if (old != null) {
            p.sold = old.sold;
            p.turnover = old.turnover;
        }
        plus.put(n, p);
        return "";
    }
}
