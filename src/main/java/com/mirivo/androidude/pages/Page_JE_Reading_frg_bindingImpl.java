/*
 * Wraps an inflated page_je_reading tree in a typed binding. The public constructor has
 * mapBindings fill a 15-slot array from the root and the ids in the static block. The private
 * constructor casts each slot into a base-class field and ties the binding to the root.
 * invalidateAll, executeBindings and hasPendingBindings share one dirty flag guarded by the
 * instance lock, and executeBindings only clears it.
 */
package com.mirivo.androidude.pages;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirivo.androidude.R;

/**
 * Binding for page_je_reading.
 * The layout has no variables or expressions: it only collects view references.
 */
public class Page_JE_Reading_frg_bindingImpl extends Page_JE_Reading_frg_binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root ScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the bindings[] indexes read in the private constructor, so
        // moving a view to another slot means changing both places.
        sViewsWithIds.put(R.id.sp_KLdocType, 1);
        sViewsWithIds.put(R.id.chb_KLrangeBynum, 2);
        sViewsWithIds.put(R.id.ed_KLstartDate, 3);
        sViewsWithIds.put(R.id.ed_KLstartTime, 4);
        sViewsWithIds.put(R.id.ed_KLtoDate, 5);
        sViewsWithIds.put(R.id.ed_KLtoTime, 6);
        sViewsWithIds.put(R.id.ed_KLfromNo, 7);
        sViewsWithIds.put(R.id.ed_KLtoNo, 8);
        sViewsWithIds.put(R.id.ed_KLfromZ, 9);
        sViewsWithIds.put(R.id.ed_KLtoZ, 10);
        sViewsWithIds.put(R.id.btn_ReadEJ, 11);
        sViewsWithIds.put(R.id.btn_PrintDoc, 12);
        sViewsWithIds.put(R.id.btn_SaveEJ, 13);
        sViewsWithIds.put(R.id.ed_EjTextMonitor, 14);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public Page_JE_Reading_frg_bindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 is one past the highest slot, 14, so the root at slot 0 and every mapped id
        // fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private Page_JE_Reading_frg_bindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, not slot order. For example,
        // btnPrintDoc comes first and is read from slot 12, where R.id.btn_PrintDoc was put. A
        // view of another type at that id makes the cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[13]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.Spinner) bindings[1]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag once mapping has read it; setRootTag then attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Set under the lock shared with executeBindings, so a request arriving after a
                // pass has taken the old flags is kept for the next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the initial -1.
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
            mDirtyFlags = 0;
        }
    }
}
