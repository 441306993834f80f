/*
 * Drives the configuration, information, service, display and data-upload calls of the cmd classes
 * against a PrinterStandIn wrapped in FiscalPrinter and set as the connected model. Each test
 * checks values read back after setting them, the error codes carried by FiscalException, or the
 * raw commands sent. The connected model, the critical-status mask and the transport are static,
 * so connect and disconnect set and clear them around every test. codeOf turns a call into its
 * error code, 0 on success, and SdkSalesTest uses it as well.
 */
package com.mirivo.fiscalprinter;

import com.mirivo.fiscalprinter.SDK.FiscalDevice;
import com.mirivo.fiscalprinter.SDK.FiscalException;
import com.mirivo.fiscalprinter.SDK.FiscalPrinter;
import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.DataWriter;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdConfig;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdDisplay;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdInfo;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdReceipt;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdService;
import com.mirivo.fiscalprinter.standin.PrinterStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

/** SDK jobs 18-22 and 29-31 (configuration, identity, service) through the cmd classes on the stand-in. */
public class SdkDeviceTest {

    /**
     * Each customCommand as "command:params" in the order sent; job30 compares it with the
     * expected upload sequence.
     */
    private final List<String> sent = new ArrayList<>();
    private PrinterStandIn device;
    private final cmdConfig config = new cmdConfig();
    private final cmdInfo info = new cmdInfo();
    private final cmdService service = new cmdService();

    @Before
    public void connect() {
        // Records every command, then lets PrinterStandIn answer it as usual.
        device = new PrinterStandIn() {
            @Override
            public synchronized String customCommand(int cmd, String params) {
                sent.add(cmd + ":" + params);
                return super.customCommand(cmd, params);
            }
        };
        MirivoFiscalDevice.setConnectedModel(new FiscalPrinter(device));
        // An all-false 8x8 mask marks no status bit as critical, so a mask left by another test
        // cannot fail commands here.
        FiscalDevice.setIsStatusCritical(new boolean[8][8]);
    }

    @After
    public void disconnect() {
        FiscalDevice.setIsStatusCritical(new boolean[8][8]);
        // Dropping the model and transport keeps a later test from reaching this test's device.
        MirivoFiscalDevice.setConnectedModel(null);
        FiscalDevice.transport = null;
    }

    @Test
    public void job18_parametersReadBackWhatWasSet() throws Exception {
        config.SetPrnQuality("3");
        config.SetBarcodePrint(false);
        config.SetPrintColumns(32);
        config.SetEcrSafeOpening(true);
        config.SetEcrAskForPassword(true);
        config.SetOperName(7, "Ana");
        config.SetOperPasw(7, "0000", "4321");
        config.SetDeptname(3, "Bauturi");
        config.SetItemGroupsname(2, "Lactate");
        config.SetUnitname(19, "cutie");
        config.SetCurrNameLocal("RON");
        config.SetPayNamePgmbl("BONURI");
        config.SetPaymentForbidden(3, true);
        config.writeKey(2, "5");
        config.setKeyDiscount_forbid(true);
        config.SetLANIP("10.0.0.7");
        config.SetWDHCPenable(false);
        config.SetAPN(1, "internet");

        // Each getter reads back what its setter wrote above.
        assertEquals(3, config.GetPrnQuality());
        assertFalse(config.GetBarcodePrint());
        assertEquals(32, config.GetPrintColumns());
        assertTrue(config.GetEcrSafeOpening());
        assertTrue(config.GetEcrAskForPassword());
        assertEquals("Ana", config.GetOperName(7));
        assertEquals("4321", config.GetOperPasw(7));
        assertEquals("Bauturi", config.GetDepartment(3));
        assertEquals("Lactate", config.GetItemGroupsname(2));
        assertEquals("cutie", config.GetUnitName(19));
        assertEquals("RON", config.GetCurrNameLocal());
        assertEquals("BONURI", config.GetPayNamePgmbl());
        assertTrue(config.GetPaymentForbidden(3));
        assertEquals("5", config.readKey(2));
        assertTrue(config.getKeyDiscount_forbid());
        assertEquals("10.0.0.7", config.GetLANIP());
        assertFalse(config.GetWDHCPenable());
        assertEquals("internet", config.GetAPN(1));
        // Stays false because no profile has been uploaded; job30 turns it true by uploading one.
        assertFalse(config.GetProfileType());
    }

