/*
 * Second concrete binding for page_departments that fills the same four parent fields from a view
 * tree whose ids map to a different slot order. The public constructor has mapBindings gather five
 * views by sViewsWithIds, and the private constructor picks each field from its own slot. After
 * that, only mDirtyFlags changes: invalidateAll sets it to 0x1 and requests a rebind,
 * hasPendingBindings reports whether it is nonzero, and executeBindings zeroes it. Every access to
 * the flags is done under the object's lock.
 */
package com.mirivo.androidude.pages;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mirivo.androidude.R;

public class Page_Departments_frg_bindingLandImpl extends Page_Departments_frg_binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Here the header row and the list take slots 1 and 2 and the buttons take 3 and 4. The
        // private constructor's casts follow this order.
        sViewsWithIds.put(R.id.ll_ListHeader, 1);
        sViewsWithIds.put(R.id.lv_departments, 2);
        sViewsWithIds.put(R.id.btnReadDept, 3);
        sViewsWithIds.put(R.id.btnSaveDept, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public Page_Departments_frg_bindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private Page_Departments_frg_bindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order is buttons first, so slots 3 and 4 come before 1 and 2 in
        // this call.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ListView) bindings[2]
            );
        // Slot 0 is the root LinearLayout, gathered without an id entry.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures that a rebind is pending right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Accepts any id and keeps no value.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only consumes the pending flags, because nothing in this binding has a value to push
        // into a view.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
