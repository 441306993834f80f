/*
 * Builds a list of sale rows and sends them to a fiscal receipt through the cmdReceipt, cmdItems
 * and cmdInfo command objects. The rows live in items, which the list adapter shows. They come
 * from PLU lookups, from an edit page that answers over a local broadcast, and from small dialogs.
 * The row ID marks the kind: above 0 a PLU, 0 a free sale, -1 fiscal text, -3 subtotal, -4 void.
 * Sale and Total run on worker threads in this order: close a pending non-fiscal receipt, validate
 * rows, open the receipt, print the unprinted rows, then (Total only) pay and close. Their
 * confirmation dialogs run on the UI thread while the worker waits on a small array through wait
 * and notify.
 */
package com.mirivo.androidude.pages;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.mirivo.androidude.MainActivity;
import com.mirivo.androidude.R;
import com.mirivo.androidude.adapters.SalesListAdapter;
import com.mirivo.androidude.fragments.UserLogin_Frg;
import com.mirivo.androidude.modelClass.Sales_ListModel;
import com.mirivo.androidude.util.FiscalReceiptParam;
import com.mirivo.androidude.util.RegExpr;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.ItemModel;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdInfo;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdItems;
import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdReceipt;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class Page_Sales_frg extends Fragment {

    /**
     * ViewPager index of the sale settings page, used by the popup menu's settings entry; the edit
     * page is reached with the literal index 3 elsewhere in this class.
     */
    public static final int FRAGMET_SALES_SETTINGS = 4;

    /**
     * Rows in display order. The same list object is handed to every SalesListAdapter built here,
     * so a change to it followed by notifyDataSetChanged shows on screen. It is saved and restored
     * under the key "saleListItems".
     */
    private ArrayList<Sales_ListModel> items;
    private SalesListAdapter adapter;
    /**
     * Busy dialog shown by the Sale and Total buttons; it is dismissed in their finally blocks,
     * again in their UI refresh, and by showErrorDialog, so an error message is never hidden
     * behind it.
     */
    private ProgressDialog progress;

    /**
     * Operator ID, password, till number, invoice flag and client tax number that
     * openFiscalReceipt passes to the device. The cashier and client dialogs change it, and after
     * every Sale or Total run it is rebuilt keeping the first three but clearing the invoice flag
     * and tax number.
     */
    private FiscalReceiptParam recParam;
    private Page_SaleList_frg_binding binder;
    /**
     * Discount or surcharge for the next subtotal, set by the subtotal adjustment dialog. It is
     * reset to quantity 1.00, type "0", value 0.00 after each subtotal press and each Total run,
     * so one adjustment applies to one subtotal only.
     */
    private SaleCorrection saleCorrection = new SaleCorrection(1.00, "0", 0.00, 1);

    /**
     * Action mode and its menu, kept when multi-select starts so the Void button can later finish
     * the mode or fire its delete entry.
     */
    private ActionMode myMode;
    private Menu myMnu;

    /**
     * True while a Sale or Total worker is running. The Sale, Total and subtotal buttons return at
     * once while it is set. It is raised inside the worker and lowered in both the finally block
     * and the UI refresh.
     */
    private boolean runFlag;
    /**
     * Command objects for the receipt, PLU lookup and device info; each is made once per fragment
     * and shared by all buttons and worker threads.
     */
    private cmdReceipt myRec = new cmdReceipt();
    private cmdItems myPLUItems = new cmdItems();
    private cmdInfo myInfo = new cmdInfo();


    public Page_Sales_frg() {
        this.runFlag = false;
    }

    /**
     * A non-fiscal receipt left open is closed first and its close result returned; with none open
     * the answer is true. Every caller stops its action when this gives false.
     */
    private boolean checkPendingNoFisRec() throws Exception {
        if (myRec.checkNonFiscalReceipt()) {
            return myRec.NonFiscalClose(false);
        }
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The row list is stored whole; onCreateView reads it back under the same key after the
        // fragment is recreated.
        outState.putSerializable("saleListItems", items);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binder = DataBindingUtil.inflate(inflater, R.layout.page_sale_list, container, false);

        // Without saved state an existing list is kept, since the fragment instance may outlive
        // its view; only a first start makes an empty one.
        if (savedInstanceState == null) {
            if (this.items == null) {
                this.items = new ArrayList<Sales_ListModel>();
            }
        } else {
            this.items = (ArrayList<Sales_ListModel>) savedInstanceState.getSerializable("saleListItems");
        }
        // Cashier data is taken from the login page each time the view is made, so a cashier
        // chosen in the dialog here is replaced when the view is rebuilt.
        this.recParam = new FiscalReceiptParam(UserLogin_Frg.getSelectedOpId(), UserLogin_Frg.getUserPassword(), UserLogin_Frg.getTillNumber(), "", "");

        // The adapter is built once per fragment instance; a rebuilt view only reattaches it and
        // refreshes it.
        if (this.adapter == null) {
            this.adapter = new SalesListAdapter(getContext(), this.items);
        } else {
            this.adapter.notifyDataSetChanged();
        }

        binder.lvSaleList.setAdapter(adapter);
        // Both fields get the numeric keypad; the total field is also typed into, as the Total
        // button pays the amount it holds.
        binder.edAddSale.setRawInputType(Configuration.KEYBOARD_12KEY);
        binder.tvSaleTOTAL.setRawInputType(Configuration.KEYBOARD_12KEY);

        // Rows sent under "setSaleItem" arrive in mSetSaleEditdeMsgReceiver. The receiver is
        // unregistered in onDestroy, and first here, so a view made again does not add it twice.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mSetSaleEditdeMsgReceiver);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mSetSaleEditdeMsgReceiver, new IntentFilter("setSaleItem"));

        // Long press starts a multi-select action mode; its listener below keeps the adapter's
        // selection and the Void button in step with the checked rows.
        binder.lvSaleList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        binder.lvSaleList.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {

                MenuInflater inf = mode.getMenuInflater();
                inf.inflate(R.menu.popup_plu_selection, menu);
                // Kept for the Void button, which acts on the mode from outside this listener.
                myMnu = menu;
                myMode = mode;
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

                // Leaving the mode, by Void, Cancel or back, disables Void and clears the
                // adapter's marked rows.
                binder.btnVoid.setEnabled(false);
                adapter.removeSelection();

            }

            @Override
            public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {

                // The title is the count followed by a string resource, e.g. 2 rows give "2" plus
                // that text; Void is enabled only while at least one row is checked.
                int checkedCount = binder.lvSaleList.getCheckedItemCount();
                mode.setTitle(checkedCount + getString(R.string.title_item_selected));
                binder.btnVoid.setEnabled(checkedCount > 0);
                adapter.toggleSelection(position);

            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

                // Only the delete entry is handled; any other item returns false so the framework
                // handles it.
                if (item.getItemId() == R.id.delete_selected_items) {

                    SparseBooleanArray selected = adapter.getSelectedIds();

                    // The walk goes from the highest selected position down, so removing a row
                    // never shifts the positions still to be visited.
                    for (int i = (selected.size() - 1); i >= 0; i--) {

                        if (selected.valueAt(i)) {
                            Sales_ListModel selectedItem = adapter.getItem(selected.keyAt(i));

                            // Rows with a negative ID (text, subtotal, void) are left untouched. A
                            // printed row is voided on the device and a void row appended only if
                            // that call succeeded; an unprinted row is just removed.
                            if (selectedItem.getiItemID() >= 0) {
                                if (selectedItem.isItemPrinted()) {
                                    if (voidSelectedItem(selectedItem)) {
                                        addVoidItemToList(selectedItem);
                                    }
                                } else {
                                    adapter.remove(selectedItem);
                                }
                            }
                        }
                    }
                    // Renumbers the rows and recomputes the total once, after all removals and
                    // voids.
                    setTOTAL(true);
                    mode.finish();
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // False tells the framework the menu was not changed.
                return false;
            }
        });

        // Void asks for confirmation; OK runs the delete entry through the kept menu, Cancel ends
        // the action mode and so clears the selection.
        binder.btnVoid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                    builder.setTitle("VOID");
                    builder.setCancelable(false);
                    builder.setMessage("Do you want to VOID the selected position?");

                    builder.setPositiveButton(R.string.okButtonText, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            myMnu.performIdentifierAction(R.id.delete_selected_items, 0);
                        }
                    });

                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            myMode.finish();
                        }
                    });
                    builder.show();
                } catch (Exception ex) {
                    showErrorDialog(ex.getMessage());
                    ex.printStackTrace();
                }
            }
        });

        return binder.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSetSaleEditdeMsgReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mSetSaleEditdeMsgReceiver);
        }
    }

    /**
     * Voids a printed row on the device by repeating its sale with the sign flipped. A PLU row (ID
     * above 0) sends the negated PLU number, e.g. PLU 15 as "-15", and the price it was sold at
     * unless its price is fixed (type "0"). A free sale (ID 0) sends the
     * negated price, e.g. 2.5 as "-2.5". Errors are shown and give false, so the caller adds no
     * void row.
     */
    private boolean voidSelectedItem(final Sales_ListModel selectedItem) {
        boolean res = false;
        try {
            if (selectedItem.getiItemID() > 0) {
                myRec.FiscalItemSale(String.valueOf(selectedItem.getiItemID() * -1),
                        selectedItem.getItemPriceType().equals("0") ? "" : String.valueOf(selectedItem.getdItemPrice()),
                        String.valueOf(selectedItem.getdItemQTY()), selectedItem.getsCorrectionType(),
                        String.valueOf(selectedItem.getdItemDiscount()));

            } else if (selectedItem.getiItemID() == 0) {
                myRec.FiscalSale(selectedItem.getsItemName(), selectedItem.getsItemVAT(),
                        String.valueOf((selectedItem.getdItemPrice() * -1.00)), String.valueOf(selectedItem.getdItemQTY()),
                        selectedItem.getsCorrectionType(), String.valueOf(selectedItem.getdItemDiscount()),
                        selectedItem.getsItemDept(), selectedItem.getsItemMU());
            }

            // Reached only when the device call did not throw; a row with a negative ID sends
            // nothing and still returns true, so both callers filter those rows out first.
            res = true;
        } catch (Exception ex) {
            showErrorDialog(ex.getMessage());
            ex.printStackTrace();
        }
        return res;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Shows the total without renumbering rows, which keeps restored row numbers as they were.
        setTOTAL(false);

        binder.lvSaleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // The tapped position is used as an index into items, so the list and the adapter
                // must hold rows in the same order.
                final Sales_ListModel selectedItem = items.get(position);

                // Text, subtotal and void rows do nothing when tapped.
                if (selectedItem.getiItemID() < 0)
                    return;

                // A printed row can only be voided. The question runs on a worker because
                // dialogVoidItem blocks until answered, and the void itself goes back to the UI
                // thread.
                if (selectedItem.isItemPrinted()) {

                    new Thread(new Runnable() {
                        public void run() {

                            final boolean res = dialogVoidItem(selectedItem);
                            getActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    if (res && voidSelectedItem(selectedItem)) {
                                        addVoidItemToList(selectedItem);
                                        setTOTAL(true);
                                    }
                                }
                            });
                        }
                    }).start();

                } else {

                    // An unprinted row offers edit or delete through a blocking dialog; the answer
                    // 0 (cancel) falls through the switch and does nothing.
                    new Thread(new Runnable() {
                        public void run() {

                            final int res = dialogItemAction(selectedItem);
                            getActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    switch (res) {
                                        case 1:
                                            // edit
                                            sendBroadCastToPageEditSalefrg(selectedItem);
                                            ViewPager pager = getActivity().findViewById(R.id.pageSaleMode);
                                            pager.setCurrentItem(3);
                                            break;
                                        case 2:
                                            // delete
                                            adapter.remove(selectedItem);
                                            adapter.notifyDataSetChanged();
                                            setTOTAL(true);
                                            break;
                                    }
                                }
                            });
                        }
                    }).start();
                }


            }
        });

        binder.btnAddToSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a string of digits is a PLU number, e.g. "15" looks up PLU 15; an empty
                // field or "1.5" opens the free-sale editor instead.
                if (!binder.edAddSale.getText().toString().matches("^\\d+$")) {
                    editFreeSale();
                    return;
                }

                new Thread(new Runnable() {
                    public void run() {
                        // Blocks this worker until the quantity and adjustment dialog is closed.
                        final SaleCorrection sc = dialogSaleCorrection();

                        // confirmed is 0 only when the adjustment dialog was cancelled; nothing is
                        // added then.
                        if (sc.getConfirmed() == 0)
                            return;

                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                try {
                                    // The PLU field is read again here, on the UI thread, after
                                    // the dialog closed.
                                    addPLUToSaleList(binder.edAddSale.getText().toString(), sc);
                                } catch (Exception ex) {
                                    showErrorDialog(ex.getMessage());
                                    ex.printStackTrace();
                                }
                            }
                        });
                    }
                }).start();
            }
        });

        binder.btnSaleItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored while another Sale or Total run is in progress.
                if (runFlag)
                    return;

                progress = ProgressDialog.show(getContext(), getString(R.string.sale),
                        getString(R.string.msg_please_wait), true);

                new Thread(new Runnable() {
                    public void run() {
                        try {
                            // Each check returns early, and finally still hides the dialog, clears
                            // the flag and resets the invoice data, but the list refresh below is
                            // skipped.
                            runFlag = true;

                            if (!checkPendingNoFisRec())
                                return;

                            if (!validateRows())
                                return;

                            if (!openFiscalReceipt())
                                return;

                            // Prints every unprinted row into the open receipt; a row that fails
                            // asks the operator whether to stop or go on.
                            printItems();

                        } catch (Exception ex) {
                            showErrorDialog(ex.getMessage());
                            ex.printStackTrace();
                        } finally {
                            progress.dismiss();
                            runFlag = false;
                            // The next receipt starts without invoice flag or tax number, while
                            // operator, password and till are kept.
                            recParam = new FiscalReceiptParam(recParam.getOperatorID(), recParam.getOperatorPass(),
                                    recParam.getTillNmb(), "", "");
                        }
                        // Reached only when the try block ends without an early return. An early
                        // return still runs finally but leaves the list and total unrefreshed, and
                        // so does a page that has left its activity.
                        final Activity activity = getActivity();
                        if (activity == null) return;
                        activity.runOnUiThread(new Runnable() {

                            public void run() {
                                progress.dismiss();
                                runFlag = false;
                                adapter.notifyDataSetChanged();
                                setTOTAL(true);
                            }
                        });
                    }
                }).start();
            }
        });

        binder.btnTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (runFlag)
                    return;

                // Payment type and amount are read here on the UI thread, before the worker
                // starts, as the worker must not touch views.
                final String payType = String.valueOf(binder.spPaymentType.getSelectedItemId());
                final String[] payTotal = new String[1]; // update the text before executing
                payTotal[0] = binder.tvSaleTOTAL.getText().toString();

                progress = ProgressDialog.show(getContext(), getString(R.string.sale),
                        getString(R.string.msg_please_wait), true);

                new Thread(new Runnable() {
                public void run() {
                    try {
                        runFlag = true;

                        if (!checkPendingNoFisRec())
                            return;

                        // With a receipt already open the rows are not validated, so an open
                        // receipt can be paid from an empty list; otherwise there must be valid
                        // rows.
                        if (!myRec.checkFiscalReceipt() && !validateRows())
                            return;

                        // Up to 8 digits, then optionally 1 to 3 digits or dots, e.g. "12.50"
                        // passes. Anything else, such as an empty field, asks whether to pay the
                        // full owed sum; yes uses "0.00", which tryToPayAndClose sends as no
                        // amount.
                        if (!payTotal[0].matches("^[\\d]{1,8}([.\\d]{1,3})?$")) {

                            if (askAndPayFull())
                                payTotal[0] = "0.00";
                            else
                                return;
                        }

                        // Opens the receipt only if none is open; without a chosen operator this
                        // shows the cashier dialog and returns false.
                        if (!openFiscalReceipt())
                            return;

                            printItems();

                            // Payment starts only if every row reached the printer. A row that
                            // failed stays in the list, and then payment is skipped. The rows are
                            // the list view's, so they are dropped on the UI thread.
                            FutureTask<Boolean> removal = new FutureTask<>(new Callable<Boolean>() {
                                public Boolean call() {
                                    boolean allPrinted = removePrintedItems();
                                    adapter.notifyDataSetChanged();
                                    return allPrinted;
                                }
                            });
                            // The task runs on the UI thread, and get blocks this worker until the
                            // rows are removed and the result is known.
                            getActivity().runOnUiThread(removal);
                            if (removal.get()) {

                                tryToPayAndClose(payType, payTotal[0]);
                            }
                        } catch (Exception ex) {
                            showErrorDialog(ex.getMessage());
                            ex.printStackTrace();

                        } finally {
                            runFlag = false;
                            progress.dismiss();
                            recParam = new FiscalReceiptParam(recParam.getOperatorID(), recParam.getOperatorPass(),
                                    recParam.getTillNmb(), "", "");
                            // A subtotal adjustment chosen before this Total does not carry into
                            // the next receipt.
                            saleCorrection = new SaleCorrection(1.00, "0", 0.00, 1);
                        }
                        final Activity activity = getActivity();
                        if (activity == null) return;
                        activity.runOnUiThread(new Runnable() {

                            public void run() {
                                progress.dismiss();
                                runFlag = false;
                                adapter.notifyDataSetChanged();
                                setTOTAL(true);
                            }
                        });
                    }
                }).start();
            }
        });

        binder.btnCancelSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shared between the worker, which fills it from the confirmation, and the UI
                // runnable that acts on it.
                final boolean[] res = {false};

                new Thread(new Runnable() {
                    public void run() {
                        try {
                            // Confirmation is asked only when there are valid rows or an open
                            // receipt; otherwise the result stays false and nothing is cleared.
                            if (validateRows() || myRec.checkFiscalReceipt())
                                res[0] = doCancelRequest();

                            getActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    // With no receipt open only the local rows are cleared; with
                                    // one open the device receipt is cancelled first and the rows
                                    // cleared only if that succeeded.
                                    if (!myRec.checkFiscalReceipt()) {
                                        if (!res[0])
                                            return;

                                        clearTable();
                                    } else {
                                        if (!res[0])
                                            return;

                                        try {
                                            if (myRec.FiscalCancel())
                                                clearTable();

                                        } catch (Exception ex) {
                                            showErrorDialog(ex.getMessage());
                                            ex.printStackTrace();
                                        }
                                    }
                                }
                            });
                        } catch (Exception ex) {
                            showErrorDialog(ex.getMessage());
                            ex.printStackTrace();
                        }
                    }
                }).start();
            }
        });

        binder.btnSTL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Runs entirely on the UI thread, so any print error in printItems is thrown
                // straight here instead of asking stop or ignore.
                if (runFlag)
                    return;

                try {
                    if (!checkPendingNoFisRec())
                        return;

                    // The settings choice decides whether the subtotal button first prints the
                    // pending rows or only subtotals a receipt already open.
                    if (Page_SaleSettings_frg.isStlBtnPrintItems()) {

                        // Invalid or missing rows leave the locally computed total shown in red
                        // and send nothing.
                        if (!validateRows()) {
                            setTOTAL(false);
                            binder.tvSaleTOTAL.setTextColor(Color.RED);
                            return;
                        }

                        if (!openFiscalReceipt())
                            return;

                        printItems();
                        // The subtotal goes to the device with the chosen adjustment type and
                        // value; the returned text is parsed for the subtotal row and also shown
                        // as the total, and a parse failure goes to the catch below.
                        String totalSubtotal = myRec.FiscalSubtotal("1", "1", saleCorrection.getDiscoutType(), String.valueOf(saleCorrection.getDiscountValue()));
                        addSTLtoList(Double.valueOf(totalSubtotal));

                        binder.tvSaleTOTAL.setText(totalSubtotal);
                        binder.tvSaleTOTAL.setTextColor(Color.BLACK);

                    } else {
                        if (myRec.checkFiscalReceipt()) {
                            String totalSubtotal = myRec.FiscalSubtotal("1", "1", saleCorrection.getDiscoutType(), String.valueOf(saleCorrection.getDiscountValue()));
                            addSTLtoList(Double.valueOf(totalSubtotal));

                            binder.tvSaleTOTAL.setText(totalSubtotal);
                            binder.tvSaleTOTAL.setTextColor(Color.BLACK);
                        } else {
                            setTOTAL(false);
                            binder.tvSaleTOTAL.setTextColor(Color.RED);
                        }
                    }

                } catch (Exception ex) {
                    // The total is recomputed in black by setTOTAL and then turned red to mark the
                    // failed subtotal.
                    setTOTAL(true);
                    binder.tvSaleTOTAL.setTextColor(Color.RED);
                    showErrorDialog(ex.getMessage());
                    ex.printStackTrace();
                } finally {
                    // The adjustment applies to this subtotal only.
                    runFlag = false;
                    saleCorrection = new SaleCorrection(1.00, "0", 0.00, 1);
                }
            }
        });

        binder.btnSaleMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The popup is built by hand with MenuBuilder so icons can be forced to show
                    // next to the entries.
                    MenuBuilder menuBuilder = new MenuBuilder(getContext());
                    @SuppressLint({"MissingInflatedId", "RestrictedApi"}) MenuInflater inflater = new MenuInflater(getContext());
                    inflater.inflate(R.menu.popup_sales_menu, menuBuilder);

                    MenuPopupHelper optionsMenu = new MenuPopupHelper(getContext(), menuBuilder, binder.btnSaleMenu);
                    optionsMenu.setForceShowIcon(true);

                    // Set Item Click Listener
                    menuBuilder.setCallback(new MenuBuilder.Callback() {
                        @Override
                        public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {

                            // Each dialog's window attributes are copied, set to wrap their
                            // content and applied after show.
                            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                            switch (item.getItemId()) {
                                case R.id.mnu_SaleSetCashier:
                                    final boolean[] res = {false};
                                    try {
                                        // The cashier cannot change while a receipt is open. The
                                        // warning runs on a worker because it blocks; yes presses
                                        // Total, which pays and closes the receipt, and break
                                        // skips the cashier dialog.
                                        if (myRec.checkFiscalReceipt()) {

                                            new Thread(new Runnable() {
                                                public void run() {

                                                    res[0] = warningMessageAboutOpenReceipt();
                                                    getActivity().runOnUiThread(new Runnable() {
                                                        public void run() {
                                                            if (res[0])
                                                                binder.btnTotal.callOnClick();
                                                        }
                                                    });
                                                }
                                            }).start();
                                            break;
                                        }
                                    } catch (Exception ex) {
                                        showErrorDialog(ex.getMessage());
                                        ex.printStackTrace();
                                    }

                                    // Reached when no receipt is open, or when checking for one
                                    // threw.
                                    final Dialog_setCashier dialogSetCashier = new Dialog_setCashier(getActivity());
                                    dialogSetCashier.setTitle(getResources().getString(R.string.cashier));
                                    lp.copyFrom(dialogSetCashier.getWindow().getAttributes());
                                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                                    dialogSetCashier.show();
                                    dialogSetCashier.getWindow().setAttributes(lp);

                                    break;
                                case R.id.mnu_SaleSetClientCIF:
                                    final Dialog_setClentCIF dialogSetClentCIF = new Dialog_setClentCIF(getActivity());
                                    dialogSetClentCIF.setTitle(getResources().getString(R.string.client_cif));
                                    lp.copyFrom(dialogSetClentCIF.getWindow().getAttributes());
                                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                                    dialogSetClentCIF.show();
                                    dialogSetClentCIF.getWindow().setAttributes(lp);

                                    break;

                                case R.id.mnu_SaleSetDiscSur:
                                    final Dialog_setSTLDiscSur dialogSetDiscSur = new Dialog_setSTLDiscSur(getActivity());
                                    dialogSetDiscSur.setTitle(getResources().getString(R.string.discount_surcharge));
                                    lp.copyFrom(dialogSetDiscSur.getWindow().getAttributes());
                                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                                    dialogSetDiscSur.show();
                                    dialogSetDiscSur.getWindow().setAttributes(lp);

                                    break;

                                case R.id.mnu_SaleSetFreeFiscText:
                                    final Dialog_setFiscalText dialogSetFreeFiscText = new Dialog_setFiscalText(getActivity());
                                    dialogSetFreeFiscText.setTitle(getResources().getString(R.string.free_text));
                                    lp.copyFrom(dialogSetFreeFiscText.getWindow().getAttributes());
                                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                                    dialogSetFreeFiscText.show();
                                    dialogSetFreeFiscText.getWindow().setAttributes(lp);
                                    break;

                                case R.id.mnu_SaleSetCashInOut:
                                    final Dialog_setCashInOut dialogSetCashIO = new Dialog_setCashInOut(getActivity());
                                    dialogSetCashIO.setTitle(getResources().getString(R.string.cash_in_out));
                                    lp.copyFrom(dialogSetCashIO.getWindow().getAttributes());
                                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                                    dialogSetCashIO.show();
                                    dialogSetCashIO.getWindow().setAttributes(lp);
                                    break;

                                case R.id.mnu_SaleExitToHome:
                                    final boolean[] res2 = {false};

                                    try {
                                        // Leaving for the login page is blocked the same way while
                                        // a receipt is open.
                                        if (myRec.checkFiscalReceipt()) {

                                            new Thread(new Runnable() {
                                                public void run() {

                                                    res2[0] = warningMessageAboutOpenReceipt();
                                                    getActivity().runOnUiThread(new Runnable() {
                                                        public void run() {
                                                            if (res2[0])
                                                                binder.btnTotal.callOnClick();
                                                        }
                                                    });
                                                }
                                            }).start();
                                            break;
                                        }
                                    } catch (Exception ex) {
                                        showErrorDialog(ex.getMessage());
                                        ex.printStackTrace();
                                    }
                                    // The login page replaces this fragment and is put on the back
                                    // stack, so back returns here.
                                    Fragment frag = new UserLogin_Frg();
                                    FragmentManager mng = getActivity().getSupportFragmentManager();
                                    FragmentTransaction trans = mng.beginTransaction();
                                    trans.replace(R.id.fragment_container, frag);
                                    trans.addToBackStack(null);
                                    trans.commit();
                                    break;

                                case R.id.mnu_SaleSettings:
                                    ViewPager pager = getActivity().findViewById(R.id.pageSaleMode);

                                    pager.setCurrentItem(FRAGMET_SALES_SETTINGS);
                                    break;

                                case R.id.mnu_SaleSetFreeSale:
                                    editFreeSale();
                                    break;

                                // Any other entry is ignored; the callback reports every selection
                                // as handled.
                                default:
                            }
                            return true;
                        }

                        @Override
                        public void onMenuModeChange(MenuBuilder menu) {
                        }
                    });

                    // Showing the popup menu
                    optionsMenu.show();

                } catch (Exception ex) {
                    showErrorDialog(ex.getMessage());
                    ex.printStackTrace();
                }

            }
        });
    }

    /**
     * Drops every printed row and returns true only if no row was left unprinted; an empty list
     * also gives true. The counter unprinted counts the rows that stay. The walk goes
     * backwards so removals do not shift the indexes still to be visited.
     */
    private boolean removePrintedItems() {

        int unprinted = 0;

        for (int i = items.size(); i > 0; i--) {
            Sales_ListModel m = items.get(i - 1);
            if (m.isItemPrinted()) {
                items.remove(i - 1);
            } else {
                unprinted++;
            }
        }

        return unprinted == 0;
    }

    /**
     * Must be called off the UI thread: the dialog is posted to the UI thread and the caller then
     * waits on res, so on the UI thread the dialog could never be answered. Returns true for OK
     * and false for Cancel.
     */
    private boolean doCancelRequest() {

        final boolean[] res = {false};

        try {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                    // Set a title for alert dialog
                    builder.setTitle("Cancel...");

                    builder.setCancelable(false);
                    builder.setMessage("Are you sure?");

                    // Set the alert dialog yes button click listener
                    builder.setPositiveButton(R.string.okButtonText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // The answer is written before notify so the waiting thread reads
                                // it when it wakes.
                                res[0] = true;

                                synchronized (res) {
                                    res.notify();
                                }
                            } catch (Exception ex) {
                                showErrorDialog(ex.getMessage());
                                ex.printStackTrace();
                            }
                        }
                    });

                    // Set the alert dialog no button click listener
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                res[0] = false;

                                synchronized (res) {
                                    res.notify();
                                }
                            } catch (Exception ex) {
                                showErrorDialog(ex.getMessage());
                                ex.printStackTrace();
                            }
                        }
                    });

                    builder.show();
                }
            });

        } catch (Exception ex) {
            showErrorDialog(ex.getMessage());
            ex.printStackTrace();
        }

        // The caller sleeps here until a button notifies; if interrupted it returns whatever the
        // answer holds, false unless OK was pressed.
        synchronized (res) {
            try {
                res.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return res[0];
    }

    /**
     * Blocks a worker until the operator answers for a row that failed to print; Stop gives true,
     * which makes exceptionHandler rethrow and end the run, and Ignore gives false.
     */
    private boolean warningMessageSaleError(final String itemName, final String msg) {
        final boolean[] res = {false};

        try {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                    // Set a title for alert dialog
                    builder.setTitle("PLU cannot be sold");

                    builder.setCancelable(false);
                    builder.setMessage("The item:" + itemName + " cannot be added to the receipt :" + msg);

                    // Set the alert dialog yes button click listener
                    builder.setPositiveButton(R.string.stop, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                res[0] = true;

                                synchronized (res) {
                                    res.notify();
                                }
                            } catch (Exception ex) {
                                showErrorDialog(ex.getMessage());
                                ex.printStackTrace();
                            }
                        }
                    });

                    // Set the alert dialog no button click listener
                    builder.setNegativeButton(R.string.ignore, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                res[0] = false;

                                synchronized (res) {
                                    res.notify();
                                }
                            } catch (Exception ex) {
                                showErrorDialog(ex.getMessage());
                                ex.printStackTrace();
                            }
                        }
                    });

                    builder.show();
                }
            });
        } catch (Exception ex) {
            showErrorDialog(ex.getMessage());
            ex.printStackTrace();
        }

        synchronized (res) {
            try {
                res.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return res[0];
    }

    /**
     * Asks for the next payment while money is still owed, prefilled with the owed sum and showing
     * the last amount paid. OK gives true, Cancel gives false; it blocks a worker like the other
     * dialogs.
     */
    private boolean warningPayment(final Double toPay, final String lastPayed) {

        final boolean[] res = {false};

        try {

            getActivity().runOnUiThread(new Runnable() {
                public void run() {

                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                    View view = inflater.inflate(R.layout.dialog_set_payment, null);

                    final AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
                    dialog.setView(view);

                    dialog.setCancelable(false);
                    dialog.setIcon(android.R.drawable.ic_dialog_alert);

                    final TextView tvPayed = view.findViewById(R.id.tv_SetPaymentMessage);
                    final Spinner spSetPaymentType = view.findViewById(R.id.sp_setPaymentType);
                    // The main screen's payment type is carried into the dialog, its item ID used
                    // as the position.
                    spSetPaymentType.setSelection((int) binder.spPaymentType.getSelectedItemId());

                    final EditText edSetPayment = view.findViewById(R.id.ed_setPayment_Tendered);
                    edSetPayment.setRawInputType(Configuration.KEYBOARD_12KEY);
                    // US locale keeps a dot as the decimal point, e.g. 12.5 is shown as "12.50".
                    edSetPayment.setText(String.format(Locale.US, "%.2f", toPay));

                    dialog.setTitle("Payment has already started.");
                    tvPayed.setText("Payed: " + lastPayed);

                    View yesBtn = view.findViewById(R.id.btn_setPaymentOK);
                    yesBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                binder.tvSaleTOTAL.setText(edSetPayment.getText().toString());
                                binder.spPaymentType.setSelection((int) spSetPaymentType.getSelectedItemId());

                                res[0] = true;

                                synchronized (res) {
                                    res.notify();
                                }
                                dialog.dismiss();
                            } catch (Exception ex) {
                                showErrorDialog(ex.getMessage());
                                ex.printStackTrace();
                            }
                        }
                    });

                    View noBtn = view.findViewById(R.id.btn_setPaymentCancel);
                    noBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                res[0] = false;
                                dialog.dismiss();

                                synchronized (res) {
                                    res.notify();
                                }
                            } catch (Exception ex) {
                                showErrorDialog(ex.getMessage());
                                ex.printStackTrace();
                            }
                        }
                    });

                    dialog.create();
                    dialog.show();
                }
            });
        } catch (
                Exception ex) {
            showErrorDialog(ex.getMessage());
            ex.printStackTrace();
        }

        synchronized (res) {
            try {
                res.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return res[0];
    }

    /**
     * Blocks the worker thread until the quantity/adjustment dialog closes. OK returns the entered
     * values with confirmed 1. Cancel returns quantity 1.00, type "0", value 0.00 and confirmed 0, which
     * btnAddToSale treats as an abort.
     */
    private SaleCorrection dialogSaleCorrection() {

        // Holds the answer for the waiting worker; the default object is replaced by whichever
        // button closes the dialog.
        final SaleCorrection[] res = {new SaleCorrection()};
        final double[] qty = new double[1];
        final String[] adjType = new String[1];
        final String[] adjValue = new String[1];
        final int[] confirmed = new int[1];

        try {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {

                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                    View view = inflater.inflate(R.layout.dialog_set_qty, null);

                    final AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
                    dialog.setView(view);

                    dialog.setCancelable(false);
                    dialog.setIcon(android.R.drawable.ic_menu_add);

                    final EditText edQTY = view.findViewById(R.id.ed_setNewQTY);
                    final EditText edAdjValue = view.findViewById(R.id.ed_AddToSaleDiscSur);
                    final Spinner spAdjType = view.findViewById(R.id.sp_AddToSaleAdjType);

                    edQTY.setRawInputType(Configuration.KEYBOARD_12KEY);
                    edAdjValue.setRawInputType(Configuration.KEYBOARD_12KEY);

                    edQTY.setText("1.00");

                    dialog.setTitle("Sale Adjustment");
                    View yesBtn = view.findViewById(R.id.btn_setQTYOK);
                    yesBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // confirmed is set to 1 before the checks; a failed check returns
                                // without notifying, so the dialog stays open and the worker keeps
                                // waiting.
                                confirmed[0] = 1;

                                adjType[0] = String.valueOf(spAdjType.getSelectedItemId());
                                adjValue[0] = edAdjValue.getText().toString();

                                String sQty = edQTY.getText().toString();
                                // The quantity must match the shared pattern and, checked next,
                                // not be below 0.001, so "0.000" is refused.
                                if (!sQty.matches(RegExpr._0_000__999999_999)) {
                                    showErrorDialog("Wrong quantity value.Use 0.001 to 999999.999");
                                    edQTY.requestFocus();
                                    return;
                                }
                                if (Double.valueOf(sQty) < 0.001) {
                                    showErrorDialog("Wrong quantity value.Use 0.001 to 999999.999");
                                    edQTY.requestFocus();
                                    return;
                                }
                                // One to seven digits with an optional dot and up to two decimals,
                                // e.g. "5", "5." and "12.50" pass while "12.345" and an empty
                                // field fail.
                                if (!adjValue[0].matches("^\\d{1,7}(\\.\\d{0,2})?$")) {
                                    showErrorDialog("Wrong discount/surcharge value.Use 0.00 to 9999999.99.");
                                    edAdjValue.requestFocus();
                                    return;
                                }

                                // Built from the validated values; the adjustment type is the
                                // spinner's item ID as a string.
                                qty[0] = Double.valueOf(sQty);
                                res[0] = new SaleCorrection(qty[0], adjType[0], Double.valueOf(adjValue[0]), confirmed[0]);
                                dialog.dismiss();

                                synchronized (res) {
                                    res.notify();
                                }

                            } catch (Exception ex) {
                                showErrorDialog(ex.getMessage());
                                ex.printStackTrace();
                            }
                        }
                    });

                    View noBtn = view.findViewById(R.id.btn_setQTYCancel);
                    noBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // Cancel answers with the default values and confirmed 0, which
                                // the caller reads as an abort.
                                qty[0] = 1.00;
                                adjType[0] = "0";
                                adjValue[0] = "0.00";
                                confirmed[0] = 0;

                                res[0] = new SaleCorrection(qty[0], adjType[0], Double.valueOf(adjValue[0]), confirmed[0]);
                                dialog.dismiss();

                                synchronized (res) {
                                    res.notify();
                                }
                            } catch (Exception ex) {
                                showErrorDialog(ex.getMessage());
                                ex.printStackTrace();
                            }
                        }
                    });

                    View resetBtn = view.findViewById(R.id.btn_setQTReset);
                    resetBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Reset only restores the fields and spinner; the dialog stays open
                            // and the worker keeps waiting.
                            qty[0] = 1.00;
                            adjType[0] = "0";
                            adjValue[0] = "0.00";

                            edAdjValue.setText("0.00");
                            edQTY.setText("1.00");
                            spAdjType.setSelection(0);
                            confirmed[0] = 1;
                        }
                    });

                    dialog.create();
                    dialog.show();
                }
            });

        } catch (Exception ex) {
            showErrorDialog(ex.getMessage());
            ex.printStackTrace();
        }

        synchronized (res) {
            try {
                res.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return res[0];
    }

    /**
     * Blocks a worker until the operator answers; yes gives true, and no leaves the default false.
     */
    private boolean warningMessageAboutOpenReceipt() {

        final boolean[] res = {false};

        getActivity().runOnUiThread(new Runnable() {
            public void run() {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                // Set a title for alert dialog
                builder.setTitle(getString(R.string.operator_change));

                // Names the operator ID from recParam as the owner of the open document.
                builder.setMessage("You have an open document from an operator:" + recParam.getOperatorID() + "\n please close the document.\n [YES-Close]");

                // Set the alert dialog yes button click listener
                builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        res[0] = true;

                        synchronized (res) {
                            res.notify();
                        }
                    }
                });

                builder.setCancelable(false);
                builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        synchronized (res) {
                            res.notify();
                        }
                    }
                });
                builder.show();
            }
        });

        synchronized (res) {
            try {
                res.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return res[0];
    }

    private void editFreeSale() {
        // A blank free-sale row with ID 0 and number 0: name "Free sale", VAT "1", department "0",
        // price type "1", price 0.00, quantity 1.00, unit "0", no adjustment, unprinted. The edit
        // page gets it, and the receiver appends it when it returns with ID and number still 0.
        Sales_ListModel saleModel = new Sales_ListModel(0, 0,
                "Free sale", "1", "0", "1", 0.00,
                1.00, "0", 0.00, "0", 0.00, false);
        sendBroadCastToPageEditSalefrg(saleModel);
        ViewPager pager = getActivity().findViewById(R.id.pageSaleMode);
        pager.setCurrentItem(3);
    }

    private void addSTLtoList(Double totalSubtotal) {

        // Subtotal row with ID -3 and the next number, marked printed so it is never sent or
        // summed; it records the adjustment used and the device subtotal.
        Sales_ListModel subTotalM = new Sales_ListModel(items.size() + 1, -3,
                "SUBTOTAL", "", "", "", 0.00,
                0.00, "", saleCorrection.getDiscountValue(),
                saleCorrection.getDiscoutType(), totalSubtotal, true);

        items.add(items.size(), subTotalM);
        // A new adapter over the same list is attached, which also drops any adapter-side
        // selection.
        adapter = new SalesListAdapter(getContext(), items);
        adapter.notifyDataSetChanged();
        binder.lvSaleList.setAdapter(adapter);
    }

    /**
     * Clears local rows and the adapter and shows a zero total; the device receipt is not touched
     * here.
     */
    private void clearTable() {
        if (items != null) {
            items.clear();
        }
        if (adapter != null) {
            adapter.clear();
            adapter.notifyDataSetChanged();
        }
        binder.tvSaleTOTAL.setText("0.00");
    }

    /**
     * Reads the owed sum from the device first and asks whether to pay it in the selected payment
     * type. Blocks a worker; yes gives true.
     */
    private boolean askAndPayFull() throws Exception {
        final boolean[] res = {false};

        try {
            final String fullSum = String.valueOf(myInfo.GetOwedSum());

            getActivity().runOnUiThread(new Runnable() {
                public void run() {

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(getString(R.string.pay));
                    builder.setCancelable(false);
                    builder.setIcon(android.R.drawable.ic_dialog_alert);
                    builder.setMessage(getString(R.string.msg_payment_sum_not_specified) + "\n\r"
                            + getString(R.string.msg_q_want_full_sum) + fullSum + " in "
                            + binder.spPaymentType.getSelectedItem() + "?");

                    builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                res[0] = true;

                                synchronized (res) {
                                    res.notify();
                                }
                            } catch (Exception ex) {
                                showErrorDialog(ex.getMessage());
                                ex.printStackTrace();
                            }
                        }
                    });

                    builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                res[0] = false;
                                synchronized (res) {
                                    res.notify();
                                }
                            } catch (Exception ex) {
                                showErrorDialog(ex.getMessage());
                                ex.printStackTrace();
                            }
                        }
                    });

                    builder.show();
                }
            });
        } catch (Exception ex) {
            showErrorDialog(ex.getMessage());
            ex.printStackTrace();
            // No dialog was posted, so nothing would wake the wait below.
            return false;
        }

        synchronized (res) {
            try {
                res.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return res[0];
    }

    /**
     * An open receipt counts as success. Without an operator (ID 0) the cashier dialog is shown
     * and false returned at once, without waiting, so the operator must press again after
     * choosing. Otherwise the receipt is opened with operator, password, till, invoice flag and
     * tax number, and the device result returned.
     */
    private boolean openFiscalReceipt() throws Exception {
        boolean res = false;

        if (myRec.checkFiscalReceipt())
            return true;

        if (recParam.getOperatorID() == 0) {
            // A dialog is made and shown on the UI thread; the Sale and Total buttons call this
            // from their worker threads.
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    final Dialog_setCashier dialogSetCashier = new Dialog_setCashier(getActivity());
                    dialogSetCashier.show();
                }
            });
        }

        if (recParam.getOperatorID() == 0)
            res = false;
        else {
            res = myRec.FiscalOpen(String.valueOf(recParam.getOperatorID()), String.valueOf(recParam.getOperatorPass()),
                    String.valueOf(recParam.getTillNmb()), String.valueOf(recParam.getInvoice()), String.valueOf(recParam.getTAXN()));
        }
        return res;
    }

    /**
     * The edit page listens for "setSaleToEdit"; the row travels as a serializable extra under
     * "saleData".
     */
    private void sendBroadCastToPageEditSalefrg(Sales_ListModel saleModel) {
        Intent intent = new Intent("setSaleToEdit");
        intent.putExtra("saleData", saleModel);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    private void addPLUToSaleList(String s, SaleCorrection sc) throws Exception {

        // The entered number is looked up on the device; a PLU number that is not an int throws
        // and is shown by the caller.
        ItemModel itemMdl = this.myPLUItems.GetItemData(Integer.valueOf(s));
        // VAT groups start at 1 and the disabled table at 0, e.g. VAT "2" checks index 1; a
        // disabled group refuses the PLU.
        if (Page_EditSale_frg.getDisabledVAT()[Integer.parseInt(itemMdl.getItemVAT()) - 1]) {
            MainActivity.sb(getView(), R.string.disabled_vat);
            return;
        }

        // Line total from the PLU price, chosen quantity and adjustment; a negative result refuses
        // the row.
        double total = Page_EditSale_frg.calcTotalAdjustment(Double.valueOf(itemMdl.getItemPrice()), sc.getQuantity(), sc.getDiscountValue(), sc.getDiscoutType());
        if (total < 0) {
            MainActivity.sb(getView(), R.string.zero_total_error);
            return;
        }

        // A zero adjustment always goes with type "0", whatever type was picked.
        if (sc.discountValue <= 0d) sc.setDiscoutType("0");
        // Numbered after the last row and stored unprinted, so the next Sale or Total run prints
        // it.
        Sales_ListModel model = new Sales_ListModel(items.size() + 1, Integer.valueOf(itemMdl.getItemID()),
                itemMdl.getItemName(), itemMdl.getItemVAT(), itemMdl.getItemDept(), itemMdl.getItemPriceType(),
                Double.valueOf(itemMdl.getItemPrice()),
                sc.getQuantity(), itemMdl.getItemUnit(), sc.getDiscountValue(), sc.getDiscoutType(),
                total,
                false);

        items.add(items.size(), model);
        adapter.notifyDataSetChanged();

        binder.lvSaleList.setAdapter(adapter);
        setTOTAL(false);

        // With immediate sale on, the row is sent to the receipt as soon as it is added.
        if (Page_SaleSettings_frg.isAddToSaleImmediately())
            saleThisItem(model);
    }

    private void addVoidItemToList(final Sales_ListModel selectedItem) {
        // Void row with ID -4 and the voided row's number, price negated and marked printed, so it
        // is never sent again, summed or tapped.
        Sales_ListModel voidM = new Sales_ListModel(selectedItem.getiItemNum(), -4,
                selectedItem.getsItemName(), selectedItem.getsItemVAT(), selectedItem.getsItemDept(),
                selectedItem.getItemPriceType(), (selectedItem.getdItemPrice() * -1.00),
                selectedItem.getdItemQTY(), selectedItem.getsItemMU(), selectedItem.getdItemDiscount(),
                selectedItem.getsCorrectionType(), selectedItem.getdItemTotal(), true);

        items.add(items.size(), voidM);
        adapter.notifyDataSetChanged();
        binder.lvSaleList.setAdapter(adapter);
    }

    /**
     * Order here: close a pending non-fiscal receipt, open the receipt, validate rows, then print
     * this one row by its kind.
     */
    private void saleThisItem(Sales_ListModel mdl) {
        try {

            if (!checkPendingNoFisRec())
                return;

            if (!openFiscalReceipt())
                return;

            if (!validateRows())
                return;

            if (mdl.getiItemID() == 0) {
                printFreeSale(mdl);
            } else {
                printPLUSale(mdl);
            }

        } catch (Exception ex) {
            showErrorDialog(ex.getMessage());
        }
    }

    /**
     * Any progress dialog is dismissed first so the message is not left behind it. The text goes
     * to a snackbar, while the page has its view (a worker may end after the page left).
     */
    public void showErrorDialog(String errMsg) {
        if (progress != null)
            progress.dismiss();

        View view = getView();
        if (view != null)
            MainActivity.sb(view, errMsg);
    }

    /**
     * Rows are printed in list order; the default branch takes PLU rows and void rows, and void
     * rows are already printed, so they are skipped.
     */
    private void printItems() throws Exception {

        for (Sales_ListModel mdl : items) {
            switch (mdl.getiItemID()) {
                case 0:
                    try {
                        printFreeSale(mdl);
                    } catch (Exception ex) {
                        // A failing row is reported and, unless the operator stops, the loop goes
                        // on; that row stays unprinted. Each print method skips rows already
                        // printed, so a later run does not repeat them.
                        exceptionHandler(mdl, ex);
                    }
                    break;
                case -1:
                    try {
                        printFiscalText(mdl);
                    } catch (Exception ex) {
                        exceptionHandler(mdl, ex);
                    }
                    break;
                // Subtotal rows are only records of a subtotal already sent.
                case -3://subtotal
                    break;
                default:
                    try {
                        printPLUSale(mdl);
                    } catch (Exception ex) {
                        exceptionHandler(mdl, ex);
                    }
            }
        }
    }

    /**
     * Shows the blocking stop/ignore dialog for the failed row, so it must run on a worker thread;
     * on the UI thread (subtotal button) the error goes to the caller instead.
     * Stop ends the print run and hands the error to the caller; Ignore shows it and goes on.
     */
    private void exceptionHandler(Sales_ListModel mdl, Exception e) throws Exception {
        // Called on the UI thread it would block on its own dialog, so the error goes straight
        // back to the caller.
        if (Looper.myLooper() == Looper.getMainLooper())
            throw e;
        if (warningMessageSaleError(mdl.getsItemName(), e.getMessage()))
            throw e;

        e.printStackTrace();
        showErrorDialog(e.getMessage());
    }

    /**
     * Printed text is skipped, so rerunning a print does not repeat it.
     */
    private void printFiscalText(Sales_ListModel mdl) throws Exception {
        if (mdl.isItemPrinted())
            return;

        // The text and its style flags go to the receipt as one fiscal text line.
        myRec.PrintFiscalText(mdl.getsItemName(), mdl.isBold(), mdl.isItalic(), mdl.isDoubleH(), mdl.isUnderline(), mdl.getAlignment());
        mdl.setItemPrinted(true);
    }

    /**
     * Returns false for any row with ID 0 or above missing department, VAT or unit. Otherwise true
     * if any row has ID above -3. Traces: an empty list or only subtotal and void rows gives
     * false; a single text row gives true; a PLU with an empty unit gives false.
     */
    private boolean validateRows() {
        boolean res = false;

        for (Sales_ListModel mdl : items) {
            if (mdl.getiItemID() > -1) {
                if (mdl.getsItemDept().length() == 0)
                    return false;

                if (mdl.getsItemVAT().length() == 0)
                    return false;

                if (mdl.getsItemMU().length() == 0)
                    return false;
            }
            if (res || mdl.getiItemID() > -3)
                res = true;
        }
        return res;
    }

    private void printPLUSale(Sales_ListModel mdl) throws Exception {

        if (mdl.isItemPrinted())
            return;

        // price type "0" sells at the PLU's stored price, "1" and "2" send the price explicitly
        switch (mdl.getItemPriceType()) {
            case "0":
                myRec.FiscalItemSale(String.valueOf(mdl.getiItemID()), "",
                        String.valueOf(mdl.getdItemQTY()), mdl.getsCorrectionType(),
                        String.valueOf(mdl.getdItemDiscount()));
                break;
            case "1":
            case "2":
                myRec.FiscalItemSale(String.valueOf(mdl.getiItemID()), String.valueOf(mdl.getdItemPrice()),
                        String.valueOf(mdl.getdItemQTY()), mdl.getsCorrectionType(),
                        String.valueOf(mdl.getdItemDiscount()));
                break;
            default:
        }
        // Marked printed only after the device call returned; an exception leaves the row
        // unprinted so a later run retries it.
        mdl.setItemPrinted(true);
    }

    private void printFreeSale(Sales_ListModel mdl) throws Exception {
        if (mdl.isItemPrinted())
            return;

        // A free sale sends name, VAT, price, quantity, adjustment type and value, department and
        // unit, as none of them comes from a stored PLU.
        myRec.FiscalSale(mdl.getsItemName(), mdl.getsItemVAT(),
                String.valueOf(mdl.getdItemPrice()), String.valueOf(mdl.getdItemQTY()),
                mdl.getsCorrectionType(), String.valueOf(mdl.getdItemDiscount()),
                mdl.getsItemDept(), mdl.getsItemMU());

        mdl.setItemPrinted(true);
    }

    /**
     * Blocks a worker until the void is confirmed; OK gives true, Cancel false.
     */
    private boolean dialogVoidItem(final Sales_ListModel item) {
        final boolean[] res = new boolean[1];

        try {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    // Initializing an AlertDialog.Builder object
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle(item.getsItemName()); // Setting an alert dialog title
                    builder.setCancelable(false);

                    // Replaces the title set just above, so the dialog shows the row number, e.g.
                    // "VOID position:3".
                    builder.setTitle("VOID position:" + item.getiItemNum());


                    // Shows name, price times quantity and row total, e.g. a row at 2.5 with
                    // quantity 2.0 and total 5.0.
                    builder.setMessage(
                            item.getsItemName() +
                                    "\n\rPrice:" + item.getdItemPrice() + " X " + item.getdItemQTY() +
                                    "\n\r------------------" +
                                    "\n\rTOTAL:" + item.getdItemTotal()
                    );

                    // Setting a positive button for alert dialog
                    builder.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    res[0] = true;

                                    synchronized (res) {
                                        res.notify();
                                    }
                                }
                            });

                    // Setting a negative button for alert dialog
                    builder.setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    res[0] = false;

                                    synchronized (res) {
                                        res.notify();
                                    }
                                }
                            });

                    AlertDialog dialog = builder.create();

                    dialog.show();
                }
            });
        } catch (Exception ex) {
            showErrorDialog(ex.getMessage());
            ex.printStackTrace();
        }

        synchronized (res) {
            try {
                res.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return res[0];
    }

    /**
     * @param item
     * @return 0 - cancel, 1 - edit, 2 - delete
     */
    private int dialogItemAction(final Sales_ListModel item) {
        // Filled by the pressed button before notify; the worker returns it.
        final int[] res = new int[1];

        try {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    // Initializing an AlertDialog.Builder object
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Do you want Take Action?"); // Setting an alert dialog title
                    builder.setCancelable(false);

                    builder.setMessage(
                            item.getsItemName() +
                                    "\n\rPrice:" + item.getdItemPrice() + " X " + item.getdItemQTY() +
                                    "\n\r------------------" +
                                    "\n\rTOTAL:" + item.getdItemTotal()
                    );

                    // Setting a neutral button for alert dialog
                    builder.setNeutralButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    // Cancel is the neutral button and gives 0, which the caller's
                                    // switch ignores.
                                    dialogInterface.cancel();

                                    res[0] = 0;
                                    synchronized (res) {
                                        res.notify();
                                    }
                                }
                            });

                    // Setting a positive button for alert dialog
                    builder.setPositiveButton("Edit",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    res[0] = 1;
                                    synchronized (res) {
                                        res.notify();
                                    }
                                }
                            });

                    // Setting a negative button for alert dialog
                    builder.setNegativeButton("Delete",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    res[0] = 2;
                                    synchronized (res) {
                                        res.notify();
                                    }
                                }
                            });

                    AlertDialog dialog = builder.create();

                    dialog.show();
                }
            });
        } catch (Exception ex) {
            showErrorDialog(ex.getMessage());
            ex.printStackTrace();
        }

        synchronized (res) {
            try {
                res.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return res[0];
    }

    /**
     * Does nothing without an open receipt. Pays until the device reports nothing owed, cancelling
     * the receipt if the operator declines a payment.
     */
    private void tryToPayAndClose(String payType, String payVal) throws Exception {

        if (!myRec.checkFiscalReceipt())
            return;

        Double sumToPay = myInfo.GetOwedSum();
        String paySumS = myInfo.GetLastPayed();
        // The first payment takes the type and amount captured by the Total button; "0.00" is the
        // full owed sum, sent as no amount.
        if (sumToPay > 0.0d) {
            myRec.FiscalTotal(payType, payVal.equals("0.00") ? "" : payVal);
            paySumS = myInfo.GetLastPayed();
            sumToPay = myInfo.GetOwedSum();
        }
        // Each further pass shows the payment dialog prefilled with the owed sum. warningPayment
        // copies the chosen amount and type into tvSaleTOTAL and spPaymentType before it returns,
        // and FiscalTotal reads them from there. The loop runs until the printer reports nothing
        // owed, and declining the dialog cancels the whole receipt.
        while (sumToPay > 0.0d) {
            if (warningPayment(sumToPay, paySumS)) {
                myRec.FiscalTotal(String.valueOf(binder.spPaymentType.getSelectedItemId()), binder.tvSaleTOTAL.getText().toString());
                paySumS = myInfo.GetLastPayed();
                sumToPay = myInfo.GetOwedSum();
            } else {
                myRec.FiscalCancel();
                return;
            }
        }

        // A receipt with no items is cancelled instead of closed.
        if (myInfo.GetLastItemsCnt() == 0) {
            myRec.FiscalCancel();
        } else {
            myRec.FiscalClose();
        }
    }

    /**
     * Moves cash in or out of the drawer: a positive sum is cash in and a negative one cash out.
     * The device fills result with the cash in the safe, total cash in and total cash out, which
     * are shown in a message.
     */
    private void CashINOUT(boolean Foreign, Double sum) {
        try {
            String[] result = new String[3];

            myRec.CashInCashOut(sum, Foreign, result);

            // Initializing an AlertDialog.Builder object
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

            // Setting a message to 'builder object'
            builder.setMessage("Cash in safe:" + result[0] + "\n\r Sum of Cash IN:" + result[1] + "\n\r Sum of Cash OUT:" + result[2]);

            builder.setCancelable(false);

            // Setting a positive button for alert dialog
            builder.setPositiveButton(R.string.okButtonText,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            // Cancel the alert dialog
                            dialogInterface.cancel();
                        }
                    });

            AlertDialog dialog = builder.create();
            dialog.show();
        } catch (Exception ex) {
            showErrorDialog(ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * Quantity and discount/surcharge chosen for one row or one subtotal. The defaults are
     * quantity 1.00, type "0", value 0.00 and confirmed 1. The four-argument constructor stores its
     * last argument as confirmed.
     */
    private class SaleCorrection {

        /**
         * 1 when the dialog was confirmed or the object was built by the no-argument constructor;
         * 0 only after the quantity dialog was cancelled.
         */
        private int confirmed = 1;
        private Double quantity = 1.00d;
        private String discoutType = "0";
        private Double discountValue = 0.00d;

        public SaleCorrection() {
        }

        public int getConfirmed() {
            return confirmed;
        }

        public void setConfirmed(int confirmed) {
            this.confirmed = confirmed;
        }

        public SaleCorrection(Double quantity, String discoutType, Double discountValue, int confirmed) {
            this.confirmed = confirmed;
            this.quantity = quantity;
            this.discoutType = discoutType;
            this.discountValue = discountValue;
        }

        public Double getQuantity() {
            return quantity;
        }

        public String getDiscoutType() {
            return discoutType;
        }

        public void setDiscoutType(String discoutType) {
            this.discoutType = discoutType;
        }

        public Double getDiscountValue() {
            return discountValue;
        }

        public void setDiscountValue(Double discountValue) {
            this.discountValue = discountValue;
        }
    }

    private class Dialog_setSTLDiscSur extends Dialog implements
            android.view.View.OnClickListener {

        private ImageButton yes;
        private ImageButton no;
        private EditText edSTLDiscSur;
        private Switch swSTLDiscSur;
        private Switch swSTLAbsPerc;

        private Dialog_setSTLDiscSur(Activity activity) {
            super(activity, R.style.Dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_set_disc_surch);

            yes = findViewById(R.id.btnSTLDiscSurOK);
            no = findViewById(R.id.btnSTLDiscSurCancel);

            swSTLDiscSur = findViewById(R.id.sw_STLDiscSur);
            swSTLAbsPerc = findViewById(R.id.sw_STLAbsPerc);
            edSTLDiscSur = findViewById(R.id.edSTLDiscSur);
            edSTLDiscSur.setText("0.00");

            yes.setOnClickListener(this);
            no.setOnClickListener(this);
        }

        /**
         * Zero or less gives "0". Otherwise the two switches pick the code: both off "2", only the
         * second on "4", only the first on "1", both on "3". E.g. 5.00 with both off gives "2".
         */
        private String getCorecctionType() {
            String res = "0";

            if (Double.valueOf(edSTLDiscSur.getText().toString()) > 0.00) {
                if (!swSTLDiscSur.isChecked()) {
                    res = !swSTLAbsPerc.isChecked() ? "2" : "4";
                } else {
                    res = !swSTLAbsPerc.isChecked() ? "1" : "3";
                }
            }
            return res;
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.btnSTLDiscSurCancel:
                    dismiss();
                    break;
                case R.id.btnSTLDiscSurOK:
                    try {
                        saleCorrection.setDiscoutType(getCorecctionType());
                        Double discVal = Double.valueOf(edSTLDiscSur.getText().toString());
                        // Rounded to two decimals before storing, e.g. 3.456 becomes 3.46.
                        saleCorrection.setDiscountValue(Double.valueOf(String.format(Locale.US, "%.2f", discVal)));

                        // Runs the subtotal button at once with this adjustment; the press state
                        // is set and cleared so the button flashes.
                        binder.btnSTL.performClick();

                        binder.btnSTL.setPressed(true);
                        binder.btnSTL.invalidate();
                        binder.btnSTL.setPressed(false);
                        binder.btnSTL.invalidate();
                        dismiss();

                    } catch (Exception ex) {
                        showErrorDialog(ex.getMessage());
                        ex.printStackTrace();
                    }
                    break;
            }
            dismiss();
        }
    }

    private class Dialog_setClentCIF extends Dialog implements
            android.view.View.OnClickListener {

        private ImageButton yes;
        private ImageButton no;
        private EditText edTaxNo;
        private CheckBox chkPrintInvo;

        private Dialog_setClentCIF(Activity activity) {
            super(activity, R.style.Dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_set_client_cif);

            yes = findViewById(R.id.btn_clientOK);
            no = findViewById(R.id.btn_clientCancel);
            edTaxNo = findViewById(R.id.ed_clientTaxNumber);
            chkPrintInvo = findViewById(R.id.chk_clientPrintInvoice);

            yes.setOnClickListener(this);
            no.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.btn_clientCancel:
                    dismiss();
                    break;
                case R.id.btn_clientOK:
                    // The tax number is stored trimmed; a checked invoice box sets the invoice
                    // flag to "I". Both apply to the next receipt opened and are cleared after the
                    // next Sale or Total run.
                    recParam.setTAXN(edTaxNo.getText().toString().trim());
                    if (chkPrintInvo.isChecked())
                        recParam.setInvoice("I");
                    dismiss();
                    break;
            }
            dismiss();
        }
    }

    private class Dialog_setCashier extends Dialog implements
            android.view.View.OnClickListener {

        private ImageButton yes;
        private ImageButton no;
        private EditText edPOSNum;
        private EditText edPass;
        private Spinner spOpID;

        private Dialog_setCashier(Activity activity) {
            super(activity, R.style.Dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_set_cshier);

            yes = findViewById(R.id.btn_cashierOK);
            no = findViewById(R.id.btn_cashierCancel);
            edPOSNum = findViewById(R.id.ed_cashierPOSNumber);
            edPass = findViewById(R.id.ed_cashierPass);
            spOpID = findViewById(R.id.sp_cashierOperator);
            // Operator IDs start at 1 and spinner positions at 0, e.g. operator 3 shows position
            // 2; OK maps back by adding 1.
            spOpID.setSelection(recParam.getOperatorID() - 1);
            edPOSNum.setText(String.valueOf(recParam.getTillNmb()));
            edPass.setText(recParam.getOperatorPass());

            yes.setOnClickListener(this);
            no.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.btn_cashierCancel:
                    dismiss();
                    break;
                case R.id.btn_cashierOK:
                    // An empty till number keeps the dialog open with a message; a non-numeric one
                    // throws in Integer.valueOf.
                    if (edPOSNum.getText().toString().isEmpty()) {
                        showErrorDialog(getString(R.string.msg_enter_till_number));
                        edPOSNum.requestFocus();
                        return;
                    }
                    recParam.setOperatorID((int) (spOpID.getSelectedItemId() + 1));
                    recParam.setOperatorPass(edPass.getText().toString());
                    recParam.setTillNmb(Integer.valueOf(edPOSNum.getText().toString()));

                    dismiss();
                    break;
            }
            dismiss();
        }
    }

    private class Dialog_setFiscalText extends Dialog implements
            View.OnClickListener {

        private ImageButton yes;
        private ImageButton no;
        private EditText edFreeFiscalText;

        private Dialog_setFiscalText(Activity activity) {
            super(activity, R.style.Dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_set_free_fiscal_text);

            yes = findViewById(R.id.btn_freetxtOK);
            no = findViewById(R.id.btn_freetxtCancel);
            yes.setOnClickListener(this);
            no.setOnClickListener(this);

            edFreeFiscalText = findViewById(R.id.ed_FreeFiscalText);
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.btn_freetxtCancel:
                    dismiss();
                    break;
                case R.id.btn_freetxtOK:
                    // Text row with ID -1, the next number and the typed text as its name,
                    // unprinted, so the next print run sends it as fiscal text.
                    Sales_ListModel item = new Sales_ListModel(items.size() + 1, -1,
                            edFreeFiscalText.getText().toString(), "0", "0", "0",
                            0.00, 0.00, "0", 0.00, "0", 0.00, false);

                    items.add(items.size(), item);
                    adapter = new SalesListAdapter(getContext(), items);
                    adapter.notifyDataSetChanged();
                    binder.lvSaleList.setAdapter(adapter);
                    dismiss();
                    break;
            }
            dismiss();
        }
    }

    public class Dialog_setCashInOut extends Dialog implements
            View.OnClickListener {

        private RadioButton btnradSetCashIn;
        private RadioButton btnradSetCashOut;
        private EditText edSetCioSum;
        private CheckBox chkSetCioForeign;
        private ImageButton yes;
        private ImageButton no;

        private Dialog_setCashInOut(Activity activity) {

            super(activity, R.style.Dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_set_cio);

            btnradSetCashIn = findViewById(R.id.btnrad_set_cash_In);
            btnradSetCashOut = findViewById(R.id.btnrad_set_cash_out);
            edSetCioSum = findViewById(R.id.ed_set_cio_sum);
            edSetCioSum.setRawInputType(Configuration.KEYBOARD_12KEY);

            chkSetCioForeign = findViewById(R.id.chk_set_cio_Foreign);

            yes = findViewById(R.id.btn_set_cio_OK);
            no = findViewById(R.id.btn_set_cio_cancel);

            yes.setOnClickListener(this);
            no.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.btn_set_cio_cancel:
                    dismiss();
                    break;

                case R.id.btn_set_cio_OK:
                    dismiss();
                    try {
                        // A Cash out choice negates the sum and it is rounded to two decimals,
                        // e.g. 25 becomes -25.00.
                        Double sum = Double.valueOf(edSetCioSum.getText().toString());

                        if (btnradSetCashOut.isChecked()) {
                            sum *= -1;
                        }
                        CashINOUT(chkSetCioForeign.isChecked(), Double.valueOf(String.format(Locale.US, "%.2f", sum)));
                    } catch (Exception ex) {
                        showErrorDialog(ex.getMessage());
                        ex.printStackTrace();
                    }
                    break;
            }
            dismiss();
        }
    }

    /**
     * Receives rows back from the edit page under "setSaleItem"; registered in onCreateView and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver mSetSaleEditdeMsgReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Get extra data included in the Intent
            try {
                Sales_ListModel saleModel = (Sales_ListModel) intent.getSerializableExtra("saleData");

                // A row still numbered 0 with ID 0 is the blank free-sale template and is
                // appended; any other row replaces the row at its number minus one, e.g. row 3
                // replaces index 2.
                if (saleModel.getiItemID() == 0 && saleModel.getiItemNum() == 0) { //free sale
                    // add free sale
                    items.add(items.size(), saleModel);
                } else {
                    //edit sale
                    items.set(saleModel.getiItemNum() - 1, saleModel);
                }

                // A new adapter over the same list is attached, then rows are renumbered and the
                // total recomputed.
                adapter = new SalesListAdapter(getContext(), items);
                adapter.notifyDataSetChanged();

                binder.lvSaleList.setAdapter(adapter);
                setTOTAL(true);
                Snackbar.make(getView(), R.string.add_item, Snackbar.LENGTH_LONG).setAction("Action", null).show();

                // With immediate sale on, the added or edited row is sent at once; a printed row
                // is skipped by the print methods.
                if (Page_SaleSettings_frg.isAddToSaleImmediately())
                    saleThisItem(saleModel);

            } catch (Exception ex) {
                showErrorDialog(ex.getMessage());
            }
        }
    };

    /**
     * Sums the totals of unprinted rows with ID 0 or above and, when asked, renumbers all rows
     * from 1 in list order. With a receipt open the device subtotal is added, e.g. unprinted 2.50
     * and 4.00 with a subtotal of 10.00 shows "16.50".
     */
    private void setTOTAL(boolean reEnumerate) {

        Double total = 0.00d;
        Double totalWithReceipt = 0.00d;

        try {
            int cnt = 1;

            for (Sales_ListModel item : items) {
                if (!item.isItemPrinted() && item.getiItemID() > -1)
                    total += item.getdItemTotal();

                if (reEnumerate) {
                    item.setiItemNum(cnt);
                    cnt++;
                }
            }

            if (myRec.checkFiscalReceipt()) {
                totalWithReceipt = total + myRec.GetSubtotal();
            } else {
                totalWithReceipt = total;
            }

        } catch (Exception ex) {
            // If the device query fails only the local sum is shown.
            totalWithReceipt = total;
            showErrorDialog(ex.getMessage());
            ex.printStackTrace();
        } finally {
            binder.tvSaleTOTAL.setTextColor(Color.BLACK);
            // Always written in black with two decimals in US format, whether or not the device
            // query failed.
            binder.tvSaleTOTAL.setText(String.format(Locale.US, "%.2f", totalWithReceipt));
        }
    }
}
