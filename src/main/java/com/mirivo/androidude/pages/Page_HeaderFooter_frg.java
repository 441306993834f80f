/*
 * Lets the user edit ten header lines and ten footer lines for a device reached through cmdConfig,
 * read them back, and see a remaining-changes count. onCreateView inflates the layout and shows
 * the count, and onViewCreated then wires four buttons, so it must run after the binding exists.
 * Footer saves write each line at once. Header saves first go through a yes/no dialog that shows
 * the count, then fill a ten-line buffer and commit it. Reads run on a worker thread behind a
 * progress dialog and hand their results to the UI thread, and any error is shown as a toast
 * through postToast.
 */
package com.mirivo.androidude.pages;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.mirivo.androidude.R;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdConfig;
import com.google.android.material.snackbar.Snackbar;

public class Page_HeaderFooter_frg extends Fragment {

    /**
     * Set in onCreateView and used by every click handler and UI-thread callback, which all assume
     * it is already non-null.
     */
    private Page_HeaderFooter_frg_binding binder;
    /**
     * Holds the dialog from the latest read so the worker thread can dismiss it in its finally
     * block; starting a second read replaces the reference.
     */
    private ProgressDialog progress;  // progress (wait) dialog.

    /**
     * One cmdConfig instance for every device call on this page, used both on the UI thread
     * (saves) and on worker threads (reads).
     */
    private cmdConfig myConfig = new cmdConfig();
    /**
     * Computed as 16 minus the device's header-change count, so a count of 3 gives 13. Shown in
     * tvRemainingChanges and inside the confirmation message before a header save.
     */
    private int remainingHeaderChanges; // remaining header changes from fiscal memory

