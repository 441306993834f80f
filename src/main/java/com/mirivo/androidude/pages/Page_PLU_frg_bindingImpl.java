/*
 * Binds page_plu_list. mapBindings fills a 3-slot array from the root and the two ids in the
 * static block. The private constructor hands the LinearLayout, the ListView and the
 * BottomNavigationView to the base class, then clears the tag on linearLayout7 and attaches the
 * binding to the root. invalidateAll, executeBindings and hasPendingBindings share one dirty flag
 * guarded by the instance lock.
 */
package com.mirivo.androidude.pages;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirivo.androidude.R;

/**
 * Binding for page_plu_list.
 * The layout has no variables or expressions: it only collects view references.
 */
public class Page_PLU_frg_bindingImpl extends Page_PLU_frg_binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must agree with the bindings[] indexes cast in the private constructor.
        sViewsWithIds.put(R.id.lv_PluList, 1);
        sViewsWithIds.put(R.id.navi_BottomPlu, 2);
    }

    private long mDirtyFlags = -1L;

    public Page_PLU_frg_bindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0, the ListView at 1 and the bottom navigation view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private Page_PLU_frg_bindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view under that slot changes type;
        // bindings[2] must be a Material BottomNavigationView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ListView) bindings[1]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
        );
        this.linearLayout7.setTag(null);
        // Stores this binding on the root view, where later lookups on that view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Set under the lock shared with executeBindings, so a request made after a pass
                // took the old flags stays pending.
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
            // Cleared in the same locked step that reads it, so no invalidateAll is lost between
            // the two.
            mDirtyFlags = 0;
        }
    }
}
