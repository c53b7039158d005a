/*
 * Concrete binding for the distance run layout: it fills a 7-slot array, holds nested bindings for
 * the toolbar, slide-to-unlock and countdown layouts, and writes no values of its own. Its own
 * dirty word only carries 0x1, so executeBindings clears it and then runs each nested binding.
 * invalidateAll, hasPendingBindings and setLifecycleOwner forward to all three nested bindings in
 * one order: toolbar, slide-to-unlock, countdown.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Uses 7 slots: 0 is the root FrameLayout, 1 the LinearLayout, 2 the toolbar include, 3 the
 * slide_to_unlock_view include, 4 the countdown include, and 5 to 6 the views found by id.
 */
public class ActivityDistanceRunBindingImpl extends ActivityDistanceRunBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The toolbar is included inside slot 1, the LinearLayout, and fills slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.dranolio.running.R.layout.toolbar});
        // Two includes sit directly under the root, slot 0, and fill slots 3 and 4 in the listed
        // order.
        sIncludes.setIncludes(0, 
            new String[] {"slide_to_unlock_view", "countdown"},
            new int[] {3, 4},
            new int[] {com.dranolio.running.R.layout.slide_to_unlock_view, com.dranolio.running.R.layout.countdown});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 5 is the progress circle container and slot 6 the pace container.
        sViewsWithIds.put(com.dranolio.running.R.id.progressCircleContainer, 5);
        sViewsWithIds.put(com.dranolio.running.R.id.paceTimeContainer, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Nested slide-to-unlock binding from slot 3; slot 4 holds the countdown binding.
     */
    @Nullable
    private final com.dranolio.running.databinding.SlideToUnlockViewBinding mboundView01;
    @Nullable
    private final com.dranolio.running.databinding.CountdownBinding mboundView02;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.dranolio.running.databinding.ToolbarBinding mboundView11;

    public ActivityDistanceRunBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDistanceRunBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the parent constructor's order: the pace container from slot 6, then the
        // progress circle container from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.dranolio.running.databinding.SlideToUnlockViewBinding) bindings[3];
        // Makes this binding the container of each included binding it stores.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.dranolio.running.databinding.CountdownBinding) bindings[4];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.dranolio.running.databinding.ToolbarBinding) bindings[2];
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, since 0x1 is the only flag; the nested bindings are then invalidated
                // before one rebind request.
                mDirtyFlags = 0x1L;
        }
        mboundView11.invalidateAll();
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any nested binding with pending work makes the result true; the checks stop at the first
        // such binding.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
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
        // Each included binding gets the same owner as this one.
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared under the lock so the pending state resets before the nested
            // passes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout writes nothing itself, so the pass consists of the three nested bindings in
        // turn.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
