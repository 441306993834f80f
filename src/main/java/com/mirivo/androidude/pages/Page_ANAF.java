/*
 * Fragment page that uploads a certificate or profile file to the fiscal device and downloads ANAF
 * journal files for a date/time range or a Z-report range into a chosen folder. onCreateView fills
 * binder, which every later method reads. onViewCreated wires pickers, the range spinner and three
 * buttons, each button opening a FileSelector whose listener starts a worker thread. Each worker
 * shows its own progress dialog, calls cmdConfig or cmdEJournal, and reports back on the UI thread
 * only while the fragment still has an activity and view. lastOpenFolder is shared: each selector
 * starts there, and both file picks and a successful download update it.
 */
package com.mirivo.androidude.pages;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.mirivo.androidude.MainActivity;
import com.mirivo.androidude.R;
import com.mirivo.androidude.fileselector.FileOperation;
import com.mirivo.androidude.fileselector.FileSelector;
import com.mirivo.androidude.fileselector.FileUtils;
import com.mirivo.androidude.fileselector.OnHandleFileListener;
import com.mirivo.androidude.util.SetTime;
import com.mirivo.androidude.util.TextViewDatePicker;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdConfig;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdEJournal;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Page_ANAF extends Fragment {

    /**
     * Assigned in onCreateView; the view-dependent methods below assume it is already set.
     */
    private Page_ANAF_DW_frg_binding binder;
    private ProgressDialog progress;
    /**
     * Starting folder for every FileSelector. It is set to a picked file's parent folder and to
     * the target folder after a successful download.
     */
    private File lastOpenFolder = Environment.getExternalStorageDirectory();
    /**
     * Supplies the last Z report number that becomes the default end of a Z-report range.
     */
    private cmdInfo myInfo = new cmdInfo();
    /**
     * Receives certificate and profile uploads.
     */
    private cmdConfig myConfig = new cmdConfig();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binder = DataBindingUtil.inflate(inflater, R.layout.page_anaf, container, false);
        return binder.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only when the page is resumed and becoming visible. It resets both range ends to
        // the current moment in the formats "dd-MM-yy" and "HH:mm:ss", and the end Z report to
        // myInfo's value; any exception is shown as a toast.
        if (isResumed() && isVisibleToUser) {
            try {
                String time, date;
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yy");
                date = dateFormat.format(new Date());
                binder.edANAFstartDate.setText(date);
                binder.edANAFtoDate.setText(date);

                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
                time = timeFormat.format(new Date());
                binder.edANAFstartTime.setText(time);
                binder.edANAFtoTime.setText(time);
                binder.edANAFtoZrep.setText(myInfo.GetnZreport());
            } catch (Exception e) {
                postToast(e.getMessage());
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaches date pickers to the two date fields and time setters to the two time fields;
        // the created objects are not kept here.
        new TextViewDatePicker(getContext(), binder.edANAFstartDate);
        new TextViewDatePicker(getContext(), binder.edANAFtoDate);
        new SetTime(getContext(), binder.edANAFstartTime);
        new SetTime(getContext(), binder.edANAFtoTime);

        binder.btnUploadCERT.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The chosen file goes to mImportCERTListener, and browsing starts in
                    // lastOpenFolder.
                    FileSelector fileSelector = new FileSelector(getContext(), FileOperation.LOAD, mImportCERTListener, new String[]{".crt", "*.*"}, lastOpenFolder);
                    fileSelector.show();

                } catch (Exception e) {
                    postToast(e.getMessage());
                    e.printStackTrace();
                }
            }
        });

        binder.btnUploadPROF.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    FileSelector fileSelector = new FileSelector(getContext(), FileOperation.LOAD, mImportPROFListener, new String[]{".p7b", "*.*"}, lastOpenFolder);
                    fileSelector.show();

                } catch (Exception e) {
                    postToast(e.getMessage());
                    e.printStackTrace();
                }
            }
        });


        binder.spAnafRangeTyep.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 1 selects the Z-report range, otherwise the date/time range
                boolean zBetwen = position == 1;
                binder.edANAFtoTime.setEnabled(!zBetwen);
                binder.edANAFtoDate.setEnabled(!zBetwen);
                binder.edANAFstartDate.setEnabled(!zBetwen);
                binder.edANAFstartTime.setEnabled(!zBetwen);
                binder.chbANAFDST.setEnabled(!zBetwen);

                binder.edANAFtoZrep.setEnabled(zBetwen);
                binder.edANAFfromZrep.setEnabled(zBetwen);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binder.btnANAFDownload.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Picks a folder rather than a file; mPickFolderListener receives the folder
                    // path and starts the download.
                    FileSelector fileSelector = new FileSelector(getContext(), FileOperation.SELECT_FOLDER, mPickFolderListener, new String[]{"*.*"}, lastOpenFolder);
                    fileSelector.show();
                } catch (Exception e) {
                    postToast(e.getMessage());
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Remembers the file's folder before uploading, with profile=false selecting the certificate
     * upload.
     */
    OnHandleFileListener mImportCERTListener = new OnHandleFileListener() {
        @Override
        public void handleFile(final String fileNameOrPath) {
            setLastOpenFolder(new File(fileNameOrPath));
            LoadCERT_File(fileNameOrPath, false);
        }
    };

    /**
     * Same as the certificate listener, but profile=true selects UploadProfile.
     */
    OnHandleFileListener mImportPROFListener = new OnHandleFileListener() {
        @Override
        public void handleFile(final String fileNameOrPath) {
            setLastOpenFolder(new File(fileNameOrPath));
            LoadCERT_File(fileNameOrPath, true);
        }
    };

    /**
     * Takes a file path and keeps its parent. A path with no parent makes getParent return null,
     * and new File(null) then throws NullPointerException.
     */
    public void setLastOpenFolder(File folder) {
        this.lastOpenFolder = new File(folder.getParent());
    }

    private OnHandleFileListener mPickFolderListener = new OnHandleFileListener() {
        @Override
        public void handleFile(final String path) {
            // The folder is remembered once the files are saved in it.
            downloadANAFFiles(path);
        }
    };

    /**
     * Builds the range strings on the UI thread from the current fields, then lists and downloads
     * on a worker thread. Only after the dialog is dismissed does the worker post the outcome
     * message back.
     */
    public void downloadANAFFiles(final String path) {

        // A one-element array lets the worker write a result that the UI runnable reads. It stays
        // false when no files are listed or the download fails.
        final Boolean[] res = {false};
        // Cleared for each new run; Cancel sets it back to true and closes the dialog, while the
        // worker thread itself keeps running until the SDK call returns.
        cmdEJournal.setUserBreak(false);
        // Each run keeps its own dialog, so a run that ends late closes only its own.
        final ProgressDialog progress = new ProgressDialog(getContext());
        progress.setTitle(R.string.title_reading_documents_by_num);
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setIndeterminate(false);
        progress.setCancelable(false);
        progress.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                cmdEJournal.setUserBreak(true);
                dialog.dismiss();
            }
        });
        progress.show();
        String from,to;
        // Uses getSelectedItemId() == 0, while the spinner listener tests position == 1; the two
        // agree when the adapter's ids equal positions. Date mode yields "<date> <time>", or
        // "<date> <time> DST" when the box is checked; Z mode uses the two Z fields as typed.
        if (binder.spAnafRangeTyep.getSelectedItemId() == 0) { /*Intre date*/
            from = binder.edANAFstartDate.getText() + " " + binder.edANAFstartTime.getText();
            to = binder.edANAFtoDate.getText() + " " + binder.edANAFtoTime.getText();

            if (binder.chbANAFDST.isChecked()) {
                from += " DST";
                to += " DST";
            }
        } else { /*Intre rapoartel Z*/
            from = binder.edANAFfromZrep.getText().toString();
            to = binder.edANAFtoZrep.getText().toString();
        }
        // Effectively final copies are needed because from and to are reassigned above and the
        // anonymous Runnable captures them.
        String finalFrom = from;
        String finalTo = to;
        new Thread(new Runnable() {

            public void run() {

                try {
                    ArrayList<cmdEJournal.FilesNameANAF> files = cmdEJournal.ReadFileNamesANAF(finalFrom, finalTo);

                    // An empty listing skips the download, and res[0] stays false, which later
                    // shows the not-saved message.
                    if (files.size() > 0) {
                        res[0] = cmdEJournal.DownloadAndSaveANAF(path, files);
                    }
                } catch (Exception e) {
                    postToast(e.getMessage());
                    e.printStackTrace();
                    // On an exception the worker toasts and stops, so no result message or rescan
                    // follows; the finally block still dismisses the dialog.
                    return;
                } finally {
                    progress.dismiss();
                }

                // Views are touched only on the UI thread, and only while the page has its activity.
                final Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
                        int resourceId; /*Pun mesajul si optiunea deschide foldel*/
                        if (res[0]) {
                            // Only a successful download moves lastOpenFolder to the target folder
                            // and may open it.
                            lastOpenFolder = new File(path);
                            resourceId = R.string.msg_file_saved;
                            if (binder.chbOpenANAFFolder.isChecked()) {
                                openFolder(path);
                            }
                        } else {
                            resourceId = R.string.filesNotSaved;
                        }

                        MainActivity.sb(getView(), resourceId);
                        // The folder is rescanned after both success and failure.
                        FileUtils.rescanFolder(getContext(), path);
                    }
                });
            }
        }).start();
    }


    private void openFolder(String folder) {
        try {
            // Builds a GET_CONTENT chooser with the folder path parsed as the data URI; any
            // failure is reported as a toast.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            Uri data = Uri.parse(folder);
            intent.setDataAndType(data, "*/*");
            startActivity(Intent.createChooser(intent, ""));
        } catch (Exception e) {
            postToast(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Uploads on a worker thread with its own dialog. Cancel only closes the dialog; the upload
     * thread is not stopped.
     */
    private void LoadCERT_File(final String fileNameOrPath, final boolean profile) {

        final ProgressDialog progress = new ProgressDialog(getContext());
        progress.setTitle(R.string.load_certificate);
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setIndeterminate(false);
        progress.setCancelable(false);
        progress.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        progress.show();

        new Thread(new Runnable() {
            public void run() {
                try {
                    // The profile flag chooses between the two cmdConfig uploads for the same file
                    // path.
                    if (profile) myConfig.UploadProfile(fileNameOrPath);
                    else myConfig.UploadCertificate(fileNameOrPath);
                } catch (Exception e) {
                    postToast(e.getMessage());
                    e.printStackTrace();
                    return;
                } finally {
                    // Runs on both paths, so the dialog closes even when the upload throws.
                    progress.dismiss();
                }

                final Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
                        // Reached only when the upload returned without throwing.
                        MainActivity.sb(getView(), R.string.done);
                    }
                });
            }
        }).start();
    }

    private void postToast(final String message) {
        // Posts to the UI thread so the worker threads can call it, while the page has its activity.
        final Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
        });
    }

}
