/*
 * Edits one sale line on a fiscal-device sales screen. A model arrives by the local broadcast
 * "setSaleToEdit", or a default free sale is made when the page becomes visible with none, and
 * updateGUI copies it into the form. On OK, validateItem and then updateItem run, the result is
 * broadcast as "setSaleItem", and the ViewPager moves to page 2. validateItem must run first,
 * because it stores the total in the static newTotal that updateItem copies. itemToEdit and
 * newTotal are static, so all instances share them and they outlive the view.
 */
package com.mirivo.androidude.pages;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.mirivo.androidude.MainActivity;
import com.mirivo.androidude.R;
import com.mirivo.androidude.modelClass.Sales_ListModel;
import com.mirivo.androidude.util.RegExpr;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdConfig;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdInfo;

import java.util.ArrayList;
import java.util.Locale;

public class Page_EditSale_frg extends  Fragment {
    private Page_EditSale_frg_binding binder;

    private static Sales_ListModel itemToEdit;      // this property is set by Receiver when message is received
    private static Double newTotal;          //      the updatet total qty x price +/- disc / sur
    /**
     * Set by updateGUI from the item ID (0 means free sale); updateItem reads it to choose whether
     * name, VAT, department and unit come from the form or from the received model.
     */
    private boolean isFreeSale;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         binder= DataBindingUtil.inflate(inflater, R.layout.page_sale_editor_frg, container, false);

