/*
 * Covers the PLU table, fiscal and non-fiscal receipts, cash in and out, daily registers and
 * reports through the cmd classes, each test on a fresh PrinterStandIn. Several tests ring the
 * same receipt with sellAndClose, then check the totals it leaves in the daily registers and
 * reports. Receipt text is checked by reading journal documents back through raw direct commands
 * with read. Error codes are taken with SdkDeviceTest.codeOf, which gives 0 on success.
 */
package com.mirivo.fiscalprinter;

import com.mirivo.fiscalprinter.SDK.FiscalDevice;
import com.mirivo.fiscalprinter.SDK.FiscalPrinter;
import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.ItemModel;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdConfig;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdInfo;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdItems;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdReceipt;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdReport;
import com.mirivo.fiscalprinter.standin.PrinterStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import static com.mirivo.fiscalprinter.SdkDeviceTest.codeOf;
import static org.junit.Assert.*;

/** SDK jobs 23-28 (PLU table, receipts, cash, daily registers, reports) through the cmd classes on the stand-in. */
public class SdkSalesTest {

    private final cmdItems items = new cmdItems();
    private final cmdReceipt rec = new cmdReceipt();
    private final cmdInfo info = new cmdInfo();
    private final cmdReport report = new cmdReport();
    /**
     * Raw direct commands, used to read journal documents and report files back.
     */
    private final MirivoFiscalDevice raw = new MirivoFiscalDevice();

    @Before
    public void connect() {
        MirivoFiscalDevice.setConnectedModel(new FiscalPrinter(new PrinterStandIn()));
        // Clears any critical-status mask a previous test left in the static state.
        FiscalDevice.setIsStatusCritical(new boolean[8][8]);
    }

    @After
    public void disconnect() {
        MirivoFiscalDevice.setConnectedModel(null);
        FiscalDevice.transport = null;
    }

    /** PLU 1 (3.50, A) twice, a free sale of 1.5 x 10.00 in B with 10 % off (20.50), paid 5.00 by card and 20 in cash. */
    private void sellAndClose() throws Exception {
        assertTrue(rec.FiscalOpen("1", "0000", "2", "0", "RO777"));
        rec.FiscalItemSale("1", "", "2", "0", "0");
        // 1.5 x 10.00 = 15.00 in group 2 with adjustment type 2 of 10, a 10 % discount of 1.50,
        // leaves 13.50; with 2 x 3.50 = 7.00 from PLU 1 the receipt comes to 20.50.
        rec.FiscalSale("Servicii", "2", "10.00", "1.5", "2", "10", "1", "0");
        rec.FiscalTotal("1", "5.00");
        // 25.00 paid against 20.50, so 4.50 change is due.
        rec.FiscalTotal("0", "20");
        assertTrue(rec.FiscalClose());
    }

    @Test
    public void job23_pluTable() throws Exception {
        // The second field drops from 5 to 2 by the end of this test as items are added and
        // deleted.
        assertArrayEquals(new String[]{"100000", "5", "32"}, items.GetItemsInformation());
        items.SetItem("10", "CIOCOLATA", "2", "3", "4", "1", "4.50", "5", "20", "2", "5940000000001", "", "", "");
        ItemModel plu = items.GetItemData(10);
        assertEquals("CIOCOLATA", plu.getItemName());
        assertEquals("2", plu.getItemVAT());
        assertEquals("4", plu.getItemDept());
        assertEquals("3", plu.getItemStock());
        assertEquals("4.50", plu.getItemPrice());
        assertEquals("25.000", plu.getItemStockQTY());
        assertEquals("5940000000001", plu.getItemBarcode1());
        // Writes item 3 back with its own data, leaving the table as it was.
        items.SetItem(items.GetItemData(3));
        // The search from 6 skips the unprogrammed items 6 to 9 and lands on the new item 10.
        assertEquals("10", items.GetFirstFoundProgrammed(6).getItemID());
        assertEquals("10", items.GetLastFoundProgrammed().getItemID());
        assertEquals("4", items.GetFirstFoundProgrammed(4).getItemID());
        assertEquals("5", items.GetNextProgrammed().getItemID());
        // Items 1 to 5 are programmed, so the first free number from 1 is 6.
        assertEquals(6, items.GetFirstNotProgrammed(1));
        // Deleting 2 to 4 and then 10 leaves items 1 and 5, hence 5 as the last and a count of
        // "2".
        assertTrue(items.DelItemsInRange(2, 4));
        assertTrue(items.DelItemsInRange(10, 10));
        assertEquals("5", items.GetLastFoundProgrammed().getItemID());
        // Stepping past the last programmed item ends with -100003.
        assertEquals(-100003, codeOf(items::GetNextProgrammed));
        assertEquals("2", items.GetItemsInformation()[1]);
        assertEquals(-111004, codeOf(() -> items.GetItemData(3)));
        assertEquals(-111006, codeOf(() -> items.SetItem("7", "X", "6", "1", "1", "0", "1", "", "", "0", "", "", "", "")));
        MirivoFiscalDevice.getConnectedModel().setThrowErrorCode(false);
        MirivoFiscalDevice.getConnectedModel().setThrowErrorMessage(false);
        // The end-of-list code still arrives as a FiscalException with error throwing switched
        // off.
        assertEquals(-100003, codeOf(items::GetNextProgrammed));
    }

