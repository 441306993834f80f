/*
 * Fragment page that sends report commands to a fiscal printer through SDK command objects and
 * shows the outcome. onCreateView inflates the page binding, and onViewCreated wires three
 * buttons: a PLU range report, an operator range report, and a report chosen from a spinner. Every
 * handler catches exceptions and routes the message through postToast, which moves to the UI
 * thread. One spinner choice opens a dialog that reads GetnZreport for a default range. It then
 * prints that range of non-fiscal receipts from the electronic journal on a worker thread, behind
 * a progress dialog with a cancel button, and ends with a snackbar showing the returned count.
 */
package com.mirivo.androidude.pages;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.mirivo.androidude.MainActivity;
import com.mirivo.androidude.R;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdConfig;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdEJournal;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdInfo;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdReceipt;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdReport;
import com.google.android.material.snackbar.Snackbar;

public class Page_OtherReports_frg extends Fragment {

    /**
     * Assigned in onCreateView and read by every listener set in onViewCreated, so it depends on
     * the framework calling onCreateView first.
     */
    private Page_OtherReports_frg_binding binder;
    /**
     * Created once per fragment instance and reused by every click; myConf only supplies currency
     * names to CicoReport.
     */
    private final cmdReport myRep = new cmdReport();
    private final cmdConfig myConf = new cmdConfig();

    public Page_OtherReports_frg() {
        super();
    }

