/*
 * Wraps an inflated page_device_config tree. The public constructor has mapBindings walk it once
 * into a 25-slot array using the id-to-slot map below, and the private one casts 24 of those views
 * into the superclass fields while keeping the root ScrollView itself. The binding is then stored
 * on the root and a first rebind is requested. Since nothing is bound by expression, the remaining
 * methods only manage a single dirty flag under the object's lock.
 */
package com.mirivo.androidude.pages;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirivo.androidude.R;

/**
 * Binding for page_device_config.
 * The layout has no variables or expressions: it only collects view references.
 */
public class Page_DeviceConfiguration_frg_bindingImpl extends Page_DeviceConfiguration_frg_binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root ScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 24 are fixed here and read back by number in the private constructor, so
        // moving a view to another slot means editing its cast as well.
        sViewsWithIds.put(R.id.ll_LogicalNuber, 1);
        sViewsWithIds.put(R.id.tv_LogicalNumber, 2);
        sViewsWithIds.put(R.id.ed_LogicalNuber, 3);
        sViewsWithIds.put(R.id.tv_BarcodeMask, 4);
        sViewsWithIds.put(R.id.ed_BarcodeMask, 5);
        sViewsWithIds.put(R.id.tv_BarcodeCnt, 6);
        sViewsWithIds.put(R.id.sp_BarcodeCnt, 7);
        sViewsWithIds.put(R.id.tv_AutoOff, 8);
        sViewsWithIds.put(R.id.sp_AutoOff, 9);
        sViewsWithIds.put(R.id.tv_AutoOff2, 10);
        sViewsWithIds.put(R.id.sp_LightOff, 11);
        sViewsWithIds.put(R.id.chb_OpenDrawer, 12);
        sViewsWithIds.put(R.id.chb_NoPasswords, 13);
        sViewsWithIds.put(R.id.chb_AskPassVoids, 14);
        sViewsWithIds.put(R.id.chb_ZReportPLUclear, 15);
        sViewsWithIds.put(R.id.chb_MidnightWarnning, 16);
        sViewsWithIds.put(R.id.chb_RelatedECRRep, 17);
        sViewsWithIds.put(R.id.chb_RelatedOPERRep, 18);
        sViewsWithIds.put(R.id.chb_RelatedITEMRep, 19);
        sViewsWithIds.put(R.id.chb_RelatedDEPTRep, 20);
        sViewsWithIds.put(R.id.chb_RelatedGrpRep, 21);
        sViewsWithIds.put(R.id.chb_LogRep, 22);
        sViewsWithIds.put(R.id.chb_AlteTaxePlus, 23);
        sViewsWithIds.put(R.id.btn_SetDevSetting, 24);
    }

    /**
     * -1L sets all bits, so hasPendingBindings is true from construction until executeBindings
     * first runs.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public Page_DeviceConfiguration_frg_bindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is one more than the top slot, which is 24 for btn_SetDevSetting; adding a view needs
        // a new map entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private Page_DeviceConfiguration_frg_bindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: the
        // button in slot 24 comes first, then the checkbox in slot 23, then slot 14. Each cast
        // must also match the view's type in the layout, or inflation fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[24]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag once the binding holds its reference.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and schedules the first executeBindings.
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
        // Returns true for every id without storing the value.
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
            // Clearing the flag under the lock turns hasPendingBindings false; no expression
            // remains to evaluate.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