    @Test
    public void job24_fiscalReceipt() throws Exception {
        // Unlike sellAndClose the fourth argument is "1"; the journal text below then carries
        // FACTURA and the client tax number.
        assertTrue(rec.FiscalOpen("1", "0000", "2", "1", "RO777"));
        assertTrue(rec.checkFiscalReceipt());
        rec.FiscalItemSale("1", "", "2", "0", "0");
        rec.FiscalSale("Servicii", "2", "10.00", "1.5", "2", "10", "1", "0");
        rec.FiscalItemSale("2", "", "1", "3", "0.30");
        // A negative PLU number voids the earlier sale of PLU 2, shown as ANULARE in the journal;
        // only the two kept sales count.
        rec.FiscalItemSale("-2", "", "1", "3", "0.30");
        rec.PrintFiscalText("Multumim", "0", "0", "0", "0", "0");
        rec.printSeparatingLine(cmdReceipt.SeparatingLine.dash);
        assertEquals(2, info.GetLastItemsCnt());
        // Subtotal adjustment type 4 of 0.50 takes 20.50 down to 20.00.
        assertEquals("20.00", rec.FiscalSubtotal("1", "1", "4", "0.50"));
        assertEquals(20.0, rec.GetSubtotal(), 0);
        rec.FiscalTotal("1", "5.00");
        rec.FiscalTotal("0", "20");
        // 25.00 paid against 20.00 leaves -5.00 owed, printed as REST 5.00.
        assertEquals(-5.0, info.GetOwedSum(), 0);
        assertEquals("25.00", info.GetLastPayed());
        assertTrue(rec.FiscalClose());
        assertFalse(rec.checkFiscalReceipt());
        assertEquals("20.00", info.GetLastTotal());

        // The second field of the search reply is passed on to command 125 so the document can be
        // read line by line.
        String found = raw.ExecuteDirectIO(124, "01-01-20 00:00:00\\t31-12-99 23:59:59\\t3\\t");
        raw.ExecuteDirectIO(125, "4\\t3\\t" + found.split("\t")[1] + "\\t\\t");
        StringBuilder doc = new StringBuilder();
        // read returns null once the document has no more lines.
        for (String line = read(125, "1"); line != null; line = read(125, "1")) {
            doc.append(line).append('\n');
        }
        assertTrue(doc.toString(), doc.toString().matches("(?s)=== DOC 1 BON FISCAL Z 1 .*OPERATOR 1 Operator 1  CASA 2\nFACTURA\nCIF CLIENT: RO777\n.*"
                + "REDUCERE 1.50\n.*ANULARE LAPTE 1L.*Multumim\n-{42}\nSUBTOTAL 20.50\nREDUCERE 0.50\nTOTAL 20.00\nCARD 5.00\nNUMERAR 20.00\nREST 5.00\n"
                + "TVA A 19.00% 1.09\nTVA B 9.00% 1.09\nBON FISCAL NR 1\n.*"));

        // A second receipt cancelled before payment counts as one annulled receipt.
        assertTrue(rec.FiscalOpen("1", "0000", "1", "0", ""));
        rec.FiscalSale("Plasa", "A", "0.50", "1", "0", "0", "0", "0");
        assertTrue(rec.FiscalCancel());
        assertEquals("1", info.GetNumberOfAnnulledReceipts());
    }

