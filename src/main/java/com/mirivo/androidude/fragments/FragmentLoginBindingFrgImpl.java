/*
 * Fills the four typed view fields of FragmentLoginBindingFrg from the inflated login layout and
 * runs the binding lifecycle with nothing to bind. mapBindings walks the view tree into a
 * five-slot array using sViewsWithIds. The constructor then hands those slots to the base class,
 * and one flag word tracks whether a rebind is pending.
 */
package com.mirivo.androidude.fragments;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirivo.androidude.R;

/**
 * Binding for fragment_login.
 * The layout has no variables or expressions: it only collects view references.
 */
public class FragmentLoginBindingFrgImpl extends FragmentLoginBindingFrg {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root ScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id's number is its slot in the array that mapBindings builds; the constructor below
        // reads the same slots.
        sViewsWithIds.put(R.id.sp_Operator, 1);
        sViewsWithIds.put(R.id.ed_Password, 2);
        sViewsWithIds.put(R.id.ed_TillNumber, 3);
        sViewsWithIds.put(R.id.btn_Login, 4);
    }

    /**
     * All bits are set until the first invalidateAll; any non-zero value means a rebind is
     * pending.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentLoginBindingFrgImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentLoginBindingFrgImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go in the base constructor's order (button, password, till, spinner), which is
        // 4, 2, 3, 1. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Spinner) bindings[1]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores the binding on the root so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A single flag bit, which executeBindings clears once the pass scheduled by
                // requestRebind runs.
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
            mDirtyFlags = 0;
        }
    }
}
