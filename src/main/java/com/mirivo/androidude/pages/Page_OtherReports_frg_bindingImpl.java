/*
 * Concrete binding for one variant of page_other_reports. A static table gives each view id a slot
 * number, and mapBindings walks the inflated tree to fill a 13-slot array in which slot 0 holds
 * the root ScrollView. The private constructor casts those slots into the parent's fields in the
 * parent's parameter order. No variables or observable fields are bound, so the remaining
 * overrides only keep a single dirty flag.
 */
package com.mirivo.androidude.pages;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mirivo.androidude.R;

public class Page_OtherReports_frg_bindingImpl extends Page_OtherReports_frg_binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 12 in layout order; for example, R.id.btn_OperReport maps to slot
        // 10, which becomes the first view argument, btnOperReport.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_PLUPanel, 1);
        sViewsWithIds.put(R.id.ed_FromPLU, 2);
        sViewsWithIds.put(R.id.ed_ToPLU, 3);
        sViewsWithIds.put(R.id.sp_PLUrepType, 4);
        sViewsWithIds.put(R.id.btn_PLUreport, 5);
        sViewsWithIds.put(R.id.tv_OperatorРeportPanel, 6);
        sViewsWithIds.put(R.id.ed_FromOperID, 7);
        sViewsWithIds.put(R.id.ed_ToOperID, 8);
        sViewsWithIds.put(R.id.chk_clearRegisters, 9);
        sViewsWithIds.put(R.id.btn_OperReport, 10);
        sViewsWithIds.put(R.id.spECRReports, 11);
        sViewsWithIds.put(R.id.btnPrintOtherReports, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public Page_OtherReports_frg_bindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the 12 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private Page_OtherReports_frg_bindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields; tvOtherEportPanel is passed as null
        // because this table has no id for it.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[12]
            , (android.widget.CheckBox) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.TextView) bindings[6]
            , null
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that a later bind call on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag in use, as the mapping note below records.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable field is registered, so changes never trigger
        // a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flags are swapped and cleared under the lock; no expressions are applied to the
        // views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