    @Test
    public void job25_nonFiscalReceipt() throws Exception {
        rec.NonFiscalOpen();
        assertTrue(rec.checkNonFiscalReceipt());
        rec.PrintNonFiscalText("Raport casa", '1', '0', '0', '0', '1', '0');
        rec.PaperFeed(150);
        // A fiscal receipt cannot open while the non-fiscal one is open.
        assertEquals(-111050, codeOf(() -> rec.FiscalOpen("1", "0000", "1", "0", "")));
        assertTrue(rec.NonFiscalClose(true));
        assertFalse(rec.checkNonFiscalReceipt());
        assertEquals("0\t1", raw.ExecuteDirectIO(125, "4\\t4\\t\\t\\t"));
        assertTrue(read(125, "1").startsWith("=== DOC 1 BON NEFISCAL"));
        assertEquals(-111007, codeOf(() -> raw.ExecuteDirectIO(44, "100\\t")));
    }

    @Test
    public void job26_cashInAndOut() throws Exception {
        String[] sums = new String[3];
        // After 100 in and 30 out the sums read 70.00, 100.00 and 30.00: the balance, the total in
        // and the total out.
        rec.CashInCashOut(100.0, false, sums);
        rec.CashInCashOut(-30.0, false, sums);
        assertArrayEquals(new String[]{"70.00", "100.00", "30.00"}, sums);
        // With the flag true the three sums start over from this 10.00 alone.
        rec.CashInCashOut(10.0, true, sums);
        assertArrayEquals(new String[]{"10.00", "10.00", "0.00"}, sums);
        sellAndClose();
        assertEquals(85.5, info.GetGrandTotal(), 0);
        // Taking out 86.00 when 85.50 reads back is refused with -111007.
        assertEquals(-111007, codeOf(() -> rec.CashInCashOut(-86.0, false, new String[0])));
    }

    @Test
    public void job27_dailyRegisters() throws Exception {
        sellAndClose();
        // 20.50 sold; the discounts are the 1.50 taken off the free sale.
        assertEquals("20.5", info.GetDailyTotal());
        assertEquals("1", info.GetNumberOfSells());
        assertEquals(1.5, info.GetDailyTotal_Discounts(), 0);
        assertEquals(0.0, info.GetDailyTotal_Surcharges(), 0);
        // Payment 0 nets cash against change, 20.00 - 4.50 = 15.50; payment 1 is the 5.00 by card.
        assertEquals(15.5, info.GetDailyTotal(0, 0), 0);
        assertEquals(5.0, info.GetDailyTotal(1, 0), 0);
        assertEquals(1, new cmdInfo.LastFiscalReceiptInfo().getBonFiscal());
        // The Z report zeroes the daily total and raises nZreport to 1.
        report.ReportECR('Z', new int[1]);
        assertEquals("0.0", info.GetDailyTotal());
        assertEquals("1", info.GetnZreport());
        assertEquals(1, new cmdInfo.LastFiscalReceiptInfo().getLastZnumber());
        assertEquals(1824, new cmdConfig().GetRemainingZReportEntries());
    }