    /**
     * This is the entry point of the page. onCreateView() is called whenever user sees the page.
     * This is the best place for initializations
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //we should include Page_HeaderFooter-layout through DataBindingUtil
        binder = DataBindingUtil.inflate(inflater, R.layout.page_header_footer, container, false);
        //get remaining header changes count from FM and set it on screen
        try {
            // If this call throws, the field keeps its earlier value (0 on a new instance), and
            // that value is still displayed below.
            remainingHeaderChanges = 16 - myConfig.GetHeaderChanges();
        } catch (Exception e) {
            postToast(e.getMessage());
            e.printStackTrace();
        }
        binder.tvRemainingChanges.setText(String.valueOf(remainingHeaderChanges));
        return binder.getRoot();
    }

    /**
     * Sets header data, which is in 10 edittexts that user has edited.
     * Sets header lines to buffer then to Fiscal memory, then gets remaining changes esimate
     * from the device and updates screen.
     */
    private void SaveHeaderLinesToDevice() {
        // Index 0 holds edHeader1 and index 9 holds edHeader10; the loop below depends on this
        // order.
        String[] sHeaderLines = new String[]{
                binder.edHeader1.getText().toString(),
                binder.edHeader2.getText().toString(),
                binder.edHeader3.getText().toString(),
                binder.edHeader4.getText().toString(),
                binder.edHeader5.getText().toString(),
                binder.edHeader6.getText().toString(),
                binder.edHeader7.getText().toString(),
                binder.edHeader8.getText().toString(),
                binder.edHeader9.getText().toString(),
                binder.edHeader10.getText().toString()
        };
        try {
            for (int i = 0; i < 10; i++) {
                // Header buffer slots are numbered from 1, so index 0 goes to slot 1 and index 9
                // to slot 10. Footer writes and header reads use 0 to 9 instead.
                myConfig.SetHeaderLinesBuffer(i + 1, sHeaderLines[i]);
            }
            // Commits the ten buffered lines in one call, so the loop must finish first; if any
            // buffer call throws, the commit is skipped.
            myConfig.SetHeaderLinesFM();

            // Re-reads the count after the commit so the screen shows the change just made; a
            // count that is now 4 displays 12.
            remainingHeaderChanges = 16 - myConfig.GetHeaderChanges();
            binder.tvRemainingChanges.setText(String.valueOf(remainingHeaderChanges));
            // Runs on the UI thread because the save starts from the dialog's click handler;
            // getView() is the page's root view.
            Snackbar.make(getView(), R.string.msg_header_saved, Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        } catch (Exception e) {
            postToast(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Builds a two-button dialog. Only the positive button calls SaveHeaderLinesToDevice, after
     * closing the dialog; the negative button only closes it.
     */
    private void ShowDialog_YesNo(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SaveHeaderLinesToDevice();
            }
        });
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binder.btnSetFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the header array: index 0 is edFooter1 and index 9 is edFooter10.
                String[] sLines = new String[]{
                        binder.edFooter1.getText().toString(),
                        binder.edFooter2.getText().toString(),
                        binder.edFooter3.getText().toString(),
                        binder.edFooter4.getText().toString(),
                        binder.edFooter5.getText().toString(),
                        binder.edFooter6.getText().toString(),
                        binder.edFooter7.getText().toString(),
                        binder.edFooter8.getText().toString(),
                        binder.edFooter9.getText().toString(),
                        binder.edFooter10.getText().toString()
                };
                try {
                    for (int i = 0; i < 10; i++) {
                        // Footer lines are addressed 0 to 9, one call each, so if a call throws,
                        // the earlier calls have already completed and the later ones are not
                        // made.
                        myConfig.SetFooter(i, sLines[i]);
                    }
                    // Snackbar comes at the bottom of the page as a confirmation information.
                    Snackbar.make(view, R.string.msg_footer_saved, Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                } catch (Exception e) {
                    postToast(e.getMessage());
                    e.printStackTrace();
                }
            }
        });
        binder.btnSetHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message is the alert text, then the current count, then the closing text;
                // the header is saved only if the user confirms.
                ShowDialog_YesNo(getString(R.string.title_warning),
                        getString(R.string.msg_changing_header_alert)
                                + remainingHeaderChanges
                                + getString(R.string.msg_changing_header_alert_end)
                );
            }
        });
        binder.btnReadHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readHederLines();
            }
        });
        binder.btnReadFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readFooterLines();
            }
        });
    }

    /**
     * reads footer from the device it self
     */
    private void readFooterLines() {
        // A final holder that lets the worker thread fill the ten slots and the UI-thread runnable
        // read them; slot i receives GetFooter(i).
        final String[][] sFooters = new String[][]{new String[10]};

        // Shown as indeterminate on the UI thread before the worker thread starts.
        progress = ProgressDialog.show(getContext(), getString(R.string.title_header_footer),
                getString(R.string.msg_please_wait), true);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (int i = 0; i < 10; i++) {
                        sFooters[0][i] = myConfig.GetFooter(i);
                    }
                } catch (Exception e) {
                    // On failure the thread reports the message and returns, so the edit fields
                    // keep whatever text they held.
                    e.printStackTrace();
                    postToast(e.getMessage());
                    return;
                } finally {
                    // Runs after both success and failure, so the wait dialog is closed whether or
                    // not the read worked.
                    progress.dismiss();
                }
                // getActivity() is null once the page has left its activity.
                final Activity activity = getActivity();
                if (activity == null) return;
                // The fields are written on the UI thread, with slot 0 going to edFooter1 and slot
                // 9 to edFooter10.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binder.edFooter1.setText(sFooters[0][0]);
                        binder.edFooter2.setText(sFooters[0][1]);
                        binder.edFooter3.setText(sFooters[0][2]);
                        binder.edFooter4.setText(sFooters[0][3]);
                        binder.edFooter5.setText(sFooters[0][4]);
                        binder.edFooter6.setText(sFooters[0][5]);
                        binder.edFooter7.setText(sFooters[0][6]);
                        binder.edFooter8.setText(sFooters[0][7]);
                        binder.edFooter9.setText(sFooters[0][8]);
                        binder.edFooter10.setText(sFooters[0][9]);
                    }
                });
            }
        }).start();
    }

    /**
     * reads header from the device it self
     */
    private void readHederLines() {

        // Filled by the worker thread with GetHeader(0) to GetHeader(9), then read on the UI
        // thread.
        final String[][] sHeaders = new String[][]{new String[10]};

        progress = ProgressDialog.show(getContext(), getString(R.string.title_header_footer),
                getString(R.string.msg_please_wait), true);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (int i = 0; i < 10; i++) {
                        sHeaders[0][i] = myConfig.GetHeader(i);
                    }
                    // The count is refreshed in the same try block as the lines, so an exception
                    // here also skips updating the header fields.
                    remainingHeaderChanges = 16 - myConfig.GetHeaderChanges();
                } catch (Exception e) {
                    e.printStackTrace();
                    postToast(e.getMessage());
                    return;
                } finally {
                    progress.dismiss();
                }
                // As with footers, a page with no activity skips the UI update.
                final Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The count and the ten header fields are updated together in one pass on
                        // the UI thread.
                        binder.tvRemainingChanges.setText(String.valueOf(remainingHeaderChanges));
                        binder.edHeader1.setText(sHeaders[0][0]);
                        binder.edHeader2.setText(sHeaders[0][1]);
                        binder.edHeader3.setText(sHeaders[0][2]);
                        binder.edHeader4.setText(sHeaders[0][3]);
                        binder.edHeader5.setText(sHeaders[0][4]);
                        binder.edHeader6.setText(sHeaders[0][5]);
                        binder.edHeader7.setText(sHeaders[0][6]);
                        binder.edHeader8.setText(sHeaders[0][7]);
                        binder.edHeader9.setText(sHeaders[0][8]);
                        binder.edHeader10.setText(sHeaders[0][9]);
                    }
                });
            }
        }).start();
    }

    /**
     * Can be called from any thread because the toast is posted to the UI thread; it does nothing
     * when the page has no activity.
     */
    private void postToast(final String tMsg) {
        final Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, tMsg, Toast.LENGTH_LONG).show();
            }
        });
    }
}