    @Test
    public void job19_headerGoesThroughTheBufferIntoFiscalMemory() throws Exception {
        // Baseline of the change counter, so the check below does not depend on how many changes
        // the device starts with.
        int changes = config.GetHeaderChanges();
        for (int line = 1; line <= 10; line++) {
            config.SetHeaderLinesBuffer(line, line == 2 ? "" : "LINE " + line);
        }
        assertEquals("SC STAND-IN SRL", config.GetHeader(0));
        config.SetHeaderLinesFM();
        assertEquals("LINE 1", config.GetHeader(0));
        assertEquals(" ", config.GetHeader(1));
        assertEquals("LINE 10", config.GetHeader(9));
        // One write to fiscal memory counts as one change, however many buffered lines it carries.
        assertEquals(changes + 1, config.GetHeaderChanges());
        config.SetFooter(9, "La revedere");
        assertEquals("La revedere", config.GetFooter(9));
    }

    @Test
    public void job19_headerChangesEndAfterSixteen() throws Exception {
        // Sixteen writes are accepted on a fresh device; the seventeenth is refused with -111009.
        for (int i = 0; i < 16; i++) {
            config.SetHeaderLinesFM();
        }
        assertEquals(-111009, codeOf(config::SetHeaderLinesFM));
    }

    @Test
    public void job20_dateAndTime() throws Exception {
        // Date and time go as dd-MM-yy HH:mm:ss; the ISO date below is refused as a format error.
        config.SetDateTime("05-03-25 10:15:30");
        assertEquals(5, config.getDate().getDay());
        assertEquals(3, config.getDate().getMonth());
        assertEquals(25, config.getDate().getYear());
        assertEquals(10, config.getTime().getHour());
        assertEquals(15, config.getTime().getMin());
        assertEquals(-111002, codeOf(() -> config.SetDateTime("2025-03-05")));
    }

    @Test
    public void job21_vatRates() throws Exception {
        // SetVATRates returns how many rate changes remain, so the second call returns one less.
        int left = service.SetVATRates(new String[]{"18.50", "9.00", "5.00", "0.00", "100.02"});
        assertEquals(left - 1, service.SetVATRates(new String[]{"19.00", "9.00", "5.00", "0.00", "100.02"}));
        // Rates read back in hundredths without a point: 19.00 as "1900", 100.02 as "10002".
        assertEquals("1900", info.GetValVat(0));
        assertEquals("10002", info.GetValVat(4));
        assertEquals(2, info.GetVatChanges());
        cmdConfig.ValueVAT rates = config.GetActiveVATrates();
        // getTaxB is the second rate in hundredths, 9.00 as 900.
        assertEquals(900, rates.getTaxB(), 0);
        assertEquals(10002, rates.getTaxE(), 0);
        // A first rate of 120 is out of range and the whole set is refused with -111007.
        assertEquals(-111007, codeOf(() -> service.SetVATRates(new String[]{"120", "9", "5", "0", "0"})));
    }

