/*
 * Concrete weight picker binding. It walks the inflated tree once into a seven-slot array, with
 * the root at slot 0 and the six id'd views at their mapped slots, then casts them into the
 * parent's fields. No variables exist, so the bind cycle only toggles the dirty flag.
 */
package com.dranolio.running.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dranolio.running.R;

public class DialogWeightUnitPickerBindingImpl extends DialogWeightUnitPickerBinding {
    /**
     * Begins with every bit set, which makes the binding pending until the constructor's
     * invalidateAll resets it to bit 1 and executeBindings clears it.
     */
    private long mDirtyFlags = -1l;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is left for the root, so the numbering starts at 1. group_pickers is a child here
        // and sits in slot 4.
        sViewsWithIds.put(R.id.toggle, 1);
        sViewsWithIds.put(R.id.btn_kg, 2);
        sViewsWithIds.put(R.id.btn_lb, 3);
        sViewsWithIds.put(R.id.group_pickers, 4);
        sViewsWithIds.put(R.id.dialog_number_picker, 5);
        sViewsWithIds.put(R.id.txtUnit, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogWeightUnitPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are the largest listed index, txtUnit at 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogWeightUnitPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.NumberPicker) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the root's plain tag so that setRootTag can associate the root view with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1l;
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
        // Copy and clear share one lock, so a flag set concurrently by invalidateAll cannot slip
        // in between the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
