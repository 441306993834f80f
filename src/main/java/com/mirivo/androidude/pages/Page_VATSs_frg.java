/*
 * Edits five VAT rate slots, A to E, of a fiscal printer through the SDK's cmdInfo and cmdService
 * classes, while slots F and G stay locked. onCreateView inflates page_vats into the shared binder
 * field, which every later callback reads, so it must run first. onViewCreated wires the save
 * button, which sends A to E through SetVATRates, and five spinners whose item 1 enables the
 * matching field. setUserVisibleHint reloads the slots whenever the page is both visible and
 * resumed, and folds the page to slot E alone when isUserVatRegistered is false.
 */
package com.mirivo.androidude.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.mirivo.androidude.MainActivity;
import com.mirivo.androidude.R;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdInfo;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdService;

public class Page_VATSs_frg extends Fragment {


    private Page_VATs_frg_binding binder;
    private cmdService myConfig = new cmdService();
    private cmdInfo    myInfo= new cmdInfo();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binder= DataBindingUtil.inflate(inflater, R.layout.page_vats, container, false);

        // F and G are pinned to spinner item 1 and locked; the save handler never reads them.
        binder.spVATF.setSelection(1);
        binder.spVATF.setEnabled(false);
        binder.spVATG.setSelection(1);
        binder.spVATG.setEnabled(false);

        return binder.getRoot();
    }

    /***
     * Fit elements
     * */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //region Init buttons

        binder.btnSetVAT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // F and G always disabled
                String taxes[] = new String[]{
                        binder.edVATA.getText().toString(),
                        binder.edVATB.getText().toString(),
                        binder.edVATC.getText().toString(),
                        binder.edVATD.getText().toString(),
                        binder.edVATE.getText().toString()
                };
                // A spinner on item 0 marks its slot unused, and the fixed string "100.02" is sent
                // in place of the field text; an active slot sends its raw text as typed, empty
                // text included.
                if(binder.spVATA.getSelectedItemId()==0)  taxes[0]="100.02";
                if(binder.spVATB.getSelectedItemId()==0)  taxes[1]="100.02";
                if(binder.spVATC.getSelectedItemId()==0)  taxes[2]="100.02";
                if(binder.spVATD.getSelectedItemId()==0)  taxes[3]="100.02";
                if(binder.spVATE.getSelectedItemId()==0)  taxes[4]="100.02";

                // Any exception from SetVATRates skips the confirmation snackbar and shows a long
                // toast with its message instead.
                try {
                    myConfig.SetVATRates(taxes);
                    // Save ok
                    MainActivity.sb(getView(),R.string.vat_saved);
                } catch (Exception e) {
                    // Save error
                    e.printStackTrace();
                    postToast(e.getMessage());
                }

            }
        });

        //endregion

        //region Mark inactive vat

        binder.spVATA.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Item 1 enables the field and any other item disables it, the same for B to E. It
            // also fires after the setSelection calls in setUserVisibleHint, which is how a
            // reloaded active slot gets its field enabled.
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                binder.edVATA.setEnabled(binder.spVATA.getSelectedItemId()==1);
            }
            public void onNothingSelected(AdapterView<?> parent) {            }
        });
        binder.spVATB.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                binder.edVATB.setEnabled(binder.spVATB.getSelectedItemId()==1);
            }
            public void onNothingSelected(AdapterView<?> parent) {            }
        });
        binder.spVATC.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                binder.edVATC.setEnabled(binder.spVATC.getSelectedItemId()==1);
            }
            public void onNothingSelected(AdapterView<?> parent) {            }
        });

        binder.spVATD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                binder.edVATD.setEnabled(binder.spVATD.getSelectedItemId()==1);
            }
            public void onNothingSelected(AdapterView<?> parent) {            }
        });
        binder.spVATE.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                binder.edVATE.setEnabled(binder.spVATE.getSelectedItemId()==1);
            }
            public void onNothingSelected(AdapterView<?> parent) {            }
        });
        //endregion

    }

    /***
     * Read VAT Values from cmd
     * @param isVisibleToUser true for visible and otherwise
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        final Double[] rates = new Double[7];
        EditText[] edVats=new EditText[5];
        Spinner[] spVats=new Spinner[5];

        // The isResumed check keeps binder from being read before onCreateView, since the hint can
        // arrive before the view exists; hiding the page does nothing.
        if (isResumed() && isVisibleToUser) {
            try {
                // Create arrays, for loop fill in
                edVats[0]= binder.edVATA;
                edVats[1]= binder.edVATB;
                edVats[2]= binder.edVATC;
                edVats[3]= binder.edVATD;
                edVats[4]= binder.edVATE;
                spVats[0]= binder.spVATA;
                spVats[1]= binder.spVATB;
                spVats[2]= binder.spVATC;
                spVats[3]= binder.spVATD;
                spVats[4]= binder.spVATE;

                for (int i = 0; i < 5; i++)
                {
                    // A value that does not parse throws, which stops the loop, leaves the
                    // remaining slots as they were and ends in a toast.
                    rates[i] = Double.parseDouble(new cmdInfo().GetValVat(i));

                    // Raw values above 9999 mark an unused slot: shown as 0, spinner item 0, field
                    // disabled.
                    if (rates[i]>9999){
                        // Not used VAT
                        rates[i]=0d;
                        spVats[i].setSelection(0);
                        edVats[i].setEnabled(false);
                    }else{
                        spVats[i].setSelection(1);
                    }
                    // Division by 100 gives the shown rate, e.g. raw 1900 shows "19.0" and an
                    // unused slot "0.0", in Double's own string form.
                    edVats[i].setText(rates[i]/100 + ""); // To double
                }
                //check if is registered VAT Payer
                if(!myInfo.isUserVatRegistered()){
                    //compacting view, set only E
                    //region disable unused tax fields
                    for (EditText a:edVats){
                        // For a non-registered payer every field is set to "0.00" and locked and
                        // every spinner set to item 0 and locked, before slot E alone is restored.
                        a.setEnabled(false);
                        a.setText("0.00");
                    }
                    //endregion
                    //region disable unused tax spinners
                    for (Spinner a:spVats){
                        a.setSelection(0);
                        a.setEnabled(false);
                    }
                    //endregion
                    binder.tvVATE.setText("NEPLATITOR TVA N");
                    //re-enable VATE field
                    binder.spVATE.setEnabled(true);
                    //restore VATE value
                    binder.edVATE.setText(rates[4] /100 + ""); // To double
                    //make VATE active on spinner
                    binder.spVATE.setSelection(1);
                    // Slot E gets back its loaded value, e.g. raw 900 shows "9.0", with spinner
                    // item 1 and an enabled field, so a save then sends the fixed string for A to
                    // D.
                    binder.edVATE.setEnabled(true);
                }



            } catch (Exception e) {
                // Fields filled before the failure keep their new values.
                postToast(e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /***
     *  Post toast message on UI from background thread
     */
    private void postToast(final String message) {
        // Posts through the hosting activity's UI thread so it can be called from any thread,
        // which needs the fragment to be attached.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(),message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
