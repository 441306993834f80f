/*
 * Collects typed references to the sale editor's views in landscape and hands them to
 * Page_EditSale_frg_binding. mapBindings walks the inflated tree and stores each view listed in
 * sViewsWithIds in its slot. The private constructor casts those slots and passes them up in the
 * parent's parameter order. A single dirty flag drives the invalidate, rebind and clear cycle,
 * which changes no view because nothing is bound.
 */
package com.mirivo.androidude.pages;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirivo.androidude.R;

/**
 * Binding for the landscape page_sale_editor_frg.
 * The layout has no variables or expressions: it only collects view references.
 * No layout-land file is shipped; it has the same views as the portrait one.
 */
public class Page_EditSale_frg_bindingLandImpl extends Page_EditSale_frg_binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Null tells mapBindings that this layout has no included sub-layouts to bind.
        sIncludes = null;
        // Slot 0 is the root ScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put maps a view id to its slot in the bindings array. Slots 1 to 16 plus the root
        // give the length 17 passed to mapBindings, so adding a view means changing this map, that
        // length and the constructor's argument list together.
        sViewsWithIds.put(R.id.ll_FreeSale, 1);
        sViewsWithIds.put(R.id.tv_SaleInfo, 2);
        sViewsWithIds.put(R.id.ed_freeSaleName, 3);
        sViewsWithIds.put(R.id.til_FreeSalePrice, 4);
        sViewsWithIds.put(R.id.ed_FreeSalePrice, 5);
        sViewsWithIds.put(R.id.ed_FreeSaleQTY, 6);
        sViewsWithIds.put(R.id.sp_FreeSaleUnit, 7);
        sViewsWithIds.put(R.id.textView22, 8);
        sViewsWithIds.put(R.id.textView20, 9);
        sViewsWithIds.put(R.id.sp_FreeSaleVAT, 10);
        sViewsWithIds.put(R.id.sp_FreeSaleDept, 11);
        sViewsWithIds.put(R.id.ed_FreeSaleDiscSur, 12);
        sViewsWithIds.put(R.id.sw_DiscSur, 13);
        sViewsWithIds.put(R.id.sw_PercAbs, 14);
        sViewsWithIds.put(R.id.btn_SaleEditOK, 15);
        sViewsWithIds.put(R.id.btn_SaleEditCnackl, 16);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it. The constructor's invalidateAll narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public Page_EditSale_frg_bindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is slot 0 for the root plus the sixteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private Page_EditSale_frg_bindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. The first two
        // are slots 16 and 15 (btn_SaleEditCnackl, btn_SaleEditOK), and the fifth is slot 5
        // (ed_FreeSalePrice). Each cast must match the view's class in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.Switch) bindings[13]
            , (android.widget.Switch) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Drops the layout tag that mapBindings used to recognise the root.
        this.mboundView0.setTag(null);
        // Ties the root view to this binding so the framework can look the binding up from the
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites rather than ORs the flags, under the same lock executeBindings uses,
                // so a flag set here cannot be lost to a concurrent clear. requestRebind then runs
                // outside the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, and again after each
            // invalidateAll.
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
        // Accepts any variable id and stores nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were registered in the super call, so no field change ever
        // requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags in one locked step. No expression uses dirtyFlags, so a
            // rebind only makes hasPendingBindings return false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
