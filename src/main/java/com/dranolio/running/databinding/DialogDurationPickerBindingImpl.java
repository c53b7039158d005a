/*
 * Concrete duration picker binding. Its public constructor walks the inflated tree once and fills
 * a seven-slot array: the root goes in slot 0 and the six id'd views go in the slots listed in
 * sViewsWithIds. The private constructor then casts these into the parent's fields. There are no
 * variables or observed fields, so the invalidateAll, hasPendingBindings and executeBindings cycle
 * only sets and clears a flag and updates no view.
 */
package com.dranolio.running.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dranolio.running.R;

public class DialogDurationPickerBindingImpl extends DialogDurationPickerBinding {
    /**
     * All bits are set, so the binding counts as pending from the start. The constructor's
     * invalidateAll then narrows this to one bit.
     */
    private long mDirtyFlags = -1l;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is kept for the root. That is why groupPickers has no entry here and is read from
        // bindings[0].
        sViewsWithIds.put(R.id.dialog_number_picker_hour, 1);
        sViewsWithIds.put(R.id.txtUnitHour, 2);
        sViewsWithIds.put(R.id.dialog_number_picker_minute, 3);
        sViewsWithIds.put(R.id.txtUnitMinute, 4);
        sViewsWithIds.put(R.id.dialog_number_picker_second, 5);
        sViewsWithIds.put(R.id.txtUnitSecond, 6);
    }

    public DialogDurationPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the highest slot listed, 6, plus one. A smaller count would leave no room for
        // txtUnitSecond.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogDurationPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.NumberPicker) bindings[1]
            , (android.widget.NumberPicker) bindings[3]
            , (android.widget.NumberPicker) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the root's plain tag before setRootTag links the root view to this binding.
        this.groupPickers.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1l;
        }
        // Schedules executeBindings through the base class instead of running it here.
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
        // Reading and clearing happen under one lock, so a flag set by invalidateAll on another
        // thread is not lost between the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
