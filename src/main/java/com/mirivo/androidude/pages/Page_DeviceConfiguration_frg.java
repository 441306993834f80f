/*
 * Fragment page that fills a settings form from the getters of cmdConfig and cmdDisplay, and
 * writes the form back through their setters when the set button is tapped. Reading starts in
 * setUserVisibleHint each time the page becomes visible while resumed: a modal progress dialog is
 * shown, a background thread pulls every value into one-element arrays, and a runnable posted to
 * the UI thread copies them into the views. Saving runs on the UI thread inside the click listener
 * installed in onViewCreated. binder is assigned in onCreateView and is used by both paths, and
 * failures on either path are shown through postToast.
 */
package com.mirivo.androidude.pages;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.mirivo.androidude.R;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdConfig;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdDisplay;
import com.google.android.material.snackbar.Snackbar;

public class Page_DeviceConfiguration_frg extends Fragment {
    /**
     * One instance serves both the background read and the save handler.
     */
    private cmdConfig myConfig = new cmdConfig();
    /**
     * Shown when a read starts and dismissed in the read thread's finally block, so it closes
     * whether the read succeeds or fails.
     */
    private ProgressDialog progress;
    private Page_DeviceConfiguration_frg_binding binder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binder=DataBindingUtil.inflate(inflater,R.layout.page_device_config,container,false);
        return binder.getRoot();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binder.btnSetDevSetting.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // If any setter throws, the rest are skipped and no snackbar appears, although the
                // calls made before the failing one have already run.
                try
                {
                    // Free-text fields and spinners are sent as strings. For a spinner the
                    // selected item's text is passed, not its position.
                    myConfig.SetEcrLogNumber(binder.edLogicalNuber.getText().toString());
                    myConfig.SetEcrScaleBarMask(binder.edBarcodeMask.getText().toString());
                    myConfig.SetEcrNumberBarcode(binder.spBarcodeCnt.getSelectedItem().toString());
                    myConfig.SetAutoPowerOff(binder.spAutoOff.getSelectedItem().toString());
                    // The backlight timeout goes through a cmdDisplay object created for this
                    // call, not through myConfig.
                    cmdDisplay disp=new cmdDisplay();
                    disp.SetBkLightAutoOff(binder.spLightOff.getSelectedItem().toString());

                    // Each check box's isChecked value goes to exactly one boolean setter, in the
                    // same pairing that the read path uses in reverse.
                    myConfig.SetEcrSafeOpening(binder.chbOpenDrawer.isChecked());
                    myConfig.SetEcrAskForPassword(binder.chbNoPasswords.isChecked());
                    myConfig.SetEcrAskForVoidPassword(binder.chbAskPassVoids.isChecked());
                    myConfig.SetEcrPluDailyClearing(binder.chbZReportPLUclear.isChecked());
                    myConfig.SetEcrMidnightWarning(binder.chbMidnightWarnning.isChecked());
                    myConfig.SetEcrConnectedCashReport(binder.chbRelatedECRRep.isChecked());
                    myConfig.SetEcrConnectedOperReport(binder.chbRelatedOPERRep.isChecked());
                    myConfig.SetEcrConnectedPluSalesReport(binder.chbRelatedITEMRep.isChecked());
                    myConfig.SetEcrConnectedDeptReport(binder.chbRelatedDEPTRep.isChecked());
                    myConfig.SetEcrConnectedGroupsReport(binder.chbRelatedGrpRep.isChecked());
                    myConfig.SetEcrLogReport(binder.chbLogRep.isChecked());
                    myConfig.SetAlteTaxePlus(binder.chbAlteTaxePlus.isChecked());

                    Snackbar.make(view, "Device configuration is saved...", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                }
                catch (Exception e) {
                    postToast(e.getMessage());
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Requiring isResumed means onCreateView has already assigned binder. Because the check
        // runs on every visibility change, the form is re-read each time the page is shown again.
        if (isResumed() && isVisibleToUser) {
            progress = ProgressDialog.show(this.getContext(), "Device settings","Please wait...", true);
            // The anonymous runnables can only capture effectively final locals, so each value
            // travels in a one-element array. The thread writes every slot before it posts the UI
            // runnable that reads them.
            final String[]sLogicalNuber=new String[]{""};
            final String[]sBarcodeMask=new String[1];
            final int[]iBarcodeCnt=new int[1];
            final int[]iAutoOff=new int[1];
            final int[]iLightOff=new int[1];
            final boolean[]bOpenDrawer=new boolean[1];
            final boolean[]bNoPasswords=new boolean[1];
            final boolean[]bAskPassVoids=new boolean[1];
            final boolean[]bZReportPLUclear=new boolean[1];
            final boolean[]bMidnightWarnning=new boolean[1];
            final boolean[]bRelatedECRRep=new boolean[1];
            final boolean[]bRelatedOPERRep=new boolean[1];
            final boolean[]bRelatedITEMRep=new boolean[1];
            final boolean[]bRelatedDEPTRep=new boolean[1];
            final boolean[]bRelatedGrpRep=new boolean[1];
            final boolean[]bLogRep=new boolean[1];
            final boolean[]bAlteTaxePlus=new boolean[1];

            Thread readDevTh=new Thread(new Runnable() {
                @Override
                public void run() {
                    try
                    {
                        sLogicalNuber[0]=myConfig.GetEcrLogNumber();
                        sBarcodeMask[0]=myConfig.GetEcrScaleBarMask();
                        // The stored count is shifted down by one to become a spinner position, so
                        // a count of 1 selects position 0 and a count of 3 selects position 2.
                        iBarcodeCnt[0]=myConfig.GetEcrNumberBarcode()-1;
                        // The auto-off and backlight values are used directly as spinner
                        // positions, with no offset.
                        iAutoOff[0]=myConfig.GetAutoPowerOff();
                        iLightOff[0]=new cmdDisplay().GetBkLightAutoOff();
                        bOpenDrawer[0]=myConfig.GetEcrSafeOpening();
                        bNoPasswords[0]=myConfig.GetEcrAskForPassword();
                        bAskPassVoids[0]=myConfig.GetEcrAskForVoidPassword();
                        bZReportPLUclear[0]=myConfig.GetEcrPluDailyClearing();
                        bMidnightWarnning[0]=myConfig.GetEcrMidnightWarning();
                        bRelatedECRRep[0]=myConfig.GetEcrConnectedCashReport();
                        bRelatedOPERRep[0]=myConfig.GetEcrConnectedOperReport();
                        bRelatedITEMRep[0]=myConfig.GetEcrConnectedPluSalesReport();
                        bRelatedDEPTRep[0]=myConfig.GetEcrConnectedDeptReport();
                        bRelatedGrpRep[0]=myConfig.GetEcrConnectedGroupsReport();
                        bLogRep[0]=myConfig.GetEcrLogReport();
                        bAlteTaxePlus[0]=myConfig.GetAlteTaxePlus();

                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        postToast(e.getMessage());
                        // Returning here skips the UI update, so the form keeps its earlier
                        // contents. The finally block still dismisses the dialog.
                        return;
                    }finally {
                        progress.dismiss();
                    }
                    // Views can be changed only on the UI thread, hence the post. By the time this
                    // runs, the dialog has already been dismissed.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binder.edLogicalNuber.setText(sLogicalNuber[0]);
                            binder.edBarcodeMask.setText(sBarcodeMask[0]);
                            binder.spBarcodeCnt.setSelection(iBarcodeCnt[0]);
                            binder.spAutoOff.setSelection(iAutoOff[0]);
                            binder.spLightOff.setSelection(iLightOff[0]);
                            binder.chbOpenDrawer.setChecked(bOpenDrawer[0]);
                            binder.chbNoPasswords.setChecked(bNoPasswords[0]);
                            binder.chbAskPassVoids.setChecked(bAskPassVoids[0]);
                            binder.chbZReportPLUclear.setChecked(bZReportPLUclear[0]);
                            binder.chbMidnightWarnning.setChecked(bMidnightWarnning[0]);
                            binder.chbRelatedECRRep.setChecked(bRelatedECRRep[0]);
                            binder.chbRelatedOPERRep.setChecked(bRelatedOPERRep[0]);
                            binder.chbRelatedITEMRep.setChecked(bRelatedITEMRep[0]);
                            binder.chbRelatedDEPTRep.setChecked(bRelatedDEPTRep[0]);
                            binder.chbRelatedGrpRep.setChecked(bRelatedGrpRep[0]);
                            binder.chbLogRep.setChecked(bLogRep[0]);
                            binder.chbAlteTaxePlus.setChecked(bAlteTaxePlus[0]);
                        }
                    });
                }
            });
            readDevTh.start();
        }
    }
    /**
     * Can be called from any thread, because the toast is always built and shown on the UI thread.
     */
    private void postToast(String message) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
