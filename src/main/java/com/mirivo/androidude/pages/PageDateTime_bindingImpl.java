/*
 * Concrete binding for one variant of page_data_time in which divider and divider5 exist and
 * divider4 and divider6 do not. Construction first maps the view tree into an 8-slot array by id,
 * then hands the slots to the base constructor and requests a rebind. The layout has no binding
 * variables, so the dirty-flag methods only set and clear one bit under a lock.
 */
package com.mirivo.androidude.pages;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mirivo.androidude.R;

public class PageDateTime_bindingImpl extends PageDateTime_binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is reserved for the root
        // ScrollView, which is why mapBindings is told 8 slots for these 7 ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider5, 1);
        sViewsWithIds.put(R.id.ed_Date, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.ed_Time, 4);
        sViewsWithIds.put(R.id.btn_readDateTime_Android, 5);
        sViewsWithIds.put(R.id.btn_readDateTime_FiscalDevice, 6);
        sViewsWithIds.put(R.id.btn_setDateTime, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public PageDateTime_bindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 8-element array, placing each view at the slot given
        // for its id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PageDateTime_bindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This variant has no divider4 or divider6 in its id map, so those two base fields receive
        // null. The local field count is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.view.View) bindings[3]
            , null
            , (android.view.View) bindings[1]
            , null
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit; requestRebind then schedules executeBindings.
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
        // Returns true for any variable id and stores nothing.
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
        // Reads and clears the flags under the same lock invalidateAll takes, so a concurrent
        // invalidate is not lost; there are no expressions to apply afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
