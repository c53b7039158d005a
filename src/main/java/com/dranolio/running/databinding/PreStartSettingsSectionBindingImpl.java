/*
 * Binds the pre-start settings layout. The public constructor walks the view tree once through
 * mapBindings, collects six slots and hands the five identified views to the abstract parent in
 * its parameter order. The layout declares no variables, so onFieldChange reports no change and
 * executeBindings only reads and clears the dirty mask. The mask starts with all bits set;
 * invalidateAll, called at the end of construction, replaces it with the single flag 0x1 and
 * schedules a rebind.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of the pre_start_settings_section layout.
 */
public class PreStartSettingsSectionBindingImpl extends PreStartSettingsSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills; slot 0 is
        // reserved for the root LinearLayout. For example, the view with id pauseSwitch lands in
        // bindings[1] and vibrationSwitchDescription in bindings[5].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dranolio.running.R.id.pauseSwitch, 1);
        sViewsWithIds.put(com.dranolio.running.R.id.autoPauseHint, 2);
        sViewsWithIds.put(com.dranolio.running.R.id.audioSwitch, 3);
        sViewsWithIds.put(com.dranolio.running.R.id.vibrationSwitch, 4);
        sViewsWithIds.put(com.dranolio.running.R.id.vibrationSwitchDescription, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PreStartSettingsSectionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes the bindings array: one slot for the root plus the five ids mapped in
        // the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PreStartSettingsSectionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow sViewsWithIds, not the parameter order: audioSwitch is slot 3, so
        // bindings[3] is passed first. The 0 means no observable local fields are tracked.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.support.v7.widget.SwitchCompat) bindings[1]
            , (android.support.v7.widget.SwitchCompat) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared once the view is held in its slot, and setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any earlier pending bits; 0x1 is the only
                // flag this layout has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change has not yet been consumed by executeBindings; reading
            // under the same lock as the writers avoids seeing a half-written long.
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
        synchronized(this) {
            // Copying and zeroing the mask inside one lock means each pending change is consumed
            // by exactly one pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
