/*
 * Drives the sale pages of MainActivity through SaleUi: logging in with an operator and a till
 * number, entering PLUs, tapping rows, clicking buttons and answering dialogs. Each test then
 * checks the rows and their printed state, the total field, snackbar messages and the printer
 * itself, through cmdReceipt, cmdInfo, cmdItems and the text that SaleUi.journal() returns. One
 * test swaps the connected device for a PrinterStandIn subclass that answers one command with an
 * error. The tests that change sale settings or the default locale restore them in finally blocks.
 */
package com.mirivo.androidude.pages;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mirivo.androidude.R;
import com.mirivo.androidude.fragments.UserLogin_Frg;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdInfo;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdItems;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdReceipt;
import com.mirivo.fiscalprinter.SDK.FiscalPrinter;
import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;
import com.mirivo.fiscalprinter.standin.PrinterStandIn;

import org.junit.Test;

import java.util.Locale;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 2-10: the sale list, the sale editor and the sale settings, from MainActivity and the login on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SalePagesTest {

    @Test
    public void job2_sellProgrammedPlu() throws Exception {
        // The journal shows these login arguments as OPERATOR 2 and CASA 3, and the sale page is
        // expected at pager position 2.
        SaleUi ui = new SaleUi().login(2, "3");
        assertEquals(2, ui.page());
        // PLU 1 is PAINE at 3.50, so two of them and then one more make 7.00 plus 3.50, the 10.50
        // total.
        ui.addPlu("1", "2", 0, "0.00");
        ui.addPlu("1", "1", 0, "0.00");
        assertEquals("PAINE", ui.row(0).getsItemName());
        assertEquals(3.50, ui.row(0).getdItemPrice(), 0);
        assertEquals("10.50", ui.text(R.id.tv_SaleTOTAL));
        ui.sale();
        assertTrue(ui.row(1).isItemPrinted());
        // Total pays the amount typed in the type picked; the payment dialog asks for the rest.
        Spinner type = ui.v(R.id.sp_PaymentType);
        // Position 1 of the payment type is Card. Typing 5 in the total field pays 5 by card, and
        // the payment dialog offers the rest: 10.50 minus 5 = 5.50.
        type.setSelection(1);
        assertEquals("Card", type.getSelectedItem());
        ui.text(R.id.tv_SaleTOTAL, "5");
        ui.click(R.id.btn_Total);
        Dialog d = ui.dialog();
        assertEquals("5.50", ((EditText) d.findViewById(R.id.ed_setPayment_Tendered)).getText().toString());
        ((Spinner) d.findViewById(R.id.sp_setPaymentType)).setSelection(0);
        // The rest is paid with type 0, which the journal prints as NUMERAR, and the closed
        // receipt leaves no rows.
        d.findViewById(R.id.btn_setPaymentOK).performClick();
        ui.settle();
        assertEquals(0, ui.rows());
        String j = SaleUi.journal();
        // (?s) lets .* cross line breaks, so the pattern fixes only the order of the lines it
        // names.
        assertTrue(j, j.matches("(?s).*OPERATOR 2 .*CASA 3\nPAINE\n  2.000 x 3.50 = 7.00 A\nPAINE\n.*TOTAL 10.50\nCARD 5.00\nNUMERAR 5.50\n.*"));
    }

    @Test
    public void job3_freeSaleThroughTheEditor() throws Exception {
        // The editor is expected to accept the dot-separated values typed below even under a
        // decimal-comma locale; the finally puts the default back to Locale.US even when the sale
        // fails.
        Locale.setDefault(new Locale("ro", "RO")); // decimal comma
        try {
            freeSale();
        } finally {
            Locale.setDefault(Locale.US);
        }
    }

    private static void freeSale() throws Exception {
        SaleUi ui = new SaleUi().login(1, "1");
        ui.click(R.id.btn_AddToSale);
        assertEquals(3, ui.page());
        ui.text(R.id.ed_freeSaleName, "Servicii");
        ui.text(R.id.ed_FreeSalePrice, "10.00");
        ui.text(R.id.ed_FreeSaleQTY, "1.5");
        ((Spinner) ui.v(R.id.sp_FreeSaleVAT)).setSelection(1);
        ui.text(R.id.ed_FreeSaleDiscSur, "10");
        ui.click(R.id.btn_SaleEditOK);
        assertEquals(2, ui.page());
        // 1.5 at 10.00 is 15.00, and a discount field of 10 takes off 1.50, giving the 13.50 row
        // total and the REDUCERE line; VAT position 1 prints as B.
        assertEquals(13.50, ui.row(0).getdItemTotal(), 0);
        ui.sale();
        ui.total();
        String j = SaleUi.journal();
        assertTrue(j, j.contains("Servicii\n  1.500 x 10.00 = 15.00 B\n  REDUCERE 1.50\nTOTAL 13.50\n"));
    }

    @Test
    public void job4_editAndDeleteUnprintedRows() throws Exception {
        SaleUi ui = new SaleUi().login(1, "1");
        ui.addPlu("2", "1", 0, "0.00");
        ui.addPlu("3", "1", 0, "0.00");
        // Tapping an unprinted row and choosing the positive button opens it in the editor on page
        // 3, with the programmed price locked; the negative button on row 1 below deletes that row
        // instead.
        ui.tapRow(0);
        ui.button(ui.dialog(), BUTTON_POSITIVE);
        ui.settle();
        assertEquals(3, ui.page());
        assertFalse(ui.v(R.id.ed_FreeSalePrice).isEnabled());
        ui.text(R.id.ed_FreeSaleQTY, "3");
        ui.click(R.id.btn_SaleEditOK);
        assertEquals(2, ui.page());
        ui.tapRow(1);
        ui.button(ui.dialog(), BUTTON_NEGATIVE);
        ui.settle();
        assertEquals(1, ui.rows());
        assertEquals(3.0, ui.row(0).getdItemQTY(), 0);
        // Three of PLU 2 at 7.20 each make 21.60, and since nothing was printed no fiscal receipt
        // is open.
        assertEquals("21.60", ui.text(R.id.tv_SaleTOTAL));
        assertFalse(new cmdReceipt().checkFiscalReceipt());
    }

    @Test
    public void job5_voidPrintedRows() throws Exception {
        SaleUi ui = new SaleUi().login(1, "1");
        ui.addPlu("1", "1", 0, "0.00");
        ui.addPlu("2", "2", 0, "0.00");
        ui.addPlu("3", "1", 0, "0.00");
        ui.sale();
        // Tapping a printed row and confirming does not edit it. Instead a void row with id -4 is
        // added at the end, here index 3, and 16.90 is the total without PLU 1's 3.50.
        ui.tapRow(0);
        ui.button(ui.dialog(), BUTTON_POSITIVE);
        ui.settle();
        assertEquals(-4, ui.row(3).getiItemID());
        assertEquals("16.90", ui.text(R.id.tv_SaleTOTAL));
        ui.list().setItemChecked(1, true);
        ui.list().setItemChecked(2, true);
        ui.idle();
        // Voiding the two checked rows adds two more void rows, six rows in all, and brings both
        // the screen total and the device subtotal to zero.
        ui.click(R.id.btn_Void);
        ui.button(ui.dialog(), BUTTON_POSITIVE);
        assertEquals(6, ui.rows());
        assertEquals("0.00", ui.text(R.id.tv_SaleTOTAL));
        assertEquals(0.0, new cmdReceipt().GetSubtotal(), 0);
    }

    @Test
    public void voidOfAPluSoldAtItsOwnPrice() throws Exception {
        SaleUi ui = new SaleUi().login(1, "1");
        // PLU 6 is programmed at 4.50, and its row's price is then changed to 2.00 in the editor
        // before printing.
        new cmdItems().SetItem("6", "CIOCOLATA", "1", "1", "1", "1", "4.50", "", "", "0", "", "", "", "");
        ui.addPlu("6", "1", 0, "0.00");
        ui.tapRow(0);
        ui.button(ui.dialog(), BUTTON_POSITIVE);
        ui.settle();
        ui.text(R.id.ed_FreeSalePrice, "2.00");
        ui.click(R.id.btn_SaleEditOK);
        ui.sale();
        assertEquals(2.00, new cmdReceipt().GetSubtotal(), 0);
        ui.tapRow(0);
        ui.button(ui.dialog(), BUTTON_POSITIVE);
        ui.settle();
        // The void takes back the 2.00 actually sold, not the programmed 4.50, so the subtotal
        // returns to 0.
        assertEquals(-4, ui.row(1).getiItemID());
        assertEquals(0.0, new cmdReceipt().GetSubtotal(), 0);
    }

    @Test
    public void totalWithNoAmountEndsWhenTheOwedSumCannotBeRead() {
        SaleUi ui = new SaleUi().login(1, "1");
        // The device now answers command 76 with an error code and passes every other command to
        // the inherited handler.
        MirivoFiscalDevice.setConnectedModel(new FiscalPrinter(new PrinterStandIn() {
            @Override
            public synchronized String customCommand(int cmd, String params) {
                return cmd == 76 ? "-111050" : super.customCommand(cmd, params);
            }
        }));
        ui.addPlu("1", "1", 0, "0.00");
        // With the total field empty, the Total button has no amount of its own, so the device's
        // error ends the payment and shows in the snackbar with its code.
        ui.text(R.id.tv_SaleTOTAL, "");
        ui.click(R.id.btn_Total);
        ui.settle();
        assertEquals(" -111050 Command not allowed in the current state", ui.snack());
    }

    @Test
    public void job6_subtotalAndSubtotalWithDiscount() throws Exception {
        SaleUi ui = new SaleUi().login(1, "1");
        ui.addPlu("4", "1", 0, "0.00");
        ui.sale();
        // Subtotal adds a row with id -3 after the printed PLU 4 row; PLU 4 costs 12.00.
        ui.click(R.id.btn_STL);
        assertEquals(-3, ui.row(1).getiItemID());
        assertEquals("12.00", ui.text(R.id.tv_SaleTOTAL));
        ui.menu(R.id.mnu_SaleSetDiscSur);
        Dialog d = ui.dialog();
        ((EditText) d.findViewById(R.id.edSTLDiscSur)).setText("10");
        // A discount of 10 on the 12.00 subtotal gives a third row of 10.80 (12.00 minus 1.20),
        // and the device subtotal matches it.
        d.findViewById(R.id.btnSTLDiscSurOK).performClick();
        ui.idle();
        assertEquals(10.80, ui.row(2).getdItemTotal(), 0);
        assertEquals("10.80", ui.text(R.id.tv_SaleTOTAL));
        assertEquals(10.80, new cmdReceipt().GetSubtotal(), 0);
    }

    @Test
    public void job7_cancelTheSale() throws Exception {
        SaleUi ui = new SaleUi().login(1, "1");
        ui.addPlu("1", "1", 0, "0.00");
        ui.sale();
        // Cancelling a printed sale annuls the receipt. The expected result is no rows, a zero
        // total, one annulled receipt on the device, and BON ANULAT with the 3.50 in the journal.
        ui.click(R.id.btn_CancelSale);
        ui.button(ui.dialog(), BUTTON_POSITIVE);
        ui.settle();
        assertEquals(0, ui.rows());
        assertEquals("0.00", ui.text(R.id.tv_SaleTOTAL));
        assertFalse(new cmdReceipt().checkFiscalReceipt());
        assertEquals("1", new cmdInfo().GetNumberOfAnnulledReceipts());
        assertTrue(SaleUi.journal().contains("BON ANULAT 3.50"));
    }

    @Test
    public void job8_cashInAndOut() {
        SaleUi ui = new SaleUi().login(1, "1");
        // The reports join their lines with \n\r. After 30 is taken out, the safe holds 100 minus
        // 30 = 70, while the IN sum stays 100.
        assertEquals("Cash in safe:100.00\n\r Sum of Cash IN:100.00\n\r Sum of Cash OUT:0.00", cash(ui, "100", false));
        assertEquals("Cash in safe:70.00\n\r Sum of Cash IN:100.00\n\r Sum of Cash OUT:30.00", cash(ui, "30", true));
    }

    private static String cash(SaleUi ui, String sum, boolean out) {
        // Opens the cash dialog from the menu, enters the sum and picks cash out only when asked,
        // since the first call gets cash in without any click.
        ui.menu(R.id.mnu_SaleSetCashInOut);
        Dialog d = ui.dialog();
        ((EditText) d.findViewById(R.id.ed_set_cio_sum)).setText(sum);
        if (out) {
            d.findViewById(R.id.btnrad_set_cash_out).performClick();
        }
        d.findViewById(R.id.btn_set_cio_OK).performClick();
        Dialog result = ui.dialog();
        // The result dialog's message is read before its positive button closes it.
        String text = ((TextView) result.findViewById(android.R.id.message)).getText().toString();
        ui.button(result, BUTTON_POSITIVE);
        return text;
    }

    @Test
    public void job9_cashierClientCifAndFiscalText() throws Exception {
        SaleUi ui = new SaleUi().login(1, "1");
        ui.menu(R.id.mnu_SaleSetCashier);
        Dialog d = ui.dialog();
        ((Spinner) d.findViewById(R.id.sp_cashierOperator)).setSelection(4);
        ((EditText) d.findViewById(R.id.ed_cashierPOSNumber)).setText("");
        // With an empty POS number, OK is refused and the dialog stays open; operator position 4
        // later prints as OPERATOR 5.
        d.findViewById(R.id.btn_cashierOK).performClick();
        assertTrue(d.isShowing());
        ((EditText) d.findViewById(R.id.ed_cashierPOSNumber)).setText("7");
        d.findViewById(R.id.btn_cashierOK).performClick();
        ui.menu(R.id.mnu_SaleSetClientCIF);
        d = ui.dialog();
        ((EditText) d.findViewById(R.id.ed_clientTaxNumber)).setText(" RO999 ");
        d.findViewById(R.id.chk_clientPrintInvoice).performClick();
        // The spaces around the tax number are dropped in the journal, and the invoice checkbox
        // adds the FACTURA line.
        d.findViewById(R.id.btn_clientOK).performClick();
        ui.menu(R.id.mnu_SaleSetFreeFiscText);
        d = ui.dialog();
        ((EditText) d.findViewById(R.id.ed_FreeFiscalText)).setText("Multumim");
        d.findViewById(R.id.btn_freetxtOK).performClick();
        // The sale settings page and back: the sale page keeps the cashier and the client.
        ((ViewPager) ui.v(R.id.pageSaleMode)).setCurrentItem(4, false);
        ui.idle();
        ((ViewPager) ui.v(R.id.pageSaleMode)).setCurrentItem(2, false);
        ui.idle();
        ui.addPlu("1", "1", 0, "0.00");
        ui.sale();
        ui.total();
        String j = SaleUi.journal();
        // The pattern fixes the order: operator and till, FACTURA, the client's CIF, the free
        // text, then the first item.
        assertTrue(j, j.matches("(?s).*OPERATOR 5 .*CASA 7\nFACTURA\nCIF CLIENT: RO999\nMultumim\nPAINE\n.*"));
    }

    @Test
    public void job10_exitToLoginAndLogInAgain() throws Exception {
        SaleUi ui = new SaleUi().login(1, "1");
        ui.menu(R.id.mnu_SaleExitToHome);
        // The fragment container is expected to hold UserLogin_Frg again, with the sale pager
        // gone.
        assertTrue(ui.a.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof UserLogin_Frg);
        assertEquals(View.GONE, ui.v(R.id.pageSaleMode).getVisibility());
        // Logging in again with other numbers shows in the journal as OPERATOR 3 and CASA 2.
        ui.login(3, "2");
        assertEquals(2, ui.page());
        ui.addPlu("1", "1", 0, "0.00");
        ui.sale();
        ui.total();
        assertTrue(SaleUi.journal().contains("OPERATOR 3 Operator 3  CASA 2\n"));
    }

    @Test
    public void job10_saleSettings() throws Exception {
        SaleUi ui = new SaleUi().login(1, "1");
        try {
            ui.addPlu("1", "1", 0, "0.00");
            // With nothing printed, Subtotal is only expected to turn the total red and open no
            // receipt.
            ui.click(R.id.btn_STL);
            assertEquals(Color.RED, ((TextView) ui.v(R.id.tv_SaleTOTAL)).getCurrentTextColor());
            assertFalse(new cmdReceipt().checkFiscalReceipt());

            // With AddToSaleImmediately on, a new row prints at once while the earlier row stays
            // unprinted.
            setting(ui, R.id.chb_AddToSaleImmediately, true);
            ui.addPlu("2", "1", 0, "0.00");
            assertTrue(ui.row(1).isItemPrinted());
            assertFalse(ui.row(0).isItemPrinted());

            // With StlBtnPrintItems on, Subtotal first prints the pending row and then adds the
            // subtotal row at index 2: 3.50 + 7.20 = 10.70.
            setting(ui, R.id.chb_StlBtnPrintItems, true);
            ui.click(R.id.btn_STL);
            assertTrue(ui.row(0).isItemPrinted());
            assertEquals(10.70, ui.row(2).getdItemTotal(), 0);
        } finally {
            // Both settings are switched off whatever happened above.
            setting(ui, R.id.chb_AddToSaleImmediately, false);
            setting(ui, R.id.chb_StlBtnPrintItems, false);
        }
    }

    private static void setting(SaleUi ui, int id, boolean on) {
        ui.menu(R.id.mnu_SaleSettings);
        assertEquals(4, ui.page());
        CheckBox box = ui.v(id);
        // Clicking only when the state differs lets the call be repeated safely, and performClick,
        // unlike setChecked, also runs the click listener.
        if (box.isChecked() != on) {
            box.performClick();
        }
        ((ViewPager) ui.v(R.id.pageSaleMode)).setCurrentItem(2);
        ui.idle();
    }

    @Test
    public void unknownPluGivesAnErrorAndNoRow() {
        SaleUi ui = new SaleUi().login(1, "1");
        // PLU 99 is not programmed, so the device's error code and text reach the snackbar and no
        // row is added.
        ui.addPlu("99", "1", 0, "0.00");
        assertEquals(0, ui.rows());
        assertEquals(" -111004 PLU not programmed", ui.snack());
    }

    @Test
    public void negativeTotalsAndDisabledVatAreRefused() {
        SaleUi ui = new SaleUi().login(1, "1");
        // PLU 1 costs 3.50, and with 4 and "5.00" as the last two arguments the test expects the
        // zero total error.
        ui.addPlu("1", "1", 4, "5.00");
        assertEquals(ui.a.getString(R.string.zero_total_error), ui.snack());

        ui.text(R.id.ed_AddSale, "");
        ui.click(R.id.btn_AddToSale);
        ui.text(R.id.ed_FreeSalePrice, "10.00");
        ((Spinner) ui.v(R.id.sp_FreeSaleVAT)).setSelection(5);
        // VAT position 5 is expected to be a disabled rate, refused before any row is made.
        ui.click(R.id.btn_SaleEditOK);
        assertEquals(ui.a.getString(R.string.disabled_vat), ui.snack());
        ((Spinner) ui.v(R.id.sp_FreeSaleVAT)).setSelection(0);
        ui.text(R.id.ed_FreeSaleDiscSur, "20");
        ((Switch) ui.v(R.id.sw_PercAbs)).setChecked(true);
        // With the switch on, 20 off a 10.00 price is expected to give a negative total, so the
        // editor stays on page 3 and no row is added.
        ui.click(R.id.btn_SaleEditOK);
        assertEquals("The TOTAL of item cannot be less than zero.", ui.snack());
        assertEquals(3, ui.page());
        assertEquals(0, ui.rows());
    }

    @Test
    public void aRowTheDeviceRefusesStaysUnprinted() {
        SaleUi ui = new SaleUi().login(1, "1");
        ui.click(R.id.btn_AddToSale);
        ui.text(R.id.ed_freeSaleName, "");
        ui.text(R.id.ed_FreeSalePrice, "1.00");
        // A free sale with an empty name is accepted on screen but refused by the device when
        // printed.
        ui.click(R.id.btn_SaleEditOK);
        ui.click(R.id.btn_SaleItems);
        Dialog d = ui.dialog();
        // The print run's error dialog is titled "PLU cannot be sold". Its negative button leaves
        // the row unprinted and puts the device's syntax error in the snackbar.
        assertEquals("PLU cannot be sold", ((TextView) d.findViewById(R.id.alertTitle)).getText().toString());
        ui.button(d, BUTTON_NEGATIVE);
        ui.settle();
        assertFalse(ui.row(0).isItemPrinted());
        assertEquals(" -111002 Syntax error in the parameters", ui.snack());
        try {
            setting(ui, R.id.chb_StlBtnPrintItems, true);
            // Subtotal with StlBtnPrintItems on tries the refused row again and is expected to
            // show a red total while the row stays unprinted.
            ui.click(R.id.btn_STL);
            assertEquals(Color.RED, ((TextView) ui.v(R.id.tv_SaleTOTAL)).getCurrentTextColor());
            assertFalse(ui.row(0).isItemPrinted());
        } finally {
            setting(ui, R.id.chb_StlBtnPrintItems, false);
        }
    }

    @Test
    public void stopEndsThePrintRun() throws Exception {
        SaleUi ui = new SaleUi().login(1, "1");
        ui.click(R.id.btn_AddToSale);
        ui.text(R.id.ed_freeSaleName, "");
        ui.text(R.id.ed_FreeSalePrice, "1.00");
        ui.click(R.id.btn_SaleEditOK);
        ui.addPlu("1", "1", 0, "0.00");
        ui.click(R.id.btn_SaleItems);
        // Here the dialog's positive button ends the run, so the PLU 1 row after the refused one
        // is not printed and the device subtotal stays 0.
        ui.button(ui.dialog(), BUTTON_POSITIVE);
        ui.settle();
        assertFalse(ui.row(1).isItemPrinted());
        assertEquals(0.0, new cmdReceipt().GetSubtotal(), 0);
    }

    @Test
    public void quantityOutOfRangeKeepsTheDialogOpen() {
        SaleUi ui = new SaleUi().login(1, "1");
        ui.text(R.id.ed_AddSale, "1");
        ui.click(R.id.btn_AddToSale);
        Dialog d = ui.dialog();
        // Each value breaks the range in the message: 0.000 is below 0.001, 1000000 is above
        // 999999.999, and 1.0001 has a fourth decimal.
        for (String qty : new String[]{"0.000", "1000000", "1.0001"}) {
            ((EditText) d.findViewById(R.id.ed_setNewQTY)).setText(qty);
            d.findViewById(R.id.btn_setQTYOK).performClick();
            ui.idle();
            assertTrue(d.isShowing());
            assertEquals("Wrong quantity value.Use 0.001 to 999999.999", ui.snack());
        }
        // Cancelling the quantity dialog adds no row.
        d.findViewById(R.id.btn_setQTYCancel).performClick();
        ui.settle();
        assertEquals(0, ui.rows());
    }
}
