/*
 * Supplies a second concrete binding for page_vats that locates the same 29 views through an id
 * table identical to the other implementation's, so the fragment sees the same fields from either.
 * mapBindings scans the root into a 30-entry array, the private constructor casts each entry and
 * passes it to the abstract parent in its parameter order, then the root ScrollView is stored and
 * a first rebind is requested. With no variables in the layout, setVariable, onFieldChange and
 * executeBindings carry no view updates.
 */
package com.mirivo.androidude.pages;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirivo.androidude.R;

public class Page_VATs_frg_bindingLandImpl extends Page_VATs_frg_binding {

    /**
     * Null because the layout pulls in no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each letter owns a run of four indexes, label, spinner, field and second label; C, for
        // instance, gets 9, 10, 11 and 12, and btnSetVAT sits last at 29.
        sViewsWithIds.put(R.id.tv_VAT_A, 1);
        sViewsWithIds.put(R.id.sp_VAT_A, 2);
        sViewsWithIds.put(R.id.ed_VAT_A, 3);
        sViewsWithIds.put(R.id.tv_VAT_A2, 4);
        sViewsWithIds.put(R.id.tv_VAT_B, 5);
        sViewsWithIds.put(R.id.sp_VAT_B, 6);
        sViewsWithIds.put(R.id.ed_VAT_B, 7);
        sViewsWithIds.put(R.id.tv_VAT_B2, 8);
        sViewsWithIds.put(R.id.tv_VAT_C, 9);
        sViewsWithIds.put(R.id.sp_VAT_C, 10);
        sViewsWithIds.put(R.id.ed_VAT_C, 11);
        sViewsWithIds.put(R.id.tv_VAT_C2, 12);
        sViewsWithIds.put(R.id.tv_VAT_D, 13);
        sViewsWithIds.put(R.id.sp_VAT_D, 14);
        sViewsWithIds.put(R.id.ed_VAT_D, 15);
        sViewsWithIds.put(R.id.tv_VAT_D2, 16);
        sViewsWithIds.put(R.id.tv_VAT_E, 17);
        sViewsWithIds.put(R.id.sp_VAT_E, 18);
        sViewsWithIds.put(R.id.ed_VAT_E, 19);
        sViewsWithIds.put(R.id.tv_VAT_E2, 20);
        sViewsWithIds.put(R.id.tv_VAT_F, 21);
        sViewsWithIds.put(R.id.sp_VAT_F, 22);
        sViewsWithIds.put(R.id.ed_VAT_F, 23);
        sViewsWithIds.put(R.id.tv_VAT_F2, 24);
        sViewsWithIds.put(R.id.tv_VAT_G, 25);
        sViewsWithIds.put(R.id.sp_VAT_G, 26);
        sViewsWithIds.put(R.id.ed_VAT_G, 27);
        sViewsWithIds.put(R.id.tv_VAT_G2, 28);
        sViewsWithIds.put(R.id.btnSetVAT, 29);
    }

    /**
     * -1 sets every bit, so hasPendingBindings reports true from construction on.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public Page_VATs_frg_bindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 30 covers index 0, the root, plus the 29 indexed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private Page_VATs_frg_bindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes here must match the table above: spVATG reads index 26 and tvVATG2 index 28.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[29]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[7]
                , (android.widget.EditText) bindings[11]
                , (android.widget.EditText) bindings[15]
                , (android.widget.EditText) bindings[19]
                , (android.widget.EditText) bindings[23]
                , (android.widget.EditText) bindings[27]
                , (android.widget.Spinner) bindings[2]
                , (android.widget.Spinner) bindings[6]
                , (android.widget.Spinner) bindings[10]
                , (android.widget.Spinner) bindings[14]
                , (android.widget.Spinner) bindings[18]
                , (android.widget.Spinner) bindings[22]
                , (android.widget.Spinner) bindings[26]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[28]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root's tag is cleared before setRootTag associates this binding with the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only bit 0 is used, since the layout has nothing else to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags and does nothing more.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
