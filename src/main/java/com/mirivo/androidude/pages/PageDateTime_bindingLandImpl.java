/*
 * Concrete binding for the other variant of page_data_time, in which divider4 and divider6 exist
 * while divider and divider5 do not. The constructor maps the root into an 8-slot array, passes
 * the typed slots to the base class, tags the root with this binding and marks it dirty. With no
 * variables or observed fields, binding consists only of clearing the dirty flag.
 */
package com.mirivo.androidude.pages;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mirivo.androidude.R;

public class PageDateTime_bindingLandImpl extends PageDateTime_binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Same slot numbers as the other variant, but slots 1 and 3 hold divider6 and divider4;
        // slot 0 stays for the root ScrollView.
        sViewsWithIds.put(R.id.divider6, 1);
        sViewsWithIds.put(R.id.ed_Date, 2);
        sViewsWithIds.put(R.id.divider4, 3);
        sViewsWithIds.put(R.id.ed_Time, 4);
        sViewsWithIds.put(R.id.btn_readDateTime_Android, 5);
        sViewsWithIds.put(R.id.btn_readDateTime_FiscalDevice, 6);
        sViewsWithIds.put(R.id.btn_setDateTime, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public PageDateTime_bindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PageDateTime_bindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here divider and divider5 are null, since this variant's map has no id for them.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , null
            , (android.view.View) bindings[3]
            , null
            , (android.view.View) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Lets a later bind call on this root find this binding instead of creating another.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough because there is nothing else to track; requestRebind
                // schedules the pass.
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
        // Any id is reported as set; nothing is kept.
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
        synchronized(this) {
            // Swapped out under the lock shared with invalidateAll and hasPendingBindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