        // Registered here and removed in onDestroy, so the receiver lives as long as the fragment;
        // removed first, so a view made again does not add it twice.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mSetSaleToEditMessageReceiver);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(                 //register the local BroadcastReciever:
                mSetSaleToEditMessageReceiver, new IntentFilter("setSaleToEdit")
        );
        initializeMUnit(binder.spFreeSaleUnit);
        initializeDept(binder.spFreeSaleDept);
        binder.edFreeSaleDiscSur.setRawInputType(Configuration.KEYBOARD_12KEY);
        binder.edFreeSalePrice.setRawInputType(Configuration.KEYBOARD_12KEY);
        binder.edFreeSaleQTY.setRawInputType(Configuration.KEYBOARD_12KEY);

        return binder.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mSetSaleToEditMessageReceiver!=null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mSetSaleToEditMessageReceiver);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A failed validation sends nothing and stays on this page; any exception from parsing,
        // the device query or the ViewPager lookup is shown as a toast.
        binder.btnSaleEditOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    if(!validateItem())
                        return;

                    sendBroadCastSaleIsSet(updateItem());
                    // Page 2 of the ViewPager with id pageSaleMode is where editing returns to;
                    // Cancel goes there as well but sends nothing.
                    ViewPager vp = getActivity().findViewById(R.id.pageSaleMode);
                    vp.setCurrentItem(2);
                }catch (Exception ex){
                    postToast(ex.getMessage());
                    ex.printStackTrace();
                }
            }
        });

        binder.btnSaleEditCnackl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    ViewPager vp = getActivity().findViewById(R.id.pageSaleMode);
                    vp.setCurrentItem(2);
                }catch (Exception ex){
                    postToast(ex.getMessage());
                    ex.printStackTrace();
                }
            }
        });

    }

    /**
     * Asks the device through cmdInfo.GetValVat for each of the 7 VAT slots; a slot whose rate
     * parses to 10002 is flagged true (disabled). A value that does not parse as a number throws
     * NumberFormatException to the caller.
     */
    public static boolean[] getDisabledVAT() throws Exception {
        Double[] vatValues = new Double[7];
        boolean[] disableed = new boolean[7];
        for (int i = 0; i < 7; i++) {
            vatValues[i] = Double.parseDouble(new cmdInfo().GetValVat(i));
            disableed[i] = vatValues[i] == 10002;
        }
        return disableed;
    }

    /**
     * Checks stop at the first failure, which shows a snackbar and focuses the field at fault.
     * Price and discount/surcharge take 1 to 7 digits with up to 2 decimals, so "12.5" and "12."
     * pass while "12.345" and ".5" fail.
     */
    private boolean validateItem() throws Exception {   // main validation
        String sPrice = binder.edFreeSalePrice.getText().toString();
        String sQty = binder.edFreeSaleQTY.getText().toString();
        String sDS = binder.edFreeSaleDiscSur.getText().toString();
        boolean disabledVAT[]= getDisabledVAT();

        if(!sPrice.matches("^\\d{1,7}(\\.\\d{0,2})?$")){
            MainActivity.sb(getView(), "Wrong price value.Use 0.00 to 9999999.99.");
            binder.edFreeSalePrice.requestFocus();
            return false;
        }
        if(!sDS.matches("^\\d{1,7}(\\.\\d{0,2})?$")){
            MainActivity.sb(getView(), "Wrong discount/surcharge value.Use 0.00 to 9999999.99.");
            binder.edFreeSaleDiscSur.requestFocus();
            return false;
        }
        if(!sQty.matches(RegExpr._0_000__999999_999)){
            MainActivity.sb(getView(), "Wrong quantity value.Use 0.001 to 999999.999");
            binder.edFreeSaleQTY.requestFocus();
            return false;
        }
        // Computed before the price-type and zero quantity checks. A negative result, for example
        // an absolute discount larger than price x qty, is rejected next.
        newTotal=calcTotalAdjustment(
                Double.valueOf(sPrice),
                Double.valueOf(sQty),
                Double.valueOf(binder.edFreeSaleDiscSur.getText().toString()),
                getCorecctionType());
        if(newTotal<0){
            MainActivity.sb(getView(), "The TOTAL of item cannot be less than zero.");
            binder.edFreeSaleDiscSur.requestFocus();
            return false;
        }
        // Price type "2" lets the price go down but not above the stored item price, e.g. stored
        // 5.00 accepts 4.50 and rejects 5.01.
        if(itemToEdit.getItemPriceType().equals("2") && Double.valueOf(sPrice)>itemToEdit.getdItemPrice()){
            MainActivity.sb(getView(), "The price exceeds the maximum for the item.");
            binder.edFreeSalePrice.requestFocus();
            return false;
        }
        // Rejects a zero quantity such as 0.000, which is below 0.001.
        if(Double.valueOf(sQty)<0.001){
            MainActivity.sb(getView(), "Wrong quantity value.Use 0.001 to 999999.999");
            binder.edFreeSaleQTY.requestFocus();
            return false;
        }
        // The VAT spinner's selected id is used as slot index 0..6, matching updateGUI, which
        // selects position VAT-1; a disabled choice reopens the spinner.
        if(disabledVAT[(int)binder.spFreeSaleVAT.getSelectedItemId()]){
            MainActivity.sb(getView(), R.string.disabled_vat);
            binder.spFreeSaleVAT.performClick();
            return false;
        }
        return true;
    }
    private void sendBroadCastSaleIsSet(Sales_ListModel itemToEdit){

        Intent intent = new Intent("setSaleItem");
        intent.putExtra("saleData",itemToEdit);

        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }
    /**
     * If the fragment is no longer attached, getActivity() returns null, and the resulting
     * exception is only printed.
     */
    private void postToast(final String s) {
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getActivity(), s, Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * A programmed sale locks name, department, VAT and unit. Price type "0" also locks the price
     * and shows the fixed-price hint.
     */
    private void updateGUI(Sales_ListModel itemToEdit) {
        isFreeSale=itemToEdit.getiItemID()==0;
        if(isFreeSale)
            binder.tvSaleInfo.setText(R.string.free_sale);
        else
            binder.tvSaleInfo.setText(R.string.programed_sale);

        binder.edFreeSaleName.setEnabled(isFreeSale);
        binder.spFreeSaleDept.setEnabled(isFreeSale);
        binder.spFreeSaleVAT.setEnabled(isFreeSale);
        binder.spFreeSaleUnit.setEnabled(isFreeSale);

        binder.edFreeSaleName.setText(itemToEdit.getsItemName());
        binder.edFreeSalePrice.setText(String.valueOf((itemToEdit.getdItemPrice())));
        if(itemToEdit.getItemPriceType().equals("0")) {  //price is disabled
            binder.edFreeSalePrice.setEnabled(false);
            binder.tilFreeSalePrice.setHint(getString(R.string.price_fixed));
        }
        else{
            binder.edFreeSalePrice.setEnabled(true);
            binder.tilFreeSalePrice.setHint(getString(R.string.price));
        }
        binder.edFreeSaleQTY.setText(String.valueOf(itemToEdit.getdItemQTY()));
        // Unit and department strings are used directly as spinner positions, and the VAT string
        // is one-based, so VAT "1" selects the first entry; a non-numeric string throws
        // NumberFormatException.
        binder.spFreeSaleUnit.setSelection(Integer.valueOf(itemToEdit.getsItemMU()));
        binder.spFreeSaleVAT.setSelection(Integer.valueOf(itemToEdit.getsItemVAT())-1);
        binder.spFreeSaleDept.setSelection(Integer.valueOf(itemToEdit.getsItemDept()));
        // The switches encode the correction type the way getCorecctionType decodes it: swDiscSur
        // is on for "1" and "3", swPercAbs for "3" and "4", and both are off for "2" or "0".
        binder.swDiscSur.setChecked(itemToEdit.getsCorrectionType().equals("1") || itemToEdit.getsCorrectionType().equals("3"));
        binder.swPercAbs.setChecked(itemToEdit.getsCorrectionType().equals("3") || itemToEdit.getsCorrectionType().equals("4"));
        binder.edFreeSaleDiscSur.setText(String.valueOf(itemToEdit.getdItemDiscount()));
    }
    /**
     * Returns "0" when the discount/surcharge field is zero. Otherwise swDiscSur chooses "1"/"3"
     * over "2"/"4" and swPercAbs chooses "3"/"4" over "1"/"2". An empty field makes Double.valueOf
     * throw.
     */
    private String getCorecctionType(){
        if(Double.valueOf(binder.edFreeSaleDiscSur.getText().toString())>0)
            return binder.swDiscSur.isChecked() ?
                    binder.swPercAbs.isChecked()?"3":"1"
                    :
                    binder.swPercAbs.isChecked()?"4":"2";
        else
            return "0";
    }
    /**
     * Works in device units: each total is scaled by factorPrice from MainActivity.myFiscalDevice,
     * rounded, then divided back. "1"/"2" add or subtract discSur percent and "3"/"4" add or
     * subtract it as an amount; with factor 100, price 10, qty 2 and discSur 10 give 22.0, 18.0,
     * 30.0 and 10.0. A nonzero discSur with any other type returns 0.0.
     */
    public static Double calcTotalAdjustment(Double price, Double qty, Double discSur, String saleAdjustmentType){
        long total=0l;
        long deviceFactorPrice=(long)MainActivity.myFiscalDevice.factorPrice();
        // A zero discSur ignores the type, so type "0" gets plain price x qty here.
        if(discSur==0){
            Double dTotal = price * qty;
            return (Math.round (Math.round(dTotal*deviceFactorPrice)/(double)deviceFactorPrice*deviceFactorPrice))/(double)deviceFactorPrice;
        }

        if(saleAdjustmentType.equals("2")){
            Double dTotal = price * qty*(1-discSur/100);
            total+=(Math.round(Math.round(dTotal*deviceFactorPrice)/(double)deviceFactorPrice*deviceFactorPrice));
        }
        if(saleAdjustmentType.equals("1")){
            Double dTotal = price * qty*(1+discSur/100);
            total+=(Math.round(Math.round(dTotal*deviceFactorPrice)/(double)deviceFactorPrice*deviceFactorPrice));
        }
        if(saleAdjustmentType.equals("3")){
            Double dTotal =price * qty+discSur;
            total+=(Math.round(Math.round(dTotal*deviceFactorPrice)/(double)deviceFactorPrice*deviceFactorPrice));
        }
        if(saleAdjustmentType.equals("4")){
            Double dTotal =price * qty-discSur;
            total+=(Math.round(Math.round(dTotal*deviceFactorPrice)/(double)deviceFactorPrice*deviceFactorPrice));
        }

        return (double)total / deviceFactorPrice;
    }
    /**
     * String.format with Locale.US rounds price and adjustment to 2 decimals and qty to 3, and
     * always writes a dot, so Double.valueOf parses it under a comma-decimal locale. The total is
     * newTotal from validateItem, not recomputed from these rounded values.
     */
    private Sales_ListModel updateItem(){
        Double
                dNewPrice=Double.valueOf(binder.edFreeSalePrice.getText().toString()),
                dNewQty=Double.valueOf(binder.edFreeSaleQTY.getText().toString()),
                dTotalAdjust=Double.valueOf(binder.edFreeSaleDiscSur.getText().toString())
                ;
        Sales_ListModel returnItem=null;
        if(!isFreeSale)
            returnItem=new Sales_ListModel(itemToEdit.getiItemNum(),
                    itemToEdit.getiItemID(),
                    itemToEdit.getsItemName(),
                    itemToEdit.getsItemVAT(),
                    itemToEdit.getsItemDept(),
                    itemToEdit.getItemPriceType(),
                    Double.valueOf(String.format(Locale.US, "%.2f",dNewPrice)),
                    Double.valueOf(String.format(Locale.US, "%.3f",dNewQty)),
                    itemToEdit.getsItemMU(),
                    Double.valueOf(String.format(Locale.US, "%.2f",dTotalAdjust)),
                    getCorecctionType(),
                    newTotal,
                    false
            );
        else
            returnItem=new Sales_ListModel(itemToEdit.getiItemNum(),
                    0,// item ID 0 == free sale
                    binder.edFreeSaleName.getText().toString(),
                    String.valueOf(binder.spFreeSaleVAT.getSelectedItemPosition()+1),
                    String.valueOf(binder.spFreeSaleDept.getSelectedItemPosition()),
                    "",
                    Double.valueOf(String.format(Locale.US, "%.2f",dNewPrice)),
                    Double.valueOf(String.format(Locale.US, "%.3f",dNewQty)),
                    String.valueOf(binder.spFreeSaleUnit.getSelectedItemId()),
                    Double.valueOf(String.format(Locale.US, "%.2f",dTotalAdjust)),
                    getCorecctionType(),
                    newTotal,
                    false
            );
        return  returnItem;
    }

    /**
     * Entries run "0" to "99", so a position equals the department number that updateGUI selects
     * and updateItem stores.
     */
    private  void initializeDept(Spinner spinner){
        ArrayList<String> stringData = new ArrayList<>();
        for(int i=0;i<100;i++){
            stringData.add(String.valueOf(i));
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, stringData);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
    }
    /**
     * Unit names are read from the device into the list held by Page_EditItem_frg, only while it
     * holds fewer than 20 entries, so later calls reuse what is loaded. After a read error the
     * spinner still gets whatever the list holds, and a later call reads on from there.
     */
    private  void initializeMUnit(Spinner spinner){
        cmdConfig config = new cmdConfig();
        try {
            if(Page_EditItem_frg.unitNames.size()<20)
                for (int i=Page_EditItem_frg.unitNames.size(); i<20; i++){
                    Page_EditItem_frg.unitNames.add(config.GetUnitName(i));
                }
        }catch (Exception ex){
            postToast(ex.getMessage());
            ex.printStackTrace();
        }

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, Page_EditItem_frg.unitNames);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
    }

    /**
     * Acts only once the fragment is resumed, because updateGUI needs the binding made in
     * onCreateView. With no model received, a default free sale is made (ID 0, VAT "1", qty 1, no
     * correction); it stays in the static field, so later visits show the last item set.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed() && isVisibleToUser) {
            if(itemToEdit==null)
                itemToEdit=new Sales_ListModel(0,0,"Free Sale", "1", "0","",0.00, 1.000, "0",0.00,"0",0.0,false);
            updateGUI(itemToEdit);
        }
    }

    /** Takes the sent sale model and shows its values in the GUI. */
    private BroadcastReceiver mSetSaleToEditMessageReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // A missing extra leaves itemToEdit null and updateGUI throws; the catch shows a
                // toast, and the next time the page becomes visible the default free sale is made.
                itemToEdit= (Sales_ListModel)intent.getSerializableExtra("saleData");
                updateGUI(itemToEdit);
            }catch (Exception ex){
                postToast(ex.getMessage());
                ex.printStackTrace();
            }
        }
    };
}
