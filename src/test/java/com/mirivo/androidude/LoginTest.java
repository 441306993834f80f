/*
 * Drives the login screen of MainActivity under Robolectric. A full login must store the operator,
 * password and till behind UserLogin_Frg's static getters, remove the login fragment and show the
 * pager on its third page. An empty till instead keeps the login screen and shows a snackbar.
 */
package com.mirivo.androidude;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mirivo.androidude.fragments.UserLogin_Frg;
import com.mirivo.fiscalprinter.SDK.FiscalDevice;
import com.mirivo.fiscalprinter.standin.PrinterStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 1: the app starts on the login screen; Login keeps operator, password and till and shows
 * the sale page.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Builds the activity through setup, then runs what it posted to the main looper so the login
     * fragment is in place before the test looks.
     */
    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void loginKeepsOperatorPasswordTillAndShowsTheSalePage() {
        MainActivity activity = start();
        // The static FiscalDevice.transport must hold a PrinterStandIn, which ReportPagesTest
        // later casts it to.
        assertTrue(FiscalDevice.transport instanceof PrinterStandIn);
        ViewPager pager = activity.findViewById(R.id.pageSaleMode);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof UserLogin_Frg);
        assertEquals(View.GONE, pager.getVisibility());

        ((Spinner) activity.findViewById(R.id.sp_Operator)).setSelection(1);
        ((EditText) activity.findViewById(R.id.ed_Password)).setText("0002");
        // The till field keeps to the device's tills (1 to 99999).
        ((EditText) activity.findViewById(R.id.ed_TillNumber)).setText("12345678901");
        activity.findViewById(R.id.btn_Login).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Spinner position 1 gives operator id 2, one more than the position.
        assertEquals(2, UserLogin_Frg.getSelectedOpId());
        assertEquals("0002", UserLogin_Frg.getUserPassword());
        // Eleven digits were typed and 12345 is kept: the first five, the most digits a till from
        // 1 to 99999 can have.
        assertEquals(12345, UserLogin_Frg.getTillNumber());
        // A null lookup means the login fragment was removed from the container.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void loginWithoutTillNumberStaysOnTheLoginScreen() {
        MainActivity activity = start();
        ((EditText) activity.findViewById(R.id.ed_TillNumber)).setText("");
        activity.findViewById(R.id.btn_Login).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The empty till is refused with the msg_enter_till_number snackbar, and the pager stays
        // hidden.
        assertEquals(activity.getString(R.string.msg_enter_till_number),
                ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.pageSaleMode).getVisibility());
    }
}
