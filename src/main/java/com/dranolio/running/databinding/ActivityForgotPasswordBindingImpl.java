/*
 * Concrete binding for the forgot-password layout: it fills a 4-slot array, holds the nested
 * toolbar binding, and writes no values of its own. The dirty word only uses 0x1, which
 * executeBindings clears before running the toolbar binding. invalidateAll, hasPendingBindings and
 * setLifecycleOwner forward to that toolbar binding, so both are invalidated, checked and owned
 * together.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Uses 4 slots: 0 is the root LinearLayout, 1 the toolbar include, and 2 to 3 the views found by
 * id.
 */
public class ActivityForgotPasswordBindingImpl extends ActivityForgotPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The toolbar sits directly under the root, slot 0, and fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.dranolio.running.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The e-mail field is slot 2 and the send button slot 3, matching the casts in the
        // constructor.
        sViewsWithIds.put(com.dranolio.running.R.id.input_email, 2);
        sViewsWithIds.put(com.dranolio.running.R.id.send_password_button, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.dranolio.running.databinding.ToolbarBinding mboundView01;

    public ActivityForgotPasswordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all 4 slots before the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.dranolio.running.databinding.ToolbarBinding) bindings[1];
        // Makes this binding the container of the included toolbar binding.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, since 0x1 is the only flag; the toolbar is invalidated before the
                // rebind request.
                mDirtyFlags = 0x1L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts as pending here.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and returns true whatever id is passed.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are cleared under the lock, so a concurrent invalidateAll sets bits for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work of the pass is the toolbar binding.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
