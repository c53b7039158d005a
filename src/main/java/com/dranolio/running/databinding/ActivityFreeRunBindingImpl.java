/*
 * Binds the free-run screen. One pass over the inflated layout fills eight slots. Three of them go
 * to the parent's public fields, while the root frame, an inner linear layout and three included
 * bindings (toolbar, slide-to-unlock, countdown) stay private. The screen has no variables, so its
 * single dirty bit only marks that a full refresh is due. Invalidation, pending checks, the
 * lifecycle owner and binding passes are each forwarded to the three included bindings.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityFreeRunBindingImpl extends ActivityFreeRunBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 and 1 are the root frame and inner linear layout, 2 to 4 hold the
        // included bindings, and 5 to 7 the views with ids. The toolbar is included inside view 1,
        // while slide-to-unlock and countdown sit directly in root view 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.dranolio.running.R.layout.toolbar});
        sIncludes.setIncludes(0, 
            new String[] {"slide_to_unlock_view", "countdown"},
            new int[] {3, 4},
            new int[] {com.dranolio.running.R.layout.slide_to_unlock_view, com.dranolio.running.R.layout.countdown});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the slot where mapBindings stores that view; the private constructor
        // reads slots 5, 6 and 7 back by these same numbers.
        sViewsWithIds.put(com.dranolio.running.R.id.progressCircleContainer, 5);
        sViewsWithIds.put(com.dranolio.running.R.id.paceTimeContainer, 6);
        sViewsWithIds.put(com.dranolio.running.R.id.end_run, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final com.dranolio.running.databinding.SlideToUnlockViewBinding mboundView01;
    @Nullable
    private final com.dranolio.running.databinding.CountdownBinding mboundView02;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.dranolio.running.databinding.ToolbarBinding mboundView11;

    public ActivityFreeRunBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFreeRunBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.dranolio.running.databinding.SlideToUnlockViewBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.dranolio.running.databinding.CountdownBinding) bindings[4];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.dranolio.running.databinding.ToolbarBinding) bindings[2];
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // Called last, because invalidateAll uses the included bindings, which must already be
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses; setting it under the lock queues one
                // full refresh.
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
            // Work is pending if this binding's bit is set or if any included binding still has
            // work, checked in turn with an early return.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so an invalidate arriving during the
            // pass sets a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
