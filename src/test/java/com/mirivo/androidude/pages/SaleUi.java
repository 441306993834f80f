package com.mirivo.androidude.pages;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.mirivo.androidude.MainActivity;
import com.mirivo.androidude.R;
import com.mirivo.androidude.modelClass.Sales_ListModel;
import com.mirivo.fiscalprinter.SDK.FiscalException;
import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Test helper: MainActivity, login, the sale page's views, its dialogs and the device's journal. */
class SaleUi {

    final MainActivity a;
    private Dialog seen;
    private final java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();

    SaleUi() {
        // Activities of earlier tests stay alive: a new LocalBroadcastManager leaves their pages'
        // receivers behind.
        try {
            Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /** Logs in with the operator (1..30), password "0000" and the till; the sale page shows. */
    SaleUi login(int operator, String till) {
        ((Spinner) v(R.id.sp_Operator)).setSelection(operator - 1);
        text(R.id.ed_Password, "0000");
        text(R.id.ed_TillNumber, till);
        click(R.id.btn_Login);
        return this;
    }

    @SuppressWarnings("unchecked")
    <T extends View> T v(int id) {
        return (T) a.findViewById(id);
    }

    void text(int id, String s) {
        ((EditText) v(id)).setText(s);
    }

    String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    void click(int id) {
        v(id).performClick();
        idle();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until cond holds; the pages' worker threads post to it. */
    void waitUntil(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 5000;
        while (!cond.getAsBoolean()) {
            assertTrue("timed out; snackbar: " + snack(), System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        idle();
    }

    /** Waits until the worker threads the pages started have ended. */
    void settle() {
        waitUntil(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getName().startsWith("Thread-") && !before.contains(t) && t.isAlive()));
    }

    /** The next dialog shown (progress dialogs aside), once its worker thread waits for it. */
    Dialog dialog() {
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d != seen && d.isShowing() && !(d instanceof ProgressDialog);
        });
        seen = ShadowDialog.getLatestDialog();
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        return seen;
    }

    void button(Dialog d, int which) {
        ((AlertDialog) d).getButton(which).performClick();
        idle();
    }

    /** Picks an item of the sale page's menu. */
    void menu(int itemId) {
        click(R.id.btn_SaleMenu);
        ListView list = find(shadowOf(a.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((android.view.MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                list.performItemClick(null, i, itemId);
                idle();
                return;
            }
        }
        throw new AssertionError("no menu item");
    }

    /** PLU number, Add, then quantity and adjustment in the dialog and OK. */
    void addPlu(String plu, String qty, int adjType, String adjValue) {
        text(R.id.ed_AddSale, plu);
        click(R.id.btn_AddToSale);
        Dialog d = dialog();
        ((EditText) d.findViewById(R.id.ed_setNewQTY)).setText(qty);
        ((Spinner) d.findViewById(R.id.sp_AddToSaleAdjType)).setSelection(adjType);
        ((EditText) d.findViewById(R.id.ed_AddToSaleDiscSur)).setText(adjValue);
        d.findViewById(R.id.btn_setQTYOK).performClick();
        settle();
    }

    ListView list() {
        return v(R.id.lv_SaleList);
    }

    Sales_ListModel row(int i) {
        return (Sales_ListModel) list().getAdapter().getItem(i);
    }

    int rows() {
        return list().getAdapter().getCount();
    }

    void tapRow(int i) {
        list().performItemClick(null, i, i);
        idle();
    }

    /** Sale: prints the pending rows; waits for the worker to finish. */
    void sale() {
        click(R.id.btn_SaleItems);
        settle();
    }

    /** Total, paying the amount shown with the payment type picked (cash); waits for the close. */
    void total() {
        click(R.id.btn_Total);
        settle();
    }

    int page() {
        return ((ViewPager) v(R.id.pageSaleMode)).getCurrentItem();
    }

    /** The text of the last snackbar shown. */
    String snack() {
        TextView[] last = new TextView[1];
        visit(a.getWindow().getDecorView(), last);
        return last[0] == null ? null : last[0].getText().toString();
    }

    private static void visit(View view, TextView[] last) {
        if (view.getId() == R.id.snackbar_text) {
            last[0] = (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visit(((ViewGroup) view).getChildAt(i), last);
            }
        }
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T t = find(((ViewGroup) view).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The text of every journal document of the device (command 125 through the SDK). */
    static String journal() throws Exception {
        MirivoFiscalDevice raw = new MirivoFiscalDevice();
        raw.ExecuteDirectIO(125, "4\\t0\\t\\t\\t");
        StringBuilder doc = new StringBuilder();
        try {
            for (String r = raw.ExecuteDirectIO(125, "1\\t"); r.startsWith("0\t"); r = raw.ExecuteDirectIO(125, "1\\t")) {
                doc.append(r.substring(2)).append('\n');
            }
        } catch (FiscalException e) {
            // -100003 after the last line
        }
        return doc.toString();
    }
}