    @Test
    public void job22_fiscalizationAndService() throws Exception {
        assertTrue(info.isDeviceFiscalized());
        // The last argument false leaves the user not VAT registered, as read back below.
        service.Fiscalization("99000001", "RO999", false);
        assertEquals("99000001", info.GetFMnumber());
        assertEquals("RO999", info.GetTaxNumber());
        assertFalse(info.isUserVatRegistered());
        assertTrue(service.SetIDnumber("4000000123", "Romania"));
        assertEquals("4000000123", service.GetIDnumber());

        // Factory reset is refused with -111050 until the service password has been given.
        assertEquals(-111050, codeOf(service::SetFactoryRest));
        // A wrong service password gives -111003; after SetNewServicePassword only the new one is
        // accepted.
        assertEquals(-111003, codeOf(() -> service.SetServicePassword("1111")));
        assertTrue(service.SetServicePassword("0000"));
        service.SetNewServicePassword("0000", "2468");
        assertTrue(service.SetServicePassword("2468"));
        config.SetOperName(1, "Ion");
        // The reset puts operator names back to their defaults, undoing the name set just before
        // it.
        assertTrue(service.SetFactoryRest());
        assertEquals("Operator 1", config.GetOperName(1));
        assertTrue(service.SetCloseEJ());

        service.SetDeviceMode("1");
        assertEquals(1, service.GetDeviceMode());
        service.PrintTestReceipt();
        service.SetServMessage("Revizie\nSuna 0700");
        // The message reads back with a trailing newline added.
        assertEquals("Revizie\nSuna 0700\n", service.GetServMessage());
        service.SetServiceDate("01-06-26");
        assertEquals("01-06-26", service.GetServiceDate());
        // PrintDiagnostic returns a record count that grows by six with each diagnostic printed.
        int records = Integer.parseInt(service.PrintDiagnostic());
        assertEquals(records + 6, Integer.parseInt(service.PrintDiagnostic()));
        assertEquals("1", service.FiscalMemoryTest());

        // GetStatus returns eight bytes with bit 7 set in each; the checks below test fixed bits
        // of bytes 4 and 5 as the device reports them.
        byte[] status = service.GetStatus();
        assertEquals(8, status.length);
        for (byte b : status) {
            assertTrue((b & 0x80) != 0);
        }
        assertTrue((status[5] & 0x08) != 0);
        assertTrue((status[4] & 0x06) == 0x06);
        assertFalse(info.isNoDeviceSerialNumber());
    }

    @Test
    public void job29_display() throws Exception {
        new cmdDisplay().Clear();
        new cmdDisplay().SetBkLightAutoOff("15");
        assertEquals(15, new cmdDisplay().GetBkLightAutoOff());
    }

    @Test
    public void job30_uploadGoesInPiecesOf36BetweenStartAndStopp() throws Exception {
        // 60 zero bytes encode to 80 Base64 characters, which the writer splits into pieces of 36,
        // 36 and 8.
        String data = java.util.Base64.getEncoder().encodeToString(new byte[60]);
        assertEquals(80, data.length());
        new DataWriter().writeDataBASE64(data, DataWriter.DataFileType.STAMP);
        // A STAMP upload goes out under command 203: a START frame with selector 1, the data
        // pieces, then a STOPP frame, each parameter ending in a tab.
        assertEquals(List.of("203:1\tSTART\t", "203:0\t" + data.substring(0, 36) + "\t",
                "203:0\t" + data.substring(36, 72) + "\t", "203:0\t" + data.substring(72) + "\t", "203:0\tSTOPP\t"), sent);
        // The device joins the pieces and decodes them back to the 60 bytes.
        assertEquals(60, device.getUploadedData(203).length);
        config.Stamp_Operation("1", "0");
        new DataWriter().writeDataBASE64("AAEC", DataWriter.DataFileType.PROFILE);
        assertTrue(config.GetProfileType());
        // A LOGO write is refused with -111050 until Logo_Restart is called.
        assertEquals(-111050, codeOf(() -> new DataWriter().writeData("AAEC", DataWriter.DataFileType.LOGO)));
        config.Logo_Restart();
        new DataWriter().writeData("AAEC", DataWriter.DataFileType.LOGO);
        new DataWriter().stopWrite(DataWriter.DataFileType.LOGO);
        // LOGO data is kept under command 202, decoded from the Base64 text.
        assertArrayEquals(new byte[]{0, 1, 2}, device.getUploadedData(202));
        // With throwing of codes and messages switched off, the refusal still reaches codeOf as a
        // FiscalException with -111050.
        MirivoFiscalDevice.getConnectedModel().setThrowErrorCode(false);
        MirivoFiscalDevice.getConnectedModel().setThrowErrorMessage(false);
        assertEquals(-111050, codeOf(() -> new DataWriter().writeData("AAEC", DataWriter.DataFileType.LOGO)));
    }

