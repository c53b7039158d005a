/*
 * Concrete height picker binding. A single walk of the inflated tree fills nine slots: the root in
 * slot 0 and the eight id'd views in the slots listed in sViewsWithIds. These are then cast into
 * the parent's fields. Because the layout declares no variables, the dirty-flag cycle only marks
 * and clears one bit.
 */
package com.dranolio.running.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dranolio.running.R;

public class DialogHeightUnitPickerBindingImpl extends DialogHeightUnitPickerBinding {
    /**
     * Starts fully set, so hasPendingBindings is true even before the constructor's invalidateAll
     * replaces it with bit 1.
     */
    private long mDirtyFlags = -1l;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Unlike the duration dialog, group_pickers is not the root here, so it takes slot 4. Slot
        // 0 stays free for the RelativeLayout root.
        sViewsWithIds.put(R.id.toggle, 1);
        sViewsWithIds.put(R.id.metric, 2);
        sViewsWithIds.put(R.id.imperial, 3);
        sViewsWithIds.put(R.id.group_pickers, 4);
        sViewsWithIds.put(R.id.dialog_number_picker_main, 5);
        sViewsWithIds.put(R.id.txtUnitMain, 6);
        sViewsWithIds.put(R.id.dialog_number_picker_sec, 7);
        sViewsWithIds.put(R.id.txtUnitSec, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogHeightUnitPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8, matching the largest index listed, txtUnitSec at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogHeightUnitPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.NumberPicker) bindings[5]
            , (android.widget.NumberPicker) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's plain tag is cleared first; setRootTag then ties the root view to this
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
        // The flags are copied and zeroed in one locked step so a concurrent invalidateAll is not
        // lost. Nothing reads the copy afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
