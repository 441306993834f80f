/*
 * Collects the eleven sale-page views and the root LinearLayout from an inflated page_sale_list
 * tree, and hands the eleven to Page_SaleList_frg_binding as typed fields. A static id map gives
 * each view id a slot in the array that mapBindings fills. The private constructor then picks
 * slots out of that array in the base class's parameter order. After construction only the dirty
 * flag changes: invalidateAll sets it, hasPendingBindings reads it and executeBindings zeroes it.
 */
package com.mirivo.androidude.pages;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirivo.androidude.R;

/**
 * Binding for page_sale_list.
 * The layout has no variables or expressions: it only collects view references.
 */
public class Page_SaleList_frg_bindingImpl extends Page_SaleList_frg_binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers run 1 to 11 without gaps; each one is read back at a fixed index in the
        // constructor, so renumbering here means changing those indexes too.
        sViewsWithIds.put(R.id.ed_AddSale, 1);
        sViewsWithIds.put(R.id.btn_AddToSale, 2);
        sViewsWithIds.put(R.id.lv_SaleList, 3);
        sViewsWithIds.put(R.id.tv_SaleTOTAL, 4);
        sViewsWithIds.put(R.id.sp_PaymentType, 5);
        sViewsWithIds.put(R.id.btn_Void, 6);
        sViewsWithIds.put(R.id.btn_SaleItems, 7);
        sViewsWithIds.put(R.id.btn_STL, 8);
        sViewsWithIds.put(R.id.btn_Total, 9);
        sViewsWithIds.put(R.id.btn_CancelSale, 10);
        sViewsWithIds.put(R.id.btn_SaleMenu, 11);
    }

    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public Page_SaleList_frg_bindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots is one more than the highest mapped slot, 11; an id that is missing from the
        // inflated tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private Page_SaleList_frg_bindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical field order, not slot order. For
        // example, btnAddToSale takes slot 2 from btn_AddToSale, btnCancelSale takes slot 10, and
        // the two EditTexts come from slots 1 and 4. Each cast must match the view class in the
        // layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ListView) bindings[3]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.EditText) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the rebind it requests sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // The layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock pairs with the locked write in invalidateAll, so no flag set
            // between the read and the clear is lost.
            mDirtyFlags = 0;
        }
    }
}
