/*
 * Wires the workout screen's layout into a binding that owns three included layouts: the toolbar
 * inside the workout container, and a slide-to-unlock view and a countdown under the root.
 * mapBindings fills a nine-slot array from the static include and id tables, and the constructor
 * casts the slots into fields and registers each included binding as a child. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each fan out to all three children.
 * The toolbar binding is also observed as local field 0, so a whole-binding change reported by it
 * sets dirty bit 0 here.
 */
package com.dranolio.running.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityWorkoutBindingImpl extends ActivityWorkoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot layout: 0 is the root, 1 the workout container, 2 the toolbar, 3 the
        // slide-to-unlock view, 4 the countdown, and 5 to 8 the views with ids. That accounts for
        // the size of 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                9);
        // Includes are keyed by the slot of their parent: the root (0) holds slots 3 and 4, and
        // the workout container (1) holds slot 2.
        sIncludes.setIncludes(
                0, new String[]{"slide_to_unlock_view", "countdown"},
                new int[]{3, 4}, new int[]{com.dranolio.running.R.layout.slide_to_unlock_view,
                        com.dranolio.running.R.layout.countdown});
        sIncludes.setIncludes(
                1, new String[]{"toolbar"},
                new int[]{2}, new int[]{com.dranolio.running.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dranolio.running.R.id.progressCircleContainer, 5);
        sViewsWithIds.put(com.dranolio.running.R.id.overallTimeContainer, 6);
        sViewsWithIds.put(com.dranolio.running.R.id.detailViewContainer, 7);
        sViewsWithIds.put(com.dranolio.running.R.id.timeline, 8);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityWorkoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityWorkoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves field 0 for observing the toolbar binding, which
        // onFieldChange matches below.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[5]
                , (com.dranolio.running.runningtool.ongoing.TimelineView) bindings[8]
                , (com.dranolio.running.databinding.ToolbarBinding) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.dranolio.running.databinding.SlideToUnlockViewBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.dranolio.running.databinding.CountdownBinding) bindings[4];
        setContainedBinding(this.mboundView02);
        // The workout container is slot 1 and is found by tag; its tag and the root's are cleared
        // once mapping is done.
        this.workoutContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 only; bit 0 is left for toolbar change reports from
                // onChangeToolbarContainer.
                mDirtyFlags = 0x2L;
        }
        // The children are invalidated too, so the pass requested next rebinds every included
        // layout and not only this one.
        toolbarContainer.invalidateAll();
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
        if (toolbarContainer.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each included binding, so all of them observe under one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarContainer.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding; any other id is not tracked and returns false, so
        // nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarContainer((com.dranolio.running.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarContainer(com.dranolio.running.databinding.ToolbarBinding ToolbarContainer, int fieldId) {
        // 0 is the id for a change of all fields
        if (fieldId == 0) {
            // Returning true tells the base class to schedule a rebind. A report for a single
            // field id leaves the flags unchanged and returns false.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are stored; any id is reported as set.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared, but no branch depends on them. Example: a toolbar
            // change sets 0x1; the pass clears it and then runs the toolbar, slide-to-unlock and
            // countdown bindings in that order.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarContainer);
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarContainer
        flag 1 (0x2L): null
    flag mapping end*/
    @Nullable
    private final com.dranolio.running.databinding.SlideToUnlockViewBinding mboundView01;
    @Nullable
    private final com.dranolio.running.databinding.CountdownBinding mboundView02;

}
