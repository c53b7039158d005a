/*
 * Maps the coach setup layout into nine slots. It passes eight of them to the base class and keeps
 * only the root here. The layout has no binding expressions, so invalidateAll just sets flag 0x1
 * and requests a rebind, and executeBindings only clears the flags: a rebind changes no view.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Uses 9 slots: 0 is the root RelativeLayout and 1 to 8 the views found by id.
 */
public class ActivityCoachConfigBindingImpl extends ActivityCoachConfigBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There is no include in this layout, so no child binding is registered.
        sIncludes = null;
        // Each id maps to the slot that the constructor reads. For example, backgroundImage is
        // slot 1 and container is slot 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dranolio.running.R.id.backgroundImage, 1);
        sViewsWithIds.put(com.dranolio.running.R.id.back, 2);
        sViewsWithIds.put(com.dranolio.running.R.id.indicator_one, 3);
        sViewsWithIds.put(com.dranolio.running.R.id.indicator_two, 4);
        sViewsWithIds.put(com.dranolio.running.R.id.indicator_three, 5);
        sViewsWithIds.put(com.dranolio.running.R.id.indicator_four, 6);
        sViewsWithIds.put(com.dranolio.running.R.id.cancel, 7);
        sViewsWithIds.put(com.dranolio.running.R.id.container, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCoachConfigBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has nine entries: the root in slot 0 and the eight views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCoachConfigBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's alphabetical order. back is slot 2, cancel
        // slot 7, container slot 8, and the indicators four, one, three and two are slots 6, 3, 5
        // and 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.dranolio.running.coach.setup.CoachConfigViewPager) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that a later bind() on it can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag is enough because there is nothing to bind; it only marks that a
                // pass is pending.
                mDirtyFlags = 0x1L;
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
        // The binding observes no fields, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Resets the flags so that hasPendingBindings reports false. No view is updated,
            // because the layout binds no values.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