    @Test
    public void job28_reports() throws Exception {
        sellAndClose();
        int[] n = new int[1];
        Double[] x = report.ReportECR('X', n);
        // Index 0 is group A (2 x 3.50 = 7.00), index 1 group B (13.50), index 7 the total 20.50.
        assertEquals(7.0, x[0], 0);
        assertEquals(13.5, x[1], 0);
        assertEquals(20.5, x[7], 0);
        Double[] z = report.ReportECR('Z', n);
        // The Z report gives the same totals as the X before it and then clears them, so the next
        // X total is 0.
        assertArrayEquals(x, z);
        assertEquals(1, n[0]);
        assertEquals(0.0, report.ReportECR('X', n)[7], 0);

        String[] line = new String[1];
        // Fiscal memory from Z 1 to Z 1 yields one line, then NextLine returns false.
        report.ReportFMByZReports("1", "1", "0");
        assertTrue(report.ReportFMByZReportsNextLine(line));
        assertTrue(line[0], line[0].matches("Z 0001 .* BONURI 1 A 7.00 B 13.50 TOTAL 20.50"));
        assertFalse(report.ReportFMByZReportsNextLine(line));
        report.ReportFMByDates("01-01-20", "31-12-99", "0");
        assertTrue(report.ReportFMByDatesNextLine(line));
        assertFalse(report.ReportFMByDatesNextLine(line));

        report.ReportPLU("1", "5", "0");
        report.ReportOperators("1", "30", true);
        report.ReportVATChages();
        report.ReportHeaderChanges();
        report.ReportEjHistory();
        report.ReportActiveProfile();

        assertEquals("0\t1", raw.ExecuteDirectIO(128, "0\\t1\\t1\\t"));
        String name = raw.ExecuteDirectIO(128, "1\\t").split("\t")[1];
        String file = new String(Base64.getDecoder().decode(raw.ExecuteDirectIO(128, "2\\t" + name + "\\t").split("\t")[1]),
                StandardCharsets.UTF_8);
        // The Z report's file is named from its number 0001 and holds both the receipt and the
        // report text.
        assertTrue(name.startsWith("Z_0001_"));
        assertTrue(file.contains("BON FISCAL NR 1") && file.contains("RAPORT Z NR 1"));
        // Asking past the only file ends with -100003.
        assertEquals(-100003, codeOf(() -> raw.ExecuteDirectIO(128, "1\\t")));
    }

    @Test
    public void receiptRules() throws Exception {
        // Selling with no receipt open is refused with -111050.
        assertEquals(-111050, codeOf(() -> rec.FiscalItemSale("1", "", "1", "0", "0")));
        assertEquals(-111003, codeOf(() -> rec.FiscalOpen("1", "1111", "1", "0", "")));
        // Operator 31 is refused with -111003, the same code as a wrong password.
        assertEquals(-111003, codeOf(() -> rec.FiscalOpen("31", "0000", "1", "0", "")));
        assertTrue(rec.FiscalOpen("1", "0000", "1", "0", ""));
        assertEquals(-111050, codeOf(() -> rec.FiscalOpen("1", "0000", "1", "0", "")));
        assertEquals(-111004, codeOf(() -> rec.FiscalItemSale("99", "", "1", "0", "0")));
        assertEquals(-111006, codeOf(() -> rec.FiscalSale("X", "6", "1.00", "1", "0", "0", "0", "0")));
        // Adjustment type 4 is not accepted on a sale line: -111007.
        assertEquals(-111007, codeOf(() -> rec.FiscalSale("X", "1", "1.00", "1", "4", "2", "0", "0")));
        rec.FiscalItemSale("4", "", "1", "1", "10");
        // PLU 4 with a 10 % surcharge: 12.00 + 1.20 = 13.20, matching the 1.2 in surcharges
        // checked at the end.
        assertEquals("13.20", rec.FiscalSubtotal("1", "1", "0", "0"));
        rec.FiscalTotal("0", "10");
        // Once payment has started no more sales are taken.
        assertEquals(-111050, codeOf(() -> rec.FiscalSale("X", "1", "1.00", "1", "0", "0", "0", "0")));
        // Only 10 of 13.20 is paid, so closing fails with -111010, and a Z report is refused while
        // the receipt stays open.
        assertEquals(-111010, codeOf(rec::FiscalClose));
        assertEquals(-111050, codeOf(() -> report.ReportECR('Z', new int[1])));
        // An empty amount pays the remainder in cash, after which the close succeeds.
        rec.FiscalTotal("0", "");
        assertTrue(rec.FiscalClose());
        assertEquals(1.2, info.GetDailyTotal_Surcharges(), 0);
    }

    /**
     * Returns the reply after its first tab, other tabs intact; -100003 marks the end and gives
     * null, and any other code fails the assertion.
     */
    private String read(int cmd, String selector) throws Exception {
        try {
            return raw.ExecuteDirectIO(cmd, selector + "\\t").split("\t", 2)[1];
        } catch (com.mirivo.fiscalprinter.SDK.FiscalException e) {
            assertEquals(-100003, e.getErrorCode());
            return null;
        }
    }
}
