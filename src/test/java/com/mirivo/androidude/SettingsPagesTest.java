/*
 * Drives the VAT rates, header and footer, and device configuration pages of MainActivity under
 * Robolectric. Each test logs in first and then swipes the sale pager to the page it needs. Views
 * are found by their resource id names, and the checks compare the screen with values read
 * straight from the printer through cmdInfo and cmdConfig. The pages load and save on worker
 * threads that post back to the paused main looper, so the helpers either idle the looper once or
 * poll it until a condition holds. Device errors are expected as toasts read through ShadowToast,
 * and successful saves as a snackbar.
 */
package com.mirivo.androidude;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mirivo.fiscalprinter.SDK.FiscalPrinter;
import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdConfig;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdInfo;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdService;

import com.mirivo.fiscalprinter.standin.PrinterStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * Jobs 11-13: the VAT rates, header/footer and device configuration pages (pager positions 5-7)
 * on the printer stand-in, reached through the login and the pager.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {

    /**
     * Id names of the twelve checkboxes on the device configuration page. The settings test flips
     * each one, saves, and expects the same states after the page reloads; the array index links
     * each name to its entry in the saved states.
     */
    private static final String[] CHECKBOXES = {"chb_OpenDrawer", "chb_NoPasswords", "chb_AskPassVoids",
            "chb_ZReportPLUclear", "chb_MidnightWarnning", "chb_RelatedECRRep", "chb_RelatedOPERRep",
            "chb_RelatedITEMRep", "chb_RelatedDEPTRep", "chb_RelatedGrpRep", "chb_LogRep", "chb_AlteTaxePlus"};

    /**
     * Set by login(), which each test calls first. Every helper below reads the activity and pager
     * through these fields, so calling one before login fails with a NullPointerException.
     */
    private MainActivity activity;
    private ViewPager pager;

    /** Starts the app and logs in: the pager shows the sale page. */
    private void login() {
        // setup() takes the activity through create, start and resume, and the idle runs what
        // those posted before the login fields are used.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((EditText) activity.findViewById(R.id.ed_TillNumber)).setText("1");
        // The click is idled so the login has finished and the pager is on screen before it is
        // looked up.
        activity.findViewById(R.id.btn_Login).performClick();
        idle();
        pager = activity.findViewById(R.id.pageSaleMode);
    }

    /** Swipes from the page before to the page, which then gets setUserVisibleHint(true). */
    private void swipeTo(int page) {
        // Moving to the previous position first makes the final move a real page change even when
        // the pager already shows the page. For example, swipeTo(5) with the pager on 5 goes to 4
        // and then back to 5, so the page is made visible again. Each move is idled before the
        // next one.
        pager.setCurrentItem(page - 1);
        idle();
        pager.setCurrentItem(page);
        idle();
    }

    private void idle() {
        // Robolectric's paused main looper runs posted tasks only when told to; this runs the
        // tasks that are due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (the pages' worker threads post to it). */
    private void await(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked first, so one that already holds returns at once. Otherwise the
        // loop asserts the 10 second deadline, idles the looper and sleeps 20 ms before checking
        // again, so a worker that never posts ends the test with "timed out".
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(String idName) {
        // The id is looked up by name at run time, so a misspelt name gives id 0 rather than a
        // compile error. The unchecked cast takes the caller's target type, so the wrong widget
        // type fails with a ClassCastException where the result is assigned.
        return (T) activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
    }

    private String text(String idName) {
        return ((TextView) view(idName)).getText().toString();
    }

    private String snackbar() {
        // Reads the snackbar text view currently in the activity's hierarchy; it fails with a
        // NullPointerException when no such view is found.
        return ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString();
    }

    private String toastAfter(Runnable action) throws InterruptedException {
        // Clearing the recorded toasts first means the wait ends only on a toast shown by this
        // action, not on one left from an earlier step. The error reaches the toast from a worker
        // thread, so the main looper is polled until it appears.
        ShadowToast.reset();
        action.run();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    // ---- job 11: VAT rates ----

    @Test
    public void vatRatesLoadAndSaveWithANotUsedRate() throws Exception {
        login();
        swipeTo(5);
        String[] letters = {"A", "B", "C", "D", "E"};
        for (int i = 0; i < 5; i++) {
            // The device keeps each rate in hundredths as a string. A value above 9999 is expected
            // to show as not used (spinner position 0, field 0.0), and any other value as used,
            // divided by 100, so "1900" shows as "19.0".
            double rate = Double.parseDouble(new cmdInfo().GetValVat(i));
            Spinner sp = view("sp_VAT_" + letters[i]);
            assertEquals(rate > 9999 ? 0 : 1, sp.getSelectedItemPosition());
            assertEquals((rate > 9999 ? 0d : rate) / 100 + "", text("ed_VAT_" + letters[i]));
        }

        // All five rates are made used and given new values, then C alone is set back to not used,
        // so the save covers both kinds.
        String[] rates = {"21.00", "11.00", "5.00", "0.00", "7.00"};
        for (int i = 0; i < 5; i++) {
            ((Spinner) view("sp_VAT_" + letters[i])).setSelection(1);
            ((EditText) view("ed_VAT_" + letters[i])).setText(rates[i]);
        }
        ((Spinner) view("sp_VAT_C")).setSelection(0);
        // A single idle is relied on here, since the snackbar and the device values are read right
        // after it.
        view("btnSetVAT").performClick();
        idle();
        assertEquals(activity.getString(R.string.vat_saved), snackbar());
        // 21.00 is stored as 2100 hundredths, and the not used C reads back as 10002, above the
        // 9999 limit that the load treats as not used.
        assertEquals("2100", new cmdInfo().GetValVat(0));
        assertEquals("10002", new cmdInfo().GetValVat(2));

        // Leaving and re-entering the page reloads it from the device. The saved rates come back
        // in double form ("21.0"), and C comes back as not used, with its field at 0.0 and
        // disabled.
        swipeTo(4);
        swipeTo(5);
        assertEquals("21.0", text("ed_VAT_A"));
        assertEquals("7.0", text("ed_VAT_E"));
        assertEquals(0, ((Spinner) view("sp_VAT_C")).getSelectedItemPosition());
        assertEquals("0.0", text("ed_VAT_C"));
        assertFalse(view("ed_VAT_C").isEnabled());
    }

    @Test
    public void nonVatPayerSeesOnlyRateE() throws Exception {
        // Selection listeners run as on a device: only when the selection changed.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            nonVatPayerPage();
        } finally {
            // Cleared in finally so the property does not reach later tests in the same JVM, even
            // when an assertion fails.
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }

    private void nonVatPayerPage() throws Exception {
        login();
        // The device is fiscalized with the third argument false before the page is shown, and
        // rate E is read now to compare with the page afterwards.
        new cmdService().Fiscalization("02000126", "RO123456", false);
        String rateE = new cmdInfo().GetValVat(4);
        // The page is shown, left and shown again, so the checks see it after a second load, when
        // only real selection changes fire the listeners.
        swipeTo(5);
        swipeTo(4);
        swipeTo(5);

        // Rates A to D are expected forced to not used and locked, with "0.00" in the field rather
        // than the "0.0" that a loaded rate shows.
        for (String l : new String[]{"A", "B", "C", "D"}) {
            assertEquals(0, ((Spinner) view("sp_VAT_" + l)).getSelectedItemPosition());
            assertFalse(view("sp_VAT_" + l).isEnabled());
            assertEquals("0.00", text("ed_VAT_" + l));
            assertFalse(view("ed_VAT_" + l).isEnabled());
        }
        // Only E stays editable, relabelled and marked used, with the device's rate in the same
        // hundredths-to-double form as the first test.
        assertEquals("NEPLATITOR TVA N", text("tv_VAT_E"));
        assertEquals(1, ((Spinner) view("sp_VAT_E")).getSelectedItemPosition());
        assertTrue(view("sp_VAT_E").isEnabled());
        assertTrue(view("ed_VAT_E").isEnabled());
        assertEquals(Double.parseDouble(rateE) / 100 + "", text("ed_VAT_E"));
    }

    // ---- job 12: header and footer ----

    @Test
    public void headerSavedAfterTheWarningAndReadBack() throws Exception {
        login();
        swipeTo(6);
        // The page shows how many of the 16 header changes are left, which is 16 minus the count
        // the device reports as used.
        int remaining = Integer.parseInt(text("tv_RemainingChanges"));
        assertEquals(16 - new cmdConfig().GetHeaderChanges(), remaining);
        for (int i = 1; i <= 10; i++) {
            ((EditText) view("ed_header" + i)).setText("HEADER LINE " + i);
        }

        view("btn_setHeader").performClick();
        idle();
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        // Saving first asks for confirmation, and the warning text is the alert string followed
        // directly by the remaining count.
        assertTrue(shadowOf(warning).getMessage().toString().contains(activity.getString(R.string.msg_changing_header_alert) + remaining));
        // Only the positive button writes the header, and the counter then drops by one.
        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(activity.getString(R.string.msg_header_saved), snackbar());
        assertEquals(String.valueOf(remaining - 1), text("tv_RemainingChanges"));

        for (int i = 1; i <= 10; i++) {
            ((EditText) view("ed_header" + i)).setText("");
        }
        // Reading runs on a worker thread, so the test waits for the tenth line to fill before
        // checking all ten.
        view("btn_readHeader").performClick();
        await(() -> !text("ed_header10").isEmpty());
        for (int i = 1; i <= 10; i++) {
            assertEquals("HEADER LINE " + i, text("ed_header" + i));
        }
        // Reading back uses no change, so the counter stays one below its starting value.
        assertEquals(String.valueOf(remaining - 1), text("tv_RemainingChanges"));
    }

    @Test
    public void footerSavedAndReadBack() throws Exception {
        login();
        swipeTo(6);
        for (int i = 1; i <= 10; i++) {
            ((EditText) view("ed_footer" + i)).setText("FOOTER LINE " + i);
        }
        // Unlike the header, the footer is written without a confirmation dialog, so one idle
        // brings the snackbar.
        view("btn_setFooter").performClick();
        idle();
        assertEquals(activity.getString(R.string.msg_footer_saved), snackbar());

        for (int i = 1; i <= 10; i++) {
            ((EditText) view("ed_footer" + i)).setText("");
        }
        view("btn_readFooter").performClick();
        await(() -> !text("ed_footer10").isEmpty());
        for (int i = 1; i <= 10; i++) {
            assertEquals("FOOTER LINE " + i, text("ed_footer" + i));
        }
    }

    // ---- job 13: device configuration ----

    @Test
    public void deviceSettingsSavedAndLoadedBack() throws Exception {
        login();
        cmdConfig config = new cmdConfig();
        swipeTo(7);
        String logNumber = config.GetEcrLogNumber();
        // The page loads its configuration on a worker thread, so the test waits until the logical
        // number field matches the device before comparing the midnight checkbox.
        await(() -> text("ed_LogicalNuber").equals(logNumber));
        boolean midnight = config.GetEcrMidnightWarning();
        assertEquals(midnight, ((CheckBox) view("chb_MidnightWarnning")).isChecked());

        ((EditText) view("ed_LogicalNuber")).setText("7");
        ((EditText) view("ed_BarcodeMask")).setText("22");
        ((Spinner) view("sp_BarcodeCnt")).setSelection(2);
        ((Spinner) view("sp_AutoOff")).setSelection(5);
        ((Spinner) view("sp_LightOff")).setSelection(3);
        // Each checkbox is set to the opposite of its current state and the new state is kept in
        // saved, so the test works whatever the device held before.
        boolean[] saved = new boolean[CHECKBOXES.length];
        for (int i = 0; i < CHECKBOXES.length; i++) {
            CheckBox box = view(CHECKBOXES[i]);
            saved[i] = !box.isChecked();
            box.setChecked(saved[i]);
        }
        view("btn_SetDevSetting").performClick();
        idle();
        assertEquals("Device configuration is saved...", snackbar());
        assertEquals(!midnight, config.GetEcrMidnightWarning());
        // Spinner position 2 is expected to be stored as a barcode count of 3, and the reload
        // below shows it as the item "3".
        assertEquals(3, config.GetEcrNumberBarcode());

        // other values on screen, then the page loads the device's again
        ((EditText) view("ed_LogicalNuber")).setText("");
        ((EditText) view("ed_BarcodeMask")).setText("");
        ((Spinner) view("sp_BarcodeCnt")).setSelection(0);
        ((Spinner) view("sp_AutoOff")).setSelection(0);
        ((Spinner) view("sp_LightOff")).setSelection(0);
        // Every field and checkbox is set away from the saved values, so the checks after the
        // reload prove the values came from the device and not from the old screen.
        for (String id : CHECKBOXES) {
            ((CheckBox) view(id)).toggle();
        }
        swipeTo(6);
        swipeTo(7);
        await(() -> text("ed_LogicalNuber").equals("7"));
        assertEquals("22", text("ed_BarcodeMask"));
        assertEquals("3", ((Spinner) view("sp_BarcodeCnt")).getSelectedItem());
        assertEquals("5", ((Spinner) view("sp_AutoOff")).getSelectedItem());
        assertEquals("3", ((Spinner) view("sp_LightOff")).getSelectedItem());
        for (int i = 0; i < CHECKBOXES.length; i++) {
            // The checkbox name is the assertion message, so a failure names the box.
            assertEquals(CHECKBOXES[i], saved[i], ((CheckBox) view(CHECKBOXES[i])).isChecked());
        }
    }

    // ---- the error path of each page: a device error shows as a toast ----

    @Test
    public void deviceErrorsShowAsToasts() throws Exception {
        login();
        // all 16 header changes used up after the header page was built: Read header shows it
        for (int i = 0; i < 16; i++) {
            new cmdConfig().SetHeaderLinesFM();
        }
        swipeTo(5);
        ((EditText) view("ed_VAT_A")).setText("120.00");
        // The device refuses 120.00; the toast carries its message, and rate A is still 1900.
        assertTrue(toastAfter(() -> view("btnSetVAT").performClick()).contains("Value out of range"));
        assertEquals("1900", new cmdInfo().GetValVat(0));

        swipeTo(6);
        view("btn_readHeader").performClick();
        // Read header refreshes the counter from the device, which now has no changes left.
        await(() -> text("tv_RemainingChanges").equals("0"));
        view("btn_setHeader").performClick();
        idle();
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        // The warning still appears, and confirming it brings the device's full-memory error as a
        // toast while the counter stays at 0.
        assertTrue(toastAfter(() -> warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick())
                .contains("Fiscal memory is full"));
        assertEquals("0", text("tv_RemainingChanges"));

        // The stand-in takes every setting; this device refuses to write them.
        MirivoFiscalDevice.setConnectedModel(new FiscalPrinter(new PrinterStandIn() {
            @Override
            public synchronized String customCommand(int cmd, String params) {
                // Every other command, and command 255 with parameters that do not start with W,
                // goes to the inherited handler, so the page still loads its values.
                return cmd == 255 && params.startsWith("W") ? "-111050" : super.customCommand(cmd, params);
            }
        }));
        swipeTo(7);
        // The test waits until the page shows this device's logical number, 1.
        await(() -> text("ed_LogicalNuber").equals("1"));
        ((EditText) view("ed_LogicalNuber")).setText("7");
        assertTrue(toastAfter(() -> view("btn_SetDevSetting").performClick())
                .contains("Command not allowed in the current state"));
        // The refused write leaves the device's logical number unchanged.
        assertEquals("1", new cmdConfig().GetEcrLogNumber());
    }
}
