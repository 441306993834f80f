/*
 * Shows two check boxes from page_settings and keeps their state in static fields, so the chosen
 * values outlive both the fragment and its view and can be read without an instance. onCreateView
 * inflates the layout, copies the current static values into the boxes, then attaches listeners
 * that write each change straight back.
 */
package com.mirivo.androidude.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.mirivo.androidude.R;

/**
 * Sale settings, pager page 4: print the pending rows on subtotal, and send each row to the
 * printer as soon as it is added. Page_Sales_frg reads both through the static getters.
 */
public class Page_SaleSettings_frg extends Fragment {

    /**
     * Static booleans start false, so both options are off after each process start; nothing in
     * this class saves them.
     */
    private static boolean stlBtnPrintItems;
    private static boolean addToSaleImmediately;

    private Page_Settings_frg_binding binder;

    public static boolean isStlBtnPrintItems() {
        return stlBtnPrintItems;
    }

    public static boolean isAddToSaleImmediately() {
        return addToSaleImmediately;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binder = DataBindingUtil.inflate(inflater, R.layout.page_settings, container, false);

        // The boxes are filled before the listeners are attached, so setting these initial values
        // does not trigger a write-back.
        binder.chbStlBtnPrintItems.setChecked(stlBtnPrintItems);
        binder.chbAddToSaleImmediately.setChecked(addToSaleImmediately);
        binder.chbStlBtnPrintItems.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                stlBtnPrintItems = isChecked;
            }
        });
        binder.chbAddToSaleImmediately.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                addToSaleImmediately = isChecked;
            }
        });
        return binder.getRoot();
    }
}
