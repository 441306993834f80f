/*
 * Collects typed references to the header and footer editor's views in landscape and passes them
 * to Page_HeaderFooter_frg_binding. mapBindings places each view listed in sViewsWithIds into its
 * numbered slot, with the root ScrollView in slot 0. The private constructor casts each slot and
 * hands it over in the parent's parameter order, which differs from slot order. A single dirty
 * flag drives the invalidate, rebind and clear cycle, and no view is updated by it.
 */
package com.mirivo.androidude.pages;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirivo.androidude.R;

/**
 * Binding for the landscape page_header_footer.
 * The layout has no variables or expressions: it only collects view references.
 * No layout-land file is shipped; it has the same views as the portrait one.
 */
public class Page_HeaderFooter_frg_bindingLandImpl extends Page_HeaderFooter_frg_binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Null because the layout includes no sub-layouts.
        sIncludes = null;
        // Slot 0 is the root ScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        // Header row n uses slot 2n-1 for its label and 2n for its field. For example, n = 1 gives
        // tvHeader1 at 1 and ed_header1 at 2, and n = 10 gives 19 and 20.
        sViewsWithIds.put(R.id.tvHeader1, 1);
        sViewsWithIds.put(R.id.ed_header1, 2);
        sViewsWithIds.put(R.id.tvHeader2, 3);
        sViewsWithIds.put(R.id.ed_header2, 4);
        sViewsWithIds.put(R.id.tvHeader3, 5);
        sViewsWithIds.put(R.id.ed_header3, 6);
        sViewsWithIds.put(R.id.tvHeader4, 7);
        sViewsWithIds.put(R.id.ed_header4, 8);
        sViewsWithIds.put(R.id.tvHeader5, 9);
        sViewsWithIds.put(R.id.ed_header5, 10);
        sViewsWithIds.put(R.id.tvHeader6, 11);
        sViewsWithIds.put(R.id.ed_header6, 12);
        sViewsWithIds.put(R.id.tvHeader7, 13);
        sViewsWithIds.put(R.id.ed_header7, 14);
        sViewsWithIds.put(R.id.tvHeader8, 15);
        sViewsWithIds.put(R.id.ed_header8, 16);
        sViewsWithIds.put(R.id.tvHeader9, 17);
        sViewsWithIds.put(R.id.ed_header9, 18);
        sViewsWithIds.put(R.id.tvHeader10, 19);
        sViewsWithIds.put(R.id.ed_header10, 20);
        // The header buttons take slots 21 and 22, between the header rows and the footer rows.
        sViewsWithIds.put(R.id.btn_readHeader, 21);
        sViewsWithIds.put(R.id.btn_setHeader, 22);
        // Footer row n uses slot 21+2n for its label and 22+2n for its field. For example, n = 1
        // gives tvFoter1 at 23 and ed_footer1 at 24, and n = 10 gives 41 and 42.
        sViewsWithIds.put(R.id.tvFoter1, 23);
        sViewsWithIds.put(R.id.ed_footer1, 24);
        sViewsWithIds.put(R.id.tvFoter2, 25);
        sViewsWithIds.put(R.id.ed_footer2, 26);
        sViewsWithIds.put(R.id.tvFoter3, 27);
        sViewsWithIds.put(R.id.ed_footer3, 28);
        sViewsWithIds.put(R.id.tvFoter4, 29);
        sViewsWithIds.put(R.id.ed_footer4, 30);
        sViewsWithIds.put(R.id.tvFoter5, 31);
        sViewsWithIds.put(R.id.ed_footer5, 32);
        sViewsWithIds.put(R.id.tvFoter6, 33);
        sViewsWithIds.put(R.id.ed_footer6, 34);
        sViewsWithIds.put(R.id.tvFoter7, 35);
        sViewsWithIds.put(R.id.ed_footer7, 36);
        sViewsWithIds.put(R.id.tvFoter8, 37);
        sViewsWithIds.put(R.id.ed_footer8, 38);
        sViewsWithIds.put(R.id.tvFoter9, 39);
        sViewsWithIds.put(R.id.ed_footer9, 40);
        sViewsWithIds.put(R.id.tvFoter10, 41);
        sViewsWithIds.put(R.id.ed_footer10, 42);
        // Slots 43 to 45 finish the map, so the highest slot is 45 and the array needs 46 entries.
        sViewsWithIds.put(R.id.tv_RemainingChanges, 43);
        sViewsWithIds.put(R.id.btn_readFooter, 44);
        sViewsWithIds.put(R.id.btn_setFooter, 45);
    }

    /**
     * All bits set means a rebind counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public Page_HeaderFooter_frg_bindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 is slot 0 for the root plus the 45 ids mapped above; this number must grow with the
        // map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    private Page_HeaderFooter_frg_bindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. The buttons come as
        // slots 44, 21, 45, 22, and each group of ten rows is passed as row 1, row 10, then rows 2
        // to 9; footer fields, for example, arrive as 24, 42, 26 through 40. The one null argument
        // fills a parent parameter that has no view in this layout's map. A cast that does not
        // match the layout's view class throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[44]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[45]
            , (android.widget.Button) bindings[22]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[42]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[28]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[32]
            , (android.widget.EditText) bindings[34]
            , (android.widget.EditText) bindings[36]
            , (android.widget.EditText) bindings[38]
            , (android.widget.EditText) bindings[40]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[18]
            , null
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[43]
        );
        // The root is kept as a ScrollView; a different root class in the layout would fail this
        // cast.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the layout tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Ties the root view to this binding so the framework can retrieve it.
        setRootTag(root);
        // Leaves only bit 0x1 set and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment inside the lock executeBindings also takes, so a set flag is
                // never overwritten by a concurrent clear.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means the last invalidation is still waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        boolean variableSet = true;
        // Answers true for every variable id, though nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered zero observable fields, so no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears in one locked step. With no expressions, the only effect is that
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