    //=================================================================================================

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binder = DataBindingUtil.inflate(inflater, R.layout.page_other_reports, container, false);
        return binder.getRoot();
    }

    //=================================================================================================

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Print PLU report
        binder.btnPLUreport.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                try {
                    // Clamps a reversed range: with from 20 and to 5, the "to" field becomes 20
                    // and the report covers only 20. Empty or non-numeric text makes
                    // Integer.valueOf throw NumberFormatException, which the catch below turns
                    // into a toast.
                    if (Integer.valueOf(binder.edToPLU.getText().toString()) < Integer.valueOf(binder.edFromPLU.getText().toString())) {
                        binder.edToPLU.setText(binder.edFromPLU.getText());
                    }
                    // The report type is the row id of the selected spinner item, converted to
                    // text.
                    myRep.ReportPLU(binder.edFromPLU.getText().toString(),binder.edToPLU.getText().toString(),
                            String.valueOf(binder.spPLUrepType.getSelectedItemId()) );
                }catch (Exception e){
                    postToast(e.getMessage());
                    e.printStackTrace();
                }
            }
        });

        // Print operator report
        binder.btnOperReport.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                try {
                    // Same clamp as the PLU report, applied to the operator id range before the
                    // command is sent.
                    if (Integer.valueOf(binder.edToOperID.getText().toString()) < Integer.valueOf(binder.edFromOperID.getText().toString())) {
                        binder.edToOperID.setText(binder.edFromOperID.getText());
                    }
                    // The checkbox state is passed unchanged as the third argument.
                    myRep.ReportOperators(binder.edFromOperID.getText().toString(), binder.edToOperID.getText().toString(),
                            binder.chkClearRegisters.isChecked());
                    // The confirmation snackbar appears only when ReportOperators returns without
                    // throwing; the PLU handler shows none.
                    MainActivity.sb(getView(), R.string.confirm);
                }catch (Exception e){
                    postToast(e.getMessage());
                    e.printStackTrace();
                }
            }
        });

        // Print other reports
        binder.btnPrintOtherReports.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                try {
                    // The selected row id is cast to int and dispatched; ids outside 0 to 5 match
                    // no case, and the click does nothing.
                    switch ((int) binder.spECRReports.getSelectedItemId()) {
                        case 0:
                            CicoReport();
                            break;
                        case 1:
                            myRep.ReportVATChages();
                            break;
                        case 2:
                            myRep.ReportHeaderChanges();
                            break;
                        case 3:
                            // Unlike the other cases, nothing prints here; printing starts only
                            // when the user confirms the dialog.
                            new PrintRangeOfNonFiscalRec(getActivity()).show();
                            break;
                        case 4:
                            myRep.ReportActiveProfile();
                            break;
                        case 5:
                            myRep.ReportEjHistory();
                            break;
                    }
                }catch (Exception e){
                    postToast(e.getMessage());
                    e.printStackTrace();
                }
            }
        });


    }

    //=================================================================================================

    // Prints the cash in/cash out totals for the local and foreign currency as a non-fiscal receipt
    private void CicoReport() throws Exception {
        // CashInCashOut fills these arrays, and indices 0, 1 and 2 are printed below as the safe
        // sum, the cash-in total and the cash-out total.
        String[] localStat = new String[3];
        String[] foreignStat = new String[3];
        cmdReceipt nf = new cmdReceipt();

        // An already open non-fiscal receipt is closed with false first, so the NonFiscalOpen call
        // below starts a new one.
        if(nf.checkNonFiscalReceipt()) nf.NonFiscalClose(false);

        // Both totals are read with a zero amount before the receipt opens, the boolean choosing
        // local (false) or foreign (true) currency.
        nf.CashInCashOut(0d, false, localStat);
        nf.CashInCashOut(0d, true, foreignStat);

        String curr = " " + myConf.GetCurrNameLocal();

        nf.NonFiscalOpen();
        // The title line sets '1' in the first and fifth flag positions, while every body line
        // passes all '0'.
        nf.PrintNonFiscalText("Cash in/Cash out", '1', '0', '0', '0', '1', '0');
        nf.PrintNonFiscalText("Cash in safe sum: "+localStat[0]+curr, '0', '0', '0', '0', '0', '0');
        nf.PrintNonFiscalText("Total sum of cash in operations: "+localStat[1]+curr, '0', '0', '0', '0', '0', '0');
        nf.PrintNonFiscalText("Total sum of cash out operations: "+localStat[2]+curr, '0', '0', '0', '0', '0', '0');

        // Reassigned so that the next three lines carry the foreign currency name instead of the
        // local one.
        curr = " " + myConf.GetCurrNameForeign();

        nf.PrintNonFiscalText("Cash in safe sum: "+foreignStat[0]+curr, '0', '0', '0', '0', '0', '0');
        nf.PrintNonFiscalText("Total sum of cash in operations: "+foreignStat[1]+curr, '0', '0', '0', '0', '0', '0');
        nf.PrintNonFiscalText("Total sum of cash out operations: "+foreignStat[2]+curr, '0', '0', '0', '0', '0', '0');

        // The receipt is closed with true between two paper feeds, one line before it and four
        // after.
        nf.PaperFeed(1);
        nf.NonFiscalClose(true);
        nf.PaperFeed(4);
    }

    //=================================================================================================

    private void postToast(String message){
        // Toasts must be shown on the UI thread, and one caller is the background print thread,
        // which may end after the page has left its activity.
        final Activity activity = getActivity();
        // A null activity means the page is detached, so the message is dropped instead of
        // touching a missing context.
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    //=================================================================================================

// region Print range of non-fiscal receipts
    //==========================================================================================================

    public class PrintRangeOfNonFiscalRec extends Dialog implements View.OnClickListener {

        /**
         * The confirm and cancel buttons both route to this dialog's onClick.
         */
        private Button yes, no;
        /**
         * Boxed so that it stays null when the query in onCreate throws, which leaves the upper
         * bound field empty.
         */
        private Integer lastZreportNum;
        private EditText edFrom, edTo;

        public PrintRangeOfNonFiscalRec(Activity a) {
            super(a);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Android requires requestWindowFeature before setContentView, so this order must be
            // kept.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_non_fiscal_range);
            yes = findViewById(R.id.btnPrintNonFiscDoc);
            no = findViewById(R.id.btnPrintNonFiscDoc_Cancel);

            edFrom = findViewById(R.id.ed_FromZ);
            edTo = findViewById(R.id.ed_ToZ);

            try{
                // The number returned by GetnZreport becomes the default upper bound. If the query
                // throws, the message is toasted and the dialog still opens with no upper bound.
                lastZreportNum = Integer.valueOf(new cmdInfo().GetnZreport());
            }catch (Exception e){
                e.printStackTrace(); postToast(e.getMessage());
            }

            // The range defaults to running from 1 up to the number returned by GetnZreport.
            edFrom.setText("1");
            edTo.setText(lastZreportNum == null ? "" : String.valueOf(lastZreportNum));

            yes.setOnClickListener(this);
            no.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Both buttons dismiss the dialog; on confirm, an empty or non-numeric field throws
            // NumberFormatException after trim, which is toasted, and the dialog closes anyway.
            switch (v.getId()) {
                //----------------------------------------------------------------------------------
                case R.id.btnPrintNonFiscDoc:
                    try{
                        // PrintNonFiscal returns as soon as its worker thread starts, so dismiss
                        // runs while printing continues.
                        PrintNonFiscal(Integer.valueOf(edFrom.getText().toString().trim()), Integer.valueOf(edTo.getText().toString().trim()));
                    }catch (Exception e){
                        postToast(e.getMessage());
                        e.printStackTrace();
                    }
                    dismiss();
                    break;
                //----------------------------------------------------------------------------------
                case R.id.btnPrintNonFiscDoc_Cancel:
                    dismiss();
                    break;
                //----------------------------------------------------------------------------------
                default:
                    break;
            }
        }

//----------------------------------------------------------------------------------------------------------

        public void PrintNonFiscal(int fromDoc, int toDoc) {
            final cmdEJournal myEJ = new cmdEJournal();
            // The static user-break flag is reset before each run so that an earlier cancel does
            // not carry over; the cancel button below sets it to true.
            cmdEJournal.setUserBreak(false);

            ProgressDialog progress = new ProgressDialog(getContext());
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setIndeterminate(false);
            // Back and outside taps cannot close the progress dialog; only the cancel button or
            // the worker's finally block do.
            progress.setCancelable(false);
            progress.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cmdEJournal.setUserBreak(true);
                    dialog.dismiss();
                }
            });

            int startDoc = 0;
            int endDoc = 0;
            Boolean byNum = true;

            if (byNum) {
                startDoc = fromDoc;
                endDoc = toDoc;
            }

            if (byNum) progress.setTitle(R.string.title_printing_documents_by_num);
            progress.show();

            // A one-element array lets the worker thread store the count that the UI runnable
            // reads later, since captured locals must be effectively final.
            final int[] receivedCnt = new int[1];
            // Final copies are needed so the anonymous Runnable can capture these values.
            final int finalStartDoc = startDoc;
            final int finalEndDoc = endDoc;
            final Boolean finalByNum = byNum;

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (finalByNum) {
                            cmdEJournal.ParamEJ pr = new cmdEJournal.ParamEJ();
                            pr.setDocNumStart(finalStartDoc);
                            pr.setDocNumEnd(finalEndDoc);
                            // The returned count is the number later appended to the snackbar
                            // message.
                            receivedCnt[0] = myEJ.PrintDocumentsByNumbersRangeEJ(cmdEJournal.EjDocType.nonfiscal_receipts, pr);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        postToast(e.getMessage());
                        // Returning here skips the snackbar, but the finally block still closes
                        // the progress dialog.
                        return;
                    } finally {
                        progress.dismiss();
                    }

                    // The snackbar is posted back to the UI thread because this code runs on the
                    // worker thread, unless the page has left its activity.
                    final Activity activity = getActivity();
                    if (activity == null) return;
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            // The view is gone once the page is destroyed, and Snackbar.make needs
                            // a view to attach to.
                            if (getView() == null) return;
                            // The count is appended right after the message text; for example, a
                            // count of 7 adds "7" to the end.
                            Snackbar.make(getView(), getString(R.string.msg_doc_printed) + receivedCnt[0], Snackbar.LENGTH_LONG).setAction("Action", null).show();
                        }
                    });
                }
            }).start();
        }
    }

}
