/*
 * Concrete binding for the post-workout screen with a nested toolbar binding. Setting the view
 * model raises flag 0x1 and requests a rebind. The binding pass then reads the save button's
 * string resource and visibility, hands the whole model to PostWorkoutViewModel.setPb for the
 * personal-best TextView, and applies both values to the save view before running the toolbar's
 * pass. invalidateAll, hasPendingBindings and setLifecycleOwner also forward to the toolbar.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Uses 5 slots: 0 is the root LinearLayout, 1 the TextView, 2 the TextView save_run, 3 the toolbar
 * include, and 4 the view found by id. Variable postWorkoutViewModel (id 3) sets flag 0x1.
 */
public class ActivityPostWorkoutBindingImpl extends ActivityPostWorkoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The toolbar sits directly under the root LinearLayout, slot 0, with its binding in slot
        // 3.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {com.dranolio.running.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is found by id alone, in slot 4; slots 1 and 2 carry bindings.
        sViewsWithIds.put(com.dranolio.running.R.id.recyclerview, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.dranolio.running.databinding.ToolbarBinding mboundView01;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityPostWorkoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPostWorkoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.dranolio.running.databinding.ToolbarBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.saveRun.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit; together with the model bit 0x1 it forms the 0x3 mask
                // that the binding pass tests.
                mDirtyFlags = 0x2L;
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
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding unchanged.
        if (3 == variableId) {
            setPostWorkoutViewModel((com.dranolio.running.runningtool.postworkout.PostWorkoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPostWorkoutViewModel(@Nullable com.dranolio.running.runningtool.postworkout.PostWorkoutViewModel PostWorkoutViewModel) {
        this.mPostWorkoutViewModel = PostWorkoutViewModel;
        synchronized(this) {
            // OR keeps a pending catch-all bit set by invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding as an Observable that property 3 changed.
        notifyPropertyChanged(3);
        super.requestRebind();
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
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during this pass sets a fresh
            // bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both values default to 0 and stay 0 when the model is null.
        int postWorkoutViewModelSaveButtonStringRes = 0;
        int postWorkoutViewModelSaveButtonVisible = 0;
        com.dranolio.running.runningtool.postworkout.PostWorkoutViewModel postWorkoutViewModel = mPostWorkoutViewModel;

        // Entered when the model changed or a full invalidate is pending. For example, dirtyFlags
        // 0x1 gives 0x1 & 0x3 = 0x1, which is not zero.
        if ((dirtyFlags & 0x3L) != 0) {



                if (postWorkoutViewModel != null) {
                    // read postWorkoutViewModel.saveButtonStringRes
                    postWorkoutViewModelSaveButtonStringRes = postWorkoutViewModel.getSaveButtonStringRes();
                    // read postWorkoutViewModel.saveButtonVisible
                    postWorkoutViewModelSaveButtonVisible = postWorkoutViewModel.getSaveButtonVisible();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setPb receives the whole model, possibly null, rather than a single property.
            com.dranolio.running.runningtool.postworkout.PostWorkoutViewModel.setPb(this.mboundView1, postWorkoutViewModel);
            // The int goes to setText(int), so it is read as a string resource id.
            this.saveRun.setText(postWorkoutViewModelSaveButtonStringRes);
            // The value is used as a View visibility constant; the default 0 equals View.VISIBLE.
            this.saveRun.setVisibility(postWorkoutViewModelSaveButtonVisible);
        }
        // The toolbar's pass runs after this binding's own views are written.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): postWorkoutViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
