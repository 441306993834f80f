package com.mirivo.androidude;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.snackbar.Snackbar;
import com.mirivo.androidude.fragments.UserLogin_Frg;
import com.mirivo.androidude.pages.Page_ANAF;
import com.mirivo.androidude.pages.Page_DeviceConfiguration_frg;
import com.mirivo.androidude.pages.Page_EditSale_frg;
import com.mirivo.androidude.pages.Page_HeaderFooter_frg;
import com.mirivo.androidude.pages.Page_JE_Reading_frg;
import com.mirivo.androidude.pages.Page_OtherReports_frg;
import com.mirivo.androidude.pages.Page_SaleSettings_frg;
import com.mirivo.androidude.pages.Page_Sales_frg;
import com.mirivo.androidude.pages.Page_VATSs_frg;
import com.mirivo.fiscalprinter.SDK.FiscalPrinter;
import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;
import com.mirivo.fiscalprinter.standin.PrinterStandIn;

/**
 * The app's start: connects the driver to the fiscal device and shows the login screen in
 * fragment_container. The login shows the pager pageSaleMode with the pages of {@link Pages}.
 */
public class MainActivity extends AppCompatActivity {

    public static MirivoFiscalDevice myFiscalDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // There is no printer here: the driver talks to the printer stand-in of stubs/.
        MirivoFiscalDevice.setConnectedModel(new FiscalPrinter(new PrinterStandIn()));
        myFiscalDevice = new MirivoFiscalDevice();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new UserLogin_Frg()).commit();
        }
    }

    /**
     * Shows a message at the bottom of the screen; may be called from any thread.
     */
    public static void sb(View view, int resId) {
        view.post(() -> Snackbar.make(view, resId, Snackbar.LENGTH_LONG).show());
    }

    public static void sb(View view, String text) {
        view.post(() -> Snackbar.make(view, text, Snackbar.LENGTH_LONG).show());
    }

    /**
     * The pages of pageSaleMode, one a position. FragmentPagerAdapter calls setUserVisibleHint,
     * on which the pages load their data.
     */
    public static class Pages extends FragmentPagerAdapter {

        public Pages(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0: return new Page_OtherReports_frg();
                case 1: return new Page_JE_Reading_frg();
                case 2: return new Page_Sales_frg();
                case 3: return new Page_EditSale_frg();
                case Page_Sales_frg.FRAGMET_SALES_SETTINGS: return new Page_SaleSettings_frg();
                case 5: return new Page_VATSs_frg();
                case 6: return new Page_HeaderFooter_frg();
                case 7: return new Page_DeviceConfiguration_frg();
                default: return new Page_ANAF(); // 8
            }
        }

        @Override
        public int getCount() {
            return 9;
        }
    }
}