    @Test
    public void job31_rawCommandsAndIdentity() throws Exception {
        // The raw reply starts with a status field, then the tab-separated identity fields the
        // getters below read.
        assertEquals("0\tDP-25\tDT000125\t1.00RO\t01-01-25\t12:00", new MirivoFiscalDevice().ExecuteDirectIO(90, "0\\t\\t"));
        assertArrayEquals(new String[]{"0", "0"}, service.customCommand("255", "R\tnZreport\t\t"));
        assertEquals("DP-25", config.getConectedFDname());
        // Joins version, a dash, date and time from that reply: "1.00RO" + "-" + "01-01-25" +
        // "12:00".
        assertEquals("1.00RO-01-01-2512:00", config.getFirmwareVersion());
        assertEquals("DT000125", info.GetSerialNumber());
        assertEquals("RO12345678", info.GetTaxNumber());
        assertEquals("02000125", info.GetFMnumber());
        assertEquals(8, info.GetMaxProgrammableKeys());
        assertEquals(100000, MirivoFiscalDevice.getConnectedModel().getMaxProgrammablePLU());
        assertEquals("DP-25", MirivoFiscalDevice.getConnectedModel().detectConnectedModel());
        new MirivoFiscalDevice().close();
        // After close no device counts as connected.
        assertFalse(new MirivoFiscalDevice().isConnectedDevice());
    }

    @Test
    public void deviceErrorBecomesFiscalExceptionWithCodeAndText() {
        try {
            new MirivoFiscalDevice().ExecuteDirectIO(77, "");
            fail();
        } catch (Exception e) {
            assertEquals(-111001, ((FiscalException) e).getErrorCode());
            // The message is a space, the code, a space and the device's text.
            assertEquals(" -111001 Unknown command", e.getMessage());
        }
        // Unit 20 is out of range (-111007); a non-numeric print quality is a format error
        // (-111002).
        assertEquals(-111007, codeOf(() -> config.GetUnitName(20)));
        assertEquals(-111002, codeOf(() -> config.SetPrnQuality("high")));
    }

    @Test
    public void criticalStatusBitFailsAnyCommand() throws Exception {
        boolean[][] critical = new boolean[8][8];
        // Marks status byte 2, bit 3 as critical.
        critical[2][3] = true;
        FiscalDevice.setIsStatusCritical(critical);
        // Clear still returns normally while FiscalOpen below throws.
        new cmdDisplay().Clear();
        try {
            new cmdReceipt().FiscalOpen("1", "0000", "1", "0", "");
            fail();
        } catch (FiscalException e) {
            // A critical status bit gives code 0, and the message is that bit's English
            // description followed by a space.
            assertEquals(0, e.getErrorCode());
            assertEquals(MirivoFiscalDevice.getConnectedModel().getStatusBitDescriptionEn(2, 3) + " ", e.getMessage());
        }
        // checkFiscalReceipt still reports an open receipt after the exception.
        assertTrue(new cmdReceipt().checkFiscalReceipt());
    }

    @Test
    public void formatNumberCarriesARoundedFraction() {
        // The subclass only widens access to the protected formatNumber so the test can call it.
        var printer = new FiscalPrinter(device) {
            @Override
            protected String formatNumber(double number, int decimalPointNum) {
                return super.formatNumber(number, decimalPointNum);
            }
        };
        // Rounding 2.96 to one decimal carries into the integer part, giving 3.0; 2.75 rounds half
        // up to 2.8.
        assertEquals("3.0", printer.formatNumber(2.96, 1));
        assertEquals("2.8", printer.formatNumber(2.75, 1));
    }

    interface Call {
        Object run() throws Exception;
    }

    interface VoidCall {
        void run() throws Exception;
    }

    /**
     * Adapts a void call to the Call form, so both kinds of lambda and method reference share one
     * error check.
     */
    static int codeOf(VoidCall call) {
        return codeOf(() -> {
            call.run();
            return null;
        });
    }

    /**
     * Returns 0 when the call succeeds and the error code of a FiscalException; any other
     * exception fails the test.
     */
    static int codeOf(Call call) {
        try {
            call.run();
            return 0;
        } catch (FiscalException e) {
            return e.getErrorCode();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
