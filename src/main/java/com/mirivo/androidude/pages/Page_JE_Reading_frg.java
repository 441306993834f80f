/*
 * Screen for fetching documents through a cmdEJournal instance, printing them, and saving the
 * fetched text to a ".je" file. The user picks either a date-time range or number ranges, which
 * checkRange and setVarsByNumbers turn into a cmdEJournal.ParamEJ. The read and print buttons each
 * start a worker thread that calls the SDK while a per-run progress dialog is shown. Results go
 * back to the main thread through runOnUiThread, where the text monitor fills and the save button
 * is enabled. Saving opens a FileSelector whose listener calls SaveToJEFile, which writes the
 * monitor text.
 */
package com.mirivo.androidude.pages;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.mirivo.androidude.R;
import com.mirivo.androidude.fileselector.FileOperation;
import com.mirivo.androidude.fileselector.FileSelector;
import com.mirivo.androidude.fileselector.FileUtils;
import com.mirivo.androidude.fileselector.OnHandleFileListener;
import com.mirivo.androidude.util.SetTime;
import com.mirivo.androidude.util.TextViewDatePicker;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdEJournal;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdInfo;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class Page_JE_Reading_frg extends Fragment {

    /**
     * Generated binding for R.layout.page_je_reading, assigned in onCreateView; every view access
     * in this class goes through it, so it must not be used before that call.
     */
    private Page_JE_Reading_frg_binding binder;
    private ProgressDialog progress;
    /**
     * Extension list passed to FileSelector when saving, so the chooser works with ".je" files.
     */
    private String[] mFileFilter = {".je"};
    /**
     * One instance shared by the read and print worker threads. The cancel flag is static on
     * cmdEJournal rather than held by this object.
     */
    private cmdEJournal myEJ = new cmdEJournal();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup conteiner, Bundle savedState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binder = DataBindingUtil.inflate(inflater, R.layout.page_je_reading, conteiner, false);

        return binder.getRoot();
    }

    /**
     * Writes the monitor text to the given path and returns true, or false if there was nothing to
     * write or the write failed. Failures are reported by a toast here, so the caller only shows a
     * success message.
     */
    private boolean SaveToJEFile(String filename) {
        String jeText = binder.edEjTextMonitor.getText().toString();
        // Blank or whitespace-only text returns false before any file is created, so no empty file
        // is left behind.
        if (jeText.trim().equals(""))
            return false;

        try {
            File mFile = new File(filename);
            if (mFile.exists() == false) {
                mFile.createNewFile();
            }
            // FileOutputStream without append mode truncates an existing file, so saving over a
            // file replaces its content.
            FileOutputStream outStream = new FileOutputStream(mFile);
            PrintWriter mWriter = new PrintWriter(outStream);

            // println adds a line separator after the text.
            mWriter.println(jeText);

            mWriter.flush();
            mWriter.close();
            // The writer and stream are closed before the rescan below, so the rescanned folder
            // already holds the complete file.
            outStream.close();

            //rescan the folder that contains the EJ file
            FileUtils.rescanFolder(getContext(), mFile.getParent());

            return true;
        } catch (Exception e) {
            postToast(e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All defaults are set inside one try. If a step throws, the later steps are skipped and a
        // toast shows the message.
        try {
            //---------------- range by date
            String date = new SimpleDateFormat("dd-MM-yy").format(new Date());
            // The date fields use the pattern dd-MM-yy and the time fields HH:mm:ss. The worker
            // joins each pair with a space into strings such as "dd-MM-yy HH:mm:ss".
            binder.edKLstartDate.setText(date);
            binder.edKLtoDate.setText(date);

            String time = new SimpleDateFormat("HH:mm:ss").format(new Date());
            binder.edKLstartTime.setText(time);
            binder.edKLtoTime.setText(time);

            //------------------ range by num
            binder.edKLfromNo.setText("1");
            binder.edKLtoNo.setText("1");
            binder.edKLfromZ.setText("1");

            // Locks the document type spinner to item 6. Item 6 is in the z list and not the n
            // list used below, so in number mode only the Z fields are enabled.
            binder.spKLdocType.setSelection(6);
            binder.spKLdocType.setEnabled(false);


            // A raw phone input type shows a numeric keypad but does not restrict what can be
            // typed. checkRange still has to reject non-digit text.
            binder.edKLfromNo.setRawInputType(InputType.TYPE_CLASS_PHONE);
            binder.edKLtoNo.setRawInputType(InputType.TYPE_CLASS_PHONE);
            binder.edKLfromZ.setRawInputType(InputType.TYPE_CLASS_PHONE);
            binder.edKLtoZ.setRawInputType(InputType.TYPE_CLASS_PHONE);

            new TextViewDatePicker(getContext(), binder.edKLstartDate);
            new TextViewDatePicker(getContext(), binder.edKLtoDate);
            new SetTime(getContext(), binder.edKLstartTime);
            new SetTime(getContext(), binder.edKLtoTime);

            // Defaults the upper Z bound to the value from cmdInfo. If this throws, edKLtoZ stays
            // empty and checkRange blocks reading until a number is typed.
            binder.edKLtoZ.setText((new cmdInfo()).GetnZreport());

        } catch (Exception e) {
            postToast(e.getMessage());
            e.printStackTrace();
        }


        //save button
        binder.btnSaveEJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens the save chooser at the external storage root. The chosen path is
                    // handed to mSaveJEFileListener.
                    FileSelector selector = new FileSelector(Page_JE_Reading_frg.this.getContext(), FileOperation.SAVE, mSaveJEFileListener, mFileFilter, Environment.getExternalStorageDirectory());
                    if (binder.chbKLrangeBynum.isChecked()) {
                        // The default file name comes from GetFMnumber whether or not number mode
                        // is checked.
                        selector.setDefaultFileName((new cmdInfo()).GetFMnumber());
                    } else {
                        selector.setDefaultFileName((new cmdInfo()).GetFMnumber());
                    }
                    selector.show();
                } catch (Exception e) {
                    postToast(e.getMessage());
                    e.printStackTrace();
                }
            }
        });

        binder.btnReadEJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkRange tests all four number fields even in date mode, so each of them must
                // hold digits before any read.
                if (checkRange() == false) return;

                // The break flag is static and survives between runs. Clearing it here keeps a
                // cancel from an earlier run from carrying over into this one.
                cmdEJournal.setUserBreak(false);

                // Show progress dialog; each run keeps its own, so an earlier run that ends late
                // closes only its own dialog.
                final ProgressDialog progress = new ProgressDialog(getContext());
                progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progress.setIndeterminate(false);
                // With cancelable false, back or an outside tap cannot close the dialog. Only the
                // cancel button or the worker's finally block dismisses it.
                progress.setCancelable(false);
                progress.setButton(ProgressDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only raises the flag and closes this dialog. The worker thread is
                        // not interrupted and still runs to the end of its SDK call.
                        cmdEJournal.setUserBreak(true);
                        dialog.dismiss();
                    }
                });

                Boolean byNum = binder.chbKLrangeBynum.isChecked();
                if (byNum) progress.setTitle(R.string.title_reading_documents_by_num);
                else progress.setTitle(R.string.title_reading_documents_by_dat);
                progress.show();

                // One-element arrays let the anonymous worker, which can only capture effectively
                // final locals, hand its results to the later UI runnable.
                int[] receivedCnt = new int[1];
                String[] readedDocsList = {""};

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (byNum) {
                                // In number mode, setVarsByNumbers builds the ranges from the
                                // fields that the spinner's item id selects.
                                receivedCnt[0] = myEJ.ReadDocumentsByNumbersRangeEJ(cmdEJournal.EjDocType.fromOrdinal((int) binder.spKLdocType.getSelectedItemId()), setVarsByNumbers(), readedDocsList);
                            } else {//by date
                                // The four numeric ranges are zero, and only the two date-time
                                // strings carry the search bounds.
                                cmdEJournal.ParamEJ varsByDate = new cmdEJournal.ParamEJ(0, 0, 0, 0,
                                        binder.edKLstartDate.getText().toString() + " " + binder.edKLstartTime.getText().toString(), binder.edKLtoDate.getText().toString() + " " + binder.edKLtoTime.getText().toString());
                                cmdEJournal.EjDocType docType = cmdEJournal.EjDocType.fromOrdinal((int) binder.spKLdocType.getSelectedItemId());
                                // For full_content_Z and read_log_file, the date search looks for
                                // daily_zreports instead of the chosen type. The other types are
                                // searched as themselves.
                                cmdEJournal.EjDocType searchType = (docType==cmdEJournal.EjDocType.full_content_Z || docType==cmdEJournal.EjDocType.read_log_file) ? cmdEJournal.EjDocType.daily_zreports: docType;

                                cmdEJournal.ParamEJ foundRange = myEJ.SearchDocumentsByDateEJ(varsByDate.getFromDT(), varsByDate.getToDT(), searchType);
                                if ((cmdEJournal.EjDocType.fromOrdinal((int) binder.spKLdocType.getSelectedItemId()) == cmdEJournal.EjDocType.full_content_Z) ||
                                        (cmdEJournal.EjDocType.fromOrdinal((int) binder.spKLdocType.getSelectedItemId()) == cmdEJournal.EjDocType.read_log_file)){
                                    // For those two types, the document numbers found by the
                                    // search are copied into the Z range. For example, found
                                    // documents 12 to 15 become Z range 12 to 15 for the read call
                                    // below.
                                    foundRange.setzRangeStart(foundRange.getDocNumStart());
                                    foundRange.setzRangeEnd(foundRange.getDocNumEnd());
                                }
                                receivedCnt[0] = myEJ.ReadDocumentsByNumbersRangeEJ(cmdEJournal.EjDocType.fromOrdinal((int) binder.spKLdocType.getSelectedItemId()), foundRange, readedDocsList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            postToast(e.getMessage());
                            // On failure the toast is shown and the UI update is skipped. The
                            // finally block still closes the dialog before the return takes
                            // effect.
                            return;
                        } finally {
                            // Runs on the worker thread; Dialog.dismiss may be called from any
                            // thread.
                            progress.dismiss();
                        }
                        // Views may only be touched on the main thread, so the result is posted
                        // there from the worker, unless the page has left its activity.
                        final Activity activity = getActivity();
                        if (activity == null) return;
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                // The view can be gone by the time this runs, for example after
                                // the page's view is destroyed while the worker is busy.
                                if (getView() == null) return;
                                binder.edEjTextMonitor.setText("");
                                // The line limit is set to the text's character count, which is
                                // never smaller than its line count, so the whole text can be
                                // shown.
                                binder.edEjTextMonitor.setMaxLines(readedDocsList[0].length());
                                binder.edEjTextMonitor.setText(readedDocsList[0]);
                                // Save is enabled only when the read returned some text, which
                                // also matches SaveToJEFile rejecting blank text.
                                binder.btnSaveEJ.setEnabled(readedDocsList[0].length() > 0);

                                Snackbar.make(getView(), getString(R.string.msg_doc_received) + receivedCnt[0], Snackbar.LENGTH_LONG)
                                        .setAction("Action", null).show();
                            }
                        });
                    }
                }).start();
            }
        });

        binder.btnPrintDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Printing resets the same static break flag as reading. No checkRange call is
                // made here, so bad number text is caught only while setVarsByNumbers parses it.
                cmdEJournal.setUserBreak(false);

                // Show progress dialog; each run keeps its own, so an earlier run that ends late
                // closes only its own dialog.
                final ProgressDialog progress = new ProgressDialog(getContext());
                progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progress.setIndeterminate(false);
                progress.setCancelable(false);
                progress.setButton(ProgressDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cmdEJournal.setUserBreak(true);
                        dialog.dismiss();
                    }
                });
                Boolean byNum = binder.chbKLrangeBynum.isChecked();
                if (byNum) progress.setTitle(R.string.title_printing_documents_by_num);
                else progress.setTitle(R.string.title_printing_documents_by_dat);
                progress.show();

                int[] receivedCnt = new int[1];

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (byNum) {
                                // Printing sends the range to the SDK and gets back a count. No
                                // text is returned, so the monitor and save button are left as
                                // they are.
                                receivedCnt[0] = myEJ.PrintDocumentsByNumbersRangeEJ(cmdEJournal.EjDocType.fromOrdinal((int) binder.spKLdocType.getSelectedItemId()), setVarsByNumbers());
                            } else {//by date
                                cmdEJournal.ParamEJ varsByDate = new cmdEJournal.ParamEJ(0, 0, 0, 0,
                                        binder.edKLstartDate.getText().toString() + " " + binder.edKLstartTime.getText().toString(), binder.edKLtoDate.getText().toString() + " " + binder.edKLtoTime.getText().toString());
                                cmdEJournal.EjDocType docType = cmdEJournal.EjDocType.fromOrdinal((int) binder.spKLdocType.getSelectedItemId());
                                // Same substitution as in reading: full_content_Z and
                                // read_log_file are located through a daily_zreports date search.
                                cmdEJournal.EjDocType searchType = (docType == cmdEJournal.EjDocType.full_content_Z || docType == cmdEJournal.EjDocType.read_log_file) ? cmdEJournal.EjDocType.daily_zreports : docType;

                                cmdEJournal.ParamEJ foundRange = myEJ.SearchDocumentsByDateEJ(varsByDate.getFromDT(), varsByDate.getToDT(), searchType);
                                if ((cmdEJournal.EjDocType.fromOrdinal((int) binder.spKLdocType.getSelectedItemId()) == cmdEJournal.EjDocType.full_content_Z) ||
                                        (cmdEJournal.EjDocType.fromOrdinal((int) binder.spKLdocType.getSelectedItemId()) == cmdEJournal.EjDocType.read_log_file)) {
                                    // The found document numbers become the Z range, as in the
                                    // read path.
                                    foundRange.setzRangeStart(foundRange.getDocNumStart());
                                    foundRange.setzRangeEnd(foundRange.getDocNumEnd());
                                }
                                receivedCnt[0] = myEJ.PrintDocumentsByNumbersRangeEJ(cmdEJournal.EjDocType.fromOrdinal((int) binder.spKLdocType.getSelectedItemId()), foundRange);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            postToast(e.getMessage());
                            return;
                        } finally {
                            progress.dismiss();
                        }
                        // Only the printed count is shown. The Snackbar message is the resource
                        // string followed directly by the number.
                        final Activity activity = getActivity();
                        if (activity == null) return;
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                if (getView() == null) return;
                                Snackbar.make(getView(), getString(R.string.msg_doc_printed) + receivedCnt[0], Snackbar.LENGTH_LONG)
                                        .setAction("Action", null).show();
                            }
                        });
                    }
                }).start();
            }
        });



        binder.spKLdocType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // In number mode the date and time fields are disabled, and in date mode they are
                // enabled.
                boolean isChecked = binder.chbKLrangeBynum.isChecked();
                binder.edKLstartDate.setEnabled(!isChecked);
                binder.edKLstartTime.setEnabled(!isChecked);
                binder.edKLtoDate.setEnabled(!isChecked);
                binder.edKLtoTime.setEnabled(!isChecked);
                // n lists the spinner ids whose ranges use document numbers and z lists those that
                // use Z numbers. Id 1 is in both, so both pairs are enabled for it. These lists
                // must stay in step with the cases in setVarsByNumbers.
                List<Integer> n = Arrays.asList(0, 1, 3, 4);
                List<Integer> z = Arrays.asList(1, 2, 5, 6);
                binder.edKLfromNo.setEnabled(isChecked && n.contains((int) id));
                binder.edKLtoNo.setEnabled(isChecked && n.contains((int) id));
                binder.edKLfromZ.setEnabled(isChecked && z.contains((int) id));
                binder.edKLtoZ.setEnabled(isChecked && z.contains((int) id));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binder.chbKLrangeBynum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Same enabling rules as the spinner listener, driven by the checkbox state
                    // and the current spinner id. If either copy changes, the other must change
                    // too.
                    List<Integer> n = Arrays.asList(0, 1, 3, 4);
                    List<Integer> z = Arrays.asList(1, 2, 5, 6);
                    boolean isChecked = binder.chbKLrangeBynum.isChecked();
                    binder.edKLstartDate.setEnabled(!isChecked);
                    binder.edKLstartTime.setEnabled(!isChecked);
                    binder.edKLtoDate.setEnabled(!isChecked);
                    binder.edKLtoTime.setEnabled(!isChecked);

                    binder.edKLfromNo.setEnabled(isChecked && n.contains((int) binder.spKLdocType.getSelectedItemId()));
                    binder.edKLtoNo.setEnabled(isChecked && n.contains((int) binder.spKLdocType.getSelectedItemId()));
                    binder.edKLfromZ.setEnabled(isChecked && z.contains((int) binder.spKLdocType.getSelectedItemId()));
                    binder.edKLtoZ.setEnabled(isChecked && z.contains((int) binder.spKLdocType.getSelectedItemId()));
                } catch (Exception e) {
                    postToast(e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Each number field must hold only decimal digits after trimming: "12 " passes, while "", "-1"
     * and "1.5" fail. Fields are checked in a fixed order, and the first bad one gets focus.
     */
    private boolean checkRange() {
        if (!binder.edKLfromNo.getText().toString().trim().matches("^\\d+$")) {
            binder.edKLfromNo.requestFocus();
            return false;
        }
        if (!binder.edKLtoNo.getText().toString().trim().matches("^\\d+$")) {
            binder.edKLtoNo.requestFocus();
            return false;
        }
        if (!binder.edKLfromZ.getText().toString().trim().matches("^\\d+$")) {
            binder.edKLfromZ.requestFocus();
            return false;
        }
        if (!binder.edKLtoZ.getText().toString().trim().matches("^\\d+$")) {
            binder.edKLtoZ.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Builds the number ranges for the selected spinner id. Ids 0, 3 and 4 set only document
     * numbers, ids 2, 5 and 6 set only Z numbers, and id 1 sets both. An id outside 0 to 6 returns
     * a ParamEJ with nothing set.
     */
    private cmdEJournal.ParamEJ setVarsByNumbers() {
        cmdEJournal.ParamEJ vars = new cmdEJournal.ParamEJ();
        try {
            switch ((int) binder.spKLdocType.getSelectedItemId()) {
                case 0:
                    // Integer.valueOf throws on values beyond int range. For example, "3000000000"
                    // passes checkRange's digit test but lands in the catch below.
                    vars.setDocNumStart(Integer.valueOf(binder.edKLfromNo.getText().toString().trim()));
                    vars.setDocNumEnd(Integer.valueOf(binder.edKLtoNo.getText().toString().trim()));
                    break;
                case 1:
                    vars.setDocNumStart(Integer.valueOf(binder.edKLfromNo.getText().toString().trim()));
                    vars.setDocNumEnd(Integer.valueOf(binder.edKLtoNo.getText().toString().trim()));
                    vars.setzRangeStart(Integer.valueOf(binder.edKLfromZ.getText().toString().trim()));
                    vars.setzRangeEnd(Integer.valueOf(binder.edKLtoZ.getText().toString().trim()));
                    break;
                case 2:
                    vars.setzRangeStart(Integer.valueOf(binder.edKLfromZ.getText().toString().trim()));
                    vars.setzRangeEnd(Integer.valueOf(binder.edKLtoZ.getText().toString().trim()));
                    break;
                case 3:
                    vars.setDocNumStart(Integer.valueOf(binder.edKLfromNo.getText().toString().trim()));
                    vars.setDocNumEnd(Integer.valueOf(binder.edKLtoNo.getText().toString().trim()));
                    break;
                case 4:
                    vars.setDocNumStart(Integer.valueOf(binder.edKLfromNo.getText().toString().trim()));
                    vars.setDocNumEnd(Integer.valueOf(binder.edKLtoNo.getText().toString().trim()));
                    break;
                case 5:
                    vars.setzRangeStart(Integer.valueOf(binder.edKLfromZ.getText().toString().trim()));
                    vars.setzRangeEnd(Integer.valueOf(binder.edKLtoZ.getText().toString().trim()));
                    break;
                case 6:
                    vars.setzRangeStart(Integer.valueOf(binder.edKLfromZ.getText().toString().trim()));
                    vars.setzRangeEnd(Integer.valueOf(binder.edKLtoZ.getText().toString().trim()));
                    break;
            }
        } catch (Exception e) {
            postToast(e.getMessage());
            e.printStackTrace();
            // On a parse failure the toast is shown and null is returned, and that null is handed
            // straight to the SDK call.
            return null;
        }
        return vars;
    }

    /**
     * Receives the path chosen in the save dialog. A Snackbar appears only on success, because
     * failures are already toasted inside SaveToJEFile and blank text fails silently.
     */
    private OnHandleFileListener mSaveJEFileListener = new OnHandleFileListener() {
        @Override
        public void handleFile(String filePath) {
            if (SaveToJEFile(filePath)) {
                Snackbar.make(getView(), R.string.msg_file_saved, Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        }
    };

    /**
     * Can be called from any thread; the toast is shown on the UI thread while the page has its
     * activity.
     */
    private void postToast(final String text) {
        // The activity is read once and captured, so the runnable uses the same instance even if
        // the page detaches later. Before attachment or after detachment, the message is dropped.
        final Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
            }
        });
    }
}
